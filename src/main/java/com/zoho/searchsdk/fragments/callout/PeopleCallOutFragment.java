/*
 * Builds a person's profile callout from either a search result or a callout already held in
 * memory, then shows it in the inherited profile layout. When a search result is present, bindData
 * first draws the fields it already holds behind a loading spinner. It then replaces them through
 * setUI with a fetched or cached callout, and in parallel asks for the person's availability to
 * fill a status badge. The inherited fields written here (mobileNum, mailId, zuid, sectionalMap
 * and others) are read later by setDataInView and by the menu handlers. Menus go through the
 * options-menu callbacks inside CalloutActivity and through the fragment's own toolbar in any
 * other host.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.widgetdata.WidgetDataRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ContactActionObject;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.listeners.DownloadAppListner;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.util.ZohoAppManager;
import com.zoho.searchsdk.viewmodel.callout.PeopleCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ContactTypeResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

import app.widgetdata.SearchError;
import app.widgetdata.WidgetDataRequest;
import app.widgetdata.WidgetDataResponse;

public class PeopleCallOutFragment extends ProfileCallOutFragment {
    /**
     * Reused on every search click; handleToolbarClickEvents only sets the mentioned user's zuid
     * on it before sending it to SearchActivity.
     */
    SearchQueryObject queryObject = new SearchQueryObject();
    /**
     * Set by the network callback, by the cached callout, or by previewViewModel or
     * SearchResultsHolder. The menu handlers fall back to it when no search result exists.
     */
    PeopleCalloutViewModel peopleCalloutViewModel;
    ContactTypeResultViewModel peopleResult;
    /**
     * Created in bindData only while the fragment is attached. The offline branch and setUI clear
     * and refill this same instance, which sectionalMap holds under the contact-info key.
     */
    Map<String, String> contactInfoMap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getContext() != null && isAdded()) {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Takes one of two paths. With a search result it fills the header from that result, shows a
     * spinner, and then either stops offline or loads the full callout and availability. Without
     * one it uses a callout already held by previewViewModel or SearchResultsHolder.
     */
    @Override
    void bindData() {
        if (resultViewModel!=null) {
            // resultViewModel must be a ContactTypeResultViewModel here, or this cast throws
            // ClassCastException.
            peopleResult = (ContactTypeResultViewModel) resultViewModel;
            mobileNum = peopleResult.getMobile();
            mailId = peopleResult.getEmail();
            toolbarTitle = contactName = peopleResult.getFullName();
            photoURL = peopleResult.getPhoto();
            zuid = peopleResult.getZuid();
            entityID = peopleResult.getPkId();
            secondRowTitle = peopleResult.getDesignation();
            thirdRowTitle = peopleResult.getDeptNme();
            viewType = 10;
            // LinkedHashMap keeps insertion order, so sections and rows appear in the order they
            // are put: email, mobile, extension, employee id, department email, seat location,
            // reporting to.
            sectionalMap = new LinkedHashMap<>();
            // getString needs an attached context; while detached, no contact rows are built here.
            if (getContext() != null && isAdded()) {
                contactInfoMap = new LinkedHashMap<>();
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_email_id), mailId);
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_mobile_number), mobileNum);
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_extension), peopleResult.getExtn());
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_employee_id), peopleResult.getEmpID());
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_department_email), peopleResult.getDepartmentEmail());
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_seat_location), peopleResult.getLocation());
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_reporting_to), peopleResult.getReportingPersonName());
                sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_contact_info), contactInfoMap);
            }
            // The detail area stays hidden while firstSetDataInView draws the header from the
            // fields set above. The spinner then shows until setUI, the error callback or the
            // offline branch hides it.
            detailLayout.setVisibility(View.GONE);
            firstSetDataInView();
            progressLayout.setVisibility(View.VISIBLE);
            Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.searchsdk_rotation);
            loadingImage.startAnimation(rotation);
            // Offline path: show only the data already held by the search result, split into a
            // contact section and an additional info section, then return before any network
            // request. The contact map is emptied first, so it holds only the contact rows put
            // below.
            if (!NetworkUtil.isInternetAvailable(getContext())) {
                progressLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                contactInfoMap.clear();
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_email_id), mailId);
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_mobile_number), mobileNum);
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_extension), peopleResult.getExtn());

                sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_contact_info), contactInfoMap);
                Map<String, String> makerInfoMap = new LinkedHashMap<>();
                makerInfoMap.put(getString(R.string.searchsdk_callout_people_employee_id), peopleResult.getEmpID());
                makerInfoMap.put(getString(R.string.searchsdk_callout_people_seat_location), peopleResult.getLocation());
                makerInfoMap.put(getString(R.string.searchsdk_callout_people_reporting_to), peopleResult.getReportingPersonName());
                makerInfoMap.put(getString(R.string.searchsdk_callout_people_department_email), peopleResult.getDepartmentEmail());
                sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_additional_info), makerInfoMap);
                setDataInView();
                return;
            }
            if (peopleResult != null) {
                // The callout request is keyed by the record's pkId, the same value stored in
                // entityID above.
                SearchRequest searchRequest = new SearchRequest.PeopleRequestBuilder().
                        withErecNo(peopleResult.getPkId()).build();

                // calloutViewModel caches the converted callout, so a later bindData reuses it and
                // makes no new network request.
                if (calloutViewModel.getCalloutResponse() == null) {
                    SearchClientSDK.getCalloutAPI().fetchCalloutData(searchRequest, new CalloutRequestCallback() {
                        @Override
                        public void onCalloutRequestCompleted(CalloutResponse response) {
                            // The response is converted using the result's service name and cached
                            // before setUI replaces the initial rows.
                            peopleCalloutViewModel = (PeopleCalloutViewModel) DataModelToViewModelUtil
                                    .getCalloutViewModel(response.getCalloutResult(), peopleResult, peopleResult.getServiceName());
                            calloutViewModel.setCalloutResponse(peopleCalloutViewModel);
                            setUI(peopleCalloutViewModel);

                        }

                        @Override
                        public void onCalloutRequestError(CalloutError calloutError) {
                            // On failure the rows built from the search result stay in
                            // sectionalMap and are shown as they are.
                            progressLayout.setVisibility(View.GONE);
                            detailLayout.setVisibility(View.VISIBLE);
                            setDataInView();
                        }

                        @Override
                        public void onCallOutRequestReady() {

                        }
                    });
                } else {
                    peopleCalloutViewModel = (PeopleCalloutViewModel) calloutViewModel.getCalloutResponse();
                    setUI(peopleCalloutViewModel);
                }
                // The availability request is sent whichever way the callout is obtained, keyed by
                // zuid with the value "fetchUserAvailability".
                WidgetDataRequest widgetDataRequest;
                widgetDataRequest = new WidgetDataRequest.PeopleFilterBuilder()
                        .withZuid(peopleResult.getZuid())
                        .setValue("fetchUserAvailability").build();

                SearchClientSDK.getWidgetDataAPI().fetchWidgetData(widgetDataRequest, new WidgetDataRequestCallBack() {
                    public void onWidgetDataRequestReady() {

                    }

                    @Override
                    public void onWidgetDataRequestCompleted(WidgetDataResponse widgetDataResponse) {
                        // The callback can arrive after the fragment has left its activity, and
                        // this check keeps it from touching views then.
                        if (getActivity() != null && PeopleCallOutFragment.this.isAdded()) {
                            // statusText's background must be a GradientDrawable. The text is
                            // replaced only by a non-empty status, and the border is drawn 3 px
                            // wide from the colour string. Color.parseColor accepts forms such as
                            // "#RRGGBB" and throws IllegalArgumentException for other strings.
                            GradientDrawable oval = (GradientDrawable) statusText.getBackground();
                            statusText.setVisibility(View.VISIBLE);
                            if (widgetDataResponse.getServiceData().getStatus() != null && !widgetDataResponse.getServiceData().getStatus().isEmpty()) {
                                statusText.setText(widgetDataResponse.getServiceData().getStatus());
                            }
                            if (widgetDataResponse.getServiceData().getStatusColor() != null && !widgetDataResponse.getServiceData().getStatusColor().isEmpty()) {
                                oval.setStroke(3, Color.parseColor(widgetDataResponse.getServiceData().getStatusColor()));
                            }

                        }
                    }

                    @Override
                    public void onWidgetDataRequestError(SearchError searchError) {

                    }
                });
                return;
            } else {
                if (previewViewModel.getCalloutResponse() != null ||
                        SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
                    peopleCalloutViewModel = (PeopleCalloutViewModel) previewViewModel.getCalloutResponse();
                    if (peopleCalloutViewModel == null) {
                        peopleCalloutViewModel = (PeopleCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                    }
                    setUI(peopleCalloutViewModel);
                }
            }
        } else {
            // With no search result, the callout comes from previewViewModel first and from
            // SearchResultsHolder's current callout otherwise.
            if (previewViewModel.getCalloutResponse() != null ||
                    SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
                peopleCalloutViewModel = (PeopleCalloutViewModel) previewViewModel.getCalloutResponse();
                if (peopleCalloutViewModel == null) {
                    peopleCalloutViewModel = (PeopleCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                }
                // The header fields come from the callout itself; unlike the search-result path,
                // entityID is not set here.
                mobileNum = peopleCalloutViewModel.getMobile();
                mailId = peopleCalloutViewModel.getEmail();
                toolbarTitle = contactName = peopleCalloutViewModel.getFullName();
                photoURL = peopleCalloutViewModel.getPhoto();
                zuid = peopleCalloutViewModel.getZuid();
                secondRowTitle = peopleCalloutViewModel.getDesignation();
                thirdRowTitle = peopleCalloutViewModel.getDeptNme();
                viewType = 10;
                sectionalMap = new LinkedHashMap<>();
                if (getContext() != null && isAdded()) {
                    contactInfoMap = new LinkedHashMap<>();
                    contactInfoMap.put(getString(R.string.searchsdk_callout_people_email_id), mailId);
                    contactInfoMap.put(getString(R.string.searchsdk_callout_people_mobile_number), mobileNum);
                    contactInfoMap.put(getString(R.string.searchsdk_callout_people_extension), peopleCalloutViewModel.getExtn());
                    contactInfoMap.put(getString(R.string.searchsdk_callout_people_employee_id), peopleCalloutViewModel.getEmpID());
                    contactInfoMap.put(getString(R.string.searchsdk_callout_people_department_email), peopleCalloutViewModel.getDepartmentEmail());
                    contactInfoMap.put(getString(R.string.searchsdk_callout_people_seat_location), peopleCalloutViewModel.getLocation());
                    contactInfoMap.put(getString(R.string.searchsdk_callout_people_reporting_to), peopleCalloutViewModel.getReportingPersonName());
                    sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_contact_info), contactInfoMap);
                }
                detailLayout.setVisibility(View.GONE);
                firstSetDataInView();
                progressLayout.setVisibility(View.VISIBLE);
                Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.searchsdk_rotation);
                loadingImage.startAnimation(rotation);
                // The data is already local, so setUI runs at once and hides the spinner shown
                // just above.
                setUI(peopleCalloutViewModel);
                WidgetDataRequest widgetDataRequest;
                widgetDataRequest = new WidgetDataRequest.PeopleFilterBuilder()
                        .withZuid(peopleCalloutViewModel.getZuid())
                        .setValue("fetchUserAvailability").build();

                SearchClientSDK.getWidgetDataAPI().fetchWidgetData(widgetDataRequest, new WidgetDataRequestCallBack() {
                    public void onWidgetDataRequestReady() {

                    }

                    @Override
                    public void onWidgetDataRequestCompleted(WidgetDataResponse widgetDataResponse) {
                        if (getActivity() != null && PeopleCallOutFragment.this.isAdded()) {
                            GradientDrawable oval = (GradientDrawable) statusText.getBackground();
                            statusText.setVisibility(View.VISIBLE);
                            if (widgetDataResponse.getServiceData().getStatus() != null && !widgetDataResponse.getServiceData().getStatus().isEmpty()) {
                                statusText.setText(widgetDataResponse.getServiceData().getStatus());
                            }
                            if (widgetDataResponse.getServiceData().getStatusColor() != null && !widgetDataResponse.getServiceData().getStatusColor().isEmpty()) {
                                oval.setStroke(3, Color.parseColor(widgetDataResponse.getServiceData().getStatusColor()));
                            }

                        }
                    }

                    @Override
                    public void onWidgetDataRequestError(SearchError searchError) {

                    }

                });
            }
        }
    }

    /**
     * Rebuilds the contact section from a callout, replacing any rows taken from the search
     * result, and sets pkId to the reporting person's pkId. The row order changes: seat location
     * now comes before department email. For example, rows email, mobile, extension, employee id,
     * department email, seat location become email, mobile, extension, employee id, seat location,
     * department email, reporting to.
     */
    private void setUI(PeopleCalloutViewModel peopleCalloutViewModel) {
        // A null activity means the fragment is detached, so no view is touched.
        if (getActivity() != null) {
            progressLayout.setVisibility(View.GONE);
            if (getContext() != null && isAdded()) {
                contactInfoMap.clear();
                // Clearing sectionalMap also drops any additional-info section, so only the
                // contact section remains.
                sectionalMap.clear();
                pkId = peopleCalloutViewModel.getReportingToPkId();
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_email_id), peopleCalloutViewModel.getEmail());
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_mobile_number), peopleCalloutViewModel.getMobileNo());
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_extension), peopleCalloutViewModel.getExtn());
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_employee_id), peopleCalloutViewModel.getEmpId());
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_seat_location), peopleCalloutViewModel.getLocation());
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_department_email), peopleCalloutViewModel.getDeptMail());
                contactInfoMap.put(getString(R.string.searchsdk_callout_people_reporting_to), peopleCalloutViewModel.getReportingTo());

                sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_contact_info), contactInfoMap);
                secondRowTitle = peopleCalloutViewModel.getDesignation();
            }
            detailLayout.setVisibility(View.VISIBLE);
            setDataInView();
        }
    }

    /**
     * The menu is filled only when the host is CalloutActivity; other hosts use the fragment's own
     * toolbar, set up in onViewCreated.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            super.onCreateOptionsMenu(menu, inflater);
            setMenuOptions(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            // super runs first, but its result is ignored and the handler's result is returned.
            super.onOptionsItemSelected(item);
            return handleToolbarClickEvents(item);
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            prepareMenuOptions(menu);
        }
    }

    /**
     * Tints every menu icon with the clickable-icon colour. mutate() gives each drawable its own
     * state, so the tint does not spread to other users of the same icon resource.
     */
    private void prepareMenuOptions(Menu menu) {
        for (int count = 0; count < menu.size(); count++) {
            MenuItem menuItem = menu.getItem(count);
            Drawable drawable = menuItem.getIcon();

            if (drawable != null) {
                drawable.mutate();
if (getActivity()!=null){
                drawable.setColorFilter(getActivity().getResources().getColor(R.color.searchsdk_clickable_icon_color),
                        PorterDuff.Mode.SRC_ATOP);
}
            }
        }
    }

    /**
     * open_in_cliq is hidden for the signed-in user's own profile. search is shown only for a
     * known zuid that is not "-1". share follows the SDK share flag, and save_as_bookmark needs
     * both dashboards enabled and saveBookmark set.
     */
    private void setMenuOptions(Menu menu) {
        if (ZOSUtil.isCurrentUser(zuid)) {
            menu.findItem(R.id.open_in_cliq).setVisible(false);
        }
        // The title is set even when the item was hidden just above.
        menu.findItem(R.id.open_in_cliq).setTitle(getString(R.string.searchsdk_action_chat_using_cliq, getString(R.string.searchsdk_zoho_cliq_app_name)));

        menu.findItem(R.id.open_in_app)
                .setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_people_app_name)));

        if (!(zuid == null || zuid.equals("-1"))) {
            menu.findItem(R.id.search).setVisible(true);
        }

        //always available.
        menu.findItem(R.id.add_to_contacts).setVisible(true);

        menu.findItem(R.id.share).setVisible(ZohoOneSearchSDK.isShareEnabled());
        menu.findItem(R.id.share).setTitle(R.string.searchsdk_result_action_share_contact);

        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
    }

    /**
     * Returns true when the item is handled. open_in_app is handled on every device; every other
     * action is handled only when isTab() is true.
     */
    private boolean handleToolbarClickEvents(MenuItem item) {
        int i = item.getItemId();

        if (i == R.id.open_in_app) {
            // Three cases: the "people" app installed at the minimum version opens a view intent;
            // installed but older shows an update prompt; not installed shows a download prompt.
            if (ZohoAppManager.getInstance(getContext()).isAppInstalled("people")) {
                if (ZohoAppManager.getInstance(getContext()).minVerReqInstalled("people")) {
                    //open app
                    StringBuilder builder = new StringBuilder();
                    // The link is the People URI prefix followed by a pkId, for example the prefix
                    // plus "123". The pkId comes from peopleResult when present and from the
                    // callout otherwise.
                    if (peopleResult != null) {
                        builder.append(IntentBuilderParams.People.URI + peopleResult.getPkId());
                    } else {
                        builder.append(IntentBuilderParams.People.URI + peopleCalloutViewModel.getPkId());
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString()));
                    // NEW_TASK lets the target app start in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else { //required minimum version is not installed
                    StatusBarUtils.displayStatusWithAction(staticLayout,
                            ServiceNameConstants.serviceNameVsDisplayName.get("people") + " " + getString(R.string.searchsdk_update_message),
                            getString(R.string.searchsdk_update_now_action),
                            new DownloadAppListner(getContext(), "people"), 0);//No I18N
                }
            } else {
                //Quick action 'Open in People'. People not installed.
                StatusBarUtils.displayStatusWithAction(staticLayout,
                        ServiceNameConstants.serviceNameVsDisplayName.get("people") + " " + getString(R.string.searchsdk_app_not_installed_message),
                        getString(R.string.searchsdk_quick_actions_download_app),
                        new DownloadAppListner(getContext(), "people"), 0);
            }
            return true;
        }

        // On non-tablet devices this returns false, so mail, contact, chat, share, search and
        // bookmark items are not consumed here.
        if (!ZohoOneSearchSDK.isTab()) { //for Phones only parent app actions are shown
            return false;
        }

        if (i == R.id.mail) {
            IntentActionHandler.startSendMailIntent(getContext(), mailId, contactName, null, null);
            return true;
        } else if (i == R.id.add_to_contacts) {
            ContactActionObject contactActionObject = new ContactActionObject();
            // The contact fields come from the search result when it exists and from the callout
            // otherwise.
            if (resultViewModel != null) {
                contactActionObject.setName(resultViewModel.getTitle());
                contactActionObject.setEmailID(resultViewModel.getEmailID());
                contactActionObject.setMobileNum(resultViewModel.getMobileNumber());
            } else {
                contactActionObject.setName(peopleCalloutViewModel.getTitle());
                contactActionObject.setEmailID(peopleCalloutViewModel.getEmailID());
                contactActionObject.setMobileNum(peopleCalloutViewModel.getMobileNumber());
            }


            ResultActionUtil.addContact(getContext(), contactActionObject);
            return true;
        } else if (i == R.id.open_in_cliq) {
            DeepLinkingUtil.openChatForZUID(getContext(), view, zuid);
            return true;
        } else if (i == R.id.share) {
            if (getContext() != null && getActivity() != null) {
                if (resultViewModel != null) {
                    shareContact(getContext(), getActivity(), resultViewModel.getTitle(),
                            resultViewModel.getMobileNumber(), resultViewModel.getMobileNumber());
                } else if (peopleCalloutViewModel != null) {
                    shareContact(getContext(), getActivity(), peopleCalloutViewModel.getTitle(),
                            peopleCalloutViewModel.getMobileNumber(), peopleCalloutViewModel.getMobileNumber());
                }
            }
            return true;

        } else if (i == R.id.search) {
            // SearchActivity receives the query object under "query_object", filtered to this
            // person's zuid.
            queryObject.setMentionedUserZuid(zuid);
            Intent intent = new Intent(getContext(), SearchActivity.class);
            intent.putExtra("query_object", queryObject);
            startActivity(intent);
            return true;
        } else if (i == R.id.save_as_bookmark) {
            showSaveBookmarkDialog();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Runs only outside CalloutActivity, and super.onViewCreated runs only in this branch. The
        // toolbar's own menu gets visibility and titles first and is tinted after, and clicks go
        // to the same handler the options menu uses.
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            super.onViewCreated(view, savedInstanceState);
            setMenuOptions(toolbar.getMenu());
            prepareMenuOptions(toolbar.getMenu());
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return handleToolbarClickEvents(item);
                }
            });
        }
    }
}
