/*
 * Gathers the options for a ticket list query into one mutable object: paging start and size,
 * assignee, channel, status, sort order, received-in-days, view, departments, due date and
 * priority. The nested ZDBuilder collects values through chained setters that each return the
 * builder, and build() hands them all to the internal constructor. Any value left unset in the
 * builder keeps the same default as the config itself: from 1, limit 0, empty strings and an empty
 * list. No builder setter touches the include field, so it stays fixed.
 */
package com.zoho.desk.ticket.utils

class ZDTicketListConfig() {
    var from = 1
    var assignee = ""
    var channel = ""
    var status = ""
    var sortBy = ""
    var receivedInDays=0
    var viewId = ""
    var departmentIds = ArrayList<String>()
    var dueDate = ""
    val include = "contacts,products,departments,team,isRead,assignee"

    var priority = ""
    var limit=0

    /**
     * The primary constructor sets the defaults first, then every field except include is
     * overwritten here.
     */
    internal constructor(limit: Int,from : Int , assignee: String , channel: String , status: String , sortBy: String , receivedInDays:Int ,viewId: String, departmentIds: ArrayList<String>, dueDate: String, priority: String): this(){
        this.limit=limit
        this.from = from
        this.assignee = assignee
        this.channel = channel
        this.status = status
        this.sortBy = sortBy
        this.receivedInDays=receivedInDays
        this.viewId = viewId
        this.departmentIds = departmentIds
        this.dueDate = dueDate
        this.priority = priority
    }




    class ZDBuilder{
        private var from = 1
        private var limit = 0
        private var assignee = ""
        private var channel = ""
        private var status = ""
        private var sortBy = ""
        private var receivedInDays=0
        private var viewId = ""
        private var departmentIds = ArrayList<String>()
        private var dueDate = ""
        private var priority = ""

        fun setFrom(from:Int) :ZDBuilder{
            this.from = from
            return this
        }

        fun setPageSize(limit:Int):ZDBuilder{
            this.limit=limit
            return this
        }

        fun setAssignee(assignee:String):ZDBuilder{
            this.assignee = assignee
            return this
        }

        fun setChannels(channel:String):ZDBuilder
        {
            this.channel = channel
            return this
        }

        fun setStatus(status:String):ZDBuilder
        {
            this.status = status
            return this
        }

        fun sortBy(sortBy:String):ZDBuilder
        {
            this.sortBy = sortBy
            return this
        }

        fun setReceivedInDays(receivedInDays: Int):ZDBuilder {
            this.receivedInDays=receivedInDays
            return this
        }

        fun setViewId(viewId:String):ZDBuilder
        {
            this.viewId = viewId
            return this
        }

        fun setDepartmentIds(departmentIds:ArrayList<String>):ZDBuilder
        {
            this.departmentIds = departmentIds
            // This edits the caller's own list, since only the reference is stored, and
            // ArrayList.remove drops only the first "allDepartment" entry.
            departmentIds.remove("allDepartment")
            return this
        }

        fun setDueDate(dueDate:String):ZDBuilder
        {
            this.dueDate = dueDate
            return this
        }

        fun setPriority(priority:String):ZDBuilder
        {
            this.priority = priority
            return this
        }

        /**
         * The department list is passed by reference, so the built config, the builder and the
         * caller of setDepartmentIds all share one list object.
         */
        fun build():ZDTicketListConfig {
            return ZDTicketListConfig(limit,from, assignee, channel, status, sortBy,receivedInDays, viewId, departmentIds, dueDate, priority)
        }
    }
}
