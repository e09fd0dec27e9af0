/*
 * Builds the Zendesk filter sheet: a portal picker, an organization picker, a module picker and
 * rows that depend on the module (priority and server-sent filter classes plus a date range for
 * ticket, a user-type row for user). Each picker opens a bottom sheet fragment in the child
 * fragment manager with a request key. A fragment result listener registered for that same key
 * writes the choice into the shared ZendeskFilterObject and refreshes the row's text. setUI wires
 * the portal picker and observes the view model, and each portal change runs loadPortalData, which
 * sets up orgs and modules for a single portal. The filter object is handed to SearchFiltersHolder
 * when applied, and also as a non-applied filter when state is saved.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.search.android.client.model.filter.ZendeskFilterObject;
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskAccount;
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskFilterClass;
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskModule;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.cache.ModuleCallBacks;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.cache.ZendeskFilterRepo;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fields used unqualified here but not declared, such as layout, dependentLayout,
 * selectedPortalTextView, selectedPortalLayout, portalList, filterViewModel, abstractFilter and
 * isDefaultFilterApplied, come from BaseFilterDialog.
 */
public class ZendeskFilterDialog extends BaseFilterDialog {

    /**
     * These org and module views are assigned in setUI and must exist before loadPortalData runs,
     * because the org and module setup methods set their text and click listeners.
     */
    private RelativeLayout selectedOrgLayout, selectedModuleLayout;
    private ZOSTextView selectedOrgTextView, selectedModuleTextView, selectedOrgCountView;
    private View moduleListView;
    /**
     * The working filter object. It is set from abstractFilter in setUI and replaced each time the
     * view model emits, and listeners read it through this field rather than capturing a copy.
     */
    private ZendeskFilterObject zendeskFilterObject;
    /**
     * orgList holds the organizations of the current portal, loaded from the database, and is also
     * used to tell when a result selects every organization.
     */
    private List<ChildFilterObject> orgList, moduleList;

