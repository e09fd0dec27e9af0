/*
 * Shows the signed-in user's name, email and photo above a list of orgs and lets the user pick one
 * to switch to. The views, adapter and switch listener live in the activity-scoped
 * OrgSwitchViewModel, where other code sharing that ViewModel can reach them. A list click records
 * the position and re-evaluates the switch button, which is enabled only when the picked org
 * differs from the stored "org_id". Pressing the button passes that org's id to the ViewModel's
 * orgSwitchListener. Unless the fragment was opened from login, the org list is refreshed through
 * syncOrg and rebound on success.
 */
package com.zoho.zohoone.login

import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.admin.AdminRepository
import app.util3.PreferenceStore
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.welvevel.admin.ZohoAuthSDK
import com.zoho.welvevel.admin.listener.Sync
import com.zoho.welvevel.admin.listener.SyncListener
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.settings.SettingFragmentViewModel
import com.zoho.zohoone.utils.ZohoOneUtils

class OrgSwitchFragment : Fragment(), ListClickListener, View.OnClickListener {
	private lateinit var sharedViewModel: OrgSwitchViewModel
	private lateinit var settingsViewModel: SettingFragmentViewModel
	/**
	 * When true, this fragment never re-evaluates the switch button, and onViewCreated does not
	 * call fetchOrgs.
	 */
	var fromLogin: Boolean = false
	/**
	 * Adapter index of the org picked last; onClick passes it to getOrg.
	 */
	var position: Int = 0
	
	fun enableOrgSwitchButton() {
		// When opened from login, the button keeps whatever state it already has.
		if (fromLogin != true) {
			// Example: a stored org_id "A" with selected org "B" enables the button, and selecting
			// "A" again disables it. A missing stored id or a missing selection also disables it.
			if (PreferenceStore.getString(requireContext(), "org_id") != null && sharedViewModel.orgsAdapter?.selectedOrg != null) {
				sharedViewModel.orgSwitchButton?.isEnabled =
					PreferenceStore.getString(requireContext(), "org_id") != sharedViewModel.orgsAdapter?.selectedOrg!!.orgId
			} else {
				sharedViewModel.orgSwitchButton?.isEnabled = false
			}
		}
	}
	
	
	fun fetchOrgs() {
		AdminRepository.getInstance().syncOrg(requireContext(), object : SyncListener {
			override fun syncSuccess(syncData: Sync, message: String) {
				// The sync can finish after the fragment is detached, and requireContext would
				// then throw, so the list is only rebound while the fragment is added.
				if (isAdded) {
					sharedViewModel.orgsAdapter?.setOrgs(
						AdminRepository.getInstance().getAllOrgs2(requireContext())
					)
					sharedViewModel.orgsAdapter?.notifyDataSetChanged()
				}
			}
			
			override fun syncFailure(syncData: Sync, message: String) {
			
			}
			
			override fun isExpired() {
			
			}
			
			override fun isZohoUser() {

			}
			
			override fun isInactiveUser() {

			}
			
			override fun isZohoOneUser() {

			}
			
			override fun isSubscriptionPaused() {

			}
			
			override fun isOrgInactive() {

			}
			
		})
	}
	
	override fun onClick(view: View) {
		if (view.id == R.id.bt_switch_org) {
			// If the adapter is null or getOrg returns null, onOrgSwitched receives a null id.
			sharedViewModel.orgSwitchListener?.onOrgSwitched(
				sharedViewModel.orgsAdapter?.getOrg(
					position
				)?.orgId
			)
		}
	}
	
	override fun onClicked(v: View, position: Int) {
		this.position = position
		enableOrgSwitchButton()
	}
	
