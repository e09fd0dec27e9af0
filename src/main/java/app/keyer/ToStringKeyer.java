/*
 * Uses the parsed URL's text as the cache key, ignoring request options; data that is not a
 * ParsedUrl throws ClassCastException.
 */
package app.keyer;

import coil3.key.Keyer;

import app.net2.ParsedUrl;

import app.image.request.RequestOptions;

/**
 * Use the [ParsedUrl#toString] as a cache key.
 */
public final class ToStringKeyer implements Keyer {
    @Override
    public String key(final Object data, final RequestOptions options) {
        return this.buildKey((ParsedUrl) data, options);
    }

    public String buildKey(ParsedUrl parsedUrl, RequestOptions options) {
        String data = parsedUrl.toString();

        return data;
    }
}
