package com.zoho.zohoone.RequestAccess;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;

/**
 * Calls the requestAccessFragment which contains the app list for the user to select an account
 */
public class RequestAccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_access);
        // A fresh fragment goes into the container with a fade on every onCreate, including
        // recreation after a configuration change.
        ZohoOneUtils.replaceFragmentFade(RequestAccessFragment.newInstance(), findViewById(R.id.container), getSupportFragmentManager());

    }
}
