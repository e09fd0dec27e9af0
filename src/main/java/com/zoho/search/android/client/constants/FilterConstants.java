/*
 * Defines the string keys and values used to build search filter parameters, grouped into nested
 * classes by service. Classes ending in Keys hold parameter names, and classes ending in Values
 * hold literal filter values, mostly the all-inclusive choice. The same literal can appear under
 * several names, such as "searchin" for three services and "accId" for mail and document services.
 * A comparison on the raw string therefore cannot tell which constant produced it.
 */
package com.zoho.search.android.client.constants;

public class FilterConstants {
    public static final String CATEGORY = "category";
    public static final String SORT_BY_RELEVANCE = "sortrelv";
    public static final String SORT_BY_TIME = "sorttime";
    public static final String TIME_UNIT = "timeunit";
    public static final String VALUE = "value";
    public static final String TYPE = "type";
    public static final String FROM_DATE = "fromdate";
    public static final String TO_DATE = "todate";
    /**
     * ALL_DAYS_KEY and DateFilterConstants.ALL_DAYS share the literal "alldays", so each one
     * equals the other in string comparisons.
     */
    public static final String ALL_DAYS_KEY = "alldays";
    public static final String DEPARTMENT = "department";
    public static final String MODULE = "module";
    public static final String DATE_TYPE = "datetype";
    public static final String DATE_VALUE = "datevalue";


    /**
     * Named date periods for the date filter. CUSTOM_RANGE and SPECIFIC_DATE, unlike the others,
     * do not by themselves name a period measured from the current day.
     */
    public static final class DateFilterConstants{
        public static final String ALL_DAYS = "alldays";
        public static final String TODAY = "today";
        public static final String TOMORROW = "tomorrow";
        public static final String YESTERDAY = "yesterday";
        public static final String LAST_SEVEN_DAYS = "last_seven_days";
        public static final String THIS_WEEK = "this_week";
        public static final String THIS_MONTH = "this_month";
        public static final String THIS_YEAR = "this_year";
        public static final String CUSTOM_RANGE = "custom_range";
        public static final String SPECIFIC_DATE = "specific_date";

    }

    public static final class CrmFilterValues{
        public static final String ALL_MODULE = "all_crm_mod";
    }

    public static final class MailFilterKeys{
        public static final String ACCOUNT_ID = "accId";
        public static final String FOLDER_ID = "folderId";
        public static final String LABEL_ID = "labelId";
        public static final String HAS_FLAG = "hasFlg";
        public static final String HAS_REPLIES = "hasResp";
        public static final String HAS_ATTACHMENT = "hasAtt";
    }

    public static final class DocsFilterKeys{
        public static final String SEARCH_IN = "searchin";
    }

    public static final class DocsFilterValues{
        public static final String OWNERSHIP_ALL = "allfiles";
        public static final String FILE_TYPE_ALL = "all";
    }

    public static final class WorkDriveFilterKeys{
        public static final String PARENT_ID = "WD_teamId";
        public static final String CHILD_ID = "WD_folderId";
        public static final String SEARCH_IN = "searchin";
        public static final String FILTER_TYPE = "filter_type";
    }

    public static final class WorkDriveFilterValues{
        /**
         * The location choices are numeric strings, not ints, so they must be compared with
         * equals. ALL_LOCATIONS is "0" even though it is declared last.
         */
        public static final String MY_FOLDERS = "1";
        public static final String SHARED_WITH_ME = "2";
        public static final String ORG_FOLDERS = "3";
        public static final String ALL_LOCATIONS = "0";
        public static final String ALL_FOLDERS = "allfolders";
        public static final String ALL_TYPES = "alltypes";
        /**
         * Four filter-type values declared in one statement. Their literals are camelCase or short
         * words, unlike the lower-case values above.
         */
        public static final String FILTER_TYPE_TEAMS = "team", FILTER_TYPE_TEAM_FOLDERS = "tFolder", FILTER_TYPE_ORG_FOLDERS = "orgFolder",FILTER_TYPE_STATIC_WORKSPACE = "staticWS";
    }

    public static final class CreatorFilterValues{
        public static final String APPS_TYPE_ALL = "all_apps";
    }

    public static final class ReportFilterValues{
        public static final String VIEW_TYPE_ALL = "all";
    }

    public static final class WebsiteFilterKeys{
        /**
         * The website keys are short literals unrelated in spelling to the constant names, so code
         * should always refer to them through these constants.
         */
        public static final String APPLICATION = "cI";
        public static final String CATEGORY = "pT";
    }

    public static final class WebsiteFilterValues{
        public static final String ALL_APPLICATIONS = "all_applications";
        public static final String ALL_CATEGORIES = "all_page_types";
    }

    public static final class CalendarFilterKeys{
        /**
         * CALENDAR_SERVICE_ID has the same literal as the top-level CATEGORY key, so the two are
         * interchangeable as map keys.
         */
        public static final String CALENDAR_SERVICE_ID = "category";
        public static final String EVENT_TYPE_ID = "eventTypeId";
    }

    /**
     * Keys shared by document-type services. SEARCH_IN and ACCOUNT_ID repeat the literals of
     * DocsFilterKeys, WorkDriveFilterKeys and MailFilterKeys, while OWNER_TYPE appears only here.
     */
    public static final class FilterKeysForDocumentServices{
        public static final String SEARCH_IN = "searchin";
        public static final String OWNER_TYPE = "ownerType";
        public static final String ACCOUNT_ID = "accId";

    }
}
