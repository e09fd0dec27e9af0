/*
 * Turns parsed cell content into the text shown for editing, and reads or writes cell values held
 * in either sparse or dense containers. Two getFormulaLocal overloads do the work: one for
 * string-typed cell attributes (ISO-style dates, "PT..H..M..S" times, "true"/"false"), one for
 * Cell.Type values with Java objects. getFormulaText prefers an existing formula and uses one of
 * them only when there is none. The setValue/getValue pairs accept either a HashMap or Guava
 * Table, or plain arrays, so callers can switch storage without branching.
 */
package com.zoho.sheet.parse.html;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.zoho.sheet.parse.sxc.Struct;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import com.google.common.collect.Table;

import app.sheet.CellText;
import app.sheet.EngineConfig;

public class HtmlUtil {
    
    /**
     * Parses duration-style times such as "PT13H05M00S"; handleTimeType prints them with
     * tTimeFormat as "01:05:00 PM".
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("'PT'HH'H'mm'M'ss'S'");
    private static SimpleDateFormat tTimeFormat = new SimpleDateFormat("hh:mm:ss a");
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private static SimpleDateFormat tDateTimeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat tDateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private static DecimalFormat decimalFormat = new DecimalFormat("0.00%");
    
    public static void escSpecialChars(Struct.Cell cell) {
        cell.formula = ((cell.formula != null) ? CellText.escape(cell.formula) : cell.formula);
        cell.text = ((cell.text != null) ? CellText.escape(cell.text) : cell.text);
        // valueType is dereferenced, so it must not be null. The value is escaped only for string
        // cells, because numeric or date values hold no markup.
        cell.value = "string".equals(cell.valueType.intern()) ? ((cell.value != null) ? CellText.escape(cell.value) : cell.value ) : cell.value;
    }
    
    public static String getFormulaText(String posFormula, String text, String valueType, String value) throws ParseException {
       // An existing formula always wins; otherwise the displayed text is derived from the value.
       return  (posFormula != null) ? posFormula : getFormulaLocal(text, valueType, value);
    }
    
    public static String getFormulaText(String posFormula, String text, Cell.Type valueType, Object value) throws ParseException {
        return  (posFormula != null) ? posFormula : getFormulaLocal(text, valueType, value);
     }
    
    /**
     * value must be a HashMap keyed by index or a String[]; any other type fails with a
     * ClassCastException.
     */
    public static void setValue (Object value, int i , String val) {
        if(value instanceof HashMap) {
            ((HashMap<Integer, String>) value).put(i, val);
            return;
        }
        ((String[]) value)[i] = val;
    }
    
    public static Long getValue (Object value, int i ) {
        // A map returns null for an absent index, while an array slot is parsed, so non-numeric
        // text throws NumberFormatException.
        return value instanceof HashMap ? ((HashMap<Integer, Long>) value).get(i) : Long.valueOf(((String[]) value)[i]);
    }
    
    public static String getValue (Object value, int i , int j) {
        if(value != null) {
            // A Table returns null for an absent cell; a null container gives "" instead.
            return (value instanceof Table) ? (String) ((Table) value).get(i, j) : (((String[][]) value)[i][j]);
        } else {
            return "";
        }
        
    }
    public static void setValue (Object value, int i , int j, String val) {
        if(value != null) {
            if(value instanceof Table) {
                ((Table) value).put(i, j, val);
                return;
            }
            ((String[][]) value)[i][j] = val;
        }
    }
    
