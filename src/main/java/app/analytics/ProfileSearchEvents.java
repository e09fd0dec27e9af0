/*
 * Holds the one event name for clicking a recent device in profile search.
 */
package app.analytics;

public abstract class ProfileSearchEvents
{
    public static String clickedRecentDevice = "profile_search-clicked_recent_device";
}
