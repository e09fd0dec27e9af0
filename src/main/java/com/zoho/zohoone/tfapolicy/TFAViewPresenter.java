/*
 * Reads and writes a domain's two-factor authentication policy through a view with seven mode
 * checkboxes. fetchTFAPolicy requests the current policy, and setDetails later copies the view's
 * fetched allowed modes into the checkboxes. addTFAPolicy works in the other direction: it packs
 * the checkbox states into a request whose TFA status is set to true. Both network methods first
 * check connectivity, then register the view's context on the AppBus, issue the SDK call and show
 * a loading dialog.
 */
package com.zoho.zohoone.tfapolicy;

import android.widget.Toast;

import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.TFA;
import com.zoho.welvevel.admin.models.TFAAllowedMode;
import com.zoho.welvevel.admin.models.TFARequest;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

/**
 * TFAViewPresenter class
 */
public class TFAViewPresenter implements ITFAViewPresenter {
    /**
     * Set by attach. Every other method dereferences this field, so attach must run before any of
     * them.
     */
    private ITFAView itfaView;
    
    /**
     * Overriding the ITFAViewPresenter.attach method
     * @param itfaView
     */
    @Override
    public void attach(ITFAView itfaView) {
        this.itfaView = itfaView;
    }
    
    /**
     * Overriding the ITFAViewPresenter.addTFAPolicy method
     */
    @Override
    public void addTFAPolicy() {
        // When checkNetworkAndNotify returns false, nothing is sent. The snackbarPosition view is
        // passed along for its notification.
        if (ZohoOneUtils.checkNetworkAndNotify(itfaView.getContext(), itfaView.getActivity().findViewById(R.id.snackbarPosition))) {
            // A policy with no allowed mode is rejected with a toast instead of being sent.
            if (validate()) {
                TFARequest tfaRequest = new TFARequest();
                TFA tfa = new TFA();
                TFAAllowedMode tfaAllowedMode = new TFAAllowedMode();
                tfaAllowedMode.setPushNotification(itfaView.getPushNotification().isChecked());
                tfaAllowedMode.setQrCode(itfaView.getQRCode().isChecked());
                tfaAllowedMode.setSmartphone(itfaView.getSmartPhone().isChecked());
                tfaAllowedMode.setSms(itfaView.getSMS().isChecked());
                tfaAllowedMode.setTotp(itfaView.getTimeBaseOtp().isChecked());
                tfaAllowedMode.setTouchId(itfaView.getTouchId().isChecked());
                tfaAllowedMode.setYubikey(itfaView.getYubikey().isChecked());
                tfa.setAllowedMode(tfaAllowedMode);
                // The status is always set to true here, so this method only ever enables the
                // policy.
                tfa.setTfaStatus(true);
                tfaRequest.setTfa(tfa);
                // The context is registered on the bus before the SDK call, so it is already
                // subscribed when a response is posted.
                AppBus.getBus().register(itfaView.getContext());
                ZohoOneSDK.getInstance().addTFA(itfaView.getContext(), itfaView.getDomainName(), tfaRequest);
                LoadingDialogFragment.newInstance(false).show(itfaView.getMyFragmentmanager(), "");
            } else {
                Toast.makeText(itfaView.getContext(), itfaView.getContext().getString(R.string.validate_tfa), Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /*
    check all the check boxes are unchecked or not
     */
    public boolean validate() {
        // Returns true when at least one of the seven mode checkboxes is checked. For example,
        // with only SMS checked the result is true; with none checked it is false.
        return itfaView.getPushNotification().isChecked() || itfaView.getQRCode().isChecked() || itfaView.getSmartPhone().isChecked() || itfaView.getSMS().isChecked() || itfaView.getTimeBaseOtp().isChecked() || itfaView.getTouchId().isChecked() || itfaView.getYubikey().isChecked();
    }
    
    @Override
    public void fetchTFAPolicy() {
        if (ZohoOneUtils.checkNetworkAndNotify(itfaView.getContext(), itfaView.getActivity().findViewById(R.id.snackbarPosition))) {
            AppBus.getBus().register(itfaView.getContext());
            ZohoOneSDK.getInstance().getTFA(itfaView.getContext(), itfaView.getDomainName());
            LoadingDialogFragment.newInstance(false).show(itfaView.getMyFragmentmanager(), "");
        }
    }
    
    @Override
    public void setDetails() {
        // If the fetched policy has no allowed modes, the checkboxes keep whatever state they
        // already had.
        if (itfaView.getTFA().getAllowedMode() != null) {
            itfaView.getSMS().setChecked(itfaView.getTFA().getAllowedMode().isSms());
            itfaView.getTimeBaseOtp().setChecked(itfaView.getTFA().getAllowedMode().isTotp());
            itfaView.getTouchId().setChecked(itfaView.getTFA().getAllowedMode().isTouchId());
            itfaView.getPushNotification().setChecked(itfaView.getTFA().getAllowedMode().isPushNotification());
            itfaView.getSmartPhone().setChecked(itfaView.getTFA().getAllowedMode().isSmartphone());
            itfaView.getQRCode().setChecked(itfaView.getTFA().getAllowedMode().isQrCode());
            itfaView.getYubikey().setChecked(itfaView.getTFA().getAllowedMode().isYubikey());
        }
    }
}
