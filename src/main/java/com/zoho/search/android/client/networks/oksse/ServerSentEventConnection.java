package com.zoho.search.android.client.networks.oksse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;

/**
 * One server-sent-event stream over OkHttp: it opens the request, tells the listener when the
 * stream is open, reads the stream to its end and then tells the listener it closed. A failure
 * is retried while the listener asks for it, with the request it gives back.
 */
class ServerSentEventConnection implements ServerSentEvent {

    private final ServerSentEvent.Listener listener;
    private Request request;
    private OkHttpClient client;
    private Call call;
    private volatile boolean cancelled;

    ServerSentEventConnection(Request request, ServerSentEvent.Listener listener) {
        this.request = request;
        this.listener = listener;
    }

    void start(OkHttpClient httpClient) {
        this.client = httpClient;
        open();
    }

    void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }

    private void open() {
        call = client.newCall(request.newBuilder().header("Accept", "text/event-stream").build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed(e, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    failed(new IOException("HTTP " + response.code()), response);
                    return;
                }
                listener.onOpen(ServerSentEventConnection.this, response);
                try (BufferedSource source = response.body().source()) {
                    while (!cancelled && source.readUtf8Line() != null) {
                        // The listener has no message callback: the stream is read to its end.
                    }
                } catch (IOException e) {
                    if (!cancelled) {
                        failed(e, response);
                        return;
                    }
                }
                listener.onClosed(ServerSentEventConnection.this);
            }
        });
    }

    private void failed(Throwable throwable, Response response) {
        if (!cancelled && listener.shouldRetry(this, throwable, response)) {
            Request retry = listener.onPreRetry(this, request);
            if (retry != null) {
                request = retry;
            }
            open();
        } else {
            listener.onClosed(this);
        }
    }
}
