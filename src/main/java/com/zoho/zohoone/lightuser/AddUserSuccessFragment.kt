/*
 * Shows the result screen after a user is added: the account mail and password, plus actions to
 * close, share the password or assign groups. The UserResponse comes from the factory field, or is
 * parsed back from the JSON arguments, and its userId loads the full User from AdminRepository.
 * The click handlers read that User, so they can only run once onViewCreated has set it. The
 * layout binds to an AddUserViewModel scoped to the host activity.
 */
package com.zoho.zohoone.lightuser

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.admin.AdminRepository
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserResponse
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.AddUserSuccessFragmentBinding
import com.zoho.zohoone.groupsearch.SearchGroupActivity
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.userdetail.UserGroupFragment

class AddUserSuccessFragment : Fragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(response: UserResponse): AddUserSuccessFragment {
            return createFragment(response)
        }

        /**
         * Only this factory sets userResponse, and onViewCreated reads it, so the fragment has to
         * be built here. It is kept in the arguments too, for a fragment the system recreates (e.g.
         * on rotation) through the default constructor.
         */
        fun createFragment(response: UserResponse): AddUserSuccessFragment {
            val fragment = AddUserSuccessFragment()
            fragment.userResponse = response
            // Gson turns the response into a JSON string so it can be stored in the Bundle;
            // onViewCreated parses it back with the same key.
            fragment.arguments = Bundle().apply { putString("user_response", Gson().toJson(response)) }
            return fragment
        }
    }
    lateinit var userResponse: UserResponse
    lateinit var user: User
    lateinit var binding: AddUserSuccessFragmentBinding
    private lateinit var addUserViewModel: AddUserViewModel

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close -> {
                activity?.finish()
                // Applies the stay and slide-out-down animations to the activity being finished.
                ZohoOneUtils.overrideTransition(requireActivity(), R.anim.stay, R.anim.slide_out_down, 0)
                AppticsHelper.logEventWithValue("CLICKED_SEARCH", "USER_LIST")
            }
            // Shares the text shown in the password view, which onViewCreated filled from
            // userResponse.password.
            R.id.send_me -> share(binding.password.text.toString())
            R.id.assign_group -> navigateToAddGroupActivity()
        }
    }

    fun navigateToAddGroupActivity() {
        val intent = Intent(context, SearchGroupActivity::class.java)
        // Tells SearchGroupActivity where the call came from by passing UserGroupFragment's simple
        // class name.
        intent.putExtra("callingClass", UserGroupFragment::class.java.simpleName)
        intent.putExtra("is_pending_user", user.isPendingUser)
        // The User is passed as a JSON string because Intent extras take serializable values, not
        // arbitrary objects.
        intent.putExtra("user", Gson().toJson(user))
        startActivity(intent)
        ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
        // Finishing after startActivity takes this screen out of the back stack, so Back from
        // group search does not return here.
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddUserSuccessFragmentBinding.inflate(inflater, container, false)
        // Scoping to requireActivity() gives every fragment in the same activity one shared
        // AddUserViewModel instance.
        addUserViewModel = ViewModelProvider(requireActivity()).get(AddUserViewModel::class.java)
        binding.setAddUserViewModel(addUserViewModel)
        // The view lifecycle owner lets bound LiveData update the layout only while this
        // fragment's view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field is still unset when the system recreated the fragment through the default
        // constructor, so the response is rebuilt from the arguments.
        if (!::userResponse.isInitialized) userResponse = Gson().fromJson(requireArguments().getString("user_response"), UserResponse::class.java)
        user = AdminRepository.getInstance().getUserById(context, userResponse.userId)
        binding.tvSuccessTitle.setText(String.format(getString(R.string.common_zo_add_user_success_title), user.fullName))
        binding.tvSuccessDes.setText(String.format(getString(R.string.common_zo_add_user_des), "\"" + userResponse.mailId + "\""))
        binding.username.setText(userResponse.mailId)
        binding.password.setText(userResponse.password)
        // Listeners are attached only after user is assigned, so onClick never sees it
        // uninitialised.
        binding.close.setOnClickListener(this)
        binding.sendMe.setOnClickListener(this)
        binding.assignGroup.setOnClickListener(this)
        if (ZohoOneUtils.isTabletLayout(context)) {
            ZohoOneUtils.adjustButtonLayout(context, binding.sendMe)
            ZohoOneUtils.adjustButtonLayout(context, binding.assignGroup)
        }
    }

    fun share(userPassword: String?) {
        if (userPassword != null) {
            // The host activity is finished before the chooser opens, so leaving the share sheet
            // does not come back to this screen.
            activity?.finish()
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.common_zo_add_user_share_password_msg, user.fullName, userPassword))
            startActivity(Intent.createChooser(intent, getString(R.string.android_zo_share_the_password)))
        }
    }
}
