/*
 * Adapts a raw list of Group objects to a RecyclerView, showing each name with its first letter
 * capitalised in the item_frequently_searched_user row. Each row's holder forwards taps, with the
 * row's adapter position, to the FSUListClickListener given to the constructor, which can then
 * fetch the item through getGroup. The list is held by reference rather than copied, so the owner
 * must notify the adapter after changing it.
 */
package com.zoho.zohoone.groupsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.FSUListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class SearchGroupAdapter extends RecyclerView.Adapter {
    private List groups;
    private Context context;
    private FSUListClickListener listener;
    private Picasso picasso;

    public SearchGroupAdapter(Context context, List groups, FSUListClickListener listener) {
        this.groups = groups;
        this.context = context;
        this.listener = listener;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();

    }

    /**
     * Casts the element, so the list must hold only Group objects and position must be in range.
     */
    public Group getGroup(int position) {
        return (Group) groups.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (groups != null) {
            return groups.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only GroupViewHolder rows are bound, and onCreateViewHolder produces no other kind.
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            Group group = (Group) groups.get(position);
            viewHolder.nameText.setText(Util.capitalizeFirst(group.getGroupName()));

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_frequently_searched_user, parent, false);
        RecyclerView.ViewHolder groupViewHolder = new GroupViewHolder(v, listener);
        return groupViewHolder;
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private FSUListClickListener listener;
        TextView nameText;

        GroupViewHolder(View v, FSUListClickListener listener) {
            super(v);
            nameText = v.findViewById(R.id.user_name);
            this.listener = listener;
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or rebound, and that value is passed on unchanged.
            listener.onFSULItemClicked(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            listener.onFSULItemLongClicked(view, getAdapterPosition());
            return true;
        }
    }
}
