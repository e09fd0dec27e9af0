/*
 * Holds a list of sheets and, on execute, passes it to a ProtectedSheetGenerator, which writes the
 * protected-sheet information into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ProtectedSheetGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.HashMap;
import java.util.List;

public class ProtectedSheetCommand implements Command {
    
    HashMap cache = new HashMap();
    List sheets;
    
    /**
     * Stores only the sheets reference; the cache field is created at declaration and is not used
     * by any code shown.
     */
    public ProtectedSheetCommand(List sheets) {
        this.sheets = sheets;
    }
    
    /**
     * The generator must be a ProtectedSheetGenerator, or the cast throws ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ProtectedSheetGenerator) generator).writeProtectedSheet(sheets);
    }
    
    @Override
    public String toString() {
        return "ProtectedSheetCommand";
    }
    
}
