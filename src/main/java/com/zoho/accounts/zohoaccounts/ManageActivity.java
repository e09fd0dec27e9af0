/*
 * Account chooser screen that lists every user from CacheStore and lets the user pick, add or
 * remove one. The result intent tells the caller which user is now current. Picking a user that
 * has an error token passes that token to handleErrorToken instead of returning. The floating
 * button adds an account and returns the new current user. Removing an account logs it out and
 * reloads the list, and an empty list closes the screen with ALL_REMOVED.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class ManageActivity extends AppCompatActivity {

  private ArrayList accounts;
  private AccountsManageListAdapter adapter = null;
  private ProgressBar progressBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_manage);
    // The caller may pass a TITLE extra; without it, the default chooser title string is used.
    String title = getIntent().getStringExtra("TITLE");
    if (title == null) {
      title = getString(SsoStrings.android_account_chooser_title);
    }
    // The action bar can be absent, depending on the theme, so it is null-checked before use.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(title);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    progressBar = findViewById(ResourceIds2.pbProgress);
    FloatingActionButton fab = (FloatingActionButton) findViewById(ResourceIds2.fabAddAccount);
    fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AccountRepository.getInstance(ManageActivity.this).addAccount(ManageActivity.this,new TokenRequestTask(){
          @Override
          public void onSuccess(AuthToken authToken) {
            Intent intent = new Intent();
            // The result carries whichever user the SDK now reports as current, and SWITCHED is
            // always true after an add.
            intent.putExtra("USER",IAMOAuth2SDK.getInstance(getApplicationContext()).getCurrentUser());
            intent.putExtra("SWITCHED",true);
            setResult(AppCompatActivity.RESULT_OK,intent);
            finish();
          }

          @Override
          public void onError(IAMErrorCodes iamErrorCodes) {
            // On failure the screen stays open; only a short toast names the error.
            Toast.makeText(ManageActivity.this,"Could not add new Account "+iamErrorCodes.getName(),Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onFinish() { }
        });

      }
    });
    final IAMOAuth2SDK sdk = IAMOAuth2SDK.getInstance(this);
    UserData currentUser = IAMOAuth2SDK.getInstance(this).getCurrentUser();
    // This is null when no user is signed in.
    final String currentUserZuid = currentUser != null ? currentUser.getZuid() : null;
    accounts = new ArrayList();
    adapter = new AccountsManageListAdapter(accounts, currentUserZuid,new AccountsManageListAdapter.OnUserInteractedListener() {
      @Override
      public void onUserSelected(final UserData user) {
        // A user that carries an error token is not returned; the SDK handles the token and the
        // activity stays open.
        if (user.errorToken != null) {
          IAMOAuth2SDK.getInstance(ManageActivity.this).handleErrorToken(user, user.errorToken, null);
        } else {
          boolean accountSwitched = false;
          // Only a different zuid changes the current user, so reselecting the current user
          // returns SWITCHED false. With no current user, equals(null) is false, so any pick
          // counts as a switch.
          if (!user.getZuid().equals(currentUserZuid)) {
            sdk.setCurrentUser(user);
            accountSwitched = true;
          }
          Intent intent = new Intent();
          intent.putExtra("USER", user);
          intent.putExtra("SWITCHED",accountSwitched);
          setResult(AppCompatActivity.RESULT_OK, intent);
          finish();
        }
      }

      @Override
      public void onUserOptionsClicked(final UserData user,View view) {
        final ProgressBar progress =  findViewById(ResourceIds2.pbProgress);
        PopupMenu popup = new PopupMenu(ManageActivity.this, view);
        popup.getMenu().add("Remove Account").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
          public boolean onMenuItemClick(MenuItem item) {
            progress.setVisibility(View.VISIBLE);
            // Removing the current user sets a result now with SWITCHED true, but the screen stays
            // open; a later setResult replaces this result.
            if(user.getZuid().equals(currentUserZuid)) {
              Intent intent = new Intent();
              intent.putExtra("USER", IAMOAuth2SDK.getInstance(getApplicationContext()).getCurrentUser());
              intent.putExtra("SWITCHED",true);
              setResult(AppCompatActivity.RESULT_OK,intent);
            }
            // Both logout outcomes post to runOnUiThread before touching views, and both reload
            // the list, so a failed logout still refreshes the display.
            AccountRepository.getInstance(ManageActivity.this).logout(false,user, new IAMOAuth2SDK.OnLogoutListener() {
              @Override
              public void onLogoutSuccess() {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    reloadAccounts();
                    progress.setVisibility(View.GONE);
                  }
                });
              }

              @Override
              public void onLogoutFailed() {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    reloadAccounts();
                    progress.setVisibility(View.GONE);
                  }
                });
              }
            });
            // Returning true marks the menu click as handled.
            return true;
          }
        });

        popup.show();
      }
    }, getApplicationContext());

    RecyclerView recyclerView = findViewById(ResourceIds2.rvAccountsList);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);

    // This is the initial fill; it may finish the activity at once if no accounts are stored.
    reloadAccounts();
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Up navigation only closes the screen and keeps any result already set.
    finish();
    return super.onSupportNavigateUp();
  }


  private void reloadAccounts() {
    IAMOAuth2SDK.getInstance(this).refreshUsers();
    progressBar.setVisibility(View.VISIBLE);
    // The adapter was built on this same list, so the list is cleared and refilled in place, and
    // the adapter is then told that the whole data set changed.
    accounts.clear();
    CacheStore store = CacheStore.getInstance(this);
    accounts.addAll(store.getAllUsers());
    adapter.notifyDataSetChanged();
    progressBar.setVisibility(View.GONE);
    // An empty store means every account is gone; ALL_REMOVED replaces any earlier result and the
    // screen closes.
    if (accounts.isEmpty()) {
      Intent intent = new Intent();
      intent.putExtra("ALL_REMOVED",true);
      setResult(RESULT_OK,intent);
      finish();
    }
  }
}
