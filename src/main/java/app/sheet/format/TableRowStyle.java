/*
 * Models a style for table rows; the constructor fixes the family to "table-row". Seven row
 * attributes sit beside the inherited base ones as a parallel value/name pair. equals and toString
 * combine the base arrays with the row arrays, while hashCode is inherited and covers only the
 * base attributes. Fields can also be read and written by their Java field name through
 * reflection, and useOptimalRowHeight is the one field converted from text to boolean.
 */
package app.sheet.format;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * Represents the style that can be applied to a table row (style:family="table-row").
 */

public class TableRowStyle extends BaseStyle implements Cloneable {

    public static Logger log = Logger.getLogger(TableRowStyle.class.getName());

    String rowHeight;

    String minRowHeight;

    String backgroundColor;

    String keepTogether;

    String breakBefore = "auto";

    String breakAfter;

    // field name is looked up by setFieldValue/getFieldValue
    boolean useOptimalRowHeight = true; // default value

    public TableRowStyle() {
        super();
        setFamily("table-row");
    }

    /**
     * The boolean becomes "true" or "false", so the last entry is never null and always appears in
     * toString. The order must match getRowAttributeNames.
     */
    public String[] getRowAttributeValues() {
        String[] attrValues = new String[] { rowHeight, minRowHeight, backgroundColor, keepTogether, breakBefore, breakAfter,
                String.valueOf(useOptimalRowHeight) };
        return attrValues;
    }

    public String[] getRowAttributeNames() {
        String[] attrNames = new String[] { "style:row-height", "style:min-row-height", "fo:background-color", "fo:keep-together",
                "fo:break-before", "fo:break-after", "style:use-optimal-row-height" };
        return attrNames;
    }

    public void setRowHeight(String hiegth) {
    	this.rowHeight = hiegth;
    }
    
    public String getRowHeight() {
    	return this.rowHeight;
    }
    
   	public boolean isUseOptimalRowHeight(){
   		return this.useOptimalRowHeight;
   	}

    public void setMinRowHeight(String minRowHeight) {
        this.minRowHeight = minRowHeight;
    }

    public void setUseOptimalRowHeight(boolean val) {
        this.useOptimalRowHeight = val;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setKeepTogether(String keepTogether){
        this.keepTogether = keepTogether;
    }

    public void setBreakBefore(String brakBefore){
        this.breakBefore = brakBefore;
    }

    public void setBreakAfter(String breakAfter){
        this.breakAfter = breakAfter;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || !(obj instanceof TableRowStyle)) {
            return false;
        }
        TableRowStyle styleTobeCompared = (TableRowStyle) obj;
        // Both checks must pass: the base attributes except the style name, then all row values by
        // position. Because hashCode comes from BaseStyle, row styles that differ only in row
        // attributes share a hash but are not equal.
        return (super.equals(styleTobeCompared) && Arrays.equals(this.getRowAttributeValues(), styleTobeCompared.getRowAttributeValues()));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        String[] values = this.getAttributeValues();
        String[] names = this.getAttributeNames();
        // Writes each non-null attribute as "name : value , ". A new TableRowStyle gives
        // "style:family : table-row , fo:break-before : auto , style:use-optimal-row-height : true
        // , ".
        for (int i = 0; i < values.length; i++) {
            String value = values[i];
            if (value != null) {
                sb.append(names[i]).append(" : ").append(value).append(" , ");
            }
        }

        String[] rowValues = this.getRowAttributeValues();
        String[] rowNames = this.getRowAttributeNames();

        for (int i = 0; i < rowValues.length; i++) {
            String value = rowValues[i];
            if (value != null) {
                sb.append(rowNames[i]).append(" : ").append(value).append(" , ");
            }
        }
        return sb.toString();
    }

    // instance specific methods for utility
    public Object getFieldValue(String fieldName) {
        Class<?> cls = this.getClass();
        Object value = null;
        try {
            // getDeclaredField sees only fields declared on the runtime class itself. Inherited
            // fields such as styleName, and unknown names, end in the catch, which logs a warning
            // and leaves the result null.
            Field fld = cls.getDeclaredField(fieldName);
            if (fld != null) {
                // String.valueOf turns a null field into the text "null" and the boolean into
                // "true" or "false".
                value = String.valueOf(fld.get(this));
            }
        }
        catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
            log.log(Level.WARNING, null, e);
        }
        return value;
    }

    public void setFieldValue(String fieldName, String value) {
        Class<?> cls = this.getClass();

        try {
            Field fld = cls.getDeclaredField(fieldName);
            if (fld != null) {
                // The boolean field cannot take a String, so the text goes through
                // Boolean.valueOf. "true" in any letter case becomes true; anything else, null
                // included, becomes false.
                if (fieldName.equals("useOptimalRowHeight")) {
                    fld.set(this, Boolean.valueOf(value));
                }
                else {
                    fld.set(this, value);
                }
            }
        }
        catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
            log.log(Level.WARNING, null, e);
        }
    }

    public void setFieldValues(List fieldNames, List values) {
        // Pairs names and values by index. values needs at least as many entries as fieldNames,
        // and each element must be a String; otherwise get or the cast throws out of this method.
        for (int i = 0, length = fieldNames.size(); i < length; i++) {
            String key = (String) fieldNames.get(i);
            String value = (String) values.get(i);
            setFieldValue(key, value);
        }
    }

    @Override
    public TableRowStyle clone() {

        TableRowStyle object = null;
        try {
            // Logs the warning and returns null if cloning is refused.
            object = (TableRowStyle) super.clone();
        }
        catch (CloneNotSupportedException e) {
            log.log(Level.WARNING, null, e);
        }
        return object;
    }
}
