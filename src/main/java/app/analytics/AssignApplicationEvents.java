/*
 * Holds the event names for an application assignment succeeding or failing.
 */
package app.analytics;

public abstract class AssignApplicationEvents
{

    public static String assignSuccess = "assign_application-success";
    public static String assignFailure = "assign_application-failure";
}
