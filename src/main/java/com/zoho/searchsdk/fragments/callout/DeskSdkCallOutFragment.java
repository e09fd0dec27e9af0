/*
 * Shows one ticket inside a search callout by hosting the ticket library's detail fragment as a
 * child and handling that fragment's callbacks. onCreateView takes the ticket identity from the
 * current search result view model, or else from a callout view model. It sets the shared domain
 * base URL, then commits the child fragment. Menu items appear in the host's options menu under
 * CalloutActivity and on this fragment's own toolbar otherwise, and both routes go to
 * ResultCallOutListener or the bookmark dialog. Ticket actions reported by the child open
 * DeskReplyActivity with the ticket identity and payload in its extras.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.zoho.desk.provider.agents.ZDAgentDetail;
import com.zoho.desk.provider.attachments.ZDAttachment;
import com.zoho.desk.provider.threads.ZDConversation;
import com.zoho.desk.provider.threads.ZDThreadDetail;
import com.zoho.desk.provider.threads.ZDTicketConversationComment;
import com.zoho.desk.provider.tickets.ZDTicketDetail;
import com.zoho.desk.ticket.ticketdetail.ZDTicketDetailFragment;
import com.zoho.desk.ticket.utils.TicketActions;
import com.zoho.desk.ticket.utils.ZDTicketDetailConfig;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.activities.callout.DeskReplyActivity;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.callout.DeskCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;

import java.util.ArrayList;

import deskconfig.DomainConfig;

/**
 * Implements ZDTicketDetailInterface, so ticket actions, attachment opens and status changes from
 * the ticket library are received here.
 */
public class DeskSdkCallOutFragment extends BaseCalloutFragment implements ZDTicketDetailFragment.Companion.ZDTicketDetailInterface {

