/*
 * Lists action entries in a RecyclerView, one row per ActionObject. Each row shows the action's
 * string resource formatted with the company name string, plus its icon tinted blue. A tap passes
 * the listener that same formatted label rather than the ActionObject, so listeners tell actions
 * apart by text.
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

public class WorkDriveActionAdapter extends RecyclerView.Adapter<WorkDriveActionAdapter.ViewHolder> {
  Context context;
  ActionObject actionObject;
  List<ActionObject> actionList;
  CliqActionListener actionClickListener;

  public WorkDriveActionAdapter(Context context, List<ActionObject> actionList, CliqActionListener actionClickListener) {
    this.context = context;
    this.actionClickListener = actionClickListener;
    this.actionList = actionList;
  }

  @Override
  public int getItemCount() {
    return actionList.size();
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    // This field is overwritten on every bind and only holds the last bound item. The click
    // handler reads the list by the captured position instead.
    actionObject = actionList.get(position);
    // The action name is a format string resource, and the company name is substituted as its
    // single argument.
    holder.actionText.setText(context.getString(actionObject.getActionName(), context.getString(R.string.searchsdk_company_name)));
    holder.image.setVisibility(View.VISIBLE);
    holder.image.setImageResource(actionObject.getDrawableID());
    holder.image.setColorFilter(context.getColor(R.color.searchsdk_clickable_blue));
    holder.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The label is rebuilt exactly as displayed, so the listener receives the same text the
        // user saw.
        actionClickListener.onActionClickListener(context.getString(actionList.get(position).getActionName(), context.getString(R.string.searchsdk_company_name)));
      }
    });

  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemListView;
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    itemListView = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_action_element, parent, false);
    ViewHolder vh = new ViewHolder(itemListView);
    return vh;
  }


  public class ViewHolder extends RecyclerView.ViewHolder {
    View view;
    ZOSTextView actionText, actionSubtext;
    ImageView image;

    public ViewHolder(View itemView) {
      super(itemView);
      view = itemView;
      actionText = view.findViewById(R.id.action_text);
      actionSubtext = view.findViewById(R.id.action_sub_text);
      // The subtext is hidden once, when the holder is created, because no bind ever fills it.
      actionSubtext.setVisibility(View.GONE);
      image = view.findViewById(R.id.action_image);
    }
  }
}
