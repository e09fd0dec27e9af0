/*
 * A screen that shows one of four sign-in rankings (apps used, users, utilized apps or locations),
 * chosen by the "callingClass" intent extra. onCreate creates a MostSignedUserPresenter, attaches
 * this activity as its view and calls the show method that matches the extra. The filter button
 * opens a dialog on tablet layouts or a bottom sheet otherwise. Its FilterCallbackHandler routes
 * applied filters into loadMostSignedData, which fetches through AdminRepository, writes the
 * result as JSON into this activity's own intent and asks the presenter to show it again. The
 * intent extras are therefore shared state: the presenter reads them, and later filter fragments
 * receive a copy of them as arguments.
 */
package com.zoho.zohoone.dashboard.showall;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.models.response.MostSigninByLocationResponse;
import com.zoho.welvevel.admin.models.response.MostSigninByUserResponse;
import com.zoho.welvevel.admin.models.response.MostUsedAppaccountsResponse;
import com.zoho.welvevel.admin.models.response.MostUtilizedAppaccountsResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.dashboard.bottomsheet.FilterBottomSheetFragment;
import com.zoho.zohoone.dashboard.bottomsheet.FilterCallback;
import com.zoho.zohoone.dashboard.bottomsheet.FilterDialogSheetFragment;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.WindowInsetsHelper;

import app.admin.AdminRepository;

import retrofit2.Response;

/**
 * Serves as the presenter's view and as the listener type for both filter fragments; the click
 * callbacks at the end have empty bodies.
 */
public class MostSignedUserActivity extends AppCompatActivity implements IMostSignedUserView, View.OnClickListener, ListClickListener, FilterBottomSheetFragment.Listener, FilterDialogSheetFragment.Listener {
    /**
     * Created in onCreate and read from FilterCallbackHandler through getPresenterOf.
     */
    private IMostSignedUserViewPresenter presenter;
    /**
     * Null until onCreate looks it up, which happens after attachView has already run.
     */
    private ShimmerFrameLayout shimmerView = null;

    /**
     * A static accessor so that FilterCallbackHandler, in the same package, can reach the private
     * presenter.
     */
    static IMostSignedUserViewPresenter getPresenterOf(MostSignedUserActivity activity) {
        return activity.presenter;
    }

    //	Shows the filter as a dialog on tablet layouts, otherwise as a bottom sheet.
    private void showFilterMenu(int[] buttonPosition, View view) {
        AppticsHelper.logEventWithValue("CLICKED_FILTER", "DASHBOARD");
        // A fresh handler is created on each open and sends onApply back into this activity.
        FilterCallback callbackListener = new FilterCallbackHandler(this);
        if (ZohoOneUtils.isTabletLayout(getContext())) {
            // Only the dialog variant receives the button's screen position.
            DialogFragment dialogSheetFragment = FilterDialogSheetFragment.Companion.newInstance(callbackListener, buttonPosition);
            dialogSheetFragment.setCancelable(true);
            // A Bundle copy of the intent's extras becomes the fragment's arguments, so the sheet
            // sees callingClass and any JSON written by earlier fetches.
            Bundle b = new Bundle(getIntent().getExtras());
            dialogSheetFragment.setArguments(b);
            dialogSheetFragment.show(getSupportFragmentManager(), "Filter");
        } else {
            FilterBottomSheetFragment bottomSheetFragment = FilterBottomSheetFragment.Companion.newInstance(callbackListener);
            bottomSheetFragment.setCancelable(true);
            Bundle b = new Bundle(getIntent().getExtras());
            bottomSheetFragment.setArguments(b);
            bottomSheetFragment.show(getSupportFragmentManager(), "Filter");
        }
    }

    private void setupFilterButton() {
        // The position is measured once, when this method runs after layout. The same array is
        // then captured by the click lambda, so later moves of the button are not reflected.
        final int[] position = new int[2];
        findViewById(R.id.filter).getLocationOnScreen(position);
        findViewById(R.id.filter).setOnClickListener(view -> showFilterMenu(position, view));
    }

