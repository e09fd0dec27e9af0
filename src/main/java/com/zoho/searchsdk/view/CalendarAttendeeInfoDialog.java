/*
 * Bottom sheet with details and quick actions for one calendar attendee. Its data comes from
 * CalendarCallOutFragment's activity-scoped view model: the attendee, the action list and a view.
 * The header shows a group name and group icon for a group attendee. For a person it shows name or
 * email, avatar and invitation status. Tapping an action sends mail (201) or opens a chat (206),
 * then cancels the sheet.
 */
package com.zoho.searchsdk.view;


import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.search.android.client.model.callout.EventAttendeeData;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.actions.QuickActionAdapter;
import com.zoho.searchsdk.actions.ResultActionObject;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.fragments.callout.CalendarCallOutFragment;
import com.zoho.searchsdk.listeners.actionListner.ActionClickListener;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.ImageUtils;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.util.URLGenerators;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CalendarAttendeeInfoDialog extends ZOSBottomSheetDialogFragment {

    private RecyclerView recyclerView;
    private ZOSTextView title, subTitle;
    private ImageView resultImage, status;
    private LayoutInflater inflater;
    private BottomSheetDialog calendarAttendeesInfoDialog;
    private List<ResultActionObject> actionList;
    private View view;
    private EventAttendeeData attendeeData;

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        calendarAttendeesInfoDialog = new BottomSheetDialog(getContext());
        inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.searchsdk_action_dialog, null);
        calendarAttendeesInfoDialog.setContentView(root);

        // Once shown, the sheet opens fully expanded and skips the collapsed state.
        calendarAttendeesInfoDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = (FrameLayout) calendarAttendeesInfoDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            }
        });

        // The dialog is shown before its views are filled, but all filling happens in this same
        // call, before the dialog is returned.
        calendarAttendeesInfoDialog.show();

        // The model is read from the activity scope, so the callout fragment must store the
        // attendee, actions and view there before this dialog is created.
        CalendarCallOutFragment.CalendarAttendeesInfoViewModel model = new ViewModelProvider(requireActivity()).get(
                CalendarCallOutFragment.CalendarAttendeesInfoViewModel.class);
        actionList = model.getResultActionObjectList();
        attendeeData = model.getEventAttendeeData();
        view = model.getView();

        recyclerView = root.findViewById(R.id.action_recycler_view);
        title = root.findViewById(R.id.title);
        subTitle = root.findViewById(R.id.sub_title);
        subTitle.setVisibility(View.VISIBLE);
        resultImage = root.findViewById(R.id.result_image);
        status = root.findViewById(R.id.status);

        resultImage.setVisibility(View.VISIBLE);
        // Group attendees get no avatar URL or status. The status view is made INVISIBLE rather
        // than GONE, so its space in the layout is kept.
        if (attendeeData.isGrpAttendee()) {
            title.setText(attendeeData.getGroupName());
            resultImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.searchsdk_calendar_attendees));
            status.setVisibility(View.INVISIBLE);
        } else {
            // The title prefers the attendee name and falls back to the email. If neither is
            // valid, the title keeps the layout's text.
            if (DataUtil.isValid(attendeeData.getAttendeeName())) {
                title.setText(attendeeData.getAttendeeName());
            } else if (DataUtil.isValid(attendeeData.getEmail())) {
                title.setText(attendeeData.getEmail());
            }

            subTitle.setText(attendeeData.getEmail());
            // The avatar URL is built from the attendee's zuid turned into a string.
            GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(String.valueOf(attendeeData.getZuid())),
                    resultImage, getContext());
            status.setImageDrawable(getContext().getResources().getDrawable(ImageUtils.loadRequestStatus(
                    attendeeData.getInvitationStatus())));
            // Only status code 4 gets the extra color tint on top of the drawable chosen by
            // ImageUtils.
            if (attendeeData.getInvitationStatus() == 4) {
                status.setColorFilter(getContext().getColor(R.color.searchsdk_calendar_event_host_icon));
            }
            status.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Marks the list as having a fixed size, so changes to its contents do not re-measure it.
        recyclerView.setHasFixedSize(true);

        ActionClickListener actionClickListener = new ActionClickListener() {
            @Override
            public void onActionClickListener(ResultActionObject actionObject) {
                int actionID = actionObject.getActionID();
                switch (actionID) {
                    // For a group attendee the email stays empty, and only the attendee name is
                    // passed to the mail intent.
                    case 201: // send mail
                        String emailId = "";
                        if(!attendeeData.isGrpAttendee()) {
                            emailId = attendeeData.getEmail();
                        }
                        IntentActionHandler.startSendMailIntent(getContext(), emailId, attendeeData.getAttendeeName(),
                                null, null);
                        EventTracker.sendMail(ActionContext.QuickAction);
                        break;

                    // The chat target is the action's needed resource, and the view stored in the
                    // model is passed along.
                    case 206: // start chat
                        DeepLinkingUtil.openChatForZUID(getContext(), view, actionObject.getNeededResource());
                        EventTracker.startChat(ActionContext.QuickAction);
                        break;
                }
                // The sheet is cancelled after every click, including action ids that match no
                // case.
                calendarAttendeesInfoDialog.cancel();
            }
        };

        QuickActionAdapter adapter = new QuickActionAdapter(getContext(), actionList, actionClickListener);
        recyclerView.setAdapter(adapter);

        return calendarAttendeesInfoDialog;
    }
}
