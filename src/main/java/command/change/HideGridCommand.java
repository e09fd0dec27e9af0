/*
 * Holds a list of hide-grid entries and, on execute, passes it to a HideGridGenerator, which
 * writes the grid visibility into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.HideGridGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class HideGridCommand implements Command {
    
    List hideGrid;
    
    /**
     * Keeps the caller's list by reference, so a null list reaches the generator unchanged.
     */
    public HideGridCommand(List hideGrid) {
        this.hideGrid = hideGrid;
    }
    
    /**
     * The cast requires a HideGridGenerator; any other generator type throws ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((HideGridGenerator) generator).writeHideGrid(hideGrid);
    }
    
    @Override
    public String toString() {
        return "HideGridCommand";
    }
}
