/*
 * Shows a details callout for one project record. It reads the current result from
 * SearchResultsHolder and fetches an access token. It then either requests callout data through
 * the callout API or reuses a cached response, and fills two grids with label and value rows. When
 * a permission lookup grants edit rights, date and assignee rows accept taps, and rename, due-date
 * and start or end date changes go out as edit URLs through urlPostCall. On success, urlPostCall
 * pushes the new values into live data that the rows observe. Async callbacks write
 * editPermission, token and both view models, and setUI reads them whenever it rebuilds the grids.
 */
package com.zoho.searchsdk.fragments.callout;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.callout.ProjectContact;
import com.zoho.search.android.client.model.callout.ProjectPermission;
import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.auth.TokenFetchCallback;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.cache.ServiceDataRepository;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.ui.WebviewProjects;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.ImageUtils;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.URLValidator;
import com.zoho.searchsdk.view.ProjectAssigneeDialog;
import com.zoho.searchsdk.view.ZOSDialogBuilder;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog;
import com.zoho.searchsdk.viewmodel.callout.ProjectsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import zalretec.action.ZalreTecAction;
import zalretec.action.KeyValuePair;

import org.json.JSONException;
import org.json.JSONObject;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

import network.ErrorDetails;
import network.ParamRequests;

/**
 * Uses calloutViewModel, previewViewModel, resultViewModel and saveBookmark from
 * BaseCalloutFragment. There are two entry paths. In one, the current search result is a
 * ProjectsResultViewModel. In the other, only a ProjectsCalloutViewModel is known, taken from the
 * preview or the results holder. Most methods below read the result view model first and fall back
 * to the callout view model.
 */
public class ProjectsCalloutFragment extends BaseCalloutFragment {


    private ZOSImageView icon;
    private ZOSTextView title, messageText, messageInfo, descriptionShowMore;
    private ZOSToolbar toolbar;
    private ImageView messageImage;

    private LinearLayout messageLayout, descriptionLayout, moreInfoTitleLayout;
    private GridLayout moreGridLayout, gridLayout;
    /**
     * Filled only by onTokenFetched. setUI passes it to ProjectsWebClient, which adds it as
     * request headers when the description WebView loads trusted resources.
     */
    private String token;

    /**
     * Starts false and is only ever set to true, inside checkEditPermission's callback. giveView
     * reads it while building rows, and the menu observer reads it too, so rows built before the
     * callback arrives are not editable.
     */
    private Boolean editPermission = false;

    private ScrollView scrollView;
    /**
     * Holds the parsed callout details, either converted from a fresh API response or taken from
     * the cache, the preview or the results holder. The date pickers and edit URL builders read
     * their start, end and due dates from it.
     */
    private ProjectsCalloutViewModel projectsCalloutViewModel;
    /**
     * Set in onCreateView only when the holder's current result is a ProjectsResultViewModel,
     * otherwise it stays null and the callout-only path is used.
     */
    private ProjectsResultViewModel projectsResultViewModel;
    private View calloutView;
    private LinearLayout progressBarLayout;
    protected ImageView loadingImage;
    private DatePickerDialog datePickerDialog;

    private WebviewProjects descriptionWebview;

    /**
     * Holds a raw Boolean. onCreateView sets it to false and checkEditPermission sets it to true,
     * and its changes drive the rename menu item through setMenuOptions.
     */
    private MutableLiveData permissionLiveData = new MutableLiveData();


    public ProjectsCalloutFragment() {
        // Required empty public constructor
    }

    /**
     * Scoped to the activity through ViewModelProvider(getActivity()), so the tap handlers can
     * fill it before showing ZOSBaseBottomDialog or ProjectAssigneeDialog. The getters return
     * whatever was last set, or null for fields no handler has set yet.
     */
    public static class ProjectsAssigneeDataViewModel extends ViewModel {
        private List<ProjectContact> projectAssigneesList;
        private String projectTitle;
        private ProjectsCalloutViewModel projectsCalloutViewModel;
        private ProjectsResultViewModel projectsResultViewModel;

        private Context context;


        public Context getContext() {
            return context;
        }

        public List<ProjectContact> getProjectAssigneesList() {
            return projectAssigneesList;
        }

        public String getProjectTitle() {
            return projectTitle;
        }


        public ProjectsCalloutViewModel getProjectsCalloutViewModel() {
            return projectsCalloutViewModel;
        }

        public ProjectsResultViewModel getProjectsResultViewModel() {
            return projectsResultViewModel;
        }


        public void setContext(Context context) {
            this.context = context;
        }

        public void setProjectAssigneesList(List<ProjectContact> projectAssigneesList) {
            this.projectAssigneesList = projectAssigneesList;
        }

        public void setProjectTitle(String projectTitle) {
            this.projectTitle = projectTitle;
        }

        public void setProjectsCalloutViewModel(ProjectsCalloutViewModel projectsCalloutViewModel) {
            this.projectsCalloutViewModel = projectsCalloutViewModel;
        }

        public void setProjectsResultViewModel(ProjectsResultViewModel projectsResultViewModel) {
            this.projectsResultViewModel = projectsResultViewModel;
        }
    }


    /**
     * Attached to the description WebView in setUI. It serves URLs that URLValidator.isTrustedURL
     * accepts through an authenticated connection, and sends every link the user follows to
     * another app instead of navigating inside the view.
     */
    class ProjectsWebClient extends WebViewClient {

        Context context;
        String token;

        ProjectsWebClient(Context context, String token) {
            this.context = context;
            this.token = token;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            try {
                String url = request.getUrl().toString();
                if (URLValidator.isTrustedURL(url)) {
                    InputStream inputStream = getUrlInputStream(url, token);
                    return new WebResourceResponse("image/*", null, inputStream);
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            } catch (Exception e) {
                ExceptionLogger.logNonFatalException(e);
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                String url = String.valueOf(request.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ExceptionLogger.logNonFatalException(e);
            }
            return true;
        }
    }

    /**
     * Opens an HttpURLConnection and lets NetworkUtil.addHeadersToConnection add the token before
     * reading. It returns the response body stream, which the WebView then reads, or null after
     * logging an IOException.
     */
    private InputStream getUrlInputStream(String imageUrl, String token) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            HttpURLConnection httpURLConnectionWithHeaders =
                    NetworkUtil.addHeadersToConnection(token, connection);
            InputStream inputStream = httpURLConnectionWithHeaders.getInputStream();
            return inputStream;
        } catch (IOException e) {
            ExceptionLogger.logNonFatalException(e, "Failed to open url connection");
        }
        return null;
    }

    /**
     * Null values are skipped here, and giveView returns null for blank values, the literal text
     * "null" or a detached fragment, so no row appears in those cases. Each cell takes the grid
     * width divided by its column count, for example 720 pixels over 2 columns gives 360. Before
     * layout the width is 0, the division gives 0, and MATCH_PARENT is kept.
     */
    private void checkAndAddData(String title, String value, GridLayout gridLayout) {
        if (value != null) {
            View view = giveView(title, value);
            if (view != null) {
                RelativeLayout.LayoutParams relativeParams;
                relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (gridLayout.getWidth() / gridLayout.getColumnCount() > 0) {
                    relativeParams.width = gridLayout.getWidth() / gridLayout.getColumnCount();
                }
                view.setLayoutParams(relativeParams);
                gridLayout.addView(view);
            }
        }
    }

