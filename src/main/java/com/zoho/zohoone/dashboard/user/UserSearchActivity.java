/*
 * Opens the user list in search mode. onCreate hides the toolbar, reads the launching intent to
 * choose a user filter, and passes a UserFragment configured as a search fragment to
 * ZohoOneUtils.addFragmentSlide with the container view. finish closes the screen and then asks
 * ZohoOneUtils for the stay and slide-out-down animations.
 */
package com.zoho.zohoone.dashboard.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.Constants;

public class UserSearchActivity extends AppCompatActivity {

    /**
     * Starts as NONE, but onCreate reassigns it on both branches before the fragment reads it.
     */
    private Constants.USER_FILTER filter = Constants.USER_FILTER.NONE;
    private String callingClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_actvity);
        ZohoOneUtils.configureActivity(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        callingClass = getIntent().getStringExtra("callingClass");
        // Calling equals on the literal keeps this check null-safe when the intent has no
        // "callingClass" extra. Shortcut launches ignore any "filter_id" extra.
        if ("app_shortcut".equals(callingClass)) {
            filter = Constants.USER_FILTER.NONE;
        } else {
            // This is null when the intent has no "filter_id" extra. A Serializable of another
            // type makes the cast throw ClassCastException.
            filter = (Constants.USER_FILTER) getIntent().getSerializableExtra("filter_id");
        }
        UserFragment userFragment = new UserFragment();
        userFragment.setIsSearchFragment(true);
        userFragment.setCallingClass("CALLED_FROM_SEARCH");
        userFragment.setUserFilter(filter);
        ZohoOneUtils.addFragmentSlide(userFragment, findViewById(R.id.container), getSupportFragmentManager());
    }

    @Override
    public void finish() {
        super.finish();
        ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1);
    }
}
