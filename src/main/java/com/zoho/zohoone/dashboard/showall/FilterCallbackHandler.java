/*
 * Bridges the filter fragments back to MostSignedUserActivity. When a filter is applied, it asks
 * the activity to refetch the selected list with the chosen filters, then calls refresh on the
 * activity's presenter and sets its calling class again from the intent. Reset and dismiss do
 * nothing.
 */
package com.zoho.zohoone.dashboard.showall;

import com.zoho.zohoone.dashboard.bottomsheet.FilterCallback;

class FilterCallbackHandler implements FilterCallback {
	final MostSignedUserActivity activity;

	FilterCallbackHandler(MostSignedUserActivity act) {
		activity = act;
	}

	@Override
	public void onReset() {
	}

	@Override
	public void onApply(String callingClass, String filters, String applyType) {
		activity.loadMostSignedData(callingClass, filters, applyType);
		// The presenter is reached through the static accessor because the field is private to the
		// activity.
		MostSignedUserActivity.getPresenterOf(activity).refresh();
		String callingClass1 = activity.getIntent().getStringExtra("callingClass");
		MostSignedUserActivity.getPresenterOf(activity).setCallingClass(callingClass1);
	}

	@Override
	public void onDismiss() {
	}
}
