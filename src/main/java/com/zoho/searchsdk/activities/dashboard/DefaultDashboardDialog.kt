/*
 * Shows a bottom sheet that loads the default dashboards from CardsAndDashboardsDataRepository and
 * lets the user open one. onViewCreated binds the views, starts a shimmer placeholder and requests
 * the list through a callback. The callback then replaces the shimmer with the list, an empty view
 * or an error view. The inner adapter binds each DefaultDashboard to a row. Tapping a row passes
 * the choice to the parent fragment's DashboardViewModel and swaps a new DashboardFragment into
 * the parent's dashboard container, while the info icon opens DefaultDashboardInfoDialog with that
 * item's details.
 */
package com.zoho.searchsdk.activities.dashboard


import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.searchsdk.R
import com.zoho.searchsdk.activities.cards.ServiceMultiSelectDialog
import com.zoho.searchsdk.data.cardsanddashboards.CardsAndDashboardsDataRepository
import com.zoho.searchsdk.model.DefaultDashboard
import com.zoho.searchsdk.util.NetworkUtil
import com.zoho.searchsdk.view.ZOSBottomSheetDialogFragment
import com.zoho.searchsdk.view.ZOSImageView
import com.zoho.searchsdk.view.ZOSTextView

class DefaultDashboardDialog : ZOSBottomSheetDialogFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private lateinit var errorLayout: LinearLayout
    private lateinit var errorMsg : ZOSTextView
    private lateinit var errorInfo : ZOSTextView
    private lateinit var errorImage: ImageView
    /**
     * Scoped to the parent fragment so a selection made here is visible there; it stays null when
     * the dialog has no parent fragment, and then a row tap only dismisses the sheet.
     */
    private var viewModel: DashboardViewModel? = null

    /**
     * Assigned only when a non-empty list arrives.
     */
    private lateinit var defaultDashboardAdapter: DefaultDashboardAdapter
    companion object {
        /**
         * Takes no arguments, so the dialog needs no saved state to be recreated.
         */
        fun newInstance(
        ) = DefaultDashboardDialog()
    }
    /**
     * Reached when the fetch succeeds but yields null or an empty list; it hides both the shimmer
     * and the list so only the message area shows.
     */
    private fun showEmptyView() {
        shimmerFrameLayout.visibility = View.GONE
        recyclerView.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        errorImage.setImageResource(R.drawable.searchsdk_no_dashboards_found)
        errorMsg.setText(R.string.searchsdk_no_dashboards_found)
    }

    /**
     * The generic message is set first and then overwritten by whichever branch runs, so the
     * connectivity check alone decides the final image and text.
     */
    private fun showErrorView() {
        shimmerFrameLayout.visibility = View.GONE
        recyclerView.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        errorMsg.setText(R.string.searchsdk_error_sorry_something_went_wrong)
        if (NetworkUtil.isInternetAvailable(activity)) {
            errorImage.setImageResource(R.drawable.searchsdk_something_went_wrong)
            errorMsg.setText(R.string.searchsdk_error_sorry_something_went_wrong)
        } else {
            errorImage.setImageResource(R.drawable.searchsdk_no_network_connectivity)
            errorMsg.setText(R.string.searchsdk_error_no_network_connectivity)
        }
    }

    /**
     * The isShimmerStarted guard keeps a second call from restarting an animation that is already
     * running.
     */
    private fun showLoadingView() {
        if (!shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.startShimmer()
        }
    }

    private fun stopLoadingView() {
        if (shimmerFrameLayout.isShimmerStarted()) {
            shimmerFrameLayout.stopShimmer()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.searchsdk_default_dashboard_dialog, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Open the bottom sheet expanded once the dialog is shown
        dialog?.setOnShowListener {
            // Runs inside the show listener because the Material bottom-sheet container is only
            // reachable through the dialog once it is shown.
            val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
            // With collapsing skipped, dragging down dismisses the sheet instead of stopping at
            // the peek height.
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true)
        }
        recyclerView = view.findViewById(R.id.list)
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)
        errorLayout = view.findViewById(R.id.error_layout)
        errorMsg = view.findViewById(R.id.error_text)
        errorInfo = view.findViewById(R.id.retry)
        // The retry view is hidden, so errors here only display a message and offer no retry.
        errorInfo.visibility = View.GONE
        errorImage = view.findViewById(R.id.image)
        // Starting state: only the shimmer is visible until the repository callback chooses what
        // to show.
        shimmerFrameLayout.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        errorLayout.visibility = View.GONE
        showLoadingView()
        val cancelButton = view.findViewById<TextView>(R.id.cancel)
        cancelButton.setOnClickListener(View.OnClickListener { dismiss() })
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        viewModel = parentFragment?.let { ViewModelProvider(it).get(DashboardViewModel::class.java) }
        // Both outcomes stop the shimmer first and then set which of the list, empty view or error
        // view is visible.
        CardsAndDashboardsDataRepository.getDefaultDashboardList(object : DefaultDashboardsListCallback{
            override fun onDefaultDashboardsFetched(list: List<DefaultDashboard>?) {
                stopLoadingView()
                // A null list and an empty list lead to the same empty view.
                if (list == null || list.isEmpty()) {
                    showEmptyView()
                } else {
                    defaultDashboardAdapter = DefaultDashboardAdapter(list)
                    recyclerView.adapter = defaultDashboardAdapter
                    shimmerFrameLayout.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            }

            override fun onFetchFailed() {
                stopLoadingView()
                shimmerFrameLayout.visibility = View.GONE
                showErrorView()
            }

        })
        cancelButton.setOnClickListener(View.OnClickListener { dismiss() })
    }

    /**
     * Item views are looked up once per holder in init, so binding a recycled holder needs no
     * further lookups.
     */
    inner class ViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) : RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.searchsdk_default_dashboard_item,
            parent,
            false
        )
    ) {
        lateinit var cardView: CardView
        lateinit var image: ZOSImageView
        lateinit var name: ZOSTextView
        lateinit var info: View

        init {
            cardView = itemView.findViewById(R.id.card_view)
            image = itemView.findViewById(R.id.service_image)
            name = itemView.findViewById(R.id.heading)
            info = itemView.findViewById(R.id.info_icon)
        }
    }

    /**
     * Declared inner so rows can reach the dialog's viewModel, parentFragment,
     * childFragmentManager and dismiss().
     */
    inner class DefaultDashboardAdapter(private val defaultDashboardList: List<DefaultDashboard>) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context), parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.name.text = defaultDashboardList[position].name
            holder.name.applyBoldCustomFont(context)
            // mutate() gives this row its own drawable state, so the radius and color set below do
            // not change other users of the same resource.
            val shape = context?.let { ContextCompat.getDrawable(it, R.drawable.searchsdk_dashboard_title_background)?.mutate() }
            if (shape is GradientDrawable) {
                shape.cornerRadius = 30.0f
                // The background color is applied only when bgColorResourceID is set; otherwise
                // the shape keeps the color defined in its resource.
                defaultDashboardList[position].bgColorResourceID?.let {
                    context?.resources?.let { resources ->
                        shape.setColor(
                            resources.getColor(
                                it
                            )
                        )
                    }
                }
            }
            holder.image.background = shape
            defaultDashboardList[position].imageResourceID?.let {
                holder.image.setImageResource(it)
            }
            // Clears any color filter left on the image, since holders are reused across
            // positions.
            holder.image.colorFilter = null
            // The selection and type are written to the shared ViewModel before the transaction is
            // committed; the replacement itself runs asynchronously after commit().
            holder.cardView.setOnClickListener { view ->
                viewModel?.selectDefaultDashboard(defaultDashboardList[position])
                viewModel?.type = DashboardViewModel.Type.DEFAULT_DASHBOARD
                parentFragment?.childFragmentManager?.beginTransaction()
                    ?.replace(
                        R.id.dashboard_container,
                        DashboardFragment(),
                        "dashboard"
                    )?.commit()
                dismiss()
            }

            // The "image" and "color" entries are added only when their resource IDs are non-null,
            // so the info dialog may receive a bundle without them.
            holder.info.setOnClickListener { view ->
                val defaultDashboardInfoDialog = DefaultDashboardInfoDialog()
                val bundle = Bundle()
                bundle.putString("title", defaultDashboardList[position].name)
                bundle.putString("description", defaultDashboardList[position].description)
                defaultDashboardList[position].imageResourceID?.let {
                    bundle.putInt(
                        "image",
                        it
                    )
                }
                defaultDashboardList[position].iconColorResourceID?.let {
                    bundle.putInt(
                        "color",
                        it
                    )
                }
                defaultDashboardInfoDialog.arguments = bundle
                // Using this dialog's own childFragmentManager nests the info dialog under this
                // bottom sheet.
                defaultDashboardInfoDialog.show(childFragmentManager, "info")
            }
        }

        /**
         * The count comes straight from the list, which is never empty here because an empty
         * result shows the empty view instead.
         */
        override fun getItemCount(): Int {
            return defaultDashboardList.size
        }
    }
}
