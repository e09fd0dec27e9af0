package com.adventnet.zoho.websheet.model;

/**
 * One condition of an auto filter: the column it tests (counted from the filter range's first
 * column), the data type, the value and the operator text (see Operator.parseFilterOperator).
 */
public class FilterCondition implements Cloneable {

    private int column;
    private String dataType;
    private String value;
    private String operator;

    public FilterCondition(int column, String dataType, String value, String operator) {
        this.column = column;
        this.dataType = dataType;
        this.value = value;
        this.operator = operator;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public FilterCondition clone() {
        try {
            return (FilterCondition) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String toString() {
        return column + " " + operator + " " + value;
    }
}
