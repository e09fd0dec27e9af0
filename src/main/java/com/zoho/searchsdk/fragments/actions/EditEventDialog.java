/*
 * Builds a bottom-sheet editor from the event in the parent fragment's CalendarEditViewModel. It
 * copies the event's title, all-day flag and times into fields and local calendars, and puts its
 * attendees and host into an activity-scoped view model that AddAttendeesDialog can also read. The
 * date and time pickers update the two calendars and redraw the labels. Added e-mails collect in a
 * list and redraw the attendee rows. On save, changed() compares the fields with the event, builds
 * a JSON body, turns it into a request URI with the ids from the fragment arguments, and fires the
 * request. Every exit path goes through finish, which notifies the listener and dismisses.
 */
package com.zoho.searchsdk.fragments.actions;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.search.android.client.model.callout.EventAttendeeData;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.callout.CalendarCallOutFragment;
import com.zoho.searchsdk.view.AddAttendeesDialog;
import com.zoho.searchsdk.view.ZOSSwitch;
import com.zoho.searchsdk.viewmodel.callout.CalendarCalloutViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import network.ErrorDetails;
import network.ParamRequests;
import zalretec.action.ZalreTecAction;

/**
 * Edits a calendar event from its preview: title, all-day, start and end, and attendees (more
 * are added through AddAttendeesDialog). Save sends the changed event as the
 * "updateCalendarEventDetails" action and reports "success" or "failure"; with nothing changed it
 * reports "unchanged" and sends nothing.
 */
public class EditEventDialog extends BottomSheetDialogFragment {

    /** Told how the edit ended. */
    public interface EditEventResult {
        /**
         * Gets exactly one of "unchanged", "success" or "failure" for each save that reaches
         * finish.
         */
        void finish(String result);
    }

    /** The event's attendees and host, shared with AddAttendeesDialog through the activity. */
    public static class EventAttendeeListViewModel extends ViewModel {
        private List<EventAttendeeData> eventAttendeeDataList = new ArrayList<>();
        private String hostEmail;

        public List<EventAttendeeData> getEventAttendeeDataList() {
            return eventAttendeeDataList;
        }

        public void setEventAttendeeDataList(List<EventAttendeeData> eventAttendeeDataList) {
            this.eventAttendeeDataList = eventAttendeeDataList;
        }

        public String getHostEmail() {
            return hostEmail;
        }

        public void setHostEmail(String hostEmail) {
            this.hostEmail = hostEmail;
        }
    }

    /**
     * May stay null; finish then only dismisses.
     */
    private EditEventResult editEventResult;
    /**
     * Null when the parent's edit view model holds no event. changed() then always reports a
     * change.
     */
    private CalendarCalloutViewModel event;
    /**
     * Both calendars start at the current time and keep it when there is no event to copy from.
     */
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * Only e-mails picked in this dialog. These are the only attendees sent on save; existing
     * attendees are shown but not resent.
     */
    private final List<String> addedEmails = new ArrayList<>();
    private EditText title;
    private ZOSSwitch allDay;
    private TextView startDate, startTime, endDate, endTime;
    private LinearLayout attendeesView;

    public void setEditEventResult(EditEventResult editEventResult) {
        this.editEventResult = editEventResult;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchsdk_fragment_edit_event, container, false);
        // requireParentFragment throws if this dialog is not shown as a child fragment.
        event = new ViewModelProvider(requireParentFragment()).get(CalendarCallOutFragment.CalendarEditViewModel.class).getCalloutResponse();
        title = view.findViewById(R.id.event_title);
        allDay = view.findViewById(R.id.all_day_enable_switch);
        startDate = view.findViewById(R.id.event_start_date);
        startTime = view.findViewById(R.id.event_start_time);
        endDate = view.findViewById(R.id.event_end_date);
        endTime = view.findViewById(R.id.event_end_time);
        attendeesView = view.findViewById(R.id.attendees_view);
        if (event != null) {
            title.setText(event.getTitle());
            allDay.setChecked(event.isAllDay());
            start.setTimeInMillis(event.getStartDateTimeMS());
            end.setTimeInMillis(event.getEndDateTimeMS());
            EventAttendeeListViewModel attendees = new ViewModelProvider(requireActivity()).get(EventAttendeeListViewModel.class);
            attendees.setHostEmail(event.getHostEmail());
            attendees.setEventAttendeeDataList(event.getEventAttendeesList() != null ? event.getEventAttendeesList() : new ArrayList<>());
        }
        // Labels are filled before any listener is set, so the first draw shows the event's
        // values.
        showDates();
        showAttendees();
        startDate.setOnClickListener(v -> pickDate(start));
        endDate.setOnClickListener(v -> pickDate(end));
        startTime.setOnClickListener(v -> pickTime(start));
        endTime.setOnClickListener(v -> pickTime(end));
        // Toggling all-day only redraws the labels. It hides or shows the time fields but leaves
        // the calendars' hours and minutes unchanged.
        allDay.setOnCheckedChangeListener((button, checked) -> showDates());
        view.findViewById(R.id.add_attendee).setOnClickListener(v -> {
            AddAttendeesDialog dialog = new AddAttendeesDialog();
            // Picked attendees are appended without a duplicate check, so picking the same address
            // twice adds it twice.
            dialog.setDialogResult(selected -> {
                for (int i = 0; i < selected.size(); i++) {
                    addedEmails.add(selected.get(i).getEmail());
                }
                showAttendees();
            });
            dialog.show(getChildFragmentManager(), "add_attendees");
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.save).setOnClickListener(v -> save());
        return view;
    }

