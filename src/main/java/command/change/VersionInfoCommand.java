/*
 * Wraps one NameHolder and, on execute, passes it to a VersionInfoGenerator, which writes version
 * information into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.data.NameHolder;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;
import com.adventnet.zoho.websheet.model.response.generators.VersionInfoGenerator;

public class VersionInfoCommand implements Command {
    
    NameHolder versionInfo;
    
    /**
     * Stores the given reference without a copy or null check.
     */
    public VersionInfoCommand(NameHolder versionInfo) {
        this.versionInfo = versionInfo;
    }
    
    /**
     * The generator must be a VersionInfoGenerator, or the cast throws ClassCastException. With no
     * toString override, the Object form is printed.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((VersionInfoGenerator) generator).writeVersionInfo(versionInfo);
    }
}
