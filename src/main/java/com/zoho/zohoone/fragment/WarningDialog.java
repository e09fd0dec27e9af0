/*
 * Shows a confirmation dialog with a plain-text message and confirm and cancel buttons, then
 * dismisses itself after either button. There are three factories. The base one sets the message,
 * button label and listener, and the other two also attach either a View or a MenuItem. That
 * attached target decides what the listener receives: cancel is reported only when a view is
 * attached, and confirm reports the view if present, otherwise the menu item.
 */
package com.zoho.zohoone.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.WarningDialogListener;

/**
 * Fragment used for custom alert dialog
 */

public class WarningDialog extends DialogFragment implements View.OnClickListener {

    TextView tv_message;
    Context context;
    WarningDialogListener clickListener;
    String message;
    String done;
    View view;

    public WarningDialog() {
    }

    /**
     * Neither view nor item is set here, so a confirm from a dialog built this way calls
     * onConfirmClicked with a null MenuItem, and cancel is not reported at all.
     */
    public static WarningDialog newInstance(Context context, String message, String done, WarningDialogListener clickListener) {
        WarningDialog fragment = new WarningDialog();
        fragment.clickListener = clickListener;
        fragment.context = context;
        fragment.message = message;
        fragment.done = done;
        return fragment;
    }

    public static WarningDialog newInstance(Context context, View view, String message, String done, WarningDialogListener clickListener) {
        WarningDialog dialog = newInstance(context, message, done, clickListener);
        dialog.view = view;
        return dialog;
    }

    /**
     * Set only by the MenuItem factory; it is used when confirm finds no view.
     */
    MenuItem item;

    public static WarningDialog newInstance(Context context, MenuItem item, String message, String done, WarningDialogListener clickListener) {
        WarningDialog dialog = newInstance(context, message, done, clickListener);
        dialog.item = item;
        return dialog;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismissing by back press or an outside tap reaches the listener only for dialogs built
        // with a view.
        if (view != null)
            clickListener.onCancelClicked(view);
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_warning_dialog, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_message = view.findViewById(R.id.alert_message);
        Button alertDone = view.findViewById(R.id.alert_done);
        alertDone.setOnClickListener(WarningDialog.this);
        alertDone.setText(done);
        view.findViewById(R.id.alert_cancel).setOnClickListener(WarningDialog.this);
        setMessage();
    }

    public void setMessage() {
        // The message is shown as plain text, with no HTML parsing.
        tv_message.setText(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_cancel:
                // clickListener must be non-null for dialogs with a view, since it is called
                // without a check.
                if (view != null)
                    clickListener.onCancelClicked(view);
                this.dismiss();
                break;

            case R.id.alert_done:
                // The view takes precedence. Example: a dialog from the MenuItem factory has a
                // null view, so the listener gets the menu item.
                if (view != null)
                    clickListener.onConfirmClicked(view);
                else
                    clickListener.onConfirmClicked(item);
                this.dismiss();
                break;
        }
    }
}
