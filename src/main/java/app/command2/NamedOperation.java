/*
 * Pairs a name with an operation type; both are set once at construction and only read afterwards
 * through the two getters.
 */
package app.command2;

import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;

public class NamedOperation {
    private OperationType operationType;
    private String name;

    public NamedOperation(String name,OperationType operationType){
        this.name = name;
        this.operationType = operationType;
    }

    public String getName(){
        return name;
    }

    public OperationType getOperationType(){
        return operationType;
    }

}
