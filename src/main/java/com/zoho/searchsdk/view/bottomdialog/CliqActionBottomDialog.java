/*
 * Builds a bottom sheet of actions for one chat message: open it in the chat app by chat and
 * message id, or copy its text. The message, chat id and message id come from the fragment
 * arguments. Which actions appear depends on SDK flags and on whether a message text was passed. A
 * tap in the adapter returns the action's formatted label, which the listener compares against the
 * same string resources to choose the action before it dismisses the sheet. The view given through
 * setView is the one the open action passes to the deep-link helper.
 */
package com.zoho.searchsdk.view.bottomdialog;


import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ActionObject;
import com.zoho.searchsdk.actions.CliQActionUtill;
import com.zoho.searchsdk.listeners.actionListner.CliqActionListener;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.ToastUtil;
import com.zoho.searchsdk.view.ZOSBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CliqActionBottomDialog extends ZOSBottomSheetDialogFragment {

    private BottomSheetDialog bottomSheetDialog;

    private LayoutInflater inflater;

    private RecyclerView recyclerView;


    private String chatID;
    private String message;
    private String msgID;
    private CliqActionAdapter cliqActionAdapter;

    /**
     * Items are appended in onCreateDialog and the same list is handed to the adapter, so the
     * order of appending sets the row order: open first, then copy.
     */
    private List<ActionObject> actionList = new ArrayList<>();

    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        bottomSheetDialog = new BottomSheetDialog(getContext());
        inflater = LayoutInflater.from(getContext());
        // Inflated with a null parent because the dialog, not a view group, becomes its container.
        View view = inflater.inflate(R.layout.cliq_action_bottom_dialog, null);

        bottomSheetDialog.setContentView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.attendees_recycler_view);
        // On show the sheet is forced fully expanded, and skipCollapsed makes a downward drag hide
        // it instead of stopping at the peek height.
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            }
        });
        // With no arguments all three values stay null, so the copy action is left out.
        if (getArguments() != null) {
            message = getArguments().getString("message");
            chatID = getArguments().getString("chatid");
            msgID = getArguments().getString("message_Id");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Opening is offered only when the SDK allows launching the parent app.
        if (ZohoOneSearchSDK.canOpenParentApp()) {
            actionList.add(CliQActionUtill.getOpenInCliqObject());
        }

        // Copy needs both a message text and the SDK copy flag; an empty string still counts as
        // text.
        if (message != null && ZohoOneSearchSDK.isTextCopyEnabled()) {
            actionList.add(CliQActionUtill.getCopyObject());
        }

        cliqActionAdapter = new CliqActionAdapter(getContext(), actionList, new CliqActionListener() {
            @Override
            public void contactZuid(String zuid) {

            }

            @Override
            public void onActionClickListener(String actionName) {
                // Matching is by formatted text, so these strings must be built with the same
                // resources and arguments as in the adapter; if neither matches, no branch runs
                // and the sheet just closes.
                if (actionName.equals(getContext().getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_cliq_app_name)))) {
                    DeepLinkingUtil.openChatAppForMsgID(getContext(), CliqActionBottomDialog.this.view, chatID, msgID);
                } else if (actionName.equals(getContext().getString(R.string.searchsdk_action_copy_message))) {
                    if (getContext() != null) {
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("", String.valueOf(message));
                        clipboard.setPrimaryClip(clip);
                        ToastUtil.showCopyToast(getContext());
                    }
                }
                // Runs after either branch and also when no branch matched, so every tap closes
                // the sheet.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
        recyclerView.setAdapter(cliqActionAdapter);
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Half-expanded is set before showing; the show listener then replaces it with fully
        // expanded.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        bottomSheetDialog.show();
        return bottomSheetDialog;
    }

    /**
     * Stores the view that is later passed to the deep-link helper when the open action is chosen.
     */
    public void setView(View mView) {
        view = mView;
    }
}
