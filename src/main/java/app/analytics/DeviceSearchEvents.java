/*
 * Holds the event names for the device search screen: a click on a recent device and the same
 * three device filters as device management.
 */
package app.analytics;

public abstract class DeviceSearchEvents
{

    public static String clickedEnrollmentPendingFilter = "device_search-clicked_enrollment_pending_filter";
    public static String clickedRecentDevice = "device_search-clicked_recent_device";
    public static String clickedStagedDeviceFilter = "device_search-clicked_staged_device_filter";
    public static String clickedActiveDeviceFilter = "device_search-clicked_active_device_filter";
    

}
