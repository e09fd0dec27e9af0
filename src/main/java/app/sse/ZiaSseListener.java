/*
 * Bridges a server-sent-event stream's callbacks onto a ZiaSSE instance given at construction. The
 * target is final, so every callback for this listener's lifetime reaches the same object.
 */
package app.sse;

import com.zoho.search.android.client.networks.oksse.ServerSentEvent;
import com.zoho.search.android.client.zia.sse.ZiaSSE;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Forwards open, message and close callbacks to the wrapped ZiaSSE. The retry hooks never ask for a new
 * request.
 */
public class ZiaSseListener implements ServerSentEvent.Listener {

    private final ZiaSSE ziaSse;
    private boolean closed = false;

    public ZiaSseListener(ZiaSSE ziaSse) {
        this.ziaSse = ziaSse;
    }

    @Override
    public void onClosed(ServerSentEvent sse) {
        // Closing is reported through the target's onEvent, which receives only the stream.
        ziaSse.onEvent(sse);
    }

    @Override
    public void onMessage(ServerSentEvent sse, String id, String event, String message) {
        // The event id is dropped; only the event name and the payload reach the target.
        ziaSse.onMessage(sse, event, message);
    }

    @Override
    public void onOpen(ServerSentEvent sse, Response response) {
        ziaSse.onOpen(sse,response);
    }

    @Override
    public Request onPreRetry(ServerSentEvent sse, Request originalRequest) {
        return null;
    }

    @Override
    public boolean shouldRetry(ServerSentEvent sse, Throwable t, Response response) {
        // Returning false means a failure or error response ends the stream instead of
        // reconnecting.
        return false;
    }
}
