/*
 * Holds a tag's id, name, message, usage and popularity, and toString renders them as a
 * JavaScript-style object literal. Names and messages pass through escape on the way out so that
 * single quotes and backslashes survive inside the quoted values, while the setters store the raw
 * text.
 */
package com.zoho.sheet.util;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

public class TagInfo {

	private long tagId=0;
	String tagName=null, message=null;
	private long tagUsage=(long)0;
	private long tagPopularity=(long)0;
	
	/**
	 * Only single quote and backslash are escaped, so "it's" becomes "it\'s". Null input returns
	 * null.
	 */
	private static String escape(String str){
	     if (str == null) {
	         return null;
	     }
	     final StringBuffer result = new StringBuffer();
	     final StringCharacterIterator iterator = new StringCharacterIterator(str);
	     // current() returns DONE at once for an empty string, so "" yields "".
	     char character =  iterator.current();
	     while (character != CharacterIterator.DONE ){
	         //all the characters matched by the switch statement are replaced by their equivalent escaped representation
	         switch (character) {
	            case '\'' :
	              result.append("\\'");
	              break;
	            case '\\' :
	              result.append("\\\\");
	              break;
	            default :
	              //the char is not a special one, add it to the result as is
	              result.append(character);
	              break;
	         }
	         character = iterator.next();
	     }
	     return result.toString();
	  }
	
	public String getMessage() {
		return message;
	}

	public long getTagId() {
		return tagId;
	}

	public String getTagName() {
	
		return escape(tagName);
	}

	
	public long getTagPopularity() {
		return tagPopularity;
	}

	public long getTagUsage() {
		return tagUsage;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTagId(long tagId) {
		this.tagId = tagId;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public void setTagPopularity(long tagPopularity) {
		this.tagPopularity = tagPopularity;
	}
	
	
	public void setTagUsage(long tagUsage) {
		this.tagUsage = tagUsage;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("{");
		buff.append("id:'").append(tagId).append("'");
		// Null text fields and zero counts are left out, so a tag with only id 7 prints {id:'7'}.
		if(tagName!=null){
			buff.append(",").append("tag:'").append(escape(tagName)).append("'");
		}
		if(message!=null){
			buff.append(",").append("msg:'").append(escape(message)).append("'");
		}
		if(tagUsage!=(long)0){
			buff.append(",").append("usage:'").append(tagUsage).append("'");
		}
		if(tagPopularity!=(long)0){
			buff.append(",").append("popularity:'").append(tagPopularity).append("'");
		}
		buff.append("}");
		return buff.toString();
	}

	/**
	 * Passing false returns the stored name unescaped, unlike getTagName().
	 */
	public String getTagName(boolean doEscape) {
		if(doEscape){
			return escape(tagName);
		}
		return tagName;
	}

}
