/*
 * Builds the notebook search filter: a "search in" module picker, a note-card type multi-picker
 * that appears only when the module is "notes", and a date filter, all stored in one
 * NoteBookFilterObject. The module falls back to "notes" whenever it is missing. Module choices
 * come back as a child-fragment result under "nb_module" and type choices under "notebook_type",
 * and each one updates the object and the labels. The object is kept in SearchFiltersHolder under
 * "notebook" on apply, and under "non_applied_filter" when state is saved.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.NoteBookFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NoteBookFilterDialog extends BaseFilterDialog {
    private NoteBookFilterObject noteBookFilterObject;
    private View typeListView, parentView;
    private ZOSTextView selectedAppText;
    private RelativeLayout selectedFilterLayout;
    private ZOSTextView selectedModuleTextView, selectedModuleCountView;
    /**
     * Key prefix joined with a module code to look up its display string, for example the prefix
     * followed by "notes".
     */
    public static final String NOTEBOOK_PREFIX = "searchsdk_filter_notebook_type_";


    /**
     * For "notes", shows the type picker and rebuilds the type list from the server-code string
     * array. Each display name is looked up by the type prefix plus the trimmed code. It registers
     * the result and click listeners again each time, replacing the earlier ones, so they use the
     * new list. For any other module it hides the picker and clears the type selection, so leaving
     * "notes" drops the chosen types.
     */
    private void loadNoteCardFilters(String module) {
        if (module.equals("notes")) {
            typeListView.setVisibility(View.VISIBLE);
            List<String> fileTypeServerArr = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_filter_notebook_notecard_type_server_code));
            List<ChildFilterObject> typeList = new ArrayList<>();
            for (String filterCode: fileTypeServerArr) {
                ChildFilterObject childFilterObject = new ChildFilterObject();
                childFilterObject.setName(filterCode);
                childFilterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_notebook_notecard_type_" + filterCode.trim()));
                typeList.add(childFilterObject);
            }

            getChildFragmentManager().setFragmentResultListener("notebook_type", this, new FragmentResultListener() {
                @Override
                public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
                    if (requestKey.equals("notebook_type")) {
                        ArrayList<ChildFilterObject> selectedList = (ArrayList<ChildFilterObject>) bundle.getSerializable("selected_list");
                        // Selecting every type clears the list, so an empty list means all types.
                        // For example, 3 of 3 chosen leaves it empty, while 1 of 3 stores that
                        // single type.
                        if (selectedList.size() == typeList.size()) {
                            noteBookFilterObject.clearFileTypeList();
                        } else {
                            noteBookFilterObject.setFileTypeList(selectedList);
                        }
                        setTextView(noteBookFilterObject);
                    }
                }
            });

            selectedFilterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentManager fm = getChildFragmentManager();
                    BottomMultiFragment bottomMultiFragment = new BottomMultiFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.searchsdk_filter_notebook_notecard_type_title));
                    bundle.putBoolean("filter_obj_name_type", true);
                    bundle.putString("request_key", "notebook_type");
                    // The picker receives a new copy of the current type selection, so it does not
                    // edit the filter's list directly.
                    bundle.putSerializable("selected_list", new ArrayList<>(noteBookFilterObject.getFileTypeList()));
                    bundle.putSerializable("list", (Serializable) typeList);
                    bottomMultiFragment.setArguments(bundle);
                    fm.beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                            .replace(R.id.parent, bottomMultiFragment).addToBackStack("null").commit();
                }
            });
        }else {
            typeListView.setVisibility(View.GONE);
            noteBookFilterObject.clearFileTypeList();
        }
    }


    /**
     * Makes "notes" the module, taking its display name from NOTEBOOK_PREFIX plus "notes".
     */
    private void setNotes(){
        ChildFilterObject childFilterObject = new ChildFilterObject();
        childFilterObject.setName("notes");
        childFilterObject.setDisplayName(ZOSUtil.getStringUsingKey(NOTEBOOK_PREFIX+childFilterObject.getName()));
        noteBookFilterObject.setModule(childFilterObject);
    }


    /**
     * Refreshes the module label and the type label. A missing module is first defaulted to
     * "notes" so the getName calls below cannot hit null. The label colour depends on whether the
     * module is "notes", and the notes-type string is passed as the label resource for an empty
     * type list.
     */
    private void setTextView(NoteBookFilterObject noteBookFilterObject) {
        if (noteBookFilterObject.getModule() == null) {
            setNotes();
        }
        setTextColor(selectedAppText,noteBookFilterObject.getModule().getName().equals("notes"));
        selectedAppText.setText(noteBookFilterObject.getModule().getDisplayName());
        setSelectedFilterTextView(noteBookFilterObject.getFileTypeList(), selectedModuleTextView, selectedModuleCountView, R.string.searchsdk_filter_notebook_notecard_type_notes);
    }


    @Override
    protected void applyFilter() {
        // Stores the current notebook filter in the shared holder under the "notebook" key.
        SearchFiltersHolder.getInstance().addFilters(noteBookFilterObject,"notebook");
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Android passes null on first creation, so a Bundle is created to make sure super always
        // gets serviceName set to "notebook".
        if (savedInstanceState == null){
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putString("serviceName","notebook");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Keeps the unapplied filter in the holder and flags the saved state, so the edits can be
        // found again when the dialog is recreated.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(noteBookFilterObject , "non_applied_filter");
        outState.putBoolean("fromSavedInstance",true);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void resetFilter() {
        // Puts the module back to "notes" and reloads the type section, which makes it visible,
        // and clears the types. It then republishes the object so the observer refreshes both
        // labels.
        super.resetFilter();
        setNotes();
        loadNoteCardFilters(noteBookFilterObject.getModule().getName());
        noteBookFilterObject.clearFileTypeList();
        filterViewModel.setFilterObject(noteBookFilterObject);
        EventTracker.resetFilter("notebook");
    }

    @Override
    protected void setUI() {
        noteBookFilterObject = (NoteBookFilterObject) abstractFilter;
        // The module is defaulted before any label or type-section code reads its name.
        if (noteBookFilterObject.getModule() == null) {
            setNotes();
        }
        View moduleView = addSpinnerView(R.string.searchsdk_filter_searchin_title);
        selectedAppText = moduleView.findViewById(R.id.selected_filter_title);
        RelativeLayout selectedAppLayout = moduleView.findViewById(R.id.selected_filter_layout);

        // The type picker row is created here, before loadNoteCardFilters runs at the end of
        // setUI, because that method shows or hides it.
        typeListView = createBottomSpinnerView(R.string.searchsdk_filter_notebook_notecard_type_title);
        layout.addView(typeListView);

        selectedFilterLayout = typeListView.findViewById(R.id.selected_filter_layout);
        selectedModuleTextView = typeListView.findViewById(R.id.selected_filter_title);
        selectedModuleCountView = typeListView.findViewById(R.id.number);

        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter abstractFilter) {
                noteBookFilterObject = (NoteBookFilterObject) abstractFilter;
                setTextView(noteBookFilterObject);
            }
        });

        // Module choices come from the server-code string array, and each display name is looked
        // up by NOTEBOOK_PREFIX plus the trimmed code.
        List<String> moduleArr = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_notebook_filter_types_server_code));
        List<ChildFilterObject> moduleList = new ArrayList<>();
        for (String module : moduleArr) {
            ChildFilterObject childFilterObject = new ChildFilterObject();
            childFilterObject.setName(module);
            childFilterObject.setDisplayName(ZOSUtil.getStringUsingKey(NOTEBOOK_PREFIX + module.trim()));
            moduleList.add(childFilterObject);
        }


        setTextView(noteBookFilterObject);
        getChildFragmentManager().setFragmentResultListener("nb_module", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
                if (requestKey.equals("nb_module")) {
                    // Stores the chosen module, updates its label and colour, then shows or hides
                    // the type section to match. A module other than "notes" clears any type
                    // selection.
                    ChildFilterObject receivedObject = (ChildFilterObject) bundle.getSerializable("selected_filter");
                    noteBookFilterObject.setModule(receivedObject);
                    selectedAppText.setText(noteBookFilterObject.getModule().getDisplayName());
                    setTextColor(selectedAppText,noteBookFilterObject.getModule().getName().equals("notes"));
                    loadNoteCardFilters(receivedObject.getName());
                }
            }
        });

        selectedAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomFragment bottomFragment = new BottomFragment();

                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_searchin_title));
                bundle.putBoolean("filter_obj_name_type", true);
                bundle.putString("request_key", "nb_module");
                bundle.putSerializable("selected_filter", noteBookFilterObject.getModule());
                bundle.putSerializable("list", (Serializable) moduleList);
                bottomFragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, bottomFragment).addToBackStack("null").commit();
            }
        });
        // Sets the first visibility of the type section from the starting module, after every view
        // and listener above exists.
        loadNoteCardFilters(noteBookFilterObject.getModule().getName());

        addAndHandleDateFilter(true);
    }
}
