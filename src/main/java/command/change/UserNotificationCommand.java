/*
 * Holds a list of notifications and, when executed, passes it to a UserNotificationGenerator,
 * which writes the user notifications into the response.
 */
package command.change;

import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.generators.ResponseGenerator;
import com.adventnet.zoho.websheet.model.response.generators.UserNotificationGenerator;

import java.util.List;

public class UserNotificationCommand implements Command {
    
    List notifications;
    
    /**
     * Keeps the caller's list by reference, so notifications added before execute are included.
     */
    public UserNotificationCommand(List notifications) {
        this.notifications = notifications;
    }
    
    /**
     * Works only with a UserNotificationGenerator; any other generator type fails the cast with
     * ClassCastException.
     */
    @Override
    public void execute(ResponseGenerator generator) {
        ((UserNotificationGenerator) generator).writeUserNotifications(notifications);
    }
    
    @Override
    public String toString() {
        return "UserNotificationCommandImpl";
    }
}
