/*
 * Holds the event names for an app owner change succeeding or failing.
 */
package app.analytics;

public abstract class AppDetailEvents
{

    public static String changeOwnerFailure = "app_detail-change_owner_failure";
    public static String changeOwnerSuccess = "app_detail-change_owner_success";
}