	override fun onLongClicked(v: View, position: Int): Boolean = false
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Both ViewModels are scoped to the activity, so they outlive this fragment's recreation
		// and are shared with the host.
		sharedViewModel = ViewModelProvider(requireActivity()).get(OrgSwitchViewModel::class.java)
		settingsViewModel =
			ViewModelProvider(requireActivity()).get(SettingFragmentViewModel::class.java)
		// Saved only on first creation. After recreation this fragment's fields are back to
		// defaults, so they are read back from the ViewModel, which keeps the earlier values.
		if (savedInstanceState == null) {
			sharedViewModel.apply {
				position = this@OrgSwitchFragment.position
				fromLogin = this@OrgSwitchFragment.fromLogin
			}
		} else {
			position = sharedViewModel.position
			fromLogin = sharedViewModel.fromLogin
		}
	}

	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_org_switch_dialog, container, false)
	}
	
	override fun onResume() {
		
		val params = sharedViewModel.recyclerView?.layoutParams

		// With more than two orgs, the list is capped at 180dp and scrolls; with two or fewer, it
		// wraps its rows. Example: three orgs on a screen with density 2.0 give a height of 360
		// pixels.
		if (AdminRepository.getInstance().getAllOrgs2(requireContext()).size > 2) {

			params?.height = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				180F,
				resources.displayMetrics
			).toInt()

		} else {
			params?.height = WindowManager.LayoutParams.WRAP_CONTENT
		}


		// Assigning layoutParams again is what makes the view request a new layout with the
		// changed height.
		sharedViewModel.recyclerView?.layoutParams = params
		super.onResume()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// These views are stored in the shared ViewModel, so onResume and other users read them
		// from there rather than from this fragment.
		sharedViewModel.recyclerView = view.findViewById(R.id.org_list)
		sharedViewModel.linearLayout = view.findViewById(R.id.btn)
		val linearLayoutManager = LinearLayoutManager(requireContext())
		val userName = view.findViewById<TextView>(R.id.tv_user_name)
		val userMailId = view.findViewById<TextView>(R.id.tv_user_email)
		val userImageView = view.findViewById<ImageView>(R.id.iv_user_image)
		sharedViewModel.orgSwitchButton = view.findViewById(R.id.bt_switch_org)
		sharedViewModel.orgSwitchButton?.setOnClickListener(this)
		
		ZohoAuthSDK.getInstance().getCurrentUser(requireContext()).getPhoto(
			requireContext(),
			object : ImageLoadingLibrary.PhotoFetchCallback {
				override fun photoFetchComplete(bitmap: Bitmap?, b: Boolean) {
					userImageView.setImageBitmap(bitmap)
				}
				
				override fun photoFetchFailed(imageErrorCodes: ImageErrorCodes) {
				}
			}
		)
		
		userName.text = Util.capitalizeFirst(
			ZohoAuthSDK.getInstance().getCurrentUser(
				requireContext()
			).displayName
		)
		userMailId.text =
			ZohoAuthSDK.getInstance().getCurrentUser(requireContext()).email
		
		sharedViewModel.recyclerView?.layoutManager = linearLayoutManager
		sharedViewModel.orgsAdapter =
			OrgsAdapter(requireContext(), AdminRepository.getInstance().getAllOrgs2(requireContext()), this)
		sharedViewModel.orgsAdapter?.setOrgs(AdminRepository.getInstance().getAllOrgs2(requireContext()))
		sharedViewModel.recyclerView?.adapter = sharedViewModel.orgsAdapter
		
		enableOrgSwitchButton()
		// position is moved to the stored org's index, so pressing the button without a new pick
		// refers to that org.
		if (PreferenceStore.getString(requireContext(), "org_id") != null) {
			position = sharedViewModel.orgsAdapter!!.indexOfOrgId(
				PreferenceStore.getString(
					requireContext(), "org_id"
				)
			)
		}

		if (!fromLogin) fetchOrgs()
		// On phone layouts, the in-page heading is hidden and the toolbar title takes its place.
		if (!ZohoOneUtils.isTabletLayout(requireActivity())) {
			requireView().findViewById<View>(R.id.choose_organization).visibility = View.GONE
			ZohoOneUtils.setupToolbar(
				requireActivity(),
				getString(R.string.common_zo_settings_choose_organization),false
			)
		}
	}
	
	companion object {
		@JvmStatic
		fun newInstance(fromLogin: Boolean) = createInstance(fromLogin)

		/**
		 * The fields are set before the fragment is attached, and onCreate copies them into the
		 * ViewModel on first creation.
		 */
		fun createInstance(fromLogin: Boolean): OrgSwitchFragment {
			val fragment = OrgSwitchFragment()
			fragment.apply {
				this.fromLogin = fromLogin
				this.position = 0
			}
			return fragment
		}

	}

}
