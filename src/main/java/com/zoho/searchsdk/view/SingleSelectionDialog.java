/*
 * Keeps the items, title and selection between calls; show builds a new dialog from them each
 * time, so setters called after show only affect the next show. Each tap is stored in
 * selectedPosition, and that field, not the button's index, is what Apply passes on.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zoho.searchsdk.R;

import java.util.List;

/**
 * A list with one choice and an Apply button: a tap tells the item listener, Apply tells the
 * apply listener with the selected position.
 */
public class SingleSelectionDialog {

    private final List<String> items;
    private final Context context;
    private int title;
    /**
     * -1 opens the list with no item checked.
     */
    private int selectedPosition = -1;
    private DialogInterface.OnClickListener itemClickListener;
    private DialogInterface.OnClickListener applyClickListener;
    private AlertDialog dialog;

    public SingleSelectionDialog(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setItemClickListener(DialogInterface.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setApplyClickListener(DialogInterface.OnClickListener applyClickListener) {
        this.applyClickListener = applyClickListener;
    }

    public void show() {
        ZOSDialogBuilder builder = new ZOSDialogBuilder(context);
        // A title of 0 means none was set, so the dialog shows without one.
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.setSingleChoiceItems(items.toArray(new CharSequence[0]), selectedPosition, (d, which) -> {
            // Both branches store the tap, so Apply reports the last tapped row even when there is
            // no item listener.
            if (itemClickListener != null) {
                selectedPosition = which;
                itemClickListener.onClick(d, which);
            } else {
                selectedPosition = which;
            }
        });
        builder.setPositiveButton(R.string.searchsdk_apply, (d, which) -> {
            if (applyClickListener != null) {
                // The button's own index is ignored; the stored position goes out instead, -1 if
                // nothing was ever tapped or set.
                applyClickListener.onClick(d, selectedPosition);
            }
        });
        // The dialog is kept so isShowing and dismiss can reach it; before the first show,
        // isShowing gives false and dismiss does nothing.
        dialog = builder.create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
