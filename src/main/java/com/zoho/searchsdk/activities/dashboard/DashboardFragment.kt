/*
 * Shows the cards of one dashboard in a staggered grid. The dashboard is either an on-the-fly one
 * fetched by email ID, or a saved or default dashboard picked through a DashboardViewModel scoped
 * to the parent fragment. The constructor used fixes the mode, and the saved-state bundle keeps it
 * when the fragment is re-created. In view-model mode, observers on the dashboard and
 * default-dashboard LiveData load cards through CardsAndDashboardsDataRepository, reusing
 * DashboardsHolder's lists for saved dashboards already searched. Callbacks then fill the list
 * shared with DashBoardAdapter and switch between the progress, error, empty and grid views. Long
 * presses publish the pressed item to an activity-scoped LongClickResult, open an action bottom
 * sheet and attach observers that send later changes back to the pressed position.
 */
package com.zoho.searchsdk.activities.dashboard

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.zoho.search.android.client.model.search.metadata.MetaDataObject
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.activities.cards.CardsOfDashboardCallBack
import com.zoho.searchsdk.activities.cards.DashboardHostActivity
import com.zoho.searchsdk.activities.cards.SaveDashboardCallBack
import com.zoho.searchsdk.analytics.EventTracker
import com.zoho.searchsdk.data.cardsanddashboards.CardsAndDashboardsDataRepository
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment
import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.model.SearchCard
import com.zoho.searchsdk.util.NetworkUtil
import com.zoho.searchsdk.util.StatusBarUtils
import com.zoho.searchsdk.view.ZOSDialogBuilder
import com.zoho.searchsdk.view.ZOSTextView
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel
import com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel
import com.zoho.searchsdk.viewmodel.callout.WorkDriveCalloutViewModel
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel
import org.json.JSONArray

/**
 * Also acts as the listener that the save dialog reports a chosen dashboard name to, through
 * onDashboardSaved.
 */
class DashboardFragment : Fragment, DashboardSaveDialog.SaveDashboardListener {

    /**
     * Set in onAttach only when there is a parent fragment. It is read after a successful save, so
     * a save needs that parent to have been present.
     */
    private lateinit var dashboardSavedListener: DashboardSavedListener
    private lateinit var root: View
    lateinit var recyclerView : RecyclerView
    lateinit var progressBarLayout: LinearLayout
    private lateinit var loadingImage: ImageView
    lateinit var saveButton: MaterialButton
    lateinit var titleLayout : RelativeLayout
    /**
     * Null when the fragment has no parent fragment, so every use goes through a safe call, and
     * the observers and the fetches in onCreateView are then skipped.
     */
    var dashboardViewModel: DashboardViewModel? = null
    /**
     * The same list instance is handed to DashBoardAdapter. Callbacks clear and refill it in
     * place, then rebind or notify the adapter, so replacing the reference would disconnect the
     * grid.
     */
    lateinit var cardsLists: MutableList<SearchCard>
    lateinit var dashBoardAdapter : DashBoardAdapter
    lateinit var errorLayout : LinearLayout
    /**
     * Assigned only when the on-the-fly fetch reports its dashboard. Reading it before then
     * throws, because it is lateinit.
     */
    lateinit var currentDashboard: DashBoard
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var emailID: String
    /**
     * True only for fragments built with an email ID or restored from a bundle that holds one. It
     * selects the on-the-fly branch in view setup, refresh, save and destroy-view.
     */
    private var onTheFlyDashboard = false
    lateinit var title: ZOSTextView
    private lateinit var dropDownIcon: ImageView
    private lateinit var searchIcon : ImageView
    private lateinit var titleParent: LinearLayout
    private lateinit var backIcon: ImageButton
    private lateinit var messageImage: ImageView
    private lateinit var messageInfo: ZOSTextView
    private lateinit var messageText: ZOSTextView
    private lateinit var retry: ZOSTextView

