/*
 * Hosts the notification list screen: onCreate sets up the toolbar and title and places a
 * NotificationFragment in the container view, while finish adds an exit animation chosen by layout
 * size. Back presses and the toolbar home item both end in finish, so every exit gets that
 * animation.
 */
package com.zoho.zohoone.dashboard.Notification;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.WindowInsetsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;

public class NotificationActivity extends AppCompatActivity {

    @Override
    public void finish() {

        super.finish();
        // Tablet layouts leave by sliding down and phone layouts by sliding right; the transition
        // is set after super.finish so it applies to this closing activity.
        if(ZohoOneUtils.isTabletLayout(this)){
            ZohoOneUtils.overrideTransition( this,R.anim.stay,R.anim.slide_out_down,1);
        }
        else {
            ZohoOneUtils.overrideTransition( this,R.anim.stay,R.anim.slide_out_right,1);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_actvity);
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this);
        ZohoOneUtils.noOp(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        boolean isTablet = ZohoOneUtils.isTabletLayout(this);
        // The two toolbar flags are the negation of each other, so exactly one of them is set on
        // any device.
        ZohoOneUtils.configureToolbar(toolbar,this,!isTablet,isTablet);
        TextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText(getString(R.string.common_zo_migration_approvals));
        NotificationFragment notificationFragment = NotificationFragment.newInstance();
        View root = findViewById(R.id.container);
        /** Code Snippet To replace a Fragment in an Activity. */
        ZohoOneUtils.replaceFragmentFade(notificationFragment,root,getSupportFragmentManager());
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
