/*
 * Turns the users selected on an add-member screen into repository requests and keeps the screen's
 * list and search in step. attachView stores the view and creates the Handler, and every other
 * method reads the view through that field, so attachView must run first. A search either filters
 * the adapter locally or runs a repository query after a one-second debounce on the Handler. The
 * request methods read getSelectedUsers, build payloads with the helper builders, call
 * AdminRepository and then show a LoadingDialogFragment.
 */
package com.zoho.zohoone.addmember;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zoho.welvevel.admin.listener.response.UserResponseListener;
import com.zoho.welvevel.admin.models.AddCustomAppMember;
import com.zoho.welvevel.admin.models.AddMemberRequest;
import com.zoho.welvevel.admin.models.AddMultipleCustomAppMembers;
import com.zoho.welvevel.admin.models.AddPendingCustomAppMember;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.CustomAppMember;
import com.zoho.welvevel.admin.models.Email;
import com.zoho.welvevel.admin.models.GroupMember;
import com.zoho.welvevel.admin.models.MainCustomAppMember;
import com.zoho.welvevel.admin.models.PendingCustomAppMember;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.response.NewAddMember;
import com.zoho.welvevel.admin.utils.Util;
import app.admin.AdminRepository;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.views.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MemberAddPresenter implements IMemberAddPresenter {

    private Handler handler;
    private IMemberAddView view;
    /**
     * Holds the last scheduled search so the next call can cancel it before it runs.
     */
    private Runnable searchRunnable;

    /**
     * Each selected user becomes one NewAddMember with the shared role; only the user id and role
     * are carried.
     */
    private NewAddMember buildMember(User user, int userRole) {
        NewAddMember addMember = new NewAddMember();
        addMember.setMemberRole(userRole);
        addMember.setUserId(user.getUserId());
        return addMember;
    }

    private void searchUsers(String searchQuery, String sortField, String sortOrder, UserResponseListener listener) {
        // An empty query sends nothing and only hides the progress shown when the search was
        // scheduled; a null query throws here.
        if (!searchQuery.isEmpty()) {
            AdminRepository.getInstance().fetchUsersByFilter(view.getContext(), "1", sortField, sortOrder, searchQuery, listener);
        } else {
            view.setProgressVisible(false);
        }

    }

    private void updateAdapter(List<User> users) {
        // A null adapter is caught and recorded, so the update is skipped instead of crashing.
        try {
            view.getMemberAdapter().setUsers(users);
            view.getMemberAdapter().notifyDataSetChanged();
        } catch (NullPointerException e) {
            AppticsHelper.recordException(e);
        }
    }

    @Override
    public void removeSelectedUser() {
        // Only the first selected user is used: the device id from the activity's device_id intent
        // extra is assigned to that user. An empty selection sends nothing.
        if (!view.getSelectedUsers().isEmpty()) {
            Intent intent = view.getActivity().getIntent();
            String deviceId = intent.getStringExtra("device_id");
            String userId = view.getSelectedUsers().get(0).getUserId();
            AdminRepository.getInstance().assignDeviceToUser(view.getContext(), deviceId, userId);
            LoadingDialogFragment.newInstance(false).show(view.getMyFragmentManager(), "");
        }
    }

    @Override
    public void showUsers(List<User> users) {
        // An empty result hides the list; the adapter is updated only when there are users to
        // show.
        if (Util.isListEmpty(users)) {
            view.getRecyclerView().setVisibility(View.GONE);
        } else {
            view.getRecyclerView().setVisibility(View.VISIBLE);
            updateAdapter(users);
        }

    }

    @Override
    public void scheduleSearch(String searchQuery, String sortField, String sortOrder, UserResponseListener listener) {
        // Screens opened from these two calling classes filter the rows already in the adapter and
        // never query the repository.
        if ("QuickActionBottomSheetFragment".equals(view.getCallingClass()) || "quick_action_reset_password".equals(view.getCallingClass())) {
            if (view.getMemberAdapter() != null) {
                view.getMemberAdapter().filterUsers(searchQuery);
            }
            view.setProgressVisible(false);
        } else {
            // Without multiple users the search goes remote, and removing the pending runnable
            // before posting the new one debounces typing. For example, "a" then "ab" within one
            // second cancels the first search, and only "ab" is fetched, one second after the last
            // call.
            if (!Util.hasMultipleUsers(view.getContext())) {
                try {
                    view.setProgressVisible(true);
                    view.clearSuggestions();
                    handler.removeCallbacks(searchRunnable);
                    searchRunnable = () -> searchUsers(searchQuery, sortField, sortOrder, listener);
                    handler.postDelayed(searchRunnable, 1000);
                } catch (NullPointerException e) {
                    AppticsHelper.recordException(e);
                }
            } else {
                if (view.getMemberAdapter() != null) {
                    view.getMemberAdapter().filterUsers(searchQuery);
                }
            }
        }
    }


    @Override
    public void addMembers(int userRole) {
        List<NewAddMember> addMembers = new ArrayList<>();
        for (User member : view.getSelectedUsers()) {
            addMembers.add(buildMember(member, userRole));
        }
        AddMemberRequest addMemberRequest = new AddMemberRequest();
        addMemberRequest.setMembersAll(addMembers);
        // All members go in one request against the view's group id.
        AdminRepository.getInstance().addMembers2(view.getContext(), addMemberRequest, view.getGroupId());
        LoadingDialogFragment.newInstance(false).show(view.getMyFragmentManager(), "");
    }


    @Override
    public User fromGroupMember(GroupMember member) {
        // The result always carries one primary email, taken from the member. The type starts as
        // confirmed and becomes pending, with the pending email set, only when the member's type
        // equals "pending"; a null member type throws at equals.
        User user = new User();
        user.setUserId(member.getUserId());
        user.setFirstName(member.getFirstName());
        user.setLastName(member.getLastName());
        user.setUserId(member.getUserId());
        user.setUserType("confirmed");
        List<Email> emailList = new ArrayList<>();
        Email email = new Email();
        email.setEmailId((member.getPrimaryEmail()));
        email.setPrimary(true);
        emailList.add(email);
        user.setEmail(emailList);
        if (member.getUserType().equals("pending")) {
            user.setUserType("pending");
            user.setPendingUserEmail(member.getPrimaryEmail());
        }
        return user;
    }

    @Override
    public User fromAppMember(AppMember appMember) {
        User user = new User();
        user.setFirstName(appMember.getFirstName());
        user.setLastName(appMember.getLastName());
        user.setUserType(appMember.getUserType());
        user.setUserId(appMember.getUserId());
        // Pending members get only the pending email and no email list; others get a one-entry
        // primary list. The user type is copied unchanged.
        if (appMember.isPendingUser()) {
            user.setPendingUserEmail(appMember.getPrimaryEmail());
        } else {
            user.setUserId(appMember.getUserId());
            List<Email> emailList = new ArrayList<>();
            Email email = new Email();
            email.setEmailId((appMember.getPrimaryEmail()));
            email.setPrimary(true);
            emailList.add(email);
            user.setEmail(emailList);
        }
        return user;
    }


    @Override
    public void assignGroup(String groupId) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < view.getSelectedUsers().size(); i++) {
            list.add(view.getSelectedUsers().get(i).getUserId());
        }
        AdminRepository.getInstance().makeAdmin(view.getContext(), Util.joinWithComma(list), groupId);
        LoadingDialogFragment.newInstance(false).show(view.getMyFragmentManager(), "");
    }

    @Override
    public void attachView(IMemberAddView view) {
        handler = new Handler();
        this.view = view;
    }

    @Override
    public void addToApp() {
        ArrayList<User> users = new ArrayList<>();
        ArrayList<User> pendingUsers = new ArrayList<>();
        ArrayList<String> emails = new ArrayList<>();
        ArrayList<String> uids = new ArrayList<>();
        // Splits the selection by isPendingUser: pending users are identified by email, others by
        // user id. With three selected users and one of them pending, addToCreatorApp gets two ids
        // and addPendingMembers gets one email, in separate requests; a group with no users sends
        // nothing.
        for (int i = 0; i < view.getSelectedUsers().size(); i++) {
            if (view.getSelectedUsers().get(i).isPendingUser()) {
                pendingUsers.add(view.getSelectedUsers().get(i));
                emails.add(view.getSelectedUsers().get(i).getPendingUserEmail());
            } else {
                users.add(view.getSelectedUsers().get(i));
                uids.add(view.getSelectedUsers().get(i).getUserId());
            }
        }
        if (users.size() > 0) {
            addToCreatorApp(uids, users);
        }
        if (pendingUsers.size() > 0) {
            addPendingMembers(emails, pendingUsers);
        }
    }

    @Override
    public void refreshView() {
        // Load-more and the button are enabled only when Util.hasMultipleUsers is false, and the
        // filter is cleared in both cases; nothing happens without a view or adapter.
        if (view != null && view.getMemberAdapter() != null) {
            if (!Util.hasMultipleUsers(view.getContext())) {
                view.getMemberAdapter().setLoadMoreEnabled(true);
                view.setButtonEnabled(true);
            } else {
                view.getMemberAdapter().setLoadMoreEnabled(false);
                view.setButtonEnabled(false);
            }
            view.getMemberAdapter().clearFilter();
        }
    }

    public void addToCreatorApp(ArrayList<String> uid, ArrayList<User> users) {
        // Two or more users go in one multi-member payload, and exactly one uses the single-member
        // call. An empty list throws at users.get(0), which addToApp avoids by checking the size
        // first.
        if (users.size() > 1) {
            AdminRepository.getInstance().addAppMembers(view.getContext(), AdminRepository.getInstance().getAppAccount(view.getContext(), "creator").getAppId(), Util.joinWithComma(uid), buildMultipleMembers(users));
        } else {
            AdminRepository.getInstance().addAppMember2(view.getContext(), AdminRepository.getInstance().getAppAccount(view.getContext(), "creator").getAppId(), Util.joinWithComma(uid), buildCustomMember(users.get(0)));
        }
        LoadingDialogFragment.newInstance(false).show(view.getMyFragmentManager(), "");
    }

    public void addPendingMembers(ArrayList<String> email, ArrayList<User> users) {
        // The body is built from users.get(0) while the joined string carries every email, so the
        // list must not be empty.
        AdminRepository.getInstance().addPendingAppMember2(view.getContext(), AdminRepository.getInstance().getAppAccount(view.getContext(), "creator").getAppId(), Util.joinWithComma(email), buildPendingMember(users.get(0)));
    }

    public AddCustomAppMember buildCustomMember(User user) {
        AddCustomAppMember appMember = new AddCustomAppMember();
        appMember.setAppMember(buildAppMember(user));
        return appMember;
    }

    /**
     * The app id is looked up from the creator app account on each call, so n members means n
     * lookups; departments are skipped and the permission flags are passed as given.
     */
    public MainCustomAppMember buildAppMember(User user) {
        CustomAppMember appMember = new CustomAppMember();
        appMember.setSkipDepartments(true);
        appMember.setAppId(AdminRepository.getInstance().getAppAccount(view.getContext(), "creator").getAppId());
        appMember.setUserId(user.getUserId());
        appMember.setPermission(Util.createPermission(true, true, false));
        return appMember;
    }

    public AddMultipleCustomAppMembers buildMultipleMembers(ArrayList<User> users) {
        AddMultipleCustomAppMembers multipleCustomAppMembers = new AddMultipleCustomAppMembers();
        List<MainCustomAppMember> members = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            members.add(buildAppMember(users.get(i)));
        }
        multipleCustomAppMembers.setAppMember(members);
        return multipleCustomAppMembers;
    }

    public AddPendingCustomAppMember buildPendingMember(User user) {
        AddPendingCustomAppMember pendingCustomAppMember = new AddPendingCustomAppMember();
        pendingCustomAppMember.setAppMember(buildPendingAppMember(user));
        return pendingCustomAppMember;
    }

    /**
     * Unlike buildAppMember this sets no user id. The app id, skipped departments and permission
     * are the same, and setZarId is given "user".
     */
    public MainCustomAppMember buildPendingAppMember(User user) {
        PendingCustomAppMember appMember = new PendingCustomAppMember();
        appMember.setSkipDepartments(true);
        appMember.setAppId(AdminRepository.getInstance().getAppAccount(view.getContext(), "creator").getAppId());
        appMember.setZarId("user");
        appMember.setPermission(Util.createPermission(true, true, false));
        return appMember;
    }
}
