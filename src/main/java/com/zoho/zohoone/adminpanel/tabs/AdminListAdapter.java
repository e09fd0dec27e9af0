/*
 * RecyclerView adapter for admin rows, each showing the name, email and avatar loaded through
 * Picasso. It can highlight one selected user and filter rows by a case-insensitive name or email
 * query. The list passed in is held by reference, so the caller's later changes show after
 * notifyDataSetChanged; a filter swaps userList for the result list. Row taps and long presses go
 * to the ListClickListener with the adapter position.
 */
package com.zoho.zohoone.adminpanel.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.User;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.EmptyStateListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import android.widget.Filter;
import android.widget.Filterable;

/**
 * Adapter class for the admin user list
 */

public class AdminListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;
    private List<User> userList;
    private ListClickListener clickListener;
    private Picasso picasso;
    /**
     * Highest row index bound so far. The fall-down animation plays only when a row beyond it is
     * bound, so if rows 0–5 have been shown, binding 6 animates it but binding 3 again does not.
     */
    private int position;

    /**
     * With this constructor allUsers stays null, so a filter searches whatever userList currently
     * holds.
     */
    AdminListAdapter(Context context, List<User> userList, ListClickListener clickListener) {
        this.context = context;
        this.userList = userList;
        this.clickListener = clickListener;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    /**
     * The v4 admin list: rows are clickable and can be filtered, with an empty filter result
     * reported to emptyStateListener.
     */
    public AdminListAdapter(Context context, List<User> userList, ListClickListener clickListener, EmptyStateListener emptyStateListener) {
        this(context, userList, clickListener);
        // Keeping the full list separate lets each new query search every admin rather than the
        // previous result.
        this.allUsers = userList;
        this.emptyStateListener = emptyStateListener;
    }

    /** The full list a filter searches; null for the older admin screen, which never filters. */
    private List<User> allUsers;
    private EmptyStateListener emptyStateListener;
    private User selectedUser;

    /**
     * The index refers to the currently shown list, which may be a filtered subset.
     */
    public User getUser(int position) {
        return userList.get(position);
    }

    public User getSelectedUser() {
        return selectedUser;
    }

    /**
     * A full rebind updates both the previously highlighted row and the newly selected one.
     */
    public void setSelectedUser(User selectedUser) {
        this.selectedUser = selectedUser;
        notifyDataSetChanged();
    }

    public void selectUserAt(int position) {
        setSelectedUser(userList.get(position));
    }

    /** Matches the query, case-insensitively, in the admin's name or primary email. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                List<User> source = allUsers != null ? allUsers : userList;
                List<User> result = new ArrayList<>();
                // A null query counts as empty. Lowercasing with Locale.ROOT avoids
                // language-specific case rules.
                String text = query == null ? "" : query.toString().toLowerCase(Locale.ROOT);
                for (User user : source) {
                    // String.valueOf turns a null name or email into the text "null". As an
                    // example, the query "ann" matches a user named "Anna Lee".
                    if (text.isEmpty() || String.valueOf(user.getFullName()).toLowerCase(Locale.ROOT).contains(text)
                            || String.valueOf(user.getPrimaryEmail()).toLowerCase(Locale.ROOT).contains(text)) {
                        result.add(user);
                    }
                }
                FilterResults results = new FilterResults();
                // An empty query returns the source list itself rather than a copy, so userList
                // points at the full list again.
                results.values = text.isEmpty() ? source : result;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                // userList now refers to the filter result, and later positions and getUser calls
                // index into it. The empty-state listener is told whether the result has any rows.
                userList = (List<User>) results.values;
                if (emptyStateListener != null) {
                    if (userList.isEmpty()) {
                        emptyStateListener.setEmptyState();
                    } else {
                        emptyStateListener.removeEmptyState();
                    }
                }
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_list, parent, false);
        return new AdminHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
        if (holder instanceof AdminHolder) {
            // listPosition above the highest index bound so far triggers the animation, as
            // described for the position field.
            if (listPosition > position) {
                ZohoOneUtils.animateFallDown(context, holder.itemView);
                position = listPosition;
            }
            AdminHolder adminHolder = (AdminHolder) holder;
            adminHolder.userName.setText(ZohoOneUtils.capitalize(userList.get(listPosition).getFullName()));
            ZohoOneUtils.loadImage(picasso,context, userList.get(listPosition).getDisplayName(), userList.get(listPosition), adminHolder.userImage, userList.get(listPosition).getZuid());
            adminHolder.userEmail.setText(userList.get(listPosition).getPrimaryEmail());
            // The row is highlighted when it equals the selected user according to User.equals.
            adminHolder.itemView.setSelected(selectedUser != null && selectedUser.equals(userList.get(listPosition)));
        }
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    private class AdminHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {

        ImageView userImage;
        TextView userName, userEmail;

        AdminHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.user_image);
            userName = itemView.findViewById(R.id.user_name);
            userEmail = itemView.findViewById(R.id.user_email);
            itemView.setOnLongClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION if the row is clicked while the
            // adapter is being updated.
            clickListener.onClicked(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onLongClicked(view, getAdapterPosition());
            ZohoOneUtils.performHapticFeedback(view);
            // Returning false leaves the long press unconsumed, so Android may also deliver a
            // click for the same touch.
            return false;
        }
    }
}
