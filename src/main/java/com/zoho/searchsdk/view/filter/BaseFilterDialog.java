/*
 * Builds a Material bottom-sheet filter dialog that service-specific subclasses fill with rows
 * through the protected add* helpers and the setUI hook. onCreateDialog loads the service's filter
 * from the SearchFiltersHolder singleton, or the unapplied copy stashed by onSaveInstanceState,
 * publishes it through an activity-scoped FilterViewModel, then runs init, which binds the footer
 * buttons, loads the portal list and calls setUI. Every handler edits the shared abstractFilter in
 * place; Apply runs the subclass applyFilter, records the apply status and notifies the host
 * activity. The date row opens a BottomFragment list in the child fragment manager, gets the
 * choice back as the "date_filter" fragment result, and turns it into preset date codes or
 * explicit from/to dates chosen in DatePickerDialogs.
 */
package com.zoho.searchsdk.view.filter;


import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.KeyboardUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ZOSBottomSheetDialogFragment;
import com.zoho.searchsdk.view.ZOSCheckBox2;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * This is the common class for the service filter dialogs
 *
 */
public abstract class BaseFilterDialog extends ZOSBottomSheetDialogFragment {
    protected Context context;
    /**
     * The filter being edited. Every handler changes it in place, and the FilterViewModel observer
     * swaps the reference whenever a new value is posted.
     */
    protected AbstractFilter abstractFilter;
    /**
     * Holds the unapplied copy read back after recreation; it stays null on a fresh open and also
     * when the holder had nothing stored.
     */
    protected AbstractFilter savedAbstractFilter;
    /**
     * Scoped to the activity, so a recreated dialog and the host activity both get the same
     * instance and see the same filter value.
     */
    protected FilterViewModel filterViewModel;
    /**
     * The host activity, cast in onAttach; it receives onApply after the subclass has written its
     * selections.
     */
    private BaseFilterApplyListener filterApplyListener;
    protected Resources res;
    private Button apply;
    private Button reset;
    private ZOSTextView closeButton;
    /**
     * Only the picker created most recently is kept here. onDestroy dismisses it if it is still
     * showing, and onSaveInstanceState checks it.
     */
    private DatePickerDialog datePickerDialog;
    private ZOSTextView errorMsg;
    private NestedScrollView scrollView;
    /**
     * The BottomSheetDialog returned by onCreateDialog. Every view lookup in this class goes
     * through it, so none of them work before onCreateDialog has run.
     */
    private androidx.appcompat.app.AppCompatDialog filterDialog;
    protected LinearLayout dependentLayout;
    protected LinearLayout checkBoxLayout;
    protected LinearLayout portalLayout;
    protected LinearLayout errorLayout;
    protected LinearLayout layout;

    protected RelativeLayout selectedPortalLayout;
    protected ZOSTextView selectedPortalTextView;
    private View customDateView;
    protected FrameLayout frameLayout;
    private RelativeLayout selectedCustomDateLayout;
    private LinearLayout selectedSpecificDateLayout;
    private ZOSTextView selectedDateTextView;
    private Button goToSettingsButton;
    private LinearLayout footerLayout;
    /**
     * Portals of this service, loaded in init before setUI runs so subclasses can build their
     * portal row from it; resetFilter reads its size.
     */
    protected List<ParentFilterObject> portalList;
    /**
     * Set to true by the all-days choice or by setDefaultFilterApplied(0); Apply stores its
     * negation as the service's apply status.
     */
    protected boolean isDefaultFilterApplied;
    /**
     * Key for the holder's filter and apply status, and the switch for calendar-specific date
     * options; it is read back from the "serviceName" bundle entry when one is present.
     */
    protected String serviceName;
    /**
     * Epoch-millisecond bounds passed between the from and to pickers; 0 means no bound is set,
     * and the pickers skip setMinDate/setMaxDate in that case.
     */
    private long maximumDate = 0, minimumDate = 0;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException unless the host activity implements
        // BaseFilterApplyListener.
        filterApplyListener = (BaseFilterApplyListener) context;
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        if (savedInstanceState != null && savedInstanceState.containsKey("serviceName"))
            serviceName = savedInstanceState.getString("serviceName");

