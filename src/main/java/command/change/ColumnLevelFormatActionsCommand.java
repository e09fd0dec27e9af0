/*
 * Holds a list of column-level formats and, when executed, passes it to a
 * ColumnLevelFormatsGenerator to write those formats into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ColumnLevelFormatsGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

import java.util.List;

public class ColumnLevelFormatActionsCommand implements Command {
    
    List columnFormats;
    
    /**
     * Stores the list reference as given, so an empty or null list reaches the generator
     * unchanged.
     */
    public ColumnLevelFormatActionsCommand(List columnFormats) {
        this.columnFormats = columnFormats;
    }
    
    /**
     * The generator must implement ColumnLevelFormatsGenerator, otherwise the cast throws
     * ClassCastException before any write.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ColumnLevelFormatsGenerator) generator).writeColumnLevelFormats(columnFormats);
    }
    
    @Override
    public String toString() {
        return "ColumnLevelFormatActionsCommand";
    }
    
}
