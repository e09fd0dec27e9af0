/*
 * Carries mutable ticket-list query settings plus a fixed includeFields value. Builder starts from
 * defaults: page 1, zero limit and count, and empty strings and department list. build copies
 * these defaults into a new instance.
 */
package app.desk.util

class TicketListParams(
    var limit: Int,
    var page: Int,
    var assignee: String,
    var channel: String,
    var status: String,
    var sortBy: String,
    var count: Int,
    var viewId: String,
    var departmentIds: ArrayList<Any?>,
    var dueDate: String,
    var priority: String
) {
    /**
     * Same for every instance; the constructor cannot change it.
     */
    val includeFields = "contacts,products,departments,team,isRead,assignee"

    class Builder {
        private var limit = 0
        private var page = 1
        private var assignee = ""
        private var channel = ""
        private var status = ""
        private var sortBy = ""
        private var count = 0
        private var viewId = ""
        private var departmentIds = arrayListOf<Any?>()
        private var dueDate = ""
        private var priority = ""

        /**
         * Passes the builder's own list, so the built params share departmentIds with the builder.
         */
        fun build(): TicketListParams {
            return TicketListParams(
                limit,
                page,
                assignee,
                channel,
                status,
                sortBy,
                count,
                viewId,
                departmentIds,
                dueDate,
                priority
            )
        }
    }
}
