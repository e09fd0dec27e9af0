/*
 * Drives an add-user form. It builds the domain choices, joins the typed address to the chosen
 * domain, validates the form, and then either creates a user or sends an invitation. setDomainList
 * fills domainList and selectedDomain from the SDK's verified domains, and itemSelected replaces
 * selectedDomain when the user picks an entry from the DialogTop list. getValidEmail reads that
 * shared selection. validateAddUser picks addUser or addInvitation depending on whether the SDK
 * reports the email's domain as available. For either request it registers the view's context on
 * the AppBus and shows a loading dialog.
 */
package com.zoho.zohoone.useradd;

import android.view.View;

import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AddInvitation;
import com.zoho.welvevel.admin.models.AddInvitationRequest;
import com.zoho.welvevel.admin.models.AddUser;
import com.zoho.welvevel.admin.models.AddUserRequest;
import com.zoho.welvevel.admin.models.Domains;
import com.zoho.welvevel.admin.models.EmailTest;
import com.zoho.welvevel.admin.models.Password;
import com.zoho.welvevel.admin.utils.MapEntryModel;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.DialogListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.DialogTop;
import com.zoho.zohoone.views.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for the DialogTop domain picker it opens, receiving picks through
 * itemSelected and dismissal through itemDismissed.
 */
class UserAddViewPresenter implements IUserAddViewPresenter, DialogListClickListener {
    
    /**
     * Each entry is keyed by the domain's index as a string and holds the domain prefixed with
     * "@". An extra "Others" entry has an empty key.
     */
    private ArrayList<Map.Entry<String, String>> domainList;
    /**
     * Stays null until setDomainList finds verified domains or the user picks an entry. While it
     * is null, getValidEmail returns the typed text unchanged.
     */
    private Map.Entry selectedDomain;
    private IUserAddView iUserAddView;
    
    @Override
    public void attach(IUserAddView iUserAddView) {
        this.iUserAddView = iUserAddView;
    }
    
    @Override
    public void getDialogTop() {
        // Opens the picker with the current selection and the domain list, so setDomainList must
        // run first to fill domainList.
        DialogTop.newInstance(DialogTop.DIALOG_TYPE.ROLES, selectedDomain, iUserAddView.getContext().getString(R.string.choose_domain), domainList, this).show(iUserAddView.getActivity().getSupportFragmentManager(), iUserAddView.getContext().getString(R.string.choose_domain));
    }
    
    @Override
    public AddInvitation getAddInvitation(String first_Name, String lastName, String emailId) {
        AddInvitation addInvitation_ = new AddInvitation();
        addInvitation_.setFirstName(first_Name);
        addInvitation_.setLastName(lastName);
        addInvitation_.setEmail_id(emailId);
        return addInvitation_;
    }
    
    @Override
    public void validateAddUser() {
        // Checks run in order and stop at the first failure: empty first name, then empty email,
        // then an invalid format after the domain suffix is appended. Last name and password may
        // be left empty.
        if (iUserAddView.getFirstNameEditText().getText().toString().isEmpty()) {
            iUserAddView.showAlert(iUserAddView.getContext().getString(R.string.error_empty_first_name));
        } else if (iUserAddView.getMailIdEditText().getText().toString().isEmpty()) {
            iUserAddView.showAlert(iUserAddView.getContext().getString(R.string.error_empty_email));
        } else {
            String emailId = getValidEmail();
            if (ZohoOneUtils.isValidEmail(emailId)) {
                String domain = ZohoOneUtils.getEmailDomain(emailId);
                // A domain the SDK reports as available gets a full user account with a password
                // option. Any other domain gets an invitation carrying only the name and email.
                if (ZohoOneSDK.getInstance().isDomainAvailable(iUserAddView.getContext(), domain)) {
                    final AddUser addUserObject = getUserObject(iUserAddView.getFirstNameEditText().getText().toString(), iUserAddView.getLastNameEditText().getText().toString(), emailId, iUserAddView.getPasswordEditText().getText().toString());
                    final AddUserRequest addUserRequest = new AddUserRequest(addUserObject);
                    AppBus.getBus().register(iUserAddView.getContext());
                    ZohoOneSDK.getInstance().addUser(iUserAddView.getContext(), addUserRequest);
                    LoadingDialogFragment.newInstance(false).show(iUserAddView.getActivity().getSupportFragmentManager(), "");
                } else {
                    final AddInvitation addInvitation = getAddInvitation(iUserAddView.getFirstNameEditText().getText().toString(), iUserAddView.getLastNameEditText().getText().toString(), emailId);
                    final AddInvitationRequest request = new AddInvitationRequest(addInvitation);
                    AppBus.getBus().register(iUserAddView.getContext());
                    ZohoOneSDK.getInstance().addInvitation(iUserAddView.getContext(), request);
                    LoadingDialogFragment.newInstance(false).show(iUserAddView.getActivity().getSupportFragmentManager(), "");
                }
            } else {
                iUserAddView.showAlert(iUserAddView.getContext().getString(R.string.error_invalid_email));
            }
        }
    }
    
