package com.zoho.zohoone.settings;

/**
 * What SettingsFragment asks of its presenter (app.settings.SettingsPresenter).
 */
public interface ISettingsViewPresenter {
    void attachView(ISettingsView view);

    void loadCurrentUser();

    void unregisterListeners();

    void refreshUserDetails();
}
