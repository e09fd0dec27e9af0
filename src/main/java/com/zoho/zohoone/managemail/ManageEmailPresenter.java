/*
 * Asks for confirmation before deleting the row the activity marked as selected, then sends the
 * delete request. attachView must run first, since every other method reads the stored view. On
 * confirm it checks the network, shows the loading dialog, registers the view's context on AppBus
 * so the activity's @Subscribe handlers get the reply, and picks the user or group delete call by
 * the calling class name.
 */
package com.zoho.zohoone.managemail;

import android.view.View;

import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.groupdetail.NewAlertDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment;
import com.zoho.zohoone.views.LoadingDialogFragment;

import app.admin.AdminRepository;

import net.AppBus;

class ManageEmailPresenter implements IManageEmailPresenter, AlertDialogClickListener {
    private IManageEmailView emailView;

    @Override
    public void attachView(IManageEmailView emailView) {
        this.emailView = emailView;
    }

    @Override
    public void onDeleteEmailClicked(View v) {
        // Format arguments for the alert message: the selected email id and the owner name with
        // its first letter capitalized.
        Object[] params = new Object[]{emailView.getSelectedEmailId(), Util.capitalizeFirst(emailView.getUserName())};
        NewAlertDialog alertDialog = NewAlertDialog.newInstance(R.drawable.alert_warning,
                emailView.getContext().getString(R.string.android_zo_alert_users_deleteEmail_address_title),
                emailView.getContext().getString(R.string.common_zo_cancel),
                emailView.getContext().getString(R.string.common_zo_delete),
                emailView.getContext().getString(R.string.common_zo_users_delete_email_alert,params), null);
        alertDialog.setAlertDialogClickListener(this);
        alertDialog.show(emailView.getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onAlertDialogCancelClicked() {

    }

    @Override
    public void onAlertDialogDoneClicked(String editText) {
        deleteSelectedEmail();
    }

    private void deleteSelectedEmail() {
        if (ZohoOneUtils.checkNetworkAndNotify(emailView.getContext(), emailView.getActivity().findViewById(R.id.parent_layout))) {
            LoadingDialogFragment.newInstance(false).show(emailView.getActivity().getSupportFragmentManager(), "");
            // Registered before the request so the reply reaches the activity's handlers, which
            // unregister it again.
            AppBus.getBus().register(emailView.getContext());
            // Any calling class other than UserDetailFragment is sent as a group delete.
            if (emailView.getCallingClass().equals(UserDetailFragment.class.getSimpleName())) {
                AdminRepository.getInstance().deleteEmail(emailView.getContext(), emailView.getId(), emailView.getSelectedEmailId());
            } else {
                AdminRepository.getInstance().deleteGroupEmail(emailView.getContext(), emailView.getId(), emailView.getSelectedEmailId());
            }
        }
    }
}