        // Built on the fragment's context. init reads its view ids, so setContentView must come
        // before init.
        filterDialog = new BottomSheetDialog(getContext());
        filterDialog.setContentView(R.layout.searchsdk_filter_popup);
        filterDialog.setCancelable(true);
        footerLayout = filterDialog.findViewById(R.id.footer_layout);

        // By default the dialog edits the filter the holder keeps for this service.
        abstractFilter = SearchFiltersHolder.getInstance().getFilter(serviceName);
        // After recreation, the in-progress filter that onSaveInstanceState put under
        // "non_applied_filter" replaces the stored one, so unapplied edits survive. This only
        // happens when the bundle carries the fromSavedInstance key.
        if (savedInstanceState != null && savedInstanceState.containsKey("fromSavedInstance")) {
            savedAbstractFilter = SearchFiltersHolder.getInstance().getNonAppliedFilter("non_applied_filter");

            if(savedAbstractFilter != null) {
                abstractFilter = savedAbstractFilter;
            }

            // The pending copy is cleared once it has been read, so a later fresh open does not
            // pick up stale edits.
            SearchFiltersHolder.getInstance().resetNonAppliedFilter();
        }

        filterViewModel = new ViewModelProvider(requireActivity()).get(FilterViewModel.class);

        // The value is set before observe is called. The observer therefore gets the same object
        // at once, and later setFilterObject calls, such as resetFilter, swap the reference.
        filterViewModel.setFilterObject(abstractFilter);

