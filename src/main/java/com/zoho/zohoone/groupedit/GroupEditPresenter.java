/*
 * Presenter for the group edit screen. It reads the group and the form through IGroupEditView,
 * checks the edits, and sends an update request through AdminRepository. attachView must be called
 * first, because every method uses view. onSaveClicked runs the network check, then isChangeValid,
 * then submitUpdate. submitUpdate stores the request that getUpdatedGroup later reads once a
 * successful reply arrives.
 */
package com.zoho.zohoone.groupedit;

import com.zoho.welvevel.admin.models.DepartmentHeadInfo;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.response.UpdateGroupRequest;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

import net.AppBus;

import app.admin.AdminRepository;

class GroupEditPresenter implements IGroupEditViewPresenter {

    private IGroupEditView view;
    /**
     * Null until the first submitUpdate. getUpdatedGroup reads its name and description.
     */
    private UpdateGroupRequest updateGroupRequest;

    @Override
    public void onSaveClicked() {
        // No validation or request happens without a network. parent_layout is passed as the view
        // the check notifies within.
        if (ZohoOneUtils.checkNetworkAndNotify(view.getContext(), view.getActivity().findViewById(R.id.parent_layout))) {
            if (isChangeValid()) {
                submitUpdate();
            }
        }
    }

    private void submitUpdate() {
        // An empty name blocks the save even if the description or head changed. An empty
        // description is allowed.
        if (view.getGroupNameView().getText().toString().isEmpty()) {
            view.showToast(view.getContext().getString(R.string.common_zo_error_empty_group_name), false);
        } else {
            updateGroupRequest = new UpdateGroupRequest();
            UpdateGroupRequest.UpdateGroup updateGroup = new UpdateGroupRequest.UpdateGroup();
            updateGroup.setGroupName(view.getGroupNameView().getText());
            updateGroup.setDescription(view.getGroupDescriptionView().getText());
            if (view.getGroup()
                    .getGroupType() == 1 && view.getDepartmentHead() != null) {
                // The head is sent only for departments with a chosen user. Other groups send just
                // the name and description.
                updateGroup.setDepartmentHead(view.getDepartmentHead().getUserId());
            }
            updateGroupRequest.updateGroup = updateGroup;
            // Registering before the request is sent lets the activity's subscribers receive the
            // reply. Those subscribers unregister it again.
            AppBus.getBus().register(view.getContext());
            AdminRepository.getInstance().updateGroup(view.getContext(), updateGroupRequest,
                    view.getGroup().getZgid());
            LoadingDialogFragment.newInstance(false).show(view.getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Returns false, with a toast, only when both name and description match the stored values and
     * one of three cases applies: the group type is 0, no head is chosen, or the chosen head's id
     * equals the stored one. For example, a department with unchanged text and stored head "u1"
     * fails with chosen head "u1" and passes with "u2".
     */
    private boolean isChangeValid() {
        if (view.getGroupNameView().getText().equals(view.getGroup().getGroupName()) &&
                view.getGroupDescriptionView().getText().toString().equals(view.getGroup().getGroupDescription())) {
            if (view.getGroup().getGroupType() == 0) {
                view.showToast(view.getContext().getString(R.string.android_zo_no_changes_made),
                        false);
                return false;
            } else if (view.getDepartmentHead() == null) {
                view.showToast(view.getContext().getString(R.string.common_zo_groups_empty_departmentHead), false);
                return false;
            } else if (view.getDepartmentHead().getUserId() != null && view.getGroup().getDepartmentHeadInfo() != null
                    && view.getGroup().getDepartmentHeadInfo().getUserId().equals(view.getDepartmentHead().getUserId())) {
                view.showToast(view.getContext().getString(R.string.android_zo_no_changes_made),
                        false);
                return false;
            }
        }
        return true;
    }

    @Override
    public void populateView() {
        // The name and description fields start from the stored values, which isChangeValid later
        // compares against.
        view.getGroupNameView().setEditText(view.getGroup().getGroupName());
        view.getGroupDescriptionView().setEditText(view.getGroup().getGroupDescription());
        // The head label is filled only when the department has stored head info. Otherwise the
        // layout's default text stays.
        if (view.getGroup().getGroupType() == 1 && view.getGroup().getDepartmentHeadInfo() != null) {
            view.getDepartmentHeadView().setText(view.getGroup().getDepartmentHeadInfo().getFullName());
        }
    }

    @Override
    public Group getUpdatedGroup() {
        // This changes the view's own Group instance in place, copying the submitted name and
        // description from the request.
        Group group = view.getGroup();
        group.setGroupName(updateGroupRequest.updateGroup.groupName);
        group.setGroupDescription(updateGroupRequest.updateGroup.description);
        if (group.getGroupType() == 1 && view.getDepartmentHead() != null) {
            // A new DepartmentHeadInfo is built from the chosen User's email, names and id,
            // replacing the stored one.
            DepartmentHeadInfo headInfo = new DepartmentHeadInfo();
            headInfo.setPrimaryEmail(view.getDepartmentHead().getPrimaryEmail());
            headInfo.setDisplayName(view.getDepartmentHead().getDisplayName());
            headInfo.setFirstName(view.getDepartmentHead().getFirstName());
            headInfo.setLastName(view.getDepartmentHead().getLastName());
            headInfo.setUserId(view.getDepartmentHead().getUserId());
            group.setDepartmentHeadInfo(headInfo);
        }
        return group;
    }

    @Override
    public void attachView(IGroupEditView view) {
        this.view = view;
    }
}
