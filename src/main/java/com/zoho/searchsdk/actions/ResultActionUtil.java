/*
 * Defines the int ids of the result actions and builds ResultActionObject values for them, either
 * as shared static instances or through factory methods that return a new object on each call.
 * Factories that need per-result data store it in the object: a link, url or email id goes in the
 * needed resource, a url also goes under the "sub_title" key, and a ContactActionObject goes in
 * the payload. Three helpers launch Android UI directly: a bottom dialog on the caller's activity,
 * the system insert-contact screen and a plain-text share chooser.
 */
package com.zoho.searchsdk.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.HashMap;
import java.util.Map;

public class ResultActionUtil {

    /**
     * Action ids run from 201 to 223 and each is distinct, so handlers can branch on the id alone.
     * They are not in declaration order; for example, MAIL_READ_ACTION_ID is 215 while CALL_ID is
     * 205.
     */
    public static final int MAIL_CREATE_ID = 201;
    public static final int MAIL_REPLY_ID = 202;
    public static final int MAIL_REPLY_ALL_ID = 203;
    public static final int MAIL_FORWARD_ID = 204;
    public static final int MAIL_READ_ACTION_ID = 215;
    public static final int MAIL_UNREAD_ACTION_ID = 216;
    public static final int CALL_ID = 205;
    public static final int START_CHAT_ID = 206;
    public static final int OPEN_IN_PARENT_APP_ID = 207;
    public static final int OPEN_IN_BROWSER_ID = 208;
    public static final int OPEN_IN_SEARCH_APP_ID = 209;
    public static final int ADD_TO_CONTACTS= 213;
    public static final int COPY_URL_ID = 210;
    public static final int OPEN_IN_RADAR_APP_ID = 211;
    public static final int SHARE_TEXT_ID = 212;
    public static final int PROJECT_ASSIGNEE_ID = 214;
    public static final int ACTION_ID = 217;

    public static final int FILE_INFO = 218;
    public static final int SEARCH_USER = 219;
    public static final int SHARE_CONTACT = 220;

    public static final int MAIL_FLAG = 221;
    public static final int MAIL_TAGS = 222;
    public static final int GMAIL_SHOW_LABELS = 223;


    /**
     * These static instances are shared by every caller and stay mutable through their setters, so
     * changing one, for example its extra map, changes it for all later uses. The factory methods
     * below return a new object on each call.
     */
    public static final ResultActionObject SEND_MAIL = new ResultActionObject(MAIL_CREATE_ID, R.drawable.searchsdk_mail_unread_action, R.string.searchsdk_action_send_mail);
    public static final ResultActionObject MAIL_REPLY = new ResultActionObject(MAIL_REPLY_ID, R.drawable.searchsdk_reply, R.string.searchsdk_actions_reply, "reply");
    public static final ResultActionObject MAIL_REPLY_ALL = new ResultActionObject(MAIL_REPLY_ALL_ID, R.drawable.searchsdk_replyall, R.string.searchsdk_actions_reply_all, "replyall");
    public static final ResultActionObject MAIL_FORWARD = new ResultActionObject(MAIL_FORWARD_ID, R.drawable.searchsdk_forward, R.string.searchsdk_actions_forward, "forward");
    /**
     * The pairing crosses over: MAIL_UNREAD_ACTION carries id 215 and the mark-as-read label,
     * while MAIL_READ_ACTION carries id 216 and the mark-as-unread label, so dispatch on the id,
     * not on the constant name.
     */
    public static final ResultActionObject MAIL_UNREAD_ACTION = new ResultActionObject(MAIL_READ_ACTION_ID, R.drawable.searchsdk_mail_read_action, R.string.searchsdk_actions_mark_as_read);
    public static final ResultActionObject MAIL_READ_ACTION = new ResultActionObject(MAIL_UNREAD_ACTION_ID, R.drawable.searchsdk_mail_unread_action, R.string.searchsdk_actions_mark_as_unread);
    public static final ResultActionObject CALL_USING_NUMBER = new ResultActionObject(CALL_ID, R.drawable.searchsdk_start_call, R.string.searchsdk_actions_call);
    public static final ResultActionObject PROJECT_ASSIGNEE = new ResultActionObject(PROJECT_ASSIGNEE_ID, R.drawable.searchsdk_projects_assignee, R.string.searchsdk_actions_project_assignee);
    public static final ResultActionObject OPEN_IN_RADAR_APP = new ResultActionObject(OPEN_IN_RADAR_APP_ID, R.drawable.searchsdk_service_radar, R.string.searchsdk_desk_menu_radar_app);
    /**
     * Built from the id alone, so its drawable and text ids are 0, which is not a valid Android
     * resource id, and looking either one up would fail.
     */
    public static final ResultActionObject OPEN_IN_PARENT_APP = new ResultActionObject(OPEN_IN_PARENT_APP_ID);
    public static final ResultActionObject OPEN_IN_BROWSER = new ResultActionObject(OPEN_IN_BROWSER_ID, R.drawable.searchsdk_cards_embed_url, R.string.searchsdk_quick_actions_open_in_browser);


