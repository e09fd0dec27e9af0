/*
 * Opens a mail message in the installed mail app when a view is clicked. It builds a view URI from
 * ids that are copied out of a search result or callout view model when the listener is
 * constructed. On click, handleRedirection checks first that the app is installed and then that it
 * meets the minimum version, and only then launches. If either check fails, it shows a status bar
 * message whose action button is wired to a DownloadAppListner for the mail app.
 */
package com.zoho.searchsdk.listeners.actionListner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.listeners.DownloadAppListner;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.util.ZohoAppManager;
import com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;

public class MailActionListner implements View.OnClickListener {
    private final String action;
    private String entityID;
    private long accountID;
    private long folderID;
    private String serviceName;
    private final Context context;

    public MailActionListner(Context context, String action, MailResultViewModel mailResultViewModel) {
        this.context = context;
        this.action = action;
        entityID = mailResultViewModel.getEntityID();
        accountID =  mailResultViewModel.getAccountID();
        folderID =  mailResultViewModel.getFolderId();
        serviceName = mailResultViewModel.getServiceName();
    }

    /**
     * The callout model holds the account ID as a string. Long.parseLong throws
     * NumberFormatException here if it is null or not a whole number, so the listener is never
     * built.
     */
    public MailActionListner(Context context, String action, MailCalloutViewModel mailCalloutViewModel) {
        this.context = context;
        this.action = action;
        entityID = mailCalloutViewModel.getEntityID();
        accountID =  Long.parseLong(mailCalloutViewModel.getAccountID());
        folderID =  mailCalloutViewModel.getFolderId();
        serviceName = mailCalloutViewModel.getServiceName();
    }

    public void handleRedirection(View view) {
        // The install check comes before the version check, so a missing app always gets the
        // download prompt rather than the update prompt.
        if(ZohoAppManager.getInstance(context).isAppInstalled("mails")){
            if(ZohoAppManager.getInstance(context).minVerReqInstalled("mails")){
                // Ids are appended as-is, with no URL encoding. Example: accountID 12, entityID
                // m1, folderID 3 and action reply give the base URI followed by zuId=<current
                // zuid>&accId=12&messageId=m1&folderId=3&action=reply.
                String mailReadCallout = IntentBuilderParams.Mail.URI + "zuId=" + ZohoOneSearchSDK.getCurrentUserZuid() + "&accId=" + accountID + "&messageId=" + entityID + "&folderId=" + folderID  + "&action=" + action;
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(mailReadCallout));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Restricts resolution to the mail app's package, so no other handler of the same
                // URI is chosen.
                intent.setPackage(ZohoAppManager.getInstance(context).getAppPackageID("mails"));
                // The launch is not wrapped in a try, so an ActivityNotFoundException propagates
                // out of onClick.
                context.startActivity(intent);
            }else{
                StatusBarUtils.displayStatusWithAction(view, ZOSUtil.getUpdateMsg("mails"), context.getString(R.string.searchsdk_update_now_action), new DownloadAppListner(context, "mails"));
            }
        }else{
            StatusBarUtils.displayStatusWithAction(view, ZOSUtil.getDownloadMsg("mails"), context.getString(R.string.searchsdk_quick_actions_download_app), new DownloadAppListner(context, "mails"));
        }
    }

    @Override
    public void onClick(View view) {
        handleRedirection(view);
    }

}
