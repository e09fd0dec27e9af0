/*
 * Yields one VersionInfoCommand, holding the id under "ver" wrapped in a NameHolder, only for
 * results with no opcode under "a". A result that carries an opcode yields an empty list.
 */
package app.command;

import com.adventnet.zoho.websheet.model.response.commandExtractor.CommandExtractor;
import com.adventnet.zoho.websheet.model.response.data.NameHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import command.change.VersionInfoCommand;

import net.sf.json.JSONObject;

public class VersionExtractor implements CommandExtractor {

    List commands = new ArrayList();

    public VersionExtractor(JSONObject result) {
        int opcode = -1;
        if (result.has("a")) {
            opcode = result.getInt("a");
        }

        if (opcode == -1) {
            // json-lib getString throws when "ver" is absent, so a result without an opcode must
            // carry it.
            String versionId = result.getString("ver");
            if (versionId != null) {
                NameHolder properties = new NameHolder(versionId);
                VersionInfoCommand versionInfoCommand = new VersionInfoCommand(properties);
                commands.add(versionInfoCommand);
            }
        }

    }

    @Override
    public Iterator iterator() {
        return commands.iterator();
    }
}
