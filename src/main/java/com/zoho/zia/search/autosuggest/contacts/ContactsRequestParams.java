/*
 * Holds the settings of one contacts-suggestion request and turns them into a request URL. Callers
 * fill a ContactsRequestParamBuilder through chained setters and call build(), which rejects a
 * missing action and hands the builder to the constructor. The constructor copies each field once,
 * along with the fixed API path. buildRequestUrl then starts from the base URL and appends
 * parameters chosen by the action.
 */
package com.zoho.zia.search.autosuggest.contacts;

import com.zoho.zia.search.autosuggest.APIRequestParams;
import com.zoho.zia.search.autosuggest.R;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;

public class ContactsRequestParams extends APIRequestParams {
    private static final String logTag = ContactsRequestParams.class.getSimpleName();
    private String action;
    private String query;
    private int start;
    private int limit;
    private String service;
    /**
     * Raw list of email addresses, used only by the getContactsForEmails action, where it is
     * serialized as a JSON array.
     */
    private List emails;

    protected ContactsRequestParams(String apiPath, ContactsRequestParamBuilder requestParamBuilder) {
        super(apiPath);
        this.action = requestParamBuilder.action;
        this.query = requestParamBuilder.query;
        this.start = requestParamBuilder.start;
        this.limit = requestParamBuilder.limit;
        this.service = requestParamBuilder.service;
        this.emails = requestParamBuilder.emails;
    }

    public String getAction() {
        return this.action;
    }

    public int getLimit() {
        return this.limit;
    }

    public String getQuery() {
        return this.query;
    }

    public int getStart() {
        return this.start;
    }

    /**
     * Builds the final URL. Action is never null here because build() refuses to create params
     * without one, so the switch cannot throw on a null string. Unknown actions get only the
     * action parameter.
     */
    public String buildRequestUrl() {
        StringBuilder urlBuilder = super.buildUrl();
        urlBuilder.append("&action=").append(action);

         switch (action) {
            case "topContacts":
            case "getContacts":
                urlBuilder.append("&start=").append(start);
                urlBuilder.append("&limit=").append(limit);
                urlBuilder.append("&add_email_only_contacts=").append(true);
                // A null or blank query is left out entirely; otherwise it is trimmed and
                // percent-encoded, so " bob smith " becomes bob+smith.
                if (query != null && !query.trim().isEmpty()) {
                    try {
                        urlBuilder.append("&query=").append(URLEncoder.encode(query.trim(), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        ZSClientLogger.logInChunks(logTag, e.toString());
                        ZSClientLogger.logNonFatalExceptionWithMessage(e, logTag);
                    }
                }
                if (service != null) {
                    // Service is appended without encoding.
                    urlBuilder.append("&service=").append(service);
                }
                break;
            case "getContactsForEmails":
                // This action discards the base URL from buildUrl and builds a new one. It takes
                // the server URL resource, passes it through the SDK's URL transform, and adds the
                // suggestions path.
                urlBuilder = new StringBuilder();
                urlBuilder.append(ZiaContactAutoSuggestSDK.transformUrl(ZiaContactAutoSuggestSDK.getContext().getResources().getString(R.string.searchautosuggestsdk__search_server_url))).append("/api/v1/contactsSuggestions");
                urlBuilder.append("?");
                urlBuilder.append("action=").append(action);
                JSONArray jsonArray = new JSONArray(this.emails);

                try {
                    // The list is written as JSON text and then percent-encoded, so ["x"] is sent
                    // as %5B%22x%22%5D.
                    urlBuilder.append("&emails=").append(URLEncoder.encode(String.valueOf(jsonArray), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    ZSClientLogger.logInChunks(logTag, e.toString());
                    ZSClientLogger.logNonFatalExceptionWithMessage(e, logTag);
                }
                break;
            default:
                break;
        }
        return urlBuilder.toString();
    }

    public static class ContactsRequestParamBuilder extends Builder<ContactsRequestParamBuilder> {
        String action;
        String query;
        int start;
        int limit;
        String service;
        List emails;

        /**
         * Starts every builder with the fixed contacts-suggestion path, stored in the inherited
         * value field, which build() passes on as apiPath.
         */
        public ContactsRequestParamBuilder() {
            super(ContactsRequestParamBuilder.class);
            value = "/zgssearch/api/v1/contactsSuggestions";
        }

        /**
         * Only action is required; unset start and limit stay 0 and unset strings stay null.
         */
        public ContactsRequestParams build() {
            if (action == null) {
                throw new IllegalStateException("Invalid Action Request Params");
            } else {
                return new ContactsRequestParams(value, this);
            }
        }

        public ContactsRequestParamBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        public ContactsRequestParamBuilder setEmails(List emails) {
            this.emails = emails;
            return this;
        }

        public ContactsRequestParamBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public ContactsRequestParamBuilder setQuery(String query) {
            this.query = query;
            return this;
        }

        public ContactsRequestParamBuilder setService(String service) {
            this.service = service;
            return this;
        }

        public ContactsRequestParamBuilder setStart(int start) {
            this.start = start;
            return this;
        }


    }

}
