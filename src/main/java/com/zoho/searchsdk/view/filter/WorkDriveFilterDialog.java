/*
 * Builds the WorkDrive search-filter dialog on top of BaseFilterDialog and shapes its rows by the
 * edition that ZohoOneSearchSDK.getWorkDriveEdition() returns. Every selector row works the same
 * way. A click opens a BottomFragment in the child fragment manager with a request key, the
 * current selection and an option list. The picked item comes back through a
 * FragmentResultListener registered for that key and is written into the shared
 * WorkDriveFilterObject. TEAM chains portal to folder, ENTERPRISE chains portal to location to
 * folder, and applyFilter or onSaveInstanceState hands the object to SearchFiltersHolder.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.search.android.client.model.filter.WorkDriveFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * View fields are set in setUI. Which ones exist depends on the edition: teamFolderView,
 * selectedFolderTextView and selectedFolderLayout are created only on the ENTERPRISE path and stay
 * null for TEAM. The type row fields stay null when the edition is neither value.
 */
public class WorkDriveFilterDialog extends BaseFilterDialog {

    private ZOSTextView selectedTypeTextView;
    /**
     * Holds all selection state for the dialog. It starts as the base class's abstractFilter cast
     * in setUI, and is replaced wholesale whenever the view model emits a new filter object.
     */
    private WorkDriveFilterObject workDriveFilterObject;
    private RelativeLayout selectedTypeLayout;
    private ZOSTextView selectedLocationTextView;
    private RelativeLayout selectedLocationLayout;
    private ZOSTextView selectedFolderTextView;
    private RelativeLayout selectedFolderLayout;
    /**
     * The enterprise folder row. Only setWorkDriveFoldersEnterpriseEdition touches it, and that
     * method runs only on the ENTERPRISE path.
     */
    private View teamFolderView;
    /**
     * The second row in both editions. For TEAM it lists folders of the chosen portal; for
     * ENTERPRISE it lists static workspaces, the org folder and teams.
     */
    private View locationView;

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On first creation the framework passes a null bundle, so a fresh one is made to carry
        // the service name into the base dialog.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }

        // The base onCreateDialog receives the service name through the same bundle it is given,
        // so this put must happen before the super call.
        savedInstanceState.putString("serviceName", "workdrive");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Parks the in-progress, unapplied filter object under "non_applied_filter" and marks the
        // bundle with fromSavedInstance before the framework saves state.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(workDriveFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setUI() {
        // Assumes the base class has already set abstractFilter to a WorkDriveFilterObject; any
        // other subtype makes this cast throw.
        workDriveFilterObject = (WorkDriveFilterObject) abstractFilter;
        String edition = ZohoOneSearchSDK.getWorkDriveEdition();

