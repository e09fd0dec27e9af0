/*
 * Holds a list of inserted or deleted cells and, when executed, passes it to an
 * InsertDeleteCellGenerator to write those cells into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.InsertDeleteCellGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.HashMap;
import java.util.List;

public class InsertDeleteCellCommand implements Command {
    
    HashMap cellMap = new HashMap();
    List cells;
    
    /**
     * Stores only the list reference; the cellMap field is set at declaration and is not touched
     * by any code shown.
     */
    public InsertDeleteCellCommand(List cells) {
        this.cells = cells;
    }
    
    /**
     * The cast requires an InsertDeleteCellGenerator; any other generator type throws
     * ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((InsertDeleteCellGenerator) generator).writeInsertDeleteCells(cells);
    }
    
    @Override
    public String toString() {
        return "InsertDeleteCellCommand";
    }
}
