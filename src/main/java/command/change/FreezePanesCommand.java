/*
 * Carries a list of freeze-pane entries and, on execute, passes it to a FreezePanesGenerator,
 * which writes them into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.FreezePanesGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class FreezePanesCommand implements Command {
  
    List freezePanes;
    
    /**
     * Keeps the caller's list by reference, so changes made before execute are visible.
     */
    public FreezePanesCommand(List freezePanes) {
        this.freezePanes = freezePanes;
    }
    
    /**
     * Works only with a FreezePanesGenerator; any other generator type fails the cast with
     * ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((FreezePanesGenerator) generator).writeFreezePanes(freezePanes);
    }
    
    @Override
    public String toString() {
        return "FreezePanesCommand";
    }
}
