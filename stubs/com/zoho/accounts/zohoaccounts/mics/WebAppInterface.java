package com.zoho.accounts.zohoaccounts.mics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.DialogFragment;

import com.zoho.accounts.zohoaccounts.InAppNotificationManager;
import com.zoho.accounts.zohoaccounts.constants.IAMConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in (sign-in SDK internals, outside code): the bridge that a promotion's page calls as
 * "App": a button's JSON (buttonName, buttonAction, buttonValue) closes the promotion or follows
 * its link, reporting the click to the promotions server; the app's ButtonCallback, when given,
 * handles links itself.
 */
public class WebAppInterface implements ButtonCallback {

    private final MicsData data;
    private final Activity activity;
    private final DialogFragment dialog;
    private final ButtonCallback appCallback;

    public WebAppInterface(MicsData data, Activity activity, DialogFragment dialog, ButtonCallback appCallback) {
        this.data = data;
        this.activity = activity;
        this.dialog = dialog;
        this.appCallback = appCallback;
    }

    @JavascriptInterface
    public void onButtonClick(final String buttonJson) {
        activity.runOnUiThread(() -> {
            try {
                new ButtonData(new JSONObject(buttonJson)).processData(WebAppInterface.this);
            } catch (JSONException ignored) {
                // a button without JSON does nothing, as an unknown button name does
            }
        });
    }

    @Override
    public void onDeepLink(String deepLink) {
        clicked();
        if (appCallback != null) {
            appCallback.onDeepLink(deepLink);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)));
        }
        dismiss();
    }

    @Override
    public void onLinkOpen(String url) {
        clicked();
        if (appCallback != null) {
            appCallback.onLinkOpen(url);
        } else if (url != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        dismiss();
    }

    @Override
    public void close() {
        InAppNotificationManager.Companion.getInstance(activity)
                .submitFeedback(activity, IAMConstants.PROMOTION_DISMISSED, data.getPromotionId(), data.getUserData());
        if (appCallback != null) {
            appCallback.close();
        }
        dismiss();
    }

    private void clicked() {
        InAppNotificationManager.Companion.getInstance(activity)
                .submitFeedback(activity, IAMConstants.PROMOTION_CTA_CLICKED, data.getPromotionId(), data.getUserData());
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
