package com.zoho.zohoone.editorginfo;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zoho.welvevel.admin.models.OrgsDetail;

/**
 * The org edit screen as EditOrgInfoViewPresenter sees it: the org being edited and its fields.
 */
public interface IEditOrgInfoView {

    Context getContext();

    Activity getActivity();

    FragmentManager getMyFragmentManager();

    OrgsDetail getOrgDetails();

    EditText getOrgURLEditText();

    EditText getOrgNameEditText();

    EditText getOrgPortalEditText();

    TextView getOrgPortalTextView();
}
