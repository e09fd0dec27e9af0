/*
 * Hosts the home screen. It creates a presenter, attaches itself as the view, and has the
 * presenter set the title from the signed-in user. The logout button is routed to the presenter.
 */
package com.zoho.zohoone.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;

public class HomeActivity extends AppCompatActivity implements IHomeView, View.OnClickListener {

    IHomeViewPresenter iHomeViewPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // attach must run before setTitle, because the presenter reaches the Activity only through
        // the attached view.
        iHomeViewPresenter = new HomeViewPresenter();
        iHomeViewPresenter.attach(this);
        iHomeViewPresenter.setTitle();
        findViewById(R.id.logout).setOnClickListener(this);
        ZohoOneUtils.configureActivity(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.logout){
            iHomeViewPresenter.logout();
            // Closes this screen after the logout request whether or not the user was signed in.
            finish();
        }
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
