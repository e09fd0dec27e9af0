/*
 * Shows a "preview not supported" screen for the search result currently held by
 * SearchResultsHolder, with an open button that hands the result off for redirection. onCreateView
 * inflates the layout, reads the current ResultViewModel and, when one exists, copies its portal
 * id and service name, sets the toolbar title and builds an info line naming the parent app
 * resolved through ZOSServiceUtil. The open button's click listener builds a ResultCallOutListener
 * from the stored result view model when it is tapped, so the redirection uses the state captured
 * at view creation.
 */
package com.zoho.searchsdk.fragments.callout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

public class DeepLinkingFragment extends Fragment {
    private Button open;
    private ImageView errorImage;
    private ZOSTextView errorInfo;
    private ZOSTextView errorMessage;
    private ZOSToolbar toolbar;
    /**
     * Starts as an empty string so it is non-null when there is no current result view model; it
     * is only replaced with the result's service name when one exists.
     */
    private String serviceName = "";
    private View view;
    private String portalID;
    private String redirectAppServiceName;
    private ResultViewModel resultViewModel;
    private MetaDataObject metaDataObject;
    private final String message = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.searchsdk_fragment_deeplinking, container, false);
        // Can be null when no result is current; the title and info text below are each guarded
        // against that, but the click listener passes the field as it stands.
        resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
        if (resultViewModel != null) {
            portalID = resultViewModel.getPortalID();
            redirectAppServiceName = resultViewModel.getServiceName();
            serviceName = resultViewModel.getServiceName();
        }
        toolbar = view.findViewById(R.id.toolbar);
        open = view.findViewById(R.id.open);
        errorMessage = view.findViewById(R.id.error_message);
        errorInfo = view.findViewById(R.id.error_info);
        errorImage = view.findViewById(R.id.error_image);
        if(resultViewModel!=null){
            toolbar.setTitle(resultViewModel.getTitle());
        }

        // The button, image and info line are made visible unconditionally, so the screen looks
        // the same whether or not a result view model was found.
        open.setVisibility(View.VISIBLE);
        errorImage.setVisibility(View.VISIBLE);
        errorInfo.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.searchsdk_preview_not_supported);

        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh listener is built on each tap from the current field values, tagged with
                // ActionContext.Callout so the redirection is attributed to a callout.
                ResultCallOutListener resultCallOutListener = new ResultCallOutListener(getContext(), resultViewModel, metaDataObject, ActionContext.Callout);
                resultCallOutListener.handleRedirection(v);
            }
        });


        errorMessage.setText(getContext().getString(R.string.searchsdk_error_sorry_preview_not_supported));
        if (resultViewModel != null) {
            // The parent app name comes from the service object looked up by the result's service
            // name; it fills the format string, and then a space and the suffix string are
            // appended.
            errorInfo.setText(getContext().getString(R.string.searchsdk_quick_actions_open_in_parent_app, getContext().getString(ZOSServiceUtil.getServiceObject(resultViewModel.getServiceName()).getParentAppNameResID())) + " " + getContext().getString(R.string.searchsdk_quick_actions_parent_app_suffix));
        }


        return view;
    }

}
