/*
 * Runs the add-user and edit-user form as the view half of NewAddUserViewPresenter: the presenter
 * reads and fills the form through the getters below, and clicks and picker choices are forwarded
 * back to it. onViewCreated chooses add or edit mode from the launching intent, attaches the
 * presenter and starts a chain of list loads. Server replies arrive on the Otto bus, which this
 * fragment joins in onResume and leaves in onPause. Each reply either feeds the next picker or,
 * for add and update, stores the user, shows the outcome and returns to the caller. The newer
 * light-user flow also passes the request and its result through AddUserViewModel, which is shared
 * with the host activity.
 */
package com.zoho.zohoone.lightuser

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.AddInvitationResponse
import com.zoho.welvevel.admin.models.AddUserResponse
import com.zoho.welvevel.admin.models.UpdateUserResponse
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.welvevel.admin.models.UserResponse
import com.zoho.welvevel.admin.models.response.DesignationResponse
import com.zoho.welvevel.admin.models.response.LocationResponse
import com.zoho.welvevel.admin.models.response.UserDepartmentResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddActivity
import com.zoho.zohoone.assignapp.AssignAppActivity
import com.zoho.zohoone.dashboard.QuickActionBottomSheetFragment
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.CopyShareListener
import com.zoho.zohoone.listener.DialogListClickListener
import com.zoho.zohoone.onboarding.PostSignInOnBoarding
import com.zoho.zohoone.useradd.GenderBottomSheet
import com.zoho.zohoone.useradd.NewAddUserActivity
import com.zoho.zohoone.useradd.NewAddUserViewPresenter
import com.zoho.zohoone.useradd.NewIAddUserView
import com.zoho.zohoone.useradd.NewIAddUserViewPresenter
import com.zoho.zohoone.v4.user.userdetail.UserDetailActivity
import com.zoho.zohoone.views.AddUserPopUp
import com.zoho.zohoone.views.DialogTop
import com.zoho.zohoone.views.LoadingDialogFragment
import com.zoho.zohoone.views.tabs.CustomEditText
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import net.AppBus
import app.admin.AdminRepository
import app.util3.PreferenceStore
import app.ui.popup.ToastUtils
import java.util.Calendar
import kotlin.jvm.JvmStatic

/**
 * Serves as NewIAddUserView for the presenter and as the listener for clicks, DialogTop pickers,
 * alert dialogs, the credentials popup and the gender sheet. All of those callbacks land in this
 * one object, which forwards them to iUserAddViewPresenter or to the host activity.
 */
