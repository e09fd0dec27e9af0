package com.zoho.zohoone.excludeusers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.GroupMember;

import java.util.ArrayList;
import java.util.List;

public class ExcludeUserViewPresenter implements IExcludeUserViewPresenter {

    private IExcludeUserView iExcludeUserView;
    List<GroupMember> members;

    /**
     * This method to used to attach the view
     *
     * @param iExcludeUserView - this is interface
     */
    @Override
    public void attach(IExcludeUserView iExcludeUserView) {
        this.iExcludeUserView = iExcludeUserView;
    }

    /**
     * This method to used to set the recyclerview.
     *
     * @param additionalRecipient
     */
    @Override
    public void setRecyclerView(RecyclerView additionalRecipient) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(iExcludeUserView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        additionalRecipient.setLayoutManager(linearLayoutManager);
    }


    /**
     * This method is used to fetch the every group members pass to the user list.
     *
     * @param groupsList
     */
    @Override
    public void getGroupMembers(List<Group> groupsList) {
        // Rebuilt on each call, so earlier results are dropped. Groups with null members are
        // skipped, and a user in several groups appears once per group. An empty groups list still
        // hands the view an empty list.
        members = new ArrayList<>();
        for (int position = 0; position < groupsList.size(); position++) {
            if (groupsList.get(position).getMembers() != null) {
                members.addAll(groupsList.get(position).getMembers());
            }
        }
        iExcludeUserView.updateList(members);
    }
}
