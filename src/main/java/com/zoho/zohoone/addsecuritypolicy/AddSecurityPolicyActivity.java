/*
 * Hosts AddSecurityPolicyFragment in its container, started with callingClass
 * "add_security_policy", and passes view events to a presenter. onClick hides the keyboard, then
 * either opens the member picker (request code 2) or the group search (request code 1) for a
 * result, or asks the presenter to submit. Submission takes the edit path when callingClass is
 * "edit_security_policy". returnPolicyResult sends the finished policy back to the caller as JSON
 * and closes the screen with a slide-down transition.
 */
package com.zoho.zohoone.addsecuritypolicy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.zoho.welvevel.admin.models.SecurityPolicy;
import com.zoho.zohoone.R;
import com.zoho.zohoone.addmember.MemberAddActivity;
import com.zoho.zohoone.groupsearch.SearchGroupActivity;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

public class AddSecurityPolicyActivity extends AppCompatActivity implements IAddSecurityPolicyView, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Serialized to JSON and passed to the picker screens as extras.
     */
    private List excludedMembers, selectedGroups;
    private IAddSecurityPolicyViewPresenter presenter;
    private String callingClass;

    public FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }

    public void returnPolicyResult(SecurityPolicy securityPolicy) {
        // The policy goes back as JSON inside the intent that launched this activity, under the
        // same literal string that onClick sends as callingClass to the member picker.
        getIntent().putExtra(" security_policy",new Gson().toJson(securityPolicy));
        setResult(Activity.RESULT_OK,getIntent());
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied right after super.finish, so every close, including returnPolicyResult and a
        // back press, slides down.
        ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down, 1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard for whichever view has focus before any branch runs.
        ZohoOneUtils.hideKeyboardDelayed(getActivity().getCurrentFocus());
        switch (v.getId()) {
            case R.id.exclude_user:
                Gson gson = new Gson();
                String excludedMembersJSON = gson.toJson(excludedMembers);
                String selectedGroupsJSON = gson.toJson(selectedGroups);
                Intent addMemberActivityIntent = new Intent(this, MemberAddActivity.class);
                addMemberActivityIntent
                        .putExtra("callingClass", " security_policy")
                        .putExtra("exclude_members", excludedMembersJSON);
                // Request code 2 identifies the member-exclusion result; the group picker below
                // uses 1.
                startActivityForResult(addMemberActivityIntent, 2);
                break;
            case R.id.selected_groups:
                Gson gson2 = new Gson();
                String selectedGroupsJSON2 = gson2.toJson(selectedGroups);
                Intent searchGroupActivityIntent = new Intent(this, SearchGroupActivity.class);
                searchGroupActivityIntent
                        .putExtra("callingClass", AddSecurityPolicyActivity.class.getSimpleName())
                        .putExtra("selected_group", selectedGroupsJSON2);
                startActivityForResult(searchGroupActivityIntent, 1);
                break;
            case R.id.tv_priority:
                presenter.onPriorityClicked();
                break;
            case R.id.bt_add_policy:
                // Comparing from the literal means a null callingClass takes the add path instead
                // of throwing.
                if ("edit_security_policy".equals(callingClass)) {
                    presenter.onEditSubmit();
                } else {
                    presenter.onSubmit();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container_actvity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.common_zo_securityPolicy_add_policy);
        ZohoOneUtils.configureToolbar(toolbar, this, false, true);
        // The toolbar is configured and then hidden, so the activity shows no toolbar of its own.
        toolbar.setVisibility(View.GONE);
        Fragment addSecurityPolicyFragment=new AddSecurityPolicyFragment();
        Bundle bundle=new Bundle();
        bundle.putString("callingClass","add_security_policy");
        addSecurityPolicyFragment.setArguments(bundle);
        getFragmentManagerCompat()
                .beginTransaction()
                .add(R.id.container, addSecurityPolicyFragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        presenter.onFocusChanged(v, hasFocus);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed, and the item is still passed on to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns this activity; onClick uses it to find the focused view.
     */
    public Activity getActivity() {
        return this;
    }
}
