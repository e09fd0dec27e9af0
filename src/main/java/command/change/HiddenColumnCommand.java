/*
 * Holds a list of hidden columns and, when executed, passes it to a HiddenColumnGenerators
 * instance to write them into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.HiddenColumnGenerators;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class HiddenColumnCommand implements Command {
    
    List hiddenColumns;
    
    /**
     * Stores the list reference without a copy or null check.
     */
    public HiddenColumnCommand(List hiddenColumns) {
        this.hiddenColumns = hiddenColumns;
    }
    
    /**
     * The generator must implement HiddenColumnGenerators. With no toString override, the
     * inherited Object form is printed.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((HiddenColumnGenerators) generator).writeHiddenColumns(hiddenColumns);
    }
}
