/*
 * Shows one group's security policies in a list and lets the user open, add or delete them. When
 * the view is created, the fragment reads the group id from its arguments, builds the adapter and
 * asks the SDK for the group's policies. The reply arrives later through the event bus at
 * getGroupSecurityPolicyResponse, which is why the fragment registers in onStart and unregisters
 * in onStop. Two lists are kept in step: securityPolicies backs the visible list, and
 * notConfiguredPolicyList feeds the add button. Deleting moves a policy from the first list to the
 * second, and adding moves policies back.
 */
package com.zoho.zohoone.groupdetail.securityPolicyOfGroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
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
import com.zoho.zohoone.utils.Permissions;

import java.util.ArrayList;
import java.util.List;

public class GroupSecurityPolicyFragment extends Fragment {
    private RecyclerView recyclerView;
    private SecurityPolicyAdapter securityPolicyAdapter;
    /**
     * Group id read from the "group_id" argument; it stays null when that key is absent and is
     * passed unchanged to fetch, delete and add.
     */
    private String gId;
    /**
     * The request code for the detail screen; the add screen uses the literal request code 1
     * instead, and both are dispatched in onActivityResult.
     */
    private static final int POLICY_DETAIL_REQ_CODE = 2;
    /**
     * A custom result code from the detail screen, meaning a policy's configured flag changed
     * rather than the policy being removed.
     */
    private static final int UPDATE_SECURITY_POLICY_RESULT_CODE = 5;
    /**
     * Each successful fetch response replaces this with the response's list, so later removals and
     * additions act on that new instance.
     */
    private List<SecurityPolicy> securityPolicies = new ArrayList<>();
    /**
     * Policies not yet applied to the group; whether it is empty decides if the add button opens
     * the picker or only shows a toast.
     */
    private List<SecurityPolicy> notConfiguredPolicyList = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Any exception from registering is caught and ignored; with the unregister in onStop,
            // bus events reach this fragment only while it is started.
            AppBus.getBus().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            AppBus.getBus().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_user_security_policy, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("group_id"))
                gId = getArguments().getString("group_id");
        }
        recyclerView = getView().findViewById(R.id.rv_security_policy);
        TextView note = getView().findViewById(R.id.security_policy_note);
        note.setText(getString(R.string.common_zo_groups_securityPolicy_note));
        // The adapter shares the securityPolicies instance, but every later change still calls
        // setSecurityPolicyList before notifying.
        securityPolicyAdapter = new SecurityPolicyAdapter(getContext(), false, securityPolicies, new ListClickListener() {
            @Override
            public void onClicked(View view, int position) {
                // The detail screen opens only on non-tablet devices; on a tablet a tap does
                // nothing here.
                if (!ZohoOneUtils.isTablet(getContext())) {
                    SecurityPolicy securityPolicy = securityPolicyAdapter.getSecurityPolicy(position);
                    // The policy is passed to the detail activity as JSON; its reply is handled
                    // under POLICY_DETAIL_REQ_CODE.
                    String policy = new Gson().toJson(securityPolicy);
                    startActivityForResult(new Intent(getActivity(), SecurityPolicyDetailActivity.class)
                            .putExtra(" security_policy", policy), POLICY_DETAIL_REQ_CODE);
                    Analytics.addZAnalyticsEvent("CLICKED_SECURITY_POLICY_LIST", "GROUP_SECURITY_POLICY");
                }
            }

            @Override
            public boolean onLongClicked(View view, int position) {
                showDeletePolicyBottomSheet(securityPolicyAdapter.getSecurityPolicy(position));
                // Returning false reports the long click as not consumed.
                return false;
            }
        }, null, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(securityPolicyAdapter);
        // The fetch is started only after the adapter is attached, because the response handler
        // calls into the adapter.
        fetchPolicy();
        setClickListener();
        ZohoOneUtils.configureActivity(getActivity());
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showDeletePolicyBottomSheet(SecurityPolicy securityPolicy) {
        DeletePolicyFragment deletePolicyFragment = new DeletePolicyFragment();
        Bundle bundle = new Bundle();
        // The delete sheet receives the group id under "zgid" and the policy as JSON.
        bundle.putString("zgid", gId);
        bundle.putString(" security_policy", new Gson().toJson(securityPolicy));
        deletePolicyFragment.setArguments(bundle);
        deletePolicyFragment.show(getChildFragmentManager(), "");
        // The listener is attached after show(); onPolicyDeleted is where the two lists are
        // rebalanced.
        deletePolicyFragment.setDeletePolicyListener(new DeletePolicyFragment.DeletePolicyListener() {
            @Override
            public void onPolicyDeleted(SecurityPolicy securityPolicy) {
                // List.remove matches with equals, so the returned policy must compare equal to
                // the listed entry for it to leave the list.
                securityPolicies.remove(securityPolicy);
                securityPolicyAdapter.setSecurityPolicyList(securityPolicies);
                securityPolicyAdapter.notifyDataSetChanged();
                notConfiguredPolicyList.add(securityPolicy);
                FloatingActionButton fab = getView().findViewById(R.id.add_policy);
                // The deleted policy is now unapplied, so the list is non-empty and only the
                // permission decides whether the add button shows.
                fab.setVisibility(Permissions.canShowAddSecurityPolicy(getContext()) ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void setClickListener() {
        getView().findViewById(R.id.add_policy).setOnClickListener(v -> {
            Analytics.addZAnalyticsEvent("CLICKED", "ADD_GROUP_SECURITY_POLICY");
            if (notConfiguredPolicyList != null && !notConfiguredPolicyList.isEmpty()) {
                Intent intent = new Intent(getContext(), AddSecurityPolicyActivity.class);
                String groups = new Gson().toJson(notConfiguredPolicyList);
                intent.putExtra("zgid", gId);
                intent.putExtra("non_configured_policy", groups);
                // Request code 1 matches the first case in onActivityResult.
                startActivityForResult(intent, 1);
            } else {
                CustomToast.show(getContext(), getString(R.string.common_zo_all_policy_assigned));
            }
        });
    }

    private void fetchPolicy() {
        // The loading view stays up until the bus response hides it.
        ZohoOneUtils.showLoading(getView().findViewById(R.id.loading));
        // No result is returned here; the SDK posts a SecurityPolicyGroupResponse that
        // getGroupSecurityPolicyResponse receives.
        ZohoOneSDK.getInstance().fetchGroupSecurityPolicy(getContext(), gId);
    }

    @Subscribe
    public void getGroupSecurityPolicyResponse(SecurityPolicyGroupResponse response) {
        ZohoOneUtils.hideLoading(getView().findViewById(R.id.loading));
        // On failure, the response message is shown as a toast and both lists keep their previous
        // contents.
        if (Util.processDefaultResponse(getContext(), "get", response)) {
            securityPolicies = response.getSecurityPolicyList().getSecurityPolicyList();
            notConfiguredPolicyList = response.getSecurityPolicyList().getSecurityPolicyListOgGroupNotApplied();
            securityPolicyAdapter.setSecurityPolicyList(securityPolicies);
            FloatingActionButton fab = getView().findViewById(R.id.add_policy);
            // Example: with two unapplied policies and the permission granted, the button is
            // visible; an empty or null list, or a missing permission, hides it.
            fab.setVisibility(notConfiguredPolicyList != null && !notConfiguredPolicyList.isEmpty() && Permissions.canShowAddSecurityPolicy(getContext()) ? View.VISIBLE : View.GONE);
            securityPolicyAdapter.notifyDataSetChanged();
        } else
            CustomToast.show(getContext(), response.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // The add screen returns a JSON array of the newly applied policies; they are
                    // appended to the shown list and then removed from the unapplied list.
                    String policy = data.getStringExtra(" security_policy");
                    List<SecurityPolicy> list = new Gson().fromJson(policy, new TypeToken<List<SecurityPolicy>>() {
                    }.getType());
                    securityPolicies.addAll(list);
                    securityPolicyAdapter.setSecurityPolicyList(securityPolicies);
                    securityPolicyAdapter.notifyDataSetChanged();
                    // removeAll also matches by equals, so each returned policy must equal its
                    // entry in the unapplied list.
                    notConfiguredPolicyList.removeAll(list);
                }
                break;
            case POLICY_DETAIL_REQ_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String policy = data.getStringExtra(" security_policy");
                        // The returned JSON is read as a SecurityPolicyInfo, and its domain name
                        // is used to ask the SDK for that policy.
                        SecurityPolicyInfo securityPolicyInfo = new Gson().fromJson(policy, SecurityPolicyInfo.class);
                        ZohoOneSDK.getInstance().getSecurityPolicy(getContext(), securityPolicyInfo.getDomainName());
                        securityPolicies.remove(securityPolicyInfo);
                        securityPolicyAdapter.notifyDataSetChanged();
                    }
                } else if (resultCode == UPDATE_SECURITY_POLICY_RESULT_CODE) {
                    if (data != null) {
                        String policy = data.getStringExtra(" security_policy");
                        SecurityPolicyInfo securityPolicy = new Gson().fromJson(policy, new TypeToken<SecurityPolicyInfo>() {
                        }.getType());
                        // The listed entry is found by equals and changed in place, so the adapter
                        // is updated with that same object.
                        int i = securityPolicies.indexOf(securityPolicy);
                        SecurityPolicy policyObject = securityPolicies.get(i);
                        policyObject.setConfigured(securityPolicy.getConfigured());
                        securityPolicyAdapter.update(policyObject);
                        securityPolicyAdapter.notifyDataSetChanged();
                    }
                }
        }
    }
}
