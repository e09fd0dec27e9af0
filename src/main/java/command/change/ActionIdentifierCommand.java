/*
 * Wraps one CellEntry and, when executed, passes it to an ActionIdentifierGenerator, which writes
 * the action identifier into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.data.CellEntry;
import com.adventnet.zoho.websheet.model.response.generators.ActionIdentifierGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class ActionIdentifierCommand implements Command{
    
    CellEntry actionIdentifier;
    
    /**
     * Stores the caller's reference as is, with no copy and no null check, so changes made to the
     * entry before execute are what the generator receives.
     */
    public ActionIdentifierCommand(CellEntry actionIdentifier) {
        this.actionIdentifier = actionIdentifier;
    }
    
    /**
     * The generator passed in must implement ActionIdentifierGenerator, otherwise the cast throws
     * ClassCastException and nothing is written.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ActionIdentifierGenerator) generator).writeActionIdentifier(actionIdentifier);
    }

    @Override
    public String toString() {
        return "ActionIdentifierCommand";
    }
}
