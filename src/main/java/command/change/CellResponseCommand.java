/*
 * Carries no payload; executing it asks a CellResponseGenerator to write the cell response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.CellResponseGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.HashMap;

public class CellResponseCommand implements Command {
    
    HashMap cache = new HashMap();
    
    /**
     * The write call takes no arguments, so whatever it writes comes from the generator's side. A
     * generator of any other type fails the cast.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((CellResponseGenerator) generator).writeCellResponse();
        
    }
    
    @Override
    public String toString() {
        return "CellResponseCommand";
    }
}
