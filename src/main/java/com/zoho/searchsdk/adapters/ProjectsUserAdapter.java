/*
 * Lists project users with name, email and photo, highlights the selected user's row and reports
 * taps to a listener. Selection is tracked by user ID in selectedZuid and by row index in
 * previousselectedPosition. Binding the selected row records its index, and a tap rebinds the
 * tapped row and the previously selected row before moving the selection. One constructor takes a
 * CliqActionListener and starts with no selection; the other takes a ProjectUserListener and a
 * preselected ID.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.ProjectUserListener;
import com.zoho.searchsdk.listeners.actionListner.CliqActionListener;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.URLGenerators;

import java.util.List;

/**
 * Adapter to show list of user asssigned to a project.
 */
public class ProjectsUserAdapter extends RecyclerView.Adapter {

    private List<ProjectUsers> projectUsers;
    private Context context;
    private CliqActionListener cliqActionListener;
    private ProjectUserListener projectUserListener;
    /**
     * User ID of the highlighted row. It is null when the adapter is built with the
     * CliqActionListener constructor, so no row matches until the first tap.
     */
    private String selectedZuid;
    /**
     * Index of the row last bound or tapped as selected. It starts at 0, so the first tap also
     * rebinds row 0.
     */
    private int previousselectedPosition;

    public ProjectsUserAdapter(Context context, List<ProjectUsers> users, CliqActionListener cliqActionListener) {
        this.projectUsers = users;
        this.context = context;
        this.cliqActionListener = cliqActionListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_attendee_element, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return projectUsers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProjectUsers projectUser = projectUsers.get(position);

        holder.title.setText(projectUser.getName());
        holder.emailId.setText(projectUser.getEmail());
        if (projectUser.getZuid().equals(selectedZuid)) {
            previousselectedPosition = position;
            // The selected row uses a saturated app color in day mode and the result background
            // color otherwise. Every other row gets the callout background, which also resets the
            // color of recycled rows.
            if ((context.getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                holder.itemView.setBackgroundColor(ColorUtil.saturatedColor(context.getResources().getColor(ColorUtil.getAppColor())));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_result_background_color));
            }
        } else {
            holder.itemView.setBackgroundColor(context.getResources()
                    .getColor(R.color.searchsdk_callout_background_color));
        }
        Highlighter.highlightSearchResults(projectUser.getName(), projectUser.getEmail(), holder.title);
        // Falls back to the bundled user image when no photo URL can be built for this user ID.
        if (URLGenerators.getContactsImageURL(projectUser.getZuid()) == null) {
            holder.userImage.setImageResource(R.drawable.searchsdk_user_image);
        } else {
            GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(projectUser.getZuid()), holder.userImage, context);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one listener is told. The Cliq listener gets the email and then the user
                // ID; the project listener, used when no Cliq listener is set, gets the whole user
                // object.
                if (cliqActionListener != null) {
                    cliqActionListener.onActionClickListener(projectUsers.get(position).getEmail());
                    cliqActionListener.contactZuid(projectUsers.get(position).getZuid());
                } else if (projectUserListener != null) {
                    projectUserListener.onActionClickListener(projectUsers.get(position));
                }

                // Both rows are rebound on a later layout pass, after selectedZuid is updated
                // below, so the tapped row gets the highlight and the old one loses it.
                notifyItemChanged(position);
                notifyItemChanged(previousselectedPosition);
                previousselectedPosition = position;
                selectedZuid = projectUsers.get(position).getZuid();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, emailId;
        ImageView userImage;
        ImageView status;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.attendee_text);
            emailId = itemView.findViewById(R.id.attendee_sub_text);
            userImage = itemView.findViewById(R.id.attendee_image);
            status = itemView.findViewById(R.id.status);
            // The status indicator in this shared layout is always hidden here.
            status.setVisibility(View.GONE);
        }
    }

    public ProjectsUserAdapter(Context context, List<ProjectUsers> users, String zuid,ProjectUserListener cliqActionListener) {
        this.projectUsers = users;
        this.context = context;
        this.projectUserListener = cliqActionListener;
        this.selectedZuid = zuid;
    }
}
