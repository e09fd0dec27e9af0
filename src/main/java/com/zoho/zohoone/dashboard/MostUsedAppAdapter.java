/*
 * Feeds a RecyclerView with at most three most-used app rows, each showing the app's display name,
 * its sign-in count and an icon. Both the label and the icon start from the model's raw app name.
 * The label goes through ZohoOneUtils.getAppAccountDisplayName and capitalisation. The icon
 * resource name comes from Util.mapAppName. The list from the constructor or
 * setMostUsedAppaccounts is shared by counting, binding and getMostUsedAppaccount. Holders forward
 * clicks with their adapter position to the shared ListClickListener.
 */
package com.zoho.zohoone.dashboard;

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
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class MostUsedAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MostUsedAppaccount> mostUsedAppaccounts;
    private ListClickListener clickListener;

    /**
     * The list is held by reference and may be null, which getItemCount treats as empty.
     */
    MostUsedAppAdapter(Context mContext, List<MostUsedAppaccount> mostUsedAppaccounts, ListClickListener clickListener) {
        this.mostUsedAppaccounts = mostUsedAppaccounts;
        this.mContext = mContext;
        this.clickListener = clickListener;
    }

    /**
     * Indexes the full list without the three-row cap, so it matches the position a holder reports
     * for a bound row.
     */
    MostUsedAppaccount getMostUsedAppaccount(int position) {
        return mostUsedAppaccounts.get(position);
    }

    public class MostUsedAppacountHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView appName, signedinCount;
        ImageView userImage;
        private ListClickListener clickListener;

        MostUsedAppacountHolder(View itemView, ListClickListener clickListener) {
            super(itemView);
            // The app name and icon reuse the user_name and user_image view ids of the
            // item_most_used_app layout.
            appName = (TextView)itemView.findViewById(R.id.user_name);
            signedinCount = (TextView)itemView.findViewById(R.id.number_of_signin_count);
            userImage = (ImageView)itemView.findViewById(R.id.user_image);

            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder being removed reports RecyclerView.NO_POSITION (-1), which is forwarded
            // unchanged.
            clickListener.onClicked(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onLongClicked(view, getAdapterPosition());
            // true consumes the long press so the same gesture does not also deliver onClick.
            return true;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_most_used_app,
                parent, false);
        return new MostUsedAppacountHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder parentHolder, int position) {
        // Holders of any other type are left untouched.
        if (parentHolder instanceof MostUsedAppacountHolder) {
            MostUsedAppaccount mostUsedAppaccount = mostUsedAppaccounts.get(position);
            MostUsedAppacountHolder holder = (MostUsedAppacountHolder) parentHolder;
            // The raw name is first mapped to a display name using the context's resources and
            // only then capitalised.
            holder.appName.setText(Util.capitalizeFirst(ZohoOneUtils.getAppAccountDisplayName(mContext,
                    mostUsedAppaccount.getAppName())));
            holder.signedinCount.setText(mostUsedAppaccount.getTotalSigninCount());
            // The icon lookup uses the name produced by Util.mapAppName from the raw app name, not
            // the display name shown in the label.
            holder.userImage.setImageDrawable(ZohoOneUtils.getDrawableByName(mContext,
                    Util.mapAppName(mostUsedAppaccount.getAppName())));
        }
    }

    @Override
    public int getItemCount() {
        // Null yields zero rows; otherwise the list size capped at three, e.g. 5 apps show 3 rows.
        if (mostUsedAppaccounts != null) {
            if(mostUsedAppaccounts.size()<3)
                return mostUsedAppaccounts.size();
            return 3;
        } else
            return 0;
    }

    /**
     * Swaps the list only; the caller must notify the adapter for the change to appear.
     */
    void setMostUsedAppaccounts(List<MostUsedAppaccount> mostUsedAppaccounts){
        this.mostUsedAppaccounts = mostUsedAppaccounts;
    }
}
