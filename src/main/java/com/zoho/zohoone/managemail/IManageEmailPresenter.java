/*
 * Contract the activity uses to attach itself and trigger email deletion.
 */
package com.zoho.zohoone.managemail;

import android.view.View;

interface IManageEmailPresenter {
    void onDeleteEmailClicked(View view);

    public void attachView(IManageEmailView view);
}
