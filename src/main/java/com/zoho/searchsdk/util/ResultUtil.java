/*
 * Handles a tapped search result. In tab mode it first highlights the row: a saturated version of
 * the app colour in light mode, or a fixed result background in dark mode. It then hands the
 * result to a callout listener that opens or redirects it. The selectResult overloads differ in
 * where the tab flag comes from (an argument or the SDK's global state), which listener is built
 * and which values reach it.
 */
package com.zoho.searchsdk.util;

import android.content.Context;
import android.view.View;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener;
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

public class ResultUtil {
    /**
     * String IDs, one distinct value per constant. Compare against them with equals, not ==.
     */
    public static final String DESK_KNOWLEDGE_ID = "2";
    public static final String DESK_ACCOUNT_ID = "4";
    public static final String DESK_CONTACT_ID = "3";
    public static final String DESK_TICKET_ID = "1";

    /**
     * Applies the same highlight as selectResult but unconditionally, with no tab-mode check.
     */
    public static void changBackground(Context context, View convertView) {
        if (!DeviceUtils.isDarkMode(context)) {
            convertView.setBackgroundColor(ColorUtil.saturatedColor(context.getResources().getColor(ColorUtil.getAppColor())));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_result_background_color));
        }
    }

    /**
     * The tab flag comes from the isTab argument here. After any highlight, openResult receives a
     * fixed true followed by the two flags, passed positionally in that order.
     */
    public static void selectResult(Context context, ResultViewModel resultData, MetaDataObject info, View convertView, boolean isFromOmniSearch, boolean isTab) {
        if (isTab) {
            if (!DeviceUtils.isDarkMode(context)) {
                convertView.setBackgroundColor(ColorUtil.saturatedColor(context.getResources().getColor(ColorUtil.getAppColor())));
            } else {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_result_background_color));
            }
        }
        SDKCalloutListener calloutListener = new SDKCalloutListener(context, resultData, info);
        calloutListener.openResult(convertView, true, isFromOmniSearch, isTab);
    }

    /**
     * Applies no highlight. The view model carries the result, and the caller chooses animate and
     * save.
     */
    public static void selectResult(Context context, CalloutViewModel calloutViewModel, View convertView, boolean animate, boolean save, boolean isFromOmniSearch) {

        SDKCalloutListener calloutListener = new SDKCalloutListener(context, calloutViewModel);
        calloutListener.openResult(convertView, animate, save, isFromOmniSearch);
    }

    /**
     * Reads tab mode from the SDK's global state instead of an argument. The row goes through
     * ResultCallOutListener's handleRedirection with the action context, not through openResult.
     */
    public static void selectResult(Context context, ResultViewModel resultData, MetaDataObject info, ActionContext actionContext, View convertView) {
        if (ZohoOneSearchSDK.isTab()) {
            if (!DeviceUtils.isDarkMode(context)) {
                convertView.setBackgroundColor(ColorUtil.saturatedColor(context.getResources().getColor(ColorUtil.getAppColor())));
            } else {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_result_background_color));
            }
        }
        ResultCallOutListener calloutListener = new ResultCallOutListener(context, resultData, info, actionContext);
        calloutListener.handleRedirection(convertView);
    }

    /**
     * Also reads tab mode globally. The listener gets the root view and the search text, and
     * openResult gets two fixed true values with isSaveInRecent last.
     */
    public static void selectResult(Context context, ResultViewModel resultData, View rootView, String search, View convertView, boolean isSaveInRecent) {
        if (ZohoOneSearchSDK.isTab()) {
            if (!DeviceUtils.isDarkMode(context)) {
                convertView.setBackgroundColor(ColorUtil.saturatedColor(context.getResources().getColor(ColorUtil.getAppColor())));
            } else {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_result_background_color));
            }
        }
        SDKCalloutListener calloutListener = new SDKCalloutListener(context, resultData, rootView, search);
        calloutListener.openResult(convertView, true, true, isSaveInRecent);
    }

}
