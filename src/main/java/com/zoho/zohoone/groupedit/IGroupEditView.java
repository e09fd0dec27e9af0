package com.zoho.zohoone.groupedit;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.User;
import com.zoho.zohoone.views.MandatoryTextView;

/**
 * Contract the group edit presenter uses to read the form widgets, the edited group and the chosen
 * department head, and to show toasts. GroupEditActivity implements it.
 */
interface IGroupEditView {

    MandatoryTextView getGroupNameView();

    TextView getDepartmentHeadView();

    MandatoryTextView getGroupDescriptionView();

    AppCompatActivity getActivity();

    Context getContext();

    Group getGroup();

    User getDepartmentHead();

    void showToast(String msg, boolean isSuccess);
}
