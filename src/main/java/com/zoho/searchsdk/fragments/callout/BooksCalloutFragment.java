/*
 * Renders the callout for a finance record, taken from either the selected search result or a
 * callout handed over by a preview. With a result, it builds an inventory request from entity id,
 * module and org id. It fetches unless a response is already cached in the fragment view model,
 * and caches the converted response there. setUI then loads the record's HTML into a web view for
 * document-style modules, or passes the data through FinanceCalloutHolder to a nested contacts
 * fragment. In CalloutActivity the menu goes into the activity's options menu; elsewhere it goes
 * into the fragment's own toolbar when a result is present.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.FinanceCalloutHolder;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.callout.FinanceCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.BooksResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

public class BooksCalloutFragment extends BaseCalloutFragment {
    private View calloutView;
    private BooksResultViewModel booksResultViewModel;
    private FinanceCalloutViewModel financeCalloutViewModel;
    /**
     * Identify the record; onCreateView sets them from the result or the handed-over callout
     * before any request or setUI call reads module.
     */
    private String entityID,module,orgID;

    private ZOSToolbar toolbar;
    private ZOSTextView title,messageText,messageInfo,retry;
    private ScrollableWebView content;
    private LinearLayout container,progressBarLayout,messageLayout,contentLayout;
    protected ImageView loadingImage;
    private ImageView messageImage;

    /**
     * Needs entityID, module and orgID set and the views bound by initView before it runs.
     */
    private void createCalloutView(){
        showLoadingView();
        SearchRequest.InventoryRequestBuilder calloutRequestParamBuilder = new SearchRequest.InventoryRequestBuilder(booksResultViewModel.getServiceName())
                .withId(entityID)
                .withModule(module)
                .withOrgId(orgID);
        // These modules are rendered from an HTML string in the web view
        if(module.equals("invoices") || module.equals("creditnotes") || module.equals("estimates") || module.equals("customerpayments") || module.equals("items")) {
            // Asks the server to include the rendered HTML; this module list must match the one in
            // setUI, which decides how the callout is displayed.
            calloutRequestParamBuilder.withRequiredFields("html_string");
        }
        // A response cached in the fragment-scoped view model is reused, so recreating the view
        // after a configuration change does not fetch again.
        if(calloutViewModel.getCalloutResponse() == null) {
            SearchClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParamBuilder.build(), createRequestCallBack());
        }
        else {
            financeCalloutViewModel = (FinanceCalloutViewModel) calloutViewModel.getCalloutResponse();
            setUI(financeCalloutViewModel);
        }
        // Retry rebuilds the request from the same builder and always fetches, bypassing the
        // cache; showErrorView makes it visible only for non-network errors.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                SearchClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParamBuilder.build(),createRequestCallBack());
            }
        });
    }

    /**
     * A fresh callback for each request: a completed response is converted, cached for
     * createCalloutView to reuse and rendered, while an error switches to the message layout.
     */
    private CalloutRequestCallback createRequestCallBack(){
        return new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {

            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                // Converted against the books result and its service name, then cast to the
                // finance view model that setUI expects.
                financeCalloutViewModel = (FinanceCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getCalloutData(),booksResultViewModel,booksResultViewModel.getServiceName());
                calloutViewModel.setCalloutResponse(financeCalloutViewModel);
                setUI(financeCalloutViewModel);
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                showErrorView();
            }
        };
    }

    /**
     * Returns true only for open_in_app, which redirects using the result when present and the
     * callout otherwise; save_as_bookmark opens the dialog but returns false, like every other
     * item.
     */
    private boolean handleToolbarEvents(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.open_in_app) {
            if(booksResultViewModel!=null){
                new ResultCallOutListener(getContext(),booksResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(content);
            }
            else if (financeCalloutViewModel!=null) {
                new ResultCallOutListener(getContext(),financeCalloutViewModel, ActionContext.Callout).handleRedirection(content);
            }
            return true;
        }
        if (itemId == R.id.save_as_bookmark) {
            showSaveBookmarkDialog();
        }
        return false;
    }

    private void initView(View view){
        toolbar=view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            // Inside CalloutActivity the activity's options menu carries the actions, so the
            // fragment's own toolbar is hidden.
            if (getActivity() instanceof CalloutActivity) {
                toolbar.setVisibility(View.GONE);
            }
        }

        contentLayout = view.findViewById(R.id.content_layout);
        title = view.findViewById(R.id.title);
        content = view.findViewById(R.id.content);
        container = view.findViewById(R.id.books_callout_container);
        retry = view.findViewById(R.id.retry);
        progressBarLayout =view.findViewById(R.id.progress_bar_layout);
        loadingImage = view.findViewById(R.id.loading_image);
        messageImage = view.findViewById(R.id.image);
        messageText = view.findViewById(R.id.message);
        messageInfo = view.findViewById(R.id.message_info);
        messageLayout = view.findViewById(R.id.message_layout);
    }

    /**
     * Names open_in_app after the app matching the service name; service names outside the three
     * cases keep the menu's default title. Copy and share are always hidden, and bookmarking shows
     * only when dashboards are enabled and saveBookmark is true.
     */
    private void setMenuOptions(Menu menu){
        String serviceName;
        if(booksResultViewModel!=null){
            serviceName=booksResultViewModel.getServiceName();
        }
        else {
            // Reached for a callout handed over by a preview, which has no books result.
            serviceName=financeCalloutViewModel.getServiceName();
        }
        switch (serviceName){
            case "inventory":
                menu.findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_inventory_app_name)));
                break;
            case "books":
                menu.findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_books_app_name)));
                break;
            case "invoice":
                menu.findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_invoice_app_name)));
                break;
        }
        menu.findItem(R.id.copy).setVisible(false);
       menu.findItem(R.id.share).setVisible(false);
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
    }

    /**
     * Hides the loader and the message, then chooses by module: the HTML modules load into the web
     * view, and any other module goes to a nested contacts fragment.
     */
    private void setUI(FinanceCalloutViewModel financeCalloutViewModels){
        if (getActivity() != null) {
            progressBarLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
                    if(module.equals("invoices") || module.equals("creditnotes") || module.equals("estimates") || module.equals("customerpayments") || module.equals("items")) {
                        contentLayout.setVisibility(View.VISIBLE);
                        container.setVisibility(View.GONE);
                        // The result's title is preferred; a preview callout has no result, so the
                        // callout's own title is used.
                        if(booksResultViewModel!=null){
                            title.setText(booksResultViewModel.getTitle());
                        }else {
                            title.setText(financeCalloutViewModels.getTitle());
                        }
                        // Overview mode with a wide viewport fits the rendered document to the
                        // screen width; pinch zoom stays on while the on-screen zoom buttons are
                        // hidden.
                        content.getSettings().setLoadWithOverviewMode(true);
                        content.getSettings().setUseWideViewPort(true);
                        content.getSettings().setSupportZoom(true);
                        content.getSettings().setBuiltInZoomControls(true);
                        content.getSettings().setDisplayZoomControls(false);
                        content.getSettings().setGeolocationEnabled(false);

                        content.setHorizontalScrollBarEnabled(false);
                        content.setWebViewClient(new BooksWebClient());
                        String htmlString=financeCalloutViewModels.getHtmlString();
                        // Right-to-left layouts get the HTML adjusted before loading, so the
                        // document direction matches the view.
                        if (content.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                            htmlString= DataUtil.setRTLProperty(htmlString);
                        }
                        // The SDK-transformed server URL is used as the base, so relative links
                        // and resources in the HTML resolve against it.
                        String booksURL=getString(R.string.searchsdk_book_server_url);
                        booksURL= ZohoOneSearchSDK.getTransformedURl(booksURL);
                        content.loadDataWithBaseURL(booksURL, htmlString, "text/html", "UTF-8", null);
                    }
                    else {
                        container.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        // The callout is placed in the shared holder before the nested fragment is
                        // created; the fragment's arguments bundle carries nothing.
                        FinanceCalloutHolder.getInstance().setFinanceCallout(financeCalloutViewModels);
                        BooksContactsCalloutFragment booksContactsCalloutFragment = new BooksContactsCalloutFragment();
                        Bundle bundle=new Bundle();

                        booksContactsCalloutFragment.setArguments(bundle);
                        // Committed only while attached, since the child fragment manager is
                        // unavailable otherwise; a callback that arrives after detach just skips
                        // the swap.
                        if (getActivity() != null && isAdded()) {
                            getChildFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.books_callout_container, booksContactsCalloutFragment)
                                    .commit();
                        }

        }
    }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflates the callout menu only inside CalloutActivity and only when a result or a
        // callout exists, because setMenuOptions reads the service name from one of them.
        if (getActivity() != null) {
            if (getActivity() instanceof CalloutActivity) {
                if(booksResultViewModel!=null){
                    inflater.inflate(R.menu.searchsdk_callout_menu, menu);
                    setMenuOptions(menu);
                }
                else if(financeCalloutViewModel!=null){
                    inflater.inflate(R.menu.searchsdk_callout_menu,menu);
                    setMenuOptions(menu);
                }
                super.onCreateOptionsMenu(menu, inflater);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first so the base reads the argument flags and obtains the view models that the
        // code below relies on.
        super.onCreateView(inflater, container, savedInstanceState);
        calloutView = inflater.inflate(R.layout.searchsdk_books_callout, container, false);
        // Enables onCreateOptionsMenu, which adds items only when hosted in CalloutActivity.
        setHasOptionsMenu(true);
        resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
        // Only a books result is used; any other result type leaves booksResultViewModel null and
        // falls through to the handed-over callout.
        if (resultViewModel instanceof BooksResultViewModel) {
            booksResultViewModel = (BooksResultViewModel) resultViewModel;
        }
        // Reads the flag again only when the key is present, so an absent key keeps the value the
        // base already set.
        if (getArguments() != null && getArguments().containsKey("save_bookmark")) {
            saveBookmark = getArguments().getBoolean("save_bookmark");
        }
        initView(calloutView);
        if(booksResultViewModel!=null){
            entityID=booksResultViewModel.getEntityID();
            module=booksResultViewModel.getModule();
            orgID=booksResultViewModel.getPortalID();
            createCalloutView();
        }else
        {
            // The preview's callout takes priority and the search holder's current callout is the
            // fallback; with neither, the error layout shows and no retry listener is wired.
            if (previewViewModel.getCalloutResponse() != null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel()!=null) {
                financeCalloutViewModel= (FinanceCalloutViewModel) previewViewModel.getCalloutResponse();
                if(financeCalloutViewModel==null){
                    financeCalloutViewModel= (FinanceCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                }
                // Record identifiers come from the callout, so setUI can choose a display by
                // module.
                entityID=financeCalloutViewModel.getEntityID();
                module=financeCalloutViewModel.getModuleName();
                orgID=financeCalloutViewModel.getOrgId();
                setUI(financeCalloutViewModel);
            } else {
                showErrorView();
            }
        }
        return calloutView;
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // In CalloutActivity every item goes to handleToolbarEvents and its result is returned
        // directly; elsewhere the default handling applies.
        if (getActivity() != null) {
            if (getActivity() instanceof CalloutActivity) {
                return handleToolbarEvents(item);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        if (getActivity() != null) {
            if (!(getActivity() instanceof CalloutActivity)) {
                // Clears existing items before inflating, so repeated calls do not add the menu
                // twice.
                if (toolbar.getMenu()!=null) {
                    toolbar.getMenu().clear();
                }
                // Only a books result gets toolbar items here; a preview callout outside
                // CalloutActivity shows the toolbar with no items.
                if(booksResultViewModel!=null) {
                    toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
                    setMenuOptions(toolbar.getMenu());
                    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            return handleToolbarEvents(item);
                        }
                    });
                }
            }
        }
    }

    /**
     * With no network, retry is hidden and the no-connectivity message shown; otherwise a generic
     * error offers retry. The texts are set only while attached, but the layout switch always
     * happens.
     */
    public void showErrorView() {
        progressBarLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        if (getContext() != null && isAdded()) {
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
    public void showLoadingView() {
        contentLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            progressBarLayout.setVisibility(View.VISIBLE);
            Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
            loadingImage.startAnimation(rotateAnimation);
        }
    /**
     * Keeps navigation out of the web view: each link tap starts an ACTION_VIEW intent, and
     * returning true always cancels the in-view load, even when no app handles the URL.
     */
    class BooksWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                String url = String.valueOf(request.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException exception) {
            }
            return true;
        }
    }

}
