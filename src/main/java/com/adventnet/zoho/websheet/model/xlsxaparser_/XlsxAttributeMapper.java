/*
 * Converts attribute strings read from an XLSX file into the attribute strings and enum constants
 * of the spreadsheet model, one static method per kind of attribute. Most methods switch over the
 * accepted source values; some give a default or null when the input is null, and any other value
 * raises an XLSXException recording the attribute kind, the rejected value and cause NOTSUPPORTED.
 * buildConditionalFormula combines convertValidationType and toCellIsOperator to build a data
 * validation condition string. The class keeps no state apart from the constant strings, and its
 * methods are called statically.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.ConditionalFormatEntry;
import com.adventnet.zoho.websheet.model.pivot.PivotField;
import lombok.SneakyThrows;

abstract class XlsxAttributeMapper {

    /**
     * Fixed output strings, kept as static values of this class; shadowOffset holds two lengths of
     * 1pt each.
     */
    static String fontBold = "bold";
    static String fontItalic = "italic";
    static String borderSolid = "solid";
    static String textLineThrough = "line-through";
    static String shadowOffset = "1pt 1pt";
    static String textUnderline = "underline";

    // Out-of-range indexes fall back to the first entry.
    static String getIndexedColor(String value) {
        if (value == null) {
            return null;
        }
        // The value is parsed as a decimal integer, so a non-numeric string throws
        // NumberFormatException; for example "2" returns indexedColors[2].
        int index = Integer.valueOf(value);
        String[] indexedColors = XLSXMLDefaults.indexedColors;
        if (index < indexedColors.length) {
            return indexedColors[index];
        } else {
            return indexedColors[0];
        }
    }

    /**
     * SneakyThrows lets the XLSXException built below escape without a throws clause on the
     * method.
     */
    @SneakyThrows
    static String convertHorizontalAlignment(String value) {
        if (value == null) {
            return null;
        }
        // "fill" is mapped like "left", and centerContinuous, distributed and general all return
        // null, which is the same result as a null input.
        switch (value) {
            case "center":
                return "center";
            case "left":
            case "fill":
                return "start";
            case "right":
                return "end";
            case "justify":
                return "justify";
            case "centerContinuous":
            case "distributed":
            case "general":
                return null;
        }
        // Any value not matched above ends here; the exception carries the attribute kind and the
        // raw value with cause NOTSUPPORTED.
        XLSXException e = new XLSXException();
        e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.HORIZONTAL_ALIGNMENT, value));
        e.setCauseType(XLSXException.CAUSETYPE.NOTSUPPORTED);
        throw e;
    }

    @SneakyThrows
    static String convertPivotFunction(String value) {
        if (value == null) {
            // A missing function defaults to "sum".
            return "sum";
        }
        // Most names pass through unchanged; countNums, stdDev and stdDevp are lowercased and
        // stdDev/stdDevp also lose the second "D", e.g. "stdDevp" becomes "stdevp".
        switch (value) {
            case "max":
                return "max";
            case "min":
                return "min";
            case "average":
                return "average";
            case "count":
                return "count";
            case "countNums":
                return "countnums";
            case "sum":
                return "sum";
            case "var":
                return "var";
            case "stdDevp":
                return "stdevp";
            case "varp":
                return "varp";
            case "stdDev":
                return "stdev";
            case "product":
                return "product";
        }
        XLSXException e = new XLSXException();
        e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.PIVOTFIELD_FUNCTION, value));
        e.setCauseType(XLSXException.CAUSETYPE.NOTSUPPORTED);
        throw e;
    }

    @SneakyThrows
    static PivotField.Orientation toPivotOrientation(String value) {
        if (value == null) {
            // A field with no axis attribute is treated as hidden rather than rejected.
            return PivotField.Orientation.HIDDEN;
        }
        switch (value) {
            case "axisRow":
                return PivotField.Orientation.ROW;
            case "axisCol":
                return PivotField.Orientation.COLUMN;
            case "axisPage":
                return PivotField.Orientation.PAGE;
            case "axisValues":
                return PivotField.Orientation.DATA;
        }
        XLSXException e = new XLSXException();
        e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.PIOVT_FIELD_ORIENTATION, value));
        e.setCauseType(XLSXException.CAUSETYPE.NOTSUPPORTED);
        throw e;
    }

    static String convertFillFlag(String value) {
        if (value == null) {
            return null;
        }
        // Only the exact string "fill" gives "true"; any other non-null value, including "true",
        // gives "false".
        return "fill".equals(value) ? "true" : "false";
    }

    static String convertBooleanFlag(String value) {
        if (value == null) {
            return null;
        }
        // Both "1" and "true" count as true, as in convertWrapText.
        return ("1".equals(value) || "true".equals(value)) ? "true" : "false";
    }

    static String convertFixedFlag(String value) {
        if (value == null) {
            return "value-type";
        } else {
            return "fix";
        }
    }

    @SneakyThrows
    static String convertBorderStyle(String style) {
        // There is no null check, so a null style makes the string switch throw
        // NullPointerException instead of an XLSXException.
        switch (style) {
            // Widths follow three weights: thin styles 0.74pt, medium ones 1.76pt and thick
            // 2.49pt; hair shares dotted, slantDashDot shares dash-dot, and double becomes
            // double-thin.
            case "dotted":
            case "hair":
                return "0.74pt dotted";
            case "dashed":
                return "0.74pt dashed";
            case "dashDot":
            case "slantDashDot":
                return "0.74pt dash-dot";
            case "dashDotDot":
                return "0.74pt dash-dot-dot";
            case "mediumDashDot":
                return "1.76pt dash-dot";
            case "mediumDashDotDot":
                return "1.76pt dash-dot-dot";
            case "mediumDashed":
                return "1.76pt dashed";
            case "double":
                return "0.74pt double-thin";
            case "medium":
                return "1.76pt solid";
            case "none":
                return "none";
            case "thick":
                return "2.49pt solid";
            case "thin":
                return "0.74pt solid";
        }
        XLSXException e = new XLSXException();
        e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.BORDER_STYLE, style));
        e.setCauseType(XLSXException.CAUSETYPE.NOTSUPPORTED);
        throw e;
    }

    @SneakyThrows
    static String convertTextPosition(String value) {
        // A null value throws NullPointerException from the switch; "baseline" returns null, so no
        // position string is produced for it.
        switch (value) {
            case "baseline":
                return null;
            case "superscript":
                return "33% 58%";
            case "subscript":
                return "-33% 58%";
        }
        XLSXException e = new XLSXException();
        e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.TEXT_POSITION, value));
        e.setCauseType(XLSXException.CAUSETYPE.NOTSUPPORTED);
        throw e;
    }

    @SneakyThrows
    static String convertUnderlineType(String value) {
        if (value == null) {
            // A null value yields "single", unlike most converters here, which return null for a
            // null input.
            return "single";
        }
        switch (value) {
            // The accounting variants collapse onto their plain forms, and "none" returns null.
            case "single":
            case "singleAccounting":
                return "single";
            case "double":
            case "doubleAccounting":
                return "double";
            case "none":
                return null;
        }
        XLSXException e = new XLSXException();
        e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.UNDERLINE_TYPE, value));
        e.setCauseType(XLSXException.CAUSETYPE.NOTSUPPORTED);
        throw e;
    }

    @SneakyThrows
    static String convertVerticalAlignment(String value) {
        if (value == null) {
            // A missing value defaults to "bottom", and "center" is renamed "middle".
            return "bottom";
        }
        switch (value) {
            case "top":
                return "top";
            case "center":
                return "middle";
            case "bottom":
                return "bottom";
            case "distributed":
                return "distributed";
            case "justify":
                return "justify";
        }
        XLSXException e = new XLSXException();
        e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.VERTICAL_ALIGNMENT, value));
        e.setCauseType(XLSXException.CAUSETYPE.NOTSUPPORTED);
        throw e;
    }

    static String convertWrapText(String value) {
        if (value == null) {
            return null;
        }
        // Uses the same truth test as convertBooleanFlag but returns "wrap" or "no-wrap".
        return ("1".equals(value) || "true".equals(value)) ? "wrap" : "no-wrap";
    }

    @SneakyThrows
    static ConditionalFormatEntry.Entry_Type toColorScaleEntryType(String type) {
        // A null type throws NullPointerException from the switch.
        switch (type) {
            case "max":
                return ConditionalFormatEntry.Entry_Type.MAXIMUM;
            case "min":
                return ConditionalFormatEntry.Entry_Type.MINIMUM;
            case "num":
                return ConditionalFormatEntry.Entry_Type.NUMBER;
            case "percent":
                return ConditionalFormatEntry.Entry_Type.PERCENT;
            case "formula":
                return ConditionalFormatEntry.Entry_Type.FORMULA;
            case "percentile":
                return ConditionalFormatEntry.Entry_Type.PERCENTILE;
        }
        XLSXException e = new XLSXException();
        e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.COLORSCALE_ENTRY_TYPE, type));
        e.setCauseType(XLSXException.CAUSETYPE.NOTSUPPORTED);
        throw e;
    }

    static String buildConditionalFormula(String type, String operator, String compareTo, String andTo) {
        // Called first so that a null type fails with ARGUMENT_NULL and an unsupported type fails
        // with NOTSUPPORTED before the switch below is reached.
        String dataValidationType = convertValidationType(type);
        if (operator == null) {
            // With no operator, the range form is built, so andTo is used.
            operator = "between";
        }
        switch (type) {
            case "custom":
                // For example compareTo "A1>0" gives "formula-is(A1>0)".
                return dataValidationType + "(" + compareTo + ")";
            case "none":
                return null;
            // Only whole, decimal, time and date arrive here, because every other type either has
            // its own case or was rejected by convertValidationType; case order does not affect
            // matching.
            default:
                if (operator.equals("between") || operator.equals("notBetween")) {
                    // For example type "whole", operator "between", 1 and 10 give
                    // "cell-content-is-whole-number() and cell-content-is-between(1,10)".
                    return dataValidationType + " and cell-content-is-" + toCellIsOperator(operator) + "(" + compareTo + "," + andTo + ")";

                } else {
                    // For example type "whole", operator "greaterThan", compareTo "5" give
                    // "cell-content-is-whole-number() and cell-content()>5".
                    return dataValidationType + " and cell-content()" + toCellIsOperator(operator) + compareTo;
                }
            case "list":
                // A comma list has its double quotes stripped and each item quoted with ";"
                // between items, so a,b becomes "a";"b" and the result is
                // cell-content-is-in-list("a";"b"); a value with no comma is used as given.
                if (compareTo.contains(",")) {
                    compareTo = "\"" + compareTo.replaceAll("\"", "").replaceAll(",", "\";\"") + "\"";
                }
                return dataValidationType + "(" + compareTo + ")";
            case "textLength":
                // For example "between" with 1 and 10 gives
                // "cell-content-text-length-is-between(1,10)", while "lessThanOrEqual" with 5
                // gives "cell-content-text-length()<=5".
                if (operator.equals("between") || operator.equals("notBetween")) {
                    return dataValidationType + "-is-" + toCellIsOperator(operator) + "(" + compareTo + "," + andTo + ")";
                } else {
                    return dataValidationType + "()" + toCellIsOperator(operator) + compareTo;
                }
        }
    }

    @SneakyThrows
    static String toCellIsOperator(String operator) {
        // A null operator throws NullPointerException from the switch.
        switch (operator) {
            case "containsText":
                return "contains-text";
            case "notContains":
                return "not-contains-text";
            case "beginsWith":
                return "begins-with";
            case "endsWith":
                return "ends-with";
            case "between":
                return "between";
            case "notBetween":
                return "not-between";
            case "equal":
                return "=";
            case "notEqual":
                return "!=";
            case "greaterThan":
                return ">";
            case "lessThan":
                return "<";
            case "greaterThanOrEqual":
                return ">=";
            case "lessThanOrEqual":
                return "<=";
            // Blanks, non-blanks, unique values, duplicate values and expression all map to
            // "formula-is", so the returned string alone does not tell them apart.
            case "notContainsBlanks":
                return "formula-is";
            case "notContainsErrors":
                return "is-no-error";
            case "containsBlanks":
                return "formula-is";
            case "containsErrors":
                return "is-error";
            case "uniqueValues":
                return "formula-is";
            case "duplicateValues":
                return "formula-is";
            case "expression":
                return "formula-is";
        }
        XLSXException e = new XLSXException();
        e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.CONDITIONAL_CELLIS_OPERATOR, operator));
        e.setCauseType(XLSXException.CAUSETYPE.NOTSUPPORTED);
        throw e;
    }

    @SneakyThrows
    static String convertTimePeriod(String timePeriod) {
        // Each period is rewritten from camel case into lowercase words joined by hyphens, e.g.
        // "last7Days" becomes "last-7-days"; a null value throws NullPointerException from the
        // switch.
        switch (timePeriod) {
            case "lastWeek":
                return "last-week";
            case "lastMonth":
                return "last-month";
            case "nextMonth":
                return "next-month";
            case "nextWeek":
                return "next-week";
            case "thisMonth":
                return "this-month";
            case "thisWeek":
                return "this-week";
            case "last7Days":
                return "last-7-days";
            case "yesterday":
                return "yesterday";
            case "tomorrow":
                return "tomorrow";
            case "today":
                return "today";
        }
        XLSXException e = new XLSXException();
        e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.CONDITIONAL_TIMEPERIOD_OPERATOR, timePeriod));
        e.setCauseType(XLSXException.CAUSETYPE.NOTSUPPORTED);
        throw e;
    }

    @SneakyThrows
    static String convertValidationType(String type) {
        try {
            // The explicit check makes a null type fail as an XLSXException with cause
            // ARGUMENT_NULL rather than as a NullPointerException from the switch.
            checkNotNull(type);
        } catch (XLSXException e) {
            // Tag the null-argument failure with the data validation type identity.
            e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.DATAVALIDATION_TYPE, type));
            throw e;
        }
        switch (type) {
            case "custom":
                return "formula-is";
            case "list":
                return "cell-content-is-in-list";
            // "none" is accepted but gives null, which buildConditionalFormula also returns for
            // it.
            case "none":
                return null;
            case "whole":
                return "cell-content-is-whole-number()";
            case "decimal":
                return "cell-content-is-decimal-number()";
            case "time":
                return "cell-content-is-time()";
            case "date":
                return "cell-content-is-date()";
            case "textLength":
                return "cell-content-text-length";
        }
        XLSXException e = new XLSXException();
        e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.DATAVALIDATION_TYPE, type));
        e.setCauseType(XLSXException.CAUSETYPE.NOTSUPPORTED);
        throw e;
    }

    /**
     * The thrown exception carries only the cause type, so callers add an identity themselves, as
     * convertValidationType does.
     */
    private static void checkNotNull(String value) throws XLSXException {
        if (value == null) {
            XLSXException e = new XLSXException();
            e.setCauseType(XLSXException.CAUSETYPE.ARGUMENT_NULL);
            throw e;
        }
    }
}
