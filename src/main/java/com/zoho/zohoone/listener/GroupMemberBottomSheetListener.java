/*
 * Callbacks for changing a group member's role or unassigning the member.
 */
package com.zoho.zohoone.listener;

public interface GroupMemberBottomSheetListener {
    void onGroupMemberRoleChanged(String zuid, String role, int position);
    void onGroupMemberUnassigned(String groupId, String zuid);
}
