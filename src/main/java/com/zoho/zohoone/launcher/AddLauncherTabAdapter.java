/*
 * Lists apps as selectable rows for adding to a launcher tab, with the selection state held in the
 * shared AddLauncherTabViewModel rather than in the adapter. Binding reads three things for each
 * app: its selected flag from the view model, its display name and any personal-tab label from
 * AdminRepository, and its icon. The icon comes either by app type through Picasso or from an app
 * account through AppIconLoader. A tap goes first to the supplied ListClickListener and then
 * toggles the app in the view model, after which the row is rebound so the tick matches the stored
 * state.
 */
package com.zoho.zohoone.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyAppsTab;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.AppIconLoader;
import com.zoho.zohoone.utils.ZohoOneUtils;

import app.admin.AdminRepository;

import java.util.ArrayList;
import java.util.List;

public class AddLauncherTabAdapter extends RecyclerView.Adapter {

    /**
     * Raw list of MyApps, cast per position; it may be null, in which case the adapter reports no
     * rows.
     */
    private List apps = null;
    private List pendingApps = new ArrayList<>();
    private Context context;
    private String title = null;
    private ListClickListener clickListener;
    /**
     * Each adapter builds its own Picasso instance from the context; it is only used for apps
     * whose icon is loaded by type.
     */
    private Picasso picasso;
    private AddLauncherTabViewModel viewModel;


    AddLauncherTabAdapter(AddLauncherTabViewModel viewModel, Context context, ListClickListener listener, List apps) {
        this.apps = apps;
        this.context = context;
        this.clickListener = listener;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
        this.viewModel = viewModel;
    }

    AddLauncherTabAdapter(AddLauncherTabViewModel viewModel, Context context, ListClickListener listener, List apps, String title) {
        this.apps = apps;
        this.title = title;
        this.context = context;
        this.clickListener = listener;
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.item_add_launcher_choose_app, viewGroup, false);
        return new AddLauncherTabAdapter.AppViewHolder(itemView);
    }



    /**
     * The view model returns whether the app is selected after the toggle. The tick is set at once
     * for immediate feedback, and notifyItemChanged then rebinds the row from isAppSelected.
     */
    private void toggleSelection(View v, int position) {
        boolean selectionAdded = viewModel.addSelectedApp(getApp(position));
        v.findViewById(R.id.app_selected).setVisibility(selectionAdded ? View.VISIBLE : View.GONE);
        notifyItemChanged(position);
    }

    private MyApps getApp(int position) {
        return (MyApps) apps.get(position);
    }

    /**
     * Walks the app's tab links in order and returns the first personal tab's name, capitalized
     * and wrapped in parentheses, such as "(Name)". Links with no stored tab are skipped, and an
     * empty string comes back when no personal tab exists, which leaves the tab-name line blank.
     */
    private String getPersonalTabLabel(MyApps currentApp) {
        List<MyAppsTab> myAppsTabs = AdminRepository.getInstance().getMyAppsTab2(context, currentApp.getAppId());
        for (MyAppsTab myAppsTab : myAppsTabs) {
            MyTabs myTab = AdminRepository.getInstance().getTab2(context, myAppsTab.getTabId());
            if(myTab != null && myTab.isPersonal()) {
                String personalLabel = "(" + ZohoOneUtils.capitalize(myTab.getTabName()) + ")";
                return personalLabel;
            }
        }
        return "";
    }

    /**
     * With a logo, the placeholder avatar is shown and the secondary view is hidden; without one,
     * the secondary view stays visible. Either way, AppIconLoader is then given both views to
     * finish the icon.
     */
    private void bindAppImage(AppAccount appAccount, ImageView imageView, View view) {
        if (appAccount.getLogoExists()) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_apps));
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        AppIconLoader.Companion.getInstance().showAppIcon(context, appAccount, imageView, view);
    }

    @Override
    public int getItemCount() {
        return apps != null ? apps.size() : 0;
    }

    /**
     * Replaces the list without notifying, so the caller must refresh the RecyclerView afterwards.
     */
    public void setApps(List apps){
        this.apps = apps;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AddLauncherTabAdapter.AppViewHolder){
            AddLauncherTabAdapter.AppViewHolder appHolder = (AddLauncherTabAdapter.AppViewHolder) viewHolder;
            MyApps myApps = (MyApps) apps.get(position);

            // Selection is reapplied on every bind because holders are recycled and may still show
            // a previous row's tick.
            if (viewModel.isAppSelected(myApps)){
                appHolder.selectedIcon.setVisibility(View.VISIBLE);
            }
            else {
                appHolder.selectedIcon.setVisibility(View.GONE);
            }

            // The account is looked up by display name; the app id is only used for the fallback
            // user account below.
            AppAccount appAccount = AdminRepository.getInstance().getAppAccount(context, myApps.getAppDisplayName());

            String appTitle = ZohoOneUtils.getMyAppDisplayName(context, myApps);
            Object[] args = new Object[]{appTitle, getPersonalTabLabel(myApps)};

            appHolder.titleView.setText(appTitle);
            appHolder.tabNameView.setText(getPersonalTabLabel(myApps));
            // Both texts feed the accessibility description string, so screen readers hear the
            // name and the personal-tab label together.
            appHolder.itemView.setContentDescription(context.getString(R.string.common_acc_launcher_add_tab_list, args));

            // Types other than 0 and 2 take their icon from an account; if neither an app account
            // nor a user app account exists, no icon is bound here.
            if (myApps.getAppType() != 0 && 2 != myApps.getAppType()) {
                if (appAccount != null) {
                    bindAppImage(appAccount, appHolder.imageView, appHolder.circularImageView);
                } else {
                    UserAppAccount userAppAccount = AdminRepository.getInstance().getUserAppAccountByAppId(context, myApps.getAppId());
                    if (userAppAccount != null) {
                        bindAppImage(ZohoOneUtils.toAppAccount(userAppAccount), appHolder.imageView, appHolder.circularImageView);
                    }
                }
            }
            else {
                // Types 0 and 2 use a type-based icon loaded with Picasso, so the secondary view
                // is hidden.
                appHolder.circularImageView.setVisibility(View.GONE);
                ZohoOneUtils.loadAppIconByType(context, picasso, myApps.getAppType(), myApps.getAppNameForImage(), appHolder.imageView);
            }
        }
    }



    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        TextView titleView;
        TextView tabNameView;
        ImageView imageView;
        ImageView selectedIcon;
        ConstraintLayout container;
        ImageView circularImageView;
        AppViewHolder(View itemView){
            super(itemView);
            titleView = itemView.findViewById(R.id.app_name);
            imageView = itemView.findViewById(R.id.app_image);
            selectedIcon = itemView.findViewById(R.id.app_selected);
            container = itemView.findViewById(R.id.app_view);
            tabNameView = itemView.findViewById(R.id.tv_tab_name);
            circularImageView = itemView.findViewById(R.id.circular_image);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The listener is told before the selection is toggled, so it sees the view model
            // state from before the tap.
            clickListener.onClicked(v, getAdapterPosition());
            toggleSelection(v, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves long presses unconsumed; the adapter takes no action on them.
            return false;
        }
    }
}
