package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

/**
 * Adds writeUserNotifications over a raw List to the inherited generate() contract.
 */
public interface UserNotificationGenerator extends ResponseGenerator {
    void writeUserNotifications(List unList);
}
