/*
 * Parses a string into a Uri with Uri.parse; the request is not used.
 */
package app.mapper;

import android.net.Uri;

import coil.map.Mapper;

import app.request.ImageRequest2;

public final class StringUriMapper implements Mapper {

    @Override
    public Object map(Object data, ImageRequest2 request) {
        return toUri((String) data, request);
    }

    public Uri toUri(String data, ImageRequest2 request) {
        return Uri.parse(data);
    }

}
