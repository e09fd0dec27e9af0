/*
 * Shows a switch that allows notifications. The current setting is fetched through a presenter,
 * and Otto subscriber methods receive either the device details or an error string. The switch
 * starts disabled and is enabled only once device details arrive, so the user cannot toggle it
 * before the real state is known. Each of the two handlers clears the BusProvider registered flag,
 * unregisters this activity and hides the loader. Clicking the switch sends its new checked state
 * to the presenter.
 */
package com.zoho.zohoone.notification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.squareup.otto.Subscribe;
import com.zoho.networking.rest.BusProvider;
import com.zoho.welvevel.admin.models.DeviceDetailsResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zanalytics.ZAnalyticsNonFatal;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.AppUtils;
import com.zoho.zohoone.utils.ZohoOneUtils;

public class NotificationAcitvity extends AppCompatActivity implements INotificationView, View.OnClickListener {

    SwitchCompat notificationSwitch;
    INotificationViewPresenter iNotificationViewPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_acitvity);
        AppUtils.setToolbar((Toolbar) findViewById(R.id.toolbar), this, true, false);

        // The presenter is attached before the fetch, because the fetch works through this view;
        // the activity is passed as both arguments.
        iNotificationViewPresenter = new NotificationViewPresenter();
        iNotificationViewPresenter.attachView(this, this);
        notificationSwitch = findViewById(R.id.allow_notification);
        iNotificationViewPresenter.fetchIsNotificationEnabled();
        notificationSwitch.setOnClickListener(this);
        // Only onDeviceDetailsResponseRecieved enables the switch, so after an error it stays
        // disabled.
        notificationSwitch.setEnabled(false);

        ZohoOneUtils.configureActivity(this);
    }

    @Subscribe
    public void onErrorResponseRecieved(String msg) {
        // The error message is logged as a non-fatal exception and no state is shown to the user.
        ZAnalyticsNonFatal.setNonFatalException(new Throwable(msg));
        BusProvider.setIsRegistered(false);
        BusProvider.getInstance().unregister(this);
        iNotificationViewPresenter.hideLoading();
    }

    @Subscribe
    public void onDeviceDetailsResponseRecieved(DeviceDetailsResponse deviceDetailsResponse) {
        // The flag is reset together with the unregister so that BusProvider's record matches the
        // bus.
        BusProvider.setIsRegistered(false);
        notificationSwitch.setEnabled(true);
        BusProvider.getInstance().unregister(this);
        iNotificationViewPresenter.hideLoading();

        if (Util.isApiSuccess(this, "get", deviceDetailsResponse)) {
            if(deviceDetailsResponse.getDeviceDetails() != null) {
                // The switch shows the inverse of the disabled flag: isNotificationDisabled true
                // leaves it unchecked. Null details leave the switch untouched.
                notificationSwitch.setChecked(!deviceDetailsResponse.getDeviceDetails().isNotificationDisabled());
            }
        } else {
            // A failed API result is logged only, and the switch keeps its current checked state.
            ZAnalyticsNonFatal.setNonFatalException(new Throwable(deviceDetailsResponse.getMessage()));
        }

    }

    public LinearLayout getNotificationLayout() {
        return findViewById(R.id.notification_layout);
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        switch (menuItem.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        // Home closes the screen, and super is still called for every item.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allow_notification:
                // SwitchCompat toggles itself before calling the click listener, so isChecked is
                // already the new state the user chose.
                iNotificationViewPresenter.showNotification(notificationSwitch.isChecked());
                break;
        }
    }

    @Override
    public RelativeLayout getLoader() {
        return findViewById(R.id.loading);
    }

    @Override
    public Activity getActivity() {
        return this;
        
    }

    @Override
    public Context getContext() {
        return this;
    }
}