        // With a null edition nothing is added: there is no type row, no date filter and no
        // listeners.
        if (edition != null) {

            // TEAM builds a portal spinner and one location row that lists folders of the chosen
            // portal.
            if (edition.equals("TEAM")) {
                addPortalSpinner(R.string.searchsdk_filter_workdrive_team_title);
                locationView = addSpinnerView(R.string.searchsdk_filter_workdrive_location_title);
                selectedLocationLayout = locationView.findViewById(R.id.selected_filter_layout);
                selectedLocationTextView = locationView.findViewById(R.id.selected_filter_title);
                loadTeamEdition();
            } else if (edition.equals("ENTERPRISE")) {
                addPortalSpinner(R.string.searchsdk_filter_mail_acc_title);
                locationView = addSpinnerView(R.string.searchsdk_filter_workdrive_location_title);
                selectedLocationTextView = locationView.findViewById(R.id.selected_filter_title);
                selectedLocationLayout = locationView.findViewById(R.id.selected_filter_layout);
                teamFolderView = addSpinnerView(R.string.searchsdk_filter_workdrive_folders_title);
                selectedFolderTextView = teamFolderView.findViewById(R.id.selected_filter_title);
                selectedFolderLayout = teamFolderView.findViewById(R.id.selected_filter_layout);
                loadEnterpriseEdition();
            } else {
                // Any other edition string leaves the dialog without the type and date rows. Later
                // code that touches selectedTypeTextView would then meet a null field.
                return;
            }
            // The file type row is shared by both editions and is added after the edition-specific
            // rows.
            View selectTypeView = addSpinnerView(R.string.searchsdk_filter_docs_file_type_title);
            selectedTypeTextView = selectTypeView.findViewById(R.id.selected_filter_title);
            selectedTypeLayout = selectTypeView.findViewById(R.id.selected_filter_layout);

            // Each server code becomes a ChildFilterObject. Its name is the raw code and its
            // display name comes from the key "searchsdk_filter_workdrive_type_" plus the trimmed
            // code. Only the key is trimmed, so a padded code keeps its spaces in the name.
            // setAllType uses the same key pattern with "alltypes".
            List<String> values = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_workdrive_filter_types_server_code));

            List<SimpleFilterObject> filterObjectList = new ArrayList<>();

            for (String value : values) {
                SimpleFilterObject filterObject = new ChildFilterObject();
                filterObject.setName(value);
                filterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_workdrive_type_" + value.trim()));
                filterObjectList.add(filterObject);
            }

            // Defaults to the "alltypes" entry when nothing is chosen, so the getters on the next
            // two lines never see a null type object.
            if (workDriveFilterObject.getFileTypeObject() == null) setAllType();

            selectedTypeTextView.setText(workDriveFilterObject.getFileTypeObject().getDisplayName());
            // The flag passed to setTextColor is true only while the default "alltypes" entry is
            // selected.
            setTextColor(selectedTypeTextView, workDriveFilterObject.getFileTypeObject().getName().equals("alltypes"));


            // Registered before the row becomes clickable, so a result sent back under
            // "wd_file_type" always has a receiver. Registering again for the same key replaces
            // the earlier listener.
            getChildFragmentManager().setFragmentResultListener("wd_file_type", this, new FragmentResultListener() {
                @Override
                public void onFragmentResult(
                        @NonNull String requestKey,
                        @NonNull Bundle bundle
                ) {
                    if (requestKey.equals("wd_file_type")) {
                        // The cast matches the ChildFilterObject list handed to the sheet below.
                        ChildFilterObject filterObject = (ChildFilterObject) bundle.getSerializable("selected_filter");
                        workDriveFilterObject.setFileTypeObject(filterObject);
                        selectedTypeTextView.setText(workDriveFilterObject.getFileTypeObject().getDisplayName());
                        setTextColor(selectedTypeTextView, workDriveFilterObject.getFileTypeObject().getName().equals("alltypes"));
                    }
                }
            });

            // Opens the picker by replacing the content of R.id.parent inside this dialog, and
            // adds the transaction to the back stack so Back returns to the filter rows. The list
            // is cast to Serializable, which holds because it is an ArrayList.
            selectedTypeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment bottomSheetDialogFragment = new BottomFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.searchsdk_filter_docs_file_type_title));
                    bundle.putBoolean("filter_obj_name_type", true);
                    bundle.putString("request_key", "wd_file_type");
                    bundle.putSerializable("selected_filter", workDriveFilterObject.getFileTypeObject());
                    bundle.putSerializable("list", (Serializable) filterObjectList);
                    bottomSheetDialogFragment.setArguments(bundle);
                    getChildFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                            .replace(R.id.parent, bottomSheetDialogFragment)
                            .addToBackStack("null")
                            .commit();
                    // Show bottom sheet dialog fragment
                }
            });
            // The date filter is added last, after the type row, for both editions.
            addAndHandleDateFilter(true);
        }
    }

    @Override
    protected void resetFilter() {
        // Clears team and folder before setAllType so the edition loaders below fall back to their
        // defaults ("0" or "allfolders"). The loaders then register their observers, listeners and
        // click handlers again.
        super.resetFilter();
        workDriveFilterObject.setTeamObject(null);
        workDriveFilterObject.setFolderObject(null);
        setAllType();
        selectedTypeTextView.setText(workDriveFilterObject.getFileTypeObject().getDisplayName());
        setTextColor(selectedTypeTextView, workDriveFilterObject.getFileTypeObject().getName().equals("alltypes"));
        // Branches on the edition stored in the filter object, not on the SDK value that setUI
        // read.
        if (workDriveFilterObject.getEdition().equals("TEAM")) {
            loadTeamEdition();
        } else if (workDriveFilterObject.getEdition().equals("ENTERPRISE")) {
            loadEnterpriseEdition();
        }
    }

    @Override
    protected void applyFilter() {
        // Stores the current object in SearchFiltersHolder under the base dialog's serviceName.
        SearchFiltersHolder.getInstance().addFilters(workDriveFilterObject, serviceName);
    }

    /**
     * Always overwrites the current type with a fresh "alltypes" entry. Both setUI and resetFilter
     * use it to restore the default.
     */
    private void setAllType() {
        ChildFilterObject filterObject = new ChildFilterObject();
        filterObject.setName("alltypes");
        filterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_workdrive_type_" + filterObject.getName()));
        workDriveFilterObject.setFileTypeObject(filterObject);
    }

    /**
     * A portal id of 0 selects multi-portal search. It hides the base class's layout and skips the
     * folder list; any other id shows layout and loads that portal's folders.
     */
    private void loadTeamEdition() {

        if (workDriveFilterObject.getPortalObject().getId() == 0) {
            layout.setVisibility(View.GONE);
            workDriveFilterObject.setMultiPortalSearch(true);
        } else {
            layout.setVisibility(View.VISIBLE);
            workDriveFilterObject.setMultiPortalSearch(false);
            if (workDriveFilterObject.getPortalObject() != null) {
                setWorkDriveFoldersTeamEdition(workDriveFilterObject.getPortalObject());
            }
        }

        // The observer is tied to this dialog's lifecycle and swaps in the emitted object. Later
        // picks therefore write into the new object, not the one cast in setUI.
        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter object) {
                workDriveFilterObject = (WorkDriveFilterObject) object;
                if (workDriveFilterObject.getPortalObject() != null) {
                    setWorkDriveFoldersTeamEdition(workDriveFilterObject.getPortalObject());
                }
            }
        });

        // In the TEAM edition "wd_team" carries the portal choice. ENTERPRISE uses "wd_org" for
        // the portal and reuses "wd_team" for the location.
        getChildFragmentManager().setFragmentResultListener("wd_team", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(
                    @NonNull String requestKey,
                    @NonNull Bundle bundle
            ) {
                if (requestKey.equals("wd_team")) {
                    // The portal is stored even when the result is null, but the folder row is
                    // refreshed only for a non-null pick.
                    ParentFilterObject filterObject = (ParentFilterObject) bundle.getSerializable("selected_filter");
                    workDriveFilterObject.setPortalObject(filterObject);
                    if (filterObject != null) {
                        setWorkDriveFoldersTeamEdition(filterObject);
                    }
                }
            }
        });

        // Offers the base class's portalList, with the current portal preselected.
        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment bottomSheetDialogFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_workdrive_location_title));
                bundle.putBoolean("filter_obj_name_type", true);
                bundle.putString("request_key", "wd_team");
                bundle.putSerializable("selected_filter", workDriveFilterObject.getPortalObject());
                bundle.putSerializable("list", (Serializable) portalList);
                bottomSheetDialogFragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, bottomSheetDialogFragment)
                        .addToBackStack("null")
                        .commit();
                // Show bottom sheet dialog fragment
            }
        });


    }

    /**
     * Same wiring as loadTeamEdition, but the portal result key is "wd_org" and a portal pick
     * rebuilds the location list instead of a folder list.
     */
    private void loadEnterpriseEdition() {


        // Restores the location row for a portal already chosen, for example after a reset or
        // recreation.
        if (workDriveFilterObject.getPortalObject() != null) {
            setWorkDriveLocationEnterPriseEdition(workDriveFilterObject.getPortalObject());
        }

        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter object) {
                workDriveFilterObject = (WorkDriveFilterObject) object;
                if (workDriveFilterObject.getPortalObject() != null) {
                    setWorkDriveLocationEnterPriseEdition(workDriveFilterObject.getPortalObject());
                }
            }
        });

        getChildFragmentManager().setFragmentResultListener("wd_org", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(
                    @NonNull String requestKey,
                    @NonNull Bundle bundle
            ) {
                if (requestKey.equals("wd_org")) {
                    ParentFilterObject filterObject = (ParentFilterObject) bundle.getSerializable("selected_filter");
                    workDriveFilterObject.setPortalObject(filterObject);
                    if (filterObject != null) {
                        setWorkDriveLocationEnterPriseEdition(filterObject);
                    }
                }
            }
        });


        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment bottomSheetDialogFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_mail_acc_title));
                bundle.putBoolean("filter_obj_name_type", true);
                bundle.putString("request_key", "wd_org");
                bundle.putSerializable("selected_filter", workDriveFilterObject.getPortalObject());
                bundle.putSerializable("list", (Serializable) portalList);
                bottomSheetDialogFragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, bottomSheetDialogFragment)
                        .addToBackStack("null")
                        .commit();
                // Show bottom sheet dialog fragment
            }
        });

    }

    /**
     * A portal id of 0 hides layout and turns on multi-portal search. Otherwise it builds the
     * location choices: static entries "0", "1" and "2", then "3" when org folders exist, then
     * every team from the database. For example, two teams and no org folders give five entries:
     * 0, 1, 2 and the two teams.
     */
    private void setWorkDriveLocationEnterPriseEdition(ParentFilterObject object) {
        selectedPortalTextView.setText(object.getDisplayName());
        setTextColor(selectedPortalTextView, object.getId() == 0);
        if (object.getId() == 0) {
            layout.setVisibility(View.GONE);
            workDriveFilterObject.setMultiPortalSearch(true);
        } else {
            layout.setVisibility(View.VISIBLE);
            workDriveFilterObject.setMultiPortalSearch(false);
            locationView.setVisibility(View.VISIBLE);
            // Queried here only to decide whether entry "3" is offered;
            // setWorkDriveFoldersEnterpriseEdition queries the org folders again when "3" is
            // picked.
            List<ChildFilterObject> folders = DBQueryUtil.getWorkDriveOrgFolders();
            List<ParentFilterObject> parentFilterObjects = new ArrayList<>();
            parentFilterObjects.add(FilterUtil.getWorkDriveParentObject("0"));
            parentFilterObjects.add(FilterUtil.getWorkDriveParentObject("1"));
            parentFilterObjects.add(FilterUtil.getWorkDriveParentObject("2"));
            // The org folder entry is offered only when org folders exist
            if (!folders.isEmpty()) {
                parentFilterObjects.add(FilterUtil.getWorkDriveParentObject("3"));
            }
            parentFilterObjects.addAll(DBQueryUtil.getWorkDriveTeams());

            // With no location chosen yet, it defaults to static entry "0".
            if (workDriveFilterObject.getTeamObject() == null)
                workDriveFilterObject.setTeamObject(FilterUtil.getWorkDriveParentObject("0"));

            // Sets the filter type from the location and builds or hides the folder row to match.
            setFilterTypeAndLoadTeamFoldersEnterpriseData(workDriveFilterObject.getTeamObject());

            getChildFragmentManager().setFragmentResultListener("wd_team", this, new FragmentResultListener() {
                @Override
                public void onFragmentResult(
                        @NonNull String requestKey,
                        @NonNull Bundle bundle
                ) {
                    if (requestKey.equals("wd_team")) {
                        ParentFilterObject filterObject = (ParentFilterObject) bundle.getSerializable("selected_filter");
                        // Picking a different location clears the folder, so the folder row falls
                        // back to "allfolders" for the new location. Picking the same location
                        // again keeps the current folder.
                        if (workDriveFilterObject.getTeamObject() == null || !workDriveFilterObject.getTeamObject().getName().equals(filterObject.getName()))
                            workDriveFilterObject.setFolderObject(null);
                        workDriveFilterObject.setTeamObject(filterObject);
                        setFilterTypeAndLoadTeamFoldersEnterpriseData(filterObject);
                    }
                }
            });

            // The location list captured here is the one built for the current portal. A later
            // portal pick builds a new list and a new click handler.
            selectedLocationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment bottomSheetDialogFragment = new BottomFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.searchsdk_filter_workdrive_location_title));
                    bundle.putBoolean("filter_obj_name_type", true);
                    bundle.putString("request_key", "wd_team");
                    bundle.putSerializable("selected_filter", workDriveFilterObject.getTeamObject());
                    bundle.putSerializable("list", (Serializable) parentFilterObjects);
                    bottomSheetDialogFragment.setArguments(bundle);
                    getChildFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                            .replace(R.id.parent, bottomSheetDialogFragment)
                            .addToBackStack("null")
                            .commit();
                    // Show bottom sheet dialog fragment
                }
            });
        }
    }


    /**
     * TEAM-edition folder list for a portal: static entries "0", "1" and "2", then the portal's
     * folders looked up by its numeric id as a string. An id of 0 instead hides layout and turns
     * on multi-portal search.
     */
    private void setWorkDriveFoldersTeamEdition(ParentFilterObject object) {
        selectedPortalTextView.setText(object.getDisplayName());
        setTextColor(selectedPortalTextView, object.getId() == 0);
        if (object.getId() == 0) {
            layout.setVisibility(View.GONE);
            workDriveFilterObject.setMultiPortalSearch(true);
        } else {
            layout.setVisibility(View.VISIBLE);
            workDriveFilterObject.setMultiPortalSearch(false);
            locationView.setVisibility(View.VISIBLE);
            List<ChildFilterObject> filterObjectList = new ArrayList<>();
            filterObjectList.add(FilterUtil.getWorkDriveChildObject("0"));
            filterObjectList.add(FilterUtil.getWorkDriveChildObject("1"));
            filterObjectList.add(FilterUtil.getWorkDriveChildObject("2"));
            filterObjectList.addAll(DBQueryUtil.getWorkDriveFolders(String.valueOf(object.getId())));

            // With no folder chosen yet, it defaults to static entry "0", which
            // setFilterTypeAndUIColors maps to "staticWS".
            if (workDriveFilterObject.getFolderObject() == null)
                workDriveFilterObject.setFolderObject(FilterUtil.getWorkDriveChildObject("0"));

            setFilterTypeAndUIColors(workDriveFilterObject.getFolderObject());

            // The "wd_folder" key is also used by the enterprise folder row. Only one edition's
            // listener is ever registered, and each registration replaces the last.
            getChildFragmentManager().setFragmentResultListener("wd_folder", this, new FragmentResultListener() {
                @Override
                public void onFragmentResult(
                        @NonNull String requestKey,
                        @NonNull Bundle bundle
                ) {
                    if (requestKey.equals("wd_folder")) {
                        ChildFilterObject filterObject = (ChildFilterObject) bundle.getSerializable("selected_filter");
                        workDriveFilterObject.setFolderObject(filterObject);
                        setFilterTypeAndUIColors(workDriveFilterObject.getFolderObject());
                    }
                }
            });

            // This click handler is bound to the location row, not a separate folder row, because
            // in TEAM the location row is the folder picker.
            selectedLocationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment bottomSheetDialogFragment = new BottomFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.searchsdk_filter_workdrive_folders_title));
                    bundle.putBoolean("filter_obj_name_type", true);
                    bundle.putString("request_key", "wd_folder");
                    bundle.putSerializable("selected_filter", workDriveFilterObject.getFolderObject());
                    bundle.putSerializable("list", (Serializable) filterObjectList);
                    bottomSheetDialogFragment.setArguments(bundle);
                    getChildFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                            .replace(R.id.parent, bottomSheetDialogFragment)
                            .addToBackStack("null")
                            .commit();
                    // Show bottom sheet dialog fragment
                }
            });
        }
    }

    /**
     * Maps a TEAM-edition folder choice to a filter type. Names "0", "1" and "2" give "staticWS";
     * anything else, such as a folder loaded from the database, gives "tFolder".
     */
    private void setFilterTypeAndUIColors(ChildFilterObject filterObject) {
        selectedLocationTextView.setText(filterObject.getDisplayName());
        // The flag is true only for entry "0", the default location.
        setTextColor(selectedLocationTextView, filterObject.getName().equals("0"));
        // "0", "1" and "2" are the static workspace entries; anything else is a team folder
        if (filterObject.getName().equals("0") || filterObject.getName().equals("1") || filterObject.getName().equals("2"))
            workDriveFilterObject.setFilterType("staticWS");
        else
            workDriveFilterObject.setFilterType("tFolder");
    }

    /**
     * Maps an ENTERPRISE location to a filter type: "3" gives "orgFolder", "0" to "2" give
     * "staticWS", and any other name, such as a team from the database, gives "team". It then
     * refreshes the folder row for that location.
     */
    private void setFilterTypeAndLoadTeamFoldersEnterpriseData(ParentFilterObject filterObject) {
        selectedLocationTextView.setText(filterObject.getDisplayName());
        // The flag is true only for the default location "0".
        setTextColor(selectedLocationTextView, filterObject.getName().equals("0"));
        if (filterObject.getName().equals("3")) {
            workDriveFilterObject.setFilterType("orgFolder");
        } else if (filterObject.getName().equals("0") || filterObject.getName().equals("1") || filterObject.getName().equals("2")) {
            workDriveFilterObject.setFilterType("staticWS");
        } else {
            workDriveFilterObject.setFilterType("team");
        }
        setWorkDriveFoldersEnterpriseEdition(filterObject);
    }

    /**
     * Static workspaces hide the folder row and clear the folder, so no folder scope is kept for
     * them. Otherwise the list is "allfolders" followed by the org folders for "3", or the folders
     * for the team looked up by its name.
     */
    private void setWorkDriveFoldersEnterpriseEdition(ParentFilterObject object) {
        if (object.getName().equals("0") || object.getName().equals("1") || object.getName().equals("2")) {
            teamFolderView.setVisibility(View.GONE);
            workDriveFilterObject.setFolderObject(null);
        } else {
            teamFolderView.setVisibility(View.VISIBLE);
            List<ChildFilterObject> folders = new ArrayList<>();
            folders.add(FilterUtil.getWorkDriveChildObject("allfolders"));
            if (object.getName().equals("3")) {
                folders.addAll(DBQueryUtil.getWorkDriveOrgFolders());
            } else {
                folders.addAll(DBQueryUtil.getWorkDriveFolders(object.getName()));
            }

            // Defaults to "allfolders", which also happens right after a location change, because
            // the "wd_team" listener cleared the folder.
            if (workDriveFilterObject.getFolderObject() == null)
                workDriveFilterObject.setFolderObject(FilterUtil.getWorkDriveChildObject("allfolders"));
            selectedFolderTextView.setText(workDriveFilterObject.getFolderObject().getDisplayName());
            setTextColor(selectedFolderTextView, workDriveFilterObject.getFolderObject().getName().equals("allfolders"));

            // The result updates the folder row text and color directly, then stores the pick; the
            // filter type is left as the location set it.
            getChildFragmentManager().setFragmentResultListener("wd_folder", this, new FragmentResultListener() {
                @Override
                public void onFragmentResult(
                        @NonNull String requestKey,
                        @NonNull Bundle bundle
                ) {
                    if (requestKey.equals("wd_folder")) {
                        ChildFilterObject filterObject = (ChildFilterObject) bundle.getSerializable("selected_filter");
                        selectedFolderTextView.setText(filterObject.getDisplayName());
                        setTextColor(selectedFolderTextView, filterObject.getName().equals("allfolders"));
                        workDriveFilterObject.setFolderObject(filterObject);
                    }
                }
            });

            // Offers the folder list built for the current location, with the current folder
            // preselected.
            selectedFolderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Fragment bottomSheetDialogFragment = new BottomFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.searchsdk_filter_workdrive_folders_title));
                    bundle.putBoolean("filter_obj_name_type", true);
                    bundle.putString("request_key", "wd_folder");
                    bundle.putSerializable("selected_filter", workDriveFilterObject.getFolderObject());
                    bundle.putSerializable("list", (Serializable) folders);
                    bottomSheetDialogFragment.setArguments(bundle);
                    getChildFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                            .replace(R.id.parent, bottomSheetDialogFragment)
                            .addToBackStack("null")
                            .commit();
                    // Show bottom sheet dialog fragment
                }
            });
        }

    }

}
