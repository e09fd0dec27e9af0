/*
 * Edits an organisation's display name and portal name through a two-step server flow whose
 * replies arrive as Otto bus events. updateOrgInfo compares the edit fields with the stored org
 * details. If the name changed it sends a name update first; otherwise it sends a portal update.
 * It also registers this presenter on AppBus so the @Subscribe methods receive the SDK responses.
 * The name-response handler chains into changePortalName, which either sends the portal request
 * or, when the portal is unchanged, ends the flow with success. attach must run before any other
 * method, since each one reads the view through iEditOrgInfoView.
 */
package com.zoho.zohoone.editorginfo;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.OrgName;
import com.zoho.welvevel.admin.models.Portal;
import com.zoho.welvevel.admin.models.UpdateOrgNameRequest;
import com.zoho.welvevel.admin.models.UpdateOrgNameResponse;
import com.zoho.welvevel.admin.models.UpdatePortalNameRequest;
import com.zoho.welvevel.admin.models.UpdatePortalResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

public class EditOrgInfoViewPresenter implements IEditOrgInfoViewPresenter {

    private boolean isOrgNameEdited;
    private boolean isPortalEdited;

    /**
     * Supplies the context, edit fields, stored org details, fragment manager and activity; it is
     * set by attach and read by every other method.
     */
    private IEditOrgInfoView iEditOrgInfoView;


    /**
     * Method to attach the view.
     * @param iEditOrgInfoView
     */
    @Override
    public void attach(IEditOrgInfoView iEditOrgInfoView) {
        this.iEditOrgInfoView = iEditOrgInfoView;
    }

    /**
     * Method to set the organization details in edit text.
     */
    @Override
    public void setOrgDetails() {
        iEditOrgInfoView.getOrgURLEditText().setText(ZohoOneUtils.getPortalOrgBaseURL(iEditOrgInfoView.getContext()));
        iEditOrgInfoView.getOrgNameEditText().setText(iEditOrgInfoView.getOrgDetails().getDisplayName());
        // Places the cursor after the last character of the prefilled name.
        iEditOrgInfoView.getOrgNameEditText().setSelection(iEditOrgInfoView.getOrgNameEditText().length());
        iEditOrgInfoView.getOrgPortalEditText().setText(iEditOrgInfoView.getOrgDetails().getPortal().getPortalName());
    }

