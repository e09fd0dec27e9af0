/*
 * Wraps one CellRangeCommand and, on execute, gives it to a FormRangeGenerators instance, which
 * writes the form ranges into the response.
 */
package command.change;

import app.command2.CellRangeCommand;
import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.FormRangeGenerators;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class FormInfoCommand implements Command {
    
    CellRangeCommand formInfo;
    
    /**
     * The wrapped object is kept by reference, so a null value is passed on unchanged.
     */
    public FormInfoCommand(CellRangeCommand formInfo) {
        this.formInfo = formInfo;
    }
    
    /**
     * The generator must implement FormRangeGenerators, or the cast throws ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((FormRangeGenerators) generator).writeFormRanges(formInfo);
    }

    @Override
    public String toString() {
        return "FormInfoCommand";
    }
}
