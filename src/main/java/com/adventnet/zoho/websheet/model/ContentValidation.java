package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.util.ConditionalFormatOperator;

import java.util.List;

/**
 * A data validation: the condition cells of its ranges must meet (see ValidationCondition), with
 * its name, the help shown when such a cell is selected, the message shown when a value breaks
 * the condition, whether blank values pass, and how a list condition shows its choices.
 */
public class ContentValidation extends ValidationCondition {

    /** How the choices of a list validation are shown. */
    public enum LIST_DISPLAY_TYPE {
        NO, UNSORTED, SORT_ASCENDING
    }

    private String name;
    private HelpMessage condition;
    private ErrorMessage inputMessage;
    private boolean allowEmpty = true;
    private LIST_DISPLAY_TYPE listDisplayType = LIST_DISPLAY_TYPE.UNSORTED;

    public ContentValidation(Worksheet sheet, int startRow, int startCol, ConditionalFormatOperator.ConditionType condType,
            int condIndex, String value) {
        super(sheet, startRow, startCol, condType, condIndex, value);
    }

    /** A list validation whose allowed values are formula, based at the cell address. */
    public ContentValidation(Workbook workbook, String formula, String address) {
        super(workbook, formula, address);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The help shown for the cell. */
    public HelpMessage getCondition() {
        return condition;
    }

    public void setCondition(HelpMessage condition) {
        this.condition = condition;
    }

    public HelpMessage getHelpMessage() {
        return condition;
    }

    /** The message shown when a value breaks the condition. */
    public ErrorMessage getInputMessage() {
        return inputMessage;
    }

    public void setInputMessage(ErrorMessage inputMessage) {
        this.inputMessage = inputMessage;
    }

    public boolean isAllowEmpty() {
        return allowEmpty;
    }

    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    public boolean isIgnoreBlank() {
        return allowEmpty;
    }

    public LIST_DISPLAY_TYPE getListDisplayType() {
        return listDisplayType;
    }

    public void setListDisplayType(LIST_DISPLAY_TYPE listDisplayType) {
        this.listDisplayType = listDisplayType;
    }

    public ConditionalFormatOperator.ConditionType getValidationType() {
        return getConditionType();
    }

    public int getOperatorValue() {
        return getConditionIndex();
    }

    /** The condition's values: the expressions its formula was built from. */
    public List getValues() {
        return getExpressions();
    }

    /** Whether the cell's value meets the condition: its formula evaluates to true at the cell. */
    public boolean isValid(CellImpl cell) {
        if (getConditionType() == ConditionalFormatOperator.ConditionType.ANY_VALUE || getExpression() == null) {
            return true;
        }
        Object result = new ArrayFormulaEvaluator(false).evaluateNode(getExpression().getNode(), cell, false, false);
        if (result instanceof CellValue) {
            result = ((CellValue) result).getValue();
        }
        if (result instanceof Boolean) {
            return (Boolean) result;
        }
        if (result instanceof Number) {
            return ((Number) result).doubleValue() != 0;
        }
        return false;
    }

    /** A copy with the same settings. */
    public ContentValidation cloneValidation() {
        return clone();
    }

    @Override
    public ContentValidation clone() {
        return (ContentValidation) super.clone();
    }
}
