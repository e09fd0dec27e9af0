/*
 * Holds the event names for the device management screen, all sharing the device_management-
 * prefix. They cover viewing its device and profile tabs, a search click for each tab, and three
 * device filters for active, staged and enrollment-pending devices. They also cover long clicks on
 * a device or a profile and the actions associate profile, assign device, delete profile, publish
 * profile and distribute app.
 */
package app.analytics;

public abstract class DeviceManagementEvents
{

    public static String associateProfileClicked = "device_management-associate_profile_clicked";
    public static String clickedDeviceSearch = "device_management-clicked_device_search";
    /**
     * These three filter names match the device search ones apart from the prefix.
     */
    public static String clickedEnrollmentPendingFilter = "device_management-clicked_enrollment_pending_filter";
    public static String deleteProfileClicked = "device_management-delete_profile_clicked";
    public static String assignDeviceClicked = "device_management-assign_device_clicked";
    public static String longClickProfile = "device_management-long_click_profile";
    public static String publishProfileClicked = "device_management-publish_profile_clicked";
    public static String viewedProfilesTab = "device_management-viewed_profiles_tab";
    public static String viewedDeviceTab = "device_management-viewed_device_tab";
    public static String distributeAppClicked = "device_management-distribute_app_clicked";
    public static String longClickDevice = "device_management-long_click_device";
    public static String clickedProfileSearch = "device_management-clicked_profile_search";
    public static String clickedStagedDeviceFilter = "device_management-clicked_staged_device_filter";
    public static String clickedActiveDeviceFilter = "device_management-clicked_active_device_filter";
    

}
