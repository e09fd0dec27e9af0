package com.zoho.zohoone;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;

/**
 * This Activity class receives the redirect from accounts and hands it to the IAM SDK
 */
public class RedirectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The IAM SDK handles the redirect with this activity; no layout is set here.
        IAMOAuth2SDK.h(RedirectActivity.this).l(this);
    }
}
