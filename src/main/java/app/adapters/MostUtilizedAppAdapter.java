/*
 * Shows up to three most-utilized apps in a RecyclerView, each with a display name, a usage
 * percentage, a logo and a progress bar. Binding looks up the app's account in AdminRepository. A
 * found account has its logo drawn through loadAppLogo's two loading routes, and a missing account
 * falls back to a bundled drawable. The same percentage string feeds both the label and the bar.
 * Click events carry the adapter position to the ListClickListener passed at construction.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.admin.AdminRepository;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.MostUtilizedAppaccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.AppIconLoader;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class MostUtilizedAppAdapter extends RecyclerView.Adapter {
    /**
     * Elements must be MostUtilizedAppaccount records, since each one is cast when bound.
     */
    private List apps;
    private Context context;
    private ListClickListener clickListener;
    private Picasso picasso;

    public MostUtilizedAppAdapter(Context context, List list, ListClickListener listener) {
        this.apps = list;
        this.context = context;
        this.clickListener = listener;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Zero rows for a null list; otherwise the size, capped at 3.
        if (apps != null) {
            if(apps.size() < 3) count = apps.size();
            else count = 3;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UtilizedAppViewHolder) {

            MostUtilizedAppaccount recordDto = (MostUtilizedAppaccount) apps.get(position);
            UtilizedAppViewHolder vhItem = (UtilizedAppViewHolder) holder;
            // The display name comes from the raw app name, which also serves as the account
            // lookup key a few lines below.
            vhItem.appName.setText(Util.capitalizeFirst(ZohoOneUtils.getAppAccountDisplayName(context, recordDto.getAppName())));
            // A "%" is appended to the percentage string, so "42" is shown as "42%".
            vhItem.percentage.setText(recordDto.getUsagePercentage()+"%");

            AppAccount appAccount = AdminRepository.getInstance().getAppAccount(context, recordDto.getAppName());
            // Without a matching account, the row skips loadAppLogo, hides the circular view and
            // shows a bundled drawable.
            if (appAccount != null) {
                loadAppLogo(appAccount, vhItem.appImage, vhItem.circularImage);
            } else {
                // The hide is explicit because a recycled holder may still have the circular view
                // visible from a previous bind.
                vhItem.circularImage.setVisibility(View.GONE);
                vhItem.appImage.setImageDrawable(ZohoOneUtils.getDrawableByName(context, Util.mapAppName(recordDto.getAppName())));
            }

            // The same string is parsed for the bar. A value that is not a plain integer, such as
            // "42.5" or null, throws NumberFormatException after the text and logo are already
            // set.
            ZohoOneUtils.setProgressWithColor(context, vhItem.progressBar, Integer.parseInt(recordDto.getUsagePercentage()));

        }
    }

    /**
     * Loads the app logo. Account types 0 and 2 go through loadAppIconByType;
     * all others go through the shared AppIconLoader.
     */
    private void loadAppLogo(AppAccount appAccount, ImageView appImageView, View circularView) {
        // Account types 0 and 2 are treated as logo-set. A type 0 account, for example, hides the
        // circular view, loads by type and returns without reaching AppIconLoader.
        boolean isLogoSet = appAccount.getAppAccountType() == 0
                || 2 == appAccount.getAppAccountType();

        if (isLogoSet) {
            circularView.setVisibility(View.GONE);
            ZohoOneUtils.loadAppIconByType(context, picasso, appAccount.getAppAccountType(),
                    appAccount.getAppNameForImage(), appImageView);
            return;
        }

        // For any other type, an existing logo starts from the avatar_apps placeholder with the
        // circular view hidden; otherwise the circular view is shown. Both cases then call
        // AppIconLoader with the two views.
        if (appAccount.getLogoExists()) {
            appImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_apps));
            circularView.setVisibility(View.GONE);
        } else {
            circularView.setVisibility(View.VISIBLE);
        }

        AppIconLoader.Companion.getInstance()
                .showAppIcon(context, appAccount, appImageView, circularView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = (View) LayoutInflater.from(context).inflate(R.layout.item_most_utilized_app, viewGroup, false);
        RecyclerView.ViewHolder vh = new UtilizedAppViewHolder(v,clickListener);
        return vh;
    }

    public class UtilizedAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView appName;
        TextView percentage;
        ImageView appImage;
        ImageView circularImage;
        ProgressBar progressBar;
        private ListClickListener listener;

        UtilizedAppViewHolder(View view, ListClickListener listener) {
            super(view);

            appName = (TextView) view.findViewById(R.id.user_name);
            // The percentage text lives in number_of_signin, unlike the sign-in adapters, which
            // use number_of_signin_count.
            percentage = (TextView) view.findViewById(R.id.number_of_signin);
            appImage = (ImageView) view.findViewById(R.id.user_image);
            progressBar =  view.findViewById(R.id.determinateBar);
            circularImage = view.findViewById(R.id.circular_image);
            this.listener = listener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {
            listener.onClicked(v, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            listener.onLongClicked(v, getAdapterPosition());
            // Returning true consumes the long press, so onClick does not also fire.
            return  true;
        }
    }
}
