/*
 * Forwards each call unchanged to the single DeskDataManager instance obtained when the object is
 * first used, passing the caller's ZDCallback through so the data manager can report back on it.
 * The facade holds no state of its own beyond that shared instance.
 */
package app.support

import app.desk.DeskDataManager
import com.zoho.desk.provider.callbacks.ZDCallback

internal object TicketActionFacade {
    private val service: DeskDataManager = DeskDataManager.getInstance()

    fun attachSnippet(callback: ZDCallback, orgId: String, ticketId: String, snippetId: String) {
        service.fetchTicketSnippet(callback, orgId, ticketId, snippetId)
    }

    fun fetchOrganization(callback: ZDCallback, orgId: String) {
        service.fetchOrganization(callback, orgId)
    }

    fun applyTemplate(callback: ZDCallback, orgId: String, ticketId: String, templateId: String) {
        service.fetchTicketTemplate(callback, orgId, ticketId, templateId)
    }

    fun fetchDepartment(callback: ZDCallback, orgId: String, departmentId: String) {
        service.fetchDepartment(callback, orgId, departmentId)
    }

    fun updateDepartment(callback: ZDCallback, orgId: String, departmentId: String, payload: HashMap<*, *>?) {
        // The payload is cast to a String-to-String map without checking its entries, because
        // generic type arguments are erased at run time; a null payload is passed on as null.
        @Suppress("UNCHECKED_CAST")
        service.fetchDepartmentWithParams(callback, orgId, departmentId, payload as HashMap<String, String>?)
    }
}
