/*
 * Fragment for the admin panel: a header with the organisation owner's name, email and image,
 * above a tabbed pager that holds a single admin tab. On view creation it reads the PersonalizeOrg
 * from AdminRepository and looks up the owner in the cached users. If the owner is found, the
 * header is filled at once. Otherwise, when online, it requests the owner's info and shows a
 * loading dialog; the reply arrives through the Otto bus while the fragment is started, and is
 * cached before the header is filled. On tablet layouts it also wires the add-admin button and
 * shows a UserInfoFragment for a chosen user in a side container.
 */
package com.zoho.zohoone.v4.admins

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.AppMember
import com.zoho.welvevel.admin.models.OwnerInfo
import com.zoho.welvevel.admin.models.PersonalizeOrg
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.welvevel.admin.models.UserInfoResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.userInfo.UserInfoFragment
import com.zoho.zohoone.views.LoadingDialogFragment
import com.zoho.zohoone.views.tabs.TabLayout
import net.AppBus
import app.admin.AdminRepository
import com.zoho.zohoone.adapter.TabPagerAdapter

class AdminDetailFragment : Fragment(), View.OnClickListener {

    /**
     * Created in setupViewPager; click and unassign actions are forwarded to it and skipped while
     * it is null.
     */
    var adminFragment: AdminFragment? = null

    private var adminUserList: List<User>? = null
    private var ownerInfoField: OwnerInfo? = null
    private var customAppPermissionList: List<AppMember>? = null
    private var personalizeOrgField: PersonalizeOrg? = null
    private var userField: User? = null

    /**
     * Each of these getters uses !!, so it throws NullPointerException if its backing field is
     * still null.
     */
    val admin: List<User>
        get() = adminUserList!!

    val cutomAppPermission: List<AppMember>
        get() = customAppPermissionList!!

    /**
     * Child manager, so the pager pages and the loading dialog belong to this fragment rather than
     * the activity.
     */
    val mySupportFragmentManager: FragmentManager
        get() = childFragmentManager

    val ownerInfo: OwnerInfo
        get() = ownerInfoField!!

    val personalizeOrg: PersonalizeOrg
        get() = personalizeOrgField!!

    /**
     * These lookups use requireView, so they throw IllegalStateException outside the window
     * between onCreateView and onDestroyView.
     */
    val tabLayout: TabLayout
        get() = requireView().findViewById(R.id.tabs)

    val user: User
        get() = userField!!

    val userImageView: ImageView
        get() = requireView().findViewById(R.id.iv_user_image)

    val userMailTextView: TextView
        get() = requireView().findViewById(R.id.tv_user_email)

    val userNameTextView: TextView
        get() = requireView().findViewById(R.id.tv_user_name)

    val viewPager: ViewPager
        get() = requireView().findViewById(R.id.viewpager)

    override fun getContext(): Context? {
        // Returns the hosting activity, so every context use in this class is an Activity, or null
        // once detached.
        return activity
    }

    override fun onClick(v: View) {
        // This listener is only attached on tablet layouts, in setAddAdminFab.
        if (v.id == R.id.add_admin) {
            adminFragment?.addAdmin()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_admin_panel, container, false)
    }