    /**
     * The framework re-creates fragments through this no-argument constructor, which is why
     * onCreate restores the on-the-fly email ID from saved state instead.
     */
    constructor() : super()
    constructor(emailID: String) : super() {
        this.emailID = emailID
        onTheFlyDashboard = true
        // Clears the shared card results, so a new on-the-fly dashboard does not start with
        // results left from an earlier one.
        CardsResultHolder.instance?.clear()
    }

    interface DashboardSavedListener {
        fun onDashboardSaved()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is written only in on-the-fly mode. Finding it therefore restores both the email
        // ID and the mode after re-creation through the no-argument constructor.
        savedInstanceState?.getString("otf_email_id")?.let {
            emailID = it
            onTheFlyDashboard = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (onTheFlyDashboard) outState.putString("otf_email_id", emailID)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When there is a parent fragment, it must implement DashboardSavedListener, or this cast
        // throws ClassCastException while the fragment attaches.
        if (parentFragment != null) {
            dashboardSavedListener = parentFragment as DashboardSavedListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to the parent fragment, so it outlives this view and is the
        // same instance the parent or other fragments get from that owner.
        dashboardViewModel = if (parentFragment != null)
            ViewModelProvider(parentFragment!!).get(DashboardViewModel::class.java)
        else
            null
        root = inflater.inflate(R.layout.searchsdk_fragment_dashboard, container, false)
        title = root.findViewById(R.id.dashboard_name)
        dropDownIcon = root.findViewById(R.id.drop_down_icon_title)
        titleLayout = root.findViewById(R.id.dashboard_title_layout)
        titleParent = root.findViewById(R.id.dashboard_name_parent)
        titleLayout.visibility = View.GONE
        if(activity != null && activity is DashboardHostActivity){
            titleLayout.visibility = View.GONE
        }
        searchIcon = root.findViewById(R.id.search_icon)
        errorLayout = root.findViewById(R.id.error_layout)
        progressBarLayout = root.findViewById(R.id.progress_bar_layout)
        loadingImage = root.findViewById(R.id.loading_image)
        messageImage = root.findViewById(R.id.image)
        messageText = root.findViewById(R.id.message)
        messageInfo = root.findViewById(R.id.message_info)
        retry = root.findViewById(R.id.retry)
        backIcon = root.findViewById(R.id.back_icon)
        saveButton = root.findViewById(R.id.save_dashboard_button)
        // Decides where back goes. A visible save button on a non-on-the-fly dashboard first asks
        // to save or discard. Inside DashboardHostActivity, the held card results are cleared and
        // the activity finishes. Otherwise the list fragment is shown again.
        backIcon.setOnClickListener {
            if (saveButton.visibility == View.VISIBLE && !onTheFlyDashboard)
                showDiscardDialog()
            else if(activity != null && activity is DashboardHostActivity){
                CardsResultHolder.instance?.clear()
                requireActivity().finish()
            }else{
                navigateToDashboardListFragment()
            }
        }
        saveButton.setOnClickListener {
            showSaveDashboardDialog()
        }
        titleParent.setOnClickListener {
            // Blocks repeated taps while the selection dialog opens
            titleParent.isEnabled = false
            Handler().postDelayed(
                { titleParent.isEnabled = true },
                500L
            )
            // The view model's type picks the chooser: saved dashboards list the user's
            // dashboards, and any other type opens the default-dashboard chooser. Both are shown
            // in the parent's fragment manager.
            if (dashboardViewModel?.type == DashboardViewModel.Type.DASHBOARD) {
                val dashboardsSelectionDialog = DashboardsSelectionDialog.newInstance()
                dashboardsSelectionDialog.show(parentFragmentManager, "dialog")
            } else {
                val defaultDashboardSelectionDialog = DefaultDashboardDialog()
                defaultDashboardSelectionDialog.show(parentFragmentManager, "dialog")
            }
        }
        cardsLists = ArrayList()
        recyclerView = root.findViewById(R.id.recycler_view)
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout)
        dashBoardAdapter =
            DashBoardAdapter(
                cardsLists,
                requireContext(),
                object :
                    BaseSearchResultFragment.LongClickListenerForQuickActionsInterface {
                    override fun onLongClick(
                        resultViewModel: ResultViewModel,
                        metaDataObject: MetaDataObject,
                        position: Int, view: View
                    ) {
                        // An item with no actions gets a toast instead of the action sheet. The
                        // analytics event below is logged in both cases.
                        if (resultViewModel.getActionList() != null && !resultViewModel.getActionList().isNullOrEmpty()) {
                            // The pressed item goes into an activity-scoped LongClickResult, where
                            // the bottom dialog, hosted by the activity's fragment manager, can
                            // reach it.
                            val longClickResult =
                                activity?.let {
                                    ViewModelProvider(it).get(BaseSearchResultFragment.LongClickResult::class.java)
                                }
                            longClickResult?.resultViewModel = resultViewModel
                            longClickResult?.metaDataObject = metaDataObject
                            // The callout slot is cleared so a callout from an earlier press is
                            // not left beside this result. The callout handler below clears the
                            // result fields the same way.
                            longClickResult?.calloutViewModel = null
                            longClickResult?.view = view

                            val args = Bundle()
                            // The same argument value is passed from both long-press paths, so
                            // both open the same bottom dialog content.
                            args.putInt("dialog_name", 1)
                            val zosBaseBottomDialog = ZOSBaseBottomDialog()
                            zosBaseBottomDialog.arguments = args
                            zosBaseBottomDialog.show(
                                requireActivity().supportFragmentManager,
                                "action_Dialog"
                            )

                            // The cast in each branch assumes the service name matches the
                            // view-model subclass; a mismatch throws ClassCastException. The
                            // observers are bound to this fragment's view lifecycle, and ones left
                            // from an earlier press are removed first.
                            when {
                                // WorkDrive
                                resultViewModel.getServiceName()?.contentEquals("workdrive") == true -> {
                                    resultViewModel as WorkDriveResultViewModel
                                    // Each observer gets this fragment, the pressed adapter
                                    // position and the view model, which ties later file-name
                                    // changes to that grid position.
                                    resultViewModel.getfName().removeObservers(viewLifecycleOwner)
                                    resultViewModel.getfName().observe(
                                        viewLifecycleOwner,
                                        WorkDriveFNameObserver(
                                            this@DashboardFragment,
                                            position,
                                            resultViewModel
                                        )
                                    )
                                }

                                // Mail
                                resultViewModel.getServiceName()?.contentEquals("mails") == true -> {
                                    resultViewModel as MailResultViewModel
                                    // Mail results get two observers, one for read status and one
                                    // for the flag. Both are reset and then bound, so a repeated
                                    // press leaves one observer of each.
                                    resultViewModel.getReadStatusLiveData().removeObservers(viewLifecycleOwner)
                                    resultViewModel.getReadStatusLiveData().observe(
                                        viewLifecycleOwner,
                                        MailReadStatusObserver(
                                            this@DashboardFragment,
                                            position,
                                            resultViewModel
                                        )
                                    )
                                    resultViewModel.getFlag().removeObservers(viewLifecycleOwner)
                                    resultViewModel.getFlag().observe(
                                        viewLifecycleOwner,
                                        MailFlagObserver(
                                            this@DashboardFragment,
                                            position,
                                            resultViewModel
                                        )
                                    )
                                }

                                // Projects
                                resultViewModel.getServiceName()?.contentEquals("projects") == true -> {
                                    resultViewModel as ProjectsResultViewModel
                                    // Project results are watched for title and assignee changes,
                                    // each through its own observer tied to the pressed position.
                                    resultViewModel.liveTitle.removeObservers(viewLifecycleOwner)
                                    resultViewModel.liveTitle.observe(
                                        viewLifecycleOwner,
                                        ProjectTitleObserver(
                                            this@DashboardFragment,
                                            position,
                                            resultViewModel
                                        )
                                    )
                                    resultViewModel.liveAssigneeListener.removeObservers(viewLifecycleOwner)
                                    resultViewModel.liveAssigneeListener.observe(
                                        viewLifecycleOwner,
                                        ProjectAssigneeObserver(
                                            this@DashboardFragment,
                                            position,
                                            resultViewModel
                                        )
                                    )
                                }
                            }
                        } else {
                            Toast.makeText(
                                context,
                                R.string.searchsdk_results_long_press_no_action_msg,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        EventTracker.longPressedResult(resultViewModel.getServiceName(), resultViewModel.getPositionIndex())
                    }

                    override fun onLongClick(
                        calloutViewModel: CalloutViewModel,
                        position: Int, view: View
                    ) {
                        // Same flow as the result handler, but for callouts: the list of actions
                        // decides between the action sheet and the toast.
                        if (calloutViewModel.actionList != null && !calloutViewModel.actionList
                                .isNullOrEmpty()
                        ) {
                            val longClickResult =
                                activity?.let {
                                    ViewModelProvider(it).get(BaseSearchResultFragment.LongClickResult::class.java)
                                }
                            longClickResult?.resultViewModel = null
                            longClickResult?.metaDataObject = null
                            longClickResult?.calloutViewModel = calloutViewModel
                            longClickResult?.view = view

                            val args = Bundle()
                            args.putInt("dialog_name", 1)
                            val zosBaseBottomDialog = ZOSBaseBottomDialog()
                            zosBaseBottomDialog.arguments = args
                            zosBaseBottomDialog.show(
                                requireActivity().supportFragmentManager,
                                "action_Dialog"
                            )
                            when {
                                // Mails
                                calloutViewModel.serviceName?.contentEquals("mails") == true -> {
                                    calloutViewModel as MailCalloutViewModel
                                    // The read-status LiveData is nullable here, so a callout
                                    // without it gets no observer and no error.
                                    calloutViewModel.getReadStatusLiveData()?.removeObservers(viewLifecycleOwner)
                                    calloutViewModel.getReadStatusLiveData()?.observe(
                                        viewLifecycleOwner,
                                        MailCalloutReadStatusObserver(
                                            this@DashboardFragment,
                                            position,
                                            calloutViewModel
                                        )
                                    )
                                }

                                // WorkDrive
                                calloutViewModel.serviceName?.contentEquals("workdrive") == true -> {
                                    calloutViewModel as WorkDriveCalloutViewModel
                                    // WorkDrive callouts are watched for name changes through an
                                    // observer bound to the pressed position.
                                    calloutViewModel.nameLiveData.removeObservers(viewLifecycleOwner)
                                    calloutViewModel.nameLiveData.observe(
                                        viewLifecycleOwner,
                                        WorkDriveCalloutNameObserver(
                                            this@DashboardFragment,
                                            position,
                                            calloutViewModel
                                        )
                                    )
                                }
                            }
                        } else {
                            Toast.makeText(
                                context,
                                R.string.searchsdk_results_long_press_no_action_msg,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        // Unlike the result handler, this logs the adapter position, since the
                        // callout view model supplies no position index of its own.
                        EventTracker.longPressedResult(calloutViewModel.serviceName, position)
                    }
                })
        recyclerView.adapter = dashBoardAdapter
        // The column count comes from an integer resource, so it can vary with screen
        // configuration.
        recyclerView.layoutManager =
            StaggeredGridLayoutManager(
                resources.getInteger(R.integer.searchsdk_column_count_dashboard),
                StaggeredGridLayoutManager.VERTICAL
            )
        // These run after titleParent's click listener is set. Setting a click listener makes a
        // view clickable again, so this order is what keeps the on-the-fly title unclickable.
        if (onTheFlyDashboard) {
            dropDownIcon.visibility = View.GONE
            titleParent.isClickable = false
        } else
            titleParent.isClickable = true

        setSwipeListener()
        searchIcon.setOnClickListener {
            ZohoOneSearchSDK.openSearchActivity()
        }
        // The starting state is the "no dashboards found" message with the grid hidden. The fetch
        // paths below replace it once they start or return.
        errorLayout.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        messageImage.visibility = View.GONE
        messageInfo.visibility = View.GONE
        messageText.setText(R.string.searchsdk_no_dashboards_found)
        // On-the-fly mode fetches cards for the email ID straight away and shows a spinning loader
        // until the callback returns.
        if (onTheFlyDashboard) {
            progressBarLayout.visibility = View.VISIBLE
            swipeRefreshLayout.visibility = View.GONE
            val animation =
                AnimationUtils.loadAnimation(context, R.anim.searchsdk_rotation)
            loadingImage.startAnimation(animation)
            errorLayout.visibility = View.GONE
            val dashboardCardsCallBack = object : CardsOfDashboardCallBack {
                override fun onCardsFetchedInDashboard(cardList: List<SearchCard>?) {
                    // A null list means the fetch failed and shows the error view, while an empty
                    // list shows the empty view. Either way the loader and the refresh spinner
                    // stop afterwards.
                    if (cardList != null) {
                        cardsLists.clear()
                        cardsLists.addAll(cardList)
                        for (item in cardsLists) {
                            // Each fetched card is also added to the view model's current
                            // dashboard, when there is one.
                            dashboardViewModel?.dashboard?.value?.addCard(item)
                        }
                        // Reattaching the adapter and a new layout manager makes the grid rebind
                        // fully from the refilled list.
                        recyclerView.adapter = dashBoardAdapter
                        recyclerView.layoutManager =
                            context?.resources?.let {
                                StaggeredGridLayoutManager(
                                    it.getInteger(R.integer.searchsdk_column_count_dashboard),
                                    StaggeredGridLayoutManager.VERTICAL
                                )
                            }
                        if (cardsLists.size > 0) {
                            errorLayout.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE
                            swipeRefreshLayout.visibility = View.VISIBLE
                        } else {
                            showEmptyView()
                        }
                    } else {
                        showErrorView()
                    }
                    progressBarLayout.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                }

                override fun onFailure() {
                    // showErrorView also hides the loader and stops the refresh spinner, so the
                    // failure path needs no cleanup of its own.
                    showErrorView()
                }

                override fun onDashboardFetched(dashboard: DashBoard) {
                    // The on-the-fly dashboard's name is shown only when the repository reports
                    // it. Until then the title row stays hidden.
                    currentDashboard = dashboard
                    titleLayout.visibility = View.VISIBLE
                    title.text = dashboard.dashBoardName
                    title.applyBoldCustomFont(context)
                }
                override fun onCardsFetchedInDefaultDashboard(
                    cardList: List<SearchCard>?,
                    dashboardItemJSONArray: JSONArray
                ) {
                }

                override fun onCardsFetched(cardType: Int, cardList: List<SearchCard>?) {
                }
            }
            CardsAndDashboardsDataRepository.getCardsOfOTFDashboard(
                dashboardCardsCallBack,
                emailID
            )
        } else {
            // Outside on-the-fly mode, a fragment with neither a saved nor a default dashboard
            // selected reveals the list fragment instead.
            if (dashboardViewModel?.dashboard?.value == null && dashboardViewModel?.defaultDashboard
                    ?.value == null
            ) {
                navigateToDashboardListFragment()
            }
        }
        if (!onTheFlyDashboard) {
            // Both dashboard LiveData values are observed together, so each observer acts only
            // when the view model's type matches its kind. LiveData also sends the current value
            // when an observer becomes active, so a selection made earlier is shown at once.
            dashboardViewModel?.dashboard
                ?.observe(viewLifecycleOwner) {
                    saveButton.visibility = View.GONE
                    titleLayout.visibility = View.VISIBLE
                    swipeRefreshLayout.visibility = View.VISIBLE
                    if (dashboardViewModel?.type == DashboardViewModel.Type.DASHBOARD) {
                        if (it != null) {
                            if (it.dashBoardName != null) {
                                title.text = it.dashBoardName
                                title.applyBoldCustomFont(context)
                            }
                            // Cards are fetched only when this dashboard has not been searched yet
                            if (it.dashBoardID?.let { dashboardID ->
                                    DashboardsHolder.getInstance()
                                        ?.getDashboardSearchStatus(dashboardID)
                                } == false) {
                                // Example: a search status of false goes through the fetch path. A
                                // null status, from a missing holder or an unknown ID, fails the
                                // `== false` check and goes through the cached path, which can
                                // leave the list empty.
                                progressBarLayout.visibility = View.VISIBLE
                                swipeRefreshLayout.visibility = View.GONE
                                val animation =
                                    AnimationUtils.loadAnimation(context, R.anim.searchsdk_rotation)
                                loadingImage.startAnimation(animation)
                                errorLayout.visibility = View.GONE
                                // DashboardCardsCallback holds this fragment and receives the
                                // results of this request.
                                val dashboardCardsCallBack =
                                    DashboardCardsCallback(this@DashboardFragment)
                                CardsAndDashboardsDataRepository.getCardsOfDashboard(
                                    dashboardCardsCallBack,
                                    dashboardViewModel?.dashboard?.value?.dashBoardID.toString()
                                )
                            } else {
                                // The cached path refills the shared list in place and notifies
                                // the adapter, with no network call. It shows the grid even when
                                // no cached cards were found.
                                cardsLists.clear()
                                it.dashBoardID?.let { dashboardID ->
                                    DashboardsHolder.getInstance()
                                        ?.getDashboardVsCardsList(dashboardID)
                                }
                                    ?.let { cards -> cardsLists.addAll(cards) }
                                dashBoardAdapter.notifyDataSetChanged()
                                swipeRefreshLayout.isRefreshing = false
                                errorLayout.visibility = View.GONE
                                progressBarLayout.visibility = View.GONE
                                recyclerView.visibility = View.VISIBLE
                                swipeRefreshLayout.visibility = View.VISIBLE
                            }
                        } else {
                            navigateToDashboardListFragment()
                        }
                    }
                }
            // Default dashboards are never served from DashboardsHolder. Every value with the
            // DEFAULT_DASHBOARD type starts a new fetch keyed by that dashboard's type converted
            // to a string.
            dashboardViewModel?.defaultDashboard
                ?.observe(viewLifecycleOwner) {
                    saveButton.visibility = View.GONE
                    titleLayout.visibility = View.VISIBLE
                    swipeRefreshLayout.visibility = View.VISIBLE
                    if (dashboardViewModel?.type == DashboardViewModel.Type.DEFAULT_DASHBOARD) {
                        if (it != null) {
                            if (it.name != null){
                                title.text = it.name
                                title.applyBoldCustomFont(context)

                            }
                            progressBarLayout.visibility = View.VISIBLE
                            swipeRefreshLayout.visibility = View.GONE
                            val animation =
                                AnimationUtils.loadAnimation(context, R.anim.searchsdk_rotation)
                            loadingImage.startAnimation(animation)
                            errorLayout.visibility = View.GONE
                            val defaultDashboardCardsCallBack =
                                DefaultDashboardCardsCallback(this@DashboardFragment)
                            CardsAndDashboardsDataRepository.getCardsOfDefaultDashboard(
                                defaultDashboardCardsCallBack,
                                dashboardViewModel?.defaultDashboard?.value?.type
                                    .toString()
                            )
                        } else {
                            navigateToDashboardListFragment()
                        }
                    }
                }
        }
        return root
    }

    /**
     * Pull-to-refresh refetches the on-the-fly or saved dashboard through callbacks that hold this
     * fragment. For default dashboards, and with no network, the spinner is just stopped.
     */
    private fun setSwipeListener() {
        swipeRefreshLayout.setColorSchemeResources(
            R.color.searchsdk_darkred,
            R.color.searchsdk_darkgreen,
            R.color.searchsdk_darkblue,
            R.color.searchsdk_darkorange
        )
        swipeRefreshLayout.setOnRefreshListener {
            // Without a connection, the spinner is stopped at once and a no-network message is
            // shown on this fragment's view, so it never spins with no request behind it.
            if (NetworkUtil.isInternetAvailable(context)) {
                if (onTheFlyDashboard) {
                    val dashboardCardsRefreshCallBack =
                        DashboardFragmentSwipeCallback(this)
                    CardsAndDashboardsDataRepository.getCardsOfOTFDashboard(
                        dashboardCardsRefreshCallBack,
                        emailID
                    )
                } else if (dashboardViewModel?.type == DashboardViewModel.Type.DASHBOARD) {
                    // DashboardFragmentPreviousCallback also receives the dashboard being
                    // refreshed, as it was when the pull began.
                    val dashboardCardsRefreshCallBack =
                        DashboardFragmentPreviousCallback(
                            dashboardViewModel?.dashboard?.value,
                            this
                        )
                    CardsAndDashboardsDataRepository.getCardsOfDashboard(
                        dashboardCardsRefreshCallBack,
                        dashboardViewModel?.dashboard?.value
                            ?.dashBoardID.toString()
                    )
                } else {
                    swipeRefreshLayout.isRefreshing = false
                }
            } else {
                swipeRefreshLayout.isRefreshing = false
                NetworkUtil.showNoNetworkMsg(view)
            }
        }
    }

    /**
     * Asks whether to save the dashboard being viewed or discard it. Save opens the naming dialog,
     * and discard reveals the list fragment.
     */
    private fun showDiscardDialog() {
        val dialog = ZOSDialogBuilder(context)
            .setTitle(R.string.searchsdk_save_dashboard)
            .setMessage(R.string.searchsdk_dashboard_do_you_wish_to_save_auto_generate_dashboard)
            .setPositiveButton(R.string.searchsdk_dashboard_save, null)
            .setNegativeButton(R.string.searchsdk_dashboard_discard, null)
            .create()

        // The buttons are wired in the show listener, once they exist. Each handler dismisses the
        // dialog itself after its action.
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                showSaveDashboardDialog()
                dialog.dismiss()
            }
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeButton.setOnClickListener {
                navigateToDashboardListFragment()
                dialog.dismiss()
            }
        }

        dialog.show()
    }


    /**
     * Picks the message by connectivity at the time of the call. Without a network it shows the
     * no-connection text with retry hidden, and with a network it shows the generic error with
     * retry visible.
     */
    fun showErrorView(){
        swipeRefreshLayout.isRefreshing = false
        progressBarLayout.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        messageImage.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        // The refresh layout stays visible behind the error, so the user can still pull to
        // refresh.
        swipeRefreshLayout.visibility = View.VISIBLE
        if(!NetworkUtil.isInternetAvailable(context)) {
            messageText.text = context?.getString(R.string.searchsdk_error_no_network_connectivity)
            messageInfo.text =
                context?.getString(R.string.searchsdk_error_info_please_check_your_connection_again)
            messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity)
            retry.visibility = View.GONE
        } else {
            messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong)
            messageText.text = context?.getString(R.string.searchsdk_error_sorry_something_went_wrong)
            messageInfo.text =  context?.getString(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page)
            retry.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the no-cards message in place of the grid. It leaves the loader and the refresh
     * spinner alone, so callers stop those themselves.
     */
    fun showEmptyView(){
        errorLayout.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        swipeRefreshLayout.visibility = View.VISIBLE
        messageImage.visibility = View.VISIBLE
        messageImage.setImageResource(R.drawable.searchsdk_no_cards_found)
        messageText.text = context?.getString(R.string.searchsdk_no_dashboards_found)
    }


    /**
     * The naming dialog is pre-filled with the default dashboard's name, which is null when none
     * is selected. Showing it in the child fragment manager makes this fragment its parent
     * fragment.
     */
    private fun showSaveDashboardDialog() {
        val saveDashboardDialog = DashboardSaveDialog()
        val args = Bundle()
        args.putString(
            "dashboard_name",
            dashboardViewModel?.defaultDashboard?.value?.name
        )
        saveDashboardDialog.arguments = args
        saveDashboardDialog.show(childFragmentManager, "save")
    }

    override fun onDashboardSaved(dashboardName: String) {
        // Saving happens only outside on-the-fly mode. For an on-the-fly dashboard, a chosen name
        // has no effect.
        if (!onTheFlyDashboard) {
            CardsAndDashboardsDataRepository.saveDashboard(
                object : SaveDashboardCallBack {
                    override fun onSuccess(dashboard: DashBoard) {
                        // The type is set before selecting, so the dashboard observer, which
                        // ignores values unless the type is DASHBOARD, handles the newly saved
                        // dashboard.
                        dashboardViewModel?.type = DashboardViewModel.Type.DASHBOARD
                        dashboardViewModel?.selectDashboard(dashboard)
                        // On success the new dashboard is selected, added to the repository's
                        // list, confirmed in a status message, and then reported to the parent
                        // listener.
                        CardsAndDashboardsDataRepository.addToDashboardList(dashboard)
                        StatusBarUtils.displayStatus(
                            root,
                            "Saved " + dashboard.dashBoardName + " successfully"
                        )
                        dashboardSavedListener.onDashboardSaved()
                    }

                    override fun onFailure() {
                        StatusBarUtils.displayStatus(
                            root,
                            R.string.searchsdk_error_sorry_something_went_wrong
                        )
                    }
                },
                dashboardItems,
                dashboardName
            )
        }
    }

    /**
     * The card items sent with a save request. onDashboardSaved reads this lateinit value, so it
     * must be assigned first, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var dashboardItems: JSONArray

    /**
     * Only shows the fragment tagged "dashboard" in the parent manager and does nothing when no
     * such fragment is found. This fragment is neither hidden nor removed here.
     */
    private fun navigateToDashboardListFragment() {
        val dashboardFragment = parentFragmentManager.findFragmentByTag("dashboard")
        if (dashboardFragment != null) {
            parentFragmentManager.beginTransaction()
                .show(dashboardFragment)
                .commit()
        }

    }


    /**
     * Inside DashboardHostActivity the title goes to the action bar. Otherwise it goes to this
     * fragment's title view.
     */
    private fun showTitle(title: String){
        if(activity is DashboardHostActivity){
            val activity = activity as DashboardHostActivity
            activity.supportActionBar?.setTitle(title)
        } else {
            this.title.text = title
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val activity = this.activity
        // The shared dashboard caches survive configuration changes such as rotation, and are
        // cleared only when the fragment is destroyed for good.
        if (activity != null && !activity.isChangingConfigurations) {
            val dashboardsHolder = DashboardsHolder.getInstance()
            dashboardsHolder?.clearDashboardVsCardsList()
            DashboardsHolder.getInstance()?.clearDashboardVsSearchStatus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // On-the-fly results are dropped when the view goes, matching the clearing done in the
        // email ID constructor.
        if (onTheFlyDashboard) {
            CardsResultHolder.instance?.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back key handling applies only when nested in DashboardListFragment. The root must be
        // focusable in touch mode and hold focus to receive key events.
        if (parentFragment is DashboardListFragment) {
            root.isFocusableInTouchMode = true
            root.requestFocus()
            root.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    if (dashboardViewModel?.type == DashboardViewModel.Type.DEFAULT_DASHBOARD) {
                        showDiscardDialog()
                    } else {
                        navigateToDashboardListFragment()
                    }
                    true
                } else {
                    false
                }
            }
        }
    }

}
