/*
 * Holds a list of merged ranges and, when executed, passes it to a MergeCellsGenerator to write
 * the merged cells into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.MergeCellsGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class MergeCellsCommand implements Command {
    
    List mergedRanges;
    
    /**
     * Keeps the caller's list by reference, so ranges added before execute are written too.
     */
    public MergeCellsCommand(List mergedRanges) {
        this.mergedRanges = mergedRanges;
    }
    
    /**
     * The cast requires a MergeCellsGenerator; any other generator type throws ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((MergeCellsGenerator) generator).writeMergeCells(mergedRanges);
    }
    
    @Override
    public String toString() {
        return "MergeCellsCommand";
    }
}
