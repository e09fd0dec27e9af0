/*
 * Shows MostUtilizedAppaccount records as rows with the app name, a unique-to-active user ratio, a
 * usage percentage with a matching progress bar and an app icon, and highlights the selected app
 * on tablets. The selection moves to whichever row is tapped, followed by a listener call and a
 * rebind of all rows. Binding matches rows to the selection with equals. Long presses go only to
 * the listener, and a null list gives zero rows.
 */
package com.zoho.zohoone.dashboard.showall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.MostUtilizedAppaccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class AllMostUtilizedAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MostUtilizedAppaccount> mostUtilizedAppaccounts;
    private Context mContext;
    private ListClickListener clickListener;
    /**
     * Holds the selected app record; binding compares against it with equals, so all equal entries
     * are highlighted.
     */
    private MostUtilizedAppaccount selectedUser;

    AllMostUtilizedAppAdapter(Context context, List<MostUtilizedAppaccount> mostUtilizedAppaccounts, ListClickListener clickListener) {
        this.mostUtilizedAppaccounts = mostUtilizedAppaccounts;
        this.mContext = context;
        this.clickListener = clickListener;
        // The first app starts out selected when the list holds at least one entry.
        if (mostUtilizedAppaccounts != null && !mostUtilizedAppaccounts.isEmpty()) {
            selectedUser = mostUtilizedAppaccounts.get(0);
        }
    }

    /**
     * The index must lie within the current list.
     */
    MostUtilizedAppaccount getMostUtilizedApp(int position) {
        return mostUtilizedAppaccounts.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_most_utilized_app, parent, false);
        return new AllMostUtilizedAppAdapter.MostUtilizedAppHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MostUtilizedAppHolder) {
            MostUtilizedAppaccount MostUtilizedAppaccount = mostUtilizedAppaccounts.get(position);
            AllMostUtilizedAppAdapter.MostUtilizedAppHolder MostUtilizedAppHolder = (AllMostUtilizedAppAdapter.MostUtilizedAppHolder) holder;
            // The selection highlight applies only on tablets.
            if (ZohoOneUtils.isTablet(mContext)) {
                if (selectedUser != null && selectedUser.equals(MostUtilizedAppaccount)) {
                    ZohoOneUtils.setRoundedBackground(mContext, MostUtilizedAppHolder.parent, R.color.SelectedTabletLayout);
                } else {
                    // Resets recycled holders so a row that last showed the selected app does not
                    // stay highlighted.
                    ZohoOneUtils.setRoundedBackground(mContext, MostUtilizedAppHolder.parent, 0);
                }
            }
            // The display name comes from ZohoOneUtils using the raw app name, and is then
            // capitalized.
            MostUtilizedAppHolder.userName.setText(Util.capitalizeFirst(ZohoOneUtils.getAppDisplayName(mContext, MostUtilizedAppaccount.getAppName())));
            // Shown as unique over active users: a unique count of 3 and an active count of 10
            // read "3/10".
            MostUtilizedAppHolder.signedinCount.setText(MostUtilizedAppaccount.getUniqueUserAccount() + "/" + MostUtilizedAppaccount.getActiveUsersCount());
            // with external users, the usage percentage gets a plus sign
            String utlizationRate = MostUtilizedAppaccount.getExternalUsersCount() != null ? MostUtilizedAppaccount.getUsagePercentage() + "+%" : MostUtilizedAppaccount.getUsagePercentage();
            MostUtilizedAppHolder.utlizedPercentage.setText(utlizationRate);
            // The icon is looked up as a drawable by the name Util.getAppNameForImage derives from
            // the app name.
            MostUtilizedAppHolder.userImage.setImageDrawable(ZohoOneUtils.getDrawableByName(mContext, Util.getAppNameForImage(MostUtilizedAppaccount.getAppName())));
            // The same usage string is parsed as an int for the progress bar, so it must be a
            // plain integer string: "40" sets 40, while "40.5", an empty string or null would
            // throw NumberFormatException and end the bind.
            ZohoOneUtils.setProgressWithColor(mContext, MostUtilizedAppHolder.progressBar, Integer.parseInt(MostUtilizedAppaccount.getUsagePercentage()));
        }
    }

    @Override
    public int getItemCount() {
        return mostUtilizedAppaccounts != null ? mostUtilizedAppaccounts.size() : 0;
    }

    /**
     * Replaces the list without notifying; the caller must notify for rows to redraw, and the
     * selection survives only through an equal record.
     */
    void setMostUtilizedAppaccounts(List<MostUtilizedAppaccount> mostUtilizedAppaccounts) {
        this.mostUtilizedAppaccounts = mostUtilizedAppaccounts;
    }

    public class MostUtilizedAppHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView userName, signedinCount, utlizedPercentage;
        ImageView userImage;
        ProgressBar progressBar;
        View parent;
        private ListClickListener clickListener;

        MostUtilizedAppHolder(@NonNull View itemView, ListClickListener clickListener) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            userName = itemView.findViewById(R.id.user_name);
            signedinCount = itemView.findViewById(R.id.no_of_signin_count);
            utlizedPercentage = itemView.findViewById(R.id.utilized_percentage);
            // The determinate bar shows the usage percentage set during binding.
            progressBar = itemView.findViewById(R.id.determinateBar);
            userImage = itemView.findViewById(R.id.user_image);

            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The selection is updated before the listener call and the full rebind, so the redraw
            // moves the highlight to this row.
            selectedUser = mostUtilizedAppaccounts.get(getAdapterPosition());
            clickListener.onClicked(v, getAdapterPosition());
            notifyDataSetChanged();
        }

        @Override
        public boolean onLongClick(View v) {
            // A long press is passed on without changing the selection, and returning true stops
            // the tap handler from also firing.
            clickListener.onLongClicked(v, getAdapterPosition());
            return true;
        }
    }
}
