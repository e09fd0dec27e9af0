/*
 * Shows a dialog with one text field, a title, a done button and optional subtitle, description,
 * image or icon, and reports the result to a MessagePopUpListener under a caller-chosen id. Each
 * newInstance overload fills a different subset of fields, and onViewCreated shows only the parts
 * whose fields are set. Done reports the entered text, and the dialog closes only for non-empty
 * text or when the button label equals the reject string. Cancel, the close icon, the Escape key
 * and any pause all close the dialog. The keyboard is shown when the view is built and hidden
 * again in onDismiss.
 */
package com.zoho.zohoone.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.MessagePopUpListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.EditTextWithClearButton;

/**
 * All configuration lives in plain fields set by the factories, with no arguments Bundle, so a
 * recreated instance starts with every field at its default.
 */
public class EditTextPopup extends DialogFragment {

    private String title;
    private String editTextContent;
    private String cta;
    private String description;
    private Drawable icon;
    private Bitmap userImage;
    private String editTextHint;
    private String subTitle;
    private Context context;
    private int id;
    private MessagePopUpListener listener;
    private int editTextType;

    /**
     * Kept from onViewCreated so onDismiss has a view to hide the keyboard from.
     */
    private View view;

    /**
     * Shortest overload: title and button label only, so the generic rename icon is shown.
     */
    public static EditTextPopup newInstance(Context context, int id, MessagePopUpListener listener, String title, String cta) {
        EditTextPopup fragment = new EditTextPopup();
        fragment.context = context;
        fragment.id = id;
        fragment.listener = listener;
        fragment.title = title;
        fragment.cta = cta;
        return fragment;
    }

    /**
     * Shows a user image and subtitle above the field.
     */
    public static EditTextPopup newInstance(Context context, int id, MessagePopUpListener listener, String title, String subTitle, String cta, Bitmap userImage) {
        EditTextPopup fragment = new EditTextPopup();
        fragment.context = context;
        fragment.id = id;
        fragment.listener = listener;
        fragment.title = title;
        fragment.cta = cta;
        fragment.subTitle = subTitle;
        fragment.userImage = userImage;
        return fragment;
    }

    /**
     * An icon is used only when no user image is set.
     */
    public static EditTextPopup newInstance(Context context, int id, MessagePopUpListener listener, String title, String cta, Drawable icon, String editTextHint) {
        EditTextPopup fragment = new EditTextPopup();
        fragment.context = context;
        fragment.id = id;
        fragment.listener = listener;
        fragment.title = title;
        fragment.cta = cta;
        fragment.icon = icon;
        fragment.editTextHint = editTextHint;
        return fragment;
    }

    public static EditTextPopup newInstance(Context context, int id, MessagePopUpListener listener, String title, String subTitle, String cta, Bitmap userImage, String editTextHint) {
        EditTextPopup fragment = new EditTextPopup();
        fragment.context = context;
        fragment.id = id;
        fragment.listener = listener;
        fragment.title = title;
        fragment.cta = cta;
        fragment.subTitle = subTitle;
        fragment.userImage = userImage;
        fragment.editTextHint = editTextHint;
        return fragment;
    }

    /**
     * Pre-fills the field, for example with the current tab name when renaming.
     */
    public static EditTextPopup newInstance(Context context, int id, MessagePopUpListener listener, String title, String editTextContent, String cta) {
        EditTextPopup fragment = new EditTextPopup();
        fragment.context = context;
        fragment.id = id;
        fragment.listener = listener;
        fragment.title = title;
        fragment.editTextContent = editTextContent;
        fragment.cta = cta;
        return fragment;
    }

    /**
     * editTextType and description are set only by this overload.
     */
    public static EditTextPopup newInstance(Context context, int id, MessagePopUpListener listener, String title, int editTextType, String description, String cta) {
        EditTextPopup fragment = new EditTextPopup();
        fragment.context = context;
        fragment.id = id;
        fragment.listener = listener;
        fragment.title = title;
        fragment.cta = cta;
        fragment.editTextType = editTextType;
        fragment.description = description;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rename_tab_dialog, container, false);
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the keyboard once the dialog is gone
        ZohoOneUtils.hideKeyboardDelayed(view);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.view = view;

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        EditTextWithClearButton et = view.findViewById(R.id.ed_tab_name);

        TextView descTv = view.findViewById(R.id.description);
        // Focus is requested before the soft input mode is set, so the keyboard opens on this
        // field.
        et.requestFocus();
        // Shows the keyboard for the focused field
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        TextView doneButton = view.findViewById(R.id.bt_done);
        TextView titleTextView = view.findViewById(R.id.tv_title);
        titleTextView.setText(title);
        if (editTextContent != null && !editTextContent.isEmpty()) {
            et.setText(editTextContent);
        }
        // Any non-empty hint switches the field to the fixed reason string resource, used for both
        // the hint and accessibility text; the passed text itself is not displayed.
        if (this.editTextHint != null && !this.editTextHint.isEmpty()) {
            et.setEditTextHint(getString(R.string.common_acc_enter_the_reason));
            et.setContentDescription(getString(R.string.common_acc_enter_the_reason));
        }
        if (cta != null) {
            doneButton.setText(cta);
        }
        // A type of 16 masks the entered text as a password; any other value keeps the layout's
        // input type.
        if (16 == editTextType) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (description != null) {
            descTv.setVisibility(View.VISIBLE);
            descTv.setText(description);
        }
        // Image priority is user image, then icon, then the default rename icon.
        if (userImage != null) {
            ImageView userImg = view.findViewById(R.id.user_image);
            userImg.setImageBitmap(userImage);
            userImg.setVisibility(View.VISIBLE);
        } else if (icon != null) {
            ImageView userImg = view.findViewById(R.id.user_image);
            userImg.setImageDrawable(icon);
            userImg.setVisibility(View.VISIBLE);
        } else {
            ((ImageView) view.findViewById(R.id.rename_tab)).setVisibility(View.VISIBLE);
        }
        // Cancel and the close icon both dismiss first and then report the id of the view that was
        // tapped, not the popup id.
        view.findViewById(R.id.cancel).setOnClickListener(clickedView -> {
            dismiss();
            if (listener != null)
                listener.onCancelClicked(clickedView.getId());
        });
        view.findViewById(R.id.close_icon).setOnClickListener(clickedView -> {
            dismiss();
            if (listener != null)
                listener.onCancelClicked(clickedView.getId());
        });
        if (subTitle != null) {
            TextView subTitleTextview = view.findViewById(R.id.tv_subtitle);
            subTitleTextview.setVisibility(View.VISIBLE);
            subTitleTextview.setText(subTitle);
        }
        doneButton.setOnClickListener(clickedView -> {

            // The listener gets the text before the dialog decides whether to close, even when the
            // text is empty.
            if (listener != null)
                listener.onDoneClicked(id, et.getText(), null);
            // Empty text keeps the dialog open so the user can still type.
            if (!"".equalsIgnoreCase(et.getText())) {
                dismiss();
            }
            // A reject button closes even with empty text, so the reason is optional there.
            if (cta.contentEquals(getString(R.string.common_zo_reject))) {
                dismiss();
            }
        });
        handleKeyBoardEvents();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the popup whenever the fragment pauses, so it never outlives a trip to the
        // background.
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Must run after onViewCreated, because it attaches to getView().
     */
    private void handleKeyBoardEvents() {
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Escape closes and consumes the event; other keys return
                // false and go on to normal handling.
                if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });

    }
}
