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
 * stream is open, hands it each event of the stream, and tells it when the stream closed. A failure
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
                    // Lines "id:", "event:" and "data:" build one event (several data lines are
                    // joined by newlines); a blank line hands it to the listener.
                    String line;
                    String id = null;
                    String event = null;
                    StringBuilder data = null;
                    while (!cancelled && (line = source.readUtf8Line()) != null) {
                        if (line.isEmpty()) {
                            if (data != null) {
                                listener.onMessage(ServerSentEventConnection.this, id, event, data.toString());
                            }
                            event = null;
                            data = null;
                        } else if (line.startsWith("data:")) {
                            data = data == null ? new StringBuilder() : data.append('\n');
                            data.append(field(line));
                        } else if (line.startsWith("event:")) {
                            event = field(line);
                        } else if (line.startsWith("id:")) {
                            id = field(line);
                        }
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

    /** The value of a "name: value" line, without the one space after the colon. */
    private static String field(String line) {
        String value = line.substring(line.indexOf(':') + 1);
        return value.startsWith(" ") ? value.substring(1) : value;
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
