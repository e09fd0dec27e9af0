/*
 * A three-step wizard for creating a group: choose a type, fill in details, then pick members.
 * Each step's fragment reports back through a listener method, which stores the result in this
 * activity's fields and asks the presenter to show the next step's fragment while updating the
 * step circles and labels. Tapping a circle or label jumps back to a step, but only when that
 * step's prerequisite is set: a type for step 2, details for step 3. When an AddGroupResponse
 * arrives on the AppBus, the activity leaves the bus and, on success, builds a Group from the
 * stored fields, saves it, and either hands the zgid back to its caller or opens the group detail
 * screen.
 */
package com.zoho.zohoone.addgroup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.AddGroupResponse
import com.zoho.welvevel.admin.models.DepartmentHeadInfo
import com.zoho.welvevel.admin.models.Email
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.GroupMail
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.groups.detail.GroupDetailActivity
import com.zoho.zohoone.views.AddGroupCircleView
import com.zoho.zohoone.views.LoadingDialogFragment

import app.admin.AdminRepository

import app.ui.popup.ToastUtils

import net.AppBus

class NewGroupAddActivity : AppCompatActivity(), NewIAddGroupView, AddGroupTypeFragmentListener, AddGroupInfoListener, AddGroupMemberListener {
    /**
     * -1 means no type has been chosen yet; onPage2Clicked and updateMemberFragmentArgs both check
     * for it.
     */
    override var groupType: Int = -1
    /**
     * An empty map means the details step is not done, which blocks the jump to step 3;
     * submitGroup reads the keys group_name, group_description and group_mail from it.
     */
    override var groupInfo: HashMap<String, Any?> = hashMapOf()
    override var members: ArrayList<User> = ArrayList()
    override var moderators: ArrayList<User> = ArrayList()
    override var admins: ArrayList<User> = ArrayList()
    /**
     * Becomes the department head in submitGroup; it is only overwritten by a non-null value.
     */
    override var user: User? = null

    /**
     * All three fragments are created in onCreate, but updateInfoPage replaces groupInfoFragment
     * with a new instance each time it runs.
     */
    lateinit var groupTypeFragment: AddGroupTypeFragment
    lateinit var groupInfoFragment: AddGroupInfoFragment
    lateinit var groupMemberFragment: AddGroupMemberFragment

    lateinit var memberCircleView: AddGroupCircleView
    lateinit var typeCircleView: AddGroupCircleView
    lateinit var infoCircleView: AddGroupCircleView
    lateinit var tvPage1: TextView
    lateinit var tvPage2: TextView
    lateinit var tvPage3: TextView

    /**
     * These three properties expose the activity to the presenter through NewIAddGroupView;
     * fragmentContainer looks up the view again on every access.
     */
    override val context: Context
        get() = this
    override val myFragmentManager: FragmentManager
        get() = supportFragmentManager
    override val fragmentContainer: FrameLayout
        get() = findViewById(R.id.fragment_container)

    lateinit var iGroupAddPresenter: NewIAddGroupViewPresenter

    /**
     * Matched in onActivityResult to recognise the return from the group detail screen.
     */
    private var activityRequestCode = 1234

    /**
     * A null argument keeps the earlier list or user, so a callback that sends only some of them
     * does not clear earlier selections; the presenter is then asked to refresh.
     */
    override fun onMembersSelected(user: User?, moderators: ArrayList<User>?, members: ArrayList<User>?, admins: ArrayList<User>?) {
        if (members != null) {
            this.members = members
        }
        if (moderators != null) {
            this.moderators = moderators
        }
        if (admins != null) {
            this.admins = admins
        }
        if (user != null) {
            this.user = user
        }
        this.iGroupAddPresenter.refreshGroupData()
    }

    /**
     * Stores the details, gives the member fragment the current type, shows it, and marks step 2
     * completed and step 3 active.
     */
    override fun onGroupInfoChanged(info: HashMap<String, Any?>) {
        this.groupInfo = info
        updateMemberFragmentArgs()
        this.iGroupAddPresenter.showFragment(this.groupMemberFragment, "members")
        this.infoCircleView.setStatus(AddGroupCircleView.getStatusCompleted())
        this.tvPage2.setTextColor(ContextCompat.getColor(this, R.color.on_surface_color))
        this.memberCircleView.setStatus(AddGroupCircleView.getStatusActive())
        this.tvPage3.setTextColor(ContextCompat.getColor(this, R.color.on_surface_color))
    }

