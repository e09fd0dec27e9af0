/*
 * Shows the MyApps of one launcher tab as grid items and handles reordering them. Each bind sets
 * the item's name, picks an icon path from the app type and shows a download or globe badge for
 * recommended apps. Reordering follows two routes. A long press starts a platform drag whose drop
 * is handled by an AppDropListener attached to every item. onItemMove reorders the list in place,
 * copies it into tabManager and saves the tab at once through AdminRepository, so setTabManager
 * must have been called before any move.
 */
package com.zoho.zohoone.launcher;

import android.content.ClipData;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.database.LauncherTab;
import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ItemTouchHelperViewHolderListener;
import com.zoho.zohoone.listener.LauncherAppListener;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.AppIconLoader;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;

import app.admin.AdminRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for Launcher screen
 */
public class AppsGridViewAdapter extends RecyclerView.Adapter implements View.OnTouchListener, ItemTouchHelperAdapterListener {

    Context context;
    /**
     * Holds the tab that onItemMove writes the reordered apps into and saves.
     */
    public LauncherTab tabManager;
    /**
     * Decides what a long press does: forward it to clickListener when true, start a drag when
     * false.
     */
    private boolean editable;
    /**
     * Raw list whose items are cast to MyApps wherever they are read.
     */
    private List apps;
    private AppDragAndDropListener dragListener;
    private Picasso picasso;
    private ListClickListener clickListener;
    /**
     * App under the item-touch selection, recorded by onItemSelected.
     */
    private MyApps selectedApp;

    //Constructor
    AppsGridViewAdapter(Context context, boolean isEditable, List apps, AppDragAndDropListener dragListener, ListClickListener clickListener, LauncherAppListener launcherAppListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.editable = isEditable;
        this.apps = apps;
        this.dragListener = dragListener;
        // Each adapter builds its own Picasso instance from the shared builder.
        picasso = ZohoOneUtils.createPicassoBuilder(context).build();
    }

    MyApps getApp(int position) {
        return (MyApps) apps.get(position);
    }

    @Override
    public int getItemCount() {
        if (apps != null) {
            return apps.size();
        } else {
            return 0;
        }

    }

    public List getApps() {
        return this.apps;
    }

    public LauncherTab getTabManager() {
        return tabManager;
    }

    /**
     * Replaces the list reference and redraws every item.
     */
    public void setApps(List apps) {
        this.apps = apps;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so an id follows the slot and not the app.
        return position;
    }

