package registry;

import com.zoho.messenger.comm.WMSPEXAdapter;
import com.zoho.wms.common.pex.PEXBaseTask;
import com.zoho.wms.common.pex.PexException;

import java.util.Hashtable;

/**
 * One socket adapter per org (or user) id, made on first use; tasks for an id go out on its
 * adapter.
 */
public abstract class ChatAdapterRegistry {

    public static final Hashtable adapters = new Hashtable();

    public static synchronized WMSPEXAdapter getAdapter(String id) {
        WMSPEXAdapter adapter = (WMSPEXAdapter) adapters.get(id);
        if (adapter == null) {
            adapter = new WMSPEXAdapter();
            adapters.put(id, adapter);
        }
        return adapter;
    }

    public static void dispatchTask(String id, PEXBaseTask task) throws PexException {
        if (id == null || !adapters.containsKey(id)) {
            throw new PexException(101, "No connection available");
        }
        getAdapter(id).sendMessage(task);
    }
}
