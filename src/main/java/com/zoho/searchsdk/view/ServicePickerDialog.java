/*
 * Shows a bottom-sheet grid from which the user picks one service, and reports the pick to the
 * hosting context. The service list and the current service name come from the fragment arguments
 * and are handed to AppGridAdapter. The host must implement ServicePickerResultListener, because
 * onAttach casts the context to it before the dialog is built. Picking a tile calls onSelect and
 * then dismisses the sheet, while the close button only dismisses it.
 */
package com.zoho.searchsdk.view;


import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.adapters.AppGridAdapter;
import com.zoho.searchsdk.listeners.ChildClickListner;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ServicePickerDialog extends ZOSBottomSheetDialogFragment {

    private BottomSheetDialog servicePickerDialog;
    private LayoutInflater inflater;
    private FrameLayout frameLayout;
    private BottomSheetDialog bottomSheetDialog;
    private ServicePickerResultListener servicePickerResultListener;
    private List<String> serviceList;
    private String serviceName;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement the listener, so
        // attaching this fragment to any other host fails here.
        servicePickerResultListener = (ServicePickerResultListener) context;
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        if (getContext() != null) {
            servicePickerDialog = new BottomSheetDialog(getContext());
            inflater = LayoutInflater.from(getContext());
            // Both arguments are optional. A missing bundle or key leaves serviceName or
            // serviceList unchanged, which is null on a first creation.
            if(getArguments() != null) {
                if (getArguments().containsKey("service_name")) {
                    serviceName = getArguments().getString("service_name");
                }
                if (getArguments().containsKey("service_list")) {
                    serviceList = getArguments().getStringArrayList("service_list");
                }
            }
            View view = inflater.inflate(R.layout.searchsdk_app_selection_dialog, null);
            servicePickerDialog.setContentView(view);

            // The sheet opens fully expanded with collapsing skipped, so dragging it down hides it
            // instead of stopping at a peek height.
            servicePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    FrameLayout bottomSheet = servicePickerDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                }
            });

            // The sheet is shown here, before the grid and buttons are wired, and this same dialog
            // is returned at the end.
            servicePickerDialog.show();
            GridView gridView = view.findViewById(R.id.recyclerView);

            AppGridAdapter appGridAdapter = new AppGridAdapter(getContext(), serviceList, serviceName, new ChildClickListner() {
                @Override
                public void onClick(int position, String service) {
                    // The listener is told first and the sheet is dismissed afterward, so the host
                    // receives the chosen service string from the clicked tile.
                    servicePickerResultListener.onSelect(service);
                    servicePickerDialog.dismiss();
                }
            });
            gridView.setAdapter(appGridAdapter);

            FloatingActionButton closeButton = view.findViewById(R.id.close_fab);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    servicePickerDialog.dismiss();
                }
            });
        }
        return servicePickerDialog;

    }

    /**
     * Implemented by the host context; onSelect receives the service string of the tile that was
     * clicked.
     */
    public interface ServicePickerResultListener {
        public void onSelect(String serviceName);
    }
}
