/*
 * A bottom sheet that lets the user choose whether the admin panel or the launcher is the default
 * home screen. The choice is stored as the boolean preference "default_admin_panel". The current
 * value decides which tick is shown. A tap on either row writes the preference, notifies the
 * listener if one is set, and closes the sheet. The listener is passed through newInstance and
 * held only in a field.
 */
package com.zoho.zohoone.launcher;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;

public class HomeScreenBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private HomeScreenPreferenceListener homeScreenPreferenceListener;

    public static HomeScreenBottomSheetFragment newInstance(HomeScreenPreferenceListener homeScreenPreferenceListener){
        HomeScreenBottomSheetFragment homeScreenBottomSheetFragment = new HomeScreenBottomSheetFragment();
        homeScreenBottomSheetFragment.homeScreenPreferenceListener = homeScreenPreferenceListener;
        // The custom bottom sheet theme is applied here, before the dialog is created.
        homeScreenBottomSheetFragment.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        return homeScreenBottomSheetFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the field is empty, so fall back to a host that implements the listener.
        if (homeScreenPreferenceListener == null) {
            homeScreenPreferenceListener = ZohoOneUtils.hostListener(this, HomeScreenPreferenceListener.class);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog1) {
                // The sheet container is looked up only once the dialog is showing, when its
                // layout exists.
                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Skipping the collapsed state and forcing expanded makes the sheet open at full
                // height and close straight from there.
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_screen_bottom_sheet, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing preference reads as false, so the launcher tick is shown by default.
        if(SharedPreferenceHelper.getBoolean(getContext(), "default_admin_panel", false)){
            view.findViewById(R.id.admin_panel_tick).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.launcher_tick).setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.admin_panel_layout).setOnClickListener(this);
        view.findViewById(R.id.launcher_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.admin_panel_layout:
                // true means the admin panel is the default home screen.
                SharedPreferenceHelper.setPref(getContext(), "default_admin_panel", true);
                break;
            case R.id.launcher_layout:
                SharedPreferenceHelper.setPref(getContext(), "default_admin_panel", false);
                break;
        }

        // May still be null if no listener was passed and the host does not implement one; the
        // preference is saved either way.
        if (homeScreenPreferenceListener != null) {
            homeScreenPreferenceListener.onHomeScreenPreferenceSelected();
        }
        // Dismisses after every handled tap, so the sheet never stays open after a choice.
        dismiss();
    }

    /**
     * Implemented by a host that needs to react once the new default has been saved.
     */
    public interface HomeScreenPreferenceListener{
        void onHomeScreenPreferenceSelected();
    }
}
