/*
 * Stores the search server URL, API path and app package captured at construction and turns them
 * into request URIs. Subclasses extend those URIs by appending their own query parameters to the
 * builder returned by getBaseRequestURI or getRequestURI. Builder subclasses set apiPath and
 * override build, and the JSON helper packs widget ids per module for requests that send them.
 */
package com.zoho.search.android.client;

import com.zoho.search.android.client.util.URLUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/** This is the base class for all API Request Params.
 * 
 * <p><b>Note:</b> Each Request params extended from this base class has its own usage guidelines, which must be
 * followed.</p>*/ 

public class APIRequestParams {

  /**
   * Read once from URLUtil in the constructor, so every URI from this instance uses the server URL
   * that was current at that time.
   */
  private final String searchServerUrl;
  private final String apiPath;
  private final String appPackage;
  private final String appPlatform;

  protected APIRequestParams(String apiPath) {
    this.searchServerUrl = URLUtil.getSearchServerURL();
    this.apiPath = apiPath;
    this.appPackage = ZSClientSDK.getAppPackageName();
    this.appPlatform = "Android";
  }

  /**
   * Returns a new builder on each call with the query string already started, so callers add
   * further pairs beginning with '&', e.g. server + "/api/v1/gsserviceaction" +
   * "?appPackage=<package>&appPlatform=Android"; the values are appended without URL encoding.
   */
  protected StringBuilder getBaseRequestURI() {
    StringBuilder requestURI = new StringBuilder();
    requestURI.append(searchServerUrl).append(apiPath).append("?appPackage=" + appPackage)
        .append("&appPlatform=" + appPlatform);
    return requestURI;
  }

  /**
   * Gives only the server URL and path with no '?', so the caller must start its own query string.
   */
  protected StringBuilder getRequestURI() {
    StringBuilder requestURI = new StringBuilder();
    requestURI.append(searchServerUrl).append(apiPath);
    return requestURI;
  }

  /**
   * Joins each module's ids with commas and stores them under the module name, e.g. {mail=[a, b]}
   * gives {"mail":"a,b"}, with id order following the set's iteration; an empty set gives an empty
   * value.
   */
  protected String getJsonStringForWidgetIds(Map<String, Set<String>> widgetIds) {
    JSONObject jsonObject = new JSONObject();
    Iterator<String> moduleIterator = widgetIds.keySet().iterator();
    while (moduleIterator.hasNext()) {
      String module = moduleIterator.next();
      Set<String> ids = widgetIds.get(module);
      StringBuilder reqObjectIds = new StringBuilder();
      boolean isFirstId = true;
      for (String id : ids) {
        if (!isFirstId) {
          reqObjectIds.append(',');
        }
        reqObjectIds.append(id);
        isFirstId = false;
      }
      try {
        // A JSONException from put is swallowed, so that module is left out of the result.
        jsonObject.put(module, reqObjectIds);
      } catch (JSONException e) {
        //no-op
      }
    }
    return jsonObject.toString();
  }

  public static Builder<?> newBuilder(){
    return new APIRequestParamsBuilder();
  }

  public String getAPIPath() {
    return apiPath;
  }

  public String getSearchServerURL() {
    return searchServerUrl;
  }

  /**
   * Subclasses fix apiPath in their constructors and override build to return their own params
   * type; builderClass records the concrete builder class.
   */
  public static class Builder<T> {
    //Required Params
    protected String apiPath;

    final Class<T> builderClass;

    protected Builder(Class<T> builderClass) {
      this.builderClass = builderClass;
    }

    public APIRequestParams build(){
      return new APIRequestParams(apiPath);
    }
  }

  static class APIRequestParamsBuilder extends Builder<APIRequestParamsBuilder> {

    APIRequestParamsBuilder() {
      super(APIRequestParamsBuilder.class);
    }

  }

}
