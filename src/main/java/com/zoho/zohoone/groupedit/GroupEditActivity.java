/*
 * Screen for editing a group's name and description and, for departments, its department head; it
 * is the view for GroupEditPresenter. onCreate loads the group from AdminRepository using the
 * "group_id" extra, seeds departmentHead for departments, attaches the presenter and has it fill
 * the fields. A new head is picked through ChooseUserActivity with request code 7007. When saving,
 * the presenter registers this activity on AppBus before sending the update. The Otto subscribers
 * below take the reply, unregister, update the repository and close the screen on success.
 */
package com.zoho.zohoone.groupedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.UpdateGroupResponse;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.quickaction.ChooseUserActivity;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.WindowInsetsHelper;
import com.zoho.zohoone.views.LoadingDialogFragment;
import com.zoho.zohoone.views.MandatoryTextView;

import app.admin.AdminRepository;

import app.ui.popup.ToastUtils;

import net.AppBus;

public class GroupEditActivity extends AppCompatActivity implements IGroupEditView, View.OnClickListener {

    /**
     * Loaded in onCreate. After a successful save it is replaced by the presenter's updated group.
     */
    private Group group;
    /**
     * For departments this starts as the group's stored head and is replaced by the user picked in
     * onActivityResult. It stays null for other group types.
     */
    private User departmentHead;
    private IGroupEditViewPresenter presenter;

    private void bindClickListeners() {
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);

    }

    /**
     * On tablets the save button gets a fixed medium width. Its start and end are constrained to
     * the parent (0 is ConstraintLayout's PARENT_ID), which centres it horizontally.
     */
    private void adjustSaveButtonLayout() {
        if (ZohoOneUtils.isTabletLayout(this)) {
            TextView save = findViewById(R.id.save);
            android.view.ViewGroup.LayoutParams layoutParams = save.getLayoutParams();
            layoutParams.width = (int) getResources().getDimension(R.dimen.button_medium);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            params.startToStart = 0;
            params.endToEnd = 0;
            save.setLayoutParams(params);
        }
    }

    /**
     * The picker row is shown only for departments. It opens ChooseUserActivity with member type 0
     * and the "add_department_head" caller tag, and onActivityResult handles the result under
     * request code 7007.
     */
    private void setupDepartmentHeadSection() {
        // Group type 1 marks a department
        if (group.getGroupType() == 1) {
            findViewById(R.id.edit_department_head_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.department_head_line_view).setVisibility(View.VISIBLE);
            findViewById(R.id.edit_department_head_layout).setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), ChooseUserActivity.class);
                intent.putExtra("group_member_type", 0);
                intent.putExtra("callingClass", "add_department_head");
                GroupEditActivity.this.startActivityForResult(intent, 7007);
            });
        } else {
            findViewById(R.id.edit_department_head_layout).setVisibility(View.GONE);
            findViewById(R.id.department_head_line_view).setVisibility(View.GONE);
        }
    }

    @Override
    public MandatoryTextView getGroupNameView() {
        return findViewById(R.id.group_name);
    }

    @Override
    public TextView getDepartmentHeadView() {
        return findViewById(R.id.tv_department_head);
    }

    @Override
    public MandatoryTextView getGroupDescriptionView() {
        return findViewById(R.id.group_description);
    }

    @Override
    public Group getGroup() {
        return group;
    }

    @Override
    public User getDepartmentHead() {
        return departmentHead;
    }

    @Override
    public void showToast(String toast, boolean isSuccess) {
        // A null or empty message shows nothing. Success uses the smile icon and success colour,
        // and failure uses the sad icon and error colour.
        if (toast != null && !toast.isEmpty()) {
            if (isSuccess) {
                ToastUtils.show(getContext(), R.drawable.toast_smile, R.color.success_toast_bg, toast,
                        0);

            } else {
                ToastUtils.show(getContext(), R.drawable.toast_sad,
                        R.color.error_container_color, toast, 0);
            }

        }
    }

    @Override
    public void finish() {
        // Every exit path, including close, home and a successful save, runs through here and gets
        // the slide-out-down animation.
        super.finish();
        ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no Intent leaves the current head unchanged. The chosen user
        // arrives as JSON under "selectedUser" and its display name goes into the label.
        if (data != null && requestCode == 7007) {
            String selectedUserResult = data.getStringExtra("selectedUser");
            departmentHead = new Gson().fromJson(selectedUserResult, User.class);
            getDepartmentHeadView().setText(departmentHead.getDisplayName());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                presenter.onSaveClicked();
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_edit);
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this);
        String groupId = getIntent().getStringExtra("group_id");
        group = AdminRepository.getInstance().getGroup(this, groupId);
        // Department hints and the initial head must be set before the presenter is attached. The
        // presenter reads getDepartmentHead during validation and fills the fields in
        // populateView.
        if (group.getGroupType() == 1) {
            getGroupNameView().setHint(getString(R.string.common_zo_groups_departmentName));
            getGroupDescriptionView().setHint(getString(R.string.common_zo_department_desc));
            departmentHead = group.getDepartmentHeadInfo();
        }
        // attachView must run before populateView, because the presenter dereferences its view in
        // every method.
        presenter = new GroupEditPresenter();
        presenter.attachView(this);
        setupDepartmentHeadSection();
        presenter.populateView();
        bindClickListeners();
        ZohoOneUtils.noOp(this);
        adjustSaveButtonLayout();
        ZohoOneUtils.enterTransition(this);
    }

    /**
     * Otto delivers the update reply here while this activity is registered. It unregisters first,
     * since getContext returns this activity. On success, the presenter copies the form values
     * into the group, which is saved locally. For departments, the head info is also stored by
     * zgid. RESULT_OK is then returned to the caller. On failure, the server message is toasted
     * and the screen stays open.
     */
    @Subscribe
    public void onUpdateGroupResponseReceived(UpdateGroupResponse response) {
        AppBus.getBus().unregister(getContext());
        if (Util.processDefaultResponse(this,
                "post", response)) {
            group = presenter.getUpdatedGroup();
            AdminRepository.getInstance().saveGroup(getContext(), group);
            if (group.getGroupType() == 1) {
                AdminRepository.getInstance().updateGroupDepartmentHeadInfo(this, presenter.getUpdatedGroup().getDepartmentHeadInfo(), group.getZgid());
                showToast(getString(R.string.common_zo_department_detail_updated), true);
            } else {
                showToast(getString(R.string.common_zo_group_detail_updated), true);
            }
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(response.getMessage(), false);
        }
        LoadingDialogFragment.newInstance(false).dismiss();
    }

    @Subscribe
    public void onErrorResponseReceived(String message) {
        AppBus.getBus().unregister(getContext());
        LoadingDialogFragment.newInstance(false).dismiss();
        showToast(message, false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Home closes the screen, but the event is still passed on to super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        try {
            // Registration happens only in the presenter's submitUpdate, so unregister throws when
            // no save was started.
            AppBus.getBus().unregister(this);
        } catch (IllegalArgumentException ignored) {
            // Not registered: no save request is pending.
        }
        super.onDestroy();
    }

    /**
     * Both accessors return this activity, so the presenter registers, shows dialogs and reads
     * resources against the same object.
     */
    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

}
