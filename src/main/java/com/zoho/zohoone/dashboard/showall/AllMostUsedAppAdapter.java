/*
 * Shows MostUsedAppaccount records as rows with the app's capitalized display name, total sign-in
 * count, unique user count and an icon looked up from the app name, and highlights the selected
 * app on tablets. The selected record is kept in the adapter. It is replaced when a row is tapped,
 * after which the listener is told and every row is rebound. Binding decides the highlight by
 * equals against that record. Long presses only reach the listener.
 */
package com.zoho.zohoone.dashboard.showall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.MostUsedAppaccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.AppUtils;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class AllMostUsedAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MostUsedAppaccount> mostUsedAppaccounts;
    private Context mContext;
    private ListClickListener clickListener;
    /**
     * Holds the selected app record; compared by equals during binding, so every equal entry is
     * highlighted.
     */
    private MostUsedAppaccount selectedUser;

    AllMostUsedAppAdapter(Context context, List<MostUsedAppaccount> mostUsedAppaccounts, ListClickListener clickListener) {
        this.mostUsedAppaccounts = mostUsedAppaccounts;
        this.mContext = context;
        this.clickListener = clickListener;
        // The first app starts out selected when the list holds at least one entry.
        if (mostUsedAppaccounts != null && !mostUsedAppaccounts.isEmpty()) {
            selectedUser = mostUsedAppaccounts.get(0);
        }
    }

    /**
     * The index must lie within the current list.
     */
    MostUsedAppaccount getMostUsedApp(int position) {
        return mostUsedAppaccounts.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_most_used_app, parent, false);
        return new AllMostUsedAppAdapter.MostUsedAppHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MostUsedAppHolder) {
            MostUsedAppaccount MostUsedAppaccount = mostUsedAppaccounts.get(position);
            AllMostUsedAppAdapter.MostUsedAppHolder MostUsedAppHolder = (AllMostUsedAppAdapter.MostUsedAppHolder) holder;
            // The highlight is only drawn on tablets; phones never change the row background here.
            if (ZohoOneUtils.isTablet(mContext)) {
                if (selectedUser != null && selectedUser.equals(MostUsedAppaccount)) {
                    ZohoOneUtils.setRoundedBackground(mContext, MostUsedAppHolder.parent, R.color.SelectedTabletLayout);
                } else {
                    // Clears the highlight on recycled holders that last showed the selected app.
                    ZohoOneUtils.setRoundedBackground(mContext, MostUsedAppHolder.parent, 0);
                }
            }
            // The raw app name is mapped to a display name through ZohoOneUtils using the context,
            // and only then is its first letter capitalized.
            MostUsedAppHolder.userName.setText(Util.capitalizeFirst(ZohoOneUtils.getAppDisplayName(mContext, MostUsedAppaccount.getAppName())));
            MostUsedAppHolder.signedinCount.setText(MostUsedAppaccount.getTotalSigninCount());
            // In this row the lastSigninCount view holds the unique user account count.
            MostUsedAppHolder.lastSigninCount.setText(MostUsedAppaccount.getUniqueUserAccount());
            // The icon is found by resource name: Util.getAppNameForImage reduces the app name
            // first, and that result is looked up as a drawable.
            MostUsedAppHolder.userImage.setImageDrawable(ZohoOneUtils.getDrawableByName(mContext, Util.getAppNameForImage(MostUsedAppaccount.getAppName())));
        }
    }

    @Override
    public int getItemCount() {
        return mostUsedAppaccounts != null ? mostUsedAppaccounts.size() : 0;
    }

    /**
     * Replaces the list without notifying; the caller must notify for rows to redraw, and the old
     * selection stays only if an equal record remains.
     */
    void setMostUsedAppaccounts(List<MostUsedAppaccount> mostUsedAppaccounts) {
        this.mostUsedAppaccounts = mostUsedAppaccounts;
    }

    public class MostUsedAppHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView userName, signedinCount, lastSigninCount;
        ImageView userImage;
        View parent;
        private ListClickListener clickListener;

        MostUsedAppHolder(@NonNull View itemView, ListClickListener clickListener) {
            super(itemView);
            // The row's container, whose background shows the tablet selection.
            parent = itemView.findViewById(R.id.parent);
            userName = itemView.findViewById(R.id.user_name);
            signedinCount = itemView.findViewById(R.id.no_of_signin_count);
            lastSigninCount = itemView.findViewById(R.id.last_signin_count);
            userImage = itemView.findViewById(R.id.user_image);

            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Stores the tapped record before calling the listener and rebinding, so the redraw
            // highlights it and clears the previous row.
            selectedUser = mostUsedAppaccounts.get(getAdapterPosition());
            clickListener.onClicked(v, getAdapterPosition());
            notifyDataSetChanged();
        }

        @Override
        public boolean onLongClick(View v) {
            // Forwards the long press without changing the selection; returning true consumes it.
            clickListener.onLongClicked(v, getAdapterPosition());
            return true;
        }
    }
}
