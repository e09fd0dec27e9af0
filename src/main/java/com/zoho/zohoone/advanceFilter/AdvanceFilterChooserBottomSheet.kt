/*
 * Shows a bottom sheet for picking items under one of six filter kinds, chosen by the
 * "advance_filter_type" argument: group, reporting-to, work location, designation, department or
 * app. newInstance puts the kind and a JSON list of already chosen items into the arguments.
 * onViewCreated builds an AdvanceFilterAdapter from locally stored data, restores that selection,
 * wires up search and sets the title. Done passes the adapter's current selection to the callback.
 * Groups and users can also be fetched from the server page by page, and the page counter and
 * hasMore field decide whether each response replaces or extends the list.
 */
package com.zoho.zohoone.advanceFilter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.listener.ResponseListener
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.Designation
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.GroupResponse
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserLocation
import com.zoho.welvevel.admin.models.UsersResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.OnLoadMoreListener
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import app.admin.AdminRepository
import app.util3.PreferenceStore
import app.ui.popup.ToastUtils
import net.AppBus
import retrofit2.Response

class AdvanceFilterChooserBottomSheet : BottomSheetDialogFragment(), ResetPasswordFilterListener {
    /**
     * Read from the arguments in onCreate. It picks the branch in search, setSelectedItems,
     * sendSelectedUsers and setTitle, so an unknown value leaves those methods doing nothing.
     */
    private var filterType:String? = null
    private var adapter: AdvanceFilterAdapter? = null
    private var searchView: SearchView? = null
    /**
     * Holds the pending delayed server search. Before a new one is posted, the old one is removed
     * from handler, so only the last query typed within a second reaches the server.
     */
    private var runnable: Runnable? = null
    private var handler: Handler? = null
    /**
     * True when the last server response said more pages exist. The response handlers read it
     * before overwriting it, so true there means the incoming page is appended, and false means it
     * replaces the list.
     */
    private var hasMore:Boolean? = false
    /**
     * Next page number sent to the server as a string. It starts at 1, goes up by one after each
     * response that has more, and resets to 1 whenever a new non-empty query starts a server
     * fetch.
     */
    private var page:Int = 1
    private var recyclerView: RecyclerView? = null
    /**
     * Set only by onSuccess when the adapter reports a selection. Done refuses to finish while it
     * is still null.
     */
    private var selectedItem:List<Any>? = null
    /**
     * JSON array of the items chosen earlier, decoded in setSelectedItems with the element type
     * that matches filterType.
     */
    private var selectedObjects:String? = null
    private var selectedFilter:String? = null
    private var filterTitle:String? = null
    private var empty :ImageView? = null
    private var emptyView :TextView? = null
    /**
     * Passed to the adapter through setCallerName after the adapter is built.
     */
    private var callingFrom : String? = null
    private var  advanceFilterCallback:AdvanceFilterCallback? = null

