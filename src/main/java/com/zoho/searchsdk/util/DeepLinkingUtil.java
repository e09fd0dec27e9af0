/*
 * Each public opener ends in the private four-argument handleRedirection. It needs a non-null URI,
 * then asks ZohoAppManager whether the service's app is installed at its minimum version. A
 * missing or old app gets a snack bar offering the download when a view is attached, or else the
 * store page directly. An installed app gets a view intent pinned to its package.
 * redirectToPlayStore tries the store app's market URI first and falls back to the store's web
 * page.
 */
package com.zoho.searchsdk.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.DownloadAppListner;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

/**
 * Opens a result in its service's app: the app when it is installed (and new enough), else the
 * app store's page of the app. Chats open in the chat service's app.
 */
public final class DeepLinkingUtil {

    /**
     * The service name the three chat openers use to look up the chat app's package and store
     * listing.
     */
    private static final String CHAT_SERVICE = "cliq";

    private DeepLinkingUtil() {
    }

    public static void handleRedirectionToParentApp(Context context, ResultViewModel resultViewModel) {
        handleRedirection(context, resultViewModel.getServiceName(), resultViewModel.getDeepLinkingURI());
    }

    public static void handleRedirection(Context context, String serviceName, Uri uri) {
        // With no view, a missing or outdated app always goes straight to the store page instead
        // of a snack bar.
        handleRedirection(context, null, serviceName, uri);
    }

    private static void handleRedirection(Context context, View view, String serviceName, Uri uri) {
        ZohoAppManager appManager = ZohoAppManager.getInstance(context);
        // With no URI nothing opens, not even the store page.
        if (uri == null) {
            return;
        }
        if (!appManager.isAppInstalled(serviceName) || !appManager.minVerReqInstalled(serviceName)) {
            // A snack bar needs a view that is on screen; a null or detached view falls back to
            // opening the store directly.
            if (view != null && view.isAttachedToWindow()) {
                StatusBarUtils.displayStatusWithAction(view, ZOSUtil.getDownloadMsg(serviceName),
                        context.getString(R.string.searchsdk_quick_actions_download_app), new DownloadAppListner(context, serviceName));
            } else {
                redirectToPlayStore(context, serviceName);
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the package stops any other app that handles the same URI from taking it.
        intent.setPackage(appManager.getAppPackageID(serviceName));
        // NEW_TASK lets the start work from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If the installed package has no activity for this URI, the store page is opened
            // instead.
            redirectToPlayStore(context, serviceName);
        }
    }

    public static void redirectToPlayStore(Context context, String serviceName) {
        String appPackage = ZohoAppManager.getInstance(context).getAppPackageID(serviceName);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }

    /** The chat with a user, by the user's id. */
    public static void openChatForZUID(Context context, View view, String zuid) {
        // Ids are URI-encoded, so characters such as ? or & in them cannot break the path or the
        // query.
        handleRedirection(context, view, CHAT_SERVICE, Uri.parse(URLGenerators.getCliqServerURL() + "/chats?zuid=" + Uri.encode(zuid)));
    }

    public static void openChatAppForChatID(Context context, View view, String chatID) {
        handleRedirection(context, view, CHAT_SERVICE, Uri.parse(URLGenerators.getCliqServerURL() + "/chats/" + Uri.encode(chatID)));
    }

    public static void openChatAppForMsgID(Context context, View view, String chatID, String msgID) {
        handleRedirection(context, view, CHAT_SERVICE, Uri.parse(URLGenerators.getCliqServerURL() + "/chats/" + Uri.encode(chatID) + "?msguid=" + Uri.encode(msgID)));
    }
}
