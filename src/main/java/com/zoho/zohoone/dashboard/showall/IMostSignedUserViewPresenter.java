/*
 * MostSignedUserActivity attaches itself, passes in the calling class and the intent that carries
 * the fetched JSON, and picks one of four show methods by list kind.
 */
package com.zoho.zohoone.dashboard.showall;

import android.content.Intent;

import androidx.fragment.app.Fragment;

interface IMostSignedUserViewPresenter {
    void setCallingClass(String callingClass);

    void setLaunchIntent(Intent intent);

    void attachView(IMostSignedUserView view);

    void showUtilizedApps();

    void showSignedByApp();

    void showSignedByUser();

    void showLocations();

    void showLoading(Fragment fragment);

    void refresh();
}
