/*
 * Holds the event names logged when policy settings in advance settings succeed or fail to update.
 */
package app.analytics;

public abstract class AdvanceSettingsEvents
{

    public static String policySettingsUpdateSuccess = "ADVANCE_SETTINGS-policy_settings_update_success";

    public static String policySettingsUpdateFailure = "ADVANCE_SETTINGS-policy_settings_update_failure";

}
