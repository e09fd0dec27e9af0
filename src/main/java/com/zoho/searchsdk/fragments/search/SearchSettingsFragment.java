/*
 * Hosts the search settings pages on tablets: it inflates a layout holding a toolbar and a
 * container, places SettingsFragment in the container and may then replace it with the sub-page
 * named by the "settings_fragment" argument or saved state. fragmentName records the last sub-page
 * opened and is written to saved state, so the same page returns after recreation. On phones no
 * layout is inflated and onCreateView returns the view field unchanged.
 */
package com.zoho.searchsdk.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.fragments.settings.AppSettingsFragment;
import com.zoho.searchsdk.fragments.settings.SavedSearchFragment;
import com.zoho.searchsdk.fragments.settings.SettingsFragment;

/**
 * This class displays the settings options related to search
 * screen - Search settings page
 */
public class SearchSettingsFragment extends Fragment {

  View view;
  Toolbar toolbar;
  Bundle args;
  String fragmentName;
  LinearLayout container;

//initialize view
  private void initView() {
    toolbar = view.findViewById(R.id.toolbar);
    container = view.findViewById(R.id.search_settings_container);
  }

//open history page
  private void openSearchHistoryActivity() {
    final SearchHistoryFragment fragment = new SearchHistoryFragment();
    fragment.setArguments(args);
    fragmentName = "search_history";
    // History and saved searches replace the content of this fragment's container, while app
    // settings replaces detail_pane.
    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.search_settings_container, fragment).commit();
  }

  //set app settings fragment
  private void setAppSettingsFragment() {
    fragmentName = "app_settings";
    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, new AppSettingsFragment()).commit();

  }

//set saved search fragment
  private void setSavedSearchFragment() {
    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    fragmentName = "saved_search";
    SavedSearchFragment savedSearchFragment = new SavedSearchFragment();
    savedSearchFragment.setArguments(args);
    fragmentManager.beginTransaction().replace(R.id.search_settings_container, savedSearchFragment).commit();

  }

//set settings fragment
  private void setSettingsFragment() {
    // Leaves fragmentName unchanged, so the settings page alone is not recorded for restore.
    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    SettingsFragment settingsFragment = new SettingsFragment();
    settingsFragment.setArguments(args);
    fragmentManager.beginTransaction().replace(R.id.search_settings_container, settingsFragment).commit();

  }

  //on create view method
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    if (ZohoOneSearchSDK.isTab()) {
      view = inflater.inflate(R.layout.searchsdk_search_settings, container, false);
      if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
      }
      // An argument takes precedence; saved state is read only when there are no arguments.
      if (getArguments() != null) {
        fragmentName = getArguments().getString("settings_fragment");
      } else if (savedInstanceState != null && savedInstanceState.containsKey("settings_fragment")) {
        fragmentName = savedInstanceState.getString("settings_fragment");
      }
      initView();
      if (getContext() !=null && isAdded()) {

        toolbar.setTitle(getContext().getString(R.string.searchsdk_search_settings_page_title));
      }

      // SettingsFragment is committed first; a known sub-page name then replaces it with a later
      // transaction, and an unknown name leaves the settings page in place.
      setSettingsFragment();
      if (fragmentName !=null) {
        switch (fragmentName) {
          case "saved_search":
            setSavedSearchFragment();
            break;
          case "search_history":
            openSearchHistoryActivity();
            break;
          case "app_settings":
            setAppSettingsFragment();
            break;
            default:
              break;
        }
      }
    }
    return view;

  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved only after a sub-page name has been set, so a null name is never written.
    if (fragmentName !=null) {
      outState.putString("settings_fragment", fragmentName);
    }
  }

  /**
   * Both title setters act only when the host activity is SearchSettings; on any other host they
   * do nothing.
   */
  public void setToolbarTitle(String title) {

    if (getActivity()instanceof SearchSettings) {
      ((SearchSettings) getActivity()).getSupportActionBar().setTitle(title);
    }
    }
  public void setToolbarTitle(int title)
  {
    if (getActivity()instanceof SearchSettings) {
      ((SearchSettings) getActivity()).getSupportActionBar().setTitle(title);
    }
  }

}
