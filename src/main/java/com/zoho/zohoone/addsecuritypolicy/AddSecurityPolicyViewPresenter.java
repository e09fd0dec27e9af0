/*
 * Drives the screen that creates or edits a security policy: it reads the policy name, the chosen
 * groups, the excluded users and the chosen priority from the view, builds an add or update
 * request and sends it through the SDK. Replies come back on the Otto event bus. Each network call
 * registers the presenter on the bus and shows a loading dialog, and each @Subscribe handler
 * unregisters it, so the presenter only listens while a request is pending. attach must run first
 * because it sets the view and creates policyList. Groups and excluded users are kept in fields
 * filled by the adapter setters and read when a request is built.
 */
package com.zoho.zohoone.addsecuritypolicy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AddSecurityPolicy;
import com.zoho.welvevel.admin.models.AddSecurityPolicyRequest;
import com.zoho.welvevel.admin.models.AddSecurityPolicyResponse;
import com.zoho.welvevel.admin.models.Email;
import com.zoho.welvevel.admin.models.ExcludedUsers;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.SecurityPolicy;
import com.zoho.welvevel.admin.models.SecurityPolicyInfo;
import com.zoho.welvevel.admin.models.SecurityPolicyInfoResponse;
import com.zoho.welvevel.admin.models.UpdateSecurityPolicy;
import com.zoho.welvevel.admin.models.UpdateSecurityPolicyRequest;
import com.zoho.welvevel.admin.models.UpdateSecurityPolicyResponse;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.MapEntryModel;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;
import com.zoho.zohoone.configurePolicy.PolicyConfigurationActivity;
import com.zoho.zohoone.listener.AddDialogListener;
import com.zoho.zohoone.listener.DialogListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.AddUserDialog;
import com.zoho.zohoone.views.DialogTop;
import com.zoho.zohoone.views.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddSecurityPolicyViewPresenter implements IAddSecurityPolicyViewPresenter, DialogListClickListener, AddDialogListener {

    private IAddSecurityPolicyView iAddSecurityPolicyView;
    /**
     * Priority choices rebuilt from the view's security policies by getPolicyList; each entry's
     * key is a policy position as a string and its value is that policy's display name.
     */
    private ArrayList<Map.Entry<String, String>> policyList;
    /**
     * The chosen priority entry; addPolicy parses its key as the new policy's position, so
     * setDetails or itemSelected must have set it before an add is sent.
     */
    private Map.Entry<String, String> selectedPolicy;
    /**
     * Groups the policy is enforced on; validate and updateSecurityPolicy reject null or empty
     * before either request builder iterates it.
     */
    private List<Group> groups;
    private DialogTop priorityDialog;
    /**
     * Excluded users; may be null, in which case no exclude array is put on the request.
     */
    private List<User> userList;
    private SecurityPolicyInfo securityPolicyInfo;
    /**
     * Set from a successful add response and passed to the configuration screen in onSuccess.
     */
    private String domainName;
    /**
     * Created after a successful add; onSuccess and onDismissed both dismiss it before closing the
     * activity.
     */
    private AddUserDialog addUserDialog;


    /**
     * Attach view to Presenter
     *
     * @param iAddSecurityPolicyView
     */

    @Override
    public void attach(IAddSecurityPolicyView iAddSecurityPolicyView) {
        this.iAddSecurityPolicyView = iAddSecurityPolicyView;
        // policyList is created only here, so getPolicyList, setDetails and setPriority must run
        // after attach.
        policyList = new ArrayList<>();
    }


    /***
     * Show and hide Policy name TextView on focus change of edit text
     * @param view
     * @param hasFocus
     */
    @Override
    public void setFocussedView(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.ed_policy_name:
                // The label is hidden and the hint restored only when the field loses focus while
                // empty; when it gains focus or holds text, the label shows and the hint is
                // cleared.
                if (!hasFocus && iAddSecurityPolicyView.getPolicyNameEditText().getText().toString().length() <= 0) {
                    iAddSecurityPolicyView.getPolicyNameTextView().setVisibility(View.INVISIBLE);
                    iAddSecurityPolicyView.getPolicyNameEditText().setHint(R.string.display_name);
                } else {
                    iAddSecurityPolicyView.getPolicyNameTextView().setVisibility(View.VISIBLE);
                    iAddSecurityPolicyView.getPolicyNameEditText().setHint("");
                }

                break;

        }
    }


    /**
     * Set horizontal linear layout to recycler view.
     * @param recyclerView
     */
    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(iAddSecurityPolicyView.getContext());
        // Lays the selected items out in a single horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * Show recyclerView and hide placeholder view when list is not empty.
     * @param focus
     * @param recyclerView
     * @param hint
     * @param hoder
     * @param addButton
     */
    @Override
    public void setFocusForRecyclerView(boolean focus, View recyclerView, TextView hint, TextView hoder, ImageView addButton) {
        // true shows the list, the hint and the add button and removes the placeholder; false does
        // the reverse, with the hint made INVISIBLE so it keeps its space while the list and
        // button are GONE.
        if (focus) {
            recyclerView.setVisibility(View.VISIBLE);
            hoder.setVisibility(View.GONE);
            hint.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            hoder.setVisibility(View.VISIBLE);
            hint.setVisibility(View.INVISIBLE);
            addButton.setVisibility(View.GONE);

        }
    }


    /**
     * Set list of groups to adapter
     * @param groups
     */
    @Override
    public void setGroupAdapter(List<Group> groups) {
        // The reference is stored, and the same list is handed to the adapter, so validate and the
        // request builders read whatever list the adapter shows.
        this.groups = groups;
        SelectedGroupAdapter adapter = new SelectedGroupAdapter(iAddSecurityPolicyView.getContext(), this.groups);
        iAddSecurityPolicyView.getGroupRecyclerView().setAdapter(adapter);

    }


    /**
     * Set list of users to adapter
     * @param users
     */
    @Override
    public void setExcludedUserAdapter(List<User> users) {
        // May be set to an empty list by onSecurityPolicyResponseRecieved; the null check in the
        // builders only covers the case where this was never called.
        this.userList = users;
        ExcludedUsersAdapter adapter = new ExcludedUsersAdapter(iAddSecurityPolicyView.getContext(), users);
        iAddSecurityPolicyView.getUserRecyclerView().setAdapter(adapter);

    }


    /**
     * Set priority using dialogtop
     */
    @Override
    public void setPriority() {
        // policyList is rebuilt before the dialog opens so its choices match the view's current
        // policies; the presenter is passed as the listener, and its itemSelected stores the new
        // pick.
        getPolicyList();
        priorityDialog = DialogTop.newInstance(DialogTop.DIALOG_TYPE.PRIORITY,
                selectedPolicy, " security_policy",
                policyList, this);
        // Shows the current choice immediately; itemSelected updates the text again if the user
        // picks another entry.
        iAddSecurityPolicyView.getPriorityOrderTextView().setText(selectedPolicy.getValue());
        priorityDialog.show(iAddSecurityPolicyView.getMySupportFragmentManager(), " security_policy");
    }


    /**
     * Add security policy
     */
    public void addPolicy() {
        AddSecurityPolicyRequest addSecurityPolicyRequest = new AddSecurityPolicyRequest();
        AddSecurityPolicy addSecurityPolicy = new AddSecurityPolicy();
        addSecurityPolicy.setDisplayName(iAddSecurityPolicyView.getPolicyNameEditText().getText().toString());
        ArrayList<String> array = new ArrayList<>();
        ArrayList<String> exculded = new ArrayList<>();
        // Group ids form the include array; groups is non-null here because validate rejects null
        // before calling this method.
        for (Group group : groups) {
            array.add(group.getZgid());
        }
        // Only a null userList skips the exclude array; an empty list still sets an empty array,
        // unlike updatePolicy, which skips it when the list is empty.
        if (userList != null) {
            for (User user : userList) {
                exculded.add(user.getZuid());
            }
            addSecurityPolicy.setExcludeArray(exculded);
        }

        addSecurityPolicy.setIncludeArray(array);
        // The key was built as "" + position in getPolicyList, so it parses back to a number, for
        // example "3" gives position 3.
        addSecurityPolicy.setPosition(Integer.parseInt(selectedPolicy.getKey()));
        addSecurityPolicyRequest.setSecurityPolicy(addSecurityPolicy);
        // Registered before the request is sent so the reply event reaches the @Subscribe
        // handlers, which unregister again.
        AppBus.getBus().register(this);
        ZohoOneSDK.getInstance().addSecurityPolicy(iAddSecurityPolicyView.getContext(), addSecurityPolicyRequest);
        LoadingDialogFragment.newInstance(false).show(iAddSecurityPolicyView.getMySupportFragmentManager(), "");
    }


    /**
     * Update security policy
     */
    public void updatePolicy() {
        // No position is set on an update, so changing the priority has no effect here; the view's
        // domain name identifies which policy is changed.
        UpdateSecurityPolicyRequest updateSecurityPolicyRequest = new UpdateSecurityPolicyRequest();
        UpdateSecurityPolicy updateSecurityPolicy = new UpdateSecurityPolicy();
        updateSecurityPolicy.setDisplayName(iAddSecurityPolicyView.getPolicyNameEditText().getText().toString());
        ArrayList<String> array = new ArrayList<>();
        ArrayList<String> exculded = new ArrayList<>();
        for (Group group : groups) {
            array.add(group.getZgid());
        }

        // The exclude array is set only when at least one user is excluded; with none, the request
        // carries no exclude array at all.
        if (userList != null) {
            if (userList.size() > 0) {
                for (User user : userList) {
                    exculded.add(user.getZuid());
                }
                updateSecurityPolicy.setExcludeArray(exculded);
            }
        }
        updateSecurityPolicy.setIncludeArray(array);
        updateSecurityPolicyRequest.setSecurityPolicy(updateSecurityPolicy);
        // Registered before the SDK call so onUpdateSecurityPolicyResponseRecieved or
        // onErrorResponseRecieved receives the reply.
        AppBus.getBus().register(this);
        ZohoOneSDK.getInstance().updateSecurityPolicy(iAddSecurityPolicyView.getContext(), iAddSecurityPolicyView.getDomainName(), updateSecurityPolicyRequest);
        LoadingDialogFragment.newInstance(false).show(iAddSecurityPolicyView.getMySupportFragmentManager(), "");

    }


    /**
     * Check if policy name is not empty
     * Check if no group is selected
     */
    @Override
    public void validate() {
        // A null or empty groups list is rejected here, so no request is sent without groups.
        if (iAddSecurityPolicyView.getPolicyNameEditText().getText().toString().isEmpty()) {
            // Checks run in order, name then groups then network, and only the first failure is
            // reported.
            showAlert(iAddSecurityPolicyView.getContext().getString(R.string.policy_name_cannot_be_empty));
        } else if (groups == null || groups.isEmpty()) {
            showAlert(iAddSecurityPolicyView.getContext().getString(R.string.policy_enforce_to_groups_cannot_be_empty));
        } else {
            // The add is sent only when checkNetworkAndNotify returns true; it is given the
            // addAccountsLayout view from the activity.
            if (ZohoOneUtils.checkNetworkAndNotify(iAddSecurityPolicyView.getContext(), iAddSecurityPolicyView.getActivity().findViewById(R.id.addAccountsLayout))) {
                addPolicy();
            }
        }
    }


    /**
     * Check if policy name is not empty
     * Check if no group is selected
     */
    @Override
    public void updateSecurityPolicy() {
        // Same checks and order as validate, but a passing form leads to updatePolicy instead of
        // addPolicy.
        if (iAddSecurityPolicyView.getPolicyNameEditText().getText().toString().isEmpty()) {
            showAlert(iAddSecurityPolicyView.getContext().getString(R.string.policy_name_cannot_be_empty));
        } else if (groups == null || groups.isEmpty()) {
            showAlert(iAddSecurityPolicyView.getContext().getString(R.string.policy_enforce_to_groups_cannot_be_empty));
        } else {
            if (ZohoOneUtils.checkNetworkAndNotify(iAddSecurityPolicyView.getContext(), iAddSecurityPolicyView.getActivity().findViewById(R.id.addAccountsLayout))) {
                updatePolicy();
            }
        }
    }


    /**
     * Initially set first policy as default priority
     */
    @Override
    public void setDetails() {
        getPolicyList();
        // Defaults to the first entry built from the view's policy list, so that list must not be
        // empty here.
        selectedPolicy = policyList.get(0);
        iAddSecurityPolicyView.getPriorityOrderTextView().setText(selectedPolicy.getValue());
    }


    /***
     * Fetch policy details from server
     */
    @Override
    public void autoFillDetails() {
        // Registered first so onSecurityPolicyResponseRecieved can fill the form when the reply
        // arrives.
        AppBus.getBus().register(this);
        ZohoOneSDK.getInstance().getSecurityPolicyInfo(iAddSecurityPolicyView.getContext(), iAddSecurityPolicyView.getDomainName());
        LoadingDialogFragment.newInstance(false).show(iAddSecurityPolicyView.getMySupportFragmentManager(), "");

    }


    /**
     * Listen to update security policy response
     *
     * @param updateSecurityPolicyResponse
     */
    @Subscribe
    public void onUpdateSecurityPolicyResponseRecieved(UpdateSecurityPolicyResponse updateSecurityPolicyResponse) {
        AppBus.getBus().unregister(this);
        // On success the caller gets RESULT_OK and the screen closes; on failure the screen stays
        // open and the server message is shown.
        if (Util.processDefaultResponse(iAddSecurityPolicyView.getContext(), "post", updateSecurityPolicyResponse)) {
            showAlert(iAddSecurityPolicyView.getContext().getString(R.string.security_policy_updated));
            iAddSecurityPolicyView.getActivity().setResult(Activity.RESULT_OK);
            iAddSecurityPolicyView.getActivity().finish();
            LoadingDialogFragment.newInstance(false).dismiss();
        } else {
            LoadingDialogFragment.newInstance(false).dismiss();
            showAlert(updateSecurityPolicyResponse.getMessage());
        }
    }

    /**
     * Update view with api response
     *
     * @param securityPolicyInfoResponse
     */
    @Subscribe
    public void onSecurityPolicyResponseRecieved(SecurityPolicyInfoResponse securityPolicyInfoResponse) {
        // Unregistered and the loading dialog dismissed before the response is checked, so both
        // happen on success and on failure.
        AppBus.getBus().unregister(this);
        LoadingDialogFragment.newInstance(false).dismiss();
        if (Util.processDefaultResponse(iAddSecurityPolicyView.getContext(), "get", securityPolicyInfoResponse)) {
            securityPolicyInfo = securityPolicyInfoResponse.getSecurityPolicyInfo();
            iAddSecurityPolicyView.getPolicyNameEditText().setText(securityPolicyInfo.getDisplayName());
            // Moves the cursor to the end of the loaded name.
            iAddSecurityPolicyView.getPolicyNameEditText().setSelection(iAddSecurityPolicyView.getPolicyNameEditText().getText().length());

            // The response's users list holds both groups and users: entries with a group id
            // become groups, and all others become excluded users.
            List<ExcludedUsers> excludedUsers = securityPolicyInfo.getUsers();
            List<Group> groups = new ArrayList<Group>();
            List<User> users = new ArrayList<User>();
            if(excludedUsers!=null)
            {
                for (ExcludedUsers excludedUsers1 : excludedUsers) {
                    if (excludedUsers1.getZgId()!=null) {
                        // The SDK's group is preferred; only when it returns null is a Group built
                        // from the fields carried in the response.
                        Group group = ZohoOneSDK.getInstance().getGroup(iAddSecurityPolicyView.getContext(), excludedUsers1.getZgId());
                        if (group == null) {
                            Group group1 = new Group();
                            group1.setZgid(excludedUsers1.getZgId());
                            group1.setGroupName(excludedUsers1.getGroupName());
                            group1.setGroupDescription(excludedUsers1.getGroupDescription());
                            // The group type arrives as a string and is parsed to an int here.
                            group1.setGroupType(Integer.parseInt(excludedUsers1.getGroupType()));
                            group = group1;
                        }
                        groups.add(group);
                    } else {
                        // Same fallback as for groups: a missing local user is rebuilt from the
                        // response entry.
                        User user = ZohoOneSDK.getInstance().getUser(iAddSecurityPolicyView.getContext(), excludedUsers1.getZuid());
                        if (user == null) {
                            user = getUsrfromExcludedUser(excludedUsers1);
                        }
                        users.add(user);
                    }
                }
            }
            // The lists go both to the view and, through the adapter setters, into this
            // presenter's fields, so a later update sends what was loaded.
            iAddSecurityPolicyView.updateGroups(groups);
            iAddSecurityPolicyView.updateExcludedUsers(users);
            setGroupAdapter(groups);
            setExcludedUserAdapter(users);
            // Each list is shown when it has items; otherwise its placeholder is shown.
            if (groups.size() > 0) {
                setFocusForRecyclerView(true, iAddSecurityPolicyView.getGroupRecyclerView(), iAddSecurityPolicyView.getAddGroupHint(), iAddSecurityPolicyView.getAddGroupPlaceHoder(), iAddSecurityPolicyView.getAddGroupButton());

            } else {
                setFocusForRecyclerView(false, iAddSecurityPolicyView.getGroupRecyclerView(), iAddSecurityPolicyView.getAddGroupHint(), iAddSecurityPolicyView.getAddGroupPlaceHoder(), iAddSecurityPolicyView.getAddGroupButton());
            }

            if (users.size() > 0) {
                setFocusForRecyclerView(true, iAddSecurityPolicyView.getUserRecyclerView(), iAddSecurityPolicyView.getExcludeUserHint(), iAddSecurityPolicyView.getExcludeUserPlaceHolder(), iAddSecurityPolicyView.getAddUserButton());
            } else {
                setFocusForRecyclerView(false, iAddSecurityPolicyView.getUserRecyclerView(), iAddSecurityPolicyView.getExcludeUserHint(), iAddSecurityPolicyView.getExcludeUserPlaceHolder(), iAddSecurityPolicyView.getAddUserButton());
            }
        }
    }


    /**
     * Builds a User from a response entry by copying its zuid and first and last names; used when
     * the SDK has no local record for that user.
     */
    public User getUsrfromExcludedUser( ExcludedUsers excludedUsers){
        User user = new User();
        user.setZuid(excludedUsers.getZuid());
        ArrayList<Email> email = new ArrayList<>();
        Email email1 = new Email();
        email1.setEmailId(excludedUsers.getEmailId());
        email.add(email1);
        user.setFirstName(excludedUsers.getFirstName());
        user.setLastName(excludedUsers.getLastName());
        return user;
    }

    /**
     * Show toast
     *
     * @param error
     */
    public void showAlert(String error) {
        CustomToast.show(iAddSecurityPolicyView.getContext(), error);
    }


    /**
     * Clears and refills policyList from the view; for example a policy at position 2 named Strict
     * becomes the entry ("2", "Strict").
     */
    public void getPolicyList() {
        policyList.clear();

        for (SecurityPolicy securityPolicy : iAddSecurityPolicyView.getSecurityPolicyList()) {
            MapEntryModel<String, String> group = new MapEntryModel<>("" + securityPolicy.getPosition(), securityPolicy.getDisplayName());
            policyList.add(group);
        }
    }

    /**
     * Closing the priority dialog without a pick keeps the previous selection.
     */
    @Override
    public void itemDismissed() {

    }

    /**
     * The picked entry becomes the position sent by the next add.
     */
    @Override
    public void itemSelected(Map.Entry<String, String> value, DialogTop.DIALOG_TYPE type) {
        selectedPolicy = value;
        iAddSecurityPolicyView.getPriorityOrderTextView().setText(selectedPolicy.getValue());

    }


    /**
     * Listen to add security policy response from the server
     * @param addSecurityPolicyResponse
     */
    @Subscribe
    public void onAddSecurityPolicyResponseRecieved(AddSecurityPolicyResponse addSecurityPolicyResponse) {
        // Dismissed and unregistered first, so both happen whatever the result.
        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);
        if (Util.processDefaultResponse(iAddSecurityPolicyView.getContext(), "post", addSecurityPolicyResponse)) {
            // Kept for onSuccess, which opens the configuration screen for the new policy.
            domainName = addSecurityPolicyResponse.getAddPolicyResponse().getDomainName();
            showAlert(iAddSecurityPolicyView.getContext().getString(R.string.security_policy_added));
            // The dialog is given this presenter as its listener; its callbacks onSuccess and
            // onDismissed both set RESULT_OK and close the screen.
            addUserDialog = AddUserDialog.newInstance(iAddSecurityPolicyView.getPolicyNameEditText().getText().toString(), iAddSecurityPolicyView.getContext().getString(R.string.add_security_policy_message),
                    iAddSecurityPolicyView.getContext().getString(R.string.configure_c), iAddSecurityPolicyView.getContext().getResources().getDrawable(R.drawable.security_alert_sucess),
                    iAddSecurityPolicyView.getContext().getString(R.string.done), this);
            addUserDialog.show(iAddSecurityPolicyView.getMySupportFragmentManager(), "");
        } else {
            showAlert(addSecurityPolicyResponse.getMessage());
            // A failed add closes the screen after showing the message, while a failed update
            // leaves it open.
            iAddSecurityPolicyView.getActivity().finish();
        }
    }

    /**
     * Any String event posted on the bus while the presenter is registered lands here; the
     * presenter unregisters, dismisses the loading dialog and shows the text.
     */
    @Subscribe
    public void onErrorResponseRecieved(String s) {
        AppBus.getBus().unregister(this);
        LoadingDialogFragment.newInstance(false).dismiss();
        showAlert(s);
    }

    /**
     * Open policy configuration for the added policy when configure is clicked
     */
    @Override
    public void onSuccess() {
        // The domain name from the add response is passed to the configuration screen as the
        // domain_name extra.
        iAddSecurityPolicyView.getContext().startActivity(new Intent(iAddSecurityPolicyView.getContext(), PolicyConfigurationActivity.class)
                .putExtra("domain_name", domainName)
        );
        addUserDialog.dismiss();
        // RESULT_OK is set because the policy was already added before this dialog appeared.
        iAddSecurityPolicyView.getActivity().setResult(Activity.RESULT_OK);
        iAddSecurityPolicyView.getActivity().finish();
    }

    /**
     * Dismiss dialog on dismiss clicked
     */
    @Override
    public void onDismissed() {
        // Also reports RESULT_OK, since the add already succeeded even when configuration is
        // skipped.
        addUserDialog.dismiss();
        iAddSecurityPolicyView.getActivity().setResult(Activity.RESULT_OK);
        iAddSecurityPolicyView.getActivity().finish();
    }
}
