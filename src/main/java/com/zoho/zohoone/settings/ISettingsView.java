package com.zoho.zohoone.settings;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The settings screen as its presenter (app.settings.SettingsPresenter) sees it: the views that
 * show the signed-in user's photo, email and name.
 */
public interface ISettingsView {
    Context getContext();

    Activity getActivity();

    ImageView getCurrentUserImageView();

    TextView getCurrentUserMailTextView();

    TextView getCurrentUserNameTextView();
}
