/*
 * Data holder that pairs a from value with a list of items.
 */
package app.ticket

data class TicketListRequest(
    private var from: Int,
    private var list: ArrayList<Any>
){
    override fun toString(): String {
        return "ZDTicketListNetworkHelper(from=$from, list=$list)"
    }
}
