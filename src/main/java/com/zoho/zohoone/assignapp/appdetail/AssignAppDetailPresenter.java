/*
 * Builds and validates a form for assigning an app to a user, with every input writing into one
 * shared AssignAppRequest. attachView must run first, then setAccountName creates or parses the
 * request. submitAssignment walks the configured fields in order and inflates one view per field.
 * Each selector either fills from lists cached in AdminRepository or starts a fetch; fetches raise
 * a pending counter that drives a progress bar. The list-taking methods turn model lists into
 * sorted key/value entries and preselect whatever the request already holds. Taps open DialogTop
 * pickers whose choices return through itemSelected, and isRequestValid checks mandatory fields
 * before the request is used.
 */
package com.zoho.zohoone.assignapp.appdetail;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zoho.welvevel.admin.listener.SyncDepartment;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppDepartment;
import com.zoho.welvevel.admin.models.AppExtraFields;
import com.zoho.welvevel.admin.models.AppFields;
import com.zoho.welvevel.admin.models.AppPermission;
import com.zoho.welvevel.admin.models.AppPolicy;
import com.zoho.welvevel.admin.models.AppProfiles;
import com.zoho.welvevel.admin.models.AppRoles;
import com.zoho.welvevel.admin.models.AssignAppDepartmentRequest;
import com.zoho.welvevel.admin.models.AssignAppPermission;
import com.zoho.welvevel.admin.models.AssignAppRequest;
import com.zoho.welvevel.admin.models.AssignAppSubmittedRequest;
import com.zoho.welvevel.admin.models.DepartmentRoleProfileResponse;
import com.zoho.welvevel.admin.models.LastEmployee;
import com.zoho.welvevel.admin.models.OrgDepartment;
import com.zoho.welvevel.admin.models.OrgDesignation;
import com.zoho.welvevel.admin.models.UserLocation;
import com.zoho.welvevel.admin.models.RolePermissionDropDownOptions;
import com.zoho.welvevel.admin.models.RolePermissionFields;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.listener.DialogListClickListener;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.AppIconLoader;
import com.zoho.zohoone.views.DialogTop;
import com.zoho.zohoone.views.DialogTop.DIALOG_TYPE;

import app.admin.AdminRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

import app.util3.DomainEntry;

/**
 * One object serves as the click listener for every dropdown, the DialogTop result listener, the
 * SyncDepartment callback handed to fetchDepartmentRoleProfile and the DepartmentAdapter selection
 * listener, so all of these paths update the same request and entry fields.
 */
public class AssignAppDetailPresenter implements IAssignAppDetailViewPresenter, DialogListClickListener, View.OnClickListener, SyncDepartment, DepartmentAdapter.DepartmentSelectedListener {

    // ids given to the role/permission radio buttons
    private static final int RADIO_AGENT = 11101;
    private static final int RADIO_ADMIN = 11102;
    private static final int RADIO_LIGHT_AGENT = 11103;
    private static final int RADIO_CUSTOM = 11104;

    /**
     * Taken from the activity in attachView and used to show every DialogTop picker, so dropdown
     * clicks before attachView would fail.
     */
    private FragmentManager fragmentManager;
    private IAssignAppDetailView detailView;
    private LayoutInflater inflater;
    // number of running requests that show the horizontal progress bar
    private int pendingCount = 0;
    /**
     * Each view stays null until its add method inflates it and appends it to the layout; some
     * callbacks check for null first, while others such as setLastEmployee, setUser and removeUser
     * write into their view directly and need it to exist already.
     */
    private View designationView, submittedToView, approverView, orgDepartmentView, locationView, departmentsView, roleDepartmentView, policyView, roleView, profileView, permissionView, monitorUserView, employeeView, rolePermissionsView;
    /**
     * Single source of truth for the assignment; created or parsed in setAccountName, then mutated
     * by text watchers, checkbox listeners, radio listeners and dialog selections.
     */
    private AssignAppRequest request;


    /**
     * departmentEntries is filled both by setupDepartmentDropDown (app departments) and by
     * setAssignedRoles (org departments), and both dropdowns use tag 3, so whichever list was
     * built last is what the department dialog shows.
     */
    private ArrayList departmentEntries, locationEntries, policyEntries;

    /**
     * The currently chosen entries are handed to DialogTop when a picker opens, so the dialog can
     * mark the existing choice.
     */
    private Entry departmentEntry, policyEntry, locationEntry;

    /**
     * agentEntry remembers the agent option chosen from the roles-and-permissions agent dialog and
     * is passed back in when that dialog reopens.
     */
    private Entry roleEntry, profileEntry, agentEntry;
    /**
     * The *SystemEntries lists pair a role or profile id with its system id; they are only filled
     * when the view supports system ids and are then used to filter the visible entries.
     */
    private ArrayList roleEntries, profileEntries, agentEntries, roleSystemEntries, profileSystemEntries;
    /**
     * Raw role list kept from setDepartmentRequests so isRequestValid and itemSelected can look a
     * role up by id with Util.findAppRole.
     */
    private List roles;

    /**
     * Designation choices built in setDepartments from OrgDesignation items, opened by the tag 6
     * dropdown.
     */
    private ArrayList designationEntries;
    private Entry designationEntry;
    /**
     * Set to the radio found by the checked id on each change of the roles-and-permissions group;
     * it is null after clearCheck because no view has id -1.
     */
    private RadioButton selectedRadio;
    private String searchText;

