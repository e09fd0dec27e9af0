/*
 * Holds the event names for managing email addresses: clicks to add a user mail or a group mail,
 * and success and failure names for deleting a mail and for making one primary.
 */
package app.analytics;

public abstract class ManageEmailEvents
{

    public static String deleteMailSuccess = "manage_email-delete_mail_success";
    public static String deleteMailFailure = "manage_email-delete_mail_failure";
    public static String makeAsPrimarySuccess = "manage_email-make_as_primary_success";
    public static String clickedAddUserMail = "manage_email-clicked_add_user_mail";
    public static String makeAsPrimaryFailure = "manage_email-make_as_primary_failure";
    public static String clickedAddGroupMail = "manage_email-clicked_add_group_mail";

}
