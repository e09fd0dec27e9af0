/*
 * Resets the password of either one user or a list of selected users. A factory fills the target,
 * and onViewCreated restores saved state, asks the view model for the security policy and shows or
 * hides the user picker. The reset button generates a password from that policy and asks for
 * confirmation. Confirming builds a one-time password request and sends it through
 * AdminRepository, keyed by the single user's id when user is set and otherwise by the ids of
 * selectedUsers. A successful response opens ResetPasswordSuccessActivity for a result, a response
 * needing reauthorization runs reAuth and then retries, and other failures show the server message
 * as a toast. The user list travels as Gson JSON under the "user_list" key in saved state, intents
 * and activity results.
 */
package com.zoho.zohoone.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import app.util3.PasswordGenerator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.listener.ReauthListener
import com.zoho.welvevel.admin.listener.response.ResetPasswordResponseListener
import com.zoho.welvevel.admin.models.ResetPasswordRequest
import com.zoho.welvevel.admin.models.ResetPasswordResponse
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.request.ResetPassword
import com.zoho.welvevel.admin.utils.Constants
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddFragment
import com.zoho.zohoone.addsecuritypolicy.SelectedUsersAdapter
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.quickaction.QuickActionActivity
import com.zoho.zohoone.userdetail.ResetPasswordSuccessActivity
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment

