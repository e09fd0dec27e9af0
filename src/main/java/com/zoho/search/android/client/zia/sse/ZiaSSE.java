package com.zoho.search.android.client.zia.sse;

import com.zoho.search.android.client.networks.oksse.ServerSentEvent;

import okhttp3.Response;

public interface ZiaSSE {
   /**
    * The okhttp Response comes with the event, so the HTTP status of the opened stream can be
    * checked here.
    */
   public void onOpen(ServerSentEvent serverSentEvent, Response response);
   /** One event of the reply stream: its name and its data. */
   public void onMessage(ServerSentEvent serverSentEvent, String event, String message);
   public void onEvent(ServerSentEvent serverSentEvent);
}
