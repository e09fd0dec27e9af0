/*
 * Wraps one OperationEntry and, on execute, passes it to a PivotResponseGenerator, which writes
 * the pivot response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.data.OperationEntry;
import com.adventnet.zoho.websheet.model.response.generators.PivotResponseGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class PivotCommand implements Command {
    
    OperationEntry pivot;
    
    /**
     * Stores the entry reference as given, with no copy and no null check.
     */
    public PivotCommand(OperationEntry pivot) {
        this.pivot = pivot;
    }
    
    /**
     * The cast requires a PivotResponseGenerator; a generator of any other type throws
     * ClassCastException and nothing is written.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((PivotResponseGenerator) generator).writePivotResponse(pivot);
        
    }
    
    @Override
    public String toString() {
        return "PivotCommand";
    }
}
