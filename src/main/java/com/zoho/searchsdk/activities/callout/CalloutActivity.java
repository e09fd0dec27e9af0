/*
 * Shows a search result's preview screen by putting one fragment into the callout container. On
 * creation it reads the bookmark and OFD flags from the intent and builds a
 * PreviewFormationFragment that carries either a fragment name or a card id. On first creation
 * only, it picks a fragment: the current result view model from SearchResultsHolder is tried
 * first, then the current callout view model. For these, a Desk module id of "1" or "2" selects a
 * Desk fragment, and anything else gets the preview fragment. Back presses go to enabled
 * dispatcher callbacks first, then to a notebook fragment's own handler, and otherwise the
 * activity finishes.
 */
package com.zoho.searchsdk.activities.callout;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.fragments.callout.DeskCalloutFragment;
import com.zoho.searchsdk.fragments.callout.DeskSdkCallOutFragment;
import com.zoho.searchsdk.fragments.callout.NoteBookCallOutFragment;
import com.zoho.searchsdk.fragments.callout.PreviewFormationFragment;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.DeskCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

public class CalloutActivity extends AppCompatActivity {
    Toolbar toolbar;
    CalloutViewModel calloutViewModel;
    ResultViewModel resultViewModel;
    DeskResultViewModel deskResultViewModel;
    FragmentManager fragmentManager;
    Fragment previewFragment;
    FragmentTransaction fragmentTransaction;
    Class aClass;
    String serviceName;
    private String cardID;
    LinearLayout fragmentContainer;
    /**
     * Both flags default to false, are filled from intent extras and are copied into the arguments
     * of whichever fragment gets added.
     */
    private boolean saveAsBookmark = false;
    private boolean isOFD = false;

