/*
 * Holds the MDM-prefixed event names for clicks to install an app or to open it.
 */
package app.analytics;

public abstract class MdmEvents
{

    public static String clickedAppInstall = "MDM-clicked_app_install";

    public static String clickedOpenApp = "MDM-clicked_open_app";

}
