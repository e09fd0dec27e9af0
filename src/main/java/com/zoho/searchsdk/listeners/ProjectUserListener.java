/*
 * Callback fired when an action is clicked for a set of project users.
 */
package com.zoho.searchsdk.listeners;

import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers;

public interface ProjectUserListener {
    void onActionClickListener(ProjectUsers projectUsers);

}
