/*
 * Hosts a GroupFragment flagged as a search fragment inside the generic container layout, with the
 * container's own toolbar hidden. The fragment is placed with a fade through
 * ZohoOneUtils.replaceFragmentFade, and edge-to-edge drawing is enabled last.
 */
package com.zoho.zohoone.groupsearch;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.WindowInsetsHelper;
import com.zoho.zohoone.v4.groups.GroupFragment;

public class SearchGroupsActivity extends AppCompatActivity {

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_actvity);
        ZohoOneUtils.noOp(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        GroupFragment fragment = new GroupFragment();
        // The search flag is set before the fragment is handed to the fragment manager.
        fragment.setIsSearchFragment(true);
        ZohoOneUtils.replaceFragmentFade(fragment, findViewById(R.id.container), getSupportFragmentManager());
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this);
    }
}
