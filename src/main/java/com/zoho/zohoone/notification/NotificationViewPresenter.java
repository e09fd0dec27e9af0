/*
 * Turns actions on the notification screen into repository calls and drives the screen's loading
 * indicators. attachView must run first, because every other method reaches the context, activity,
 * loader and fragment manager through the stored view. Loading the status and updating the setting
 * both check the network first, and both identify the device by the signed-in user's ID and the
 * stored push token. A toggle records the requested state so that revertSwitch can later set the
 * switch to its opposite. The @Subscribe handlers show toasts and revert the switch on failure.
 */
package com.zoho.zohoone.notification;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.EnableNotification;
import com.zoho.welvevel.admin.models.EnableNotificationResponse;
import com.zoho.welvevel.admin.models.NotificationRequest;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

import app.admin.AdminRepository;

import app.util3.PreferenceStore;

import app.ui.popup.ToastUtils;

public class NotificationViewPresenter implements INotificationViewPresenter {
    private INotificationView view;
    private AppCompatActivity activity;
    /**
     * Set to the requested state only when a request is actually sent; the fragment reads it
     * through isNotificationEnabled to pick the toast.
     */
    public boolean notificationEnabled;
    /**
     * Last value passed to onNotificationSwitchToggled, kept even when the network check stops the
     * request.
     */
    private boolean requestedState;

    // Sends the new notification preference for this device when the network is available
    private void updateNotificationSetting(boolean state) {
        // When offline, nothing is sent and notificationEnabled is unchanged, while the switch
        // keeps the value the user flipped it to.
        if (ZohoOneUtils.checkNetworkAndNotify(view.getContext(), view.getActivity().findViewById(R.id.parent_layout))) {
            notificationEnabled = state;
            NotificationRequest request = new NotificationRequest();
            EnableNotification enableNotification = new EnableNotification();
            // The request carries a disabled flag, so the meaning is inverted: state true sends
            // notificationDisabled=false.
            enableNotification.setNotificationDisabled(!state);
            request.setNotificationEnable(enableNotification);
            AdminRepository.getInstance().updateDeviceDetails(view.getContext(), AdminRepository.getInstance().getPersonalizeUser2(view.getContext()).getUserDetail().getZuid(), PreferenceStore.getString(view.getContext(), "fcm_token"), request);
            // The modal loading dialog goes on the view's child fragment manager after the request
            // has been issued.
            LoadingDialogFragment.newInstance(false).show(view.getMyFragmentManager(), "");
        }
    }

    /**
     * Sets the switch to the opposite of requestedState; for example, after a request to enable
     * (true) fails, the switch is unchecked. The switch is found through the activity, so the
     * fragment's layout must be attached to that activity.
     */
    @Override
    public void revertSwitch() {
        ((SwitchCompat) activity.findViewById(R.id.allow_notification)).setChecked(!requestedState);
    }

    @Override
    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    @Override
    public void attachView(INotificationView iNotificationView, AppCompatActivity activity) {
        view = iNotificationView;
        this.activity = activity;
    }

    @Override
    public void loadNotificationStatus() {
        if (ZohoOneUtils.checkNetworkAndNotify(view.getContext(), view.getActivity().findViewById(R.id.parent_layout))) {
            AdminRepository.getInstance().getDeviceDetails(view.getContext(), AdminRepository.getInstance().getPersonalizeUser2(view.getContext()).getUserDetail().getZuid(), PreferenceStore.getString(view.getContext(), "fcm_token"));
            // The inline loader is shown after the request starts; the fragment hides it when
            // device details or an error arrive.
            showLoading();
        }
    }

    @Override
    public void onNotificationSwitchToggled(boolean switchState) {
        // Stored before sending so that a later failure can restore the state the switch had
        // before.
        requestedState = switchState;
        updateNotificationSetting(switchState);
    }

    @Override
    public void hideLoading() {
        // Both loader helpers fetch the loader through the view on each call and pair its
        // visibility with pausing or playing its Lottie animation.
        view.getLoader().setVisibility(View.GONE);
        ((LottieAnimationView) view.getLoader().findViewById(R.id.lottie_animation)).pauseAnimation();
    }

    public void showLoading() {
        view.getLoader().setVisibility(View.VISIBLE);
        ((LottieAnimationView) view.getLoader().findViewById(R.id.lottie_animation)).playAnimation();
    }

    @Subscribe
    public void onEnableNotificationResponseRecieved(EnableNotificationResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        if (Util.processDefaultResponse(view.getContext(), "post", response)) {
            if (notificationEnabled) {
                ToastUtils.showToastWithIcon(view.getContext(), R.drawable.toast_smile, R.color.success_toast_bg, view.getContext().getString(R.string.common_zo_settings_notifications_enabled), 0);
            } else {
                ToastUtils.showToastWithIcon(view.getContext(), R.drawable.toast_sad, R.color.error_container_color, view.getContext().getString(R.string.common_zo_settings_notifications_disabled), 0);
            }
        } else {
            ToastUtils.showToastWithIcon(view.getContext(), R.drawable.toast_sad, R.color.error_container_color, response.getMessage(), 0);
            revertSwitch();
        }
    }

    /**
     * Treats any String event as a failed update: the dialog is dismissed, the message is toasted
     * and the switch is reverted.
     */
    @Subscribe
    public void onErrorResponseRecieved(String errorMessage) {
        LoadingDialogFragment.newInstance(false).dismiss();
        Toast.makeText(view.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        revertSwitch();
    }
}
