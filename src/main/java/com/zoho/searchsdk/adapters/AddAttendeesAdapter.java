/*
 * Shows each contact as a checkbox row with name, email and photo, and keeps the caller's
 * selectedList and selectedEmailIds lists up to date as boxes are ticked. Both lists are shared
 * with the caller, which reads the chosen attendees from them. A row's ticked state is taken from
 * selectedEmailIds on every bind, so recycled rows match their contact.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.listeners.ZOSCheckBoxChangeListener;
import com.zoho.searchsdk.view.ZOSCheckBox;
import com.zoho.zia.search.autosuggest.model.Contact;

import java.util.List;

public class AddAttendeesAdapter extends RecyclerView.Adapter<AddAttendeesAdapter.ViewHolder>
{
    private List<Contact>  contactList;

    private Context context;

    private List<Contact> selectedList;

    private List<String> selectedEmailIds;

    public AddAttendeesAdapter(Context context, List<Contact> contactList, List<Contact> selectedList, List<String> selectedEmailIds) {

        this.contactList = contactList;

        this.context=context;

        this.selectedList = selectedList;

        this.selectedEmailIds = selectedEmailIds;

    }

    @Override
    public int getItemCount() {
        // contactList must not be null.
        return contactList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AddAttendeesAdapter.ViewHolder holder, int position) {

        Contact contact = contactList.get(position);
        holder.checkBox.setText(contact.getName());
        holder.checkBox.setSubText(contact.getEmailId());

        // A contact without an image URL gets the default user picture instead of a Glide load.
        if (contact.getImageUrl() == null) {

            holder.checkBox.loadDefaultUserImage();
        } else {
            holder.checkBox.loadGlideImage(contact.getImageUrl(), context);
        }

        holder.checkBox.setCheckBox(holder.checkBox.isChecked());

        holder.checkBox.setOnCheckChangedListener(new ZOSCheckBoxChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                if (isChecked) {

                    selectedList.add(contactList.get(position));

                    selectedEmailIds.add(contactList.get(position).getEmailId());

                } else {

                    // Unticking removes the contact and its email by equality, so only the first
                    // matching entry is dropped.
                    selectedList.remove(contactList.get(position));

                    selectedEmailIds.remove(contactList.get(position).getEmailId());
                }
            }
        });

        // Set after the listener is attached and from selectedEmailIds, so a recycled checkbox
        // shows this contact's selection rather than the state left by the previous contact.
        holder.checkBox.setCheckBox(selectedEmailIds.contains(contact.getEmailId()));
    }

    @NonNull
    @Override
    public AddAttendeesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Rows are built in code rather than inflated from a layout, so the holder's itemView is
        // the checkbox itself.
        ZOSCheckBox checkBox = new ZOSCheckBox(parent.getContext(), true);
        return new ViewHolder(checkBox);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ZOSCheckBox checkBox;

        public ViewHolder(ZOSCheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;

        }
    }
}
