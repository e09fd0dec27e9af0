/*
 * Shared constants: integer dialog type codes, string keys for action data, and vCard fragments
 * for building a contact card.
 */
package com.zoho.searchsdk.actions;

public class ActionConstants {

    /**
     * Dialog codes run from 1 to 10 with no repeats, so each one can be compared with == or used
     * as a switch case.
     */
    public static final int RESULT_ACTION_DIALOG=1;
    public static final int WORKDRIVE_ACTION_DIALOG=2;
    public static final int WORKDRIVE_PROPERTIES_DIALOG=3;
    public static final int REPORTS_ACTION_DIALOG=4;
    public static final int MAIL_ACTION_FLAG_DIALOG=5;
    public static final int MAIL_ACTION_TAG_DIALOG=6;
    public static final int PROJECT_CHANGE_ASSIGNEE_DIALOG=7;
    public static final int GMAIL_SHOW_LABEL=8;
    public static final int ZENDESK_TICKET_ACTIONS_DIALOG=9;
    public static final int USER_MINI_PROFILE=10;

    /**
     * The key values differ from the constant names in places, e.g.
     * WORKDRIVE_ACTION_SELECTED_LABEL is "selected_list", so use the constant rather than retyping
     * the value.
     */
    public static final String WORKDRIVE_ACTIONS = "workdrive_actions";
    public static final String WORKDRIVE_FAVOURITE = "favourite";
    public static final String WORKDRIVE_NEW_NAME = "workdrive_new_name";
    public static final String WORKDRIVE_ACTION_ENTITY_ID = "entity_Id";
    public static final String WORKDRIVE_ACTION_FILE_ID = "file_Id";
    public static final String WORKDRIVE_ACTION_PORTAL_ID = "portal_Id";
    public static final String WORKDRIVE_ACTION_TITLE = "title";
    public static final String WORKDRIVE_ACTION_IS_FAV = "isFav";
    public static final String WORKDRIVE_ACTION_CAN_DOWNLOAD = "candownload";
    public static final String WORKDRIVE_ACTION_CALL_OUT = "callout";
    public static final String WORKDRIVE_ACTION_CAN_SHARE = "canshare";
    public static final String WORKDRIVE_ACTION_CAN_LABEL = "canlabel";
    public static final String WORKDRIVE_ACTION_CAN_RENAME = "canrename";
    public static final String WORKDRIVE_ACTION_FILE_TYPE = "file_type";
    public static final String WORKDRIVE_ACTION_FILETYPE_ICON = "file_type_icon";
    public static final String WORKDRIVE_ACTION_FILE_NAME = "file_name";
    public static final String WORKDRIVE_ACTION_FILE_EXTENSION = "extn";
    public static final String WORKDRIVE_ACTION_IS_PERMISSION_AVAILABLE = "ispermissionavailable";
    public static final String WORKDRIVE_ACTION_SELECTED_FLAG = "selected_flag";
    public static final String WORKDRIVE_ACTION_SELECTED_LABEL = "selected_list";
    public static final String USER_ZUID="zuid";
    public static final String CLIQ_ACTION_CHAT_ID = "chatid";
    public static final String CLIQ_ACTION_MESSAGE_ID = "message_Id";
    public static final String CLIQ_ACTION_MESSAGE = "message";
    public static final String ZENDESK_URL="zendesk_url";
    public static final String ZENDESK_ID="zendesk_id";
    public static final String ZENDESK_SUBJECT="zendesk_subject";
    //Contacts
    public static final String CONTACT_BEEGIN_VCARD="BEGIN:VCARD\r\n";
    /**
     * File extension for a saved vCard.
     */
    public static final String CONTACT_CARD_FORMAT=".vcf";
    /**
     * BEGIN, VERSION and END include the CRLF line ending, and a card runs in the order BEGIN,
     * VERSION, properties, END.
     */
    public static final String VCARD_VERSION="VERSION:3.0\r\n";
    /**
     * FN is the vCard formatted-name property and N is the structured name. These prefixes stop at
     * the colon, so the value and a CRLF must follow them.
     */
    public static final String CONTACT_FIRSTNAME="FN:";
    public static final String CONTACT_NAME="N:";
    /**
     * The parameters mark the number as a work voice line and the email as the preferred internet
     * address.
     */
    public static final String CONTACT_PHONE_NUMBER="TEL;TYPE=WORK,VOICE:";
    public static final String CONTACT_EMAIL_ID="EMAIL;TYPE=PREF,INTERNET:";
    /**
     * Closes the card opened by CONTACT_BEEGIN_VCARD.
     */
    public static final String CONTACT_END_VCARD="END:VCARD\r\n";
    public static final String DIALOG_NAME="dialog_name";



}
