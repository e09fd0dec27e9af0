/*
 * Adapter side of drag reordering; BrowserEntry calls onItemMove on each accepted step.
 */
package com.zoho.zohoone.listener;

import com.zoho.welvevel.admin.models.SecurityPolicy;

public interface ItemTouchHelperAdapterListener {

    void onItemMove(int fromPosition, int toPosition);

    boolean isDragEnabled();
    SecurityPolicy getSecurityPolicy(int position);
}
