/*
 * Turns a click on a search result or callout into a launch of the app that owns it. Each
 * constructor fills either resultViewModel or calloutViewModel, and the other methods read
 * whichever one is non-null. handleRedirection checks, in order, that the SDK may open other apps,
 * the kind of service, install state and minimum version. Only after all of these pass does it
 * build a service-specific URI for the Books family, Radar or Connect, or send Cliq its own
 * intent. Launch failures are logged as non-fatal and shown to the user as a status bar message or
 * a Toast.
 */
package com.zoho.searchsdk.listeners.calloutlisteners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.search.android.client.model.search.metadata.BooksMetaData;
import com.zoho.search.android.client.model.search.metadata.ConnectMetaData;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.results.ConnectResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.listeners.DownloadAppListner;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.util.ZohoAppManager;
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.CliqCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.ConnectCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.FinanceCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.BooksResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ChatResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ConnectResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

public class ResultCallOutListener implements View.OnClickListener {

    private Context context;
    private String entityID;
    /**
     * Holds the portal or account id. Radar uses it as orgId. From a callout it holds
     * getAccountID().
     */
    private String portalID;
    private BottomSheetDialog dialog;
    private ResultViewModel resultViewModel;
    private String redirectAppServiceName;
    /**
     * Only the first constructor sets this. It is read by the Books URI and by the result-side
     * Connect URI.
     */
    private MetaDataObject metaDataObject;
    private CalloutViewModel calloutViewModel;
    /**
     * Passed to EventTracker when a result is opened in its own app.
     */
    private ActionContext actionContext;
    private ZOSPrefManager zosPrefManager;

    /**
     * The service name comes from the model itself, so routing follows the result's own service.
     */
    public ResultCallOutListener(Context context, ResultViewModel resultViewModel, MetaDataObject metaDataObject, ActionContext actionContext) {
        this.context = context;
        this.resultViewModel = resultViewModel;
        this.entityID = resultViewModel.getEntityID();
        this.metaDataObject = metaDataObject;
        this.redirectAppServiceName = resultViewModel.getServiceName();
        this.portalID = resultViewModel.getPortalID();
        this.dialog = null;
        this.actionContext = actionContext;
    }

    /**
     * Lets the caller route to a service other than the model's own. entityID and metaDataObject
     * are not set here, so they remain null.
     */
    public ResultCallOutListener(Context context, ResultViewModel resultViewModel, String serviceName, ActionContext actionContext) {
        this.context = context;
        this.resultViewModel = resultViewModel;
        this.redirectAppServiceName = serviceName;
        this.portalID = resultViewModel.getPortalID();
        this.dialog = null;
        this.actionContext = actionContext;
    }

    /**
     * Callout path: portalID takes the callout's account ID, and no metadata is kept.
     */
    public ResultCallOutListener(Context context, CalloutViewModel calloutViewModel, ActionContext actionContext) {
        this.context = context;
        this.calloutViewModel = calloutViewModel;
        this.entityID = calloutViewModel.getEntityID();
        this.redirectAppServiceName = calloutViewModel.getServiceName();
        this.portalID = calloutViewModel.getAccountID();
        this.dialog = null;
        this.actionContext = actionContext;
    }

    /**
     * Callout with an explicit service name. entityID is not set here and stays null.
     */
    public ResultCallOutListener(Context context, CalloutViewModel calloutViewModel, String serviceName, ActionContext actionContext) {
        this.context = context;
        this.calloutViewModel = calloutViewModel;
        this.redirectAppServiceName = serviceName;
        this.portalID = calloutViewModel.getAccountID();
        this.dialog = null;
        this.actionContext = actionContext;
    }

