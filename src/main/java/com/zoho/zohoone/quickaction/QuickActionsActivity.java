/*
 * Hosts QuickActionFragment in a container with its own toolbar. The incoming "user_instance"
 * extra is forwarded unchanged as the fragment's argument, which the fragment requires in order to
 * decode the user.
 */
package com.zoho.zohoone.quickaction;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;

public class QuickActionsActivity extends AppCompatActivity {

	QuickActionFragment quickActionFragment;
	private String userInstance;

	@Override
	public void onBackPressed() {
		// Finishes through the transition API so any shared-element exit transition can run on
		// back.
		supportFinishAfterTransition();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_container_actvity);
		ZohoOneUtils.configureToolbar((Toolbar) findViewById(R.id.toolbar), this, true,false);
		TextView text = findViewById(R.id.toolbar_title);
		userInstance = getIntent().getStringExtra("user_instance");
		quickActionFragment = new QuickActionFragment();
		Bundle args = new Bundle();
		args.putString("user_instance", userInstance);
		quickActionFragment.setArguments(args);
		ZohoOneUtils.replaceFragmentFade(quickActionFragment, findViewById(R.id.container), getSupportFragmentManager());
	}
}
