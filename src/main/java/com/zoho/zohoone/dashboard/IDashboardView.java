/*
 * Contract the presenter uses to reach its view: context, activity, a response listener for SDK
 * calls, a quick action button and a fragment manager.
 */
package com.zoho.zohoone.dashboard;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.welvevel.admin.listener.ResponseListener;

interface IDashboardView {
    Context getContext();

    Activity getActivity();

    ResponseListener getResponseListener();
    FloatingActionButton getQuickActionButton();
    FragmentManager getMyFragmentManager();

}
