/*
 * Carries out a tapped quick action for one search result. The action's numeric ID picks the case,
 * and each case reads its data from the result view model or from the action object itself.
 * Depending on the case, it opens mail, the dialer, chat, the share sheet, contacts or another app
 * through an intent or deep link, or copies text to the clipboard. Some cases also record an
 * analytics event, and IDs with no case do nothing.
 */
package com.zoho.searchsdk.actions;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.listeners.actionListner.ActionClickListener;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.util.ToastUtil;
import com.zoho.searchsdk.util.ZohoAppManager;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.GDriveResultViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

public class ActionListenerImpl implements ActionClickListener {

    private final Context context;
    /**
     * Several cases downcast this to a service-specific view model, so the action list must match
     * the result type.
     */
    private final ResultViewModel resultViewModel;

    public ActionListenerImpl(Context context, ResultViewModel resultViewModel) {
        this.context = context;
        this.resultViewModel = resultViewModel;
    }

    @Override
    public void onActionClickListener(ResultActionObject actionObject) {

        switch (actionObject.getActionID())
        {
            case 201: // compose mail
                // Starts a mail intent from the result's email ID and title, then logs it as a
                // quick-action send.
                IntentActionHandler.startSendMailIntent(context, resultViewModel.getEmailID(), resultViewModel.getTitle(), null, null);
                EventTracker.sendMail(ActionContext.QuickAction);
                break;
            case 202: // reply, reply all and forward mail
            case 203:
            case 204:
                // Precondition: for 202 to 204 the model must be a MailResultViewModel, or the
                // cast throws ClassCastException. The needed resource shapes the deep link opened
                // under the "mails" service.
                MailResultViewModel mailResultViewModel = (MailResultViewModel) resultViewModel;
				DeepLinkingUtil.handleRedirection(context, "mails", mailResultViewModel.getDeepLinkingURIForActions(actionObject.getNeededResource()));
                break;
            case 205: // call
                // Casting the context to Activity requires an Activity context; otherwise a
                // ClassCastException is thrown.
                IntentActionHandler.startCallIntent(context,(Activity)context,resultViewModel.getMobileNumber());
                EventTracker.makeCall(ActionContext.QuickAction);
                break;
            case 206: // chat in Cliq
                // A new, unattached View built from the context is passed along with the action's
                // chat target.
                View view = new View(context);
                DeepLinkingUtil.openChatForZUID(context, view, actionObject.getNeededResource());
                EventTracker.startChat(ActionContext.QuickAction);
                break;
            case 208: // open in Google Drive
                // Requires a GDriveResultViewModel. Its URI goes through String.valueOf and
                // Uri.parse, and then an ACTION_VIEW intent lets the system choose the handler.
                Uri gdriveUri = ((GDriveResultViewModel) resultViewModel).getDeepLinkingURI();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(gdriveUri)));
                context.startActivity(intent);
                break;
                case 207: // open in parent app
                    // There are three outcomes: if the app is installed and new enough, the parent
                    // app opens; if it is installed but below the minimum version, nothing
                    // happens; if it is not installed, the store listing opens.
                    if(ZohoAppManager.getInstance(context).isAppInstalled(resultViewModel.getServiceName())) {
                        if(ZohoAppManager.getInstance(context).minVerReqInstalled(resultViewModel.getServiceName()))
                        DeepLinkingUtil.handleRedirectionToParentApp(context,resultViewModel);
                    }
                    else{
                        DeepLinkingUtil.redirectToPlayStore(context,resultViewModel.getServiceName());
                    }
                    break;
                case 211: // open desk ticket in Radar
                    if(ZohoAppManager.getInstance(context).isAppInstalled("radar")) {
                        if(ZohoAppManager.getInstance(context).minVerReqInstalled("radar"))
                        {   Uri redirectionURI = ((DeskResultViewModel)resultViewModel).getDeepLinkingURIForRadarApp();
                            if(redirectionURI!=null) {
                                Intent radarIntent=new Intent(Intent.ACTION_VIEW, redirectionURI);
                                // NEW_TASK lets the intent start from a non-Activity context, and
                                // setPackage limits it to the app registered as radar.
                                radarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                radarIntent.setPackage(ZohoAppManager.getInstance(context).getAppPackageID("radar"));
                                context.startActivity(radarIntent);
                            }
                        }
                    }
                    else {
                        DeepLinkingUtil.redirectToPlayStore(context,"radar");
                    }
                    break;
                case 210: // copy text

                ClipboardManager copyTextManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is empty and only the needed resource text is copied; a toast
                // then confirms the copy.
                ClipData copyTextData=ClipData.newPlainText("", actionObject.getNeededResource());
                copyTextManager.setPrimaryClip(copyTextData);
                ToastUtil.showCopyToast(context);
                break;

            case 212: // share text
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, actionObject.getNeededResource());
                shareIntent.setType("text/plain");
                // Wraps the send intent in a chooser with no title, so the user picks the target
                // app each time.
                Intent shareTextIntent = Intent.createChooser(shareIntent, null);
                context.startActivity(shareTextIntent);
                break;

            case 213: // save to contacts
                //check if the object is instance of ContactActionObject
                if (actionObject.getActionObject() instanceof ContactActionObject) {
                    ContactActionObject contactActionObject = (ContactActionObject) actionObject.getActionObject();
                    Intent saveContactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
                    saveContactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    // Pre-fills the system insert-contact screen, typing the email as work and the
                    // phone as mobile; the user still confirms the save there.
                    saveContactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, contactActionObject.getEmailID()).putExtra(ContactsContract.Intents.Insert.NAME, contactActionObject.getName())
                            .putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                            .putExtra(ContactsContract.Intents.Insert.PHONE, contactActionObject.getMobileNum())
                            .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                    context.startActivity(saveContactIntent);
                }

        }
    }
}
