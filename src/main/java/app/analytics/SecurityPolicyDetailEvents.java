/*
 * Holds the event names for the security policy detail screen, all prefixed
 * security_policy_detail-. Activate, deactivate, add password policy and add TFA each have a
 * clicked, a success and a failure name. Update and delete of the policy have only success and
 * failure. Delete TFA has a click and a success only, and advance settings has only a click.
 */
package app.analytics;

public abstract class SecurityPolicyDetailEvents
{
    /**
     * The policy-level strings repeat security_policy after the prefix, while the field names drop
     * it.
     */
    public static String policyUpdateSuccess = "security_policy_detail-security_policy_update_success";
    public static String policyUpdateFailure = "security_policy_detail-security_policy_update_failure";
    public static String policyDeactivateClicked = "security_policy_detail-security_policy_deactivate_clicked";
    public static String policyActivateSuccess = "security_policy_detail-security_policy_activate_success";
    public static String policyDeactivateSuccess = "security_policy_detail-security_policy_deactivate_success";
    public static String policyActivateClicked = "security_policy_detail-security_policy_activate_clicked";
    public static String addPasswordPolicySuccess = "security_policy_detail-add_password_policy_success";
    public static String deleteTfaSuccess = "security_policy_detail-delete_tfa_success";
    public static String policyDeactivateFailure = "security_policy_detail-security_policy_deactivate_failure";
    public static String policyActivateFailure = "security_policy_detail-security_policy_activate_failure";
    public static String addTfaFailure = "security_policy_detail-add_tfa_failure";
    public static String addTfaSuccess = "security_policy_detail-add_tfa_success";
    public static String policyDeleteSuccess = "security_policy_detail-security_policy_delete_success";
    public static String policyDeleteFailure = "security_policy_detail-security_policy_delete_failure";
    public static String deleteTfaClicked = "security_policy_detail-delete_tfa_clicked";
    public static String addPasswordPolicyClicked = "security_policy_detail-add_password_policy_clicked";
    public static String clickedAdvanceSettings = "security_policy_detail-clicked_advance_settings";
    public static String addTfaClicked = "security_policy_detail-add_tfa_clicked";
    public static String addPasswordPolicyFailure = "security_policy_detail-add_password_policy_failure";

}
