package com.zoho.zohoone.allowedip;

import android.view.View;

/**
 * This is a presenter interface for AllowedIPListActivity
 */
public interface IAllowedIPListViewPresenter {

	/**
	 * Must be called before any other method, since all of them read the view.
	 */
	void attach(IAllowedIPListView iAllowedIPListView);

	void fetchAllowedIPs();

	void setRecyclerView();

	void validate(View view);
}
