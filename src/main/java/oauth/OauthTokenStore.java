package oauth;

import java.util.Hashtable;

/**
 * The latest OAuth token for each client id, as TokenRefresher hands it in; the socket sends it
 * when it connects.
 */
public class OauthTokenStore {

    private static final Hashtable tokens = new Hashtable();
    private static final Hashtable intervals = new Hashtable();

    public static synchronized void update(String token, String clientId, long interval) {
        if (token == null || clientId == null) {
            return;
        }
        tokens.put(clientId, token);
        intervals.put(clientId, interval);
    }

    public static synchronized String getToken(String clientId) {
        return clientId == null ? null : (String) tokens.get(clientId);
    }
}
