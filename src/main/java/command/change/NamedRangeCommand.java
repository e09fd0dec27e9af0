/*
 * Wraps one ListOperation and, on execute, passes it to a NamedRangeGenerator, which writes the
 * named range into the response.
 */
package command.change;

import app.command2.ListOperation;
import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.NamedRangeGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class NamedRangeCommand implements Command {
    
    ListOperation namedRange;
    
    /**
     * Stores the given object by reference; a null value is passed on to the generator unchanged.
     */
    public NamedRangeCommand(ListOperation namedRange) {
        this.namedRange = namedRange;
    }
    
    /**
     * The generator must be a NamedRangeGenerator, otherwise the cast throws ClassCastException
     * before any write.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((NamedRangeGenerator) generator).writeNamedRange(namedRange);
    }
    
    @Override
    public String toString() {
        return "NamedRangeCommand";
    }
    
}
