/*
 * Moves data between the password policy screen and the SDK. It fills the screen's widgets from a
 * fetched policy, and builds a new policy from the widgets to send. All work goes through the view
 * stored by attach, so attach must run before any other call. Requests are asynchronous: each one
 * registers the view's context on the event bus and shows a loading dialog. The results arrive at
 * the activity's subscriber methods, not here.
 */
package com.zoho.zohoone.passwordpolicy;

import android.widget.Toast;

import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.PasswordPolicy;
import com.zoho.welvevel.admin.models.PasswordPolicyRequest;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

public class PasswordPolicyViewPresenter implements IPasswordPolicyViewPresenter {

    /**
     * Set only by attach; every other method dereferences it.
     */
    IPasswordPolicyView iPasswordPolicyView;

    @Override
    public void attach(IPasswordPolicyView iPasswordPolicyView) {
        this.iPasswordPolicyView = iPasswordPolicyView;
    }

    @Override
    public void fetchPasswordPolicy() {

        // The request is made only when the network check passes; otherwise nothing is registered
        // and no loading dialog is shown.
        if (ZohoOneUtils.checkNetworkAndNotify(iPasswordPolicyView.getContext(), iPasswordPolicyView.getActivity().findViewById(R.id.coordinatorLayout))) {
            // The context is the activity itself, so registering it lets the activity's @Subscribe
            // handler receive the PasswordPolicyResponse.
            AppBus.getBus().register(iPasswordPolicyView.getContext());

            ZohoOneSDK.getInstance().getPasswordPolicy(iPasswordPolicyView.getContext(), iPasswordPolicyView.getDomainName());
            LoadingDialogFragment.newInstance(false).show(iPasswordPolicyView.getMyFragmentManager(), "");
        }

    }

    public void showAlert(String msg) {
        if (msg != null) {
            Toast.makeText(iPasswordPolicyView.getContext(),msg, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void addPasswordPolicy() {

        iPasswordPolicyView.getSeekbar().getProgress();

        PasswordPolicyRequest passwordPolicyRequest = new PasswordPolicyRequest();

        PasswordPolicy passwordPolicy = new PasswordPolicy();
        // Maximum length is fixed at 250 whatever the form holds; every other field comes from the
        // current widget state.
        passwordPolicy.setMaxLength(250);
        passwordPolicy.setMinLength(iPasswordPolicyView.getMinPasswordLengthButton().getValue());
        passwordPolicy.setMinNumericChars(iPasswordPolicyView.getNumericDigitButton().getValue());
        passwordPolicy.setMinSpecialChars(iPasswordPolicyView.getMinSpecialCharButton().getValue());
        passwordPolicy.setMixedCase(iPasswordPolicyView.getMixedPassword().isChecked());
        // Expiry is taken from the custom seek bar, while setDetails writes the fetched expiry to
        // the sb_expiry seek bar.
        passwordPolicy.setPasswordExpiry(iPasswordPolicyView.getCustomSeekBar().getProgress());
        // The password-refusal counter supplies the history count.
        passwordPolicy.setPasswordHistory(iPasswordPolicyView.getMinPasswordRefusalButton().getValue());


        passwordPolicyRequest.setPasswordPolicy(passwordPolicy);

        // Registered before the call so the activity can receive the AddPasswordPolicyResponse;
        // unlike fetch, no network check is made first.
        AppBus.getBus().register(iPasswordPolicyView.getContext());
        ZohoOneSDK.getInstance().addPasswordPolicy(iPasswordPolicyView.getContext(), iPasswordPolicyView.getDomainName(), passwordPolicyRequest);
        LoadingDialogFragment.newInstance(false).show(iPasswordPolicyView.getMyFragmentManager(), "");
    }

    @Override
    public void setDetails() {

        // Reads every value from the view's stored policy, so that policy has to be set before
        // this runs.
        iPasswordPolicyView.getSeekbar().setProgress(iPasswordPolicyView.getPasswordPolicy().getPasswordExpiry());
        // The label is the raw expiry number followed by " days", so 90 gives "90 days".
        iPasswordPolicyView.getExpirePasswordTextView().setText(iPasswordPolicyView.getPasswordPolicy().getPasswordExpiry() + " days");
        iPasswordPolicyView.getMinPasswordLengthButton().setValue(iPasswordPolicyView.getPasswordPolicy().getMinLength());
        iPasswordPolicyView.getMinSpecialCharButton().setValue(iPasswordPolicyView.getPasswordPolicy().getMinSpecialChars());
        iPasswordPolicyView.getNumericDigitButton().setValue(iPasswordPolicyView.getPasswordPolicy().getMinNumericChars());
        iPasswordPolicyView.getMixedPassword().setChecked(iPasswordPolicyView.getPasswordPolicy().isMixedCase());
    }

    @Override
    public void init() {
        // Sets the messages shown at the lower and upper bound of the four counters; their values
        // are not touched here.
        iPasswordPolicyView.getMinPasswordRefusalButton().setMinValueMessage(iPasswordPolicyView.getContext().getString(R.string.min_password_refusal_alert));
        iPasswordPolicyView.getMinPasswordRefusalButton().setMaxValueMessage(iPasswordPolicyView.getContext().getString(R.string.maximum_password_refusal_alert));

        iPasswordPolicyView.getMinPasswordLengthButton().setMinValueMessage(iPasswordPolicyView.getContext().getString(R.string.min_password_length_alert));
        iPasswordPolicyView.getMinPasswordLengthButton().setMaxValueMessage(iPasswordPolicyView.getContext().getString(R.string.max_password_length_alert));

        iPasswordPolicyView.getMinSpecialCharButton().setMinValueMessage(iPasswordPolicyView.getContext().getString(R.string.max_spl_char_alert));
        iPasswordPolicyView.getMinSpecialCharButton().setMaxValueMessage(iPasswordPolicyView.getContext().getString(R.string.max_spl_char_alert));

        iPasswordPolicyView.getNumericDigitButton().setMinValueMessage(iPasswordPolicyView.getContext().getString(R.string.min_numeric_digit_alert));
        iPasswordPolicyView.getNumericDigitButton().setMaxValueMessage(iPasswordPolicyView.getContext().getString(R.string.max_numeric_digit_alert));
    }
}