    /**
     * Checks the fragment in callout_container and also looks one level into a
     * PreviewFormationFragment's child fragments, because a notebook fragment can be hosted there.
     * Returns null when the container is empty or holds anything else.
     */
    private NoteBookCallOutFragment getNoteBookCallOutFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.callout_container);
        if (fragment instanceof NoteBookCallOutFragment) {
            return (NoteBookCallOutFragment) fragment;

        } else if (fragment instanceof PreviewFormationFragment) {

            Fragment childFragment = fragment.getChildFragmentManager().findFragmentById(R.id.preview_formation_container);
            if (childFragment instanceof NoteBookCallOutFragment) {
                return (NoteBookCallOutFragment) childFragment;
            }
        }
        return null;
    }

    /**
     * The toolbar up arrow and system back both use this path. A notebook fragment can keep the
     * activity open by returning true, and any other outcome finishes it.
     */
    private void handleBackPress() {
        NoteBookCallOutFragment noteBookCallOutFragment = getNoteBookCallOutFragment();
        if (noteBookCallOutFragment != null) {
            boolean handled = noteBookCallOutFragment.handleBackPress();
            if (handled) return;
        }
        finish();
    }

    /**
     * Must run after initView, since toolbar is only assigned there. Enabling home-as-up sends
     * arrow taps to onSupportNavigateUp.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        fragmentContainer = findViewById(R.id.callout_container);
    }

    /**
     * Only works once onCreate has run initView, since toolbar is null before that.
     */
    public void hideToolBar() {
        toolbar.setVisibility(View.GONE);
    }
    @Override
    public void onBackPressed() {
        // An open note card's editor takes back first (its BackHandler saves the note).
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            // While any callback is enabled, the notebook check in handleBackPress is skipped.
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(ColorUtil.getAppThemeColor());
        setContentView(R.layout.searchsdk_activity_mail_callout);

        if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
            // FLAG_SECURE blocks screenshots and non-secure displays of this window when the SDK
            // disables screen capture.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (getIntent() != null) {
            saveAsBookmark = getIntent().getBooleanExtra("save_bookmark", false);
            isOFD = getIntent().getBooleanExtra("is_ofd", false);
        }
        if (getIntent() != null) {
            previewFragment = new PreviewFormationFragment();
            Bundle bundle = new Bundle();
            // fragment_name wins over card_id: if both extras are present, the card id, service
            // name and view-model clearing are all skipped. If neither is present, the bundle
            // holds only the two flags.
            if (getIntent().hasExtra("fragment_name")) {
                bundle.putString("fragment_name", getIntent().getStringExtra("fragment_name"));
            } else if (getIntent().hasExtra("card_id")) {
                // This runs before the holder is queried below, so a card-id launch reads the
                // current view models only after they have been cleared.
                SearchResultsHolder.getInstance().clearCurrentViewModels();
                serviceName = getIntent().getStringExtra("service_name");
                cardID = getIntent().getStringExtra("card_id");
                bundle.putString("card_id", getIntent().getStringExtra("card_id"));
            }
            bundle.putBoolean("save_bookmark", saveAsBookmark);
            bundle.putBoolean("is_ofd", isOFD);
            previewFragment.setArguments(bundle);
        }

        // A non-null result view model takes priority, and the callout view model is only checked
        // when this is null.
        resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
        initView();
        initToolbar();
        // When the activity is recreated, the fragment manager restores its fragments, so adding
        // them again here would stack duplicates. The preview fragment is still built above on
        // recreation but is never added.
        if (savedInstanceState == null) {
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            if (resultViewModel != null) {
                if (resultViewModel instanceof DeskResultViewModel) {
                    // getModule_id must be non-null here because equals is called on it. "1" gives
                    // DeskSdkCallOutFragment with the toolbar shown, "2" gives
                    // DeskCalloutFragment, and any other id falls through to the preview fragment.
                    if (((DeskResultViewModel) resultViewModel).getModule_id().equals("1")) {
                        Fragment fragment = new DeskSdkCallOutFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("save_bookmark", saveAsBookmark);
                        bundle.putBoolean("is_ofd", isOFD);
                        fragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.callout_container, fragment);
                        // deskResultViewModel is only assigned in this module "1" branch and stays
                        // null otherwise.
                        deskResultViewModel = (DeskResultViewModel) resultViewModel;
                        toolbar.setVisibility(View.VISIBLE);
                    } else if (((DeskResultViewModel) resultViewModel).getModule_id().equals("2")) {
                        Fragment fragment = new DeskCalloutFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("save_bookmark", saveAsBookmark);
                        bundle.putBoolean("is_ofd", isOFD);
                        fragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.callout_container, fragment);
                    } else {
                        // previewFragment is non-null whenever the intent was non-null, so this
                        // check only skips when there was no intent.
                        if (previewFragment != null)
                            fragmentTransaction.add(R.id.callout_container, previewFragment);
                    }
                } else {
                    if (previewFragment != null) fragmentTransaction.add(R.id.callout_container, previewFragment);
                }
            } else {
                // These module id rules match the ones above.
                if (SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
                    calloutViewModel = SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                    if (calloutViewModel instanceof DeskCalloutViewModel) {
                        if (((DeskCalloutViewModel) calloutViewModel).getModule_id().equals("1")) {
                            DeskSdkCallOutFragment fragment = new DeskSdkCallOutFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("save_bookmark", saveAsBookmark);
                            bundle.putBoolean("is_ofd", isOFD);
                            fragment.setArguments(bundle);
                            fragmentTransaction.add(R.id.callout_container, fragment);
                            DeskCalloutViewModel deskCalloutViewModel = (DeskCalloutViewModel) calloutViewModel;
                            toolbar.setVisibility(View.VISIBLE);
                        } else if (((DeskCalloutViewModel) calloutViewModel).getModule_id().equals("2")) {
                            DeskCalloutFragment fragment = new DeskCalloutFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("save_bookmark", saveAsBookmark);
                            bundle.putBoolean("is_ofd", isOFD);
                            fragment.setArguments(bundle);
                            fragmentTransaction.add(R.id.callout_container, fragment);
                        } else {
                            if (previewFragment != null)
                                fragmentTransaction.add(R.id.callout_container, previewFragment);
                        }
                    } else {
                        if (previewFragment != null) fragmentTransaction.add(R.id.callout_container, previewFragment);
                    }
                } else {
                    // With no view model at all, the preview is added only for a non-empty card
                    // id. A launch with only fragment_name, for example, leaves cardID null,
                    // commits an empty transaction and leaves the container blank.
                    if (cardID != null && !cardID.isEmpty()) {
                        if (previewFragment != null) fragmentTransaction.add(R.id.callout_container, previewFragment);
                    }
                }

            }
            // commit schedules the transaction asynchronously, so the added fragment is not
            // attached yet when onCreate returns.
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Unlike onBackPressed, this skips the dispatcher callbacks and goes straight to the
        // notebook check. Returning true marks the up navigation as handled.
        handleBackPress();
        return true;
    }
}
