/*
 * Executing this command asks an IsContainsOleObjGenerator to write whether OLE objects are
 * present; the command carries no data.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.IsContainsOleObjGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class IsContainsOleObjCommand implements Command {
    
    /**
     * The generator must be an IsContainsOleObjGenerator, or the cast throws ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((IsContainsOleObjGenerator) generator).writeIsContainsOleObj();
    }
    
    @Override
    public String toString() {
        return "IsContainsOleObjCommand";
    }
}
