/*
 * Carries a map of range styles and, on execute, gives it to an
 * AppliedConditionalCellStylesGenerator to write the applied conditional cell styles.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.AppliedConditionalCellStylesGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.Map;

public class AppliedConditionalCellStylesCommand implements Command {
    
    Map rangeStyles;
    
    public AppliedConditionalCellStylesCommand(Map rangeStyles) {
        this.rangeStyles = rangeStyles;
    }
    
    /**
     * The cast requires an AppliedConditionalCellStylesGenerator; the map itself is passed by
     * reference, unchanged.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((AppliedConditionalCellStylesGenerator) generator).writeAppliedConditionalCellStyles(rangeStyles);
    }
    
    /**
     * Returns a fixed label that does not depend on the stored map.
     */
    @Override
    public String toString() {
        return "AppliedConditionalCellStylesToRange";
    }
}
