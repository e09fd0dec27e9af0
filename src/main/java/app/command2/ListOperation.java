/*
 * Wraps a list of items with an operation type and a label, exposing only the type and label
 * through getters.
 */
package app.command2;

import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;

import java.util.List;

public class ListOperation {
    private OperationType operationType;
    private List items;
    private String label;

    public ListOperation(List items, OperationType operationType,String label){
        this.items = items;
        this.operationType = operationType;
        this.label=label;
    }

    public OperationType getOperationType(){
        return operationType;
    }

    public String getLabel(){
        return label;
    }
    @Override
    public String toString(){
        // Prints the items and the type but not the label, each followed by " , ", so type X over
        // [a, b] gives "[a, b] , X , ".
        return new StringBuffer().append(items).append(" , ")
                .append(operationType).append(" , ")
                .toString();
    }
}
