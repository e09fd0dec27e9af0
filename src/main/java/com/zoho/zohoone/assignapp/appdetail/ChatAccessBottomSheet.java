/*
 * Shows a bottom sheet that asks whether one department gets chat access and reports the answer to
 * a listener. newInstance sets the department, listener and theme directly on the new fragment's
 * fields before it is shown. onViewCreated links the yes/no radio group to chatAccess and wires
 * the submit button. onClick reports the choice only once one has been made, and onDismiss tells
 * the listener about a close that came without a submit.
 */
package com.zoho.zohoone.assignapp.appdetail;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.welvevel.admin.models.AppDepartment;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;

@SuppressWarnings("SpellCheckingInspection")
public class ChatAccessBottomSheet extends BottomSheetDialogFragment implements
        View.OnClickListener
{

    /**
     * Kept from newInstance but never read in the code shown; the view's own context is used
     * instead.
     */
    Context context;
    AppDepartment appDepartment;
    ChatAccessListener chatAccessListener;
    /**
     * Null means no choice yet. Submit reports only a non-null value, and onDismiss notifies the
     * listener only while no choice has been submitted.
     */
    Boolean chatAccess = null;
    private boolean submitted = false;
    RadioGroup radioGroup;

    /**
     * The fields are set directly on the instance, so callers must use this factory rather than
     * the constructor, or appDepartment and chatAccessListener stay null when onViewCreated and
     * onDismiss use them.
     */
    public static ChatAccessBottomSheet newInstance(Context context, AppDepartment appDepartment, ChatAccessListener chatAccessListener)
    {
        ChatAccessBottomSheet chatAccessBottomSheet = new ChatAccessBottomSheet();
        chatAccessBottomSheet.context = context;
        chatAccessBottomSheet.appDepartment = appDepartment;
        chatAccessBottomSheet.chatAccessListener = chatAccessListener;
        chatAccessBottomSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.RadioButtonTheme);
        return chatAccessBottomSheet;
    }

       @Override
    public void onClick(View view)
    {
        // A submit with no radio button checked does nothing, and the sheet stays open.
        if (view.getId() == R.id.submit)
        {
            if (chatAccess != null)
            {
                chatAccessListener.onChatAccessChosen(chatAccess);
                // By the time onDismiss runs, submitted is true, so the listener does not
                // also get onChatAccessDismissed.
                submitted = true;
                dismiss();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_chat_access_bottom_sheet, container, false);
        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        // Any close without a submit reaches this, including the back button, so the listener can
        // undo the check that opened the sheet.
        if (!submitted)
        {
            chatAccessListener.onChatAccessDismissed();
        }
        super.onDismiss(dialogInterface);

    }

    @Override
    public void onViewCreated(final @NonNull View view, @Nullable Bundle savedInstanceState)
    {
        radioGroup = view.findViewById(R.id.rg_chat_access);
        // Taps outside the sheet no longer close it. Back can still dismiss it, which goes through
        // onDismiss.
        getDialog().setCanceledOnTouchOutside(false);
        // Opens the sheet fully expanded instead of at its peek height.
        ZohoOneUtils.expandBottomSheet(view, (BottomSheetDialog) getDialog());
        TextView departmentNameText = view.findViewById(R.id.tv_department_name);
        View submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(this);
        departmentNameText.setText(Util.capitalizeFirst(appDepartment.getDepartmentName()));

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId)
            {
                // Any checked id other than the two buttons leaves chatAccess as it was.
                switch (checkedId)
                {
                    case R.id.chat_access_yes:
                        chatAccess = true;
                        break;
                    case R.id.chat_access_no:
                        chatAccess = false;
                        break;

                }
            }
        });
    }


    /**
     * Each sheet reports either onChatAccessChosen followed by its own dismissal, or
     * onChatAccessDismissed alone, never both.
     */
    public interface ChatAccessListener
    {
        void onChatAccessChosen(Boolean chatAccess);

        void onChatAccessDismissed();
    }
}
