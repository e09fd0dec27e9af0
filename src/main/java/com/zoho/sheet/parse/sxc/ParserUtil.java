/*
 * Static string helpers for the sxc parser: null defaults, and rewriting of formula text into
 * plain references and upper-case add-in function names.
 */
package com.zoho.sheet.parse.sxc;

public class ParserUtil {

	public static String masknull(String s, String ifnull) {
		return (s == null) ? ifnull : s;
	}

	/**
	 * Drops square brackets, and any dot directly after '[' or ':', outside quotes, while copying
	 * quoted text unchanged. For example, =SUM([.A1:.B2]) becomes =SUM(A1:B2), and [$Sheet1.A1]
	 * becomes $Sheet1.A1 because that dot follows '1'. Null or empty input is returned as is.
	 */
	public static String parseFormula(String content) {
		if (content != null && !"".equals(content)) {
			int length = content.length();
			StringBuffer data = new StringBuffer(length);
			char lastChar = '=';
			char[] chars = new char[length];
			content.getChars(0, length, chars, 0);
			boolean inSingleQuotes = false;
			boolean inDoubleQuotes = false;
			int n = 0;
			for (int i = 0; i < chars.length; i++) {
				char c = chars[i];
				// A backslash before a single quote stops it from toggling the quoted state.
				if (c == '\'' && !inDoubleQuotes && lastChar != '\\') {
					inSingleQuotes = !inSingleQuotes;
				} else if (c == '"' && !inSingleQuotes) {
					inDoubleQuotes = !inDoubleQuotes;
				}

				if (!inSingleQuotes && !inDoubleQuotes) {

					if (c == '[') {
						n++;
					} else if (c == ']') {
						n--;
						// append nothing
					} else {
						if (c == '.' && n != 0
								&& (lastChar == '[' || lastChar == ':')
								&& (lastChar != ' ' && lastChar != '=')) {
							// append nothing
						} else {
							data.append(c);
						}
					}
				} else {

					data.append(c);
				}
				lastChar = chars[i];
			}
			content = data.toString();
		}
		return content;
	}

	public static int masknull(String s, int ifnull) {
		return s == null ? ifnull : Integer.parseInt(s);
	}

	/**
	 * Replaces each full add-in prefix with the upper-cased rest of the name up to '('; for
	 * example, com.sun.star.sheet.addin.Analysis.getEomonth(A1) becomes EOMONTH(A1).
	 */
	public static String trimAddInFunctions(String value) {
		if (value == null) {
			return null;
		}
		String addIn = "com.sun.star.sheet.addin.Analysis.get";
		String addInCell = "";
		while (value.contains(addIn)) {
			String prevValue = null;
			String postValue = null;
			int index = value.indexOf(addIn);
			int openBracketIndex = value.indexOf("(", index);
			prevValue = value.substring(0, index);
			addInCell = value.substring(index + addIn.length(), openBracketIndex);
			postValue = value.substring(openBracketIndex);
			value = prevValue + addInCell.toUpperCase() + postValue;
		}
		return value;
	}

}
