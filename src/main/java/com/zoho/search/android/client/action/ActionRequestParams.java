/*
 * Builds the query string for the action API from values gathered by ActionRequestParamBuilder.
 * The builder's setters fill package-private fields, build rejects a missing action, and the
 * constructor copies those fields into this instance. toRequestURI then starts from the base URI
 * and appends parameters chosen by the action: paging and an optional search query for the two
 * contact fetch actions, or event identifiers and encoded event data for the calendar update.
 */
package com.zoho.search.android.client.action;

import com.zoho.search.android.client.APIRequestParams;
import com.zoho.search.android.client.util.ZSClientLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/** Request params for actionAPI.
 *
 * <p><b>Usage: </b><br>
 * To created the instance of this class, use the respective {@link Builder} of this Class.<br><br>
 * <b>Note: </b>Mandatory fields for {@link Builder} depends on the type of request param you are building.</p> */

public class ActionRequestParams extends APIRequestParams {

  // Common Params
  private String action;
  /**
   * Default to 0 when their setters are not called, and are sent only for the two contact fetch
   * actions.
   */
  private int start;
  private int limit;
  private String query;

  //Edit Event Params
  private String calendarId;
  private String eventId;
  private String sId;
  /**
   * Serialized and URL-encoded into the eventData parameter; it must be set for the calendar
   * update action, since toRequestURI calls toString on it.
   */
  private JSONObject eventDataJSON;
  private String accountId;
  private static final String LOG_TAG = "ActionRequestParams";

  public String toRequestURI() {
    StringBuilder requestURI = super.getBaseRequestURI();
    requestURI.append("&action=");
    requestURI.append(action);

    // build guarantees action is non-null, so the String switch cannot fail on null; any action
    // other than the listed cases yields just the base URI plus the action parameter.
    switch (action) {
      case "fetchPersonalContacts":
      case "fetchOrgContacts":
        requestURI.append("&start=");
        requestURI.append(start);
        requestURI.append("&limit=");
        requestURI.append(limit);

        // A null or blank query is left out; otherwise the untrimmed query is encoded, e.g. "john
        // doe" becomes "john+doe".
        if (query != null && !query.trim().isEmpty()) {
          try {
            requestURI.append("&query=");
            requestURI.append(URLEncoder.encode(query, "utf-8"));
          } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            ZSClientLogger.logDebugMsg(LOG_TAG,e.toString());
          }
        }
        break;
      case "updateCalendarEventDetails":
        requestURI.append("&eventId=");
        requestURI.append(eventId);
        // sId must be non-null here; "4" adds calendarId, "9" adds account_id, and any other value
        // adds neither.
        if (sId.equals("4")) {
          requestURI.append("&calendarId=");
          requestURI.append(calendarId);
        }
        else if (sId.equals("9")){
          requestURI.append("&account_id=");
          requestURI.append(accountId);
        }
        requestURI.append("&sId=");
        requestURI.append(sId);
        requestURI.append("&eventData=");
        // The one-argument encode uses the platform default charset, unlike the query branch
        // above.
        requestURI.append(URLEncoder.encode(eventDataJSON.toString()));
        break;
    }
    return requestURI.toString();
  }

  /**
   * Copies the builder's fields, so calling builder setters after build does not alter this
   * instance.
   */
  protected ActionRequestParams(String apiPath, ActionRequestParamBuilder actionRequestParamBuilder) {
    super(apiPath);
    this.action = actionRequestParamBuilder.action;
    this.query = actionRequestParamBuilder.query;
    this.start = actionRequestParamBuilder.start;
    this.limit = actionRequestParamBuilder.limit;

    this.eventId = actionRequestParamBuilder.eventId;
    this.calendarId = actionRequestParamBuilder.calendarId;
    this.sId = actionRequestParamBuilder.sId;
    this.eventDataJSON = actionRequestParamBuilder.eventDataJson;
    this.accountId = actionRequestParamBuilder.accountId;
  }

  public static class ActionRequestParamBuilder extends Builder<ActionRequestParamBuilder> {

    // Actions
    String action;
    String accountId;
    String eventId;

    // Optional Params
    int start;
    int limit;
    String query;
    String calendarId;
    String sId;
    JSONObject eventDataJson;

    public ActionRequestParamBuilder() {
      super(ActionRequestParamBuilder.class);
      apiPath = "/api/v1/gsserviceaction";
    }

    @Override
    public ActionRequestParams build(){
      // Only action is checked; the sId and eventDataJson that the calendar branch needs are not
      // validated here.
      if (action == null) {
        throw new IllegalStateException("Invalid Action Request Params");
      }
      return new ActionRequestParams(apiPath, this);
    }

    public ActionRequestParamBuilder setAccountId(String accountId){
      this.accountId = accountId;
      return this;
    }
    public ActionRequestParamBuilder setAction(String action){
      this.action = action;
      return this;
    }

    public ActionRequestParamBuilder setCalendarId(String calendarId) {
      this.calendarId = calendarId;
      return this;
    }

    public ActionRequestParamBuilder setEventDataJson(JSONObject eventDataJson) {
      this.eventDataJson = eventDataJson;
      return this;
    }

    public ActionRequestParamBuilder setEventId(String eventId) {
      this.eventId = eventId;
      return this;
    }

    public ActionRequestParamBuilder setLimitValue(int limitValue){
      this.limit = limitValue;
      return this;
    }
    public ActionRequestParamBuilder setQuery(String query){
      this.query = query;
      return this;
    }
    public ActionRequestParamBuilder setSId(String sId) {
      this.sId = sId;
      return this;
    }
    public ActionRequestParamBuilder setStartValue(int startValue){
      this.start = startValue;
      return this;
    }
  }

  public String getAction() {
    return action;
  }

  public int getLimit() {
    return limit;
  }

  public String getQuery() {
    return query;
  }

  public int getStart() {
    return start;
  }
}
