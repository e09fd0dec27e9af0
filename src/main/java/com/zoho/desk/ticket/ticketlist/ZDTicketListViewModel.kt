/*
 * Loads pages of tickets for the org in dataSource and publishes them through LiveData.
 * getTicketList builds the query from the "from" value, the department ids and the optional
 * filters in dataSource.config, then calls getAllTickets. On success it updates
 * dataSource.ticketList and posts a ZDTicketListNetworkHelper for that page. On failure it posts
 * the exception to onListFailure.
 */
package com.zoho.desk.ticket.ticketlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import sdk.NetworkUtils2
import com.zoho.desk.provider.ZDTicketAPIHandler
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.tickets.ZDTicketsList
import retrofit2.Call

class ZDTicketListViewModel : ViewModel() {

    var dataSource = ZDTicketListDataSource()
    /**
     * Starts at 20 and takes config.limit whenever getOptionalParams sees a positive limit.
     */
    var maxLimit = TICKET_LIST_LIMIT
    /**
     * Set with postValue from the network callback, so the update may come from a background
     * thread.
     */
    val ticketList = MutableLiveData<ZDTicketListNetworkHelper>()
    var onListFailure = MutableLiveData<ZDBaseException>()
    /**
     * Shared by every call and seeded with featureFlags, so each request carries the flags.
     */
    val map: HashMap<String, Any> = hashMapOf("featureFlags" to FEATURE_FLAGS_VAL)


    /**
     * Copies config values into map. Strings are sent only when non-empty and numbers only when
     * above zero, so default values add no keys.
     */
    private fun getOptionalParams(): HashMap<String, Any> {
        val config = dataSource.config
        config.dueDate.let {
            if (it.isNotEmpty()) {
                map["dueDate"] = it
            }
        }
        config.assignee.let {
            if (it.isNotEmpty()) {
                map["assignee"] = it
            }
        }
        config.channel.let {
            if (it.isNotEmpty()) {
                map["channel"] = it
            }
        }
        config.includeFields.let {
            if (it.isNotEmpty()) {
                map["include"] = it
            }
        }
        // Also updates maxLimit as a side effect. For example, a limit of 50 sends "limit"=50 and
        // sets maxLimit to 50.
        if (config.limit > 0) {
            map["limit"] = config.limit
            maxLimit = config.limit
        }
        config.sortBy.let {
            if (it.isNotEmpty()) {
                map["sortBy"] = it
            }
        }
        config.priority.let {
            if (it.isNotEmpty()) {
                map["priority"] = it
            }
        }
        // The count setting goes out under the key "receivedInDays".
        config.count.let {
            if (it > 0) {
                map["receivedInDays"] = it
            }
        }
        config.viewId.let {
            if (it.isNotEmpty()) {
                map["viewId"] = it
            }
        }
        config.status.let {
            if (it.isNotEmpty()) {
                map["status"] = it
            }
        }
        return map
    }

    /**
     * The value of from is sent as the "from" query value and is compared with config.page to
     * decide whether the stored list is replaced.
     */
    fun getTicketList(from:Int) {
        val queryParam = HashMap<String, Any>()
        queryParam["from"] = from
        // Department ids are joined into one query value by NetworkUtils2.toQueryValue and sent
        // only when at least one id is present.
        if (dataSource.config.departmentIds.isNotEmpty()) {
            queryParam["departmentId"] = NetworkUtils2.toQueryValue(
                dataSource.config.departmentIds
            )
        }
        queryParam.putAll(getOptionalParams())
        ZDTicketAPIHandler.getAllTickets(object : ZDCallback() {
            override fun onSuccess(result: ZDResult) {
                // A null result still posts an empty page for this from value, so observers get a
                // response while dataSource.ticketList stays unchanged.
                val ticketList = result.data as ZDTicketsList?
                if (ticketList != null) {
                    // Loading the first page again replaces the tickets loaded so far
                    if (from == dataSource.config.page) {
                        // For example, with config.page 1, a call with from 1 clears the list
                        // first, while from 21 appends to it.
                        dataSource.ticketList.clear()
                    }
                    dataSource.ticketList.addAll(ticketList.data)
                    this@ZDTicketListViewModel.ticketList.postValue(
                        ZDTicketListNetworkHelper(
                            from,
                            ticketList.data
                        )
                    )
                } else {
                    this@ZDTicketListViewModel.ticketList.postValue(ZDTicketListNetworkHelper(from, arrayListOf()))
                }
            }

            // Only the exception is posted; the tickets already loaded stay as they are.
            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                onListFailure.postValue(exception)
            }
        }, dataSource.orgId, queryParam)
    }

    companion object {
        /**
         * Sent as a single comma-separated value under "featureFlags".
         */
        const val FEATURE_FLAGS_VAL =
            "multiLayout,ticketTeam,spamDetails,Blueprint,sharedDepartments,secondaryContacts"
        const val TICKET_LIST_LIMIT = 20
    }

}
