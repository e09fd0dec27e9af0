/*
 * Holds the event names for the profile detail screen: viewing it, deleting and publishing the
 * profile, and clicks to disassociate a group or a profile.
 */
package app.analytics;

public abstract class ProfileDetailEvents
{

    public static String deleteProfile = "profile_detail-delete_profile";
    public static String clickedDisassociateGroup = "profile_detail-clicked_disassociate_group";
    public static String publishProfile = "profile_detail-publish_profile";
    public static String viewed = "profile_detail-viewed";
    public static String clickedDisassociateProfile = "profile_detail-clicked_disassociate_profile";

}