    @Override
    public String getValidEmail() {
        String emailId = iUserAddView.getMailIdEditText().getText().toString();
        if (selectedDomain != null) {
            if (!selectedDomain.getValue().toString().equals("Others")) {
                emailId = emailId.concat(selectedDomain.getValue().toString());
            }
        }
        return emailId;
    }
    
    @Override
    public AddUser getUserObject(String firstName, String lastName, String emailId, String password) {
        AddUser addUser = new AddUser();
        addUser.setFirstName(firstName);
        addUser.setLastName(lastName);
        addUser.setEmails(getEmail(emailId));
        // An empty password asks for one to be generated instead of sending a Password object. In
        // both cases a notification mail is requested.
        if (password.equals("")) {
            addUser.setGeneratePassword(true);
        } else {
            Password userPassword = new Password();
            userPassword.setPassword(password);
            addUser.setPassword(userPassword);
        }
        addUser.setNotifyMail(true);
        return addUser;
    }
    
    /**
     * Wraps the single address in a one-element list, which is the form AddUser's emails field
     * takes.
     */
    private List<EmailTest> getEmail(String emailId) {
        EmailTest emailTest = new EmailTest();
        emailTest.setEmailId(emailId);
        List<EmailTest> emailTestList = new ArrayList<>();
        emailTestList.add(emailTest);
        return emailTestList;
    }
    
    @Override
    public void setDomainList() {
        domainList = new ArrayList<>();
        List<Domains> verifiedDomains = ZohoOneSDK.getInstance().getVerifiedDomains(iUserAddView.getContext());
        if (!Util.isListEmpty(verifiedDomains)) {
            // If domains are present but hasVerifiedDomain is false, the picker and password field
            // are hidden, leaving only the typed address.
            if (ZohoOneSDK.getInstance().hasVerifiedDomain(iUserAddView.getContext())) {
                for (int domainCount = 0; domainCount < verifiedDomains.size(); domainCount++) {
                    String domainName = "@".concat(verifiedDomains.get(domainCount).getDomainName());
                    Map.Entry<String, String> enteredDomain = new MapEntryModel<>(domainCount + "", domainName);
                    domainList.add(enteredDomain);
                }
                // The first verified domain is preselected before "Others" is appended and the
                // list is sorted. The default therefore follows the SDK's order, not the sorted
                // order.
                selectedDomain = domainList.get(0);
                iUserAddView.getSpinner().setText(selectedDomain.getValue().toString());
                MapEntryModel mapEntryModelOthers = new MapEntryModel<>("", "Others");
                domainList.add(mapEntryModelOthers);
                ZohoOneUtils.sortByValue(domainList);
            } else {
                iUserAddView.getSpinner().setVisibility(View.GONE);
                iUserAddView.getPasswordTextInputLayout().setVisibility(View.GONE);
            }
        }else {
            // With no verified domains, the auto-generate checkbox is hidden along with the picker
            // and the password field.
            iUserAddView.getSpinner().setVisibility(View.GONE);
            iUserAddView.getPasswordTextInputLayout().setVisibility(View.GONE);
            iUserAddView.getAutoGeneratePasswordCheckBox().setVisibility(View.GONE);
        }
    }
    
    @Override
    public void itemSelected(Map.Entry<String, String> selectedEntry, DialogTop.DIALOG_TYPE type) {
        selectedDomain = selectedEntry;
        iUserAddView.getSpinner().setText(selectedDomain.getValue().toString());
        // Choosing "Others" hides the auto-generate password and notification checkboxes. Any real
        // domain shows them again.
        if (selectedDomain.getValue().toString() == "Others") {
            iUserAddView.getAutoGeneratePasswordCheckBox().setVisibility(View.GONE);
            iUserAddView.getSendNotificationMailCheckBox().setVisibility(View.GONE);
        } else {
            iUserAddView.getAutoGeneratePasswordCheckBox().setVisibility(View.VISIBLE);
            iUserAddView.getSendNotificationMailCheckBox().setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void itemDismissed() {
        // Dismissing the domain picker closes the whole add-user activity.
        iUserAddView.getActivity().finish();
    }
}
