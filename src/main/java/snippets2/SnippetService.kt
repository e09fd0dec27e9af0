/*
 * Sends snippet and template requests, one method per endpoint, through the single shared instance
 * returned by getInstance. Each method passes its callback to oAuthTokenCheck. In the block that
 * receives a token and headers, it fills a header map, builds any request data, and enqueues the
 * call with that same callback. The network getter runs on every request, so a base URL changed in
 * DomainConfig takes effect on the next call.
 */
package snippets2

import com.zoho.desk.internalprovider.respositorylayer.remote.ZDNetworkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.remote.addDepartment
import com.zoho.desk.provider.respositorylayer.remote.addHeaderParams
import com.zoho.desk.provider.respositorylayer.remote.enqueue
import com.zoho.desk.provider.utils.oAuthTokenCheck
import com.zoho.desk.provider.respositorylayer.remote.removeEmptyDepartment
import deskconfig.DomainConfig

internal class SnippetService {

    /**
     * Only the network getter writes this field; it records the URL that networkInterface was last
     * rebuilt for.
     */
    private var baseUrl:String = ""
    /**
     * Built once from the configured URL when the instance is created; the getter replaces it
     * whenever the URL no longer matches.
     */
    private var networkInterface : ZDNetworkInterface = ZDNetworkInterface.ServiceFactory.createService(DomainConfig.getInstance().getBaseUrl())

    // Recreates the network interface whenever the configured base URL changes.
    private val network: ZDNetworkInterface
        get() {
            if (baseUrl != DomainConfig.getInstance().getBaseUrl()) {
                baseUrl = DomainConfig.getInstance().getBaseUrl()
                networkInterface = ZDNetworkInterface.ServiceFactory.createService(baseUrl)
            }
            return networkInterface
        }

    fun fetchMySnippets(callback: ZDCallback, orgId: String) {
        oAuthTokenCheck(callback) { token, headers ->
            val paramMap: HashMap<String, Any> = HashMap()
            addHeaderParams(paramMap, token, headers, orgId)
            network.getMySnippets(paramMap)
                .enqueue(callback)

        }
    }

    fun fetchTemplates(callback: ZDCallback, orgId: String, departmentId: String, content: HashMap<String, Any?>?) {
        oAuthTokenCheck(callback){ token, headers ->
            val data: HashMap<String, Any?> = HashMap()
            // The department is added before content is merged, so a matching key in content
            // overwrites it; a null content adds nothing.
            addDepartment(data, departmentId)
            data.putAll(content ?: HashMap())
            val paramMap: HashMap<String, Any> = HashMap()
            addHeaderParams(paramMap, token, headers, orgId)
            // Runs on the merged map, so it also sees any department entry that came from content.
            removeEmptyDepartment(data)
            network.getTemplates(data as HashMap<String, Any>, paramMap)
                .enqueue(callback)
        }
    }

    fun fetchTemplateFolder(callback: ZDCallback, orgId: String, departmentId: String) {
        oAuthTokenCheck(callback){ token, headers ->
            val data: HashMap<String, Any?> = HashMap()
            addDepartment(data, departmentId)
            val paramMap: HashMap<String, Any> = HashMap()
            addHeaderParams(paramMap, token, headers, orgId)
            removeEmptyDepartment(data)
            network.getTemplateFolder(data as HashMap<String, Any>, paramMap)
                .enqueue(callback)
        }

    }

    fun fetchTemplateDetails(callback: ZDCallback, orgId: String, ticketId: String, templateId: String) {
        oAuthTokenCheck(callback){ token, headers ->
            val data: HashMap<String, Any?> = hashMapOf("entityId" to ticketId)
            val paramMap: HashMap<String, Any> = HashMap()
            addHeaderParams(paramMap, token, headers, orgId)
            removeEmptyDepartment(data)
            network.getTemplateDetails(templateId, data as HashMap<String, Any>, paramMap)
                .enqueue(callback)
        }
    }

    fun fetchAppliedSnippet(callback: ZDCallback, orgId: String, ticketId: String, snippetId: String) {
        oAuthTokenCheck(callback){ token, headers ->
            val paramMap: HashMap<String, Any> = HashMap()
            addHeaderParams(paramMap, token, headers, orgId)
            // Here the ticket id is sent as caseId, not entityId as in fetchTemplateDetails.
            val data: HashMap<String, Any?> = hashMapOf("caseId" to ticketId)
            removeEmptyDepartment(data)
            network.getAppliedSnippet(snippetId, data as HashMap<String, Any>, paramMap)
                .enqueue(callback)
        }
    }

    companion object {
        /**
         * Created eagerly with the companion object, so every getInstance call returns this one
         * object and shares its cached network interface.
         */
        private val instance = SnippetService()
        fun getInstance() : SnippetService {
            return instance
        }
    }
}
