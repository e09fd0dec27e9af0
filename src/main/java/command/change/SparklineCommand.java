/*
 * Holds one ResponseOptions value and, on execute, passes it to a SparklineInfoGenerator, which
 * writes sparkline information into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.data.ResponseOptions;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;
import com.adventnet.zoho.websheet.model.response.generators.SparklineInfoGenerator;

public class SparklineCommand implements Command {
    
    ResponseOptions sparklineInfo;
    
    /**
     * Keeps the caller's reference as given, so a null value reaches the generator unchanged.
     */
    public SparklineCommand(ResponseOptions sparklineInfo) {
        this.sparklineInfo = sparklineInfo;
    }
    
    /**
     * The cast requires a SparklineInfoGenerator; any other generator type throws
     * ClassCastException and nothing is written.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((SparklineInfoGenerator) generator).writeSparklineInfo(sparklineInfo);
    }

    @Override
    public String toString() {
        return "SparklineCommand";
    }
}
