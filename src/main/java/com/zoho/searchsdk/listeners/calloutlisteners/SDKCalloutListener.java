/*
 * Routes a tap on a search result or a callout to a viewer. On tablets the viewer is a fragment in
 * the detail pane, on phones it is CalloutActivity, WorkDrive sheets and presentations go to
 * native viewers, and other items go to an external redirect through ResultCallOutListener. Each
 * constructor fills a different set of fields (a result model, a callout model, a bottom-sheet
 * dialog, a shared-element transition), and openResult acts on whichever were set. Before
 * dispatching, openResult stores the model in the SearchResultsHolder singleton, because the
 * fragments and activity it opens receive only flags and a fragment class name. Branches that need
 * CalloutActivity leave an Intent in a field, and a common tail launches it with the bookmark and
 * offline flags and, when a transition name exists, a scene transition.
 */
package com.zoho.searchsdk.listeners.calloutlisteners;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.fragments.callout.BoxCallOutFragment;
import com.zoho.searchsdk.fragments.callout.CallsOutFragment;
import com.zoho.searchsdk.fragments.callout.DeepLinkingFragment;
import com.zoho.searchsdk.fragments.callout.DropBoxCallOutFragment;
import com.zoho.searchsdk.fragments.callout.GDriveCallOutFragment;
import com.zoho.searchsdk.fragments.callout.NoResultsFragment;
import com.zoho.searchsdk.fragments.callout.OneDriveCallOutFragment;
import com.zoho.searchsdk.fragments.callout.WorkDriveCallOutFragment;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.viewmodel.callout.BoxCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.DropBoxCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.GDriveCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.WorkDriveCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.BoxResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ChatResultViewModel;
import com.zoho.searchsdk.viewmodel.search.DropBoxResultViewModel;
import com.zoho.searchsdk.viewmodel.search.GDriveResultViewModel;
import com.zoho.searchsdk.viewmodel.search.OneDriveResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;
import com.zoho.sheet.android.integration.SheetReaderMenu;
import com.zoho.sheet.android.integration.SheetReaderOffline;

import java.util.ArrayList;

import app.slideshow.SlideshowPreviewLauncher;

import org.json.JSONObject;

public class SDKCalloutListener {
    /**
     * Used for network checks, string lookup and starting screens. The tablet, sheet and
     * transition paths cast it to Activity or AppCompatActivity, so on those paths it must be one.
     */
    private final Context context;
    /**
     * Checked first in openResult. When it is non-null, the calloutViewModel branch is never
     * reached.
     */
    private ResultViewModel resultViewModel;
    /**
     * Read only when resultViewModel is null, and set only by the callout-model constructor.
     */
    private CalloutViewModel calloutViewModel;
    /**
     * Stays null unless a branch of openResult picks CalloutActivity. The tail of each branch
     * launches it when it is set. It is not cleared after the launch.
     */
    private Intent intent;
    /**
     * The bottom sheet the tap came from, dismissed after dispatch. Only the position-based
     * constructor supplies one.
     */
    private BottomSheetDialog dialog;
    /**
     * Non-null only through the first constructor. It selects the scene-transition launch, which
     * pairs this name with transtionView.
     */
    private String transitionName;
    private View transtionView;
    /**
     * Passed with the result model to SearchResultsHolder and to ResultCallOutListener. It is null
     * unless the metadata constructor supplied it.
     */
    private MetaDataObject metaDataObject;
    private boolean isTab=false;

    /**
     * For a result row that should animate into CalloutActivity. The dialog is explicitly null, so
     * nothing is dismissed afterwards.
     */
    public SDKCalloutListener(Context context,ResultViewModel viewModel,View transitionView,String transitionName){
        this.context=context;
        this.resultViewModel=viewModel;
        this.dialog=null;
        this.transitionName=transitionName;
        this.transtionView=transitionView;
    }

    /**
     * Packs chat type, title and message time into a JSON object under the keys ctype, title and
     * msgtime. Any model that is not a ChatResultViewModel yields an empty object. Exceptions from
     * put are caught and ignored.
     */
    private JSONObject getAdditionalMetaData(String serviceName) {
        JSONObject additionalInfo = new JSONObject();
        if(resultViewModel instanceof ChatResultViewModel){
            ChatResultViewModel chatViewModel = (ChatResultViewModel) resultViewModel;
            int chatType = chatViewModel.getChatType();
            String title = chatViewModel.getTitle();
            long messageTimeinMillSec = chatViewModel.getMessageTimeinMillSec();
            try {
                additionalInfo.put("ctype", chatType);
                additionalInfo.put("title", title);
                additionalInfo.put("msgtime", messageTimeinMillSec);
            } catch (Exception e) {
            }
        }
        return additionalInfo;
    }