class AddUserFragment : Fragment(), NewIAddUserView,
    DialogListClickListener, View.OnClickListener, AlertDialogClickListener, CopyShareListener,
    GenderBottomSheet.GenderListener {

    /**
     * Date type codes handed to setDatePicker; its listener uses them to pick which presenter call
     * gets the formatted date. Only DATE_OF_BIRTH and DATE_OF_JOINING are passed from this
     * fragment's own click handling.
     */
    val DATE_OF_BIRTH = 1
    val DATE_OF_JOINING = 2
    val DATE_CUSTOM_FIELD = 3
    /**
     * True in add mode and false in edit mode. It is set once in onViewCreated from the launching
     * intent and read by the click handlers, the bus handlers, the tab listeners and isAddUserPAGE
     * to choose between the two flows.
     */
    var _isAddUser: Boolean = false
    /**
     * Created and attached in onViewCreated. Every use dereferences it with !!, so a click or bus
     * event handled before onViewCreated would throw.
     */
    private var iUserAddViewPresenter: NewIAddUserViewPresenter? = null
    /**
     * Filled from the "edit_type" extra only in edit mode. getEditType asserts it is non-null, so
     * calling that in add mode, or without the extra, throws.
     */
    var userEditType: String? = null
    /**
     * Holds the user just created, built from the form fields and the server reply in the two add
     * handlers. Several paths dereference it with !!, so they are valid only after an add reply
     * succeeded.
     */
    private var newUser: User? = null
    /**
     * The reporting-to user picked in MemberAddActivity and parsed in onActivityResult. It stays
     * null until a pick returns, and getReportingToUser exposes it to the presenter.
     */
    private var user: User? = null
    /**
     * Obtained from ViewModelProvider(activity), so the host activity sees the same instance. It
     * carries the built add request to the activity and delivers userResponse back to the observer
     * registered in onViewCreated.
     */
    private lateinit var addUserViewModel: AddUserViewModel

    /**
     * Starts empty and is replaced in edit mode by the JSON in the "user_detail" extra. Its
     * userType is copied onto the presenter's edited detail when an update succeeds.
     */
    private var userDetail: UserDetail = UserDetail()
    /**
     * The view getters from here on look up their widget in the inflated layout on every call,
     * with no caching. requireView throws if one is called before onCreateView has returned a view
     * or after that view is destroyed.
     */
    override fun getAddressLayout(): LinearLayout {
        return requireView().findViewById(R.id.address_layout)
    }

    override fun getAutoGeneratePasswordCheckBox(): AppCompatCheckBox {
        return requireView().findViewById(R.id.auto_GeneratePassword)
    }

    override fun getBasicInfoLayout(): CardView {
        return requireView().findViewById(R.id.basic_info)
    }

    override fun getCityEditText(): CustomEditText {
        return requireView().findViewById(R.id.ed_city)
    }

    override fun getCityTextInputLayout(): TextInputLayout {
        return requireView().findViewById(R.id.city_input_layout)
    }

    override fun getCompanyInfoLayout(): CardView {
        return requireView().findViewById(R.id.company_info)
    }

    override fun getCountryEditText(): TextView {
        return requireView().findViewById(R.id.country_drop_down)
    }

    fun getCountryErrorLayout(): TextView? {
        return null
    }


    override fun getCountryTextView(): TextView {
        return requireView().findViewById(R.id.hint_country)
    }

    /**
     * Uses the same layout id as getCustomFieldsLayout, so both return the one custom fields
     * container.
     */
    override fun getCustomFieldLayout(): LinearLayout {
        return requireView().findViewById(R.id.custom_fields_layout)
    }

    override fun getCustomFieldTitleTextView(): TextView {
        return requireView().findViewById(R.id.custom_fields_title)
    }

    override fun getCustomFieldsCardViewLayout(): CardView {
        return requireView().findViewById(R.id.custom_fields)
    }

    override fun getCustomFieldsLayout(): LinearLayout {
        return requireView().findViewById(R.id.custom_fields_layout)
    }

    override fun getDateOfBirthHintTextView(): TextView {
        return requireView().findViewById(R.id.hint_date_of_birth)
    }

    override fun getDateOfBirthTextView(): TextView {
        return requireView().findViewById(R.id.date_of_birth_drop_down)
    }

    override fun getDateOfJoiningHintTextView(): TextView {
        return requireView().findViewById(R.id.hint_date_of_joining)
    }

    override fun getDateOfJoiningTextView(): TextView {
        return requireView().findViewById(R.id.date_of_joining_drop_down)
    }

    override fun getDepartment(): LinearLayout {
        return requireView().findViewById(R.id.layout_department)
    }

    override fun getDepartmentHintTextView(): TextView {
        return requireView().findViewById(R.id.hint_department)
    }

    override fun getDepartmentTextView(): TextView {
        return requireView().findViewById(R.id.department_drop_down)
    }

    override fun getDesignation(): LinearLayout {
        return requireView().findViewById(R.id.layout_designation)
    }

    override fun getDesignationHintTextView(): TextView {
        return requireView().findViewById(R.id.hint_designation)
    }

    override fun getDesignationTextView(): TextView {
        return requireView().findViewById(R.id.designation_drop_down)
    }

    /**
     * Returns this fragment, so pickers created with it report their choice to itemSelected below.
     */
    override fun getDialogClickListener(): DialogListClickListener {
        return this
    }

    override fun getDomainSpinner(): TextView {
        return requireView().findViewById(R.id.spinner)
    }

    /**
     * Asserts that userEditType is set, which holds only in edit mode when the intent carried
     * "edit_type".
     */
    override fun getEditType(): String {
        return this.userEditType!!
    }

    override fun getEmailIdLayout(): LinearLayout {
        return requireView().findViewById(R.id.email_id_layout)
    }

    override fun getEmailIdTextInputLayout(): TextInputLayout {
        return requireView().findViewById(R.id.email_id_input_layout)
    }

    override fun getEmployeeIdEditText(): CustomEditText {
        return requireView().findViewById(R.id.ed_emp_id)
    }

    override fun getEmployeeIdTextInputLayout(): TextInputLayout {
        return requireView().findViewById(R.id.tv_emp_id)
    }

    override fun getExtensionEditText(): CustomEditText {
        return requireView().findViewById(R.id.ed_extension)
    }

    override fun getExtensionTextInputLayout(): TextInputLayout {
        return requireView().findViewById(R.id.extension_input_layout)
    }


    override fun getFirstNameEditText(): CustomEditText {
        return requireView().findViewById(R.id.first_name)
    }

    override fun getFirstNameTextInputLayout(): TextInputLayout {
        return requireView().findViewById(R.id.first_name_input_layout)
    }

    override fun getGenderHintView(): TextView {
        return requireView().findViewById(R.id.gender_hint)
    }

    override fun getGenderLayout(): LinearLayout {
        return requireView().findViewById(R.id.layout_gender)
    }

    override fun getGenderTextView(): TextView {
        return requireView().findViewById(R.id.tv_gender)
    }

    override fun getIsLightUserCheckBox(): AppCompatCheckBox {
        return requireView().findViewById(R.id.add_light_user_checkbox)
    }

    override fun getIsLightUserCheckBoxLayout(): LinearLayout {
        return requireView().findViewById(R.id.add_light_user_layout)
    }

    override fun getLanguageEditText(): TextView {
        return requireView().findViewById(R.id.language_drop_down)
    }

    override fun getLanguageTextView(): TextView {
        return requireView().findViewById(R.id.hint_language)
    }

    override fun getLastNameEditText(): CustomEditText {
        return requireView().findViewById(R.id.last_name)
    }

    override fun getLastNameTextInputLayout(): TextInputLayout {
        return requireView().findViewById(R.id.last_name_input_layout)
    }

    override fun getLocaleInfoLayout(): CardView {
        return requireView().findViewById(R.id.locale_info)
    }

    override fun getMailIdEditText(): CustomEditText {
        return requireView().findViewById(R.id.email_id)
    }

    override fun getMobileEditText(): CustomEditText {
        return requireView().findViewById(R.id.ed_mobile)
    }

    override fun getMobileTextInputLayout(): TextInputLayout {
        return requireView().findViewById(R.id.mobile_input_layout)
    }

    /**
     * Casts the host activity, so the fragment must be hosted by an AppCompatActivity.
     */
    override fun getMyActivity(): AppCompatActivity {
        return requireActivity() as AppCompatActivity
    }

    override fun getMyContext(): Context {
        return requireContext()
    }

    fun getOnClickListener(): View.OnClickListener {
        return this
    }

    val parenLayout: LinearLayout
            get() = requireView().findViewById(R.id.parent_layout)

    override fun getPasswordEditText(): EditText {
        return requireView().findViewById(R.id.set_password)
    }

    override fun getPasswordTextInputLayout(): TextInputLayout {
        return requireView().findViewById(R.id.set_password_input_layout)
    }

    override fun getPhoneEditText(): CustomEditText {
        return requireView().findViewById(R.id.ed_phone)
    }

    override fun getPhoneTextInputLayout(): TextInputLayout {
        return requireView().findViewById(R.id.phone_input_layout)
    }

    override fun getPostalCodeEditText(): CustomEditText {
        return requireView().findViewById(R.id.ed_postal_code)
    }

    override fun getPostalCodeTextInputLayout(): TextInputLayout {
        return requireView().findViewById(R.id.postal_code_layout)
    }

    val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.progress_bar)

    override fun getReportingToHintView(): TextView {
        return requireView().findViewById(R.id.hint_reporting_to)
    }

    override fun getReportingToTextView(): TextView {
        return requireView().findViewById(R.id.ed_reporting_to)
    }

    /**
     * Returns the reporting-to user chosen through MemberAddActivity, or null when none has been
     * picked yet.
     */
    override fun getReportingToUser(): User? {
        return user
    }

    override fun getSaveButton(): TextView {
        return requireView().findViewById(R.id.next)

    }

    override fun getScrollView(): ScrollView {
        return requireView().findViewById(R.id.scroll_view)
    }

    override fun getSeatingLocationEditText(): CustomEditText {
        return requireView().findViewById(R.id.ed_seating_location)
    }

    override fun getSeatingLocationLayout(): LinearLayout {
        return requireView().findViewById(R.id.layout_seating_location)
    }

    override fun getSeatingLocationTextInputLayout(): TextInputLayout {
        return requireView().findViewById(R.id.tv_seating_location)
    }


    override fun getSendNotificationLayout(): RelativeLayout {
        return requireView().findViewById(R.id.send_notification_layout)
    }

    override fun getSendNotificationMailCheckBox(): AppCompatCheckBox {
        return requireView().findViewById(R.id.send_notification_mail)
    }

    val sendNotificationNoteView: TextView
        get() = requireView().findViewById(R.id.note_send_notification_mail)


    override fun getStateEditText(): CustomEditText {
        return requireView().findViewById(R.id.ed_state)
    }

    override fun getStateTextInputLayout(): TextInputLayout {
        return requireView().findViewById(R.id.state_input_layout)
    }

    override fun getStreetEditText(): CustomEditText {
        return requireView().findViewById(R.id.ed_street)
    }

    override fun getStreetTextInputLayout(): TextInputLayout {
        return requireView().findViewById(R.id.street_input_layout)
    }

    override fun getTabLayout(): TabLayout {
        return requireView().findViewById(R.id.tablayout)
    }

    override fun getTimeZoneEditText(): TextView {
        return requireView().findViewById(R.id.time_zone_drop_down)
    }

    override fun getTimeZoneTextView(): TextView {
        return requireView().findViewById(R.id.hint_time_zone)
    }

    override fun getToolbarTitleView(): TextView {
        return requireView().findViewById(R.id.toolbar_title)
    }


    /**
     * Returns the parsed edit target in edit mode, or the empty default in add mode.
     */
    override fun getUserDetail(): UserDetail {
        return this.userDetail
    }

    override fun getWorkLocation(): LinearLayout {
        return requireView().findViewById(R.id.layout_work_location)
    }

    override fun getWorkLocationHintTextView(): TextView {
        return requireView().findViewById(R.id.hint_work_location)
    }

    override fun getWorkLocationTextView(): TextView {
        return requireView().findViewById(R.id.work_location_drop_down)
    }

    /**
     * Does nothing when the position has no tab or that tab is already selected, which avoids a
     * redundant selectTab call from the tab click handlers.
     */
    private fun selectTabAt(position: Int) {
        val tab = tabLayout.getTabAt(position)
        if (tab != null && tabLayout.selectedTabPosition != position) {
            tabLayout.selectTab(tab)
        }
    }

    /**
     * Closes the soft keyboard only when the focused view is an EditText that still has focus,
     * then clears that focus so the field stops showing a cursor. A non-EditText focus, or no
     * focus at all, returns early and leaves the keyboard as it is.
     */
    fun hideKeyboard() {
        val currentFocusedView = myActivity.currentFocus
        if (currentFocusedView !is EditText)
            return
        if (currentFocusedView.hasFocus()) {
            val keyboardManager = myActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            keyboardManager.hideSoftInputFromWindow(
                requireActivity().currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
            currentFocusedView.clearFocus()
        }
    }

    /**
     * Wires the fixed controls of the form to onClick, installs the password animation and the
     * scroll touch listener, then adapts the save button to the flow. It needs the view to exist,
     * which is why onViewCreated calls it after the presenter is attached.
     */
    fun init() {
        val saveBtn = requireView().findViewById<View>(R.id.next) as TextView
        val btnClose = requireView().findViewById<View>(R.id.close)
        // onClick dispatches by view id, so which local variable holds which date layout does not
        // affect how a click is handled.
        val tvDOB = requireView().findViewById<View>(R.id.layout_date_of_joining)
        val btnDateOfJoin = requireView().findViewById<View>(R.id.date_of_joining_drop_down)
        val tvDOJ = requireView().findViewById<View>(R.id.layout_date_of_birth)
        val btnDOB = requireView().findViewById<View>(R.id.date_of_birth_drop_down)
        val btnDomain = requireView().findViewById<View>(R.id.spinner)
        val addUser = requireView().findViewById<View>(R.id.add_user)
        val reportingTo = requireView().findViewById<View>(R.id.layout_reporting_to)

        btnClose.setOnClickListener(this)
        tvDOB.setOnClickListener(this)
        btnDateOfJoin.setOnClickListener(this)
        tvDOJ.setOnClickListener(this)
        btnDOB.setOnClickListener(this)
        btnDomain.setOnClickListener(this)
        addUser.setOnClickListener(this)
        reportingTo.setOnClickListener(this)
        saveBtn.setOnClickListener(this)
        timeZoneTextView.setOnClickListener(this)
        timeZoneEditText.setOnClickListener(this)
        languageEditText.setOnClickListener(this)
        languageTextView.setOnClickListener(this)
        countryEditText.setOnClickListener(this)
        countryTextView.setOnClickListener(this)
        genderLayout.setOnClickListener(this)
        genderTextView.setOnClickListener(this)

        setPasswordViewAnimation()
        setScrollViewTouchListener()

        // With the light-user add-on and the new flow, the notification option is hidden and the
        // button reads continue, because onClick then hands off to the host's licence chooser.
        // Otherwise the notification mail option is shown and preticked, and the button adds the
        // user directly.
        if (AccessPermissions.hasLightUserAddon(context) && AccessPermissions.isNewLightUserFlowSupported(context)) {
            sendNotificationLayout.visibility = View.GONE
            saveBtn.text = getString(R.string.common_zo_continue)
        } else {
            sendNotificationLayout.visibility = View.VISIBLE
            sendNotificationMailCheckBox.isChecked = true
            saveBtn.text = getString(R.string.common_zo_add_user)
        }

        // On a landscape tablet the save button gets the tablet width from ZohoOneUtils and its
        // text is centered within that width.
        if (ZohoOneUtils.isTabletLandscape(context)) {
            ZohoOneUtils.setTextViewTabletWidth(context, saveBtn)
            saveBtn.gravity = Gravity.CENTER
        }
    }


    override fun isAddUserPAGE(): Boolean {
        return this._isAddUser
    }

    /**
     * Receives a choice from a DialogTop picker; the type is the DIALOG_TYPE the picker was opened
     * with. Each case passes the entry to one presenter call and then starts a further load or
     * picker, so choosing one value drives the next step of the form. A null or unlisted type is
     * ignored.
     */
    override fun itemSelected(selectedItem: Map.Entry<String, String>?, type: DialogTop.DIALOG_TYPE?) {
        when (type) {
            DialogTop.DIALOG_TYPE.DESIGNATION -> {
                iUserAddViewPresenter!!.selectDesignation(selectedItem)
                iUserAddViewPresenter!!.loadCustomFields()
            }
            DialogTop.DIALOG_TYPE.DEPARTMENTS -> {
                iUserAddViewPresenter!!.selectLanguage(selectedItem)
                iUserAddViewPresenter!!.loadReportingToList()
            }
            DialogTop.DIALOG_TYPE.LOCATION -> {
                iUserAddViewPresenter!!.selectSeatingLocation(selectedItem)
                iUserAddViewPresenter!!.showDepartmentPicker()
            }
            DialogTop.DIALOG_TYPE.DOMAIN -> {
                iUserAddViewPresenter!!.selectReportingTo(selectedItem)
                iUserAddViewPresenter!!.updateUserDetails()
                // After the domain case updates the details, the password controls are hidden when
                // the presenter's selected work location entry has the value "Others". Otherwise
                // only the auto-generate checkbox is shown again, and the password field keeps
                // whatever visibility it had.
                if (iUserAddViewPresenter!!.getSelectedWorkLocation().value == "Others") {
                    autoGeneratePasswordCheckBox.visibility = View.GONE
                    passwordTextInputLayout.visibility = View.GONE
                } else {
                    autoGeneratePasswordCheckBox.visibility = View.VISIBLE
                }
            }

            DialogTop.DIALOG_TYPE.LANGUAGE -> {
                iUserAddViewPresenter!!.selectDepartment(selectedItem)
                iUserAddViewPresenter!!.loadWorkLocations()
            }
            DialogTop.DIALOG_TYPE.TIME_ZONE -> {
                iUserAddViewPresenter!!.selectTimeZone(selectedItem)
                iUserAddViewPresenter!!.loadUserDetail()
            }
            DialogTop.DIALOG_TYPE.COUNTRY -> {
                iUserAddViewPresenter!!.selectCountry(selectedItem)
                iUserAddViewPresenter!!.loadSeatingLocations()
            }
            else -> {
            }
        }
    }

    /**
     * Hands newUser on to the detail screen. On phones it starts UserDetailActivity with the user
     * as Gson JSON and a pending flag. On tablets it only sets an OK result with the same data for
     * the caller of the host activity; closing is left to the caller of this method. The phone
     * path dereferences newUser with !!, so it must have been set.
     */
    fun navigateToUserDetailActivity() {
        val tabletMode = ZohoOneUtils.isTabletLayout(myContext)
        if (!tabletMode) {
            val intent = Intent(myContext, UserDetailActivity::class.java)
            if (newUser!!.isPendingUser) {
                intent.putExtra("is_pending_user", true).putExtra("user_id", newUser!!.pendingUserEmail)
                    .putExtra("user_id", newUser!!.userId).putExtra("user_instance", Gson().toJson(newUser))
            } else {
                intent.putExtra("is_pending_user", false).putExtra("user_id", newUser!!.userId)
                    .putExtra("user_id", newUser!!.userId).putExtra("user_instance", Gson().toJson(newUser))
            }
            startActivity(intent)
        } else {
            val data = Intent()
            data.putExtra("user_id", newUser?.userId)
            data.putExtra("user_instance", Gson().toJson(newUser))
            data.putExtra("is_pending_user", newUser?.isPendingUser ?: false)
            myActivity.setResult(Activity.RESULT_OK, data)
        }
    }

    /**
     * Two request codes arrive here. REQ_ASSIGN_APP comes from the tablet assign-app flow. Code 1
     * comes from the reporting-to pick started in onClick; it is handled only when the activity
     * returned OK with data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the assign-app screen passes the new user back as an OK result and
        // closes the host, whatever its resultCode.
        if (requestCode == REQ_ASSIGN_APP) {
            val result = Intent()
            result.putExtra("user_id", newUser?.userId)
            result.putExtra("user_instance", Gson().toJson(newUser))
            result.putExtra("is_pending_user", newUser?.isPendingUser ?: false)
            myActivity.setResult(Activity.RESULT_OK, result)
            activity?.finish()
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            // "selectedUser" holds a User serialized with Gson. Gson returns null for a null
            // string, so a missing extra leaves user null while the hint is still made visible.
            val userDataString = data.getStringExtra("selectedUser")
            val listType = object : TypeToken<User>() {}.type
            user = Gson().fromJson(userDataString, listType)
            reportingToHintView.visibility = View.VISIBLE
            reportingToTextView.text = user?.firstName
        }
    }

    /**
     * Bus handler for the invitation reply, used when the user is added as pending. On success it
     * builds newUser from the form fields and the reply, caches it through AdminRepository and
     * toasts the server message. It then either offers app assignment or closes the host.
     */
    @Subscribe
    fun onAddPendingUserResponseRecieved(addInvitationResponse: AddInvitationResponse) {
        AppticsHelper.logEventWithValue("ADD_USER", "SUCCESS")
        LoadingDialogFragment.newInstance(false).dismiss()
        // processDefaultResponse decides success. On failure only the server message is shown and
        // the form stays open for another try.
        if (Util.processDefaultResponse(myContext, "post", addInvitationResponse)) {
            newUser = User()
            newUser!!.userId = addInvitationResponse.invitationResponse.userId
            newUser!!.firstName = firstNameEditText.text.toString()
            newUser!!.isLightUser = isLightUserCheckBox.isChecked() == true
            newUser!!.lastName = lastNameEditText.text.toString()
            newUser!!.pendingUserEmail = addInvitationResponse.invitationResponse.emailId
            newUser!!.userType = "pending"
            newUser!!.userStatus = "1"

            // userState records whether the notification mail was requested: "2" when the checkbox
            // is ticked and "1" otherwise. In the new light-user flow init hides that checkbox, so
            // its checked state then comes from the layout.
            val state = if (sendNotificationMailCheckBox.isChecked()) "2" else "1"
            newUser!!.userState = state

            AdminRepository.getInstance().saveUser(myContext, newUser)

            ToastUtils.showToast(
                myContext,
                R.drawable.toast_smile,
                R.color.success_toast_bg,
                addInvitationResponse.message,
                Toast.LENGTH_LONG
            )
            // The assign-app dialog is shown only to admins allowed to create application members.
            // Its done button leads to onAlertDialogDoneClicked and its cancel button to
            // onAlertDialogCancelClicked; admins without that permission just see the host close.
            if (AccessPermissions.canCreateApplicationMembers(myContext)) {
                val dialog = NewAlertDialog.createDeleteDialog(
                    R.drawable.add_member,
                    getString(R.string.common_zo_user_added),
                    getString(R.string.common_zo_cancel),
                    getString(R.string.common_zo_assign_app_cta),
                    getString(R.string.android_zo_users_userAdded_desc, newUser!!.pendingUserEmail),
                    null
                )
                dialog.setAlertDialogClickListener(this)
                dialog.show(childFragmentManager, "")
            } else {
                activity?.finish()
            }
        } else {
            ToastUtils.showToast(
                myContext,
                R.drawable.toast_sad,
                R.color.error_container_color,
                addInvitationResponse.message,
                Toast.LENGTH_LONG
            )
        }
    }

    /**
     * Bus handler for a confirmed add. On success it builds newUser with the server user id,
     * caches it, and shows AddUserPopUp with the returned mail id and password. The popup reports
     * back to this fragment through onCopied, onShared and onDismissed, and each of those ends in
     * navigateToUserDetailActivity except share.
     */
    @Subscribe
    fun onAddUserResponseRecieved(addUserResponse: AddUserResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(myContext, "post", addUserResponse)) {
            AppticsHelper.logEventWithValue("ADD_USER", "SUCCESS")
            newUser = User()
            newUser!!.firstName = firstNameEditText.text.toString()
            newUser!!.lastName = lastNameEditText.text.toString()
            newUser!!.isLightUser = isLightUserCheckBox.isChecked() == true
            newUser!!.userId = addUserResponse.userResponse.userId
            newUser!!.userType = "confirmed"
            newUser!!.userStatus = "1"
            AdminRepository.getInstance().saveUser(myContext, newUser)

            val dialog = AddUserPopUp.newInstance(addUserResponse.userResponse.mailId, addUserResponse.userResponse.password, this)
            dialog.show(childFragmentManager, "")
        } else {
            AppticsHelper.logEventWithValue("ADD_USER", "FAILED")
            ToastUtils.showToast(
                myContext,
                R.drawable.toast_sad,
                R.color.error_container_color,
                addUserResponse.message,
                Toast.LENGTH_LONG
            )
        }
    }

    /**
     * Skips app assignment: it shows the new user's details (or sets the tablet result) and then
     * closes this screen.
     */
    override fun onAlertDialogCancelClicked() {
        navigateToUserDetailActivity()
        activity?.finish()
    }

    /**
     * Opens AssignAppActivity for newUser. On tablets it waits for a result under REQ_ASSIGN_APP
     * so onActivityResult can return the user to the caller. On phones it starts the screen and
     * closes this one at once.
     */
    override fun onAlertDialogDoneClicked(message: String?) {
        val intent = Intent(myContext, AssignAppActivity::class.java)
        intent.putExtra("callingClass", NewAddUserActivity::class.java.simpleName)
        intent.putExtra("user_id", newUser!!.userId)
        intent.putExtra("user_instance", Gson().toJson(newUser))
        intent.putExtra("is_pending_user", newUser!!.isPendingUser)

        if (ZohoOneUtils.isTabletLayout(myContext)) {
            startActivityForResult(intent, REQ_ASSIGN_APP)
        } else {
            startActivity(intent)
            activity?.finish()
        }
    }

    /**
     * Routes clicks by view id. Each picker case opens a DialogTop seeded with the presenter's
     * current entry, a search title and a list of entries, and the choice comes back through
     * itemSelected tagged with the same DIALOG_TYPE. Ids not listed fall through without effect.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.close -> {
                myActivity.finish()
                myActivity.setResult(Activity.RESULT_OK)
            }
            // The casts to Map.Entry and to a List of entries are unchecked; they rely on the
            // presenter returning string-keyed and string-valued entries.
            R.id.country_drop_down, R.id.hint_country -> {
                val countryDialog = DialogTop.newInstance(
                    DialogTop.DIALOG_TYPE.COUNTRY,
                    iUserAddViewPresenter!!.getSelectedCountryEntry() as Map.Entry<String, String>?,
                    getString(R.string.android_zo_users_search_country),
                    iUserAddViewPresenter!!.getDesignationList() as List<Map.Entry<String, String>>,
                    this
                )
                countryDialog.show(childFragmentManager, getString(R.string.android_zo_users_search_country))
            }
            R.id.date_of_birth_drop_down, R.id.layout_date_of_birth -> setDatePicker(view, DATE_OF_BIRTH)

            R.id.date_of_joining_drop_down, R.id.layout_date_of_joining -> setDatePicker(view, DATE_OF_JOINING)

            R.id.department_drop_down, R.id.layout_department -> {
                // The department, designation and work-location pickers open only when the list
                // they would show is non-empty; otherwise a no-results message appears. The
                // country, language, time-zone and domain pickers open without that check.
                if (!Util.isListEmpty(iUserAddViewPresenter!!.getCountryList())) {
                    val departmentDialog = DialogTop.newInstance(
                        DialogTop.DIALOG_TYPE.DEPARTMENTS,
                        iUserAddViewPresenter!!.getDepartmentEntry() as Map.Entry<String, String>?,
                        myContext.getString(R.string.common_zo_departments),
                        iUserAddViewPresenter!!.getCountryList() as List<Map.Entry<String, String>>,
                        this
                    )
                    // These three pickers are shown through the activity's fragment manager, while
                    // the other pickers use childFragmentManager.
                    departmentDialog.show(
                        myActivity.supportFragmentManager,
                        getString(R.string.common_zo_departments)
                    )
                } else {
                    ZohoOneUtils.showMessage(myActivity, getString(R.string.common_zo_no_results_found))
                }
            }
            R.id.designation_drop_down, R.id.layout_designation -> {
                if (!Util.isListEmpty(iUserAddViewPresenter!!.getSeatingLocationList())) {
                    val designationDialog = DialogTop.newInstance(
                        DialogTop.DIALOG_TYPE.DESIGNATION,
                        iUserAddViewPresenter!!.getSelectedCountry() as Map.Entry<String, String>?,
                        myContext.getString(R.string.common_zo_users_designation),
                        iUserAddViewPresenter!!.getSeatingLocationList() as List<Map.Entry<String, String>>,
                        this
                    )
                    designationDialog.show(
                        myActivity.supportFragmentManager,
                        getString(R.string.common_zo_users_designation)
                    )
                } else {
                    ZohoOneUtils.showMessage(myActivity, getString(R.string.common_zo_no_results_found))
                }
            }
            R.id.hint_language, R.id.language_drop_down -> {
                val languageDialog = DialogTop.newInstance(
                    DialogTop.DIALOG_TYPE.LANGUAGE,
                    iUserAddViewPresenter!!.getLanguageEntry() as Map.Entry<String, String>?,
                    getString(R.string.android_zo_users_search_language),
                    iUserAddViewPresenter!!.getCustomFieldList() as List<Map.Entry<String, String>>,
                    this
                )
                languageDialog.show(childFragmentManager, getString(R.string.android_zo_users_search_language))
            }
            R.id.hint_time_zone, R.id.time_zone_drop_down -> {
                val timeZoneDialog = DialogTop.newInstance(
                    DialogTop.DIALOG_TYPE.TIME_ZONE,
                    iUserAddViewPresenter!!.getSelectedLanguage() as Map.Entry<String, String>?,
                    getString(R.string.android_zo_users_search_time_zone),
                    iUserAddViewPresenter!!.getLanguageList() as List<Map.Entry<String, String>>,
                    this
                )
                timeZoneDialog.show(childFragmentManager, getString(R.string.android_zo_users_search_time_zone))
            }
            R.id.layout_gender, R.id.tv_gender -> {
                val genderBottomSheet = GenderBottomSheet.newInstance(this, iUserAddViewPresenter!!.getSelectedDomainText())
                genderBottomSheet.show(childFragmentManager, "")
            }
            // Starts the member picker with request code 1. The chosen user returns as JSON
            // through onActivityResult and fills the reporting-to field.
            R.id.layout_reporting_to -> {
                val intent = Intent(myContext, MemberAddActivity::class.java)
                intent.putExtra("callingClass", "AddUser")
                startActivityForResult(intent, 1)
            }
            R.id.layout_work_location, R.id.work_location_drop_down -> {
                if (!Util.isListEmpty(iUserAddViewPresenter!!.getTimeZoneList())) {
                    val workLocationDialog = DialogTop.newInstance(
                        DialogTop.DIALOG_TYPE.LOCATION,
                        iUserAddViewPresenter!!.getSelectedTimeZone() as Map.Entry<String, String>?,
                        myContext.getString(R.string.common_zo_users_work_location),
                        iUserAddViewPresenter!!.getTimeZoneList() as List<Map.Entry<String, String>>,
                        this
                    )
                    workLocationDialog.show(
                        myActivity.supportFragmentManager,
                        getString(R.string.common_zo_users_work_location)
                    )
                } else {
                    ZohoOneUtils.showMessage(myActivity, getString(R.string.common_zo_no_results_found))
                }
            }
            // Save button. In the new light-user flow in add mode, the request is built into the
            // shared view model before validation, and the host's licence chooser opens only if
            // isFormValid passes; buildNewAddUserRequest must not return null or !! throws. In the
            // older flow add mode calls loadUserInfo. Edit mode calls showGenderPicker in both
            // flows, and the keyboard is hidden afterwards in every case.
            R.id.next -> {
                if (AccessPermissions.hasLightUserAddon(context) &&
                    AccessPermissions.isNewLightUserFlowSupported(context)) {
                    if (_isAddUser) {
                        addUserViewModel.addUser = iUserAddViewPresenter!!.buildNewAddUserRequest()!!
                        if (iUserAddViewPresenter!!.isFormValid()){
                            // The host must be a NewAddUserActivity here, or this cast throws.
                            val activity = activity as NewAddUserActivity
                            activity.showChooseLicence()
                        }
                    } else {
                        iUserAddViewPresenter!!.showGenderPicker()
                    }
                } else {
                    if (_isAddUser) {
                        iUserAddViewPresenter!!.loadUserInfo()
                    } else {
                        iUserAddViewPresenter!!.showGenderPicker()
                    }
                }
                hideKeyboard()
            }
            R.id.spinner -> {
                val domainDialog = DialogTop.newInstance(
                    DialogTop.DIALOG_TYPE.DOMAIN,
                    iUserAddViewPresenter!!.getSelectedWorkLocation() as Map.Entry<String, String>?,
                    myContext.getString(R.string.android_zo_choose_domain),
                    iUserAddViewPresenter!!.getDepartmentList() as List<Map.Entry<String, String>>,
                    this
                )
                domainDialog.show(
                    childFragmentManager,
                    myContext.getString(R.string.android_zo_choose_domain)
                )
            }
            // Same add and edit split as the older save path, but it runs only when
            // checkNetworkAndNotify returns true; the keyboard is hidden first with a delay in any
            // case.
            R.id.add_user -> {
                ZohoOneUtils.hideKeyboardDelayed(view)
                if (ZohoOneUtils.checkNetworkAndNotify(myContext, requireView().findViewById(R.id.parent_layout))) {
                    if (_isAddUser) {
                        iUserAddViewPresenter!!.loadUserInfo()
                    } else {
                        iUserAddViewPresenter!!.showGenderPicker()
                    }
                }
            }
        }
    }

    /**
     * Copies the popup's content to the clipboard as plain text labelled "user", confirms with a
     * toast, then moves on to the new user's details.
     */
    override fun onCopied(content: String?) {
        val clipboard = myContext.getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("user", content)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showToast(
            myContext,
            R.drawable.toast_smile,
            R.color.success_toast_bg,
            getString(R.string.common_zo_copied_to_clipboard),
            Toast.LENGTH_LONG
        )
        navigateToUserDetailActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates without attaching to the container, since the fragment manager adds the returned
     * view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_add_user_new, container, false)
    }

    /**
     * Bus handler for departments. It first binds the department controls to onClick, so they
     * respond once any reply arrives, even a failed one. A reply with a list stores it, opens the
     * picker on its own in edit mode and loads the reporting-to list. Any other outcome clears the
     * departments with null.
     */
    @Subscribe
    fun onDepartmentResponseRecieved(departmentResponse: UserDepartmentResponse?) {

        val departmentLayout = requireView().findViewById<View>(R.id.layout_department)
        val btnspinnerBadmVal = requireView().findViewById<View>(R.id.department_drop_down)
        departmentLayout.setOnClickListener(this)
        btnspinnerBadmVal.setOnClickListener(this)
        if (Util.processDefaultResponse(myContext, "get", departmentResponse)) {
            // Only a non-null list is required here, so an empty department list still counts as
            // loaded, unlike the designation and location handlers, which require a non-empty
            // list.
            if (departmentResponse != null && departmentResponse.departments != null) {
                iUserAddViewPresenter!!.setDepartments(departmentResponse.departments)
                if (!_isAddUser) {
                    iUserAddViewPresenter!!.showDialog(DialogTop.DIALOG_TYPE.DEPARTMENTS)
                }
                iUserAddViewPresenter!!.loadReportingToList()
            } else {
                iUserAddViewPresenter!!.setDepartments(null)
            }
        } else {
            iUserAddViewPresenter!!.setDepartments(null)
        }
    }

    /**
     * Bus handler for designations, following the same pattern: controls are bound first, a
     * non-empty list is stored and in edit mode opened at once, then custom fields load. An empty
     * list or failed reply passes null.
     */
    @Subscribe
    fun onDesignationResponseRecieved(designationResponse: DesignationResponse?) {

        val btnspinnerJobTitleVal = requireView().findViewById<View>(R.id.designation_drop_down)
        val designationLayout = requireView().findViewById<View>(R.id.layout_designation)
        btnspinnerJobTitleVal.setOnClickListener(this)
        designationLayout.setOnClickListener(this)
        if (Util.processDefaultResponse(myContext, "get", designationResponse)) {
            if (designationResponse != null && !Util.isListEmpty(designationResponse.designations)) {
                iUserAddViewPresenter!!.setDesignations(designationResponse.designations)
                if (!_isAddUser) {
                    iUserAddViewPresenter!!.showDialog(DialogTop.DIALOG_TYPE.DESIGNATION)
                }
                iUserAddViewPresenter!!.loadCustomFields()
            } else {
                iUserAddViewPresenter!!.setDesignations(null)
            }
        } else {
            iUserAddViewPresenter!!.setDesignations(null)
        }
    }

    /**
     * Called when the credentials popup closes, so the flow continues to the new user's details.
     */
    override fun onDismissed() {
        navigateToUserDetailActivity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return super.onOptionsItemSelected(item)
    }

    /**
     * Leaves the bus when the fragment pauses. AppBus's debug flag serves as the registration
     * marker: the fragment unregisters only while it is set and then clears it, so the next
     * onResume registers again and replies are not delivered to a paused screen.
     */
    override fun onPause() {
        super.onPause()
        ZohoOneUtils.hideKeyboardDelayed(view?.findViewById(R.id.parent_layout))

        firstNameEditText.clearFocus()

        if (AppBus.isDebug()) {
            AppBus.getBus().unregister(this)
            AppBus.setDebug(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!AppBus.isDebug()) {
            AppBus.getBus().register(this)
            AppBus.setDebug(true)
        }
    }

    /**
     * Sends the popup content as plain text through the system share chooser; the flow does not
     * move on to the details screen here.
     */
    override fun onShared(content: String?) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, content)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, getString(R.string.android_zo_share_the_password)))
    }

    /**
     * Bus handler for an edit. On success it copies userType from the original userDetail onto the
     * presenter's edited detail, caches it, returns it as JSON under "user_detail" with RESULT_OK
     * and closes. If the presenter has no detail, it closes without result data. On failure the
     * server message is shown and the form stays open.
     */
    @Subscribe
    fun onUpdateUserResponseReceived(updateUserResponse: UpdateUserResponse) {
        AppticsHelper.logEventWithValue("EDIT_USER", "SUCCESS")
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(myContext, "post", updateUserResponse)) {
            val user = iUserAddViewPresenter!!.getUserDetail()
            if (user != null) {
                user.userType = userDetail.userType
                AdminRepository.getInstance().saveUser(myContext, user)
                val data = Intent()
                data.putExtra("user_detail", Gson().toJson(user))
                myActivity.setResult(Activity.RESULT_OK, data)
                ToastUtils.showToast(
                    myContext, R.drawable.toast_smile, R.color.success_toast_bg,
                    updateUserResponse.message,
                    Toast.LENGTH_LONG
                )
            }
            activity?.finish()
        } else {
            ToastUtils.showToast(
                myContext,
                R.drawable.toast_sad,
                R.color.error_container_color,
                updateUserResponse.message,
                Toast.LENGTH_LONG
            )
        }
    }

    /**
     * Sets the screen up in a fixed order: shared view model, presenter attach, click wiring, mode
     * detection, first loads, tab behaviour, focus, then the observer for the add result. The
     * presenter is attached before any load starts, since the loaders and bus handlers report back
     * through this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        addUserViewModel = ViewModelProvider(activity).get(AddUserViewModel::class.java)

        val actionBarTitle: TextView = requireView().findViewById(R.id.toolbar_title)
        val iNewAddUserView = this as NewIAddUserView
        iUserAddViewPresenter = NewAddUserViewPresenter()
        iUserAddViewPresenter!!.attachView(iNewAddUserView)
        init()

        // Add mode when requested by the app action, the quick actions or the onboarding screen
        val isSearchIntent = "add user" == activity.intent.getStringExtra("app_action") ||
                QuickActionBottomSheetFragment::class.java.simpleName
                    .equals(activity.intent.getStringExtra("callingClass"), true) ||
                PostSignInOnBoarding::class.java.simpleName
                    .equals(activity.intent.getStringExtra("callingClass"), true)

        // Edit mode needs the "user_detail" extra, and the !! throws without it. The JSON is
        // parsed into userDetail before errors are cleared and the load chain starts with time
        // zones.
        if (!isSearchIntent) {
            AppticsHelper.logEventWithValue("VIEWED", "EDIT_USER")
            this._isAddUser = false
            val userDetailJson = activity.intent.getStringExtra("user_detail")!!
            userEditType = activity.intent.getStringExtra("edit_type")
            val userDetailToken = object : TypeToken<UserDetail>() {}.type
            userDetail = Gson().fromJson(userDetailJson, userDetailToken)
            iUserAddViewPresenter!!.clearErrors()
            iUserAddViewPresenter!!.loadTimeZones()
        } else {
            // Add mode titles the toolbar and starts its chain with languages and departments.
            AppticsHelper.logEventWithValue("VIEWED", "ADD_USER")
            this._isAddUser = true
            actionBarTitle.text = getString(R.string.common_zo_add_user)
            iUserAddViewPresenter!!.loadLanguages()
            iUserAddViewPresenter!!.loadDepartments()

        }
        // These three loads run in both modes, after the mode-specific ones above.
        iUserAddViewPresenter!!.loadReportingToUsers()
        AdminRepository.getInstance().fetchOrgDesignations(myContext, null)
        iUserAddViewPresenter!!.loadLocales()

        // Add mode, which also covers quick-action launches, validates the form, selects the first
        // tab and installs the tab scroll handlers. Edit mode instead turns off smooth scrolling
        // and overscroll on the form.
        if (QuickActionBottomSheetFragment::class.java.simpleName.equals(activity.intent.getStringExtra("callingClass"), true) || _isAddUser) {
            iUserAddViewPresenter!!.validateForm()
            val tabContactDetail = tabLayout.getTabAt(0)
            tabContactDetail!!.select()
            setTabClickListener()
        } else {
            scrollView.isSmoothScrollingEnabled = false
            scrollView.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Focus the first name field
        firstNameEditText.post { this.firstNameEditText.requestFocus() }
        iUserAddViewPresenter!!.saveUser()

        // Show the new user's credentials, or close once the user is created
        val observer = Observer<UserResponse> { addUserSuccess ->
            if (addUserSuccess.mailId.isNullOrEmpty() == false &&
                addUserSuccess.password.isNullOrEmpty() == false) {
                val addUserActivity = getActivity() as NewAddUserActivity
                addUserActivity.showAddUserSuccess(addUserSuccess)
            } else if (addUserSuccess.userId.isNullOrEmpty() == false) {
                getActivity()?.finish()
            }
        }
        // Observing with viewLifecycleOwner stops delivery once this view is destroyed. A reply
        // with both mail id and password shows the credentials screen in the host, which must be
        // NewAddUserActivity. A reply with only a user id closes the host, and a reply with
        // neither does nothing.
        addUserViewModel.userResponse.observe(viewLifecycleOwner, observer)
    }

    /**
     * Bus handler for work locations, with the same pattern as designations. A non-empty list goes
     * to setDomains, edit mode opens the LOCATION picker, then showDepartmentPicker runs. An empty
     * or failed reply passes null.
     */
    @Subscribe
    fun onWorkLocationResponseRecieved(locationResponse: LocationResponse?) {
        val workLocationLayout = requireView().findViewById<View>(R.id.layout_work_location)
        val locationEditText = requireView().findViewById<View>(R.id.work_location_drop_down)
        workLocationLayout.setOnClickListener(this)
        locationEditText.setOnClickListener(this)
        if (Util.processDefaultResponse(myContext, "get", locationResponse)) {
            if (locationResponse != null && !Util.isListEmpty(locationResponse.locations)) {
                iUserAddViewPresenter!!.setDomains(locationResponse.locations)
                if (!_isAddUser) {
                    iUserAddViewPresenter!!.showDialog(DialogTop.DIALOG_TYPE.LOCATION)
                }
                iUserAddViewPresenter!!.showDepartmentPicker()
            } else {
                iUserAddViewPresenter!!.setDomains(null)
            }
        } else {
            iUserAddViewPresenter!!.setDomains(null)
        }
    }

    /**
     * Hides the keyboard and scrolls to the view's x and y. Those are measured within the view's
     * parent, so the target lines up when that parent is the scroll view's content.
     */
    fun scrollToView(scrollView: ScrollView, view: View) {
        ZohoOneUtils.hideKeyboardDelayed(view)
        scrollView.smoothScrollTo(view.x.toInt(), view.y.toInt())
    }

    /**
     * Same as the overload above, but also selects the given tab before scrolling.
     */
    fun scrollToView(scrollView: ScrollView, view: View, tab: TabLayout.Tab?) {
        ZohoOneUtils.hideKeyboardDelayed(view)
        tabLayout.selectTab(tab)
        scrollView.smoothScrollTo(view.x.toInt(), view.y.toInt())
    }

    /**
     * Opens a date picker that starts on today and sends the chosen date to the presenter as a
     * day/month/year string.
     */
    override fun setDatePicker(view: View?, dateType: Int) {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // The listener's month is zero-based, hence the +1. For example, day 5, month index 2 and
        // year Y become "5/3/Y", with no zero padding on either part.
        val dateListener = DatePickerDialog.OnDateSetListener { _, mYear, mMonth, mDay ->
            val date = "$mDay/${mMonth + 1}/$mYear"
            // dateType chooses which presenter call receives the string. Any code other than the
            // three constants drops the date.
            when (dateType) {
                DATE_OF_BIRTH -> iUserAddViewPresenter!!.setSelectedCountry(date)
                DATE_OF_JOINING -> iUserAddViewPresenter!!.showMessage(date)
                DATE_CUSTOM_FIELD -> iUserAddViewPresenter!!.showDatePickerFor(view, date)
            }
        }
        val dialog = DatePickerDialog(requireContext(), dateListener, year, month, day)
        // Setting maxDate to now blocks future dates for every date type, including custom fields.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    /**
     * Gender sheet callback; the chosen string, possibly null, is passed straight to the
     * presenter.
     */
    override fun itemSelected(gender: String?) {
        iUserAddViewPresenter!!.setGender(gender)
    }

    fun bottomSheetDismissed() {}

    override fun itemDismissed() {}

    /**
     * Animates the manual password field whenever auto-generate is toggled: ticking it slides the
     * field out, and unticking it slides the field back in.
     */
    fun setPasswordViewAnimation() {
        autoGeneratePasswordCheckBox.setOnCheckedChangeListener { _, checked ->
            val setPasswordlayout = requireView().findViewById<View>(R.id.set_password_input_layout)
            if (checked) {
                val animation = AnimationUtils.loadAnimation(myContext, R.anim.slide_in_up_80)
                setPasswordlayout.startAnimation(animation)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        // Hiding only when the animation ends lets the slide play while the field
                        // is still visible.
                        setPasswordlayout.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            } else {
                val animation = AnimationUtils.loadAnimation(myContext, R.anim.slide_out_down_80)
                setPasswordlayout.startAnimation(animation)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // Showing the field when the animation starts makes the slide-in visible
                        // from its first frame.
                        setPasswordlayout.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {}

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
    }

    /**
     * Any touch on the form closes the keyboard. Returning false leaves the touch unconsumed, so
     * the scroll view still scrolls.
     */
    fun setScrollViewTouchListener() {
        scrollView.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }
    }

    /**
     * Makes a tab tap both select the tab and scroll to its section. Tabs 0 and 1 must exist, or
     * !! throws. For tabs 2 and 3, a missing tab makes !! throw a NullPointerException that is
     * caught, leaving the view null so no listener is attached.
     */
    fun setTabClickListener() {
        val basicInfoTab = tabLayout.getTabAt(0)
        val basicInfoTabView: View = basicInfoTab!!.view
        val companyInfoTab = tabLayout.getTabAt(1)
        val companyInfoTabView: View = companyInfoTab!!.view
        var localeInfoTabView: View? = null
        var customFieldsTabView: View? = null
        try {
            val localeInfoTab = tabLayout.getTabAt(2)
            localeInfoTabView = localeInfoTab!!.view
        } catch (ignored: NullPointerException) { }

        try {
            val customFieldsTab = tabLayout.getTabAt(3)
            customFieldsTabView = customFieldsTab!!.view
        } catch (ignored: NullPointerException) { }

        basicInfoTabView.setOnClickListener {
            selectTabAt(0)
            scrollToView(scrollView, basicInfoLayout)
        }
        companyInfoTabView.setOnClickListener {
            selectTabAt(1)
            scrollToView(scrollView, companyInfoLayout)
        }
        // In add mode the third tab scrolls to the custom fields, and only when the
        // "is_custom_fields_present" preference is true. In edit mode it scrolls to the locale
        // section.
        localeInfoTabView?.setOnClickListener {
            selectTabAt(2)
            if (_isAddUser) {
                if (PreferenceStore.getBoolean(myContext, "is_custom_fields_present", false)) {
                    scrollToView(scrollView, customFieldsCardViewLayout)
                }
            } else {
                scrollToView(scrollView, localeInfoLayout)
            }
        }
        // The fourth tab scrolls to the custom fields only in edit mode with that preference set;
        // in add mode it just selects the tab.
        customFieldsTabView?.setOnClickListener {
            selectTabAt(3)
            if (!_isAddUser) {
                if (PreferenceStore.getBoolean(myContext, "is_custom_fields_present", false)) {
                    scrollToView(scrollView, customFieldsCardViewLayout)
                }
            }
        }
    }

    companion object {
        /**
         * Request code for the tablet assign-app flow. It differs from the 1 used for the
         * reporting-to pick, so onActivityResult can tell the two apart.
         */
        private const val REQ_ASSIGN_APP = 1207

        @JvmStatic
        fun newInstance(param1: String, param2: String) {
        }
    }
}
