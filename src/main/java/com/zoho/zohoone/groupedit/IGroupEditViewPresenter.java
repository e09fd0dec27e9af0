package com.zoho.zohoone.groupedit;

import com.zoho.welvevel.admin.models.Group;

/**
 * Actions the group edit screen calls on its presenter. GroupEditPresenter implements them.
 */
interface IGroupEditViewPresenter {
    void onSaveClicked();

    void attachView(IGroupEditView view);

    void populateView();

    Group getUpdatedGroup();

}
