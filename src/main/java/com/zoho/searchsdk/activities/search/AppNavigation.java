/*
 * Shows a bottom-sheet dialog with a grid of service names and reports the chosen one back. The
 * constructor stores the context, list and current service name, and showDialog builds and shows
 * the sheet. A tap on a grid item passes that item to the DialogResult given to setDialogResult,
 * then dismisses the sheet.
 */
package com.zoho.searchsdk.activities.search;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.adapters.AppGridAdapter;
import com.zoho.searchsdk.listeners.ChildClickListner;

import java.util.List;

public class AppNavigation {
    private Context context;
    private BottomSheetDialog bottomSheetDialog;
    private LayoutInflater inflater;
    private String serviceName;
    private DialogResult dialogResult;
    private List<String> serviceList;

    public AppNavigation(Context activity, String servicename, List<String> servicelist) {
        context = activity;
        bottomSheetDialog = new BottomSheetDialog(activity);
        inflater = LayoutInflater.from(context);
        this.serviceName = servicename;
        this.serviceList =servicelist;
    }

    public void showDialog() {
        View view = inflater.inflate(R.layout.searchsdk_app_selection_dialog,null);
        bottomSheetDialog.setContentView(view);
        // The sheet's frame exists only once the dialog is shown, so its behavior is adjusted
        // here: it opens fully expanded and skips the collapsed state, so it never rests at a
        // partial height.
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            }
        });
        bottomSheetDialog.show();
        GridView recyclerView = view.findViewById( R.id.recyclerView);
        // The adapter gets the whole list and the current service name. A tap hands the tapped
        // string to dialogResult, so setDialogResult must be called before the user selects an
        // item, and the sheet is closed after the result is delivered.
        AppGridAdapter adapter = new AppGridAdapter(context, serviceList, serviceName, new ChildClickListner() {
            @Override
            public void onClick(int position, String item) {
                dialogResult.finish(item);
                bottomSheetDialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // Closing through this button dismisses the sheet without calling dialogResult, so no
        // result is reported.
        FloatingActionButton closeButton = view.findViewById(R.id.close_fab);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

    }


    public interface DialogResult{
        public  void finish(String result);
    }

    public void setDialogResult(DialogResult dialogResult) {
        this.dialogResult = dialogResult;
    }
}
