/*
 * Holds the event names for launcher actions: sorting alphabetically, opening more, renaming, and
 * clicking to delete a tab.
 */
package app.analytics;

public abstract class LauncherEvents
{

    public static String clickedSortAlphabetically = "launcher-clicked_sort_alphabetically";

    public static String deleteTabClicked = "launcher-delete_tab_clicked";

    public static String clickedMore = "launcher-clicked_more";

    public static String clickedRename = "launcher-clicked_rename";

}
