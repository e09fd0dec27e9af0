/*
 * Runs a multi-step add-user or licence flow inside one activity, with every screen placed in the
 * R.id.container view. onCreate reads JSON extras from the intent and decodes them with Gson. It
 * then fills the activity-scoped AddUserViewModel and opens either the licence chooser (activate
 * or update-licence mode) or the plain add-user form. Later screens are reached through the public
 * show methods, and the add-ons screen is fed through populateAccounts and updateModel. Those
 * methods depend on addOnsFragment and viewModel, which only exist once onCreate has run.
 */
package com.zoho.zohoone.useradd

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.AssignAppRequest
import com.zoho.welvevel.admin.models.UserAppAccount
import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.welvevel.admin.models.UserResponse
import com.zoho.welvevel.admin.models.response.LightUserAddon
import com.zoho.zohoone.DirectoryApplication
import com.zoho.zohoone.R
import com.zoho.zohoone.lightuser.AddUserFragment
import com.zoho.zohoone.lightuser.AddUserSuccessFragment
import com.zoho.zohoone.lightuser.AddUserViewModel
import com.zoho.zohoone.lightuser.ChooseAddOnsFragment
import com.zoho.zohoone.lightuser.ChooseAppFragment
import com.zoho.zohoone.lightuser.ChooseLicenceFragment
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import app.license.AddUserAccount
import app.license.AddUserLicenseModel
import java.lang.reflect.Type

internal class NewAddUserActivity : AppCompatActivity() {
	/**
	 * Built once in onCreate and reused by showAddOnsFragment, populateAccounts and updateModel;
	 * touching it before onCreate throws UninitializedPropertyAccessException.
	 */
	lateinit var addOnsFragment: ChooseAddOnsFragment
	/**
	 * Obtained through ViewModelProvider(this) in onCreate, so it lives as long as this activity's
	 * scope; every use dereferences it with !!.
	 */
	private var viewModel: AddUserViewModel? = null
	public fun showAddOnsFragment() {
		ZohoOneUtils.replaceFragmentSlideBack(addOnsFragment, findViewById(R.id.container), supportFragmentManager)
	}

