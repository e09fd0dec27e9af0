/*
 * Holds one CommandRecord and, when executed, passes it to a FormSheetsGenerator, which writes the
 * form sheets into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.data.CommandRecord;
import com.adventnet.zoho.websheet.model.response.generators.FormSheetsGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class FormSheetsCommand implements Command {
    
    CommandRecord formSheets;
    
    /**
     * Stores the record reference as given, with no copy and no null check.
     */
    public FormSheetsCommand(CommandRecord formSheets) {
        this.formSheets = formSheets;
    }
    
    /**
     * The cast requires a FormSheetsGenerator; any other generator type throws ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((FormSheetsGenerator) generator).writeFormSheets(formSheets);
    }
    
    /**
     * Returns a fixed label that does not depend on the stored record.
     */
    @Override
    public String toString() {
        return "FormSheetsCommandImpl";
    }
}
