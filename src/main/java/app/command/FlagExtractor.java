/*
 * Wraps a single ForcedReloadTileCommand, built with true, in a one-element list for iteration.
 * The result JSON passed to the constructor is never read, so every instance yields exactly one
 * command.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import command.change.ForcedReloadTileCommand;

public class FlagExtractor implements CommandExtractor {

    List commands = new ArrayList();

    public FlagExtractor(JSONObject result) {
        ForcedReloadTileCommand cmd = new ForcedReloadTileCommand(true);
        commands.add(cmd);
    }

    @Override
    public Iterator iterator() {
        return commands.iterator();
    }
}
