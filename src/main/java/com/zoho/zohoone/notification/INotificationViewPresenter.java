/*
 * Presenter contract for the notification screen: the view attaches itself first, then asks it to
 * load status, forward switch toggles, hide the loader or undo a switch change.
 */
package com.zoho.zohoone.notification;

import androidx.appcompat.app.AppCompatActivity;

public interface INotificationViewPresenter {
    public void attachView(INotificationView iNotificationView, AppCompatActivity activity);

    public void loadNotificationStatus();

    public void onNotificationSwitchToggled(boolean state);

    void hideLoading();

    void revertSwitch();

    boolean isNotificationEnabled();
}
