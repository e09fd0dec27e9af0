/*
 * Passes each fetch request, with its callback and ids, to the single SnippetService instance read
 * when this manager is constructed; nothing is returned, so results reach the caller only through
 * the ZDCallback.
 */
package app.desk

import com.zoho.desk.provider.callbacks.ZDCallback
import snippets2.SnippetService

class DeskDataManager {
    private var repository = SnippetService.getInstance()

    fun fetchTicketSnippet(callback: ZDCallback, orgId: String,
                           ticketId: String, snippetId: String) {
        repository.fetchAppliedSnippet(callback, orgId, ticketId, snippetId)
    }

    fun fetchOrganization(callback: ZDCallback, orgId: String) {
        // Calls fetchMySnippets with just the org id, whatever the method name says.
        repository.fetchMySnippets(callback, orgId)
    }

    fun fetchTicketTemplate(callback: ZDCallback, orgId: String,
                            ticketId: String, templateId: String) {
        repository.fetchTemplateDetails(callback, orgId, ticketId, templateId)
    }

    fun fetchDepartment(callback: ZDCallback, orgId: String, departmentId: String) {
        repository.fetchTemplateFolder(callback, orgId, departmentId)
    }

    fun fetchDepartmentWithParams(callback: ZDCallback, orgId: String,
                                  departmentId: String, params: HashMap<String, String>?) {
        // The cast does not copy or convert the map: the same object, or null, goes to
        // fetchTemplates with its element type widened.
        @Suppress("UNCHECKED_CAST")
        repository.fetchTemplates(callback, orgId, departmentId, params as HashMap<String, Any?>?)
    }

    companion object {
        /**
         * Created eagerly when the companion is initialised, so getInstance always returns this
         * one object.
         */
        private val INSTANCE = DeskDataManager()
        @JvmStatic
        fun getInstance(): DeskDataManager {
            return INSTANCE
        }
    }
}
