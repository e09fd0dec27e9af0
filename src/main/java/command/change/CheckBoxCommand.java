/*
 * Carries a list of check boxes and, when executed, hands it to a CheckBoxGenerator, which writes
 * the check boxes into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.CheckBoxGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class CheckBoxCommand implements Command {
    
    List checkBoxes;
    
    /**
     * Keeps the caller's list by reference, so changes made before execute are visible.
     */
    public CheckBoxCommand(List checkBoxes) {
        this.checkBoxes = checkBoxes;
    }
    
    /**
     * Works only with a CheckBoxGenerator; any other generator fails the cast.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((CheckBoxGenerator) generator).writeCheckBoxes(checkBoxes);
    }
    
    @Override
    public String toString() {
        return "CheckBoxCommand";
    }
    
}
