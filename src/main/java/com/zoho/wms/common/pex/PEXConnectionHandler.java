/*
 * Callback contract for connection state changes: register, update and ack receive Hashtable
 * payloads, and getParams supplies a HashMap.
 */
package com.zoho.wms.common.pex;

import java.util.HashMap;
import java.util.Hashtable;

public interface PEXConnectionHandler {
    void onRegister(Hashtable hashtable);
    void onUpdate(Hashtable hashtable);
    void onConnectStart();
    void onConnected();
    void onPause();
    void onDisconnect();
    void onAck(Hashtable hashtable);
    HashMap getParams();
}
