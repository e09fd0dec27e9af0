/*
 * Builds and shows a floating quick-preview dialog for one search result, looked up in the shared
 * SearchResultsHolder by service name, portal name and position. The constructor reads the result
 * and calls initActionView, which builds the dialog and fills its detail area with a view from
 * ServiceViewCreator. showPreview then switches on the service name to add action buttons through
 * addAction, positions the window from the coordinates given to setX_pos and setY_pos, and shows
 * it. Each button either starts an intent, copies a link or opens a BottomActionDialog, and then
 * closes this dialog, so the two dialogs are not open together.
 */
package com.zoho.searchsdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.actionListner.MailActionListner;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DeviceUtils;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ConnectResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ContactsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.PeopleResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel;

/**
 * One instance serves one result and one dialog; setX_pos and setY_pos should be called before
 * showPreview, because the coordinates default to 0.
 */
public class ResultQuickPreview {
    private LinearLayout actionLayout;
    private LinearLayout detailLayout;
    private Context context;
    private ResultViewModel resultViewModel;
    private Dialog mBottomSheetDialog;
    /**
     * Read from the integer resource in the constructor; the button padding applied in addAction
     * comes from UnitUtils instead.
     */
    private int icon_padding;
    /**
     * Window x offset from the left edge; it is copied into the layout params unchanged in
     * showPreview.
     */
    private int x_pos;
    private String service;
    /**
     * Anchor y coordinate; showPreview lifts the window above it by statusBarHeight plus
     * action_layout_height.
     */
    private int y_pos;
    private int statusBarHeight;
    /**
     * Set in initActionView from UnitUtils.getInt(60, context), truncated to int.
     */
    private int action_layout_height;
    private String portal;
    /**
     * Index of the result within the holder's list for this service and portal; it is also handed
     * to MailActionListner and BottomActionDialog so they resolve the same result.
     */
    private int position;

    public ResultQuickPreview(Context context, String serviceName, String portalName, int pos) {
        this.context = context;
        this.service = serviceName;
        portal = portalName;
        position = pos;
        icon_padding = context.getResources().getInteger(R.integer.searchsdk_icon_padding);
        // May return null; showPreview then adds no actions but still shows the dialog with
        // whatever detail view was built.
        resultViewModel = SearchResultsHolder.getInstance().getResult(serviceName, portalName, position);
        // Must run after resultViewModel is assigned, because initActionView passes it to
        // ServiceViewCreator.
        initActionView();
    }

    /**
     * Creates the dialog and caches the two containers that addAction and showPreview rely on;
     * calling it again replaces the dialog, so any buttons added earlier belong to the old one.
     */
    public void initActionView() {
        mBottomSheetDialog = new Dialog(context, R.style.searchsdk_MaterialDialogSheet);
        mBottomSheetDialog.setContentView(R.layout.searchsdk_bottom_popup_adapter); // your custom view.
        // Lets back or an outside touch close the dialog without choosing an action.
        mBottomSheetDialog.setCancelable(true);

        statusBarHeight = DeviceUtils.getStatusBarHeight(context);
        // Height of the action row, subtracted from y_pos when the window is placed.
        action_layout_height = (int) UnitUtils.getInt(60, context);
        // Full-width window whose height follows the content, so the detail view and action row
        // set the dialog height.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionLayout = mBottomSheetDialog.findViewById(R.id.action_layout);
        detailLayout = mBottomSheetDialog.findViewById(R.id.detail_layout);
        // The final true argument is passed through to ServiceViewCreator; a null view leaves
        // detailLayout empty rather than failing.
        View view = ServiceViewCreator.createServiceSpecificView(context, service,portal, resultViewModel, true);
        if (view != null) {
            detailLayout.addView(view);
        }
    }

