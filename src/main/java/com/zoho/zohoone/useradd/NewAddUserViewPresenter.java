/*
 * Drives an add-user and edit-user form. It fills the view's fields from the loaded UserDetail and
 * from picker selections held as Map.Entry fields, checks the input, builds request models and
 * hands them to AdminRepository. Custom-field definitions come from a JSON string in
 * PreferenceStore, parsed with Gson. Each becomes an inflated view kept in customFieldViews,
 * index-aligned with customFieldList, so validateBasicFields can walk both lists to fill
 * customFieldRequests and customFieldDetails. The builders then send those lists, so validation
 * must run before any build. attachView must come first because almost every method reads view,
 * and validateForm links scrolling to tab selection through scrollAnchors.
 */
package com.zoho.zohoone.useradd;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.welvevel.admin.models.AddUser;
import com.zoho.welvevel.admin.models.AddUserRequest;
import com.zoho.welvevel.admin.models.CustomFields;
import com.zoho.welvevel.admin.models.Designation;
import com.zoho.welvevel.admin.models.Domains;
import com.zoho.welvevel.admin.models.EmailTest;
import com.zoho.welvevel.admin.models.Password;
import com.zoho.welvevel.admin.models.UpdatePendingUserRequest;
import com.zoho.welvevel.admin.models.UpdateUser;
import com.zoho.welvevel.admin.models.UpdateUserRequest;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserAddress;
import com.zoho.welvevel.admin.models.UserDepartment;
import com.zoho.welvevel.admin.models.UserDetail;
import com.zoho.welvevel.admin.models.UserLocation;
import com.zoho.welvevel.admin.models.request.NewAddUser;
import com.zoho.welvevel.admin.models.response.CustomFieldPickList;
import com.zoho.welvevel.admin.models.response.CustomFieldRequest;
import com.zoho.welvevel.admin.models.response.CustomFieldsResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.DialogListClickListener;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.DialogTop;
import com.zoho.zohoone.views.LoadingDialogFragment;
import com.zoho.zohoone.views.tabs.CustomEditText;

import app.admin.AdminRepository;
import app.ui.popup.ToastUtils;
import app.util3.DomainEntry;
import app.util3.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the focus listener that saveUser registers on the form's edit texts.
 * onFocusChange moves each label between the edit text's own hint and its TextInputLayout's
 * floating hint.
 */
public class NewAddUserViewPresenter implements NewIAddUserViewPresenter, View.OnFocusChangeListener {

    /**
     * Pairs a tab index with the scroll Y offset at which that tab's section starts.
     * computeScrollAnchors adds them in ascending tab order, and findScrollTab relies on that
     * order when it walks the list.
     */
    private static class ScrollAnchor {
        final int tabIndex;
        final int scrollOffset;

        ScrollAnchor(int tabIndex, int scrollOffset) {
            this.tabIndex = tabIndex;
            this.scrollOffset = scrollOffset;
        }
    }

    /**
     * Set by attachView and read by nearly every method, so no other method may run before
     * attachView.
     */
    private NewIAddUserView view;
    /**
     * Created in attachView from the view's activity and used by the add*Field methods to inflate
     * custom-field layouts.
     */
    private LayoutInflater inflater;
    /**
     * Stays null until buildUpdateUser copies the view's UserDetail into it and updates it with
     * the edited values; getUserDetail returns this field, not the view's copy.
     */
    private UserDetail userDetail;
    /**
     * Set to true by validateAddress. onFocusChange reads it when an address field loses focus.
     */
    boolean validationAttempted = false;

    /**
     * Option lists of DomainEntry items for the pickers; each stays null until its loader or
     * setter runs. The interface getters return them as wired below; getLanguageList, for example,
     * returns timeZones.
     */
    private ArrayList timeZones;
    private ArrayList languages;
    private ArrayList designations;
    private ArrayList countries;
    private ArrayList domains;
    private ArrayList workLocations;
    private ArrayList departments;
    /**
     * Current picker selections. Each stays null until a picker callback or a lookup against the
     * user detail sets it, and the builders skip any selection that is null.
     */
    private Map.Entry language;
    private Map.Entry domain;
    private Map.Entry designation;
    private Map.Entry workLocation;
    private Map.Entry department;
    private Map.Entry timeZone;
    /**
     * Custom-field definitions in the order their views were inflated. Index i here matches index
     * i in customFieldViews, and validateBasicFields depends on that.
     */
    private List customFieldList = new ArrayList();
    /**
     * Raw gender code stored by setGender; hasProfileChanges compares it with the user's value,
     * and buildUpdateUser sends it.
     */
    private String gender;
    /**
     * Full UserDepartment objects kept by setDepartments so that findDepartment can map a selected
     * zgid back to its department.
     */
    private List departmentList = new ArrayList();
    /**
     * Inflated custom-field root views, one per entry in customFieldList, in the same order.
     */
    private ArrayList customFieldViews = new ArrayList();
    private Map.Entry country;

    /**
     * Rebuilt by validateBasicFields with one request per custom-field view and sent by the
     * builders. customFieldDetails mirrors it with CustomFields objects that buildUpdateUser
     * stores on the local user detail.
     */
    private List customFieldRequests = new ArrayList();
    /**
     * pickListOptions maps a field id to its ordered option list. pickListSelections maps a field
     * id to the chosen Map.Entry, whose key becomes the submitted value.
     */
    private HashMap pickListOptions = new HashMap();
    private HashMap pickListSelections = new HashMap();
    private List customFieldDetails = new ArrayList();

    private boolean initialized = false;

    /** Maps scroll Y offsets to tab indices */
    private final List<ScrollAnchor> scrollAnchors = new ArrayList<>();

    /**
     * Shows a formatted date of birth in the date-of-birth text view with its hint label visible.
     * A null or empty string only hides the hint and leaves the existing text alone. clearErrors
     * passes the user's stored date of birth here.
     */
    @Override
    public void setSelectedCountry(String selectedCountry) {
        if (selectedCountry == null || selectedCountry.equals("")) {
            view.getDateOfBirthHintTextView().setVisibility(View.INVISIBLE);
            return;
        }
        view.getDateOfBirthTextView().setText(selectedCountry);
        view.getDateOfBirthHintTextView().setVisibility(View.VISIBLE);
    }

    /**
     * Builds the email-domain picker from the repository's verified domains. Each entry is keyed
     * by its index as a string and shows "@" plus the domain name. When the list is empty or the
     * org has no verified domain, the domain spinner, password field and auto-generate checkbox
     * are hidden and domains is left as a fresh empty list.
     */
    @Override
    public void loadDepartments() {
        domains  = new ArrayList();

        List domainsList = AdminRepository.getInstance().getVerifiedDomains(view.getMyContext());
        if (Util.isListEmpty(domainsList)) {
            view.getDomainSpinner().setVisibility(View.GONE);
            view.getPasswordTextInputLayout().setVisibility(View.GONE);
            view.getAutoGeneratePasswordCheckBox().setVisibility(View.GONE);
            return;
        }
        if(!AdminRepository.getInstance().hasVerifiedDomain(view.getMyContext())) {
            view.getDomainSpinner().setVisibility(View.GONE);
            view.getPasswordTextInputLayout().setVisibility(View.GONE);
            view.getAutoGeneratePasswordCheckBox().setVisibility(View.GONE);
            return;
        }
        // Example: domains b.com and a.com become ("0", "@b.com") and ("1", "@a.com").
        for (int i = 0; i < domainsList.size(); i++) {
            String domainDisplayName =  "@".concat(((Domains) domainsList.get(i)).getDomainName());
            DomainEntry domainEntry  = new DomainEntry(""+i, domainDisplayName);
            domains.add(domainEntry);
        }
        // The default is taken before "Others" is appended and before sorting, so it is the first
        // domain in repository order; with the example above the default is "@b.com".
        domain = (Map.Entry) domains.get(0);
        view.getDomainSpinner().setText((CharSequence) domain.getValue());
        // The "Others" entry has an empty key. getEmail recognises its value and appends no
        // suffix, so the user types the full address.
        DomainEntry others  = new DomainEntry("", "Others");
        domains.add(others);
        ZohoOneUtils.sortByValue(domains);
    }

    @Override
    public UserDetail getUserDetail() {
        return userDetail;
    }

    /**
     * Shows the selected designation's display value with its hint label visible. With no
     * selection it shows the placeholder designation label and hides the hint.
     */
    @Override
    public void loadCustomFields() {
        if (designation != null) {
            view.getDesignationHintTextView().setVisibility(View.VISIBLE);
            view.getDesignationTextView().setText((CharSequence) designation.getValue());
        } else {
            view.getDesignationHintTextView().setVisibility(View.INVISIBLE);
            view.getDesignationTextView().setText(view.getMyContext().getString(R.string.common_zo_users_designation));
        }
    }

    /**
     * Shows the selected department's display value with its hint label visible. With no selection
     * it shows the placeholder department label and hides the hint.
     */
    @Override
    public void loadReportingToList() {
        if (department != null) {
            view.getDepartmentHintTextView().setVisibility(View.VISIBLE);
            view.getDepartmentTextView().setText((CharSequence) department.getValue());
        } else {
            view.getDepartmentHintTextView().setVisibility(View.INVISIBLE);
            view.getDepartmentTextView().setText(view.getMyContext().getString(R.string.common_zo_groups_department));
        }
    }

    /**
     * Shows the selected language's display value. With no selection it shows the placeholder
     * language label and hides the label view above it.
     */
    @Override
    public void loadWorkLocations() {
        if (language != null) {
            view.getLanguageTextView().setVisibility(View.VISIBLE);
            view.getLanguageEditText().setText((CharSequence) language.getValue());
        } else {
            view.getLanguageTextView().setVisibility(View.INVISIBLE);
            view.getLanguageEditText().setText(view.getMyContext().getString(R.string.common_zo_users_language));
        }
    }

    /**
     * Sets the form up for editing an existing user. The email and password inputs are hidden, and
     * the address, gender and seating-location inputs are shown. The tab bar is hidden, and then
     * only the one section named by view.getEditType() stays visible. An edit type other than the
     * four listed leaves the section layouts as they were.
     */
    @Override
    public void loadTimeZones() {
        // In edit mode the custom-fields tab sits at index 3, which matches the index
        // computeScrollAnchors gives it when not in add mode.
        if (!hasCustomFields()) {
            view.getTabLayout().removeTabAt(3);
            view.getCustomFieldsCardViewLayout().setVisibility(View.GONE);
        } else {
            view.getCustomFieldsCardViewLayout().setVisibility(View.VISIBLE);
        }
        view.getEmailIdLayout().setVisibility(View.GONE);
        view.getAddressLayout().setVisibility(View.VISIBLE);
        view.getPasswordTextInputLayout().setVisibility(View.GONE);
        view.getAutoGeneratePasswordCheckBox().setVisibility(View.GONE);
        view.getGenderLayout().setVisibility(View.VISIBLE);
        view.getSeatingLocationLayout().setVisibility(View.VISIBLE);
        view.getTabLayout().setTabMode(TabLayout.MODE_SCROLLABLE);
        view.getTabLayout().setTabGravity(TabLayout.GRAVITY_START);
        view.getTabLayout().setVisibility(View.GONE);
        view.getMyActivity().findViewById(R.id.basic_info_title).setVisibility(View.GONE);
        // Country options are loaded and the user's country resolved before the branch below, so
        // the basic_info path can display the country through loadSeatingLocations.
        loadCountries2();
        if (view.getEditType().equals("basic_info")) {
            view.getToolbarTitleView().setText(view.getMyContext().getString(R.string.common_zo_users_edit_basicInfo));
            view.getBasicInfoLayout().setVisibility(View.VISIBLE);
            view.getCompanyInfoLayout().setVisibility(View.GONE);
            view.getCustomFieldLayout().setVisibility(View.GONE);
            view.getLocaleInfoLayout().setVisibility(View.GONE);
            ZohoOneUtils.focusAndShowKeyboard(view.getFirstNameEditText());
            loadSeatingLocations();
            return;
        }
        if (view.getEditType().equals("company_info")) {
            view.getToolbarTitleView().setText(view.getMyContext().getString(R.string.common_zo_users_edit_companyInfo));
            view.getCompanyInfoLayout().setVisibility(View.VISIBLE);
            view.getBasicInfoLayout().setVisibility(View.GONE);
            view.getCustomFieldLayout().setVisibility(View.GONE);
            view.getLocaleInfoLayout().setVisibility(View.GONE);
            ZohoOneUtils.focusAndShowKeyboard(view.getEmployeeIdEditText());
            return;
        }
        if (view.getEditType().equals("custom_fields")) {
            view.getToolbarTitleView().setText(view.getMyContext().getString(R.string.common_zo_users_edit_custom_fields));
            view.getCustomFieldLayout().setVisibility(View.VISIBLE);
            view.getBasicInfoLayout().setVisibility(View.GONE);
            view.getCompanyInfoLayout().setVisibility(View.GONE);
            view.getLocaleInfoLayout().setVisibility(View.GONE);
            return;
        }
        if (view.getEditType().equals("regional_info")) {
            view.getToolbarTitleView().setText(view.getMyContext().getString(R.string.common_zo_users_regionalInfo_edit));
            view.getLocaleInfoLayout().setVisibility(View.VISIBLE);
            view.getCustomFieldLayout().setVisibility(View.GONE);
            view.getBasicInfoLayout().setVisibility(View.GONE);
            view.getCompanyInfoLayout().setVisibility(View.GONE);
            // Resolves the user's language and time zone against their option lists and displays
            // both.
            loadRegionalInfo();
        }
    }