    @Override
    public boolean isRequestValid() {
        // Custom apps skip the per-field rules entirely: both a role id and a profile id must be
        // set, and nothing else is checked.
        if (detailView.getAppAccount().isCustomApp()) {
            if (request.getRoleId() == null || request.getProfileId() == null) {
                detailView.showError(detailView.getContext().getString(R.string.android_zo_applications_role_and_profile_required));
                return false;
            } else {
                return true;
            }
        } else {
            // The switch is keyed on the field name; an unmatched name falls through the switch
            // and the loop moves on to the next field.
            if (!detailView.getFields().isEmpty()) {
                for (AppFields field : detailView.getFields()) {
                    switch (field.getFieldName()) {
                        case "departments":
                            // If the chosen role covers all departments, continue skips the
                            // department check for this field and goes to the next configured
                            // field, so an empty department list is accepted.
                            if (request.getRoleId(detailView.getAppAccount(), detailView.isPendingUser()) != null && roles != null) {
                                if (Util.findAppRole(request.getRoleId(detailView.getAppAccount(), detailView.isPendingUser()), roles).isAllDepartmentsSelected())
                                    continue;
                            }
                            // Departments are only mandatory when the app config says so; an empty
                            // or null list then fails.
                            if (detailView.getAppConfig().isDepartmentRequired() && Util.isListEmpty(request.getDepartments())) {
                                detailView.showError(detailView.getContext().getString(R.string.android_zo_error_department_mandatory));
                                return false;
                            }
                            break;
                        case "roles":
                            // A role is required unless the config allows plain users only, in
                            // which case a missing role passes.
                            if (!detailView.getAppConfig().isOnlyUsersAllowed() && request.getRoleId(detailView.getAppAccount(), detailView.isPendingUser()) == null) {
                                detailView.showError(detailView.getContext().getString(R.string.android_zo_applications_error_role_mandatory));
                                return false;
                            }
                            break;
                        case "profiles":
                            if (request.getProfileId(detailView.getAppAccount(), detailView.isPendingUser()) == null) {
                                detailView.showError(detailView.getContext().getString(R.string.android_zo_error_profile_mandatory));
                                return false;
                            }
                            break;
                        case "employee_number":
                            // The extra-field lookup builds a probe object holding only the field
                            // name and finds its position with indexOf; the config must contain a
                            // matching entry, because indexOf returns -1 otherwise and get(-1)
                            // throws IndexOutOfBoundsException.
                            AppExtraFields numberField = new AppExtraFields();
                            numberField.setFieldName("employee_number");
                            int position = detailView.getAppConfig().getExtraFieldsList().indexOf(numberField);
                            // Only a null employee number fails; the text watcher stores an empty
                            // string once the user types and clears the box, and that passes this
                            // check.
                            if (detailView.getAppConfig().getExtraFieldsList().get(position).isMandatory() && request.getEmployeeNumber() == null) {
                                detailView.showError(detailView.getContext().getString(R.string.android_zo_users_employeeId_mandatory_error));
                                return false;
                            }
                            break;
                        case "submittedto":
                            AppExtraFields submittedToField = new AppExtraFields();
                            submittedToField.setFieldName("submittedto");
                            int pos = detailView.getAppConfig().getExtraFieldsList().indexOf(submittedToField);
                            if (detailView.getAppConfig().getExtraFieldsList().get(pos).isMandatory() && request.getSubmittedTo() == null) {
                                detailView.showError(detailView.getContext().getString(R.string.android_zo_applications_error_submitted_to));
                                return false;
                            }
                            break;
                        case "approver":
                            AppExtraFields approverField = new AppExtraFields();
                            approverField.setFieldName("approver");
                            int approverPos = detailView.getAppConfig().getExtraFieldsList().indexOf(approverField);
                            if (detailView.getAppConfig().getExtraFieldsList().get(approverPos).isMandatory() && request.getApprover() == null) {
                                detailView.showError(detailView.getContext().getString(R.string.android_zo_applications_error_approver));
                                return false;
                            }
                            break;
                        case "policy_id":
                            AppExtraFields policyField = new AppExtraFields();
                            policyField.setFieldName("policy_id");
                            int policyPos = detailView.getAppConfig().getExtraFieldsList().indexOf(policyField);
                            if (detailView.getAppConfig().getExtraFieldsList().get(policyPos).isMandatory() && request.getPolicyId() == null) {
                                detailView.showError(detailView.getContext().getString(R.string.android_zo_securityPolicy_error_policy_mandatory));
                                return false;
                            }
                            break;
                        case "roles_and_permissions":
                            // Fails when no radio in the roles-and-permissions group is checked
                            // (-1); unlike the other cases no error message is shown, so the
                            // caller just sees false.
                            if (((RadioGroup) rolePermissionsView.findViewById(R.id.rg_role_permission)).getCheckedRadioButtonId() == -1) {
                                return false;
                            }
                            break;
                        case "org_department_id":
                            AppExtraFields departmentIdField = new AppExtraFields();
                            departmentIdField.setFieldName("org_department_id");
                            int departmentIdPos = detailView.getAppConfig().getExtraFieldsList().indexOf(departmentIdField);
                            if (detailView.getAppConfig().getExtraFieldsList().get(departmentIdPos).isMandatory() && request.getOrgDepartmentId() == null) {
                                detailView.showError(detailView.getContext().getString(R.string.android_zo_error_department_mandatory));
                                return false;
                            }
                            break;
                        case "org_designation_id":
                            AppExtraFields designationField = new AppExtraFields();
                            designationField.setFieldName("org_designation_id");
                            int designationPos = detailView.getAppConfig().getExtraFieldsList().indexOf(designationField);
                            if (detailView.getAppConfig().getExtraFieldsList().get(designationPos).isMandatory() && request.getOrgDesignationId() == null) {
                                detailView.showError(detailView.getContext().getString(R.string.android_zo_error_designation_mandatory));
                                return false;
                            }
                            break;
                        case "org_location_id":
                            AppExtraFields locationField = new AppExtraFields();
                            locationField.setFieldName("org_location_id");
                            int locationPos = detailView.getAppConfig().getExtraFieldsList().indexOf(locationField);
                            if (detailView.getAppConfig().getExtraFieldsList().get(locationPos).isMandatory() && request.getOrgLocationId() == null) {
                                detailView.showError(detailView.getContext().getString(R.string.android_zo_error_location_mandatory));
                                return false;
                            }
                            break;
                        case "last_employee_id":
                            AppExtraFields employeeIdField = new AppExtraFields();
                            employeeIdField.setFieldName("last_employee_id");
                            int employeeIdPos = detailView.getAppConfig().getExtraFieldsList().indexOf(employeeIdField);
                            // The last employee id rule reads the same employee number as the
                            // employee_number case, so one value satisfies both fields.
                            if (detailView.getAppConfig().getExtraFieldsList().get(employeeIdPos).isMandatory() && request.getEmployeeNumber() == null) {
                                detailView.showError(detailView.getContext().getString(R.string.android_zo_users_employeeId_mandatory_error));
                                return false;
                            }
                            break;

                    }
                }
            }
            // Reached when the field list is empty or every configured field passed its rule.
            return true;
        }
    }

    @Override
    public void attachView(IAssignAppDetailView detailView) {
        this.detailView = detailView;
        // The inflater comes from the activity so inflated rows pick up the activity theme.
        inflater = LayoutInflater.from(this.detailView.getActivity());
        fragmentManager = this.detailView.getActivity().getSupportFragmentManager();
    }

    @Override
    public void detachView() {
        if (detailView.getAppConfig().isRolesForDepartment()) {
            addCachedRoleSelector();
        }
        if (detailView.getAppConfig().isProfilesForDepartment()) {
            addCachedProfileSelector();
        }
    }

    @Override
    public void setAccountName(String account) {
        if (Util.nullToEmpty(account).equals("")) {
            request = new AssignAppRequest();
            request.setAppId(detailView.getAppAccount().getAppId());
            // zarid is "admin" for multi-account views and "user" otherwise; setCallingClass can
            // overwrite it later.
            String callingClass = detailView.isMultiAccount() ? "admin" : "user";
            request.setZarid(callingClass);
            request.setUserId(detailView.getAppName());
        } else {
            Gson gson = new Gson();
            // Gson replaces the whole request object, so any request created earlier is discarded.
            request = gson.fromJson(account, AssignAppRequest.class);
        }
    }

