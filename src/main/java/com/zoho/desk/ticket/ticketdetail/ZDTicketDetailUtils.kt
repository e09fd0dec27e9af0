/*
 * Both functions wait until several LiveData sources hold values, then pass those values to a
 * callback supplied by the caller. Each returns a MediatorLiveData that is set to true every time
 * the callback runs. Every source is registered with addSource, and each change re-runs a local
 * readiness check, so the callback can fire again on later updates and not just once. The
 * ZDTicketDataSource flags are read at every check, so whether the latest thread is required
 * follows their current value. MediatorLiveData observes its sources only while it has an active
 * observer, so callers must observe the result for any of this to run.
 */
package com.zoho.desk.ticket.ticketdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.roles.ZDRole
import com.zoho.desk.provider.teams.ZDTeam
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.ticket.R

/**
 * The order here is the order of the more-action sheet. getMoreActionList copies this list, then
 * removes entries that the ticket's abilities or state rule out.
 */
val MORE_ACTION = arrayListOf(
    R.string.zd_mark_spam,
    R.string.zd_close,
    R.string.zd_delete
)

fun ticketDetailCombine(
    ticketDetail: LiveData<ZDTicketDetail>,
    channelList: LiveData<ZDChannelList>,
    profilePermission: LiveData<ZDProfile>,
    myForm: LiveData<ZDLayoutDetails>,
    dataSharing: LiveData<ZDDataSharing>,
    roles: LiveData<ArrayList<ZDRole>>,
    latestThread: LiveData<ZDThreadDetail>,
    dataSource: ZDTicketDataSource,
    mailConfig: LiveData<ZDMailConfigurations>,
    teamDetail: LiveData<ZDTeam>,
    resultantFunction: (ZDTicketDetail?, ZDChannelList?, ZDProfile?, ZDLayoutDetails?, ZDDataSharing?, ArrayList<ZDRole>?, ZDThreadDetail?, ZDMailConfigurations?, ZDTeam?) -> Unit
): MutableLiveData<Boolean> {
    val data = MediatorLiveData<Boolean>()
    // The callback runs only when all of these are present: ticket, channels, profile, layout,
    // data sharing and mail config are non-null, and the role list is non-empty. The latest thread
    // is also required when isLatestThreadAvailable is true.
    fun composeBooth() {
        if (ticketDetail.value != null)
            if (channelList.value != null)
                if (profilePermission.value != null)
                    if (myForm.value != null)
                        if (dataSharing.value != null)
                            if (!roles.value.isNullOrEmpty())
                                if (mailConfig.value != null)
                                    if (if (dataSource.isLatestThreadAvailable) latestThread.value != null else true) {
                                        // If the ticket has a team id, teamDetail must also be
                                        // loaded; with the id set and teamDetail still null,
                                        // nothing happens until teamDetail emits. A null or empty
                                        // team id skips this wait, and whatever teamDetail holds,
                                        // possibly null, is passed on.
                                        if (!ticketDetail.value?.teamId.isNullOrEmpty()) {
                                            if(teamDetail.value != null){
                                                resultantFunction(
                                                    ticketDetail.value,
                                                    channelList.value!!,
                                                    profilePermission.value,
                                                    myForm.value,
                                                    dataSharing.value,
                                                    roles.value,
                                                    latestThread.value,
                                                    mailConfig.value,
                                                    teamDetail.value
                                                )
                                                // This is set after the callback, so observers of
                                                // the result see true only once the callback has
                                                // used the values.
                                                data.value = true
                                            }
                                        }else {
                                            resultantFunction(
                                                ticketDetail.value,
                                                channelList.value!!,
                                                profilePermission.value,
                                                myForm.value,
                                                dataSharing.value,
                                                roles.value,
                                                latestThread.value,
                                                mailConfig.value,
                                                teamDetail.value
                                            )
                                            data.value = true
                                        }
                                    }
    }

    // Every source re-runs the same check, so the order in which values arrive does not matter;
    // whichever required value arrives last triggers the callback.
    data.addSource(ticketDetail) {
        composeBooth()
    }
    data.addSource(channelList) {
        composeBooth()
    }
    data.addSource(profilePermission) {
        composeBooth()
    }
    data.addSource(myForm) {
        composeBooth()
    }
    data.addSource(dataSharing) {
        composeBooth()
    }
    data.addSource(roles) {
        composeBooth()
    }
    data.addSource(latestThread) {
        composeBooth()
    }
    data.addSource(mailConfig) {
        composeBooth()
    }
    data.addSource(teamDetail) {
        composeBooth()
    }
    return data
}

fun ticketChannelLogoCombine(
    ticketDetail: LiveData<ZDTicketDetail>,
    latestThread: LiveData<ZDThreadDetail>,
    dataSource: ZDTicketDataSource,
    resultantFunction: (ZDTicketDetail?, ZDThreadDetail?) -> Unit
) : MutableLiveData<Boolean> {
    val data = MediatorLiveData<Boolean>()

    fun composeBooth() {
        if (ticketDetail.value != null)
            // The latest thread is waited for only when isLatestThreadAvailableForLogo is true.
            // Otherwise the callback gets whatever latestThread holds, which may be null.
            if (if(dataSource.isLatestThreadAvailableForLogo) latestThread.value != null else true) {
                resultantFunction(
                    ticketDetail.value,
                    latestThread.value
                )
                data.value = true
            }
    }

    data.addSource(ticketDetail) {
        composeBooth()
    }
    data.addSource(latestThread) {
        composeBooth()
    }
    return data
}
