/*
 * Runs the allowed-IP list screen through IAllowedIPListView, so attach must be called before any
 * other method. fetchAllowedIPs and the confirmed delete both register the view's context on
 * AppBus and then call ZohoOneSDK. The activity is that context, so the results reach its
 * @Subscribe handlers, which unregister it again. validate opens a password dialog and sends the
 * delete only when the user confirms. The IP it deletes is the one the view returns from getIP.
 */
package com.zoho.zohoone.allowedip;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.zohoone.R;
import com.zoho.zohoone.fragment.PasswordConfirmationDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

/**
 * This is the presenter for AllowedIPListActivity
 */
public class AllowedIPListViewPresenter implements IAllowedIPListViewPresenter {


	private IAllowedIPListView iAllowedIPListView;

	@Override
	public void attach(IAllowedIPListView iAllowedIPListView) {
		this.iAllowedIPListView = iAllowedIPListView;
	}


	/**
	 * This method is used to fetch AllowedIPslist
	 */
	@Override
	public void fetchAllowedIPs() {
		// Nothing happens when there is no network; checkNetworkAndNotify receives the container
		// view so it can notify the user there.
		if (ZohoOneUtils.checkNetworkAndNotify(iAllowedIPListView.getContext(), iAllowedIPListView.getActivity().findViewById(R.id.container))) {
			// Registration happens before the request so the subscriber is already listening when
			// the response is posted.
			AppBus.getBus().register(iAllowedIPListView.getContext());
			ZohoOneSDK.getInstance().getAllowedIP(iAllowedIPListView.getContext(), iAllowedIPListView.getDomainName());
			LoadingDialogFragment.newInstance(false).show(iAllowedIPListView.getMyFragmentManager(), "");
		}
	}


	@Override
	public void setRecyclerView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(iAllowedIPListView.getContext());
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		iAllowedIPListView.getRecyclerView().setLayoutManager(linearLayoutManager);
	}

	/**
	 * This method shows the password fragment after click on delete IP
	 * @param view view
	 */
	@Override
	public void validate(View view) {
		// The dialog text and icon come from resources. The final listener decides what happens on
		// confirm and on cancel.
		PasswordConfirmationDialog.Companion.newInstance(false, ContextCompat.getDrawable(iAllowedIPListView.getContext(), R.drawable.alert_warning), iAllowedIPListView.getContext().getString(R.string.delete_ip_alert), null, iAllowedIPListView.getContext().getString(R.string.done), new AlertDialogClickListener() {
			@Override
			public void onAlertDialogDoneClicked(int position, @androidx.annotation.Nullable String passWord) {
				// The network is checked again here because the dialog may stay open for some time
				// after validate was called.
				if (ZohoOneUtils.checkNetworkAndNotify(iAllowedIPListView.getContext(), iAllowedIPListView.getActivity().findViewById(R.id.container))) {
					AppBus.getBus().register(iAllowedIPListView.getContext());
					// The password typed in the dialog is sent together with the selected IP's
					// from-address only, even when the entry is a range.
					ZohoOneSDK.getInstance().deleteAllowedIP(iAllowedIPListView.getContext(), iAllowedIPListView.getDomainName(), passWord, iAllowedIPListView.getIP().getFromIp());
				}
			}

			// Cancelling sends no request and leaves the list unchanged.
			@Override
			public void onAlertDialogCancelClicked(int position) {
			}
		}).show(iAllowedIPListView.getMyFragmentManager(), "");
	}
}
