/*
 * Handles a long press on a search result: when the result's view model has quick actions, it
 * opens a bottom dialog built with a "dialog_name" argument of 1, and otherwise it shows a short
 * toast saying there is no action. In both cases the press is logged with the view model's service
 * name and position index.
 */
package com.zoho.searchsdk.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

public class LongClickListnerForQuickActions implements View.OnLongClickListener {

    private ResultViewModel resultViewModel;
    private Context context;
    private MetaDataObject metaDataObject;
    public LongClickListnerForQuickActions(Context context, ResultViewModel resultViewModel, MetaDataObject metaDataObject) {
        this.context = context;
        this.resultViewModel = resultViewModel;
        this.metaDataObject = metaDataObject;
    }

    @Override
    public boolean onLongClick(View v) {
        if(resultViewModel.getActionList() != null && !resultViewModel.getActionList().isEmpty()) {
            Bundle args = new Bundle();
            args.putInt("dialog_name", 1);
            ZOSBaseBottomDialog bottomDialog = new ZOSBaseBottomDialog();
            bottomDialog.setArguments(args);
            // The context must be an AppCompatActivity because the dialog is shown through its
            // support fragment manager; any other context throws ClassCastException here.
            bottomDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "test");
        }else{
            Toast.makeText(context, R.string.searchsdk_results_long_press_no_action_msg, Toast.LENGTH_SHORT).show();
        }

        EventTracker.longPressedResult(resultViewModel.getServiceName(),resultViewModel.getPositionIndex());
        // Returning true marks the long press as consumed in both branches.
        return true;
    }
}
