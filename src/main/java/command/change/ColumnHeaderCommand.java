/*
 * Holds a list of column headers and, on execute, passes it to a ColumnHeaderGenerators instance,
 * which writes the headers into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ColumnHeaderGenerators;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class ColumnHeaderCommand implements Command {
    
    List columnHeaders;
    
    /**
     * The colHeaders parameter is stored as the columnHeaders field, by reference and without a
     * null check.
     */
    public ColumnHeaderCommand(List colHeaders) {
        this.columnHeaders = colHeaders;
    }
    
    /**
     * A generator that does not implement ColumnHeaderGenerators makes the cast throw
     * ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ColumnHeaderGenerators) generator).writeColumnHeaders(columnHeaders);
    }
    
    @Override
    public String toString() {
        return "ColumnHeaderCommandImpl";
    }
}