    /**
     * Adds one multi-select row for a module filter class to dependentLayout, restores its current
     * selection from the custom filters and registers a result listener under the class key. The
     * display name is overwritten by a localized string looked up from the key; for example, key
     * priorityType looks up searchsdk_filter_zendesk_module_priorityType.
     */
    private void createFilter(ZendeskFilterClass zendeskFilterClass) {
        zendeskFilterClass.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_zendesk_module_" + zendeskFilterClass.getKey()));
        String displayName = zendeskFilterClass.getDisplayName();
        View newFilterView = createBottomSpinnerView(displayName);
        dependentLayout.addView(newFilterView);
        ZOSTextView selectedFilterTextView = newFilterView.findViewById(R.id.selected_filter_title);
        RelativeLayout selectedFilterLayout = newFilterView.findViewById(R.id.selected_filter_layout);
        ZOSTextView selectedOrgCountTextView = newFilterView.findViewById(R.id.number);
        // This stays empty when no custom filter has this key, so the row then shows its "all"
        // placeholder text.
        List<SimpleFilterObject> selectedFilterObjects = new ArrayList<>();
        // Check for already existing filter and set the selected filter text
        if (!zendeskFilterObject.getCustomFilterList().isEmpty()) {
            for (ZendeskFilterObject.CustomFilter customFilter : zendeskFilterObject.getCustomFilterList()) {
                // If filter already created with only ID, then load data from filter class and set to filter
                if (customFilter.getOnlyIDLoaded() && customFilter.getKey().equals(zendeskFilterClass.getKey())) {
                    // A filter restored with only IDs carries bare objects. They are matched by
                    // name against the class's value list and replaced by the full objects; for
                    // example, saved names [b] against values [a, b] keep just the full b object.
                    // Names missing from the value list are dropped.
                    List<String> list = new ArrayList<>();
                    List<SimpleFilterObject> tempSelectedObject = new ArrayList<>();
                    for (SimpleFilterObject filterObject : customFilter.getProValueList()) {
                        list.add(filterObject.getName());
                    }
                    for (SimpleFilterObject filterObject : zendeskFilterClass.getValueList()) {
                        if (list.contains(filterObject.getName())) {
                            tempSelectedObject.add(filterObject);
                        }
                    }
                    customFilter.setProValueList(tempSelectedObject);
                    // Marking the filter as loaded makes the rematch run only once for each custom
                    // filter.
                    customFilter.setOnlyIDLoaded(false);
                }
                // The first custom filter with the same key wins, and the loop stops there.
                if (customFilter.getKey().equals(zendeskFilterClass.getKey())) {
                    selectedFilterObjects = customFilter.getProValueList();
                    break;
                }
            }
        }

        // The userType row has its own "all" label. Every other row shows the word for all
        // followed by the row's display name.
        if (zendeskFilterClass.getKey().equals("userType")) {
            setSelectedFilterTextView(selectedFilterObjects, selectedFilterTextView, selectedOrgCountTextView, getString(R.string.searchsdk_filter_Zendesk_module_user_type_all));
        } else {
            setSelectedFilterTextView(selectedFilterObjects, selectedFilterTextView, selectedOrgCountTextView, getString(R.string.searchsdk_all) + " " + displayName);
        }

        // Lambdas need an effectively final reference. The sheet is opened with this list, which
        // starts from the one found when the row was built and follows each later result.
        List<SimpleFilterObject> finalSelectedFilterObjects = new ArrayList<>(selectedFilterObjects);
        selectedFilterLayout.setOnClickListener(view -> {
            FragmentManager fm = getChildFragmentManager();
            Fragment bottomFragment = new BottomMultiFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", displayName);
            bundle.putBoolean("filter_obj_name_type", true);
            // The class key is the request key, which ties this sheet to the listener registered
            // below for the same key.
            bundle.putString("request_key", zendeskFilterClass.getKey());
            // The sheet receives a fresh list rather than the list captured by the lambda.
            bundle.putSerializable("selected_list", new ArrayList<>(finalSelectedFilterObjects));
            bundle.putSerializable("list", (Serializable) zendeskFilterClass.getValueList());

            bottomFragment.setArguments(bundle);
            // The sheet is added over R.id.parent and put on the back stack, so pressing back
            // removes it and shows the dialog again.
            fm.beginTransaction().setCustomAnimations(
                    R.anim.searchsdk_slide_in_left, 0,
                    0, R.anim.searchsdk_slide_out_right
            ).add(R.id.parent, bottomFragment).addToBackStack("null").commit();
        });

        // FragmentManager keeps one listener per key, so building a row again for the same key
        // replaces the earlier listener.
        getChildFragmentManager().setFragmentResultListener(zendeskFilterClass.getKey(), this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if (requestKey.equals(zendeskFilterClass.getKey())) {
                    // The result replaces the whole selection for this key. A new CustomFilter is
                    // built and handed to addCustomFilter on every result.
                    List<SimpleFilterObject> selectedList = (ArrayList<SimpleFilterObject>) result.getSerializable("selected_list");
                    ZendeskFilterObject.CustomFilter customFilter = new ZendeskFilterObject.CustomFilter();
                    customFilter.setKey(zendeskFilterClass.getKey());
                    customFilter.setProValueList(selectedList);
                    zendeskFilterObject.addCustomFilter(customFilter);
                    // Refilling the captured list makes the next opening of the sheet show this
                    // selection.
                    finalSelectedFilterObjects.clear();
                    finalSelectedFilterObjects.addAll(selectedList);
                    if (zendeskFilterClass.getKey().equals("userType")) {
                        setSelectedFilterTextView(selectedList, selectedFilterTextView, selectedOrgCountTextView, getString(R.string.searchsdk_filter_Zendesk_module_user_type_all));
                    } else {
                        setSelectedFilterTextView(selectedList, selectedFilterTextView, selectedOrgCountTextView, getString(R.string.searchsdk_all) + " " + displayName);
                    }
                }
            }
        });
    }

    /**
     * Clears dependentLayout, shows it and rebuilds its rows for the chosen module. For ticket it
     * fetches the filter classes from ZendeskFilterRepo asynchronously using the portal's app ID;
     * for user it builds a local user-type row. Any other name, or no module at all, leaves the
     * layout visible but empty.
     */
    private void loadModuleDependentFilters() {
        dependentLayout.removeAllViews();
        dependentLayout.setVisibility(View.VISIBLE);
        SimpleFilterObject moduleObj = zendeskFilterObject.getModuleObject();
        if (moduleObj != null) {
            if (moduleObj.getName().equals("ticket")) {
                // Without a stored account there is no app ID to query with, so the method logs
                // the failure and returns with the layout left empty.
                ZendeskAccount account = DBQueryUtil.getZendeskAccount(String.valueOf(this.zendeskFilterObject.getPortalId()));
                if (account == null) {
                    ExceptionLogger.logNonFatalException("Get module based filter failure in zendesk");
                    return;
                }
                ZendeskFilterRepo.Companion.getModuleFilters(zendeskFilterObject.getPortalId(), moduleObj.getName(), account.getAppID(), new ModuleCallBacks() {
                    @Override
                    public void onSuccess(@Nullable ZendeskModule module) {
                        // The callback may arrive after the dialog is detached. The isAdded check
                        // guards every getContext call and every view change below.
                        if (ZendeskFilterDialog.this.isAdded()) {
                            // The priority row comes from a string array of server codes. Each
                            // code becomes a value's name, and its label is looked up by the
                            // trimmed code.
                            List<String> serverCodes = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_zendesk_filter_priority_types_server_code));
                            List<SimpleFilterObject> valueList = new ArrayList<>();
                            for (String code : serverCodes) {
                                SimpleFilterObject obj = new SimpleFilterObject();
                                obj.setName(code);
                                obj.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_zendesk_module_priority_" + code.trim()));
                                valueList.add(obj);
                            }
                            ZendeskFilterClass filterClass = new ZendeskFilterClass();
                            filterClass.setDisplayName(getContext().getString(R.string.searchsdk_filter_zendesk_module_priorityType));
                            filterClass.setKey("priorityType");
                            filterClass.setValueList(valueList);
                            if(module != null) {
                                // The priority row is put first only when the server sent at most
                                // one class. For example, a module with one class ends up with two
                                // rows, priority first.
                                if (module.getZendeskFilterList().size() <=1)
                                    module.addFilterAtFront(filterClass);

                                // Each class becomes a row through createFilter, in list order,
                                // below any rows added before it.
                                for (ZendeskFilterClass zendeskFilterClass : module.getZendeskFilterList()) {
                                    createFilter(zendeskFilterClass);
                                }
                            }
                            // The date range row is added after the class rows, even when module
                            // is null.
                            String title = getContext().getString(R.string.searchsdk_filter_date_range_title);
                            List<String> dateKeyList = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_projects_date_filter_key));
                            addAndHandleDateFilter(title, dependentLayout, false, dateKeyList);
                        }
                    }

                    @Override
                    public void onFailure() {
                        ExceptionLogger.logNonFatalException("Get module based filter failure in zendesk");
                    }
                });
            } else if (moduleObj.getName().equals("user")) {
                List<String> serverCodes = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_zendesk_filter_user_types_server_code));
                List<SimpleFilterObject> valueList = new ArrayList<>();
                for (String code : serverCodes) {
                    SimpleFilterObject obj = new SimpleFilterObject();
                    obj.setName(code);
                    // The value keeps the server code as its name. Only its label lookup swaps
                    // end-user for end_user, so the resource key is
                    // searchsdk_filter_zendesk_module_user_type_end_user.
                    code = code.equals("end-user") ? "end_user" : code;
                    obj.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_zendesk_module_user_type_" + code.trim()));
                    valueList.add(obj);
                }

                ZendeskFilterClass filterClass = new ZendeskFilterClass();
                filterClass.setDisplayName(getContext().getString(R.string.searchsdk_filter_zendesk_module_userType));
                filterClass.setKey("userType");
                filterClass.setValueList(valueList);
                // The user-type row is built synchronously, unlike the ticket rows, which wait for
                // the repository.
                createFilter(filterClass);
            }
        }
    }

    /**
     * Shows the chosen portal. Id 0 means search across all portals: it hides the org and module
     * layout and the dependent rows and drops any org selection. Any other id shows the layout and
     * rebuilds the org and module pickers for that portal.
     */
    private void loadPortalData(ParentFilterObject selectedPortalObject) {
        selectedPortalTextView.setText(selectedPortalObject.getName());
        setTextColor(selectedPortalTextView, selectedPortalObject.getId() == 0);

        if (selectedPortalObject.getId() == 0) {
            layout.setVisibility(View.GONE);
            dependentLayout.setVisibility(View.GONE);
            zendeskFilterObject.setMultiPortalSearch(true);
            // Clear the org selected if there are any in case of multi-portal is selected
            zendeskFilterObject.clearOrgObjects();
        } else {
            layout.setVisibility(View.VISIBLE);
            zendeskFilterObject.setMultiPortalSearch(false);
            setZendeskOrgForPortals(selectedPortalObject);
            setZendeskModulesForPortals();
        }
    }

    /**
     * Sets the module to the "all" entry, whose label is looked up under
     * searchsdk_filter_zendesk_module_type_all.
     */
    private void setAllModules() {
        ChildFilterObject moduleObj = new ChildFilterObject();
        moduleObj.setName("all");
        moduleObj.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_zendesk_module_type_" + moduleObj.getName()));
        zendeskFilterObject.setModuleObject(moduleObj);
    }

    /**
     * When no module is set, the label falls back to the all-modules string.
     */
    private void setSelectedModuleText(ChildFilterObject selectedModuleObject) {
        if (selectedModuleObject != null) {
            selectedModuleTextView.setText(selectedModuleObject.getDisplayName());
            setTextColor(selectedModuleTextView, selectedModuleObject.getName().equals("all"));
        } else
            selectedModuleTextView.setText(getContext().getString(R.string.searchsdk_filter_crm_all_modules));
    }

    private void setSelectedOrgText(List<ChildFilterObject> selectedOrgObjectList) {
        // Delegates to the inherited row-text helper, with the all-organizations string as the
        // placeholder.
        setSelectedFilterTextView(selectedOrgObjectList, selectedOrgTextView, selectedOrgCountView, R.string.searchsdk_all_org);
    }

    /**
     * Builds the module choices from a server-code string array, shows the current module,
     * rebuilds its dependent rows and wires the module picker. This runs on every portal load, and
     * the click lambda captures the local list built here.
     */
    private void setZendeskModulesForPortals() {
        List<String> moduleListValue = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_zendesk_filter_types_server_code));
        List<ChildFilterObject> moduleList = new ArrayList<>();
        for (String moduleName : moduleListValue) {
            ChildFilterObject childFilterObject = new ChildFilterObject();
            childFilterObject.setName(moduleName);
            childFilterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_zendesk_module_type_" + moduleName.trim()));
            moduleList.add(childFilterObject);
        }

        setSelectedModuleText(zendeskFilterObject.getModuleObject());
        loadModuleDependentFilters();

        // A module result stores the choice and clears the custom filters, because filters of the
        // previous module do not apply. Choosing "all" hides the dependent rows, and any other
        // module rebuilds them.
        getChildFragmentManager().setFragmentResultListener("zendesk_module_type", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (requestKey.equals("zendesk_module_type")) {
                    ChildFilterObject selectedObject = (ChildFilterObject) result.getSerializable("selected_filter");

                    // If the same module is selected again, clear the selected filters if any
                    if (zendeskFilterObject.getModuleObject() != null && zendeskFilterObject.getModuleObject().getName().equals(selectedObject.getName())) {
                        zendeskFilterObject.clearCustomFilters();
                    }
                    zendeskFilterObject.setModuleObject(selectedObject);

                    if (selectedObject.getName().equals("all")) {
                        dependentLayout.removeAllViews();
                        dependentLayout.setVisibility(View.GONE);
                    } else {
                        moduleListView.setVisibility(View.VISIBLE);
                        loadModuleDependentFilters();
                    }
                    zendeskFilterObject.clearCustomFilters();
                    selectedModuleTextView.setText(zendeskFilterObject.getModuleObject().getDisplayName());
                    setTextColor(selectedModuleTextView, zendeskFilterObject.getModuleObject().getName().equals("all"));
                }
            }
        });
        // The current module is passed as selected_filter so the sheet can mark it.
        selectedModuleLayout.setOnClickListener(view -> {
            FragmentManager fm = getChildFragmentManager();
            Fragment bottomFragment = new BottomFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.searchsdk_filter_desk_module_title));
            bundle.putString("request_key", "zendesk_module_type");
            bundle.putSerializable("selected_filter", zendeskFilterObject.getModuleObject());
            bundle.putBoolean("filter_obj_name_type", true);
            bundle.putSerializable("list", (Serializable) moduleList);

            bottomFragment.setArguments(bundle);
            fm.beginTransaction().setCustomAnimations(
                    R.anim.searchsdk_slide_in_left, 0,
                    0, R.anim.searchsdk_slide_out_right
            ).add(R.id.parent, bottomFragment).addToBackStack("null").commit();
        });
    }

    /**
     * Loads the portal's organizations from the database, shows the current org selection and
     * wires the multi-select org picker with its result listener.
     */
    private void setZendeskOrgForPortals(ParentFilterObject selectedPortalObject) {
        orgList = DBQueryUtil.getZendeskOrgs(selectedPortalObject);
        setSelectedOrgText(zendeskFilterObject.getOrgObjectList());
        getChildFragmentManager().setFragmentResultListener("zendesk_orgs", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if (requestKey.equals("zendesk_orgs")) {
                    ArrayList<ChildFilterObject> selectedList = (ArrayList<ChildFilterObject>) result.getSerializable("selected_list");

                    // Check if all organizations are selected
                    if (orgList != null && selectedList.size() == orgList.size()) {
                        // Clear the selected list if all orgs are selected
                        zendeskFilterObject.clearOrgObjects();
                    } else {
                        // A partial selection is stored as is. For example, picking 2 of 5 orgs
                        // stores those 2, while picking all 5 stores an empty list.
                        zendeskFilterObject.setOrgObjectList(selectedList);
                    }
                    setSelectedOrgText(zendeskFilterObject.getOrgObjectList());
                }
            }
        });
        selectedOrgLayout.setOnClickListener(view -> {
            FragmentManager fm = getChildFragmentManager();
            Fragment bottomFragment = new BottomMultiFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.searchsdk_filter_books_org_title));
            bundle.putString("request_key", "zendesk_orgs");
            // The sheet gets a copy of the current org selection rather than the filter object's
            // own list.
            bundle.putSerializable("selected_list", new ArrayList<>(zendeskFilterObject.getOrgObjectList()));
            bundle.putSerializable("list", (Serializable) orgList);

            bottomFragment.setArguments(bundle);
            fm.beginTransaction().setCustomAnimations(
                    R.anim.searchsdk_slide_in_left, 0,
                    0, R.anim.searchsdk_slide_out_right
            ).add(R.id.parent, bottomFragment).addToBackStack("null").commit();
        });
    }


    /**
     * Publishes the edited filter to SearchFiltersHolder under the zendesk key.
     */
    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(zendeskFilterObject, "zendesk");
    }

    /**
     * Puts the service name into the state bundle before the base class builds the dialog. A new
     * bundle is created when there is none, so the key is present on a first launch too.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putString("serviceName", "zendesk");
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * The unapplied edits go into SearchFiltersHolder under non_applied_filter rather than into
     * the bundle, and only the fromSavedInstance flag is written to outState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        SearchFiltersHolder.getInstance().addNonAppliedFilter(zendeskFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);
    }

    /**
     * After the base reset, clears orgs and custom filters and returns the module to "all". It
     * then pushes the object through the view model, whose observer in setUI reruns loadPortalData
     * when a portal is set.
     */
    @Override
    public void resetFilter() {
        super.resetFilter();
        zendeskFilterObject.clearOrgObjects();
        setAllModules();
        zendeskFilterObject.clearCustomFilters();
        filterViewModel.setFilterObject(zendeskFilterObject);
        EventTracker.resetFilter("zendesk");
    }

    /**
     * Creates the rows in order: portal picker, org row, then module row. It then wires the
     * observer and the portal picker, and the module defaults to "all" when the filter has none.
     */
    @Override
    protected void setUI() {
        zendeskFilterObject = (ZendeskFilterObject) abstractFilter;
        portalList = DBQueryUtil.getPortalsList("zendesk", true);
        addPortalSpinner(R.string.searchsdk_filter_mail_acc_title);
        View spinnerView = addSpinnerView(R.string.searchsdk_filter_books_org_title);
        selectedOrgTextView = spinnerView.findViewById(R.id.selected_filter_title);
        selectedOrgCountView = spinnerView.findViewById(R.id.number);
        selectedOrgLayout = spinnerView.findViewById(R.id.selected_filter_layout);

        // The module row is added to layout, which loadPortalData hides when the portal id is 0.
        moduleListView = createBottomSpinnerView(R.string.searchsdk_filter_crm_module_title);
        layout.addView(moduleListView);

        selectedModuleLayout = moduleListView.findViewById(R.id.selected_filter_layout);
        selectedModuleTextView = moduleListView.findViewById(R.id.selected_filter_title);

        if (zendeskFilterObject.getModuleObject() == null) {
            setAllModules();
        }

        // Each emitted filter replaces the working object. When it has a portal, loadPortalData
        // rebuilds the org, module and dependent rows.
        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter abstractFilter) {
                zendeskFilterObject = (ZendeskFilterObject) abstractFilter;
                if (zendeskFilterObject.getPortalObject() != null) {
                    loadPortalData(zendeskFilterObject.getPortalObject());
                }
            }
        });

        getChildFragmentManager().setFragmentResultListener("zendesk_portal", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (requestKey.equals("zendesk_portal")) {
                    ParentFilterObject selectedPortalObject = (ParentFilterObject) result.getSerializable("selected_filter");
                    // Clear the selected filters of organization and custom module filters if the selected portal is different
                    if (zendeskFilterObject.getPortalObject() == null || zendeskFilterObject.getPortalObject().getId() != selectedPortalObject.getId()) {
                        zendeskFilterObject.clearOrgObjects();
                        zendeskFilterObject.clearCustomFilters();
                        zendeskFilterObject.setPortalObject(null);
                    }
                    // The portal is always stored, whether it changed or not, so a reselected
                    // portal keeps its orgs and custom filters.
                    zendeskFilterObject.setPortalObject(selectedPortalObject);

                    // Portal id 0 is multi-portal search: the module is forced to "all", the org
                    // and dependent layouts are hidden and isDefaultFilterApplied is set.
                    if (selectedPortalObject.getId() == 0) {
                        isDefaultFilterApplied = true;
                        zendeskFilterObject.setMultiPortalSearch(true);
                        setAllModules();
                        layout.setVisibility(View.GONE);
                        dependentLayout.setVisibility(View.GONE);
                    } else {
                        // For a single portal, the app ID comes from the stored account, or is set
                        // to null when no account is stored.
                        ZendeskAccount account = DBQueryUtil.getZendeskAccount(String.valueOf(abstractFilter.getPortalId()));
                        if (account != null) {
                            zendeskFilterObject.setAppID(account.getAppID());
                        } else {
                            zendeskFilterObject.setAppID(null);
                        }
                        isDefaultFilterApplied = false;
                        zendeskFilterObject.setMultiPortalSearch(false);
                        layout.setVisibility(View.VISIBLE);
                    }
                    // loadPortalData then repeats the visibility and multi-portal settings and
                    // rebuilds the pickers for this portal.
                    loadPortalData(selectedPortalObject);
                }
            }
        });

        // Unlike the other pickers, the portal sheet replaces what is in R.id.parent instead of
        // adding on top of it.
        selectedPortalLayout.setOnClickListener(view -> {
            FragmentManager fm = getChildFragmentManager();
            Fragment bottomFragment = new BottomFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.searchsdk_filter_desk_portal_title));
            bundle.putString("request_key", "zendesk_portal");
            bundle.putSerializable("selected_filter", zendeskFilterObject.getPortalObject());
            bundle.putSerializable("list", (Serializable) portalList);

            bottomFragment.setArguments(bundle);
            fm.beginTransaction().setCustomAnimations(
                    R.anim.searchsdk_slide_in_left, 0,
                    0, R.anim.searchsdk_slide_out_right
            ).replace(R.id.parent, bottomFragment).addToBackStack("null").commit();
        });
    }
}
