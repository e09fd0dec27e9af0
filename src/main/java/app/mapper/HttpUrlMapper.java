/*
 * Hands an okhttp HttpUrl to the image loader as its string form; the request is not used.
 */
package app.mapper;

import coil.map.Mapper;

import app.request.ImageRequest2;

import okhttp3.HttpUrl;

public final class HttpUrlMapper implements Mapper {

    @Override
    public Object map(Object data,  ImageRequest2 request) {
        // Data that is not an HttpUrl throws ClassCastException here.
        return toUrlString((HttpUrl) data, request);
    }

    public String toUrlString(HttpUrl data, ImageRequest2 request) {
        return data.toString();
    }

}