    /**
     * Sends Cliq a view intent that carries the channel id under pushchid and starts it directly,
     * so handleRedirection must not launch a second intent. It expects the model to be a
     * ChatResultViewModel or a CliqCalloutViewModel; any other type throws ClassCastException.
     */
    private void chatCallout() throws ActivityNotFoundException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("" + IntentBuilderParams.Cliq.URI));
        Bundle bundle = new Bundle();
        bundle.putString("pushchid", entityID);
        long messageTime = 0;
        if (resultViewModel != null) {
            messageTime = ((ChatResultViewModel) resultViewModel).getMessageTimeinMillSec();
        } else if (calloutViewModel != null) {
            messageTime = ((CliqCalloutViewModel) calloutViewModel).getMessageTimeinMillSec();
        }
        // A time of 0 or less, including the case where neither model is set, leaves out the
        // extra, so Cliq receives only the channel id.
        if (messageTime > 0) {
            bundle.putLong("msgtime", messageTime);
        }
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private Uri radarCallOut() {
        // Example: portalID 7 and entityID 42 give the Radar base URI followed by
        // orgId=7&ticketId=42. The values are appended without encoding.
        String radarURI = IntentBuilderParams.Radar.URI + "orgId=" + portalID + "&ticketId=" + entityID;
        return Uri.parse(radarURI);
    }

    /**
     * The path segment is sid for FEEDS posts and bid otherwise, followed by the entity id. The
     * result path also adds the network id from ConnectMetaData; the callout path does not.
     * Example: FEEDS, entity 55, network 9 and url u give base + sid/55/9?url=u. If neither branch
     * matches, the bare base URI is returned.
     */
    private Uri connectCallOut(MetaDataObject metaDataObject) throws ActivityNotFoundException {
        StringBuilder connectURI = new StringBuilder();
        connectURI.append(IntentBuilderParams.Connect.URI);
        if (resultViewModel != null && resultViewModel instanceof ConnectResultViewModel && metaDataObject instanceof ConnectMetaData) {
            ConnectResultViewModel connectResultViewModel = (ConnectResultViewModel) resultViewModel;
            ConnectMetaData connectMetaData = (ConnectMetaData) metaDataObject;
            if (connectResultViewModel.getPostType() == ConnectResult.PostType.FEEDS) {
                connectURI.append("sid");
            } else {
                connectURI.append("bid");
            }
            connectURI.append("/" + entityID);
            connectURI.append("/" + connectMetaData.getNetworkId());
            connectURI.append("?url=" + connectResultViewModel.getUrl());
        } else if (calloutViewModel != null && calloutViewModel instanceof ConnectCalloutViewModel) {
            ConnectCalloutViewModel connectCalloutViewModel = (ConnectCalloutViewModel) calloutViewModel;
            if (connectCalloutViewModel.getConnectType() == ConnectResult.PostType.FEEDS) {
                connectURI.append("sid");
            } else {
                connectURI.append("bid");
            }
            connectURI.append("/" + entityID);
            connectURI.append("?url=" + connectCalloutViewModel.getUrl());
        }
        return Uri.parse(connectURI.toString());
    }

    private void showCallout() throws ActivityNotFoundException {
        Intent intent = new Intent(IntentBuilderParams.Show.URI);
        intent.putExtra("resourceId", entityID);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private Uri booksCallOut(String appName, MetaDataObject metaDataObject) throws ActivityNotFoundException {
        // The cast runs before the model check, and casting a null metaDataObject succeeds. Only
        // the result branch reads the metadata, and there it must be a non-null BooksMetaData.
        BooksMetaData booksMetaData = (BooksMetaData) metaDataObject;
        if (resultViewModel != null) {
            return Uri.parse(URLGenerators.getBookCallOutURL(appName, (BooksResultViewModel) resultViewModel, booksMetaData.getPortalID2()));
        } else if (calloutViewModel != null) {
            return Uri.parse(URLGenerators.getBooksCallOutURL(appName, (FinanceCalloutViewModel)calloutViewModel, ((FinanceCalloutViewModel) calloutViewModel).getOrgId()));
        }
        // Reached only when neither model is set. handleRedirection then skips the launch because
        // uri is null.
        return null;
    }

    public void handleRedirection(View view) {
        // When the SDK may not open other apps, no install or version checks run and only a
        // message is shown.
        if (ZohoOneSearchSDK.canOpenParentApp()) {
            zosPrefManager = new ZOSPrefManager(context);
            // Services outside Zoho skip the install and version checks. Their deep link is sent
            // with no package set, so any app that handles it may open it.
            if (ZOSServiceUtil.isNonZohoService(redirectAppServiceName)) {
                Uri uri = resultViewModel != null ? resultViewModel.getDeepLinkingURI() : calloutViewModel.getDeepLinkingURI();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ExceptionLogger.logNonFatalException(e);
                    if (view != null) {
                        StatusBarUtils.displayStatusWithDismiss(view, context.getString(R.string.searchsdk_error_no_preview_available));
                    } else {
                        Toast.makeText(context, context.getString(R.string.searchsdk_error_no_preview_available), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (!ZohoAppManager.getInstance(context).isAppInstalled(redirectAppServiceName)) {
                // The action status bar needs a view attached to a window. Without one, the user
                // is sent straight to the store listing instead.
                if(view != null && view.isAttachedToWindow()){
                    StatusBarUtils.displayStatusWithAction(view, ZOSUtil.getDownloadMsg(redirectAppServiceName), context.getString(R.string.searchsdk_quick_actions_download_app), new DownloadAppListner(context, redirectAppServiceName));
                }else{
                    DeepLinkingUtil.redirectToPlayStore(context, redirectAppServiceName);
                }
            } else if (!ZohoAppManager.getInstance(context).minVerReqInstalled(redirectAppServiceName)) {
                if(view != null && view.isAttachedToWindow()){
                    StatusBarUtils.displayStatusWithAction(view, ZOSUtil.getUpdateMsg(redirectAppServiceName), context.getString(R.string.searchsdk_update_now_action), new DownloadAppListner(context, redirectAppServiceName));
                }else{
                    DeepLinkingUtil.redirectToPlayStore(context, redirectAppServiceName);
                }
            } else {
                // Tracked before the launch is attempted, so the event is recorded even when the
                // launch then fails.
                EventTracker.openSearchResultInOtherApp(redirectAppServiceName, actionContext);
                try {
                    // The model's deep link is the default for services the switch does not name;
                    // the cases below replace it with a built URI.
                    Uri uri = resultViewModel != null ? resultViewModel.getDeepLinkingURI() : calloutViewModel.getDeepLinkingURI();
                    switch (redirectAppServiceName) {
                        case "cliq":
                            chatCallout();
                            // chatCallout has already started Cliq, so clearing uri stops the
                            // generic launch below.
                            uri = null;
                            break;
                        case "books":
                        case "invoice":
                        case "inventory":
                            uri = booksCallOut(redirectAppServiceName, metaDataObject);
                            break;
                        case "radar":
                            uri = radarCallOut();
                            break;
                        case "connect":
                            uri = connectCallOut(metaDataObject);
                            break;
                    }
                    if (uri != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Limits resolution to the installed app for this service.
                        intent.setPackage(ZohoAppManager.getInstance(context).getAppPackageID(redirectAppServiceName));
                        context.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    ExceptionLogger.logNonFatalException(e);
                    if (view != null) {
                        StatusBarUtils.displayStatusWithDismiss(view, context.getString(R.string.searchsdk_error_no_preview_available));
                    } else {
                        Toast.makeText(context, context.getString(R.string.searchsdk_error_no_preview_available), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            StatusBarUtils.displayStatusWithDismiss(view, context.getString(R.string.searchsdk_no_actions_available));
        }
    }

    @Override
    public void onClick(View view) {
        // Redirects first, then dismisses the dialog if one is set.
        handleRedirection(view);
         if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only dismisses the dialog if one is set; it does not redirect.
     */
    public void openResult() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
