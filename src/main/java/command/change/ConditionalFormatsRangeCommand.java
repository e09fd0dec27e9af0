/*
 * Carries a list of conditional formats and, on execute, hands it to a
 * ConditionalFormatRangeGenerator, which writes the conditional format ranges.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ConditionalFormatRangeGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class ConditionalFormatsRangeCommand implements Command {
    
    List conditionalFormats;
    
    /**
     * Keeps the caller's list by reference, without a copy, so entries added before execute are
     * written too.
     */
    public ConditionalFormatsRangeCommand(List conditionalFormats) {
        this.conditionalFormats = conditionalFormats;
    }
    
    /**
     * The cast requires a ConditionalFormatRangeGenerator; any other generator type fails with
     * ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ConditionalFormatRangeGenerator) generator).writeConditionalFormatRanges(conditionalFormats);
    }
    
    @Override
    public String toString() {
        return "ConditionalFormatsRangeCommand";
    }
    
}