class ResetPasswordDialogFragment : DialogFragment(),
        View.OnClickListener,
        ListClickListener,
        AlertDialogClickListener
{

    // Target of a single-user reset; when non-null, resetPassword posts to this user's id and
    // ignores selectedUsers.
    private var user : User? = null
    private var callingClass: String? = null
    // Users for a bulk reset, shown in the horizontal list and replaced by onActivityResult, by
    // restored state or by setAndUpdateSelectedUsers.
    var selectedUsers : ArrayList<User> = ArrayList()
    var adapter: SelectedUsersAdapter? = null

    lateinit var resetPasswordViewModel: ResetPasswordViewModel
    // Replaced by generatePassword on each reset tap and sent as the new password; it stays null
    // until the button has been pressed once.
    private var generatedPassword : String? = null

    // Its visibility decides the notify flag in resetPassword: when visible its checked state is
    // sent, and when hidden the request always asks to notify the user.
    private var emailNewPasswordToUser: CheckBox? = null
    // Bound in onViewCreated; resetPassword reads it with a non-null assertion, so a reset can
    // only run after the view exists.
    private var clearMobileSession: AppCompatCheckBox? = null

    var dismissListener: MemberAddFragment.DismissListener? = null

    // Function to check if the keyboard is open
    private fun checkKeyboardEnable(relativeLayout: View) {
        val parentLayout = relativeLayout
        parentLayout.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            parentLayout.getWindowVisibleDisplayFrame(r)
            val screenHeight = parentLayout.rootView.height

            val keypadHeight = screenHeight - r.bottom

            if (keypadHeight > screenHeight * 0.15) {
                emailNewPasswordToUser?.visibility= View.GONE
            } else {
                emailNewPasswordToUser?.visibility= View.VISIBLE
            }
        }
    }

    interface SelectedUserListener

    companion object {
        //Used for single user
        @JvmStatic
        fun newInstance(user: User?, callingClass: String?): ResetPasswordDialogFragment {
            val resetPasswordDialogFragment = ResetPasswordDialogFragment()
            resetPasswordDialogFragment.user = user
            resetPasswordDialogFragment.callingClass =callingClass
            return resetPasswordDialogFragment
        }

        // Used for bulk user
        fun createForSelectedUsers(selectedUsers: ArrayList<User>, callingClass: String?): ResetPasswordDialogFragment {
            val resetPasswordDialogFragment = ResetPasswordDialogFragment()
            resetPasswordDialogFragment.selectedUsers = selectedUsers
            resetPasswordDialogFragment.callingClass =callingClass
            return resetPasswordDialogFragment
        }
    }

    // Lays the selected users out in one horizontal row; the adapter gets this fragment as its
    // ListClickListener, so tapping an item calls onClicked.
    private fun setRecyclerView(recyclerView : RecyclerView){
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        adapter = SelectedUsersAdapter(requireContext(),selectedUsers,this)
        recyclerView.adapter=adapter
    }

    // Show confirmation dialog
    private fun showAlertDialog(description: String) {
        val positiveButtonText = requireContext().getString(R.string.common_zo_reset_password_verify)
        val negativeButtonText = requireContext().getString(R.string.common_zo_cancel)

        val dialogFragment =  NewAlertDialog.createPermissionDialog(
                R.drawable.alert_warning,
                description,
                positiveButtonText,
                negativeButtonText
        )

        dialogFragment.show(childFragmentManager, "")
        dialogFragment.setAlertDialogClickListener(this)
    }

    // Serializes the current selection to JSON and hands it to the host activity as a RESULT_OK
    // result before finishing it, so the host receives the list as it stands now.
    fun displaySelectedUser(){
        val gson = Gson()
        val selectedUser = gson.toJson(selectedUsers)
        val intent = android.content.Intent()
        intent.putExtra("user_list", selectedUser)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    // Reads whatever policy value the view model holds at this moment, which depends on the
    // request made in onViewCreated.
    fun generatePassword() {
        val passwordPolicy = resetPasswordViewModel.passwordPolicy.getValue()
        val password = PasswordGenerator(passwordPolicy).generatePassword()
        generatedPassword = password
    }


    // Returns true when the password contains any ascending or descending run of three consecutive
    // digits; for example "ab4567" matches on "456", while "1357" matches none.
    fun hasSequentialNumbers(password: String): Boolean {
        val sequences = listOf("123", "234", "345", "456", "567", "678", "789",
                "987", "876", "765", "654", "543", "432", "321")
        return sequences.any { password.contains(it) }
    }

    // Three outcomes: an intent whose "OK" extra is false or absent carries a JSON user list that
    // replaces selectedUsers and refreshes the adapter; a result for ERROR_CODE_SECONDARY with
    // "OK" true finishes the host with RESULT_OK; anything else, including a null intent, just
    // finishes the host.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var o = data?.getBooleanExtra("OK", false)
        if (data != null && o != null && !o) {

            val strList = data.getStringExtra("user_list")
            val gson = Gson()
            // The TypeToken keeps the ArrayList<User> element type for Gson, which a plain class
            // literal would lose to erasure.
            val type = object : TypeToken<ArrayList<User>>() {}.type
            (gson.fromJson(strList, type) as ArrayList<User>).let {
                selectedUsers = it
            }
            if (adapter != null) {
                adapter?.setUsers(selectedUsers)
            }
        }else{
            if (requestCode == Constants.ERROR_CODE_SECONDARY && o != null && o) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }else{
                activity?.finish()
            }
        }
    }

    override fun onAlertDialogCancelClicked() {

    }

    // The password was already generated in onClick before this dialog was shown, so this only
    // sends the request.
    override fun onAlertDialogDoneClicked(message: String?) {
        resetPassword()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_reset_password, container, false)
    }

    // selectedUsers, user and callingClass are saved so they survive recreation; the factories set
    // them as plain fields, not arguments.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val gson = Gson()
        outState.putString("user_list", gson.toJson(selectedUsers))
        // A null user is written as the JSON literal null, which Gson reads back as null in
        // onViewCreated.
        outState.putString("user", gson.toJson(user))
        outState.putString("calling_class", callingClass)

    }
    // The view model must exist before the callingClass branch pushes user and selectedUsers into
    // it. Saved state is read before setRecyclerView, so the adapter starts with the restored
    // list.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEventWithValue("RESET_PASSWORD_SCREEN_VIEWED", "RESET_PASSWORD")
        resetPasswordViewModel = ViewModelProviders.of(this).get(ResetPasswordViewModel::class.java)
        clearMobileSession = requireView().findViewById(R.id.cb_clear_mobile_session)
        val parentLayout: RelativeLayout = view.findViewById(R.id.parent_layout)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_selected_users)
        emailNewPasswordToUser = view.findViewById(R.id.cb_email_new_password)
        recyclerView.visibility = View.VISIBLE
        dialog?.setCanceledOnTouchOutside(false)
        // Back presses and outside taps do not dismiss the dialog; the close button leaves by
        // finishing the host activity.
        isCancelable = false
        if (savedInstanceState != null) {
            val gson = Gson()
            val type = object : TypeToken<ArrayList<User>>() {}.type
            selectedUsers = gson.fromJson(savedInstanceState.getString("user_list", ""), type)
            user = gson.fromJson(savedInstanceState.getString("user"), User::class.java)
            callingClass = savedInstanceState.getString("calling_class")
        }

        if (ZohoOneUtils.isTabletLayout(context)) {
            ZohoOneUtils.adjustButtonLayout(context, requireView().findViewById(R.id.reset_password))
        }

        // The policy is requested only when the network check passes; otherwise it is not
        // requested at all during this view's life.
        if (ZohoOneUtils.checkNetworkAndNotify(context, parentLayout)) {
            resetPasswordViewModel.getSecurityPolicy(requireContext())
        }

        setRecyclerView(recyclerView)
        val selectUserLayout = requireView().findViewById<RelativeLayout>(R.id.select_users_layout)
        // When opened from the user detail or quick action screens, the dialog acts on the one
        // user: the picker and the email checkbox are hidden, so resetPassword always sets notify
        // to true.
        if (callingClass == UserDetailFragment::class.java.simpleName ||
                callingClass == QuickActionActivity::class.java.simpleName ||
                callingClass == UserDetailFragment::class.java.simpleName) {
            selectUserLayout.visibility = View.GONE
            resetPasswordViewModel.user.setValue(user)
            emailNewPasswordToUser?.visibility = View.GONE
        }else{
            resetPasswordViewModel.user.setValue(user)
            resetPasswordViewModel.selectedUsers.setValue(selectedUsers)
            selectUserLayout.visibility = View.VISIBLE
            emailNewPasswordToUser?.visibility= View.VISIBLE
        }

        requireView().findViewById<View>(R.id.close).setOnClickListener(this)
        requireView().findViewById<View>(R.id.reset_password).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.add_user).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.users).setOnClickListener(this)

    }
    override fun onClick(view: View) {
        when (view.id) {
            R.id.close -> {
                activity?.finish()
            }
            // generatedPassword is replaced on every tap before the confirmation appears, so a
            // second attempt sends a newly generated password.
            R.id.reset_password -> {
                AppticsHelper.logEventWithValue("RESET_PASSWORD_BUTTON_CLICKED", "RESET_PASSWORD")
                generatePassword()
                val message =  requireContext().getString(R.string.common_zo_password_reauth_dec)
                showAlertDialog(message)
            }
            R.id.add_user, R.id.users -> {
                AppticsHelper.logEventWithValue("BULK_USER_RESET_PASSWORD_SELECTED_USER_CLICKED", "RESET_PASSWORD")
                displaySelectedUser()
            }
        }
        return
    }

    // Tapping any item returns the current list to the host, the same as the add button; position
    // is not used.
    override fun onClicked(v: View?, position: Int) {
        displaySelectedUser()
    }

    override fun onLongClicked(v: View?, position: Int): Boolean {
        return false
    }

    // Shows a loading dialog and runs reauthentication. On success it repeats resetPassword with
    // the same generatedPassword and checkbox states; on failure nothing is retried.
    fun reAuth() {
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
        ZohoOneUtils.reauthenticate(context, object: ReauthListener{
            override fun onReauthSuccess() {
                LoadingDialogFragment.newInstance(false).dismiss()
                resetPassword()
            }

            override fun onReauthFailure() {
                LoadingDialogFragment.newInstance(false).dismiss()
            }

        })
    }

    // Builds a one-time password request from the generated password and the two checkboxes, then
    // posts it either for one user or for many.
    fun resetPassword() {
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
        val resetPasswordRequest = ResetPasswordRequest()
        val resetPassword = ResetPassword()
        // The non-null assertion means this must run after onViewCreated has bound the checkbox.
        resetPassword.setClearApiSession(clearMobileSession!!.isChecked)
        resetPassword.setPassword(generatedPassword)
        resetPassword.setOneTimePassword(true)
        if (emailNewPasswordToUser?.visibility == View.VISIBLE){
            resetPassword.setNotifyUser(emailNewPasswordToUser!!.isChecked)
        }else{
            resetPassword.setNotifyUser(true)
        }
        resetPasswordRequest.setResetPassword(resetPassword)

        val resetPasswordResponseListener: ResetPasswordResponseListener = object: ResetPasswordResponseListener {
            override fun onResetPasswordResponse(context: Context, resetPasswordResponse: ResetPasswordResponse) {
                LoadingDialogFragment.newInstance(false).dismiss()
                // When processDefaultResponse returns true, the success screen gets the user, the
                // request and the list as JSON. It is started for a result under
                // ERROR_CODE_SECONDARY, the code onActivityResult checks to finish the host with
                // RESULT_OK.
                if (Util.processDefaultResponse(context, "post", resetPasswordResponse)) {
                    val intent = Intent(activity, ResetPasswordSuccessActivity::class.java)
                    val gson = Gson()
                    val user = gson.toJson(this@ResetPasswordDialogFragment.user)
                    val resetPasswordRequestString = gson.toJson(resetPasswordRequest)
                    val selectedUsersString = gson.toJson(selectedUsers)
                    intent.putExtra("user", user)
                    intent.putExtra("reset_password_request", resetPasswordRequestString)
                    intent.putExtra("user_list",selectedUsersString)
                    startActivityForResult(intent, Constants.ERROR_CODE_SECONDARY)
                    ZohoOneUtils.overrideTransition(
                        requireActivity(),
                        R.anim.slide_in_up,
                        R.anim.stay,
                        0
                    )
                }else if(Util.requiresReauthorization(context,resetPasswordResponse)){
                // A response needing reauthorization reruns the whole reset through reAuth once
                // the user has reauthenticated.
                reAuth()
                }else{
                    // Every other failure shows the server's message and leaves the dialog open,
                    // so the user can tap reset again.
                    ToastUtils.showToast(
                            context,
                            R.color.error_container_color,
                            resetPasswordResponse.message,
                            Toast.LENGTH_SHORT
                    )
                }
            }

            override fun onError(t: Throwable?) {
                LoadingDialogFragment.newInstance(false).dismiss()
            }
        }
         // user takes precedence: when set, the request goes to its userId, which is asserted
         // non-null, and the return skips the bulk call below.
         user?.let {
              AdminRepository.getInstance().resetPasswordWithRequest(requireContext(),it.userId!!,
                      resetPasswordRequest, resetPasswordResponseListener)
              return
         }
        // Bulk path: the view model derives the ids from selectedUsers, and the same request and
        // listener are used as in the single-user call.
        var usersIds =  resetPasswordViewModel.getUsersIds(selectedUsers)
         AdminRepository.getInstance().resetPasswordWithRequest(requireContext(),
                usersIds,resetPasswordRequest, resetPasswordResponseListener)
    }

    // Lets an outside caller replace the list; the adapter is refreshed only if setRecyclerView
    // has already created it, otherwise onViewCreated picks up the new list.
    fun setAndUpdateSelectedUsers(selectedUsers : ArrayList<User>){
        this.selectedUsers = selectedUsers
        adapter?.let {
            it.setUsers(selectedUsers)
        }
    }
}
