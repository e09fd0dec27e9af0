/*
 * Shows the stored search history in a RecyclerView, filtered by a query typed into a SearchView,
 * with a left swipe deleting one entry and a menu action clearing all entries after confirmation.
 * onCreateView loads the first batch through setHistoryList with an empty query and builds the
 * adapter over historyList, and onLoadMore appends further batches of ten as the list is scrolled.
 * On phones the search and delete menu comes through onCreateOptionsMenu and
 * onOptionsItemSelected; on tablets onViewCreated inflates the same menu into the fragment's own
 * toolbar and handles clicks with a listener that mirrors those branches. historyList is the
 * shared state read and changed by loading, paging, swiping and clearing.
 */
package com.zoho.searchsdk.fragments.search;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.search.SearchHistoryActivity;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.adapters.SettingsHistoryAdapter;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.ZOSDBContract;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.data.model.SearchHistoryObject;
import com.zoho.searchsdk.listeners.OnLoadMoreListener;
import com.zoho.searchsdk.listeners.RecyclerItemTouchHelper;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.view.ZOSDialogBuilder;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This class displays the recent search history.
 * Search history can be filtered, single entries removed by swiping and the whole history cleared.
 * <p>
 * implements -
 * 1) OnLoadMoreListener - for loading more results on scrolling recycler view
 * 2) RecyclerItemTouchHelperListener - for removing an entry on swipe
 */

public class SearchHistoryFragment extends Fragment implements OnLoadMoreListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

  RecyclerView recyclerView;//view
  /**
   * Read from the "isFromSearch" argument; when true the fragment's own toolbar gets no back
   * arrow.
   */
  private boolean isFromSearch = false;
  SettingsHistoryAdapter settingsHistoryAdapter;//adapter
  ZOSPrefManager zosPrefManager;//SDK specific shared preference manager
  /**
   * Reassigned by setHistoryList, appended to by onLoadMore, emptied by the clear-history action
   * and read by position in onSwiped.
   */
  private List<SearchHistoryObject> historyList;//recent search history list
  private View view;
  Toolbar toolbar;//view
  ZOSTextView emptyView;
  private Menu menu;
  SearchView  searchView;
  /**
   * Rebuilt each time clearing is requested, so each dialog starts with fresh buttons.
   */
  AlertDialog.Builder builder;

  //do search to update list with respect to the query passed
  private void doSearch(String query) {
    // Reloads historyList for the query and then notifies settingsHistoryAdapter, which must
    // already have been created in onCreateView.
    setHistoryList(query);
    settingsHistoryAdapter.notifyDataSetChanged();
  }
    //Handle intent
  private void handleIntent(Intent intent) {
    // Intents with any other action are ignored.
    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
      String query = intent.getStringExtra(SearchManager.QUERY);
      doSearch(query);
    }
  }

  //initialize toolbar
  private void initToolbar() {
    // Only changes the action bar when the fragment is attached to a SearchSettings host;
    // otherwise nothing happens.
    if (getActivity() != null && isAdded() && getActivity() instanceof SearchSettings) {
      ((SearchSettings) getActivity()).setSupportActionBar(toolbar);
      ((SearchSettings) getActivity()).getSupportActionBar().setTitle(R.string.searchsdk_search_settings_history_title);
      ((SearchSettings) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  //Initialize history view
  private void initView() {
    recyclerView = view.findViewById(R.id.search_history_recycler_view);
    toolbar = view.findViewById(R.id.toolbar);
    emptyView = view.findViewById(R.id.empty_view);
  }

  /**
   * Static accessor used by the anonymous query listeners to read the current list.
   */
  static List getHistoryList(SearchHistoryFragment searchHistoryFragment) {
    return  searchHistoryFragment.historyList;

  }
  /**
   * Static helper used by the query listeners to reload the list for the typed text.
   */
  static void updateHistoryList(SearchHistoryFragment searchHistoryFragment, String newText) {
    searchHistoryFragment. setHistoryList(newText);
  }

  //create history List
  private void setHistoryList( final String query) {
    // Queries the database for entries matching the query, capped by the integer resource limit;
    // onCreateView passes an empty query for the first load.
    historyList = DBQueryUtil.getHistorySuggestionListWithTimeStamp(query,getResources().getInteger(R.integer.searchsdk_history_settings_limit));
    // Shows the list when at least one entry came back and the empty view otherwise, so the two
    // views are never visible together.
    if (historyList.size() > 0) {
      recyclerView.setVisibility(View.VISIBLE);
      emptyView.setVisibility(View.GONE);
    }
    else {
      recyclerView.setVisibility(View.GONE);
      emptyView.setVisibility(View.VISIBLE);
    }
  }

  //Initialize view and options menu

  @Override
  public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
    // Phone layout only; on tablets the menu is placed in the fragment's toolbar by onViewCreated
    // instead.
    if (!ZohoOneSearchSDK.isTab()) {
      inflater.inflate(R.menu.searchsdk_history_menu, menu);
      this.menu = menu;
      SearchManager manager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
      MenuItem menuItem = menu.findItem(R.id.search);
      searchView = (SearchView) menuItem.getActionView();
      searchView.animate();
      // Integer.MAX_VALUE lets the expanded search field use the full toolbar width.
      searchView.setMaxWidth(Integer.MAX_VALUE);
      // The text field inside the SearchView is found by its appcompat id so its text and hint can
      // be coloured white.
      EditText searchAutoComplete = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
       searchAutoComplete.setTextColor(Color.WHITE);
      searchAutoComplete.setHintTextColor(Color.WHITE);

      if  ( searchView!=null) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextChange(String newText) {
             // Each change of text reloads the filtered list and puts a new adapter on the
             // RecyclerView over that list.
             updateHistoryList(SearchHistoryFragment.this, newText);
            recyclerView.setAdapter(new SettingsHistoryAdapter(getActivity(),getHistoryList(SearchHistoryFragment.this),getActivity(),recyclerView));
              return true;
          }

          @Override
          public boolean onQueryTextSubmit(String text) {
            updateHistoryList(SearchHistoryFragment.this,  text);
            recyclerView.setAdapter(new SettingsHistoryAdapter(getActivity(),getHistoryList(SearchHistoryFragment.this),getActivity(),recyclerView));
            return true;
          }
        });

      if (manager != null) {
            // Binds the SearchView to the searchable configuration of SearchHistoryActivity, so a
            // submitted query is sent to that activity.
            SearchableInfo info = manager.getSearchableInfo(new ComponentName(getContext(), SearchHistoryActivity.class));
            searchView.setSearchableInfo(info);

        }
         // The view starts collapsed as an icon until tapped.
         searchView.setIconifiedByDefault(true);
      }
    }
  }

