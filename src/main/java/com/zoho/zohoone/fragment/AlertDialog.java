/*
 * A DialogFragment that shows a message with an optional title, an optional description with
 * clickable links, and a Done button. Done and cancel are reported to an optional
 * AlertDialogClickListener. The static factories set fields directly on a new instance, and
 * onViewCreated reads them to choose which text views become visible. A null or empty title or
 * message leaves its view at the layout's default visibility. The dialog closes itself on Done and
 * whenever it is paused.
 */
package com.zoho.zohoone.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.AlertDialogClickListener;

/**
 * Dialog showing an optional title, a message and an optional description.
 */
public class AlertDialog extends DialogFragment implements View.OnClickListener  {

    private String message;
    private String title;
    private Context context;
    private AlertDialogClickListener alertDialogClickListener;
    /**
     * Only the third factory sets this flag. That factory sets no listener, so on that dialog Done
     * and cancel just close it.
     */
    private boolean shouldShowDescription = false;

    public static AlertDialog newInstance(Context context,
                                          String message, AlertDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog();
        dialog.context = context;
        dialog.message = message;
        dialog.alertDialogClickListener = listener;
        return dialog;
    }

    public static AlertDialog newInstance(Context context,
                                          String title, String message, AlertDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog();
        dialog.context = context;
        dialog.message = message;
        dialog.title = title;
        dialog.alertDialogClickListener = listener;
        return dialog;
    }

    public static AlertDialog newInstance(Context context,
                                          String title, String message, boolean shouldShowDescription) {
        AlertDialog dialog = new AlertDialog();
        dialog.context = context;
        dialog.title = title;
        dialog.message = message;
        dialog.shouldShowDescription = shouldShowDescription;
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Cancel happens on back press or an outside touch, not on Done. The null check covers
        // dialogs built without a listener.
        if(alertDialogClickListener != null)
            alertDialogClickListener.onAlertDialogCancelClicked();
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View view) {
        // Only bt_done has this click listener. The fixed "Done" string goes to the listener
        // before the dialog is dismissed.
        switch (view.getId()){
            case R.id.bt_done:
                if(alertDialogClickListener != null)
                    alertDialogClickListener.onAlertDialogDoneClicked("Done");
                dismiss();

        }
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public AlertDialog() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alert_dialog, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = view.findViewById(R.id.tv_title);
        TextView message = view.findViewById(R.id.tv_message_domain);
        TextView description = view.findViewById(R.id.tv_description);
        TextView bt_done = view.findViewById(R.id.bt_done);
        bt_done.setOnClickListener(this);

        // The title and message views are switched to VISIBLE only for non-empty text. Otherwise
        // they keep whatever visibility the layout gives them.
        if(this.title != null && !this.title.isEmpty()){
            title.setVisibility(View.VISIBLE);
            title.setText(this.title);
        }
        if(this.message != null && !this.message.isEmpty()){
            message.setVisibility(View.VISIBLE);
            message.setText(this.message);
        }
        // The description's text comes from the layout. Only its visibility is controlled here.
        if(shouldShowDescription){
            description.setVisibility(View.VISIBLE);
        }
        // LinkMovementMethod makes links in the description clickable. It is set even when the
        // description stays hidden.
        description.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog does not survive the host going to the background
        // or being recreated.
        dismiss();
    }
}