	public override fun finish() {
		super.finish()
		// Runs after super.finish so the stay and slide-out-down pair replaces the default exit
		// animation.
		ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1)
	}

	public fun showAddUserSuccess(response: UserResponse) {
		ZohoOneUtils.replaceFragmentSlideBack(AddUserSuccessFragment.newInstance(response), findViewById(R.id.container), supportFragmentManager)
	}

	public fun showChooseApp(lightUserAddon: LightUserAddon, selectedServices: ArrayList<String>, displayName: List<AppAccount>?) {
		ZohoOneUtils.replaceFragmentSlideBack(ChooseAppFragment.newInstance(lightUserAddon, selectedServices, displayName), findViewById(R.id.container), supportFragmentManager)
	}

	public fun showAddUser() {
		ZohoOneUtils.addFragmentSlide(AddUserFragment(), findViewById(R.id.container), supportFragmentManager)
	}

	public fun showChooseLicence() {
		ZohoOneUtils.addFragmentSlide(ChooseLicenceFragment(), findViewById(R.id.container), supportFragmentManager)
	}

	/**
	 * Passes the model to the add-ons screen, wraps each selected account as
	 * AddUserAccount(account, true) and appends those after the view model's current
	 * userAppAccounts. For example, 2 accounts already in the view model plus 3 selected gives 5
	 * entries added, in that order. addAll appends, so calling this again adds the entries a
	 * second time.
	 */
	public fun populateAccounts(model: AddUserLicenseModel, selectedUserAppAccount: List<UserAppAccount>) {
		addOnsFragment.updateModelData(model)
		val selectedUserAppAccounts = ArrayList<AddUserAccount>()
		for (account in selectedUserAppAccount) {
			selectedUserAppAccounts.add(AddUserAccount(account,true))
		}
		val removeAddedApps = viewModel!!.userAppAccounts.value.plus(selectedUserAppAccounts)
		addOnsFragment._selectedUserAppAccounts.addAll(removeAddedApps)
	}
	/**
	 * Takes a whole list of models, whereas populateAccounts hands a single model to
	 * updateModelData.
	 */
	public fun updateModel(model:List<AddUserLicenseModel>){
		addOnsFragment.updateModelData(model)
	}
	public override fun onBackPressed() {
		// When only one fragment remains, finish runs first with its exit animation, and
		// super.onBackPressed is still called afterwards.
		if (supportFragmentManager.fragments.size == 1) {
			finish()
		}
		super.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_change_owner)
		WindowInsetsHelper.enableEdgeToEdgeForActivity(this)
		viewModel = ViewModelProvider(this).get(AddUserViewModel::class.java)
		DirectoryApplication.initApptics(application)
		val activateUser = intent.getBooleanExtra("activate_user", false)
		val updateLicense = intent.getBooleanExtra("UPDATE_LICENSE", false)
		val stringUserDetail = intent.getStringExtra("user_detail")
		val stringUserApp = intent.getStringExtra("app_account")
		// TypeToken keeps the generic element type that erasure would otherwise drop, so Gson
		// builds lists of the right class.
		val listType: Type = object : TypeToken<List<UserAppAccount?>?>() {}.type
		val appAccountListType: Type = object : TypeToken<List<AppAccount?>?>() {}.type
		val listAssignApp: Type = object : TypeToken<List<AssignAppRequest?>?>() {}.type
		val userDetail = Gson().fromJson(stringUserDetail, UserDetail::class.java)
		// The same app_account JSON string is decoded three times, once for each element type the
		// view model needs.
		val userAppAccount: ArrayList<UserAppAccount>? = Gson().fromJson(stringUserApp, listType)
		val appAccounts: ArrayList<AppAccount>? = Gson().fromJson(stringUserApp, appAccountListType)
		val assignAppRequest: ArrayList<AssignAppRequest>? = Gson().fromJson(stringUserApp, listAssignApp)
		addOnsFragment = ChooseAddOnsFragment()
		// Activation mode: add-ons from the user's own list go into the model when that list is
		// non-empty, otherwise the Zoho One licence flag is set; app accounts are populated in
		// both cases.
		if (activateUser) {
			viewModel!!.isActivateUser = true
			viewModel!!.userDetail = userDetail
			if (userDetail.getUserAddonList() != null && userDetail.getUserAddonList()!!.isNotEmpty()) {
				viewModel!!.populateModel(viewModel!!.getAddOns(this,userDetail.getUserAddonList()!!))
				viewModel!!.populateAppAccountToModel(this,false, appAccounts!!, assignAppRequest!!
				)
			} else {
				viewModel!!.isZohoOneLicense = true
				viewModel!!.populateAppAccountToModel(this,false, appAccounts!!, assignAppRequest!!
				)
			}
			// Sorting by display name only happens for two or more entries; for example, accounts
			// named "Mail" and "CRM" end up as CRM, Mail.
			if (userAppAccount!!.size > 1) {
				userAppAccount.sortWith { o1, o2 ->
					compareValues(
						o1.getAppDisplayName(this),
						o2.getAppDisplayName(this)
					)
				}
			}
			viewModel!!.setUserAppAccountList(userAppAccount)
			showChooseLicence()
		} else if (updateLicense) {
			viewModel!!.isUpdateLicense = true
			viewModel!!.userDetail = userDetail
			if (userDetail.getUserAddonList() != null && userDetail.getUserAddonList()!!.isNotEmpty()) {
				viewModel!!.populateModel(viewModel!!.getAddOns(this,userDetail.getUserAddonList()!!))
			} else {
				viewModel!!.isZohoOneLicense = true
			}
			if (userAppAccount!!.size > 1) {
				userAppAccount.sortWith { o1, o2 ->
					compareValues(
						o1.getAppDisplayName(this),
						o2.getAppDisplayName(this)
					)
				}
			}
			viewModel!!.setUserAppAccountList(userAppAccount)
			showChooseLicence()
		} else {
			// With neither flag set, only the empty add-user form opens and no extras are used.
			showAddUser()
		}
		ZohoOneUtils.enterTransition(this)
	}
}