    @Override
    public void finish() {
        // The exit animation is applied right after super.finish so that this screen slides down
        // instead of using the default transition.
        super.finish();
        ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1);
    }

    @Override
    public ShimmerFrameLayout getShimmerView() {
        return shimmerView;
    }

    @Override
    public EmptyView getEmptyStateView() {
        // Looked up on every call rather than cached in a field.
        return findViewById(R.id.empty_state_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZohoOneUtils.noOp(this);
        setContentView(R.layout.activity_most_signed_user);
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this);
        presenter = new MostSignedUserPresenter();
        // This extra selects the list kind and is read again after every successful fetch.
        String callingClass = getIntent().getStringExtra("callingClass");
        // The view is attached before setCallingClass and before any show call below.
        presenter.attachView(this);
        shimmerView = findViewById(R.id.most_signed_in_user_shimmer_view_container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ZohoOneUtils.configureToolbar(toolbar, this, false, true);
        presenter.setCallingClass(callingClass);
        ZohoOneUtils.enterTransition(this);
        // Four keys are recognized; any other value leaves the screen without a list shown.
        switch (callingClass) {
            case "signed_by_user":
                AppticsHelper.logEventWithValue("VIEWED", "MOST_SIGN_IN_DETAIL");
                presenter.showSignedByUser();
                break;
            case "signed_by_utilized_app":
                AppticsHelper.logEventWithValue("VIEWED", "MOST_UTILIZED_APP_DETAIL");
                presenter.showUtilizedApps();
                break;
            case "signed_by_app":
                AppticsHelper.logEventWithValue("VIEWED", "MOST_SIGN_IN_LOCATION_DETAIL");
                presenter.showSignedByApp();
                break;
            case "signed_by_location":
                AppticsHelper.logEventWithValue("VIEWED", "MOST_SIGN_IN_LOCATION_DETAIL");
                presenter.showLocations();
        }
        // Posting defers setupFilterButton until the filter view has been laid out, so
        // getLocationOnScreen returns real coordinates rather than zeros.
        findViewById(R.id.filter).post(this::setupFilterButton);
        shimmerView.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button; the item still passes on to
        // super.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public RelativeLayout getEmptyStateLayout() {
        return findViewById(R.id.empty_state_layout);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Fetches one ranking, selected by type, with filters and applyType passed through unchanged.
     * On tablet layouts the presenter first shows a loading state; phones skip that step. On
     * success, the list is serialized with Gson into a type-specific intent extra, and the
     * presenter is given the updated intent and asked to show that list again. On error, the
     * presenter shows whatever the intent already holds, and a toast is shown. An unknown type
     * does nothing.
     */
    public void loadMostSignedData(String type, String filters, String applyType) {
        switch (type) {

            case "signed_by_app":
                if (ZohoOneUtils.isTabletLayout(getContext())) {
                    presenter.showLoading(null);
                }

                AdminRepository.getInstance().fetchMostUsedAppAccounts(this, filters, applyType, new ResponseListener() {
                    @Override
                    public void onResponseRecieved(Response response) {
                        MostUsedAppaccountsResponse mostUsedAppaccountsResponse = (MostUsedAppaccountsResponse) response.body();
                        // When processDefaultResponse rejects the body, only the generic error
                        // toast is shown and the saved data is left alone.
                        if (Util.processDefaultResponse(getContext(), "get", mostUsedAppaccountsResponse)) {
                            if (getActivity() != null && presenter != null) {
                                Gson gson = new Gson();
                                // putExtra returns this activity's own Intent, so the new JSON
                                // stays in getIntent() for later filter sheets and later presenter
                                // reads.
                                String mostUsedApp = gson.toJson(mostUsedAppaccountsResponse.getMostUsedAppaccounts());
                                presenter.setLaunchIntent(getIntent().putExtra("most_used_app", mostUsedApp));
                                presenter.showSignedByApp();
                                String callingClass = getIntent().getStringExtra("callingClass");
                                // The calling class is set again from the unchanged intent extra
                                // after every reload.
                                presenter.setCallingClass(callingClass);
                                shimmerView.startShimmer();
                                // startShimmer is called just before the view is hidden, so the
                                // shimmer ends up GONE either way.
                                shimmerView.setVisibility(View.GONE);
                            }
                            // The app list is saved through the repository when it is non-empty,
                            // and the stored copy is deleted when it is empty. Only this case and
                            // the location case touch stored data.
                            if (!Util.isListEmpty(mostUsedAppaccountsResponse.getMostUsedAppaccounts())) {
                                AdminRepository.getInstance().saveMostSignedInApps(getContext(), mostUsedAppaccountsResponse.getMostUsedAppaccounts());
                            } else
                                AdminRepository.getInstance().deleteMostSignedInApp2(getContext());
                        } else
                            Toast.makeText(getContext(), getString(R.string.common_zo_something_went_wrong), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onErrorRecieved() {
                        // After a failed request the previous intent data is shown again, so the
                        // list is not emptied.
                        if (getActivity() != null && presenter != null) {
                            presenter.showSignedByApp();
                            shimmerView.setVisibility(View.GONE);
                        }
                        Toast.makeText(getContext(), getString(R.string.common_zo_something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                });
                break;

            case "signed_by_user":
                if (ZohoOneUtils.isTabletLayout(getContext())) {
                    presenter.showLoading(null);
                }

                AdminRepository.getInstance().fetchMostSigninByUser(this, filters, applyType, new ResponseListener() {
                    @Override
                    public void onResponseRecieved(Response response) {
                        MostSigninByUserResponse mostSignedUserResponse = (MostSigninByUserResponse) response.body();
                        // Here the null-presenter check is part of the success condition, so a
                        // null presenter also falls through to the error toast.
                        if (Util.processDefaultResponse(getContext(), "get", mostSignedUserResponse) && presenter != null) {
                            Gson gson = new Gson();
                            String mostSignedUser = gson.toJson(mostSignedUserResponse.getMostSigninByUser());
                            presenter.setLaunchIntent(getIntent().putExtra("most_signed_user", mostSignedUser));
                            presenter.showSignedByUser();
                            String callingClass = getIntent().getStringExtra("callingClass");
                            presenter.setCallingClass(callingClass);
                            shimmerView.startShimmer();
                            shimmerView.setVisibility(View.GONE);
                        } else
                            Toast.makeText(getContext(), getString(R.string.common_zo_something_went_wrong), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onErrorRecieved() {
                        if (getActivity() != null && presenter != null) {
                            presenter.showSignedByUser();
                            shimmerView.setVisibility(View.GONE);
                        }
                        Toast.makeText(getContext(), getString(R.string.common_zo_something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                });
                break;

            // Utilized apps are shown but not saved or deleted in the repository.
            case "signed_by_utilized_app":
                if (ZohoOneUtils.isTabletLayout(getContext())) {
                    presenter.showLoading(null);
                }

                AdminRepository.getInstance().fetchMostUtilizedApps(this, filters, applyType, new ResponseListener() {
                    @Override
                    public void onResponseRecieved(Response response) {
                        // The local name says used apps, but the body is cast to
                        // MostUtilizedAppaccountsResponse and stored under "most_utilized_app".
                        MostUtilizedAppaccountsResponse mostUsedAppaccountsResponse = (MostUtilizedAppaccountsResponse) response.body();
                        if (Util.processDefaultResponse(getContext(), "get", mostUsedAppaccountsResponse)) {
                            if (getActivity() != null && presenter != null) {
                                Gson gson = new Gson();
                                String mostUtilizedApp = gson.toJson(mostUsedAppaccountsResponse.getMostUtilizedAppaccounts());
                                presenter.setLaunchIntent(getIntent().putExtra("most_utilized_app", mostUtilizedApp));
                                presenter.showUtilizedApps();
                                String callingClass = getIntent().getStringExtra("callingClass");
                                presenter.setCallingClass(callingClass);
                                shimmerView.startShimmer();
                                shimmerView.setVisibility(View.GONE);
                            }
                        } else
                            Toast.makeText(getContext(), getString(R.string.common_zo_something_went_wrong), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onErrorRecieved() {
                        if (getActivity() != null && presenter != null) {
                            presenter.showUtilizedApps();
                            shimmerView.setVisibility(View.GONE);
                        }
                        Toast.makeText(getContext(), getString(R.string.common_zo_something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                });
                break;

            // Locations follow the same path as apps: the JSON goes into the intent, the list is
            // shown, and it is then saved if non-empty or deleted if empty.
            case "signed_by_location":
                if (ZohoOneUtils.isTabletLayout(getContext())) {
                    presenter.showLoading(null);
                }

                AdminRepository.getInstance().fetchMostSigninByLocation(this, filters, applyType, new ResponseListener() {
                    @Override
                    public void onResponseRecieved(Response response) {
                        MostSigninByLocationResponse mostSignedLocationResponse = (MostSigninByLocationResponse) response.body();
                        if (Util.processDefaultResponse(getContext(), "get", mostSignedLocationResponse)) {
                            if (getActivity() != null && presenter != null) {
                                Gson gson = new Gson();
                                String mostSignedLocations = gson.toJson(mostSignedLocationResponse.getMostSigninByLocations());
                                presenter.setLaunchIntent(getIntent().putExtra("most_signed_location", mostSignedLocations));
                                presenter.showLocations();
                                String callingClass = getIntent().getStringExtra("callingClass");
                                presenter.setCallingClass(callingClass);
                                shimmerView.startShimmer();
                                shimmerView.setVisibility(View.GONE);
                            }
                            if (!Util.isListEmpty(mostSignedLocationResponse.getMostSigninByLocations())) {
                                AdminRepository.getInstance().saveMostSignedInLocations(getContext(), mostSignedLocationResponse.getMostSigninByLocations());
                            } else
                                AdminRepository.getInstance().deleteMostSignedInLocation2(getContext());
                        } else
                            Toast.makeText(getContext(), getString(R.string.common_zo_something_went_wrong), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onErrorRecieved() {
                        if (getActivity() != null && presenter != null) {
                            presenter.showLocations();
                            shimmerView.setVisibility(View.GONE);
                        }
                        Toast.makeText(getContext(), getString(R.string.common_zo_something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                });
                break;
        }
    }


    /**
     * Required by View.OnClickListener; clicks are not handled here.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Required by ListClickListener; list clicks on this screen are not acted upon.
     */
    @Override
    public void onClicked(View view, int position) {

    }

    /**
     * Always returns false for long clicks.
     */
    @Override
    public boolean onLongClicked(View view, int position) {
        return false;
    }

}
