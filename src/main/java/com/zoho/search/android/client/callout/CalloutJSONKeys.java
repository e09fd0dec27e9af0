/*
 * Holds only string constants, grouped into nested classes by the kind of result they are named
 * for, so that other code in this package can use one shared name for each lookup key instead of
 * repeating the literal. There is no state, no behavior and no required call order: every member
 * is a public static final String set from a literal. Each one is therefore a compile-time
 * constant that the Java compiler copies into every class that reads it, so a changed value only
 * reaches those callers once they are recompiled as well. Several constants hold the same string,
 * both inside one group and across groups.
 */
package com.zoho.search.android.client.callout;

 /**
  * The outer class has no access modifier, so it and all its nested groups can be reached only
  * from this package, even though the nested classes are public. It declares no constructor, so
  * the compiler adds a default one with the same package access.
  */
 class CalloutJSONKeys {
    public static final class PeopleKeys {
        public static final String MAIL_ID = "mailid";
        public static final String EXTN = "extn";
        public static final String MOBILE_NO = "mobile";
        public static final String DEPT_MAIL = "deptmail";
        public static final String LOCATION = "location";
        public static final String DESG_NAME = "desgname";
        public static final String PK_ID = "pkid";
        public static final String EMPLOYEE_ID = "empid";
        public static final String REPORTING_TO = "reportingto";
        /**
         * Values are matched exactly, including case, so these two must stay mixed-case as
         * "empName" and "empLName" while the rest of this group is lower case.
         */
        public static final String REPORTING_TO_EMPLOYEE_NAME = "empName";
        public static final String REPORTING_TO_EMPLOYEE_LAST_NAME = "empLName";
        public static final String REPORTING_TO_EREC_NO = "erecNo";
    }

    public static final class MailKeys {
        /**
         * "content" is also the value of ConnectKeys.CONTENT and ConnectKeys.COMMENT_CONTENT. The
         * groups separate them only by constant name, and editing one leaves the others unchanged.
         */
        public static final String MAIL_CONTENT = "content";
        public static final String TO_ADDRESSES = "to";
        public static final String MSG_SHRINKED="shrinked";
        public static final String CC_ADDRESSES = "cc";
        public static final String BCC_ADDRESSES = "bcc";
        public static final String ATTACHMENTS = "attach_info";
        /**
         * The three attachment keys are single letters, unlike the longer values elsewhere in this
         * group. A rename must keep these exact one-character values.
         */
        public static final String ATTACHMENT_NAME = "n";
        public static final String ATTACHMENT_SIZE = "s";
        public static final String ATTACHMENT_INDEX = "i";
        public static final String EXTERNAL_IMAGES = "ext_img";
        public static final String EXTERNAL_IMAGE_LINK = "externalLink";
        public static final String EXTERNAL_IMAGE_URL = "externalURL";
    }

    public static final class ConnectKeys {
        /**
         * Inside this group the same strings repeat. CONTENT and COMMENT_CONTENT are both
         * "content", CATEGORY_ID and COMMENT_ID are both "id", and CATEGORY_NAME, COMMENT_NAME and
         * ATTACHMENT_NAME are all "name". The object a key is applied to decides which field it
         * reaches.
         */
        public static final String CATEGORIES = "categories";
        public static final String CONTENT = "content";
        public static final String CATEGORY_TYPE = "type";
        public static final String CATEGORY_NAME = "name";
        public static final String CATEGORY_URL = "url";
        public static final String CATEGORY_ID = "id";
        public static final String CATEGORY_BGCOLOR = "bgColor";
        
        public static final String COMMENT = "comment";
        public static final String COMMENT_CONTENT = "content";
        public static final String COMMENT_TIME = "time";
        public static final String COMMENT_ID = "id";
        public static final String COMMENT_NAME = "name";
        public static final String COMMENT_ZUID = "zuid";
        
        public static final String ATTACHMENTS="attachments";
        public static final String ATTACHMENT_SIZE="size";
        public static final String ATTACHMENT_NAME="name";
        public static final String ATTACHMENT_FILEID="fileId";
        
        /**
         * The value is the singular "link" while ATTACHMENTS and IMAGES are plural. The string
         * value, not the constant name, is what gets matched.
         */
        public static final String LINKS = "link";
        public static final String LINK_TITLE = "title";
        public static final String LINK_DESCRIPTION = "desc";
        public static final String LINK_URL = "linkurl";
        
        public static final String IMAGES = "images";
    }
    
    public static final class DeskKeys {
        /**
         * The values here mix camel case with capitalized words that contain spaces, such as "Case
         * Owner" and "Modified By". The spaces and capitals must be kept character for character.
         */
        public static final String ACTUAL_CONTENT ="actualContent";
        public static final String RESULT = "result";
        public static final String CASE_OWNER = "Case Owner";
        public static final String EMAIL = "Email";
        public static final String MODIFIED_BY = "Modified By";
        public static final String DESCRIPTION = "Description";
        public static final String ANSWER = "Answer";
    }

    public static final class CrmKeys {
        public static final String API_NAMES = "apiNames";
        public static final String DATA_TYPE = "dt";
        public static final String IMP_FIELDS = "impFields";
        public static final String OWNER = "Owner";
        public static final String EXTRA_FIELDS = "extraFields";
        public static final String EDITABLE="editable";
    }

    public static final class WikiKeys {
        public static final String ACTUAL_CONTENT = "actualContent";
        public static final String WORKSPACE_NAME = "wsName";
    }

    /**
     * These values are identical to WikiKeys, and ACTUAL_CONTENT also equals
     * DeskKeys.ACTUAL_CONTENT. Each group stays separate, so changing one does not change the
     * others.
     */
    public static final class ConnectorWikiKeys {
        public static final String ACTUAL_CONTENT = "actualContent";
        public static final String WORKSPACE_NAME = "wsName";
    }
    
    public static final class WorkDriveKeys{
    	/**
    	 * Three values use snake_case, while the status key is the plain word "status", the same
    	 * string as CalendarKeys.INVITATION_STATUS.
    	 */
    	public static final String PREVIEW_STAUS="status";
    	public static final String PREVIEW_WEB_URL="preview_web_url";
    	public static final String PREVIEW_DATA_URL="preview_data_url";
    	public static final String VIDEO_STREAM_URL="video_stream_url";
    }

    public static final class WebsiteKeys {
        public static final String OPENING_URL = "oURL";
        /**
         * This "answer" differs from DeskKeys.ANSWER ("Answer") only in its first letter. Under
         * case-sensitive matching they are two different keys.
         */
        public static final String ANSWER = "answer";
    }

    public static final class CampaignsKeys {
        /**
         * Most keys in this group are two-letter upper-case codes. CAMPAIGN_SCORE and the later
         * CONTACT_STATS both hold "CS", so reading with either constant reaches the same entry.
         * PREVIEW_URL and the count keys use longer lower-case values instead.
         */
        public static final String CAMPAIGN_SCORE = "CS";
        public static final String EMAIL_SUBJECT = "ES";
        public static final String EMAIL_SUBJECT_A = "AES";
        public static final String EMAIL_SUBJECT_B = "BES";
        public static final String SENDER_NAME = "SN";
        public static final String FROM_ADDRESS = "EF";
        public static final String REPLY_TO_ADDRESS = "RT";
        public static final String CONTACT_EMAIL = "CE";
        public static final String COMPANY_NAME = "CN";
        public static final String JOB_TITLE = "JT";
        public static final String SECONDARY_EMAIL = "SE";
        public static final String WEBSITE = "WE";
        public static final String STATE = "ST";
        public static final String COUNTRY = "CO";
        public static final String ZIP_CODE = "ZC";
        public static final String LINKEDIN_HANDLE = "LH";
        public static final String FACEBOOK_HANDLE = "FH";
        public static final String TWITTER_HANDLE = "TH";
        public static final String MODIFIED_TIME = "MT";
        public static final String MODIFIED_DATE = "MD";
        public static final String NOTE = "NO";
        public static final String ADDRESS = "AD";
        public static final String CITY = "CI";
        public static final String PREVIEW_URL = "campaign_preview";
        public static final String SCHEDULE_COUNT = "schedule_count";
        public static final String NO_OF_CAMPAIGNS_SENT_COUNT = "sent_count";
        public static final String NO_OF_ACTIVE_CONTACTS = "no_of_active";
        public static final String NO_OF_BOUNCES = "no_of_bounce";
        public static final String NO_OF_UNSUBSCRIBERS = "no_of_unsub";
        public static final String MOBILE = "MO";
        public static final String PHONE = "PH";
        public static final String CONTACT_STATS = "CS";
    }

    public static final class CalendarKeys {
        /**
         * Casing varies across this group: "Host", "Contact_Email" and "Title" start with a
         * capital, while "status", "allDay" and "etag" do not. EVENT_STATUS ("Status") and
         * INVITATION_STATUS ("status") differ only in case.
         */
        public static final String HOST_NAME = "Host";
        /**
         * HOST_ZUID and ATTENDEE_ZUID below are both "zuid". The constant used only shows which
         * object the lookup is meant for.
         */
        public static final String HOST_ZUID = "zuid";
        public static final String INVITATION_STATUS = "status";
        public static final String USER_HAS_EDIT_PERMISSION = "hasEditPermission";
        public static final String CONTACT_EMAIL = "Contact_Email";
        public static final String DURATION = "Duration";
        public static final String REFERENCE_URL = "Url";
        public static final String DATE_TIME_USER_SPECIFIED_TIME_ZONE = "dateandtime";
        /**
         * USER_SPECIFED_TIME_ZONE and TIMEZONE both hold "timezone", so either name reads the same
         * entry.
         */
        public static final String USER_SPECIFED_TIME_ZONE = "timezone";
        public static final String START_TIME_USER_SPECIFIED_TIME_ZONE = "start";
        public static final String END_TIME_USER_SPECIFIED_TIME_ZONE = "end";
        public static final String TIMEZONE = "timezone";
        public static final String ATTENDEES = "Attendees";
        public static final String ATTENDEES_GROUP_NAME = "grpName";
        public static final String E_TAG = "etag";
        public static final String IS_ALL_DAY = "allDay";
        public static final String EVENT_STATUS = "Status";
        /**
         * Paired keys use short codes: START_DATA_TIME and END_DATE_TIME are "SDT" and "EDT". The
         * constants ending in _MS use a separate set of codes ("STM", "ETM"), so the two sets
         * never collide.
         */
        public static final String START_DATA_TIME = "SDT";
        public static final String END_DATE_TIME = "EDT";
        public static final String CURRENT_DATE_START_MS = "TTM";
        public static final String START_DATE_TIME_MS = "STM";
        public static final String END_DATE_TIME_MS = "ETM";
        /**
         * GROUP_ID is "id", the same value as ConnectKeys.CATEGORY_ID and ConnectKeys.COMMENT_ID.
         */
        public static final String GROUP_ID = "id";
        public static final String USER_STATUS = "userStatus";
        public static final String CATEGORY = "Category";
        public static final String PRIORITY = "Priority";
        /**
         * ATTENDEE_NAME and ATTENDEE_EMAIL are lower case ("name", "email"), while CONTACT_EMAIL
         * and HOST_EMAIL use capitalized, underscore-joined values.
         */
        public static final String ATTENDEE_NAME = "name";
        public static final String ATTENDEE_EMAIL = "email";
        public static final String IS_SAME_ORG = "issameorg";
        public static final String USER_ROLE = "Your_Role";
        public static final String HOST_EMAIL = "Host_Email";
        public static final String TITLE = "Title";
        public static final String ATTENDEE_ZUID = "zuid";
        public static final String LOCATION = "Location";
        public static final String DESCRIPTION = "Description";
        public static final String PRIVILEGE = "privilege";
        public static final String LAST_MODIFIED_BY = "Last_Modified_By";
    }
}
