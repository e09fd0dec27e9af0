/*
 * Bundles a mutable ticket list with its integer from value.
 */
package com.zoho.desk.ticket.ticketlist

import com.zoho.desk.provider.tickets.ZDTicket

data class ZDTicketListNetworkHelper(var from:Int, var list:ArrayList<ZDTicket>)
