/*
 * Carries a list of highlights and, when executed, passes it to a RangeHighlighterGenerator, which
 * writes the range highlighters into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.RangeHighlighterGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class RangeHighlighterCommand implements Command {
    
    List highlights;
    
    /**
     * Keeps the caller's list by reference, without a copy, so changes made before execute are
     * visible.
     */
    public RangeHighlighterCommand(List highlights) {
        this.highlights = highlights;
    }
    
    /**
     * The cast requires a RangeHighlighterGenerator; any other generator type throws
     * ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((RangeHighlighterGenerator) generator).writeRangeHighlighters(highlights);
    }
    
    @Override
    public String toString() {
        return "RangeHighlighterCommand";
    }
    
}
