/*
 * Lists mail labels, showing each label's name, a swatch tinted with its colour and a check mark
 * when its id is in the selected list given by the caller. Tapping a row sends "removelabel" if
 * the label is selected and "addlabel" otherwise. Before and after each request it reports the
 * number of requests in flight through BackGroundCall. On a "SUCCESS" status it tells the listener
 * which label was added or removed and updates the check mark. Any other status, a parse error or
 * a network failure goes to somethingWentWrong.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.callout.MailLabel;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.actionListner.BackGroundAPICallListener;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

import zalretec.action.ZalreTecAction;
import zalretec.action.KeyValuePair;

import network.ErrorDetails;
import network.ParamRequests;

import org.json.JSONException;
import org.json.JSONObject;

public class MailLabelAdapter extends RecyclerView.Adapter<MailLabelAdapter.ViewHolder> {

    /**
     * Holds the label most recently bound; it is read only inside onBindViewHolder, and click
     * handlers use the position instead.
     */
    private MailLabel mailLabel;
    private BackGroundAPICallListener backGroundAPICallListener;
    private String entityId;
    private String portalId;
    /**
     * The initial empty list is replaced by the caller's list in the constructor, so both share
     * one list.
     */
    ArrayList<String> selectedMailLabelList = new ArrayList<>();
    /**
     * Counts requests in flight; for example, two quick taps report 1 then 2, and the two replies
     * report 1 then 0.
     */
    private int numberOfBackGroundCalls = 0;
    private List<MailLabel> mailLabelList;

    public MailLabelAdapter(List<MailLabel> mailLabelList, ArrayList<String> selectedMailLabelList, String entityId, String portalId, BackGroundAPICallListener backGroundAPICallListener) {
        this.mailLabelList = mailLabelList;
        this.entityId = entityId;
        this.portalId = portalId;
        this.selectedMailLabelList = selectedMailLabelList;
        this.backGroundAPICallListener = backGroundAPICallListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_workdrive_label_element, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mailLabelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ZOSTextView actionText;
        ImageView image;
        ImageView selectedIImage;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            actionText = itemView.findViewById(R.id.action_text);
            image = (ImageView) this.view.findViewById(R.id.action_image);
            selectedIImage = (ImageView) this.view.findViewById(R.id.selected_image);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        mailLabel = mailLabelList.get(position);
        holder.actionText.setText(mailLabel.getName());
        holder.image.setVisibility(View.VISIBLE);
        // The check mark comes from the caller's list at bind time, so later binds reflect
        // whatever that list holds then.
        if (selectedMailLabelList.contains(mailLabelList.get(position).getId())) {
            holder.selectedIImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIImage.setVisibility(View.GONE);
        }

        // The label colour must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // it throws IllegalArgumentException.
        holder.image.setColorFilter(Color.parseColor(mailLabel.getColor()));
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ZalreTecAction.MailFavoriteBuilder mailFavoriteBuilder = new ZalreTecAction.MailFavoriteBuilder();
                // The action is fixed at tap time, so the reply is read against what was
                // requested, even if the list changes meanwhile.
                final boolean removing = selectedMailLabelList.contains(mailLabelList.get(position).getId());
                String url = mailFavoriteBuilder.withPortalId(portalId)
                        .withEntityId(entityId)
                        .withLabelId(mailLabelList.get(position).getId())
                        .withActionType(removing ? "removelabel" : "addlabel").build().buildMailActionUrl();

                // The count rises before the request starts, so the listener sees the pending call
                // at once.
                numberOfBackGroundCalls = numberOfBackGroundCalls + 1;
                backGroundAPICallListener.BackGroundCall(numberOfBackGroundCalls);

                ParamRequests.fetchStringWithParams(url, null, new NetworkRequestCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            KeyValuePair keyValuePair = new KeyValuePair();
                            keyValuePair.setKey(jsonObject.optString("status"));
                            if (keyValuePair.getKey().equals("SUCCESS")) {
                                // Uses the action chosen at tap time to report which action succeeded.
                                // This adapter never edits selectedMailLabelList itself.
                                if (removing) {
                                    backGroundAPICallListener.removeLabel(mailLabelList.get(position).getId());
                                    // The holder may have been rebound to another row by the time
                                    // the reply arrives, so its check mark changes only if it
                                    // still shows this position.
                                    if (holder.getAdapterPosition() == position) {
                                        holder.selectedIImage.setVisibility(View.GONE);
                                    }
                                } else {
                                    // addLabel is reported only when the id is not already in the
                                    // list, so an already-present id is not reported twice.
                                    if (!selectedMailLabelList.contains(mailLabelList.get(position).getId())) {
                                        backGroundAPICallListener.addLabel(mailLabelList.get(position).getId());
                                    }
                                    if (holder.getAdapterPosition() == position) {
                                        holder.selectedIImage.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                backGroundAPICallListener.somethingWentWrong();
                            }
                        } catch (JSONException e) {
                            backGroundAPICallListener.somethingWentWrong();
                        }
                        // Every onSuccess path, including a non-"SUCCESS" status and a parse
                        // error, lowers the count once.
                        numberOfBackGroundCalls = numberOfBackGroundCalls - 1;
                        backGroundAPICallListener.BackGroundCall(numberOfBackGroundCalls);
                    }

                    @Override
                    public void onFailure(ErrorDetails error) {
                        // On failure the count is lowered and reported before the error callback
                        // runs.
                        numberOfBackGroundCalls = numberOfBackGroundCalls - 1;
                        backGroundAPICallListener.BackGroundCall(numberOfBackGroundCalls);
                        backGroundAPICallListener.somethingWentWrong();
                    }
                });
            }
        });
    }
}
