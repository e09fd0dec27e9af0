/*
 * Handles a role picked from the bottom sheet. A Roles item updates the view model's role and the
 * role label, and any other item is ignored.
 */
package com.zoho.work.drive.kit.share.addmember

import com.zoho.work.drive.kit.core.model.BottomSheetItemModel
import com.zoho.work.drive.kit.share.stringResource
import com.zoho.workdrive.webservice.constants.Roles

/**
 * Role picker selection callback for the bottom sheet.
 */
internal class RoleSelectionHandler(private val fragment: ShareAddMemberFragment) :
    (BottomSheetItemModel) -> Boolean {
    override fun invoke(it: BottomSheetItemModel): Boolean {
        fragment.log("Selected Role => $it")
        (it.item as? Roles)?.let { roles ->
            fragment.viewModel.updateRole(roles)
            fragment._binding?.memberRoleTxt?.text = fragment.getString(roles.stringResource(fragment.viewModel.fileResourceType))
        }

        // Returns true for every item, whether or not it held a Roles value.
        return true
    }

}
