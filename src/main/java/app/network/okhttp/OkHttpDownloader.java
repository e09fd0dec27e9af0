/*
 * Adapts an OkHttpClient to Picasso's Downloader interface. load turns Picasso network-policy bits
 * into an OkHttp CacheControl and runs the request synchronously on the calling thread. The result
 * becomes either a Downloader.Response stream or a ResponseException.
 */
package app.network.okhttp;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpDownloader implements Downloader {
    private final Call.Factory callFactory;
    private final Cache cache;

    public OkHttpDownloader(OkHttpClient okHttpClient) {
        // OkHttpClient is a Call.Factory, so every load creates its call from this client and
        // shares the client's settings and cache.
        this.callFactory = okHttpClient;
        this.cache = okHttpClient.cache();
    }

    @Override
    public Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl;
        // A policy of 0 sets no CacheControl, so the client's normal caching rules apply.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                // Offline-only takes priority over the other bits: the request may only be
                // answered from cache, never from the network.
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        } else {
            cacheControl = null;
        }
        Request.Builder requestBuilder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            requestBuilder.cacheControl(cacheControl);
        }
        Response response = this.callFactory.newCall(requestBuilder.build()).execute();
        int code = response.code();
        // Any code below 300 counts as success. contentLength is -1 when the body length is
        // unknown, and the cache flag is true when OkHttp answered from its cache.
        if (code < 300) {
            return new Downloader.Response(response.body().byteStream(), response.cacheResponse() != null, response.body().contentLength());
        }
        // The body is closed before throwing so the connection is released; the caller gets only
        // the code and message.
        response.body().close();
        throw new Downloader.ResponseException(code + " " + response.message(), networkPolicy, code);
    }
}
