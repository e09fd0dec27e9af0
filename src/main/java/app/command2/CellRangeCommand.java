/*
 * Holds a name, the row and column bounds of a cell range and an optional operation type, all
 * fixed at construction and read through getters; nothing checks that start bounds come before end
 * bounds.
 */
package app.command2;

import com.adventnet.zoho.websheet.model.util.CommandConstants.OperationType;

public class CellRangeCommand {

    private int startRow;
    private int endRow;
    private int startColumn;
    private int endColumn;
    private OperationType operationType;
    private String name;

    /**
     * Arguments come as start row, start column, end row, end column, which is not the field
     * order; this constructor leaves operationType null.
     */
    public CellRangeCommand(String name,int startRow,int startColumn,int endRow,int endColumn){
        this.name        = name;
        this.startRow    = startRow;
        this.endRow      = endRow;
        this.startColumn = startColumn;
        this.endColumn   = endColumn;
    }

    public int getEndColumn() {
        return endColumn;
    }

    public int getStartColumn() {
        return startColumn;
    }

    public OperationType getOperationType() {
        return operationType;
    }

    public String getName() {
        return name;
    }

    public int getEndRow() {
        return endRow;
    }

    public int getStartRow() {
        return startRow;
    }


    @Override
    public String toString(){
        // Prints name, start row, end row, start column, end column, so a range built with ("A",
        // 1, 2, 3, 4) prints "A , 1 , 3 , 2 , 4".
        return new StringBuffer().append(name).append(" , ")
                                 .append(startRow).append(" , ")
                                 .append(endRow).append(" , ")
                                 .append(startColumn).append(" , ")
                                 .append(endColumn).toString();

    }

    public CellRangeCommand(String name,int startRow,int startColumn,int endRow,int endColumn,OperationType operationType){
        this(name,startRow,startColumn,endRow,endColumn);
        this.operationType = operationType;
    }
}
