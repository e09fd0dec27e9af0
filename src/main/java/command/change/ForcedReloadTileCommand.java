/*
 * Asks the generator to write a forced tile reload when executed.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ForcedReloadTileGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class ForcedReloadTileCommand implements Command {

    boolean reload;

    public ForcedReloadTileCommand(boolean reload) {
        this.reload = reload;
    }

    /**
     * writeForcedReloadTile takes no arguments, so the output does not depend on this command's
     * state.
     */
    public void execute(ResponseGenerator generator) {
        ((ForcedReloadTileGenerator) generator).writeForcedReloadTile();
    }
    
}
