/*
 * Shows the messages behind a chat search result, or a stored callout view model, in a
 * RecyclerView with loading and error states. onCreateView takes its source from
 * SearchResultsHolder or the preview model, and createCalloutView then either reuses a response
 * already cached in calloutViewModel or starts a request. A title match, or any stored model,
 * fetches a single page of up to 50 lines. Any other chat result starts two 25-line requests, one
 * up to and one from the message time, and apiCallFinished shows the list only after both have
 * arrived. The adapter calls back into onClick to splice further pages into the list, and the
 * toolbar menu is wired differently inside and outside CalloutActivity.
 */
package com.zoho.searchsdk.fragments.callout;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.callout.CliqMessageData;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.adapters.CliqCalloutAdapter;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.callout.CliqCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ChatResultViewModel;

import java.util.ArrayList;
import java.util.List;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

public class CliqCalloutFragment extends BaseCalloutFragment implements CliqCalloutAdapter.ViewMoreClickListener {
    /**
     * Replaced by each parsed response or onClick page; its total message list is the one cleared
     * and refilled after each load.
     */
    private CliqCalloutViewModel cliqCalloutViewModel;
    private View calloutView;
    private ZOSToolbar toolbar;
    private RecyclerView chatRecyclerView;
    private ZOSTextView retry;
    private LinearLayout progressBarLayout;
    protected ImageView loadingImage;
    private ZOSTextView messageText;
    private ZOSTextView messageInfo;
    private LinearLayout messageLayout;
    private ImageView messageImage;
    private CliqCalloutAdapter cliqCalloutAdapter;
    private Button open;
    private CardView cardView;
    /**
     * Base path for every request this fragment makes; taken from whichever view model
     * onCreateView found.
     */
    private String entityID;
    private ChatResultViewModel chatResultViewModel;
    /**
     * These flags record which of the two paged requests have delivered. They and finalList are
     * reset each time the two paged requests are started.
     */
    private boolean firstCall = false;
    private boolean secondCall = false;
    /**
     * Merged list of both paged requests, in time order, handed to the adapter once both have
     * delivered.
     */
    private List<CliqMessageData> finalList = new ArrayList<CliqMessageData>();
    private SpannableStringBuilder spannableStringBuilder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a first creation calloutView is still null, so a detached fragment returns no view
        // here.
        if (getContext() == null || !isAdded()) {
            return calloutView;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        calloutView = inflater.inflate(R.layout.searchsdk_cliq_callout, container, false);
        setHasOptionsMenu(true);

        // resultViewModel, previewViewModel, calloutViewModel and saveBookmark are inherited
        // fields; only a ChatResultViewModel enables the chat-result branch below.
        resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
        if (resultViewModel instanceof ChatResultViewModel) {
            chatResultViewModel = (ChatResultViewModel) resultViewModel;
        }

        if (getArguments() != null && getArguments().containsKey("save_bookmark")) {
            saveBookmark = getArguments().getBoolean("save_bookmark");
        }

        initView(calloutView);

        // A chat result lets its title-match flag choose between one request and the two paged
        // requests; the stored-model branch always passes true, so it never uses the paged path,
        // which reads chatResultViewModel.
        if(chatResultViewModel!=null) {
            setToolbarTitle(chatResultViewModel.getTitle());
            entityID = chatResultViewModel.getEntityID();
            createCalloutView(chatResultViewModel.isTitleMatch());
        } else if(previewViewModel.getCalloutResponse() != null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
            cliqCalloutViewModel = (CliqCalloutViewModel) previewViewModel.getCalloutResponse();
            // Falls back to the holder's current callout view model when the preview holds none;
            // the condition above ensures one of the two is non-null.
            if(cliqCalloutViewModel == null) {
                cliqCalloutViewModel = (CliqCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
            }
            setToolbarTitle(cliqCalloutViewModel.getTitle());
            entityID = cliqCalloutViewModel.getEntityID();
            createCalloutView(true);
        }

        return calloutView;
    }

    /**
     * Adapter callback with a freshly fetched page. At position 0 the clicked row is dropped, the
     * page minus its last two items goes in front, and the rest follows. Example: [row,a,b,c] with
     * page [x,y,z,p,q] gives remaining [a,b,c] and then [x,y,z,a,b,c]. The notifications then
     * report item 1 changed, item 0 removed and 6-3=3 items inserted at 0.
     */
    @Override
    public void onClick(int position, List<CliqMessageData> listOfCompleteData, CalloutResponse calloutResponse) {
        List<CliqMessageData> cliqMessageDataList;
        if(position == 0) {
            List<CliqMessageData> remainingMessage = new ArrayList<>();
            listOfCompleteData.remove(position);
            remainingMessage.addAll(listOfCompleteData);
            listOfCompleteData.clear();
            cliqCalloutViewModel = (CliqCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getResponseData(),"cliq");
            cliqMessageDataList = cliqCalloutViewModel.getCliqMessageDataList();

            listOfCompleteData.addAll(cliqMessageDataList);
            listOfCompleteData.remove(listOfCompleteData.size()-1);
            listOfCompleteData.remove(listOfCompleteData.size()-1);
            listOfCompleteData.addAll(remainingMessage);
            // The total list is replaced wholesale because the front of the list changed.
            cliqCalloutViewModel.clearCliqMessageDataListTotal();
            cliqCalloutViewModel.addToCliqMessageDataListTotal(listOfCompleteData);
            cliqCalloutAdapter.notifyItemChanged(position + 1);
            cliqCalloutAdapter.notifyItemRemoved(position);
            cliqCalloutAdapter.notifyItemRangeInserted(0, listOfCompleteData.size() - remainingMessage.size());
        } else {
            // For any other position the page loses its first two items and is appended after
            // removing the list's final element, not index position, so this branch relies on the
            // clicked row being last. Example: [a,b,c,row] with page [m,n,x,y] becomes
            // [a,b,c,x,y].
            cliqCalloutViewModel = (CliqCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getResponseData(),"cliq");
            cliqMessageDataList = cliqCalloutViewModel.getCliqMessageDataList();

            cliqMessageDataList.remove(0);
            cliqMessageDataList.remove(0);

            listOfCompleteData.remove(listOfCompleteData.size() - 1);
            listOfCompleteData.addAll(cliqMessageDataList);
            // Only the new items are added to the total, since the earlier part of the list is
            // unchanged.
            cliqCalloutViewModel.addToCliqMessageDataListTotal(cliqMessageDataList);
            cliqCalloutAdapter.notifyItemRemoved(position);
            cliqCalloutAdapter.notifyItemRangeInserted(position + 1, cliqMessageDataList.size());
        }
    }

    /**
     * A response cached in calloutViewModel is shown at once without a request, with -1 as the
     * position, the same value apiCallFinished treats as no scroll target.
     */
    private void createCalloutView(boolean title) {
        showLoadingView();
        if (calloutViewModel.getCalloutResponse() == null) {
            createRequestCallBack(title);
        } else {
            cliqCalloutViewModel = (CliqCalloutViewModel) calloutViewModel.getCalloutResponse();
            List<CliqMessageData> cliqMessageDataList = cliqCalloutViewModel.getCliqMessageDataList();
            progressBarLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            this.chatRecyclerView.setVisibility(View.VISIBLE);
            cliqCalloutAdapter = new CliqCalloutAdapter(getActivity(), cliqMessageDataList, cliqCalloutViewModel,-1,this);
            this.chatRecyclerView.setAdapter(cliqCalloutAdapter);
            this.chatRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));

            if (chatRecyclerView.getAdapter() != null) {
                chatRecyclerView.getAdapter().notifyItemChanged(cliqMessageDataList.size()-1);
            }
        }