    /**
     * Adds the buttons for the current service and shows the dialog. Buttons are appended to
     * actionLayout, which is not cleared here, so this should run once per instance. An
     * unrecognised service name adds no buttons but still shows the dialog.
     */
    public void showPreview() {
        if (resultViewModel != null) {
            switch (service) {
                case "mails": {
                    // Each mail button gets a MailActionListner keyed by portal, position and the
                    // action name; addAction attaches no listener of its own here because the icon
                    // is not the menu icon.
                    addAction(R.drawable.searchsdk_reply,"mails").setOnClickListener(new MailActionListner(context,portal,position,"reply"));
                    addAction(R.drawable.searchsdk_replyall,"mails").setOnClickListener(new MailActionListner(context,portal,position,"replyall"));
                    addAction(R.drawable.searchsdk_forward,"mails").setOnClickListener(new MailActionListner(context,portal,position,"forward"));
                    // The menu icon needs no listener from the caller; addAction wires it to open
                    // BottomActionDialog for the "mails" service.
                    addAction(R.drawable.searchsdk_menu_black,"mails");
                    break;
                }
                case "people": {
                    // Assumes the holder stores a PeopleResultViewModel for "people"; any other
                    // type throws ClassCastException here.
                    PeopleResultViewModel peopleResult = (PeopleResultViewModel) resultViewModel;
                    if (DataUtil.isValid(peopleResult.getMobile())) {
                        addAction(R.drawable.searchsdk_start_call,"people")
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The cast requires the context passed to the constructor
                                        // to be an Activity.
                                        IntentActionHandler.startCallIntent(context, (Activity) context, peopleResult.getMobile());
                                        mBottomSheetDialog.cancel();
                                        EventTracker.makeCall(ActionContext.QuickAction);
                                    }
                                });
                    }
                    if (DataUtil.isValid(peopleResult.getEmail())) {
                        addAction(R.drawable.searchsdk_send_mail, "people")
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IntentActionHandler.startSendMailIntent(context, peopleResult.getEmail(), peopleResult.getFullName(), null, null);
                                        mBottomSheetDialog.cancel();
                                        EventTracker.sendMail(ActionContext.QuickAction);
                                    }
                                });
                    }
                    // The chat button appears only for a person in the same organisation who is
                    // not the signed-in user, since starting a chat with oneself has no meaning.
                    if (peopleResult.isSameOrg() && !ZOSUtil.isCurrentUser(peopleResult.getZuid())) {
                        addAction(R.drawable.searchsdk_start_chat,
                                "people")
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PackageManager packageManager = context.getPackageManager();
                                        // A non-null launch intent means the chat app is
                                        // installed; the intent is then fetched again and used to
                                        // open it.
                                        if (packageManager.getLaunchIntentForPackage("com.zoho.chat") != null) {
                                            Intent intent = packageManager.getLaunchIntentForPackage("com.zoho.chat");
                                            Bundle bundle = new Bundle();
                                            // The person's zuid and an empty "addgroup" entry are
                                            // passed as extras for the chat app to read.
                                            bundle.putString("zuid", peopleResult.getZuid());
                                            bundle.putString("addgroup", "");
                                            intent.putExtras(bundle);
                                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                            context.startActivity(intent);
                                        } else {
                                            // Chat app is not installed: open its store page instead
                                            final String appPackageName = "com.zoho.chat";
                                            try {
                                                // Opens the store page through the market scheme; a
                                                // device with no handler for it throws
                                                // ActivityNotFoundException, and the catch falls
                                                // back to the web store page.
                                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                            } catch (ActivityNotFoundException anfe) {
                                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                            }
                                        }
                                        // Runs whether the app was opened or the store page was
                                        // shown.
                                        mBottomSheetDialog.dismiss();
                                        EventTracker.startChat(ActionContext.QuickAction);
                                    }
                                });
                    }                    addAction(R.drawable.searchsdk_menu_black,"people");
                    break;
                }
                case "cliq":
                    addAction(R.drawable.searchsdk_menu_black,"cliq");
                    break;
                case "reports":
                    addAction(R.drawable.searchsdk_menu_black,"reports");
                    break;
                case "creator":
                    addAction(R.drawable.searchsdk_menu_black,"creator");

                    break;
                case "wiki":
                    addAction(R.drawable.searchsdk_menu_black,"wiki");

                    break;
                case "connect":
                    addAction(R.drawable.searchsdk_copy,"connect")
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = null;
                                    // The cast happens on click, so it assumes the stored result
                                    // for "connect" is a ConnectResultViewModel.
                                    clip = ClipData.newPlainText("", ((ConnectResultViewModel)resultViewModel).getUrl());
                                    clipboard.setPrimaryClip(clip);
                                    Toast.makeText(context,R.string.searchsdk_link_copy_msg,Toast.LENGTH_LONG).show();
                                    mBottomSheetDialog.cancel();
                                }
                            });
                    addAction(R.drawable.searchsdk_menu_black,"connect");
                    break;
                case "crm":
                    addAction(R.drawable.searchsdk_menu_black,"crm");

                    break;
                case "campaigns":
                    // For portal "1" only the menu button is added. Every other portal gets call
                    // and mail buttons but no menu button.
                    if(portal.equals("1")){
                        addAction(R.drawable.searchsdk_menu_black,"campaigns");

                        break;
                    }
                    CampaignsResultViewModel campaignsResultViewModel = (CampaignsResultViewModel) resultViewModel;
                    // isValidAndNotNull guards the phone; the mail button below is added without
                    // checking the email.
                    if(DataUtil.isValidAndNotNull(campaignsResultViewModel.getPhone())) {
                        addAction(R.drawable.searchsdk_start_call, "campaigns")
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IntentActionHandler.startCallIntent(context, (Activity) context, campaignsResultViewModel.getPhone());
                                        mBottomSheetDialog.cancel();
                                        EventTracker.makeCall(ActionContext.QuickAction);
                                    }
                                });
                    }
                    addAction(R.drawable.searchsdk_send_mail, "campaigns")
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentActionHandler.startSendMailIntent(context, campaignsResultViewModel.getEmail(), campaignsResultViewModel.getName(), null, null);
                                    mBottomSheetDialog.cancel();
                                    EventTracker.sendMail(ActionContext.QuickAction);
                                }
                            });
                    break;
                case "website":
                    // Cast once when the buttons are built; the copy listener then reads
                    // getBrowserUrl at click time.
                    WebsiteResultViewModel websiteResultViewModel = (WebsiteResultViewModel) resultViewModel;
                    addAction(R.drawable.searchsdk_copy,"website")
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = null;
                                    clip = ClipData.newPlainText("", websiteResultViewModel.getBrowserUrl());
                                    clipboard.setPrimaryClip(clip);
                                    Toast.makeText(context,R.string.searchsdk_link_copy_msg,Toast.LENGTH_LONG).show();
                                    mBottomSheetDialog.cancel();
                                }
                            });
                    addAction(R.drawable.searchsdk_menu_black,"website");
                    break;
                case "documents":
                    addAction(R.drawable.searchsdk_menu_black,"documents");
                    break;
                case "support": {
                    DeskResultViewModel supportResult = (DeskResultViewModel) resultViewModel;
                    // Only module ids "3" and "4" get call and mail buttons, and both add the same
                    // pair; any other id, including null, goes straight to the menu button. A null
                    // id would throw here, because a switch on a String calls hashCode.
                    switch (supportResult.getModule_id()) {
                        case "3":
                            if (DataUtil.isValid(supportResult.getMobile())) {
                                addAction(R.drawable.searchsdk_start_call, "support")
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                IntentActionHandler.startCallIntent(context, (Activity) context, supportResult.getMobile());
                                                mBottomSheetDialog.cancel();
                                                EventTracker.makeCall(ActionContext.QuickAction);
                                            }
                                        });
                            }
                            if (DataUtil.isValid(supportResult.getEmail())) {
                                // The service tag passed to addAction is read only for the menu
                                // icon, so the "people" value here does not change this button.
                                addAction(R.drawable.searchsdk_send_mail, "people")
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                IntentActionHandler.startSendMailIntent(context, supportResult.getEmail(), supportResult.getTitle(), null, null);
                                                mBottomSheetDialog.cancel();
                                                EventTracker.sendMail(ActionContext.QuickAction);
                                            }
                                        });
                            }
                            break;
                        case "4": {
                            if (DataUtil.isValid(supportResult.getMobile())) {
                                addAction(R.drawable.searchsdk_start_call,"support")
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                IntentActionHandler.startCallIntent(context, (Activity) context, supportResult.getMobile());
                                                mBottomSheetDialog.cancel();
                                                EventTracker.makeCall(ActionContext.QuickAction);
                                            }
                                        });
                            }
                            if (DataUtil.isValid(supportResult.getEmail())) {
                                addAction(R.drawable.searchsdk_send_mail, "people")
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                IntentActionHandler.startSendMailIntent(context, supportResult.getEmail(), supportResult.getTitle(), null, null);
                                                mBottomSheetDialog.cancel();
                                                EventTracker.sendMail(ActionContext.QuickAction);
                                            }
                                        });
                            }
                            break;
                        }
                    }
                    // Added after the inner switch, so every support result gets the menu button
                    // whatever its module id.
                    addAction(R.drawable.searchsdk_menu_black,"support");
                    break;
                }
                case "personalContacts": {
                    // Unlike people and support, personal contacts get no menu button, so when
                    // both checks fail the action row stays empty.
                    ContactsResultViewModel contactsResult = (ContactsResultViewModel) resultViewModel;
                    if (DataUtil.isValid(contactsResult.getMobile())) {
                        addAction(R.drawable.searchsdk_start_call, "personalContacts")
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IntentActionHandler.startCallIntent(context, (Activity) context, contactsResult.getMobile());
                                        mBottomSheetDialog.cancel();
                                        EventTracker.makeCall(ActionContext.QuickAction);
                                    }
                                });
                    }
                    if (DataUtil.isValid(contactsResult.getEmail())) {
                        addAction(R.drawable.searchsdk_send_mail, "personalContacts")
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IntentActionHandler.startSendMailIntent(context, contactsResult.getEmail(), contactsResult.getFullname(), null, null);
                                        mBottomSheetDialog.cancel();
                                        EventTracker.sendMail(ActionContext.QuickAction);
                                    }
                                });
                    }

                    break;
                }
            }
        }
        // Place the dialog at the given position, just above the action row
        WindowManager.LayoutParams params = mBottomSheetDialog.getWindow().getAttributes();
        // LEFT|TOP gravity makes x and y absolute offsets from the window's top-left corner
        // instead of offsets from the centre.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = x_pos;
        // Example: y_pos 900, statusBarHeight 72, action_layout_height 180 gives y = 648. Left at
        // its default of 0, y_pos gives a negative offset.
        params.y = y_pos-statusBarHeight-action_layout_height;
        mBottomSheetDialog.getWindow().setAttributes(params);
        mBottomSheetDialog.show();
    }

    /**
     * Inflates one action button, adds it to actionLayout and returns it so the caller can attach
     * a click listener. The tag s is used only when the icon is the menu icon, to open
     * BottomActionDialog for that service. It requires initActionView to have run, since
     * actionLayout comes from the dialog.
     */
    private View addAction(int drawable,final String s) {
        View action_view = ((LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.searchsdk_quick_action_item,null);

        // This overload casts the image to ZOSImageView, so the item layout's action_image must be
        // that type.
        ZOSImageView image = (ZOSImageView) action_view.findViewById(R.id.action_image);
        // The padding is the value UnitUtils.getInt returns for 8, truncated to int, applied on
        // all four sides.
        int padding = (int) UnitUtils.getInt(8, context);
        image.setPadding(padding,padding,padding,padding);
        image.setImageResource(drawable);

        // Buttons appear in actionLayout in the order addAction is called, which is why each case
        // adds the menu icon last.
        actionLayout.addView(action_view);
        // The menu icon is recognised by its drawable id; any listener the caller sets on the
        // returned view afterwards would replace this one.
        if(drawable == R.drawable.searchsdk_menu_black){
            action_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    (new BottomActionDialog(context, s,portal,position)).showDialog();
                    // Closes this dialog after showing the bottom dialog, so only the bottom
                    // dialog stays open.
                    mBottomSheetDialog.dismiss();
                }
            });
        }
        Animation slide_in = AnimationUtils.loadAnimation(context, R.anim.searchsdk_slide_in);
        // Each button runs its own slide-in animation as soon as it is added.
        action_view.startAnimation(slide_in);

        return action_view;
    }

    /**
     * Same as the two-argument overload, except that the padding is given by the caller and passed
     * through UnitUtils.getInt, and the image is treated as a plain ImageView.
     */
    private View addAction(int drawable,final String s,int padding) {
        View action_view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.searchsdk_quick_action_item, null);

        ImageView image = (ImageView) action_view.findViewById(R.id.action_image);

        // Example: a padding argument of 8 gives the same result as the fixed padding in the other
        // overload.
        int actualPadding = (int) UnitUtils.getInt(padding, context);
        image.setPadding(actualPadding,actualPadding,actualPadding,actualPadding);

        image.setImageResource(drawable);

        actionLayout.addView(action_view);
        if(drawable == R.drawable.searchsdk_menu_black){
            action_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    (new BottomActionDialog(context, s,portal,position)).showDialog();
                    mBottomSheetDialog.dismiss();

                }
            });
        }
        Animation slide_in = AnimationUtils.loadAnimation(context, R.anim.searchsdk_slide_in);
        action_view.startAnimation(slide_in);
        return action_view;
    }

    /**
     * Stored for showPreview, which copies it straight into the window params; it must be set
     * before that call to take effect.
     */
    public void setX_pos(int x_pos) {
        this.x_pos = x_pos;
    }

    /**
     * Stored for showPreview, which subtracts the status bar and action row heights from it before
     * placing the window.
     */
    public void setY_pos(int y_pos) {
        this.y_pos = y_pos;
    }
}
