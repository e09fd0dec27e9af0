package postoffice

import auth.AuthParams
import auth.TokenGroup
import connection.ConnectParams
import connection.ConnectionProperties
import listeners.ConnectionEventAdapter
import product.ProductId
import registry.ChatAdapterRegistry

/**
 * The messaging socket's entry for a product: one connection per user (or guest) id, with the
 * handler that supplies its domain and hears its events.
 */
object PostOfficeApi {

    @JvmStatic
    fun addConnectionHandler(id: String, handler: ConnectionEventAdapter) {
        ChatAdapterRegistry.getAdapter(id).setListener(handler)
    }

    /**
     * Connects the id's socket; zuid defaults to the id. Throws exceptions.ConfigException when
     * no handler with a domain and subdomain was added for the id.
     */
    @JvmStatic
    fun connect(
        id: String,
        zuid: String?,
        authParams: AuthParams?,
        productId: ProductId,
        connectParams: ConnectParams,
        properties: ConnectionProperties?
    ) {
        ChatAdapterRegistry.getAdapter(id).connect(
            properties, zuid ?: id, productId, authParams?.let { TokenGroup(it) }, connectParams.toHashtable()
        )
    }

    /** Whether a socket was made for the id (connected or not). */
    @JvmStatic
    fun hasUser(id: String?): Boolean = id != null && ChatAdapterRegistry.adapters.containsKey(id)

    /** Closes the id's socket and forgets it, so a later connect starts a new one. */
    @JvmStatic
    fun removeUser(id: String?) {
        (ChatAdapterRegistry.adapters.remove(id ?: return) as? com.zoho.messenger.comm.WMSPEXAdapter)?.disconnect()
    }

    @JvmStatic
    fun isConnected(id: String): Boolean {
        val adapter = ChatAdapterRegistry.adapters[id] as? com.zoho.messenger.comm.WMSPEXAdapter
        return adapter?.isConnected() == true
    }
}
