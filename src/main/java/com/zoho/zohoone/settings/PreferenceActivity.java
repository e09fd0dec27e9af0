/*
 * Shows a settings screen with a single checkbox that mirrors the boolean preference
 * "default_admin_panel". The box is filled from stored preferences when the screen is created, and
 * each toggle writes the new state back right away.
 */
package com.zoho.zohoone.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.AppUtils;
import com.zoho.zohoone.utils.ZohoOneUtils;

/**
 * PreferenceActivity class
 */
public class PreferenceActivity extends AppCompatActivity {
    
    /**
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        AppUtils.setToolbar((Toolbar) findViewById(R.id.toolbar), this, true, false);
        CheckBox checkBox = findViewById(R.id.landing_page);
        // Reads the stored value with false as the default, so the box starts unchecked if nothing
        // has been saved yet. The value is set before the listener is attached, so this first
        // setChecked does not trigger a write.
        checkBox.setChecked(SharedPreferenceHelper.getBoolean(this, "default_admin_panel", false));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharedPreferenceHelper.setPref(getApplicationContext(), "default_admin_panel", b);
            }
        });
        ZohoOneUtils.configureActivity(this);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen. The call still falls through to the
        // superclass, so other items get the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
