/*
 * Feeds a RecyclerView with at most three most-utilised app rows, each with the app's display
 * name, an icon, a usage percentage label and a coloured progress bar. The model's usage
 * percentage string drives both the label and the bar. The label appends "%" to it, and the bar
 * gets its integer value through ZohoOneUtils.setProgressWithColor. The list from the constructor
 * or setMostUtilizedAppaccounts is shared by counting, binding and getMostUtilizedAppaccount.
 * Holders forward clicks with their adapter position to the shared ListClickListener.
 */
package com.zoho.zohoone.dashboard;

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

public class MostUtilizedAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MostUtilizedAppaccount> mostUtilizedAppaccounts;
    private ListClickListener clickListener;

    /**
     * Keeps the caller's list by reference; null is allowed and counts as no rows.
     */
    MostUtilizedAppAdapter(Context mContext, List<MostUtilizedAppaccount> mostUtilizedAppaccounts, ListClickListener clickListener) {
        this.mostUtilizedAppaccounts = mostUtilizedAppaccounts;
        this.mContext = mContext;
        this.clickListener = clickListener;
    }

    /**
     * Reads the uncapped list, so it returns the element bound at a clicked row's position.
     */
    MostUtilizedAppaccount getMostUtilizedAppaccount(int position) {
        return mostUtilizedAppaccounts.get(position);
    }

    public class MostUtilizedAppacountHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView appName, signedinCount;
        ImageView userImage;
        ProgressBar progressBar;
        private ListClickListener clickListener;

        MostUtilizedAppacountHolder(View itemView, ListClickListener clickListener) {
            super(itemView);
            appName = (TextView)itemView.findViewById(R.id.user_name);
            // Unlike the other dashboard rows, the count text here uses the number_of_signin id
            // and shows a percentage, and the determinateBar id supplies the progress bar.
            signedinCount = (TextView)itemView.findViewById(R.id.number_of_signin);
            userImage = (ImageView) itemView.findViewById(R.id.user_image);
            progressBar = (ProgressBar) itemView.findViewById(R.id.determinateBar);

            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition may be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and that value is forwarded as is.
            clickListener.onClicked(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onLongClicked(view, getAdapterPosition());
            // Returning true consumes the long press so onClick does not fire for it.
            return true;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_most_utilized_app,
                parent, false);
        return new MostUtilizedAppacountHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder parentHolder, int position) {
        // Only this adapter's holder type is filled.
        if (parentHolder instanceof MostUtilizedAppacountHolder) {
            MostUtilizedAppaccount mostUtilizedAppaccount = mostUtilizedAppaccounts.get(position);
            MostUtilizedAppacountHolder holder = (MostUtilizedAppacountHolder) parentHolder;
            holder.appName.setText(Util.capitalizeFirst(ZohoOneUtils.getAppAccountDisplayName(mContext,
                    mostUtilizedAppaccount.getAppName())));
            // The percentage string is shown verbatim with "%" appended, e.g. "42" becomes "42%".
            holder.signedinCount.setText(mostUtilizedAppaccount.getUsagePercentage() + "%");
            holder.userImage.setImageDrawable(ZohoOneUtils.getDrawableByName(mContext,
                    Util.mapAppName(mostUtilizedAppaccount.getAppName())));
            // Integer.parseInt needs a plain integer string: "42" sets progress 42, while a value
            // such as "42.5" or null makes parseInt throw NumberFormatException during binding.
            ZohoOneUtils.setProgressWithColor(mContext, holder.progressBar,
                    Integer.parseInt(mostUtilizedAppaccount.getUsagePercentage()));
        }
    }

    @Override
    public int getItemCount() {
        // Null gives zero; otherwise the size capped at three, e.g. 2 apps show 2 rows and 6 show
        // 3.
        if (mostUtilizedAppaccounts != null) {
            if(mostUtilizedAppaccounts.size()<3)
                return mostUtilizedAppaccounts.size();
            return 3;
        } else
            return 0;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter to refresh the rows.
     */
    void setMostUtilizedAppaccounts(List<MostUtilizedAppaccount> mostUtilizedAppaccounts){
        this.mostUtilizedAppaccounts = mostUtilizedAppaccounts;
    }
}
