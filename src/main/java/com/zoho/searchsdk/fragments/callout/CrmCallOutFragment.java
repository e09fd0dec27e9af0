/*
 * Shows a detail callout for a CRM or Bigin record: a header with the module icon and title, an
 * owner row, and two lists of label/value fields. When the results holder's current result is a
 * CRM search result, createCalloutView either reuses a callout response cached on calloutViewModel
 * or fetches one through the callout API, and the callback converts and caches it. Otherwise a
 * callout view model already held by previewViewModel or the results holder is shown directly.
 * Both paths set crmCalloutViewModel, impFields and extraFields before calling showData. Owner
 * values published on the fragment-scoped CRMActionViewModel LiveData rebuild the owner row.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.Context;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.callout.CRMFieldData;
import com.zoho.search.android.client.model.widgetdata.crm.CRMOwner;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.adapters.CrmResultAdapter;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.view.bottomdialog.CRMActionViewModel;
import com.zoho.searchsdk.view.bottomdialog.CRMOwnerDialog;
import com.zoho.searchsdk.viewmodel.callout.CrmCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.CrmResultViewModel;

import java.util.List;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

public class CrmCallOutFragment extends BaseCalloutFragment {
    ImageView loadingImage,image,messageImage;
    ZOSToolbar toolbar;
    ZOSTextView name;
    protected ZOSTextView retry,messageInfo,messageText;
    ScrollView scrollView;
    View view;
    LinearLayout progressBarLayout,messageLayout;
    LinearLayout ownerLayout, impLayout, extraLayout;
    /**
     * The loaded callout detail. It stays null until a response is converted or one is taken from
     * previewViewModel or the holder, and several methods check it before use.
     */
    CrmCalloutViewModel crmCalloutViewModel;
    /**
     * Copied from crmCalloutViewModel right before each showData call, which reads them instead of
     * the model.
     */
    List<CRMFieldData> extraFields, impFields;
    /**
     * The holder's current result cast to the CRM type. When it is null, onCreateView takes the
     * second path, which shows an already loaded callout model.
     */
    CrmResultViewModel crmSearchResultViewModel;
    /**
     * Scoped to this fragment. showData passes the loaded owner to it, and its owner LiveData is
     * observed to rebuild the owner row.
     */
    private CRMActionViewModel crmActionViewModel;
    /**
     * The owner row most recently added, kept so the observer can remove it before adding a
     * replacement.
     */
    View ownerFieldView;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public CrmCallOutFragment() {
    }

    //Creating Detail Views on Body of CallOut
    private View addOwnerDetails(String key, String value) {
        // Inflating and reading resources need a context and an attached fragment; otherwise null
        // is returned, and addOwnerDetails(CRMOwner) stores that null in ownerFieldView.
        if (getContext()!=null && isAdded()) {
            View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.searchsdk_crm_owner_item, null);
            ZOSTextView titleText = view.findViewById(R.id.key);
            ZOSTextView valueText = view.findViewById(R.id.value);
            titleText.setText(key);
            valueText.setText(value);
    
            // A search result model, when present, supplies the portal ID and entity details for
            // the owner dialog; otherwise the callout model's account ID and entity details are
            // used.
            if (crmSearchResultViewModel!=null) {
                if (crmSearchResultViewModel.getServiceName().equals("crm")|| crmCalloutViewModel.getServiceName().equals("bigin")) {
                    // For these services the owner value is tinted with the app colour and made
                    // tappable.
                    valueText.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
                    valueText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
    
                            // The portal ID string goes through Long.parseLong, so it must be
                            // numeric. The dialog is shown on the child fragment manager under the
                            // tag "owner".
                            CRMOwnerDialog crmOwnerDialog = CRMOwnerDialog.newInstance(Long.parseLong(crmSearchResultViewModel.getPortalID()), crmSearchResultViewModel.getEntityID(), crmSearchResultViewModel.getModuleName(), crmSearchResultViewModel.getServiceName());
                            crmOwnerDialog.show(getChildFragmentManager(), "owner");
                        }
                    });
                }
    
            }else {
                if (crmCalloutViewModel.getServiceName().equals("crm")|| crmCalloutViewModel.getServiceName().equals("bigin")) {
                    valueText.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
                    valueText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
    
                            // Same as the branch above, but the callout model's account ID takes
                            // the place of the portal ID.
                            CRMOwnerDialog crmOwnerDialog = CRMOwnerDialog.newInstance(Long.parseLong(crmCalloutViewModel.getAccountID()), crmCalloutViewModel.getEntityID(), crmCalloutViewModel.getModuleName(), crmCalloutViewModel.getServiceName());
                            crmOwnerDialog.show(getChildFragmentManager(), "owner");
                        }
                    });
                }
            }
            // value must be non-null because isEmpty is called on it. Only a non-empty value
            // replaces the row, and removeAllViews keeps at most one owner row. An empty name
            // leaves any earlier row in place and returns null.
            if (!value.isEmpty()) {
                ownerLayout.removeAllViews();
                ownerLayout.addView(view);
                return view;
            }
        }
        return null;
    }

    /**
     * Builds the owner row only when the owner, the callout model and its owner field key all
     * exist. The row is stored so a later owner change can remove it.
     */
    private void addOwnerDetails(CRMOwner owner) {
        if (owner != null && crmCalloutViewModel != null && crmCalloutViewModel.getOwnerFiledKey() != null) {
            ownerFieldView = addOwnerDetails(crmCalloutViewModel.getOwnerFiledKey(), owner.getName());
        }
    }

    /**
     * Rows are appended to impLayout rather than replacing it, so the caller must clear the
     * container first. An empty value adds nothing and returns null.
     */
    private View  addImpDetails(String key, String value) {
        if (getActivity()!=null && isAdded()) {
            View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.searchsdk_crm_item, null);
            TextView titleText = view.findViewById(R.id.key);
            ZOSTextView valueText = view.findViewById(R.id.value);
            titleText.setText(key);
            valueText.setText(value);
            // Linkify.ALL makes web addresses, email addresses, phone numbers and map addresses in
            // the value tappable.
            Linkify.addLinks(valueText, Linkify.ALL);
            if (!value.isEmpty()) {
                impLayout.addView(view);
                return view;
            }
        }
        return null;
    }

    /**
     * Appends one row to extraLayout, skipping empty values. Unlike the other builders, it returns
     * nothing.
     */
    private void addExtraDetails(String key, String value, int progressPercentage) {
        if (getContext()!=null && isAdded()) {
            View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.searchsdk_people_callout_details_view, null);
            TextView titleText = view.findViewById(R.id.title_key);
            TextView valueText = view.findViewById(R.id.value);
            titleText.setText(key);
            valueText.setText(value);
            Linkify.addLinks(valueText, Linkify.ALL);
            if (!value.isEmpty()) {
                extraLayout.addView(view);
            }
        }
    }

    /**
     * Precondition: crmCalloutViewModel, and for the crm and bigin services crmActionViewModel,
     * are set. It can run more than once, for example after a retry or on a cached response, so it
     * clears the containers before refilling them.
     */
    private void showData() {

       // For crm and bigin records, the loaded owner is handed to crmActionViewModel.select.
       if ((crmCalloutViewModel.getServiceName().equals("crm")|| crmCalloutViewModel.getServiceName().equals("bigin"))) {
           if (crmCalloutViewModel.getCrmOwner()!=null) {
               crmActionViewModel.select(crmCalloutViewModel.getCrmOwner());
           }
       }

        String ownerFiledKey = crmCalloutViewModel.getOwnerFiledKey();
        addOwnerDetails(crmCalloutViewModel.getCrmOwner());

        // Both add methods append, so clearing here stops a repeated call from duplicating rows.
        impLayout.removeAllViews();
        extraLayout.removeAllViews();

            if (impFields != null) {
                for (int i = 0; i < impFields.size(); i++) {
                    CRMFieldData fieldData = impFields.get(i);
                    // The owner is already shown in its own row. For example, with owner key
                    // "Record Owner", an important field labelled "Record Owner" is skipped. Every
                    // display label must be non-null.
                    if (!fieldData.getDisplayLabel().equals(ownerFiledKey)) {
                        addImpDetails(fieldData.getDisplayLabel(), fieldData.getDisplayValue());
                    }
                }
            }

            if (extraFields != null) {
                for (int i = 0; i < extraFields.size(); i++) {
                    CRMFieldData fieldData = extraFields.get(i);
                    // Extra fields are added in list order with no label filtering.
                    addExtraDetails(fieldData.getDisplayLabel(), fieldData.getDisplayValue(), 0);
                }
            }

        }//End of showData()

    /**
     * Inside CalloutActivity the menu goes into the activity's options menu. In other hosts the
     * fragment's own toolbar carries it, and the fragment toolbar is hidden in CalloutActivity.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity()!=null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu);
            setMenuOptions(menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Inside CalloutActivity the handler's result is returned without calling super, so
        // unhandled items report false.
        if (getActivity()!=null && getActivity() instanceof CalloutActivity) {
            return handleToolbarClickEvents(item);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Open in app gets a CRM title when either model's service is exactly "crm", checking the
     * search model first; otherwise, including for "bigin", it is hidden. Copy and share are
     * always hidden. Bookmark shows only when dashboards are enabled and the inherited
     * saveBookmark flag is set.
     */
    private void setMenuOptions(Menu menu) {
        if (crmSearchResultViewModel!=null && crmSearchResultViewModel.getServiceName().equals("crm")) {
            menu.findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_crm_app_name)));
        }
        else if (crmCalloutViewModel!=null && crmCalloutViewModel.getServiceName().equals("crm")) {
            menu.findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_crm_app_name)));
        }
        else {
            menu.findItem(R.id.open_in_app).setVisible(false);
        }

        menu.findItem(R.id.copy).setVisible(false);
        menu.findItem(R.id.share).setVisible(false);
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
    }


    /**
     * Returns true only for handled items. Open in app prefers the search model together with the
     * current metadata object and falls back to the callout model. If both models are null, it
     * returns false.
     */
    private boolean handleToolbarClickEvents(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.open_in_app) {
            if (crmSearchResultViewModel!=null) {
                new ResultCallOutListener(getContext(),crmSearchResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(name);
                return true;
            }
            else{
                if (crmCalloutViewModel!=null){
                    new ResultCallOutListener(getContext(),crmCalloutViewModel, ActionContext.Callout).handleRedirection(name);
                    return true;
                }
            }
        } else if (id == R.id.save_as_bookmark) {
            showSaveBookmarkDialog();
            return true;
        }
        else {
        return false;
    }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Outside CalloutActivity the fragment's toolbar hosts the menu. Clearing it first keeps a
        // recreated view from stacking duplicate items.
        if (getActivity()!=null && !(getActivity() instanceof CalloutActivity)) {

            if (toolbar.getMenu()!=null) {
                toolbar.getMenu().clear();
        }

            // Without either model there is nothing to open or bookmark, so no menu is added.
            if (crmSearchResultViewModel!=null || crmCalloutViewModel!=null) {
                toolbar.inflateMenu(R.menu.searchsdk_callout_menu);

                setMenuOptions(toolbar.getMenu());
                toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return handleToolbarClickEvents(item);
                    }
                });
            }
                    }
          }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getContext()!=null && isAdded()) {
            // The base class is set up before the layout is inflated here, and its returned view
            // is discarded. resultViewModel, previewViewModel and calloutViewModel are inherited
            // fields.
            super.onCreateView(inflater,container,savedInstanceState);
                    view = inflater.inflate(R.layout.searchsdk_crm_callout, container, false);
            setHasOptionsMenu(true);
            initView();
             resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
            // The current result must be a CrmResultViewModel or null; any other type throws
            // ClassCastException.
            crmSearchResultViewModel = (CrmResultViewModel) resultViewModel;
            if (getActivity()!=null) {
                // A provider scoped to this fragment returns the same CRMActionViewModel on later
                // get calls. The observer is tied to the view lifecycle, so it stops once the view
                // is destroyed.
                crmActionViewModel = new ViewModelProvider(CrmCallOutFragment.this).get(CRMActionViewModel.class);
                crmActionViewModel.getCrmOwnerMutableLiveData().observe(getViewLifecycleOwner(), new Observer<CRMOwner>() {
                    @Override
                    public void onChanged(CRMOwner selectedOwner) {
                        if (crmCalloutViewModel!=null) {
                            // The previous owner row is removed before a row for the new owner is
                            // built.
                            ownerLayout.removeView(ownerFieldView);
                            addOwnerDetails(selectedOwner);
                        }
                    }
                });
            }
            // Search-result path: the header and fields come from createCalloutView, which fetches
            // or reuses the callout.
            if (crmSearchResultViewModel != null) {
                if (getActivity()!=null) {
                    crmActionViewModel = new ViewModelProvider(CrmCallOutFragment.this).get(CRMActionViewModel.class);
                    crmActionViewModel.getCrmOwnerMutableLiveData().observe(getViewLifecycleOwner(), new Observer<CRMOwner>() {
                        @Override
                        public void onChanged(CRMOwner selectedOwner) {
                            if (crmCalloutViewModel!=null) {
                                ownerLayout.removeView(ownerFieldView);
                                addOwnerDetails(selectedOwner);
                            }
                        }
                    });
                }
                createCalloutView();
                // Retry reruns the whole build. After an error no response has been cached, so it
                // fetches again.
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createCalloutView();
                    }
                });
            } else if (previewViewModel.getCalloutResponse()!= null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel()!=null) {
                crmCalloutViewModel = (CrmCalloutViewModel) previewViewModel.getCalloutResponse();
                if (crmCalloutViewModel == null) {
                    crmCalloutViewModel = (CrmCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                }
                // The owner observer is registered so owner changes for these services rebuild the
                // owner row.
                if ((getActivity()!=null) && crmCalloutViewModel.getServiceName().equals("crm")|| crmCalloutViewModel.getServiceName().equals("bigin")) {
                    crmActionViewModel = new ViewModelProvider(CrmCallOutFragment.this).get(CRMActionViewModel.class);
                    crmActionViewModel.getCrmOwnerMutableLiveData().observe(getViewLifecycleOwner(), new Observer<CRMOwner>() {
                        @Override
                        public void onChanged(CRMOwner crmOwner) {
                            if (crmCalloutViewModel!=null) {
                                ownerLayout.removeView(ownerFieldView);
                                addOwnerDetails(crmOwner);
                            }
                        }
                    });
                }
                // moduleImageDrawable returns -1 when the module has no icon, and the image is
                // then hidden.
                if (CrmResultAdapter.moduleImageDrawable(crmCalloutViewModel.getModuleName()) != -1) {
                    image.setImageResource(CrmResultAdapter.moduleImageDrawable(crmCalloutViewModel.getModuleName()));
                } else {
                    image.setVisibility(View.GONE);
                }
                name.checkAndSetText(crmCalloutViewModel.getTitle());

                // Fields are copied from the model before showData, which depends on them.
                impFields = crmCalloutViewModel.getImpFields();
                extraFields = crmCalloutViewModel.getExtFields();

                showData();
            } else {
                // With no source at all there is nothing to reload, so the retry button is hidden
                // even though showErrorView may have shown it.
                showErrorView();
                retry.setVisibility(View.GONE);
            }

        }
        return view;
    }

    /**
     * Hides the progress and content areas and shows the message area. The message text and image
     * are set only while attached: a no-network message without retry, or a generic failure
     * message with retry.
     */
    public void showErrorView() {
        progressBarLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        if ((getActivity()!=null) && isAdded()) {
            if (!NetworkUtil.isInternetAvailable(getContext())) {
                messageText.setText(R.string.searchsdk_error_no_network_connectivity);
                messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
                messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
                retry.setVisibility(View.GONE);
            } else {
                messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong);
                messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong);
                messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page);
                retry.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Must run after view is inflated, because every widget lookup goes through it. The toolbar is
     * hidden in CalloutActivity because that activity hosts the menu.
     */
    private void initView() {
        image = view.findViewById(R.id.module_image);
        toolbar= view.findViewById(R.id.toolbar);

        if (getActivity()!=null && getActivity() instanceof CalloutActivity) {
            toolbar.setVisibility(View.GONE);
        }

        loadingImage = view.findViewById(R.id.loading_image);
        messageLayout = view.findViewById(R.id.message_layout);
        messageImage = view.findViewById(R.id.image);
        messageText = view.findViewById(R.id.message);
        messageInfo = view.findViewById(R.id.message_info);
        retry = view.findViewById(R.id.retry);
        scrollView = view.findViewById(R.id.scroll_view);
        ownerLayout = view.findViewById(R.id.crm_owner_container);
        impLayout = view.findViewById(R.id.imp_field_container);
        extraLayout = view.findViewById(R.id.extra_field_container);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        name = view.findViewById(R.id.title);
    }
    /**
     * Switches to the progress area and starts the rotation animation on the loading image. The
     * request callback later hides this area.
     */
    public void showLoadingView() {
        scrollView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation startRotate = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingImage.startAnimation(startRotate);
    }

    /**
     * Precondition: crmSearchResultViewModel is non-null. The header is filled from the search
     * result before any network call, so the title shows while the callout loads.
     */
    private void createCalloutView() {
        if (CrmResultAdapter.moduleImageDrawable(crmSearchResultViewModel.getModuleName()) != -1) {
            image.setImageResource(CrmResultAdapter.moduleImageDrawable(crmSearchResultViewModel.getModuleName()));
        } else {
            image.setVisibility(View.GONE);
        }
        name.checkAndSetText(crmSearchResultViewModel.getTitle());

        // The request identifies the record by service name, module query name and entity ID, with
        // the portal ID passed as the organisation ID.
        SearchRequest request = new SearchRequest.CrmRequestBuilder(crmSearchResultViewModel.getServiceName())
                .withCrmModule(crmSearchResultViewModel.getModuleQueryName())
                .withEntityId(crmSearchResultViewModel.getEntityID()).withOrgId(crmSearchResultViewModel.getPortalID()).build();

        // A response cached on calloutViewModel skips the network. For example, a recreated view
        // shows the stored callout at once, and only a null response triggers a fetch.
        if (calloutViewModel.getCalloutResponse()==null) {
            // Clearing Views....
            showLoadingView();
            SearchClientSDK.getCalloutAPI().fetchCalloutData(request, createRequestCallBack());
        }else {
            crmCalloutViewModel = (CrmCalloutViewModel)calloutViewModel.getCalloutResponse();
            impFields = crmCalloutViewModel.getImpFields();
            extraFields = crmCalloutViewModel.getExtFields();
            showData();
        }
    }
    private CalloutRequestCallback createRequestCallBack(){
        CalloutRequestCallback calloutRequestCallback = new CalloutRequestCallback() {
            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                // On success the loading and message areas are hidden and the content becomes
                // visible before it is filled.
                progressBarLayout.setVisibility(View.GONE);
                messageLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                // The raw result is converted into a CRM callout model using the search result's
                // context. It is cached on calloutViewModel so that later createCalloutView calls
                // skip the fetch.
                crmCalloutViewModel = (CrmCalloutViewModel)DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getResult(),crmSearchResultViewModel,crmSearchResultViewModel.getServiceName());
                calloutViewModel.setCalloutResponse(crmCalloutViewModel);
                impFields = crmCalloutViewModel.getImpFields();
                extraFields = crmCalloutViewModel.getExtFields();
                showData();

            }

            // Nothing is needed when the request is ready, because showLoadingView already ran
            // before the fetch.
            @Override
            public void onCallOutRequestReady() {

            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                // Failure shows the error view, and retry appears only if the network is
                // available.
                showErrorView();
            }
        };
        return calloutRequestCallback;
    }
}