    /**
     * Expects projectsResultViewModel to be set, because onCreateView calls this only on that
     * path. A null module ID shows the error view. IDs 3, 5, 6 and 7 build a SearchRequest from
     * the result's project, entity, portal and module IDs. ID 4 fills the grid straight from the
     * result and hides the message, description and more-info sections. Any other ID leaves the
     * view unchanged.
     */
    private void createCalloutView() {

        if (projectsResultViewModel.getModuleID() != null) {
            if (projectsResultViewModel.getModuleID() == 3 || projectsResultViewModel.getModuleID() == 5 ||
                    projectsResultViewModel.getModuleID() == 6 || projectsResultViewModel.getModuleID() == 7) {
                SearchRequest searchRequest = new SearchRequest.ProjectsRequestBuilder()
                        .withProjectId(projectsResultViewModel.getProjectID())
                        .withEntityId(projectsResultViewModel.getEntityID())
                        .withPortalId(projectsResultViewModel.getPortalID())
                        .withModuleId(String.valueOf(projectsResultViewModel.getModuleID()))
                        .build();
                // A response cached in calloutViewModel is reused, so recreating the view does not
                // fetch again. The loading view appears only when a request is actually sent.
                if (calloutViewModel.getCalloutResponse() == null) {
                    showLoadingView();
                    SearchClientSDK.getCalloutAPI().fetchCalloutData(searchRequest, createRequestCallBack());
                } else {
                    projectsCalloutViewModel = (ProjectsCalloutViewModel) calloutViewModel.getCalloutResponse();
                    setUI(projectsCalloutViewModel);
                }

            } else if (projectsResultViewModel.getModuleID() == 4) {
                if (getContext() != null && isAdded()) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_projects), projectsResultViewModel.getProjectName(), gridLayout);
                    checkAndAddData(getString(R.string.searchsdk_project_callout_modified_date), projectsResultViewModel.getUpdatedTimeFormatted(), gridLayout);
                    checkAndAddData(getString(R.string.searchsdk_projects_callout_associated_module), projectsResultViewModel.getAssociatedMilestone(), gridLayout);
                    messageLayout.setVisibility(View.GONE);
                    descriptionLayout.setVisibility(View.GONE);
                    moreInfoTitleLayout.setVisibility(View.GONE);
                    moreGridLayout.setVisibility(View.GONE);
                }
            }

        } else {
            showErrorView();
        }

    }

    /**
     * On success the response data is converted with the result view model and its service name,
     * then cached in calloutViewModel before setUI runs, so a later view recreation takes the
     * cached branch. Errors show the error view only while the fragment is attached. The ready
     * callback does nothing.
     */
    private CalloutRequestCallback createRequestCallBack() {
        CalloutRequestCallback calloutRequestCallback = new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {

            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {

                projectsCalloutViewModel = (ProjectsCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getCalloutData(), projectsResultViewModel, projectsResultViewModel.getServiceName());
                calloutViewModel.setCalloutResponse(projectsCalloutViewModel);
                setUI(projectsCalloutViewModel);
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                if (getActivity() != null && isAdded()) {
                    showErrorView();
                }
            }
        };
        return calloutRequestCallback;
    }


    /**
     * Builds one label and value row from searchsdk_projects_callout_detail_section. The value is
     * trimmed before the empty check, so a value of only spaces also returns null.
     */
    private View giveView(String key, String value) {
        value = value.trim();
        if (value.isEmpty() || value.equals("null") || getActivity() == null || !isAdded()) {
            return null;
        } else {
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = vi.inflate(R.layout.searchsdk_projects_callout_detail_section, null);
            TextView titleText = view.findViewById(R.id.title_key);
            TextView valueText = view.findViewById(R.id.value);
            ZOSImageView image = view.findViewById(R.id.image);
            titleText.setText(key);
            valueText.setText(value);
            String statusColor = null;

            // The status colour comes from the result view model when it exists. Otherwise it
            // comes from the preview's callout response, but only when that response has a status.
            // When statusColor stays null, the row image keeps its visibility from the layout.
            if (projectsResultViewModel != null) {
                statusColor = projectsResultViewModel.getStatusColorCode();
            } else if (previewViewModel.getCalloutResponse() != null && ((ProjectsCalloutViewModel) previewViewModel.getCalloutResponse()).getStatus() != null) {
                statusColor = ((ProjectsCalloutViewModel) previewViewModel.getCalloutResponse()).getStatusColorCode();
            }
            // Date rows are found by comparing the label with the string resources, so these
            // labels must stay distinct from each other. The raw value is then shown through
            // DateUtils.getDdMmmYyyyFormatForProjects.
            if (key.equals(getString(R.string.searchsdk_project_callout_start_date))
                    || key.equals(getString(R.string.searchsdk_project_callout_end_date))
                    || key.equals(getString(R.string.searchsdk_project_callout_created_date))
                    || key.equals(getString(R.string.searchsdk_project_callout_modified_date))
                    || key.equals(getString(R.string.searchsdk_project_callout_due_date))
                    || key.equals(getString(R.string.searchsdk_project_callout_completed_date))) {
                valueText.setText(DateUtils.getDdMmmYyyyFormatForProjects(value));
            }
            // With edit rights, start and end date rows always accept taps, while the due date row
            // accepts them only when the callout view model's module ID is 6.
            if (editPermission) {
                //set date permission
                if (key.equals(getString(R.string.searchsdk_project_callout_start_date))
                        || key.equals(getString(R.string.searchsdk_project_callout_end_date))
                        || (key.equals(getString(R.string.searchsdk_project_callout_due_date))
                        && projectsCalloutViewModel.getModuleID() == 6)) {
                    valueText.setTextColor(getContext().getColor(R.color.searchsdk_clickable_blue));
                    // This second setTextColor replaces the one above it, so the row text ends up
                    // in the app colour.
                    valueText.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
                    // The gesture detector fires on a confirmed single tap only, so a double tap
                    // opens no picker. The touch listener returns false so normal touch handling
                    // continues. The empty click listener makes the view clickable, so it consumes
                    // ACTION_DOWN and keeps receiving the rest of the gesture.
                    GestureDetectorCompat mDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener());
                    // Set the gesture detector as the double tap
                    // listener.
                    mDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {

                            // The tap is routed by label: start and end dates open the range
                            // picker, and the due date opens the due date picker with this row's
                            // TextView, which the picker updates later.
                            if (key.equals(getString(R.string.searchsdk_project_callout_start_date)) || key.equals(getString(R.string.searchsdk_project_callout_end_date))) {
                                showStartOrEndDatePicker(key, valueText);
                            } else if (key.equals(getString(R.string.searchsdk_project_callout_due_date))) {
                                showDueDatePicker(valueText);
                            }
                            return false;
                        }

                        @Override
                        public boolean onDoubleTap(MotionEvent motionEvent) {
                            return false;
                        }

                        @Override
                        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                            return false;
                        }
                    });
                    valueText.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            mDetector.onTouchEvent(motionEvent);
                            return false;
                        }
                    });
                    valueText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            }

            // The coloured status icon appears only on the status row, and only when
            // DataUtil.isValid accepts the colour string, which Color.parseColor then applies as a
            // tint. When a colour is known, every other row hides its image.
            if (statusColor != null) {
                if ((key.equals(getString(R.string.searchsdk_project_callout_status))) && DataUtil.isValid(statusColor)) {
                    image.setVisibility(View.VISIBLE);
                    if (getContext() != null && isAdded()) {
                        image.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.searchsdk_project_status));
                    }
                    image.setColorFilter(Color.parseColor(statusColor));
                } else {
                    image.setVisibility(View.GONE);
                }
            }
            return view;
        }
    }

    /**
     * Builds a contact row from searchsdk_project_callout_details_view showing the first contact's
     * name and avatar. Returns null for a null or empty list or a detached fragment. Extra
     * contacts appear as a count: a list of 3 shows " +2", and tapping the count lists everyone in
     * ProjectAssigneeDialog.
     */
    private View giveView(String key, List<ProjectContact> contacts) {
        if (contacts != null && !contacts.isEmpty() && getActivity() != null && isAdded()) {
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = vi.inflate(R.layout.searchsdk_project_callout_details_view, null);
            TextView titleText = view.findViewById(R.id.title_key);
            TextView valueText = view.findViewById(R.id.value);
            ImageView image = view.findViewById(R.id.image);
            TextView number = view.findViewById(R.id.number);

            titleText.setText(key);
            ProjectContact projectContact = contacts.get(0);
            valueText.setText(projectContact.getName());
            //set assignee permission
            Integer moduleID = projectsResultViewModel != null ? projectsResultViewModel.getModuleID() : projectsCalloutViewModel.getModuleID();
            if (key.equals(getString(R.string.searchsdk_project_callout_assignee)) && editPermission && (moduleID == 6 || moduleID == 3)) {
                valueText.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
                GestureDetectorCompat mDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener());
                // Set the gesture detector as the double tap
                // listener.
                mDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {

                        // Fills the activity-scoped view model before showing the bottom dialog,
                        // so the dialog can read the context and both view models. The Bundle key
                        // dialog_name carries the value 7 to ZOSBaseBottomDialog.
                        ProjectsAssigneeDataViewModel projectsAssigneeDataViewModel = new ViewModelProvider(getActivity()).get(ProjectsAssigneeDataViewModel.class);
                        projectsAssigneeDataViewModel.setContext(getContext());
                        if (projectsResultViewModel != null) {
                            projectsAssigneeDataViewModel.setProjectsResultViewModel(projectsResultViewModel);
                        }
                        if (projectsCalloutViewModel != null) {
                            projectsAssigneeDataViewModel.setProjectsCalloutViewModel(projectsCalloutViewModel);
                        }

                        Bundle bundle = new Bundle();
                        bundle.putInt("dialog_name", 7);
                        ZOSBaseBottomDialog dialog = new ZOSBaseBottomDialog();
                        dialog.setArguments(bundle);
                        dialog.show(getActivity().getSupportFragmentManager(), "action_Dialog");


                        // The observer is tied to the fragment's view lifecycle. Each confirmed tap
                        // replaces the observer this view registered on the live data. When an
                        // assignee value is emitted, the row's avatar and name change to that
                        // user.
                        projectsCalloutViewModel.getLiveAssigneeListener().removeObservers(getViewLifecycleOwner());
                        projectsCalloutViewModel.getLiveAssigneeListener().observe(getViewLifecycleOwner(), new Observer<ProjectUsers>() {
                            @Override
                            public void onChanged(ProjectUsers projectUsers) {
                                GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(projectUsers.getZuid()), image, getContext());
                                valueText.setText(projectUsers.getName());
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent motionEvent) {
                        return false;
                    }

                    @Override
                    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                        return false;
                    }
                });
                valueText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        mDetector.onTouchEvent(motionEvent);
                        return false;
                    }
                });
            }

            // The avatar URL is built from the first contact's ID. When the assignee observer
            // fires, it replaces both the image and the name with those of the user it receives.
            GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(projectContact.getId()), image, getContext());
            // The count listener hands the whole contact list and this row's label to the
            // activity-scoped view model, then opens ProjectAssigneeDialog, but only while the
            // fragment is attached.
            if (contacts.size() > 1) {
                number.setVisibility(View.VISIBLE);
                number.setText(" +" + (contacts.size() - 1));
                number.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getActivity() != null && isAdded()) {
                            ProjectsAssigneeDataViewModel projectsAssigneeDataViewModel = new ViewModelProvider(getActivity()).get(ProjectsAssigneeDataViewModel.class);
                            projectsAssigneeDataViewModel.setProjectAssigneesList(contacts);
                            projectsAssigneeDataViewModel.setProjectTitle(key);
                            ProjectAssigneeDialog projectAssigneeDialog = new ProjectAssigneeDialog();
                            projectAssigneeDialog.show(getActivity().getSupportFragmentManager(), "test");
                        }
                    }
                });

            } else {
                number.setVisibility(View.GONE);
            }

            return view;
        } else {
            return null;
        }
    }

    /**
     * Open in app uses ResultCallOutListener with the result view model and the current metadata
     * when a result exists, otherwise the callout view model, and passes the description WebView.
     * Only that case returns true; bookmark and rename run their dialogs and then return false.
     */
    private boolean handleToolbarClickEvents(MenuItem menuItem) {

        int itemId = menuItem.getItemId();
        if (itemId == R.id.open_in_app) {
            if (projectsResultViewModel != null) {
                new ResultCallOutListener(getContext(), projectsResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(descriptionWebview);
                return true;
            } else if (projectsCalloutViewModel != null) {
                new ResultCallOutListener(getContext(), projectsCalloutViewModel, ActionContext.Callout).handleRedirection(descriptionWebview);
                return true;
            }
        } else if (itemId == R.id.save_as_bookmark) {
            showSaveBookmarkDialog();
        } else if (itemId == R.id.title_rename) {
            RenameTitle();
        }
        return false;
    }

    /**
     * Must run before any method that touches these fields, since each one is looked up in the
     * inflated view. Inside CalloutActivity the fragment's own toolbar is hidden, because that
     * activity's options menu is used instead.
     */
    private void initView(View calloutView) {

        toolbar = calloutView.findViewById(R.id.toolbar);
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            toolbar.setVisibility(View.GONE);
        }
        title = calloutView.findViewById(R.id.title);
        moreGridLayout = calloutView.findViewById(R.id.more_grid_layout);
        gridLayout = calloutView.findViewById(R.id.grid_layout);
        icon = calloutView.findViewById(R.id.title_icon);
        descriptionWebview = calloutView.findViewById(R.id.description_webview);
        descriptionShowMore = calloutView.findViewById(R.id.description_show_more);
        progressBarLayout = calloutView.findViewById(R.id.progress_bar_layout);
        loadingImage = calloutView.findViewById(R.id.loading_image);
        messageImage = calloutView.findViewById(R.id.image);
        messageText = calloutView.findViewById(R.id.message);
        messageInfo = calloutView.findViewById(R.id.message_info);
        messageLayout = calloutView.findViewById(R.id.message_layout);
        descriptionLayout = calloutView.findViewById(R.id.description_layout);
        moreInfoTitleLayout = calloutView.findViewById(R.id.more_info_title_layout);
        scrollView = calloutView.findViewById(R.id.scroll_view);
    }

    /**
     * Puts the projects app name into the open-in-app title, hides copy and share, and shows save
     * as bookmark only when dashboards are enabled and saveBookmark is set. The rename item is
     * revealed later by the permission observer.
     */
    private void setMenuOptions(Menu menu) {
        MenuItem openInParent = menu.findItem(R.id.open_in_app);
        openInParent.setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_projects_app_name)));

        // The observer checks the editPermission field, not the Boolean it receives. The false set
        // in onCreateView therefore changes nothing, and this observer only ever reveals the
        // rename item.
        permissionLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (editPermission) {
                    menu.findItem(R.id.title_rename).setVisible(true);
                }
            }
        });
        menu.findItem(R.id.copy).setVisible(false);
        menu.findItem(R.id.share).setVisible(false);
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
    }

    /**
     * Both gridLayout and moreGridLayout are cleared here. Nothing happens when the fragment has no
     * activity.
     */
    private void setUI(ProjectsCalloutViewModel projectsCalloutViewModel) {
        // Both grids are cleared first, so calling setUI again, as the permission callback does,
        // rebuilds the rows without duplicates. The main grid gets status, priority, task list,
        // milestone, followers, category, flag, severity, reproducible, due date and assignee, in
        // that order.
        if (getActivity() != null) {
            progressBarLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            gridLayout.removeAllViews();
            moreGridLayout.removeAllViews();
            if (projectsCalloutViewModel != null) {
                scrollView.setVisibility(View.VISIBLE);

                // Starts a new permission lookup on every call. Its callback calls setUI again
                // only when editPermission goes from false to true, so this back and forth ends
                // after one rebuild.
                checkEditPermission();
                if(projectsCalloutViewModel.getStatus() != null && !projectsCalloutViewModel.getStatus().isEmpty()) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_status), projectsCalloutViewModel.getStatus(), gridLayout);
                }
                if(projectsCalloutViewModel.getPriority() != null) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_priority), projectsCalloutViewModel.getPriority(), gridLayout);
                }
                if (projectsCalloutViewModel.getTaskList() != null) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_takslist), projectsCalloutViewModel.getTaskList().getName(), gridLayout);
                }
                if (projectsCalloutViewModel.getAssociatedMilestone() != null && !projectsCalloutViewModel.getAssociatedMilestone().isEmpty()) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_milestone), projectsCalloutViewModel.getAssociatedMilestone(), gridLayout);
                }
                // Follower and assignee rows go through the contact row builder, which shows the
                // first person and a count for the rest.
                if (!projectsCalloutViewModel.getFollowers().isEmpty()) {
                    View followerView = giveView(getString(R.string.searchsdk_project_callout_followers), projectsCalloutViewModel.getFollowers());
                    gridLayout.addView(followerView);
                }
                if (projectsCalloutViewModel.getCategory() != null) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_category), projectsCalloutViewModel.getCategory(), gridLayout);
                }
                if (projectsCalloutViewModel.getFlag() != null) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_flag), projectsCalloutViewModel.getFlag(), gridLayout);
                }
                if (projectsCalloutViewModel.getSeverity() != null) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_severity), projectsCalloutViewModel.getSeverity().getName(), gridLayout);
                }
                if (projectsCalloutViewModel.getReproducible() != null) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_reproducible), projectsCalloutViewModel.getReproducible().getName(), gridLayout);
                }
                // Called without a null check, because checkAndAddData already skips a null due
                // date.
                checkAndAddData(getString(R.string.searchsdk_project_callout_due_date), projectsCalloutViewModel.getDueDate(), gridLayout);
                if (!projectsCalloutViewModel.getOwnerList().isEmpty()) {
                    View assigneeView = giveView(getString(R.string.searchsdk_project_callout_assignee), projectsCalloutViewModel.getOwnerList());
                    gridLayout.addView(assigneeView);
                }

                // The creator is wrapped in a single-item list so it can reuse the contact row
                // builder, which also gives it an avatar. Created-by and the dates that follow go
                // into the more-info grid.
                if (projectsCalloutViewModel.getCreator() != null) {
                    View createdView = giveView(getString(R.string.searchsdk_project_callout_created_by), Collections.singletonList(projectsCalloutViewModel.getCreator()));
                    moreGridLayout.addView(createdView);
                }
                if (projectsCalloutViewModel.getStartDate() != null) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_start_date), projectsCalloutViewModel.getStartDate(), moreGridLayout);
                }
                if (projectsCalloutViewModel.getEndDate() != null) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_end_date), projectsCalloutViewModel.getEndDate(), moreGridLayout);
                }
                if (projectsCalloutViewModel.getCreatedDate() != null) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_created_date), projectsCalloutViewModel.getCreatedDate(), moreGridLayout);
                }
                if (projectsCalloutViewModel.getCompletedDate() != null) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_completed_date), projectsCalloutViewModel.getCompletedDate(), moreGridLayout);
                }
                if (projectsCalloutViewModel.getModifiedDate() != null) {
                    checkAndAddData(getString(R.string.searchsdk_project_callout_modified_date), projectsCalloutViewModel.getModifiedDate(), moreGridLayout);
                }

                checkAndAddData(getString(R.string.searchsdk_project_callout_projects), projectsCalloutViewModel.getProjectName(), moreGridLayout);

                // The HTML description is loaded with the transformed projects server URL as its
                // base, so relative links and images resolve against that server and pass through
                // ProjectsWebClient. An RTL layout first runs the HTML through
                // DataUtil.setRTLProperty.
                if (projectsCalloutViewModel.getDescription() != null && projectsCalloutViewModel.isDescriptionNotEmpty()) {
                    descriptionLayout.setVisibility(View.VISIBLE);
                    if (getContext() != null) {
                        descriptionWebview.setWebViewClient(new ProjectsWebClient(getContext(), token));

                        String description = projectsCalloutViewModel.getDescription();
                        if (descriptionWebview.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                            description = DataUtil.setRTLProperty(description);
                        }

                        descriptionWebview.loadDataWithBaseURL(ZohoOneSearchSDK.getTransformedURl(getContext().getString(R.string.searchsdk_projects_server_url)), description, "text/html", "UTF-8", null);
                    }
                    // Show more gives the WebView MATCH_PARENT by WRAP_CONTENT layout params,
                    // replacing the height it had, so the whole description becomes visible. The
                    // button then hides itself.
                    descriptionShowMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            descriptionWebview.setLayoutParams(layoutParams);
                            descriptionShowMore.setVisibility(View.GONE);
                        }
                    });
                } else {
                    descriptionLayout.setVisibility(View.GONE);
                }
            } else {
                showErrorView();
            }
        }

    }

    /**
     * The menu is inflated here only inside CalloutActivity. Elsewhere, onViewCreated puts the
     * same menu on the fragment's own toolbar.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu);
            setMenuOptions(menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * When the fragment is not attached, nothing is inflated and the calloutView field is returned
     * as it stands. Otherwise the result path and the preview path each fetch a token before
     * filling the UI, because the description loader needs it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContext() != null && isAdded()) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Inflate the layout for this fragment
            calloutView = inflater.inflate(R.layout.searchsdk_projects_callout, container, false);

            setHasOptionsMenu(true);
            resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
            if (resultViewModel instanceof ProjectsResultViewModel) {
                projectsResultViewModel = (ProjectsResultViewModel) resultViewModel;
            }

            initView(calloutView);

            // Resets the permission live data and starts a permission lookup using whichever view
            // models are set at this point. On a fresh view only the result view model is
            // available.
            permissionLiveData.setValue(false);
            checkEditPermission();
            if (projectsResultViewModel != null) {
                title.setText(projectsResultViewModel.getTitle());
                // The title observer re-reads getTitle from the result view model whenever the
                // live title changes, which is how a successful rename shows up on this path.
                projectsResultViewModel.getLiveTitle().observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        title.setText(projectsResultViewModel.getTitle());
                    }
                });

                if (projectsResultViewModel.getModuleID() != null) {
                    icon.setImageResource(ImageUtils.getProjectModuleIcon(projectsResultViewModel.getModuleID()));
                }
                ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
                    @Override
                    public void onTokenFetchError() {
                        showErrorView();
                    }

                    @Override
                    public void onTokenFetched(String accessToken, Long expiryTime) {
                        token = accessToken;

                        // A cached callout response goes straight to setUI. Without one,
                        // createCalloutView decides by module ID whether to fetch.
                        if (calloutViewModel.getCalloutResponse() == null) {
                            createCalloutView();
                        } else {
                            projectsCalloutViewModel = (ProjectsCalloutViewModel) calloutViewModel.getCalloutResponse();
                            setUI(projectsCalloutViewModel);
                        }
                    }
                });
            } else {
                // The preview's callout response is tried first, then the results holder's current
                // callout view model. With neither available, only the error view is shown.
                if (previewViewModel.getCalloutResponse() != null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
                    projectsCalloutViewModel = (ProjectsCalloutViewModel) previewViewModel.getCalloutResponse();
                    if (projectsCalloutViewModel == null) {
                        projectsCalloutViewModel = (ProjectsCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                    }
                    title.setText(projectsCalloutViewModel.getTitle());
                    if (projectsCalloutViewModel.getModuleID() != null) {
                        icon.setImageResource(ImageUtils.getProjectModuleIcon(projectsCalloutViewModel.getModuleID()));
                    }
                    ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
                        @Override
                        public void onTokenFetchError() {
                            showErrorView();
                        }

                        @Override
                        public void onTokenFetched(String accessToken, Long expiryTime) {
                            token = accessToken;
                            scrollView.setVisibility(View.VISIBLE);
                            setUI(projectsCalloutViewModel);
                        }
                    });
                } else {
                    showErrorView();
                }

            }

        }
        return calloutView;
    }

    /**
     * Inside CalloutActivity menu clicks go to the shared handler. Elsewhere the toolbar's own
     * listener does that, and this falls back to the default.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            return handleToolbarClickEvents(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Outside CalloutActivity the fragment's toolbar gets the callout menu. Any existing items are
     * cleared first so the inflate does not add them twice.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            if (toolbar.getMenu() != null) {
                toolbar.getMenu().clear();
            }
            toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
            setMenuOptions(toolbar.getMenu());
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    return handleToolbarClickEvents(menuItem);
                }
            });
        }
    }

    /**
     * Opens a date picker for the due date. Past days are blocked through setMinDate, and a
     * confirmed date is sent as an MM-dd-yyyy edit. The picker starts on the current day; the
     * stored due date is only parsed, and a parse failure is logged.
     */
    public void showDueDatePicker(TextView textView) {
        Calendar newCalendar = Calendar.getInstance();
        String dueDate = projectsCalloutViewModel.getDueDate();
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");
        try {
            formatter.parse(dueDate);
        } catch (ParseException e) {
            ExceptionLogger.logNonFatalException(e.getMessage());
        }
        // The date-set listener only changes local calendars. The confirm logic lives in the
        // positive button listener set after show.
        datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                final Calendar cal = Calendar.getInstance();
                cal.set(year, month, dayOfMonth);
                newCalendar.set(year, month, dayOfMonth);
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        // Touches that arrive while another window covers the dialog are dropped by the decor
        // view.
        if (datePickerDialog.getWindow() != null) {
            datePickerDialog.getWindow().getDecorView().setFilterTouchesWhenObscured(true);
        }
        // The dialog buttons exist only after show, so recolouring them and replacing the positive
        // click listener must come after this call.
        datePickerDialog.show();
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getContext().getResources().getColor(ColorUtil.getAppColor()));
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getContext().getResources().getColor(ColorUtil.getAppColor()));
        DatePicker picker = datePickerDialog.getDatePicker();
        picker.setMinDate(System.currentTimeMillis());
        // Replacing the positive listener means the dialog no longer closes on its own, so it
        // calls dismiss itself. DatePicker months are zero-based, hence the plus one. Month index
        // 0 and day 5 become "01" and "05", giving "01-05-" followed by the year.
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int day = datePickerDialog.getDatePicker().getDayOfMonth();
                int month = datePickerDialog.getDatePicker().getMonth() + 1;
                String year = String.valueOf(datePickerDialog.getDatePicker().getYear());
                String strMonth = "";
                String strDay = "";
                if (month < 10) {
                    strMonth = "0" + month;
                } else {
                    strMonth = String.valueOf(month);
                }
                if (day < 10) {
                    strDay = "0" + day;
                } else {
                    strDay = String.valueOf(day);
                }
                final String selectedDate = strMonth + "-" + strDay + "-" + year;
                changeDueDate(selectedDate);

                // Observes the due date live data that urlPostCall's success handler sets, and
                // reformats the returned MM-dd-yyyy string into the row. The context is cast to
                // LifecycleOwner, so the observer follows the host activity's lifecycle, and each
                // confirm registers another observer.
                projectsCalloutViewModel.getLiveDueDate().observe((LifecycleOwner) getContext(), new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        textView.setText(DateUtils.getDdMmmYyyyFormatForProjects(s));
                    }
                });
                datePickerDialog.dismiss();
            }
        });
    }

    /**
     * Collects identifiers from the result view model, or from the callout view model when there
     * is no result. It then builds one of three edit URL shapes with
     * ZalreTecAction.RecordEditBuilder, all carrying the new due date. Module 4 adds milestone,
     * status and flag. Module 3 adds start and end dates, the flag and the first owner. Other
     * modules send only the basic IDs.
     */
    public void changeDueDate(String date) {
        String portalID = null;
        String projectID =null;
        String entityID = null;
        int moduleID = 0;
        String status = null;
        String flag = null;

        String milestoneID = null;

        if (projectsResultViewModel != null) {
            portalID = projectsResultViewModel.getPortalID();
            projectID = projectsResultViewModel.getProjectID();
            entityID = projectsResultViewModel.getEntityID();
            moduleID = projectsResultViewModel.getModuleID();
            milestoneID = projectsResultViewModel.getMilestoneId();
            status = projectsResultViewModel.getStatus();
            flag = projectsResultViewModel.getFlag();
        } else if (projectsCalloutViewModel != null) {
            portalID = projectsCalloutViewModel.getProjectID();
            projectID = projectsCalloutViewModel.getAccountID();
            entityID = projectsCalloutViewModel.getEntityID();
            moduleID = projectsCalloutViewModel.getModuleID();
            status = projectsCalloutViewModel.getStatus();
        }

       String url;
        // moduleID stays 0 when neither view model is set, which leads to the last, basic branch.
        if (moduleID == 4) {
            url = new ZalreTecAction.RecordEditBuilder()
                    .withPortalId(portalID)
                    .withEntityId(entityID)
                    .withDueDate(date)
                    .withProjectId(portalID)
                    .withModuleName(String.valueOf(moduleID))
                    .withMilestoneId(milestoneID)
                    .withRecordId("projects")
                    .withStatus(status)
                    .withFlag(flag)
                    .build()
                    .buildEditRecordUrl();
        } else if (moduleID == 3) {
            // The start and end dates are re-sent, formatted from their millisecond values, along
            // with the callout view model's flag and the ID of the result view model's first
            // owner.
            url = new ZalreTecAction.RecordEditBuilder()
                    .withPortalId(portalID)
                    .withEntityId(entityID)
                    .withDueDate(date)
                    .withProjectId(projectID)
                    .withModuleName(String.valueOf(moduleID))
                    .withRecordId("projects")
                    .withStartDate(DateUtils.getDateMmmDDYYYYFormat(projectsCalloutViewModel.getStartDateMs()))
                    .withEndDate(DateUtils.getDateMmmDDYYYYFormat(projectsCalloutViewModel.getEndDateMs()))
                    .withFlag(projectsCalloutViewModel.getFlag())
                    .withOwnerId(String.valueOf(projectsResultViewModel.getOwnerList().get(0).getId()))
                    .build()
                    .buildEditRecordUrl();
        } else {
            url = new ZalreTecAction.RecordEditBuilder()
                    .withPortalId(portalID)
                    .withEntityId(entityID)
                    .withDueDate(date)
                    .withModuleName(String.valueOf(moduleID))
                    .withProjectId(projectID)
                    .withRecordId("projects")
                    .build()
                    .buildEditRecordUrl();
        }
        // Passing the due date label as the action name lets urlPostCall's success handler update
        // the due date live data, which the picker's observer then shows.
        urlPostCall(url, getString(R.string.searchsdk_project_callout_due_date), String.valueOf(date));

    }

    /**
     * Opens a picker seeded from the stored start or end date, parsed as MM-dd-yyyy. The start
     * picker's maximum is the current end date and the end picker's minimum is the current start
     * date, so a chosen range cannot invert. Confirming sends the new date together with the
     * unchanged other one.
     */
    public void showStartOrEndDatePicker(String key, TextView textView) {

        String date = null;

        if (key.equals(getString(R.string.searchsdk_project_callout_start_date))) {
            date = projectsCalloutViewModel.getStartDate();
        } else if (key.equals(getString(R.string.searchsdk_project_callout_end_date))) {
            date = projectsCalloutViewModel.getEndDate();
        }
        DateFormat format = new SimpleDateFormat("MM-dd-yyyy");
        Date mDate = null;
        try {
            mDate = format.parse(date);
        } catch (ParseException e) {
            ExceptionLogger.logNonFatalException(e.getMessage());
        }
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(mDate);

        datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                final Calendar cal = Calendar.getInstance();

                cal.set(year, month, dayOfMonth);
                newCalendar.set(year, month, dayOfMonth);
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        if (datePickerDialog.getWindow() != null) {
            datePickerDialog.getWindow().getDecorView().setFilterTouchesWhenObscured(true);
        }
        datePickerDialog.show();

        // The limits are set after show, reading the other bound's stored string through
        // DateUtils.getMilliSecForProjects.
        if (key.equals(getString(R.string.searchsdk_project_callout_start_date))) {
            DatePicker picker = datePickerDialog.getDatePicker();
            picker.setMaxDate(DateUtils.getMilliSecForProjects(projectsCalloutViewModel.getEndDate()));
        } else if (key.equals(getString(R.string.searchsdk_project_callout_end_date))) {
            DatePicker picker = datePickerDialog.getDatePicker();
            picker.setMinDate(DateUtils.getMilliSecForProjects(projectsCalloutViewModel.getStartDate()));
        }
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getContext().getResources().getColor(ColorUtil.getAppColor()));
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getContext().getResources().getColor(ColorUtil.getAppColor()));
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int day = datePickerDialog.getDatePicker().getDayOfMonth();
                int month = datePickerDialog.getDatePicker().getMonth() + 1;
                String year = String.valueOf(datePickerDialog.getDatePicker().getYear());
                String strMonth = "";
                String strDay = "";
                if (month < 10) {
                    strMonth = "0" + month;
                } else {
                    strMonth = String.valueOf(month);
                }
                if (day < 10) {
                    strDay = "0" + day;
                } else {
                    strDay = String.valueOf(day);
                }
                final String selectedDate = strMonth + "-" + strDay + "-" + year;

                // A new start date goes out with the existing end date, and a new end date with
                // the existing start date. The unchanged date is formatted from its millisecond
                // value with getDateMmmDDYYYYFormat, and the key makes
                // changeMileStoneStartAndEndDate report only the changed one.
                if (key.equals(getString(R.string.searchsdk_project_callout_start_date))) {
                    changeMileStoneStartAndEndDate(selectedDate, DateUtils.getDateMmmDDYYYYFormat(projectsCalloutViewModel.getEndDateMs()), getString(R.string.searchsdk_project_callout_start_date));
                    projectsCalloutViewModel.getLiveStartDate().observe((LifecycleOwner) getContext(), new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            textView.setText(DateUtils.getDdMmmYyyyFormatForProjects(s));
                        }
                    });
                } else if (key.equals(getString(R.string.searchsdk_project_callout_end_date))) {
                    changeMileStoneStartAndEndDate(DateUtils.getDateMmmDDYYYYFormat(projectsCalloutViewModel.getStartDateMs()), selectedDate, getString(R.string.searchsdk_project_callout_end_date));
                    projectsCalloutViewModel.getLiveEndDate().observe((LifecycleOwner) getContext(), new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            textView.setText(DateUtils.getDdMmmYyyyFormatForProjects(s));
                        }
                    });
                }
                datePickerDialog.dismiss();
            }
        });
    }

    /**
     * Returns the first owner's ID from the result view model when it exists, otherwise from the
     * callout view model, or null when there are no owners.
     */
    private String getFirstOwnerId() {
        List<ProjectContact> owners = projectsResultViewModel != null ? projectsResultViewModel.getOwnerList() : projectsCalloutViewModel.getOwnerList();
        return owners != null && !owners.isEmpty() ? String.valueOf(owners.get(0).getId()) : null;
    }

    /**
     * Opens a rename dialog prefilled with the current title, then builds and posts an edit URL
     * for the new name. The Button variable named negative holds BUTTON_POSITIVE and is labelled
     * save with the save handler. The one named positive holds BUTTON_NEGATIVE and is labelled
     * cancel.
     */
    public void RenameTitle() {
        String titleTemp = null;
        int moduleID = 0;
        String projectID = null;
        String portalID = null;
        String entityID = null;
        String status = null;
        String flag = null;

        String milestoneID = null;

        if (projectsResultViewModel != null) {
            titleTemp = projectsResultViewModel.getTitleForRename();
            moduleID = projectsResultViewModel.getModuleID();
            portalID = projectsResultViewModel.getPortalID();
            entityID = projectsResultViewModel.getEntityID();
            milestoneID = projectsResultViewModel.getMilestoneId();
            projectID = projectsResultViewModel.getProjectID();
            status = projectsResultViewModel.getStatus();
            flag = projectsResultViewModel.getFlag();
        } else if (projectsCalloutViewModel != null) {
            entityID = projectsCalloutViewModel.getEntityID();
            portalID = projectsCalloutViewModel.getProjectID();
            projectID = projectsCalloutViewModel.getAccountID();
            titleTemp = projectsCalloutViewModel.getTitle();
            status = projectsCalloutViewModel.getStatus();
            moduleID = projectsCalloutViewModel.getModuleID();
        }

        if (getContext() != null && isAdded()) {
            ZOSDialogBuilder zosDialogBuilder = new ZOSDialogBuilder(getContext());
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.searchsdk_saved_search_dialog, null);
            zosDialogBuilder.setView(view);
            final EditText editText = view.findViewById(R.id.saved_search_name);
            TextInputLayout textInputLayout = view.findViewById(R.id.textInputlayout);
            textInputLayout.setBoxStrokeColor(getResources().getColor(ColorUtil.getAppColor()));

            zosDialogBuilder.setTitle(getContext().getString(R.string.searchsdk_action_enter_new_name));
            editText.requestFocus();
            editText.setText(titleTemp);
            // The cursor is placed after the prefilled text, so typing continues from the end.
            editText.setSelection(titleTemp.length());

            zosDialogBuilder.setNegativeButton(getContext().getString(R.string.searchsdk_saved_search_cancel_button), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog
                }
            });
            AlertDialog dialog = zosDialogBuilder.create();
            // Setting the soft input mode before show opens the keyboard together with the dialog.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();
            Button negative = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button positive = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

            positive.setText(getContext().getString(R.string.searchsdk_saved_search_cancel_button));
            negative.setText(getContext().getString(R.string.searchsdk_saved_search_save_button));

            negative.setVisibility(View.VISIBLE);
            positive.setVisibility(View.VISIBLE);

            // Copies the values into effectively final locals so the anonymous save listener can
            // capture them.
            int finalModuleID = moduleID;
            String finalPotrtalId = portalID;
            String finalEntityId = entityID;
            String finalProjectId = projectID;
            String finalMilestoneId = milestoneID;
            String finalStatus = status;
            String finalFlag = flag;
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    StringBuilder updatedTitle = new StringBuilder();
                    updatedTitle.append(editText.getText().toString().trim());
                    String url;
                    // The trimmed text must pass DataUtil.isValidAndNotNull. Otherwise a toast
                    // appears and the dialog stays open for another try.
                    if (DataUtil.isValidAndNotNull(updatedTitle.toString())) {

                        if (finalModuleID == 4) {
                            url = new ZalreTecAction.RecordEditBuilder()
                                    .withPortalId(finalPotrtalId)
                                    .withEntityId(finalEntityId)
                                    .withName(updatedTitle.toString())
                                    .withProjectId(finalProjectId)
                                    .withModuleName(String.valueOf(finalModuleID))
                                    .withMilestoneId(finalMilestoneId)
                                    .withRecordId("projects")
                                    .withStatus(finalStatus)
                                    .withFlag(finalFlag)
                                    .build()
                                    .buildEditRecordUrl();
                        } else if (finalModuleID == 3) {
                            url = new ZalreTecAction.RecordEditBuilder()
                                    .withPortalId(finalPotrtalId)
                                    .withEntityId(finalEntityId)
                                    .withName(updatedTitle.toString())
                                    .withProjectId(finalProjectId)
                                    .withModuleName(String.valueOf(finalModuleID))
                                    .withRecordId("projects")
                                    .withStartDate(DateUtils.getDateMmmDDYYYYFormat(projectsCalloutViewModel.getStartDateMs()))
                                    .withEndDate(DateUtils.getDateMmmDDYYYYFormat(projectsCalloutViewModel.getEndDateMs()))
                                    .withFlag(projectsCalloutViewModel.getFlag())
                                    .withOwnerId(getFirstOwnerId())
                                    .build()
                                    .buildEditRecordUrl();
                        } else {
                            url = new ZalreTecAction.RecordEditBuilder()
                                    .withPortalId(finalPotrtalId)
                                    .withEntityId(finalEntityId)
                                    .withName(updatedTitle.toString())
                                    .withModuleName(String.valueOf(finalModuleID))
                                    .withProjectId(finalProjectId)
                                    .withRecordId("projects")
                                    .build()
                                    .buildEditRecordUrl();
                        }
                        urlPostCall(url, getString(R.string.searchsdk_projects_action_rename_title), String.valueOf(updatedTitle));
                        // The dialog closes as soon as the request is sent. Success or failure is
                        // reported later by urlPostCall's toasts.
                        dialog.dismiss();
                    } else {
                        if (getContext() != null && isAdded()) {
                            Toast.makeText(getContext(), getContext().getString(R.string.searchsdk_callout_project_actions_rename_cannot_be_empty), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

        }
    }

    /**
     * When both view models exist, the callout view model's IDs, owners and module ID overwrite
     * the result's. The creator comes only from the callout view model. No lookup is made when
     * projectId is null. The edit rule is the same for each module: its edit-all flag, or
     * getMilestoneCanEdit with the current user as first owner, or the current user as creator.
     */
    public void checkEditPermission() {
        String portalId = new String();
        String projectId = new String();
        String ownerZuid = new String();
        String createrZuid = new String();
        String currentUserZuid = ZohoOneSearchSDK.getCurrentUserZuid();
        List<ProjectContact> owners = new ArrayList<>();
        int moduleID = 0;

        if (projectsResultViewModel != null) {
            portalId = projectsResultViewModel.getPortalID();
            projectId = projectsResultViewModel.getProjectID();
            owners = projectsResultViewModel.getOwnerList();
            moduleID = projectsResultViewModel.getModuleID();
        }
        if (projectsCalloutViewModel != null) {
            portalId = projectsCalloutViewModel.getAccountID();
            projectId = projectsCalloutViewModel.getProjectID();

            owners = projectsCalloutViewModel.getOwnerList();
            moduleID = projectsCalloutViewModel.getModuleID();
            ProjectContact creater = projectsCalloutViewModel.getCreator();
            if (creater != null) {
                createrZuid = creater.getId();
            }
        }
        if (owners != null && !owners.isEmpty()) {
            ownerZuid = owners.get(0).getId();
        }

        String finalCreaterZuid = createrZuid;

        int finalModuleID = moduleID;
        String finalOwnerZuid = ownerZuid;
        if (projectId != null) {
            // A lookup error is ignored, so editPermission keeps whatever value it already had.
            ServiceDataRepository.INSTANCE.getProjectsPermission(portalId, projectId, new ServiceDataRepository.ProjectPermissionCallBack() {
                @Override
                public void onRequestCompleted(@NonNull ProjectPermission projectPermission) {
                    // The previous value is captured so that only a change from false to true
                    // triggers the one-time rebuild below.
                    boolean wasEditable = editPermission;

                    // Only module IDs 3 to 6 are handled. Any other ID, including the default 0,
                    // leaves editPermission unchanged.
                    switch (finalModuleID) {
                        case 3:
                            if (projectPermission.getMileStoneCanEditAll() ||
                                    (projectPermission.getMilestoneCanEdit() && finalOwnerZuid.equals(currentUserZuid)) ||
                                    finalCreaterZuid.equals(currentUserZuid)) {
                                editPermission = true;
                            }
                            break;
                        case 4:
                            if (projectPermission.getTasklistCanEditAll() ||
                                    (projectPermission.getMilestoneCanEdit() && finalOwnerZuid.equals(currentUserZuid)) ||
                                    finalCreaterZuid.equals(currentUserZuid)) {
                                editPermission = true;
                            }
                            break;
                        case 5:
                            if (projectPermission.getTaskCanEditAll() ||
                                    (projectPermission.getMilestoneCanEdit() && finalOwnerZuid.equals(currentUserZuid)) ||
                                    finalCreaterZuid.equals(currentUserZuid)) {
                                editPermission = true;
                            }
                            break;
                        case 6:
                            if (projectPermission.getBugCanEditAll() ||
                                    (projectPermission.getMilestoneCanEdit() && finalOwnerZuid.equals(currentUserZuid)) ||
                                    finalCreaterZuid.equals(currentUserZuid)) {
                                editPermission = true;
                            }
                            break;
                    }
                    if (editPermission) {
                        permissionLiveData.setValue(true);
                        // Rows built before edit rights arrived are rebuilt once so they become editable.
                        if (!wasEditable && projectsCalloutViewModel != null && getActivity() != null && isAdded()) {
                            setUI(projectsCalloutViewModel);
                        }
                    }

                }

                @Override
                public void onRequestError(@Nullable CalloutError calloutError) {

                }

            });
        }
    }

    /**
     * The end date is passed in the order (start, end, key). The callout view model must be
     * non-null for the flag, and the owner list must have at least one entry. In the callout-only
     * branch, moduleID comes from getModuleID(), portalID takes getProjectID(), and projectID takes
     * getAccountID().
     */
    public void changeMileStoneStartAndEndDate(String startDate, String endDate, String key) {
        String portalID = null;
        String projectID = null;
        String entityID = null;
        String title = null;
        int moduleID = 0;
        List<ProjectContact> contactList = new ArrayList<>();

        if (projectsResultViewModel != null) {
            portalID = projectsResultViewModel.getPortalID();
            projectID = projectsResultViewModel.getProjectID();
            entityID = projectsResultViewModel.getEntityID();
            title = projectsResultViewModel.getTitle();
            moduleID = projectsResultViewModel.getModuleID();
            contactList = projectsResultViewModel.getOwnerList();
        } else if (projectsCalloutViewModel != null) {
            portalID = projectsCalloutViewModel.getProjectID();
            projectID = projectsCalloutViewModel.getAccountID();
            entityID = projectsCalloutViewModel.getEntityID();
            title = projectsCalloutViewModel.getTitle();
            contactList = projectsCalloutViewModel.getOwnerList();
            moduleID = projectsCalloutViewModel.getModuleID();
        }

        // One URL carries the title, both dates, the callout view model's flag and the first
        // owner's ID. The record ID is always "projects".
        String url = new ZalreTecAction.RecordEditBuilder()
                .withPortalId(portalID)
                .withEntityId(entityID)
                .withName(title)
                .withProjectId(projectID)
                .withModuleName(String.valueOf(moduleID))
                .withRecordId("projects")
                .withStartDate(startDate)
                .withEndDate(endDate)
                .withFlag(projectsCalloutViewModel.getFlag())
                .withOwnerId(String.valueOf(contactList.get(0).getId()))
                .build()
                .buildEditRecordUrl();
        // The value passed on is the date named by the key, so the success handler writes that
        // date into the matching live data.
        if (key.equals(getString(R.string.searchsdk_project_callout_start_date))) {
            urlPostCall(url, key, startDate);
        } else if (key.equals(getString(R.string.searchsdk_project_callout_end_date))) {
            urlPostCall(url, key, endDate);
        }
    }

    /**
     * Sends a prepared edit URL and reacts to the result. Without a network it only shows a toast.
     * Otherwise it fetches the URL with no extra params, shows a toast on failure, and on success
     * reads the JSON message. The action name decides which value to update, and temps carries the
     * new value.
     */
    public void urlPostCall(String URL, String actionName, String temps) {
        if (getContext() != null && isAdded()) {
            if (!NetworkUtil.isInternetAvailable(getContext())) {
                Toast.makeText(getContext(), getContext().getString(R.string.searchsdk_error_no_network_connectivity), Toast.LENGTH_SHORT).show();
            } else {
                ParamRequests.fetchStringWithParams(URL, null, new NetworkRequestCallBack() {
                    @Override
                    public void onFailure(ErrorDetails errorDetails) {
                        if (getContext() != null && isAdded()) {
                            Toast.makeText(getContext(), getContext().getString(R.string.searchsdk_error_sorry_something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The response can arrive after the fragment is detached, so the handler
                        // stops there before using resources or views.
                        if (getContext() == null || !isAdded()) {
                            return;
                        }
                        KeyValuePair keyValuePair;
                        try {
                            JSONObject response = new JSONObject(result);
                            keyValuePair = new KeyValuePair();
                            // optString gives an empty string for a missing message, so such a
                            // response falls to the error toast instead of throwing. Only the
                            // exact text "Success" counts.
                            keyValuePair.setValue(response.optString("message"));
                            if (keyValuePair.getValue().equals("Success")) {
                                // A rename updates the result view model's live title when it
                                // exists, and the callout view model otherwise. For the result
                                // view model, the title observer set in onCreateView then shows
                                // the new text; otherwise the title is set here.
                                if (actionName.equals(getString(R.string.searchsdk_projects_action_rename_title))) {
                                    if (projectsResultViewModel != null) {
                                        projectsResultViewModel.setLiveTitle(temps);
                                    } else {
                                        projectsCalloutViewModel.setLiveTite(temps);
                                        title.setText(temps);
                                    }
                                    Toast.makeText(getContext(), getContext().getString(R.string.searchsdk_action_renamed_successfully), Toast.LENGTH_LONG).show();

                                } else if (actionName.equals(getString(R.string.searchsdk_project_callout_start_date))) {
                                    // Date changes go into the callout view model's live data,
                                    // which the picker observers format into their rows.
                                    projectsCalloutViewModel.setStartDateLive(temps);
                                    Toast.makeText(getContext(), getContext().getString(R.string.searchsdk_action_start_date_updated_successfully), Toast.LENGTH_LONG).show();

                                } else if (actionName.equals(getString(R.string.searchsdk_project_callout_end_date))) {
                                    projectsCalloutViewModel.setEndDateLive(temps);
                                    Toast.makeText(getContext(), getContext().getString(R.string.searchsdk_action_end_date_updated_successfully), Toast.LENGTH_LONG).show();

                                } else if (actionName.equals(getString(R.string.searchsdk_project_callout_due_date))) {
                                    projectsCalloutViewModel.setLiveDueDate(temps);
                                    Toast.makeText(getContext(), getContext().getString(R.string.searchsdk_action_due_date_updated_successfully), Toast.LENGTH_LONG).show();

                                }
                            } else {
                                Toast.makeText(getContext(), getContext().getString(R.string.searchsdk_error_sorry_something_went_wrong), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, and the user gets no toast for it.
                            ExceptionLogger.logNonFatalException(e.toString());
                        }
                    }
                });
            }
        }
    }

    /**
     * Hides the spinner and the description WebView, then shows the message layout. Connectivity
     * is checked when the error is shown, to choose between a no-network message and a generic
     * retry message. When the fragment is detached, the layout becomes visible but its texts and
     * image are left unchanged.
     */
    public void showErrorView() {
        progressBarLayout.setVisibility(View.GONE);
        descriptionWebview.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        if (getContext() != null && isAdded()) {
            if (!NetworkUtil.isInternetAvailable(getContext())) {
                messageText.setText(R.string.searchsdk_error_no_network_connectivity);
                messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
                messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
            } else {
                messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong);
                messageText.setText(R.string.searchsdk_error_unable_to_process);
                messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page);

            }
        }
    }

    /**
     * Hides the details and the message, then shows the progress layout with a looping rotation on
     * the loading image. setUI and showErrorView later hide the progress layout; the animation
     * itself is not cancelled.
     */
    public void showLoadingView() {
        scrollView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingImage.startAnimation(rotation);
    }

}
