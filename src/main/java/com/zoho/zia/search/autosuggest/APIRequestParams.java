/*
 * Holds a request path, together with the API consumer and sub type captured when the object is
 * built, and turns them into the start of a request URL with its query string.
 */
package com.zoho.zia.search.autosuggest;

public class APIRequestParams {

    private final String path;
    private final String apiConsumer;
    private final String searchSubType;

    /**
     * Reads the API consumer from the SDK during construction, so the SDK must already hold its
     * application info by then.
     */
    protected APIRequestParams(String path) {
        this.path = path;
        this.apiConsumer = ZiaContactAutoSuggestSDK.getApiConsumer();
        this.searchSubType = "Android";
    }

    /**
     * Returns the builder rather than a string so callers can append more parameters. Those
     * parameters start with '&' because '?' is already present.
     */
    protected StringBuilder buildUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append(ZiaContactAutoSuggestSDK.transformUrl(ZiaContactAutoSuggestSDK.getContext().getResources().getString(R.string.searchautosuggestsdk__search_server_url)));
        builder.append(this.path);
        builder.append("?search_sub_type=");
        builder.append(this.searchSubType);

        if (this.apiConsumer != null) {
            builder.append("&api_consumer=");
            builder.append(this.apiConsumer);
        }
        return builder;
    }

    static class APIRequestParamsBuilder extends Builder<APIRequestParamsBuilder> {

        APIRequestParamsBuilder() {
            super(APIRequestParamsBuilder.class);
        }
    }

    public static class Builder<T> {

        protected String value;
        final Class type;

        protected Builder(Class type) {
            this.type = type;
        }
    }
}