    /**
     * Lists kept per filter kind; departments holds both group and department results.
     */
    private var departments = ArrayList<Group>()
    private var users = ArrayList<User>()
    private var apps = ArrayList<AppAccount>()
    private var designations =ArrayList<Designation>()
    private var workLocations =ArrayList<UserLocation>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Without arguments, filterType and selectedObjects stay null and every type-based branch
        // is skipped.
        bundle?.let {
            filterType = bundle.getString("advance_filter_type")
            selectedObjects = bundle.getString("advance_filter_selected_items")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs each time the dialog is shown. It expands the sheet fully, and skipCollapsed makes
        // a downward drag hide the sheet instead of stopping at the collapsed height. The !!
        // throws if the dialog has no view with the Material sheet container id.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet!!.run {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(this)
                behavior.setSkipCollapsed(true)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_advance_filter_chooser_bottom_sheet,container,false)
    }

    /**
     * Receives group responses posted on the app bus while registered. A response goes on only if
     * the default "put" check passes, and processResponse then runs its own "get" check on it.
     */
    @Subscribe
    public fun onGroupsResponseRecieved(groupResponse:GroupResponse){
        if(Util.processDefaultResponse(context,"put",groupResponse))
        {
            processResponse(groupResponse)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration here is paired with the unregister in onStop, so bus events reach this
        // sheet only between resume and stop.
        AppBus.getBus().register(this)
    }

    override fun onStop() {
        super.onStop()
        AppBus.getBus().unregister(this)
    }
    /**
     * Implemented by the caller. It receives the capitalised filter title, the selected objects
     * and the filter kind.
     */
    interface AdvanceFilterCallback{
        fun onFilterSelected(filterName: String, items: List<Any>?, filterType: String?)
    }

    /**
     * Called by the adapter, which gets this sheet through setResetPasswordFilterListener. The
     * title stored here is the capitalised filterType, and the Done handler later sends that title
     * with the kind.
     */
    override fun onSuccess(filterName: String, items: List<*>?, filterType: String?) {
        filterTitle = ZohoOneUtils.capitalize(filterType)
        selectedItem = items as List<Any>?
        selectedFilter = filterType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Style is applied here after the view already exists; the style chosen in newInstance is
        // set before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in this callback, so the delayed searches run on the UI thread.
        handler = Handler()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView = view.findViewById(R.id.rv_adv_filter)
        searchView = view.findViewById(R.id.searchView)
        empty = view.findViewById(R.id.iv_empty)
        emptyView = view.findViewById(R.id.empty_view_des)
        val done = view.findViewById<TextView>(R.id.done)
        recyclerView?.layoutManager = layoutManager
        val bundle = arguments
        if (bundle != null) {
            val advFilterType = bundle.getString("advance_filter_type")
            if (advFilterType != null) {
                // The adapter must exist before setSelectedItems runs below, because that method
                // calls adapter setters and would otherwise do nothing through the null-safe
                // calls.
                setAdapter(advFilterType)
            }
        }

         setSearchView()
         setSelectedItems()
        // The list sent comes from the adapter through sendSelectedUsers, not from selectedItem.
        // filterTitle is non-null here because onSuccess sets it together with selectedItem.
        view.findViewById<TextView>(R.id.done).setOnClickListener {
            if (selectedItem != null) {
                val items = sendSelectedUsers()
                advanceFilterCallback?.onFilterSelected(filterTitle!!, items, selectedFilter)
                dismiss()
            } else {
                ToastUtils.show(
                    context,
                    R.drawable.toast_sad,R.color.error_container_color,
                    getString(R.string.android_zo_user_advance_filter_select_one),
                    Toast.LENGTH_SHORT
                )
            }
        }
        // Called last so the empty-state image and text it sets use the views found above.
        setTitle()
    }
    /**
     * Handles one page of groups from the server. It hides the loader, stores the total count and
     * saves the page in the repository. The page then either extends departments, when a previous
     * response said more existed, or replaces it. Finally it updates hasMore, the page counter and
     * the adapter's load-more switch.
     */
    fun processResponse(groupResponse:GroupResponse) {
        AppBus.setDebug(false)
        setLoading(false)
        if (Util.processDefaultResponse(context, "get", groupResponse)) {
            // The total count is stored under "org_groups_count" even when the page itself is
            // empty.
            PreferenceStore.saveInt(context, "org_groups_count", groupResponse.totalCount)
            val orgGroups = groupResponse.groups
            // Stored groups are replaced only by a first page fetched with no query; other pages
            // are added to the store. An empty page leaves the store untouched and shows the
            // empty state.
            if (!Util.isListEmpty(orgGroups)) {
                if (!hasMore!! && searchView?.query.isNullOrEmpty()) {
                    AdminRepository.getInstance().deleteAllGroups2(context)
                }
                AdminRepository.getInstance().saveAllGroups(context, orgGroups)
                // hasMore still holds the previous response's value here, so true means this page
                // follows one already shown. The loading row added by load-more is removed before
                // the new items are appended.
                if (hasMore!!) {
                    if (!Util.isListEmpty(orgGroups)) {
                        adapter?.removeLoadingPlaceholder()
                        // Sorts by groupName ignoring case, so "beta" comes before "Gamma". Each
                        // page is sorted on its own before it is added to departments.
                        orgGroups.sortWith(Comparator { o1: Group, o2: Group ->
                            o1.groupName.compareTo(
                                o2.groupName,
                                ignoreCase = true
                            )
                        })
                        departments.addAll(orgGroups)
                        // Marks the load-more as finished so the adapter can trigger the next one.
                        adapter?.setLoaded()
                        setGroups()
                    } else {
                        showEmptyLayout(true)
                    }
                } else {
                    if (Util.isListEmpty(orgGroups)) {
                        showEmptyLayout(true)
                    } else {
                        orgGroups.sortWith(Comparator { o1: Group, o2: Group ->
                            o1.groupName.compareTo(
                                o2.groupName,
                                ignoreCase = true
                            )
                        })
                        // The response's own list becomes departments, so later appends on further
                        // pages add to that same list object.
                        departments = orgGroups as ArrayList<Group>
                        setGroups()
                    }
                }
            } else {
                showEmptyLayout(true)
            }
            // Updated only after the page is handled. Example: page 1 arrives with isHasMore true,
            // so page becomes 2, load-more is enabled, and the next response takes the append
            // branch.
            hasMore = groupResponse.isHasMore
            if (hasMore!!) {
                page++
            }
            adapter?.setLoadMoreEnabled(hasMore!!)
        } else {
            showEmptyLayout(true)
        }
    }

    @Subscribe
    fun onUsersResponseReceived(usersResponse:UsersResponse){
    }

    /**
     * Handles one page of users the same way processResponse handles groups. Appended pages add to
     * users and the whole list is handed to the adapter again. A first page replaces users with a
     * copy of the fetched list. When the default check fails, only the loader is hidden.
     */
    fun processUserResponse(usersResponse:UsersResponse){
        setLoading(false)
        if (Util.processDefaultResponse(context, "get", usersResponse)) {
            val fetchedUsers = usersResponse.users
            // The total is saved under "org_users_count" before the list is checked.
            PreferenceStore.saveInt(context, "org_users_count", usersResponse.totalCount)
            if (hasMore!!) {
                if (!Util.isListEmpty(fetchedUsers)) {
                    AdminRepository.getInstance().saveUsers(context, fetchedUsers)
                    users.addAll(fetchedUsers)
                    adapter?.removeLoadingPlaceholder()
                    adapter?.setReportingToFilters(users)
                    adapter?.setLoaded()
                } else {
                    showEmptyLayout(true)
                }
            } else {
                if (Util.isListEmpty(fetchedUsers)) {
                    showEmptyLayout(true)
                } else {
                    AdminRepository.getInstance().saveUsers(context, fetchedUsers)
                    // A new ArrayList is built, so later appends do not change the response's
                    // list.
                    users = ArrayList(fetchedUsers)
                    adapter?.setReportingToFilters(users)
                    adapter?.setLoaded()
                    adapter?.notifyDataSetChanged()
                    showEmptyLayout(false)
                }
            }
            hasMore = usersResponse.isHasMore
            if (hasMore!!) {
                page++
            }
            adapter?.setLoadMoreEnabled(hasMore!!)
        }
    }

    /**
     * hasMore is cleared first, so a server response to this search replaces the list instead of
     * being appended. Groups and departments share getSearchGroups with group type 0 and 1. Work
     * locations, designations and apps are searched only in local data.
     */
    fun search(query:String?){
        hasMore = false
        when(filterType){
            "group_filter" -> if(query != null && query.length > 0 && query.trim().length >= 1)
            {
                page = 1
                getSearchGroups(query,0)
            }else
                getSearchGroups(null,0)
            "reporting_to_filter" -> if(query != null && query.length > 0 && query.trim().length > 0){
                page = 1
                getSearchUsers(query)
            }
            else
                getSearchUsers(null)
            "work_location_filter"-> searchWorkLocation(query)
            "dep_filter" -> if(query != null && query.length > 0 && query.trim().length >= 1)
            {
                page = 1
                getSearchGroups(query,1)
            }else
                getSearchGroups(null,1)
            "designation_filter"-> searchDesignation(query)
            "app_filter"-> searchApp(query)
        }
    }

    /**
     * Searches stored app accounts for a non-empty query and loads all of them for a null or empty
     * one. An empty result shows the empty layout and leaves the adapter's items as they were. A
     * non-empty result replaces the adapter's app list and refreshes it.
     */
    fun searchApp(query: String?){
         var result:Collection<AppAccount> = ArrayList()
        result = (if (query != null && query.length != 0) {
            AdminRepository.getInstance().getAppAccountList(
                context,
                query
            )
        } else {
            AdminRepository.getInstance().getAllAppAccounts2(context)
        }) as Collection<AppAccount>
        showEmptyLayout(result.isEmpty())
        if (!result.isEmpty()) {
            (recyclerView!!.adapter as AdvanceFilterAdapter?)!!.setAppFilters(result as java.util.ArrayList<AppAccount>?)
            recyclerView!!.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Works like searchApp: a non-empty query goes to getDesignationsByDepartment, and otherwise
     * every stored designation is loaded.
     */
    fun searchDesignation(query: String?){
        var result :Collection<Designation> = ArrayList()
        result =  (if (query != null && query.length != 0) {
            AdminRepository.getInstance().getDesignationsByDepartment(context, query)
        } else {
            AdminRepository.getInstance().getDesignations(context)
        }) as Collection<Designation>
        showEmptyLayout(result.isEmpty())
        if (!result.isEmpty()) {
            (recyclerView!!.adapter as AdvanceFilterAdapter?)!!.setDesignationFilters(result as ArrayList<Designation>?)
            recyclerView!!.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Works like searchApp for stored user locations, filtered by the query when one is given.
     */
    fun searchWorkLocation(query: String?){
        var locations:Collection<UserLocation> = ArrayList()
        if (query != null && query.length != 0) {
            locations = AdminRepository.getInstance()
                .getUserLocationFiltered(context, query) as Collection<UserLocation>
        } else {
            locations = AdminRepository.getInstance()
                .getUserLocations(context) as Collection<UserLocation>
        }
        showEmptyLayout(locations.isEmpty())
        if (!locations.isEmpty()) {
            (recyclerView!!.adapter as AdvanceFilterAdapter?)!!.setWorkLocationFilters(locations as ArrayList<UserLocation>?)
            recyclerView!!.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Shows the search field expanded instead of as an icon, and sets its text size and colours on
     * the inner EditText. Every text change and every submit goes through search. Submit also
     * drops focus from the field.
     */
    fun setSearchView() {
        searchView!!.isIconified = false
        searchView!!.setIconifiedByDefault(false)
        // The !! on the next line throws if the SearchView layout has no view with the
        // search_src_text id.
        val textView = searchView!!.findViewById<EditText>(R.id.search_src_text)
        textView!!.textSize = 13f
        textView.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.text_light_color))
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_surface_color))
        searchView?.clearFocus()
       searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                search(query)
                searchView?.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                search(newText)
                return true
            }
        })
    }

    /**
     * Builds the adapter for the given kind from locally stored data and attaches it to the list.
     * Groups and departments go through setGroups with type 0 or 1. Only the group, department and
     * reporting-to adapters get a load-more listener. After the branch, the caller name and
     * selection listener are set on whichever adapter was created. An unknown kind leaves adapter
     * null, so those two calls do nothing.
     */
    fun setAdapter( advFilterType:String) {
        when(advFilterType){
            "group_filter"->{
                setGroups(0)
            }
            "reporting_to_filter"->{
                users = AdminRepository.getInstance().getActiveAndConfirmedUsers(context) as ArrayList<User>
                adapter = AdvanceFilterAdapter(
                    requireContext(),
                    AdvanceFilterChooserBottomSheet::class.java.simpleName,
                    "reporting_to_filter",
                    recyclerView!!
                )
                adapter?.setReportingToFilters(users)
                recyclerView?.adapter = adapter
                // Load-more shows a loading row and requests the current page when the network is
                // up. With no network the loading row stays until a later response or error
                // removes it.
                adapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
                    override fun onLoadMore() {
                        adapter?.showLoadingItem()
                        if (ZohoOneUtils.isNetworkAvailable(context)) {
                            fetchUsers(null)
                        }
                    }
                })
                // When the local store does not report multiple users, the first page is fetched
                // from the server at once.
                if (!Util.hasMultipleUsers(context)) {
                    fetchUsers(null)
                }
            }
            "work_location_filter"->{
                workLocations = AdminRepository.getInstance().getUserLocations(context) as ArrayList<UserLocation>
                adapter = AdvanceFilterAdapter(
                    requireContext(),
                    AdvanceFilterChooserBottomSheet::class.java.simpleName,
                    "work_location_filter",
                    recyclerView!!
                )
                adapter?.setWorkLocationFilters(workLocations)
                recyclerView?.adapter = adapter
            }
            "designation_filter"->{
                designations = AdminRepository.getInstance().getDesignations(context) as ArrayList<Designation>
                adapter = AdvanceFilterAdapter(
                    requireContext(),
                    AdvanceFilterChooserBottomSheet::class.java.simpleName,
                    "designation_filter",
                    recyclerView!!
                )
                adapter?.setDesignationFilters(designations)
                recyclerView?.adapter = adapter
            }
            "dep_filter"->{
                setGroups(1)
            }
            "app_filter"->{
                apps = AdminRepository.getInstance().getAllAppAccounts2(context) as ArrayList<AppAccount>
                adapter = AdvanceFilterAdapter(
                    requireContext(),
                    AdvanceFilterChooserBottomSheet::class.simpleName!!,
                    "app_filter",
                    recyclerView!!
                )
                adapter?.setAppFilters(apps)
                recyclerView?.adapter = adapter
            }
        }
        // The adapter calls back into onSuccess through this listener when the selection changes.
        adapter?.setCallerName(callingFrom)
        adapter?.setResetPasswordFilterListener(this)
    }

    /**
     * Restores the earlier selection by decoding the JSON with Gson into a list of the kind's
     * model type and passing it to the adapter. A null or empty string is skipped. Gson throws
     * JsonSyntaxException on malformed JSON.
     */
    fun setSelectedItems() {
        if (selectedObjects != null && selectedObjects!!.length > 0) {
            when(filterType){
                "group_filter"->{
                    val type = object : TypeToken<List<Group>>() {}.type
                    val groupList: List<Group> = Gson().fromJson(selectedObjects, type)
                    adapter?.setSelectedGroups(groupList)
                }
                "reporting_to_filter"->{
                    val type = object : TypeToken<List<User>>() {}.type
                    val usersList: List<User> = Gson().fromJson(selectedObjects, type)
                    adapter?.setSelectedReportingTo(usersList)
                }
                "work_location_filter"->{
                    val type = object : TypeToken<List<UserLocation>>() {}.type
                    val locations: List<UserLocation> = Gson().fromJson(selectedObjects, type)
                    adapter?.setSelectedWorkLocations(locations)
                }
                "designation_filter"->{
                    val type = object : TypeToken<List<Designation>>() {}.type
                    val desgList: List<Designation> = Gson().fromJson(selectedObjects, type)
                    // Designations use the adapter's generic setter, which takes the kind as its
                    // first argument.
                    adapter?.setSelectedFilter("designation_filter", desgList)
                }
                "dep_filter"->{
                    val type = object : TypeToken<List<Group>>() {}.type
                    val groups: List<Group> = Gson().fromJson(selectedObjects, type)
                    adapter?.setSelectedGroups(groups)
                }
                "app_filter"->{
                    var type = object : TypeToken<List<AppAccount>>() {}.type
                    var apps: List<AppAccount> = Gson().fromJson(selectedObjects, type)
                    adapter?.setSelectedAppFilters(apps)
                }
            }
        }
    }

    /**
     * Reads the current selection back from the adapter for the active kind. Groups and
     * departments both come from getSelectedGroups. An unknown kind returns an empty list.
     */
    fun sendSelectedUsers(): List<Any>{
        when(filterType){
            "group_filter"-> return adapter?.getSelectedGroups() as List<Any>
            "reporting_to_filter"->return adapter?.getSelectedReportingTo() as List<Any>
            "work_location_filter"->return adapter?.getSelectedWorkLocations() as List<Any>
            "designation_filter"->return adapter?.getSelectedDesignationFilters() as List<Any>
            "dep_filter"->return adapter?.getSelectedGroups() as List<Any>
            "app_filter"->return adapter?.getSelectedAppFilters() as List<Any>
            else ->{
                return emptyList()
            }
        }
    }

    /**
     * Sets the heading and search hint for the kind. Only groups and apps replace the empty-state
     * image and text; the other kinds keep what the layout provides. An unknown kind sets an empty
     * heading and hint.
     */
    fun setTitle() {
        var hint = ""
        var heading = ""
        when(filterType){
            "group_filter"-> {
                heading = getString(R.string.common_zo_groups)
                hint = getString(R.string.common_zo_search_groups)
                empty?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.group_search))
                emptyView?.setText(
                    ContextCompat.getString(
                        requireContext(),
                        R.string.common_zo_no_groups_found
                    )
                )
            }
            "reporting_to_filter"->{
                heading = getString(R.string.common_zo_users_reportingTo)
                hint = getString(R.string.android_zo_search_user)

            }
            "work_location_filter"->{
                heading = getString(R.string.common_zo_users_work_location)
                hint = getString(R.string.android_zo_users_search_work_location)
            }
            "designation_filter"->{
                heading = getString(R.string.common_zo_users_designation)
                hint = getString(R.string.android_zo_users_search_designation)
            }
            "dep_filter"->{
                heading = getString(R.string.common_zo_departments)
                hint = getString(R.string.android_zo_groups_search_department)
            }
            "app_filter"->{
                heading = getString(R.string.common_zo_applications)
                hint = getString(R.string.common_zo_applications_search_applications)
                empty?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.application_search
                    )
                )
                emptyView?.setText(
                    ContextCompat.getString(
                        requireContext(),
                        R.string.common_zo_applications_found
                    )
                )
            }
        }
        // The view may be null when this runs outside the view's lifetime, and then the title is
        // not set.
        view?.findViewById<TextView>(R.id.title)?.setText(heading)
        searchView?.setQueryHint(hint)
    }

    /**
     * Shows either the empty layout or the list, never both.
     */
    fun showEmptyLayout(isEmpty: Boolean) {
        val emptyLayout = view?.findViewById<RelativeLayout>(R.id.empty_layout)
        if (isEmpty) {
            emptyLayout?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        } else {
            emptyLayout?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows departments in the adapter, or the empty layout when the list is empty.
     */
    fun setGroups() {
        if (!Util.isListEmpty(departments)) {
            showEmptyLayout(false)
            adapter?.setGroupFilters(departments)
            adapter?.notifyDataSetChanged()
            return
        }
        showEmptyLayout(true)
    }

    /**
     * With a non-empty query, it first shows matching stored groups of the given type. Then, when
     * the org's groups are not stored locally, it shows the loader and schedules a server fetch
     * one second later, cancelling any fetch still pending. Example: typing "de" and then "dev"
     * within a second sends only "dev". With a blank query, it cancels any pending fetch and shows
     * all stored groups of that type.
     */
    fun getSearchGroups(query: String?,groupType: Int){
        if (query != null && query.length != 0) {
            val  searchedGroups: Collection<Group>? =
                (AdminRepository.getInstance().getSearchedGroupsLimited(context, query,groupType) as Collection<Group>?)
            if (!searchedGroups.isNullOrEmpty()) {
                departments = searchedGroups as ArrayList<Group>
                adapter?.setGroupFilters(departments)
                adapter?.notifyDataSetChanged()
                showEmptyLayout(false)
            } else {
                showEmptyLayout(true)
            }
            if (!Util.hasOrgGroups(context)) {
                try {
                    setLoading(true)
                    if (handler != null && runnable != null) handler!!.removeCallbacks(runnable!!)
                    // Fetch from the server once typing has paused for a second
                    runnable = Runnable {
                        if(query.length >= 1) {
                            if (ZohoOneUtils.checkNetworkAndNotify(
                                    context,
                                    activity?.findViewById(R.id.parent_layout)
                                )
                            ) {
                                setLoading(true)
                                // Page is reset so the server search starts from the first page.
                                page = 1
                                fetchGroups(query, groupType)
                            }
                        }
                    }
                    handler?.postDelayed(runnable!!, 1000)
                } catch (exception: NullPointerException) {
                }
            }
            return
        }
        if (handler != null && runnable != null) handler!!.removeCallbacks(runnable!!)
        // groupType selects which stored groups are loaded: 0 for the group filter and 1 for the
        // department filter, as chosen in search and setAdapter.
        departments = AdminRepository.getInstance().getGroupsByType(context,groupType) as ArrayList<Group>
        adapter?.setGroupFilters(departments)
        adapter?.notifyDataSetChanged()
        showEmptyLayout(false)
    }

    /**
     * A non-empty query is passed to the repository's fetchGroups. Without a query, page "1" is
     * requested through fetchUserGroups, and its body is handed to processResponse. On an error
     * only the loader is hidden.
     */
    fun fetchGroups(query: String?,groupType: Int){
        if (query != null && query.length != 0) {
            AdminRepository.getInstance().fetchGroups(context, query,groupType)
        } else {
            AdminRepository.getInstance().fetchUserGroups(
                context,
                object : ResponseListener {
                    override fun onResponseRecieved(response: Response<*>) {
                        val groupResponse = response.body() as GroupResponse
                        processResponse(groupResponse)
                    }

                    override fun onErrorRecieved() {
                        setLoading(false)
                    }
                },
                "1",
                groupType
            )
        }
    }

    /**
     * Starting the loader hides the empty layout, shows the loading view and plays the animation.
     * Stopping it only hides the loading view.
     */
    fun setLoading(startLoader: Boolean) {

        val loadingView = view?.findViewById<RelativeLayout>(R.id.loading)
       val lottieView = view?.findViewById<LottieAnimationView>(R.id.lottie_animation)
        if (startLoader) {
            showEmptyLayout(false)
            loadingView?.visibility = View.VISIBLE
            lottieView?.playAnimation()
        } else {
            loadingView?.visibility = View.GONE
        }
    }

    /**
     * Loads the stored groups of the given type and builds an adapter in "group_filter" mode for
     * both groups and departments. Load-more requests the current page number for group type -1.
     * When the org's groups are not stored locally, the first page is fetched from the server at
     * once.
     */
    fun setGroups(groupType: Int) {
        departments = AdminRepository.getInstance().getGroupsByType(context,groupType) as ArrayList<Group>
        adapter = AdvanceFilterAdapter(
            requireContext(),
            AdvanceFilterChooserBottomSheet::class.java.simpleName,
            "group_filter",
            recyclerView!!
        )

        adapter?.setGroupFilters(departments)
        recyclerView?.adapter = adapter

        adapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                adapter?.showLoadingItem()
                if (ZohoOneUtils.isNetworkAvailable(context)) {
                    AdminRepository.getInstance().fetchUserGroups(
                        context,
                        null,
                        "" + page,
                        -1
                    )
                }
            }
        })

        if (!Util.hasOrgGroups(context)) {
            fetchGroups(null,groupType)
        }
    }

    /**
     * Requests the current page of users with the fixed arguments "1" and "confirmed" plus the
     * optional query, and sends the result to processUserResponse. On an error it hides the loader
     * and removes the loading row if a load-more was running. It also calls setLoaded so the
     * adapter can try loading more again.
     */
    fun fetchUsers(query: String?) {
        AdminRepository.getInstance().fetchUsersByFilter(
            context,
            "" + page,
            "1",
            "confirmed",
            query,
            object : com.zoho.welvevel.admin.listener.response.UserResponseListener {
                override fun onUsersResponse(context: Context, response: UsersResponse?) {
                    processUserResponse(response!!)
                }

                override fun onError(t: Throwable?) {
                    setLoading(false)
                    if (hasMore!!) {
                        adapter?.removeLoadingPlaceholder()
                    }
                    adapter?.setLoaded()
                }
            })
    }

    /**
     * Mirrors getSearchGroups for users. A non-empty query first shows stored active and confirmed
     * users that match. When the local store does not report multiple users, a server search is
     * scheduled one second later, replacing any pending one. A blank query cancels the pending
     * search and shows all stored active and confirmed users.
     */
    fun getSearchUsers(query: String?){
        if (query != null && query.length != 0) {
            val result: Collection<User>? =
                AdminRepository.getInstance().searchActiveAndConfirmedUsers(context, query) as Collection<User>?
            if (result!!.isEmpty()) {
                showEmptyLayout(true)
            } else {
                setLoading(false)
                users = result as ArrayList<User>
                adapter?.setReportingToFilters(users)
                adapter?.notifyDataSetChanged()
            }
            if (!Util.hasMultipleUsers(context)) {
                try {
                    setLoading(true)
                    if (handler != null && runnable != null) handler!!.removeCallbacks(runnable!!)
                    // Fetch from the server after a one second delay
                    runnable = Runnable {
                        if (query != null && query.length >= 1) {
                            if (ZohoOneUtils.checkNetworkAndNotify(
                                    context,
                                    activity?.findViewById(R.id.parent_layout)
                                )
                            ) {
                                setLoading(true)
                                // Page is reset so the server search starts from the first page.
                                page = 1
                                fetchUsers(query)
                            }
                        }
                    }
                    if (handler != null) {
                        handler!!.postDelayed(runnable!!, 1000)
                    }
                } catch (e: Exception) {
                    // Any exception while scheduling is recorded, and the locally found results
                    // stay on screen.
                    AppticsHelper.recordException(e);
                }
            }
            return
        }
        if (handler != null && runnable != null) handler!!.removeCallbacks(runnable!!)
        val allUsers = AdminRepository.getInstance().getActiveAndConfirmedUsers(context)
        setLoading(false)
        users = allUsers as ArrayList<User>
        adapter?.setReportingToFilters(users)
        adapter?.notifyDataSetChanged()
        showEmptyLayout(false)
    }

    interface UserResponseListener

    companion object {

        /**
         * The filter kind and the JSON of chosen items go into the arguments, where onCreate and
         * onViewCreated read them. The callback and caller name are set directly on the instance.
         * The sheet style and theme are set here, before the dialog is created.
         */
        @JvmStatic
        fun newInstance(filterType: String,selectedObjects:String,CallingFrom: String?,callback: AdvanceFilterCallback):AdvanceFilterChooserBottomSheet{
           val filterChooserBottomSheet =  AdvanceFilterChooserBottomSheet()
            val bundle = Bundle()
            bundle.putString("advance_filter_type",filterType)
            bundle.putString("advance_filter_selected_items",selectedObjects)
            filterChooserBottomSheet.arguments = bundle
            filterChooserBottomSheet.advanceFilterCallback = callback
            filterChooserBottomSheet.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            filterChooserBottomSheet.callingFrom = CallingFrom
            return filterChooserBottomSheet
        }
    }
}