    /**
     * Method to change the portal hint color when the portal field gains or loses focus.
     */
    @Override
    public void setFocusChangeListenerForPortalURL() {
        iEditOrgInfoView.getOrgPortalEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The hint colour changes on the portal TextView, not on the EditText that gains
                // or loses focus: text_color while focused, text_light_color otherwise.
                if (hasFocus) {
                    iEditOrgInfoView.getOrgPortalTextView().setHintTextColor(iEditOrgInfoView.getContext().getResources().getColor(R.color.text_color));
                } else {
                    iEditOrgInfoView.getOrgPortalTextView().setHintTextColor(iEditOrgInfoView.getContext().getResources().getColor(R.color.text_light_color));
                }
            }
        });
    }

    /**
     * Method to update the OrganisationInfo if not change any value means toast no changes made.
     * otherwise updating OrgName.
     */
    @Override
    public void updateOrgInfo() {
        // A name change takes priority. When both fields changed, only this branch runs here, and
        // the portal is handled later from the name response.
        if (!iEditOrgInfoView.getOrgDetails().getDisplayName().equals(iEditOrgInfoView.getOrgNameEditText().getText().toString())) {
            UpdateOrgNameRequest updateOrgNameRequest = new UpdateOrgNameRequest();
            OrgName orgName = new OrgName();
            orgName.setDisplayName(iEditOrgInfoView.getOrgNameEditText().getText().toString());
            updateOrgNameRequest.setOrgName(orgName);
            // Registering before the SDK call makes sure this presenter is already a subscriber
            // when the UpdateOrgNameResponse is posted.
            AppBus.getBus().register(this);
            ZohoOneSDK.getInstance().updateOrgName(iEditOrgInfoView.getContext(), updateOrgNameRequest);
            LoadingDialogFragment.newInstance(false).show(iEditOrgInfoView.getMyFragmentManager(), "");
        } else if (!iEditOrgInfoView.getOrgDetails().getPortal().getPortalName().equals(iEditOrgInfoView.getOrgPortalEditText().getText().toString())) {
            // Length is counted after trimming, so "  abc  " counts 3 and is refused while
            // "abcdef" counts 6 and passes; the untrimmed text is what changePortalName sends.
            if (iEditOrgInfoView.getOrgPortalEditText().getText().toString().trim().length() >= 6) {
                LoadingDialogFragment.newInstance(false).show(iEditOrgInfoView.getMyFragmentManager(), "");
                AppBus.getBus().register(this);
                changePortalName();
            } else {
                CustomToast.show(iEditOrgInfoView.getContext(), iEditOrgInfoView.getContext().getString(R.string.portal_name_should_contain_six_char));
            }

        } else {
            CustomToast.show(iEditOrgInfoView.getContext(), iEditOrgInfoView.getContext().getString(R.string.no_changes_made));
        }
    }

    /**
     * Method to Subscribe the Update OrganisationNameResponse.
     * change orgportalname otherwise showing response message.
     * @param updateOrgNameResponse
     */
    @Subscribe
    public void onUpdateOrgNameResponseRecieved(final UpdateOrgNameResponse updateOrgNameResponse) {
        // A true result from processDefaultResponse is treated as success and moves on to the
        // portal step.
        if (Util.processDefaultResponse(iEditOrgInfoView.getContext(), "post", updateOrgNameResponse)) {
            changePortalName();
        } else if (!iEditOrgInfoView.getOrgDetails().getPortal().getPortalName().equals(iEditOrgInfoView.getOrgPortalEditText().getText().toString())) {
            changePortalName();
        } else {
            // Unregisters before reporting, since no further response is expected in this branch.
            AppBus.getBus().unregister(this);
            LoadingDialogFragment.newInstance(false).dismiss();
            showAlert(updateOrgNameResponse.getMessage());
        }
    }

    /**
     * Method to organisation name updated successfully show alert.
     */
    private void orgUpdateSuccess() {
        LoadingDialogFragment.newInstance(false).dismiss();
        showAlert(iEditOrgInfoView.getContext().getString(R.string.org_updated_successfully));
        // RESULT_OK tells the launching activity that the org was updated before this screen
        // closes.
        iEditOrgInfoView.getActivity().setResult(Activity.RESULT_OK);
        iEditOrgInfoView.getActivity().finish();
    }

    /**
     * Method to Set the portal name.
     */
    private void changePortalName() {
        // If the portal field still matches the stored portal name, only the name step ran, so the
        // flow unregisters and ends here with success.
        if (!iEditOrgInfoView.getOrgDetails().getPortal().getPortalName().equals(iEditOrgInfoView.getOrgPortalEditText().getText().toString())) {
            UpdatePortalNameRequest updatePortalNameRequest = new UpdatePortalNameRequest();
            Portal portal = new Portal();
            portal.setPortalName(iEditOrgInfoView.getOrgPortalEditText().getText().toString());
            updatePortalNameRequest.setPortal(portal);
            ZohoOneSDK.getInstance().updateOrgPortal(iEditOrgInfoView.getContext(), updatePortalNameRequest);
        } else {
            AppBus.getBus().unregister(this);
            orgUpdateSuccess();
        }
    }

    /**
     * Method to Subscribe the portalNameResponse.
     * @param updatePortalResponse
     */
    @Subscribe
    public void onUpdatePortalNameResponseRecieves(final UpdatePortalResponse updatePortalResponse) {
        // Unregisters first, so this presenter stops receiving events whether the portal update
        // succeeded or failed.
        AppBus.getBus().unregister(this);
        if (Util.processDefaultResponse(iEditOrgInfoView.getContext(), "post", updatePortalResponse)) {
            orgUpdateSuccess();
        } else {
            LoadingDialogFragment.newInstance(false).dismiss();
            showAlert(updatePortalResponse.getMessage());
        }
    }

    /**
     * Method to show alert.
     * @param message
     */
    public void showAlert(String message) {
        Toast.makeText(iEditOrgInfoView.getContext(), message, Toast.LENGTH_SHORT).show();
    }

}
