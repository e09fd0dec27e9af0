package app.analytics;

public abstract class WhatsNewEvents
{

    /**
     * Uses the upper-case "WHATS_NEW-" prefix before a lower-case event name.
     */
    public static String whatsNewDialogViewed = "WHATS_NEW-whats_new_dialog_fragment_viewed";

}
