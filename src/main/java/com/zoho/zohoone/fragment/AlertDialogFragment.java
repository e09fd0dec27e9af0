/*
 * Shows a custom alert whose message is rendered from HTML, with an optional text field and done
 * and cancel buttons. All settings come from newInstance fields, not from arguments. Each outcome
 * is reported to the listener with the id of the caller-supplied view, so one listener can tell
 * apart several prompts. The dialog dismisses itself after a button press.
 */
package com.zoho.zohoone.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.AlertDialogClickListener;

/**
 *
 *         Fragment used for custom alert dialog
 */

public class AlertDialogFragment extends DialogFragment implements View.OnClickListener {

    TextView tv_message;
    EditText editText;
    Context context;
    AlertDialogClickListener clickListener;
    String message;
    String done;
    /**
     * This is the caller's view, and its id tags every callback. It must be non-null whenever a
     * listener is set.
     */
    View view;
    boolean showEditText;

    public AlertDialogFragment() {
    }

    public static AlertDialogFragment newInstance(Context context, View view, String message, String done, boolean showEditText, AlertDialogClickListener clickListener) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.clickListener = clickListener;
        fragment.context = context;
        fragment.view = view;
        fragment.message = message;
        fragment.showEditText = showEditText;
        fragment.done = done;

        return fragment;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // Back press or an outside tap counts as cancel and is reported the same way as the cancel
        // button.
        if (clickListener != null)
            clickListener.onAlertDialogCancelClicked(view.getId());
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alert_dialog, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_message = view.findViewById(R.id.alert_message);
        editText = view.findViewById(R.id.ed_message);

        TextView alertDone = view.findViewById(R.id.alert_done);
        alertDone.setOnClickListener(AlertDialogFragment.this);
        alertDone.setText(done);
        view.findViewById(R.id.alert_cancel).setOnClickListener(AlertDialogFragment.this);
        setMessage();
        if (showEditText)
            setEditTextHint();

    }

    public void setMessage() {
        // Html.fromHtml turns markup in the message, such as bold tags, into styled text.
        Spanned msg = Html.fromHtml(message);
        tv_message.setText(msg);
    }

    /**
     * The text field is hidden unless showEditText is true; only then does done pass the typed
     * text.
     */
    public void setEditTextHint() {
        editText.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        // With no listener, either button just closes the dialog.
        if (clickListener == null) {
            this.dismiss();
            return;
        }
        switch (v.getId()) {
            case R.id.alert_cancel:
                clickListener.onAlertDialogCancelClicked(view.getId());
                this.dismiss();
                break;

            case R.id.alert_done:
                // Example: with showEditText true and "abc" typed, the listener gets "abc".
                // Otherwise it gets the fixed string "Done".
                if (showEditText)
                    clickListener.onAlertDialogDoneClicked(view.getId(), editText.getText().toString());
                else
                    clickListener.onAlertDialogDoneClicked(view.getId(), "Done");

                this.dismiss();
                break;
        }
    }
}
