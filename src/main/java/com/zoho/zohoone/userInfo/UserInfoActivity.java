/*
 * Hosts a UserInfoFragment for one user, whose details arrive as a JSON string in the
 * "user_detail" extra. onPostCreate sets up the toolbar, parses that JSON into a UserDetail, and
 * hands the same raw string to the fragment as an argument before fading the fragment into the
 * container. Closing through finish, including the toolbar home button, lets the fragment finish
 * first and then plays a slide-out transition.
 */
package com.zoho.zohoone.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.zoho.welvevel.admin.models.UserDetail;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;

public class UserInfoActivity extends AppCompatActivity {
    private UserDetail userdetail;
    UserInfoFragment userinfofragmnet;

    @Override
    public void finish() {
        userinfofragmnet.finish();
        super.finish();
        ZohoOneUtils.overrideTransition(UserInfoActivity.this, R.anim.stay, R.anim.slide_out_right, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_actvity);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Routing home through the overridden finish makes the fragment cleanup and the exit
        // animation run.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Toolbar actionBarToolbar = findViewById(R.id.toolbar);
        ZohoOneUtils.configureToolbar(actionBarToolbar, this, true, false);
        String userDetailString = getIntent().getStringExtra("user_detail");
        getIntent().getStringExtra("callingClass");
        userdetail = new Gson().fromJson(userDetailString, UserDetail.class);
        userinfofragmnet = new UserInfoFragment();
        Bundle extras = new Bundle();
        // The fragment gets the raw JSON string, not the parsed UserDetail.
        extras.putString("user_detail", userDetailString);

        userinfofragmnet.setArguments(extras);
        ZohoOneUtils.replaceFragmentFade(userinfofragmnet, findViewById(R.id.container), getSupportFragmentManager());

    }
}
