/*
 * Builds and holds the form for assigning an app to a member. It keeps one AssignAppRequest, adds
 * a section to the view's layout for each field the view reports, fills dropdowns from cached SDK
 * data or starts a fetch, and writes every user choice back into the request. Call attach first,
 * then setAssignAppData to create or restore the request, and only then checkPermission or
 * checkPermissionForCustomApp to build sections. Fetch results come back through the
 * set...ToLayout and set...Layout callbacks and the department sync callbacks, which match stored
 * ids against the loaded lists to preselect entries. Dropdown picks return through itemSelected,
 * while member pickers and the custom role screen are started for a result. A counter of pending
 * fetches drives the progress bar, and validate checks the request before callers read it through
 * getAssignApp.
 */
package com.zoho.zohoone.assignapp.appdetail;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.listener.SyncDepartment;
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
import com.zoho.welvevel.admin.models.OrgLocation;
import com.zoho.welvevel.admin.models.RolePermissionDropDownOptions;
import com.zoho.welvevel.admin.models.RolePermissionFields;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.utils.MapEntryModel;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.listener.DialogListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.DialogTop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view's presenter and also as the listener for its own dropdown clicks, dialog picks,
 * department sync results and multi-department adapter changes. Every callback therefore lands on
 * the same request and selection fields, and no state is shared through anything but these fields.
 */
public class AssignAppDetailViewPresenter implements IAssignAppDetailViewPresenter, DialogListClickListener, View.OnClickListener, SyncDepartment, DepartmentAdapter.DepartmentSelectedListener {

    /**
     * Click-routing tags for the dropdown views. The app department and org department dropdowns
     * open the same dialog type but keep their own lists and selections.
     */
    private static final int ROLE_TAG = 1;
    private static final int PROFILE_TAG = 2;
    private static final int DEPARTMENT_TAG = 3;
    private static final int POLICY_TAG = 4;
    private static final int LOCATION_TAG = 5;
    private static final int DESIGNATION_TAG = 6;
    /**
     * Tags 7 and 8 mark the two member-picker EditTexts rather than dropdowns, so onClick starts
     * an activity for them instead of opening a dialog.
     */
    private static final int SUBMITS_TAG = 7;
    private static final int APPROVES_TO = 8;
    private static final int ORG_DEPARTMENT_TAG = 9;
    /**
     * Set by attach. Almost every method dereferences it, so nothing else may be called before
     * attach.
     */
    private IAssignAppDetailView iAppDetailView;
    /**
     * Last button reported by the role-permission group's listener, exposed through
     * getSelectedRadioButton.
     */
    private RadioButton selectedRadioButton;
    /**
     * Each list holds id-to-display-name entries for one dropdown and is rebuilt whenever its data
     * arrives. While a list is null or empty, onClick skips opening that dialog.
     */
    private ArrayList<Map.Entry<String, String>> roleList, profileList, departmentList, policyList, locationList,
            designationList, rolePermissionAgentList;
    /**
     * The entry currently picked in each dropdown, passed to DialogTop as the current choice. Each
     * one refers to an entry object inside the matching list, not to a copy.
     */
    private Map.Entry<String, String> selectedRole, selectedProfile, selectedDepartment, selectedPolicy,
            selectedLocation, selectedDesignation, selectedRolePermissionAgent;
    /**
     * The org department dropdown keeps its own list and selection so a pick there never
     * overwrites the app department selection.
     */
    private ArrayList<Map.Entry<String, String>> orgDepartmentList;
    private Map.Entry<String, String> selectedOrgDepartment;
    /**
     * True when the org department dialog was the last department dialog opened. itemSelected
     * reads it because both department dialogs report the same DEPARTMENTS type.
     */
    private boolean orgDepartmentDialogShown;
    private LayoutInflater inflater;
    /**
     * Section views inflated for each field and added to the view's layout. One stays null when
     * its field is not in the list, so callbacks that reach it must only arrive for fields that
     * were built.
     */
    private View roleView, profileView, departmentView, policyView, locationView, designationView, submitsToView,
            multiDepartmentView, employeeNumberView, permissionView, orgDepartmentView, rolePermissionView,
            approvesView, monitorUserView;
    /**
     * The request being edited. setAssignAppData creates it, and every listener and selection
     * callback writes into it.
     */
    private AssignAppRequest assignAppRequest;
    /**
     * Number of fetches started and not yet reported done. The progress bar stays visible while it
     * is above zero.
     */
    private int fetchingData = 0;
    private FragmentManager fm;
    /**
     * Roles from the last non-empty setRoleToLayout call, used by itemSelected and validate to
     * resolve the role behind a picked or stored id.
     */
    private List<AppRoles> roles;
    private String rolesAndPermssionTextTobeAdded;

    /**
     * Captures the view and derives the inflater and support fragment manager from its activity,
     * which every section builder and dialog needs later.
     */
    public void attach(IAssignAppDetailView iAppDetailView) {
        this.iAppDetailView = iAppDetailView;
        inflater = LayoutInflater.from(iAppDetailView.getActivity());
        fm = this.iAppDetailView.getActivity().getSupportFragmentManager();
    }

    public void setAssignAppData(String assignAppJson){
        // Null and empty JSON are treated alike, both leading to a fresh request.
        String emptyStringIfNull = Util.nullToEmpty(assignAppJson);
        if (emptyStringIfNull.equals("")) {
            // A fresh request gets the current app account's zaaid before any identity is chosen.
            assignAppRequest = new AssignAppRequest();
            assignAppRequest.setZaaid(iAppDetailView.getAppAccount().getZaaid());
            // A pending user is identified by a zarid instead of a zuid: "admin" when a service
            // admin is being added, otherwise "user". Any other user is identified by the selected
            // user's zuid.
            if (iAppDetailView.isPendingUser()) {
                String zarid = "user";
                if (iAppDetailView.isServiceAdminAddToApp())
                    zarid = "admin";
                assignAppRequest.setZarid(zarid);
            } else {
                assignAppRequest.setZuid(iAppDetailView.getSelectedUser());
            }
        } else {
            // Non-empty JSON is parsed back into a request, so earlier choices come back and later
            // builders can preselect them.
            assignAppRequest = new Gson().fromJson(assignAppJson, AssignAppRequest.class);
        }
    }

    /**
     * Fills the header with the capitalised display name and an image looked up by the account's
     * image name.
     */
    public void setAppData() {
        ImageView image = iAppDetailView.getActivity().findViewById(R.id.app_image);
        TextView name = iAppDetailView.getActivity().findViewById(R.id.app_name);
        name.setText(ZohoOneUtils.capitalize(ZohoOneUtils.getAppDisplayName(iAppDetailView.getContext(), iAppDetailView.getAppAccount())));
        image.setImageDrawable(ZohoOneUtils.getDrawableByName(iAppDetailView.getContext(), iAppDetailView.getAppAccount()
                .getAppNameForImage()));
    }

    /**
     * Custom apps get at most two sections, a role dropdown and a profile dropdown, each only when
     * the app settings enable it for departments.
     */
    public void checkPermissionForCustomApp() {

        if (iAppDetailView.getAppSettings().isRolesForDepartment())
            setRolesForCustomApps();

        if (iAppDetailView.getAppSettings().isProfilesForDepartment())
            setProfilesForCustomApps();
    }

