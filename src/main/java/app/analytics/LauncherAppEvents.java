/*
 * Holds the event names for adding or moving a launcher app, success or failure.
 */
package app.analytics;

public abstract class LauncherAppEvents
{

    public static String addOrMoveSuccess = "add_or_move_launcher_app-success";

    public static String addOrMoveFailure = "add_or_move_launcher_app-failure";
}
