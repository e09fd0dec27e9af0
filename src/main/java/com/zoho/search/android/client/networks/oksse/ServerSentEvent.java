package com.zoho.search.android.client.networks.oksse;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Every Listener callback is handed the ServerSentEvent it belongs to.
 */
public interface ServerSentEvent
{
    interface Listener
    {
        boolean shouldRetry(ServerSentEvent currentSSE, Throwable throwable, Response lastResponse);
        void onOpen(ServerSentEvent currentSSE, Response response);
        /** One event of the stream: its id, its name (null when the event names none) and its data. */
        void onMessage(ServerSentEvent currentSSE, String id, String event, String message);
        void onClosed(ServerSentEvent currentSSE);
        Request onPreRetry(ServerSentEvent currentSSE, Request originalRequest);
    }
}
