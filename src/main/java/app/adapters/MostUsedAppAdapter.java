/*
 * Lists the first three most-used-app records in a RecyclerView with a display name, a sign-in
 * count and a logo. For each bound row, the raw app name is looked up among AdminRepository's app
 * accounts. A found account goes to loadAppLogo, which chooses between a type-based icon load and
 * the shared AppIconLoader and toggles a circular placeholder view. A missing account hides that
 * view and uses a bundled drawable found by the mapped app name. Taps and long presses reach the
 * ListClickListener with the adapter position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.admin.AdminRepository;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.MostUsedAppaccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.AppIconLoader;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class MostUsedAppAdapter extends RecyclerView.Adapter {
    /**
     * Elements must be MostUsedAppaccount records; onBindViewHolder casts each one.
     */
    private List apps;
    private Context context;
    private ListClickListener clickListener;
    private Picasso picasso;

    public MostUsedAppAdapter(Context context, List list, ListClickListener listener) {
        this.apps = list;
        this.context = context;
        this.clickListener = listener;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null list gives 0 rows, and any list of three or more gives exactly 3.
        if (apps != null) {
            if(apps.size() < 3) count = apps.size();
            else count = 3;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppViewHolder) {

            MostUsedAppaccount recordDto = (MostUsedAppaccount) apps.get(position);
            AppViewHolder vhItem = (AppViewHolder) holder;
            // The raw app name is turned into a display name and then capitalized, while the raw
            // name remains the key for the account lookup below.
            vhItem.appName.setText(Util.capitalizeFirst(ZohoOneUtils.getAppAccountDisplayName(context, recordDto.getAppName())));
            vhItem.signinCount.setText(recordDto.getTotalSigninCount());

            // A null result sends the row to the bundled-drawable fallback instead of loadAppLogo.
            AppAccount appAccount = AdminRepository.getInstance().getAppAccount(context, recordDto.getAppName());
            if (appAccount != null) {
                loadAppLogo(appAccount, vhItem.appImage, vhItem.circularImage);
            } else {
                // The circular view is hidden explicitly because a recycled holder may still show
                // it from an earlier row whose account had no logo.
                vhItem.circularImage.setVisibility(View.GONE);
                vhItem.appImage.setImageDrawable(ZohoOneUtils.getDrawableByName(context, Util.mapAppName(recordDto.getAppName())));
            }

        }
    }

    /**
     * Loads the app logo. Account types 0 and 2 go through loadAppIconByType;
     * all others go through the shared AppIconLoader.
     */
    private void loadAppLogo(AppAccount appAccount, ImageView appImageView, View circularView) {
        // Types 0 and 2 count as logo-set. A type 2 account, for example, hides the circular view
        // and returns right after loadAppIconByType, so AppIconLoader is never reached for it.
        boolean isLogoSet = appAccount.getAppAccountType() == 0
                || 2 == appAccount.getAppAccountType();

        if (isLogoSet) {
            circularView.setVisibility(View.GONE);
            ZohoOneUtils.loadAppIconByType(context, picasso, appAccount.getAppAccountType(),
                    appAccount.getAppNameForImage(), appImageView);
            return;
        }

        // For the other types, an account that reports an existing logo first gets the avatar_apps
        // placeholder with the circular view hidden, while one without a logo shows the circular
        // view. Both paths then fall through to AppIconLoader.
        if (appAccount.getLogoExists()) {
            appImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_apps));
            circularView.setVisibility(View.GONE);
        } else {
            circularView.setVisibility(View.VISIBLE);
        }

        // Both the image view and the circular view are handed over, so the loader works on the
        // visibility state set just above.
        AppIconLoader.Companion.getInstance()
                .showAppIcon(context, appAccount, appImageView, circularView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = (View) LayoutInflater.from(context).inflate(R.layout.item_most_used_app, viewGroup, false);
        RecyclerView.ViewHolder vh = new AppViewHolder(v,clickListener);
        return vh;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView appName;
        TextView signinCount;
        ImageView appImage;
        ImageView circularImage;
        private ListClickListener listener;


        AppViewHolder(View view, ListClickListener listener) {
            super(view);

            // This layout reuses the user_name and user_image ids for the app name and logo.
            appName = (TextView) view.findViewById(R.id.user_name);
            signinCount = (TextView) view.findViewById(R.id.number_of_signin_count);
            appImage = (ImageView) view.findViewById(R.id.user_image);
            circularImage = (ImageView) view.findViewById(R.id.circular_image);
            this.listener = listener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The listener gets the adapter position, which is -1 if the row is no longer in the
            // list.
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
