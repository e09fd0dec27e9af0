/*
 * Starts a local relay server and connects clients to it on the loopback address, then checks two
 * things. A chat message sent by one client reaches the other client's collaboration handler. Two
 * quick connect calls on the shared connection register only one session. Callbacks report back to
 * the test thread through latches and atomics, and each wait fails the test after its time limit.
 * The relay is started inside each test and stopped after it.
 */
package com.zoho.messenger.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zoho.messenger.api.ChatMessageApi;
import com.zoho.messenger.api.CollaborationApi;
import com.zoho.wms.common.pex.PEXBaseTask;
import com.zoho.wms.common.pex.PEXError;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXResponse;
import com.zoho.wms.common.pex.PEXConnectionHandler;
import com.zoho.wms.common.pex.PexConnection;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import auth.DefaultAuthParams;
import connection.ConnectParams;
import listeners.ChatEventAdapter;
import listeners.ConnectionEventAdapter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import product.ProductId;
import postoffice.PostOfficeApi;
import wmsrelay.WmsRelayServer;

@RunWith(RobolectricTestRunner.class)
public class MessageRelayTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own relay.
     */
    private final WmsRelayServer relay = new WmsRelayServer();

    @After
    public void tearDown() throws Exception {
        // This runs after failing tests as well, so a failed test does not leave the relay running
        // for the next one.
        relay.stop();
    }

    /** Connects the id's socket to the relay, as the spreadsheet reader does, and waits until it is up. */
    private void connect(String id, int port) throws Exception {
        // The count of one is released by onNetworkUp. The wait below fails the test if that does
        // not happen within 10 seconds.
        CountDownLatch up = new CountDownLatch(1);
        // The handler is registered before connect is called, so a network-up event that arrives
        // quickly is not missed.
        PostOfficeApi.addConnectionHandler(id, new ConnectionEventAdapter() {
            // the adapter connects to <subdomain>.<domain>: together the loopback address
            @Override public String getDomain() { return "1:" + port; }
            @Override public String getSubDomain() { return "127.0.0"; }
            @Override public HashMap getRequestConnectionHeaders() { return new HashMap(); }
            @Override public boolean isSSL() { return false; }
            @Override public void onNetworkUp(Hashtable data) { up.countDown(); }
        });
        // The auth params are built from the same id that names the connection. The arguments
        // passed as null are left unset.
        PostOfficeApi.connect(id, null, new DefaultAuthParams(id), ProductId.SHEET, new ConnectParams(111), null);
        assertTrue(up.await(10, TimeUnit.SECONDS));
        // Besides the callback, this checks that the API itself reports the id as connected.
        assertTrue(PostOfficeApi.isConnected(id));
    }

    @Test
    public void aChatMessageIsRelayedToTheOtherClient() throws Exception {
        // Port 0 lets the operating system pick a free port. The port that start returns is the
        // one both clients use.
        int port = relay.start(0);
        // Both clients are up before bob's handler is added and alice sends, so the relay has a
        // socket to deliver to.
        connect("alice", port);
        connect("bob", port);
        CountDownLatch received = new CountDownLatch(1);
        // The anonymous handler can only capture effectively final locals, so it writes its
        // results into this array. Slot 0 holds the chat id, slot 1 the sender and slot 2 the
        // message text.
        String[] got = new String[3];
        CollaborationApi.addCollaborationHandler("bob", new ChatEventAdapter() {
            @Override
            public void onMessage(String chatId, String senderId, String senderName, String messageId, Object message, String time, String messageType, String messageUid, Boolean isOwnMessage, String replyId, Object meta, String status, Hashtable extras) {
                got[0] = chatId;
                got[1] = senderId;
                // String.valueOf turns the message object into text, and a null message would
                // become the string "null".
                got[2] = String.valueOf(message);
                received.countDown();
            }
        });
        // This is released only by onComplete with isSuccess true. A failure or timeout leaves it
        // held, so the wait at the send check fails after 10 seconds.
        CountDownLatch sent = new CountDownLatch(1);
        ChatMessageApi.send("alice", "chat-1", "alice", "hello bob", null, new PEXEventHandler() {
            @Override public void onProgress(PEXResponse pexResponse) { }
            @Override public void onBeforeSend(PEXBaseTask task) { }
            @Override public void onComplete(PEXResponse pexResponse, boolean isSuccess) { if (isSuccess) sent.countDown(); }
            @Override public void onSuccess(PEXResponse pexResponse) { }
            @Override public void onFailure(PEXError pexError) { }
            @Override public void onTimeOut(PEXBaseTask pexTask) { }
        });
        // The test waits first for the sender's completion and then for bob's receipt, each for up
        // to 10 seconds.
        assertTrue(sent.await(10, TimeUnit.SECONDS));
        assertTrue(received.await(10, TimeUnit.SECONDS));
        assertEquals("chat-1", got[0]);
        assertEquals("alice", got[1]);
        assertEquals("hello bob", got[2]);
    }

    @Test
    public void connectingAgainWhileTheFirstSocketOpensKeepsOneSession() throws Exception {
        int port = relay.start(0);
        // This is atomic because the connection callbacks may run on threads other than the test
        // thread.
        AtomicInteger sessions = new AtomicInteger();
        // getInstance returns a shared connection, so the handler set here is the one both connect
        // calls report to.
        PexConnection pex = PexConnection.getInstance();
        pex.setConnectionHandler(new PEXConnectionHandler() {
            // Both register and update count as a session, so a second session of either kind
            // pushes the count above 1.
            @Override public void onRegister(Hashtable hashtable) { sessions.incrementAndGet(); }
            @Override public void onUpdate(Hashtable hashtable) { sessions.incrementAndGet(); }
            @Override public void onConnectStart() { }
            @Override public void onConnected() { }
            @Override public void onPause() { }
            @Override public void onDisconnect() { }
            @Override public void onAck(Hashtable hashtable) { }
            @Override public HashMap getParams() { return new HashMap(); }
        });
        String url = "ws://127.0.0.1:" + port + "/pconnect";
        // The second call is made at once, while the socket from the first call is still opening.
        pex.connect(url, "carol", ProductId.SHEET, null, null, null, null, null);
        pex.connect(url, "carol", ProductId.SHEET, null, null, null, null, null);
        // This polls for up to 2 seconds (100 × 20 ms) until the first session is counted.
        for (int i = 0; i < 100 && sessions.get() == 0; i++) Thread.sleep(20);
        // The extra half second lets a late second register or update arrive before the count is
        // checked.
        Thread.sleep(500);
        assertTrue(pex.isConnected());
        assertEquals(1, sessions.get());
    }
}
