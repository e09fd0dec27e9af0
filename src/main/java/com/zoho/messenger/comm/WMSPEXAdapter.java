/*
 * Maintains one long-lived push connection for a chat client. It opens the connection through a
 * shared PexConnection, tracks its state, and retries with growing delays after unplanned drops.
 * connect builds the endpoint, installs the inner PexHandler and starts the socket. The connection
 * then calls back into PexHandler: onRegister, onUpdate and onConnected mark the adapter
 * connected, and onDisconnect schedules timer-driven reconnects unless the adapter was closed.
 * Inbound packets arrive in onAck, which switches on the numeric mtype and fans each packet out to
 * the ChatInterface lists registered per chat type, to the custom MessageEventAdapter, or to the
 * ConnectionEventAdapter. The fields status, closed, reconnectPending, retryCount, sessionId and
 * xaToken are shared between the caller's thread, the timer thread and these callbacks, so the
 * order in which they change decides whether a drop is retried.
 */
package com.zoho.messenger.comm;

import android.util.Log;

import auth.TokenGroup;

import com.zoho.messenger.api.BaseChatAPI;
import com.zoho.messenger.api.constants.MType;
import com.zoho.messenger.api.handler.ChatInterface;
import com.zoho.wms.common.pex.PEXBaseTask;
import com.zoho.wms.common.pex.PEXConnectionHandler;
import com.zoho.wms.common.pex.PexConnection;
import com.zoho.wms.common.pex.PexException;

import common.DataSerializer;
import product.ProductId;

import connection.ConnectionProperties;
import connection.TimedConnectionProperties;

import exceptions.ConfigException;

import listeners.ChatEventAdapter;
import listeners.ConnectionEventAdapter;
import listeners.MessageEventAdapter;

