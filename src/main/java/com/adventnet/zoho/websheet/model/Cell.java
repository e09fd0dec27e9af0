package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.style.Pattern;

import app.sheet.format.CellStyle2;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * The Cell interface represents a cell in a spreadsheet. A <b>Cell</b> knows
 * about its <b>Row</b>, <b>Column</b> and other complex features like
 * <b>Pattern</b>, <b>Expression</b> etc.
 */
public interface Cell extends Cloneable {

    /**
     * Declaration order sets ordinal() and compareTo; append new types rather than inserting them.
     */
    public static enum Type {

        FLOAT, SCIENTIFIC, //Scientific Number - e.g 3.5E6
        FRACTION, PERCENTAGE,
        CURRENCY, DATE,
        TIME, DATETIME,
        STRING, BOOLEAN, ERROR, UNDEFINED
        ;

        /**
         * Only DATE, TIME and DATETIME count here; none of them counts as a number type below.
         */
        public boolean isDateType() {
            return (this == DATE || this == TIME || this == DATETIME);
        }

        /**
         * SCIENTIFIC and FRACTION count as numbers; BOOLEAN, STRING, ERROR and UNDEFINED never do.
         */
        public boolean isNumberType() {
            return (this == FLOAT || this == PERCENTAGE || this == CURRENCY || this == FRACTION || this == SCIENTIFIC);
        }
    }

    public void clearContents();
    /**
     * Get the value of this <b>Cell</b>.
     *
     * @return CellValue Instance
     */
    public CellValue getValue();

    public void setValue(CellValue cellValue);
    /**
     * Adds the <b>Link</b> to the <b>Cell</b>.
     *
     * @param link Link instance
     */
    public void setLink(Link link);
    /**
     * Removes the <b>Link</b> from the <b>Cell</b>.
     */
    public void removeLink();
    /**
     * Returns the object which is set to the cell as an user object. Returns
     * null otherwise
     *
     * @return <b>Object</b>
     */
    public Object getUserObject();
    /**
     * Returns the <b>AnnotationData</b> associated with the <b>Cell</b>
     *
     * @return <b>AnnotationData</b> Instance
     */
    public AnnotationData getAnnotation();
    /**
     * Sets the <b>AnnotationData</b> to the <b>Cell</b>
     *
     * @param annotation - <b>AnnotationData</b> Instance
     */
    public void setAnnotation(AnnotationData annotation);
    
    public com.google.common.collect.ImmutableList getAttachments();

    /**
     * Returns the decimal count of the <b>Cell</b>
     *
     * @return decimal count
     */
    public int getDecimalCount();
    /**
     * Sets the <b>Pattern</b> to the <b>Cell</b>.
     *
     * @param pattern - The <b>Pattern</b> instance
     */
    public void setPattern(Pattern pattern);
    /**
     * Get the Cell Locale
     */
    public Locale getLocale();
    /**
     * Get the <b>Type</b> of the Cell
     *
     * @return <b>Type</b>
     */
    public Type getType();
    /**
     * Get the <b>Type</b> of the content Cell
     *
     * @return <b>Type</b>
     */
    public Type getContentType();

    public List getTokens();
    
    public String getFormula();
    public String getStringValue();
    /**
     * Gets the DisplayString of the Cell.
     *
     * @return DisplayString
     */
    public String getDisplayString();
    /**
     * Gets the <b>Cell</b> content of the Cell.
     *
     * @return The Content String.
     */
    public String getContent();
    
    public String getRawContent();
    
    public String getText();
    
    public void setContent(String content, boolean replace);

