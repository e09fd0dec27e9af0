/*
 * Dialog for renaming a launcher tab, opened with the current name filled in and the keyboard
 * requested. newInstance stores the context, id, listener and tab in plain fields rather than
 * fragment arguments. Rename checks that the text is non-empty and calls the listener only when
 * the name actually changed. Cancel reports the button's id. Every dismissal hides the keyboard.
 */
package com.zoho.zohoone.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.LauncherBottomSheetListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.EditTextWithClearButton;

public class RenameTabDialog extends DialogFragment {
    private Context context;
    /**
     * Passed back unchanged as the first argument of onDoneClicked, so the listener knows which
     * tab was renamed.
     */
    private int id;
    private MyTabs myTabs;
    private LauncherBottomSheetListener launcherBottomSheetListener;
    /**
     * Kept from onViewCreated so that onDismiss has a view from which to hide the keyboard.
     */
    private View view;

    public static RenameTabDialog newInstance(Context context,
                                              int id,
                                              LauncherBottomSheetListener launcherBottomSheetListener, MyTabs myTabs) {
        RenameTabDialog launcherBottomSheet = new RenameTabDialog();
        launcherBottomSheet.context = context;
        launcherBottomSheet.id = id;
        launcherBottomSheet.launcherBottomSheetListener = launcherBottomSheetListener;
        launcherBottomSheet.myTabs = myTabs;
        return launcherBottomSheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system recreates the dialog (e.g. on rotation) without the tab and listener that
        // newInstance set, so the recreated dialog closes instead of crashing.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rename_tab_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view=view;
        // Making the window background transparent leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditTextWithClearButton editText=view.findViewById(R.id.ed_tab_name);
        editText.setText(myTabs.getTabName());
        editText.requestFocus();
        // The field is filled with the current name and focused, and the window asks for the soft
        // keyboard to be shown at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final TextView rename = (TextView) view.findViewById(R.id.rename);

        final View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view here is the clicked cancel button, so the listener receives that
                // button's id.
                dismiss();
                launcherBottomSheetListener.onCancelClicked(view.getId());
            }
        });

        rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is rejected; "  " passes. The change test is
                // case-sensitive, so "Work" renamed to "work" still reaches onDoneClicked. An
                // unchanged name just closes the dialog.
                if (!editText.getText().equalsIgnoreCase("")) {
                    if (!myTabs.getTabName().equals(editText.getText())){
                        launcherBottomSheetListener.onDoneClicked(id,editText.getText(), null);
                    }
                    dismiss();
                } else {
                    // The dialog stays open so the user can type a name.
                    CustomToast.show(context, getString(R.string.tab_name_empty_alert));
                }

            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ZohoOneUtils.hideKeyboard(view, view.getContext());
    }
}
