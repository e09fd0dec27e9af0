/*
 * Merges several LiveData streams into a MediatorLiveData<Boolean> that runs a caller-supplied
 * callback once the needed values are present. Each source registered with addSource re-evaluates
 * one shared readiness condition on every emission, so the callback runs again whenever any source
 * emits after the condition first holds. The returned value is set to true after each callback
 * call and stays unset before that. Sources are only followed while the returned LiveData has an
 * active observer, so callers must observe it.
 */
package ticket.ui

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
import com.zoho.desk.ticket.ticketdetail.ZDTicketDataSource
import com.zoho.desksdkui.R

val actionIds = arrayListOf<Int>(R.string.zd_mark_spam,R.string.zd_close,R.string.zd_delete)


/**
 * The thread is required only when dataSource.isLatestThreadAvailableForLogo is true; with it
 * false, a non-null ticket alone triggers the callback, passing a null thread.
 */
fun combineTicketAndThread(
    ticketDetail: LiveData<ZDTicketDetail?>,
    latestThread: LiveData<ZDThreadDetail?>,
    dataSource: ZDTicketDataSource,
    resultantFunction: (ZDTicketDetail?, ZDThreadDetail?) -> Unit,
): MutableLiveData<Boolean> {

    val result = MediatorLiveData<Boolean>()


    result.addSource(ticketDetail) {
        if (
            ticketDetail.value != null && (latestThread.value != null || !dataSource.isLatestThreadAvailableForLogo)
        ) {
            resultantFunction(ticketDetail.value, latestThread.value)
            result.value = true
        }
    }

    // Repeats the ticket listener's condition so the callback fires whichever of the two sources
    // arrives last; change both conditions together.
    result.addSource(latestThread) {
        if (ticketDetail.value != null && (latestThread.value != null || !dataSource.isLatestThreadAvailableForLogo)) {
            resultantFunction(ticketDetail.value, latestThread.value)
            result.value = true
        }
    }

    return result
}
fun combineAllSources(
    ticketDetail: LiveData<ZDTicketDetail?>,
    channelList: LiveData<ZDChannelList?>,
    profilePermission: LiveData<ZDProfile?>,
    myForm: LiveData<ZDLayoutDetails?>,
    dataSharing: LiveData<ZDDataSharing?>,
    roles: LiveData<ArrayList<ZDRole>?>,
    latestThread: LiveData<ZDThreadDetail?>,
    dataSource: ZDTicketDataSource,
    mailConfig: LiveData<ZDMailConfigurations?>,
    teamDetail: LiveData<ZDTeam?>,
    resultantFunction: (
        ZDTicketDetail?,
        ZDChannelList,
        ZDProfile?,
        ZDLayoutDetails?,
        ZDDataSharing?,
        ArrayList<ZDRole>?,
        ZDThreadDetail?,
        ZDMailConfigurations?,
        ZDTeam?
    ) -> Unit
): MutableLiveData<Boolean> {
    val result = MediatorLiveData<Boolean>()

    // Runs the callback only once every required source has delivered a value
    fun invokeWhenAllReady() {
        // Roles must be a non-empty list, not just non-null. A null or empty teamId makes
        // teamDetail optional: with teamId "" the check passes while teamDetail is still null, but
        // a non-empty teamId waits for it.
        if (
            ticketDetail.value != null &&
            channelList.value != null &&
            profilePermission.value != null &&
            myForm.value != null &&
            dataSharing.value != null &&
            roles.value?.isNotEmpty() == true &&
            mailConfig.value != null &&
            (latestThread.value != null || !dataSource.isLatestThreadAvailable) &&
            ((ticketDetail.value?.teamId?.isEmpty() ?:true) || (teamDetail.value != null))
        ) {
            // The check above has already made channelList non-null here, which the callback's
            // non-nullable second parameter needs.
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
            result.value = true
        }
    }

    // Registration order does not matter, since every source runs the same full check.
    result.addSource(ticketDetail) { invokeWhenAllReady() }
    result.addSource(channelList) { invokeWhenAllReady() }
    result.addSource(profilePermission) { invokeWhenAllReady() }
    result.addSource(myForm) { invokeWhenAllReady() }
    result.addSource(dataSharing) { invokeWhenAllReady() }
    result.addSource(roles) { invokeWhenAllReady() }
    result.addSource(latestThread) { invokeWhenAllReady() }
    result.addSource(mailConfig) { invokeWhenAllReady() }
    result.addSource(teamDetail) { invokeWhenAllReady() }

    return result
}
