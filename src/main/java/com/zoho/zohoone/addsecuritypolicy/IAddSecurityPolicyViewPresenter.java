/*
 * Actions the add-security-policy screen forwards: submit, edit submit, focus changes and priority
 * taps.
 */
package com.zoho.zohoone.addsecuritypolicy;

import android.view.View;

public interface IAddSecurityPolicyViewPresenter {

    void onSubmit();

    void onFocusChanged(View v, boolean isFocused);

    void onPriorityClicked();

    void onEditSubmit();
}
