/*
 * Loads the bytes behind a Glide URL model over HTTP with OkHttp and hands them to Glide as an
 * InputStream. loadData builds a request from the model's URL and header entries, saves Glide's
 * callback and enqueues the call with this object as the OkHttp callback. OkHttp later calls
 * onResponse or onFailure, which report success or failure to the saved callback. cancel aborts
 * the in-flight call, and cleanup closes the stream and body once Glide is finished.
 */
package app.fetch;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import util.ContentLengthStreams;
import util.ThreadViewHolder;

public class OkHttpDataFetcher implements DataFetcher, Callback {

    private final Call.Factory client;
    private final GlideUrl model;

    /**
     * Volatile so that cancel, which may run on a different thread from loadData, sees the call
     * that loadData assigned.
     */
    private volatile Call call;
    private DataCallback callback;
    private ResponseBody body;

    private InputStream stream;

    public OkHttpDataFetcher(Call.Factory client, GlideUrl model) {
        this.client = client;
        this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataCallback cb) {
        Request.Builder requestBuilder = new Request.Builder().url(model.g());
        // Each header entry from the model is added with addHeader, so a repeated name adds
        // another value rather than replacing the first one.
        for (Map.Entry headerEntry : (Set<Map.Entry>) model.d().entrySet()) {
            requestBuilder.addHeader((String) headerEntry.getKey(), (String) headerEntry.getValue());
        }
        Request request = requestBuilder.build();

        // The callback is saved before enqueue because OkHttp may call onResponse or onFailure on
        // its own thread as soon as the call is enqueued.
        callback = cb;
        call = client.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is saved even for an unsuccessful response, so cleanup can close it in both
        // cases.
        body = response.body();
        if (response.isSuccessful()) {
            // OkHttp reports -1 as the content length when it is unknown, and that value is passed
            // to the wrapper unchanged.
            long contentLength = ThreadViewHolder.checkNotNull(body).contentLength();
            stream = ContentLengthStreams.wrap(body.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // A non-2xx response is reported as an HttpException carrying the status message and
            // code, and no stream is opened.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void cleanup() {
        // A failure to close the stream is swallowed, so the body is still closed and the callback
        // is still cleared.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (body != null) {
            body.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        // Reading the volatile field once makes the null check and the cancel act on the same
        // call.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide that this data came from the network.
        return DataSource.REMOTE;
    }
}
