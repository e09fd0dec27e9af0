/*
 * Holds a spreadsheet column's layout as five string properties and lets callers read and write
 * any field declared in this class by name through reflection, logging failures instead of
 * throwing them. getPropertyValues and getPropertyNames list the properties in one matching order,
 * which equals and toString rely on.
 */
package app.sheet.format;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ColumnStyle extends BaseStyle implements Cloneable {
    public static Logger LOGGER = Logger.getLogger(ColumnStyle.class.getName());
    /**
     * Column breaks default to auto; every other property starts unset.
     */
    String breakBefore = "auto";
    String breakAfter;
    String columnWidth;
    private String useOptimalColumnWidth = null;
    private String relColumnWidth;

    public ColumnStyle() {
        setFamily("table-column");
    }

    /**
     * Only fields declared in this class are found; an unknown name, or any other reflection
     * failure, is logged and gives null.
     */
    public Object getProperty(String fieldName) {
        try {
            Field declaredField = getClass().getDeclaredField(fieldName);
            if (declaredField != null) {
                return declaredField.get(this);
            }
            return null;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, (String) null, e);
            return null;
        }
    }

    public String getUseOptimalColumnWidth() {
        return this.useOptimalColumnWidth;
    }

    /**
     * Index order matches getPropertyNames, e.g. index 2, columnWidth, pairs with
     * "style:column-width".
     */
    public String[] getPropertyValues() {
        return new String[]{this.breakBefore, this.breakAfter, this.columnWidth, this.relColumnWidth, this.useOptimalColumnWidth};
    }

    public void setBreakAfter(String str) {
        this.breakAfter = str;
    }

    public void setBreakBefore(String str) {
        this.breakBefore = str;
    }

    public void setColumnWidth(String str) {
        this.columnWidth = str;
    }

    public void setRelColumnWidth(String str) {
        this.relColumnWidth = str;
    }

    /**
     * value is written as given; an unknown field name is logged and ignored, leaving the style
     * unchanged.
     */
    public void setProperty(String fieldName, String value) {
        try {
            Field declaredField = getClass().getDeclaredField(fieldName);
            if (declaredField != null) {
                declaredField.set(this, value);
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, (String) null, e);
        }
    }

    /**
     * The lists are paired by index and sized by fieldNames; a shorter values list makes get throw
     * IndexOutOfBoundsException.
     */
    public void setProperties(List fieldNames, List values) {
        int size = fieldNames.size();
        for (int i = 0; i < size; i++) {
            setProperty((String) fieldNames.get(i), (String) values.get(i));
        }
    }

    public void setUseOptimalColumnWidth(String str) {
        this.useOptimalColumnWidth = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColumnStyle) || !super.equals(obj)) {
            return false;
        }
        // After the base class's equals passes, the five property values must match position by
        // position, nulls included.
        return Arrays.equals(getPropertyValues(), ((ColumnStyle) obj).getPropertyValues());
    }

    @Override
    public String toString() {
        // Appends "name : value , " for each non-null base attribute, then each non-null property;
        // e.g. columnWidth "2cm" adds "style:column-width : 2cm , ".
        StringBuffer stringBuffer = new StringBuffer();
        String[] attributeValues = getAttributeValues();
        String[] attributeNames = getAttributeNames();
        for (int i = 0; i < attributeValues.length; i++) {
            String str = attributeValues[i];
            if (str != null) {
                stringBuffer.append(attributeNames[i] + " : " + str + " , ");
            }
        }
        String[] propertyValues = getPropertyValues();
        String[] propertyNames = getPropertyNames();
        for (int i2 = 0; i2 < propertyValues.length; i2++) {
            String str2 = propertyValues[i2];
            if (str2 != null) {
                stringBuffer.append(propertyNames[i2] + " : " + str2 + " , ");
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public ColumnStyle clone() {
        try {
            // A field-by-field copy; every field declared here is a String, which cannot change in
            // place, so the copy's properties change only through its own setters.
            return (ColumnStyle) super.clone();
        } catch (CloneNotSupportedException e) {
            LOGGER.log(Level.WARNING, (String) null, e);
            return null;
        }
    }

    public String[] getPropertyNames() {
        return new String[]{"fo:break-before", "fo:break-after", "style:column-width", "style:rel-column-width", "style:use-optimal-column-width"};
    }

    public String getColumnWidth() {
        return this.columnWidth;
    }
}