    /**
     * This function binds views
     */
    public void bindItemView(AppGridViewHolder tabGridViewHolder, int position) {
        // The tag holds the position at bind time, next to the drop listener attached to the same
        // layout.
        tabGridViewHolder.itemLayout.setTag(position);
        tabGridViewHolder.itemLayout.setOnDragListener(new AppDropListener(dragListener));
        MyApps myApp = (MyApps) apps.get(position);
        tabGridViewHolder.nameText.setText(ZohoOneUtils.getMyAppDisplayName(context, myApp));
        int appType = myApp.getAppType();
        // Both image views are hidden first, so a recycled holder does not keep the previous app's
        // icon visibility; each case then shows the one it uses.
        tabGridViewHolder.appImage.setVisibility(View.GONE);
        tabGridViewHolder.thirdPartyImage.setVisibility(View.GONE);
        switch (appType) {

            // Types 1 and 3 use the app's account logo; type 2 uses a fallback icon loaded by app
            // name; any other type uses a bundled drawable looked up by name.
            case 1:
                tabGridViewHolder.appImage.setVisibility(View.VISIBLE);
                bindAppAccountImage(context, myApp, tabGridViewHolder.appImage, tabGridViewHolder.thirdPartyImage);
                break;
            case 2:
                tabGridViewHolder.thirdPartyImage.setVisibility(View.VISIBLE);
                tabGridViewHolder.thirdPartyImage.setBackgroundColor(ContextCompat.getColor(context,R.color.launcher_img_bg));
                ZohoOneUtils.loadAppIconFallback(context, picasso, tabGridViewHolder.thirdPartyImage, myApp.getAppName());
                break;
            case 3:
                tabGridViewHolder.appImage.setVisibility(View.VISIBLE);
                bindAppAccountImage(context, myApp, tabGridViewHolder.appImage, tabGridViewHolder.thirdPartyImage);
                break;
            default:
                tabGridViewHolder.appImage.setVisibility(View.VISIBLE);
                // A pending Picasso load for this recycled view is cancelled, so it cannot replace
                // the bundled drawable set next.
                picasso.cancelRequest(tabGridViewHolder.appImage);
                tabGridViewHolder.appImage.setImageDrawable(ZohoOneUtils.getDrawableByName(context, myApp.getAppNameForImage()));
                break;
        }

        if (myApp.getAppStatus() != null) {
            // Only Recommended apps get a badge: type 1 always shows the download icon. Other
            // types show it when they are not type 2 and the catalog app has a bundle name;
            // everything else gets the globe.
            if (myApp.getAppStatus() == MyApps.AppStatus.Recommended) {
                App recommendedApp = AdminRepository.getInstance().getApp(context, myApp.getAppName());
                if (appType == 1) {
                    tabGridViewHolder.lockIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.cloud_download));
                    tabGridViewHolder.lockIcon.setVisibility(View.VISIBLE);
                } else {
                    try {
                        if (appType != 2 && recommendedApp != null && recommendedApp.getZohoOneProperties().getBundleName() != null) {
                            tabGridViewHolder.lockIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.cloud_download));
                        } else {
                            tabGridViewHolder.lockIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_globe));
                        }
                    } catch (Exception e) {
                        tabGridViewHolder.lockIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_globe));
                        String message = e.getMessage();
                        AppticsHelper.recordException(new Throwable("AppName:" + myApp.getAppName() + "\n" + message));
                    }
                    tabGridViewHolder.lockIcon.setVisibility(View.VISIBLE);
                }
            } else {
                tabGridViewHolder.lockIcon.setVisibility(View.GONE);
            }
        } else {
            tabGridViewHolder.lockIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Prefers the org app account, then the user's app account converted to AppAccount. When
     * neither exists, the app image shows the avatar placeholder.
     */
    private void bindAppAccountImage(Context context, MyApps app, ImageView appImage, ImageView thirdPartyImage) {
        AppAccount appAccount = AdminRepository.getInstance().getAppAccountWithAppId(context, app.getAppId());
        if (appAccount != null) {
            bindAccountImage(context, appAccount, appImage, thirdPartyImage);
        } else {
            UserAppAccount userAppAccount = AdminRepository.getInstance().getUserAppAccountByAppId(context, app.getAppId());
            if (userAppAccount != null) {
                bindAccountImage(context, ZohoOneUtils.toAppAccount(userAppAccount), appImage, thirdPartyImage);
            } else {
                appImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_apps));
            }
        }
    }

    private void bindAccountImage(Context context, AppAccount appAccount, ImageView appImage, ImageView thirdPartyImage) {
        // When the account has a logo, the placeholder avatar is shown and the third-party view
        // hidden before AppIconLoader runs; without one, the third-party view is made visible for
        // the loader to use.
        if (appAccount != null) {
            if (appAccount.getLogoExists()) {
                appImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_apps));
                thirdPartyImage.setVisibility(View.GONE);
            } else {
                thirdPartyImage.setVisibility(View.VISIBLE);
            }
            AppIconLoader.Companion.getInstance().showAppIcon(context, appAccount, appImage, thirdPartyImage);
        }
    }

    @NonNull
    @Override
    public AppGridViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.item_app_grid, viewGroup, false);
        return new AppGridViewHolder(tabView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItemView((AppGridViewHolder) viewHolder, position);
    }

    public void setTabManager(LauncherTab tabManager) {
        this.tabManager = tabManager;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The list is copied, so the move never changes the caller's list object. For example,
        // [A,B,C] moved from 0 to 2 becomes [B,C] after the remove and [B,C,A] after the insert.
        List updatedApps = new ArrayList();
        updatedApps.clear();
        updatedApps.addAll(apps);
        MyApps fromApp = getApp(fromPosition);
        // remove(Object) drops the first element equal to the moved app.
        updatedApps.remove(fromApp);
        updatedApps.add(toPosition, fromApp);
        this.apps = updatedApps;
        notifyItemMoved(fromPosition, toPosition);
        // Every single move writes the new order into the tab and saves it right away.
        tabManager.setMyApps(apps);
        AdminRepository.getInstance().saveTab(context, tabManager.getMyTabs());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returns false, so touches are never consumed here.
        return false;
    }

    /**
     * Inner class for AppGridViewHolder
     */
    public class AppGridViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener, ItemTouchHelperViewHolderListener {

        ImageView appImage;
        ShapeableImageView thirdPartyImage;
        TextView nameText;
        RelativeLayout itemLayout;
        ImageView lockIcon;

        public AppGridViewHolder(View view) {
            super(view);
            appImage = view.findViewById(R.id.iv_app_image);
            thirdPartyImage = view.findViewById(R.id.third_party_image);
            nameText = view.findViewById(R.id.tv_app_name);
            itemLayout = view.findViewById(R.id.tab_item);
            lockIcon = view.findViewById(R.id.lock);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onItemSelected() {
            // Highlights the item while it is being dragged by the touch helper and remembers
            // which app it holds.
            itemLayout.setBackgroundColor(context.getResources().getColor(R.color.on_surface_color_variant));
            selectedApp = (MyApps) apps.get(getAdapterPosition());
        }

        @Override
        public void onItemReordered(int fromPosition, int toPosition) {

        }

        @Override
        public void onItemCleared() {
            // Restores the normal background once the touch interaction ends.
            itemLayout.setBackgroundColor(context.getResources().getColor(R.color.surface_container_color));
        }

        @Override
        public void onClick(View view) {
            // Forwards the holder's current adapter position, not the position it was bound with.
            clickListener.onClicked(view, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true in both branches consumes the long press, so no plain click fires
            // after it.
            if (editable) {
                clickListener.onLongClicked(view, getAdapterPosition());
            } else { //if not editable, start dragging the item
                // The drag carries empty clip data and passes the pressed view itself as local
                // state to the drop listeners.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDragAndDrop(data, shadowBuilder, view, 0);
            }
            return true;
        }
    }

    /**
     * Listener for app drag and drop reordering
     */
    public interface AppDragAndDropListener {
        /**
         * Reports a drop as the tab plus the dragged app and the app it was dropped on.
         */
        void onAppReordered(MyTabs myTab, MyApps fromApp, MyApps toApp);
    }
}
