/*
 * Holds a list of protected ranges and, when executed, passes it to a ProtectedRangeGenerator,
 * which writes the protected ranges into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ProtectedRangeGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class ProtectedRangeCommand implements Command {
    List protectedRanges;
    
    /**
     * Keeps the caller's list by reference, so a null or empty list reaches the generator
     * unchanged.
     */
    public ProtectedRangeCommand(List protectedRanges) {
        this.protectedRanges = protectedRanges;
    }
    
    /**
     * Works only with a ProtectedRangeGenerator; any other generator type fails the cast with
     * ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ProtectedRangeGenerator) generator).writeProtectedRanges(protectedRanges);
    }
    
    @Override
    public String toString() {
        return "ProtectedRangeCommand";
    }
}
