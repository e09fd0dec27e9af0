/*
 * Executing this command asks a CellStyleGenerator to write cell styles; the command passes no
 * data of its own.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.CellStyleGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.HashMap;

public class CellStyleCommand implements Command {
    
    HashMap styleCache = new HashMap();
    
    /**
     * The cast requires a CellStyleGenerator. There is no toString override, so the inherited
     * Object form is printed.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((CellStyleGenerator) generator).writeCellStyle();
    }
}