        // The observer is bound to this fragment's lifecycle, so it is removed when the fragment
        // is destroyed and does not outlive the dialog.
        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter abstractFilterObject) {
                abstractFilter = abstractFilterObject;
            }
        });

        // The container view comes from the Material library's bottom-sheet layout; its behavior
        // controls how far the sheet opens.
        FrameLayout bottomSheet = filterDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        // On tablets the sheet gets a fixed height instead of wrapping its content.
        if(ZohoOneSearchSDK.isTab()) {
           bottomSheet.getLayoutParams().height = 1300;
        }

        // The sheet starts fully expanded. With skipCollapsed, dragging down hides the sheet
        // instead of stopping at the peek height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setSkipCollapsed(true);

        // init runs after abstractFilter is set and the content view exists, because setUI and the
        // date helpers read both.
        init();

        // Back first pops any list fragment on the child back stack, such as the date option list,
        // and dismisses the dialog only when that stack is empty. An ACTION_UP Back event is
        // consumed and returns true; ACTION_DOWN and any other key return false, so the default
        // handling runs for them.
        filterDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (event.getAction() != KeyEvent.ACTION_DOWN) {
                            if (BaseFilterDialog.this.getChildFragmentManager().getBackStackEntryCount() == 0) {
                                filterDialog.dismiss();
                            } else {
                                BaseFilterDialog.this.getChildFragmentManager().popBackStack();
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        return filterDialog;
    }

    /**
     * Expands the bottom sheet of the given dialog
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setSkipCollapsed(true);
    }

    /**
     * initialize the views
     */
    private void init() {
        // All views are looked up in the dialog's content and not in a fragment view; this
        // fragment supplies only a Dialog.
        apply = filterDialog.findViewById(R.id.apply_button);
        reset = filterDialog.findViewById(R.id.reset_button);
        closeButton = filterDialog.findViewById(R.id.cancel);
        scrollView = filterDialog.findViewById(R.id.scrollView);
        errorMsg = filterDialog.findViewById(R.id.error_msg);
        layout = filterDialog.findViewById(R.id.layout);
        checkBoxLayout = filterDialog.findViewById(R.id.checkbox_layout);
        dependentLayout = filterDialog.findViewById(R.id.dependent_layout);
        portalLayout = filterDialog.findViewById(R.id.portal_layout);
        errorLayout = filterDialog.findViewById(R.id.error_layout);
        goToSettingsButton = filterDialog.findViewById(R.id.go_to_settings_button);

        // Reset only rewrites the in-memory filter. Nothing is stored or sent to the host until
        // Apply.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilter();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
            }
        });
        // The order matters. applyFilter lets the subclass write its selections into
        // abstractFilter before the apply status is recorded and before the host reacts in
        // onApply; the keyboard is hidden before the dialog goes away.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter();
                // The status stored is the negation of isDefaultFilterApplied, so all-days gives
                // false here and a narrowed date gives true, as long as nothing else changed the
                // flag.
                SearchFiltersHolder.getInstance().addApplyStatus(serviceName, !isDefaultFilterApplied);
                filterApplyListener.onApply();
                KeyboardUtil.hideSoftKeyboard(layout);
                filterDialog.dismiss();
            }
        });

        // The dialog is dismissed first, then the settings activity is started from the same
        // context.
        goToSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
                Intent intent = new Intent(getContext(), SearchSettings.class);
                getContext().startActivity(intent);
            }
        });

        // The error block starts hidden; only subclasses decide when to show it.
        errorLayout.setVisibility(View.GONE);

        // The portal list has to be ready before setUI, because subclasses build their portal row
        // from it.
        portalList = DBQueryUtil.getPortalsList(serviceName, true);

        // Subclass hook that adds the service's rows through the add* helpers below.
        setUI();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A picker that is still showing is dismissed so its window does not outlive the fragment.
        if(datePickerDialog != null && datePickerDialog.isShowing()){
            datePickerDialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The in-progress filter is kept in the holder singleton, not in the bundle, under the
        // same key that onCreateDialog reads back.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(abstractFilter, "non_applied_filter");
        if(datePickerDialog != null && datePickerDialog.isShowing()){
            // Records whether a date picker was open when the state was saved.
            outState.putBoolean("datePicker",true);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Set up the dialog
     */
    protected abstract void setUI();

    /**
     * Apply the selected filter
     */
    protected abstract void applyFilter();

    /**
     * This method is used to change the text color of title based on the selected filter
     */
    protected void setTextColor(TextView textView, boolean isAllDays) {
        // The all-days (no restriction) state uses the light text color; any narrower choice uses
        // the app accent color.
        if (isAllDays) {
            textView.setTextColor(getResources().getColor(R.color.searchsdk_text_light_color));
        } else {
            textView.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
        }

    }

    /**
     * show the dialog
     */
    public void showDialog() {
        // onCreateDialog must have run first, because filterDialog is only created there.
        filterDialog.show();
    }

    /**
     * title is a string resource id. The checkbox container is hidden until the first box is
     * added, and boxes appear in the order they are added.
     */
    protected ZOSCheckBox2 addCheckBox(int title) {
        ZOSCheckBox2 checkBox = new ZOSCheckBox2(getContext());
        checkBox.setText(title);
        checkBoxLayout.setVisibility(View.VISIBLE);
        checkBoxLayout.addView(checkBox);
        return checkBox;
    }

    /**
     * The row goes at the end of the main layout, so rows appear in the order of the calls.
     */
    protected View addSpinnerView(int title) {
        View root = createBottomSpinnerView(title);
        layout.addView(root);
        return root;
    }

    protected View addSpinnerView(String title) {
        View root = createBottomSpinnerView(title);
        layout.addView(root);
        return root;
    }

    /**
     * The portal row goes into its own container, and its title and layout are kept in fields so
     * subclasses can update the shown portal later.
     */
    protected View addPortalSpinner(int title) {
        View root = createBottomSpinnerView(title);
        selectedPortalTextView = root.findViewById(R.id.selected_filter_title);
        selectedPortalLayout = root.findViewById(R.id.selected_filter_layout);
        portalLayout.addView(root);
        return root;
    }

    /**
     * Inflated with a null parent, so the layout parameters of the cell's root are not applied;
     * addView uses the target layout's defaults instead.
     */
    protected View createBottomSpinnerView(int title) {

        View root = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_filter_cell, null, false);
        ZOSTextView textView = root.findViewById(R.id.filterTitle);
        textView.applyBoldCustomFont(getContext());
        textView.setText(title);
        return root;
    }

    /**
     * String-title twin of the resource-id overload; the inflation and styling are the same.
     */
    protected View createBottomSpinnerView(String title) {

        View root = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_filter_cell, null, false);
        ZOSTextView textView = root.findViewById(R.id.filterTitle);
        textView.applyBoldCustomFont(getContext());
        textView.setText(title);
        return root;
    }

    /**
     * The calendar service gets its own option key array; every other service uses the shared date
     * keys. The row is added to the main layout.
     */
    protected void addAndHandleDateFilter(boolean addMaxDate) {
        List<String> list = null;
        if (serviceName.equals("calendar")) {
            list = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_calendar_date_filter_key));
        } else {
            list = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_date_filter_key));
        }

        addAndHandleDateFilter(getContext().getString(R.string.searchsdk_filter_date_range_title), layout, addMaxDate, list);
    }

    /**
     * Adds a date row plus a hidden custom-date panel under it. The panel shows either from/to
     * fields (custom range) or a single date (specific date), driven by the selection stored in
     * abstractFilter and by results from the option list.
     */
    protected void addAndHandleDateFilter(final String title, LinearLayout layout, boolean addMaxDate, final List<String> keys) {
        View root = createBottomSpinnerView(title);
        layout.addView(root);
        selectedDateTextView = root.findViewById(R.id.selected_filter_title);
        final RelativeLayout selectedDateLayout = root.findViewById(R.id.selected_filter_layout);
        // With no date selection yet, the default is all days, so the lines below can read the
        // date filter object without a null check.
        if (abstractFilter.getDateFilterObject() == null) {
            resetDateFilter();
        }
        setTextColor(selectedDateTextView, abstractFilter.getDateFilterObject().getName().equals("alldays"));
        selectedDateTextView.setText(abstractFilter.getDateFilterObject().getDisplayName());

        // The panel is inflated once for each call; the selected*Layout fields point at the panel
        // from the latest call.
        customDateView = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_custom_date_filter, null, false);
        final TextView selectedFromValue = customDateView.findViewById(R.id.from_value);
        final TextView selectedToValue = customDateView.findViewById(R.id.to_value);
        final TextView selectedSpecificDate = customDateView.findViewById(R.id.date);
        selectedCustomDateLayout = customDateView.findViewById(R.id.layout);
        selectedSpecificDateLayout = customDateView.findViewById(R.id.specific_date);

        // The panel goes directly below the row. Its visibility is settled at the end of this
        // method.
        layout.addView(customDateView);

        // One listener serves the from, to and specific-date views, told apart by view id. Each
        // picker opens on today's date, whatever date is stored.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // The bounds are recomputed from the stored from/to dates on every click, so a
                // date chosen earlier limits the other picker.
                minimumDate = DateUtils.getMilliSec(abstractFilter.getFromDate());
                maximumDate = DateUtils.getMilliSec(abstractFilter.getToDate());
                int id = v.getId();
                if (id == R.id.from) {
                        // The chosen from date is written to the label and the filter, and becomes
                        // the minimum bound used by the to picker.
                        datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                Calendar cal = Calendar.getInstance();
                                cal.set(year, month, dayOfMonth);
                                selectedFromValue.setText(DateUtils.getFilterFormatDate(dayOfMonth, month, year));
                                abstractFilter.setFromDate(DateUtils.getFilterFormatDate(dayOfMonth, month, year));
                                minimumDate = cal.getTimeInMillis();
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        // The from date is capped only when addMaxDate is set. If a to date exists
                        // it is the cap; otherwise the cap is now, so future dates cannot be
                        // picked.
                        if (addMaxDate) {
                            if (maximumDate != 0) {
                                datePickerDialog.getDatePicker().setMaxDate(maximumDate);
                            } else {
                                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                            }
                        }

                        if (datePickerDialog.getWindow() != null) {
                            // Touches that arrive while another visible window covers the picker
                            // are discarded.
                            datePickerDialog.getWindow().getDecorView().setFilterTouchesWhenObscured(true);
                        }
                        datePickerDialog.show();
                        // The dialog buttons exist only after show(), so the color is applied
                        // after it.
                        datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getContext().getResources().getColor(ColorUtil.getAppColor()));
                        datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getContext().getResources().getColor(ColorUtil.getAppColor()));

                } else if (id == R.id.to) {
                        datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                Calendar cal = Calendar.getInstance();
                                cal.set(year, month, dayOfMonth);
                                selectedToValue.setText(DateUtils.getFilterFormatDate(dayOfMonth, month, year));
                                abstractFilter.setToDate(DateUtils.getFilterFormatDate(dayOfMonth, month, year));
                                maximumDate = cal.getTimeInMillis();
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        if (addMaxDate) {
                            datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                        }
                        if (minimumDate != 0) {
                            datePickerDialog.getDatePicker().setMinDate(minimumDate);
                        }

                        if (datePickerDialog.getWindow() != null) {
                            datePickerDialog.getWindow().getDecorView().setFilterTouchesWhenObscured(true);
                        }
                        datePickerDialog.show();
                        datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getContext().getResources().getColor(ColorUtil.getAppColor()));
                        datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getContext().getResources().getColor(ColorUtil.getAppColor()));

                } else if (id == R.id.specific_date) {
                        // Both bounds are cleared first. A specific date is a one-day range, so
                        // the minDate check below never applies to this picker.
                        maximumDate = 0;
                        minimumDate = 0;
                        // A single date is written as both from and to, giving a range that starts
                        // and ends on that day.
                        datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                Calendar cal = Calendar.getInstance();
                                cal.set(year, month, dayOfMonth);
                                String date = DateUtils.getFilterFormatDate(dayOfMonth, month, year);
                                selectedSpecificDate.setText(date);
                                abstractFilter.setToDate(date);
                                abstractFilter.setFromDate(date);
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                        if (addMaxDate) {
                            datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                        }
                        if (minimumDate != 0) {
                            datePickerDialog.getDatePicker().setMinDate(minimumDate);
                        }

                        if (datePickerDialog.getWindow() != null) {
                            datePickerDialog.getWindow().getDecorView().setFilterTouchesWhenObscured(true);
                        }
                        datePickerDialog.show();
                        datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getContext().getResources().getColor(ColorUtil.getAppColor()));
                        datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getContext().getResources().getColor(ColorUtil.getAppColor()));
                }
            }
        };

        customDateView.findViewById(R.id.from).setOnClickListener(onClickListener);
        customDateView.findViewById(R.id.to).setOnClickListener(onClickListener);
        selectedSpecificDateLayout.setOnClickListener(onClickListener);

        // Each key becomes a ChildFilterObject whose display name comes from the prefixed string
        // key; for example, "today" looks up "searchsdk_filter_date_options_today". The trim
        // applies only to the lookup, and the name keeps the key as written.
        final List<SimpleFilterObject> dateFilterObjectList = new ArrayList();
        for (String key : keys) {
            SimpleFilterObject simpleFilterObject = new ChildFilterObject();
            simpleFilterObject.setName(key);
            simpleFilterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_date_options_" +key.trim()));
            dateFilterObjectList.add(simpleFilterObject);
        }

        // Today's date, captured when the row is built. It is the initial date of the
        // specific-date picker opened from the result handler.
        final Calendar calendar = Calendar.getInstance();
        final int mYear = calendar.get(Calendar.YEAR);
        final int mMonth = calendar.get(Calendar.MONTH);
        final int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Receives the option picked in the list fragment under the "date_filter" request key, the
        // same key passed to it in its arguments. The listener is bound to this fragment's
        // lifecycle.
        getChildFragmentManager().setFragmentResultListener("date_filter", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if (requestKey.equals("date_filter")) {
                    final SimpleFilterObject filterObject = (SimpleFilterObject) result.getSerializable("selected_filter");

                    // The panel is hidden first; only the specific-date and custom-range cases
                    // show it again.
                    customDateView.setVisibility(View.GONE);
                    setTextColor(selectedDateTextView, filterObject.getName().equals("alldays"));
                    selectedDateTextView.setText(filterObject.getDisplayName());
                    // Preset names set the date value, type and time unit codes to fixed numbers.
                    // The this_week, this_month and this_year presets use type 4 for the calendar
                    // service and type 0 for all others, with units 1, 2 and 3.
                    switch (filterObject.getName()) {
                        case "today":
                            abstractFilter.setDateValue(0);
                            abstractFilter.setDateType(0);
                            abstractFilter.setTimeUnit(0);
                            EventTracker.selectDateRangeOptions(serviceName);
                            break;

                        case "yesterday":
                            abstractFilter.setDateValue(1);
                            abstractFilter.setDateType(1);
                            abstractFilter.setTimeUnit(0);
                            EventTracker.selectDateRangeOptions(serviceName);
                            break;

                        case "tomorrow":
                            abstractFilter.setDateValue(1);
                            abstractFilter.setDateType(3);
                            abstractFilter.setTimeUnit(0);
                            EventTracker.selectDateRangeOptions(serviceName);
                            break;

                        case "this_month":
                            abstractFilter.setDateValue(0);
                            if (serviceName.equals("calendar")) {
                                abstractFilter.setDateType(4);
                            } else {
                                abstractFilter.setDateType(0);
                            }
                            abstractFilter.setTimeUnit(2);
                            EventTracker.selectDateRangeOptions(serviceName);
                            break;

                        case "last_seven_days":
                            abstractFilter.setDateValue(7);
                            abstractFilter.setDateType(2);
                            abstractFilter.setTimeUnit(0);
                            EventTracker.selectDateRangeOptions(serviceName);
                            break;

                        case "next_seven_days":
                            abstractFilter.setDateValue(7);
                            abstractFilter.setDateType(3);
                            abstractFilter.setTimeUnit(0);
                            EventTracker.selectDateRangeOptions(serviceName);
                            break;

                        case "this_week":
                            abstractFilter.setDateValue(0);
                            if (serviceName.equals("calendar")) {
                                abstractFilter.setDateType(4);
                            } else {
                                abstractFilter.setDateType(0);
                            }
                            abstractFilter.setTimeUnit(1);
                            EventTracker.selectDateRangeOptions(serviceName);
                            break;

                        case "this_year":
                            abstractFilter.setDateValue(0);
                            if (serviceName.equals("calendar")) {
                                abstractFilter.setDateType(4);
                            } else {
                                abstractFilter.setDateType(0);
                            }
                            abstractFilter.setTimeUnit(3);
                            EventTracker.selectDateRangeOptions(serviceName);
                            break;

                        case "alldays":
                            // All days clears both dates and sets all three codes to -1, the same
                            // state resetDateFilter produces, and marks the default as applied.
                            isDefaultFilterApplied = true;
                            abstractFilter.setFromDate(null);
                            abstractFilter.setToDate(null);
                            abstractFilter.setDateType(-1);
                            abstractFilter.setDateValue(-1);
                            abstractFilter.setTimeUnit(-1);
                            EventTracker.selectDateRangeOptions(serviceName);
                            break;

                        // Only the single-date field is shown, and the picker may open at once on
                        // today's date.
                        case "specific_date":
                            customDateView.setVisibility(View.VISIBLE);
                            selectedCustomDateLayout.setVisibility(View.GONE);
                            selectedSpecificDateLayout.setVisibility(View.VISIBLE);
                            datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    abstractFilter.setFromDate(DateUtils.getFilterFormatDate(dayOfMonth, month, year));
                                    abstractFilter.setToDate(DateUtils.getFilterFormatDate(dayOfMonth, month, year));
                                    selectedSpecificDate.setText(abstractFilter.getFromDate());
                                }
                            }, mYear, mMonth, mDay);
                            if (addMaxDate) {
                                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                            }
                            // If the picker is cancelled, the date falls back to today, so a
                            // specific-date selection never has empty from/to values.
                            datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    abstractFilter.setFromDate(DateUtils.getToday());
                                    abstractFilter.setToDate(DateUtils.getToday());
                                    selectedSpecificDate.setText(abstractFilter.getFromDate());
                                }
                            });

                            if (!abstractFilter.getDateFilterObject().getName().equals(filterObject.getName())) {
                                if (datePickerDialog.getWindow() != null) {
                                    datePickerDialog.getWindow().getDecorView().setFilterTouchesWhenObscured(true);
                                }
                                datePickerDialog.show();
                                datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getContext().getResources().getColor(ColorUtil.getAppColor()));
                                datePickerDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getContext().getResources().getColor(ColorUtil.getAppColor()));
                            }
                            EventTracker.selectDateRangeOptions(serviceName);
                            break;

                        // A custom range starts as today to today. The user then narrows it
                        // through the from/to fields handled by the shared click listener.
                        case "custom_range":
                            customDateView.setVisibility(View.VISIBLE);
                            selectedCustomDateLayout.setVisibility(View.VISIBLE);
                            selectedSpecificDateLayout.setVisibility(View.GONE);
                            selectedFromValue.setText(DateUtils.getToday());
                            selectedToValue.setText(DateUtils.getToday());
                            abstractFilter.setFromDate(DateUtils.getToday());
                            abstractFilter.setToDate(DateUtils.getToday());
                            EventTracker.selectCustomDateRangeOption(serviceName);
                            break;
                    }
                    abstractFilter.setDateFilterObject((ChildFilterObject) filterObject);
                }
            }
        });

        selectedDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current selection and the option list are passed so the list fragment can
                // mark the chosen entry. It is shown inside R.id.parent of this dialog.
                Fragment fragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putBoolean("filter_obj_name_type", true);
                bundle.putString("request_key", "date_filter");
                bundle.putSerializable("selected_filter", abstractFilter.getDateFilterObject());
                bundle.putSerializable("list", (Serializable) dateFilterObjectList);
                fragment.setArguments(bundle);
                // The list replaces the content of R.id.parent and is put on the child back stack,
                // so the Back key handler above pops it and the slide-out animation runs on pop.
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, fragment).addToBackStack("null").commit();
            }
        });

        // When the dialog is rebuilt with a stored custom range or specific date, the matching
        // sub-panel and its saved values are shown again; every other choice keeps the panel
        // hidden.
        if (abstractFilter.getDateFilterObject() != null) {
            switch (abstractFilter.getDateFilterObject().getName()) {
                case "custom_range":
                    customDateView.setVisibility(View.VISIBLE);
                    selectedCustomDateLayout.setVisibility(View.VISIBLE);
                    selectedSpecificDateLayout.setVisibility(View.GONE);
                    selectedFromValue.setText(abstractFilter.getFromDate());
                    selectedToValue.setText(abstractFilter.getToDate());
                    break;

                case "specific_date":
                    customDateView.setVisibility(View.VISIBLE);
                    selectedCustomDateLayout.setVisibility(View.GONE);
                    selectedSpecificDateLayout.setVisibility(View.VISIBLE);
                    selectedSpecificDate.setText(abstractFilter.getFromDate());
                    break;

                default:
                    customDateView.setVisibility(View.GONE);
                    break;
            }
        } else {
            customDateView.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the all-days state: the dates are cleared and all three codes are set to -1. It
     * also runs from addAndHandleDateFilter before the panel is inflated, which is why both view
     * updates below are null-guarded.
     */
    protected void resetDateFilter() {
        ChildFilterObject filterObject = new ChildFilterObject();
        filterObject.setName("alldays");
        filterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_date_options_alldays"));
        abstractFilter.setDateFilterObject(filterObject);
        abstractFilter.setFromDate(null);
        abstractFilter.setToDate(null);
        abstractFilter.setDateType(-1);
        abstractFilter.setDateValue(-1);
        abstractFilter.setTimeUnit(-1);

        if (customDateView != null) {
            customDateView.setVisibility(View.GONE);
        }

        if(selectedDateTextView != null) {
            setTextColor(selectedDateTextView, abstractFilter.getDateFilterObject().getName().equals("alldays"));
            selectedDateTextView.setText(abstractFilter.getDateFilterObject().getDisplayName());
        }
    }

    /**
     * This class used to share the modal class from activity to this present fragment
     */
    public static class FilterViewModel extends ViewModel {
        /**
         * setValue delivers the new filter at once to active observers, such as the one registered
         * in onCreateDialog, and must be called on the main thread.
         */
        private MutableLiveData<AbstractFilter> filterObject = new MutableLiveData<>();

        public LiveData<AbstractFilter> getFilterObject() {
            return filterObject;
        }

        public void setFilterObject(AbstractFilter filterObject) {
            this.filterObject.setValue(filterObject);
        }
    }

    /**
     * Portals are reset first: more than one portal selects the all-portals object with the
     * multi-portal flags on, exactly one selects that portal, and a null or empty list leaves the
     * portal alone. For example, 3 portals select all portals.
     */
    protected void resetFilter(){

        if(portalList != null && !portalList.isEmpty()) {
            if (portalList.size() > 1) {
                abstractFilter.setPortalObject(FilterUtil.getAllPortalParentObject(serviceName));
                abstractFilter.setMultiPortalSearch(true);
                abstractFilter.setHasMultiPortal(true);
            } else {
                abstractFilter.setMultiPortalSearch(false);
                abstractFilter.setHasMultiPortal(false);
                abstractFilter.setPortalObject(portalList.get(0));
            }
        }

        resetDateFilter();
        // Posting the filter again lets every observer in the activity, this dialog's included,
        // see the reset state.
        filterViewModel.setFilterObject(abstractFilter);
    }

    protected void setDefaultFilterApplied(int selectedDateType){
        // Only type 0 counts as the default: setDefaultFilterApplied(0) gives true, and any other
        // value such as 2 gives false.
        this.isDefaultFilterApplied = selectedDateType == 0 ? true : false;
    }

    protected void setSelectedFilterTextView(final List<ChildFilterObject> objectList, final ZOSTextView selectedNamesFilterTextView, ZOSTextView selectedNamesFilterTextViewCount){
        // With no default text given, the CRM all-modules string is used.
        setSelectedFilterTextView(objectList, selectedNamesFilterTextView, selectedNamesFilterTextViewCount, R.string.searchsdk_filter_crm_all_modules);
    }

    protected void setSelectedFilterTextView(final List objectList, final ZOSTextView selectedNamesFilterTextView, ZOSTextView selectedNamesFilterTextViewCount, int defaultText){
        setSelectedFilterTextView(objectList, selectedNamesFilterTextView, selectedNamesFilterTextViewCount, getContext().getString(defaultText));
    }

    /**
     * With items, the first item's display name is shown in the accent color, followed by a count
     * of the others; for example, 3 items show the first name and " + 2". Null or empty shows the
     * default text in the light color with the count hidden. The first element must be a
     * SimpleFilterObject.
     */
    protected void setSelectedFilterTextView(final List objectList, final ZOSTextView selectedNamesFilterTextView, ZOSTextView selectedNamesFilterTextViewCount, String defaultText){
        if(objectList != null && !objectList.isEmpty()){
            selectedNamesFilterTextView.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
            if(objectList.size() >1) {
                selectedNamesFilterTextViewCount.setVisibility(View.VISIBLE);
                selectedNamesFilterTextViewCount.setText(" + " + (objectList.size() - 1));
            } else{
                selectedNamesFilterTextViewCount.setVisibility(View.GONE);
            }
            String string = ((SimpleFilterObject) objectList.get(0)).getDisplayName();
            selectedNamesFilterTextView.setText(string);
        } else {
            selectedNamesFilterTextView.setTextColor(getResources().getColor(R.color.searchsdk_text_light_color));
            selectedNamesFilterTextViewCount.setVisibility(View.GONE);
            selectedNamesFilterTextView.setText(defaultText);
        }
    }

    /**
     * The host activity must implement this; onApply fires after applyFilter and the status
     * update, and before the dialog is dismissed.
     */
    public interface BaseFilterApplyListener {
        void onApply();
    }
}
