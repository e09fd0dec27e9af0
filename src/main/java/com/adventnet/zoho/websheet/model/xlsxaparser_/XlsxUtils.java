/*
 * Static helpers for the XLSX parser: formula text rewriting, parsing range strings into bounds
 * and spans, a numeric conversion to points, small text builders, and wrapping any exception as
 * XLSXException. The formula rewrite is a chain of convertFormula, convertSheetNames,
 * convertReferences and replaceSeparators. Each stage protects its quoted text from the stages
 * after it.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Range2;

import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

public abstract class XlsxUtils {

    private static final Logger LOGGER = Logger.getLogger(XlsxUtils.class.getName());

    /**
     * Double-quoted literals are copied unchanged, and only the text between them goes through the
     * sheet-name stage. For Sheet1!A1;"x!y" the result is Sheet1.A1,"x!y".
     */
    static String convertFormula(String formula) {
        String temp;
        Pattern datePattern = Pattern.compile("\"[^\"]*\"");
        Matcher mat = datePattern.matcher(formula);
        int last = 0;
        String converted = "";
        while (mat.find()) {
            temp = formula.substring(last, mat.start());
            final String group = formula.substring(mat.start(), mat.end());
            temp = convertSheetNames(temp);
            converted += temp;
            converted += group;
            last = mat.end();
        }
        converted += convertSheetNames(formula.substring(last, formula.length()));
        return converted;
    }

    /**
     * True for null and for any value other than "1".
     */
    static boolean isNotDefault(String value) {
        if (value == null) {
            return true;
        }
        return !value.equals("1");
    }

    static String toRangeReference( Range2 range) {
        return CellReferenceUtils.formatAddressOnSheet(range.getSheet(), range.getStartRow(), range.getStartColumn(), true, true, true) + ":"
                + CellReferenceUtils.formatAddressOnSheet(range.getSheet(), range.getEndRow(), range.getEndColumn(), false, true, true);
    }

    @SneakyThrows
    static int[] parseRangeBounds(String range) {
        String[] rangeArray = range.split(":");
        int startRow, startColumn, endRow, endColumn;
        String startCell;
        startCell = rangeArray[0];
        if (startCell.contains(".")) {
            startCell = startCell.substring(startCell.lastIndexOf(".") + 1);
        }
        startColumn = CellReferenceUtils.parseColumn(startCell);
        startRow = CellReferenceUtils.parseRow(startCell);
        if (startColumn == -1) {
            if (startCell.matches("[A-Za-z]+[0-9]+")) {
                XLSXException exp = new XLSXException();
                exp.setFeature(XLSXException.FEATURE.COLUMN);
                exp.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.REF, range));
                exp.setCauseType(XLSXException.CAUSETYPE.COLUMN_LIMIT_EXCEEDED);
                throw exp;
            }
            startColumn = 0;
        }
        if (startRow == -1) {
            if (startCell.matches("[A-Za-z]+[0-9]+")) {
                XLSXException exp = new XLSXException();
                exp.setFeature(XLSXException.FEATURE.ROW);
                exp.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.REF, range));
                exp.setCauseType(XLSXException.CAUSETYPE.ROW_LIMIT_EXCEEDED);
                throw exp;
            }
            startRow = 0;
        }
        // The product test rejects start cells that lie far out. A start row of 99999 and a start
        // column of 20 give 100000 * 21 = 2100000, which is above 2000000.
        if ((startRow + 1) * (startColumn + 1) > 2000000) {
            if (startCell.matches("[A-Za-z]+[0-9]+")) {
                XLSXException exp = new XLSXException();
                exp.setFeature(XLSXException.FEATURE.CELL);
                exp.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.REF, range));
                exp.setCauseType(XLSXException.CAUSETYPE.CELLS_LIMIT_EXCEEDED);
                throw exp;
            }
        }

        // An unparsable end column falls back to 255 and an unparsable end row to 65535. A single
        // cell ends where it starts.
        if (rangeArray.length == 2) {
            endColumn = CellReferenceUtils.parseColumn(rangeArray[1]);
            if (endColumn == -1) {
                endColumn = 255;
            }
            endRow = CellReferenceUtils.parseRow(rangeArray[1]);
            if (endRow == -1) {
                endRow = 65535;
            }
        } else {
            endRow = startRow;
            endColumn = startColumn;
        }
        return new int[]{startRow, startColumn, endRow, endColumn};
    }

    /**
     * Null means one column; otherwise the result is the end column minus the start column plus
     * one, so columns parsed as 0 and 2 give 3.
     */
    static int getColumnSpan(String span) {
        if (span == null) {
            return 1;
        }
        final int[] n = parseRangeBounds(span);
        return n[3] - n[1] + 1;
    }

    /**
     * Multiplies by 6 and then by 1.006319444, so "10" gives about 60.379pt.
     */
    static String toPoints(String pixel) {
        Double val = Double.valueOf(pixel);
        val = val * 6;
        val = val * 1.006319444;
        return String.valueOf(val) + "pt";
    }

    /**
     * Keeps the text after the first ]. For [1]Sheet1!A1 the result is Sheet1!A1. With no ],
     * indexOf gives -1, so the whole string is returned.
     */
    static String stripSheetPrefix(String refValue) {
        return refValue.substring(refValue.indexOf("]") + 1);
    }

    static int getRowSpan(String span) {
        if (span == null) {
            return 1;
        }
        final int[] n = parseRangeBounds(span);
        return n[2] - n[0] + 1;
    }

    /**
     * Single-quoted sheet names are copied unchanged, including ones with doubled quotes inside
     * such as 'It''s'. The rest goes to convertReferences.
     */
    private static String convertSheetNames(String formula) {
        Pattern datePattern = Pattern.compile("'[^']+(('')+[^']+)*'");
        Matcher mat = datePattern.matcher(formula);
        int last = 0;
        String converted = "";
        String temp;
        while (mat.find()) {
            temp = formula.substring(last, mat.start());
            final String group = formula.substring(mat.start(), mat.end());
            temp = convertReferences(temp);
            converted += temp;
            converted += group;
            last = mat.end();
        }
        converted += convertReferences(formula.substring(last, formula.length()));
        return converted;
    }

    /**
     * Tokens of letters, optional digits and a dot are wrapped in single quotes before the
     * separators are replaced, so My.Sheet!A1 becomes 'My.Sheet'.A1.
     */
    private static String convertReferences(String formula) {
        Pattern datePattern = Pattern.compile("[A-Za-z]+[0-9]*[\\.]+[A-Za-z0-9\\.]*");
        Matcher mat = datePattern.matcher(formula);
        int last = 0;
        String converted = "";
        String temp;
        while (mat.find()) {
            temp = formula.substring(last, mat.start());
            final String group = formula.substring(mat.start(), mat.end());
            temp = replaceSeparators(temp);
            converted += temp;
            converted += "'" + group + "'";
            last = mat.end();
        }
        converted += replaceSeparators(formula.substring(last, formula.length()));
        return converted;
    }

    private static String replaceSeparators(String formula) {
        return formula.replace("!", ".").replace(";", ",");
    }

    public static String toText(Object o) {
        StringBuilder builder = new StringBuilder();
        if (o != null) {
            builder.append(o.toString());
        }
        return builder.toString();
    }

    /**
     * Gives "name :value ,", or an empty string when the value is null or prints as empty; ("id",
     * 5) gives "id :5 ,".
     */
    public static String appendNamed(String name, Object value) {
        StringBuilder bui = new StringBuilder();
        final String val = toText(value);
        if (!val.equals("")) {
            bui.append(name);
            bui.append(" :");
            bui.append(val).append(" ,");
        }
        return bui.toString();
    }

    /**
     * An XLSXException is returned as it is; any other exception is wrapped as the cause of a new
     * one.
     */
    static XLSXException toXlsxException(Exception exp) {
        if (exp instanceof XLSXException) {
            return (XLSXException) exp;
        }
        XLSXException exception = new XLSXException();
        exception.initCause(exp);
        return exception;
    }
}
