/*
 * Feeds a RecyclerView with most-used app accounts. Each row shows the app's display name, its
 * total sign-in count, its unique user count and an icon. The first account starts selected, and
 * on tablet layouts that row gets a rounded highlight. A tap moves the selection, tells the
 * ListClickListener the position and rebinds every row so the highlight follows, while long
 * presses go straight to the listener.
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

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.MostUsedAppaccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import app.admin.AdminRepository;

import java.util.List;

public class MostUsedAppAccountAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to MostUsedAppaccount on bind and on click; a null list is
     * treated as empty.
     */
    private List appAccounts;
    private Context context;
    private ListClickListener listener;
    private Picasso picasso;
    /**
     * Row to draw highlighted on tablets, matched against each bound row through the model's
     * equals; stays null when the adapter starts with no data.
     */
    private MostUsedAppaccount selectedAccount;

    MostUsedAppAccountAdapter(Context context, List appAccounts, ListClickListener listener) {
        this.appAccounts = appAccounts;
        this.context = context;
        this.listener = listener;
        if (appAccounts != null && !appAccounts.isEmpty()) {
            selectedAccount = (MostUsedAppaccount) appAccounts.get(0);
        }
        // One Picasso instance, built once, is shared by every row's icon load.
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    @Override
    public int getItemCount() {
        return appAccounts != null ? appAccounts.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MostUsedAppViewHolder) {
            final MostUsedAppaccount app = (MostUsedAppaccount) appAccounts.get(position);
            MostUsedAppViewHolder recycleViewHolder = (MostUsedAppViewHolder) holder;
            // selected layout style, for only tablet portrait and landscape layout
            if (ZohoOneUtils.isTabletLayout(context)) {
                if (selectedAccount != null && selectedAccount.equals(app)) {
                    ZohoOneUtils.setRoundedBackground(context, recycleViewHolder.parentView, R.color.SelectedTabletLayout);
                } else {
                    // Passing 0 resets the background, which matters because a recycled holder may
                    // still carry the previous row's highlight.
                    ZohoOneUtils.setRoundedBackground(context, recycleViewHolder.parentView, 0);
                }
            }
            recycleViewHolder.userNameView.setText(Util.capitalizeFirst(ZohoOneUtils.getAppAccountDisplayName(context, app.getAppName())));
            recycleViewHolder.signinCountView.setText(app.getTotalSigninCount());
            recycleViewHolder.lastSigninView.setText(app.getUniqueUserAccount());
            // When the repository knows an app account with this name, its account type decides
            // how Picasso loads the icon; otherwise a bundled drawable is looked up by the mapped
            // app name.
            AppAccountCommon userSession = AdminRepository.getInstance().getAppAccount(context, app.getAppName());
            if (userSession != null) {
                ZohoOneUtils.loadAppIconByType(context, picasso, userSession.getAppAccountType(), Util.mapAppName(app.getAppName()), recycleViewHolder.userImageView);
            } else {
                recycleViewHolder.userImageView.setImageDrawable(ZohoOneUtils.getDrawableByName(context, Util.mapAppName(app.getAppName())));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_most_used_app, viewGroup, false);
        return new MostUsedAppViewHolder(view, listener);
    }

    public class MostUsedAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ListClickListener listener;
        View parentView;
        TextView userNameView;
        ImageView userImageView;
        TextView signinCountView;
        TextView lastSigninView;

        MostUsedAppViewHolder(@NonNull View itemView, ListClickListener listener) {
            super(itemView);
            parentView = itemView.findViewById(R.id.parent);
            userNameView = itemView.findViewById(R.id.user_name);
            signinCountView = itemView.findViewById(R.id.no_of_signin_count);
            lastSigninView = itemView.findViewById(R.id.last_signin_count);
            userImageView = itemView.findViewById(R.id.user_image);
            this.listener = listener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A tap can arrive while the row no longer has an adapter position, and then there is
            // no item to select.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The selection changes before the full rebind, so in the same pass the old row loses
            // its highlight and the new one gains it.
            selectedAccount = (MostUsedAppaccount) appAccounts.get(position);
            listener.onClicked(v, position);
            notifyDataSetChanged();
        }

        @Override
        public boolean onLongClick(View v) {
            listener.onLongClicked(v, getAdapterPosition());
            // Returning true consumes the long press, so the gesture does not also count as a
            // click.
            return true;
        }
    }
}
