/*
 * Executing this command asks a ColumnStylesGenerator to write column styles; the command passes
 * no data of its own.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ColumnStylesGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.HashMap;

public class ColumnStylesCommand implements Command{
    
    HashMap columnStyleCache = new HashMap();
    
    /**
     * The generator must be a ColumnStylesGenerator. There is no toString override here, so the
     * inherited Object form is used.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ColumnStylesGenerator) generator).writeColumnStyles();
    }
}
