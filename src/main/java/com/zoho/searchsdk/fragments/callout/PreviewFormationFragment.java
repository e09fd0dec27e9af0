/*
 * Hosts a callout preview area that either embeds a child fragment named in its arguments, or
 * fetches a card by id and picks a child fragment from the response. In the card path,
 * onCreateView builds the request URL, shows a spinning loader and sends the request through
 * OAuthRequestClient. The callback is kept in a field so retryCardRequest can send the same
 * request again. The callback parses the JSON into a callout view model, stores it in
 * PreviewViewModel, and then does one of three things: swaps in a service-specific child, hands
 * off to ResultCallOutListener redirection, or shows a message fragment. Three views share the
 * screen (child container, loader and message layout), and showLoadingView, stopLoadingView and
 * showErrorView each leave exactly one of them visible.
 */
package com.zoho.searchsdk.fragments.callout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.search.parse.CalloutParser;
import app.search.parse.CalloutResponse;
import app.search.util.ServerUrls;

import com.zoho.search.android.client.model.callout.AbstractCalloutResult;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.callout.BoxCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.DeskCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.DropBoxCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.FileTypeCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.GDriveCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.WorkDriveCalloutViewModel;

import network.ErrorDetails;
import network.OAuthRequestClient;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviewFormationFragment extends BaseCalloutFragment {

    /**
     * These three layouts are toggled so that only one shows at a time: the child-fragment
     * container, the loading spinner, or the error message.
     */
    private LinearLayout previewFormationContainer, messageLayout, progressBarLayout;
    private ZOSTextView retry, messageText, messageInfo;
    private ImageView loadingImage, messageImage;
    private View view;
    /**
     * cardID, cardUrl and cardCallBack are set only in the card_id path, so retryCardRequest does
     * nothing when the fragment was built from fragment_name.
     */
    private String cardID;
    private String cardUrl;
    private NetworkRequestCallBack cardCallBack;
    /**
     * True while the error view is showing; retryCardRequest clears it, and onSaveInstanceState
     * writes it out only across a configuration change.
     */
    private boolean showError = false;
    /**
     * Read from the save_bookmark argument and passed on unchanged to a child created from
     * fragment_name.
     */
    private boolean saveAsBookmark = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a context or when not attached, nothing is inflated and the method returns the
        // view field as it already stands.
        if (getContext() != null && isAdded()) {
            view = inflater.inflate(R.layout.searchsdk_preview_formation_fragment, container, false);
            previewFormationContainer = view.findViewById(R.id.preview_formation_container);
            messageLayout = view.findViewById(R.id.message_layout);
            progressBarLayout = view.findViewById(R.id.progress_bar_layout);
            loadingImage = view.findViewById(R.id.loading_image);
            retry = view.findViewById(R.id.retry);
            // A retry only has an effect once a card request has been set up; see
            // retryCardRequest.
            retry.setOnClickListener(v -> retryCardRequest());
            messageImage = view.findViewById(R.id.image);
            messageText = view.findViewById(R.id.message);
            messageInfo = view.findViewById(R.id.message_info);

            // Both flags are read on every creation, including after a restore, so the inherited
            // isOFD is set before either branch below runs.
            if (getArguments() != null) {
                saveAsBookmark = getArguments().getBoolean("save_bookmark", false);
                isOFD = getArguments().getBoolean("is_ofd", false);
            }
            // Children and requests are created only on first creation. After a restore, the child
            // fragment manager brings back any committed child by itself, and only the saved error
            // state is replayed below.
            if (getArguments() != null && savedInstanceState == null) {
                // fragment_name wins when both fragment_name and card_id are present.
                if (getArguments().containsKey("fragment_name")) {
                    String fragmentName = getArguments().getString("fragment_name");
                    Fragment fragment;
                    try {
                        if (DataUtil.isValid(fragmentName)) {
                            // The class is loaded by name and built through its no-argument
                            // constructor. A missing class or an inaccessible constructor falls
                            // into the catch and shows the error view, while a name that
                            // DataUtil.isValid rejects commits nothing and leaves the container
                            // empty.
                            fragment = (Fragment)Class.forName(fragmentName).newInstance();
                            // The child gets a fresh bundle holding only the two flags, not the
                            // rest of this fragment's arguments.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("save_bookmark", saveAsBookmark);
                            bundle.putBoolean("is_ofd", isOFD);
                            fragment.setArguments(bundle);
                            // A plain commit is used because this runs during view creation,
                            // before state can have been saved; swaps from the network callback go
                            // through replaceFragment instead.
                            getChildFragmentManager().beginTransaction().replace(R.id.preview_formation_container, fragment).commit();
                        }
                    } catch (IllegalAccessException | Fragment.InstantiationException | ClassNotFoundException | java.lang.InstantiationException e) {
                        showErrorView();
                    }
                } else if (getArguments().containsKey("card_id")) {
                    cardID = getArguments().getString("card_id","");
                    // The loader replaces the container and message layout until the callback
                    // calls stopLoadingView or showErrorView.
                    showLoadingView();
                    // For a cardID of 42, this gives the search server URL followed by
                    // /api/v4/getsearchresultsforcard?cardId=42&cardtype=3.
                    StringBuilder urlBuilder = new StringBuilder(ServerUrls.getSearchServerUrl()).append("/api/v4/getsearchresultsforcard?cardId=").append(cardID).append("&cardtype=3");
                    cardUrl = urlBuilder.toString();
                    OAuthRequestClient oAuthRequestClient = new OAuthRequestClient();
                    // Stored in a field so a retry reuses exactly the same response handling.
                    cardCallBack = new NetworkRequestCallBack() {
                        @Override
                        public void onSuccess(String response) {
                            // The loader is stopped first so every outcome starts from the visible
                            // container; the error paths below then hide it again in favour of the
                            // message layout.
                            stopLoadingView();
                            // View models cached for an earlier card are cleared before any result
                            // is chosen, including when this response turns out to be unusable.
                            SearchResultsHolder.getInstance().clearCurrentViewModels();
                            if (response != null && !response.isEmpty()) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    CalloutResponse calloutResponse = new CalloutResponse();
                                    String serviceName = jsonObject.optString("service");

                                    // The response must carry a response_code of 1004 and a data
                                    // key; anything else shows the error view. For example, a body
                                    // with response_code 1004, service box and a data object goes
                                    // on to parsing, while the same body without data stops at the
                                    // next check.
                                    if (!jsonObject.has("response_code")) {
                                        showErrorFromCallback(PreviewFormationFragment.this);
                                        return;
                                    }
                                    String responseCode = jsonObject.getString("response_code");

                                    if (!responseCode.equals("1004")) {
                                        showErrorFromCallback(PreviewFormationFragment.this);
                                        return;
                                    }

                                    if (!jsonObject.has("data")) {
                                        showErrorFromCallback(PreviewFormationFragment.this);
                                        return;
                                    }

                                    // The top-level service name selects how data is parsed; a
                                    // null parse result is treated as an error.
                                    AbstractCalloutResult abstractCalloutResult = new CalloutParser(jsonObject.optJSONObject("data")).parseCallout(serviceName);
                                    if (abstractCalloutResult == null) {
                                        showErrorFromCallback(PreviewFormationFragment.this);
                                        return;
                                    }
                                    // The service name is copied onto the result because the
                                    // view-model mapping and every branch below depend on it.
                                    abstractCalloutResult.setServiceName(serviceName);
                                    calloutResponse.setResult(abstractCalloutResult);
                                    com.zoho.searchsdk.viewmodel.callout.CalloutViewModel calloutViewModel = DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getResult(), serviceName);

                                    // The response can arrive after the fragment has been
                                    // detached. Everything below needs the fragment as a ViewModel
                                    // owner and a context, so it returns without changing any
                                    // view.
                                    if (getActivity() == null || !isAdded()) {
                                        return;
                                    }
                                    // Scoped to this fragment, so the chosen view model is held by
                                    // anything that obtains PreviewViewModel with this fragment as
                                    // owner.
                                    PreviewViewModel previewViewModel = new ViewModelProvider(PreviewFormationFragment.this).get(PreviewViewModel.class);
                                    // Callout-enabled services get an in-place preview, and other
                                    // services with deeplinking get a message fragment. Services
                                    // with neither get no child, so the container made visible by
                                    // stopLoadingView stays empty.
                                    if (ZOSServiceUtil.getServiceObject(serviceName).isCalloutEnabled()) {
                                        if (serviceName.equals("workdrive")) {
                                            // WorkDriveCalloutViewModel is a
                                            // FileTypeCalloutViewModel, so the icon file type
                                            // decides between the message fragment and
                                            // WorkDriveCallOutFragment.
                                            FileTypeCalloutViewModel viewModel = (WorkDriveCalloutViewModel) calloutViewModel;
                                            // These file types cannot be previewed inside the callout
                                            if (viewModel.getFileTypeForIcon().equals("show") ||
                                                    viewModel.getFileTypeForIcon().equals("presentation") ||
                                                    viewModel.getFileTypeForIcon().equals("sheet") ||
                                                    viewModel.getFileTypeForIcon().equals("spreadsheet")) {
                                                // The message fragment receives the callout view
                                                // model through SearchResultsHolder rather than
                                                // through PreviewViewModel.
                                                Fragment fragment = new NoResultsFragment();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("message", getContext().getString(R.string.searchsdk_callout_preview_cannot_fit_in_this_space));
                                                fragment.setArguments(bundle);
                                                SearchResultsHolder.getInstance().clearCurrentViewModels();
                                                SearchResultsHolder.getInstance().setCurrentCalloutViewModel(calloutViewModel);
                                                swapPreviewFragment(PreviewFormationFragment.this, fragment);
                                            } else {
                                                previewViewModel.setCalloutResponse(calloutViewModel);
                                                swapPreviewFragment(PreviewFormationFragment.this, new WorkDriveCallOutFragment());
                                            }
                                        } else if (calloutViewModel.getServiceName().equals("gdrive")) {
                                            // When the view model's preview flag is false, no
                                            // child is swapped in; ResultCallOutListener handles
                                            // redirection from the root view instead. The dropbox
                                            // and box branches below follow the same pattern.
                                            GDriveCalloutViewModel viewModel = (GDriveCalloutViewModel) calloutViewModel;
                                            if (viewModel.getPreview()) {
                                                previewViewModel.setCalloutResponse(calloutViewModel);
                                                swapPreviewFragment(PreviewFormationFragment.this, new GDriveCallOutFragment());
                                            } else {
                                                ResultCallOutListener calloutListener = new ResultCallOutListener(getContext(), calloutViewModel, ActionContext.Callout);
                                                calloutListener.handleRedirection(getPreviewRootView(PreviewFormationFragment.this));
                                            }
                                        } else if (calloutViewModel.getServiceName().equals("dropbox")) {
                                            DropBoxCalloutViewModel viewModel = (DropBoxCalloutViewModel) calloutViewModel;
                                            if (viewModel.getPreview()) {
                                                previewViewModel.setCalloutResponse(calloutViewModel);
                                                swapPreviewFragment(PreviewFormationFragment.this, new DropBoxCallOutFragment());
                                            } else {
                                                ResultCallOutListener calloutListener = new ResultCallOutListener(getContext(), calloutViewModel, ActionContext.Callout);
                                                calloutListener.handleRedirection(getPreviewRootView(PreviewFormationFragment.this));
                                            }
                                        } else if (calloutViewModel.getServiceName().equals("box")) {
                                            BoxCalloutViewModel viewModel = (BoxCalloutViewModel) calloutViewModel;
                                            if (viewModel.getIsPreview()) {
                                                previewViewModel.setCalloutResponse(calloutViewModel);
                                                swapPreviewFragment(PreviewFormationFragment.this, new BoxCallOutFragment());
                                            } else {
                                                ResultCallOutListener calloutListener = new ResultCallOutListener(getContext(), calloutViewModel, ActionContext.Callout);
                                                calloutListener.handleRedirection(getPreviewRootView(PreviewFormationFragment.this));
                                            }
                                        } else if (calloutViewModel.getServiceName().equals("support")) {
                                            // A module id of 1 picks DeskSdkCallOutFragment and 2
                                            // picks DeskCalloutFragment; any other value,
                                            // including an empty one, picks
                                            // DeskContactCallOutFragment.
                                            DeskCalloutViewModel deskCalloutViewModel = (DeskCalloutViewModel) calloutViewModel;
                                            if (deskCalloutViewModel.getModule_id().equals("1")) {
                                                previewViewModel.setCalloutResponse(calloutViewModel);
                                                swapPreviewFragment(PreviewFormationFragment.this, new DeskSdkCallOutFragment());
                                            } else if (deskCalloutViewModel.getModule_id().equals("2")) {
                                                previewViewModel.setCalloutResponse(calloutViewModel);
                                                swapPreviewFragment(PreviewFormationFragment.this, new DeskCalloutFragment());
                                            } else {
                                                previewViewModel.setCalloutResponse(calloutViewModel);
                                                swapPreviewFragment(PreviewFormationFragment.this, new DeskContactCallOutFragment());
                                            }
                                        } else {
                                            // Any other enabled service names its own fragment
                                            // class, which is created by reflection. A failure to
                                            // load or instantiate it is caught below, and an
                                            // invalid name leaves the container empty.
                                            String calloutFragment = ZOSServiceUtil.getServiceObject(serviceName).getCallOutFragmentClass();
                                            if (DataUtil.isValid(calloutFragment)) {
                                                Fragment fragment = (Fragment)Class.forName(calloutFragment).newInstance();
                                                previewViewModel.setCalloutResponse(calloutViewModel);
                                                swapPreviewFragment(PreviewFormationFragment.this, fragment);
                                            }
                                        }
                                    } else if (ZOSServiceUtil.getServiceObject(calloutViewModel.getServiceName()).isDeeplinkingAvailable()) {
                                        Fragment fragment = new NoResultsFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("message", getContext().getString(R.string.searchsdk_callout_preview_cannot_fit_in_this_space));
                                        fragment.setArguments(bundle);
                                        SearchResultsHolder.getInstance().clearCurrentViewModels();
                                        SearchResultsHolder.getInstance().setCurrentCalloutViewModel(calloutViewModel);
                                        swapPreviewFragment(PreviewFormationFragment.this, fragment);
                                    }
                                } catch (JSONException | java.lang.InstantiationException | IllegalAccessException | ClassNotFoundException e) {
                                    showErrorFromCallback(PreviewFormationFragment.this);
                                }
                            } else {
                                // A null or empty body counts as an error, after the cached view
                                // models have already been cleared.
                                showErrorFromCallback(PreviewFormationFragment.this);
                            }
                        }

                        @Override
                        public void onFailure(ErrorDetails error) {
                            // Network or server failures show the error view; its text depends on
                            // connectivity at that moment.
                            showErrorFromCallback(PreviewFormationFragment.this);
                        }
                    };
                    // The request is sent once here; any later attempt comes only from
                    // retryCardRequest with the same URL and callback.
                    oAuthRequestClient.fetch(cardUrl, "preview_cards", cardCallBack);
                }
            } else if (savedInstanceState != null && savedInstanceState.containsKey("showError")) {
                showErrorView();
            }
        }

        return view;
    }

    private void replaceFragment(Fragment fragment){
        // Allowing state loss lets the network callback swap children even after the fragment's
        // state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.preview_formation_container, fragment).commitAllowingStateLoss();
    }

    /**
     * Resends the card request with the stored URL and callback, clearing the error flag and
     * showing the loader first.
     */
    private void retryCardRequest() {
        if (cardUrl != null && cardCallBack != null) {
            showError = false;
            showLoadingView();
            new OAuthRequestClient().fetch(cardUrl, "preview_cards", cardCallBack);
        }
    }

    private void showErrorView() {
        // Hides the loader and the container so the message layout is the only thing shown, and
        // marks the error for onSaveInstanceState.
        progressBarLayout.setVisibility(View.GONE);
        previewFormationContainer.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        showError = true;
        // With no connection, the retry button is hidden and the no-network text is shown;
        // otherwise a generic error is shown with retry available.
        if (!NetworkUtil.isInternetAvailable(getActivity())) {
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

    /**
     * Holds the callout view model chosen by the card callback; it is set just before each
     * service-specific child fragment is swapped in.
     */
    public static class PreviewViewModel extends ViewModel {
        private com.zoho.searchsdk.viewmodel.callout.CalloutViewModel previewViewModel;

        public com.zoho.searchsdk.viewmodel.callout.CalloutViewModel getCalloutResponse() {
            return previewViewModel;
        }

        public void setCalloutResponse(com.zoho.searchsdk.viewmodel.callout.CalloutViewModel previewViewModel) {
            this.previewViewModel = previewViewModel;
        }
    }

    // Accessors used by the network callback
    static View getPreviewRootView(PreviewFormationFragment previewFormationFragment){
        // Returns the inflated root, which ResultCallOutListener uses for redirection when a
        // service has no preview.
        return previewFormationFragment.view;
    }

    static void swapPreviewFragment(PreviewFormationFragment previewFormationFragment, Fragment fragment){
        // Delegates to replaceFragment, so the swap is committed even if state was already saved.
        previewFormationFragment.replaceFragment(fragment);
    }

    static void showErrorFromCallback(PreviewFormationFragment previewFormationFragment){
        // Delegates to showErrorView, which needs the views from onCreateView to exist.
        previewFormationFragment.showErrorView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The error flag is written only when the activity is being recreated for a configuration
        // change; other saves do not record it, so a later restore finds no flag and the error
        // view is not redrawn.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            if (showError) {
                outState.putBoolean("showError", true);
            }
        }
    }

    /**
     * Called at the start of the card path and on each retry; the rotation animation is loaded and
     * started again on every call.
     */
    public void showLoadingView() {
        previewFormationContainer.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingImage.startAnimation(rotation);
    }

    /**
     * The rotation is not cancelled here; hiding its layout is what takes it out of view before
     * the container is shown.
     */
    public void stopLoadingView() {
        previewFormationContainer.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.GONE);
    }
}
