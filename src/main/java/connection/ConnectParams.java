package connection;

import java.util.Hashtable;

/**
 * Parameters sent with a socket connect request; the number given is the connection's
 * configuration ("config"), 0 when initialize fills the defaults.
 */
public class ConnectParams {

    private final Hashtable params = new Hashtable();
    private final int config;

    public ConnectParams() {
        this(0);
    }

    public ConnectParams(int config) {
        this.config = config;
        if (config != 0) {
            params.put("config", String.valueOf(config));
        }
    }

    public void initialize() {
        params.put("config", String.valueOf(config));
    }

    public Hashtable toHashtable() {
        return new Hashtable(params);
    }
}
