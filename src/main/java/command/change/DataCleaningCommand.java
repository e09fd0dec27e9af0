/*
 * Holds one CommandRequest2 and, when executed, passes it to a DataCleaningGenerator to write
 * data-cleaning output into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.data.CommandRequest2;
import com.adventnet.zoho.websheet.model.response.generators.DataCleaningGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class DataCleaningCommand implements Command {
    
    CommandRequest2 dataCleaning;
    
    /**
     * Stores the given reference without a copy or null check.
     */
    public DataCleaningCommand(CommandRequest2 dataCleaning) {
        this.dataCleaning = dataCleaning;
    }
    
    /**
     * The generator must be a DataCleaningGenerator, or the cast throws ClassCastException. With
     * no toString override, the Object form is printed.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((DataCleaningGenerator) generator).writeDataCleaning(dataCleaning);
    }
}
