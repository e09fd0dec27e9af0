/*
 * Shows and edits the email addresses of one user or one group, chosen by the "callingClass"
 * intent extra that each branch compares with the simple names of UserDetailFragment and
 * GroupDetailFragment. New addresses come back from AddEmailActivity through onActivityResult, and
 * deletes are confirmed first by ManageEmailPresenter. Delete and make-primary requests reply as
 * AppBus events to the @Subscribe methods, which unregister the activity again, while resending an
 * invitation replies through the listener callbacks. selectedPosition and selectedEmailId carry
 * the chosen row from the click to the reply handler. Pressing back returns the email list and the
 * updated owner as JSON.
 */
package com.zoho.zohoone.managemail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.listener.response.ResendInvitationResponseListener;
import com.zoho.welvevel.admin.models.DeleteEmailResponse;
import com.zoho.welvevel.admin.models.Email;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.MakeEmailPrimaryResponse;
import com.zoho.welvevel.admin.models.ResendInvitationResponse;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserDetail;
import com.zoho.welvevel.admin.models.UserDetailTable;
import com.zoho.welvevel.admin.models.UserInfoResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.adapter.ManageEmailAdapter;
import com.zoho.zohoone.userdetail.AddEmailActivity;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.WindowInsetsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.v4.groups.detail.GroupDetailFragment;
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment;
import com.zoho.zohoone.views.LoadingDialogFragment;

import app.admin.AdminRepository;

import app.analytics.ManageEmailEvents;
import app.analytics.UserDetailEvents;

import app.ui.popup.ToastUtils;

import net.AppBus;

import java.util.ArrayList;
import java.util.List;

