/*
 * Lets the user pick a group's moderators and members, plus a department head and followers when
 * the group type is 1, and then hands those picks to the host activity. Each add action opens a
 * picker activity and passes it two JSON lists: the current picks for that role, and the picks of
 * the other roles to exclude. onActivityResult parses the returned JSON back into the matching
 * list and redraws that role's row of chips. Each role's list is shared with its
 * SelectedUsersAdapter, and tapping a chip removes that user from the list. The host activity must
 * implement AddGroupMemberListener, and the views must be bound before any of the set or show
 * methods run.
 */
package com.zoho.zohoone.addgroup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.User
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddActivity
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.quickaction.ChooseUserActivity
import com.zoho.zohoone.utils.ZohoOneUtils

class AddGroupMemberFragment : Fragment() {
    private lateinit var iv_add_follower: ImageView
    private lateinit var iv_add_member: ImageView
    private lateinit var iv_add_moderator: ImageView
    private lateinit var add_group: TextView
    private lateinit var addDepartmentHeadLayout: LinearLayout
    private lateinit var addModeratorLayout: RelativeLayout
    private lateinit var addMemberLayout: RelativeLayout
    private lateinit var addFollowerLayout: RelativeLayout
    private lateinit var moderatorRecyclerView: RecyclerView
    private lateinit var memberRecyclerView: RecyclerView
    private lateinit var followerRecyclerView: RecyclerView
    private lateinit var addModeratorTextView: TextView
    private lateinit var addMemberTextView: TextView
    private lateinit var addFollowerTextView: TextView
    private lateinit var followerLabel: TextView
    private lateinit var departmentHeadLabel: TextView
    private lateinit var memberLabel: TextView
    /**
     * Stays null until a head comes from newInstance or from the department-head picker result;
     * for type-1 groups the add button stays disabled while it is null.
     */
    private  var department_head:User? = null
    private lateinit var moderatorLabel: TextView
    private lateinit var selectedModeratorAdapter: SelectedUsersAdapter
    private lateinit var selectedMemberAdapter: SelectedUsersAdapter
    private lateinit var selectedFollowerAdapter: SelectedUsersAdapter
    private var totalUserList : List<User>? = null
    /**
     * Each adapter is built over these same list objects, so a chip tap that removes a user
     * changes both the list and the adapter. A picker result replaces the reference, so the set
     * methods must call setUsers to hand the new list to the adapter.
     */
    private var moderatorList = arrayListOf<User>()
    private var memberList = arrayListOf<User>()
    private var followerList = arrayListOf<User>()
    /**
     * Holds the fragment built by newInstance, which is a different object from this one.
     */
    private var addGroupMemberFragment: AddGroupMemberFragment? = null
    private lateinit var myContext: Context
    /**
     * These codes tell onActivityResult which picker returned, so all four must stay distinct.
     */
    private val MODERATOR_REQUEST_CODE = 123
    private val MEMBER_REQUEST_CODE = 124
    private val FOLLOWER_REQUEST_CODE = 125
    private val DEPARTMENT_HEAD_REQUEST_CODE = 126
    private lateinit var listener: AddGroupMemberListener
    // 0: moderators and members only, 1: also a department head and followers
    private var groupType = -1
    /**
     * The cast throws ClassCastException if the host activity does not implement
     * AddGroupMemberListener, so attaching to any other activity fails at once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        myContext = context
        listener = context as AddGroupMemberListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_group_member, container, false)
    }

    /**
     * The order matters: the views are bound first, the adapters are created before the set list
     * methods use them (lateinit), and add_group is bound before enableDisableAddView reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iv_add_follower = view.findViewById(R.id.iv_add_follower)
        iv_add_member = view.findViewById(R.id.iv_add_members)
        iv_add_moderator = view.findViewById(R.id.iv_add_moderators)
        addDepartmentHeadLayout = view.findViewById(R.id.department_head)
        addModeratorLayout = view.findViewById(R.id.add_moderator_layout)
        addMemberLayout = view.findViewById(R.id.add_member_layout)
        addFollowerLayout = view.findViewById(R.id.add_follower_layout)
        departmentHeadLabel = view.findViewById(R.id.label_department_head) as TextView
        memberLabel = view.findViewById(R.id.label_member) as TextView
        moderatorLabel = view.findViewById(R.id.label_moderators) as TextView
        memberLabel = view.findViewById(R.id.label_member) as TextView
        followerLabel = view.findViewById(R.id.label_follower) as TextView
        // If there is no "type" argument, groupType stays -1. The else branch then hides the head
        // and follower rows, and neither enableDisableAddView nor addGroup does anything.
        val bundle = arguments
        bundle?.let {
            if (bundle.containsKey("type")){
                groupType = bundle.getInt("type")
            }
        }
        if (groupType == 1){
            addDepartmentHeadLayout.visibility = View.VISIBLE
            addFollowerLayout.visibility = View.VISIBLE
            var departmentHeadTextView = view.findViewById<TextView>(R.id.tv_department_head)
            var departmentHeadString = getString(R.string.common_zo_groups_departmentHead)
            // A red " *" is appended to the title. For example, a title "Head" of length 4 becomes
            // "Head *", and the span runs from index 4 to 6, so it colors only the space and
            // asterisk.
            var departmentHeadSpannableString = SpannableString(departmentHeadString + " *")
            var redColor: Int = ContextCompat.getColor(myContext, R.color.red)
            departmentHeadSpannableString.setSpan(
                ForegroundColorSpan(redColor), departmentHeadString.length, departmentHeadSpannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            departmentHeadTextView.text = departmentHeadSpannableString
            // The same marked text goes to both the head placeholder and its label.
            departmentHeadLabel.text = departmentHeadSpannableString

        }
        else{
            addDepartmentHeadLayout.visibility = View.GONE
            addFollowerLayout.visibility = View.GONE
        }
        var moderatorTextView = view.findViewById<TextView>(R.id.tv_add_moderator)
        // The moderator title gets no asterisk, unlike the department head.
        var moederatorString = getString(R.string.common_zo_groups_moderators)
        moderatorTextView.text =  moederatorString
        moderatorLabel.text = moederatorString
        moderatorRecyclerView = view.findViewById(R.id.rv_add_moderator)
        memberRecyclerView = view.findViewById(R.id.rv_add_member)
        followerRecyclerView = view.findViewById(R.id.rv_add_follower)
        // This is the same view that was fetched as moderatorTextView above.
        addModeratorTextView = view.findViewById(R.id.tv_add_moderator)
        addMemberTextView =  view.findViewById(R.id.tv_add_member)
        addFollowerTextView = view.findViewById(R.id.tv_add_follower)
        setOnClickListener()
        setSelectedUserAdapters()
        setModeratorList()
        setMemberList()
        setFollowerList()
        add_group = view.findViewById(R.id.add_group)
        add_group.setOnClickListener {
            addGroup()
        }
        enableDisableAddView()
    }


    /**
     * Recomputes whether the add button is enabled. For type 0, no moderators and 2 members gives
     * enabled. For type 1, the same lists with no department head give disabled. Any other type
     * leaves the button as it is.
     */
    fun enableDisableAddView() {
        when (groupType) {
            0 -> {
                val enable = moderatorList.size > 0 || memberList.size > 0
                ZohoOneUtils.setButtonEnabled(context, add_group,enable)
            }
            1 -> {
                val enable = department_head != null &&  (moderatorList.size > 0 || memberList.size > 0 )
                ZohoOneUtils.setButtonEnabled(context, add_group,enable)
            }
        }
    }

