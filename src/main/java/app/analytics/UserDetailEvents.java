package app.analytics;

public abstract class UserDetailEvents
{
    /**
     * Both values share the "user_detail-" prefix and record clicks.
     */
    public static String clickedConvertToOrg = "user_detail-clicked_convert_to_org";
    public static String clickedResendInvitation = "user_detail-clicked_resend_invitation";

}