    public void setFormula(String formula);
    /**
     * Returns the RowIndex of the <b>Cell</b>
     *
     * @return The RowIndex
     */
    public int getRowIndex();
    /**
     * Returns the ColumnIndex of the <b>Cell</b>
     *
     * @return The ColumnIndex
     */
    public int getColumnIndex();
    /**
     * Returns the Column Instance of the <b>Cell</b>
     *
     * @return <b>Column</b> instance
     */
    public Column getColumn();
    /**
     * Returns the Row Instance of the <b>Cell</b>
     *
     * @return <b>Row</b> instance
     */
    public Row getRow();
    /**
     * Checks whether the <b>Cell</b> is empty or not. Returns true when the
     * <b>Cell</b> is empty, else returns false.
     *
     * @return True or False based on the emptyness of the Cell.
     */
    public boolean isEmpty();
    /**
     * Get the Cell Offset.
     *
     * @return The Cell offset
     */
    public int getOffset();
    /**
     * Get the Expression Instance of <b>Cell</b>.
     *
     * @return Expression Instance
     */
    public Expression getExpression();
    /**
     * Set the location of the <b>Cell</b>
     *
     * @param row row
     * @param col col
     */
    public void setPosition(int row, int col);
    /**
     * Set the <b>Column</b> to the <b>Cell</b>
     *
     * @param col <b>Column</b> instance
     */
    public void setColumn(Column col);
    /**
     * Set the <b>Row</b> to the <b>Cell</b>
     *
     * @param _row <b>Row</b> instance
     */
    public void setRow(Row _row);
    /**
     * Moves the hosting <b>Row</b> of the <b>Cell</b> to the otherRow param.
     *
     * @param otherRow Instance of target <b>Row</b>.
     */
    public Cell moveToRow(Row otherRow);
    /**
     * Sets the Expression to the Cell.
     * @param recompute Tells whether to recompute the Cell or not
     */
    public void setExpression(Expression expression, boolean recompute);
    
    public void setDependents(Collection dependents);
    
    public Collection getDependents();
    
    public void setDecimalPlaces(int decimalPlaces);
    
    public List getChildren();
    
    public void setDrawControl(DrawControl drawControl);
    
    public void setAutoFit(boolean autofit);
    
    public void setLocked(boolean locked);
    
    public boolean isLocked();
    /**
     * Cell Error Message
     */
    public enum Error {

        /**
         * Each constant builds its CellValue and Throwable once, during enum initialization. The
         * getters return those same shared instances on every call.
         */
        CIRCULARREF("#CIRCULARREF!"), DIV("#DIV/0!"),
        NA("#N/A!"), NAME("#NAME!"), NULL("#NULL!"),
        NUM("#NUM!"), REF("#REF!"), VALUE("#VALUE!"), TIMEOUT("#TIMEOUT"),
        FN_NOT_SUPPORTED("#FN_NOT_SUPPORTED!"),EVAL("#EVAL!"),UNKNOWN_ERROR("#UNKNOWN_ERROR!");
        private final String errorString;
        private final CellValue valueObject;
        private final Throwable throwableObject;

        /**
         * The CellValue receives this constant while it is still being constructed, so it must not
         * rely on other constants being initialized yet.
         */
        private Error(String errorString) {
            this.errorString = errorString;
            this.valueObject = new CellValue(Type.ERROR, this);
            // This Throwable's stack trace is captured during enum initialization, not where the
            // error is later reported.
            this.throwableObject = new Throwable(errorString);
        }

        public String getErrorString() {
            return this.errorString;
        }

        public Throwable getThrowableObject() {
            return this.throwableObject;
        }

        public CellValue getValueObject() {
            return this.valueObject;
        }

        /**
         * Returns the display string, e.g. DIV prints as "#DIV/0!". valueOf still expects the
         * constant name, not this string.
         */
        @Override
        public String toString()
        {
            return getErrorString();
        }

    
    }

    /**
     * Narrows Object.clone to return Cell and makes it public.
     */
    public Cell clone();
    
    public int getContentLength();
    
    public int getPrecision();
    
    public int getSize();

    public int getArrayRows();

    public int getArrayColumns();
    
    public Boolean isContentValid();

    public ContentValidation getValidationRule();
    
    public void setRecalculate(boolean recalculate);
    
    public void recalculate();
    
    public CellStyle2 getCellStyle();
    
    public void setStyleName(String styleName);
    
    public String getStyleName();
    
    public void refresh();
    
    public String getFormatCode();

    public int getStyleIndex();

    public String getDisplayContent();

    public void addDrawControl(DrawControl control);

    public void clearAll(boolean markDirty);

    public List getLinks();

    public String getCurrencyCode();

    public void evaluate();
    
    public int getSheetIndex();
}
