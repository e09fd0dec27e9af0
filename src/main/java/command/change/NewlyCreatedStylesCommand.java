/*
 * Holds a map of newly created styles and, when executed, passes it to a
 * NewlyCreatedStylesGenerator to write those styles into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.NewlyCreatedStylesGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.HashMap;

public class NewlyCreatedStylesCommand implements Command {
    
    HashMap styles;
    
    /**
     * Keeps the caller's map by reference, so entries added before execute are included.
     */
    public NewlyCreatedStylesCommand(HashMap styles) {
        this.styles = styles;
    }
    
    /**
     * The generator must implement NewlyCreatedStylesGenerator; any other generator type fails the
     * cast with ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((NewlyCreatedStylesGenerator) generator).writeNewlyCreatedStyles(styles);
    }
    
    @Override
    public String toString() {
        return "NewlyCreatedStylesCommand";
    }
    
}
