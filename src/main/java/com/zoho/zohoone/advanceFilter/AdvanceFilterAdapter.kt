/*
 * Shows one kind of filter option in a RecyclerView and keeps which options the user has selected.
 * filterType picks the kind: work location, reporting-to, group, designation, app, user filter or
 * last login. The owner fills the option lists and any preselection through the setters.
 * onBindViewHolder then labels each row with getItemLabel and draws its state with bindSelection,
 * and a click changes the selection through toggleSelection before the row is redrawn. adapterType
 * picks chip rows or checkbox rows and turns on paging. callerName turns on the quick-action rules
 * for clearing and drawing selections.
 */
package com.zoho.zohoone.advanceFilter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.Designation
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserLocation
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.OnLoadMoreListener
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.user.AdvanceFilterActivity

/**
 * context supplies strings, colours, drawables and animations. adapterType picks the row layout,
 * the row cap and paging. filterType picks which option list and selection every method works on.
 * recyclerView receives the scroll listener and the posted insert notification.
 */
class AdvanceFilterAdapter(
    private val context: Context,
    private val adapterType: String,
    private val filterType: String,
    private val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Option lists, one per filter kind; only the one matching filterType is read. appFilters and
     * userFilters start as null, so getFilterItemCount reports 0 for them until their setters are
     * called.
     */
    private var appFilters: ArrayList<AppAccount>? = null
    private var designationFilters: ArrayList<Designation>? = ArrayList()
    /**
     * Elements are nullable because a null entry is drawn as a loading row by getItemViewType and
     * is appended by showLoadingItem.
     */
    private var groupFilters: ArrayList<Group?>? = ArrayList()
    private var lastLoginFilters: ArrayList<Constants.LastLogin>? = ArrayList()
    /**
     * Nullable for the same loading-row reason as groupFilters.
     */
    private var reportingToFilters: ArrayList<User?>? = ArrayList()
    private var userFilters: ArrayList<Constants.USER_FILTER>? = null
    private var workLocationFilters: ArrayList<UserLocation>? = ArrayList()

    private var lastLoginListener: LastLoginListener? = null
    private var callerName : String? = null

    /**
     * Selections are matched against options with contains, so an option counts as selected when
     * it equals, by the model's equals, an element of the matching list.
     */
    private var selectedAppFilters: ArrayList<AppAccount>? = ArrayList()
    private var selectedDesignationFilters: ArrayList<Designation>? = ArrayList()
    private var selectedGroups: ArrayList<Group>? = ArrayList()
    /**
     * Last login and user filter hold one value each instead of a list, so picking one replaces
     * the previous pick.
     */
    private var selectedLastLogin: Constants.LastLogin? = null
    private var selectedReportingTo: ArrayList<User>? = ArrayList()
    private var selectedUserFilter: Constants.USER_FILTER? = null
    private var selectedWorkLocations: ArrayList<UserLocation>? = ArrayList()
    private var resetPasswordFilterListener: ResetPasswordFilterListener? = null

    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder.
     */
    private val viewTypeItem = 0
    private val viewTypeLoading = 1
    /**
     * Row cap applied by getFilterItemCount; the default 6 equals the default itemsPerPage 3 times
     * two pages.
     */
    private var displayLimit = 6
    private var itemsPerPage = 3
    private var loadMoreEnabled = false
    var totalItemCount = 0
    var lastVisibleItemPosition = 0
    /**
     * Scroll paging asks for more once the last visible position is within this many rows of the
     * end. loading blocks further requests until setLoaded is called.
     */
    private val loadMoreThreshold = 5
    private var loading = false
    private var onLoadMoreListener: OnLoadMoreListener? = null

    /**
     * Sets the cap to itemsPerPage times pages, so with 3 per page and 4 pages 12 rows show. It
     * does not notify, so the caller must refresh the list.
     */
    fun setPageCount(pages: Int) {
        this.displayLimit = itemsPerPage * pages
    }
    fun setPagination(itemsPerPage: Int, pages: Int) {
        this.itemsPerPage = itemsPerPage
        this.displayLimit = itemsPerPage * pages
    }
    /**
     * Stores the caller's list itself. setSelectedAppFilters later reorders this same list in
     * place, so the caller sees that reordering as well.
     */
    fun setAppFilters(appFilters: ArrayList<AppAccount>?) {
        this.appFilters = appFilters
    }

    fun setCallerName(callerName: String?) {
        this.callerName = callerName
    }

    fun setDesignationFilters(designationFilters: ArrayList<Designation>?) {
        this.designationFilters = designationFilters
    }

    /**
     * The cast lets null loading placeholders be appended to the stored list later.
     */
    fun setGroupFilters(groups: ArrayList<out Group?>?) {
        this.groupFilters = groups as ArrayList<Group?>?
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun setLastLoginFilters(lastLoginFilter: ArrayList<Constants.LastLogin>) {
        this.lastLoginFilters = lastLoginFilter
    }

    fun setLastLoginListener(lastLoginListener: LastLoginListener) {
        this.lastLoginListener = lastLoginListener
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener
    }

    /**
     * The cast lets null loading placeholders be appended, as for groups.
     */
    fun setReportingToFilters(reportingToFilters: ArrayList<out User?>?) {
        this.reportingToFilters = reportingToFilters as ArrayList<User?>?
    }

    fun setResetPasswordFilterListener(listener: ResetPasswordFilterListener) {
        this.resetPasswordFilterListener = listener
    }

    /**
     * Replaces the app selection and redraws everything.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedAppFilters(list: List<AppAccount>?) {
        // An empty list clears the current selection in place instead of swapping lists.
        if(list?.isEmpty() == true){
            selectedAppFilters?.clear()
        }
        else{
            // A null list, or one that is not an ArrayList, leaves the selection null. Otherwise
            // the caller's list becomes the live selection.
            selectedAppFilters = list as? ArrayList<AppAccount>
            // For chip rows, selected apps are moved to the front of the options. With options
            // [A,B,C,D] and selection [C,A], removeAll leaves [B,D] and addAll at 0 gives
            // [C,A,B,D].
            if(adapterType == AdvanceFilterActivity::class.simpleName){
                if(selectedAppFilters != null && selectedAppFilters?.isNotEmpty() == true){
                    appFilters?.removeAll(selectedAppFilters as ArrayList<AppAccount>)
                    appFilters?.addAll(0, selectedAppFilters as ArrayList<AppAccount>)
                }
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedFilter(filterName: String?, list: List<*>?) {
        when(filterName){
            "designation_filter" -> {
                val data = Gson().toJson(list)
                // The ArrayList cast depends on Gson building an ArrayList when asked for a List
                // type. An unrecognised filterName changes nothing, but the view is still
                // refreshed.
                selectedDesignationFilters = Gson().fromJson<List<Designation>>(data, object :TypeToken<List<Designation>>(){}.type) as ArrayList<Designation>
            }
            "group_filter" -> {
                val data = Gson().toJson(list)
                selectedGroups = Gson().fromJson<List<Group>>(data, object : TypeToken<List<Group>>() {}.type) as ArrayList<Group>
            }
            "app_filter"->{
                val data = Gson().toJson(list)
                selectedAppFilters = Gson().fromJson<List<AppAccount>>(data, object : TypeToken<List<AppAccount>>() {}.type) as ArrayList<AppAccount>
            }
            "work_location_filter" -> {
                val data = Gson().toJson(list)
                selectedWorkLocations = Gson().fromJson<List<UserLocation>>(data, object : TypeToken<List<UserLocation>>() {}.type) as ArrayList<UserLocation>
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedGroups(list: List<Group>?) {
        if(list?.isEmpty() == true){
            selectedGroups?.clear()
        }
        else{
            // Uses a plain cast, so the argument must be a non-null ArrayList when it is not
            // empty.
            selectedGroups = list as ArrayList<Group>
            if(adapterType == AdvanceFilterActivity::class.simpleName){
                if(selectedGroups != null && selectedGroups?.isNotEmpty() == true){
                    groupFilters?.removeAll(selectedGroups as ArrayList<Group>)
                    groupFilters?.addAll(0, selectedGroups as ArrayList<Group>)
                }
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindSelection(holder: RecyclerView.ViewHolder, position: Int) {
        var key: String
        when (filterType) {
            "work_location_filter" -> {
                key = context.getString(R.string.common_zo_users_work_location)
                val isSelected = selectedWorkLocations?.contains(workLocationFilters?.get(position))
                if(isQuickActionBottomSheet() && selectedWorkLocations != null) {
                    updateSelectionState((isSelected == true), holder)
                } else {
                    updateSelectionView((isSelected == true), holder)
                }
                if(selectedWorkLocations?.isNotEmpty() == true) {
                    val value = ZohoOneUtils.capitalize(selectedWorkLocations!![0].locationName)
                    resetPasswordFilterListener?.onSuccess(
                        "$key : $value", selectedWorkLocations,
                        filterType
                    )
                }
            }

            "user_filter" -> {
                // User filter and last login compare one value by equality, always use the
                // non-animated drawing and never call the listener.
                updateSelectionState((userFilters?.get(position) == selectedUserFilter), holder)
            }
            "last_login_filter" -> {
                updateSelectionState((lastLoginFilters?.get(position) == selectedLastLogin), holder)
            }
            "reporting_to_filter" -> {
                // Reporting-to always uses the animated drawing, whoever the caller is. The !!
                // needs selectedReportingTo to be non-null here.
                val isSelected = selectedReportingTo?.contains(reportingToFilters?.get(position))
                updateSelectionView(isSelected!!, holder)
                key = context.getString(R.string.common_zo_users_reportingTo)
                if(selectedReportingTo?.isNotEmpty() == true) {
                    val value = ZohoOneUtils.capitalize(selectedReportingTo!![0].displayName)
                    resetPasswordFilterListener?.onSuccess(
                        "$key : $value", selectedReportingTo,
                        "reporting_to_filter"
                    )
                }
            }
            "group_filter" -> {
                key = context.getString(R.string.common_zo_groups)
                val isSelected = selectedGroups?.contains(groupFilters?.get(position))
                if(isQuickActionBottomSheet() && selectedGroups != null) {
                    updateSelectionState((isSelected == true), holder)
                } else {
                    updateSelectionView((isSelected == true), holder)
                }
                if(selectedGroups?.isNotEmpty() == true) {
                    val value = ZohoOneUtils.capitalize(selectedGroups!![0].groupName)
                    resetPasswordFilterListener?.onSuccess(
                        "$key : $value", selectedGroups,
                        "group_filter"
                    )
                }
            }
            "designation_filter" -> {
                key = context.getString(R.string.common_zo_users_designation)
                val isSelected = selectedDesignationFilters?.contains(designationFilters?.get(position))
                if(isQuickActionBottomSheet() && selectedDesignationFilters != null) {
                    updateSelectionState((isSelected == true), holder)
                } else {
                    updateSelectionView((isSelected == true), holder)
                }
                if(selectedDesignationFilters?.isNotEmpty() == true) {
                    val value = ZohoOneUtils.capitalize(selectedDesignationFilters!![0].designationName)
                    resetPasswordFilterListener?.onSuccess(
                        "$key : $value",
                        selectedDesignationFilters,
                        "designation_filter"
                    )
                }
            }

            "app_filter" -> {
                // The label for an app comes from getAppDisplayName with the context, unlike the
                // other kinds, which read a name field.
                key = context.getString(R.string.common_zo_applications)
                val isSelected = selectedAppFilters?.contains(appFilters?.get(position))
                if(isQuickActionBottomSheet() && selectedAppFilters != null) {
                    updateSelectionState((isSelected == true), holder)
                } else {
                    updateSelectionView((isSelected == true), holder)
                }
                if(selectedAppFilters?.isNotEmpty() == true){
                    val value = ZohoOneUtils.capitalize(selectedAppFilters!![0].getAppDisplayName(context))
                    resetPasswordFilterListener?.onSuccess("$key : $value", selectedAppFilters, "app_filter")
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged", "ResourceAsColor")
    fun updateSelectionView(condition: Boolean, holder: RecyclerView.ViewHolder) {
        if (holder is FilterItemViewHolder) {
            if(condition){
                val drawable = ContextCompat.getDrawable(context, R.drawable.adv_filter_background)
                // mutate gives this row its own drawable state, so the colour filter or stroke set
                // below does not change other views using the same resource.
                val gradientDrawable = drawable!!.mutate() as GradientDrawable
                // A selected row keeps the drawable's shape and lays the selected colour over it.
                gradientDrawable.setColorFilter(ContextCompat.getColor(context, R.color.adv_filter_selected_bg), PorterDuff.Mode.SRC_OVER)
                holder.parentLayout.background = gradientDrawable
                holder.addIcon.visibility= View.GONE
                holder.closeIcon.visibility= View.VISIBLE
                holder.parentLayout.isSelected = true
                holder.filterText.setTextColor(ContextCompat.getColor(context, R.color.black_87))

                val slideInRight = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
                val slideInLeft50 = AnimationUtils.loadAnimation(context, R.anim.slide_in_left_50)

                holder.filterText.startAnimation(slideInLeft50)
                holder.closeIcon.startAnimation(slideInRight)

            } else {
                val drawable = ContextCompat.getDrawable(context, R.drawable.adv_filter_background)
                val gradientDrawable = drawable!!.mutate() as GradientDrawable
                // An unselected row gets a 1-pixel outline in the unselected colour instead of a
                // fill.
                gradientDrawable.setStroke(1, ContextCompat.getColor(context, R.color.adv_filter_un_selected_bg))
                holder.parentLayout.background = gradientDrawable
                holder.parentLayout.isSelected = false
                holder.closeIcon.visibility= View.GONE
                holder.addIcon.visibility= View.VISIBLE
                holder.filterText.setTextColor(ContextCompat.getColor(context, R.color.on_surface_color))

                val slideInLeftWithDistance = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
                holder.filterText.translationX
                val slideInRight50 = AnimationUtils.loadAnimation(context, R.anim.slide_in_right_50)

                holder.filterText.startAnimation(slideInRight50)
                holder.addIcon.startAnimation(slideInLeftWithDistance)
            }
        } else {
            (holder as CheckBoxViewHolder).checkBox.isChecked = condition
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectionState(condition: Boolean, holder: RecyclerView.ViewHolder) {
        if(holder is FilterItemViewHolder){
            holder.addIcon.visibility = View.GONE
            holder.closeIcon.visibility = View.GONE
            if (filterType == "user_filter") {
                holder.addIcon.visibility = View.GONE
                holder.closeIcon.visibility = View.GONE
                applyPadding(holder.parentLayout)

            } else if (condition) {
                holder.addIcon.visibility = View.GONE
                holder.closeIcon.visibility = View.VISIBLE
            } else {
                holder.closeIcon.visibility = View.GONE
                holder.addIcon.visibility = View.VISIBLE
            }
            if(condition){
                val drawable = ContextCompat.getDrawable(context, R.drawable.adv_filter_background)

                val gradientDrawable = drawable!!.mutate() as GradientDrawable
                gradientDrawable.setColorFilter(ContextCompat.getColor(context, R.color.adv_filter_selected_bg), PorterDuff.Mode.SRC_OVER)

                // The background is set on itemView, and the label is looked up by id rather than
                // through the holder field.
                holder.itemView.background = gradientDrawable
                holder.itemView.isSelected = true
                holder.itemView.findViewById<TextView>(R.id.tv_filter).setTextColor(ContextCompat.getColor(context,
                    R.color.black_87))
            } else {
                val drawable = ContextCompat.getDrawable(context, R.drawable.adv_filter_background)

                val gradientDrawable = drawable!!.mutate() as GradientDrawable
                gradientDrawable.setColorFilter(ContextCompat.getColor(context, R.color.adv_filter_un_selected_bg), PorterDuff.Mode.SRC_OVER)

                holder.itemView.background = gradientDrawable
                holder.itemView.isSelected = false
                holder.itemView.findViewById<TextView>(R.id.tv_filter).setTextColor(ContextCompat.getColor(context,
                    R.color.on_surface_color))
            }
        } else {
            (holder as CheckBoxViewHolder).checkBox.isChecked = condition
        }
    }

    /**
     * Converts 32dp side padding and 16dp top and bottom padding to pixels, rounding to the
     * nearest pixel. At density 2.0, 32*2+0.5 truncates to 64 and 16*2+0.5 to 32. At density 1.5
     * the side padding is 48. The view must not be null, because of the !!.
     */
    fun applyPadding(view: RelativeLayout?) {
        val scale = view?.resources!!.displayMetrics.density
        val horizontalPadding = (32 * scale + 0.5f).toInt()
        val topPadding = (16 * scale + 0.5f).toInt()

        view?.setPadding(
            horizontalPadding,
            topPadding,
            horizontalPadding,
            topPadding
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedReportingTo(list: List<User>?) {
        this.selectedReportingTo = list as? ArrayList<User>
        if(adapterType == AdvanceFilterActivity::class.simpleName){
            if(selectedReportingTo != null && selectedReportingTo?.isNotEmpty() == true){
                reportingToFilters?.removeAll(selectedReportingTo as ArrayList<User>)
                reportingToFilters?.addAll(0, selectedReportingTo as ArrayList<User>)
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedUserFilter(userFilter: Constants.USER_FILTER) {
        this.selectedUserFilter = userFilter
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedWorkLocations(list: List<UserLocation>?) {
        if(list?.isEmpty() == true){
            selectedWorkLocations?.clear()
        }
        else{
            selectedWorkLocations = list as? ArrayList<UserLocation>
            if(adapterType == AdvanceFilterActivity::class.simpleName){
                if(selectedWorkLocations != null && selectedWorkLocations?.isNotEmpty() == true){
                    workLocationFilters?.removeAll(selectedWorkLocations as ArrayList<UserLocation>)
                    workLocationFilters?.addAll(0, selectedWorkLocations as ArrayList<UserLocation>)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setUserFilters(userFilters: ArrayList<Constants.USER_FILTER>) {
        this.userFilters = userFilters
    }

    fun setWorkLocationFilters(workLocationFilters: ArrayList<UserLocation>?) {
        this.workLocationFilters = workLocationFilters
    }

    /**
     * Scroll paging is wired only when adapterType equals AdvanceFilterChooserBottomSheet's simple
     * name. The layout manager is read once here, so recyclerView must already have a
     * LinearLayoutManager when the adapter is built.
     */
    init {
        if (adapterType == AdvanceFilterChooserBottomSheet::class.java.simpleName) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (loadMoreEnabled) {
                        totalItemCount = layoutManager!!.itemCount
                        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        // Asks for more when the end is within loadMoreThreshold rows. With 20
                        // items and last visible position 15, 20 <= 20 triggers a load. At
                        // position 14, 20 <= 19 does not. Setting loading blocks repeats until
                        // setLoaded runs.
                        if (!loading && totalItemCount <= (lastVisibleItemPosition + loadMoreThreshold)) {
                            onLoadMoreListener?.onLoadMore()
                            loading = true
                        }
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return getFilterItemCount()
    }

    /**
     * A null option in the group or reporting-to list becomes a loading row. Every other position
     * is a normal item.
     */
    override fun getItemViewType(position: Int): Int {
        if (filterType == "reporting_to_filter" && reportingToFilters?.get(position) == null) {
            return viewTypeLoading
        }
        if (filterType == "group_filter" && groupFilters?.get(position) == null) {
            return viewTypeLoading
        }
        return viewTypeItem
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleSelection(position: Int, isSelected: Boolean) {
        // In quick-action mode, tapping a row that is not selected first clears all four
        // multi-select lists. The tapped item is then added to its now-empty list and becomes the
        // only selection there. User filter and last login are not cleared.
        if(isQuickActionBottomSheet() && !isSelected){
            selectedAppFilters?.clear()
            selectedGroups?.clear()
            selectedWorkLocations?.clear()
            selectedDesignationFilters?.clear()
        }
        // Each list branch removes the option if it is already selected and adds it otherwise. The
        // !! needs the matching selection list to be non-null, and an added option must be
        // non-null.
        when (filterType) {
            "work_location_filter" -> {
                val workLocation = workLocationFilters?.get(position)
                val isSelected = selectedWorkLocations?.contains(workLocation)
                if (isSelected!!) {
                    selectedWorkLocations?.remove(workLocation)
                } else {
                    selectedWorkLocations?.add(workLocation!!)
                }
            }
            "reporting_to_filter" -> {
                val reportingTo = reportingToFilters?.get(position)
                val isSelected = selectedReportingTo?.contains(reportingTo)
                if (isSelected!!) {
                    selectedReportingTo?.remove(reportingTo)
                } else {
                    selectedReportingTo?.add(reportingTo!!)
                }
            }

            "group_filter" -> {
                val group = groupFilters?.get(position)
                val isSelected = selectedGroups?.contains(group)
                if (isSelected!!) {
                    selectedGroups?.remove(group)
                } else {
                    selectedGroups?.add(group!!)
                }
            }

            "designation_filter" -> {
                val designation = designationFilters?.get(position)
                val isSelected = selectedDesignationFilters?.contains(designation)
                if (isSelected!!) {
                    selectedDesignationFilters?.remove(designation)
                } else {
                    selectedDesignationFilters?.add(designation!!)
                }
            }
            "app_filter" -> {
                val app = appFilters?.get(position)
                val isSelected = selectedAppFilters?.contains(app)
                if (isSelected!!) {
                    selectedAppFilters?.remove(app)
                } else {
                    selectedAppFilters?.add(app!!)
                }
            }
            "user_filter" -> {
                // Single choice: tapping an option replaces the user filter and never clears it.
                this.selectedUserFilter = userFilters?.get(position)
            }
            "last_login_filter" -> {
                // The new last-login choice is passed straight to lastLoginListener; the option at
                // this position must be non-null.
                this.selectedLastLogin = lastLoginFilters?.get(position)
                lastLoginListener?.onLastLoginClicked(this.selectedLastLogin!!)
            }
            else -> {
            }
        }
    }

    /**
     * Returns the display text for the option at position in the list that filterType picks. It
     * returns "" when that list is null or empty, or when filterType is not recognised. The !!
     * calls need the option and its name to be non-null.
     */
    fun getItemLabel(position: Int): String {
        when (filterType) {
            "last_login_filter" -> {
                if(lastLoginFilters?.isNotEmpty() == true && lastLoginFilters != null){
                    return ZohoOneUtils.getLastLoginLabel(context, lastLoginFilters?.get(position))
                }
            }
            "user_filter" -> {
                if(userFilters?.isNotEmpty() == true && userFilters != null){
                    return ZohoOneUtils.getUserFilterLabel(context, userFilters?.get(position))
                 }
            }
            "designation_filter" -> {
                if(designationFilters?.isNotEmpty() == true && designationFilters != null){
                    return designationFilters?.get(position)?.designationName!!
                }
            }
            "group_filter" -> {
                if(groupFilters?.isNotEmpty() == true && groupFilters != null){
                    return groupFilters?.get(position)?.groupName!!
                }
            }
            "app_filter" -> {
                if (appFilters?.isNotEmpty() == true && appFilters != null){
                    return appFilters?.get(position)?.getAppDisplayName(context)!!
                }
            }
            "work_location_filter" -> {
                if(workLocationFilters?.isNotEmpty() == true && workLocationFilters != null){
                    return workLocationFilters?.get(position)?.locationName!!
                }
            }
            "reporting_to_filter" -> {
                if(reportingToFilters?.isNotEmpty() == true && reportingToFilters != null){
                    return reportingToFilters?.get(position)?.fullName!!
                }
            }
        }
        return ""
    }

    /**
     * Getters hand out the live selection lists, so later taps change what the caller holds.
     */
    fun getSelectedAppFilters(): ArrayList<AppAccount>? {
        return selectedAppFilters
    }

    fun getSelectedDesignationFilters(): ArrayList<Designation>? {
        return selectedDesignationFilters
    }

    fun getSelectedGroups(): ArrayList<Group>? {
        return selectedGroups
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder is FilterItemViewHolder) {
            holder.filterText.text = getItemLabel(position)
            bindSelection(holder, position)
            holder.itemView.setOnClickListener {
                toggleSelection(position, holder.itemView.isSelected)
                bindSelection(holder, position)
                if(filterType == "user_filter" || filterType == "last_login_filter" || isMultiSelectEnabled()){
                    notifyDataSetChanged()
                }
            }
        } else if (holder is CheckBoxViewHolder) {
            holder.checkBox.text = getItemLabel(position)
            bindSelection(holder, position)
            holder.checkBox.setOnClickListener {
                // Checkbox taps always pass false as the current state, so in quick-action mode
                // every tap goes through the clearing step in toggleSelection.
                toggleSelection(position, false)
                bindSelection(holder, position)
                if(isQuickActionBottomSheet()){
                    notifyDataSetChanged()
                }
            }
        } else {
            (holder as LoadingViewHolder).loadingAnimation.playAnimation()
        }
    }

    /**
     * Item rows use the chip layout when adapterType equals AdvanceFilterActivity's simple name
     * and the checkbox layout otherwise. Loading rows use the Lottie layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeItem) {
            lateinit var view: View
            if(adapterType == AdvanceFilterActivity::class.simpleName){
                view = LayoutInflater.from(context).inflate(R.layout.item_advance_filter, parent, false)
                FilterItemViewHolder(view)
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_adv_filter_search, parent, false)
                CheckBoxViewHolder(view)
            }

        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false)
            LoadingViewHolder(view)
        }
    }

    fun getSelectedLastLogin(): Constants.LastLogin? {
        return selectedLastLogin
    }

    fun getSelectedReportingTo(): ArrayList<User>? {
        return selectedReportingTo
    }

    /**
     * A user filter must have been set first, through setSelectedUserFilter or a tap, or the !!
     * throws.
     */
    fun getSelectedUserFilter(): Constants.USER_FILTER {
        return selectedUserFilter!!
    }

    fun getSelectedWorkLocations(): ArrayList<UserLocation>? {
        return selectedWorkLocations
    }

    /**
     * Lets the scroll listener request the next page again; the owner calls this after a page has
     * loaded.
     */
    fun setLoaded() {
        loading = false
    }

    private class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val loadingAnimation: LottieAnimationView = itemView.findViewById(R.id.lottie_animation)
    }

    class FilterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val filterText = itemView.findViewById<TextView>(R.id.tv_filter)
        val parentLayout = itemView.findViewById<RelativeLayout>(R.id.parent_layout)
        val addIcon = itemView.findViewById<ImageView>(R.id.iv_add)
        val closeIcon = itemView.findViewById<ImageView>(R.id.iv_close)
    }

    class CheckBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.cb_name)
    }

    /**
     * Takes away the loading row added by showLoadingItem. For groups it drops the last counted
     * item and does not notify. For reporting-to it removes the first null entry and notifies that
     * position. When no null is present, indexOf gives -1, removeAt throws, and the catch records
     * the error.
     */
    fun removeLoadingPlaceholder() {
        try {
            when (filterType) {
                "group_filter" -> {
                    groupFilters?.removeAt(itemCount - 1)
                }
                "reporting_to_filter" -> {
                    val position = reportingToFilters?.indexOf(null)
                    if (position != null) {
                        reportingToFilters?.removeAt(position)
                    }
                    position?.let { notifyItemRemoved(it) }
                }
            }
        } catch (e: Exception) {
            AppticsHelper.recordException(e)
        }
    }

    /**
     * Appends a null entry that getItemViewType draws as a loading row. The notification is posted
     * to the RecyclerView's queue instead of sent at once, because this can be called during
     * scroll callbacks.
     */
    fun showLoadingItem() {
        if (filterType == "group_filter") groupFilters?.add(null)
        if (filterType == "reporting_to_filter") reportingToFilters?.add(null)
        recyclerView.post { notifyLoadingItemInserted() }
    }

    private fun notifyLoadingItemInserted() {
        // itemCount is read when the posted task runs, so the position is the last row at that
        // time.
        val lastPosition = itemCount - 1
        notifyItemInserted(lastPosition)
    }

    /**
     * Counts the rows for filterType. Most list kinds are capped at displayLimit only for chip
     * rows; with 10 groups and a cap of 6, chip rows show 6 and checkbox rows show 10. The user
     * filter is capped for every adapterType, last login is never capped, and role_filter or an
     * unknown kind gives 0.
     */
    fun getFilterItemCount(): Int {
        return when (filterType) {
            "last_login_filter" -> {
                if (lastLoginFilters == null || lastLoginFilters?.isEmpty() == true) return 0
                lastLoginFilters!!.size
            }
            "work_location_filter" -> {
                if (workLocationFilters == null) return 0
                if (workLocationFilters!!.size > displayLimit && adapterType == AdvanceFilterActivity::class.simpleName) displayLimit else workLocationFilters!!.size
            }
            "reporting_to_filter" -> {
                if (reportingToFilters == null) return 0
                if (reportingToFilters!!.size > displayLimit && adapterType == AdvanceFilterActivity::class.simpleName) displayLimit else reportingToFilters!!.size
            }
            "group_filter" -> {
                if (groupFilters == null) return 0
                if (groupFilters!!.size > displayLimit && adapterType == AdvanceFilterActivity::class.simpleName) displayLimit else groupFilters!!.size
            }
            "app_filter" -> {
                if (appFilters == null) return 0
                if (appFilters!!.size > displayLimit && adapterType == AdvanceFilterActivity::class.simpleName) displayLimit else appFilters!!.size
            }
            "designation_filter" -> {
                if (designationFilters == null) return 0
                if (designationFilters!!.size > displayLimit && adapterType == AdvanceFilterActivity::class.simpleName) displayLimit else designationFilters!!.size
            }
            "role_filter" -> {
                return 0
            }
            "user_filter" -> {
                if (userFilters == null) return 0
                if (userFilters!!.size > displayLimit) displayLimit else userFilters!!.size
            }
            else -> 0
        }
    }

    /**
     * Quick-action mode is on only when callerName is exactly this string.
     */
    private fun isQuickActionBottomSheet() = "QuickActionBottomSheetFragment" == callerName

    /**
     * Multi-select refreshes apply only in quick-action mode and only to these four kinds;
     * reporting-to is left out.
     */
    fun isMultiSelectEnabled(): Boolean {
        return isQuickActionBottomSheet() && (filterType == "app_filter"
                || filterType == "group_filter" || filterType == "designation_filter" || filterType == "work_location_filter")
    }
}
