/*
 * Accessors the presenter calls for the selected email, owner id, name, caller and screen.
 */
package com.zoho.zohoone.managemail;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

interface IManageEmailView{
    String getSelectedEmailId();
    AppCompatActivity getActivity();
    String getCallingClass();
    String getId();
    String getUserName();
    Context getContext();
}
