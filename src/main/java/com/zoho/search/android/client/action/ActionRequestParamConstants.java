/*
 * Holds string constants for the calendar event update action: names ending in '=' are query
 * parameter prefixes, and the rest are JSON field names or attendee status values.
 */
package com.zoho.search.android.client.action;

/** This class holds the keys and value used in {@link ActionRequestParams} */

public class ActionRequestParamConstants {

  public final class CalendarActionRequestParams {

    /**
     * ACCEPTED, DECLINED and TENTATIVE are the three upper-case status values in this group.
     */
    public static final String ACCEPTED = "ACCEPTED";
    public static final String ACCOUNT_ID = "account_id=";
    public static final String ATTENDEES = "attendees";
    /**
     * Equals the action string that toRequestURI in ActionRequestParams switches on, so passing it
     * to setAction selects the calendar update branch.
     */
    public static final String CALENDAR_ACTION = "updateCalendarEventDetails";
    public static final String CALENDAR_ID = "calendarId=";
    public static final String DECLINED = "DECLINED";
    public static final String DELETED = "deleted";
    public static final String DURATION = "duration";
    public static final String EMAIL = "email";
    public static final String END = "end";
    public static final String EVENT_DATA = "eventData=";
    public static final String EVENT_ID = "eventId=";
    public static final String E_TAG = "etag";
    public static final String GROUP_ID = "groupId";
    public static final String HOST_MAIL = "hostMail";
    public static final String START = "start";
    public static final String STATUS = "status";
    public static final String STATUS_DATA = "statusData=";
    public static final String S_ID = "sId=";
    public static final String TENTATIVE = "TENTATIVE";
    public static final String TIME_ZONE = "timezone";
    public static final String TITLE = "title";
  }
}