    override fun onStart() {
        super.onStart()
        try {
            // Registered only while started, so user-info replies are delivered only in that
            // window; any exception from the bus is swallowed.
            AppBus.getBus().register(this)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        try {
            AppBus.getBus().unregister(this)
        } catch (e: Exception) {
        }
        super.onStop()
    }

    @Subscribe
    fun onUserInfoResponseRecieved(userInfoResponse: UserInfoResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        // Only a response accepted by processDefaultResponse updates the user.
        if (Util.processDefaultResponse(context, "get", userInfoResponse)) {
            userField = userInfoResponse.userDetail
            val repository = AdminRepository.getInstance()
            // Caching the user lets the next getUserById lookup in onViewCreated succeed without a
            // network call.
            repository.saveUser(context, this.userField)
            fillUserDetails()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEventWithValue("VIEWED", "ADMIN_PANEL")
        setupViewPager()
        this.view?.findViewById<View>(R.id.owner_appbar)?.visibility = View.GONE
        // Starts with empty lists and no owner info on each new view.
        adminUserList = ArrayList()
        ownerInfoField = null
        customAppPermissionList = ArrayList()
        personalizeOrgField = AdminRepository.getInstance().getPersonalizeOrg2(context)
        val repository = AdminRepository.getInstance()
        // With a null org, the safe call passes a null id to the lookup.
        userField = repository.getUserById(context, personalizeOrgField?.ownerUserId)
        if (userField != null) {
            fillUserDetails()
        } else {
            // Fetches only when the org exists and the network check passes; otherwise the header
            // stays unfilled.
            if (personalizeOrgField != null && ZohoOneUtils.checkNetworkAndNotify(
                            context,
                            requireView().findViewById<View>(R.id.parent_layout)
                    )
            ) {
                val r = AdminRepository.getInstance()
                // This is reached only when the repository returned a PersonalizeOrg.
                r.fetchUserInfo(context, personalizeOrg.ownerUserId)
                // Shown after the request is started; the subscriber above handles the reply.
                LoadingDialogFragment.newInstance(false).show(mySupportFragmentManager, "")
            }
        }
        ZohoOneUtils.noOp(activity)
        setAddAdminFab()
    }

    private fun fillUserDetails() {
        val user = this.user
        userNameTextView.text = Util.nullToEmpty(user.fullName)
        // The email comes from the org record, not from the user record.
        userMailTextView.text =
                AdminRepository.getInstance().getPersonalizeOrg2(context).ownerEmail
        // Looked up in the activity's views; nothing happens if that view is absent.
        requireActivity().findViewById<View>(R.id.owner_hint)?.visibility = View.VISIBLE
        ZohoOneUtils.loadUserImage(context, user.displayName, user, userImageView, user.zuid, false)
    }

    fun setAddAdminFab() {
        if (ZohoOneUtils.isTabletLayout(context))
            requireView().findViewById<View>(R.id.add_admin).setOnClickListener(this)
    }

    fun setAdminDetailEmpty() {
        if (ZohoOneUtils.isTabletLayout(context)) {
            requireView().findViewById<View>(R.id.container).visibility = View.GONE
        }
    }

    /**
     * Tablet only: the user is wrapped in a UserDetail, serialised to JSON under "user_detail",
     * and tagged with this class's simple name.
     */
    fun setFirstFragment(user: User?) {
        if (context != null && ZohoOneUtils.isTabletLayout(context)) {

            val userInfo = UserDetail()
            userInfo.setUser(user)
            val userInfoFragment = UserInfoFragment()
            val args = Bundle()
            args.putString("user_detail", Gson().toJson(userInfo))
            args.putString("callingClass", AdminDetailFragment::class.java.simpleName)
            userInfoFragment.arguments = args
            userInfoFragment.setAddAdminListener(object : AdminFragment.AddAdminListener {
                // Unassigning from the detail pane is routed back to the admin list fragment.
                override fun onAdminUnassign() {
                    adminFragment?.unAssignAdmin()
                }
            })
            ZohoOneUtils.replaceFragmentFade(
                    userInfoFragment, this.requireView().findViewById<View>(R.id.container),
                    childFragmentManager
            )
            // The container is made visible after the replace; setAdminDetailEmpty hides it again.
            requireView().findViewById<View>(R.id.container).visibility = View.VISIBLE
        }
    }

    fun setupViewPager() {
        val adapter = TabPagerAdapter(mySupportFragmentManager)
        // A new AdminFragment is created and registered as the only tab each time the view is set
        // up.
        adminFragment = AdminFragment()
        adapter.addFragment(adminFragment, requireContext().getString(R.string.common_zo_admins).uppercase())
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
    }
}