    @Override
    public void setDepartments(List list) {
        if (!Util.isListEmpty(list)) {
            designationEntries = new ArrayList();
            try {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    OrgDesignation department = (OrgDesignation) it.next();
                    DomainEntry entry = new DomainEntry(department.getDesignationId(), department.getDesignationName());
                    designationEntries.add(entry);
                    // Preselection compares the request's designation id with each item's id; a
                    // match stores the entry and shows its name in the dropdown.
                    if (this.request.getOrgDesignationId() != null && this.request.getOrgDesignationId().equals(department.getDesignationId())) {
                        this.designationEntry = entry;
                        setDropDownText(this.designationView, department.getDesignationName());
                    }
                }
            } catch (NullPointerException e) {
                // A null value hit while reading items stops the loop, keeps the entries built so
                // far and shows the no-designation text in place of any name.
                setDropDownText(this.designationView, this.detailView.getContext().getString(R.string.android_zo_users_no_designation_error));
            }
            // Sorting happens after the loop, so the selected entry is found by id regardless of
            // sort order.
            ZohoOneUtils.sortByValue(this.designationEntries);
            return;
        }
        setDropDownText(this.designationView, this.detailView.getContext().getString(R.string.android_zo_users_no_designation_error));
    }

    @Override
    public void setLocations(List list) {
        if (!Util.isListEmpty(list)) {
            locationEntries = new ArrayList();
            try {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    UserLocation location = (UserLocation) it.next();
                    Entry entry = new DomainEntry(location.getLocationId(), location.getLocationName());
                    locationEntries.add(entry);
                    if (request.getOrgLocationId() != null && request.getOrgLocationId().equals(location.getLocationId())) {
                        locationEntry = entry;
                        setDropDownText(locationView, location.getLocationName());
                    }
                }
            } catch (NullPointerException e) {
                // A null encountered mid-list keeps the partial entries and shows the no-location
                // message instead.
                setDropDownText(locationView, detailView.getContext().getString(R.string.android_zo_applications_error_no_location));
            }
            ZohoOneUtils.sortByValue(locationEntries);
            return;
        }
        setDropDownText(locationView, detailView.getContext().getString(R.string.android_zo_applications_error_no_location));
    }

    @Override
    public void setLastEmployee(LastEmployee lastEmployee) {
        TextView lastEmployeeId = (TextView) this.employeeView.findViewById(R.id.tv_last_emp_id);
        lastEmployeeId.setVisibility(View.VISIBLE);
        // The label is a format string from resources with the last employee id inserted.
        lastEmployeeId.setText(String.format(detailView.getContext().getString(R.string.common_zo_last_employee), lastEmployee.getLastEmployeeId()));
    }

    @Override
    public void reloadData() {
        if (rolePermissionsView != null) {
            RadioGroup rolePermissionGroup = rolePermissionsView.findViewById(R.id.rg_role_permission);
            // clearCheck notifies the group listener with id -1, which matches no case there, so
            // the request flags are left as they were.
            rolePermissionGroup.clearCheck();
        }
    }

    @Override
    public void onClick(View v) {
        // the tag identifies which selector was clicked
        int tagId = (int) v.getTag();
        detailView.getLayout().findViewById(R.id.focus_view).setFocusableInTouchMode(true);
        switch (tagId) {
            case 1:
                // Pickers for tags 1 to 6 only open when their entry list is non-empty, so a tap
                // before the data arrives, or when none exists, does nothing.
                if (!Util.isListEmpty(roleEntries))
                    DialogTop.newInstance(DIALOG_TYPE.ROLES, roleEntry,
                            detailView.getActivity().getString(R.string.android_zo_choose_role), roleEntries, this)
                            .show(fragmentManager, detailView.getActivity().getString(R.string.android_zo_choose_role));
                break;
            case 2:
                if (!Util.isListEmpty(profileEntries))
                    DialogTop.newInstance(DIALOG_TYPE.PROFILES, profileEntry,
                            detailView.getActivity().getString(R.string.android_zo_choose_profile), profileEntries, this)
                            .show(fragmentManager, detailView.getActivity().getString(R.string.android_zo_choose_profile));
                break;
            case 3:
                if (!Util.isListEmpty(departmentEntries))
                    DialogTop.newInstance(DIALOG_TYPE.DEPARTMENTS, departmentEntry,
                            detailView.getActivity().getString(R.string.common_zo_groups_choose_department), departmentEntries, this)
                            .show(fragmentManager, detailView.getActivity().getString(R.string.common_zo_groups_choose_department));
                break;
            case 4:
                if (!Util.isListEmpty(policyEntries))
                    DialogTop.newInstance(DIALOG_TYPE.POLICY, policyEntry,
                            detailView.getActivity().getString(R.string.android_zo_applications_choose_policy), policyEntries, this)
                            .show(fragmentManager, detailView.getActivity().getString(R.string.android_zo_applications_choose_policy));
                break;
            case 5:
                if (!Util.isListEmpty(locationEntries))
                    DialogTop.newInstance(DIALOG_TYPE.LOCATION, locationEntry,
                            detailView.getActivity().getString(R.string.android_zo_users_choose_location), locationEntries, this)
                            .show(fragmentManager, detailView.getActivity().getString(R.string.android_zo_users_choose_location));
                break;
            case 6:
                if (!Util.isListEmpty(designationEntries)) {
                    DIALOG_TYPE dialog_type = DIALOG_TYPE.DESIGNATION;
                    Entry entry = designationEntry;
                    String string = detailView.getActivity().getString(R.string.android_zo_users_choose_designation);
                    DialogTop.newInstance(dialog_type, entry, string, designationEntries, this).show(this.fragmentManager, this.detailView.getActivity().getString(R.string.android_zo_users_choose_designation));
                    break;
                }
                break;
            case 7:
                // Tags 7 and 8 open the member picker with the app account serialised to JSON; the
                // callingClass extra and the request codes 2001 and 2002 tell the two results
                // apart.
                Gson gson = new Gson();
                detailView.getActivity().startActivityForResult(new Intent(detailView.getActivity(),
                                MemberAddActivity.class).putExtra("callingClass", "submits_to")
                                .putExtra("app_account",
                                        gson.toJson(detailView.getAppAccount())),
                        2001);
                break;
            case 8:
                Gson gson1 = new Gson();
                detailView.getActivity().startActivityForResult(new Intent(detailView.getActivity(),
                                MemberAddActivity.class).putExtra("callingClass", "approves_to")
                                .putExtra("app_account",
                                        gson1.toJson(detailView.getAppAccount())),
                        2002);
                break;
        }
    }

    @Override
    public void setDepartmentRequests(List list) {
        if (!Util.isListEmpty(list)) {
            // The list is kept in roles before any view work, so validation can look roles up even
            // if the view is absent.
            roles = list;
            try {
                if (roleView != null) {
                    TextView tvHint;
                    // For multi-account apps without profile-based roles the dropdown is hidden
                    // and the role is chosen automatically; with no permitted role roleEntry stays
                    // as it was, and if it is null the hint line throws into the outer catch.
                    if (detailView.isMultiAccount() && !detailView.getAppConfig().isProfileBasedRoles()) {
                        roleView.findViewById(R.id.role_dropDown).setVisibility(View.GONE);
                        // pick the last permitted, non-excluded role
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            AppRoles role = (AppRoles) it.next();
                            if (role.isHasPermission() && !role.isExclude()) {
                                request.setRoleId(role.getRoleId());
                                roleEntry = new DomainEntry(role.getRoleId(), role.getRoleName());
                            }
                        }
                        tvHint = roleView.findViewById(R.id.tv_hint);
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText(String.format(detailView.getContext().getString(R.string.android_zo_service_admin_role_hint), roleEntry.getValue()));
                    } else {
                        // A non-zero default role in the config fixes the role: it is looked up by
                        // its string form, written into the request, and the dropdown is made
                        // inert.
                        if (detailView.getAppConfig().getDefaultRole() != 0) {
                            AppRoles role = Util.findAppRole(String.valueOf(detailView.getAppConfig().getDefaultRole()), list);
                            request.setRoleId(role.getRoleId());
                            setDropDownText(roleView, role.getRoleName());
                            TextView dropDown = roleView.findViewById(R.id.drop_down_text);
                            // Removing the click listener and the end drawable stops the user from
                            // opening the role picker for a fixed default role.
                            dropDown.setOnClickListener(null);
                            dropDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            tvHint = roleView.findViewById(R.id.tv_hint);
                            tvHint.setVisibility(View.VISIBLE);
                            tvHint.setText(detailView.getContext().getString(R.string.android_zo_applications_note_default_user));
                        } else {
                            // In the normal branch only roles that have permission and are not
                            // excluded become entries.
                            roleEntries = new ArrayList();
                            roleSystemEntries = new ArrayList();
                            Iterator it2 = list.iterator();
                            while (it2.hasNext()) {
                                AppRoles role = (AppRoles) it2.next();
                                if (role.isHasPermission() && !role.isExclude()) {
                                    Entry entry = new DomainEntry(role.getRoleId(), role.getRoleName());
                                    // A role's system id is recorded only when the view supports
                                    // system ids and the id is non-empty; those pairs later drive
                                    // the filter step.
                                    if (detailView.isSystemIdSupported() && role.getRoleSystemId() != null && !role.getRoleSystemId().isEmpty()) {
                                        Entry roleSystemEntry = new DomainEntry(role.getRoleId(), role.getRoleSystemId());
                                        roleSystemEntries.add(roleSystemEntry);
                                    }
                                    roleEntries.add(entry);
                                    try {
                                        // When the request has no role id, getRoleId returns null
                                        // and this equals call throws; the inner catch then takes
                                        // over for that role.
                                        if (request.getRoleId(detailView.getAppAccount(), detailView.isPendingUser()).equals(role.getRoleId())) {
                                            roleEntry = entry;
                                            setDropDownText(roleView, role.getRoleName());
                                        }
                                    } catch (NullPointerException e) {
                                        // In the catch, a role flagged default becomes the
                                        // selection and is written into the request, so a new
                                        // assignment starts with the default role chosen.
                                        if (role.isDefault()) {
                                            roleEntry = entry;
                                            request.setRoleId((String) roleEntry.getKey());
                                            setDropDownText(roleView, role.getRoleName());
                                        }
                                    }
                                }
                            }
                            // Filtering only runs when at least one system id was collected, and
                            // the filtered list replaces roleEntries before sorting.
                            if (!roleSystemEntries.isEmpty()) {
                                roleEntries = ZohoOneUtils.filterAppsByProfile(detailView.getContext(), detailView.getAppAccount(), roleEntries, roleSystemEntries);
                            }
                            ZohoOneUtils.sortByValue(roleEntries);
                        }
                    }
                    // One specific app name gets an extra hint line under the role selector, which
                    // replaces any hint set above.
                    if (detailView.getApp().getAppName().equals("books")) {
                        tvHint = (TextView) roleView.findViewById(R.id.tv_hint);
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText(detailView.getContext().getString(R.string.android_zo_note_books_invoice));
                    }
                }
            } catch (NullPointerException e) {
            }
        } else if (roleView != null)
            setDropDownText(roleView, detailView.getContext().getString(R.string.android_zo_applications_noRoles_found_error));
    }

    @Override
    public void removeUser(User user) {
        TextView userText = approverView.findViewById(R.id.ed_employee_id);
        userText.setText(user.getFullName());
        approverView.findViewById(R.id.amount_exceeds_layout).setVisibility(View.VISIBLE);
        AssignAppSubmittedRequest approver;
        if (request.getApprover() != null) {
            approver = request.getApprover();
        } else {
            approver = new AssignAppSubmittedRequest();
        }
        approver.setUserId(user.getUserId());
        request.setApprover(approver);
    }

    @Override
    public void setSelectedUsers(List list) {
        // Builds policy entries from AppPolicy items for the tag 4 picker; an empty list shows the
        // no-policy message.
        if (!Util.isListEmpty(list)) {
            policyEntries = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                AppPolicy policy = (AppPolicy) it.next();
                // The local policyEntry shadows the field, so the field is only updated through
                // this.policyEntry when the ids match.
                Entry policyEntry = new DomainEntry(policy.getPolicyId(), policy.getPolicyName());
                policyEntries.add(policyEntry);
                if (request.getPolicyId() != null) {
                    if (request.getPolicyId().equals(policy.getPolicyId())) {
                        this.policyEntry = policyEntry;
                        setDropDownText(policyView, policy.getPolicyName());
                    }
                }
            }
            ZohoOneUtils.sortByValue(policyEntries);
        } else {
            setDropDownText(policyView, detailView.getContext().getString(R.string.common_zo_securityPolicy_errorNoPolicy));
        }
    }

    @Override
    public void setSelectedDepartments(List list) {
        if (Util.isListEmpty(list)) {
            if (profileView != null)
                setDropDownText(profileView, detailView.getContext().getString(R.string.common_zo_mdm_noProfileFound_error));
        } else if (profileView != null) {
            profileEntries = new ArrayList();
            profileSystemEntries = new ArrayList();
            try {
                // For multi-account apps with profile-based roles the dropdown is hidden and the
                // last permitted, non-excluded profile whose getIamSorgRole is 2 becomes the
                // request's profile.
                if (detailView.isMultiAccount() && detailView.getAppConfig().isProfileBasedRoles()) {
                    profileView.findViewById(R.id.role_dropDown).setVisibility(View.GONE);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        AppProfiles profile = (AppProfiles) it.next();
                        if (profile.getIamSorgRole() == 2 && profile.isHasPermission() && !profile.isExclude()) {
                            request.setProfileId(profile.getProfileId());
                            profileEntry = new DomainEntry(profile.getProfileId(), profile.getProfileName());
                        }
                    }
                    TextView tvHint = profileView.findViewById(R.id.tv_hint);
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText(String.format(detailView.getContext().getString(R.string.android_zo_service_admin_role_hint), profileEntry.getValue()));
                    // Returns before sorting, since no dropdown is shown in this branch.
                    return;
                }
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    AppProfiles profile = (AppProfiles) it2.next();
                    // Only permitted profiles that are not excluded become entries; a request
                    // profile id is matched against each to preselect it.
                    if (!profile.isExclude() && profile.isHasPermission()) {
                        Entry entry = new DomainEntry(profile.getProfileId(), profile.getProfileName());
                        profileEntries.add(entry);
                        String systemId = profile.getProfileSystemId();
                        if (detailView.isSystemIdSupported() && systemId != null && !systemId.isEmpty()) {
                            Entry profileSystemEntrySystem = new DomainEntry(profile.getProfileId(), profile.getProfileSystemId());
                            profileSystemEntries.add(profileSystemEntrySystem);
                        }
                        if (request.getProfileId(detailView.getAppAccount(), detailView.isPendingUser()) != null && request.getProfileId(detailView.getAppAccount(), detailView.isPendingUser()).equals(profile.getProfileId())) {
                            this.profileEntry = entry;
                            setDropDownText(profileView, profile.getProfileName());
                        }
                    }
                }
                // As with roles, a filter runs only when system ids were gathered, and its result
                // replaces the entry list.
                if (!profileSystemEntries.isEmpty()) {
                    profileEntries = ZohoOneUtils.filterAppsByRole(detailView.getContext(), detailView.getAppAccount(), profileEntries, profileSystemEntries);
                }
                ZohoOneUtils.sortByValue(profileEntries);
            } catch (NullPointerException e) {
            }
        }
    }

    @Override
    public void clearSelection() {
        request.setAdmin(false);
        request.setAgent(false);
        request.setLightUser(false);
        request.setRoleId(null);
        request.setProfileId(null);
    }

    @Override
    public void onSelectionChanged(List list) {
        request.setDepartments(list);
    }

    @Override
    public AssignAppRequest getAssignRequest() {
        return request;
    }

    @Override
    public void setCallingClass(String callingClass) {
        request.setZarid(callingClass);
    }

    @Override
    public void cancelAssignment() {
        ImageView appImage = (ImageView) detailView.getActivity().findViewById(R.id.app_image);
        TextView appName = (TextView) detailView.getActivity().findViewById(R.id.app_name);
        ImageView ivCircular = (ImageView) detailView.getActivity().findViewById(R.id.circular_image);
        appName.setText(ZohoOneUtils.capitalize(ZohoOneUtils.getAppDisplayName(detailView.getContext(), detailView.getAppAccount())));
        loadAppImage(detailView.getAppAccount(), appImage, ivCircular);
    }

    @Override
    public void onRoleProfileReceived(DepartmentRoleProfileResponse response) {
        // The count was raised before fetchDepartmentRoleProfile started, so the success path
        // releases it first, just as onFailure does.
        loadAppDetails();
        // Fetched departments are saved to the repository before display, so later selectors read
        // them from the cache instead of fetching again.
        AdminRepository.getInstance().saveDepartments(detailView.getContext(), response.getDepartments());
        if (detailView.getAppConfig().isMultipleDepartmentsSupported())
            setupDepartmentList(response.getDepartments());
        else
            setupDepartmentDropDown(response.getDepartments());
    }

    @Override
    public void onFailure(String error) {
        loadAppDetails();
        if (detailView.getAppConfig().isMultipleDepartmentsSupported())
            setupDepartmentList(null);
        else
            setupDepartmentDropDown(null);
    }

    /**
     * A null list shows the app-specific empty message; a non-null list, even an empty one, gets
     * an adapter.
     */
    private void setupDepartmentList(List<AppDepartment> list) {
        if (list != null) {
            RecyclerView rvDepartments = departmentsView.findViewById(R.id.departments);
            rvDepartments.setLayoutManager(new LinearLayoutManager(detailView.getContext(), LinearLayoutManager.VERTICAL, false));
            // The adapter receives the request's current departments as the initial selection and
            // this presenter as the listener that receives changes.
            rvDepartments.setAdapter(new DepartmentAdapter(detailView.getContext(), list, request.getDepartments(), detailView.getApp(), this, fragmentManager));
        } else {
            TextView defaultMessage = departmentsView.findViewById(R.id.default_role_message);
            defaultMessage.setVisibility(View.VISIBLE);
            defaultMessage.setText(getEmptyMessage(detailView.getApp().getAppName()));
        }
    }

    /**
     * Builds single-choice department entries for roleDepartmentView; an empty or null list shows
     * the no-departments text.
     */
    private void setupDepartmentDropDown(List<AppDepartment> list) {
        if (!Util.isListEmpty(list)) {
            departmentEntries = new ArrayList();
            try {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    AppDepartment department = (AppDepartment) it.next();
                    Entry entry = new DomainEntry(department.getDepartmentId(), department.getDepartmentName());
                    departmentEntries.add(entry);
                    try {
                        // Only the first requested department is compared; an empty request list
                        // makes get(0) throw, which is ignored, so nothing is preselected.
                        if (this.request.getDepartments() != null && ((AssignAppDepartmentRequest) this.request.getDepartments().get(0)).getDepartmentId().equals(department.getDepartmentId())) {
                            this.departmentEntry = entry;
                            setDropDownText(this.roleDepartmentView, department.getDepartmentName());
                        }
                    } catch (IndexOutOfBoundsException e) {
                    }
                }
                ZohoOneUtils.sortByValue(this.departmentEntries);
                return;
            } catch (NullPointerException e2) {
                // A null while reading the list returns before sorting, leaving departmentEntries
                // unsorted and partly filled.
                return;
            }
        }
        setDropDownText(this.roleDepartmentView, this.detailView.getContext().getString(R.string.android_zo_no_departments_error));
    }

    @Override
    public void setAssignedRoles(List departments) {
        if (!Util.isListEmpty(departments)) {
            departmentEntries = new ArrayList();
            try {
                Iterator it = departments.iterator();
                while (it.hasNext()) {
                    OrgDepartment department = (OrgDepartment) it.next();
                    Entry entry = new DomainEntry(department.getDepartmentId(), department.getDepartmentName());
                    departmentEntries.add(entry);
                    // Preselects using the request's org department id rather than its departments
                    // list.
                    if (request.getOrgDepartmentId() != null && request.getOrgDepartmentId().equals(department.getDepartmentId())) {
                        departmentEntry = entry;
                        setDropDownText(orgDepartmentView, department.getDepartmentName());
                    }
                }
            } catch (NullPointerException e) {
                setDropDownText(orgDepartmentView, detailView.getContext().getString(R.string.android_zo_no_departments_error));
            }
            ZohoOneUtils.sortByValue(departmentEntries);
            return;
        }
        setDropDownText(orgDepartmentView, detailView.getContext().getString(R.string.android_zo_no_departments_error));
    }

    /**
     * Expects a view inflated from a layout that contains drop_down_text; the app_roles rows built
     * here all have it.
     */
    private void setDropDownText(View view, String text) {
        TextView dropDown = view.findViewById(R.id.drop_down_text);
        dropDown.setText(text);
    }

    @Override
    public void loadAppDetails() {
        pendingCount -= 1;
        if (pendingCount == 0) {
            detailView.getActivity().findViewById(R.id.horizontal_progress).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the bar and raises the count; every call here expects one matching loadAppDetails
     * later.
     */
    private void showProgress() {
        detailView.getActivity().findViewById(R.id.horizontal_progress).setVisibility(View.VISIBLE);
        pendingCount += 1;
    }


    /**
     * For account types 0 and 2 the circular overlay is hidden and the icon is loaded by type and
     * name.
     */
    private void loadAppImage(AppAccount app, ImageView appImage, View viewEnd) {
        if (0 == app.getAppAccountType() || 2 == app.getAppAccountType()) {
            viewEnd.setVisibility(View.GONE);
            ZohoOneUtils.loadAppIcon(detailView.getContext(), app.getAppAccountType(), app.getAppNameForImage(), appImage);
            return;
        }
        // For other types, an account with a logo gets a placeholder and no overlay, one without a
        // logo shows the overlay; in both cases AppIconLoader then loads the icon.
        if (app.getLogoExists()) {
            appImage.setImageDrawable(ContextCompat.getDrawable(detailView.getContext(), R.drawable.avatar_apps));
            viewEnd.setVisibility(View.GONE);
        } else {
            viewEnd.setVisibility(View.VISIBLE);
        }
        AppIconLoader.Companion.getInstance().showAppIcon(detailView.getContext(), app, appImage, viewEnd);
    }

    /**
     * Sets title and hint and makes the presenter the click handler; the tag decides which picker
     * onClick opens.
     */
    private void setupDropDown(View view, String title, String hint, int tag) {
        TextView tvTitle = view.findViewById(R.id.title);
        TextView dropDown = view.findViewById(R.id.drop_down_text);
        tvTitle.setText(title);
        dropDown.setHint(hint);
        dropDown.setTag(tag);
        dropDown.setOnClickListener(this);
    }

    @Override
    public void submitAssignment() {
        for (AppFields appField : this.detailView.getFields()) {
            switch (appField.getFieldName()) {
                case "roles_and_permissions":
                    addRolesAndPermissions(appField);
                    break;
                case "roles":
                    // The role selector is skipped only when the config allows plain users only
                    // and does not ask to show the app role.
                    if (!this.detailView.getAppConfig().isOnlyUsersAllowed() || this.detailView.getAppConfig().isShowAppRole()) {
                        addRoleSelector();
                        break;
                    } else {
                        break;
                    }
                case "departments":
                    // Apps supporting several departments get a checkable list; others get a
                    // single dropdown.
                    if (!this.detailView.getAppConfig().isMultipleDepartmentsSupported()) {
                        addDepartmentSelector();
                        break;
                    } else {
                        addDepartmentsList();
                        break;
                    }
                case "profiles":
                    addProfileSelector();
                    break;
                case "employee_number":
                    addEmployeeNumberField();
                    break;
                case "policy_id":
                    addPolicySelector();
                    break;
                case "submittedto":
                    addSubmittedToField();
                    break;
                case "last_employee_id":
                    // No view is added for the last employee id; the last id is fetched only when
                    // the request has no employee number yet.
                    if (this.request.getEmployeeNumber() == null) {
                        refreshAppData();
                        break;
                    }
                    break;
                case "permissions":
                    addPermissionField();
                    break;
                case "org_department_id":
                    addOrgDepartmentSelector();
                    break;
                case "org_location_id":
                    addLocationSelector();
                    break;
                case "approver":
                    addApproverField();
                    break;
                case "org_designation_id":
                    addDesignationSelector();
                    break;
                case "monitor_user":
                    // The monitor-user checkbox is left out when the view was opened with the
                    // "app_edit" calling class.
                    if (!"app_edit".equals(this.detailView.getCallingClass())) {
                        addMonitorUserCheckbox();
                        break;
                    } else {
                        break;
                    }
            }
        }
    }

    /**
     * Reads roles and profiles from the cache; if either is empty both are fetched, raising the
     * pending count by two, and the radio options are built right away without waiting.
     */
    private void addRolesAndPermissions(AppFields appField) {
        List profiles = AdminRepository.getInstance().getProfilesForApp(detailView.getContext(), detailView.getAppAccount().getAppId());
        List roles = AdminRepository.getInstance().getRolesForApp(detailView.getContext(), detailView.getAppAccount().getAppId());
        if (roles.isEmpty() || profiles.isEmpty()) {
            showProgress();
            AdminRepository.getInstance().fetchRoles(detailView.getContext(), detailView.getAppAccount().getAppId());
            showProgress();
            AdminRepository.getInstance().syncProfiles(detailView.getContext(), detailView.getAppAccount().getAppId());
        }
        addRolePermissionOptions(appField);
    }

    /**
     * Starts the last-employee fetch with the progress bar showing.
     */
    private void refreshAppData() {
        showProgress();
        AdminRepository.getInstance().fetchLastEmployee(detailView.getContext(), detailView.getAppAccount().getAppId());
    }

    /**
     * Adds a text field whose every change is copied into the request's employee number.
     */
    private void addEmployeeNumberField() {
        employeeView = inflater.inflate(R.layout.app_employee, null, false);
        TextView tvHint = employeeView.findViewById(R.id.title);
        EditText employeeNumber = employeeView.findViewById(R.id.ed_employee_id);
        // The title is the same resource string as the hint, upper-cased.
        tvHint.setText(detailView.getContext().getString(R.string.android_zo_users_enter_employeeID).toUpperCase());
        employeeNumber.setHint(detailView.getContext().getString(R.string.android_zo_users_enter_employeeID));
        employeeNumber.setFocusableInTouchMode(true);
        // A saved number is set before the watcher is attached, so restoring it does not trigger a
        // write.
        if (request.getEmployeeNumber() != null) {
            employeeNumber.setText(request.getEmployeeNumber());
        }
        employeeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes on each keystroke; clearing the box stores an empty string rather than
                // null.
                request.setEmployeeNumber(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        detailView.getLayout().addView(employeeView);
    }

    /**
     * Adds a checkbox bound to the request's monitor-user flag.
     */
    private void addMonitorUserCheckbox() {
        monitorUserView = inflater.inflate(R.layout.app_monitor_user, null, false);
        CheckBox checkBox = monitorUserView.findViewById(R.id.monitor_user);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                request.setMonitorUser(isChecked);
            }
        });
        // setChecked runs after the listener is attached, so a stored true fires the listener once
        // and writes the same value back.
        checkBox.setChecked(request.isMonitorUser());
        detailView.getLayout().addView(monitorUserView);
    }

    /**
     * Adds the multi-department list under an app-specific title, then fills it from the cache or
     * fetches with this presenter as the callback.
     */
    private void addDepartmentsList() {
        departmentsView = inflater.inflate(R.layout.app_departments, null, false);
        TextView tvDepartmentsHint = (TextView) departmentsView.findViewById(R.id.tv_department_title);
        tvDepartmentsHint.setText(getGroupLabel(detailView.getApp().getAppName()));
        detailView.getLayout().addView(departmentsView);
        List departments = AdminRepository.getInstance().getDepartments(detailView.getContext(), detailView.getAppAccount().getAppId());
        // An empty cache triggers fetchDepartmentRoleProfile; its result lands in
        // onRoleProfileReceived or onFailure, both of which release the count raised here.
        if (departments.isEmpty()) {
            showProgress();
            AdminRepository.getInstance().fetchDepartmentRoleProfile(detailView.getContext(), detailView.getAppAccount().getAppId(), this);
        } else {
            setupDepartmentList(departments);
        }
    }

    /**
     * Certain app names get a projects or brands title; all others use the departments title.
     */
    private String getGroupLabel(String appName) {
        switch (appName) {
            case "sprints":
            case "projects":
                return detailView.getContext().getString(R.string.common_zo_all_projects_c);
            case "social":
                return detailView.getContext().getString(R.string.android_zo_brands_c);
            default:
                return detailView.getContext().getString(R.string.android_zo_departments_c);
        }
    }

    /**
     * Mirrors getGroupLabel, so the empty message matches the title: projects, brands or
     * departments.
     */
    private String getEmptyMessage(String appName) {
        switch (appName) {
            case "sprints":
            case "projects":
                return detailView.getContext().getString(R.string.android_zo_applications_error_no_projects_found);
            case "social":
                return detailView.getContext().getString(R.string.android_zo_applications_no_brands_found);
            default:
                return detailView.getContext().getString(R.string.android_zo_no_departments_error);
        }
    }

    /**
     * Adds the org department dropdown with tag 3, the same tag as the app department dropdown.
     */
    private void addOrgDepartmentSelector() {
        orgDepartmentView = inflater.inflate(R.layout.app_roles, null, false);
        setupDropDown(orgDepartmentView, detailView.getContext().getString(R.string.android_zo_departments_c),
                detailView.getContext().getString(R.string.common_zo_groups_choose_department), 3);
        detailView.getLayout().addView(orgDepartmentView);
        List orgDepartments = AdminRepository.getInstance().getDepartmentOrgs(detailView.getContext(), detailView.getAppAccount().getAppId());
        // Only a non-null empty cache triggers a fetch; a null result goes straight to
        // setAssignedRoles, which shows the no-departments text.
        if (orgDepartments != null && orgDepartments.isEmpty()) {
            showProgress();
            AdminRepository.getInstance().fetchOrgDepartments(detailView.getContext(), detailView.getAppAccount().getAppId());
        } else {
            setAssignedRoles(orgDepartments);
        }
    }

    /**
     * Adds the designation dropdown with tag 6 and starts a fetch every time, without consulting a
     * cache.
     */
    private void addDesignationSelector() {
        designationView = inflater.inflate(R.layout.app_roles, null, false);
        setupDropDown(designationView, detailView.getContext().getString(R.string.common_zo_users_designation).toUpperCase(),
                detailView.getContext().getString(R.string.android_zo_users_choose_designation), 6);
        detailView.getLayout().addView(designationView);
        // The fetch raises the pending count; the list is turned into entries by setDepartments.
        showProgress();
        AdminRepository.getInstance().fetchOrgDesignations(detailView.getContext(), detailView.getAppAccount().getAppId());
    }

    /**
     * Adds the location dropdown with tag 5 and fetches org locations each time, with the progress
     * bar showing.
     */
    private void addLocationSelector() {
        locationView = inflater.inflate(R.layout.app_roles, null, false);
        setupDropDown(locationView, detailView.getContext().getString(R.string.android_zo_user_location),
                detailView.getContext().getString(R.string.android_zo_users_choose_location), 5);
        detailView.getLayout().addView(locationView);
        showProgress();
        AdminRepository.getInstance().fetchOrgLocations(detailView.getContext(), detailView.getAppAccount().getAppId());
    }

    /**
     * Adds the permission block with its checkboxes in the layout's default state; setPermission
     * later reveals the boxes that apply.
     */
    private void addPermissionField() {
        permissionView = inflater.inflate(R.layout.app_permission, null, false);
        TextView tvHint = permissionView.findViewById(R.id.title);
        tvHint.setText(detailView.getContext().getString(R.string.common_zo_permission_c));
        detailView.getLayout().addView(permissionView);
        showProgress();
        AdminRepository.getInstance().fetchAppPermissions(detailView.getContext(), detailView.getAppAccount().getAppId());
    }

    /**
     * Adds the policy dropdown with tag 4 and fetches policies each time.
     */
    private void addPolicySelector() {
        policyView = inflater.inflate(R.layout.app_roles, null, false);
        setupDropDown(policyView, detailView.getContext().getString(R.string.android_zo_policy).toUpperCase(),
                detailView.getContext().getString(R.string.android_zo_applications_choose_policy), 4);
        detailView.getLayout().addView(policyView);
        showProgress();
        AdminRepository.getInstance().fetchPolicy(detailView.getContext(), detailView.getAppAccount().getAppId());
    }

    /**
     * Adds the profile dropdown with tag 2, filling it from cached profiles or syncing them with
     * the progress bar showing.
     */
    private void addProfileSelector() {
        profileView = inflater.inflate(R.layout.app_roles, null, false);
        setupDropDown(profileView, detailView.getContext().getString(R.string.android_zo_profile_c),
                detailView.getContext().getString(R.string.android_zo_choose_profile), 2);
        detailView.getLayout().addView(profileView);
        List profiles = AdminRepository.getInstance().getProfilesForApp(detailView.getContext(), detailView.getAppAccount().getAppId());
        if (profiles.isEmpty()) {
            showProgress();
            AdminRepository.getInstance().syncProfiles(detailView.getContext(), detailView.getAppAccount().getAppId());
        } else {
            setSelectedDepartments(profiles);
        }
    }

    /**
     * Same as addProfileSelector but the view is appended before setup and an empty cache starts a
     * sync without raising the pending count.
     */
    private void addCachedProfileSelector() {
        profileView = inflater.inflate(R.layout.app_roles, null, false);
        detailView.getLayout().addView(profileView);
        setupDropDown(profileView, detailView.getContext().getString(R.string.android_zo_profile_c),
                detailView.getContext().getString(R.string.android_zo_choose_profile), 2);
        List profiles = AdminRepository.getInstance().getProfilesForApp(detailView.getContext(), detailView.getAppAccount().getAppId());
        if (!profiles.isEmpty()) {
            setSelectedDepartments(profiles);
        } else {
            AdminRepository.getInstance().syncProfiles(detailView.getContext(), detailView.getAppAccount().getAppId());
        }
    }

    /**
     * Role counterpart of addCachedProfileSelector: cached roles fill the selector right away,
     * otherwise roles are fetched without touching the progress counter.
     */
    private void addCachedRoleSelector() {
        roleView = inflater.inflate(R.layout.app_roles, null, false);
        detailView.getLayout().addView(roleView);
        setupDropDown(roleView, detailView.getContext().getString(R.string.android_zo_role_c),
                detailView.getContext().getString(R.string.android_zo_choose_role), 1);
        List roles = AdminRepository.getInstance().getRolesForApp(detailView.getContext(), detailView.getAppAccount().getAppId());
        if (!roles.isEmpty()) {
            setDepartmentRequests(roles);
        } else {
            AdminRepository.getInstance().fetchRoles(detailView.getContext(), detailView.getAppAccount().getAppId());
        }
    }

    /**
     * Adds a user field tagged 7, so a tap opens the member picker instead of accepting typed
     * text.
     */
    private void addSubmittedToField() {
        submittedToView = inflater.inflate(R.layout.app_employee, null, false);
        TextView tvHint = submittedToView.findViewById(R.id.title);
        EditText edUser = submittedToView.findViewById(R.id.ed_employee_id);
        edUser.setTag(7);
        tvHint.setText(detailView.getContext().getString(R.string.common_zo_submits_to_c));
        edUser.setHint(detailView.getContext().getString(R.string.android_zo_users_searchUser));
        edUser.setOnClickListener(this);
        detailView.getLayout().addView(submittedToView);
        // A saved submits-to user is shown from the repository when known; otherwise user info is
        // fetched with the progress bar showing.
        if (request.getSubmittedTo() != null) {
            if (AdminRepository.getInstance().getUserById(detailView.getContext(), request.getSubmittedTo().getUserId()) != null) {
                edUser.setText(AdminRepository.getInstance().getUserById(detailView.getContext(), request.getSubmittedTo().getUserId()).getFullName());
            } else {
                showProgress();
                AdminRepository.getInstance().fetchUserInfo(detailView.getContext(), request.getSubmittedTo().getUserId());
            }
        }
    }

    /**
     * Inflates one radio per sub-field of the roles-and-permissions field; each known sub-field
     * name gets a fixed id so the listener can tell them apart.
     */
    public void addRolePermissionOptions(AppFields appField) {
        rolePermissionsView = inflater.inflate(R.layout.app_roles_permissions, null, false);
        RadioGroup rolePermissionGroup = rolePermissionsView.findViewById(R.id.rg_role_permission);
        // Names outside the four cases still add a radio row, with no fixed id or text set here.
        for (int j = 0; j < appField.getFields().size(); j++) {
            RolePermissionFields rolePermissionField = appField.getFields().get(j);
            View rolePermissionRadioLayout = inflater.inflate(R.layout.app_radio, null, false);
            RadioButton rolePermissionRadio = rolePermissionRadioLayout.findViewById(R.id.rb_role_permission);
            switch (rolePermissionField.getFieldName()) {
                case "is_agent":
                    // The agent options become a sorted list of key/value entries for the agent
                    // picker, keyed by option value and shown by display name.
                    agentEntries = new ArrayList();
                    Iterator it = rolePermissionField.getDropDownOptions().iterator();
                    while (it.hasNext()) {
                        RolePermissionDropDownOptions option = (RolePermissionDropDownOptions) it.next();
                        Entry entry = new DomainEntry(option.getOptionValue(), option.getDisplayName());
                        agentEntries.add(entry);
                    }
                    ZohoOneUtils.sortByValue(agentEntries);
                    rolePermissionRadio.setId(RADIO_AGENT);
                    rolePermissionRadio.setText("Agent");
                    // Initial checked state comes from the request, set before the group listener
                    // is attached so restoring state does not clear the request or open dialogs.
                    rolePermissionRadio.setChecked(request.isAgent());
                    break;
                case "is_admin":
                    rolePermissionRadio.setId(RADIO_ADMIN);
                    rolePermissionRadio.setText("Admin");
                    rolePermissionRadio.setChecked(request.isAdmin());
                    break;
                case "is_light_agent":
                    rolePermissionRadio.setId(RADIO_LIGHT_AGENT);
                    rolePermissionRadio.setText("Light Agent");
                    rolePermissionRadio.setChecked(request.isLightUser());
                    break;
                case "is_advanced":
                    rolePermissionRadio.setId(RADIO_CUSTOM);
                    rolePermissionRadio.setText("Custom");
                    // The custom radio starts checked only when both a role id and a profile id
                    // are already present.
                    if (!(request.getRoleId(detailView.getAppAccount(), detailView.isPendingUser()) == null || request.getProfileId(detailView.getAppAccount(), detailView.isPendingUser()) == null))
                        rolePermissionRadio.setChecked(true);
                    break;
            }

            rolePermissionGroup.addView(rolePermissionRadioLayout);
        }
        // Reacts to a new checked id: admin and light agent set their flag at once, while agent
        // and custom defer to a picker or another screen.
        rolePermissionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedRadio = group.findViewById(checkedId);
                // searchText is reset to an empty string on every change of the group.
                searchText = "";
                switch (checkedId) {
                    case RADIO_ADMIN:
                        // Clearing first keeps the role-and-permission options exclusive in the
                        // request: choosing admin drops agent, light user, role and profile.
                        clearSelection();
                        request.setAdmin(true);
                        break;
                    case RADIO_AGENT:
                        // Agent is only recorded after an option is picked; itemSelected then
                        // clears the request and sets agent and accessTo.
                        if (selectedRadio.isChecked())
                            DialogTop.newInstance(DIALOG_TYPE.ROLES_PERMISSION_AGENT, agentEntry,
                                    detailView.getActivity().getString(R.string.android_zo_applications_choose_agent), agentEntries, AssignAppDetailPresenter.this)
                                    .show(fragmentManager, detailView.getActivity().getString(R.string.android_zo_applications_choose_agent));
                        else
                            clearSelection();
                        break;
                    case RADIO_LIGHT_AGENT:
                        clearSelection();
                        request.setLightUser(true);
                        break;
                    case RADIO_CUSTOM:
                        // Custom opens the role and profile screen with request code 2000, passing
                        // the app account as JSON.
                        if (selectedRadio.isChecked()) {
                            Gson gson = new Gson();
                            String appAccount = gson.toJson(detailView.getAppAccount());
                            Intent intent = new Intent(detailView.getContext(), RolePermissionCustomActivity.class);
                            intent.putExtra("app_account", appAccount);
                            detailView.getActivity().startActivityForResult(intent, 2000);
                        } else
                            clearSelection();
                        break;

                }
            }
        });
        detailView.getLayout().addView(rolePermissionsView);
    }

    @Override
    public void itemDismissed() {
        reloadData();
    }

    @Override
    public void itemSelected(Entry entry, DIALOG_TYPE dialogType) {
        switch (dialogType) {
            case ROLES:
                roleEntry = entry;
                setDropDownText(roleView, (String) entry.getValue());
                AppRoles role = Util.findAppRole((String) entry.getKey(), roles);
                // A role that covers all departments hides the department list and shows a notice;
                // otherwise the list is shown again only for non-custom apps whose config has
                // departments and supports several of them.
                if (role.isAllDepartmentsSelected() && departmentsView != null) {
                    departmentsView.findViewById(R.id.departments).setVisibility(View.GONE);
                    TextView defaultMessage = departmentsView.findViewById(R.id.default_role_message);
                    defaultMessage.setVisibility(View.VISIBLE);
                    defaultMessage.setText(detailView.getContext().getString(R.string.android_zo_msg_all_department_selected));
                } else if (departmentsView != null && !detailView.getAppAccount().isCustomApp() && detailView.getAppConfig().isDepartments() && detailView.getAppConfig().isMultipleDepartmentsSupported()) {
                    departmentsView.findViewById(R.id.departments).setVisibility(View.VISIBLE);
                    departmentsView.findViewById(R.id.default_role_message).setVisibility(View.GONE);
                }
                // A role with monitor user selected hides the monitor-user checkbox and any other
                // role shows it, when that view exists.
                if (role.isMonitorUserSelected()) {
                    if (monitorUserView != null)
                        monitorUserView.setVisibility(View.GONE);
                } else {
                    if (monitorUserView != null)
                        monitorUserView.setVisibility(View.VISIBLE);
                }
                // The request role id is written last, after the view updates.
                request.setRoleId((String) roleEntry.getKey());
                break;
            case PROFILES:
                profileEntry = entry;
                setDropDownText(profileView, (String) entry.getValue());
                request.setProfileId((String) profileEntry.getKey());
                break;
            case DEPARTMENTS:
                departmentEntry = entry;
                // Department choices go to the single-department dropdown when it exists, as a
                // one-item department list; otherwise they set the org department id.
                if (roleDepartmentView != null) {
                    setDropDownText(roleDepartmentView, (String) entry.getValue());
                    onSelectionChanged(Util.createAssignDepartmentList((String) departmentEntry.getKey()));
                } else if (orgDepartmentView != null) {
                    setDropDownText(orgDepartmentView, (String) entry.getValue());
                    request.setOrgDepartmentId((String) departmentEntry.getKey());
                }
                break;
            case POLICY:
                policyEntry = entry;
                setDropDownText(policyView, (String) entry.getValue());
                request.setPolicyId((String) policyEntry.getKey());
                break;
            case LOCATION:
                locationEntry = entry;
                setDropDownText(locationView, (String) entry.getValue());
                request.setOrgLocationId((String) locationEntry.getKey());
                break;
            case DESIGNATION:
                designationEntry = entry;
                setDropDownText(designationView, (String) entry.getValue());
                request.setOrgDesignationId((String) designationEntry.getKey());
                break;
            case ROLES_PERMISSION_AGENT:
                agentEntry = entry;
                clearSelection();
                // Agent choice clears all other role-and-permission values first, then sets agent
                // and stores the option key as accessTo.
                request.setAgent(true);
                request.setAccessTo((String) entry.getKey());
                break;
        }
    }

    /**
     * Adds the approver user field tagged 8, so a tap opens the member picker; a saved approver is
     * shown from the cache or fetched.
     */
    private void addApproverField() {
        approverView = inflater.inflate(R.layout.app_employee, null, false);
        TextView tvHint = approverView.findViewById(R.id.title);
        EditText edUser = approverView.findViewById(R.id.ed_employee_id);
        edUser.setTag(8);
        tvHint.setText(detailView.getContext().getString(R.string.android_zo_approves_and_forwards_to_c));
        edUser.setHint(detailView.getContext().getString(R.string.android_zo_users_searchUser));
        edUser.setOnClickListener(this);
        detailView.getLayout().addView(approverView);
        if (request.getApprover() != null) {
            if (AdminRepository.getInstance().getUserById(detailView.getContext(), request.getApprover().getUserId()) != null) {
                edUser.setText(AdminRepository.getInstance().getUserById(detailView.getContext(), request.getApprover().getUserId()).getFullName());
            } else {
                showProgress();
                AdminRepository.getInstance().fetchUserInfo(detailView.getContext(), request.getApprover().getUserId());
            }
        }
    }

    /**
     * Adds the single-department dropdown, filling it from cached departments or fetching them
     * with this presenter as the callback.
     */
    private void addDepartmentSelector() {
        roleDepartmentView = inflater.inflate(R.layout.app_roles, null, false);
        setupDropDown(roleDepartmentView, detailView.getContext().getString(R.string.android_zo_departments_c),
                detailView.getContext().getString(R.string.common_zo_groups_choose_department), 3);
        detailView.getLayout().addView(roleDepartmentView);
        List departments = AdminRepository.getInstance().getDepartments(detailView.getContext(), detailView.getAppAccount().getAppId());
        if (departments.isEmpty()) {
            showProgress();
            AdminRepository.getInstance().fetchDepartmentRoleProfile(detailView.getContext(), detailView.getAppAccount().getAppId(), this);
        } else {
            setupDepartmentDropDown(departments);
        }
    }

    /**
     * Adds the role dropdown with tag 1 and fills it from cached roles, or fetches roles with the
     * progress bar showing.
     */
    private void addRoleSelector() {
        roleView = inflater.inflate(R.layout.app_roles, null, false);
        setupDropDown(roleView, detailView.getContext().getString(R.string.android_zo_role_c),
                detailView.getContext().getString(R.string.android_zo_choose_role), 1);
        detailView.getLayout().addView(roleView);
        List roles = AdminRepository.getInstance().getRolesForApp(detailView.getContext(), detailView.getAppAccount().getAppId());
        if (roles.isEmpty()) {
            showProgress();
            AdminRepository.getInstance().fetchRoles(detailView.getContext(), detailView.getAppAccount().getAppId());
        } else {
            setDepartmentRequests(roles);
        }
    }

    @Override
    public void setUser(User user) {
        TextView userText = submittedToView.findViewById(R.id.ed_employee_id);
        userText.setText(user.getFullName());
        submittedToView.findViewById(R.id.amount_exceeds_layout).setVisibility(View.VISIBLE);
        AssignAppSubmittedRequest submittedTo;
        if (request.getSubmittedTo() != null)
            submittedTo = request.getSubmittedTo();
        else
            submittedTo = new AssignAppSubmittedRequest();
        submittedTo.setUserId(user.getUserId());
        request.setSubmittedTo(submittedTo);
    }

    @Override
    public void setPermission(AppPermission appPermission) {
        try {
            AssignAppPermission permission;
            // An existing permission object is reused so earlier choices survive; otherwise a new
            // one is created.
            if (request.getPermission() != null) {
                permission = request.getPermission();
            } else {
                permission = new AssignAppPermission();
            }
            // Each box is set from the stored value before its listener is attached, so filling
            // the form does not write back.
            if (appPermission.isRemoteSupport()) {
                CheckBox remoteSupport = (CheckBox) permissionView.findViewById(R.id.remote_support);
                remoteSupport.setVisibility(View.VISIBLE);
                remoteSupport.setChecked(permission.isRemoteSupport());
                remoteSupport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // Listeners read request.getPermission() when fired, so they depend on the
                        // setPermission call at the end of this method having run.
                        request.getPermission().setRemoteSupport(isChecked);
                    }
                });
            }
            if (appPermission.isUnattendedAccess()) {
                CheckBox unattendedAccess = (CheckBox) permissionView.findViewById(R.id.unattented_access);
                unattendedAccess.setVisibility(View.VISIBLE);
                unattendedAccess.setChecked(permission.isUnattendedAccess());
                unattendedAccess.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        request.getPermission().setUnattendedAccess(isChecked);
                    }
                });
            }
            // Account setup and create application appear only when the permissions list exists
            // and updates are allowed; subscription appears unless the app excludes it.
            if (appPermission.getPermissions() != null) {
                if (appPermission.isCan_update_permission()) {
                    CheckBox accountSetup = (CheckBox) permissionView.findViewById(R.id.account_setup);
                    accountSetup.setVisibility(View.VISIBLE);
                    accountSetup.setChecked(permission.isAccountSetup());
                    accountSetup.setOnCheckedChangeListener((compoundButton, isChecked) -> setAccountSetup2(compoundButton, isChecked));
                    CheckBox createApplication = (CheckBox) permissionView.findViewById(R.id.create_application);
                    createApplication.setVisibility(View.VISIBLE);
                    createApplication.setChecked(permission.isCreateApplication());
                    createApplication.setOnCheckedChangeListener((compoundButton, isChecked) -> setCreateApplication2(compoundButton, isChecked));
                }
                if (!appPermission.isExcludeSubscriptionPermission()) {
                    CheckBox subscription = (CheckBox) permissionView.findViewById(R.id.subscription);
                    subscription.setVisibility(View.VISIBLE);
                    subscription.setChecked(permission.isSubscription());
                    subscription.setOnCheckedChangeListener((compoundButton, b) -> setSubscription2(compoundButton, b));
                }
            }
            // The permission object is stored after all boxes are set up; if a
            // NullPointerException happens first, this line is skipped.
            request.setPermission(permission);
        } catch (NullPointerException e) {
            // A NullPointerException anywhere above, such as a missing permissionView, is recorded
            // and the form stays partly filled.
            AppticsHelper.recordException(e);
        }
    }

    /**
     * Method-reference targets for the checkbox listeners; the button argument is ignored and only
     * the checked state is written into the request's permission.
     */
    private void setSubscription2(CompoundButton compoundButton, boolean b) {
        request.getPermission().setSubscription(b);
    }

    private void setCreateApplication2(CompoundButton compoundButton, boolean isChecked) {
        request.getPermission().setCreateApplication(isChecked);
    }

    private void setAccountSetup2(CompoundButton compoundButton, boolean isChecked) {
        request.getPermission().setAccountSetup(isChecked);
    }
}