    /**
     * Returns true only when every required field in the view's field list is set in the request.
     * The first missing one shows its error and stops the check, so later fields are not examined.
     */
    public boolean validate() {
        // Custom apps need both a role id and a profile id, whatever the field list says; the
        // field loop below is not run for them.
        if (iAppDetailView.getAppAccount().isCustomApp()) {
            if (assignAppRequest.getRoleId() != null && assignAppRequest.getProfileId() != null)
                return true;
            else {
                iAppDetailView.showError(iAppDetailView.getContext().getString(R.string.role_and_profile_required));
                return false;
            }
        } else {
            // Fields are checked in the order the view returns them, so the error shown is always
            // for the first failing field. Field names without a case here pass.
            for (AppFields field : iAppDetailView.getFields()) {
                switch (field.getFieldName()) {
                    case "roles":
                        // A role is required unless the app allows only plain users; the
                        // account-aware getter is used so pending users are handled the same way
                        // as elsewhere.
                        if (!iAppDetailView.getAppSettings().isOnlyUsersAllowed() && assignAppRequest.getRoleId(iAppDetailView.getAppAccount(), iAppDetailView.isPendingUser()) == null) {
                            iAppDetailView.showError(iAppDetailView.getContext().getString(R.string.error_role_mandatory));
                            return false;
                        }
                        break;
                    case "departments":
                        // If the chosen role already covers all departments, the department
                        // requirement is skipped. Example: role R with its all-departments flag
                        // set and no departments in the request still passes. Without stored roles
                        // this shortcut is not taken.
                        if (assignAppRequest.getRoleId(iAppDetailView.getAppAccount(), iAppDetailView.isPendingUser()) != null && roles != null &&
                                Util.getAppRoleFromList(assignAppRequest.getRoleId(iAppDetailView.getAppAccount(),
                                        iAppDetailView.isPendingUser()), roles).isAllDepartmentsSelected())
                            break;
                        // Util.isListEmpty is used, so an empty department list fails just like a
                        // missing one when the settings require departments.
                        if (iAppDetailView.getAppSettings().isDepartmentRequired() && Util.isListEmpty(assignAppRequest.getDepartments())) {
                            iAppDetailView.showError(iAppDetailView.getContext().getString(R.string.error_department_mandatory));
                            return false;
                        }
                        break;
                    case "profiles":
                        if (assignAppRequest.getProfileId(iAppDetailView.getAppAccount(), iAppDetailView.isPendingUser()) == null) {
                            iAppDetailView.showError(iAppDetailView.getContext().getString(R.string.error_profile_mandatory));
                            return false;
                        }
                        break;
                    case "org_department_id":
                        // The settings entry for this field is found by indexOf with a probe
                        // object that has only the field name set. get is then called on that
                        // index, so the entry has to be present in the extra fields list.
                        AppExtraFields orgDepartment = new AppExtraFields();
                        orgDepartment.setFieldName("org_department_id");
                        int orgDepartmentIndex = iAppDetailView.getAppSettings().getExtraFieldsList().indexOf(orgDepartment);
                        // Only an entry marked mandatory makes a null org department id fail; an
                        // optional one passes with no value.
                        if (iAppDetailView.getAppSettings().getExtraFieldsList().get(orgDepartmentIndex).isMandatory() && assignAppRequest.getOrgDepartmentId() == null) {
                            iAppDetailView.showError(iAppDetailView.getContext().getString(R.string.error_department_mandatory));
                            return false;
                        }
                        break;
                    case "org_location_id":
                        AppExtraFields orgLocation = new AppExtraFields();
                        orgLocation.setFieldName("org_location_id");
                        int orgLocationIndex = iAppDetailView.getAppSettings().getExtraFieldsList().indexOf(orgLocation);
                        // Same lookup as for org departments, applied to the location id.
                        if (iAppDetailView.getAppSettings().getExtraFieldsList().get(orgLocationIndex).isMandatory() && assignAppRequest.getOrgLocationId() == null) {
                            iAppDetailView.showError(iAppDetailView.getContext().getString(R.string.error_location_mandatory));
                            return false;
                        }
                        break;
                    case "org_designation_id":
                        AppExtraFields orgDesignation = new AppExtraFields();
                        orgDesignation.setFieldName("org_designation_id");
                        int orgDesignationIndex = iAppDetailView.getAppSettings().getExtraFieldsList().indexOf(orgDesignation);
                        // Same lookup, applied to the designation id.
                        if (iAppDetailView.getAppSettings().getExtraFieldsList().get(orgDesignationIndex).isMandatory() && assignAppRequest.getOrgDesignationId() == null) {
                            iAppDetailView.showError(iAppDetailView.getContext().getString(R.string.error_designation_mandatory));
                            return false;
                        }
                        break;
                    case "last_employee_id":
                        AppExtraFields emp1 = new AppExtraFields();
                        emp1.setFieldName("last_employee_id");
                        int index1 = iAppDetailView.getAppSettings().getExtraFieldsList().indexOf(emp1);
                        // last_employee_id and employee_number both check the same employee number
                        // in the request.
                        if (iAppDetailView.getAppSettings().getExtraFieldsList().get(index1).isMandatory() && assignAppRequest.getEmployeeNumber() == null) {
                            iAppDetailView.showError(iAppDetailView.getContext().getString(R.string.error_employee_id_mandatory));
                            return false;
                        }
                        break;
                    case "submittedto":
                        AppExtraFields subTo = new AppExtraFields();
                        subTo.setFieldName("submittedto");
                        int subtoIndex = iAppDetailView.getAppSettings().getExtraFieldsList().indexOf(subTo);
                        // The submitted-to object is set by setSubmitsTo(User) once a member is
                        // picked, so it stays null until then.
                        if (iAppDetailView.getAppSettings().getExtraFieldsList().get(subtoIndex).isMandatory() && assignAppRequest.getSubmittedTo() == null) {
                            iAppDetailView.showError(iAppDetailView.getContext().getString(R.string.error_submitted_to_mandatory));
                            return false;
                        }
                        break;
                    case "approver":
                        AppExtraFields approver = new AppExtraFields();
                        approver.setFieldName("approver");
                        int approverIndex = iAppDetailView.getAppSettings().getExtraFieldsList().indexOf(approver);
                        // The approver object is set only by setApprovesTo(User), after a member
                        // is picked.
                        if (iAppDetailView.getAppSettings().getExtraFieldsList().get(approverIndex).isMandatory() && assignAppRequest.getApprover() == null) {
                            iAppDetailView.showError(iAppDetailView.getContext().getString(R.string.error_approver_mandatory));
                            return false;
                        }
                        break;
                    case "policy_id":
                        AppExtraFields policy = new AppExtraFields();
                        policy.setFieldName("policy_id");
                        int policyIndex = iAppDetailView.getAppSettings().getExtraFieldsList().indexOf(policy);
                        // The policy id is set from the policy dialog through itemSelected.
                        if (iAppDetailView.getAppSettings().getExtraFieldsList().get(policyIndex).isMandatory() && assignAppRequest.getPolicyId() == null) {
                            iAppDetailView.showError(iAppDetailView.getContext().getString(R.string.error_policy_mandatory));
                            return false;
                        }
                        break;
                    case "roles_and_permissions":
                        // The role-permission section requires a checked radio button; -1 is the
                        // value RadioGroup returns when none is checked. This case returns false
                        // without showing a message.
                        int id = ((RadioGroup) rolePermissionView.findViewById(R.id.rg_role_permission)).getCheckedRadioButtonId();
                        if (id == -1) {
                            return false;
                        }
                        break;
                    case "employee_number":
                        AppExtraFields empNum = new AppExtraFields();
                        empNum.setFieldName("employee_number");
                        int empNumIndex = iAppDetailView.getAppSettings().getExtraFieldsList().indexOf(empNum);
                        // Same mandatory check on the employee number as the last_employee_id
                        // case.
                        if (iAppDetailView.getAppSettings().getExtraFieldsList().get(empNumIndex).isMandatory() && assignAppRequest.getEmployeeNumber() == null) {
                            iAppDetailView.showError(iAppDetailView.getContext().getString(R.string.error_employee_id_mandatory));
                            return false;
                        }
                        break;
                }
            }
        }

        return true;
    }

