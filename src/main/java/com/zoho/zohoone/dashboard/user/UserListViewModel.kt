/*
 * Backs a paged, filterable user list screen. It keeps the loaded users in allUsers and publishes
 * them to observers through the users LiveData. Users come either from local storage via getUser
 * or from the server through AdminRepository.fetchUsersPage, which reports back to onUsersResponse
 * because this class is its listener. That callback merges or replaces the list, saves it and
 * advances page while more results exist. Searches filter allUsers at once and, when
 * Util.hasMultipleUsers is false, also schedule a server search one second later on the
 * main-thread handler.
 */
package com.zoho.zohoone.dashboard.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.admin.AdminRepository
import app.util3.PreferenceStore
import com.google.gson.Gson
import com.zoho.welvevel.admin.listener.response.UserResponseListener
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UsersResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.quickaction.QuickActionFragment
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.user.userdetail.UserDetailActivity
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserListViewModel(var context: Context) : ViewModel(), UserResponseListener {
    var isLoading = false
    var runnable: Runnable? = null
    /**
     * Parent of both coroutine scopes, so cancelling it in onCleared stops work started in either
     * scope.
     */
    private val viewModelJob = Job()
    internal val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val ioScope = CoroutineScope(Dispatchers.IO + viewModelJob)
    var currentFilterString = "Active User"
    internal var allUsers: MutableList<User> = ArrayList<User>()
    /**
     * Starts out holding the same list object as allUsers, so clearing users.value in refresh also
     * empties allUsers until allUsers is reassigned.
     */
    var users: MutableLiveData<MutableList<User>> = MutableLiveData(allUsers)
    var currentlySelectedUser: MutableLiveData<User> = MutableLiveData()
    private var availableFilters: ArrayList<Constants.USER_FILTER>? = null
    var currentFilter: MutableLiveData<Constants.USER_FILTER> = MutableLiveData(Constants.USER_FILTER.ACTIVE)
        set(currentFilter) {
            hasMoreUser.value = false
            field = currentFilter
            currentFilterString = ZohoOneUtils.getUserFilterLabel(context, currentFilter.value)
        }
    var page: Int = 1
    var hasMoreUser : MutableLiveData<Boolean> = MutableLiveData(false)
    private val handler = Handler()

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        runnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * True only when the last response reported more pages and no request is in flight.
     */
    fun canLoadMore(): Boolean {
        return hasMoreUser.value == true && !isLoading
    }

    /**
     * Only marks a request as in flight. page itself is advanced in onUsersResponse.
     */
    fun updatePage() {
        if (!isLoading) {
            isLoading = true
        }
    }

    override fun onError(error: Throwable?) {
        // Lets canLoadMore return true again, while page and hasMoreUser keep their previous
        // values.
        isLoading = false
    }

    override fun onUsersResponse(context: Context, response: UsersResponse?) {
        isLoading = false
        // On a rejected response the stored users are deleted, but the in-memory list and LiveData
        // keep their contents.
        if (Util.processDefaultResponse(context, "get", response)) {
            val users = response!!.users
            PreferenceStore.putInt(context, "org_users_count", response.totalCount)
            AdminRepository.getInstance().saveUsers(context, users)
            if (response.users != null) {
                // hasMoreUser still holds the previous response's flag at this point. A follow-up
                // page is therefore appended, while a first page replaces the list. Example: page
                // 1 with isHasMore true moves page to 2, and the next response is appended.
                if(hasMoreUser.value == true) {
                    this.allUsers.addAll(response.users)
                }else{
                    this.allUsers = response.users
                }
            } else {
                this.allUsers.clear()
            }
            this.users.postValue(this.allUsers)
        } else {
            AdminRepository.getInstance().deleteAllUsers2(context)
        }

        this.hasMoreUser.value = response!!.isHasMore
        // page is incremented only when the server reports more results, so it names the next page
        // to request.
        if (hasMoreUser.value == true) {
            this.page++
        }
    }

    /**
     * Restarts paging at 1 and clears cached images and stored users before fetching again.
     */
    fun refresh(context: Context) {
        page = 1
        hasMoreUser.value = false
        ZohoOneUtils.clearPicassoCache(context)
        AdminRepository.getInstance().deleteAllUsers2(context)
        users.value?.clear()


        fetchUser(context)
    }

    fun fetchUser(context: Context) {
        val filterKey = ZohoOneUtils.getUserFilterValue(currentFilter.value)
        val filter = ZohoOneUtils.buildUserFilterMap(filterKey)
        // Passes a null query, so the server returns a plain listing of the current page rather
        // than search results.
        AdminRepository.getInstance().fetchUsersPage(context, page.toString() + "", filter, null, this)
    }

    fun getUser(context: Context) {
        // Reads from storage on the IO dispatcher, then sets the LiveData inside uiScope, because
        // LiveData.value must be set on the main thread.
        ioScope.launch(Dispatchers.IO) {
            var users = ZohoOneUtils.getUsersForFilter(context, currentFilter.value)
            uiScope.launch {
                allUsers = users!! as MutableList<User>
                this@UserListViewModel.users.value = allUsers
            }
            // The server is only queried when hasMultipleUsers is false. Otherwise the local list
            // alone is shown.
            if (Util.hasMultipleUsers(context).not()) {
                fetchUser(context)
            }
        }
    }

    fun getUser(context: Context, query: String?) {
        // Collapses runs of whitespace into single spaces. For example, "  ann   lee " splits into
        // "", "ann", "lee", "", which rejoins and trims to "ann lee".
        val splitedString = query?.split("\\s+".toRegex())
        var searchQuery = ""
        if (splitedString != null) {
            for (i in splitedString) {
                searchQuery += "$i "
            }
        }

        // A non-empty query restarts at page 1 and searches. An empty one reloads the full
        // filtered list.
        if (query!!.length > 0) {
            page = 1
            hasMoreUser.value = false
            getSearchUsers(context, searchQuery.trim(), currentFilter.value)
        } else {
            hasMoreUser.value = false
            getUser(context)
        }
    }

    fun getSearchUsers(context: Context, query: String, userFilter: Constants.USER_FILTER?) {
        var pattern: Pattern
        var matcher: Matcher
        val filteredList = ArrayList<User>()
        // Only users already loaded are matched. The query is treated as a literal,
        // case-insensitive substring of fullName or primaryEmail, and continue keeps a user who
        // matches both fields from being added twice.
        for (user in allUsers) {
            pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE)
            matcher = pattern.matcher(user!!.fullName)
            if (matcher.find()) {
                filteredList.add(user)
                continue
            }
            pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE)
            matcher = pattern.matcher(user.primaryEmail)
            if (matcher.find()) {
                filteredList.add(user)
            }
        }
        users.value = filteredList
        if (!Util.hasMultipleUsers(context)) {
            try {
                // Removing the pending runnable means only the last query typed within one second
                // reaches the server. Its results arrive in onUsersResponse and replace the
                // locally filtered list.
                if (runnable != null) {
                    handler.removeCallbacks(runnable!!)
                }
                // Debounce the server-side search by one second
                runnable = Runnable {
                    if (query.length >= 1)
                        AdminRepository.getInstance().fetchUsersPage(
                            context,
                            "1",
                            ZohoOneUtils.buildUserFilterMap(ZohoOneUtils.getUserFilterValue(userFilter)),
                            query,
                            this@UserListViewModel
                        )
                }
                handler.postDelayed(runnable!!, 1000)
            } catch (e: NullPointerException) {
                AppticsHelper.recordException(e)
            }

        }
    }

    fun observeDatas(context: Context) {
        // Reloads the selected user from the repository by id so it reflects stored changes.
        // Nothing happens when no user is selected.
        if (currentlySelectedUser.value != null) {
            currentlySelectedUser.value = AdminRepository.getInstance()
                .getUserByUserId(context, currentlySelectedUser.value?.userId)
        }
    }

    fun getQuickActionFragmentWithBundle(user: User): QuickActionFragment {
        val quickActionFragment = QuickActionFragment()
        val fragmentArgs = Bundle()
        // The whole user travels as JSON under "user_instance".
        fragmentArgs.putString("user_instance", Gson().toJson(user))
        quickActionFragment.arguments = fragmentArgs
        return quickActionFragment
    }

    fun getUserDetailActivityWithBundle(context: Context, user: User): Intent {
        val intent = Intent(context, UserDetailActivity::class.java)
        // Besides the JSON copy, the pending flag and id are passed as separate extras.
        intent.putExtra("is_pending_user", user.isPendingUser)
        intent.putExtra("user_id", user.userId)
        intent.putExtra("user_instance", Gson().toJson(user))
        return intent
    }
}
