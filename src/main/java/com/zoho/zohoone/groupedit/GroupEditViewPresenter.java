/*
 * Drives the group edit screen: the attached view supplies the stored group, the name and
 * description fields and the selected department head. validateAndUpdateGroup checks the network,
 * rejects unchanged input or an empty name, then builds an UpdateGroupRequest, registers the
 * view's context on AppBus, sends the update through the SDK and shows a loading dialog.
 * getUpdatedGroup later copies the request's values back into the group. Calls must follow the
 * order attach, then fillGroup or validation, and getUpdatedGroup only after a validation has
 * built the request.
 */
package com.zoho.zohoone.groupedit;

import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.DepartmentHeadInfo;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.response.UpdateGroupRequest;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

class GroupEditViewPresenter implements IGroupEditViewPresenter {
    private IGroupEditView iGroupEditView;
    /**
     * Request built by the last validation that passed; it is null until then, and getUpdatedGroup
     * reads from it.
     */
    private UpdateGroupRequest updatedGroup;

    @Override
    public void attach(IGroupEditView iGroupEditView) {
        this.iGroupEditView = iGroupEditView;
    }

    @Override
    public void validateAndUpdateGroup() {
        // Continues only when the network check passes; that utility does the notifying on the
        // main layout.
        if (ZohoOneUtils.checkNetworkAndNotify(iGroupEditView.getContext(), iGroupEditView.getActivity().findViewById(R.id.sling_main_layout))) {

            // Type 0 groups compare only name and description, while type 1 also compares the
            // department head. Example: a type 1 group with the same name and description but a
            // head changed from user A to user B fails isSameDepartmentHead, so the update
            // proceeds.
            if (iGroupEditView.getGroupDetail().getGroupType() == 0 && iGroupEditView.getGroupNameEditText().getText().toString().equals(iGroupEditView.getGroupDetail().getGroupName()) && iGroupEditView.getGroupDescriptionEditText().getText().toString().equals(iGroupEditView.getGroupDetail().getGroupDescription())) {
                iGroupEditView.showAlert(iGroupEditView.getContext().getString(R.string.no_changes_made));
            } else if (iGroupEditView.getGroupDetail().getGroupType() == 1 && iGroupEditView.getGroupNameEditText().getText().toString().equals(iGroupEditView.getGroupDetail().getGroupName()) && iGroupEditView.getGroupDescriptionEditText().getText().toString().equals(iGroupEditView.getGroupDetail().getGroupDescription()) && isSameDepartmentHead()) {
                iGroupEditView.showAlert(iGroupEditView.getContext().getString(R.string.no_changes_made));
            } else if (iGroupEditView.getGroupNameEditText().getText().toString().isEmpty()) {
                iGroupEditView.showAlert(iGroupEditView.getContext().getString(R.string.error_empty_group_name));
            } else {

                updatedGroup = new UpdateGroupRequest();
                UpdateGroupRequest.UpdateGroup updateGroup = new UpdateGroupRequest.UpdateGroup();
                updateGroup.setGroupName(iGroupEditView.getGroupNameEditText().getText().toString());
                updateGroup.setDescription(iGroupEditView.getGroupDescriptionEditText().getText().toString());
                // The department head is sent only for type 1 groups and only when one has been
                // selected.
                if (iGroupEditView.getGroupDetail().getGroupType() == 1 && iGroupEditView.getDepartmentHead() != null) {
                    updateGroup.setDepartmentHead(iGroupEditView.getDepartmentHead().getUserId());
                }
                updatedGroup.updateGroup = updateGroup;
                // Registers the view's context so it receives the update response event.
                AppBus.getBus().register(iGroupEditView.getContext());
                ZohoOneSDK.getInstance().updateGroup(iGroupEditView.getContext(), updatedGroup, iGroupEditView.getGroupDetail().getZgid());
                LoadingDialogFragment.newInstance(false).show(iGroupEditView.getActivity().getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void fillGroup() {
        iGroupEditView.getGroupNameEditText().setEditText(iGroupEditView.getGroupDetail().getGroupName());
        iGroupEditView.getGroupDescriptionEditText().setEditText(iGroupEditView.getGroupDetail().getGroupDescription());
        if (iGroupEditView.getGroupDetail().getGroupType() == 1 && iGroupEditView.getGroupDetail().getDepartmentHeadInfo() != null) {
            iGroupEditView.getDepartmentHeadTextView().setText(iGroupEditView.getGroupDetail().getDepartmentHeadInfo().getFirstName());
        }
    }

    @Override
    public Group getUpdatedGroup() {
        // The group object returned by getGroupDetail is modified in place and returned.
        Group group = iGroupEditView.getGroupDetail();
        group.setGroupName(updatedGroup.updateGroup.groupName);
        group.setGroupDescription(updatedGroup.updateGroup.description);
        // Builds the head info from the selected user, one field at a time.
        if (group.getGroupType() == 1 && iGroupEditView.getDepartmentHead() != null) {
            DepartmentHeadInfo departmentHeadInfo = new DepartmentHeadInfo();
            departmentHeadInfo.setPrimaryEmail(iGroupEditView.getDepartmentHead().getPrimaryEmail());
            departmentHeadInfo.setDisplayName(iGroupEditView.getDepartmentHead().getDisplayName());
            departmentHeadInfo.setFirstName(iGroupEditView.getDepartmentHead().getFirstName());
            departmentHeadInfo.setLastName(iGroupEditView.getDepartmentHead().getLastName());
            departmentHeadInfo.setUserId(iGroupEditView.getDepartmentHead().getUserId());
            departmentHeadInfo.setZuid(iGroupEditView.getDepartmentHead().getZuid());
            group.setDepartmentHeadInfo(departmentHeadInfo);
        }
        return group;
    }

    private boolean isSameDepartmentHead() {
        // No selected head counts as unchanged; otherwise the user ids are compared, and a missing
        // stored head counts as a change.
        if (iGroupEditView.getDepartmentHead() == null) {
            return true;
        }
        DepartmentHeadInfo stored = iGroupEditView.getGroupDetail().getDepartmentHeadInfo();
        return stored != null && iGroupEditView.getDepartmentHead().getUserId().equals(stored.getUserId());
    }

}
