/*
 * Shows a list of Contact entries as attendee rows with name, email and photo, and reports taps
 * through CliqActionListener. RecyclerView's generic onBindViewHolder casts the holder and
 * delegates to a typed overload, while onCreateViewHolder inflates the attendee layout. A tap
 * first passes the contact's email to onActionClickListener, then its ZUID to contactZuid.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.actionListner.CliqActionListener;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.zia.search.autosuggest.model.Contact;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference as passed in; getItemCount reads its size directly, so it must not be
     * null.
     */
    private List<Contact> contactList;
    private  CliqActionListener cliqActionListener;
    private Context context;

    public ContactsAdapter(Context context,List<Contact> contactList, CliqActionListener cliqActionListener) {

        this.contactList = contactList;
        this.context = context;
        this.cliqActionListener = cliqActionListener;
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder,final int position) {

        Contact contact =  contactList.get(position);

        viewHolder.title.setText(contact.getName());

        viewHolder.emailId.setText(contact.getEmail());

        // With no image URL, the bundled user drawable is shown; otherwise Glide loads the URL as
        // a circular image.
        if(contact.getImageUrl() == null){
            viewHolder.userImage.setImageResource(R.drawable.searchsdk_user_image);
        }else {

            GlideImageLoader.loadCircularImage(contact.getImageUrl(),viewHolder.userImage,context);

        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is used when clicked to read the contact from
                // the list again, first for its email and then for its ZUID.
                cliqActionListener.onActionClickListener(contactList.get(position).getEmail());
                cliqActionListener.contactZuid(contactList.get(position).getZuid());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, since RecyclerView attaches the row to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_attendee_element,parent,false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView emailId;
        ImageView userImage, status;

        public ViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.attendee_text);
            emailId = view.findViewById(R.id.attendee_sub_text);
            userImage = view.findViewById(R.id.attendee_image);
            status = view.findViewById(R.id.status);
            // The layout's status view is hidden once, when the holder is created, and binding
            // never shows it.
            status.setVisibility(View.GONE);
        }

    }
}
