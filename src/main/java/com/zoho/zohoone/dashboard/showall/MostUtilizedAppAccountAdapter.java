/*
 * Feeds a RecyclerView with most-utilized app accounts. Each row shows the app's display name, its
 * unique users over active users, a usage percentage as text and as a progress bar, and an icon.
 * Selection works as in the most-used list: the first account starts selected, tablet layouts
 * highlight the selected row, and a tap moves the selection, informs the ListClickListener and
 * rebinds all rows. Long presses reach the listener without changing the selection.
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

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.MostUtilizedAppaccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import app.admin.AdminRepository;

import java.util.List;

public class MostUtilizedAppAccountAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to MostUtilizedAppaccount on bind and on click; a null list
     * yields zero rows.
     */
    private List appAccounts;
    private Context context;
    private ListClickListener listener;
    /**
     * Row highlighted on tablet layouts, compared with each bound row through the model's equals;
     * null when the adapter starts empty.
     */
    private MostUtilizedAppaccount selectedAccount;
    private Picasso picasso;

    MostUtilizedAppAccountAdapter(Context context, List appAccounts, ListClickListener listener) {
        this.appAccounts = appAccounts;
        this.context = context;
        this.listener = listener;
        if (appAccounts != null && !appAccounts.isEmpty()) {
            selectedAccount = (MostUtilizedAppaccount) appAccounts.get(0);
        }
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    @Override
    public int getItemCount() {
        return appAccounts != null ? appAccounts.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MostUtilizedAppViewHolder) {
            final MostUtilizedAppaccount app = (MostUtilizedAppaccount) appAccounts.get(position);
            MostUtilizedAppViewHolder recycleViewHolder = (MostUtilizedAppViewHolder) holder;
            // selected layout style, for only tablet portrait and landscape layout
            if (ZohoOneUtils.isTabletLayout(context)) {
                if (selectedAccount != null && selectedAccount.equals(app)) {
                    ZohoOneUtils.setRoundedBackground(context, recycleViewHolder.parentView, R.color.SelectedTabletLayout);
                } else {
                    // Resource 0 clears any highlight a recycled holder still carries from an
                    // earlier row.
                    ZohoOneUtils.setRoundedBackground(context, recycleViewHolder.parentView, 0);
                }
            }
            recycleViewHolder.userNameView.setText(Util.capitalizeFirst(ZohoOneUtils.getAppAccountDisplayName(context, app.getAppName())));
            // Shown as unique users over active users, for example 12 unique and 40 active give
            // "12/40".
            recycleViewHolder.signinCountView.setText(app.getUniqueUserAccount() + "/" + app.getActiveUsersCount());
            String percentString;
            // A "%" is appended only when the usage percentage is non-null, for example "45"
            // becomes "45%". Otherwise the usage value is shown exactly as received.
            if(app.getUsagePercentage()!=null) {
               percentString = app.getUsagePercentage() + "%";
            }else{
               percentString = app.getUsagePercentage();
            }
            recycleViewHolder.utilizedPercentageView.setText(percentString);
            // Known app accounts load their icon by account type; names the repository does not
            // know fall back to an icon set from the mapped app name.
            AppAccountCommon userSession = AdminRepository.getInstance().getAppAccount(context, app.getAppName());
            if (userSession != null) {
                ZohoOneUtils.loadAppIcon(context, userSession.getAppAccountType(), Util.mapAppName(app.getAppName()), recycleViewHolder.userImageView);
            } else {
                ZohoOneUtils.setAppIcon(recycleViewHolder.userImageView, context, Util.mapAppName(app.getAppName()));
            }
            // The same percentage string, parsed as a whole number, sets the bar, so "45" gives
            // progress 45.
            ZohoOneUtils.setProgressWithColor(context, recycleViewHolder.usageBar, Integer.parseInt(app.getUsagePercentage()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_most_utilized_app, viewGroup, false);
        return new MostUtilizedAppViewHolder(view, listener);
    }

    public class MostUtilizedAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        View parentView;
        TextView userNameView;
        ImageView userImageView;
        TextView signinCountView;
        TextView utilizedPercentageView;
        ProgressBar usageBar;
        private ListClickListener listener;

        MostUtilizedAppViewHolder(@NonNull View itemView, ListClickListener listener) {
            super(itemView);
            parentView = itemView.findViewById(R.id.parent);
            userNameView = itemView.findViewById(R.id.user_name);
            signinCountView = itemView.findViewById(R.id.no_of_signin_count);
            utilizedPercentageView = itemView.findViewById(R.id.utilized_percentage);
            usageBar = itemView.findViewById(R.id.determinateBar);
            userImageView = itemView.findViewById(R.id.user_image);
            this.listener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // No item can be selected once the holder has lost its adapter position.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Updating the selection before notifyDataSetChanged lets one rebind move the
            // highlight from the old row to the new one.
            selectedAccount = (MostUtilizedAppaccount) appAccounts.get(position);
            listener.onClicked(v, position);
            notifyDataSetChanged();
        }

        @Override
        public boolean onLongClick(View v) {
            listener.onLongClicked(v, getAdapterPosition());
            // Returning false reports the long press as not consumed.
            return false;
        }
    }
}
