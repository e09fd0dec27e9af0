/*
 * Holds one SheetPayload and, on execute, passes it to an ActiveInfoGenerator to write the
 * active-info part of the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.data.SheetPayload;
import com.adventnet.zoho.websheet.model.response.generators.ActiveInfoGenerator;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;

public class ActiveInfoCommand implements Command {
    
    SheetPayload activeInfo;
    
    /**
     * Keeps the given payload reference without copying it, so a null payload reaches the
     * generator unchanged.
     */
    public ActiveInfoCommand(SheetPayload activeInfo) {
        this.activeInfo = activeInfo;
    }
    
    /**
     * Works only with a generator that implements ActiveInfoGenerator; any other generator type
     * fails the cast with ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((ActiveInfoGenerator) generator).writeActiveInfo(activeInfo);
    }
    
    @Override
    public String toString() {
        return "ActiveInfoCommand";
    }
}
