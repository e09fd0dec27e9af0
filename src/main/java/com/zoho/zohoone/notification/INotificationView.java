/*
 * Lets a presenter reach the notification screen's loader view, child fragment manager, context
 * and hosting activity without depending on the fragment class.
 */
package com.zoho.zohoone.notification;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zoho.zohoone.views.LoaderView;

public interface INotificationView {
    public LoaderView getLoader();

    public FragmentManager getMyFragmentManager();

    public Context getContext();

    public Activity getActivity();
}
