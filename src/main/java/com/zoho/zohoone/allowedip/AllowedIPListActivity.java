package com.zoho.zohoone.allowedip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.models.AllowedIPResponse;
import com.zoho.welvevel.admin.models.AuthorizedIPs;
import com.zoho.welvevel.admin.models.DeleteAllowedIPResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.allowedIP.add.AddAllowedIpsActivity;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * This AllowedIPListActivity shows AllowedIPs Activity
 */
public class AllowedIPListActivity extends AppCompatActivity implements IAllowedIPListView, ListClickListener, View.OnClickListener {

	private IAllowedIPListViewPresenter iAllowedIPListViewPresenter;
	private List<AuthorizedIPs> authorizedIPsList;
	private AllowedIPAdapter allowedIPAdapter;

	private AuthorizedIPs selectedIP;

	private String domainName;
	/**
	 * The only request code that onActivityResult handles, used for the add screen.
	 */
	private final static int REQ_CODE = 1;


	/**
	 * Init the AllowedIPListActivity, the presenter and required UI components
	 * @param savedInstanceState savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allowed_iplist);
		ZohoOneUtils.configureToolbar((Toolbar) findViewById(R.id.toolbar), this, true, false);

		findViewById(R.id.add_ip).setOnClickListener(this);

		// The presenter must be attached before setRecyclerView and fetchAllowedIPs, because both
		// reach the activity through it.
		iAllowedIPListViewPresenter = new AllowedIPListViewPresenter();
		iAllowedIPListViewPresenter.attach(this);
		iAllowedIPListViewPresenter.setRecyclerView();
		// This domain is sent with fetch and delete, and is passed on to the add screen.
		domainName = getIntent().getStringExtra("domain_name");

		// The adapter shares this list instance. All later updates change it in place and never
		// replace it.
		authorizedIPsList = new ArrayList<>();
		allowedIPAdapter = new AllowedIPAdapter(getContext(), authorizedIPsList, AllowedIPListActivity.this);
		getRecyclerView().setAdapter(allowedIPAdapter);

		// Fetching runs after the adapter is set, so the response handler always has a list and
		// adapter to fill.
		iAllowedIPListViewPresenter.fetchAllowedIPs();
		ZohoOneUtils.configureActivity(this);

	}

	/**
	 * This method is used to receive the response of get AllowedIPs
	 * @param allowedIpResponse allowedIpResponse
	 */
	@Subscribe
	public void onAllowedIPResponseRecieved(AllowedIPResponse allowedIpResponse) {
		// The presenter registers this activity on the bus before each request. Unregistering here
		// means each response ends the subscription until the next request.
		AppBus.getBus().unregister(this);

		LoadingDialogFragment.newInstance(false).dismiss();

		// The list is cleared before the success check, so a failed fetch leaves the screen empty.
		authorizedIPsList.clear();

		if (Util.processDefaultResponse(this, "get", allowedIpResponse)) {
			try {
				// A null list in the response makes addAll throw. The catch leaves the list empty
				// and logs it.
				authorizedIPsList.addAll(allowedIpResponse.getAuthorizedIPsList());
				allowedIPAdapter.notifyDataSetChanged();
			} catch (NullPointerException e) {
				Log.e("exception", e.getMessage());
			}
		}

	}


	/**
	 * This method is used to receive the response of delete AllowedIPS
	 * @param deleteAllowedIPResponse deleteAllowedIPResponse
	 */
	@Subscribe
	public void onDeleteIPResponseRecieved(DeleteAllowedIPResponse deleteAllowedIPResponse) {
		AppBus.getBus().unregister(this);

		LoadingDialogFragment.newInstance(false).dismiss();

		Toast.makeText(AllowedIPListActivity.this, deleteAllowedIPResponse.getMessage(), Toast.LENGTH_SHORT).show();
		if (Util.processDefaultResponse(this, "post", deleteAllowedIPResponse)) {
			// Removes by equality with the row chosen in onClicked.
			authorizedIPsList.remove(selectedIP);
			allowedIPAdapter.notifyDataSetChanged();
			// Deleting the last IP closes the screen with RESULT_OK.
			if (authorizedIPsList.isEmpty()) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}


	@Override
	public RecyclerView getRecyclerView() {
		return (RecyclerView) findViewById(R.id.rv_allowed_ips);
	}

	@Override
	public String getDomainName() {
		return domainName;
	}


	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public FragmentManager getMyFragmentManager() {
		return getSupportFragmentManager();
	}

	@Override
	public AuthorizedIPs getIP() {
		return selectedIP;
	}

	/**
	 * This method is used to notify when the ui is clicked
	 * @param view     clicked view
	 * @param position position
	 */
	@Override
	public void onClicked(View view, int position) {
		// Stored so the presenter (through getIP) knows which entry to delete.
		selectedIP = authorizedIPsList.get(position);
		iAllowedIPListViewPresenter.validate(view);
	}

	/**
	 * This method is used to notify when the ui is long clicked
	 * @param view     clicked view
	 * @param position position
	 */
	@Override
	public boolean onLongClicked(View view, int position) {
		return false;
	}

	/**
	 * This method is used to notify when the view is clicked
	 * @param view view
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.add_ip:
				startActivityForResult(new Intent(this, AddAllowedIpsActivity.class).putExtra("domain_name", getDomainName()), REQ_CODE);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// A request may still be pending, leaving this activity registered on the bus.
		try {
			AppBus.getBus().unregister(this);
		} catch (IllegalArgumentException e) {
			// Not registered: no request was pending.
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The add screen returns the new entry as JSON in "allowedips". It is appended locally
		// without fetching again.
		if (requestCode == REQ_CODE && resultCode == RESULT_OK && data != null) {
			String authorizedIPString = data.getStringExtra("allowedips");
			AuthorizedIPs authorizedIPs = new Gson().fromJson(authorizedIPString, AuthorizedIPs.class);
			authorizedIPsList.add(authorizedIPs);
			allowedIPAdapter.notifyDataSetChanged();
		}
	}
}
