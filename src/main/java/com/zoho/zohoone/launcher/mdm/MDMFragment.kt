/*
 * Lists the device's app catalog in a RecyclerView, filtered to all apps, apps not yet installed
 * or apps pending update, with swipe refresh and a filter sheet. On view creation it shows what
 * AdminRepository already stores, then requests a fresh catalog; the reply arrives as an
 * MDMResponse event on AppBus, which is stored and then redrawn through setData. The bus debug
 * flag serves as the marker that this fragment is registered, so the fetch, the response handler
 * and onDestroyView register and unregister around one pending request. Taps open an up-to-date
 * installed app; otherwise a launcher sheet opens, with this fragment as its listener via an
 * activity-scoped view model.
 */
package com.zoho.zohoone.launcher.mdm

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.admin.AdminRepository
import app.analytics.MdmEvents
import ui2.AccountManager2
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.response.AppCatalog
import com.zoho.welvevel.admin.models.response.MDMResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.launcher.LauncherBottomSheetFragment
import com.zoho.zohoone.launcher.viewmodel.LauncherBottomSheetViewModel
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import net.AppBus

class MDMFragment : Fragment(),
    MDMFilterListener, LauncherBottomSheetFragment.BottomSheetFragmentListner
{

    var adapter: MDMAdapter? = null
    // Set by the three filter callbacks and read by setData; starting at ALL_APPS makes the first
    // load show the whole catalog.
    var currentFilter : MDMFilterListener.FILTER = MDMFilterListener.FILTER.ALL_APPS

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) = MDMFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        return inflater.inflate(R.layout.fragment_m_d_m, container, false)
    }

    override fun onDestroyView()
    {
        // Unregisters only while the flag marks this fragment as registered, since Otto throws
        // when unregistering an object it does not hold.
        if (AppBus.isDebug())
        {
            AppBus.setDebug(false)
            AppBus.getBus().unregister(this@MDMFragment)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val appsView = view.findViewById<RecyclerView>(R.id.rv_apps)

        adapter = MDMAdapter(requireContext(), object : ListClickListener
        {
            override fun onClicked(view: View, i: Int)
            {
                // The position indexes the adapter's current list, and the non-null assertion
                // requires an entry to exist there.
                val app: AppCatalog? = adapter?.appList?.get(i)
                // Installed with an upgrade pending, or not installed at all, opens the launcher
                // sheet; only an installed app with no upgrade is logged and launched.
                if (app!!.isInstalled)
                {
                    if (app.isUpgrade)
                    {
                        showLauncherBottomSheet(app)
                        return
                    }
                    AppticsHelper.logEvent(MdmEvents.clickedOpenApp)
                    openApp(app.identifier)
                }
                else
                {
                    showLauncherBottomSheet(app)
                }
            }

            override fun onLongClicked(view: View, i: Int): Boolean
            {
                return false
            }
        })
        appsView.layoutManager =
            LinearLayoutManager(context).apply { this.orientation = LinearLayoutManager.VERTICAL }
        appsView.adapter = adapter

        // The stored catalog is shown first, so the list is filled while the network request runs.
        setData()

        /**
         * Invoking fetchAppCatalog API
         */
        fetchAppCatalog()

        setOnClickListener()
    }

    /**
     * Sets clicklistener to views
     */
    fun setOnClickListener()
    {
        val moreFilter: ImageView? = view?.findViewById(R.id.iv_more_filter)
        val filter : TextView? = view?.findViewById(R.id.tv_filter)

        // The refresh layout is kept in AccountManager2 so the response handler can reach it
        // through the same getter to stop the spinner.
        AccountManager2.setRefreshLayout(view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh))
        ZohoOneUtils.setRefreshColors(AccountManager2.getRefreshLayout(), context)
        AccountManager2.getRefreshLayout()?.setOnRefreshListener {
            fetchAppCatalog()
        }

        // The label and the icon open the same filter sheet, each passing this fragment as its
        // listener.
        filter?.setOnClickListener {
            val mdmFilterBottomSheet = MDMFilterBottomSheet.newInstance(this)
            mdmFilterBottomSheet.show(childFragmentManager,"")
        }

        moreFilter?.setOnClickListener {
            val mdmFilterBottomSheet = MDMFilterBottomSheet.newInstance(this)
            mdmFilterBottomSheet.show(childFragmentManager,"")
        }
    }
    fun fetchAppCatalog()
    {
        // Registers only when the flag is clear, so a second refresh while a request is pending
        // does not register the fragment twice.
        if (!AppBus.isDebug())
        {
            AppBus.setDebug(true)
            AppBus.getBus().register(this@MDMFragment)
        }
        AdminRepository.getInstance().fetchMdm(context)
    }


    @Subscribe
    fun onMDMResponseReceived(mdmResponse: MDMResponse)
    {
        // The spinner is stopped and the subscription dropped before the response is checked, so
        // even a rejected response ends the refresh and lets the next fetch register again.
        AccountManager2.getRefreshLayout()?.isRefreshing = false
        AppBus.setDebug(false)
        AppBus.getBus().unregister(this)

        // When processDefaultResponse rejects the response, the stored catalog and the list are
        // left as they were.
        if (!Util.processDefaultResponse(context, "get", mdmResponse))
        {
            return
        }
        // A null or empty catalog list also leaves stored data and the screen unchanged.
        if (!mdmResponse.appCatalogs.isNullOrEmpty())
        {
            AdminRepository.getInstance().insertAppCatalog(context, mdmResponse.appCatalogs)
            setData()
        }
    }
    fun setData()
    {
        var list : ArrayList<AppCatalog> = ArrayList()
        val emptyView = view?.findViewById<EmptyView>(R.id.empty_view)
        // Each filter picks its own repository query and empty-state image; all three use the same
        // empty-state title.
        when(currentFilter)
        {
            MDMFilterListener.FILTER.ALL_APPS -> {
                // The cast requires the repository to return an ArrayList.
                list = AdminRepository.getInstance().getAppCatalog2(context) as ArrayList<AppCatalog>
                emptyView?.setImage(ContextCompat.getDrawable(requireContext(),
                    R.drawable.all_apps_mdm
                ))

                emptyView?.setTitle(getString(R.string.common_zo_applications_found))
            }
            MDMFilterListener.FILTER.YET_TO_INSTALLED -> {
                list = AdminRepository.getInstance().getYetInstalledApps(context) as ArrayList<AppCatalog>
                emptyView?.setImage(ContextCompat.getDrawable(requireContext(),
                    R.drawable.yet_to_be_installed
                ))
                emptyView?.setTitle(getString(R.string.common_zo_applications_found))
            }
            MDMFilterListener.FILTER.UPDATES -> {
                list = AdminRepository.getInstance().getAppsPendingUpdate(context) as ArrayList<AppCatalog>
                emptyView?.setImage(ContextCompat.getDrawable(requireContext(),
                    R.drawable.update
                ))
                emptyView?.setTitle(getString(R.string.common_zo_applications_found))
            }
        }
        val appsView = view?.findViewById<RecyclerView>(R.id.rv_apps)

       // On an empty list only the visibility changes; the adapter keeps its previous items until
       // a non-empty list arrives.
       if(list.isEmpty())
       {
           emptyView?.visibility = View.VISIBLE
           appsView?.visibility = View.GONE
       }
        else
       {
           emptyView?.visibility = View.GONE
           appsView?.visibility = View.VISIBLE
           adapter?.setAppCatalog(list)
           adapter?.notifyDataSetChanged()
       }

    }
    fun openApp(packageName: String?)
    {
        AppticsHelper.logEvent(MdmEvents.clickedAppInstall)
        ZohoOneUtils.openApp(packageName, context)
    }

    // Builds an explicit intent to a named activity in another package, carrying the package name
    // as an extra; the activity is started only when the package manager resolves at least one
    // match.
    fun updateApp(packageName: String?)
    {
        val intent = Intent()
        intent.action = "com.manageengine.mdm.INSTALL_PACKAGE"
        intent.putExtra("PackageName", packageName)
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        intent.setClassName(
            "com.manageengine.mdm.android",
            "com.manageengine.mdm.framework.appmgmt.ThirdPartyInstallationActivity"
        )
        val resolveInfoList =
            context?.packageManager?.queryIntentActivities(intent, PackageManager.GET_META_DATA)
        val isMDMAppFound = resolveInfoList?.size!! > 0
        getAllAppsPackageName()
        if (isMDMAppFound)
        {
            startActivity(intent)
        }
    }
    // Collects the package name of every application the package manager returns for this device,
    // one entry per application.
    fun getAllAppsPackageName(): List<String>?
    {
        val packageNames: MutableList<String> =
            ArrayList()
        val pm: PackageManager = requireContext().packageManager

        /**
         * Gets all app that are installed in the device
         */

        val packages = pm.getInstalledApplications(PackageManager.GET_META_DATA)

        for (packageInfo in packages)
        {
            packageNames.add(packageInfo.packageName)
        }
        return packageNames
    }

    // Called back from the launcher sheet; it ignores appUrl and simply opens the package through
    // openApp.
    override fun installApp(packageName: String?, appUrl: String?)
    {
        openApp(packageName)
    }

    override fun onAllAppsClicked()
    {
        // Each filter callback stores the filter, redraws the list for it, then shows the matching
        // label on the filter text view.
        currentFilter = MDMFilterListener.FILTER.ALL_APPS
       setData()
        val filterText = getString(R.string.common_zo_applications_allApps)
        updateFilterLabel(filterText)
    }

    fun updateFilterLabel(labelName: String)
    {
        val filterTextView = view?.findViewById<TextView>(R.id.tv_filter)
        filterTextView?.text = labelName
    }

    override fun onYetToInstallClicked()
    {
        currentFilter = MDMFilterListener.FILTER.YET_TO_INSTALLED
        setData()
        val filterText = getString(R.string.common_zo_yet_to_be_installed)
        updateFilterLabel(filterText)
    }


    override fun onUpdatesClicked()
    {
        currentFilter = MDMFilterListener.FILTER.UPDATES
        setData()
        val filterText = getString(R.string.common_zo_updates)
        updateFilterLabel(filterText)
    }
    fun showLauncherBottomSheet(app: AppCatalog)
    {
        val bundle = Bundle()
        // The sheet receives the whole app as Gson JSON under "app", next to its name, id and
        // display name, plus the simple name of this class as the caller.
        bundle.putString("callingClass", MDMFragment::class.simpleName)
        bundle.putString("app_name", app.appName)
        bundle.putString("app_id", app.appId)
        bundle.putString("app", Gson().toJson(app))
        bundle.putString("display_name", app.displayName)
        val launcherBottomSheetFragment = LauncherBottomSheetFragment()
        launcherBottomSheetFragment.arguments = bundle
        // The listener goes through a view model scoped to the activity rather than the arguments,
        // because a Bundle cannot carry a fragment reference; the sheet reads it from the same
        // activity-scoped instance.
        ViewModelProvider(requireActivity()).get(LauncherBottomSheetViewModel::class.java).bottomSheetFragmentListner = this
        launcherBottomSheetFragment.show(childFragmentManager, "")
    }

}
