/*
 * Lists an event's attendees in the shared action-row layout, one row for each entry of the list
 * passed in, without copying it. Group entries show a fixed calendar-attendees icon and an empty
 * status line. A person shows their contact photo, loaded by zuid, and a status text and colour
 * that come from the CalendarResultViewModel helpers. The shown name is highlighted against the
 * current query, which setQuery can change between binds.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.search.android.client.model.callout.EventAttendeeData;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.CalendarResultViewModel;

import java.util.List;

/**
 * The attendees and groups of an event: photo (a group icon for groups), name with the query
 * highlighted, e-mail and invitation status.
 */
public class ExistingEventAttendeesAdapter extends RecyclerView.Adapter<ExistingEventAttendeesAdapter.ViewHolder> {

    /**
     * Held by reference, so rows reflect later changes to this list only once the adapter is told
     * to rebind.
     */
    private final List<EventAttendeeData> attendees;
    private final Context context;
    /**
     * Not final, so setQuery can replace it; it only affects the highlight of rows bound
     * afterwards.
     */
    private String query;

    /**
     * The dialog argument is not stored.
     */
    public ExistingEventAttendeesAdapter(Context context, List<EventAttendeeData> attendees, String query, BottomSheetDialog dialog) {
        this.attendees = attendees;
        this.context = context;
        this.query = query;
    }

    /** The new query is used when a row is next bound. */
    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public int getItemCount() {
        return attendees.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_action_element, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EventAttendeeData attendee = attendees.get(position);
        String name;
        if (attendee.isGrpAttendee()) {
            // A group row shows the group name and never a photo or invitation status.
            name = attendee.getGroupName();
            holder.attendeeImage.setImageResource(R.drawable.searchsdk_calendar_attendees);
            // Cleared so a recycled holder does not keep a previous person's status text.
            holder.actionSubText.setText("");
        } else {
            // Falls back to the e-mail when DataUtil.isValid rejects the attendee name, so a
            // person with no name is listed by address.
            name = DataUtil.isValid(attendee.getAttendeeName()) ? attendee.getAttendeeName() : attendee.getEmail();
            // The photo URL is built from the zuid's text form. The image loads asynchronously
            // into the row's image view as a circle.
            GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(String.valueOf(attendee.getZuid())), holder.attendeeImage, context);
            holder.actionSubText.setText(CalendarResultViewModel.getInvitationStatusFromStatusCode(attendee.getInvitationStatus()));
            holder.actionSubText.setTextColor(CalendarResultViewModel.getStatusTextColorCode(attendee.getInvitationStatus()));
        }
        // A null name shows an empty row rather than the text "null".
        holder.actionText.setText(name != null ? name : "");
        // Highlighting is skipped for a null name, since there is nothing to match the query
        // against.
        if (name != null) {
            Highlighter.highlightAutoSuggestions(name, query, holder.actionText);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ZOSTextView actionText;
        final ZOSTextView actionSubText;
        final ImageView attendeeImage;

        ViewHolder(View itemView) {
            super(itemView);
            actionText = itemView.findViewById(R.id.action_text);
            actionSubText = itemView.findViewById(R.id.action_sub_text);
            attendeeImage = itemView.findViewById(R.id.action_image);
            // Clears any colour filter from the layout so that contact photos and the group icon
            // show in their own colours.
            attendeeImage.setColorFilter(null);
        }
    }
}
