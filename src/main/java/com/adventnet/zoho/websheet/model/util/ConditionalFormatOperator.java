/*
 * ConditionType lists nine kinds of condition, from any value through numbers, dates and text to
 * cell.
 */
package com.adventnet.zoho.websheet.model.util;

public class ConditionalFormatOperator {

    public enum ConditionType{
           ANY_VALUE,
           DECIMAL,
           WHOLENUMBER,
           DATE,
           TEXT,
           TEXT_LENGTH,
           FORMULA,
           LIST,
           CELL,
        }
}