    /**
     * Root view inflated in onCreateView, also passed to handleRedirection by the menu handlers.
     */
    View view;
    /**
     * At most one of these two models is set by onCreateView: deskResultViewModel on the
     * search-result path, deskCalloutViewModel on the callout path. onAction reads them in that
     * order.
     */
    DeskResultViewModel deskResultViewModel;
    DeskCalloutViewModel deskCalloutViewModel;
    ZDTicketDetailFragment zdTicketDetailFragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    ZOSToolbar toolbar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no context or when detached, nothing is built and the held view is returned, which
        // is null on a first call.
        if (getContext() == null || !isAdded()) return view;
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.searchsdk_fragment_desk_sdk_call_out, container, false);
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        // Must follow the inflate, because initView looks the toolbar up inside view.
        initView();
        resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
        // A null current result stays null here and sends control to the callout branch below.
        deskResultViewModel = (DeskResultViewModel) resultViewModel;
        // The child manager ties the ticket fragment's lifetime to this fragment. The transaction
        // is begun up front but committed only inside a branch.
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (deskResultViewModel != null) {
            // The base URL is set on the shared DomainConfig instance before the fragment is
            // created, so the library is configured with the transformed server URL.
            DomainConfig.Companion.getInstance().setBaseUrl(ZohoOneSearchSDK.getTransformedURl(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_desk_server_url)));
            // On the search path the portal ID fills the first argument, and the numeric
            // department ID is passed as a string.
            zdTicketDetailFragment = ZDTicketDetailFragment.Companion.newInstance(deskResultViewModel.getPortalID(), String.valueOf(deskResultViewModel.getDepartmentID()), deskResultViewModel.getEntityID());
            ZDTicketDetailConfig zdTicketDetailConfig = new ZDTicketDetailConfig.Builder().build();
            zdTicketDetailFragment.setConfig(zdTicketDetailConfig);
            zdTicketDetailFragment.setStyle(R.style.searchsdk_desk_ticket);
            fragmentTransaction.replace(R.id.desk_sdk_container, zdTicketDetailFragment).commit();
        } else if ((previewViewModel != null && previewViewModel.getCalloutResponse() != null) || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
            // The preview's callout response is preferred, and the holder is consulted only when
            // that gives null.
            if (previewViewModel != null)
                deskCalloutViewModel = (DeskCalloutViewModel) previewViewModel.getCalloutResponse();
            if (deskCalloutViewModel == null)
                deskCalloutViewModel = (DeskCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();

            DomainConfig.Companion.getInstance().setBaseUrl(ZohoOneSearchSDK.getTransformedURl(ZohoOneSearchSDK.getApplicationContext().getResources().getString(R.string.searchsdk_desk_server_url)));
            // Same setup as the search path, except the account ID fills the argument where the
            // portal ID went.
            zdTicketDetailFragment = ZDTicketDetailFragment.Companion.newInstance(deskCalloutViewModel.getAccountID(), String.valueOf(deskCalloutViewModel.getDepartmentID()), deskCalloutViewModel.getEntityID());
            ZDTicketDetailConfig zdTicketDetailConfig = new ZDTicketDetailConfig.Builder().build();
            zdTicketDetailFragment.setConfig(zdTicketDetailConfig);
            zdTicketDetailFragment.setStyle(R.style.searchsdk_desk_ticket);
            fragmentTransaction.replace(R.id.desk_sdk_container, zdTicketDetailFragment).commit();
        }
        return view;

    }

    private void initView() {
        toolbar = view.findViewById(R.id.toolbar);

        // CalloutActivity shows these items through its options menu instead, so the toolbar is
        // hidden there to avoid a second copy.
        if (getActivity() instanceof CalloutActivity) {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates only under CalloutActivity, the inverse of the onViewCreated check, so just one
        // of the two menus is built.
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu);
            menu.findItem(R.id.open_in_radar).setVisible(true);
            menu.findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_desk_app_name)));
            menu.findItem(R.id.open_in_radar).setTitle(getString(R.string.searchsdk_desk_menu_radar_app, getString(R.string.searchsdk_zoho_desk_app_name)));
            // The bookmark item needs both dashboards enabled and the saveBookmark flag.
            menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // On tablets every item goes straight to the superclass.
        if (!ZohoOneSearchSDK.isTab()) {
            if (item.getItemId() == R.id.open_in_app) {
                //Open in parent app
                new ResultCallOutListener(getContext(), deskResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(view);
                return true;
            } else if (item.getItemId() == R.id.open_in_radar) {
                // Open in Radar
                new ResultCallOutListener(getContext(), deskResultViewModel, "radar", ActionContext.Callout).handleRedirection(view);
                return true;
            } else if (item.getItemId() == R.id.save_as_bookmark) {
                // Unlike the two redirect items this does not return true, so the selection still
                // falls through to the superclass.
                showSaveBookmarkDialog();
            }
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttachmentOpen(@NonNull ArrayList<?> arrayList, int i) {
    }

    @Override
    public void onAction(@NonNull String action, @NonNull ZDTicketDetail zdTicketDetail, @Nullable ZDConversation zdConversation, @Nullable ZDAgentDetail zdAgentDetail) {
        // These six action types open no reply screen.
        if (action.equals(TicketActions.DISCARD_DRAFT.getType())
                || action.equals(TicketActions.SEND_DRAFT.getType())
                || action.equals(TicketActions.DELETE_COMMENT.getType())
                || action.equals(TicketActions.TICKET_SPAMMED.getType())
                || action.equals(TicketActions.TICKET_CLOSED.getType())
                || action.equals(TicketActions.TICKET_DELETED.getType())) {
            return;
        }
        Gson gson = new Gson();
        Intent intent = new Intent(getActivity(), DeskReplyActivity.class);
        Bundle bundle = new Bundle();
        // The search model wins over the callout model. If neither is set, the bundle carries no
        // ticket, department or org IDs.
        if (deskResultViewModel != null) {
            bundle.putString("ticketId", deskResultViewModel.getEntityID());
            bundle.putString("departmentId", String.valueOf(deskResultViewModel.getDepartmentID()));
            bundle.putString("orgId", deskResultViewModel.getPortalID());
        } else if (deskCalloutViewModel != null) {
            bundle.putString("ticketId", deskCalloutViewModel.getEntityID());
            bundle.putString("departmentId", String.valueOf(deskCalloutViewModel.getDepartmentID()));
            bundle.putString("orgId", deskCalloutViewModel.getAccountID());
        }
        // The ticket detail travels as a JSON string made by Gson rather than as a parcelable.
        bundle.putString("ticket", gson.toJson(zdTicketDetail));
        bundle.putString("actionType", action);
        // First and last names are joined with a space, so "Jo" and "Kim" give "Jo Kim". A
        // null part is skipped, and a null agent gives an empty string.
        String fullname = "";
        if (zdAgentDetail != null) {
            if (zdAgentDetail.getFirstName() != null) {
                fullname = fullname + zdAgentDetail.getFirstName();
            }
            if (zdAgentDetail.getLastName() != null) {
                fullname = fullname.isEmpty() ? zdAgentDetail.getLastName() : fullname + " " + zdAgentDetail.getLastName();
            }
        }
        bundle.putString("currentAgentName", fullname);
        if (zdConversation != null) {
            // Threads and comments go under separate keys, and any other conversation subtype adds
            // nothing.
            if (zdConversation instanceof ZDThreadDetail) {
                bundle.putParcelable("thread", zdConversation);
            } else if (zdConversation instanceof ZDTicketConversationComment) {
                bundle.putParcelable("comment", zdConversation);
            }
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onChangeStatus(@NonNull String oldStatus, @NonNull String newStatus) {
        // Only the new status is forwarded. The fragment reference is null until onCreateView has
        // created it.
        if (zdTicketDetailFragment != null) {
            zdTicketDetailFragment.statusChange(newStatus);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Hosts other than CalloutActivity get the menu on this fragment's toolbar, with the same
        // titles and visibility rules as onCreateOptionsMenu.
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
            toolbar.getMenu().findItem(R.id.open_in_radar).setVisible(true);
            toolbar.getMenu().findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_desk_app_name)));
            toolbar.getMenu().findItem(R.id.open_in_radar).setTitle(getString(R.string.searchsdk_desk_menu_radar_app, getString(R.string.searchsdk_zoho_desk_app_name)));
            toolbar.getMenu().findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    // Same dispatch as onOptionsItemSelected, but it has no tablet check and no
                    // superclass fallback.
                    int i = item.getItemId();

                    if (i == R.id.open_in_app) {
                        //Open in parent app
                        new ResultCallOutListener(getContext(), deskResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(view);
                        return true;

                    } else if (i == R.id.open_in_radar) {
                        // Open in Radar
                        new ResultCallOutListener(getContext(), deskResultViewModel, "radar", ActionContext.Callout).handleRedirection(view);
                        return true;

                    } else if (i == R.id.save_as_bookmark) {
                        showSaveBookmarkDialog();
                    }

                    // Reached for save_as_bookmark after its dialog is shown, and for any unknown
                    // item.
                    return false;
                }
            });
        }
        // Called after the toolbar menu is set up, so the superclass runs with the menu already in
        // place.
        super.onViewCreated(view, savedInstanceState);
    }
}
