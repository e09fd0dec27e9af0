/*
 * A bottom sheet that shows one group's picture, name and email, and offers four actions: add
 * members, add moderators, edit the group and open its detail screen. The group and both listeners
 * are placed on the instance by newInstance and not in the fragment arguments, so the sheet must
 * be built through that factory. The add-member and add-moderator actions start MemberAddActivity
 * for a result. When the SDK has cached member data, it is sent as JSON. onActivityResult then
 * reloads the group from the SDK, hands it to GroupListBottomSheetListener on success, and closes
 * the sheet. Edit and detail start their screens without waiting for a result and close the sheet
 * at once.
 */
package com.zoho.zohoone.dashboard.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.GroupDetailTable;
import com.zoho.welvevel.admin.models.GroupMember;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.groupdetail.GroupDetailActivity;
import com.zoho.zohoone.groupedit.GroupEditActivity;
import com.zoho.zohoone.listener.CommonListener;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class GroupListBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener{


    private CommonListener commonListener;
    /**
     * Both request codes only tag the launch: onActivityResult does not check which one came back,
     * so a member result and a moderator result are handled the same way.
     */
    private static final int ADD_MEM_REQ_CODE = 1;
    private static final int ADD_MOD_REQ_CODE = 2;
    /**
     * Kept only in memory and never written to a Bundle, so it is null whenever the fragment is
     * rebuilt without newInstance.
     */
    Group group;

    public GroupListBottomSheetFragment()
    {

    }

    /**
     * Sets the fields directly on the new instance. It applies the custom sheet theme here, before
     * any dialog exists, because setStyle has effect only when called before the dialog is
     * created.
     */
    public static GroupListBottomSheetFragment newInstance(Group group, CommonListener commonListener, GroupListBottomSheetListener groupListBottomSheetListener){
        GroupListBottomSheetFragment groupListBottomSheetFragment = new GroupListBottomSheetFragment();
        groupListBottomSheetFragment.group = group;
        groupListBottomSheetFragment.commonListener=commonListener;
        groupListBottomSheetFragment.groupListBottomSheetListener=groupListBottomSheetListener;
        groupListBottomSheetFragment.setStyle(STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme);
        return groupListBottomSheetFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view=inflater.inflate(R.layout.fragment_group_list_bottom_sheet,container,false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet recreated by the system has no group or listeners, so it closes itself.
        if (group == null) {
            dismiss();
            return;
        }
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog as its
        // dialog.
        ZohoOneUtils.expandBottomSheet(view,(BottomSheetDialog) getDialog());
        Analytics.addZAnalyticsEvent("VIEWED","GROUP_LIST_BOTTOM_SHEET");
        init(view);
    }

    private void init(View view) {
        ImageView imageView = view.findViewById(R.id.group_image);
        TextView groupName=view.findViewById(R.id.group_name);
        TextView groupMail=view.findViewById(R.id.group_mail);
        ZohoOneUtils.loadImageWithFallback(ZohoOneUtils.createPicassoBuilder(getContext()).build(), getContext(), group.getGroupName(), group, imageView, group.getZgid(), false);
        groupName.setText(Util.capitalizeFirst(group.getGroupName()));
        // An empty email hides the row with GONE, so it takes no space instead of leaving a blank
        // line under the name.
        if(!group.getEmail().equals(""))
                groupMail.setText(group.getEmail());
        else
            groupMail.setVisibility(View.GONE);
        LinearLayout moderatorLayout=view.findViewById(R.id.add_Moderator);
        LinearLayout memberLayout=view.findViewById(R.id.add_Member);
        LinearLayout edit=view.findViewById(R.id.edit);
        moderatorLayout.setOnClickListener(this);
        memberLayout.setOnClickListener(this);
        edit.setOnClickListener(this);
        // All four rows send their clicks to this fragment's onClick, which picks the action by
        // view id.
        view.findViewById(R.id.group_detail).setOnClickListener(this);
    }

    @Override
    public void onClick(View v){

        Intent intent;
        // A view id with no matching case does nothing and leaves the sheet open.
        switch(v.getId()) {
            case R.id.add_Member:

                // Reads the SDK's stored detail for this group. If the detail or its member
                // response is missing, the else branch launches the same screen without the
                // "Member" extra and sets isExistingMemberSentViaIntent to false, so the receiver
                // knows no list was sent.
                GroupDetailTable groupDetailTable = ZohoOneSDK.getInstance().getGroupDetail(getContext(), group.getZgid());
                if (groupDetailTable != null && groupDetailTable.getGroupMemberResponse() != null) {
                    List<GroupMember> groupMembers = groupDetailTable.getGroupMemberResponse().getGroupMembers();
                    // The anonymous TypeToken keeps the generic type List<GroupMember>, so Gson
                    // serializes the elements as GroupMember.
                    String jsonMembers = new Gson().toJson(groupMembers, new TypeToken<List<GroupMember>>() {
                    }.getType());
                    // Type 0 with is_moderator false asks for plain members. The sheet stays open
                    // here and is dismissed only when the result arrives.
                    startActivityForResult(new Intent(getContext(), MemberAddActivity.class)
                                    .putExtra("group_member_type", 0)
                                    .putExtra("is_moderator", false)
                                    .putExtra("callingClass", "AddMember")
                                    .putExtra("group_id", group.getZgid())
                                    .putExtra("Member", jsonMembers)
                                    .putExtra("isExistingMemberSentViaIntent", true)

                            , ADD_MEM_REQ_CODE);
                } else {
                    startActivityForResult(new Intent(getContext(), MemberAddActivity.class)
                                    .putExtra("group_member_type", 0)
                                    .putExtra("is_moderator", false)
                                    .putExtra("callingClass", "AddMember")
                                    .putExtra("group_id", group.getZgid())
                                    .putExtra("isExistingMemberSentViaIntent", false)

                            , ADD_MEM_REQ_CODE);
                }
                Analytics.addZAnalyticsEvent("CLICKED_ADD_MEMBER","GROUP_LIST_BOTTOM_SHEET");
                break;
            case R.id.add_Moderator:
                // Same lookup and fallback as the member case. It differs only in
                // group_member_type 2, is_moderator true and ADD_MOD_REQ_CODE.
                GroupDetailTable groupDetailTable1= ZohoOneSDK.getInstance().getGroupDetail(getContext(),group.getZgid());
                if(groupDetailTable1!=null && groupDetailTable1.getGroupMemberResponse()!=null)
                {

                    List<GroupMember> groupMembers = groupDetailTable1.getGroupMemberResponse().getGroupMembers();
                    String jsonMembers=new Gson().toJson(groupMembers, new TypeToken<List<GroupMember>>(){}.getType());
                    startActivityForResult(new Intent(getContext(), MemberAddActivity.class)
                                    .putExtra("group_member_type", 2)
                                    .putExtra("is_moderator", true)
                                    .putExtra("callingClass", "AddMember")
                                    .putExtra("group_id", group.getZgid())
                                    .putExtra("Member",jsonMembers)
                                    .putExtra("isExistingMemberSentViaIntent", true)
                            , ADD_MOD_REQ_CODE);
                }
                else
                {
                    startActivityForResult(new Intent(getContext(), MemberAddActivity.class)
                                    .putExtra("group_member_type", 2)
                                    .putExtra("is_moderator", true)
                                    .putExtra("callingClass", "AddMember")
                                    .putExtra("group_id", group.getZgid())
                                    .putExtra("isExistingMemberSentViaIntent", false)
                            , ADD_MOD_REQ_CODE);
                }
                Analytics.addZAnalyticsEvent("CLICKED_ADD_MODERATOR","GROUP_LIST_BOTTOM_SHEET");
                break;
            case R.id.edit:
                // Started without a result, so changes made on the edit screen are never passed to
                // GroupListBottomSheetListener from this sheet.
                intent=new Intent(getContext(), GroupEditActivity.class);
                intent.putExtra("group_id", group.getZgid());
                startActivity(intent);
                dismiss();
                break;
            case R.id.group_detail:
                intent=new Intent(getContext(), GroupDetailActivity.class);
                intent.putExtra("zgid", group.getZgid());
                // The detail screen gets both the id under "zgid" and the whole group as Gson JSON
                // under "group".
                String json=new Gson().toJson(group);
                intent.putExtra("group",json);
                startActivity(intent);
                Analytics.addZAnalyticsEvent("CLICKED_GROUP_DETAIL","GROUP_LIST_BOTTOM_SHEET");
                dismiss();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the group is read again from the SDK by its zgid, so the listener gets the
        // stored state after the change rather than the copy held here. Any other result code
        // skips the callback, but the sheet is still dismissed.
        if(resultCode==Activity.RESULT_OK){
                Group group1 = ZohoOneSDK.getInstance().getGroup(getContext(), group.getZgid());
                groupListBottomSheetListener.onGroupUpdated(group1);
        }
        dismiss();

    }
    /**
     * Assigned only by newInstance, alongside group.
     */
    private GroupListBottomSheetListener groupListBottomSheetListener;

    /**
     * Host callback, called only from onActivityResult after a successful add.
     */
    public interface GroupListBottomSheetListener{
        void onGroupUpdated(Group group);
    }
}
