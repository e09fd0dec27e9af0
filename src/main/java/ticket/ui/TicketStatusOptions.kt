/*
 * Builds the status choices for a ticket as bottom-sheet items. When the data source has a status
 * mapping list, the mapped names are filtered by the agent's close ability and the ticket's closed
 * time. Otherwise the allowed values of the form field named "status" are used. If neither source
 * exists, an empty list is returned.
 */
package ticket.ui

import com.zoho.desk.provider.statusmapping.ZDStatusMapping
import com.zoho.desk.ticket.ticketdetail.ZDTicketDataSource

import app.desk.util.BottomSheetItem

object TicketStatusOptions {
    fun buildStatusOptions(dataSource: ZDTicketDataSource): ArrayList<BottomSheetItem> {
        val options = arrayListOf<BottomSheetItem>()
        val statusMappingList: ArrayList<ZDStatusMapping>? = dataSource.statusMappingList?.statusMapping
        when {
            statusMappingList != null -> {
                // The checks compare lowercased text, so "CLOSED" matches but "Closed " with a
                // trailing space does not. A closed status is kept only when closeTicket is true,
                // an on-hold status is dropped when closedTime is set, and every other status is
                // kept. Example: Open, On Hold and Closed, with closeTicket false and closedTime
                // set, leaves only Open.
                val resultList = statusMappingList.filter(predicate = {
                    var condition = it.statusType.lowercase() == "closed"
                    if (dataSource.ticketAbility.closeTicket || !condition) { //Agent can close tickets
                        condition = it.statusType.lowercase() == "on hold"
                        if (dataSource.ticketDetail?.closedTime != null && condition) { //For closed ticket remove "on hold" as option
                            return@filter false
                        }
                        return@filter true
                    }
                    return@filter false
                }).map { mapping -> mapping.name }

                // The names keep the order of the mapping list.
                for (item in resultList) {
                    options.add(BottomSheetItem(displayValue = item))
                }
            }
            else -> {
                // If there is no form or it has no sections, the empty list goes back unchanged.
                val sections = dataSource.myForm?.sections ?: return options
                for (section in sections) {
                    val fields = section.fields
                    for (item in fields) {
                        // Every field named "status" in every section adds its values, so the same
                        // values can be appended more than once.
                        if (item["name"] == "status") {
                            // The cast throws if allowedValues is missing or is not an ArrayList.
                            val allowedValues = item["allowedValues"] as ArrayList<String>
                            for (allowedItem in allowedValues) {
                                options.add(BottomSheetItem(displayValue = allowedItem))
                            }
                        }
                    }
                }
            }
        }
        return options
    }
}
