/*
 * Shows a callout for a connector contact or department. bindData copies its data into the
 * inherited fields, builds sectionalMap as ordered sections of label/value rows, and then calls
 * setDataInView. The data comes from a search result, or else from a callout response held by the
 * preview or the results holder. The menu hides the Cliq and open-in-app actions and shows
 * bookmarking only when dashboards are enabled and saveBookmark is set. That setup runs through
 * the options menu inside CalloutActivity and through the toolbar menu in any other host.
 */
package com.zoho.searchsdk.fragments.callout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.viewmodel.callout.ConnectorCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ConnectorResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConnectorContactCallOutFragment extends ProfileCallOutFragment {

    @Override
    void bindData(){
        // resultViewModel wins over any callout response and must be a ConnectorResultViewModel,
        // since it is cast directly.
        if(resultViewModel!=null){
            ConnectorResultViewModel model=(ConnectorResultViewModel) resultViewModel;
            contactName=model.getTitle();
            toolbarTitle=contactName;
            mobileNum=model.getContactPhoneNumber();
            mailId=model.getContactEmailID();

            // For a department the department icon replaces the default image, and the department
            // mail replaces the contact mail, so the second row and the email entry below both
            // show the department address.
            if(model.getConnectorType()== ConnectorResultViewModel.CONNECTOR_TYPE.DEPARTMENT){
                imageResourceId= R.drawable.searchsdk_department;
                mailId=model.getDeptMailID();
            }

            secondRowTitle=mailId;
            thirdRowTitle=model.getContactDepartment();

            viewType=10;

            // LinkedHashMap keeps insertion order, so contact info shows before additional info
            // and each row appears in the order it is put; a null getter result is stored as a
            // null value rather than skipped.
            sectionalMap=new LinkedHashMap<>();

            Map<String,String> sectionDataMap=new LinkedHashMap<>();
            sectionDataMap.put(getString(R.string.searchsdk_callout_people_email_id),mailId);
            sectionDataMap.put(getString(R.string.searchsdk_callout_people_extension),model.getContactExtension());
            sectionDataMap.put(getString(R.string.searchsdk_callout_phone_number),mobileNum);
            sectionDataMap.put(getString(R.string.searchsdk_callout_connecotor_tel_num),model.getTelephoneNum());
            sectionDataMap.put(getString(R.string.searchsdk_callout_connecotor_location),model.getLocation());
            sectionDataMap.put(getString(R.string.searchsdk_callout_connecotor_cliq_channnel),model.getDeptCliqChannelURL());
            sectionDataMap.put(getString(R.string.searchsdk_callout_connecotor_support_email),model.getDeptSupportMail());
            sectionDataMap.put(getString(R.string.searchsdk_callout_connecotor_support_extn),model.getDeptSupportExtn());
            sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_contact_info),sectionDataMap);

            Map<String,String> additionalDataMap=new LinkedHashMap<>();
            additionalDataMap.put(getString(R.string.searchsdk_callout_connecotor_description),model.getSummary());
            sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_additional_info),additionalDataMap);
        } else if(previewViewModel!=null && previewViewModel.getCalloutResponse()!=null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel()!=null) {
            // The preview's response is preferred; the holder's view model is used when the
            // preview is null or has no response, and either must be a ConnectorCalloutViewModel.
            ConnectorCalloutViewModel calloutResponse = previewViewModel!=null ? ((ConnectorCalloutViewModel) previewViewModel.getCalloutResponse()) : null;
            if(calloutResponse==null){
                calloutResponse = (ConnectorCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
            }

            contactName = calloutResponse.getTitle();
            toolbarTitle = contactName;

            mobileNum = calloutResponse.getContactPhoneNumber();
            mailId = calloutResponse.getContactEmailID();

            if (calloutResponse.getConnectorType() == ConnectorResultViewModel.CONNECTOR_TYPE.DEPARTMENT) {
                imageResourceId = R.drawable.searchsdk_department;
                mailId = calloutResponse.getDeptMailID();
            }

            secondRowTitle = mailId;
            thirdRowTitle = calloutResponse.getContactDepartment();

            viewType = 10;

            sectionalMap = new LinkedHashMap<>();

            Map<String, String> sectionDataMap = new LinkedHashMap<>();
            sectionDataMap.put(getString(R.string.searchsdk_callout_people_email_id), mailId);
            sectionDataMap.put(getString(R.string.searchsdk_callout_people_extension), calloutResponse.getContactExtension());
            sectionDataMap.put(getString(R.string.searchsdk_callout_phone_number), mobileNum);
            sectionDataMap.put(getString(R.string.searchsdk_callout_connecotor_tel_num), calloutResponse.getTelephoneNum());
            sectionDataMap.put(getString(R.string.searchsdk_callout_connecotor_location), calloutResponse.getLocation());
            sectionDataMap.put(getString(R.string.searchsdk_callout_connecotor_cliq_channnel), calloutResponse.getDeptCliqChannelURL());
            sectionDataMap.put(getString(R.string.searchsdk_callout_connecotor_support_email), calloutResponse.getDeptSupportMail());
            sectionDataMap.put(getString(R.string.searchsdk_callout_connecotor_support_extn), calloutResponse.getDeptSupportExtn());
            sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_contact_info), sectionDataMap);

            Map<String, String> additionalDataMap = new LinkedHashMap<>();
            additionalDataMap.put(getString(R.string.searchsdk_callout_connecotor_description), calloutResponse.getSummary());
            sectionalMap.put(getString(R.string.searchsdk_callout_profile_section_additional_info), additionalDataMap);
        }
        // This runs even when neither branch matched, so the view is filled from whatever values
        // the fields already hold.
        setDataInView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after super.onResume, so the start-chat control stays hidden whatever the
        // parent set while resuming.
        startChat.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only a CalloutActivity host uses the options menu; other hosts set up their toolbar menu
        // in onViewCreated.
        if(getActivity()!=null && getActivity() instanceof CalloutActivity) {
            if(menu!=null){
                // Clearing first means the parent's setup starts from an empty menu.
                menu.clear();
            }
            super.onCreateOptionsMenu(menu,inflater);

            // The findItem results are used without null checks, so the parent's setup must add
            // these items to the menu.
            menu.findItem(R.id.open_in_cliq).setVisible(false);

            menu.findItem(R.id.open_in_app).setVisible(false);

            menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For hosts other than CalloutActivity, the toolbar menu is cleared and rebuilt through
        // the parent, and then the same three items are set as in onCreateOptionsMenu.
        if(getActivity()!=null && !(getActivity() instanceof CalloutActivity)) {
            if(toolbar.getMenu() != null) {
                toolbar.getMenu().clear();
            }
            super.onViewCreated(view, savedInstanceState);

            toolbar.getMenu().findItem(R.id.open_in_cliq).setVisible(false);

            toolbar.getMenu().findItem(R.id.open_in_app).setVisible(false);

            toolbar.getMenu().findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
        }
    }
}
