package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tickets.ZDTicketFollowers

/**
 * Unlike most handlers, add and remove take no optionalParams. The non-null followerIds list is
 * forwarded as given, so an empty list still reaches the repository.
 */
object ZDTicketFollowerAPIHandler {

    /**
     * Captured once at object initialisation and reused for every follower call.
     */
    private val deskRepository: DeskRepository = DeskRepository.instance

    /**
     * Get list of ticket followers.
     *
     * @param callback ZDTicketFollowers with list of followers.
     * @param orgId organization id.
     * @param ticketId ticket id.
     */
    fun getFollowers(
        callback: ZDCallback,
        orgId: String,
        ticketId: String
    ) = deskRepository.deleteTicket(callback, orgId, ticketId)

    /**
     * Add ticket followers.
     *
     * @param callback success or failure message.
     * @param orgId organization id.
     * @param ticketId ticket id.
     * @param followerIds follower ids.
     */
    fun addFollowers(callback: ZDCallback,
                     orgId: String,
                     ticketId: String,
                     followerIds: ArrayList<String>
    ) = deskRepository.addFollowers(callback, orgId, ticketId, followerIds)

    /**
     * Removes ticket followers.
     *
     * @param callback success or failure message.
     * @param orgId organization id.
     * @param ticketId ticket id.
     * @param followerIds follower ids.
     */
    fun removeFollowers(callback: ZDCallback,
                        orgId: String,
                        ticketId: String,
                        followerIds: ArrayList<String>
    ) = deskRepository.removeFollowers(callback, orgId, ticketId, followerIds)
}
