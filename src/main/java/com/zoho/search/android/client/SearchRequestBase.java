package com.zoho.search.android.client;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.search.util.ServerUrls;

/**
 * The parent class for all the action request classes
 */
public abstract class SearchRequestBase {

    /**
     * Captured once when the request is constructed, so a later change to the server URL does not
     * affect this request.
     */
    private final String searchServerUrl = ServerUrls.getSearchServerUrl();
    private final String apiPath;
    private final String appPackage;
    private final String appPlatform;

    /**
     * Creates an instance with the request details
     *
     * @param apiPath API path to which the request needs to be sent relative to the SearchServerUrl
     */
    protected SearchRequestBase(String apiPath) {
        this.apiPath = apiPath;
        // Reads the SDK's application info, so SearchClientSDK must be initialized before any
        // request is built, or this throws NullPointerException.
        this.appPackage = SearchClientSDK.getAppPackage();
        this.appPlatform = "Android";
    }

    /**
     * Always returns a DefaultRequestBuilder, whatever the calling subclass is.
     */
    public static RequestBuilder2 newBuilder() {
        return new DefaultRequestBuilder();
    }

    /**
     * Returns the API path for the request
     *
     * @return the API path to which request has to be sent relative to the base URL
     */
    public String getAPIPath() {
        return apiPath;
    }

    /**
     * The request's URL: the server and the API path. Requests with parameters build their own.
     */
    public String toRequestURI() {
        return getRequestURI().toString();
    }

// ----------------------------
// PROTECTED API

    /**
     * Returns the base URL for all the API with Actions.
     *
     * @return the base URL to which the request has to be sent
     */
    protected StringBuilder getActionBaseParamBuilder(String accountId) {
        // Unlike the other builders, this reads the server URL on every call rather than using the
        // captured value.
        return new StringBuilder()
                .append(ServerUrls.getSearchServerUrl()).append("/api/v4/records/").append(accountId);
    }

    /**
     * Returns the base URL for all the request.
     *
     * @return the base URL to which the request has to be sent
     */
    protected StringBuilder getBaseRequestURI() {
        // Builds, for example with apiPath "/search", the string server + "/search?appPackage=" +
        // package + "&appPlatform=Android".
        return new StringBuilder()
                .append(searchServerUrl).append(apiPath)
                .append("?appPackage=" + appPackage)
                .append("&appPlatform=" + appPlatform);
    }

    /**
     * Returns the base URL for all the request without parameters
     *
     * @return the base URL to which the request has to be sent
     */
    protected StringBuilder getBaseRequestURIV4() {
        return new StringBuilder()
                .append(searchServerUrl).append("/api/v4/records/");
    }

    /**
     * Returns the base url for cliq
     *
     * @return the base URL to which the request has to be sent
     */
    protected StringBuilder getCliqBaseRequestURI() {
        return new StringBuilder()
                .append(ServerUrls.getCliqServerUrl()).append("/api/v2/chats/");
    }


    /**
     * Maps each key to its ids joined by commas, in the Set's iteration order; for example {"a":
     * {"1","2"}} gives {"a":"1,2"}, and an empty set gives "".
     */
    protected String getJsonStringForWidgetIds(Map<String, Set<String>> widgetIds) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Set<String>> entryKey : widgetIds.entrySet()) {

            // Comma-separated ids of this key
            boolean wasAdded = false;
            StringBuilder temp = new StringBuilder();
            for (String widgetId : entryKey.getValue()) {
                if (wasAdded) {
                    temp.append(',');
                }
                temp.append(widgetId);
                wasAdded = true;
            }

            try {
                // The StringBuilder is serialized through its string form; if put throws
                // JSONException, the key is dropped silently.
                json.put(entryKey.getKey(), temp);
            } catch (JSONException e) {
            }
        }
        return json.toString();
    }

    protected StringBuilder getRequestURI() {
        return new StringBuilder().append(searchServerUrl)
                .append(apiPath);
    }

    /**
     * Provides the searchServerURL
     *
     * @return the searchServerURL
     */
    public String getSearchServerURL() {
        return searchServerUrl;
    }

    public abstract static class RequestBuilder2 {

        final Class targetClass;
        protected String builderName;

        /**
         * Records the class the builder targets; DefaultRequestBuilder passes its own class.
         */
        protected RequestBuilder2(Class targetClass) {
            this.targetClass = targetClass;
        }

    }

    static class DefaultRequestBuilder extends RequestBuilder2 {

        DefaultRequestBuilder() {
            super(DefaultRequestBuilder.class);
        }

    }

}