//on create view method
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.searchsdk_activity_search_history, container, false);
    setHasOptionsMenu(true);
    if (getArguments() != null) {
      isFromSearch = getArguments().getBoolean("isFromSearch");

    }
    // When the SDK disables screen capture, FLAG_SECURE blocks screenshots and screen recording of
    // the hosting window.
    if (!ZohoOneSearchSDK.isScreenCaptureEnabled()) {
      if (getActivity() != null && isAdded()) {
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
      }
    }
    initView();
    toolbar = view.findViewById(R.id.toolbar);
    // On a phone inside SearchSettings the fragment's own toolbar is hidden and the activity's
    // action bar shows the title; on a tablet or any other host the fragment's toolbar is shown
    // with its own title.
    if (!ZohoOneSearchSDK.isTab() && getActivity()instanceof SearchSettings) {
         toolbar.setVisibility(View.GONE);
        ((SearchSettings) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((SearchSettings) getActivity()).setToolbarTitle(R.string.searchsdk_search_settings_history_title);
      } else {
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle(R.string.searchsdk_search_settings_history_title);

        // The back arrow is added only when not opened from search; tapping it replaces
        // detail_pane with a new SearchSettingsFragment.
        if (!isFromSearch) {
          toolbar.setNavigationIcon(R.drawable.searchsdk_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            if (getActivity() != null && isAdded())
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.detail_pane, new SearchSettingsFragment()).commit();
        }
      });
      }
    }

    zosPrefManager = new ZOSPrefManager(getContext());
    historyList = new ArrayList<>();
    // The first load must happen before the adapter is built, since the adapter is given
    // historyList and setHistoryList reassigns that field.
    setHistoryList("");
    LinearLayoutManager recentSearchesLayoutManager = new LinearLayoutManager(getContext());
    recentSearchesLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(recentSearchesLayoutManager);
    // Fixed size lets the RecyclerView skip a layout pass when only its items change.
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // The adapter is created only while the fragment is attached; the following lines use it right
    // away.
    if (getActivity() != null && getActivity() != null && isAdded()) {
      settingsHistoryAdapter = new SettingsHistoryAdapter(getContext(), historyList, getActivity(), recyclerView);
    }
    settingsHistoryAdapter.setOnLoadMoreListener(this);
    recyclerView.setAdapter(settingsHistoryAdapter);

    // No drag directions and a left swipe only; the callback passes each swipe on to onSwiped.
    RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
    new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);

    return view;
  }

  //on load more method
  @Override
  public void onLoadMore() {
    // Loads more only when the size is a multiple of ten, meaning the last batch was full: with 20
    // entries it passes 20 and 30 and appends the result, while with 23 entries nothing more is
    // requested.
    if (historyList.size() % 10 == 0) {
      List<SearchHistoryObject> localList =  DBQueryUtil.getHistoryListWithTimestamp(historyList.size(), historyList.size() + 10);
      historyList.addAll(localList);
      // The inserted range starts at the new size minus the added count, for example 30 - 10 = 20
      // with a count of 10, so only the new rows are bound.
      settingsHistoryAdapter.notifyItemRangeInserted(historyList.size() - localList.size(), localList.size());
      // Called after appending so the adapter can report the next scroll to the end.
      settingsHistoryAdapter.setLoaded();
    }
  }

  //on options selected method
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (!ZohoOneSearchSDK.isTab()) {
      int itemId = item.getItemId();
      if (itemId == R.id.search) {
        // The search item starts the host activity's search request.
        getActivity().onSearchRequested();
        return true;
      }
      if (itemId == R.id.delete) {
        // The confirmation dialog appears only when there is history; with an empty list a status
        // message is shown over the toolbar instead.
        if (!historyList.isEmpty()) {
          builder = new ZOSDialogBuilder(getActivity());
          builder.setMessage(R.string.searchsdk_history_page_clear_history_dialog_title);
          builder.setPositiveButton(R.string.searchsdk_history_page_clear_history_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
              // A null selection deletes every row of the search history table; the list is then
              // emptied and the RecyclerView hidden behind the empty view, and the adapter is not
              // notified.
              getActivity().getContentResolver().delete(ZOSDBContract.SearchHistoryTable.CONTENT_URI, null, null);
              historyList.clear();
              recyclerView.setVisibility(View.GONE);
              emptyView.setVisibility(View.VISIBLE);
              StatusBarUtils.displayStatusWithDismiss(recyclerView, getString(R.string.searchsdk_after_cleared_history_message));
              EventTracker.deleteAllHistory();
            }
          });

          // Cancelling only dismisses the dialog and leaves the history unchanged.
          builder.setNegativeButton(R.string.searchsdk_history_page_clear_history_cancel_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
          });

          builder.show();
        } else
          StatusBarUtils.displayStatusWithDismiss(toolbar, getString(R.string.searchsdk_search_settings_no_history_available));
        return true;
      }
      // On phones, items other than search and delete go to the default handling.
      return super.onOptionsItemSelected(item);
    }

    // On tablets menu clicks are handled by the toolbar listener set in onViewCreated.
    return super.onOptionsItemSelected(item);

  }
