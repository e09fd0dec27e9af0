package com.zoho.search.android.client.action;

/**
 * Names the JSON keys and a literal success value used when reading action API responses, grouped
 * as calendar update result keys and contact listing keys, including the has_more paging flag.
 */
public class ActionResponseJSONKeys {

  public static final class CalendarActionKeys{
    public static final String ACTION_SUCCESS = "SUCCESS";
    public static final String RESPONSE = "response";
    public static final String RESPONSE_CODE = "code";
  }

  public static final class ContactKeys {

    public static final String CONTACTS = "contacts";
    public static final String CONTACT_ZUID = "contact_zuid";
    public static final String EMAIL_ID = "email_id";
    public static final String FIRST_NAME = "first_name";
    public static final String HAS_MORE_CONTACTS = "has_more";
    public static final String LAST_NAME = "last_name";
  }


}
