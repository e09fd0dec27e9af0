/*
 * Lets the user pick another group of the same type to take over the group named by the "zgid"
 * extra, then deletes that group with that replacement. The candidate list starts from the
 * repository's cached groups of type mode, minus the group itself. When Util.hasOrgGroups is
 * false, the first page is fetched and search runs as a one-second debounced remote fetch, with
 * results arriving as AppBus events. A row click enables the reassign button, which leads through
 * a confirmation dialog to deleteGroupWithReplacement. busRegistered ensures each handler
 * unregisters once and onDestroy only unregisters while registered.
 */
package com.zoho.zohoone.groupdetail

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.GroupResponse
import com.zoho.welvevel.admin.models.response.DeleteGroupResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.groupsearch.GroupSearchAdapter
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.EmptyStateListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.views.LoadingDialogFragment

import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import net.AppBus

class ReassignDepartmentActivity : AppCompatActivity() {
    lateinit var group: Group
    /**
     * Candidate replacement groups; every path that fills it removes the current group, so a group
     * can never be reassigned to itself.
     */
    lateinit var depList: ArrayList<Group>
    lateinit var searchDepAdapter: GroupSearchAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var handler: Handler
    /**
     * Group type passed to every repository query here, so cached, searched and fetched lists all
     * hold the same kind of group.
     */
    private val mode =1
    private var searchPending: Boolean = false
    /**
     * The queued debounced search, kept so a newer query, a blank query or onDestroy can cancel it
     * before it runs.
     */
    private var pendingSearch : Runnable?= null
    lateinit var progressBar:ProgressBar
    lateinit var deleteAndReassignButton:TextView
    lateinit var searchView: SearchView
    // whether this screen is on the bus now (the app-wide AppBus flag is set by other screens too)
    private var busRegistered = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppticsHelper.logEventWithValue(
            "VIEWED",
            "REASSIGN_DEPARTMENT"
        )
        // Keeps the keyboard closed on entry even though the search view is expanded below.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setContentView(R.layout.activity_reassign_department)
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)

        val closeIcon = findViewById<ImageView>(R.id.close)
        closeIcon.setOnClickListener { onCloseButtonClicked(this, it) }
        val zgid = intent.getStringExtra("zgid")
        val adminRepository = AdminRepository.getInstance()
        group = adminRepository.getGroup(this, zgid)
        handler = Handler()
        recyclerView = findViewById(R.id.rv_department)
         progressBar=findViewById(R.id.progress_bar)
         deleteAndReassignButton=findViewById(R.id.reassign_and_delete)

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView.setLayoutManager(linearLayoutManager)

        // Removing the current group relies on Group equality matching the instance returned by
        // getGroup.
        depList = adminRepository.getGroupsByType(this, mode) as ArrayList<Group>
        depList.remove(group)
        findViewById<ImageView>(R.id.close).setOnClickListener { onBackButtonClicked(this, it) }

        // Order matters: the adapter needs depList and recyclerView, and searchView only exists
        // after initSearchView, so clearFocus must come last.
        setupAdapter()

        loadGroups()
        initSearchView()
        searchView.clearFocus()

    }

    fun initSearchView()
    {
        searchView = findViewById(R.id.search_group)
        // Keeps the search field always expanded instead of collapsing to an icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        // Returning false lets SearchView run its own close handling after the cached list is
        // restored.
        searchView.setOnCloseListener {
            reloadGroups()
            return@setOnCloseListener false
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                filterGroups(query)
                return true
            }

            // Every keystroke goes to filterGroups; for remote search the debounce there limits
            // how many fetches start.
            override fun onQueryTextChange(query: String?): Boolean {

                filterGroups(query)
                return true
            }
        })
    }

    override fun onDestroy() {
        // Cancels a queued search so no fetch or bus registration happens after the screen is
        // gone.
        pendingSearch?.let { handler.removeCallbacks(it) }
        // Otto rejects unregistering an object that is not registered, hence the flag check.
        if (busRegistered) {
            AppBus.getBus().unregister(this)
            busRegistered = false
        }
        super.onDestroy()
    }

    fun onBackButtonClicked(activity: ReassignDepartmentActivity,view: View)
    {
        activity.finish()
    }

    fun onCloseButtonClicked(activity: ReassignDepartmentActivity,view: View)
    {
        activity.finish()
    }

    fun onDeleteClicked(activity: ReassignDepartmentActivity,view: View)
    {
        AppticsHelper.logEventWithValue("CLICKED","REASSIGN_DEPARTMENT")
        showDeleteConfirmation()
    }

    fun showDeleteConfirmation()
    {
        // Reads the first selected group for the dialog text; the button that leads here only gets
        // its click listener after a row click.
        val dialog = NewAlertDialog.newInstance(R.drawable.alert_warning_tick,
            getString(R.string.android_zo_alert_delete_group,group.groupName),
            getString(R.string.common_zo_cancel), getString(R.string.common_zo_delete),
            getString(R.string.android_zo_groups_users_assigned_to),"\"${(searchDepAdapter.selectedGroups[0] as Group).groupName}\"")
        dialog.show(supportFragmentManager, "")
        dialog.setAlertDialogClickListener((object : AlertDialogClickListener {
            override fun onAlertDialogCancelClicked() {
            }

            override fun onAlertDialogDoneClicked(id: String?) {
                // Register for bus events once
                if (!busRegistered) {
                    // Registering before the request starts means the DeleteGroupResponse cannot
                    // arrive while this screen is off the bus.
                    AppBus.getBus().register(this@ReassignDepartmentActivity)
                    busRegistered = true
                }
                val zgid =( searchDepAdapter.selectedGroups[0] as Group).getZgid()
                // Sends the deleted group's zgid together with the chosen replacement's zgid.
                AdminRepository.getInstance().deleteGroupWithReplacement(this@ReassignDepartmentActivity,group.zgid,1,zgid)
                val loadingDialog = LoadingDialogFragment.newInstance(false)
                loadingDialog.show(supportFragmentManager, "")
            }

        }))
    }

    @Subscribe
    fun onDeleteResponseRecieved(deleteGroupResponse: DeleteGroupResponse) {
        // Unregistering on each response keeps the screen off the bus until the next request
        // registers it again.
        AppBus.getBus().unregister(this)
        busRegistered = false
        val dialogFragment = LoadingDialogFragment.newInstance(false)
        dialogFragment.dismiss()
        // The server message is shown as a toast before the response is checked, so it appears on
        // failure too.
        ToastUtils.showToast(this,R.color.success_toast_bg,deleteGroupResponse.getMessage(),0)
        if (Util.processDefaultResponse(
                this,
                "post", deleteGroupResponse
            )
        ) {
            // Result code 2 tells the caller the group was deleted; on failure the screen stays
            // open.
            setResult(2)
            finish()
        }
    }

    @Subscribe
    fun onGroupResponseRecieved(groupResponse: GroupResponse) {
        AppBus.getBus().unregister(this)
        busRegistered = false
        // Hides the spinner shown by the debounced search, whatever the outcome.
        progressBar.setVisibility(View.GONE)
        if (Util.processDefaultResponse(
                this,
                "get", groupResponse
            )
        ) {
            // A null or empty list shows the empty state without touching the cache.
            if (groupResponse.groups != null && groupResponse.groups.isNotEmpty()) {
                // Caching the fetched groups lets reloadGroups and local reads see them later.
                AdminRepository.getInstance().saveAllGroups(this,groupResponse.groups)
                if (searchPending) {
                    if(groupResponse.groups.isNotEmpty())
                    {
                        setEmptyState(false)
                        return
                    }
                    setEmptyState(true)
                    searchDepAdapter.removeLoadingItem()
                    depList.addAll(groupResponse.groups)
                    searchDepAdapter.setLoaded()
                    depList.remove(group)
                    showGroups(depList)
                }
                 else {
                    if(groupResponse.groups.isEmpty())
                    {
                        setEmptyState(true);
                    }
                    else
                    {
                        setEmptyState(false)
                        // Replaces the candidates with the fetched page and drops the current
                        // group before display.
                        depList= groupResponse.groups as ArrayList<Group>
                        depList.remove(group)
                        showGroups(depList)
                    }
                }
            }
            else
            {
                setEmptyState(true)
            }
        }
    }

    fun filterGroups(query: String?) {
        // A null or blank query cancels any queued remote search and restores the full cached
        // list.
        if (query == null || query.trim().length <= 0) {
            pendingSearch?.let { handler.removeCallbacks(it) }
            reloadGroups()
        } else {
            // With org groups present, search stays local and synchronous, and no bus events are
            // involved.
            if(Util.hasOrgGroups(this))
            {
                var li=AdminRepository.getInstance().getSearchedGroupsLimited(this,query,mode)
                li.remove(group)
                if(li.size>0)
                {
                    showGroups((li as List<Group>?))
                }
                else{
                    setEmptyState(true)
                }
                return
            }
            searchPending = false
            try {
                // Cancelling the previous runnable means only the last query within a second is
                // fetched: typing "ab" then "abc" quickly fetches "abc" only.
                if (pendingSearch != null) {
                    handler.removeCallbacks(pendingSearch!!)
                }
                // Remote search runs one second after the last query change
                pendingSearch = Runnable {
                    // Registers just before fetching so the GroupResponse handler receives the
                    // results.
                    if (!busRegistered) {
                        busRegistered = true
                        AppBus.getBus().register(this@ReassignDepartmentActivity)
                    }
                    val activity = this@ReassignDepartmentActivity
                    activity.progressBar.setVisibility(View.VISIBLE)
                    AdminRepository.getInstance()
                        .fetchGroups(activity, query, mode)
                }
                handler.postDelayed(pendingSearch!!, 1000)
            } catch (exception: NullPointerException) {
                AppticsHelper.recordException(exception)
            }
        }
    }







    fun loadGroups() {
        // Only the no-org-groups case fetches page "1"; otherwise the cached list already given to
        // the adapter is used.
        if(!Util.hasOrgGroups(this))
        {
            if (!busRegistered) {
                AppBus.getBus().register(this)
                busRegistered = true
            }
            AdminRepository.getInstance().fetchUserGroupsPage(this, "1", mode)
        }
    }

    fun setupAdapter() {
        // Row clicks only enable the reassign button; the adapter itself tracks which groups are
        // selected.
        searchDepAdapter = GroupSearchAdapter(this,depList,recyclerView, object : ListClickListener {
            override fun onClicked(view: View?, position: Int) {
                setupReassignButton()
            }

            override fun onLongClicked(view: View?, position: Int): Boolean {
                return false
            }
        },object :EmptyStateListener
        {
            // Lets the adapter switch between list and empty state through the same method as the
            // rest of the screen.
            override fun setEmptyState() {
                setEmptyState(true)
            }

            override fun removeEmptyState() {
                setEmptyState(false)
            }

        },true)

        recyclerView!!.setAdapter(searchDepAdapter)
    }

    fun setEmptyState(isEmptyStateVisible: Boolean)
    {
        val emptyStateLayout = findViewById<RelativeLayout>(R.id.empty_state_layout)
        // The empty state and the list are never visible together.
        if (isEmptyStateVisible) {
            emptyStateLayout.setVisibility(View.VISIBLE)
            recyclerView.setVisibility(View.GONE)
        }
        else
        {
            emptyStateLayout.setVisibility(View.GONE)
            recyclerView.setVisibility(View.VISIBLE)
        }
    }

    fun setupReassignButton()
    {
        // Runs on every row click, rebuilding the tinted background and click listener each time.
        deleteAndReassignButton.setEnabled(true)

        val background =
            ContextCompat.getDrawable(
                this, R.drawable.reassign_dep_bg
            )
        if (background != null) {
            // Paints colorAccent over the drawable to mark the button as active.
            background.setColorFilter(
                ContextCompat.getColor(
                    this, R.color.colorAccent
                ), PorterDuff.Mode.SRC_OVER
            )
        }
        deleteAndReassignButton.setBackground(background)
        deleteAndReassignButton.setOnClickListener { onDeleteClicked(this, it) }
    }

    fun reloadGroups() {

        // Hides any search spinner, because the list shown next comes from the cache, not the
        // network.
        progressBar.setVisibility(View.GONE)
        depList= AdminRepository.getInstance()
            .getGroupsByType(this, mode) as ArrayList<Group>
        depList.remove(group)
        showGroups(depList)
        return
    }

    fun showGroups(groups: List<Group>?) {
        // Null and empty lists both show the empty state; otherwise the adapter gets the list and
        // is fully refreshed.
        if (groups == null || groups.isEmpty()) {
            setEmptyState(true)
            return
        }
        setEmptyState(false)
        searchDepAdapter.setGroups(groups)
        searchDepAdapter.notifyDataSetChanged()
    }
}