    /**
     * Sets the form up for adding a user. The regional-info tab at index 2 is removed first.
     * Without custom fields, the custom-fields tab has then shifted into index 2 and is removed
     * too: [basic, company, regional, custom] becomes [basic, company, custom] and then [basic,
     * company].
     */
    @Override
    public void loadLanguages() {
        view.getTabLayout().removeTabAt(2);
        if (!hasCustomFields()) {
            view.getTabLayout().removeTabAt(2);
            view.getCustomFieldsCardViewLayout().setVisibility(View.GONE);
        } else {
            view.getCustomFieldsCardViewLayout().setVisibility(View.VISIBLE);
        }
        view.getLocaleInfoLayout().setVisibility(View.GONE);
        view.getAddressLayout().setVisibility(View.GONE);
        view.getGenderLayout().setVisibility(View.GONE);
        // The typeface is captured before setInputType and restored after it, because a password
        // input type can change the EditText's typeface.
        Typeface customFont = view.getPasswordEditText().getTypeface();
        view.getPasswordEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        view.getPasswordEditText().setTypeface(customFont);
        view.getPasswordEditText().setTransformationMethod(
                new PasswordTransformationMethod());
        view.getTabLayout().setTabMode(TabLayout.MODE_SCROLLABLE);
        view.getTabLayout().setTabGravity(TabLayout.GRAVITY_START);
        // The light-user checkbox is shown only when the add-on is present and the new light-user
        // flow is not supported. Without the add-on its visibility is left untouched.
        if (AccessPermissions.hasLightUserAddon(view.getMyContext())) {
            if (AccessPermissions.isNewLightUserFlowSupported(view.getMyContext())) {

                view.getIsLightUserCheckBoxLayout().setVisibility(View.GONE);

            } else {
                view.getIsLightUserCheckBoxLayout().setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Reads the cached custom-field definitions from PreferenceStore and inflates one view per
     * supported field. It returns early when parsing yields null or the field list is empty. Each
     * field that passes AccessPermissions.hasCustomFields is appended to customFieldList and then
     * inflated by type. Number and percent use a number keyboard, decimal adds the decimal flag,
     * and url uses plain text.
     */
    @Override
    public void loadLocales() {
        String customFieldsResponse = PreferenceStore.getString(view.getMyContext(), "custom_fields");
        Gson gson = new Gson();
        CustomFieldsResponse customFieldsResponse1 = (CustomFieldsResponse) gson.fromJson(customFieldsResponse, new TypeToken<CustomFieldsResponse>() {}.getType());
        if (customFieldsResponse1 == null || Util.isListEmpty(customFieldsResponse1.getFields())) {
            return;
        }
        view.getCustomFieldTitleTextView().setVisibility(View.VISIBLE);
        for (CustomFields cf : customFieldsResponse1.getFields()) {
            if (AccessPermissions.hasCustomFields(cf)) {
                customFieldList.add(cf);
                switch (cf.getFieldType()) {
                    case "text":
                        addTextField(cf, InputType.TYPE_CLASS_TEXT);
                        break;
                    case "number":
                        addTextField(cf, InputType.TYPE_CLASS_NUMBER);
                        break;
                    case "percent":
                        addTextField(cf, InputType.TYPE_CLASS_NUMBER);
                        break;
                    case "email":
                        addTextField(cf, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    case "url":
                        addTextField(cf, InputType.TYPE_CLASS_TEXT);
                        break;
                    case "phone":
                        addTextField(cf, InputType.TYPE_CLASS_PHONE);
                        break;
                    case "checkbox":
                        addCheckBoxField(cf);
                        break;
                    case "decimal":
                        addTextField(cf, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                    case "picklist":
                        addPickListField(cf);
                        break;
                    case "date":
                        addDateField(cf);
                        break;
                    default:
                        // An unknown field type inflates no view, so the definition just appended
                        // is removed. This keeps customFieldList index-aligned with
                        // customFieldViews.
                        customFieldList.remove(customFieldList.size() - 1);
                        break;
                }
            }
        }
    }

    /**
     * Shows the selected country's display value with its label visible. With no selection it
     * shows the placeholder country label and hides the label view.
     */
    @Override
    public void loadSeatingLocations() {
        if (country != null) {
            view.getCountryTextView().setVisibility(View.VISIBLE);
            view.getCountryEditText().setText((CharSequence) country.getValue());
        } else {
            view.getCountryTextView().setVisibility(View.INVISIBLE);
            view.getCountryEditText().setText(view.getMyContext().getString(R.string.common_zo_user_country));
        }
    }

    /**
     * Shows or hides the designation, department, work-location and custom-fields sections
     * according to the current user's permissions. The department section is gated by
     * canAddGroupMembers.
     */
    @Override
    public void loadCountries() {
        if (AccessPermissions.canReadDesignations(view.getMyContext())) {
            view.getDesignation().setVisibility(View.VISIBLE);
        } else {
            view.getDesignation().setVisibility(View.GONE);
        }
        if (AccessPermissions.canAddGroupMembers(view.getMyContext())) {
            view.getDepartment().setVisibility(View.VISIBLE);
        } else {
            view.getDepartment().setVisibility(View.GONE);
        }
        if (AccessPermissions.canReadLocations(view.getMyContext())) {
            view.getWorkLocation().setVisibility(View.VISIBLE);
        } else {
            view.getWorkLocation().setVisibility(View.GONE);
        }
        if (AccessPermissions.canReadCustomFields(view.getMyContext())) {
            view.getCustomFieldsCardViewLayout().setVisibility(View.VISIBLE);
        } else {
            view.getCustomFieldsCardViewLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Returns the department selection set through selectLanguage.
     */
    @Override
    public Map.Entry getDepartmentEntry() {
        return department;
    }

    /**
     * Returns the designation selection.
     */
    @Override
    public Map.Entry getSelectedCountry() {
        return designation;
    }

    /**
     * Submits a new user. validateBasicFields runs first, which also rebuilds the custom-field
     * lists. The full email from getEmail must then be non-empty and valid. If the org owns the
     * email's domain the user is added; otherwise an invite is sent. A loading dialog is shown
     * after the repository call is made.
     */
    @Override
    public void loadUserInfo() {
        if (validateBasicFields()) {
            String userEmailID = getEmail();
            view.getIsLightUserCheckBox().isChecked();
            if (userEmailID.isEmpty()) {
                updateFormError(view.getMailIdEditText(), view.getMyContext().getString(R.string.common_zo_email_id_cannot_be_empty));
            } else if (ZohoOneUtils.isValidEmail(userEmailID)) {
                String emailDomain = ZohoOneUtils.getEmailDomain(userEmailID);
                AddUser addUser = buildAddUser(emailDomain);
                AddUserRequest addUserRequest = new AddUserRequest(addUser);
                if (AdminRepository.getInstance().hasDomain(view.getMyContext(), emailDomain)) {
                    AdminRepository.getInstance().addUser(view.getMyContext(), addUserRequest);
                } else {
                    AdminRepository.getInstance().inviteUser(view.getMyContext(), addUserRequest);
                }
                LoadingDialogFragment.newInstance(false).show(view.getMyActivity().getSupportFragmentManager(), "");
            } else {
                updateFormError(view.getMailIdEditText(), view.getMyContext().getString(R.string.common_zo_error_invalid_email));
            }
        } else {
            // A failed basic validation can leave the custom-field lists partly filled, so both
            // are emptied here.
            customFieldRequests.clear();
            customFieldDetails.clear();
        }
    }

    @Override
    public void selectCountry(Map.Entry entry) {
        this.country = entry;
    }

    /**
     * Writes the selected domain's text to the spinner. domain must already be set, which
     * loadDepartments does only when verified domains exist.
     */
    @Override
    public void updateUserDetails() {
        view.getDomainSpinner().setText((CharSequence) domain.getValue());
    }

    @Override
    public void selectTimeZone(Map.Entry selectedTimeZone) {
        this.timeZone = selectedTimeZone;
    }

    /**
     * Fills the edit form from the view's UserDetail and relabels the save button for updating.
     * Reporting-to and the address fields are filled only when present. Gender, employee id and
     * the two dates go through their own setters, which handle null values. The send-notification
     * option is hidden because it does not apply to an update.
     */
    @Override
    public void clearErrors() {
        UserDetail userDetail = view.getUserDetail();
        view.getFirstNameEditText().setText(userDetail.getFirstName());
        // Puts the cursor after the pre-filled first name.
        view.getFirstNameEditText().setSelection(view.getFirstNameEditText().getText().length());
        view.getLastNameEditText().setText(userDetail.getLastName());
        view.getSaveButton().setText(view.getMyContext().getString(R.string.common_zo_update));
        if (userDetail.getReportingTo() != null && userDetail.getReportingTo().getDisplayName() != null) {
            view.getReportingToTextView().setText(userDetail.getReportingTo().getDisplayName());
        }
        if (view.getUserDetail().getUserAddress() != null) {
            view.getCityEditText().setText(view.getUserDetail().getUserAddress().getCity());
            view.getStreetEditText().setText(view.getUserDetail().getUserAddress().getStreet());
            view.getStateEditText().setText(view.getUserDetail().getUserAddress().getState());
            view.getMobileEditText().setText(view.getUserDetail().getUserAddress().getMobile());
            view.getPhoneEditText().setText(view.getUserDetail().getUserAddress().getPhone());
            view.getExtensionEditText().setText(view.getUserDetail().getUserAddress().getExtension());
            view.getPostalCodeEditText().setText(view.getUserDetail().getUserAddress().getPostalCode());
            view.getSeatingLocationEditText().setText(view.getUserDetail().getUserAddress().getSeatingLocation());
        }
        setGender(userDetail.getGender());
        showReportingTo(userDetail.getReportingTo());
        setEmployeeId(userDetail.getEmployeeId());
        // showMessage displays the date of joining and setSelectedCountry displays the date of
        // birth; both receive dates formatted from the stored millisecond values.
        showMessage(ZohoOneUtils.millisToDate(view.getUserDetail().getDateOfJoining()));
        setSelectedCountry(ZohoOneUtils.millisToDate(view.getUserDetail().getDateOfBirth()));
        view.getSendNotificationLayout().setVisibility(View.GONE);
    }

    /**
     * Stores the entry as the department selection. showDialog uses this method to preselect the
     * user's department.
     */
    @Override
    public void selectLanguage(Map.Entry entry) {
        this.department = entry;
    }

    /**
     * Returns the time-zone options built by loadTimeZones2, or null before loadRegionalInfo has
     * run.
     */
    @Override
    public ArrayList getLanguageList() {
        return timeZones;
    }

    /**
     * Returns the designation options built by setDesignations.
     */
    @Override
    public ArrayList getSeatingLocationList() {
        return designations;
    }

    /**
     * Loads the country options and, when the user has an address with a country, resolves that
     * country against them. A NullPointerException during the lookup is caught, and country keeps
     * its previous value.
     */
    private void loadCountries2() {
        countries = ZohoOneUtils.getCountryOptions(view.getMyContext().getApplicationContext());
        if (view.getUserDetail().getUserAddress() != null) {
            if (view.getUserDetail().getUserAddress().getCountry() != null) {
                try {
                    country = DomainEntry.findEntry(countries, ((UserAddress) view.getUserDetail().getAddress().get(0)).getCountry());
                } catch (NullPointerException e) {
                }
            }
        }
    }

    /**
     * Returns the work-location selection.
     */
    @Override
    public Map.Entry getSelectedTimeZone() {
        return workLocation;
    }

    /**
     * Builds the work-location options from a list of UserLocation. The key and the value are both
     * the location name, so a selection is sent and compared by name. An empty or null list only
     * resets the label, and any earlier options are kept.
     */
    @Override
    public void setDomains(List list1) {
        if (Util.isListEmpty(list1)) {
            view.getWorkLocationTextView().setText(view.getMyContext().getString(R.string.common_zo_users_work_location));
            return;
        }
        workLocations = new ArrayList();
        for (UserLocation location : (List<UserLocation>) list1) {
            DomainEntry domainEntry = new DomainEntry(location.getLocationName(), location.getLocationName());
            workLocations.add(domainEntry);
        }
    }

    /**
     * Returns the department options built by setDepartments.
     */
    @Override
    public ArrayList getCountryList() {
        return departments;
    }

    /**
     * Starts three repository fetches: org details, departments and default locations. Nothing is
     * returned here; the results reach the presenter through other calls.
     */
    @Override
    public void loadReportingToUsers() {
        AdminRepository.getInstance().fetchOrgDetails(view.getMyContext(), null);
        AdminRepository.getInstance().fetchDepartments(view.getMyContext());
        AdminRepository.getInstance().fetchLocationsDefault(view.getMyContext());
    }

    /**
     * Returns the country selection used for the address.
     */
    @Override
    public Map.Entry getSelectedCountryEntry() {
        return country;
    }

    /**
     * Returns the language options built by loadLanguages2.
     */
    @Override
    public ArrayList getCustomFieldList() {
        return languages;
    }

    /**
     * Stores the entry as the work-location selection.
     */
    @Override
    public void selectSeatingLocation(Map.Entry entry) {
        this.workLocation = entry;
    }

    /**
     * Displays the reporting-to user's full name. A null user leaves the field and its hint
     * unchanged.
     */
    public void showReportingTo(User selectedUser) {
        if (selectedUser != null) {
            view.getReportingToHintView().setVisibility(View.VISIBLE);
            view.getReportingToTextView().setText(selectedUser.getFullName());
        }
    }

    /**
     * Reads the cached flag that says whether custom fields exist, defaulting to false. The
     * builders and validateBasicFields check the same preference key.
     */
    public boolean hasCustomFields() {
        return PreferenceStore.getBoolean(view.getMyContext(), "is_custom_fields_present", Boolean.FALSE);
    }

    @Override
    public void validateForm() {
        // Posting defers the anchor computation until after layout, when the section layouts
        // report real positions from getTop.
        view.getScrollView().post(() -> computeScrollAnchors());
        // Each scroll event maps the new offset to a tab through findScrollTab and selects that
        // tab.
        view.getScrollView().setOnScrollChangeListener(
            (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollChanged(scrollView, scrollX, scrollY, oldScrollX, oldScrollY)
        );
    }

    /**
     * Returns the work-location options built by setDomains.
     */
    @Override
    public ArrayList getTimeZoneList() {
        return workLocations;
    }

    /**
     * Stores the entry as the email-domain selection, which getEmail then uses as the suffix.
     */
    @Override
    public void selectReportingTo(Map.Entry entry) {
        this.domain = entry;
    }

    /**
     * Runs the same checks as loadUserInfo without submitting anything. On success the
     * custom-field lists stay filled for buildNewAddUserRequest. On an email failure they are also
     * kept; only a basic-field failure clears them.
     */
    @Override
    public boolean isFormValid() {
        if (validateBasicFields()) {
            String userEmailID = getEmail();
            if (userEmailID.isEmpty()) {
                updateFormError(view.getMailIdEditText(), view.getMyContext().getString(R.string.common_zo_email_id_cannot_be_empty));
                return false;
            } else if (!ZohoOneUtils.isValidEmail(userEmailID)) {
                updateFormError(view.getMailIdEditText(), view.getMyContext().getString(R.string.common_zo_error_invalid_email));
                return false;
            } else {
                return true;
            }
        }
        customFieldRequests.clear();
        customFieldDetails.clear();
        return false;
    }

    public String getEmail() {
        String userEmail = view.getMailIdEditText().getText().toString();
        if (domain != null && !((String) domain.getValue()).equals("Others")) {
            userEmail = userEmail.concat((String) domain.getValue());
        }
        return userEmail;
    }

    /**
     * Loads the time-zone options and sorts them by display value with String.compareTo, which is
     * case-sensitive. It then resolves the user's stored time-zone key against the sorted list,
     * catching a NullPointerException as loadCountries2 does.
     */
    private void loadTimeZones2() {
        timeZones = ZohoOneUtils.getTimeZoneOptions(view.getMyContext().getApplicationContext());
        Collections.sort(timeZones, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
                return lhs.getValue().compareTo(rhs.getValue());
            }
        });
        if (view.getUserDetail().getTimeZone() != null) {
            try {
                timeZone = DomainEntry.findEntry(timeZones, view.getUserDetail().getTimeZone());
            } catch (NullPointerException e) {
            }
        }
    }

    /**
     * Shows the message as a toast and focuses the field. The field must sit two levels below a
     * TextInputLayout, as in Material's layout, where the EditText sits inside an inner frame;
     * otherwise the cast fails. The field's own error is always the generic required-field text,
     * and only the toast carries the specific message.
     */
    public void updateFormError(View editText, String toastMessage) {
        ToastUtils.showToast (view.getMyContext(), R.drawable.toast_sad, R.color.error_container_color, toastMessage, 0);
        if (!editText.hasFocus()) {
            editText.requestFocus();
        } else {
            editText.requestFocus();
        }
        TextInputLayout layout = (TextInputLayout) editText.getParent().getParent();
        // For the email field the helper text is hidden so that it does not show beside the error.
        if (editText.getId() == R.id.email_id) {
            TextView helperView = (TextView) view.getMyActivity().findViewById(R.id.email_id_helper);
            layout.setErrorEnabled(true);
            layout.setError(view.getMyContext().getString(R.string.android_zo_required_field));
            helperView.setVisibility(View.GONE);
            return;
        }
        layout.setErrorEnabled(true);
        layout.setError(view.getMyContext().getString(R.string.android_zo_required_field));
    }

    /**
     * Stores the entry as the designation selection.
     */
    @Override
    public void selectDesignation(Map.Entry entry) {
        this.designation = entry;
    }

    /**
     * Returns the raw gender code set by setGender.
     */
    @Override
    public String getSelectedDomainText() {
        return gender;
    }

    /**
     * Returns the email-domain options built by loadDepartments.
     */
    @Override
    public ArrayList getDepartmentList() {
        return domains;
    }

    /**
     * Returns the country options loaded by loadCountries2.
     */
    @Override
    public ArrayList getDesignationList() {
        return countries;
    }

    /**
     * Must be called before any other method, since it sets the view they all read and creates the
     * inflater the custom-field builders use.
     */
    @Override
    public void attachView(NewIAddUserView newIAddUserView) {
        this.view = newIAddUserView;
        inflater = LayoutInflater.from(newIAddUserView.getMyActivity());
    }

    /**
     * Submits edits to an existing user. Because of short-circuiting, address checks and their
     * errors appear only after the basic fields pass. When nothing differs from the loaded user,
     * the custom-field lists are cleared and a no-changes toast is shown instead of a request.
     * Pending users are updated by their pending email; other users are updated by user id.
     */
    @Override
    public void showGenderPicker() {
        if (validateBasicFields() && validateAddress()) {

            if (!hasProfileChanges()) {
                customFieldRequests.clear();
                customFieldDetails.clear();
                ToastUtils.showToast (view.getMyContext(), R.drawable.toast_sad, R.color.error_container_color, view.getMyContext().getString(R.string.android_zo_no_changes_made), 0);
                return;
            }
            // buildUpdateUser also changes the user detail so that it reflects the edits, so it
            // runs only once validation and the change check have passed.
            UpdateUser updateUser = buildUpdateUser();
            if (view.getUserDetail().isPendingUser()) {
                AdminRepository.getInstance().updatePendingUser(view.getMyContext(), view.getUserDetail().getPendingUserEmail(), new UpdatePendingUserRequest(updateUser));
                LoadingDialogFragment.newInstance(false).show(view.getMyActivity().getSupportFragmentManager(), "");
            } else {
                AdminRepository.getInstance().updateUser(view.getMyContext(), view.getUserDetail().getUserId(), new UpdateUserRequest(updateUser));
                LoadingDialogFragment.newInstance(false).show(view.getMyActivity().getSupportFragmentManager(), "");
            }
        } else {
            customFieldRequests.clear();
            customFieldDetails.clear();
        }
    }

    /**
     * The options must load first: loadLanguages2 and loadTimeZones2 resolve the selections, and
     * then loadWorkLocations and loadUserDetail display the language and the time zone.
     */
    public void loadRegionalInfo() {
        loadLanguages2();
        loadTimeZones2();
        loadWorkLocations();
        loadUserDetail();
    }

    /**
     * Returns the time-zone selection.
     */
    @Override
    public Map.Entry getSelectedLanguage() {
        return timeZone;
    }

    /**
     * Shows a picked date on a custom date field. Here view is the clicked date text view, not the
     * presenter's view; its tag holds the parent layout that addDateField stored. Empty data hides
     * the hint and leaves the text unchanged.
     */
    @Override
    public void showDatePickerFor(View view, String data) {
        View layout = (View) view.getTag(R.string.android_zo_field_parent_view);
        View hintView = (TextView) layout.findViewById(R.id.hint_date);
        TextView descriptionTextView = (TextView) layout.findViewById(R.id.tv_date);
        if (data.equals("")) {
            hintView.setVisibility(View.INVISIBLE);
            return;
        }
        hintView.setVisibility(View.VISIBLE);
        descriptionTextView.setText(data);
    }

    /**
     * Stores the entry as the language selection.
     */
    @Override
    public void selectDepartment(Map.Entry entry) {
        this.language = entry;
    }

    /**
     * Returns the email-domain selection.
     */
    @Override
    public Map.Entry getSelectedWorkLocation() {
        return domain;
    }

    /**
     * Returns the language selection.
     */
    @Override
    public Map.Entry getLanguageEntry() {
        return language;
    }

    /**
     * Loads the language options and resolves the user's language code against them. A
     * NullPointerException during the lookup is caught, and language keeps its previous value.
     */
    private void loadLanguages2() {
        this.languages = ZohoOneUtils.getLanguageOptions(view.getMyContext().getApplicationContext());
        if (view.getUserDetail().getLanguageCode() != null) {
            try {
                language = DomainEntry.findEntry(languages, view.getUserDetail().getLanguageCode());
            } catch (NullPointerException e) {
            }
        }
    }

    /**
     * Shows the date of joining with its hint label visible. A null or whitespace-only value only
     * hides the hint and leaves the existing text alone.
     */
    @Override
    public void showMessage(String date) {
        if (date == null || "".equalsIgnoreCase(date.trim())) {
            view.getDateOfJoiningHintTextView().setVisibility(View.INVISIBLE);
            return;
        }
        view.getDateOfJoiningTextView().setText(date);
        view.getDateOfJoiningHintTextView().setVisibility(View.VISIBLE);
    }

    /**
     * A null id leaves the field untouched, so earlier text is kept.
     */
    public void setEmployeeId(String employeeId) {
        if (employeeId != null) {
            view.getEmployeeIdEditText().setText(employeeId);
        }
    }

    /**
     * Builds the add-user request. The parameter is the email domain: a password is set only when
     * the org owns that domain, using the typed one or asking the server to generate one when the
     * field is empty. Department and designation are sent by key, and work location by display
     * value. The light-user flag is set only when checked. Custom fields come from the list filled
     * by validateBasicFields, so validation must run first.
     */
    public AddUser buildAddUser(String domain) {
        AddUser addUser = new AddUser();
        addUser.setNotifyMail(view.getSendNotificationMailCheckBox().isChecked());
        addUser.setFirstName(view.getFirstNameEditText().getText().toString());
        addUser.setLastName(view.getLastNameEditText().getText().toString());
        addUser.setEmails(buildEmailList(getEmail()));
        if (AdminRepository.getInstance().hasDomain(view.getMyContext(), domain)) {
            if (view.getPasswordEditText().getText().toString().equals("")) {
                addUser.setGeneratePassword(true);
            } else {
                Password password = new Password();
                password.setPassword(view.getPasswordEditText().getText().toString());
                addUser.setPassword(password);
            }
        }
        // The joining date is converted from the displayed text back to milliseconds, so the
        // display format must round-trip through dateToMillis.
        if (!(view.getDateOfJoiningTextView().getText() == null || view.getDateOfJoiningTextView().getText().toString().equals(""))) {
            addUser.setDateOfJoining(ZohoOneUtils.dateToMillis(view.getDateOfJoiningTextView().getText().toString()));
        }
        if (department != null) {
            addUser.setDepartmentId((String) department.getKey());
        }
        if (designation != null) {
            addUser.setDesignationId((String) designation.getKey());
        }
        if (view.getReportingToUser() != null) {
            addUser.setReportingTo(view.getReportingToUser().getUserId());
        }
        if (workLocation != null) {
            addUser.setWorkLocation((String) workLocation.getValue());
        }
        if (view.getIsLightUserCheckBox().isChecked()) {
            addUser.setLightUser(view.getIsLightUserCheckBox().isChecked());
        }
        if (!(view.getEmployeeIdEditText().getText() == null || view.getEmployeeIdEditText().getText().toString().equals(""))) {
            addUser.setEmployeeId(view.getEmployeeIdEditText().getText().toString());
        }
        if (PreferenceStore.getBoolean(view.getMyContext(), "is_custom_fields_present", Boolean.FALSE)) {
            addUser.setCustomFields(this.customFieldRequests);
        }
        return addUser;
    }

    /**
     * Shows the selected work location with its hint label visible. With no selection it shows the
     * placeholder label and hides the hint.
     */
    @Override
    public void showDepartmentPicker() {
        if (workLocation != null) {
            view.getWorkLocationHintTextView().setVisibility(View.VISIBLE);
            view.getWorkLocationTextView().setText((CharSequence) workLocation.getValue());
        } else {
            view.getWorkLocationHintTextView().setVisibility(View.INVISIBLE);
            view.getWorkLocationTextView().setText(view.getMyContext().getString(R.string.common_zo_users_work_location));
        }
    }

    /**
     * Shows no dialog. It preselects an entry from the loaded user for the given picker type, but
     * only when that picker's option list has loaded. Designation matches by id and department by
     * zgid through selectLanguage. Location matches by name, since setDomains keys entries by
     * name. Country matches by the address's country. Any other type does nothing.
     */
    @Override
    public void showDialog(DialogTop.DIALOG_TYPE type) {
        switch (type) {
            case DESIGNATION:
                if (designations != null) {
                    if (view.getUserDetail().getDesignationId() != null) {
                        selectDesignation(DomainEntry.findEntry(designations, view.getUserDetail().getDesignationId()));
                        return;
                    }
                    return;
                }
                return;
            case DEPARTMENTS:
                if (departments != null) {
                    if (view.getUserDetail().getDepartment() != null) {
                        selectLanguage(DomainEntry.findEntry(departments, view.getUserDetail().getDepartment().getZgid()));
                        return;
                    }
                    return;
                }
                return;
            case LOCATION:
                if (workLocations != null) {
                    selectSeatingLocation(DomainEntry.findEntry(workLocations, view.getUserDetail().getWorkLocation()));
                    return;
                }
                return;
            case COUNTRY:
                if (countries != null) {
                    if (!(view.getUserDetail().getUserAddress() == null || view.getUserDetail().getUserAddress().getCountry() == null)) {
                        selectCountry(DomainEntry.findEntry(countries, view.getUserDetail().getUserAddress().getCountry()));
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Shows the selected time zone with its label visible. With no selection it shows the
     * placeholder label and hides the label view.
     */
    @Override
    public void loadUserDetail() {
        if (timeZone != null) {
            view.getTimeZoneTextView().setVisibility(View.VISIBLE);
            view.getTimeZoneEditText().setText((CharSequence) timeZone.getValue());
            return;
        }
        view.getTimeZoneTextView().setVisibility(View.INVISIBLE);
        view.getTimeZoneEditText().setText(view.getMyContext().getString(R.string.common_zo_time_zone));
    }

    /**
     * On focus the edit text's hint is cleared and the label goes to the TextInputLayout, so it
     * floats above the field. On blur with empty text the label moves back into the edit text and
     * the layout hint is cleared. On blur with text the floating label stays. Every registered
     * view must be a CustomEditText two levels below a TextInputLayout for the casts to work.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        CustomEditText customEditText = (CustomEditText) view;
        TextInputLayout textInputLayout = (TextInputLayout) customEditText.getParent().getParent();
        switch (view.getId()) {
            case R.id.first_name:
                if (hasFocus) {
                    customEditText.setHint("");
                    textInputLayout.setHint(this.view.getMyContext().getString(R.string.common_zo_users_firstname_field));
                    return;
                } else if (customEditText.getText().toString().equalsIgnoreCase("")) {
                    customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_users_firstname_field));
                    textInputLayout.setHint("");
                    return;
                } else {
                    return;
                }
            case R.id.last_name:
                if (hasFocus) {
                    customEditText.setHint("");
                    textInputLayout.setHint(this.view.getMyContext().getString(R.string.common_zo_users_lastName));
                    return;
                } else if (customEditText.getText().toString().equalsIgnoreCase("")) {
                    customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_users_lastName));
                    textInputLayout.setHint("");
                    return;
                } else {
                    return;
                }
            case R.id.ed_street:
                if (hasFocus) {
                    customEditText.setHint("");
                    textInputLayout.setHint(this.view.getMyContext().getString(R.string.common_zo_users_street));
                    return;
                } else if (customEditText.getText().toString().equalsIgnoreCase("")) {
                    if (this.validationAttempted) {
                        customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_users_street));
                    } else {
                        customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_users_street));
                    }
                    textInputLayout.setHint("");
                    return;
                } else {
                    return;
                }
            case R.id.ed_state:
                if (hasFocus) {
                    customEditText.setHint("");
                    textInputLayout.setHint(this.view.getMyContext().getString(R.string.common_zo_users_state));
                    return;
                } else if (customEditText.getText().toString().equalsIgnoreCase("")) {
                    textInputLayout.setHint("");
                    if (this.validationAttempted) {
                        customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_users_state));
                        return;
                    } else {
                        customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_users_state));
                        return;
                    }
                } else {
                    return;
                }
            case R.id.ed_city:
                if (hasFocus) {
                    customEditText.setHint("");
                    textInputLayout.setHint(this.view.getMyContext().getString(R.string.common_zo_users_city));
                    return;
                } else if (customEditText.getText().toString().equalsIgnoreCase("")) {
                    textInputLayout.setHint("");
                    if (this.validationAttempted) {
                        customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_users_city));
                        return;
                    } else {
                        customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_users_city));
                        return;
                    }
                } else {
                    return;
                }
            // The postal code clears the layout hint on every blur before testing for empty text,
            // so its floating label is removed even when text remains.
            case R.id.ed_postal_code:
                if (hasFocus) {
                    customEditText.setHint("");
                    textInputLayout.setHint(this.view.getMyContext().getString(R.string.common_zo_users_postalCode));
                    return;
                }
                textInputLayout.setHint("");
                if (customEditText.getText().toString().equalsIgnoreCase("")) {
                    if (this.validationAttempted) {
                        customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_users_postalCode));
                        return;
                    } else {
                        customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_users_postalCode));
                        return;
                    }
                } else {
                    return;
                }
            case R.id.ed_seating_location:
                if (hasFocus) {
                    customEditText.setHint("");
                    textInputLayout.setHint(this.view.getMyContext().getString(R.string.common_zo_users_seating_location));
                    return;
                } else if (customEditText.getText().toString().equalsIgnoreCase("")) {
                    customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_users_seating_location));
                    textInputLayout.setHint("");
                    return;
                } else {
                    return;
                }
            case R.id.ed_phone:
                if (hasFocus) {
                    customEditText.setHint("");
                    textInputLayout.setHint(this.view.getMyContext().getString(R.string.common_zo_users_phone));
                    return;
                } else if (customEditText.getText().toString().equalsIgnoreCase("")) {
                    customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_users_phone));
                    textInputLayout.setHint("");
                    return;
                } else {
                    return;
                }
            case R.id.ed_extension:
                if (hasFocus) {
                    customEditText.setHint("");
                    textInputLayout.setHint(this.view.getMyContext().getString(R.string.common_zo_extesion));
                    return;
                } else if (customEditText.getText().toString().equalsIgnoreCase("")) {
                    customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_extesion));
                    textInputLayout.setHint("");
                    return;
                } else {
                    return;
                }
            case R.id.ed_mobile:
                if (hasFocus) {
                    customEditText.setHint("");
                    textInputLayout.setHint(this.view.getMyContext().getString(R.string.common_zo_mobile));
                    return;
                } else if (customEditText.getText().toString().equalsIgnoreCase("")) {
                    customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_mobile));
                    textInputLayout.setHint("");
                    return;
                } else {
                    return;
                }
            case R.id.ed_emp_id:
                if (hasFocus) {
                    customEditText.setHint("");
                    textInputLayout.setHint(this.view.getMyContext().getString(R.string.common_zo_user_employee_id));
                    return;
                } else if (customEditText.getText().toString().equalsIgnoreCase("")) {
                    customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_user_employee_id));
                    textInputLayout.setHint("");
                    return;
                } else {
                    return;
                }
            case R.id.email_id:
                if (hasFocus) {
                    customEditText.setHint("");
                    textInputLayout.setHint(this.view.getMyContext().getString(R.string.common_zo_email_id));
                    return;
                } else if (customEditText.getText().toString().equalsIgnoreCase("")) {
                    customEditText.setHint(this.view.getMyContext().getString(R.string.common_zo_email_id));
                    textInputLayout.setHint("");
                    return;
                } else {
                    return;
                }
            case R.id.set_password:
                if (hasFocus) {
                    customEditText.setHint("");
                    textInputLayout.setHint(this.view.getMyContext().getString(R.string.android_zo_alert_set_password));
                    return;
                } else if (customEditText.getText().toString().equalsIgnoreCase("")) {
                    customEditText.setHint(this.view.getMyContext().getString(R.string.android_zo_alert_set_password));
                    textInputLayout.setHint("");
                    return;
                } else {
                    return;
                }
            // Any view registered with an id not listed here is ignored.
            default:
                return;
        }
    }

    /**
     * Sets up fonts, focus listeners and placeholder hints for both modes. In edit mode the
     * address fields also get listeners. For each of them, a layout whose stored value is empty
     * loses its floating hint, so the label sits inside the edit text, the same state
     * onFocusChange leaves behind for an empty field.
     */
    @Override
    public void saveUser() {
        Typeface customFont = ResourcesCompat.getFont(view.getMyContext(), R.font.puvi_medium);
        view.getFirstNameTextInputLayout().setTypeface(customFont);
        view.getLastNameTextInputLayout().setTypeface(customFont);
        view.getEmailIdTextInputLayout().setTypeface(customFont);
        view.getStreetTextInputLayout().setTypeface(customFont);
        view.getStateTextInputLayout().setTypeface(customFont);
        view.getCityTextInputLayout().setTypeface(customFont);
        view.getPostalCodeTextInputLayout().setTypeface(customFont);
        view.getPhoneTextInputLayout().setTypeface(customFont);
        view.getMobileTextInputLayout().setTypeface(customFont);
        view.getExtensionTextInputLayout().setTypeface(customFont);
        view.getFirstNameEditText().setOnFocusChangeListener(this);
        view.getLastNameEditText().setOnFocusChangeListener(this);
        view.getMailIdEditText().setOnFocusChangeListener(this);
        view.getPasswordEditText().setOnFocusChangeListener(this);
        view.getFirstNameEditText().setHint(this.view.getMyContext().getString(R.string.common_zo_users_firstname_field));
        view.getLastNameEditText().setHint(this.view.getMyContext().getString(R.string.common_zo_users_lastName));
        view.getMailIdEditText().setHint(this.view.getMyContext().getString(R.string.common_zo_email_id));
        view.getPasswordEditText().setHint(this.view.getMyContext().getString(R.string.android_zo_alert_set_password));
        view.getEmployeeIdEditText().setHint(this.view.getMyContext().getString(R.string.common_zo_user_employee_id));
        view.getSeatingLocationEditText().setHint(this.view.getMyContext().getString(R.string.common_zo_users_seating_location));
        view.getSeatingLocationEditText().setOnFocusChangeListener(this);
        view.getEmployeeIdEditText().setOnFocusChangeListener(this);
        // The block below reads view.getUserDetail().getUserAddress() with no null check on the
        // user detail, so in edit mode the user detail must be set.
        if (!view.isAddUserPAGE()) {
            if (!(view.getUserDetail() == null || view.getUserDetail().getLastName() == null || view.getUserDetail().getLastName().equals(""))) {
                view.getLastNameTextInputLayout().setHint(this.view.getMyContext().getString(R.string.common_zo_users_lastName));
            }
            if (!(view.getUserDetail() == null || view.getUserDetail().getFirstName() == null || view.getUserDetail().getFirstName().equals(""))) {
                // Only the first-name label gets the required-field asterisk.
                view.getFirstNameTextInputLayout().setHint(this.view.getMyContext().getString(R.string.common_zo_users_firstname_field) + "*");
            }
            if (!(view.getUserDetail() == null || view.getUserDetail().getEmployeeId() == null || view.getUserDetail().getEmployeeId().equals(""))) {
                view.getEmployeeIdTextInputLayout().setHint(this.view.getMyContext().getString(R.string.common_zo_user_employee_id));
            }
            view.getCityEditText().setOnFocusChangeListener(this);
            view.getStreetEditText().setOnFocusChangeListener(this);
            view.getStateEditText().setOnFocusChangeListener(this);
            view.getPostalCodeEditText().setOnFocusChangeListener(this);
            view.getMobileEditText().setOnFocusChangeListener(this);
            view.getPhoneEditText().setOnFocusChangeListener(this);
            view.getExtensionEditText().setOnFocusChangeListener(this);
            // Only the street layout restores its floating label in an else branch; the other
            // fields keep whatever layout hint they already had.
            if (view.getUserDetail().getUserAddress() == null || Util.nullToEmpty(view.getUserDetail().getUserAddress().getStreet()).equalsIgnoreCase("")) {
                view.getStreetTextInputLayout().setHint("");
            } else {
                view.getStreetTextInputLayout().setHint(this.view.getMyContext().getString(R.string.common_zo_users_street));
            }
            view.getStreetEditText().setHint(this.view.getMyContext().getString(R.string.common_zo_users_street));
            if (view.getUserDetail().getUserAddress() == null || Util.nullToEmpty(view.getUserDetail().getUserAddress().getState()).equalsIgnoreCase("")) {
                view.getStateTextInputLayout().setHint("");
            }
            view.getStateEditText().setHint(this.view.getMyContext().getString(R.string.common_zo_users_state));
            if (view.getUserDetail().getUserAddress() == null || Util.nullToEmpty(view.getUserDetail().getUserAddress().getCity()).equalsIgnoreCase("")) {
                view.getCityTextInputLayout().setHint("");
            }
            view.getCityEditText().setHint(this.view.getMyContext().getString(R.string.common_zo_users_city));
            if (view.getUserDetail().getUserAddress() == null || Util.nullToEmpty(view.getUserDetail().getUserAddress().getPostalCode()).equalsIgnoreCase("")) {
                view.getPostalCodeTextInputLayout().setHint("");
            }
            view.getPostalCodeEditText().setHint(this.view.getMyContext().getString(R.string.common_zo_users_postalCode));
            if (view.getUserDetail().getUserAddress() == null || Util.nullToEmpty(view.getUserDetail().getUserAddress().getMobile()).equalsIgnoreCase("")) {
                view.getMobileTextInputLayout().setHint("");
            }
            view.getMobileEditText().setHint(this.view.getMyContext().getString(R.string.common_zo_mobile));
            if (view.getUserDetail().getUserAddress() == null || Util.nullToEmpty(view.getUserDetail().getUserAddress().getSeatingLocation()).equalsIgnoreCase("")) {
                view.getSeatingLocationTextInputLayout().setHint("");
            }
            view.getSeatingLocationEditText().setHint(this.view.getMyContext().getString(R.string.common_zo_users_seating_location));
            if (view.getUserDetail().getUserAddress() == null || Util.nullToEmpty(view.getUserDetail().getUserAddress().getExtension()).equalsIgnoreCase("")) {
                view.getExtensionTextInputLayout().setHint("");
            }
            view.getExtensionEditText().setHint(this.view.getMyContext().getString(R.string.common_zo_extesion));
            if (view.getUserDetail().getUserAddress() == null || Util.nullToEmpty(view.getUserDetail().getUserAddress().getPhone()).equalsIgnoreCase("")) {
                view.getPhoneTextInputLayout().setHint("");
            }
            view.getPhoneEditText().setHint(this.view.getMyContext().getString(R.string.common_zo_users_phone));
        }
    }

    /**
     * Keeps the raw code for hasProfileChanges and buildUpdateUser and shows the localized label.
     * Null clears the stored code, shows the placeholder and hides the hint.
     */
    @Override
    public void setGender(String gender2) {
        this.gender = gender2;
        if (gender2 != null) {
            String displayGender = ZohoOneUtils.getGenderLabel(view.getMyContext(), gender2);
            view.getGenderHintView().setVisibility(View.VISIBLE);
            view.getGenderTextView().setText(displayGender);
            return;
        }
        view.getGenderHintView().setVisibility(View.INVISIBLE);
        view.getGenderTextView().setText(view.getMyContext().getString(R.string.common_zo_users_gender));
    }

    /**
     * Builds department options keyed by zgid and labelled with the group name, and keeps the raw
     * list for findDepartment. An empty or null list only resets the label, and any earlier
     * options are kept.
     */
    @Override
    public void setDepartments(List list) {
        if (Util.isListEmpty(list)) {
            view.getDepartmentTextView().setText(view.getMyContext().getString(R.string.common_zo_departments));
            return;
        }
        this.departmentList = list;
        departments = new ArrayList();
        for (UserDepartment department2 : (List<UserDepartment>) list) {
            DomainEntry departmentEntry = new DomainEntry(department2.getZgid(), department2.getGroupName());
            departments.add(departmentEntry);
        }
    }

    /**
     * Builds designation options keyed by designation id and labelled with its name. An empty or
     * null list only resets the label, and any earlier options are kept.
     */
    @Override
    public void setDesignations(List list) {
        if (Util.isListEmpty(list)) {
            view.getDesignationTextView().setText(view.getMyContext().getString(R.string.common_zo_users_designation));
            return;
        }
        designations = new ArrayList();
        for (Designation designation2 : (List<Designation>) list) {
            DomainEntry designationEntry = new DomainEntry(designation2.getDesignationId(), designation2.getDesignationName());
            designations.add(designationEntry);
        }
    }

    /**
     * Returns the first department whose zgid matches, ignoring case, or null when none matches.
     * Each stored department must have a non-null zgid, since it is called on directly.
     */
    public UserDepartment findDepartment(String zgid) {
        if (this.departmentList != null) {
            for (UserDepartment department2 : (List<UserDepartment>) this.departmentList) {
                if (department2.getZgid().equalsIgnoreCase(zgid)) {
                    return department2;
                }
            }
        }
        return null;
    }

    /**
     * Builds a NewAddUser with the same rules as buildAddUser, except that it takes the domain
     * from getEmail itself and sets no notification-mail flag. Custom fields again come from the
     * list filled by validateBasicFields.
     */
    @Override
    public NewAddUser buildNewAddUserRequest() {
        String emailDomain = ZohoOneUtils.getEmailDomain(getEmail());
        NewAddUser newAddUser = new NewAddUser();
        newAddUser.setFirstName(view.getFirstNameEditText().getText().toString());
        newAddUser.setLastName(view.getLastNameEditText().getText().toString());
        newAddUser.setEmails(buildEmailList(getEmail()));
        if (AdminRepository.getInstance().hasDomain(view.getMyContext(), emailDomain)) {
            if (view.getPasswordEditText().getText().toString().equals("")) {
                newAddUser.setGeneratePassword(true);
            } else {
                Password password = new Password();
                password.setPassword(view.getPasswordEditText().getText().toString());
                newAddUser.setPassword(password);
            }
        }
        if (!(view.getDateOfJoiningTextView().getText() == null || view.getDateOfJoiningTextView().getText().toString().equals(""))) {
            newAddUser.setDateOfJoining(ZohoOneUtils.dateToMillis(view.getDateOfJoiningTextView().getText().toString()));
        }
        if (department != null) {
            newAddUser.setDepartmentId((String) department.getKey());
        }
        if (designation != null) {
            newAddUser.setDesignationId((String) designation.getKey());
        }
        if (view.getReportingToUser() != null) {
            newAddUser.setReportingTo(view.getReportingToUser().getUserId());
        }
        if (workLocation != null) {
            newAddUser.setWorkLocation((String) workLocation.getValue());
        }
        if (view.getIsLightUserCheckBox().isChecked()) {
            newAddUser.setLightUser(view.getIsLightUserCheckBox().isChecked());
        }
        if (!(view.getEmployeeIdEditText().getText() == null || view.getEmployeeIdEditText().getText().toString().equals(""))) {
            newAddUser.setEmployeeId(view.getEmployeeIdEditText().getText().toString());
        }
        if (PreferenceStore.getBoolean(view.getMyContext(), "is_custom_fields_present", Boolean.FALSE)) {
            newAddUser.setCustomFields(this.customFieldRequests);
        }
        return newAddUser;
    }

    /**
     * A field counts as filled when it holds any text; whitespace is not trimmed here.
     */
    public boolean hasState() {
        if (view.getStateEditText().getText() == null || view.getStateEditText().getText().toString().equals("")) {
            return false;
        }
        return true;
    }

    /**
     * True when the postal code field holds any text.
     */
    public boolean hasPostalCode() {
        if (view.getCityEditText() == null || view.getPostalCodeEditText().getText().toString().equals("")) {
            return false;
        }
        return true;
    }

    /**
     * True when the city field holds any text.
     */
    public boolean hasCity() {
        if (view.getCityEditText() == null || view.getCityEditText().getText().toString().equals("")) {
            return false;
        }
        return true;
    }

    /**
     * True when the street field holds any text.
     */
    public boolean hasStreet() {
        if (view.getStreetEditText().getText() == null || view.getStreetEditText().getText().toString().equals("")) {
            return false;
        }
        return true;
    }

    /**
     * Addresses are optional, but a partial address must be complete.
     */
    public boolean validateAddress() {
        // Recorded so that onFocusChange can tell validation has run.
        validationAttempted = true;
        // A complete address is accepted: state, city, street, postal code and a selected country.
        if (hasState() && hasCity() && hasStreet() && hasPostalCode() && country != null) {
            return true;
        }
        // A fully empty address is also accepted, since the address is optional.
        if (!hasState() && !hasCity() && !hasStreet() && !hasPostalCode() && country == null) {
            return true;
        }
        // Any partial address fails. Filled fields get their hints back, and each missing one gets
        // an error and its own toast. Focus ends on the last missing text field in state, street,
        // city, postal code order. Example: with only the city filled, state, street and postal
        // code get errors, focus ends on postal code, and the country block is marked as well.
        if (hasState()) {
            view.getStateEditText().setHint(view.getMyContext().getString(R.string.common_zo_users_state));
        } else {
            updateFormError(view.getStateEditText(), view.getMyContext().getString(R.string.android_zo_complete_address_needed));
        }
        if (hasStreet()) {
            view.getStreetEditText().setHint(view.getMyContext().getString(R.string.common_zo_users_street));
        } else {
            updateFormError(view.getStreetEditText(), view.getMyContext().getString(R.string.android_zo_complete_address_needed));
        }
        if (hasCity()) {
            view.getCityEditText().setHint(view.getMyContext().getString(R.string.common_zo_users_city));
        } else {
            updateFormError(view.getCityEditText(), view.getMyContext().getString(R.string.android_zo_complete_address_needed));
        }
        if (hasPostalCode()) {
            view.getPostalCodeEditText().setHint(view.getMyContext().getString(R.string.common_zo_users_postalCode));
        } else {
            updateFormError(view.getPostalCodeEditText(), view.getMyContext().getString(R.string.android_zo_complete_address_needed));
        }
        if (country != null) {
            view.getCountryTextView().setHint(view.getMyContext().getString(R.string.common_zo_user_country));
        } else {
            showErrorOnView(view.getMyActivity().findViewById(R.id.country), (TextView) view.getMyActivity().findViewById(R.id.tv_required_field),
                    view.getMyContext().getString(R.string.android_zo_complete_address_needed));
        }
        return false;
    }

    /**
     * Shows the message as a toast and gives the target a background that marks it as an error.
     * The layered drawable's line layer is tinted with the error colour. mutate() comes first so
     * that the tint does not spread to other drawables that share the resource's state. The
     * requiredView argument is not read.
     */
    public void showErrorOnView(View layoutView, TextView requiredView, String toastMessage) {
        ToastUtils.showToast (view.getMyContext(), R.drawable.toast_sad, R.color.error_container_color, toastMessage, 0);
        LayerDrawable drawable = (LayerDrawable) view.getMyContext().getResources()
                .getDrawable(R.drawable.background_shadow_add_user);
        GradientDrawable flatColor = (GradientDrawable) drawable.findDrawableByLayerId(R.id.line);
        GradientDrawable transparentColor = (GradientDrawable) drawable.findDrawableByLayerId(R.id.space);
        transparentColor.setBounds(0, 0, 0, 5);
        flatColor.mutate()
                .setColorFilter(view.getMyContext().getResources().getColor(R.color.error_line), PorterDuff.Mode.MULTIPLY);
        layoutView.setBackground(drawable);
    }

    /**
     * Whether at least one editable field differs from the loaded user.
     */
    private boolean hasProfileChanges() {
        // A missing user detail counts as a change.
        UserDetail user = view.getUserDetail();
        if (user == null) {
            return true;
        }
        // Text is compared through isDifferent, so null and empty count as equal and surrounding
        // spaces are ignored.
        if (isDifferent(user.getFirstName(), view.getFirstNameEditText().getText().toString())) {
            return true;
        }
        if (isDifferent(user.getLastName(), view.getLastNameEditText().getText().toString())) {
            return true;
        }
        if (isDifferent(user.getEmployeeId(), view.getEmployeeIdEditText().getText().toString())) {
            return true;
        }
        if (isDifferent(user.getGender(), gender)) {
            return true;
        }
        // Dates are compared as formatted strings, so a stored millisecond value counts as
        // unchanged when it formats to the displayed text.
        if (isDifferent(ZohoOneUtils.millisToDate(user.getDateOfBirth()), view.getDateOfBirthTextView().getText().toString())) {
            return true;
        }
        if (isDifferent(ZohoOneUtils.millisToDate(user.getDateOfJoining()), view.getDateOfJoiningTextView().getText().toString())) {
            return true;
        }
        if (isDepartmentChanged() || isDesignationChanged() || isReportingToChanged()) {
            return true;
        }
        // Picker selections are compared only when one exists. With no selection a field counts as
        // unchanged.
        if (workLocation != null && isDifferent(user.getWorkLocation(), (String) workLocation.getValue())) {
            return true;
        }
        if (language != null && isDifferent(user.getLanguageCode(), (String) language.getKey())) {
            return true;
        }
        if (timeZone != null && isDifferent(user.getTimeZone(), (String) timeZone.getKey())) {
            return true;
        }
        UserAddress address = user.getUserAddress();
        String state = address != null ? address.getState() : null;
        String city = address != null ? address.getCity() : null;
        String street = address != null ? address.getStreet() : null;
        String postalCode = address != null ? address.getPostalCode() : null;
        String seatingLocation = address != null ? address.getSeatingLocation() : null;
        String phone = address != null ? address.getPhone() : null;
        String extension = address != null ? address.getExtension() : null;
        String mobile = address != null ? address.getMobile() : null;
        // This local country holds the stored country key; the selection used below is
        // this.country.
        String country = address != null ? address.getCountry() : null;
        if (isDifferent(state, view.getStateEditText().getText().toString())) {
            return true;
        }
        if (isDifferent(city, view.getCityEditText().getText().toString())) {
            return true;
        }
        if (isDifferent(street, view.getStreetEditText().getText().toString())) {
            return true;
        }
        if (isDifferent(postalCode, view.getPostalCodeEditText().getText().toString())) {
            return true;
        }
        if (isDifferent(seatingLocation, view.getSeatingLocationEditText().getText().toString())) {
            return true;
        }
        if (isDifferent(phone, view.getPhoneEditText().getText().toString())) {
            return true;
        }
        if (isDifferent(extension, view.getExtensionEditText().getText().toString())) {
            return true;
        }
        if (isDifferent(mobile, view.getMobileEditText().getText().toString())) {
            return true;
        }
        if (this.country != null && isDifferent(country, (String) this.country.getKey())) {
            return true;
        }
        // Whenever the custom-fields flag is on and at least one custom-field view exists,
        // validateBasicFields has already filled this list, so this returns true.
        return customFieldRequests != null && !customFieldRequests.isEmpty();
    }

    /**
     * Example: null and "  " are equal here, while "Ann" and "ann" differ because the comparison
     * is case-sensitive.
     */
    private boolean isDifferent(String oldValue, String newValue) {
        return !Util.nullToEmpty(oldValue).trim().equals(Util.nullToEmpty(newValue).trim());
    }

    public boolean validateBasicFields() {
        // The first name is required; whitespace alone counts as empty.
        if (view.getFirstNameEditText().getText() == null || view.getFirstNameEditText().getText().toString().trim().equals("")) {
            updateFormError(view.getFirstNameEditText(), view.getMyContext().getString(R.string.common_zo_users_firstName_emptyError));
            return false;
        }
        // The 100-character limit applies to the typed text only, before any domain suffix, and
        // fails with a toast but no field error.
        if (view.getMailIdEditText().getText().length() > 100) {
            ToastUtils.showToast (view.getMyContext(), R.drawable.toast_sad, R.color.error_container_color,
                    view.getMyContext().getString(R.string.common_zo_users_email_id_max_length_error), 0);
            return false;
        }
        if (PreferenceStore.getBoolean(view.getMyContext(), "is_custom_fields_present", Boolean.FALSE)) {
            // Both lists are reset here, and the callers clear both lists when validation
            // fails.
            customFieldDetails.clear();
            customFieldRequests.clear();
            // Walks the custom-field views by index and pairs each with customFieldList.get(i).
            // Each view's root id selects how its value is read. Validation stops at the first
            // failing field.
            for (int i=0; i<customFieldViews.size(); i++) {
                View customFieldView = (View) customFieldViews.get(i);
                CustomFieldRequest formCustomFieldRequest = new CustomFieldRequest();
                CustomFields userDetailCustomField = new CustomFields();
                formCustomFieldRequest.setFieldId(((CustomFields) customFieldList.get(i)).getFieldId());
                userDetailCustomField.setFieldId(((CustomFields) customFieldList.get(i)).getFieldId());
                switch (customFieldView.getId()) {
                    case R.id.layout_custom_field_date:
                        TextView dateView =  (TextView) customFieldView.findViewById(R.id.tv_date);
                        if (((CustomFields) customFieldList.get(i)).isMandatory()) {
                            if (Util.nullToEmpty(dateView.getText().toString()).equals("")) {
                                TextView requiredView =  (TextView) customFieldView.findViewById(R.id.tv_required_field);
                                showErrorOnView (customFieldView.findViewById(R.id.date), requiredView, view.getMyContext().getString(R.string.android_zo_users_mandatory_custom_field_error));
                                return false;
                            }
                        }
                        // The displayed date text is converted to milliseconds for both lists.
                        formCustomFieldRequest.setFieldValue(ZohoOneUtils.dateToMillis(dateView.getText().toString()));
                        userDetailCustomField.setFieldValue(ZohoOneUtils.dateToMillis(dateView.getText().toString()));
                        break;
                    case R.id.tv_custom_field:
                        CustomEditText customEditText = (CustomEditText) customFieldView.findViewById(R.id.ed_custom_field);
                        if (((CustomFields) customFieldList.get(i)).isMandatory()) {
                            if (Util.nullToEmpty(customEditText.getText().toString()).equals("")) {
                                updateFormError (customEditText, view.getMyContext().getString(R.string.android_zo_users_mandatory_custom_field_error));
                                return false;
                            }
                        }
                        // The character limit applies to every text-style field, whatever its
                        // input type. Example: with a limit of 10, a 12-character value fails with
                        // "Name should contain only 10 characters" for a field named Name.
                        if (Util.nullToEmpty(customEditText.getText().toString()).length() > ((CustomFields) customFieldList.get(i)).getMaxAllowedChars()) {
                            updateFormError (customEditText, ((CustomFields) customFieldList.get(i)).getFieldName() + " should contain only "+((CustomFields) customFieldList.get(i)).getMaxAllowedChars() +" characters");
                            return false;
                        }
                        formCustomFieldRequest.setFieldValue(customEditText.getText().toString());
                        userDetailCustomField.setFieldValue(customEditText.getText().toString());
                        break;
                    case R.id.layout_custom_field_pick_list:
                        TextView pickListTextView = (TextView) customFieldView.findViewById(R.id.picklist_drop_down);
                        if (((CustomFields) customFieldList.get(i)).isMandatory()) {
                            if (Util.nullToEmpty(pickListTextView.getText().toString()).equals("")) {
                                showErrorOnView (customFieldView.findViewById(R.id.picklist),
                                        (TextView) customFieldView.findViewById(R.id.tv_required_field),
                                        view.getMyContext().getString(R.string.android_zo_users_mandatory_custom_field_error));
                                return false;
                            }
                        }
                        // A picked value is submitted as the selected entry's key, the pick-list
                        // id, not its label; with no selection an empty string is sent.
                        if (!(pickListSelections.get(((CustomFields) customFieldList.get(i)).getFieldId()) == null)) {
                            formCustomFieldRequest.setFieldValue((((Map.Entry) pickListSelections.get(((CustomFields) customFieldList.get(i)).getFieldId())).getKey()).toString());
                            userDetailCustomField.setFieldValue((((Map.Entry) pickListSelections.get(((CustomFields) customFieldList.get(i)).getFieldId())).getKey()).toString());
                            break;
                        } else {
                            formCustomFieldRequest.setFieldValue("");
                            userDetailCustomField.setFieldValue("");
                            break;
                        }
                    // A checkbox never fails and is sent as the string "true" or "false", the same
                    // form addCheckBoxField reads back.
                    case R.id.layout_check_box:
                        AppCompatCheckBox checkBox = (AppCompatCheckBox) customFieldView.findViewById(R.id.check_box_custom_field);
                        formCustomFieldRequest.setFieldValue(checkBox.isChecked() ? "true" : "false");
                        userDetailCustomField.setFieldValue(checkBox.isChecked() ? "true" : "false");
                        break;
                }
                // An entry is appended for every view that passes. A root id matching no case
                // still adds entries that carry only the field id.
                customFieldDetails.add(userDetailCustomField);
                customFieldRequests.add(formCustomFieldRequest);
            }
        }
        return true;
    }

    private void onScrollChanged(final View scrollView, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        // The probe point is a quarter of the viewport below the top, so a section's tab is
        // selected once its start passes that line. Example: height 800 and scrollY 500 give 700;
        // anchors at 0, 600 and 1400 give tab 1.
        int scrolledPastY = scrollY + (scrollView.getHeight() / 4);
        selectTab(findScrollTab(scrolledPastY));
    }

    /**
     * Builds an UpdateUser holding the edited values and applies the same values to the view's
     * UserDetail, which it also stores in userDetail. Names, employee id, department, designation
     * and reporting-to are sent only when changed. Gender, dates, work location, language and time
     * zone are sent whenever set. Custom fields come from the lists filled by validateBasicFields.
     */
    public UpdateUser buildUpdateUser() {
        UpdateUser updateUser = new UpdateUser();
        userDetail = view.getUserDetail();

        // The stored first name is read without a null guard, unlike the last name below, so the
        // user detail must have a first name.
        if (!view.getUserDetail().getFirstName().equals(view.getFirstNameEditText().getText().toString())) {
            updateUser.setFirstName(view.getFirstNameEditText().getText().toString());
            userDetail.setFirstName(view.getFirstNameEditText().getText().toString());
        }
        if (!Util.nullToEmpty(view.getUserDetail().getLastName()).equals(view.getLastNameEditText().getText().toString())) {
            updateUser.setLastName(Util.nullToEmpty(view.getLastNameEditText().getText().toString()));
            userDetail.setLastName(view.getLastNameEditText().getText().toString());
        }
        if (gender != null) {
            userDetail.setGender(gender);
            updateUser.setGender(gender);
        }
        if (!view.getDateOfBirthTextView().getText().equals("")) {
            updateUser.setDateofBirth(ZohoOneUtils.dateToMillis(view.getDateOfBirthTextView().getText().toString()));
            userDetail.setDateOfBirth(ZohoOneUtils.dateToMillis(view.getDateOfBirthTextView().getText().toString()));
        }
        if (!view.getDateOfJoiningTextView().getText().equals("")) {
            updateUser.setDateOfJoining(ZohoOneUtils.dateToMillis(view.getDateOfJoiningTextView().getText().toString()));
            userDetail.setDateOfJoining(ZohoOneUtils.dateToMillis(view.getDateOfJoiningTextView().getText().toString()));
        }
        if (!Util.nullToEmpty(view.getUserDetail().getEmployeeId()).equals(view.getEmployeeIdEditText().getText().toString())) {
            updateUser.setEmployeeId(view.getEmployeeIdEditText().getText().toString());
            userDetail.setEmployeeId(view.getEmployeeIdEditText().getText().toString());
        }
        if (isDepartmentChanged()) {
            updateUser.setDepartmentId((String) department.getKey());
            // findDepartment turns the selected key back into the full department for the local
            // user detail.
            userDetail.setDepartment(findDepartment((String) department.getKey()));
        }
        if (isDesignationChanged()) {
            updateUser.setDesignationId((String) designation.getKey());
            userDetail.setDesignationId((String) designation.getKey());
        }
        if (isReportingToChanged()) {
            updateUser.setReportingTo(view.getReportingToUser().getUserId());
            userDetail.setReportingTo(view.getReportingToUser());
        }
        if (workLocation != null) {
            updateUser.setWorkLocation((String) workLocation.getValue());
            userDetail.setWorkLocation((String)workLocation.getValue());
        }
        if (language != null) {
            updateUser.setLanguage(language);
            userDetail.setLanguageCode((String) language.getKey());
        }
        if (timeZone != null) {
            updateUser.setTimeZone(timeZone);
            userDetail.setTimeZone((String) timeZone.getKey());
        }
        List<UserAddress> addressList = new ArrayList<>();
        UserAddress addressInfo = new UserAddress();
        // State, city, street, postal code and country are sent only when all five are present; a
        // partial address sends none of them.
        if (hasState() && hasCity() && hasStreet() && hasPostalCode() && country != null) {
            if (hasState()) {
                addressInfo.setState(view.getStateEditText().getText().toString());
            }
            if (hasCity()) {
                addressInfo.setCity(view.getCityEditText().getText().toString());
            }
            if (hasStreet()) {
                addressInfo.setStreet(view.getStreetEditText().getText().toString());
            }
            if (hasPostalCode()) {
                addressInfo.setPostalCode(view.getPostalCodeEditText().getText().toString());
            }
            if (country != null) {
                addressInfo.setCountry((String) country.getKey());
            }
        }
        // Seating location is left unset when empty. Phone, extension and mobile are always sent,
        // as an empty string when blank.
        if (!view.getSeatingLocationEditText().getText().toString().equals("")) {
            addressInfo.setSeatingLocation(view.getSeatingLocationEditText().getText().toString());
        }
        // Phone and extension are trimmed only for the emptiness test and are sent as typed.
        if (view.getPhoneEditText().getText() == null || view.getPhoneEditText().getText().toString().trim().equals("")) {
            addressInfo.setPhone("");
        } else {
            addressInfo.setPhone(view.getPhoneEditText().getText().toString());
        }
        if (view.getExtensionEditText().getText() == null || view.getExtensionEditText().getText().toString().trim().equals("")) {
            addressInfo.setExtension("");
        } else {
            addressInfo.setExtension(view.getExtensionEditText().getText().toString());
        }
        if (!view.getMobileEditText().getText().toString().equals("")) {
            addressInfo.setMobile(view.getMobileEditText().getText().toString());
        } else {
            addressInfo.setMobile("");
        }
        // The update always carries a single address, which also replaces the local user detail's
        // address list.
        addressList.add(addressInfo);
        updateUser.setAddress(addressList);
        userDetail.setAddress(addressList);
        if (PreferenceStore.getBoolean(view.getMyContext(), "is_custom_fields_present", Boolean.FALSE)) {
            updateUser.setCustomFields(this.customFieldRequests);
            userDetail.setCustomFields(this.customFieldDetails);
        }
        return updateUser;
    }

    /**
     * Reports a change when a reporting-to user is set and it differs from the stored one by
     * display name, or when none was stored before. If no user is selected now, it reports no
     * change, even when one was stored before.
     */
    public boolean isReportingToChanged() {
        if (view.getUserDetail().getReportingTo() == null && view.getReportingToUser() != null) {
            return true;
        }
        if (view.getReportingToUser() == null || !view.getUserDetail().getReportingTo().getDisplayName().equals(view.getReportingToUser().getDisplayName())) {
            return view.getReportingToUser() != null;
        }
        return false;
    }

    /**
     * True when a designation is selected and its key differs from the stored id, treating null as
     * empty; a stored null id always counts as changed.
     */
    public boolean isDesignationChanged() {
        return designation != null && (!Util.nullToEmpty(view.getUserDetail().getDesignationId()).equals(designation.getKey()) || view.getUserDetail().getDesignationId() == null);
    }

    /**
     * True when a department is selected and the user has no department, or its zgid, with null
     * treated as empty, differs from the selected key.
     */
    public boolean isDepartmentChanged() {
        return department != null && (view.getUserDetail().getDepartment() == null || !Util.nullToEmpty(view.getUserDetail().getDepartment().getZgid()).equals(department.getKey()));
    }

    /**
     * Inflates a text-style custom field and adds it to the custom-fields container. Text and
     * number fields get a character counter set to the field's limit. Mandatory fields show
     * required-field helper text. In edit mode a stored value is filled in. The layout's hint is
     * then cleared if the field is empty, so the label sits inside the edit text.
     */
    private void addTextField(final CustomFields fields, int inputt) {
        final View layout = this.inflater.inflate(R.layout.layout_text_custom_field, null, false);
        final TextInputLayout tv_custom_field = (TextInputLayout) layout.findViewById(R.id.tv_custom_field);
        final CustomEditText ed_custom_field = (CustomEditText) layout.findViewById(R.id.ed_custom_field);
        ed_custom_field.setInputType(inputt);
        tv_custom_field.setHint(fields.getFieldName());
        this.view.getCustomFieldsLayout().addView(layout);
        if (fields.getFieldType().equalsIgnoreCase("text") || fields.getFieldType().equalsIgnoreCase("number")) {
            tv_custom_field.setTypeface(ResourcesCompat.getFont(this.view.getMyContext(), R.font.puvi_medium));
            tv_custom_field.setCounterEnabled(true);
            tv_custom_field.setCounterMaxLength((fields.getMaxAllowedChars()));
        }
        if (fields.isMandatory()) {
            ed_custom_field.setHint(fields.getFieldName());
            tv_custom_field.setHelperText(this.view.getMyContext().getText(R.string.android_zo_required_field));
        } else {
            ed_custom_field.setHint(fields.getFieldName());
        }
        // Mirrors onFocusChange for this field: on focus the label floats on the layout, and on
        // blur it returns into the edit text when the text is empty.
        ed_custom_field.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ed_custom_field.setHint("");
                    tv_custom_field.setHint(fields.getFieldName());
                    return;
                } else if (fields.isMandatory()) {
                    ed_custom_field.setHint(fields.getFieldName());
                } else {
                    ed_custom_field.setHint(fields.getFieldName());
                }
                if (ed_custom_field.getText().toString().equalsIgnoreCase("")) {
                    tv_custom_field.setHint("");
                }
            }
        });
        if (!this.view.isAddUserPAGE() && this.view.getUserDetail().getCustomField(fields.getFieldId()) != null) {
            if (this.view.getUserDetail().getCustomField(fields.getFieldId()).getFieldValue() != null) {
                ed_custom_field.setText(this.view.getUserDetail().getCustomField(fields.getFieldId()).getFieldValue());
            }
        }
        if (ed_custom_field.getText().toString().equalsIgnoreCase("")) {
            tv_custom_field.setHint("");
        }
        // Appended last so that this view lines up with the definition loadLocales has just added
        // to customFieldList.
        customFieldViews.add(layout);
    }

    /**
     * Inflates a pick-list field and tags it so other methods can find its parts. The root is
     * tagged with the field id, and the text view with the field id and its parent layout, which
     * openPickListDialog and showPickListValue read back. In edit mode a stored non-empty value is
     * looked up among the options, shown and recorded as the selection; that value must match an
     * option key, ignoring case, or the lookup yields null.
     */
    private void addDropDownField(final CustomFields field) {
        final View view = this.inflater.inflate(R.layout.layout_drop_down_custom_field, null, false);
        view.setTag(field.getFieldId());
        final TextView textView = (TextView) view.findViewById(R.id.picklist_drop_down);
        TextView hint_drp = (TextView) view.findViewById(R.id.hint_pick_list);
        hint_drp.setText(field.getFieldName());
        textView.setTag(R.string.android_zo_field_id, field.getFieldId());
        textView.setTag(R.string.android_zo_field_parent_view, view);
        textView.setHint(field.getFieldName());
        this.view.getCustomFieldsLayout().addView(view);
        if (field.isMandatory()) {
            textView.setHint(textView.getHint().toString());
            // Mandatory fields start with an entry keyed by the field id, whose value is the
            // field's own value. openPickListDialog passes it to DialogTop as the current
            // selection.
            DomainEntry defaultOption = new DomainEntry(field.getFieldId(), field.getFieldValue());
            putPickListSelection(field.getFieldId(), defaultOption);
        } else {
            view.findViewById(R.id.tv_required_field).setVisibility(View.GONE);
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPickListDialog(field, v);
            }
        });

        if (!this.view.isAddUserPAGE() && this.view.getUserDetail().getCustomField(field.getFieldId()) != null
                && !("").equalsIgnoreCase(this.view.getUserDetail().getCustomField(field.getFieldId()).getFieldValue())) {
            showPickListValue(textView, findPickListEntry(field, this.view.getUserDetail().getCustomField(field.getFieldId()).getFieldValue()).getValue().toString());
            putPickListSelection(field.getFieldId(), findPickListEntry(field,
                    this.view.getUserDetail().getCustomField(field.getFieldId()).getFieldValue()));
        }
        customFieldViews.add(view);
    }

    /**
     * Builds the option list and places each option at its pick-list order minus one, or at index
     * 0 when the order is null. ArrayList.add(index, e) requires index ≤ current size. Orders "1",
     * "2", "3" in sequence fill 0, 1, 2, but "3" arriving first throws IndexOutOfBoundsException,
     * and a non-numeric order throws NumberFormatException.
     */
    private void addPickListField(final CustomFields field) {
        ArrayList pickListEntries = new ArrayList();
        if (field.getPickList() != null) {
            for (CustomFieldPickList pickList : field.getPickList()) {
                DomainEntry domainEntry = new DomainEntry(pickList.getPickListId(), pickList.getPickListValue());
                pickListEntries.add(pickList.getPickListOrder() != null ? Integer.parseInt(pickList.getPickListOrder()) - 1 : 0, domainEntry);
            }
        }
        // The options are stored before addDropDownField runs, since its edit-mode prefill looks
        // the stored value up in them.
        this.pickListOptions.put(field.getFieldId(), pickListEntries);
        addDropDownField(field);
    }

    /**
     * Inflates a date custom field. Its text view is tagged with the parent layout, which
     * showDatePickerFor later reads. In edit mode a stored millisecond value is shown as a
     * formatted date with the hint visible. Mandatory fields show the required-field label; other
     * fields hide it.
     */
    private void addDateField(CustomFields fields) {
        final View layout = this.inflater.inflate(R.layout.layout_date_custom_field, null, false);
        final TextView hint_text = (TextView) layout.findViewById(R.id.hint_date);
        final TextView tv_required_field = (TextView) layout.findViewById(R.id.tv_required_field);
        hint_text.setText(fields.getFieldName());
        final TextView time_tv = (TextView) layout.findViewById(R.id.tv_date);
        time_tv.setTag(R.string.android_zo_field_parent_view, layout);
        time_tv.setHint(fields.getFieldName());
        if (fields.isMandatory()) {
            time_tv.setHint(time_tv.getHint().toString());
            tv_required_field.setText(this.view.getMyContext().getString(R.string.android_zo_required_field));
        } else {
            tv_required_field.setVisibility(View.GONE);
        }
        time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here view is the presenter's view, not the clicked view, which is v.
                view.setDatePicker(v, 3);

            }
        });
        if (!this.view.isAddUserPAGE() && this.view.getUserDetail().getCustomField(fields.getFieldId()) != null) {
            if (this.view.getUserDetail().getCustomField(fields.getFieldId()).getFieldValue() != null) {
                time_tv.setText(ZohoOneUtils.millisToDate(view.getUserDetail().getCustomField(fields.getFieldId()).getFieldValue()));
                hint_text.setVisibility(View.VISIBLE);
            }
        }
        view.getCustomFieldsLayout().addView(layout);
        customFieldViews.add(layout);
    }

    /**
     * Inflates a checkbox custom field. In edit mode a stored value is applied, and the box is
     * checked only when that value is exactly "true", matching what validateBasicFields writes.
     */
    private void addCheckBoxField(final CustomFields field) {
        final View view = this.inflater.inflate(R.layout.layout_check_box_custom_field, null, false);
        final AppCompatCheckBox textView = (AppCompatCheckBox) view.findViewById(R.id.check_box_custom_field);
        textView.setText(field.getFieldName());
        this.view.getCustomFieldsLayout().addView(view);
        if (field.isMandatory()) {
            textView.setText(textView.getText().toString());
        }
        if (!this.view.isAddUserPAGE() && this.view.getUserDetail().getCustomField(field.getFieldId()) != null) {
            if (this.view.getUserDetail().getCustomField(field.getFieldId()).getFieldValue() != null) {
                textView.setChecked(this.view.getUserDetail().getCustomField(field.getFieldId()).getFieldValue().equals("true"));
            }
        }
        customFieldViews.add(view);
    }

    /**
     * Keeps a single selection per field id; a later call replaces the earlier entry.
     */
    private void putPickListSelection(String fieldId, Map.Entry domainEntry) {
        if (this.pickListSelections.containsKey(fieldId)) {
            this.pickListSelections.replace(fieldId, domainEntry);
            this.pickListSelections.put(fieldId, domainEntry);
            return;
        }
        this.pickListSelections.put(fieldId, domainEntry);
    }

    /**
     * Shows a chosen pick-list label in the field found through v's parent-layout tag. An empty
     * label only hides the hint and leaves the current text.
     */
    private void showPickListValue(View v, String message) {
        View layout = (View) v.getTag(R.string.android_zo_field_parent_view);
        TextView hintTextView = (TextView) layout.findViewById(R.id.hint_pick_list);
        TextView dropDownTextView = (TextView) layout.findViewById(R.id.picklist_drop_down);
        if (message.equals("")) {
            hintTextView.setVisibility(View.INVISIBLE);
            return;
        }
        hintTextView.setVisibility(View.VISIBLE);
        dropDownTextView.setText(message);
    }

    /**
     * Opens the picker dialog with the field's current selection and the options stored under the
     * text view's field-id tag. A picked entry is displayed and stored, and validateBasicFields
     * later submits its key.
     */
    private void openPickListDialog(final CustomFields field, View v) {
        View parentView = (View) v.getTag(R.string.android_zo_field_parent_view);
        final TextView textView =  (TextView) parentView.findViewById(R.id.picklist_drop_down);
        DialogTop.newInstance(DialogTop.DIALOG_TYPE.DOMAIN,
                (Map.Entry) pickListSelections.get(field.getFieldId()),
                field.getFieldName(),
                (List) pickListOptions.get(v.getTag(R.string.android_zo_field_id)), new DialogListClickListener() {
                    @Override
                    public void itemSelected(Map.Entry domainEntry, DialogTop.DIALOG_TYPE type) {
                        showPickListValue(v, (String) domainEntry.getValue());
                        putPickListSelection(field.getFieldId(), domainEntry);
                    }

                    @Override
                    public void itemDismissed() {
                        if (field.isMandatory()) {
                            textView.setHint(textView.getHint().toString());
                        }
                    }
                }).show(this.view.getMyActivity().getSupportFragmentManager(), "");
    }

    /**
     * Wraps the single address in the one-element email list that the add-user models expect.
     */
    private List buildEmailList(String email) {
        EmailTest emailTest = new EmailTest();
        emailTest.setEmailId(email);
        List emails = new ArrayList<>();
        emails.add(emailTest);
        return emails;
    }

    /**
     * Returns the option whose key matches, ignoring case, or null when none does.
     * addPickListField must already have stored options for the field, or the loop has no list to
     * walk.
     */
    public Map.Entry findPickListEntry(CustomFields field, String key) {
        for (Map.Entry entry : (ArrayList<Map.Entry>) pickListOptions.get(field.getFieldId())) {
            if (((String) entry.getKey()).equalsIgnoreCase(key)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Skips reselecting the current tab, so that scroll events do not select it again. An index
     * with no tab gives null from getTabAt and is ignored.
     */
    private void selectTab(int index) {
        if (view.getTabLayout().getSelectedTabPosition() != index) {
            TabLayout.Tab tab = view.getTabLayout().getTabAt(index);
            if (tab != null) {
                view.getTabLayout().selectTab(tab);
            }
        }
    }

    /**
     * Computes the scroll offset at which each tab's section starts.
     */
    private void computeScrollAnchors() {
        // Cleared first so that recomputing after a new layout replaces the old offsets instead of
        // appending to them.
        scrollAnchors.clear();
        scrollAnchors.add(new ScrollAnchor(0, 0));
        // getTop is relative to each section's parent, so these values match scroll offsets only
        // when the sections sit directly in the scroll view's content container.
        scrollAnchors.add(new ScrollAnchor(1,
            view.getCompanyInfoLayout().getTop()));

        boolean isAddMode = view.isAddUserPAGE();
        // Tab indices follow the tab removal in loadLanguages and loadTimeZones. In add mode
        // custom fields take index 2; in edit mode regional info takes 2 and custom fields take 3.
        int tabIdx = 2;
        if (!isAddMode) {
            scrollAnchors.add(new ScrollAnchor(2,
                view.getLocaleInfoLayout().getTop()));
            tabIdx = 3;
        }

        if (hasCustomFields()) {
            scrollAnchors.add(new ScrollAnchor(tabIdx,
                view.getCustomFieldsCardViewLayout().getTop()));
        }
    }

    /**
     * Returns the tab of the last anchor whose offset is at or below the probe point, and stops at
     * the first larger offset, so anchors must rise in offset order. Example: with anchors (0,0),
     * (1,600), (2,1400) and (3,2100), a probe of 1500 gives tab 2 and a probe of 300 gives tab 0.
     */
    private int findScrollTab(int scrolledY) {
        int currentTab = 0;
        for (ScrollAnchor anchor : scrollAnchors) {
            if (scrolledY >= anchor.scrollOffset) {
                currentTab = anchor.tabIndex;
            } else {
                break;
            }
        }
        return currentTab;
    }
}