    /**
     * Builds the form with one section per field in the view's field list, added to the layout in
     * that order. Names with no case here add nothing.
     */
    public void checkPermission() {
        for (AppFields field : iAppDetailView.getFields()) {
            switch (field.getFieldName()) {
                case "roles":
                    // The role dropdown is shown unless only plain users are allowed; the app's
                    // show-role setting brings it back even then.
                    if (!iAppDetailView.getAppSettings().isOnlyUsersAllowed() || iAppDetailView.getAppSettings().isShowAppRole())
                        setRoles();
                    break;
                case "departments":
                    // One app setting picks between a department list with a row per department
                    // and a single department dropdown. sync and failed read the same setting to
                    // fill the matching one.
                    if (iAppDetailView.getAppSettings().isMultipleDepartmentsSupported())
                        setMultiDepartment();
                    else
                        setDepartment();
                    break;
                case "profiles":
                    setProfiles();
                    break;
                case "org_department_id":
                    setOrgDepartment();
                    break;
                case "org_location_id":
                    setOrgLocation();
                    break;
                case "org_designation_id":
                    setOrgDesignation();
                    break;
                case "policy_id":
                    setPolicy();
                    break;
                case "last_employee_id":
                    // The last-employee hint is fetched only when no employee number is set yet.
                    if (assignAppRequest.getEmployeeNumber() == null)
                        setEmployee();
                    break;
                case "submittedto":
                    setSubmitsTo();
                    break;
                case "permissions":
                    setPermission();
                    break;
                case "roles_and_permissions":
                    setRolePermission(field);
                    break;
                case "approver":
                    setApprovesTo();
                    break;
                case "employee_number":
                    setEmployeeNumber();
                    break;
                case "monitor_user":
                    setMonitorUser();
                    break;

            }
        }
    }

