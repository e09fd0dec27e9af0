/*
 * Lists the groups of one MDM profile, whose id is read from the fragment arguments. onViewCreated
 * shows a loader and calls fetch, which asks ZohoOneSDK for the profile's groups. The reply comes
 * back later as an AppBus event. The @Subscribe handlers receive it only between onResume and
 * onPause, because that is when the fragment is registered on the bus. An MDMGroupResponse
 * replaces the adapter's list and switches between the list and the empty view, while an
 * MDMSuccessResponse only shows a toast. Tapping a row opens a DeviceDetailBottomSheetFragment for
 * that group, and scrolling near the end raises page and calls fetch again.
 */
package com.zoho.zohoone.profileDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.squareup.otto.Subscribe
import net.AppBus
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.welvevel.admin.models.response.MDMGroupResponse
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.welvevel.admin.models.response.MDMSuccessResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.CustomToast
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.deviceDetail.DeviceDetailBottomSheetFragment
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.tabs.ZohoLoadMore

/**
 * Argument key that newInstance writes and onCreate reads.
 */
private const val PROFILE_ID = "profile_id"

/**
 * A simple [Fragment] subclass.
 * Use the [MDMGroupFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MDMGroupFragment : Fragment(){
    var adapter: GroupProfileAdapter? = null
    var scrollView: NestedScrollView? = null
    var mdmProfile: List<MDMProfile?>? = null
    private var profileId: String? = null
    var callingClass:String? = null
    var recyclerView: RecyclerView? = null
    /**
     * Starts at 1 and is increased by loadMore before each additional fetch.
     */
    var page: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no arguments were set, profileId and callingClass stay null.
        arguments?.let {
            profileId = it.getString(PROFILE_ID)
            callingClass = it.getString("callingClass")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so events posted while the fragment is paused
        // reach no handler here.
        AppBus.getBus().register(this)
    }

    override fun onPause() {
        super.onPause()
        AppBus.getBus().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.line).visibility = View.GONE

        scrollView = view.findViewById(R.id.scroll_view)
        recyclerView = view.findViewById(R.id.recycler_view)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView!!.layoutManager = linearLayoutManager

        // The loader stays visible until one of the response handlers hides it.
        ZohoOneUtils.showLoading(view.findViewById(R.id.loading))

        // The request is sent before the adapter exists; the reply is handled later through the
        // bus, and the handlers use adapter?. calls.
        fetch()

        adapter = GroupProfileAdapter(context!!, object : ListClickListener {
            override fun onLongClicked(v: View?, position: Int): Boolean {
                return false
            }

            override fun onClicked(v: View?, position: Int) {
                // Looks up the tapped group by position in the adapter's current list.
                showInfoBottomSheet(adapter?.groups?.get(position)!!)
            }

        })
        recyclerView?.adapter = adapter
        setLoadMore(linearLayoutManager)
    }

    fun setLoadMore(layoutManager: LinearLayoutManager) {
        // ZohoLoadMore watches the layout manager and calls onLoadMore when the list is scrolled
        // near its end.
        recyclerView?.addOnScrollListener(object : ZohoLoadMore(layoutManager) {
            override fun onLoadMore(): Boolean {
                loadMore()
                return true
            }
        })

    }

    fun loadMore() {
        page +=1
        fetch()
    }

    fun fetch(){
        // Only the context and profileId are passed to the SDK.
        ZohoOneSDK.getInstance().fetchGroupOfProfile(context,profileId)
    }

    fun showInfoBottomSheet(group: MDMGroupResponse.MDMGroup) {
        // The bottom sheet is shown in the child fragment manager with an empty tag.
        DeviceDetailBottomSheetFragment.newInstance(group).show(
            childFragmentManager, "")

    }

    /**
     * Generic success or failure reply. It always toasts the response message, with a smile or sad
     * icon chosen by Util.processDefaultResponse.
     */
    @Subscribe
    fun onResponseRecieved(response: MDMSuccessResponse) {
        // The loader is hidden on both success and failure.
        ZohoOneUtils.hideLoading(view?.findViewById<View>(R.id.loading))
        if(Util.processDefaultResponse(context,"get",response)){
            CustomToast.showCustomToast(
                context,
                R.drawable.toast_smile,
                R.color.success_toast_bg,
                response.message,
                Toast.LENGTH_SHORT
            )
        }else{
            CustomToast.showCustomToast(
                context,
                R.drawable.toast_sad,
                R.color.failure_toast_bg,
                response.message,
                Toast.LENGTH_SHORT
            )

        }

    }
    @Subscribe
    fun onResponseRecieved(response: MDMGroupResponse) {
        ZohoOneUtils.hideLoading(view?.findViewById<View>(R.id.loading))
        view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.visibility = View.GONE
        val isSuccess = Util.processDefaultResponse(context,"get",response)
        if(isSuccess){
            // A null or empty list counts as empty; for example, groups = [] shows the empty view,
            // hides the list and leaves the adapter with 0 rows.
            setEmptyState(response.groups.isNullOrEmpty())
            // The whole list is replaced rather than appended to, so each reply, including ones
            // started by loadMore, sets all the rows.
            adapter?.groups = response.groups
            adapter?.notifyDataSetChanged()
        }else{
            // On failure only the visibility changes, and the adapter keeps whatever groups it
            // held before.
            setEmptyState(true)
        }

    }
    /**
     * Every call resets the empty view's title and hides its action button, then shows either the
     * empty view or the list, never both.
     */
    fun setEmptyState(isEmpty: Boolean) {
        var emptyState = view?.findViewById<EmptyView>(R.id.empty_state)
        emptyState?.setTitle(getString(R.string.no_groups_found))
        emptyState?.setActionButtonVisisbility(View.GONE)
        view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.visibility = View.GONE
        if (isEmpty) {
            emptyState?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        } else {
            emptyState?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(profileId: String): MDMGroupFragment {
            return MDMGroupFragment().apply {
                arguments = Bundle().apply {
                    putString(PROFILE_ID, profileId)
                }
            }
        }
    }
}
