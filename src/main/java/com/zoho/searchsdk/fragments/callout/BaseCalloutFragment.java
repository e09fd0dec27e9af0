/*
 * Shared base for callout screens. It reads the save_bookmark and is_ofd arguments and gets a
 * fragment-scoped view model that caches a callout response, plus the parent's preview view model
 * when nested. The bookmark dialog reports back through onBookmarkSaved. That call builds a card
 * from the current result view model and posts it to the card update endpoint, then reports the
 * outcome with a snackbar.
 */
package com.zoho.searchsdk.fragments.callout;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.activities.cards.BookmarkSaveDialog;
import com.zoho.searchsdk.data.cardsanddashboards.CardsAndDashboardsDataRepository;
import com.zoho.searchsdk.model.BookmarkCardRequestParam;
import com.zoho.searchsdk.model.SearchCard;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import org.json.JSONArray;

import network.ErrorDetails;
import network.ParamRequests;

public abstract class BaseCalloutFragment extends Fragment implements BookmarkSaveDialog.SaveBookmarkListener {
    protected boolean saveBookmark = false;
    protected boolean isOFD=false;
    protected ResultViewModel resultViewModel;
    protected CalloutViewModel calloutViewModel;
    protected PreviewFormationFragment.PreviewViewModel previewViewModel;
    private View view;

    /**
     * Outcome hook for a save; both methods receive the fragment's current root view, which is
     * null once the view is gone.
     */
    private interface SaveBookmarkCallBack {
        void onSuccess(View view);

        void onFailure(View view);
    }

    protected SaveBookmarkCallBack saveBookmarkCallBack = new SaveBookmarkCallBack() {
        @Override
        public void onSuccess(View view) {
            // A snackbar needs an attached fragment for getString and a view to anchor on, so
            // either missing skips the message, but the cards cache is still cleared.
            if (isAdded() && view != null) {
                StatusBarUtils.createSnackBar(view, getString(R.string.searchsdk_card_bookmark_saved_successfully)).show();
            }
            CardsAndDashboardsDataRepository.clearCards();
        }

        @Override
        public void onFailure(View view) {
            if (isAdded() && view != null) {
                StatusBarUtils.createSnackBar(view, getString(R.string.searchsdk_error_sorry_something_went_wrong)).show();
            }
        }
    };

    /**
     * Every path ends in exactly one callback: no result view model fails at once with no dialog,
     * a null preview config cancels the dialog and fails, and otherwise the network response
     * decides.
     */
    private void saveBookmark(String cardName, String description, SaveBookmarkCallBack saveBookmarkCallBack) {
        if (resultViewModel != null) {
            // Indeterminate and not cancelable, so the user waits until one of the branches below
            // cancels it.
            ProgressDialog pd = ProgressDialog.show(getContext(), getString(R.string.searchsdk_save_search_dialog_msg), "", true, false);
            SearchCard searchCard = new SearchCard();
            searchCard.setCardName(cardName);
            searchCard.setDescription(description);
            searchCard.setServiceName(resultViewModel.getServiceName());
            JSONArray previewCardConfig = BookmarkSaveDialog.Bookmark.getPreviewCardConfig(resultViewModel);
            if (previewCardConfig != null) {
                searchCard.setCardConfigJSONArray(previewCardConfig);
                BookmarkCardRequestParam param = new BookmarkCardRequestParam("/api/v1/gsupdatecards", searchCard, "savecard");
                ParamRequests.fetchStringWithParams(param.toRequestURI(), null, new NetworkRequestCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        pd.cancel();
                        // getView is read when the response arrives, not when the save started, so
                        // a destroyed view yields null and the callback skips the snackbar.
                        saveBookmarkCallBack.onSuccess(getView());
                    }

                    @Override
                    public void onFailure(ErrorDetails errorDetails) {
                        pd.cancel();
                        saveBookmarkCallBack.onFailure(getView());
                    }
                });
            } else {
                pd.cancel();
                saveBookmarkCallBack.onFailure(getView());
            }
        } else {
            saveBookmarkCallBack.onFailure(getView());
        }
    }

    @Override
    public void onBookmarkSaved(String cardName, String description) {
        saveBookmark(cardName, description, saveBookmarkCallBack);
    }

    /**
     * Fragment-scoped holder, so a fetched callout outlives configuration changes and subclasses
     * can reuse it instead of fetching again.
     */
    public static class CalloutViewModel extends ViewModel {
        private com.zoho.searchsdk.viewmodel.callout.CalloutViewModel calloutViewModel;

        public com.zoho.searchsdk.viewmodel.callout.CalloutViewModel getCalloutResponse() {
            return calloutViewModel;
        }

        public void setCalloutResponse(com.zoho.searchsdk.viewmodel.callout.CalloutViewModel calloutViewModel) {
            this.calloutViewModel = calloutViewModel;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Skipped when not attached, which leaves the view models null and the flags at their
        // defaults.
        if (getContext() != null && isAdded()) {
            calloutViewModel = new ViewModelProvider(this).get(BaseCalloutFragment.CalloutViewModel.class);
            if (getParentFragment() != null) {
                // Scoped to the parent fragment, so this callout and the preview owner share one
                // PreviewViewModel instance.
                previewViewModel = new ViewModelProvider(getParentFragment()).get(PreviewFormationFragment.PreviewViewModel.class);
            }
            if (getArguments() != null) {
                saveBookmark = getArguments().getBoolean("save_bookmark", false);
                isOFD=getArguments().getBoolean("is_ofd",false);

            }
        }
        // Keeps the base Fragment result in view and returns it; subclasses such as the books
        // callout call this first and then inflate their own layout.
        return (view = super.onCreateView(inflater, container, savedInstanceState));
    }

    public void showSaveBookmarkDialog() {
        BookmarkSaveDialog dialog = new BookmarkSaveDialog();
        dialog.show(getChildFragmentManager(), "save");
    }

}
