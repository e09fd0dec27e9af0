/*
 * Pairs a name and operation type with up to two integral ranges, of which callers read only the
 * high end as an index.
 */
package app.command2;

import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;

import com.adventnet.zoho.websheet.model.ext.IntegralRange;

public class CommandOperation {
    private final IntegralRange firstOperand;
    private final IntegralRange secondOperand;
    private final OperationType operationType;
    private final String        name;

    public CommandOperation(String name,IntegralRange firstOperand,IntegralRange secondOperand,OperationType operationType){
        this.name          = name;
        this.firstOperand  = firstOperand;
        this.secondOperand = secondOperand;
        this.operationType = operationType;
    }

    public String getName(){
        return name;
    }

    /**
     * Both index getters return the operand's getHigh value, or -1 when that operand was passed as
     * null, so callers must treat -1 as absent.
     */
    public int getSecondOperandIndex(){
        return secondOperand !=null ? secondOperand.getHigh() : -1;
    }

    public int getFirstOperandIndex(){
        return firstOperand !=null ? firstOperand.getHigh() : -1;

    }

    public OperationType getOperationType(){
        return operationType;
    }

}
