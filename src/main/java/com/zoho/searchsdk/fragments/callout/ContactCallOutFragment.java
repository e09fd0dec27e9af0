/*
 * Shows a callout for a person contact. bindData copies mobile, email, name, photo and zuid into
 * inherited fields, adds mobile and email to keyValuePair, and calls setDataInView. The data comes
 * from resultViewModel first, or else from the preview's or the holder's callout view model.
 * Inside CalloutActivity the menu is set up through the options-menu callbacks; in any other host
 * it is set up on the toolbar in onViewCreated. Either way, prepareMenuOptions tints the icons and
 * setMenuOptions chooses which actions show.
 */
package com.zoho.searchsdk.fragments.callout;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.callout.ContactsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ContactTypeResultViewModel;

public class ContactCallOutFragment extends ProfileCallOutFragment {

    /**
     * Set only when resultViewModel is a ContactTypeResultViewModel; the callout-response path
     * leaves it unchanged.
     */
    ContactTypeResultViewModel contactsResult;

    private View view;

    @Override
    void bindData(){

        if(resultViewModel !=null)
        {
            if (resultViewModel instanceof ContactTypeResultViewModel) {
                contactsResult= (ContactTypeResultViewModel) this.resultViewModel;

                mobileNum=contactsResult.getMobile();
                mailId=contactsResult.getEmail();
                contactName=contactsResult.getFullName();
                photoURL=contactsResult.getPhoto();
                zuid=contactsResult.getZuid();
                entityID=contactsResult.getEntityID();
            } else {
                // Returning here skips setDataInView, so a result of any other type renders
                // nothing.
                return;
            }
        }
        else if((previewViewModel!=null && previewViewModel.getCalloutResponse()!=null) || SearchResultsHolder.getInstance().getCurrentCalloutViewModel()!=null)
        {
            // The preview's response is preferred, with the holder's current callout view model as
            // the fallback; either one must be a ContactsCalloutViewModel.
            ContactsCalloutViewModel contactsCalloutViewModel=previewViewModel!=null ? (ContactsCalloutViewModel) previewViewModel.getCalloutResponse() : null;
            if(contactsCalloutViewModel==null){
                contactsCalloutViewModel = (ContactsCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
            }
            mobileNum=contactsCalloutViewModel.getMobile();
            mailId=contactsCalloutViewModel.getEmail();
            contactName=contactsCalloutViewModel.getFullName();
            photoURL=contactsCalloutViewModel.getPhoto();
            // entityID is not set on this path and keeps its previous value.
            zuid=contactsCalloutViewModel.getZuid();
        }
        else{
            return;
        }
        toolbarTitle=contactName;

        // The keys are string resource ids, so calling bindData again replaces the two entries
        // rather than adding more.
        keyValuePair.put(R.string.searchsdk_callout_people_mobile_number,mobileNum);
        keyValuePair.put(R.string.searchsdk_callout_people_email_id,mailId);

        setDataInView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=super.onCreateView(inflater,container,savedInstanceState);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(getActivity()!=null && getActivity() instanceof CalloutActivity) {
            super.onCreateOptionsMenu(menu,inflater);
            setMenuOptions(menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if(getActivity()!=null && getActivity() instanceof CalloutActivity) {
            prepareMenuOptions(menu);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Inside CalloutActivity the parent's onViewCreated is not called at all; elsewhere the
        // toolbar menu gets the tint and visibility rules used by the options menu.
        if(getActivity()!=null && !(getActivity() instanceof CalloutActivity)) {
            super.onViewCreated(view, savedInstanceState);
            prepareMenuOptions(toolbar.getMenu());
            setMenuOptions(toolbar.getMenu());
        }
    }

    /**
     * Every item with an icon is tinted. mutate gives this drawable its own state, so the color
     * filter does not spread to other users of the same resource. Tinting is skipped while the
     * fragment has no activity.
     */
    private void prepareMenuOptions(Menu menu){
        for (int i = 0; i < menu.size(); i++) {

            Drawable drawable = menu.getItem(i).getIcon();

            if (drawable != null) {

                drawable.mutate();

                if(getActivity()!=null)
                    drawable.setColorFilter(getActivity().getResources().getColor(R.color.searchsdk_clickable_icon_color), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    private void setMenuOptions(Menu menu){

        MenuItem cliqOption = menu.findItem(R.id.open_in_cliq);
        // Cliq is offered only for a zuid that ZOSUtil accepts for Cliq actions, and only when the
        // parent app can be opened.
        cliqOption.setVisible(ZOSUtil.isValidZUIDForCliqAction(zuid) && ZohoOneSearchSDK.canOpenParentApp());

        menu.findItem(R.id.open_in_cliq).setTitle(getString(R.string.searchsdk_tooltip_chat_using_cliq_icon, getString(R.string.searchsdk_zoho_cliq_app_name)));

        MenuItem parentAppOption = menu.findItem(R.id.open_in_app);
        parentAppOption.setVisible(false);

        MenuItem addToContact = menu.findItem(R.id.add_to_contacts);
        addToContact.setVisible(true);

        MenuItem share = menu.findItem(R.id.share);
        share.setVisible(ZohoOneSearchSDK.isShareEnabled());
        share.setTitle(R.string.searchsdk_result_action_share_contact);

        // Search is shown only for a non-null zuid other than "-1"; otherwise its visibility is
        // left as it was.
        if(zuid != null && !zuid.equals("-1")) {
            MenuItem search = menu.findItem(R.id.search);
            search.setVisible(true);
        }

        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
    }
}
