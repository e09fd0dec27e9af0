/*
 * Holds a list of buttons and, on execute, passes it to a ButtonInfoGenerator to write button
 * information.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ButtonInfoGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.ArrayList;
import java.util.List;

public class ButtonCommand implements Command {
    
    private List buttons;
    
    /**
     * After construction the field refers to the caller's list itself, so a null buttonList leaves
     * buttons null.
     */
    public ButtonCommand(List buttonList) {
        this.buttons = new ArrayList();
        this.buttons = buttonList;
    }
    
    /**
     * The generator must be a ButtonInfoGenerator, or the cast throws ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ButtonInfoGenerator) generator).writeButtonInfo(buttons);
    }
}
