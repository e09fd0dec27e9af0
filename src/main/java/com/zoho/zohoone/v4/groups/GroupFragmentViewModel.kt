/*
 * Holds the state of a group list screen and fetches one page of groups at a time from the
 * repository. fetchGroups first cancels any earlier request, then starts a coroutine in
 * viewModelScope that turns the repository's callback into a suspend call. When that call returns,
 * it posts the result to groupResponse and then posts true to stopLoading. At most one fetch is in
 * flight at a time, and onCleared cancels it when the model goes away.
 */
package com.zoho.zohoone.v4.groups

import app.admin.AdminRepository
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.models.ActivityListener
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.GroupResponse
import com.zoho.zohoone.utils.Constants
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response
import kotlin.coroutines.resume

class GroupFragmentViewModel(context: Application) : AndroidViewModel(context) {
    var allGroups: MutableList<Group>? = null
    var context: Application = context
    var page = 1
    var isFilterOpen: Boolean = true
    var selectedGroupPosition: Int? = null
    var activityListener: ActivityListener? = null
    var currentlySelectedGroup: MutableLiveData<Group> = MutableLiveData()
    var frequentlySearched: List<Group>? = null
    val stopLoading: MutableLiveData<Boolean> = MutableLiveData()
    var hasMoreGroups: Boolean = false
    private var currentJob: Job? = null

    init {
        allGroups = ArrayList()
    }

    /**
     * The custom setter runs only when a new LiveData object is assigned to this property; writing
     * through filter calls setValue on the existing object, so it does not reset hasMoreGroups.
     */
    var currentFilter: MutableLiveData<Constants.GROUP_FILTER> =
        MutableLiveData(Constants.GROUP_FILTER.ALL)
        set(value) {
            hasMoreGroups = false
            field = value
        }

    var filter: Constants.GROUP_FILTER?
        get() = currentFilter.value
        set(groupFilter) {
            currentFilter.setValue(groupFilter)
        }

    val groupResponse: MutableLiveData<GroupResponse?> = MutableLiveData()

    private suspend fun fetchGroupsSuspend(
        context: Context,
        groupCode: Int,
        page: String
    ): GroupResponse? {
        // The isActive checks make sure a callback that arrives after cancellation, or after an
        // earlier callback has already resumed, does not resume the continuation again.
        return suspendCancellableCoroutine { cont ->
            AdminRepository.getInstance().fetchUserGroups(context, object : ResponseListener {
                override fun onResponseRecieved(response: Response<*>) {
                    if (cont.isActive) {
                        // The as? cast gives null both for a missing body and for a body of
                        // another type, so callers see the same null as on an error.
                        cont.resume(response.body() as? GroupResponse)
                    }
                }

                override fun onErrorRecieved() {
                    if (cont.isActive) {
                        cont.resume(null)
                    }
                }
            }, page, groupCode)
        }
    }

    fun cancelPendingRequests() {
        currentJob?.cancel()
        currentJob = null
    }

    fun fetchGroups(context: Context, groupCode: Int, page: String = "1") {
        // Cancelling stops the earlier coroutine at its suspension point, so a superseded page can
        // never post its result over a newer one.
        cancelPendingRequests()

        currentJob = viewModelScope.launch {
            val response = fetchGroupsSuspend(context, groupCode, page)

            // A null value here means the request failed or returned no usable body; stopLoading
            // is posted after it in both cases.
            groupResponse.postValue(response)
            stopLoading.postValue(true)
        }
    }

    /**
     * Returns the position only when 0 <= position < allGroups.size. For example, with 3 groups, 2
     * returns 2, while 3 and -1 return null.
     */
    fun getPositionOfAdapter(position: Int?): Int? {
        return if (null != position && null != allGroups && allGroups!!.size > position && position >= 0) {
            position
        } else {
            null
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelPendingRequests()
    }

    fun updateGroup(group: Group) {
        currentlySelectedGroup.setValue(group)
    }
}
