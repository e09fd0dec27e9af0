/*
 * Executing this command asks a ChartServerClipObjGenerator to write its chart clip object; the
 * command itself carries no data.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ChartServerClipObjGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class ChartClipObjCommand implements Command {
    
    /**
     * The generator passed in must be a ChartServerClipObjGenerator, or the cast throws
     * ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ChartServerClipObjGenerator) generator).writeChartServerClipObj();
    }

    @Override
    public String toString() {
        return "ChartClipObjCommandImpl";
    }
}
