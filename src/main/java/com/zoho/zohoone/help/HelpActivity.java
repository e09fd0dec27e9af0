/*
 * Shows the help screen by inflating the activity_help layout when the activity is created.
 */
package com.zoho.zohoone.help;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;

public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        ZohoOneUtils.noOp(this);
    }
}
