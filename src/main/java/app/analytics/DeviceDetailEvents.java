/*
 * Holds the event names for the device detail screen, each string being the device_detail- prefix
 * followed by the action. A clicked name marks that an action was chosen, and a matching success
 * name marks that it went through. Remote lock, remote alarm, reset passcode, clear passcode and
 * corporate wipe have both. Lost mode has enable and disable clicks but only a disable success.
 */
package app.analytics;

public abstract class DeviceDetailEvents
{

    public static String corporateWipeSuccess = "device_detail-corporate_wipe_success";
    public static String clickedRemoteAlarm = "device_detail-clicked_remote_alarm";
    /**
     * Complete wipe has a click name here but no success name.
     */
    public static String clickedCompleteWipe = "device_detail-clicked_complete_wipe";
    public static String clickedClearPasscode = "device_detail-clicked_clear_passcode";
    public static String clickedDisableLostMode = "device_detail-clicked_disable_lost_mode";

    public static String remoteLockSuccess = "device_detail-remote_lock_success";
    public static String clickedMore = "device_detail-clicked_more";
    public static String clickedRemoteLock = "device_detail-clicked_remote_lock";
    public static String resetPasscodeSuccess = "device_detail-reset_passcode_success";
    public static String clickedAssociateProfile = "device_detail-clicked_assocaite_profile";
    public static String clickedDistributeApp = "device_detail-clicked_distribute_app";

    public static String clickedCorporateWipe = "device_detail-clicked_corporate_wipe";
    public static String clickedEnableLostMode = "device_detail-clicked_enable_lost_mode";
    public static String clickedResetPasscode = "device_detail-clicked_reset_passcode";
    public static String disableLostModeSuccess = "device_detail-disable_lost_mode_success";
    
    /**
     * The one name for the screen itself rather than an action on the device.
     */
    public static String viewed = "device_detail-viewed";

    public static String remoteAlarmSuccess = "device_detail-remote_alarm_success";

    public static String clearPasscodeSuccess = "device_detail-clear_passcode_success";

}
