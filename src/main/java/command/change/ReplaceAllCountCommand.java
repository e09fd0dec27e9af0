/*
 * Wraps one CellPosition and, when executed, passes it to a ReplaceAllCountGenerator through
 * writeReplaceAllCount, which writes the replace-all count into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.data.CellPosition;
import com.adventnet.zoho.websheet.model.response.generators.ReplaceAllCountGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

    public class ReplaceAllCountCommand implements Command {
    
    private CellPosition replaceCount;
    
    /**
     * Stores the given position reference without a copy or null check.
     */
    public ReplaceAllCountCommand(CellPosition replaceCount) {
        this.replaceCount = replaceCount;
    }
    
    /**
     * The generator must be a ReplaceAllCountGenerator, or the cast throws ClassCastException
     * before anything is written.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ReplaceAllCountGenerator) generator).writeReplaceAllCount(replaceCount);
    }
    
    /**
     * Returns a fixed label that does not depend on the stored position.
     */
    @Override
    public String toString() {
        return "ReplaceAllCountCommand";
    }
}
