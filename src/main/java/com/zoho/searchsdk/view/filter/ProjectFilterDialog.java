/*
 * Builds the projects filter sheet: a portal picker, a project picker, a multi-select module
 * picker, and, for a single picked module, that module's filter rows plus a date filter, all
 * editing one shared ProjectFilterObject. Each picker opens a bottom-sheet child fragment and
 * reads the choice back through a fragment result listener keyed by a request string
 * ("project_portal", "project", "project_modules", or a filter class key). A portal choice leads
 * to setProjects, a project choice to setProjectModulesForPortals, and that to
 * loadModuleDependentFilters, so each level is rebuilt from the one above, and a change at a
 * higher level clears the choices below it. Module changes and resets go through the view model,
 * whose observer replays loadPortalData to rebuild the rows; applyFilter stores the object in the
 * shared filter holder.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.ProjectFilterObject;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.search.android.client.model.widgetdata.project.ProjectFilterClass;
import com.zoho.search.android.client.model.widgetdata.project.ProjectModule;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.cache.ModuleCallBack;
import com.zoho.searchsdk.cache.ProjectFilterRepo;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Apart from the filter object, the fields hold the views and option lists of the project and
 * module pickers, filled in setUI, setProjects and setProjectModulesForPortals.
 */
public class ProjectFilterDialog extends BaseFilterDialog {
    /**
     * Taken from the base dialog's abstractFilter in setUI and replaced whenever the view model
     * emits a filter; every picker reads and writes this object.
     */
    private ProjectFilterObject projectFilterObject;
    private RelativeLayout selectedProjectLayout;
    private ZOSTextView selectedProjectTextView;
    private ZOSTextView selectedModuleTextView;
    private RelativeLayout selectedModuleLayout;
    /**
     * Options for the project picker, reloaded from DBQueryUtil each time setProjects runs for a
     * portal.
     */
    private List<ChildFilterObject> projectList;
    /**
     * Modules of the current project; its size is compared with the picked count to spot an
     * all-modules pick.
     */
    private List<ChildFilterObject> moduleList;
    private ZOSTextView selectedModuleCountText;
    private View moduleListView;
    /**
     * Sort value from DBQueryUtil for this service, put back when a module change leaves
     * "sortduedate" in place.
     */
    private String defaultSortName;