        // Retry repeats the same request path with the same title flag, and is wired whether or
        // not a cached response was shown.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                createRequestCallBack(title);
            }
        });
    }


    // Common Method to Add ViewModels and Notify it Finished
    private void apiCallFinished(boolean firstApi, boolean secondApi, List<CliqMessageData> cliqMessageData, int[] pos, CliqCalloutViewModel cliqCalloutViewModel) {
        // Earlier messages (first request) must come before later ones. If the second request
        // already delivered, its items are moved behind: second [t5,t6] then first [t1..t4] yields
        // [t1..t4,t5,t6].
        if(firstApi) {
            if (!secondCall) {
                finalList.addAll(cliqMessageData);
            } else {
                List<CliqMessageData> remainingMessage = new ArrayList<>();
                remainingMessage.addAll(finalList);
                finalList.clear();
                finalList.addAll(cliqMessageData);
                finalList.addAll(remainingMessage);
            }
            firstCall = firstApi;
        }
        // Later messages are always appended, so arrival order does not change the result.
        if(secondApi) {
            finalList.addAll(cliqMessageData);
            secondCall = secondApi;
        }
        // Nothing is shown until both flags are set; a single delivery only fills finalList.
        if(firstCall && secondCall) {
            // Drops only the first adjacent pair with equal message IDs and then stops, so at most
            // one duplicate is removed, for example where the two pages join.
            for(int i=1; i<finalList.size(); i++) {
                CliqMessageData cliqMessageData1 = finalList.get(i);
                CliqMessageData cliqMessageData2 = finalList.get(i-1);
                if(cliqMessageData1.getMsgID().equals(cliqMessageData2.getMsgID())) {
                    finalList.remove(i);
                    break;
                }
            }
            progressBarLayout.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            this.chatRecyclerView.setVisibility(View.VISIBLE);
            cliqCalloutViewModel.clearCliqMessageDataListTotal();
            cliqCalloutViewModel.addToCliqMessageDataListTotal(finalList);
            // pos[0] indexes the last message of the first page, which sits at the start of
            // finalList, so it stays valid after merging unless the removed duplicate lies before
            // it.
            cliqCalloutAdapter = new CliqCalloutAdapter(getActivity(),finalList, cliqCalloutViewModel, pos[0], this);
            this.chatRecyclerView.setAdapter(cliqCalloutAdapter);
            this.chatRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
            // Scrolling is posted so it runs after the new adapter and layout manager have been
            // applied.
            this.chatRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if(pos[0] != -1) {
                        chatRecyclerView.scrollToPosition(pos[0]);
                    }
                }
            });
        }

    }

    private void createRequestCallBack(boolean title) {
        // A one-element array lets the anonymous callbacks write the scroll target, since captured
        // locals must be effectively final.
        final int[] pos = {-1};
        if(title) {
            // Single page of up to 50 lines; the list is scrolled to its last item once shown.
            SearchRequest calloutRequest = new SearchRequest.CliqRequestBuilder().withCliqBasePath(entityID).withLineLimit("50").build();
            SearchClientSDK.getCalloutAPI().fetchCliqCalloutData(calloutRequest, new CalloutRequestCallback() {
                @Override
                public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                    List<CliqMessageData> cliqMessageDataList;
                    // With a chat result the response is parsed against it and its service name;
                    // otherwise it is parsed as a plain "cliq" model, and only the message list is
                    // copied into the model found in onCreateView, which keeps its title and
                    // entity ID.
                    if(chatResultViewModel != null) {
                        cliqCalloutViewModel = (CliqCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getResponseData(), chatResultViewModel, chatResultViewModel.getServiceName());
                        calloutViewModel.setCalloutResponse(cliqCalloutViewModel);
                        cliqMessageDataList = cliqCalloutViewModel.getCliqMessageDataList();
                        progressBarLayout.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.GONE);
                        chatRecyclerView.setVisibility(View.VISIBLE);
                        cliqCalloutViewModel.clearCliqMessageDataListTotal();
                        cliqCalloutViewModel.addToCliqMessageDataListTotal(cliqMessageDataList);
                    } else {
                        CliqCalloutViewModel responseViewModel = (CliqCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getResponseData(), "cliq");
                        calloutViewModel.setCalloutResponse(cliqCalloutViewModel);
                        cliqMessageDataList = responseViewModel.getCliqMessageDataList();
                        progressBarLayout.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.GONE);
                        chatRecyclerView.setVisibility(View.VISIBLE);
                        cliqCalloutViewModel.clearCliqMessageDataListTotal();
                        cliqCalloutViewModel.setCliqMessageDataList(cliqMessageDataList);
                    }
                    cliqCalloutAdapter = new CliqCalloutAdapter(getActivity(), cliqMessageDataList, cliqCalloutViewModel,pos[0], CliqCalloutFragment.this);
                    chatRecyclerView.setAdapter(cliqCalloutAdapter);
                    chatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                    // Scrolls to the newest message; with an empty list this passes -1.
                    if(cliqMessageDataList != null) {
                        int size = cliqMessageDataList.size();
                        chatRecyclerView.scrollToPosition(size-1);
                    }

                    if (chatRecyclerView.getAdapter() != null) {
                        chatRecyclerView.getAdapter().notifyItemChanged(cliqMessageDataList.size()-1);
                    }

                }

                @Override
                public void onCalloutRequestError(CalloutError error) {
                    // Any failure replaces the loading view with the error layout.
                    showErrorView();
                }

                @Override
                public void onCallOutRequestReady() {

                }
            });
        } else {
            // Resetting here means a retry after one request succeeded starts a fresh merge
            // instead of completing with stale data.
            firstCall = false;
            secondCall = false;
            finalList = new ArrayList<CliqMessageData>();
            // Both requests are sent back to back with the message time as suffix, "&totime=" for
            // messages up to it and "&fromtime=" for messages after it; their callbacks may run in
            // either order.
            SearchRequest firstCalloutRequest = new SearchRequest.CliqRequestBuilder().withCliqBasePath(entityID).withThreadId("&totime=").withThreadSuffix(String.valueOf(chatResultViewModel.getMessageTimeinMillSec())).withLineLimit("25").build();
            SearchClientSDK.getCalloutAPI().fetchCliqCalloutData(firstCalloutRequest, new CalloutRequestCallback() {
                @Override
                public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                    cliqCalloutViewModel = (CliqCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getResponseData(), chatResultViewModel, chatResultViewModel.getServiceName());
                    calloutViewModel.setCalloutResponse(cliqCalloutViewModel);
                    List<CliqMessageData> cliqMessageDataList = cliqCalloutViewModel.getCliqMessageDataList();
                    // A trailing item whose time is "-1" is dropped before the page is merged.
                    if(!cliqMessageDataList.isEmpty() && cliqMessageDataList.get(cliqMessageDataList.size()-1).getTime().equals("-1")) {
                        cliqMessageDataList.remove(cliqMessageDataList.size()-1);
                    }
                    // Index of the last kept earlier message; an empty page gives -1, so no scroll
                    // happens.
                    pos[0] = cliqMessageDataList.size()-1;
                    apiCallFinished(true, false, cliqMessageDataList, pos, cliqCalloutViewModel);
                }

                @Override
                public void onCalloutRequestError(CalloutError error) {
                   showErrorView();
                }

                @Override
                public void onCallOutRequestReady() {

                }
            });

            SearchRequest secondCalloutRequest = new SearchRequest.CliqRequestBuilder().withCliqBasePath(entityID).withThreadId("&fromtime=").withThreadSuffix(String.valueOf(chatResultViewModel.getMessageTimeinMillSec())).withLineLimit("25").build();
            SearchClientSDK.getCalloutAPI().fetchCliqCalloutData(secondCalloutRequest, new CalloutRequestCallback() {
                @Override
                public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                    // The second page's model stays local, and the field passed on was set by the
                    // first response, so the merge fills the first response's model whichever call
                    // finishes last.
                    CliqCalloutViewModel cliqCalloutViewModel1 = (CliqCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getResponseData(), chatResultViewModel, chatResultViewModel.getServiceName());
                    calloutViewModel.setCalloutResponse(cliqCalloutViewModel);
                    List<CliqMessageData> cliqMessageDataList = cliqCalloutViewModel1.getCliqMessageDataList();
                    if(cliqMessageDataList != null && !cliqMessageDataList.isEmpty()) {
                        // Mirrors the first request: a leading item whose time is "-1" is dropped.
                        if (cliqMessageDataList.get(0).getTime().equals("-1")) {
                            cliqMessageDataList.remove(0);
                        }
                    }
                    apiCallFinished(false,true,cliqMessageDataList,pos,cliqCalloutViewModel);
                }

                @Override
                public void onCalloutRequestError(CalloutError error) {
                    showErrorView();
                }

                @Override
                public void onCallOutRequestReady() {

                }
            });
        }
    }

    /**
     * Open-in-app prefers the chat result, passing the holder's current metadata object, and
     * returns true only when some model exists; save-as-bookmark shows the dialog but still falls
     * through to return false.
     */
    private boolean handleToolbarClickEvents(MenuItem item) {
        int menuID = item.getItemId();
        if (menuID == R.id.open_in_app) {
            if(this.chatResultViewModel != null) {
                new ResultCallOutListener(getContext(), this.chatResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(chatRecyclerView);
                return true;
            } else if(cliqCalloutViewModel != null) {
                new ResultCallOutListener(getContext(), cliqCalloutViewModel, ActionContext.Callout).handleRedirection(chatRecyclerView);
                return true;
            }
        }else if(menuID == R.id.save_as_bookmark) {
            showSaveBookmarkDialog();
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The options menu is used only inside CalloutActivity; other hosts get the menu on the
        // fragment's own toolbar in onViewCreated.
        if(getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu);
            setMenuOptions(menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Must run before showLoadingView, showErrorView or any response handler, since each of them
     * uses these views.
     */
    private void initView(View view) {
        toolbar= view.findViewById(R.id.toolbar);
        chatRecyclerView= view.findViewById(R.id.chat_recyclerview);
        retry = view.findViewById(R.id.retry);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        loadingImage = view.findViewById(R.id.loading_image);
        messageImage = view.findViewById(R.id.image);
        messageText = view.findViewById(R.id.message);
        messageInfo = view.findViewById(R.id.message_info);
        messageLayout = view.findViewById(R.id.message_layout);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Inside CalloutActivity menu events go through the shared handler; elsewhere the inner
        // toolbar's listener handles them.
        if(getActivity() != null && getActivity() instanceof CalloutActivity) {
            return handleToolbarClickEvents(item);
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Clearing first keeps repeated view creation from stacking duplicate items. A menu is
        // attached only when onCreateView found a model, which it sets before this runs.
        if(getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            if (this.toolbar.getMenu() != null) {
                this.toolbar.getMenu().clear();
            }
            if (this.chatResultViewModel != null) {
                this.toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
                setMenuOptions(this.toolbar.getMenu());
                this.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return handleToolbarClickEvents(item);
                    }
                });
            } else if (this.cliqCalloutViewModel != null) {
                this.toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
                setMenuOptions(this.toolbar.getMenu());
                this.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return handleToolbarClickEvents(item);
                    }
                });
            }
        }
    }

    /**
     * Without network the retry button is hidden; otherwise retry is offered. Both paged requests
     * may call this.
     */
    private void showErrorView() {
        progressBarLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        if (getContext() != null) {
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

    private void setMenuOptions(Menu menu) {
        // The open item's title is formatted with the app-name string; copy and share are hidden
        // for messages.
        menu.findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_cliq_app_name)));
        menu.findItem(R.id.copy).setVisible(false);
        menu.findItem(R.id.share).setVisible(false);
        // Bookmarking shows only when dashboards are enabled and the save_bookmark argument was
        // true.
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
    }

    private void setToolbarTitle(String title) {
        // Outside CalloutActivity the fragment's toolbar carries the title; inside it, or with no
        // activity, that toolbar is hidden and the activity's action bar is titled instead.
        if(getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            toolbar.setTitle(title);
        }else {
            toolbar.setVisibility(View.GONE);
            if(getActivity() != null && isAdded()) {
                if(getActivity() instanceof CalloutActivity) {
                    ((CalloutActivity)getActivity()).getSupportActionBar().setTitle(title);
                }
            }
        }
    }

    /**
     * Hides the list and error layout and starts the rotation animation on the loading image;
     * called before every request and on retry.
     */
    public void showLoadingView() {
        chatRecyclerView.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation myRotation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingImage.startAnimation(myRotation);
    }

}