import model.StatusMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WMSPEXAdapter
{
	
	/**
	 * Adapter lifecycle: connect moves DISCONNECTED to CONNECTING, and the connected callbacks set
	 * CONNECTED. onDisconnect sets DISCONNECTED, then RECONNECTED when the drop is reported as
	 * transient. connect turns RECONNECTED back into DISCONNECTED before it starts a fresh
	 * attempt.
	 */
	enum Status{
		
		CONNECTING,
		DISCONNECTED,
		RECONNECTED,
		CONNECTED
	};
	/**
	 * Starts as DISCONNECTED so the first connect call passes its status check and actually opens
	 * the socket.
	 */
	private Status status = Status.DISCONNECTED;
	
	/**
	 * Set by stopReconnect and by an mtype -5 packet. While it is true, onDisconnect reports a
	 * final disconnect and schedules no retry. connect clears it again when it starts a new
	 * attempt.
	 */
	private boolean closed = false;
	private ConnectionEventAdapter listener;
	private MessageEventAdapter customListener;
	private PexConnection pexConnection;
	/**
	 * Index into retryDelays for the next scheduled attempt. The timer task raises it by one per
	 * attempt, up to 3, and every connected callback resets it to 0.
	 */
	public int retryCount = 0;
	/**
	 * Prevents a second retry chain: onDisconnect schedules only while this is false and then sets
	 * it to true. The connected callbacks and connect clear it.
	 */
	public boolean reconnectPending = false;
	/**
	 * Replaced by a fresh Timer on every schedule, because a java.util.Timer rejects new tasks
	 * once it has been cancelled.
	 */
	private Timer reconnectTimer;
	/**
	 * Session id and token taken from the mtype 0 connect response. Both are handed back on
	 * connect and reconnect so the server can resume the session, and clearSession wipes both.
	 */
	private String sessionId = null;
	private String xaToken = null;
	/**
	 * Guards only the lazy creation of pexConnection and reconnectTimer inside connect.
	 */
	private final Object lock = new Object();
	/**
	 * Delay in milliseconds before each retry, chosen by retryCount. Because retryCount is capped
	 * at 3, this list must keep at least four entries, or the lookup in scheduleReconnect goes out
	 * of range.
	 */
	public List retryDelays = Arrays.asList(3000L, 5000L, 15000L, 30000L);
	/**
	 * Start time of the last connect or reconnect, used only for the elapsed-time log lines.
	 * Callbacks reset it to 0L after logging, so 0L means nothing is being timed.
	 */
	private Long connectStartTime = 0L;
	/**
	 * One-shot flag set by mtype -11 and -25. The next onDisconnect skips notifying the listener
	 * and leaves status at DISCONNECTED, then clears the flag. It does not stop retry scheduling.
	 */
	private boolean skipReconnect = false;
	/**
	 * Maps a handler type's numeric value to an ArrayList of callbacks. onAck looks lists up with
	 * Integer.valueOf of the packet's ctype, so a callback receives only packets whose chat type
	 * number equals the one it was registered under.
	 */
	private	final HashMap	handlers								=	new HashMap();

private String domainOverride=null;
private boolean sslEnabled = false;
private int pexLevel = 1;

/**
 * Marks the adapter closed so later drops are not retried, cancels any pending retry, and resets
 * the delay index to the first entry. reconnectPending is left unchanged; connect or the next
 * connected callback clears it.
 */
public void stopReconnect () {
	
	closed	=	true;
	
	if (reconnectTimer != null) {
		reconnectTimer.cancel();
		reconnectTimer.purge();
	}
	retryCount  = 0;

}
/**
 * Registers a callback for one handler type, creating the list on first use. A null type or
 * callback is ignored. A callback already in the list (by equals) is not added again, so
 * registering the same adapter twice still yields one delivery per packet.
 */
public void addHandler (	BaseChatAPI.handlerType param_handlerType, ChatEventAdapter	obj_callBackListener)
{					
	if (param_handlerType != null && obj_callBackListener != null)	
	{
		ArrayList list =	null;
		if (handlers.containsKey(param_handlerType.getNumericType()))
		{
			list	=	(ArrayList)handlers.get(param_handlerType.getNumericType());
		}
		else
		{
			list	=	new ArrayList();
		}
		
		if (!list.contains(obj_callBackListener))
		{
			list.add(obj_callBackListener);
			
			handlers.put(param_handlerType.getNumericType(), list);
		}						
	}						
}
/**
 * Forwards straight to the connection without the status check that sendMessage makes.
 * pexConnection exists only after connect has run at least once.
 */
public void sendWithTime(String text,long time){
	    pexConnection.sendWithTime(text, time);
}
/**
 * Drops every callback registered for the type. The list is emptied as well as removed, so any
 * code still holding that list object also sees it empty.
 */
public void removeHandlers(BaseChatAPI.handlerType handlerName)
{
	if (handlerName != null && handlers.containsKey(handlerName.getNumericType()))
	{
		ArrayList list =	(ArrayList)handlers.get(handlerName.getNumericType());
		
		if (list != null)
		{
			list.clear();
		}
		
		handlers.remove(handlerName.getNumericType());
	}
}

/**
 * Sends a task only while status is CONNECTED. Both the not-connected case and any exception from
 * the send reach the caller as the same PexException with code 101, so callers handle one error
 * whatever the cause.
 */
public void sendMessage(final PEXBaseTask pexTask) throws PexException
{
    	if(status != Status.CONNECTED)
	  {
    		  throw new PexException (	101, "No connection available"	);
	  }
    	
    	try 
    	{
    		pexConnection.send(pexTask);
		
	}
    	catch (Exception e) 
    	{
    		Log.getStackTraceString(e);
    		throw new PexException (	101, "No connection available"	);
		}
}
/**
 * Asks the socket itself rather than status, so it can disagree with isConnected during a
 * handshake. A missing connection, or an exception from the check, reads as closed.
 */
public boolean isSocketOpen()
{
	try
	{
		return pexConnection != null ? pexConnection.isConnected() : false;
	}
	catch (Exception e)
	{
		return false;
	}
}
/**
 * Runs on the retry timer's thread. It restarts the elapsed-time measurement and asks the existing
 * connection to reconnect with the stored session. Any failure is swallowed so the timer task
 * still reaches its reschedule step.
 */
private void reconnectSocket()
{
	try {
		connectStartTime =System.currentTimeMillis();
		pexConnection.setSSL(sslEnabled);
		pexConnection.reconnect(domainOverride, sessionId, xaToken);
		
	} catch (Exception e) {
		Log.getStackTraceString(e);
	}
	
}

public void setCustomListener(MessageEventAdapter listener){
	this.customListener	=	listener	;	
}
/**
 * The listener supplies domain, subdomain, the SSL choice and request headers, and receives the
 * connection events; connect refuses to run without it.
 */
public void setListener (ConnectionEventAdapter obj_connectionListener)
{		
	this.listener	=	obj_connectionListener;					
}	
/**
 * Forgets the session id and token, both here and in the matching system properties, so the next
 * connect or reconnect starts a new session instead of resuming one.
 */
public void clearSession() {
	this.sessionId = null;
	this.xaToken = null;
    System.clearProperty("sid");
    System.clearProperty("xa");

}
public void connect (ConnectionProperties connectionPropertiesAdapter ,String zuid, ProductId productId ,TokenGroup tokenGroup ,Hashtable params) throws ConfigException
{							
	// The connection and timer are created once and then reused; the handler and pex level are set
	// only on that first creation.
	synchronized (lock) {
		if(pexConnection == null) {
			pexConnection=  PexConnection.getInstance();
			pexConnection.setConnectionHandler(new PexHandler());
			pexConnection.setPexLevel(pexLevel);
		}
		if(reconnectTimer == null) {
			reconnectTimer = new Timer();
		}
	}

	// Nothing below runs while the socket reports open, so repeated connect calls on a live socket
	// have no effect.
	if(!isSocketOpen())
	{
		if(status == Status.CONNECTING)
			closed = false;	
	
		// A RECONNECTED state means a retry chain may be running. That chain is stopped and status
		// rewound to DISCONNECTED, so the branch below starts a direct connect instead of
		// competing with the timer.
		if(status == Status.RECONNECTED)
		{
			reconnectPending =false;
	        if (reconnectTimer != null) {
	            reconnectTimer.cancel();
	            reconnectTimer.purge();
	        }
	        retryCount = 0;
	        status = Status.DISCONNECTED;
			
		}

		// Checked before any state change, so a configuration error leaves status as it was.
		if (listener == null || listener.getDomain() == null || listener.getDomain().trim().length() == 0 || listener.getSubDomain() == null || listener.getSubDomain().trim().length() == 0)
		{
			throw new ConfigException ("Domain and SubDomain should be given");
		}

		if (status == Status.DISCONNECTED)
		{
			// Status moves to CONNECTING before the socket call, so a repeated connect sees a
			// non-DISCONNECTED status and does not start a second attempt.
			status	=	Status.CONNECTING;
	
			reconnectPending	=	false;
			
			closed			=	false;
			
			String scheme	=	(listener.isSSL () ? "wss" : "ws");
			
			String domainPath = null;
			domainPath	=	scheme + "://" + listener.getSubDomain() + "." + listener.getDomain();
			
			// The override keeps the scheme chosen from the listener but replaces the whole host
			// part.
			if(domainOverride != null ){
				domainPath = scheme + "://"+ domainOverride;
			}
			pexConnection.setConnectTimeout(60);
			try {
				// Timing starts before onBeforeconnect, so the logged connect time includes the
				// listener's preparation.
				connectStartTime =System.currentTimeMillis();
			     listener.onBeforeconnect();
				 if(listener != null)
					 listener.onLog("connect started --->");
				
				pexConnection.setSSL(sslEnabled);
				pexConnection.connect(domainPath+"/pconnect", zuid,productId ,tokenGroup,connectionPropertiesAdapter,params,sessionId,xaToken);
			} catch (Exception e) {
				Log.getStackTraceString(e);
				// A failed start returns status to DISCONNECTED so a later connect call can try
				// again.
				status	=	Status.DISCONNECTED;
			}

		}
	}
	
}

/**
 * Receives every event from the connection and turns it into adapter state changes and listener or
 * handler calls.
 */
private class PexHandler implements PEXConnectionHandler
{

    @Override
	public void onPause(){
      if(listener != null)
     	 listener.onLog("connect started onBeforeConnect--->");
      listener.onBeforeconnect();
	}
    
    /**
     * Dispatches one inbound packet by its integer mtype. Each recognised type returns after
     * handling. Anything unmatched, including -5 after its own handling, goes to
     * customListener.onMessage. Every exception, such as a missing field, a failed cast or a bad
     * number, is logged and the packet dropped, so exceptions never propagate back into the
     * connection.
     */
    @Override
	public void onAck(final Hashtable params)
  	{
		try {
			int mtype = Integer.valueOf(params.get("mtype").toString());
			try {

				// When the listener reports that the app is in the background, reconnects are
				// stopped and the socket closed, but the current packet is still processed below.
				if (listener != null && listener.isAppinBackground()) {
					stopReconnect();
					closeConnection();
				}

			} catch (Exception e1) {
				Log.getStackTraceString(e1);
			}

			if (connectStartTime != 0L && listener != null) {
				listener.onLog("onConnect first mtype --->" + mtype);
			}

			// mtype 0 is the connect response. It stores sid and xa for later resumption and
			// passes deprecated, nname, emailid, t and ttl only when present, since a Hashtable
			// cannot hold null values. All of this sits inside the listener check, so without a
			// listener the session is not recorded.
			if (mtype == 0) {
				if (connectStartTime != 0L) {
					if (listener != null)
						listener.onLog("onConnect time --->" + (System.currentTimeMillis() - connectStartTime));
					connectStartTime = 0L;
				}
				Hashtable connectParams = new Hashtable();
				if (listener != null) {
					Hashtable rParams = (Hashtable) params.get("msg");
					String uname = (String) rParams.get("uname");
					String orgId = (String) rParams.get("orgid");
					String rsid = (String) rParams.get("rsid");
					String deprecated = (String) rParams.get("deprecated");
					if (deprecated != null) {
						connectParams.put("deprecated", deprecated);
					}
					String nname = (String) rParams.get("nname");
					if (nname != null) {
						connectParams.put("nname", nname);
					}
					// Overwritten even when the response lacks the key, which replaces any earlier
					// token with null.
					xaToken = (String) rParams.get("xa");
					String emailId = (String) rParams.get("emailid");
					if (emailId != null) {
						connectParams.put("emailid", emailId);
					}
					sessionId = (String) rParams.get("sid");
					String ticket = (String) rParams.get("t");
					if (ticket != null) {
						connectParams.put("t", ticket);
					}
					String ttl = (String) rParams.get("ttl");
					if (ttl != null) {
						connectParams.put("ttl", ttl);
					}
					listener.onConnect(uname, orgId, rsid, sessionId, xaToken, connectParams);
				}
				return;
			}

			// -3 and -4 are consumed without any callback.
			if (mtype == -3 || mtype == -4) {
				return;
			}

			// -17 carries diagnostic data that is only serialized into the listener's log.
			if (mtype == -17) {
				if (listener != null) {
					Hashtable rParams = (Hashtable) params.get("msg");
					if (rParams != null) {
						String msgStr = DataSerializer.serialize(rParams);
						listener.onLog("connect log | mType:-17 | msgStr:" + msgStr);
					}
				}
				return;
			}

			// -11 only arms skipReconnect, so the next drop is not reported to the listener.
			if (mtype == -11) {
				skipReconnect = true;
				return;
			}

			// Join notification: optional fields are copied into joinInfo only when present, and
			// every handler for the chat type gets onJoin. A persistannonusers value that is not
			// an integer throws, and the outer catch drops the whole join.
			if (mtype == MType.WM_JOIN.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				String chatType = (String) rParams.get("ctype");
				String chatId = (String) rParams.get("chid");
				String customGroup = (String) rParams.get("customgroup");
				String title = (String) rParams.get("title");
				String history = (String) rParams.get("history");
				String pcount = (String) rParams.get("pcount");
				String blockPnsInterval = (String) rParams.get("blockpnsinterval");
				ArrayList users = (ArrayList) rParams.get("users");
				String persistAnonUsers = (String) rParams.get("persistannonusers");
				String creator = (String) rParams.get("creator");
				String addInfo = (String) rParams.get("addinfo");
				Hashtable joinInfo = new Hashtable();
				if (rParams.containsKey("isfollower")) {
					joinInfo.put("isfollower", (boolean) (Boolean) rParams.get("isfollower"));
				}
				if (rParams.containsKey("parentchatid")) {
					joinInfo.put("parentchatid", (String) rParams.get("parentchatid"));
				}
				if (rParams.containsKey("threadmsguid")) {
					joinInfo.put("threadmsguid", (String) rParams.get("threadmsguid"));
				}
				Object context = rParams.get("context");
				if (context != null) {
					joinInfo.put("context", context);
				}
				if (customGroup != null) {
					joinInfo.put("customgroup", customGroup);
				}
				if (persistAnonUsers != null) {
					joinInfo.put("persistannonusers", Integer.parseInt(persistAnonUsers));
				}
				if (creator != null && creator.trim().length() > 0) {
					joinInfo.put("creator", creator);
				}
				ArrayList list = (ArrayList) handlers.get(Integer.valueOf(chatType));
				if (list != null) {
					for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
						chatInterface.onJoin(chatId, title, history, users, blockPnsInterval, addInfo, pcount, joinInfo);
					}
				}
				return;
			}

			// Text messages arrive either alone or batched under msglist. Top-level fields act as
			// defaults and each item overrides them. chatId, sender, m, h and the other locals,
			// plus extras, are not reset between items, so a value set by one item carries into
			// the following items unless a later item sets it again.
			if (mtype == MType.WM_TXT_MSG.getNumericType()) {
				Hashtable extras = new Hashtable();
				Hashtable rParams = (Hashtable) params.get("msg");
				String chatType = (String) rParams.get("ctype");
				boolean nc = rParams.containsKey("nc") ? Boolean.parseBoolean((String) rParams.get("nc")) : false;
				String chatId = rParams.containsKey("chid") ? (String) rParams.get("chid") : null;
				if (rParams.containsKey("ismoderated")) {
					extras.put("ismoderated", rParams.get("ismoderated"));
				}
				String sender = rParams.containsKey("sender") ? (String) rParams.get("sender") : null;
				String displayName = rParams.containsKey("dname") ? (String) rParams.get("dname") : null;
				String customGroup = rParams.containsKey("customgroup") ? (String) rParams.get("customgroup") : null;
				String m = rParams.containsKey("m") ? (String) rParams.get("m") : null;
				String h = rParams.containsKey("h") ? (String) rParams.get("h") : null;
				String ht = rParams.containsKey("ht") ? (String) rParams.get("ht") : null;
				String history = rParams.containsKey("history") ? (String) rParams.get("history") : null;
				String time = rParams.containsKey("time") ? String.valueOf(rParams.get("time")) : null;
				String mod = rParams.containsKey("mod") ? (String) rParams.get("mod") : null;
				// The inner mtype can change the packet's kind. After this override, the per-item
				// dispatch below calls onAttachment when it equals WM_NFY_ATTACH, and calls nobody
				// when it is neither type.
				if (rParams.containsKey("mtype")) {
					mtype = Integer.valueOf((String) rParams.get("mtype"));
				}
				if (rParams.containsKey("reply_to")) {
					extras.put("reply_to", rParams.get("reply_to"));
				}
				if (rParams.containsKey("lmsgaddinfo")) {
					extras.put("lmsgaddinfo", rParams.get("lmsgaddinfo"));
				}
				if (rParams.containsKey("lmsgtime")) {
					extras.put("lmsgtime", rParams.get("lmsgtime"));
				}
				if (rParams.containsKey("lmsguid")) {
					extras.put("lmsguid", rParams.get("lmsguid"));
				}
				if (h != null) {
					extras.put("h", h);
				}
				if (ht != null) {
					extras.put("ht", ht);
				}
				try {
					// The cast fails for a non-Boolean value; the catch keeps that from aborting
					// the message. unread is only ever set to true, never removed.
					if (rParams.containsKey("includesenderinunread") && (Boolean) rParams.get("includesenderinunread")) {
						extras.put("unread", Boolean.TRUE);
					}
				} catch (Exception e1) {
					Log.getStackTraceString(e1);
				}
				if (rParams.containsKey("title")) {
					extras.put("title", (String) rParams.get("title"));
				}
				String addInfo = rParams.containsKey("addinfo") ? (String) rParams.get("addinfo") : null;
				// chat type 11 is a thread
				if (chatType.equals("11")) {
					try {
						// For threads, the thread's own id replaces chid, so handlers see the
						// thread rather than the parent chat; the parent id travels in extras as
						// parentchatid. A failing cast or pcount parse skips only the remaining
						// thread keys, not the message.
						if (rParams.containsKey("threadchatid")) {
							chatId = (String) rParams.get("threadchatid");
						}
						if (rParams.containsKey("channelData")) {
							extras.put("channelData", rParams.get("channelData"));
						}
						if (rParams.containsKey("isfirstthreadmessage")) {
							extras.put("isfirstthreadmessage", rParams.get("isfirstthreadmessage"));
						}
						if (rParams.containsKey("post_in_parent")) {
							extras.put("post_in_parent", rParams.get("post_in_parent"));
						}
						if (rParams.containsKey("parentchatid")) {
							extras.put("parentchatid", (String) rParams.get("parentchatid"));
						}
						if (rParams.containsKey("parentmsguid")) {
							extras.put("parentmsguid", (String) rParams.get("parentmsguid"));
						}
						if (rParams.containsKey("parentmessagesenderid")) {
							extras.put("parentmessagesenderid", (String) rParams.get("parentmessagesenderid"));
						}
						if (rParams.containsKey("title")) {
							extras.put("threadtitle", (String) rParams.get("title"));
						}
						if (rParams.containsKey("pcount")) {
							extras.put("pcount", Integer.valueOf((String) rParams.get("pcount")));
						}
					} catch (Exception e1) {
						Log.getStackTraceString(e1);
					}
				}
				if (rParams.containsKey("temp_info")) {
					extras.put("temp_info", rParams.get("temp_info"));
				}
				if (rParams.containsKey("schMsgInfo")) {
					extras.put("schMsgInfo", rParams.get("schMsgInfo"));
				}
				try {
					// The language fields are grouped under one translations entry, which is added
					// only when at least one of them is present.
					Hashtable translations = new Hashtable();
					if (rParams.containsKey("language_detection_version")) {
						translations.put("language_detection_version", rParams.get("language_detection_version"));
					}
					if (rParams.containsKey("detected_language")) {
						translations.put("detected_language", rParams.get("detected_language"));
					}
					if (rParams.containsKey("translation")) {
						translations.put("translation", rParams.get("translation"));
					}
					if (!translations.isEmpty()) {
						extras.put("translations", translations);
					}
				} catch (Exception e1) {
					Log.getStackTraceString(e1);
				}
				// Without msglist, the top-level table itself is the single item, so the loop
				// below runs exactly once over rParams.
				ArrayList messageList = new ArrayList();
				if (rParams.containsKey("msglist")) {
					messageList = (ArrayList) rParams.get("msglist");
				} else {
					messageList.add(rParams);
				}
				for (Object item : messageList) {
					Hashtable msgParams = (Hashtable) item;
					if (msgParams.containsKey("chid")) {
						chatId = (String) msgParams.get("chid");
					}
					if (msgParams.containsKey("ismoderated")) {
						extras.put("ismoderated", msgParams.get("ismoderated"));
					}
					if (msgParams.containsKey("sender")) {
						sender = (String) msgParams.get("sender");
					}
					if (msgParams.containsKey("dname")) {
						displayName = (String) msgParams.get("dname");
					}
					if (msgParams.containsKey("customgroup")) {
						customGroup = (String) msgParams.get("customgroup");
					}
					if (msgParams.containsKey("title")) {
						extras.put("title", (String) msgParams.get("title"));
					}
					Object message = msgParams.get("msg");
					Object meta = msgParams.get("meta");
					try {
						if (msgParams.containsKey("includesenderinunread") && (Boolean) msgParams.get("includesenderinunread")) {
							extras.put("unread", Boolean.TRUE);
						}
					} catch (Exception e1) {
						Log.getStackTraceString(e1);
					}
					String msgId = (String) msgParams.get("msgid");
					String msgUid = (String) msgParams.get("msguid");
					// -1 marks "no revision". version wins over revision when both exist. A
					// non-Integer value fails the cast and leaves -1, so no revision is added to
					// extras.
					int revision = -1;
					try {
						if (msgParams.containsKey("version")) {
							revision = (Integer) msgParams.get("version");
						} else if (msgParams.containsKey("revision")) {
							revision = (Integer) msgParams.get("revision");
						}
					} catch (Exception e1) {
						Log.getStackTraceString(e1);
					}
					if (chatType.equals("11")) {
						try {
							if (msgParams.containsKey("threadchatid")) {
								chatId = (String) msgParams.get("threadchatid");
							}
							if (msgParams.containsKey("channelData")) {
								extras.put("channelData", msgParams.get("channelData"));
							}
							if (msgParams.containsKey("isfirstthreadmessage")) {
								extras.put("isfirstthreadmessage", msgParams.get("isfirstthreadmessage"));
							}
							if (msgParams.containsKey("post_in_parent")) {
								extras.put("post_in_parent", msgParams.get("post_in_parent"));
							}
							if (msgParams.containsKey("parentchatid")) {
								extras.put("parentchatid", (String) msgParams.get("parentchatid"));
							}
							if (msgParams.containsKey("parentmsguid")) {
								extras.put("parentmsguid", (String) msgParams.get("parentmsguid"));
							}
							if (msgParams.containsKey("parentmessagesenderid")) {
								extras.put("parentmessagesenderid", (String) msgParams.get("parentmessagesenderid"));
							}
							if (msgParams.containsKey("title")) {
								extras.put("threadtitle", (String) msgParams.get("title"));
							}
							if (msgParams.containsKey("pcount")) {
								extras.put("pcount", Integer.valueOf((String) msgParams.get("pcount")));
							}
						} catch (Exception e1) {
							Log.getStackTraceString(e1);
						}
					}
					if (msgParams.containsKey("m")) {
						m = (String) msgParams.get("m");
					}
					if (msgParams.containsKey("h")) {
						h = (String) msgParams.get("h");
					}
					if (msgParams.containsKey("ht")) {
						ht = (String) msgParams.get("ht");
					}
					if (msgParams.containsKey("history")) {
						history = (String) msgParams.get("history");
					}
					if (msgParams.containsKey("time")) {
						time = String.valueOf(msgParams.get("time"));
					}
					if (msgParams.containsKey("mod")) {
						mod = (String) msgParams.get("mod");
					}
					// Item mtype overrides also persist to later items, because mtype is the
					// method's local and is shared across the loop.
					if (msgParams.containsKey("mtype")) {
						mtype = Integer.valueOf((String) msgParams.get("mtype"));
					}
					if (revision != -1) {
						extras.put("revision", revision);
					}
					if (customGroup != null) {
						extras.put("customgroup", customGroup);
					}
					if (msgParams.containsKey("reply_to")) {
						extras.put("reply_to", msgParams.get("reply_to"));
					}
					if (msgParams.containsKey("lmsgaddinfo")) {
						extras.put("lmsgaddinfo", msgParams.get("lmsgaddinfo"));
					}
					if (msgParams.containsKey("lmsgtime")) {
						extras.put("lmsgtime", msgParams.get("lmsgtime"));
					}
					if (msgParams.containsKey("lmsguid")) {
						extras.put("lmsguid", msgParams.get("lmsguid"));
					}
					if (msgParams.containsKey("temp_info")) {
						extras.put("temp_info", msgParams.get("temp_info"));
					}
					if (msgParams.containsKey("schMsgInfo")) {
						extras.put("schMsgInfo", msgParams.get("schMsgInfo"));
					}
					try {
						Hashtable translations = new Hashtable();
						if (msgParams.containsKey("language_detection_version")) {
							translations.put("language_detection_version", msgParams.get("language_detection_version"));
						}
						if (msgParams.containsKey("detected_language")) {
							translations.put("detected_language", msgParams.get("detected_language"));
						}
						if (msgParams.containsKey("translation")) {
							translations.put("translation", msgParams.get("translation"));
						}
						if (!translations.isEmpty()) {
							extras.put("translations", translations);
						}
					} catch (Exception e1) {
						Log.getStackTraceString(e1);
					}
					if (msgParams.containsKey("addinfo")) {
						addInfo = (String) msgParams.get("addinfo");
					}
					if (h != null) {
						extras.put("h", h);
					}
					if (ht != null) {
						extras.put("ht", ht);
					}
					// Packets for a chat type with no registered list are skipped silently.
					ArrayList list = (ArrayList) handlers.get(Integer.valueOf(chatType));
					if (list != null) {
						// The choice is made per item. Example: an item whose mtype equals
						// WM_NFY_ATTACH inside a text packet goes to onAttachment along with mod.
						// All handlers share the same extras table.
						if (mtype == MType.WM_TXT_MSG.getNumericType()) {
							for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
								chatInterface.onMessage(chatId, sender, displayName, history, message, msgId, msgUid, time, nc, addInfo, meta, m, extras);
							}
						} else if (mtype == MType.WM_NFY_ATTACH.getNumericType()) {
							for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
								chatInterface.onAttachment(chatId, sender, displayName, message, msgId, msgUid, history, mod, nc, time, addInfo, meta, m, extras);
							}
						}
					}
				}
				return;
			}

			// Attachment notifications follow the same default-then-override scheme as text
			// messages, and the inner mtype again decides per item between onAttachment and
			// onMessage. Only the top-level thread block copies isfirstthreadmessage and
			// post_in_parent; the per-item thread block below does not.
			if (mtype == MType.WM_NFY_ATTACH.getNumericType()) {
				Hashtable extras = new Hashtable();
				Hashtable rParams = (Hashtable) params.get("msg");
				String chatType = (String) rParams.get("ctype");
				boolean nc = rParams.containsKey("nc") ? Boolean.parseBoolean((String) rParams.get("nc")) : false;
				String chatId = rParams.containsKey("chid") ? (String) rParams.get("chid") : null;
				if (rParams.containsKey("ismoderated")) {
					extras.put("ismoderated", rParams.get("ismoderated"));
				}
				String sender = rParams.containsKey("sender") ? (String) rParams.get("sender") : null;
				String displayName = rParams.containsKey("dname") ? (String) rParams.get("dname") : null;
				String customGroup = rParams.containsKey("customgroup") ? (String) rParams.get("customgroup") : null;
				String m = rParams.containsKey("m") ? (String) rParams.get("m") : null;
				String h = rParams.containsKey("h") ? (String) rParams.get("h") : null;
				String ht = rParams.containsKey("ht") ? (String) rParams.get("ht") : null;
				String history = rParams.containsKey("history") ? (String) rParams.get("history") : null;
				String time = rParams.containsKey("time") ? String.valueOf(rParams.get("time")) : null;
				if (rParams.containsKey("mtype")) {
					mtype = Integer.valueOf((String) rParams.get("mtype"));
				}
				String mod = rParams.containsKey("mod") ? (String) rParams.get("mod") : null;
				if (rParams.containsKey("reply_to")) {
					extras.put("reply_to", rParams.get("reply_to"));
				}
				if (rParams.containsKey("lmsgaddinfo")) {
					extras.put("lmsgaddinfo", rParams.get("lmsgaddinfo"));
				}
				if (rParams.containsKey("lmsgtime")) {
					extras.put("lmsgtime", rParams.get("lmsgtime"));
				}
				if (rParams.containsKey("lmsguid")) {
					extras.put("lmsguid", rParams.get("lmsguid"));
				}
				if (h != null) {
					extras.put("h", h);
				}
				if (ht != null) {
					extras.put("ht", ht);
				}
				try {
					if (rParams.containsKey("includesenderinunread") && (Boolean) rParams.get("includesenderinunread")) {
						extras.put("unread", Boolean.TRUE);
					}
				} catch (Exception e1) {
					Log.getStackTraceString(e1);
				}
				if (rParams.containsKey("title")) {
					extras.put("title", (String) rParams.get("title"));
				}
				String addInfo = rParams.containsKey("addinfo") ? (String) rParams.get("addinfo") : null;
				if (chatType.equals("11")) {
					try {
						if (rParams.containsKey("threadchatid")) {
							chatId = (String) rParams.get("threadchatid");
						}
						if (rParams.containsKey("channelData")) {
							extras.put("channelData", rParams.get("channelData"));
						}
						if (rParams.containsKey("isfirstthreadmessage")) {
							extras.put("isfirstthreadmessage", rParams.get("isfirstthreadmessage"));
						}
						if (rParams.containsKey("post_in_parent")) {
							extras.put("post_in_parent", rParams.get("post_in_parent"));
						}
						if (rParams.containsKey("parentchatid")) {
							extras.put("parentchatid", (String) rParams.get("parentchatid"));
						}
						if (rParams.containsKey("parentmsguid")) {
							extras.put("parentmsguid", (String) rParams.get("parentmsguid"));
						}
						if (rParams.containsKey("parentmessagesenderid")) {
							extras.put("parentmessagesenderid", (String) rParams.get("parentmessagesenderid"));
						}
						if (rParams.containsKey("title")) {
							extras.put("threadtitle", (String) rParams.get("title"));
						}
						if (rParams.containsKey("pcount")) {
							extras.put("pcount", Integer.valueOf((String) rParams.get("pcount")));
						}
					} catch (Exception e1) {
						Log.getStackTraceString(e1);
					}
				}
				if (rParams.containsKey("temp_info")) {
					extras.put("temp_info", rParams.get("temp_info"));
				}
				if (rParams.containsKey("schMsgInfo")) {
					extras.put("schMsgInfo", rParams.get("schMsgInfo"));
				}
				try {
					Hashtable translations = new Hashtable();
					if (rParams.containsKey("language_detection_version")) {
						translations.put("language_detection_version", rParams.get("language_detection_version"));
					}
					if (rParams.containsKey("detected_language")) {
						translations.put("detected_language", rParams.get("detected_language"));
					}
					if (rParams.containsKey("translation")) {
						translations.put("translation", rParams.get("translation"));
					}
					if (!translations.isEmpty()) {
						extras.put("translations", translations);
					}
				} catch (Exception e1) {
					Log.getStackTraceString(e1);
				}
				ArrayList messageList = new ArrayList();
				if (rParams.containsKey("msglist")) {
					messageList = (ArrayList) rParams.get("msglist");
				} else {
					messageList.add(rParams);
				}
				for (Object item : messageList) {
					Hashtable msgParams = (Hashtable) item;
					if (msgParams.containsKey("chid")) {
						chatId = (String) msgParams.get("chid");
					}
					if (msgParams.containsKey("ismoderated")) {
						extras.put("ismoderated", msgParams.get("ismoderated"));
					}
					if (msgParams.containsKey("sender")) {
						sender = (String) msgParams.get("sender");
					}
					if (msgParams.containsKey("dname")) {
						displayName = (String) msgParams.get("dname");
					}
					if (msgParams.containsKey("customgroup")) {
						customGroup = (String) msgParams.get("customgroup");
					}
					Object meta = msgParams.get("meta");
					try {
						if (msgParams.containsKey("includesenderinunread") && (Boolean) msgParams.get("includesenderinunread")) {
							extras.put("unread", Boolean.TRUE);
						}
					} catch (Exception e1) {
						Log.getStackTraceString(e1);
					}
					if (msgParams.containsKey("m")) {
						m = (String) msgParams.get("m");
					}
					if (msgParams.containsKey("h")) {
						h = (String) msgParams.get("h");
					}
					if (msgParams.containsKey("ht")) {
						ht = (String) msgParams.get("ht");
					}
					if (msgParams.containsKey("history")) {
						history = (String) msgParams.get("history");
					}
					if (msgParams.containsKey("time")) {
						time = String.valueOf(msgParams.get("time"));
					}
					if (msgParams.containsKey("mod")) {
						mod = (String) msgParams.get("mod");
					}
					if (msgParams.containsKey("title")) {
						extras.put("title", (String) msgParams.get("title"));
					}
					String msgId = (String) msgParams.get("msgid");
					String msgUid = (String) msgParams.get("msguid");
					if (msgParams.containsKey("reply_to")) {
						extras.put("reply_to", msgParams.get("reply_to"));
					}
					if (msgParams.containsKey("lmsgaddinfo")) {
						extras.put("lmsgaddinfo", msgParams.get("lmsgaddinfo"));
					}
					if (msgParams.containsKey("lmsgtime")) {
						extras.put("lmsgtime", msgParams.get("lmsgtime"));
					}
					if (msgParams.containsKey("lmsguid")) {
						extras.put("lmsguid", msgParams.get("lmsguid"));
					}
					if (msgParams.containsKey("temp_info")) {
						extras.put("temp_info", msgParams.get("temp_info"));
					}
					if (msgParams.containsKey("schMsgInfo")) {
						extras.put("schMsgInfo", msgParams.get("schMsgInfo"));
					}
					try {
						Hashtable translations = new Hashtable();
						if (msgParams.containsKey("language_detection_version")) {
							translations.put("language_detection_version", msgParams.get("language_detection_version"));
						}
						if (msgParams.containsKey("detected_language")) {
							translations.put("detected_language", msgParams.get("detected_language"));
						}
						if (msgParams.containsKey("translation")) {
							translations.put("translation", msgParams.get("translation"));
						}
						if (!translations.isEmpty()) {
							extras.put("translations", translations);
						}
					} catch (Exception e1) {
						Log.getStackTraceString(e1);
					}
					if (msgParams.containsKey("addinfo")) {
						addInfo = (String) msgParams.get("addinfo");
					}
					if (chatType.equals("11")) {
						try {
							if (msgParams.containsKey("threadchatid")) {
								chatId = (String) msgParams.get("threadchatid");
							}
							if (msgParams.containsKey("channelData")) {
								extras.put("channelData", msgParams.get("channelData"));
							}
							if (msgParams.containsKey("parentchatid")) {
								extras.put("parentchatid", (String) msgParams.get("parentchatid"));
							}
							if (msgParams.containsKey("parentmsguid")) {
								extras.put("parentmsguid", (String) msgParams.get("parentmsguid"));
							}
							if (msgParams.containsKey("parentmessagesenderid")) {
								extras.put("parentmessagesenderid", (String) msgParams.get("parentmessagesenderid"));
							}
							if (msgParams.containsKey("title")) {
								extras.put("threadtitle", (String) msgParams.get("title"));
							}
							if (msgParams.containsKey("pcount")) {
								extras.put("pcount", Integer.valueOf((String) msgParams.get("pcount")));
							}
						} catch (Exception e1) {
							Log.getStackTraceString(e1);
						}
					}
					if (h != null) {
						extras.put("h", h);
					}
					if (ht != null) {
						extras.put("ht", ht);
					}
					try {
						if (msgParams.containsKey("includesenderinunread") && (Boolean) msgParams.get("includesenderinunread")) {
							extras.put("unread", Boolean.TRUE);
						}
					} catch (Exception e1) {
						Log.getStackTraceString(e1);
					}
					// Same rule as for text messages: version before revision, and -1 when absent
					// or not an Integer.
					int revision = -1;
					try {
						if (msgParams.containsKey("version")) {
							revision = (Integer) msgParams.get("version");
						} else if (msgParams.containsKey("revision")) {
							revision = (Integer) msgParams.get("revision");
						}
					} catch (Exception e1) {
						Log.getStackTraceString(e1);
					}
					if (revision != -1) {
						extras.put("revision", revision);
					}
					if (customGroup != null) {
						extras.put("customgroup", customGroup);
					}
					Object message = msgParams.get("msg");
					ArrayList list = (ArrayList) handlers.get(Integer.valueOf(chatType));
					if (list != null) {
						if (mtype == MType.WM_TXT_MSG.getNumericType()) {
							for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
								chatInterface.onMessage(chatId, sender, displayName, history, message, msgId, msgUid, time, nc, addInfo, meta, m, extras);
							}
						} else if (mtype == MType.WM_NFY_ATTACH.getNumericType()) {
							for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
								chatInterface.onAttachment(chatId, sender, displayName, message, msgId, msgUid, history, mod, nc, time, addInfo, meta, m, extras);
							}
						}
					}
				}
				return;
			}

			// Member presence in a chat: status "1" calls onMemberIn, "0" calls onMemberOut, and
			// any other value reaches no handler.
			if (mtype == MType.WM_NFY_USERSTATUS.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				String chatId = (String) rParams.get("chid");
				String uname = (String) rParams.get("uname");
				String displayName = (String) rParams.get("dname");
				String statusCode = (String) rParams.get("scode");
				String statusMessage = (String) rParams.get("smsg");
				String userStatus = (String) rParams.get("status");
				String chatType = (String) rParams.get("ctype");
				ArrayList list = (ArrayList) handlers.get(Integer.valueOf(chatType));
				if (list != null) {
					for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
						if (userStatus.equals("1")) {
							chatInterface.onMemberIn(chatId, uname, displayName, new StatusMessage(statusCode, statusMessage));
							continue;
						}
						if (userStatus.equals("0")) {
							chatInterface.onMemberOut(chatId, uname, displayName, new StatusMessage(statusCode, statusMessage));
						}
					}
				}
				return;
			}

			// Member additions: operator id and name default to empty strings when opruser is not
			// a table.
			if (mtype == MType.WM_NFY_MEMBERADD.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				String chatId = (String) rParams.get("chid");
				String time = (String) rParams.get("time");
				String pcount = (String) rParams.get("pcount");
				Object operator = rParams.get("opruser");
				String operatorId = "";
				String operatorName = "";
				if (operator instanceof Hashtable) {
					Hashtable operatorParams = (Hashtable) operator;
					if (operatorParams.containsKey("uname")) {
						operatorId = (String) operatorParams.get("uname");
					}
					// zuid is read after uname, so when both are present the zuid becomes the
					// operator id.
					if (operatorParams.containsKey("zuid")) {
						operatorId = (String) operatorParams.get("zuid");
					}
					if (operatorParams.containsKey("nname")) {
						operatorName = (String) operatorParams.get("nname");
					}
				}
				ArrayList users = (ArrayList) rParams.get("users");
				String chatType = (String) rParams.get("ctype");
				// For thread chats, the thread id replaces chid when present.
				if (chatType.equals("11") && rParams.containsKey("threadchatid")) {
					chatId = (String) rParams.get("threadchatid");
				}
				ArrayList list = (ArrayList) handlers.get(Integer.valueOf(chatType));
				if (list != null) {
					for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
						chatInterface.onMembersAdded(chatId, operatorId, operatorName, users, pcount, time);
					}
				}
				return;
			}

			// Mirrors member addition but calls onMembersDeleted, with the same zuid-over-uname
			// rule and the same thread id swap.
			if (mtype == MType.WM_NFY_MEMBERDELETE.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				String chatId = (String) rParams.get("chid");
				String time = (String) rParams.get("time");
				String pcount = (String) rParams.get("pcount");
				Object operator = rParams.get("opruser");
				String operatorId = "";
				String operatorName = "";
				if (operator instanceof Hashtable) {
					Hashtable operatorParams = (Hashtable) operator;
					if (operatorParams.containsKey("uname")) {
						operatorId = (String) operatorParams.get("uname");
					}
					if (operatorParams.containsKey("zuid")) {
						operatorId = (String) operatorParams.get("zuid");
					}
					if (operatorParams.containsKey("nname")) {
						operatorName = (String) operatorParams.get("nname");
					}
				}
				ArrayList users = (ArrayList) rParams.get("users");
				String chatType = (String) rParams.get("ctype");
				if (chatType.equals("11") && rParams.containsKey("threadchatid")) {
					chatId = (String) rParams.get("threadchatid");
				}
				ArrayList list = (ArrayList) handlers.get(Integer.valueOf(chatType));
				if (list != null) {
					for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
						chatInterface.onMembersDeleted(chatId, operatorId, operatorName, users, pcount, time);
					}
				}
				return;
			}

			// Invite notifications pass only chat id, user id and nickname to the handlers of the
			// chat type.
			if (mtype == MType.WM_NFY_INVITE.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				String chatId = (String) rParams.get("chid");
				String zuid = (String) rParams.get("zuid");
				String nname = (String) rParams.get("nname");
				String chatType = (String) rParams.get("ctype");
				ArrayList list = (ArrayList) handlers.get(Integer.valueOf(chatType));
				if (list != null) {
					for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
						chatInterface.onInvite(chatId, zuid, nname);
					}
				}
				return;
			}

			// Remove notifications carry the same three values as invites and call onRemove.
			if (mtype == MType.WM_NFY_REMOVE.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				String chatId = (String) rParams.get("chid");
				String zuid = (String) rParams.get("zuid");
				String nname = (String) rParams.get("nname");
				String chatType = (String) rParams.get("ctype");
				ArrayList list = (ArrayList) handlers.get(Integer.valueOf(chatType));
				if (list != null) {
					for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
						chatInterface.onRemove(chatId, zuid, nname);
					}
				}
				return;
			}

			// Info messages nest their details in a second msg table inside the packet's msg.
			// opruser must be present there, because its zuid and nname are read without a check.
			// Optional oprcontext, lmsgtime, lmsguid and a non-blank pcount go into extras.
			if (mtype == MType.WM_NFY_INFOMSG.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				String chatId = (String) rParams.get("chid");
				Hashtable infoParams = (Hashtable) rParams.get("msg");
				String mode = (String) infoParams.get("mode");
				String title = (String) infoParams.get("title");
				String access = (String) infoParams.get("access");
				Hashtable operatorParams = (Hashtable) infoParams.get("opruser");
				Hashtable operatorContext = (Hashtable) infoParams.get("oprcontext");
				Object lastMsgTime = rParams.get("lmsgtime");
				Hashtable extras = new Hashtable();
				if (operatorContext != null) {
					extras.put("oprcontext", operatorContext);
				}
				if (lastMsgTime != null) {
					extras.put("lmsgtime", lastMsgTime);
				}
				Object lastMsgUid = rParams.get("lmsguid");
				if (lastMsgUid != null) {
					extras.put("lmsguid", lastMsgUid);
				}
				String pcount = (String) rParams.get("pcount");
				if (pcount != null && pcount.trim().length() > 0) {
					extras.put("pcount", pcount);
				}
				String operatorId = (String) operatorParams.get("zuid");
				String operatorName = (String) operatorParams.get("nname");
				String chatType = (String) rParams.get("ctype");
				if (chatType.equals("11") && rParams.containsKey("threadchatid")) {
					chatId = (String) rParams.get("threadchatid");
				}
				String msgUid = (String) rParams.get("msguid");
				String addInfo = (String) rParams.get("addinfo");
				String time = (String) rParams.get("time");
				Object users = infoParams.get("userslist");
				String customGroup = (String) rParams.get("customgroup");
				// users falls back to the nested table's own msg value, or to null, when userslist
				// is missing, is not a table, or is empty.
				if (!(users instanceof Hashtable) || ((Hashtable) users).isEmpty()) {
					users = infoParams.containsKey("msg") ? infoParams.get("msg") : null;
				}
				ArrayList list = (ArrayList) handlers.get(Integer.valueOf(chatType));
				if (list != null) {
					for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
						chatInterface.onInfoMessage(chatId, mode, access, title, operatorId, operatorName, users, time, msgUid, addInfo, chatType, customGroup, extras);
					}
				}
				return;
			}

			if (mtype == MType.WM_NFY_TYPING.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				// "oc" holds chat id, chat type and user separated by ':'
				String[] parts = ((String) rParams.get("oc")).split(":", 4);
				// With a limit of 4, any further colons stay in an ignored fourth part. For
				// example, "c1:1:u7" gives chatId c1, chat type 1 and user u7. A string with fewer
				// than three parts throws, and the packet is dropped.
				String chatId = parts[0];
				String chatType = parts[1];
				String user = parts[2];
				ArrayList list = (ArrayList) handlers.get(Integer.valueOf(chatType));
				if (list != null) {
					for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
						// The whole rParams table is passed along so handlers can read fields
						// beyond the three taken from oc.
						chatInterface.onTyping(chatId, user, rParams);
					}
				}
				return;
			}

			// Idle and text-entered packets decode oc the same way but hand handlers only the chat
			// id and user.
			if (mtype == MType.WM_NFY_IDLE.getNumericType()) {
				String[] parts = ((String) ((Hashtable) params.get("msg")).get("oc")).split(":", 4);
				String chatId = parts[0];
				String chatType = parts[1];
				String user = parts[2];
				ArrayList list = (ArrayList) handlers.get(Integer.valueOf(chatType));
				if (list != null) {
					for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
						chatInterface.onIdle(chatId, user);
					}
				}
				return;
			}

			if (mtype == MType.WM_NFY_TXTENTRD.getNumericType()) {
				String[] parts = ((String) ((Hashtable) params.get("msg")).get("oc")).split(":", 4);
				String chatId = parts[0];
				String chatType = parts[1];
				String user = parts[2];
				ArrayList list = (ArrayList) handlers.get(Integer.valueOf(chatType));
				if (list != null) {
					for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
						chatInterface.onTextEntered(chatId, user);
					}
				}
				return;
			}

			// Title changes read the new title from the nested msg table and the time from the
			// outer one.
			if (mtype == MType.WM_NFY_TITLECHANGE.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				String[] parts = ((String) rParams.get("oc")).split(":", 4);
				String chatId = parts[0];
				String chatType = parts[1];
				String user = parts[2];
				String title = (String) ((Hashtable) rParams.get("msg")).get("title");
				String time = (String) rParams.get("time");
				ArrayList list = (ArrayList) handlers.get(Integer.valueOf(chatType));
				if (list != null) {
					for (ChatInterface chatInterface : (ArrayList<ChatInterface>) list) {
						chatInterface.onTitleChange(chatId, user, title, time);
					}
				}
				return;
			}

			if (mtype == MType.WM_CONTACTS_MSG.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				String contactStatus = (String) rParams.get("status");
				String zuid = (String) rParams.get("zuid");
				String uname = (String) rParams.get("uname");
				String email = (String) rParams.get("email");
				String displayName = (String) rParams.get("dname");
				String st = (String) rParams.get("st");
				String statusCode = (String) rParams.get("scode");
				String statusMessage = (String) rParams.get("smsg");
				return;
			}

			if (mtype == MType.WM_STATUS_CHANGE.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				return;
			}

			// The whole msg value, whatever its type, goes to the custom listener.
			if (mtype == MType.WM_CUSTOM_MSG.getNumericType()) {
				Object message = params.get("msg");
				if (customListener != null) {
					customListener.onCustomMessage(message);
				}
				return;
			}

			// Cross-product messages name their source product in prd, which is wrapped in a
			// ProductId.
			if (mtype == MType.WM_CROSSPRD_MSG.getNumericType()) {
				String product = (String) params.get("prd");
				Object message = params.get("msg");
				if (customListener != null) {
					customListener.onCrossProductMessage(new ProductId(product), message);
				}
				return;
			}

			// The nested table uses uppercase keys. Each value is passed as its own argument, with
			// prd wrapped in a ProductId.
			if (mtype == MType.ZOHO_MSG.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				String product = (String) params.get("prd");
				Object message = rParams.get("MSG");
				String url = (String) rParams.get("URL");
				String urlString = (String) rParams.get("URLSTRING");
				String category = (String) rParams.get("CATEGORY");
				String sender = (String) rParams.get("SENDER");
				Object attachments = rParams.get("ATTACHMENTS");
				String msgParams = (String) rParams.get("PARAMS");
				String id = (String) rParams.get("ID");
				String displayName = (String) rParams.get("DNAME");
				String orgs = (String) rParams.get("ORGS");
				String groups = (String) rParams.get("GROUPS");
				if (customListener != null) {
					customListener.onZohoMessage(new ProductId(product), message, url, urlString, category, sender, attachments, msgParams, id, displayName, orgs, groups);
				}
				return;
			}

			// type and data pass to onACSMessage unchanged.
			if (mtype == MType.WM_ACS_MSG.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				String type = (String) rParams.get("type");
				Object data = rParams.get("data");
				if (customListener != null) {
					customListener.onACSMessage(type, data);
				}
				return;
			}

			if (mtype == MType.WM_CONTACTS_UPDATE.getNumericType() || mtype == MType.WM_CONTACTS_DETAILS.getNumericType()) {
				Hashtable rParams = (Hashtable) params.get("msg");
				if (params.containsKey("meta")) {
					Hashtable meta = (Hashtable) params.get("meta");
					if (meta.containsKey("count")) {
						String.valueOf(meta.get("count"));
					}
				}
				return;
			}

			// -1 asks the connection to retry on its own when its socket is down; a
			// ConfigException from that retry is only logged.
			if (mtype == -1) {
				if (!pexConnection.isConnected()) {
					try {
						pexConnection.retryConnect(null, null);
					} catch (ConfigException e2) {
						Log.getStackTraceString(e2);
					}
				}
				return;
			}

			// server asks to move to another domain
			if (mtype == -25) {
				// Acts only when the packet names a domain. skipReconnect hides the coming drop
				// from the listener, and clearSession makes the next attempt on the new host start
				// a fresh session.
				if (params.containsKey("domain")) {
					domainOverride = (String) params.get("domain");
					skipReconnect = true;
					clearSession();
				}
				return;
			}

			// Presence updates use mtypes 250 through 253 inclusive and pass the whole packet, not
			// just msg.
			if (mtype >= 250 && mtype <= 253) {
				if (customListener != null) {
					customListener.onPresenceChange(params);
				}
				return;
			}

			// -5 closes the adapter the same way stopReconnect does, then falls through, so the
			// packet also reaches customListener.onMessage.
			if (mtype == -5) {
				closed = true;
				if (reconnectTimer != null) {
					reconnectTimer.cancel();
					reconnectTimer.purge();
				}
				retryCount = 0;
			}
			// Fallback for every mtype not handled above.
			Object message = params.get("msg");
			if (customListener != null) {
				customListener.onMessage(mtype, message);
			}
		}catch(Exception e){
			Log.getStackTraceString(e);
		}
  	}

    /**
     * Called when the socket drops. Timed connection properties always have their timer cancelled.
     * Unless skipReconnect is armed, the listener then learns whether the drop was final (closed)
     * or transient. Example: with closed false and no retry pending, the listener gets
     * onDisconnect(false), status becomes RECONNECTED, reconnectPending becomes true and the first
     * retry is due in 3000 ms.
     */
    @Override
	public void onDisconnect ()
    {

    	status = Status.DISCONNECTED;
    	ConnectionProperties connectionPropertiesAdapter = pexConnection.getConnectionProperties();

    	if(connectionPropertiesAdapter!=null && connectionPropertiesAdapter instanceof TimedConnectionProperties) {
			 ((TimedConnectionProperties) connectionPropertiesAdapter).cancelTimer();
		}

    	if (listener != null && !skipReconnect)
    	{
    		if(closed) {
				// release runs only on a final disconnect that is reported to the listener.
				if(connectionPropertiesAdapter!=null && connectionPropertiesAdapter instanceof TimedConnectionProperties) {
					((TimedConnectionProperties) connectionPropertiesAdapter).release();
				}
    			listener.onDisconnect(true);
    		}else {
    			listener.onDisconnect(false);
                status = Status.RECONNECTED;

    		}
    	}

			 // Cleared here so the flag affects exactly one drop.
			 skipReconnect = false;
		try {
			// Retries do not depend on skipReconnect or on a listener being set. Only an explicit
			// close, a chain that is already running, or a live socket prevents them.
			if(!reconnectPending && !closed && !pexConnection.isConnected()) {

				 reconnectPending =true;
					scheduleReconnect();

			}

		} catch (Exception e1) {
			Log.getStackTraceString(e1);
		}
    }

    /**
     * Each run calls reconnectSocket, advances retryCount and, unless status has become CONNECTED,
     * schedules the next run. Starting from retryCount 0, the waits are 3000, 5000 and 15000 ms,
     * then 30000 ms for every later attempt, since retryCount stops at 3. A run scheduled before a
     * connected callback arrives is cancelled by that callback.
     */
    public void scheduleReconnect() {

        // A cancelled Timer rejects new tasks, so the old one is discarded and replaced.
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer.purge();
        }
        reconnectTimer = new Timer();
        reconnectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                reconnectSocket();
                if (retryCount < 3) {
                    retryCount++;
                }
                if (status != Status.CONNECTED) {
                    scheduleReconnect();
                }
            }
        }, (long) retryDelays.get(retryCount));

    }
    
    /**
     * Called when the connection reports registration. It copies the optional ticket t into the
     * summary, logs the elapsed time, marks CONNECTED, ends any retry chain and notifies
     * onNetworkUp. A missing msg table only skips the ticket, because that lookup has its own try.
     */
    @Override
	public void onRegister (final Hashtable params)
    {
        try
        {    
			Hashtable summaryParams = new Hashtable();
        	try {
        		Hashtable rParams = (Hashtable) params.get("msg");
        		if (rParams.containsKey("t")) {
					String ticket = null;
					ticket = (String) rParams.get("t");
					if(ticket!=null) {
						summaryParams.put("t", ticket);
					}
				}
        	}catch (Exception e){
        		Log.getStackTraceString(e);
			}
			if(connectStartTime != 0L){
				if(listener != null)
					listener.onLog("onNetworkUp time --->" + (System.currentTimeMillis() - connectStartTime));
				connectStartTime = 0L;
			}
            // Status is set before the listener is notified, so a listener that sends from
            // onNetworkUp passes sendMessage's CONNECTED check.
            status	=	Status.CONNECTED;

            reconnectPending = false;
            if (reconnectTimer != null) {
                reconnectTimer.cancel();
                reconnectTimer.purge();
            }
            retryCount = 0;

            listener.onNetworkUp(summaryParams);
			
		}
        catch (Exception e)
        {	
        	Log.getStackTraceString(e);
        }			
    }

    /**
     * Same steps as onRegister for an update after a reconnect, but it notifies onReconnect
     * instead.
     */
    @Override
	public void onUpdate (final Hashtable params)
    {
        try
        {
			Hashtable summaryParams = new Hashtable();
			try {
				Hashtable rParams = (Hashtable) params.get("msg");
				if (rParams.containsKey("t")) {
					String ticket = null;
					ticket = (String) rParams.get("t");
					if(ticket!=null) {
						summaryParams.put("t", ticket);
					}
				}
			}catch (Exception e){
				Log.getStackTraceString(e);
			}

			if(connectStartTime != 0L){
				if(listener != null)
			       listener.onLog("onReconnect time --->" + (System.currentTimeMillis() - connectStartTime));

				connectStartTime = 0L;
			}
            status	=	Status.CONNECTED;

            reconnectPending = false;
            if (reconnectTimer != null) {
                reconnectTimer.cancel();
                reconnectTimer.purge();
            }
            retryCount = 0;

            listener.onReconnect(summaryParams);

		}
        catch (Exception e)
        {	
        	Log.getStackTraceString(e);
        }			
    }

    @Override
	public void onConnectStart ()
    {
		if(listener != null)
	         listener.onLog("connect started onConnectStart--->");
    }
    
    /**
     * Performs the same state reset as onRegister (CONNECTED, no pending retry, retryCount 0) and
     * then calls onOpen.
     */
    @Override
	public void onConnected ()
    {
            status	=	Status.CONNECTED;

            reconnectPending = false;
            if (reconnectTimer != null) {
                reconnectTimer.cancel();
                reconnectTimer.purge();
            }
            retryCount = 0;

			listener.onOpen();
			if(listener != null)
			 listener.onLog("onOpen time --->" + (System.currentTimeMillis() - connectStartTime));
    }

    /**
     * Supplies the listener's request headers whenever the connection asks for them, so the
     * listener must be set before connect.
     */
    @Override
	public HashMap getParams ()
    {
        HashMap params	=	listener.getRequestConnectionHeaders ();

        return params;
    }
    
}

/**
 * Stops retries first, so the drop triggered here is reported as final and not retried. Status is
 * set to DISCONNECTED before the connection is asked to disconnect.
 */
public void disconnect() {
	stopReconnect();

	try {


		status = Status.DISCONNECTED;
		 pexConnection.disconnect();
	}
	catch (Exception e)
	{
		Log.getStackTraceString(e);
	}

}

/**
 * Also stops retries first. The socket is closed only when status is CONNECTED, so a call during
 * CONNECTING or RECONNECTED only ends the retry chain.
 */
public void closeConnection() {
	stopReconnect();
	if(status == Status.CONNECTED)
	{
		try
		{
			pexConnection.close();
		}
		catch (Exception e)
		{	
			Log.getStackTraceString(e);
		}
	}
}

/**
 * Reflects the adapter's status rather than the socket; isSocketOpen gives the socket's own view.
 */
public boolean isConnected() {
	return status == Status.CONNECTED ? true : false;
}
}
