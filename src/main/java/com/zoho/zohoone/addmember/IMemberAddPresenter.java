/*
 * Contract between the add-member screen and its presenter: after attachView, the other calls turn
 * the view's selected users into group, device or app requests, or update its list and search.
 */
package com.zoho.zohoone.addmember;

import com.zoho.welvevel.admin.listener.response.UserResponseListener;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.GroupMember;
import com.zoho.welvevel.admin.models.User;

import java.util.List;

public interface IMemberAddPresenter {

    void attachView(IMemberAddView view);

    void showUsers(List<User> users);

    void scheduleSearch(String searchQuery,String sortField,String sortOrder, UserResponseListener listener);

    void addMembers(int role);

    User fromGroupMember(GroupMember member);

    User fromAppMember(AppMember member);

    void assignGroup(String groupId);

    void removeSelectedUser();

    void addToApp();

    void refreshView();
}
