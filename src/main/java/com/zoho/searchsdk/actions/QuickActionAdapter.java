/*
 * Shows the quick actions of a result or callout as a RecyclerView list, one row per
 * ResultActionObject. Binding works out each row's label and icon from the action ID, using
 * service lookups for app names and icons. It tints every icon except the parent-app one and hands
 * taps to the ActionClickListener given at construction. Which constructor ran decides where the
 * service name for ID 207 comes from.
 */
package com.zoho.searchsdk.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.actionListner.ActionClickListener;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class QuickActionAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed in or as returned by getActionList; after changing its contents, the owner
     * must notify the adapter so RecyclerView redraws.
     */
    private List<ResultActionObject> actionObjectList;
    private Context context;
    private ActionClickListener actionClickListener;
    private ResultViewModel resultViewModel;
    private CalloutViewModel calloutViewModel;

    /**
     * Each constructor sets at most one of resultViewModel and calloutViewModel, and the list-only
     * constructor leaves both null.
     */
    public QuickActionAdapter(Context context, ResultViewModel resultViewModel, ActionClickListener actionClickListener) {
        this.resultViewModel = resultViewModel;
        this.actionObjectList = resultViewModel.getActionList();
        this.context = context;
        this.actionClickListener = actionClickListener;
    }

    public QuickActionAdapter(Context context, List<ResultActionObject> actionObjectList, ActionClickListener actionClickListener) {
        this.actionObjectList = actionObjectList;
        this.context = context;
        this.actionClickListener = actionClickListener;
    }

    public QuickActionAdapter(Context context, CalloutViewModel calloutViewModel, ActionClickListener actionClickListener) {
        this.calloutViewModel = calloutViewModel;
        this.actionObjectList = calloutViewModel.getActionList();
        this.context = context;
        this.actionClickListener = actionClickListener;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return actionObjectList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The raw Adapter type passes base ViewHolders, and the cast holds because
        // onCreateViewHolder creates only the inner ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        final ResultActionObject actionObject = actionObjectList.get(position);
        String actionName;
        int actionImageDrawableID;
        switch (actionObject.getActionID()){
            case 211: // open desk ticket in Radar
                // The label format takes one argument: the parent app name looked up for the
                // "support" service.
                Object[] object = new Object[1];
                object[0] = context.getString(ZOSServiceUtil.getServiceObject("support").getParentAppNameResID());
                actionName = context.getString(R.string.searchsdk_desk_menu_radar_app,object);
                actionImageDrawableID=actionObject.getActionImageDrawableId();
                break;

            case 207: // open in parent app
                String appServiceName = null;
                // The result model is checked first. With the list-only constructor both models
                // are null, so the row gets empty text and drawable 0.
                if (resultViewModel != null) {
                    appServiceName = resultViewModel.getServiceName();
                } else if (calloutViewModel != null) {
                    appServiceName = calloutViewModel.getServiceName();
                }
                if (appServiceName != null) {
                    object=new Object[1];
                    object[0] = context.getString(ZOSServiceUtil.getServiceObject(appServiceName).getParentAppNameResID());
                    actionName = context.getString(R.string.searchsdk_quick_actions_open_in_parent_app, object);
                    // Unlike the other IDs, the icon here comes from the service rather than the
                    // action object.
                    actionImageDrawableID = ZOSServiceUtil.getServiceObject(appServiceName).getServiceActionIcon();
                } else {
                    actionName = "";
                    actionImageDrawableID = 0;
                }
                break;
            case 206: // chat in Cliq
                object=new Object[1];
                object[0] = context.getString(ZOSServiceUtil.getServiceObject("cliq").getParentAppNameResID());
                actionName = context.getString(R.string.searchsdk_action_chat_using_cliq , object);
                actionImageDrawableID=actionObject.getActionImageDrawableId();
                break;

            case 209: // open in the same app
                // Fixed text and icon; the action object's own resource IDs are ignored here.
                actionName=context.getString(R.string.searchsdk_quick_actions_open_in_same_app);
                actionImageDrawableID=R.drawable.searchsdk_open_app;
                break;
            default:
                // The display text resource is formatted with the company name string as its one
                // argument.
                actionName=context.getString(actionObject.getActionDisplayTextID(),context.getString(R.string.searchsdk_company_name));
                actionImageDrawableID=actionObject.getActionImageDrawableId();
        }
        viewHolder.actionImage.setImageResource(actionImageDrawableID);
        // Recycled rows may still carry an earlier tint, so 207 clears it explicitly to show the
        // service icon in its own colors; Context.getColor needs API 23.
        if (actionObject.getActionID() != 207)
            viewHolder.actionImage.setColorFilter(context.getColor(R.color.searchsdk_clickable_blue));
        else
            viewHolder.actionImage.clearColorFilter();
        viewHolder.actionText.setText(actionName);
        // The sub-text line is hidden for every action.
        viewHolder.actionSubText.setVisibility(View.GONE);
        // The listener is replaced on each bind and captures this position's action object, so a
        // recycled row reports its current action.
        viewHolder.actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionClickListener.onActionClickListener(actionObject);
            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_action_element, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's views once per holder, so binding avoids repeated findViewById calls.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder{

        View view;
        RelativeLayout actionLayout;
        ImageView actionImage;
        ZOSTextView actionText;
        ZOSTextView actionSubText;

        public ViewHolder(View parentView) {
            super(parentView);
            this.view = parentView;
            actionLayout = this.view.findViewById(R.id.action_layout);
            actionText = this.view.findViewById(R.id.action_text);
            actionSubText = this.view.findViewById(R.id.action_sub_text);
            actionImage = this.view.findViewById(R.id.action_image);
            // Starts with no tint; onBindViewHolder then sets or clears it for each action.
            actionImage.setColorFilter(null);
        }
    }


}