    /**
     * Opens the picker with the current followers preselected, and excludes moderators and members
     * so the picker can omit users who already hold another role. Group member type 3 marks the
     * follower role.
     */
    fun addFollower() {
        var intent = Intent(context, MemberAddActivity::class.java)
        var selectedMemberListString = Gson().toJson(followerList)
        var excludeMemberList = arrayListOf<User>()
        excludeMemberList.addAll(moderatorList)
        excludeMemberList.addAll(memberList)
        var excludeMemberListString = Gson().toJson(excludeMemberList)
        intent.putExtra("exclude_members",excludeMemberListString)
        intent.putExtra("group_member_type",3)
        intent.putExtra("selectedMembers",selectedMemberListString)
        intent.putExtra("callingClass","add_group")
        startActivityForResult(intent, FOLLOWER_REQUEST_CODE)
    }

    /**
     * Asks ChooseUserActivity for a single user. No current head or exclude list is sent, and the
     * answer comes back under "selectedUser".
     */
    fun addDepHead() {
        var intent = Intent(context, ChooseUserActivity::class.java)
        intent.putExtra("group_member_type",0)
        intent.putExtra("one_user",true)
        intent.putExtra("callingClass","add_department_head")
        startActivityForResult(intent, DEPARTMENT_HEAD_REQUEST_CODE)
    }

    /**
     * For type 0, null is passed for the head and the followers even if followerList still holds
     * entries. For any other type, nothing is sent.
     */
    fun addGroup() {
        when(groupType){
            0 -> {
                listener.onMembersSelected(null,moderatorList, memberList, null)

            }
            1 -> {
                listener.onMembersSelected(department_head,moderatorList, memberList, followerList)
            }
        }

    }

