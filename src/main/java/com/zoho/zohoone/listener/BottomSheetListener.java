/*
 * Callbacks for a newly added member or the sheet's dismissal.
 */
package com.zoho.zohoone.listener;

import com.zoho.welvevel.admin.models.response.NewAddMember;

public interface BottomSheetListener {
    void onMemberAdded(NewAddMember success);
    void onSheetDismissed();
}
