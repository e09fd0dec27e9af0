/*
 * Shows a single switch for this device's push-notification preference and hands the work to a
 * presenter. On view creation it builds the presenter, attaches itself, starts loading the current
 * status, and keeps the switch disabled until a device-details response arrives over the event
 * bus. Clicks pass the switch's new checked state to the presenter. The fragment is registered on
 * the bus from onResume to onPause. Its handlers enable and set the switch from the server value,
 * show toasts for the outcome of an update, or ask the presenter to flip the switch back when an
 * update is rejected.
 */
package com.zoho.zohoone.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.DeviceDetailsResponse;
import com.zoho.welvevel.admin.models.EnableNotificationResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoaderView;
import com.zoho.zohoone.views.LoadingDialogFragment;

import net.AppBus;

import app.ui.popup.ToastUtils;

public class NotificationFragment extends Fragment implements INotificationView, View.OnClickListener {
    /**
     * Looked up in onViewCreated; the bus handlers can use it because registration happens in
     * onResume, which comes after the view exists.
     */
    SwitchCompat notificationSwitch;
    /**
     * Created anew in each onViewCreated, so a recreated view gets a fresh presenter bound to it.
     */
    INotificationViewPresenter iNotificationViewPresenter;

    /**
     * Every call returns a new fragment object.
     */
    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_notification_acitvity, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppticsHelper.logEvent("HOME-NOTIFICATION_VIEWED");
        iNotificationViewPresenter = new NotificationViewPresenter();
        // Must be attached before loadNotificationStatus, because the presenter reaches the
        // context, activity and loader only through the view.
        iNotificationViewPresenter.attachView(this, (AppCompatActivity) getActivity());
        notificationSwitch = requireView().findViewById(R.id.allow_notification);
        iNotificationViewPresenter.loadNotificationStatus();
        notificationSwitch.setOnClickListener(NotificationFragment.this);
        // Stays disabled until the device details have been received
        notificationSwitch.setEnabled(false);
        // On phones the inline heading is hidden and the toolbar carries the screen title instead;
        // tablet layouts keep the heading and leave the toolbar alone.
        if (!ZohoOneUtils.isTabletLayout(requireContext())) {
            requireView().findViewById(R.id.notifications_tv).setVisibility(View.GONE);
            ZohoOneUtils.setupToolbar(requireActivity(), getString(R.string.common_zo_settings_notifications), false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.allow_notification) {
            // SwitchCompat flips its checked state before the click listener runs, so this passes
            // the value the user has just chosen, not the previous one.
            iNotificationViewPresenter.onNotificationSwitchToggled(notificationSwitch.isChecked());
        }
    }

    @Override
    public LoaderView getLoader() {
        // Looked up on every call; requireView throws if the fragment's view has been destroyed.
        return requireView().findViewById(R.id.loading);
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        // The child manager scopes the loading dialog the presenter shows to this fragment.
        return getChildFragmentManager();
    }

    public LinearLayout getNotificationLayout() {
        return requireView().findViewById(R.id.notification_layout);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppBus.getBus().register(getContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppBus.getBus().unregister(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        AppBus.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppBus.getBus().register(this);
    }

    /**
     * Enables the switch and hides the loader whatever the outcome. The checked state changes only
     * when processDefaultResponse accepts the response and it carries device details. Otherwise
     * the message is recorded as an exception and the switch keeps its current state.
     */
    @Subscribe
    public void onDeviceDetailsResponseRecieved(DeviceDetailsResponse response) {
        notificationSwitch.setEnabled(true);
        iNotificationViewPresenter.hideLoading();
        if (Util.processDefaultResponse(getContext(), "get", response)) {
            if (response.getDeviceDetails() != null) {
                // The server stores a disabled flag, so it is inverted here:
                // notificationDisabled=false shows the switch checked.
                notificationSwitch.setChecked(!response.getDeviceDetails().isNotificationDisabled());
            }
        } else {
            AppticsHelper.recordException(new Throwable(response.getMessage()));
        }
    }

    /**
     * The toast follows the presenter's notificationEnabled, which updateNotificationSetting set
     * to the requested state before sending. On rejection, the server message is shown only if it
     * is non-null and non-empty, and the switch is flipped back either way.
     */
    @Subscribe
    public void onEnableNotificationResponseRecieved(EnableNotificationResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        if (Util.processDefaultResponse(getContext(), "post", response)) {
            if (iNotificationViewPresenter.isNotificationEnabled()) {
                ToastUtils.showToast(getContext(), R.color.success_toast_bg, requireContext().getString(R.string.common_zo_settings_notifications_enabled), 0);
            } else {
                ToastUtils.showToast(getContext(), R.color.error_container_color, requireContext().getString(R.string.common_zo_settings_notifications_disabled), 0);
            }
        } else {
            if (response.getMessage() != null && !response.getMessage().isEmpty()) {
                ToastUtils.showToast(getContext(), R.color.error_container_color, response.getMessage(), 0);
            }
            iNotificationViewPresenter.revertSwitch();
        }
    }

    /**
     * Any String posted on the bus lands here as an error: it is recorded and the loader hidden,
     * but the switch is left as it is.
     */
    @Subscribe
    public void onErrorResponseRecieved(String message) {
        AppticsHelper.recordException(new Throwable(message));
        iNotificationViewPresenter.hideLoading();
    }
}