    /**
     * Same flow as addFollower, but with member type 0; moderators and followers are excluded.
     */
    fun addMember() {
        var intent = Intent(context, MemberAddActivity::class.java)
        var  selectedMemberListString  =Gson().toJson(memberList)
        var excludeMemberList = arrayListOf<User>()
        excludeMemberList.addAll(moderatorList)
        excludeMemberList.addAll(followerList)
        var excludeMemberListString = Gson().toJson(excludeMemberList)
        intent.putExtra("group_member_type",0)
        intent.putExtra("selectedMembers",selectedMemberListString)
        intent.putExtra("exclude_members",excludeMemberListString)
        intent.putExtra("callingClass","add_group")
        startActivityForResult(intent, MEMBER_REQUEST_CODE)
    }

    /**
     * Same flow, with member type 2; members and followers are excluded.
     */
    fun addModerator() {
        var intent = Intent(context, MemberAddActivity::class.java)
        var  selectedMemberListString  =Gson().toJson(moderatorList)
        var excludeMemberList = arrayListOf<User>()
        excludeMemberList.addAll(memberList)
        excludeMemberList.addAll(followerList)
        var excludeMemberListString = Gson().toJson(excludeMemberList)
        intent.putExtra("group_member_type",2)
        intent.putExtra("selectedMembers",selectedMemberListString)
        intent.putExtra("exclude_members",excludeMemberListString)
        intent.putExtra("callingClass","add_group")
        startActivityForResult(intent, MODERATOR_REQUEST_CODE)
    }




    /**
     * Builds a new fragment and sets its fields directly rather than through arguments. The
     * caller's ArrayList objects become the fragment's lists, so later chip removals change them
     * in place. The group type still has to arrive as the "type" argument.
     */
    fun newInstance(departmentHead:User?, memberList: ArrayList<User>, moderatorList: ArrayList<User>, followerList: ArrayList<User>):AddGroupMemberFragment {
        this.addGroupMemberFragment = AddGroupMemberFragment()
        this.addGroupMemberFragment!!.department_head = departmentHead
        this.addGroupMemberFragment!!.memberList = memberList
        this.addGroupMemberFragment!!.moderatorList = moderatorList
        this.addGroupMemberFragment!!.followerList = followerList
        return this.addGroupMemberFragment!!
    }