    public static String getFormulaLocal(String text, String valueType, String value) throws ParseException {
       if(value == null) {
           // With no value, only string cells show their text, and an integer-looking one gets a
           // leading apostrophe ("42" gives "'42") so it stays text when entered again.
           return "string".equals(valueType) ? ((isNumber(text)) ? "'"+text : text) : null;
       }
       if("string".equals(valueType) || "float".equals(valueType) || "currency".equals(valueType)) {
           return value;
       } else if("percentage".equals(valueType)) {
           // The value is a fraction, so "0.125" gives "12.50%".
           return decimalFormat.format(Double.parseDouble(value));
       } else if("boolean".equals(valueType)) {
           return value.toUpperCase();
       } else if("time".equals(valueType)) {
           return handleTimeType(value);
       } else if("date".equals(valueType)) {
           return handleDateType(value);
       }
       // Any valueType not handled above yields null.
       return  null;
    }

    public static String getFormulaLocal(String text, Cell.Type valueType, Object value) throws ParseException {
        if (value == null) {
            return valueType == Cell.Type.STRING ?  ((isNumber(text)) ? "'"+text : text) : null;
        }
        
        switch (valueType) {
            case SCIENTIFIC:
            case CURRENCY:
            case PERCENTAGE:
            case FRACTION:
            case FLOAT:
                Number num = (Number) value;
                NumberFormat numberFormat; 
                
                // Magnitudes beyond 1e17 switch to scientific notation, e.g. 2.5e18 gives
                // "2.5E18".
                if( (num.doubleValue()) > 100000000000000000.0 || ( num.doubleValue()) < -100000000000000000.0) {
                    numberFormat = new DecimalFormat("0.0#############E00");
                } else {
                    Locale locale = Locale.getDefault();

                    if (valueType.equals(Cell.Type.PERCENTAGE)) {
                        numberFormat = NumberFormat.getPercentInstance(locale);
                    } else {
                        numberFormat = NumberFormat.getNumberInstance(locale);
                    }

                    // No grouping and up to 10 decimals, so 1234.5 gives "1234.5" instead of a
                    // grouped or rounded form.
                    numberFormat.setGroupingUsed(false);
                    numberFormat.setMinimumFractionDigits(0);
                    numberFormat.setMaximumFractionDigits(10);
                }
                return numberFormat.format(num);

            case STRING:
                Cell.Type parsedType = CellValue.parse2((String) value, EngineConfig.locale).getType();
                // Text that would parse as a non-string value gets an apostrophe prefix so it
                // stays text when entered again.
                return (parsedType == Cell.Type.STRING || parsedType == Cell.Type.UNDEFINED) ? (String) value : "'" + value;

            case BOOLEAN:
                return String.valueOf(value).toUpperCase();
                
            case TIME:
                // A serial number below 1.0 is a time of day only; larger values also carry a date
                // part, so the date is printed too.
                SimpleDateFormat format = (DateUtil.toSerialNumber((Date) value).doubleValue() < 1.0) ? new SimpleDateFormat("hh:mm:ss a")
                        : new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
                return format.format(value);
                
            case DATE:
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
                return (dateFormat.format(value));
            case DATETIME:
                SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
                return (dateTimeFormat.format(value));

            case UNDEFINED:
                return null;
                
            case ERROR:
                return (String) value;

            default:
                return value.toString();
        }
    }

    /**
     * Checks only for an int, so "3.5" or a number beyond the int range returns false; null also
     * returns false, because parseInt throws NumberFormatException for it.
     */
    private static boolean isNumber(String text) {
        try {
            Integer.parseInt(text);
            return true;
        }catch(NumberFormatException ex){
            return false;
        }
    }

    private static String handleDateType(String value) throws ParseException {
        // A 'T' marks a combined date-time value; parse failures in either branch are passed to
        // the caller as ParseException.
        if(value.indexOf('T') != -1) {
            Date parsedDateTime = dateTimeFormat.parse(value);
            return tDateTimeFormat.format(parsedDateTime);
        } else {
            Date parsedDate = dateFormat.parse(value);
            return tDateFormat.format(parsedDate);
        }
    }

    private static String handleTimeType(String value) throws ParseException {
        try {
            Date date = timeFormat.parse(value);
            return tTimeFormat.format(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static float getInchValue(String textContent) {
        return CellText.toInches(textContent);
    }
}