    /**
     * updateInfoPage runs before the fragment is shown, so step 2 always opens as a new instance
     * carrying the newly chosen type.
     */
    override fun onGroupTypeSelected(type: Int) {
        this.groupType = type
        updateInfoPage()
        this.typeCircleView.setStatus(AddGroupCircleView.getStatusCompleted())
        this.tvPage1.setTextColor(ContextCompat.getColor(this, R.color.on_surface_color))
        this.iGroupAddPresenter.showFragment(this.groupInfoFragment, "info")
    }

    override fun finish() {
        super.finish()
        ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1)
    }

    /**
     * When details already exist, they are passed along with the type so the form opens prefilled
     * and step 2 stays marked completed. For example, if the user returns to step 2 after filling
     * it in, the arguments hold both type and info. Otherwise only the type is passed and step 2
     * is shown as active.
     */
    private fun updateInfoPage() {
        this.groupInfoFragment = AddGroupInfoFragment()
        if (this.groupInfo.isNotEmpty()) {
            groupInfoFragment.arguments = Bundle().apply {
                putInt("type", groupType)
                putSerializable("info", this@NewGroupAddActivity.groupInfo)
            }
            this.infoCircleView.setStatus(AddGroupCircleView.getStatusCompleted())
            this.tvPage2.setTextColor(ContextCompat.getColor(context, R.color.on_surface_color))
        } else {
            groupInfoFragment.arguments = Bundle().apply {
                putInt("type", groupType)
            }
            this.infoCircleView.setStatus(AddGroupCircleView.getStatusActive())
            this.tvPage2.setTextColor(ContextCompat.getColor(context, R.color.on_surface_color))
        }
    }

    private fun onPage1Clicked() {
        this.iGroupAddPresenter.showFragment(this.groupTypeFragment, "type")
    }

    /**
     * Ignored until a type has been chosen.
     */
    private fun onPage2Clicked() {
        if (groupType != -1) {
            updateInfoPage()
            this.iGroupAddPresenter.showFragment(this.groupInfoFragment, "info")
        }
    }

    /**
     * Ignored until the details step has produced a non-empty map.
     */
    private fun onPage3Clicked() {
        if (groupInfo.isNotEmpty()) {
            updateMemberFragmentArgs()
            this.iGroupAddPresenter.showFragment(this.groupMemberFragment, "members")
        }
    }

    private fun onCloseClicked() {
        this.finish()
    }

    /**
     * Leaves the bus as soon as a reply arrives. On success, the returned zgid is passed to
     * submitGroup. On failure, only the message is shown and the user stays in the wizard.
     */
    @Subscribe
    fun onAddGroupResponseRecieved(addGroupResponse: AddGroupResponse) {
        AppBus.getBus().unregister(this)
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(this, "post", addGroupResponse)) {
            ToastUtils.showToast(this,
                    R.drawable.toast_smile, R.color.success_toast_bg, addGroupResponse.message, Toast.LENGTH_SHORT
            )
            val zgid = addGroupResponse.group.zgid
            this.submitGroup(zgid)
        } else {
            ToastUtils.showToast(this,
                R.drawable.toast_sad, R.color.error_container_color, addGroupResponse.message, Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * A String posted on the bus is handled as a failed request: the activity leaves the bus and
     * shows the text.
     */
    @Subscribe
    fun onErrorResponseRecieved(error: String) {
        AppBus.getBus().unregister(this)
        LoadingDialogFragment.newInstance(false).dismiss()
            ToastUtils.showToast(context,
                R.drawable.toast_sad, R.color.error_container_color, error, Toast.LENGTH_SHORT
            )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }

    /**
     * The presenter is attached before its first showFragment call, and the step-1 fragment is the
     * first one shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_group_add)
      
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)
        AppticsHelper.logEventWithValue("VIEWED", "ADD_GROUP")
        
        this.iGroupAddPresenter = AddGroupPresenter()
        findViewById<ImageView>(R.id.close).setOnClickListener {
            this.onCloseClicked()
        }
        this.iGroupAddPresenter.attachView(this)
        tvPage1 = findViewById(R.id.tv_page_1)
        tvPage2 = findViewById(R.id.tv_page_2)
        tvPage3 = findViewById(R.id.tv_page_3)

        typeCircleView = findViewById(R.id.page_1)
        infoCircleView = findViewById(R.id.page_2)
        memberCircleView = findViewById(R.id.page_3)

        groupTypeFragment = AddGroupTypeFragment()
        groupInfoFragment = AddGroupInfoFragment().apply {
            arguments = Bundle().apply {

            }
        }
        // Built from the still-empty lists and a null user; its arguments are replaced later by
        // updateMemberFragmentArgs.
        groupMemberFragment = AddGroupMemberFragment().newInstance(user, members, moderators, admins).apply {
            arguments = Bundle().apply { }
        }
        this.iGroupAddPresenter.showFragment(this.groupTypeFragment, "type")

        bindPageListeners()
        ZohoOneUtils.noOp(this)
        ZohoOneUtils.enterTransition(this)
    }

    /**
     * Binding again here only replaces the same click listeners, so running it twice changes
     * nothing.
     */
    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
        bindPageListeners()
    }

    /**
     * Looks the views up by id rather than using the fields; the circle and the label of each step
     * lead to the same handler.
     */
    private fun bindPageListeners() {
        val page1 = findViewById<AddGroupCircleView>(R.id.page_1)
        val page2 = findViewById<AddGroupCircleView>(R.id.page_2)
        val page3 = findViewById<AddGroupCircleView>(R.id.page_3)

        val tvPage1 = findViewById<TextView>(R.id.tv_page_1)
        val tvPage2 = findViewById<TextView>(R.id.tv_page_2)
        val tvPage3 = findViewById<TextView>(R.id.tv_page_3)


        page1.setOnClickListener {
            this.onPage1Clicked()
        }
        tvPage1.setOnClickListener {
            this.onPage1Clicked()
        }
        page2.setOnClickListener {
            this.onPage2Clicked()
        }
        tvPage2.setOnClickListener {
            this.onPage2Clicked()
        }
        page3.setOnClickListener {
            this.onPage3Clicked()
        }
        tvPage3.setOnClickListener {
            this.onPage3Clicked()
        }
    }

    override fun onDestroy() {
        // The presenter registers this screen for each add request; leaving before the reply
        // would keep it on the bus.
        try {
            AppBus.getBus().unregister(this)
        } catch (ignored: IllegalArgumentException) {
            // Not registered when no add request is pending.
        }
        super.onDestroy()
    }

    /**
     * Builds the Group from the wizard's stored state plus the zgid returned by the server.
     */
    fun submitGroup(zgid: String) {
        val group = Group()
        group.setGroupName(this.groupInfo["group_name"] as String?)
        group.setGroupDescription(this.groupInfo["group_description"] as String?)
        val emails = mutableListOf<Email>()
        group.zgid = zgid
        // An email is added only when group_mail is present and not blank; otherwise group.emails
        // is left untouched.
        if (this.groupInfo.containsKey("group_mail") && !(this.groupInfo["group_mail"] as String?).isNullOrBlank()) {
            Email().apply {
                this.setEmailId(this@NewGroupAddActivity.groupInfo["group_mail"] as String?)
                emails.add(this)
                group.emails = emails
            }
        }
        // The counts come from the list sizes; the admins list does not feed any count.
        group.membersCount = this.members.size
        group.moderatorsCount = this.moderators.size
        group.groupType = groupType
        // Each field is null when no user was chosen; userId is assigned only when it is non-null.
        group.departmentHeadInfo = DepartmentHeadInfo().apply {
            displayName = user?.displayName
            email = user?.email
            primaryEmail = user?.primaryEmail
            firstName = user?.firstName
            lastName = user?.lastName
            user?.userId?.let { userId = it }
        }
        // The group is saved before either navigation path below.
        AdminRepository.getInstance().saveGroup(this, group)
        var mGroupStringified = Gson().toJson(group)
        // In tablet landscape, the zgid is returned to the caller with result code 123 and the
        // wizard closes. Otherwise, the detail screen is opened with the group as JSON, and this
        // activity waits for it.
        if (ZohoOneUtils.isTabletLandscape(this)) {
            val returnIntent = Intent()
            returnIntent.putExtra("zgid", group.zgid);
            this.setResult(123, returnIntent)
            finish()
            return
        }
        var intent = Intent(this, GroupDetailActivity::class.java)
                .putExtra("callingClass", NewGroupAddActivity::class.simpleName)
                .putExtra("zgid", group.zgid)
                .putExtra("group", mGroupStringified)
        this.startActivityForResult(intent, activityRequestCode)
    }

    /**
     * Whatever result the detail screen returns, this activity also finishes with 123, so the
     * caller sees the same code on both paths.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == activityRequestCode) {
            setResult(123)
            finish()
        }
    }

    /**
     * Replaces the fragment's whole argument bundle with one that holds only the type; nothing
     * changes while the type is still -1.
     */
    private fun updateMemberFragmentArgs() {
        if (groupType != -1) {

            groupMemberFragment.arguments = Bundle().apply {
                putInt("type", groupType)
            }
        }

    }

}