    /**
     * Runs for every resultCode, including a cancel. If data is null, no list changes, but the
     * button state is still recomputed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let { it ->
            var listType = object : TypeToken<List<User>>() {}.type
            var membertString = it.getStringExtra("selectedMembers")
            if (requestCode == MODERATOR_REQUEST_CODE) {
                moderatorList = Gson().fromJson(membertString,listType)
                setModeratorList()
            }
            else if (requestCode == MEMBER_REQUEST_CODE) {
                memberList = Gson().fromJson(membertString,listType)
                setMemberList()
            }
            else if (requestCode == FOLLOWER_REQUEST_CODE) {
                followerList= Gson().fromJson(membertString,listType)
                setFollowerList()
            }
            else  if (requestCode == DEPARTMENT_HEAD_REQUEST_CODE) {
                department_head= Gson().fromJson(it.getStringExtra("selectedUser"),User::class.java)
                setDepartmentHead()
            }
        }
        enableDisableAddView()
    }

    /**
     * Uses the nullable view, so it does nothing once the view is gone, and it does nothing while
     * department_head is null.
     */
    public fun setDepartmentHead() {
        var departmentHeadTextView = view?.findViewById<TextView>(R.id.tv_department_head)
        department_head?.let { departmentHeadTextView?.setText(it.displayName)
            departmentHeadLabel.visibility = View.VISIBLE
        }

    }
    /**
     * Gives the adapter the current list, refreshes it, and switches between the chip row and the
     * placeholder. requireView throws if there is no view, so this runs only while the view
     * exists.
     */
    public fun setFollowerList() {
        selectedFollowerAdapter.setUsers(followerList)
        selectedFollowerAdapter.notifyDataSetChanged()
        var isUsersSelected = followerList.isNotEmpty()
        var selectedFollowerRecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_add_follower)
        var textViewForUsers = requireView().findViewById<TextView>(R.id.tv_add_follower)
        showAndHideSelectedUserView(isUsersSelected,selectedFollowerRecyclerView,textViewForUsers,followerLabel)
    }

    /**
     * Same steps as setFollowerList, for members.
     */
    public fun setMemberList() {
        selectedMemberAdapter.setUsers(memberList)
        selectedMemberAdapter.notifyDataSetChanged()
        var isUsersSelected = memberList.isNotEmpty()
        var selectedMemberRecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_add_member)
        var textViewForUsers = requireView().findViewById<TextView>(R.id.tv_add_member)
        showAndHideSelectedUserView(isUsersSelected,selectedMemberRecyclerView,textViewForUsers,memberLabel)
    }

    /**
     * Same steps, for moderators.
     */
    fun setModeratorList() {
        selectedModeratorAdapter.setUsers(moderatorList)
        selectedModeratorAdapter.notifyDataSetChanged()
        var isUsersSelected = moderatorList.isNotEmpty()
        var selectedModeratorRecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_add_moderator)
        var textViewForUsers = requireView().findViewById<TextView>(R.id.tv_add_moderator)
        showAndHideSelectedUserView(isUsersSelected,selectedModeratorRecyclerView,textViewForUsers,moderatorLabel)
    }

    /**
     * The icon, the row layout and the chip list of each role all open that role's picker.
     */
    fun setOnClickListener() {
        addDepartmentHeadLayout.setOnClickListener {
            addDepHead()
        }
        iv_add_moderator.setOnClickListener {
            addModerator()
        }
        addModeratorLayout.setOnClickListener{
            addModerator()
        }
        moderatorRecyclerView.setOnClickListener{
            addModerator()
        }
        addMemberLayout.setOnClickListener{
            addMember()
        }
        iv_add_member.setOnClickListener {
            addMember()
        }
        memberRecyclerView.setOnClickListener{
            addMember()
        }
        iv_add_follower.setOnClickListener {
            addFollower()
        }
        addFollowerLayout.setOnClickListener{
            addFollower()
        }
        followerRecyclerView.setOnClickListener{
            addFollower()
        }

    }

    /**
     * Each adapter removes the tapped user from its own list, refreshes itself and toggles the
     * placeholder. The moderator and member handlers also recompute the add button.
     */
    fun setSelectedUserAdapters() {
        selectedModeratorAdapter = SelectedUsersAdapter(context,moderatorList,object : ListClickListener{
            override fun onClicked(v: View?, position: Int) {
                // The position indexes the shared list, which works because the adapter holds that
                // same list.
                var user = moderatorList[position]
                moderatorList.remove(user)
                selectedModeratorAdapter.notifyDataSetChanged()
                var isUsersSelected = moderatorList.isNotEmpty()
                var selectedModeratorRecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_add_moderator)
                var textViewForUsers = requireView().findViewById<TextView>(R.id.tv_add_moderator)
                showAndHideSelectedUserView(isUsersSelected,selectedModeratorRecyclerView,textViewForUsers,moderatorLabel)
                enableDisableAddView()
            }
            override fun onLongClicked(v: View?, position: Int): Boolean {
                return false
            }
        })
        selectedFollowerAdapter = SelectedUsersAdapter(context,followerList,object : ListClickListener{
            override fun onClicked(v: View?, position: Int) {
                var user = followerList[position]
                followerList.remove(user)
                selectedFollowerAdapter.notifyDataSetChanged()
                var isUsersSelected =followerList.isNotEmpty()
                var selectedFollowerRecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_add_follower)
                var textViewForUsers = requireView().findViewById<TextView>(R.id.tv_add_follower)
                showAndHideSelectedUserView(isUsersSelected,selectedFollowerRecyclerView,textViewForUsers,followerLabel)
            }
            override fun onLongClicked(v: View?, position: Int): Boolean {
                return false
            }
        })
        selectedMemberAdapter = SelectedUsersAdapter(context,memberList,object : ListClickListener{
            override fun onClicked(v: View?, position: Int) {
                var user = memberList[position]
                memberList.remove(user)
                selectedMemberAdapter.notifyDataSetChanged()
                var isUsersSelected = memberList.isNotEmpty()
                var selectedMemberRecyclerView = requireView().findViewById<RecyclerView>(R.id.rv_add_member)
                var textViewForUsers = requireView().findViewById<TextView>(R.id.tv_add_member)
                showAndHideSelectedUserView(isUsersSelected,selectedMemberRecyclerView,textViewForUsers,memberLabel)
                enableDisableAddView()
            }
            override fun onLongClicked(v: View?, position: Int): Boolean {
                return false
            }
        })
        // For type 1, this shows a head that was already set by newInstance before the view
        // existed.
        if (groupType ==  1){
            setDepartmentHead()
        }
        // All three rows scroll horizontally.
        moderatorRecyclerView.layoutManager =LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        memberRecyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        followerRecyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        moderatorRecyclerView.adapter = selectedModeratorAdapter
        memberRecyclerView.adapter = selectedMemberAdapter
        followerRecyclerView.adapter = selectedFollowerAdapter
    }

    /**
     * With users selected, shows the chips and the label and hides the placeholder. With none, it
     * does the reverse, but the label turns INVISIBLE rather than GONE, so it keeps its space and
     * the layout does not shift.
     */
    fun showAndHideSelectedUserView(
        isUserSelcted: Boolean,
        recyclerView: RecyclerView,
        textView: TextView,
        labelView: TextView
    ) {
        if (isUserSelcted){
            recyclerView.visibility = View.VISIBLE
            textView.visibility = View.GONE
            labelView.visibility = View.VISIBLE
        }
        else{
            recyclerView.visibility = View.GONE
            textView.visibility = View.VISIBLE
            labelView.visibility = View.INVISIBLE
        }
    }
}
