/*
 * Lists the mail flags that can be set on one mail, marking the currently selected flag with a
 * check image and tinting each flag icon with a color chosen from its numeric id. Tapping a row
 * builds an "addflag" action URL from the mail's portal and entity ids and sends it through
 * ParamRequests. A counter of running calls goes up before each request and down after it, and
 * each change is reported to the BackGroundAPICallListener. That listener also gets the new flag
 * id on a SUCCESS status, or a failure notice otherwise.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.callout.MailFlag;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.listeners.actionListner.BackGroundAPICallListener;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.List;

import zalretec.action.ZalreTecAction;
import zalretec.action.KeyValuePair;

import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorDetails;
import network.ParamRequests;

public class MailFlagAdapter extends RecyclerView.Adapter<MailFlagAdapter.ViewHolder> {

    /**
     * Flag ids must be numeric strings, since they are parsed as integers for the tint color and
     * for the updateFlag callback.
     */
    private List<MailFlag> mailFlags;
    private String entityId;
    private String portalId;
    /**
     * Rises on each tap and falls once per finished request, success or failure; two quick taps
     * report 1, then 2, then 1 and 0 as the replies arrive.
     */
    private int numberOfBackGroundCalls = 0;
    /**
     * The id of the flag already on the mail; a tap here does not change it, so the check mark
     * stays on the same row until a new adapter is given another id.
     */
    String selectedFlag;
    private BackGroundAPICallListener backGroundAPICallListener;

    public MailFlagAdapter(List<MailFlag> mailFlags, String selectedFlag, String entityId, String portalId, BackGroundAPICallListener backgroundAPI) {
        this.mailFlags = mailFlags;
        this.entityId = entityId;
        this.portalId = portalId;
        this.selectedFlag = selectedFlag;
        this.backGroundAPICallListener = backgroundAPI;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ZOSTextView actionText;
        ImageView image, selectedIImage;
        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            actionText = (ZOSTextView) view.findViewById(R.id.action_text);
            image = (ImageView) this.view.findViewById(R.id.action_image);
            selectedIImage = (ImageView) this.view.findViewById(R.id.selected_image);
        }
    }

    @Override
    public int getItemCount() {
        return mailFlags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MailFlag mailFlag = mailFlags.get(position);
        holder.actionText.setText(mailFlag.getName());
        holder.image.setVisibility(View.VISIBLE);
        // Ids are compared as strings, so "1" matches only "1", not "01".
        if (mailFlag.getId().equals(selectedFlag))
            holder.selectedIImage.setVisibility(View.VISIBLE);
        else
            holder.selectedIImage.setVisibility(View.GONE);
        holder.image.setImageResource(R.drawable.searchsdk_mail_flaged);
        // The id is parsed as an int and mapped by FilterUtil to a color string; that color then
        // tints the one shared flag drawable.
        holder.image.setColorFilter(Color.parseColor(FilterUtil.getMailFlagColor(Integer.parseInt(mailFlag.getId()))));
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = new ZalreTecAction.MailActionBuilder().withPortalId(portalId).withEntityId(entityId)
                        .withLabelId(mailFlags.get(position).getId()).withActionType("addflag").build().buildMailActionUrl();
                // the listener is told how many flag requests are still running
                numberOfBackGroundCalls++;
                backGroundAPICallListener.BackGroundCall(numberOfBackGroundCalls);
                // No extra params are passed; the portal, entity, flag id and action type all
                // travel in the URL built above.
                ParamRequests.fetchStringWithParams(url, null, new NetworkRequestCallBack() {
                    @Override
                    public void onFailure(ErrorDetails errorDetails) {
                        // Failures lower the count first, then report the error.
                        numberOfBackGroundCalls--;
                        backGroundAPICallListener.BackGroundCall(numberOfBackGroundCalls);
                        backGroundAPICallListener.somethingWentWrong();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Only the status field is read; a missing status yields an empty string
                        // and, like any value other than SUCCESS, is reported as a failure.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            KeyValuePair keyValuePair = new KeyValuePair();
                            keyValuePair.setKey(jsonObject.optString("status"));
                            if (keyValuePair.getKey().equals("SUCCESS")) {
                                // The flag id is taken from the list at the tapped row's position,
                                // so the listener receives the numeric id of the flag that was
                                // chosen.
                                backGroundAPICallListener.updateFlag(Integer.parseInt(mailFlags.get(position).getId()));
                            } else {
                                backGroundAPICallListener.somethingWentWrong();
                            }

                        } catch (JSONException e) {
                            backGroundAPICallListener.somethingWentWrong();
                        }
                        // Lowered only after the status is handled, so the listener hears the
                        // result before the count drops.
                        numberOfBackGroundCalls--;
                        backGroundAPICallListener.BackGroundCall(numberOfBackGroundCalls);
                    }
                });
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchsdk_workdrive_label_element, parent, false);
        return new ViewHolder(view);
    }
}
