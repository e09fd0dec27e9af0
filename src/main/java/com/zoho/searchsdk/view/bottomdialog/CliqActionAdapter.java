/*
 * Shows a vertical list of quick actions for a chat message, each row with a localized label and
 * an icon taken from an ActionObject. The label's string resource is formatted with the chat app
 * name as its argument. The same formatted text is what a tap hands to the listener, so the
 * listener tells actions apart by comparing text rather than by index or object.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.actions.ActionObject;
import com.zoho.searchsdk.listeners.actionListner.CliqActionListener;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.List;

public class CliqActionAdapter extends RecyclerView.Adapter<CliqActionAdapter.ViewHolder> {
    Context context;
    List<ActionObject> actionList;
    /**
     * Holds the item bound most recently; it is overwritten on each bind and read only within that
     * bind.
     */
    ActionObject actionObject;
    CliqActionListener actionClickListener;

    public CliqActionAdapter(Context context, List<ActionObject> actionList, CliqActionListener actionClickListener) {
        this.context = context;
        this.actionClickListener = actionClickListener;
        this.actionList = actionList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ZOSTextView actionText;
        ImageView image;
        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            actionText = (ZOSTextView) view.findViewById(R.id.action_text);
            image = (ImageView) this.view.findViewById(R.id.action_image);
        }
    }

    @Override
    public int getItemCount() {
        return actionList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        actionObject = actionList.get(position);
        // getActionName and getDrawableID return resource ids; the app name fills any format
        // placeholder in the action string, and strings without a placeholder ignore it.
        holder.actionText.setText(context.getString(actionObject.getActionName(), context.getString(R.string.searchsdk_zoho_cliq_app_name)));
        holder.image.setImageResource(actionObject.getDrawableID());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is rebuilt from the list at click time with the same resources and
                // argument, so it equals the text the dialog compares against.
                actionClickListener.onActionClickListener(context.getString(actionList.get(position).getActionName(), context.getString(R.string.searchsdk_zoho_cliq_app_name)));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_action_cliq_action_element, parent, false);
        return new ViewHolder(view);
    }
}