// on prepare options menu
  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Tints each menu icon on phones; mutate gives the drawable its own state, so the tint does
    // not reach other uses of the same drawable.
    if (!ZohoOneSearchSDK.isTab())
    for (int i = 0; i < menu.size(); i++) {
      Drawable drawable = menu.getItem(i).getIcon();
      if (drawable != null) {
        drawable.mutate();
        drawable.setColorFilter(getResources().getColor(R.color.searchsdk_clickable_icon_color), PorterDuff.Mode.SRC_ATOP);

      }
    }
  }
//on swiped method
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {

    if (viewHolder instanceof SettingsHistoryAdapter.ViewHolder) {
      // The entry is read by adapter position before removeItem, because removing the row shifts
      // later positions.
      SearchHistoryObject recentSearchObject = historyList.get(viewHolder.getAdapterPosition());

      ((SettingsHistoryAdapter) recyclerView.getAdapter()).removeItem(viewHolder.getAdapterPosition());

      // Deletes the entry's row from the search history table by its id, then deletes rows of the
      // other history table whose delete_criteria is "sksdk_" followed by that id.
      getActivity().getContentResolver().delete(ZOSDBContract.SearchHistoryTable.CONTENT_URI, "search_id = ?", new String[]{String.valueOf(recentSearchObject.getId())});
      getActivity().getContentResolver().delete(ZOSDBContract.HistorySearchTable.CONTENT_URI, "delete_criteria = ?", new String[]{"sksdk_" + recentSearchObject.getId()});

      // Reports the single deletion to analytics after both database deletes.
      EventTracker.deleteHistoryItem();

    }

  }

  //on view created method

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Tablet only, because onCreateOptionsMenu skips tablets; toolbar is assigned in onCreateView,
    // which runs before this method.
    if (ZohoOneSearchSDK.isTab()) {
      toolbar.inflateMenu(R.menu.searchsdk_history_menu);
      for (int i = 0; i < toolbar.getMenu().size(); i++) {
        Drawable drawable = toolbar.getMenu().getItem(i).getIcon();
        if (drawable != null) {
          drawable.mutate();
          drawable.setColorFilter(getResources().getColor(R.color.searchsdk_clickable_icon_color), PorterDuff.Mode.SRC_ATOP);

        }
      }
      SearchManager manager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
      MenuItem menuItem = toolbar.getMenu().findItem(R.id.search);
      searchView = (SearchView) menuItem.getActionView();
      searchView.animate();
      searchView.setMaxWidth(Integer.MAX_VALUE);
      EditText searchAutoComplete = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
      searchAutoComplete.setTextColor(Color.WHITE);
      searchAutoComplete.setHintTextColor(Color.WHITE);

      // Sets up the search field as on phones, with the same query listeners and searchable
      // binding.
      if (this.searchView != null) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextChange(String newText) {
            updateHistoryList(SearchHistoryFragment.this,newText);
            recyclerView.setAdapter(new SettingsHistoryAdapter(getActivity(),getHistoryList(SearchHistoryFragment.this),getActivity(),recyclerView));
            return true;
          }

          @Override
          public boolean onQueryTextSubmit(String text) {
            updateHistoryList(SearchHistoryFragment.this,text);
            recyclerView.setAdapter(new SettingsHistoryAdapter(getActivity(),getHistoryList(SearchHistoryFragment.this),getActivity(),recyclerView));
            return true;
          }
        });
        if (manager != null) {
          SearchableInfo info = manager.getSearchableInfo(new ComponentName(getContext(), SearchHistoryActivity.class));
          searchView.setSearchableInfo(info);
        }

        searchView.setIconifiedByDefault(true);
      }

      // Mirrors onOptionsItemSelected for the toolbar menu; items other than search and delete
      // return false so they are not consumed.
      toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
          int itemId = item.getItemId();
          if (itemId == R.id.search) {
            getActivity().onSearchRequested();
            return true;
          } else if (itemId == R.id.delete) {
            if (!historyList.isEmpty()) {
              builder = new ZOSDialogBuilder(getActivity());
              builder.setMessage(R.string.searchsdk_history_page_clear_history_dialog_title);
              builder.setPositiveButton(R.string.searchsdk_history_page_clear_history_button, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                  getActivity().getContentResolver().delete(ZOSDBContract.SearchHistoryTable.CONTENT_URI, null, null);
                  historyList.clear();
                  recyclerView.setVisibility(View.GONE);
                  emptyView.setVisibility(View.VISIBLE);
                  StatusBarUtils.displayStatusWithDismiss(recyclerView, getString(R.string.searchsdk_after_cleared_history_message));
                  EventTracker.deleteAllHistory();
                }
              });

              builder.setNegativeButton(R.string.searchsdk_history_page_clear_history_cancel_button, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
              });

              builder.show();
            } else
              StatusBarUtils.displayStatusWithDismiss(toolbar, getString(R.string.searchsdk_search_settings_no_history_available));
            return true;
          }
          return false;
        }
      });

    }
  }}
