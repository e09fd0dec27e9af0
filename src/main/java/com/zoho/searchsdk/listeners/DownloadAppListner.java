package com.zoho.searchsdk.listeners;

import android.content.Context;
import android.view.View;

import com.zoho.searchsdk.util.DeepLinkingUtil;

/** A snack bar's action that opens the service's app in the app store. */
public class DownloadAppListner implements View.OnClickListener {

    private final Context context;
    private final String serviceName;

    public DownloadAppListner(Context context, String serviceName) {
        this.context = context;
        this.serviceName = serviceName;
    }

    @Override
    public void onClick(View v) {
        DeepLinkingUtil.redirectToPlayStore(context, serviceName);
    }
}
