/*
 * Holds an ArrayList of ranges and, on execute, passes it to a RangeInfoGenerator, which writes
 * the range information into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.RangeInfoGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.ArrayList;

public class RangeWrapperCommand implements Command {
    
    ArrayList ranges;
    
    /**
     * Takes an ArrayList specifically and stores it by reference, with no null check.
     */
    public RangeWrapperCommand(ArrayList ranges) {
        this.ranges = ranges;
    }
    
    /**
     * The generator must implement RangeInfoGenerator, otherwise the cast fails.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((RangeInfoGenerator) generator).writeRangeInfo(ranges);
    }
    
    @Override
    public String toString() {
        return "RangeWrapperCommand";
    }
}
