/*
 * Gives the presenter what it needs from the screen: views and a context to work with, the domain
 * to query, a fragment manager for dialogs, and the IP chosen for deletion.
 */
package com.zoho.zohoone.allowedip;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.AuthorizedIPs;

/**
 * This is a view interface for AllowedIPListActivity
 */
public interface IAllowedIPListView {
	RecyclerView getRecyclerView();

	String getDomainName();

	Context getContext();

	Activity getActivity();

	FragmentManager getMyFragmentManager();

	AuthorizedIPs getIP();
}
