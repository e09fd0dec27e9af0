/*
 * Lists labels in a RecyclerView, each with a swatch tinted from the label's colour and a
 * checkmark shown when the label's id is in the selected list. Tapping a row sends an add or
 * remove request, chosen by whether the id was selected at tap time, to a URL built by the action
 * builder. A count of requests still in flight is reported to the listener before and after each
 * call so the host can show progress. On a "SUCCESS" status the listener updates the selected list
 * and the row's checkmark is flipped; any other status, unparsable JSON or a network failure calls
 * somethingWentWrong.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.callout.WorkDriveLabel;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.listeners.actionListner.BackGroundAPICallListener;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

import zalretec.action.ZalreTecAction;
import zalretec.action.KeyValuePair;

import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorDetails;
import network.ParamRequests;

public class WorkDriveLabelAdapter extends RecyclerView.Adapter {

    private List<WorkDriveLabel> workDriveLabels;
    private String entityId;
    private String portalId;
    /**
     * Holds the list instance handed in by the constructor, shared with the host; the adapter only
     * reads it, while the listener's addLabel and removeLabel change it, so selection lives in one
     * list.
     */
    ArrayList<String> selectedWorkDriveLabelList = new ArrayList<>();

    /**
     * Number of label requests still waiting for an answer: raised by one per tap and lowered by
     * one on success or failure, each change reported through BackGroundCall.
     */
    private int numberOfBackGroundCalls = 0;

    /**
     * Overwritten on every bind and only read within that bind; the click handler looks the label
     * up again by position.
     */
    private WorkDriveLabel workDriveLabel;

    private BackGroundAPICallListener backGroundAPICallListener;

    private Context context;


    /**
     * Stores the given references as they are, so later changes to the lists by the caller are
     * seen here.
     */
    public WorkDriveLabelAdapter(Context context, List<WorkDriveLabel> workDriveLabels, ArrayList<String> selectedWorkDriveLabelList, String entityId, String portalId, BackGroundAPICallListener backGroundAPICallListener) {
        this.context = context;
        this.workDriveLabels = workDriveLabels;
        this.entityId = entityId;
        this.portalId = portalId;
        this.selectedWorkDriveLabelList = selectedWorkDriveLabelList;
        this.backGroundAPICallListener = backGroundAPICallListener;
    }


    @Override
    public int getItemCount() {
        return workDriveLabels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared without a holder type, so this forwards to the typed overload;
        // onCreateViewHolder only creates this adapter's ViewHolder, so the cast holds.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder( @NonNull  ViewHolder holder, int position) {
        workDriveLabel = workDriveLabels.get(position);
        holder.actionText.setText(workDriveLabel.getName());
        holder.image.setVisibility(View.VISIBLE);
        // Selection is decided by comparing label ids with equals against the shared list.
        if (selectedWorkDriveLabelList.contains(workDriveLabels.get(position).getId())) {
            holder.selectedIImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIImage.setVisibility(View.GONE);
        }
        // The colour is expected as hex digits without the leading '#'; Color.parseColor throws
        // IllegalArgumentException for text it cannot parse.
        holder.image.setColorFilter(Color.parseColor("#" + workDriveLabel.getColor()));
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // Captured at tap time so the success handler applies the same action that was
                    // sent, even if the list changes while the request runs.
                    final boolean removing = selectedWorkDriveLabelList.contains(workDriveLabels.get(position).getId());
                    String url = new ZalreTecAction.MailActionBuilder().withPortalId(portalId).withEntityId(entityId).withLabelId(workDriveLabels.get(position).getId()).withActionType(removing ? "removelabel" : "addlabel").build().buildWorkdriveUrl();

                    // Counting up before the request starts means two quick taps report 1 then 2,
                    // and the answers bring it back to 1 and then 0.
                    numberOfBackGroundCalls = numberOfBackGroundCalls + 1;
                    backGroundAPICallListener.BackGroundCall(numberOfBackGroundCalls);
                    ParamRequests.fetchStringWithParams(url,null,new NetworkRequestCallBack() {

                        @Override
                        public void onSuccess(String success) {
                            try {

                                JSONObject jsonObject = new JSONObject(success);
                                KeyValuePair status = new KeyValuePair();
                                // optString yields an empty string when "status" is missing, which
                                // fails the comparison and is treated as an error.
                                status.setKey(jsonObject.optString("status"));
                                if (status.getKey().equals("SUCCESS")) {
                                    // The action chosen at tap time decides which change the
                                    // listener makes.
                                    if (removing) {
                                        backGroundAPICallListener.removeLabel(workDriveLabels.get(position).getId());
                                        // The holder may have been recycled for another row while
                                        // the request ran, so its checkmark is only changed if it
                                        // still shows this position; otherwise the next bind reads
                                        // the updated list.
                                        if (holder.getAdapterPosition() == position) {
                                            holder.selectedIImage.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Skips the add when the id is already there, so two
                                        // completed add requests for one label do not store it
                                        // twice.
                                        if (!selectedWorkDriveLabelList.contains(workDriveLabels.get(position).getId())) {
                                            backGroundAPICallListener.addLabel(workDriveLabels.get(position).getId());
                                        }
                                        if (holder.getAdapterPosition() == position) {
                                            holder.selectedIImage.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else backGroundAPICallListener.somethingWentWrong();
                            } catch (JSONException jsonException) {
                                backGroundAPICallListener.somethingWentWrong();
                                ExceptionLogger.logNonFatalException(jsonException);
                            }
                            // Placed after the try/catch so a JSON error still lowers the count
                            // and the progress indicator can clear.
                            numberOfBackGroundCalls = numberOfBackGroundCalls - 1;
                            backGroundAPICallListener.BackGroundCall(numberOfBackGroundCalls);
                        }

                        @Override
                        public void onFailure(ErrorDetails errorDetails) {
                            // The failure path lowers the count first, so progress clears before
                            // the error is reported.
                            numberOfBackGroundCalls = numberOfBackGroundCalls - 1;
                            backGroundAPICallListener.BackGroundCall(numberOfBackGroundCalls);
                            ExceptionLogger.logNonFatalException(errorDetails.toString());
                            backGroundAPICallListener.somethingWentWrong();
                        }


                    });

                }
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder( @NonNull  ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_workdrive_label_element, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's views once per created holder so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ZOSTextView actionText;
        ImageView image;
        ImageView selectedIImage;

        public ViewHolder( View view) {
            super(view);
            this.view = view;
            actionText = this.view.findViewById(R.id.action_text);
            image = this.view.findViewById(R.id.action_image);
            selectedIImage = this.view.findViewById(R.id.selected_image);
        }
    }
}
