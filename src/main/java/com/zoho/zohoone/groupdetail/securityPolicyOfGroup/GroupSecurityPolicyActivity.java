/*
 * Shows the security policies applied to one group in a vertical list and keeps two lists in step:
 * the applied policies shown by the adapter, and the policies not yet applied, which the add
 * screen offers. The applied list is loaded through the SDK and arrives as a bus event, handled by
 * getGroupSecurityPolicyResponse. A tap opens the detail screen for a result, and a long press
 * opens a delete sheet whose callback moves the policy from the shown list to the not-configured
 * list. The add button sends the not-configured list as JSON, and onActivityResult merges the
 * returned policies back. Bus registration is tracked by registeredOnBus together with the static
 * AppBus flag, and both are cleared by the response handler or by onDestroy.
 */
package com.zoho.zohoone.groupdetail.securityPolicyOfGroup;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.SecurityPolicy;
import com.zoho.welvevel.admin.models.SecurityPolicyInfo;
import com.zoho.welvevel.admin.models.response.SecurityPolicyGroupResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.CustomToast;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.securitypolicy.SecurityPolicyAdapter;
import com.zoho.zohoone.securitypolicydetail.SecurityPolicyDetailActivity;
import com.zoho.zohoone.utils.Analytics;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupSecurityPolicyActivity extends AppCompatActivity {
    /**
     * Applied policies; the adapter first gets this list object, and it is replaced by the
     * server's list when the response arrives.
     */
    private List<SecurityPolicy> securityPolicies = new ArrayList<>();
    /**
     * Policies not yet applied to the group; it grows when a policy is deleted and shrinks when
     * policies are added.
     */
    private List<SecurityPolicy> notConfiguredPolicyList = new ArrayList<>();
    private SecurityPolicyAdapter securityPolicyAdapter;
    /**
     * The add screen uses the literal 1, so the two cases in onActivityResult stay distinct.
     */
    private static final int POLICY_DETAIL_REQ_CODE = 2;
    /**
     * Result code that onActivityResult treats as an update of a policy's configured state,
     * handled apart from RESULT_OK.
     */
    private static final int UPDATE_SECURITY_POLICY_RESULT_CODE = 5;
    private RecyclerView recyclerView;
    private String gId;
    /**
     * True while this activity is subscribed to AppBus, so onDestroy unregisters only when
     * fetchPolicy registered and no response has arrived yet.
     */
    private boolean registeredOnBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail__security_policy_list);
        Analytics.addZAnalyticsEvent("VIEWED", "GROUP_SECURITY_POLICY");
        // Tags the sheet layout for a shared-element transition, which close() plays back through
        // finishAfterTransition on API 21 and later.
        ViewCompat.setTransitionName(findViewById(R.id.btm_sheet_sp_layout), "sp_transition");
        ImageView home = findViewById(R.id.home);
        home.startAnimation(AnimationUtils.loadAnimation(this, R.anim.show_from_left_to_right_anim));
        home.setAdjustViewBounds(true);
        home.setVisibility(View.VISIBLE);

        // Group id from the launching intent, used for the fetch, the delete sheet and the add
        // screen; it is null if the extra is absent.
        gId = getIntent().getStringExtra("group_id");

        recyclerView = findViewById(R.id.rv_security_policy);
        securityPolicyAdapter = new SecurityPolicyAdapter(this, securityPolicies, new ListClickListener() {
            @Override
            public void onClicked(View view, int position) {
                // The position is resolved through the adapter, and the policy travels as JSON
                // because intent extras here carry strings.
                SecurityPolicy securityPolicy = securityPolicyAdapter.getSecurityPolicy(position);
                String policyJson = new Gson().toJson(securityPolicy);
                startActivityForResult(new Intent(GroupSecurityPolicyActivity.this, SecurityPolicyDetailActivity.class).putExtra(" security_policy", policyJson), POLICY_DETAIL_REQ_CODE);
                Analytics.addZAnalyticsEvent("CLICKED_SECURITY_POLICY_LIST", "GROUP_SECURITY_POLICY");
            }

            @Override
            public boolean onLongClicked(View view, int position) {
                showDeletePolicyBottomSheet(securityPolicyAdapter.getSecurityPolicy(position));
                // Returning false reports the long click as not consumed.
                return false;
            }
        }, null, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(securityPolicyAdapter);
        fetchPolicy();
        setClickListener();
        ZohoOneUtils.configureActivity(this);
    }

    public void showDeletePolicyBottomSheet(SecurityPolicy securityPolicy) {
        DeletePolicyFragment fragment = new DeletePolicyFragment();
        Bundle bundle = new Bundle();
        // The delete sheet receives the group id and the policy JSON as its arguments.
        bundle.putString("zgid", gId);
        bundle.putString(" security_policy", new Gson().toJson(securityPolicy));
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
        fragment.setDeletePolicyListener(new DeletePolicyFragment.DeletePolicyListener() {
            @Override
            public void onPolicyDeleted(SecurityPolicy securityPolicy) {
                // Moves the deleted policy from the shown list to the not-configured list, so the
                // add screen can offer it again.
                securityPolicies.remove(securityPolicy);
                securityPolicyAdapter.setSecurityPolicyList(securityPolicies);
                securityPolicyAdapter.notifyDataSetChanged();
                notConfiguredPolicyList.add(securityPolicy);
            }
        });
    }

    public void setClickListener() {
        findViewById(R.id.home_layout).setOnClickListener(view -> close());
        findViewById(R.id.add_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.addZAnalyticsEvent("CLICKED", "ADD_GROUP_SECURITY_POLICY");
                // With nothing left to add, a toast is shown instead of opening the add screen;
                // request code 1 matches the first case in onActivityResult.
                if (notConfiguredPolicyList != null && !notConfiguredPolicyList.isEmpty()) {
                    startActivityForResult(new Intent(GroupSecurityPolicyActivity.this, AddSecurityPolicyActivity.class).putExtra("zgid", gId).putExtra("non_configured_policy", new Gson().toJson(notConfiguredPolicyList)), 1);
                } else {
                    CustomToast.show(GroupSecurityPolicyActivity.this, GroupSecurityPolicyActivity.this.getString(R.string.all_policy_assigned));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        // Both branches end the activity, and the finish() override below plays the icon's exit
        // animation first.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityCompat.finishAfterTransition(this);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        Animation fromRightToLeft = AnimationUtils.loadAnimation(this, R.anim.hide_from_right_to_left);
        ImageView home = findViewById(R.id.home);
        home.startAnimation(fromRightToLeft);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if fetchPolicy's registration is still live, and clears the static flag
        // so a later fetch can register again.
        if (registeredOnBus) {
            AppBus.getBus().unregister(this);
            registeredOnBus = false;
            AppBus.setDebug(false);
        }
        super.onDestroy();
    }

    private void fetchPolicy() {
        // The static AppBus flag guards registration: this activity registers only when the flag
        // is clear, then sets both flags.
        if (!AppBus.isDebug()) {
            AppBus.getBus().register(this);
            registeredOnBus = true;
            AppBus.setDebug(true);
        }
        ZohoOneUtils.showLoading(findViewById(R.id.loading));
        // The result comes back asynchronously as a SecurityPolicyGroupResponse event delivered to
        // getGroupSecurityPolicyResponse.
        ZohoOneSDK.getInstance().fetchGroupSecurityPolicy(this, gId);
    }

    @Subscribe
    public void getGroupSecurityPolicyResponse(SecurityPolicyGroupResponse securityPolicyGroupResponse) {
        // The subscription is one-shot: the activity unregisters and clears both flags as soon as
        // the response arrives, before handling it.
        AppBus.getBus().unregister(this);
        registeredOnBus = false;
        ZohoOneUtils.hideLoading(findViewById(R.id.loading));
        AppBus.setDebug(false);
        // On success, both lists are replaced by the server's lists and the adapter is given the
        // new reference.
        if (Util.processDefaultResponse(this, "get", securityPolicyGroupResponse)) {
            securityPolicies = securityPolicyGroupResponse.getSecurityPolicyList().getSecurityPolicyList();
            notConfiguredPolicyList = securityPolicyGroupResponse.getSecurityPolicyList().getSecurityPolicyListOgGroupNotApplied();
            securityPolicyAdapter.setSecurityPolicyList(securityPolicies);
            securityPolicyAdapter.notifyDataSetChanged();
        } else {
            CustomToast.show(this, securityPolicyGroupResponse.getMessage());
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The add screen returns a JSON array of the added policies. Example:
                    // not-configured is [A, B, C] and [A, C] comes back, so the shown list gains A
                    // and C and not-configured keeps [B]; removeAll matches by equals.
                    String data1 = data.getStringExtra(" security_policy");
                    List<SecurityPolicy> newAddedPolicies = new Gson().fromJson(data1, new TypeToken<List<SecurityPolicy>>() {
                    }.getType());
                    securityPolicies.addAll(newAddedPolicies);
                    securityPolicyAdapter.setSecurityPolicyList(securityPolicies);
                    securityPolicyAdapter.notifyDataSetChanged();
                    notConfiguredPolicyList.removeAll(newAddedPolicies);
                }
                break;
            case POLICY_DETAIL_REQ_CODE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String policyJson = data.getStringExtra(" security_policy");
                        SecurityPolicyInfo policyClickedFromDetail = new Gson().fromJson(policyJson, SecurityPolicyInfo.class);
                        // Asks the SDK for the policy by its domain name, then drops the parsed
                        // policy from the shown list.
                        ZohoOneSDK.getInstance().getSecurityPolicy(this, policyClickedFromDetail.getDomainName());
                        securityPolicies.remove(policyClickedFromDetail);
                        securityPolicyAdapter.notifyDataSetChanged();
                    }
                } else if (resultCode == UPDATE_SECURITY_POLICY_RESULT_CODE) {
                    if (data != null) {
                        String policyJson = data.getStringExtra(" security_policy");
                        SecurityPolicyInfo updatedPolicy = new Gson().fromJson(policyJson, new TypeToken<SecurityPolicyInfo>() {
                        }.getType());
                        // Finds the list entry by equals with the parsed policy, copies its
                        // configured flag onto that entry and refreshes the adapter.
                        int index = securityPolicies.indexOf(updatedPolicy);
                        SecurityPolicy policyClickedFromDetail = securityPolicies.get(index);
                        policyClickedFromDetail.setConfigured(updatedPolicy.getConfigured());
                        securityPolicyAdapter.update(policyClickedFromDetail);
                        securityPolicyAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