    /**
     * The context must be an AppCompatActivity, or the cast throws ClassCastException. The dialog
     * receives only "dialog_name" = 1 in its arguments and is shown under the fragment tag "test".
     */
    public static void showActionDialog(final Context context, String CHAT_ID, final ResultViewModel viewModel, MetaDataObject metaDataObject) {
        Bundle bundle = new Bundle();
        bundle.putInt("dialog_name",1);
        ZOSBaseBottomDialog dialogFragment = new ZOSBaseBottomDialog();
        dialogFragment.setArguments(bundle);
        dialogFragment.show( ((AppCompatActivity)context).getSupportFragmentManager(), "test");

    }

    public static void addContact(Context context, ContactActionObject contactActionObject) {
        // Opens the system insert-contact screen with the fields filled in instead of writing to
        // the contacts provider, so the user confirms the save and no contacts write permission is
        // used here. The email is typed as work and the phone as mobile.
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, contactActionObject.getEmailID())
                .putExtra(ContactsContract.Intents.Insert.NAME, contactActionObject.getName())
                .putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                .putExtra(ContactsContract.Intents.Insert.PHONE, contactActionObject.getMobileNum())
                .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);

        context.startActivity(intent);

    }

    public static void showShareSheet(Context context, String url){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        sendIntent.setType("text/plain");

        // A null title leaves the chooser with its default heading, and wrapping the intent in a
        // chooser shows the app picker every time instead of reusing a default handler.
        Intent shareIntent = Intent.createChooser(sendIntent, null);
        context.startActivity(shareIntent);

    }


    public static ResultActionObject getShareTextActionObject(String link){
        return new ResultActionObject(SHARE_TEXT_ID, R.drawable.searchsdk_workdrive_share, R.string.searchsdk_result_action_share, link);
    }

    public static ResultActionObject getCopyUrlObject(String url){
        // The url is stored twice: as the needed resource and under "sub_title" in a new map. For
        // a url u, both getNeededResource() and getExtraResourceMap().get("sub_title") return u.
        ResultActionObject actionObject = new ResultActionObject(COPY_URL_ID, R.drawable.searchsdk_workdrive_copy, R.string.searchsdk_callout_menu_copy, url);
        Map<String, String> extraResources = new HashMap<>();
        extraResources.put("sub_title", url);
        actionObject.setExtraResourceMap(extraResources);
        return actionObject;
    }

    public static ResultActionObject getAddToContactActionObject(ContactActionObject contactActionObject){
        ResultActionObject actionObject =  new ResultActionObject(ADD_TO_CONTACTS, R.drawable.searchsdk_add_contact, R.string.searchsdk_result_action_add_to_contacts);
        // The contact data travels in the untyped payload, so the code that handles
        // ADD_TO_CONTACTS has to cast it back to ContactActionObject before passing it to
        // addContact.
        actionObject.setActionObject(contactActionObject);
        return actionObject;
    }

    public static ResultActionObject getShareContactActionObject(){
        return new ResultActionObject(SHARE_CONTACT, R.drawable.searchsdk_workdrive_share, R.string.searchsdk_result_action_share_contact);
    }

    public static ResultActionObject getStartChatUsingZohoCliq(String emailID){
        return  new ResultActionObject(START_CHAT_ID, R.drawable.searchsdk_service_cliq_action, R.string.searchsdk_action_chat_using_cliq, emailID);
    }

    public static final ResultActionObject getMailTagObject(){
        return new ResultActionObject(MAIL_TAGS, R.drawable.searchsdk_workdrive_label, R.string.searchsdk_action_tag);
    }

    public static final ResultActionObject getMailFlagObject(){
        return new ResultActionObject(MAIL_FLAG, R.drawable.searchsdk_mail_flag, R.string.searchsdk_action_flag);
    }

    public static final ResultActionObject getGmailShowLabeObject(){
        return  new ResultActionObject(GMAIL_SHOW_LABELS, R.drawable.searchsdk_workdrive_label, R.string.searchsdk_action_show_label);
    }

    public static ResultActionObject getFileInfoObject(){
        return  new ResultActionObject(FILE_INFO, R.drawable.searchsdk_chartinfo, R.string.searchsdk_service_file_info);
    }
    public static ResultActionObject getUserSearchObject(){
        return  new ResultActionObject(SEARCH_USER, R.drawable.searchsdk_360search, R.string.searchsdk_action_search);
    }

    public static ResultActionObject getActionObject(){
        return  new ResultActionObject(ACTION_ID, R.drawable.searchsdk_workdrive_action, R.string.searchsdk_service_actions);
    }
}