    /**
     * Adds one spinner row for a module filter class to dependentLayout, shows the values already
     * stored under the class key, and wires a multi-select sheet whose result replaces the stored
     * custom filter for that key.
     */
    private void createFilter(ProjectFilterClass filterClass){
        String title = filterClass.getDisplayName();
        View filterLayout = createBottomSpinnerView(title);

        dependentLayout.addView(filterLayout);

        ZOSTextView zosTextView = filterLayout.findViewById(R.id.selected_filter_title);
        RelativeLayout relativeLayout = filterLayout.findViewById(R.id.selected_filter_layout);
        ZOSTextView number = filterLayout.findViewById(R.id.number);

        // Starts empty, so a class with no stored filter shows the "All" label for its row.
        List<SimpleFilterObject> selectedObject = new ArrayList<>();
        if (!projectFilterObject.getCustomFilterList().isEmpty()) {
            for (ProjectFilterObject.CustomFilter filter : projectFilterObject.getCustomFilterList()) {
                // Filters restored with only their IDs are matched back to the full value objects
                if (filter.getOnlyIDLoaded() && filter.getKey().equals(filterClass.getKey())) {
                    List<String> IDList = new ArrayList<>();
                    List<SimpleFilterObject> filterObjectList = new ArrayList<>();
                    // For example, stored names [a, c] against a value list [a, b, c] give the
                    // full objects for a and c; names not in the value list are dropped.
                    for (SimpleFilterObject simpleFilterObject: filter.getProvalueList()) {
                        IDList.add(simpleFilterObject.getName());
                    }
                    for (SimpleFilterObject simpleFilterObject: filterClass.getValueList()) {
                        if (IDList.contains(simpleFilterObject.getName())) {
                             filterObjectList.add(simpleFilterObject);
                        }
                    }
                    filter.setProvalueList(filterObjectList);
                    filter.setOnlyIDLoaded(false);
                }
                // The ID restore above only touches the filter under this class's key, so the
                // matched filter's list is already full objects, while other filters are left for
                // their own rows.
                if (filter.getKey().equals(filterClass.getKey())) {
                    selectedObject = filter.getProvalueList();
                    break;
                }
            }
        }
        // The last argument is the fallback label used when nothing is picked: the "All" string, a
        // space, then the row title.
        setSelectedFilterTextView(selectedObject, zosTextView, number, getString(R.string.searchsdk_all)+" "+title);
        // Copy for the click listener; the result listener below keeps it in step with the latest
        // pick.
        List<SimpleFilterObject> finalSelectedObject = new ArrayList<>(selectedObject);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomMultiFragment bottomSheetFragment = new BottomMultiFragment();
                FragmentManager fragmentManager = getChildFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putBoolean("filter_obj_name_type", true);
                bundle.putString("request_key", filterClass.getKey());
                // A fresh copy goes into the bundle, so the sheet gets its own list rather than
                // the one captured by the listeners.
                bundle.putSerializable("selected_list", new ArrayList<>(finalSelectedObject));
                bundle.putSerializable("list", (Serializable) filterClass.getValueList());
                bottomSheetFragment.setArguments(bundle);
                // The sheet is added over R.id.parent with a back-stack entry, so going back
                // returns to this dialog.
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).add(R.id.parent, bottomSheetFragment).addToBackStack("null").commit();

            }
        });
        // Registered under the class key, so each row has its own listener; registering again for
        // the same key replaces the earlier listener.
        getChildFragmentManager().setFragmentResultListener(filterClass.getKey(), this, new FragmentResultListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onFragmentResult(@NotNull String requestKey, @NotNull Bundle bundle) {
                if (requestKey.equals(filterClass.getKey())) {
                    List<SimpleFilterObject> selectedList = (ArrayList<SimpleFilterObject>) bundle.getSerializable("selected_list");
                    ProjectFilterObject.CustomFilter customFilter = new ProjectFilterObject.CustomFilter();
                    customFilter.setKey(filterClass.getKey());
                    customFilter.setProvalueList(selectedList);
                    // The picked list is stored as a new custom filter under the class key, and
                    // the captured copy is refilled so the next sheet opens with this pick.
                    projectFilterObject.addCustomFilter(customFilter);
                    finalSelectedObject.clear();
                    finalSelectedObject.addAll(selectedList);
                    setSelectedFilterTextView(selectedList, zosTextView, number, getString(R.string.searchsdk_all)+" "+title);
                }
            }
        });
    }

    /**
     * Clears and shows dependentLayout, then fetches filter classes asynchronously only when
     * exactly one module is selected; with zero or several modules the layout stays empty.
     */
    private void loadModuleDependentFilters() {
        dependentLayout.removeAllViews();
        dependentLayout.setVisibility(View.VISIBLE);
        List<ChildFilterObject> selectedModules = projectFilterObject.getModuleObjectList();
        if (selectedModules.size() == 1) {
            ChildFilterObject moduleObject = selectedModules.get(0);
            ProjectFilterRepo.Companion.getModuleFilters(projectFilterObject.getPortalId(), projectFilterObject.getProjectObject().getId(), moduleObject.getId(), new ModuleCallBack() {
                @Override
                public void onSuccess(@Nullable ProjectModule projectModule) {
                    // The callback can arrive after the dialog is detached; the isAdded check
                    // skips row building, which needs getContext and the child fragment manager.
                    if(isAdded()){
                        for (ProjectFilterClass filterClass : (List<ProjectFilterClass>) projectModule.getProjectFilterList()) {
                            createFilter(filterClass);
                        }
                        // Module IDs 6 and 3 get the due-date title and key array; every other
                        // module gets the date-range title and keys.
                        if (moduleObject.getId() == 6 || moduleObject.getId() == 3) {
                            String title = getContext().getString(R.string.searchsdk_filter_project_due_date);
                            addAndHandleDateFilter(title, dependentLayout, false, Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_projects_date_filter_key)));
                        } else {
                            String title = getContext().getString(R.string.searchsdk_filter_date_range_title);
                            addAndHandleDateFilter(title, dependentLayout, false, Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_date_filter_key)));
                        }
                    }
                }

                @Override
                public void onFailure() {
                    // Failure only logs, leaving dependentLayout visible but empty.
                    ExceptionLogger.logNonFatalException("Get module based filter failure in projects");
                }
            });
        }
    }

    /**
     * Shows the portal name and switches mode: ID 0 turns on multi-portal search, hides the
     * project and lower rows, and clears project and modules; any other ID shows the rows and
     * loads that portal's projects.
     */
    private void loadPortalData(ParentFilterObject parentFilterObject) {
        selectedPortalTextView.setText(parentFilterObject.getDisplayName());
        // setTextColor is told whether this is the ID-0 entry.
        setTextColor(selectedPortalTextView, parentFilterObject.getId() == 0);
        if (parentFilterObject.getId() == 0) {
            layout.setVisibility(View.GONE);
            dependentLayout.removeAllViews();
            dependentLayout.setVisibility(View.GONE);
            projectFilterObject.setMultiPortalSearch(true);
            projectFilterObject.setProjectObject(null);
            projectFilterObject.clearModuleObjects();
        } else {
            layout.setVisibility(View.VISIBLE);
            projectFilterObject.setMultiPortalSearch(false);
            setProjects(parentFilterObject);
        }
    }

    /**
     * Hands the edited object to the shared SearchFiltersHolder under this dialog's service name.
     */
    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(projectFilterObject, serviceName);
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The bundle is null on a first creation; a fresh one is made so the service name can
        // still be passed to the base dialog.
        if(savedInstanceState == null){
            savedInstanceState = new Bundle();
        }
        // The service name is set to "projects" before the bundle reaches the base class.
        savedInstanceState.putString("serviceName", "projects");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        // Parks the unapplied filter in the shared holder under "non_applied_filter" and flags the
        // saved state with fromSavedInstance before the base class saves its own state.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(projectFilterObject, "non_applied_filter");
        savedInstanceState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * After the base reset, drops project, custom filters and modules, then pushes the object
     * through the view model so the observer rebuilds the rows from the portal down.
     */
    @Override
    protected void resetFilter() {
        super.resetFilter();
        projectFilterObject.setProjectObject(null);
        projectFilterObject.clearCustomFilters();
        projectFilterObject.clearModuleObjects();
        filterViewModel.setFilterObject(projectFilterObject);
    }

    @Override
    protected void setUI() {
        // The base filter must be a ProjectFilterObject; any other type throws ClassCastException
        // here.
        projectFilterObject = (ProjectFilterObject) abstractFilter;

        addPortalSpinner(R.string.searchsdk_filter_desk_portal_title);
        View projectView = addSpinnerView(R.string.searchsdk_filter_project_title);
        selectedProjectTextView = projectView.findViewById(R.id.selected_filter_title);
        selectedProjectLayout = projectView.findViewById(R.id.selected_filter_layout);

        // The module row goes into layout, the container loadPortalData hides in multi-portal
        // mode, so it hides along with the project row.
        moduleListView = createBottomSpinnerView(R.string.searchsdk_filter_crm_module_title);
        layout.addView(moduleListView);
        selectedModuleLayout = moduleListView.findViewById(R.id.selected_filter_layout);
        selectedModuleTextView = moduleListView.findViewById(R.id.selected_filter_title);
        selectedModuleCountText = moduleListView.findViewById(R.id.number);
        defaultSortName = DBQueryUtil.getSortValue(serviceName);
        // Bound to this fragment's lifecycle; each emitted filter replaces projectFilterObject
        // and, when a portal is set, rebuilds every row through loadPortalData.
        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter abstractFilter) {
                projectFilterObject = (ProjectFilterObject) abstractFilter;
                if (projectFilterObject.getPortalObject() != null) {
                    loadPortalData(projectFilterObject.getPortalObject());
                }
            }
        });
        getChildFragmentManager().setFragmentResultListener("project_portal", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NotNull String requestKey, @NotNull Bundle bundle) {
                if (requestKey.equals("project_portal")) {
                    ParentFilterObject parentFilterObject = (ParentFilterObject) bundle.getSerializable("selected_filter");
                    // A different portal clears project, modules and custom filters, which belong
                    // to the old portal; picking the same portal again keeps them.
                    if (projectFilterObject.getPortalObject() != null && projectFilterObject.getPortalObject().getId() != parentFilterObject.getId()) {
                        projectFilterObject.clearModuleObjects();
                        projectFilterObject.clearCustomFilters();
                        projectFilterObject.setProjectObject(null);
                    }
                    projectFilterObject.setPortalObject(parentFilterObject);
                    if (parentFilterObject != null){
                        loadPortalData(parentFilterObject);
                    }
                }
            }
        });
        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                BottomFragment bottomFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_desk_portal_title));
                bundle.putString("request_key", "project_portal");
                bundle.putSerializable("selected_filter", projectFilterObject.getPortalObject());
                // Unlike the other pickers, the portal sheet replaces what is in R.id.parent
                // rather than adding over it; it is still back-stacked.
                bundle.putSerializable("list", (Serializable) portalList);
                bottomFragment.setArguments(bundle);
                fragmentTransaction.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, bottomFragment).addToBackStack("null")
                        .commit();
            }
        });

    }

    /**
     * Loads the portal's projects, falls back to an "all projects" entry from FilterUtil when none
     * is chosen, shows or hides the module row, and wires the project picker's result listener and
     * click handler.
     */
    private void setProjects(ParentFilterObject portal) {
        projectList = DBQueryUtil.getProjectObjects(portal);
        if (projectFilterObject.getProjectObject() == null) {
            ChildFilterObject allProjectObject = FilterUtil.getAllPortalChildObject(ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_all_projects), portal);
            projectFilterObject.setProjectObject(allProjectObject);
        }
        ChildFilterObject project = projectFilterObject.getProjectObject();
        // A project with ID 0 hides the module row and clears modules; any other ID loads that
        // project's modules and dependent rows.
        if (project.getId() == 0){
            moduleListView.setVisibility(View.GONE);
            dependentLayout.removeAllViews();
            projectFilterObject.clearModuleObjects();
        } else {
            moduleListView.setVisibility(View.VISIBLE);
            setProjectModulesForPortals(project);
        }
        setSelectedProjectText(project);
        // Registered again on each call; with the fixed key "project" only the latest listener
        // stays active.
        getChildFragmentManager().setFragmentResultListener("project", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NotNull String requestKey, @NotNull Bundle bundle) {
                if (requestKey.equals("project")) {
                    ChildFilterObject selectedProject = (ChildFilterObject) bundle.getSerializable("selected_filter");
                    // A different project clears modules and custom filters first, so the module
                    // load below starts from an empty selection.
                    if (projectFilterObject.getProjectObject() != null && projectFilterObject.getProjectObject().getId() != selectedProject.getId()) {
                        projectFilterObject.clearCustomFilters();
                        projectFilterObject.clearModuleObjects();
                    }
                    if (selectedProject.getId() == 0){
                        moduleListView.setVisibility(View.GONE);
                        dependentLayout.removeAllViews();
                        dependentLayout.setVisibility(View.GONE);
                    } else {
                        moduleListView.setVisibility(View.VISIBLE);
                        setProjectModulesForPortals(selectedProject);
                    }
                    // Stored only after the rows are rebuilt for the picked project, which is
                    // passed to the loader directly.
                    projectFilterObject.setProjectObject(selectedProject);
                    setSelectedProjectText(selectedProject);
                }
            }
        });
        selectedProjectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                BottomFragment bottomFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_project_title));
                bundle.putString("request_key", "project");
                bundle.putSerializable("selected_filter", projectFilterObject.getProjectObject());
                bundle.putSerializable("list", (Serializable) projectList);
                bottomFragment.setArguments(bundle);
                fragmentTransaction.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .add(R.id.parent, bottomFragment).addToBackStack("null")
                        .commit();
            }
        });
    }

    /**
     * Loads the project's modules, shows the current selection, builds the dependent rows, and
     * wires the module picker.
     */
    private void setProjectModulesForPortals(ChildFilterObject projectObject) {
        moduleList = DBQueryUtil.getProjectModules(projectObject);
        setSelectedModuleText(projectFilterObject.getModuleObjectList());
        loadModuleDependentFilters();
        getChildFragmentManager().setFragmentResultListener("project_modules", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NotNull String requestKey, @NotNull Bundle bundle) {
                if (requestKey.equals("project_modules")) {
                    ArrayList<ChildFilterObject> selectedList = (ArrayList<ChildFilterObject>) bundle.getSerializable("selected_list");
                    // Picking every module is stored as an empty list, which stands for all: for
                    // example, 4 of 4 picked clears the list, while 2 of 4 stores those 2.
                    if (selectedList.size() == moduleList.size()) {
                        projectFilterObject.clearModuleObjects();
                    } else {
                        projectFilterObject.setModuleObjectList(selectedList);
                    }
                    // Any module change resets a "sortduedate" sort to the service default.
                    if (projectFilterObject.getSortName().equals("sortduedate")) {
                        projectFilterObject.setSortName(defaultSortName);
                    }
                    // Custom filters and the date filter belong to the old module set and are
                    // cleared; pushing the object through the view model then makes the observer
                    // rerun loadPortalData and rebuild every row.
                    projectFilterObject.clearCustomFilters();
                    resetDateFilter();
                    filterViewModel.setFilterObject(projectFilterObject);

                }
            }
        });
        selectedModuleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                BottomMultiFragment bottomFragment = new BottomMultiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_desk_module_title));
                bundle.putString("request_key", "project_modules");
                // A copy is sent, so the sheet gets its own list of the current selection.
                bundle.putSerializable("selected_list", new ArrayList<>(projectFilterObject.getModuleObjectList()));
                bundle.putSerializable("list", (Serializable) moduleList);
                bottomFragment.setArguments(bundle);
                fragmentTransaction.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .add(R.id.parent, bottomFragment).addToBackStack("null")
                        .commit();
            }
        });
    }

    /**
     * Uses the base overload with no fallback label; an empty list means all modules.
     */
    private void setSelectedModuleText(List<ChildFilterObject> selectedFilters) {
        setSelectedFilterTextView(selectedFilters, selectedModuleTextView, selectedModuleCountText);

    }

    /**
     * A null project shows the "all projects" text without changing the colour; otherwise the
     * project's name is shown with ID-0 colouring.
     */
    private void setSelectedProjectText(ChildFilterObject project) {
        if (project != null) {
            selectedProjectTextView.setText(project.getDisplayName());
            setTextColor(selectedProjectTextView, project.getId() == 0);
        } else {
            selectedProjectTextView.setText(getContext().getString(R.string.searchsdk_all_projects));
        }
    }
}
