/*
 * Contract the assign-app detail screen implements so a presenter can read the app, account,
 * fields and settings, check the user state and show errors through this interface rather than
 * through the screen class.
 */
package com.zoho.zohoone.assignapp.appdetail;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppFields;
import com.zoho.welvevel.admin.models.AppSettings;

import java.util.List;

interface IAssignAppDetailView
{
    boolean isPendingUser();

    LinearLayout getLayout();

    void showError(String message);

    Context getContext();

    String getCallingClass();

    boolean isUserActive();

    String getAppName();

    App getApp();

    AppAccount getAppAccount();

    AppCompatActivity getActivity();

    List<AppFields> getFields();

    boolean isMultiAccount();

    AppSettings getAppConfig();

    boolean isSystemIdSupported();
}
