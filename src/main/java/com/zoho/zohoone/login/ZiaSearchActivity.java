/*
 * Acts as a pass-through screen: it calls ZohoOneUtils.openVoiceSearch before super.onCreate, then
 * finishes itself as soon as it is paused.
 */
package com.zoho.zohoone.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.zohoone.utils.ZohoOneUtils;

public class ZiaSearchActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ZohoOneUtils.openVoiceSearch(this);
		super.onCreate(savedInstanceState);
		ZohoOneUtils.noOp(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}
}
