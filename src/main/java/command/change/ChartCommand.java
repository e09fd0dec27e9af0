/*
 * Holds a list of charts and, on execute, passes it to a ChartInfoGenerator to write chart
 * information into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ChartInfoGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class ChartCommand implements Command {
    
    List charts;
    
    /**
     * Stores the caller's list reference without a copy or null check.
     */
    public ChartCommand(List charts) {
        this.charts = charts;
    }
    
    /**
     * The cast requires a ChartInfoGenerator; any other generator type throws ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ChartInfoGenerator) generator).writeChartInfo(charts);
    }
    
    @Override
    public String toString() {
        return "ChartCommand";
    }
}