    /**
     * Fetches the model from SearchResultsHolder by service name, org id and position in the list,
     * so the holder must still contain that list. The dialog given here is dismissed once
     * openResult has dispatched.
     */
    public SDKCalloutListener(Context context, int positionInTheResultList, String serviceName, String orgId, BottomSheetDialog dialog) {
        this.context = context;
        this.resultViewModel = SearchResultsHolder.getInstance().getResult(serviceName,orgId , positionInTheResultList);
        this.dialog = dialog;
    }

    /**
     * For a result that carries extra metadata. No transition and no dialog are involved.
     */
    public SDKCalloutListener(Context context, ResultViewModel resultViewModel,MetaDataObject metaDataObject) {
        this.context = context;
        this.resultViewModel = resultViewModel;
        this.metaDataObject=metaDataObject;
    }

    /**
     * For a callout model. openResult then takes the callout branch, which has no tablet-specific
     * handling.
     */
    public SDKCalloutListener(Context context, CalloutViewModel calloutViewModel) {
        this.context = context;
        this.calloutViewModel = calloutViewModel;
    }

    // On tablets the callout is shown in the detail pane; otherwise it opens in CalloutActivity or redirects.
    public void openResult(View view, boolean showBookmark, boolean isOfd,boolean isTab) {
        // With a null context nothing happens at all, not even the tablet fallback at the end.
        if (context != null) {
            this.isTab=isTab;
            if (resultViewModel != null) {
                String serviceName = resultViewModel.getServiceName();
                // People and personal-contacts results are allowed to open offline. Every other
                // service shows the no-network message and stops there, leaving the holder
                // untouched and the dialog open.
                if (!NetworkUtil.isInternetAvailable(context) && !"people".equals(serviceName) && !"personalContacts".equals(serviceName)) {
                    NetworkUtil.showNoNetworkMsg(view);
                } else {
                    // Clearing first keeps a callout model from an earlier tap from sitting beside
                    // this result. The screens opened below receive only flags and class names, so
                    // they depend on this holder entry.
                    SearchResultsHolder.getInstance().clearCurrentViewModels();
                    SearchResultsHolder.getInstance().setCurrentResultViewModel(resultViewModel,metaDataObject);
                    // Services with callouts enabled get per-service routing. Otherwise only deep
                    // linking is tried, and a service with neither opens nothing, though the
                    // dialog is still dismissed.
                    if (ZOSServiceUtil.getServiceObject(serviceName).isCalloutEnabled()) {
                        switch (resultViewModel.getServiceName()) {
                            case "workdrive":
                                WorkDriveResultViewModel workDriveResultViewModel = (WorkDriveResultViewModel) resultViewModel;
                                // WorkDrive items are split by icon type. Presentations and sheets
                                // go to native viewers on phones, folders redirect, and every
                                // other type previews in CalloutActivity. For example, an icon
                                // type of "spreadsheet" on a phone builds the menu list and opens
                                // SheetReaderOffline.
                                if (workDriveResultViewModel.getFileTypeForIcon().equals("show") || workDriveResultViewModel.getFileTypeForIcon().equals("presentation")) {
                                    // The tablet pane gets a NoResultsFragment carrying the
                                    // cannot-fit message instead of the slideshow viewer.
                                    if(isTab) {
                                        // commitAllowingStateLoss lets the replace go through even
                                        // after the activity has saved its state, but the change
                                        // may be lost if the activity is later restored.
                                        Fragment fragment=new NoResultsFragment();
                                        Bundle bundle=new Bundle();
                                        bundle.putString("message",context.getString(R.string.searchsdk_callout_preview_cannot_fit_in_this_space));
                                        fragment.setArguments(bundle);
                                        ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                                                .replace(R.id.detail_pane, fragment).commitAllowingStateLoss();

                                    }
                                    else {
                                        // Opens a viewer outside this SDK's screens, so intent
                                        // stays null and the launch tail does nothing.
                                        SlideshowPreviewLauncher.Companion.openPresentation(context, workDriveResultViewModel.getEntityID(), false, workDriveResultViewModel.getCreatorZUID());
                                    }
                                }else if (workDriveResultViewModel.getFileTypeForIcon().equals("sheet") || workDriveResultViewModel.getFileTypeForIcon().equals("spreadsheet")) {
                                    if(isTab){
                                        Fragment fragment=new NoResultsFragment();
                                        Bundle bundle=new Bundle();
                                        bundle.putString("message",context.getString(R.string.searchsdk_callout_preview_cannot_fit_in_this_space));
                                        fragment.setArguments(bundle);
                                        ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                                                .replace(R.id.detail_pane, fragment).commitAllowingStateLoss();
                                        // Leaves the switch so that the sheet viewer below is
                                        // skipped on tablets.
                                        break;
                                    }
                                    // Raw list of menu entries for the sheet reader. It stays
                                    // empty when the SDK enables neither share nor copy.
                                    ArrayList shareBar = new ArrayList();
                                    if(ZohoOneSearchSDK.isShareEnabled()) {
                                        shareBar.add(SheetReaderMenu.SHARE);
                                    }
                                    if(ZohoOneSearchSDK.isTextCopyEnabled()){
                                        shareBar.add(SheetReaderMenu.COPY);
                                    }
                                    // The cast requires context to be an Activity. The library id
                                    // and current user's zuid are passed along with the entity id.
                                    SheetReaderOffline.INSTANCE.openDocument((Activity) context,workDriveResultViewModel.getEntityID(),
                                            "NATIVE",workDriveResultViewModel.getLibraryID(), ZohoOneSearchSDK.getCurrentUserZuid(), null,
                                            false,shareBar);
                                }else if(workDriveResultViewModel.getFileTypeForIcon().equals("folder")){
                                    // On tablets the folder callout replaces the detail pane. On
                                    // phones the folder is handed to ResultCallOutListener's
                                    // redirection instead of a preview.
                                    if(isTab){
                                        Fragment fragment=new WorkDriveCallOutFragment();
                                        Bundle bundle=new Bundle();
                                        // The fragment receives in its arguments the same two
                                        // flags that the phone path later puts on the intent
                                        // extras.
                                        bundle.putBoolean("save_bookmark",showBookmark);
                                        bundle.putBoolean("is_ofd",isOfd);
                                        fragment.setArguments(bundle);
                                        ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                                                .replace(R.id.detail_pane,fragment).commitAllowingStateLoss();
                                    }else {
                                        new ResultCallOutListener(context, resultViewModel,metaDataObject, ActionContext.Callout).handleRedirection(view);
                                    }
                                }
                                else {
                                    // Any other WorkDrive type, such as a document, gets the
                                    // WorkDrive callout fragment on tablets.
                                    if(isTab){
                                       Fragment fragment=new WorkDriveCallOutFragment();
                                       Bundle bundle=new Bundle();
                                       bundle.putBoolean("save_bookmark",showBookmark);
                                       bundle.putBoolean("is_ofd",isOfd);
                                       fragment.setArguments(bundle);

                                       ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                                               .replace(R.id.detail_pane,fragment).commitAllowingStateLoss();
                                    }else {
                                        // Only the fragment class name is put here.
                                        // CalloutActivity hosts that fragment, and the launch tail
                                        // adds the bookmark and offline flags.
                                        intent = new Intent(context, CalloutActivity.class);
                                        intent.putExtra("fragment_name", "com.zoho.searchsdk.fragments.callout.WorkDriveCallOutFragment");
                                    }
                                }
                                break;
                            case "box":
                                // Box, Dropbox, Google Drive and OneDrive follow one pattern.
                                // Tablets always get the service fragment, phones preview only
                                // when getPreview is true, and otherwise the item redirects.
                                BoxResultViewModel boxResultViewModel = (BoxResultViewModel) resultViewModel;
                                if (isTab){
                                    Fragment fragment=new BoxCallOutFragment();
                                    Bundle bundle=new Bundle();
                                    bundle.putBoolean("save_bookmark",showBookmark);
                                    bundle.putBoolean("is_ofd",isOfd);
                                    fragment.setArguments(bundle);
                                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.detail_pane,fragment).commitAllowingStateLoss();
                                    // This break skips the preview check, so the tablet pane is
                                    // filled even for items whose model reports no preview.
                                    break;
                                }
                                if (boxResultViewModel.getPreview()) {
                                    intent = new Intent(context, CalloutActivity.class);
                                    intent.putExtra("fragment_name", "com.zoho.searchsdk.fragments.callout.BoxCallOutFragment");
                                } else {
                                    // The redirection opens the item itself, so intent stays null
                                    // and nothing more is launched here.
                                    new ResultCallOutListener(context, resultViewModel,metaDataObject, ActionContext.Callout).handleRedirection(view);
                                }
                                break;
                            case "dropbox":
                                DropBoxResultViewModel dropBoxResultViewModel = (DropBoxResultViewModel) resultViewModel;
                                if (isTab){
                                    Fragment fragment=new DropBoxCallOutFragment();
                                    Bundle bundle=new Bundle();
                                    bundle.putBoolean("save_bookmark",showBookmark);
                                    bundle.putBoolean("is_ofd",isOfd);
                                    fragment.setArguments(bundle);
                                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.detail_pane,fragment).commitAllowingStateLoss();
                                    break;
                                }
                                // Example: a Dropbox file whose model returns false from
                                // getPreview on a phone goes to redirection, and the launch tail
                                // then only dismisses the dialog.
                                if (dropBoxResultViewModel.getPreview()) {
                                    intent = new Intent(context, CalloutActivity.class);
                                    intent.putExtra("fragment_name", "com.zoho.searchsdk.fragments.callout.DropBoxCallOutFragment");
                                } else {
                                    new ResultCallOutListener(context, resultViewModel,metaDataObject, ActionContext.Callout).handleRedirection(view);
                                }
                                break;
                            case "gdrive":
                                GDriveResultViewModel gDriveResultViewModel = (GDriveResultViewModel) resultViewModel;
                                if (isTab){
                                    Fragment fragment=new GDriveCallOutFragment();
                                    Bundle bundle=new Bundle();
                                    bundle.putBoolean("save_bookmark",showBookmark);
                                    bundle.putBoolean("is_ofd",isOfd);
                                    fragment.setArguments(bundle);
                                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.detail_pane,fragment).commitAllowingStateLoss();
                                    break;
                                }
                                if (gDriveResultViewModel.getPreview()) {
                                    intent = new Intent(context, CalloutActivity.class);
                                    intent.putExtra("fragment_name", "com.zoho.searchsdk.fragments.callout.GDriveCallOutFragment");
                                } else{
                                    new ResultCallOutListener(context, resultViewModel,metaDataObject, ActionContext.Callout).handleRedirection(view);
                                }
                                break;
                            case "onedrive":
                                OneDriveResultViewModel oneDriveResultViewModel = (OneDriveResultViewModel) resultViewModel;
                                if (isTab){
                                    Fragment fragment=new OneDriveCallOutFragment();
                                    Bundle bundle=new Bundle();
                                    bundle.putBoolean("save_bookmark",showBookmark);
                                    bundle.putBoolean("is_ofd",isOfd);
                                    fragment.setArguments(bundle);
                                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.detail_pane,fragment).commitAllowingStateLoss();
                                    break;
                                }
                                // Same phone routing as the other cloud drives, selecting the
                                // OneDrive fragment class name.
                                if (oneDriveResultViewModel.getPreview()) {
                                    intent = new Intent(context, CalloutActivity.class);
                                    intent.putExtra("fragment_name", "com.zoho.searchsdk.fragments.callout.OneDriveCallOutFragment");
                                } else {
                                    new ResultCallOutListener(context, resultViewModel,metaDataObject, ActionContext.Callout).handleRedirection(view);
                                }
                                break;
                            case "notebook":
                                // A notebook on a tablet shows the cannot-fit message. On a phone
                                // it takes the generic class-name lookup in default.
                                if(isTab){
                                    Fragment fragment=new NoResultsFragment();
                                    Bundle bundle=new Bundle();
                                    bundle.putString("message",context.getString(R.string.searchsdk_callout_preview_cannot_fit_in_this_space));
                                    fragment.setArguments(bundle);
                                    ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.detail_pane, fragment).commitAllowingStateLoss();
                                    break;
                                }
                                // Not on a tablet: falls through to the generic callout handling.
                            default:
                            // The fragment class name comes from the service configuration. When
                            // DataUtil.isValid rejects it, no screen opens on either form factor.
                            String fragclass = ZOSServiceUtil.getServiceObject(serviceName).getCallOutFragmentClass();
                            if (DataUtil.isValid(fragclass)) {
                                if(isTab){
                                    Bundle bundle=new Bundle();
                                    bundle.putString("fragment_name",fragclass);
                                    bundle.putBoolean("save_bookmark",showBookmark);
                                    bundle.putBoolean("is_ofd",isOfd);
                                     // CallsOutFragment gets the class name in its arguments,
                                     // mirroring the fragment_name extra that CalloutActivity gets
                                     // on phones.
                                     Fragment fragment=new CallsOutFragment();
                                     fragment.setArguments(bundle);
                                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.detail_pane,fragment).commitAllowingStateLoss();
                                    break;

                                }
                                else {
                                    // The phone path builds the CalloutActivity intent with the
                                    // same configured class name.
                                    intent = new Intent(context, CalloutActivity.class);
                                    intent.putExtra("fragment_name", fragclass);
                                }
                            } break;
                        }
                    } else if (ZOSServiceUtil.getServiceObject(resultViewModel.getServiceName()).isDeeplinkingAvailable()) {
                        // Reached only for services with callouts disabled. The
                        // DeepLinkingFragment is added to the pane with no arguments.
                        if(isTab) {
                            ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.detail_pane, new DeepLinkingFragment()).commitAllowingStateLoss();


                        }
                        else {
                            new ResultCallOutListener(context, resultViewModel,metaDataObject, ActionContext.Callout).handleRedirection(view);
                        }
                    }

                    // Only branches that chose CalloutActivity set intent. Slideshow, sheet,
                    // redirect and tablet paths launch nothing here.
                    if (intent != null) {
                        intent.putExtra("save_bookmark", showBookmark);
                        intent.putExtra("is_ofd", isOfd);
                        if(transitionName!=null){
                            // This needs an Activity context and the view passed to the first
                            // constructor. makeSceneTransitionAnimation pairs that view with the
                            // shared element of the same name in the launched screen.
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, transtionView, transitionName);
                            context.startActivity(intent, options.toBundle());
                        }
                        else {
                            context.startActivity(intent);
                        }
                    }
                    // Runs after every dispatch that passed the network check, including those
                    // that opened nothing.
                    if (dialog != null)
                        dialog.dismiss();
                }
            }else if(calloutViewModel!=null){
                // Unlike the result branch, the holder is updated before the network check, so it
                // changes even when the offline message is shown.
                SearchResultsHolder.getInstance().clearCurrentViewModels();
                SearchResultsHolder.getInstance().setCurrentCalloutViewModel(calloutViewModel);
                String serviceName = calloutViewModel.getServiceName();
                if (!NetworkUtil.isInternetAvailable(context) && !"people".equals(serviceName) && !"personalContacts".equals(serviceName)) {
                    NetworkUtil.showNoNetworkMsg(view);
                } else {
                    // There is no isTab check in this branch, so tablets also get activities,
                    // native viewers or redirects here.
                    if (ZOSServiceUtil.getServiceObject(serviceName).isCalloutEnabled()) {
                        // WorkDrive callouts use the same icon-type split as WorkDrive results,
                        // minus the tablet cases.
                        if (calloutViewModel.getServiceName().equals("workdrive")) {
                            WorkDriveCalloutViewModel workDriveCalloutViewModel = (WorkDriveCalloutViewModel) calloutViewModel;
                            if (workDriveCalloutViewModel.getFileTypeForIcon().equals("show") || workDriveCalloutViewModel.getFileTypeForIcon().equals("presentation")) {
                                SlideshowPreviewLauncher.Companion.openPresentation(context, workDriveCalloutViewModel.getEntityID(), false, workDriveCalloutViewModel.getCreatorZUID());
                            }else if (workDriveCalloutViewModel.getFileTypeForIcon().equals("sheet") || workDriveCalloutViewModel.getFileTypeForIcon().equals("spreadsheet")) {
                                ArrayList shareBar = new ArrayList();
                                // SHARE and COPY each depend on an SDK setting here.
                                if(ZohoOneSearchSDK.isShareEnabled()) {
                                    shareBar.add(SheetReaderMenu.SHARE);
                                }
                                if(ZohoOneSearchSDK.isTextCopyEnabled()){
                                    shareBar.add(SheetReaderMenu.COPY);
                                }
                                SheetReaderOffline.INSTANCE.openDocument((Activity) context, workDriveCalloutViewModel.getEntityID(),
                                        "NATIVE",workDriveCalloutViewModel.getLibraryID(), ZohoOneSearchSDK.getCurrentUserZuid(), null,
                                        false,shareBar);
                            } else if(workDriveCalloutViewModel.getFileTypeForIcon().equals("folder")){
                                // Uses the ResultCallOutListener constructor that takes no
                                // metadata object.
                                new ResultCallOutListener(context, calloutViewModel, ActionContext.Callout).handleRedirection(view);
                            }else {
                                intent = new Intent(context, CalloutActivity.class);
                                intent.putExtra("fragment_name", "com.zoho.searchsdk.fragments.callout.WorkDriveCallOutFragment");
                            }
                        } else if (calloutViewModel.getServiceName().equals("gdrive")) {
                            GDriveCalloutViewModel gDriveResultViewModel = (GDriveCalloutViewModel) calloutViewModel;
                            // Google Drive and Dropbox callouts preview only when getPreview is
                            // true, and otherwise redirect.
                            if (gDriveResultViewModel.getPreview()) {
                                intent = new Intent(context, CalloutActivity.class);
                                intent.putExtra("fragment_name", "com.zoho.searchsdk.fragments.callout.GDriveCallOutFragment");
                            } else {
                                new ResultCallOutListener(context, calloutViewModel, ActionContext.Callout).handleRedirection(view);
                            }
                        }else if(calloutViewModel.getServiceName().equals("dropbox")){
                            DropBoxCalloutViewModel dropBoxCalloutViewModel = (DropBoxCalloutViewModel) calloutViewModel;
                            if (dropBoxCalloutViewModel.getPreview()) {
                                intent = new Intent(context, CalloutActivity.class);
                                intent.putExtra("fragment_name", "com.zoho.searchsdk.fragments.callout.DropBoxCallOutFragment");
                            } else {
                                new ResultCallOutListener(context, calloutViewModel, ActionContext.Callout).handleRedirection(view);
                            }
                        }else if(calloutViewModel.getServiceName().equals("box")){
                            BoxCalloutViewModel boxCalloutViewModel = (BoxCalloutViewModel) calloutViewModel;
                            // Box callout models expose the preview flag through getIsPreview
                            // rather than getPreview.
                            if (boxCalloutViewModel.getIsPreview()) {
                                intent = new Intent(context, CalloutActivity.class);
                                intent.putExtra("fragment_name", "com.zoho.searchsdk.fragments.callout.BoxCallOutFragment");
                            } else {
                                new ResultCallOutListener(context, calloutViewModel, ActionContext.Callout).handleRedirection(view);
                            }
                        }
                        else {
                            // Unlike the result branch, the class name is not checked with
                            // DataUtil.isValid before it goes into the intent.
                            String fragclass = ZOSServiceUtil.getServiceObject(serviceName).getCallOutFragmentClass();
                            intent = new Intent(context, CalloutActivity.class);
                            intent.putExtra("fragment_name", fragclass);
                        }

                    } else if (ZOSServiceUtil.getServiceObject(calloutViewModel.getServiceName()).isDeeplinkingAvailable()) {
                        // There is no tablet variant here, so deep links always redirect.
                        new ResultCallOutListener(context, calloutViewModel, ActionContext.Callout).handleRedirection(view);

                    }

                    // Same launch tail as the result branch: flags, then an optional scene
                    // transition.
                    if (intent != null) {
                        intent.putExtra("save_bookmark", showBookmark);
                        intent.putExtra("is_ofd", isOfd);
                        if(transitionName!=null){
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, transtionView, transitionName);
                            context.startActivity(intent, options.toBundle());
                        }
                        else {
                            context.startActivity(intent);
                        }
                    }
                    // The dialog is dismissed even when no screen was launched.
                    if (dialog != null)
                        dialog.dismiss();

                }
            }
            else if(isTab){
                  ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                          .replace(R.id.detail_pane,new NoResultsFragment()).commitAllowingStateLoss();
            }
        }
    }
}