public class ManageEmailActivity extends AppCompatActivity implements IManageEmailView,
        View.OnClickListener, ManageEmailAdapter.ManageEmailListener, ResendInvitationResponseListener {

    /**
     * List shown on screen; handlers reassign it from adapter.emails after edits so it matches
     * what the adapter holds.
     */
    private List<Email> emails;
    /**
     * Email id of the row whose more action was tapped; the presenter reads it for the confirm
     * text and the delete request.
     */
    private String selectedEmailId;
    private ManageEmailAdapter adapter;
    /**
     * Row index stored before each request and read by its reply handler, so a second request sent
     * before the first reply overwrites it.
     */
    private int selectedPosition;
    private IManageEmailPresenter presenter;
    private EmptyView emptyView;
    /**
     * Simple name of the launching fragment; onCreate replaces this default with the intent extra.
     */
    private String callingClass = "";
    private String userName = "";
    /**
     * Owner id sent with every request: the user id for users, the group's zgid for groups.
     */
    private String userId = "";
    /**
     * Only one of userDetail and group is filled, by the matching branch of init; the other stays
     * null.
     */
    private UserDetail userDetail;
    private Group group;

    public ManageEmailActivity() {
        emails = new ArrayList<>();
    }

    /**
     * If email are empty, show empty state else show email list
     */
    private void showEmptyState(boolean isShowEmptyState) {
        FloatingActionButton addButton = findViewById(R.id.add_email);
        if (AccessPermissions.canCreateEmails(getContext())) {
            if (isShowEmptyState) {
                addButton.hide();
                emptyView.setVisibility(View.VISIBLE);
                getRecyclerView().setVisibility(View.GONE);
            } else {
                addButton.show();
                emptyView.setVisibility(View.GONE);
                getRecyclerView().setVisibility(View.VISIBLE);
            }
        } else {
            // Without create permission the add button and the empty view's action stay hidden,
            // and the list and empty view keep their current visibility.
            addButton.hide();
            emptyView.setActionButtonVisisbility(View.GONE);
        }
    }

    /**
     * RecyclerView to listing email
     */
    private void setupRecyclerView() {
        // Built after init so the adapter gets the list loaded for the user or group, not the
        // empty one from the constructor.
        adapter = new ManageEmailAdapter(getContext(), emails, this, getSupportFragmentManager(), callingClass);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(linearLayoutManager);
        getRecyclerView().setAdapter(adapter);
        // A null or empty list shows the empty state, for example a group whose JSON carried no
        // emails.
        showEmptyState(emails == null || emails.isEmpty());
    }

    private void init() {
        findViewById(R.id.close).setOnClickListener(this);
        emptyView.setEmptyStateListener(new EmptyView.EmptyStateListener() {
            @Override
            public void onClick(View view) {
                openAddEmail();
            }
        });
        // The user branch takes name and id from the passed user JSON but the emails from the
        // stored User in AdminRepository; if neither branch matches, emails stays the empty list
        // and the add button gets no click listener.
        if (callingClass.equals(UserDetailFragment.class.getSimpleName())) {
            emptyView.setTitle(getString(R.string.android_zo_users_noEmail));
            String userDetailString = getIntent().getStringExtra("user_detail");
            userDetail = new Gson().fromJson(userDetailString, UserDetail.class);
            User user = AdminRepository.getInstance().getUserById(getContext(),userDetail.getUserId());
            userName = userDetail.getDisplayName();
            userId = userDetail.getUserId();
            emails = user.getEmail();
            findViewById(R.id.add_email).setOnClickListener(this);
        } else if(callingClass.equals(GroupDetailFragment.class.getSimpleName())) {
            AppticsHelper.logEventWithValue("VIEWED","GROUP_MANAGE_EMAIL");
            emptyView.setTitle(getString(R.string.android_zo_groups_emptyState_group_manage_email));
            // The group branch takes the name, the zgid and the emails all from the group JSON
            // passed by the caller.
            String groupDetailString = getIntent().getStringExtra("group_detail");
            group = new Gson().fromJson(groupDetailString, Group.class);
            userName = group.getGroupName();
            userId = group.getZgid();
            findViewById(R.id.add_email).setOnClickListener(this);
            emails = group.getEmails();
        }
    }

    @Override
    public void onResendInvitationResponse(Context ctx, ResendInvitationResponse resendInfo) {
        LoadingDialogFragment.newInstance(false).dismiss();
        // Smile toast on success, sad toast otherwise; both show the server's message.
        if (Util.processDefaultResponse(this,"post",resendInfo)) {
            ToastUtils.showToast(this, R.drawable.toast_smile, R.color.success_toast_bg, resendInfo.getMessage(), Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToast(this, R.drawable.toast_sad, R.color.error_container_color, resendInfo.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onMoreClicked(View v, int position) {
        // Stored before the presenter shows the confirm dialog, because the dialog text and the
        // later delete reply read them back.
        selectedPosition = position;
        selectedEmailId = adapter.getEmailAt(selectedPosition).getEmailId();
        presenter.onDeleteEmailClicked(v);
    }

    @Override
    public void onEmailSelected(int position) {
        // Nothing happens without network; otherwise the activity registers on the bus before the
        // request so onMakeEmailPrimaryResponseReceived or onErrorResponseReceived receives the
        // reply, and each of them unregisters it.
        if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.parent_layout))) {
            LoadingDialogFragment.newInstance(false).show(getActivity().getSupportFragmentManager(), "");
            AppBus.getBus().register(this);
            if (callingClass.equals(UserDetailFragment.class.getSimpleName())) {
                this.selectedPosition = position;
                AdminRepository.getInstance().makeEmailPrimary(this, userId, adapter.getEmailAt(position).getEmailId());
            } else {
                this.selectedPosition = position;
                AdminRepository.getInstance().makeGroupEmailPrimary(this, userId, adapter.getEmailAt(position).getEmailId());
            }
        }
    }

    public String getSelectedEmailId() {
        return selectedEmailId;
    }

    public RecyclerView getRecyclerView() {
        // Looked up on each call rather than kept in a field.
        return (RecyclerView) findViewById(R.id.manage_email_list);
    }

    /**
     * Open {@link AddEmailActivity} from {@link ManageEmailActivity} to add a new email.
     */
    public void openAddEmail() {
        // Forwards the same JSON extra this screen received so AddEmailActivity knows the owner;
        // the request code 988 is not checked in onActivityResult.
        if (callingClass.equals(UserDetailFragment.class.getSimpleName())) {
            String userDetailString = getIntent().getStringExtra("user_detail");
            AppticsHelper.logEvent(ManageEmailEvents.clickedAddUserMail);
            startActivityForResult(new Intent(this, AddEmailActivity.class).putExtra("callingClass",
                    UserDetailFragment.class.getSimpleName()).
                    putExtra("user_detail", userDetailString), 988);
        } else {
            String groupDetailString = getIntent().getStringExtra("group_detail");
            AppticsHelper.logEvent(ManageEmailEvents.clickedAddGroupMail);
            startActivityForResult(new Intent(this, AddEmailActivity.class).putExtra("callingClass",
                    GroupDetailFragment.class.getSimpleName()).
                    putExtra("group_detail", groupDetailString), 988);
        }
        ZohoOneUtils.overrideTransition(this, R.anim.slide_in_up, R.anim.stay, 0);
    }

    public String getCallingClass() {
        return callingClass;
    }

    public String getId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void onMakePrimaryResult(String message,Boolean isSuccess) {
        if(isSuccess){
            // The old primary is read before the selected row is marked, so getPrimaryEmail still
            // finds it.
            Email currentPrimaryEmail = adapter.getPrimaryEmail();
            emails = adapter.emails;
            Email selectedEmail = emails.get(selectedPosition);
            selectedEmail.setPrimary(true);
            emails.set(selectedPosition,selectedEmail);
            // Example: rows [a primary, b] with selectedPosition 1 end as b primary and a not,
            // with a written back at the index indexOfEmail gives, here 0.
            if (currentPrimaryEmail != null) {
                currentPrimaryEmail.setPrimary(false);
                adapter.updateEmail(currentPrimaryEmail);
                adapter.updateEmail(selectedEmail);
                int sPosition = adapter.indexOfEmail(currentPrimaryEmail);
                emails.set(sPosition,currentPrimaryEmail);
            }
            adapter.setEmails(emails);
            adapter.notifyDataSetChanged();
            // The new list goes to the local database and into the cached group or user detail, so
            // onBackPressed returns it.
            if (callingClass.equals(GroupDetailFragment.class.getSimpleName())) {
                ZohoOneDBHandler.getInstance(getContext()).updateGroupsEmail(emails, group.getZgid());
                group.setEmails(emails);
            } else {
                ZohoOneDBHandler.getInstance(getContext()).updateUsersEmail(emails, userDetail.getUserId());
                userDetail.setEmail(emails);
            }
            ToastUtils.showToast(this, R.drawable.toast_smile, R.color.success_toast_bg, message, Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToast(this, R.drawable.toast_sad, R.color.error_container_color, message, Toast.LENGTH_SHORT);
        }
    }

    public void onDeleteEmailResult(String message,Boolean isSuccess) {
        // Only the success path writes; the delete handler has already taken emails from the
        // adapter, so the stored list matches the rows shown.
        if(isSuccess) {
            if (callingClass.equals(GroupDetailFragment.class.getSimpleName())) {
                ZohoOneDBHandler.getInstance(getContext()).updateGroupsEmail(emails, group.getZgid());
            } else {
                ZohoOneDBHandler.getInstance(getContext()).updateUsersEmail(emails, userDetail.getUserId());
            }
            ToastUtils.showToast(this, R.drawable.toast_smile, R.color.success_toast_bg, message, Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToast(this, R.drawable.toast_sad, R.color.error_container_color, message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onEmailRemoved(int position) {
        // Resends the invitation for the tapped row's address and logs the resend event; the reply
        // comes through onResendInvitationResponse or onError, not the bus.
        AppticsHelper.logEvent(UserDetailEvents.clickedResendInvitation);
        if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.parent_layout))) {
            LoadingDialogFragment.newInstance(false).show(getActivity().getSupportFragmentManager(), "");
            this.selectedPosition = position;
            AdminRepository.getInstance().resendInvitation(this, userId, adapter.getEmailAt(position).getEmailId(),this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Gson gson = new Gson();
        // Any OK result carrying data is handled as one new email, whatever the request code.
        if (resultCode == RESULT_OK && data != null) {
            Email email = gson.fromJson(data.getStringExtra("email"), Email.class);
            // The verified flag comes from AdminRepository.hasVerifiedDomain, not from the
            // returned email.
            email.setVerified(AdminRepository.getInstance().hasVerifiedDomain(getContext()));
            // The list taken in init may be null, so a fresh one is made before appending.
            if (emails == null) {
                emails = new ArrayList<>();
            }
            emails.add(email);
            adapter.setEmails(emails);
            adapter.notifyDataSetChanged();

            // The cached owner gets the new list and is saved through the repository, so
            // onBackPressed returns it too.
            if (callingClass.equals(UserDetailFragment.class.getSimpleName())) {
                userDetail.setEmail(emails);
                AdminRepository.getInstance().saveUser(getContext(), userDetail);
            } else {
                group.setEmails(emails);
                AdminRepository.getInstance().saveGroup(getContext(), group);
            }
            // Refreshing the empty state here makes the first added email bring back the list and
            // add button.
            showEmptyState(emails == null || emails.isEmpty());
        }
    }

    @Override
    public void onBackPressed() {
        Gson gson = new Gson();
        Intent intent = new Intent();
        // Returns the list and the owner under the same key the caller sent, so the caller can
        // refresh without reloading.
        intent.putExtra("email", gson.toJson(emails));
        if (UserDetailFragment.class.getSimpleName().equals(callingClass)) {
            intent.putExtra("user_detail", gson.toJson(userDetail));
        } else {
            intent.putExtra("group_detail", gson.toJson(group));
        }
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close also plays the slide-down exit animation after going back.
        if (id == R.id.close) {
            onBackPressed();
            ZohoOneUtils.overrideTransition(this, R.anim.stay,R.anim.slide_out_down,1);
        } else if (id == R.id.add_email) {
            openAddEmail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_email);
        // Read before init, which branches on it; emptyView is found before init sets its listener
        // and title.
        callingClass = getIntent().getStringExtra("callingClass");
        emptyView = findViewById(R.id.empty);
        init();
        // The presenter only acts once a row's more action is tapped, so attaching it before the
        // list is built is enough.
        presenter = new ManageEmailPresenter();
        presenter.attachView(this);
        setupRecyclerView();
        ZohoOneUtils.noOp(this);
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this);
        ZohoOneUtils.enterTransition(this);
    }

    @Override
    protected void onDestroy() {
        // A reply may still be pending, so drop any bus registration left from onEmailSelected.
        try {
            AppBus.getBus().unregister(this);
        } catch (IllegalArgumentException ignored) {
            // Not registered.
        }
        super.onDestroy();
    }

    @Subscribe
    public void onDeleteEmailResponseReceived(DeleteEmailResponse deleteInfo) {
        // Unregisters first so no later bus event reaches this activity until the next request
        // registers it again.
        AppBus.getBus().unregister(this);
        LoadingDialogFragment.newInstance(false).dismiss();
        if (Util.processDefaultResponse(this,"post",deleteInfo)) {
            AppticsHelper.logEvent(ManageEmailEvents.deleteMailSuccess);
            // Removes the row chosen in onMoreClicked and animates just that item.
            adapter.removeEmailAt(selectedPosition);
            adapter.notifyItemRemoved(selectedPosition);
            emails = adapter.emails;
            if (callingClass.equals(GroupDetailFragment.class.getSimpleName())) {
                group.setEmails(emails);
                AdminRepository.getInstance().saveGroup(getContext(), group);
            } else {
                userDetail.setEmail(emails);
                String userId = userDetail.getUserId();
                // For users the stored UserDetailTable is fetched and its detail replaced before
                // saving.
                UserDetailTable userDetailTable = AdminRepository.getInstance().getUserDetail(this,userId);
                userDetailTable.setUserDetail(userDetail);
                AdminRepository.getInstance().saveUserDetail(this, userDetailTable);
            }
            showEmptyState(emails == null || emails.isEmpty());
            // onDeleteEmailResult then also writes the list to the local email table and shows the
            // success toast.
            onDeleteEmailResult(deleteInfo.getMessage(), true);
        } else {
            AppticsHelper.logEvent(ManageEmailEvents.deleteMailFailure);
            String message = deleteInfo.getMessage();
            // A blank server message falls back to the generic error text.
            if(message == null || message.isEmpty()) {
                message = getString(R.string.common_zo_something_went_wrong);
            }
            onDeleteEmailResult(message,false);
        }
    }

    @Override
    public void onError(Throwable t) {
        LoadingDialogFragment.newInstance(false).dismiss();
        // A null throwable only dismisses the loading dialog, with no toast.
        if (t != null) {
            ToastUtils.showToast(this, R.drawable.toast_sad, R.color.error_container_color, t.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Subscribe
    public void onErrorResponseReceived(String error) {
        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);
        if(error == null || error.isEmpty()) {
            error = getString(R.string.common_zo_something_went_wrong);
        }
        onMakePrimaryResult(error,false);
    }

    @Subscribe
    public void onMakeEmailPrimaryResponseReceived(MakeEmailPrimaryResponse makePrimaryEmailInfo) {
        AppBus.getBus().unregister(this);
        LoadingDialogFragment.newInstance(false).dismiss();
        // Both outcomes log an analytics event and pass the server message to onMakePrimaryResult.
        if (Util.processDefaultResponse(getContext(),"post",makePrimaryEmailInfo)) {
            AppticsHelper.logEvent(ManageEmailEvents.makeAsPrimarySuccess);
            onMakePrimaryResult(makePrimaryEmailInfo.getMessage(),true);
        } else {
            AppticsHelper.logEvent(ManageEmailEvents.makeAsPrimaryFailure);
            onMakePrimaryResult(makePrimaryEmailInfo.getMessage(), false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like back, then the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onUserInfoResponseReceived(UserInfoResponse userInfoResponse) {
        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);
        // Replaces the whole list only when the reply has no errors; it arrives only while the
        // activity is registered on the bus.
        if (userInfoResponse.getErrors() == null) {
            emails = userInfoResponse.getUserDetail().getEmail();
            adapter.setEmails(emails);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public AppCompatActivity getActivity() {
        // getActivity and getContext both return this activity, so the presenter's bus
        // registration through getContext registers this object and its @Subscribe methods.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
