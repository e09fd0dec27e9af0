/*
 * Executing this command asks a UserMetaInfoGenerators instance to write user meta information;
 * the command carries no data.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;
import com.adventnet.zoho.websheet.model.response.generators.UserMetaInfoGenerators;

public class UserMetaInfoCommand implements Command {
    
    /**
     * The generator must implement UserMetaInfoGenerators, or the cast throws ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((UserMetaInfoGenerators) generator).writeUserMetaInfo();
    }
}