    private void showDates() {
        // Both formats use the default locale, so labels follow the device's date and time style.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        startDate.setText(dateFormat.format(start.getTime()));
        endDate.setText(dateFormat.format(end.getTime()));
        startTime.setText(timeFormat.format(start.getTime()));
        endTime.setText(timeFormat.format(end.getTime()));
        int timeVisibility = allDay.isChecked() ? View.GONE : View.VISIBLE;
        startTime.setVisibility(timeVisibility);
        endTime.setVisibility(timeVisibility);
    }

    private void showAttendees() {
        // Clearing first keeps rows from repeating, since this runs again after each addition.
        attendeesView.removeAllViews();
        List<EventAttendeeData> attendees = new ViewModelProvider(requireActivity()).get(EventAttendeeListViewModel.class).getEventAttendeeDataList();
        for (EventAttendeeData attendee : attendees) {
            addAttendeeRow(attendee.isGrpAttendee() ? attendee.getGroupName() : attendee.getEmail());
        }
        for (String email : addedEmails) {
            addAttendeeRow(email);
        }
    }

    private void addAttendeeRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        attendeesView.addView(row);
    }

    private void pickDate(Calendar calendar) {
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // Only year, month and day change; the hour and minute already set are kept.
            calendar.set(year, month, day);
            showDates();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickTime(Calendar calendar) {
        new TimePickerDialog(requireContext(), (picker, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            showDates();
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

    private boolean changed() {
        // String.valueOf turns a null event title into "null", so an empty field then counts as
        // changed. Example: the event starts at 1000 ms and the picker moves start to 1060000 ms;
        // the times differ, so changed() is true.
        return event == null || !String.valueOf(event.getTitle()).equals(title.getText().toString())
                || event.isAllDay() != allDay.isChecked() || event.getStartDateTimeMS() != start.getTimeInMillis()
                || event.getEndDateTimeMS() != end.getTimeInMillis() || !addedEmails.isEmpty();
    }

    private void save() {
        if (!changed()) {
            finish("unchanged");
            return;
        }
        JSONObject eventData = new JSONObject();
        try {
            eventData.put("title", title.getText().toString());
            eventData.put("isallday", allDay.isChecked());
            eventData.put("start", start.getTimeInMillis());
            eventData.put("end", end.getTimeInMillis());
            // With no event this puts null, which org.json treats as removing the key, so "etag"
            // is left out.
            eventData.put("etag", event != null ? event.geteTag() : null);
            JSONArray attendees = new JSONArray();
            for (String email : addedEmails) {
                attendees.put(new JSONObject().put("email", email));
            }
            eventData.put("attendees", attendees);
        } catch (JSONException e) {
            finish("failure");
            return;
        }
        // Missing arguments become an empty bundle, so each id read below is null rather than
        // throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String url = new ZalreTecAction.ZalreTecActionBuilder()
                .withActionName("updateCalendarEventDetails")
                .withEventId(args.getString("eventId"))
                .withCalendarId(args.getString("calendarId"))
                .withAccountId(args.getString("accountId"))
                .withSessionId(String.valueOf(args.getString("sId")))
                .withEventData(eventData)
                .build().toRequestURI();
        // No data object is passed; all event data travels inside the URL built above.
        ParamRequests.fetchStringWithParams(url, null, new com.zoho.search.android.client.networks.NetworkRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                finish("success");
            }

            @Override
            public void onFailure(ErrorDetails error) {
                finish("failure");
            }
        });
    }

    private void finish(String result) {
        if (editEventResult != null) {
            editEventResult.finish(result);
        }
        // The callback can arrive after the sheet is gone, so dismiss runs only while still added;
        // the listener is told either way.
        if (isAdded()) {
            dismiss();
        }
    }
}