    /**
     * Reads cached roles and profiles. If either list is empty both are re-synced, raising the
     * fetch counter once per sync. The section is built at once either way, since it uses only the
     * field's own options.
     */
    private void setRolePermission(AppFields field) {
        List<AppProfiles> profiles = ZohoOneSDK.getInstance().getAppProfiles(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
        List<AppRoles> roles = ZohoOneSDK.getInstance().getAppRoles(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
        if (roles.isEmpty() || profiles.isEmpty()) {
            initiateFetchingData();
            ZohoOneSDK.getInstance().syncRoles(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
            initiateFetchingData();
            ZohoOneSDK.getInstance().syncProfiles(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
        }
        setRolesAndPermissionToLayout(field);

    }

    /**
     * Builds one radio button per option in the field and maps each known field name to a fixed
     * button id, so the listener can switch on id whatever the order of options. The group is
     * added to the layout at the end.
     */
    public void setRolesAndPermissionToLayout(AppFields field) {
        View view;
        int id;
        // Replaces any earlier role-permission view; clearRolePermissionView and validate work on
        // this latest one.
        rolePermissionView = inflater.inflate(R.layout.app_roles_permissions, null, false);
        RadioGroup group = rolePermissionView.findViewById(R.id.rg_role_permission);
        for (RolePermissionFields rp : field.getFields()) {
            view = inflater.inflate(R.layout.app_radio, null, false);
            RadioButton button = view.findViewById(R.id.rb_role_permission);
            switch (rp.getFieldName()) {
                case "is_admin":
                    id = 0;
                    break;
                case "is_agent":
                    id = 1;
                    break;
                case "is_advanced":
                    id = 2;
                    break;
                case "is_light_agent":
                    id = 3;
                    break;
                default:
                    // Unknown field names get -1 and match no case below. Their button keeps the
                    // layout's own id and text but is still added to the group.
                    id = -1;
                    break;

            }
            // Fixed radio button ids: 11101 agent, 11102 admin, 11103 light agent, 11104 custom
            switch (id) {
                case 0:
                    button.setId(11102);
                    button.setText("Admin");
                    // Initial checked states come from the request and are set before the listener
                    // is installed, so restoring them opens no dialog or activity.
                    button.setChecked(assignAppRequest.isAdmin());
                    break;
                case 1:
                    // The agent option's dropdown choices become the list shown by the agent
                    // dialog. Each entry maps an option value to its display name.
                    rolePermissionAgentList = new ArrayList<>();
                    for (RolePermissionDropDownOptions option : rp.getDropDownOptions()) {
                        Map.Entry model = new MapEntryModel(option.getOptionValue(), option.getDisplayName());
                        rolePermissionAgentList.add(model);
                    }
                    ZohoOneUtils.sortByValue(rolePermissionAgentList);
                    button.setId(11101);
                    button.setText("Agent");
                    button.setChecked(assignAppRequest.isAgent());
                    break;
                case 2:
                    button.setId(11104);
                    button.setText("Custom");
                    // Custom is shown checked when the request already holds both a role id and a
                    // profile id.
                    if (assignAppRequest.getRoleId(iAppDetailView.getAppAccount(), iAppDetailView.isPendingUser()) != null &&
                            assignAppRequest.getProfileId(iAppDetailView.getAppAccount(), iAppDetailView.isPendingUser()) != null) {
                        button.setChecked(true);
                    }
                    break;
                case 3:
                    button.setId(11103);
                    button.setText("Light Agent");
                    button.setChecked(assignAppRequest.isLightUser());
                    break;
            }
            group.addView(view);
        }
        // RadioGroup reports the newly checked id, and -1 after clearCheck, which matches no case
        // here.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedRadioButton = ((RadioButton) group.findViewById(checkedId));
                // Reset on every change, whichever button is now checked.
                rolesAndPermssionTextTobeAdded = "";
                switch (checkedId) {
                    case 11101:
                        if (selectedRadioButton.isChecked()) {
                            // Choosing Agent only opens a dialog. The request changes when an
                            // option is picked, through itemSelected, and dismissing the dialog
                            // clears the check through itemDismissed.
                            DialogTop.newInstance(DialogTop.DIALOG_TYPE.ROLES_PERMISSION_AGENT, selectedRolePermissionAgent, iAppDetailView.getActivity().getString(R.string.choose_agent), rolePermissionAgentList, AssignAppDetailViewPresenter.this)
                                    .show(fm, iAppDetailView.getActivity().getString(R.string.choose_agent));
                        } else {
                            resetRolePermission();
                        }
                        break;

                    case 11102:
                        // Each mode clears all others first, so at most one of admin, agent, light
                        // agent or a role and profile pair is set at a time.
                        resetRolePermission();
                        assignAppRequest.setAdmin(true);
                        break;
                    case 11104:
                        if (selectedRadioButton.isChecked()) {
                            // Custom opens a screen for choosing role and profile, passing the app
                            // account as JSON. Its result returns to the activity's
                            // onActivityResult under request code 2000.
                            String appAccountJson = new Gson().toJson(iAppDetailView.getAppAccount());
                            Intent intent = new Intent(iAppDetailView.getContext(), RolePermissionCustomActivity.class);
                            intent.putExtra("app_account", appAccountJson);
                            iAppDetailView.getActivity().startActivityForResult(intent, 2000);
                        } else {
                            // The reset clears role and profile ids as well, so a custom choice
                            // made earlier is lost.
                            resetRolePermission();
                        }
                        break;

                    case 11103:
                        resetRolePermission();
                        assignAppRequest.setLightUser(true);
                        break;
                }
            }
        });
        iAppDetailView.getLayout().addView(rolePermissionView);

    }

    /**
     * Adds a picker field that opens the member picker on click instead of taking typed text.
     */
    private void setSubmitsTo() {
        submitsToView = inflater.inflate(R.layout.app_employee, null, false);
        TextView titleView = submitsToView.findViewById(R.id.title);
        EditText text = submitsToView.findViewById(R.id.ed_employee_id);
        text.setTag(SUBMITS_TAG);
        titleView.setText(iAppDetailView.getContext().getString(R.string.submits_to_c));
        text.setHint(iAppDetailView.getContext().getString(R.string.search_users));
        text.setOnClickListener(this);
        iAppDetailView.getLayout().addView(submitsToView);
        // An existing submitted-to zuid is shown by name from the local user cache. If the user is
        // not cached, a user-info fetch starts with the fetch counter raised, and the field stays
        // empty for now.
        if (assignAppRequest.getSubmittedTo() != null) {
            User user = ZohoOneSDK.getInstance().getUser(iAppDetailView.getContext(), assignAppRequest.getSubmittedTo().getZuid());
            if (user != null) {
                text.setText(user.getFullName());
            } else {
                initiateFetchingData();
                ZohoOneSDK.getInstance().getUserInfo(iAppDetailView.getContext(), assignAppRequest.getSubmittedTo().getZuid());
            }
        }

    }

    /**
     * Same as setSubmitsTo, for the approver, with its own tag so onClick starts the approver
     * picker.
     */
    private void setApprovesTo() {
        approvesView = inflater.inflate(R.layout.app_employee, null, false);
        TextView titleView = approvesView.findViewById(R.id.title);
        EditText text = approvesView.findViewById(R.id.ed_employee_id);
        text.setTag(APPROVES_TO);
        titleView.setText(iAppDetailView.getContext().getString(R.string.approves_and_forwards_to_c));
        text.setHint(iAppDetailView.getContext().getString(R.string.search_users));
        text.setOnClickListener(this);
        iAppDetailView.getLayout().addView(approvesView);
        if (assignAppRequest.getApprover() != null) {
            User user = ZohoOneSDK.getInstance().getUser(iAppDetailView.getContext(), assignAppRequest.getApprover().getZuid());
            if (user != null) {
                text.setText(user.getFullName());
            } else {
                initiateFetchingData();
                ZohoOneSDK.getInstance().getUserInfo(iAppDetailView.getContext(), assignAppRequest.getApprover().getZuid());
            }
        }
    }

    /**
     * Adds an editable employee number field prefilled from the request. Unlike the picker fields
     * it is focusable and has no click tag.
     */
    private void setEmployeeNumber() {
        employeeNumberView = inflater.inflate(R.layout.app_employee, null, false);
        TextView titleView = employeeNumberView.findViewById(R.id.title);
        EditText text = employeeNumberView.findViewById(R.id.ed_employee_id);
        titleView.setText(iAppDetailView.getContext().getString(R.string.employee_id));
        text.setHint(iAppDetailView.getContext().getString(R.string.enter_employee_id));
        text.setFocusableInTouchMode(true);
        if (assignAppRequest.getEmployeeNumber() != null) {
            // Prefill runs before the watcher is attached, so it does not write back into the
            // request.
            text.setText(assignAppRequest.getEmployeeNumber());
        }
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change stores the whole current text, or null when it is empty.
                assignAppRequest.setEmployeeNumber(s.length() == 0 ? null : s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        iAppDetailView.getLayout().addView(employeeNumberView);
    }

    /**
     * The listener is installed before setChecked, so restoring a true value also writes true back
     * to the request.
     */
    private void setMonitorUser() {
        monitorUserView = inflater.inflate(R.layout.app_monitor_user, null, false);
        CheckBox monitorUser = monitorUserView.findViewById(R.id.monitor_user);
        monitorUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                assignAppRequest.setMonitorUser(isChecked);
            }
        });
        monitorUser.setChecked(assignAppRequest.isMonitorUser());
        iAppDetailView.getLayout().addView(monitorUserView);
    }

    /**
     * Adds the policy dropdown at once and always fetches policies, with no cache check; the
     * result arrives through setPolicyLayout.
     */
    private void setPolicy() {
        policyView = inflater.inflate(R.layout.app_roles, null, false);
        setTitleAndTag(policyView, iAppDetailView.getContext().getString(R.string.policy_c), iAppDetailView.getContext().getString(R.string.choose_policy), POLICY_TAG);
        iAppDetailView.getLayout().addView(policyView);
        initiateFetchingData();
        ZohoOneSDK.getInstance().fetchPolicy(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
    }

    /**
     * Adds the permission section with all boxes in their layout state; setPermissionLayout makes
     * the applicable ones visible when permissions arrive.
     */
    private void setPermission() {
        permissionView = inflater.inflate(R.layout.app_permission, null, false);
        TextView title = permissionView.findViewById(R.id.title);
        title.setText(iAppDetailView.getContext().getString(R.string.permission_c));
        iAppDetailView.getLayout().addView(permissionView);
        initiateFetchingData();
        ZohoOneSDK.getInstance().fetchAppPermissions(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
    }

    /**
     * Only starts the fetch; the result is shown by setLastEmployeeIdToLayout inside
     * employeeNumberView.
     */
    private void setEmployee() {
        initiateFetchingData();
        ZohoOneSDK.getInstance().fetchLastEmployee(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
    }

    /**
     * Uses cached org departments when there are any; otherwise fetches them and waits for
     * setOrgDepartmentToLayout.
     */
    private void setOrgDepartment() {
        orgDepartmentView = inflater.inflate(R.layout.app_roles, null, false);
        setTitleAndTag(orgDepartmentView, iAppDetailView.getContext().getString(R.string.departments_c), iAppDetailView.getContext().getString(R.string.choose_department), ORG_DEPARTMENT_TAG);
        iAppDetailView.getLayout().addView(orgDepartmentView);
        List<OrgDepartment> departments = ZohoOneSDK.getInstance().getOrgDepartments(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
        if (departments.isEmpty()) {
            initiateFetchingData();
            ZohoOneSDK.getInstance().fetchOrgDepartments(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
        } else {
            setOrgDepartmentToLayout(departments);
        }
    }

    /**
     * Designations and locations are always fetched, with no cache check.
     */
    private void setOrgDesignation() {
        designationView = inflater.inflate(R.layout.app_roles, null, false);
        setTitleAndTag(designationView, iAppDetailView.getContext().getString(R.string.designation_c), iAppDetailView.getContext().getString(R.string.choose_designation), DESIGNATION_TAG);
        iAppDetailView.getLayout().addView(designationView);
        initiateFetchingData();
        ZohoOneSDK.getInstance().fetchOrgDesignations(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
    }

    private void setOrgLocation() {
        locationView = inflater.inflate(R.layout.app_roles, null, false);
        setTitleAndTag(locationView, iAppDetailView.getContext().getString(R.string.location_c), iAppDetailView.getContext().getString(R.string.choose_location), LOCATION_TAG);
        iAppDetailView.getLayout().addView(locationView);
        initiateFetchingData();
        ZohoOneSDK.getInstance().fetchOrgLocations(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
    }

    /**
     * Cached app departments fill the dropdown at once. Otherwise fetchDepartments reports back to
     * this presenter through sync or failed, which pass the fetched list or null on to
     * setDepartmentToLayout.
     */
    private void setDepartment() {
        departmentView = inflater.inflate(R.layout.app_roles, null, false);
        setTitleAndTag(departmentView, iAppDetailView.getContext().getString(R.string.departments_c), iAppDetailView.getContext().getString(R.string.choose_department), DEPARTMENT_TAG);
        iAppDetailView.getLayout().addView(departmentView);
        List<AppDepartment> departments = ZohoOneSDK.getInstance().getDepartments(iAppDetailView.getContext(),
                iAppDetailView.getAppAccount().getZaaid());
        if (departments.isEmpty()) {
            initiateFetchingData();
            ZohoOneSDK.getInstance().fetchDepartments(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid(),
                    this);
        } else {
            setDepartmentToLayout(departments);
        }
    }

    /**
     * Multi-department variant. The title depends on the app name, and the list is shown in a
     * RecyclerView once departments are known, either from the cache or from sync.
     */
    private void setMultiDepartment() {
        multiDepartmentView = inflater.inflate(R.layout.app_departments, null, false);
        TextView titleDepartment = multiDepartmentView.findViewById(R.id.tv_department_title);
        titleDepartment.setText(getDepartmentTitle(iAppDetailView.getApp().getAppName()));
        iAppDetailView.getLayout().addView(multiDepartmentView);
        List<AppDepartment> departments = ZohoOneSDK.getInstance().getDepartments(iAppDetailView.getContext(),
                iAppDetailView.getAppAccount().getZaaid());
        if (departments.isEmpty()) {
            initiateFetchingData();
            ZohoOneSDK.getInstance().fetchDepartments(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid(),
                    this);
        } else {
            setMultiDepartmentToLayout(departments);
        }
    }

    /**
     * Custom-app role dropdown. The view is added before its title and tag are set, and an empty
     * cache triggers a role sync without raising the fetch counter.
     */
    private void setRolesForCustomApps() {
        roleView = inflater.inflate(R.layout.app_roles, null, false);
        iAppDetailView.getLayout().addView(roleView);
        setTitleAndTag(roleView, iAppDetailView.getContext().getString(R.string.role_c), iAppDetailView.getContext().getString(R.string.choose_role), ROLE_TAG);
        List<AppRoles> roles = ZohoOneSDK.getInstance().getAppRoles(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
        if (!roles.isEmpty())
            setRoleToLayout(roles);
        else {
            ZohoOneSDK.getInstance().syncRoles(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
        }


    }

    /**
     * Custom-app profile dropdown, with the same order of steps and the same sync behaviour as the
     * custom-app role dropdown.
     */
    private void setProfilesForCustomApps() {
        profileView = inflater.inflate(R.layout.app_roles, null, false);
        iAppDetailView.getLayout().addView(profileView);
        setTitleAndTag(profileView, iAppDetailView.getContext().getString(R.string.profile_c), iAppDetailView.getContext().getString(R.string.choose_profile), PROFILE_TAG);
        List<AppProfiles> profile = ZohoOneSDK.getInstance().getAppProfiles(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
        if (!profile.isEmpty())
            setProfileToLayout(profile);
        else {
            ZohoOneSDK.getInstance().syncProfiles(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
        }
    }

    /**
     * Cached roles fill the dropdown at once. An empty cache starts a sync and leaves the dropdown
     * empty until roles arrive through setRoleToLayout.
     */
    private void setRoles() {
        roleView = inflater.inflate(R.layout.app_roles, null, false);
        setTitleAndTag(roleView, iAppDetailView.getContext().getString(R.string.role_c), iAppDetailView.getContext().getString(R.string.choose_role), ROLE_TAG);
        iAppDetailView.getLayout().addView(roleView);
        List<AppRoles> roles = ZohoOneSDK.getInstance().getAppRoles(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
        if (roles.isEmpty()) {
            initiateFetchingData();
            ZohoOneSDK.getInstance().syncRoles(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
        } else {
            setRoleToLayout(roles);
        }
    }

    /**
     * Same cache-or-sync pattern as setRoles, for profiles arriving through setProfileToLayout.
     */
    private void setProfiles() {
        profileView = inflater.inflate(R.layout.app_roles, null, false);
        setTitleAndTag(profileView, iAppDetailView.getContext().getString(R.string.profile_c), iAppDetailView.getContext().getString(R.string.choose_profile), PROFILE_TAG);
        iAppDetailView.getLayout().addView(profileView);
        List<AppProfiles> profile = ZohoOneSDK.getInstance().getAppProfiles(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
        if (profile.isEmpty()) {
            initiateFetchingData();
            ZohoOneSDK.getInstance().syncProfiles(iAppDetailView.getContext(), iAppDetailView.getAppAccount().getZaaid());
        } else {
            setProfileToLayout(profile);
        }
    }

    /**
     * Shared setup for every dropdown section: title, hint, and the tag that onClick switches on.
     */
    private void setTitleAndTag(View layout, String title, String hint, int tag) {
        TextView titleText = layout.findViewById(R.id.title);
        TextView dropDownText = layout.findViewById(R.id.drop_down_text);
        titleText.setText(title);
        dropDownText.setHint(hint);
        dropDownText.setTag(tag);
        dropDownText.setOnClickListener(this);
    }

    /**
     * Writes either a chosen name or an error message into the same dropdown text.
     */
    private void setDropDownSelectedValue(View layout, String title) {
        TextView dropDownText = layout.findViewById(R.id.drop_down_text);
        dropDownText.setText(title);
    }

    /**
     * An empty or null list shows the no-roles text and leaves the stored roles unchanged. Any
     * NullPointerException inside the try stops the rest of the setup and shows the no-roles hint.
     */
    @Override
    public void setRoleToLayout(List<AppRoles> roles) {
        if (Util.isListEmpty(roles)) {
            setDropDownSelectedValue(roleView, iAppDetailView.getContext().getString(R.string.error_no_roles_found));
            return;
        }
        // Stored before any branch so itemSelected and validate can resolve role ids later, even
        // if a branch below throws.
        this.roles = roles;
        try {
            if (roleView != null) {
                // Service admins without profile-based roles get no choice. The loop keeps the
                // last role with permission that is not excluded, and the hint names it. If none
                // qualifies and selectedRole is still null, getValue throws and the catch shows
                // the no-roles hint.
                if (iAppDetailView.isServiceAdminAddToApp() && !iAppDetailView.getAppSettings().isProfileBasedRoles()) {
                    roleView.findViewById(R.id.role_dropDown).setVisibility(View.GONE);
                    for (AppRoles role : roles) {
                        if (role.isHasPermission() && !role.isExclude()) {
                            assignAppRequest.setRoleId(role.getRoleId());
                            selectedRole = new MapEntryModel(role.getRoleId(), role.getRoleName());
                        }
                    }
                    TextView hint = roleView.findViewById(R.id.tv_hint);
                    hint.setVisibility(View.VISIBLE);
                    hint.setText(String.format(iAppDetailView.getContext().getString(R.string.service_admin_role_hint), selectedRole.getValue()));
                } else if (iAppDetailView.getAppSettings().getDefaultRole() != 0) {
                    // A nonzero default role from settings is looked up by String.valueOf, so a
                    // setting of 5 matches role id "5". It is written into the request, and the
                    // dropdown is locked by removing its click listener and icons.
                    AppRoles roleName = Util.getAppRoleFromList(String.valueOf(iAppDetailView.getAppSettings().getDefaultRole()), roles);
                    assignAppRequest.setRoleId(roleName.getRoleId());
                    setDropDownSelectedValue(roleView, roleName.getRoleName());
                    TextView text = roleView.findViewById(R.id.drop_down_text);
                    text.setOnClickListener(null);
                    text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    TextView hint = roleView.findViewById(R.id.tv_hint);
                    hint.setVisibility(View.VISIBLE);
                    hint.setText(iAppDetailView.getContext().getString(R.string.note_default_user));

                } else {
                    // Otherwise the selectable list holds only roles with permission that are not
                    // excluded.
                    roleList = new ArrayList<>();
                    for (AppRoles role : roles) {
                        if (role.isHasPermission() && !role.isExclude()) {
                            Map.Entry model = new MapEntryModel(role.getRoleId(), role.getRoleName());
                            roleList.add(model);
                            try {
                                // With no role id in the request, equals on null throws and the
                                // catch selects the default role. Example: roles A (default) and B
                                // with no prior choice select A and write A's id; a prior choice
                                // of B selects B and never reaches the catch.
                                if (assignAppRequest.getRoleId(iAppDetailView.getAppAccount(), iAppDetailView.isPendingUser()).equals(role.getRoleId())) {
                                    selectedRole = model;
                                    setDropDownSelectedValue(roleView, role.getRoleName());
                                }
                            } catch (NullPointerException e) {
                                // No role chosen yet: fall back to the default role
                                if (role.isDefault()) {
                                    selectedRole = model;
                                    assignAppRequest.setRoleId((String) model.getKey());
                                    setDropDownSelectedValue(roleView, role.getRoleName());
                                }
                            }
                        }
                    }
                    // Sorting after matching keeps the selection, because selectedRole refers to
                    // the entry object, not a position.
                    ZohoOneUtils.sortByValue(roleList);
                }
                // For one app name a note is shown, replacing any hint text set by the branches
                // above.
                if (iAppDetailView.getApp().getAppName().equals("books")) {
                    TextView hint = roleView.findViewById(R.id.tv_hint);
                    hint.setVisibility(View.VISIBLE);
                    hint.setText(iAppDetailView.getContext().getString(R.string.note_books_invoice));
                }

            }

        } catch (NullPointerException e) {
            TextView hint = roleView.findViewById(R.id.tv_hint);
            hint.setVisibility(View.VISIBLE);
            hint.setText(iAppDetailView.getContext().getString(R.string.error_no_roles_found));

        }
    }


    private void setHireachyView(List<AppRoles> roles) {

        HashMap<String, Integer> parent = new HashMap<>();
        ArrayList<AppRoles> output = new ArrayList<>();
        for (int i = 0; i < roles.size(); i++) {
            output.add(roles.get(i));
        }


    }

    @Override
    public void setProfileToLayout(List<AppProfiles> profiles) {
        // An empty or null list shows the no-profile text in the dropdown and leaves profileList
        // as it was.
        if (Util.isListEmpty(profiles)) {
            setDropDownSelectedValue(profileView, iAppDetailView.getContext().getString(R.string.error_no_profile_found));
            return;
        }

        if (profileView != null) {
            profileList = new ArrayList<>();
            try {
                // Service admins with profile-based roles get no choice. The last profile with an
                // iam role value of 2, permission and no exclusion is stored in the request and
                // named in the hint.
                if (iAppDetailView.isServiceAdminAddToApp() && iAppDetailView.getAppSettings().isProfileBasedRoles()) {
                    profileView.findViewById(R.id.role_dropDown).setVisibility(View.GONE);
                    for (AppProfiles profile : profiles) {
                        if (profile.getIamSorgRole() == 2 && profile.isHasPermission() && !profile.isExclude()) {
                            assignAppRequest.setProfileId(profile.getProfileId());
                            selectedProfile = new MapEntryModel(profile.getProfileId(), profile.getProfileName());
                        }
                    }
                    TextView hint = profileView.findViewById(R.id.tv_hint);
                    hint.setVisibility(View.VISIBLE);
                    hint.setText(String.format(iAppDetailView.getContext().getString(R.string.service_admin_role_hint), selectedProfile.getValue()));
                } else {
                    for (AppProfiles profileName : profiles) {
                        if (!profileName.isExclude() && profileName.isHasPermission()) {
                            Map.Entry model = new MapEntryModel(profileName.getProfileId(), profileName.getProfileName());
                            profileList.add(model);
                            // The request's profile id is read through the account-aware getter,
                            // and the matching entry becomes the selection.
                            if (assignAppRequest.getProfileId(iAppDetailView.getAppAccount(), iAppDetailView.isPendingUser()) != null && assignAppRequest.getProfileId(iAppDetailView.getAppAccount(), iAppDetailView.isPendingUser()).equals(profileName.getProfileId())) {
                                selectedProfile = model;
                                setDropDownSelectedValue(profileView, profileName.getProfileName());
                            }
                        }
                    }
                    ZohoOneUtils.sortByValue(profileList);
                }
            } catch (NullPointerException e) {

            }
        }
    }

    /**
     * Every fetch start shows the progress bar and counts up; gotFetchingData counts down.
     */
    private void initiateFetchingData() {
        iAppDetailView.getActivity().findViewById(R.id.horizontal_progress).setVisibility(View.VISIBLE);
        fetchingData++;
    }

    /**
     * Hides the bar only when the count returns to zero, so overlapping fetches keep it visible
     * until the last one reports. Example: the two syncs from setRolePermission raise it to 2, and
     * the bar hides after the second call. In this class only sync and failed call it.
     */
    public void gotFetchingData() {
        fetchingData--;
        if (fetchingData == 0) {
            iAppDetailView.getActivity().findViewById(R.id.horizontal_progress).setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the request's existing permission object, so restored choices appear checked, then
     * stores it back into the request.
     */
    @Override
    public void setPermissionLayout(AppPermission permission) {
        try {
            AssignAppPermission assignPermission;
            if (assignAppRequest.getPermission() != null)
                assignPermission = assignAppRequest.getPermission();
            else
                assignPermission = new AssignAppPermission();
            int viewVisible = View.VISIBLE;
            // Each checkbox is set checked before its listener is attached, so restoring state
            // does not call the listener. The listeners read the permission from the request,
            // which is assigned at the end of this method, before any user tap.
            if (permission.isRemoteSupport()) {
                CheckBox box = (CheckBox) permissionView.findViewById(R.id.remote_support);
                box.setVisibility(viewVisible);
                box.setChecked(assignPermission.isRemoteSupport());
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        assignAppRequest.getPermission().setRemoteSupport(isChecked);
                    }
                });
            }
            if (permission.isUnattendedAccess()) {
                CheckBox box = (CheckBox) permissionView.findViewById(R.id.unattented_access);
                box.setVisibility(viewVisible);
                box.setChecked(assignPermission.isUnattendedAccess());
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        assignAppRequest.getPermission().setUnattendedAccess(isChecked);
                    }
                });

            }
            // The account setup, create application and subscription boxes are considered only
            // when the permission data carries a permission list.
            if (permission.getPermissions() != null) {
                permission.getPermissions();
                // The update-permission flag shows both the account setup box and the create
                // application box together.
                if (permission.isCan_update_permission()) {
                    CheckBox box = (CheckBox) permissionView.findViewById(R.id.account_setup);
                    box.setVisibility(viewVisible);
                    box.setChecked(assignPermission.isAccountSetup());
                    box.setOnCheckedChangeListener((buttonView, isChecked) -> assignAppRequest.getPermission().setAccountSetup(isChecked));

                    CheckBox createApplication = permissionView.findViewById(R.id.create_application);
                    createApplication.setVisibility(viewVisible);
                    createApplication.setChecked(assignPermission.isCreateApplication());
                    createApplication.setOnCheckedChangeListener((buttonView, isChecked) -> assignAppRequest.getPermission().setCreateApplication(isChecked));
                }

                // Subscription is shown unless the permission data excludes it.
                if (!permission.isExcludeSubscriptionPermission()) {
                    CheckBox subscription = (CheckBox) permissionView.findViewById(R.id.subscription);
                    subscription.setVisibility(viewVisible);
                    subscription.setChecked(assignPermission.isSubscription());
                    subscription.setOnCheckedChangeListener((buttonView, isChecked) -> assignAppRequest.getPermission().setSubscription(isChecked));
                }
            }
            // Stored even when it is a new, empty object, so later taps on the listeners above
            // find a permission object.
            assignAppRequest.setPermission(assignPermission);
        } catch (NullPointerException e) {
            // A NullPointerException is logged, and any remaining steps, including storing the
            // permission, are skipped.
            Log.e("Error", "No Permission available");
        }
    }

    /**
     * Single-department dropdown that matches only the first department in the request. An empty
     * request list throws IndexOutOfBoundsException, caught per entry so the list still builds.
     */
    private void setDepartmentToLayout(List<AppDepartment> departments) {
        if (Util.isListEmpty(departments)) {
            setDropDownSelectedValue(departmentView, iAppDetailView.getContext().getString(R.string.error_no_departments));
            return;
        }
        departmentList = new ArrayList<>();
        try {
            for (AppDepartment department : departments) {
                Map.Entry model = new MapEntryModel(department.getDepartmentId(), department.getDepartmentName());
                departmentList.add(model);
                try {
                    if (assignAppRequest.getDepartments() != null && assignAppRequest.getDepartments().get(0).getDepartmentId().equals(department.getDepartmentId())) {
                        selectedDepartment = model;
                        setDropDownSelectedValue(departmentView, department.getDepartmentName());
                    }
                } catch (IndexOutOfBoundsException e) {
                }
            }
            ZohoOneUtils.sortByValue(departmentList);
        } catch (NullPointerException e) {

        }

    }

    /**
     * Null shows the app-specific no-departments message. A list, even an empty one, goes to a
     * DepartmentAdapter that gets the request's departments as the current selection and this
     * presenter as its listener.
     */
    private void setMultiDepartmentToLayout(List<AppDepartment> departments) {
        if (departments != null) {
            RecyclerView departmentList = multiDepartmentView.findViewById(R.id.departments);
            departmentList.setLayoutManager(new LinearLayoutManager(iAppDetailView.getContext(), RecyclerView.VERTICAL, false));
            // Department changes made in the adapter reach the request through departmentsAdded.
            departmentList.setAdapter(new DepartmentAdapter(iAppDetailView.getContext(), departments, assignAppRequest.getDepartments(), iAppDetailView.getApp(), this, fm));
        } else {
            TextView message = multiDepartmentView.findViewById(R.id.default_role_message);
            message.setVisibility(View.VISIBLE);
            message.setText(getDepartmentError(iAppDetailView.getApp().getAppName()));
        }

    }

    /**
     * Fills orgDepartmentList and selectedOrgDepartment, kept apart from the app department
     * dropdown.
     */
    @Override
    public void setOrgDepartmentToLayout(List<OrgDepartment> departments) {
        if (Util.isListEmpty(departments)) {
            setDropDownSelectedValue(orgDepartmentView, iAppDetailView.getContext().getString(R.string.error_no_departments));
            return;
        }
        orgDepartmentList = new ArrayList<>();
        try {
            for (OrgDepartment department : departments) {
                Map.Entry model = new MapEntryModel(department.getDepartmentId(), department.getDepartmentName());
                orgDepartmentList.add(model);
                // The stored org department id preselects its entry; with no stored id the
                // dropdown keeps its hint.
                if (assignAppRequest.getOrgDepartmentId() != null && assignAppRequest.getOrgDepartmentId().equals(department.getDepartmentId())) {
                    selectedOrgDepartment = model;
                    setDropDownSelectedValue(orgDepartmentView, department.getDepartmentName());
                }
            }
        } catch (NullPointerException e) {

            setDropDownSelectedValue(orgDepartmentView, iAppDetailView.getContext().getString(R.string.error_no_departments));
        }
        // Sorting runs even after a caught NullPointerException, on the entries added before it.
        ZohoOneUtils.sortByValue(orgDepartmentList);
    }

    @Override
    public void setOrgDesignationToLayout(List<OrgDesignation> designations) {
        // Same pattern as org departments, for designations.
        if (Util.isListEmpty(designations)) {
            setDropDownSelectedValue(designationView, iAppDetailView.getContext().getString(R.string.error_no_designation));
            return;
        }
        designationList = new ArrayList<>();
        try {
            for (OrgDesignation designation : designations) {
                Map.Entry model = new MapEntryModel(designation.getDesignationId(), designation.getDesignationName());
                designationList.add(model);
                if (assignAppRequest.getOrgDesignationId() != null && assignAppRequest.getOrgDesignationId().equals(designation.getDesignationId())) {
                    selectedDesignation = model;
                    setDropDownSelectedValue(designationView, designation.getDesignationName());
                }
            }
        } catch (NullPointerException e) {

            setDropDownSelectedValue(designationView, iAppDetailView.getContext().getString(R.string.error_no_designation));
        }
        ZohoOneUtils.sortByValue(designationList);
    }

    @Override
    public void setOrgLocationToLayout(List<OrgLocation> locations) {
        // Same pattern, for locations.
        if (Util.isListEmpty(locations)) {
            setDropDownSelectedValue(locationView, iAppDetailView.getContext().getString(R.string.error_no_location));
            return;
        }
        locationList = new ArrayList<>();
        try {
            for (OrgLocation location : locations) {
                Map.Entry model = new MapEntryModel(location.getLocationId(), location.getLocationName());
                locationList.add(model);
                if (assignAppRequest.getOrgLocationId() != null && assignAppRequest.getOrgLocationId().equals(location.getLocationId())) {
                    selectedLocation = model;
                    setDropDownSelectedValue(locationView, location.getLocationName());
                }
            }
        } catch (NullPointerException e) {

            setDropDownSelectedValue(locationView, iAppDetailView.getContext().getString(R.string.error_no_location));
        }
        ZohoOneUtils.sortByValue(locationList);
    }

    @Override
    public void setPolicyLayout(List<AppPolicy> policies) {
        // Same id matching as the org lists, but without a try block.
        if (Util.isListEmpty(policies)) {
            setDropDownSelectedValue(policyView, iAppDetailView.getContext().getString(R.string.error_no_policy));
            return;
        }
        policyList = new ArrayList<>();
        for (AppPolicy policy : policies) {
            Map.Entry model = new MapEntryModel(policy.getPolicyId(), policy.getPolicyName());
            policyList.add(model);
            if (assignAppRequest.getPolicyId() != null && assignAppRequest.getPolicyId().equals(policy.getPolicyId())) {
                selectedPolicy = model;
                setDropDownSelectedValue(policyView, policy.getPolicyName());
            }
        }
        ZohoOneUtils.sortByValue(policyList);
    }

    @Override
    public void setSubmitsTo(User user) {
        TextView text = submitsToView.findViewById(R.id.ed_employee_id);
        text.setText(user.getFullName());
        submitsToView.findViewById(R.id.amount_exceeds_layout).setVisibility(View.VISIBLE);
        AssignAppSubmittedRequest submits;
        if (assignAppRequest.getSubmittedTo() != null)
            submits = assignAppRequest.getSubmittedTo();
        else
            submits = new AssignAppSubmittedRequest();
        submits.setZuid(user.getZuid());
        assignAppRequest.setSubmittedTo(submits);
    }

    @Override
    public void setApprovesTo(User user) {
        TextView text = approvesView.findViewById(R.id.ed_employee_id);
        text.setText(user.getFullName());
        approvesView.findViewById(R.id.amount_exceeds_layout).setVisibility(View.VISIBLE);
        AssignAppSubmittedRequest approview;
        if (assignAppRequest.getApprover() != null)
            approview = assignAppRequest.getApprover();
        else
            approview = new AssignAppSubmittedRequest();
        approview.setZuid(user.getZuid());
        assignAppRequest.setApprover(approview);

    }

    @Override
    public AssignAppRequest getAssignApp() {
        return assignAppRequest;
    }

    @Override
    public void setLastEmployeeIdToLayout(LastEmployee employee) {
        TextView employeeText = employeeNumberView.findViewById(R.id.tv_last_emp_id);
        employeeText.setVisibility(View.VISIBLE);
        employeeText.setText(String.format(iAppDetailView.getContext().getString(R.string.last_employee), employee.getLastEmployeeId()));
    }

    @Override
    public void onClick(View view) {
        // Every view routed here carries an Integer tag from setTitleAndTag or from the two picker
        // fields.
        int tag = (int) view.getTag();
        iAppDetailView.getLayout().findViewById(R.id.focus_view).setFocusableInTouchMode(true);
        switch (tag) {
            case ROLE_TAG:
                // Dialogs open only once their list has data, so taps before a fetch finishes do
                // nothing.
                if (!Util.isListEmpty(roleList))
                    DialogTop.newInstance(DialogTop.DIALOG_TYPE.ROLES, selectedRole, iAppDetailView.getActivity().getString(R.string.choose_role), roleList, this)
                            .show(fm, iAppDetailView.getActivity().getString(R.string.choose_role));
                break;

            case PROFILE_TAG:
                if (!Util.isListEmpty(profileList))
                    DialogTop.newInstance(DialogTop.DIALOG_TYPE.PROFILES, selectedProfile, iAppDetailView.getActivity().getString(R.string.choose_profile), profileList, this)
                            .show(fm, iAppDetailView.getActivity().getString(R.string.choose_profile));
                break;
            case DEPARTMENT_TAG:
                // Both department dialogs report the DEPARTMENTS type, so this flag records which
                // one opened for itemSelected.
                orgDepartmentDialogShown = false;
                if (!Util.isListEmpty(departmentList))
                    DialogTop.newInstance(DialogTop.DIALOG_TYPE.DEPARTMENTS, selectedDepartment, iAppDetailView.getActivity().getString(R.string.choose_department), departmentList, this)
                            .show(fm, iAppDetailView.getActivity().getString(R.string.choose_department));
                break;
            case ORG_DEPARTMENT_TAG:
                orgDepartmentDialogShown = true;
                if (!Util.isListEmpty(orgDepartmentList))
                    DialogTop.newInstance(DialogTop.DIALOG_TYPE.DEPARTMENTS, selectedOrgDepartment, iAppDetailView.getActivity().getString(R.string.choose_department), orgDepartmentList, this)
                            .show(fm, iAppDetailView.getActivity().getString(R.string.choose_department));
                break;
            case POLICY_TAG:
                if (!Util.isListEmpty(policyList))
                    DialogTop.newInstance(DialogTop.DIALOG_TYPE.POLICY, selectedPolicy, iAppDetailView.getActivity().getString(R.string.choose_policy), policyList, this)
                            .show(fm, iAppDetailView.getActivity().getString(R.string.choose_policy));
                break;
            case LOCATION_TAG:
                if (!Util.isListEmpty(locationList))
                    DialogTop.newInstance(DialogTop.DIALOG_TYPE.LOCATION, selectedLocation, iAppDetailView.getActivity().getString(R.string.choose_location), locationList, this)
                            .show(fm, iAppDetailView.getActivity().getString(R.string.choose_location));
                break;
            case DESIGNATION_TAG:
                if (!Util.isListEmpty(designationList))
                    DialogTop.newInstance(DialogTop.DIALOG_TYPE.DESIGNATION, selectedDesignation, iAppDetailView.getActivity().getString(R.string.choose_designation), designationList, this)
                            .show(fm, iAppDetailView.getActivity().getString(R.string.choose_designation));
                break;

            case SUBMITS_TAG:
                // Member pickers get the app account as JSON and a callingClass extra. Request
                // codes 2001 and 2002 tell the two results apart in the activity.
                String appAccountJson = new Gson().toJson(iAppDetailView.getAppAccount());
                iAppDetailView.getActivity()
                        .startActivityForResult(new Intent(iAppDetailView.getActivity(), MemberAddActivity.class)
                                .putExtra("callingClass", "submits_to")
                                .putExtra("app_account", appAccountJson), 2001);
                break;
            case APPROVES_TO:
                String appAccountTo = new Gson().toJson(iAppDetailView.getAppAccount());
                iAppDetailView.getActivity()
                        .startActivityForResult(new Intent(iAppDetailView.getActivity(), MemberAddActivity.class)
                                .putExtra("callingClass", "approves_to")
                                .putExtra("app_account", appAccountTo), 2002);
                break;
        }
    }

    @Override
    public void itemSelected(Map.Entry<String, String> selectedRole, DialogTop.DIALOG_TYPE type) {
        switch (type) {
            case ROLES:
                this.selectedRole = selectedRole;
                setDropDownSelectedValue(roleView, selectedRole.getValue());
                // Looks the role up in the stored roles to read its department and monitor-user
                // flags.
                AppRoles role = Util.getAppRoleFromList(selectedRole.getKey(), roles);
                // A role covering all departments replaces the department list with a message.
                // Otherwise the list comes back when the app is not custom and uses multiple
                // departments.
                if (multiDepartmentView != null && role.isAllDepartmentsSelected()) {
                    multiDepartmentView.findViewById(R.id.departments).setVisibility(View.GONE);
                    TextView roleMessage = multiDepartmentView.findViewById(R.id.default_role_message);
                    roleMessage.setVisibility(View.VISIBLE);
                    roleMessage.setText(iAppDetailView.getContext().getString(R.string.msg_all_department_selected));
                } else if (multiDepartmentView != null && !iAppDetailView.getAppAccount().isCustomApp() && iAppDetailView.getAppSettings().isDepartments() && iAppDetailView.getAppSettings().isMultipleDepartmentsSupported()) {
                    multiDepartmentView.findViewById(R.id.departments).setVisibility(View.VISIBLE);
                    multiDepartmentView.findViewById(R.id.default_role_message).setVisibility(View.GONE);

                }

                // Roles with monitor-user selected hide the monitor checkbox; other roles show it
                // when that section exists.
                if(role.isMonitorUserSelected()){
                    if (monitorUserView != null)
                        monitorUserView.setVisibility(View.GONE);
                }else if(monitorUserView != null)
                    monitorUserView.setVisibility(View.VISIBLE);

                assignAppRequest.setRoleId(this.selectedRole.getKey());
                break;

            case PROFILES:
                this.selectedProfile = selectedRole;
                setDropDownSelectedValue(profileView, selectedProfile.getValue());
                assignAppRequest.setProfileId(this.selectedProfile.getKey());
                break;

            case ROLES_PERMISSION_AGENT:
                // Picking an agent option resets the other role-permission modes and records agent
                // access to the option's key.
                selectedRolePermissionAgent = selectedRole;
                resetRolePermission();
                assignAppRequest.setAgent(true);
                assignAppRequest.setAccessTo(selectedRolePermissionAgent.getKey());
                break;

            // The choice goes to the department dropdown whose dialog was opened last. A
            // single pick is wrapped as a one-item department list, the same shape the
            // multi-department adapter reports.
            case DEPARTMENTS:
                // A single pick is sent through departmentsAdded, so it replaces the whole
                // department list in the request.
                if (!orgDepartmentDialogShown && departmentView != null) {
                    selectedDepartment = selectedRole;
                    setDropDownSelectedValue(departmentView, selectedDepartment.getValue());
                    departmentsAdded(Util.getAssignAppDepartmentRequestForSingleDepartment(selectedDepartment.getKey()));
                } else if (orgDepartmentView != null) {
                    // The org department pick goes to its own request field and does not touch the
                    // departments list.
                    selectedOrgDepartment = selectedRole;
                    setDropDownSelectedValue(orgDepartmentView, selectedOrgDepartment.getValue());
                    assignAppRequest.setOrgDepartmentId(selectedOrgDepartment.getKey());
                }
                break;

            case POLICY:
                this.selectedPolicy = selectedRole;
                setDropDownSelectedValue(policyView, selectedPolicy.getValue());
                assignAppRequest.setPolicyId(selectedPolicy.getKey());
                break;

            case LOCATION:
                this.selectedLocation = selectedRole;
                setDropDownSelectedValue(locationView, selectedLocation.getValue());
                assignAppRequest.setOrgLocationId(selectedLocation.getKey());
                break;
            case DESIGNATION:
                this.selectedDesignation = selectedRole;
                setDropDownSelectedValue(designationView, selectedDesignation.getValue());
                assignAppRequest.setOrgDesignationId(selectedDesignation.getKey());
                break;
        }
    }

    @Override
    public void resetRolePermission() {
        assignAppRequest.setAdmin(false);
        assignAppRequest.setAgent(false);
        assignAppRequest.setLightUser(false);
        assignAppRequest.setRoleId(null);
        assignAppRequest.setProfileId(null);
    }

    @Override
    public void itemDismissed() {
        clearRolePermissionView();
    }

    @Override
    public void clearRolePermissionView() {
        // Does nothing when no role-permission section was built.
        if (rolePermissionView != null) {
            RadioGroup group = rolePermissionView.findViewById(R.id.rg_role_permission);
            group.clearCheck();
        }
    }

    /**
     * Two project-style app names share the projects title, one app name uses the brands title,
     * and all others use departments.
     */
    private String getDepartmentTitle(String appName) {
        switch (appName) {
            case "projects":
            case "sprints":
                return iAppDetailView.getContext().getString(R.string.projects_c);
            case "social":
                return iAppDetailView.getContext().getString(R.string.brands_c);
            default:
                return iAppDetailView.getContext().getString(R.string.departments_c);
        }
    }

    /**
     * Error text follows the same app-name mapping as the title.
     */
    private String getDepartmentError(String appName) {
        switch (appName) {
            case "projects":
            case "sprints":
                return iAppDetailView.getContext().getString(R.string.error_no_projects_found);
            case "social":
                return iAppDetailView.getContext().getString(R.string.error_no_brands_found);
            default:
                return iAppDetailView.getContext().getString(R.string.error_no_departments);
        }
    }


    @Override
    public void sync(DepartmentRoleProfileResponse departmentRoleProfileResponse) {
        gotFetchingData();
        ZohoOneSDK.getInstance().insertOrUpdateDepartment(iAppDetailView.getContext(), departmentRoleProfileResponse.getDepartments());
        if (iAppDetailView.getAppSettings().isMultipleDepartmentsSupported()) {
            setMultiDepartmentToLayout(departmentRoleProfileResponse.getDepartments());
        } else
            setDepartmentToLayout(departmentRoleProfileResponse.getDepartments());

    }

    @Override
    public void failed(String message) {
        gotFetchingData();
        if (iAppDetailView.getAppSettings().isMultipleDepartmentsSupported()) {
            setMultiDepartmentToLayout(null);
        } else
            setDepartmentToLayout(null);
    }

    @Override
    public void departmentsAdded(List<AssignAppDepartmentRequest> departmentRequests) {
        assignAppRequest.setDepartments(departmentRequests);
    }

    @Override
    public RadioButton getSelectedRadioButton() {
        return selectedRadioButton;
    }

    @Override
    public void updateZarid(String zarid) {
        assignAppRequest.setZarid(zarid);
    }

}
