/*
 * Holds the event names for the delete tab being viewed and its CTA clicked.
 */
package app.analytics;

public abstract class DeleteTabEvents
{

    public static String viewed = "delete_tab-viewed";
    public static String clickedCta = "delete_tab-clicked_cta";

}
