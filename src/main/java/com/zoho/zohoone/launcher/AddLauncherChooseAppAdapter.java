/*
 * Lists apps for the user to pick when adding to the launcher. Each row shows the app's display
 * name, the name of its first personal tab in parentheses, its icon, and a check mark driven by
 * MyApps.isSelected. Tapping a row first notifies the ListClickListener, then flips that app's
 * selected flag and rebinds only that row. The selection lives on the MyApps objects in the list,
 * so callers read it back through getMyApps.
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
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyAppsTab;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class AddLauncherChooseAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<MyApps> myApps;
    private ListClickListener listClickListener;
    private Picasso picasso;

    AddLauncherChooseAppAdapter(Context context, ListClickListener listClickListener, List<MyApps> myAppList) {
        this.myApps = myAppList;
        mContext = context;
        this.listClickListener = listClickListener;
        // One Picasso instance is built per adapter and reused for every row's icon load.
        picasso = ZohoOneUtils.createPicassoBuilder(mContext).build();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_launcher_choose_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Always true here, because onCreateViewHolder only creates AppHolder rows.
        if(holder instanceof AppHolder){
            AppHolder appHolder = (AppHolder) holder;
            MyApps myAppsLoc = myApps.get(position);

            if(isAppSelected(myAppsLoc)){
                appHolder.ivSelected.setVisibility(View.VISIBLE);
            }else{
                appHolder.ivSelected.setVisibility(View.GONE);
            }

            appHolder.appName.setText(ZohoOneUtils.getMyAppDisplayName(mContext, myAppsLoc));
            appHolder.tabName.setText(getTabName(myAppsLoc));

            ZohoOneUtils.loadAppIconByType(mContext, picasso, myAppsLoc.getAppType(), myAppsLoc.getAppNameForImage(), appHolder.appImage);
        }
    }

    /**
     * Walks the app's tab entries in order and resolves each id through ZohoOneSDK. Ids with no
     * matching tab are skipped. The first personal tab returns its capitalized name wrapped in
     * parentheses, and an app with no personal tab gets an empty label.
     */
    private String getTabName(MyApps myApps) {
        String tabName;

        for(MyAppsTab myAppsTab : myApps.getTabs()){
            MyTabs myTabs = ZohoOneSDK.getInstance().getTab(mContext, myAppsTab.getTabId());
            if (myTabs == null) continue;
            if(myTabs.isPersonal()){
                //personal tab
                tabName = ZohoOneUtils.capitalize(myTabs.getTabName());
                return "(" + tabName + ")";
            }
        }

        return "";
    }

    private boolean isAppSelected(MyApps myApps){
        return myApps.isSelected();
    }

    /**
     * Only swaps the reference; the caller must call a notify method for the rows to redraw.
     */
    public void setMyApps(List<MyApps> myApps){
        this.myApps = myApps;
    }

    public List<MyApps> getMyApps(){
        return this.myApps;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        if (this.myApps != null)
            return myApps.size();
        return 0;
    }

    private MyApps getMyApp(int position){
        return myApps.get(position);
    }

    public class AppHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView appName,tabName;
        ImageView appImage,ivSelected;
        ConstraintLayout appView;

        AppHolder(View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.app_name);
            appImage = itemView.findViewById(R.id.app_image);
            ivSelected = itemView.findViewById(R.id.app_selected);
            appView = itemView.findViewById(R.id.app_view);
            tabName = itemView.findViewById(R.id.tv_tab_name);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The holder may be detached or pending layout; such clicks are ignored rather than
            // toggling a wrong index.
            if (position == RecyclerView.NO_POSITION) return;
            // The listener runs before the toggle, so it sees the item's selected state from
            // before this tap.
            listClickListener.onClicked(v, position);

            appClicked(v, position);
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves long presses unconsumed.
            return false;
        }
    }

    private void appClicked(View v, int position){
        // Flips the selection in place on the shared list item, then redraws just that row to show
        // or hide the check mark.
        getMyApp(position).setSelected(!getMyApp(position).isSelected());
        notifyItemChanged(position);
    }
}
