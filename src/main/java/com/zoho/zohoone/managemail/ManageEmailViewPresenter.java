/*
 * Asks the user to confirm deleting an email address and, on confirmation, starts the deletion
 * through the SDK. Every method reads the view stored by attach, so attach must run first.
 * setAlertDialog registers this presenter as the dialog's listener, so a confirm click reaches
 * deleteEmail. That request is sent only when the network check passes, and it uses the user or
 * group endpoint depending on which screen opened this one.
 */
package com.zoho.zohoone.managemail;

import android.view.View;

import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.fragment.AlertDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.v4.user.userdetail.UserDetailActivity;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

class ManageEmailViewPresenter implements IManageEmailPresenter, AlertDialogClickListener {

    private IManageEmailView iManageEmailView;

    @Override
    public void attach(IManageEmailView iManageEmailView) {
        this.iManageEmailView = iManageEmailView;
    }

    @Override
    public void setAlertDialog(View view) {

        String mailId = iManageEmailView.getMailId();

        // mailId and the capitalized name fill the delete_email_alert format arguments in that
        // order.
        String userName = Util.capitalizeFirst(iManageEmailView.getUserName());

        // The clicked view's id becomes the dialog's button id, and this presenter receives its
        // click callbacks.
        AlertDialog alertDialog = AlertDialog.newInstance(
                iManageEmailView.getContext(),
                view.getId(),
                iManageEmailView.getContext().getString(R.string.alert_title_delete_email_address),
                iManageEmailView.getContext().getString(R.string.delete_email_alert,mailId,userName),
                iManageEmailView.getContext().getString(R.string.delete),
                iManageEmailView.getContext().getString(R.string.cancel),
                this);

        alertDialog.show(iManageEmailView.getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onAlertDialogDoneClicked(int buttonId, String callingTag) {
        deleteEmail();
    }

    @Override
    public void onAlertDialogCancelClicked(int buttonId) {

    }

    private void deleteEmail(){

        if(ZohoOneUtils.checkNetworkAndNotify(iManageEmailView.getContext(),iManageEmailView.getActivity().findViewById(2131363045))) {

            LoadingDialogFragment.newInstance(false).show(iManageEmailView.getActivity().getSupportFragmentManager(), "");
            // The context is registered on the bus before the SDK call, so it is already
            // subscribed when a response is posted.
            AppBus.getBus().register(iManageEmailView.getContext());

            // The caller is matched by simple class name. For UserDetailActivity the id is sent to
            // deleteEmail, and any other caller sends it to deleteGroupMail. A null
            // getCallingClass would throw here.
            if(iManageEmailView.getCallingClass().equals(UserDetailActivity.class.getSimpleName())) {
                ZohoOneSDK.getInstance().deleteEmail(iManageEmailView.getContext(), iManageEmailView.getId(), iManageEmailView.getMailId());
            }else {
                ZohoOneSDK.getInstance().deleteGroupMail(iManageEmailView.getContext(), iManageEmailView.getId(), iManageEmailView.getMailId());
            }
        }
    }
}
