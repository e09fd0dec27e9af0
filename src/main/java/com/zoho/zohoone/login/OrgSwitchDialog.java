/*
 * Shows the current user's name, email and photo above a radio list of organisations, and reports
 * the chosen org id through OrgSwitchListener. newInstance must create it, since it sets the
 * listener, context and fromLogin flag that onViewCreated reads. position starts at 0, moves to
 * the stored org_id's index, then to whichever row OrgsAdapter reports as clicked. When not opened
 * from login, the switch button is enabled only when the adapter's selected org differs from the
 * stored org_id, an outside tap cancels, and a fresh syncOrg repopulates the adapter.
 */
package com.zoho.zohoone.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.admin.AdminRepository;
import app.util3.PreferenceStore;

import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes;
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary;
import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;

public class OrgSwitchDialog extends DialogFragment implements ListClickListener,View.OnClickListener {

	private LinearLayout linearLayout;
	private Context context;
	private OrgSwitchListener orgSwitchListener;
	private Button orgSwitchButton;
	boolean fromLogin;
	private OrgsAdapter orgsAdapter;
	private RecyclerView recyclerView;
	int position;

	/**
	 * Fields are assigned directly rather than through fragment arguments, so they are set only on
	 * instances built here.
	 */
	public static OrgSwitchDialog newInstance(Context context, OrgSwitchListener orgSwitchListener, boolean fromLogin) {
		OrgSwitchDialog orgsFragment = new OrgSwitchDialog();
		orgsFragment.orgSwitchListener = orgSwitchListener;
		orgsFragment.fromLogin = fromLogin;
		orgsFragment.context = context;
		orgsFragment.position = 0;
		return orgsFragment;
	}

	/**
	 * From login the button keeps its layout state. Otherwise it stays disabled while org_id or
	 * the adapter's selection is missing; with stored A, selecting A disables it and selecting B
	 * enables it.
	 */
	public void enableOrgSwitchButton() {

		if (!fromLogin) {
			if (PreferenceStore.getString(context, "org_id") == null || orgsAdapter.getSelectedOrg() == null) {
				orgSwitchButton.setEnabled(false);
				return;
			}
			boolean enable = !PreferenceStore.getString(context, "org_id").equals(orgsAdapter.getSelectedOrg().getOrgId());
			orgSwitchButton.setEnabled(enable);
		}
	}

	public void fetchOrgs() {

		// Only syncSuccess reacts: it reloads orgs from AdminRepository into the adapter and
		// redraws the whole list. Every other callback is empty.
		SyncListener syncListener = new SyncListener() {
			@Override
			public void syncFailure(Sync sync, String message) {}

			@Override
			public void syncSuccess(Sync sync, String message) {
				{
					orgsAdapter.setOrgs(AdminRepository.getInstance().getAllOrgs2(context));
					orgsAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void isExpired() {}

			@Override
			public void isZohoOneUser() {}

			@Override
			public void isZohoUser() {}

			@Override
			public void isInactiveUser() {}

			@Override
			public void isSubscriptionPaused() {}

			@Override
			public void isOrgInactive() {}
		};

		AdminRepository.getInstance().syncOrg(context, syncListener);

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.org_switch_dialog_login, container, false);
	}

	@Override
	public void onViewCreated (@NonNull View view,@Nullable Bundle savedInstanceState){
		super.onViewCreated(view,savedInstanceState);
		if(!ZohoOneUtils.isTabletLayout(getContext())){
			getView().findViewById(R.id.choose_organization).setVisibility(View.GONE);
		}
		ImageView close = view.findViewById(R.id.close);
		// When opened from login, an outside tap does not cancel the dialog.
		getDialog().setCanceledOnTouchOutside(!fromLogin);
		recyclerView = view.findViewById(R.id.org_list);
		linearLayout = view.findViewById(R.id.btn);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		TextView username = view.findViewById(R.id.tv_user_name);
		TextView email = view.findViewById(R.id.tv_user_email);
		ImageView photo = view.findViewById(R.id.iv_user_image);
		orgSwitchButton = view.findViewById(R.id.bt_switch_org);
		orgSwitchButton.setOnClickListener(this);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppticsHelper.logEventWithValue("ORG SWITCH", "CLOSE_CLICKED");
				// The listener is told before dismiss runs.
				orgSwitchListener.onDismissed();
				dismiss();
			}
		});

		ZohoAuthSDK.getInstance().getCurrentUser(context).getPhoto(context, new ImageLoadingLibrary.PhotoFetchCallback() {
			@Override
			public void photoFetchComplete(Bitmap bitmap, boolean isProfileChanged) {
				photo.setImageBitmap(bitmap);
			}

			@Override
			public void photoFetchFailed(ImageErrorCodes imageErrorCodes) {

			}
		});


		username.setText(Util.capitalizeFirst(ZohoAuthSDK.getInstance().getCurrentUser(context).getDisplayName()));
		email.setText(ZohoAuthSDK.getInstance().getCurrentUser(context).getEmail());
		recyclerView.setLayoutManager(linearLayoutManager);
		orgsAdapter = new OrgsAdapter(context,AdminRepository.getInstance().getAllOrgs2(context), this);
		orgsAdapter.setOrgs(AdminRepository.getInstance().getAllOrgs2(context));
		recyclerView.setAdapter(orgsAdapter);
		// This runs before any row is bound, so the adapter has no selected org yet and, when not
		// from login, the button starts disabled.
		enableOrgSwitchButton();
		if (PreferenceStore.getString(context, "org_id") != null) {
			// indexOfOrgId returns 0 when the stored id is absent, so the switch then targets the
			// first org.
			position = orgsAdapter.indexOfOrgId(PreferenceStore.getString(context, "org_id"));
		}
		if (!fromLogin) {
			fetchOrgs();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClicked(View v, int position) {
		// Keeps the clicked row index for onClick and re-evaluates the button against the
		// adapter's newly selected org.
		this.position = position;
		enableOrgSwitchButton();
		orgsAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onLongClicked(View v, int position) {
		return false;
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.bt_switch_org){
			// Reports the org at position, which is still the stored org's index, or 0, if no row
			// was clicked.
			orgSwitchListener.onOrgSwitched(orgsAdapter.getOrg(position).getOrgId());
			dismiss();
		}
	}

	public interface OrgSwitchListener {
		void onOrgSwitched(String selectedOrgId);
		void onDismissed();
	}

	@Override
	public void onResume() {
		// Before super.onResume, the window is stretched to full width with wrap-content height,
		// the list wraps its content, and the window background is made transparent.
		WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
		ViewGroup.LayoutParams paramsL = recyclerView.getLayoutParams();
		paramsL.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		recyclerView.setLayoutParams(paramsL);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		super.onResume();
	}
}
