/*
 * Bottom sheet for one custom-app member that removes that member's custom-app permission after a
 * confirm dialog. The removal is sent as an add-member request whose permission comes from
 * Util.getPermission(false, false, false). Pending users go through addPendingAppMember keyed by
 * primary email, and others through addAppMember keyed by zuid. The sheet registers on the Otto
 * bus before sending. The matching response subscriber then unregisters and shows the server
 * message, and on success it dismisses the sheet and calls the CommonListener given to
 * newInstance.
 */
package com.zoho.zohoone.adminpanel.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AddCustomAppMember;
import com.zoho.welvevel.admin.models.AddCustomAppMemberResponse;
import com.zoho.welvevel.admin.models.AddPendingCustomAppMember;
import com.zoho.welvevel.admin.models.AddPendingCustomAppMemberResponse;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.CustomAppMember;
import com.zoho.welvevel.admin.models.MainCustomAppMember;
import com.zoho.welvevel.admin.models.PendingCustomAppMember;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.fragment.AlertDialog;
import com.zoho.zohoone.listener.AlertDialogClickListener;
import com.zoho.zohoone.listener.CommonListener;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

public class CustomAppPermissionBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Member shown in the sheet and targeted by the request; it is set by newInstance.
     */
    private AppMember user;
    /**
     * Told of a successful removal. CustomApPermissionFragment passes itself here.
     */
    private CommonListener commonListener;
    private View view;
    /**
     * Progress dialog shown while a request is out. It is dismissed by the pending-member response
     * handler.
     */
    private LoadingDialogFragment loadingDialog;

    public static CustomAppPermissionBottomSheet newInstance(AppMember user, CommonListener commonListener) {

        CustomAppPermissionBottomSheet customAppPermissionBottomSheet = new CustomAppPermissionBottomSheet();
        customAppPermissionBottomSheet.user = user;
        customAppPermissionBottomSheet.commonListener = commonListener;
        // The theme is set here, before the dialog is created, so the style applies to it.
        customAppPermissionBottomSheet.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        return customAppPermissionBottomSheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_admin_fragment_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.addZAnalyticsEvent("VIEWED", "CUSTOM_APP_PERMISSION_BOTTOM_SHEET");
        this.view = view;

        TextView tvUserName = view.findViewById(R.id.tv_user_name);
        TextView tvUserEmail = view.findViewById(R.id.tv_user_email);
        ImageView ivUserImage = view.findViewById(R.id.iv_user_image);
        ((TextView) view.findViewById(R.id.tv_unassign)).setText(getString(R.string.delete));

        view.findViewById(R.id.admin_un_assign).setOnClickListener(this);
        tvUserName.setText(user.getFirstName());
        tvUserEmail.setText(user.getPrimaryEmail());

        // Pending users are identified by email for the avatar, and others by zuid. The user type
        // must be non-null, because equals is called on it.
        if (user.getUserType().equals("pending")) {
            ZohoOneUtils.loadImage(ZohoOneUtils.createPicassoBuilder(getContext()).build(), getContext(), user.getFirstName(), user, ivUserImage, user.getPrimaryEmail());
        } else {
            ZohoOneUtils.loadImage(ZohoOneUtils.createPicassoBuilder(getContext()).build(), getContext(), user.getFirstName(), user, ivUserImage, user.getZuid());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.admin_un_assign) {
            Analytics.addZAnalyticsEvent("CLICKED_UNASSIGN_CUSTOM_APP_PERMISSION", "CUSTOM_APP_PERMISSION_BOTTOM_SHEET");
            // The confirm dialog only opens when the network check passes. Otherwise the check
            // notifies the user in the coord view.
            if (ZohoOneUtils.checkNetworkAndNotify(getContext(), view.findViewById(R.id.coord))) {
                showAlertDialog(v);
            }

        }
    }

    public void showAlertDialog(View view) {
        // The clicked view's id is passed as the dialog id. Only the done button triggers the
        // removal; cancel does nothing.
        AlertDialog.newInstance(getContext(), view.getId(), getString(R.string.alert_title_delete_permission),
                getString(R.string.custom_app_permission_unassign_description, Util.nullToEmpty(user.getFirstName())),
                getString(R.string.delete), getString(R.string.cancel), new AlertDialogClickListener() {
                    @Override
                    public void onAlertDialogDoneClicked(int id, String extraArgs) {
                        unAssignCustomAppPermission();
                    }

                    @Override
                    public void onAlertDialogCancelClicked(int id) {

                    }
                }).show(getChildFragmentManager(), "");
    }

    public void unAssignCustomAppPermission() {
        // Registers before sending, so the response subscriber is attached when the reply is
        // posted. The handlers unregister again.
        AppBus.getBus().register(this);

        // The same pending test as in onViewCreated picks the request. Pending users are keyed by
        // primary email with a pending-member body, and others by zuid.
        if (user.getUserType().equals("pending")) {
            ZohoOneSDK.getInstance().addPendingAppMember(getContext(), ZohoOneSDK.getInstance().getAppAccount(getContext(), "creator").getZaaid(), user.getPrimaryEmail(), getPendingAddMemberRequest());

        } else {
            ZohoOneSDK.getInstance().addAppMember(getContext(), ZohoOneSDK.getInstance().getAppAccount(getContext(), "creator").getZaaid(), user.getZuid(), getAddMemberRequest(user));
        }

        loadingDialog = LoadingDialogFragment.newInstance(false);
        // Shown on the activity's fragment manager rather than the sheet's child manager.
        loadingDialog.show(getActivity().getSupportFragmentManager(), "");
    }

    public AddCustomAppMember getAddMemberRequest(AppMember appMember) {

        AddCustomAppMember addAdminRequest = new AddCustomAppMember();
        addAdminRequest.setAppMember(getCustomAppMember(appMember));

        return addAdminRequest;
    }

    public AddPendingCustomAppMember getPendingAddMemberRequest() {

        AddPendingCustomAppMember addAdminRequest = new AddPendingCustomAppMember();
        addAdminRequest.setAppMember(getPendingCustomAppMember());

        return addAdminRequest;
    }

    /**
     * Builds the pending body: skip-departments set, the creator account's zaaid, the "user" role
     * id and the permission from Util.getPermission(false, false, false). No zuid is set.
     */
    public MainCustomAppMember getPendingCustomAppMember() {

        PendingCustomAppMember appMember = new PendingCustomAppMember();
        appMember.setSkipDepartments(true);
        appMember.setZaaid(ZohoOneSDK.getInstance().getAppAccount(getContext(), "creator").getZaaid());
        appMember.setZarId("user");
        appMember.setPermission(Util.getPermission(false, false, false));

        return appMember;
    }

    /**
     * Same body as the pending one, but keyed by the member's zuid instead of a role id.
     */
    public MainCustomAppMember getCustomAppMember(AppMember appMember) {

        CustomAppMember appMember1 = new CustomAppMember();
        appMember1.setSkipDepartments(true);
        appMember1.setZaaid(ZohoOneSDK.getInstance().getAppAccount(getContext(), "creator").getZaaid());
        appMember1.setZuid(appMember.getZuid());
        appMember1.setPermission(Util.getPermission(false, false, false));


        return appMember1;
    }

    /**
     * Unregisters, closes the progress dialog if there is one, and shows the server message
     * whatever the outcome. Only a successful post dismisses the sheet and tells the listener.
     */
    @Subscribe
    public void onUnassignPendingMemberResponseRecieved(AddPendingCustomAppMemberResponse addMemberResponse) {
        AppBus.getBus().unregister(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Toast.makeText(getContext(), addMemberResponse.getMessage(), Toast.LENGTH_SHORT).show();
        if (Util.processDefaultResponse(getContext(), "post", addMemberResponse)) {
            dismiss();
            commonListener.onSuccess(true, addMemberResponse.getMessage());
        }
    }

    /**
     * Same flow, for the response to a non-pending member's request.
     */
    @Subscribe
    public void onUnassignCustomAppMemberResponseRecieved(AddCustomAppMemberResponse addMemberResponse) {
        AppBus.getBus().unregister(this);
        LoadingDialogFragment.newInstance(false).dismiss();
        Toast.makeText(getContext(), addMemberResponse.getMessage(), Toast.LENGTH_SHORT).show();
        if (Util.processDefaultResponse(getContext(), "post", addMemberResponse)) {
            dismiss();
            commonListener.onSuccess(true, addMemberResponse.getMessage());
        }
    }

}
