/*
 * Wraps one CellRangeCommand and, on execute, passes it to a MaxUsedCellsGenerator, which writes
 * the maximum used cells into the response.
 */
package command.change;

import app.command2.CellRangeCommand;
import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.MaxUsedCellsGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class MaxUsedCellsCommand implements Command {
    
    CellRangeCommand range;
    
    /**
     * Stores the range reference as given, without a copy or null check.
     */
    public MaxUsedCellsCommand(CellRangeCommand range) {
        this.range = range;
    }
    
    /**
     * The generator must implement MaxUsedCellsGenerator; any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((MaxUsedCellsGenerator) generator).writeMaxUsedCells(range);
    }
    
    @Override
    public String toString() {
        return "MaxUsedCellsCommand";
    }
}
