/*
 * Shows service admins grouped by app account in an ExpandableListView. On view creation it
 * registers on the Otto bus, asks the SDK for the service admins and shows a loading view. The
 * AppAccountResponse subscriber then builds the adapter from the returned accounts. A failed
 * response only hides the loading view and leaves the fragment registered, so a later response is
 * still handled. onDestroyView unregisters in either case.
 */
package com.zoho.zohoone.adminpanel.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AppAccountResponse;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdminFragment extends Fragment implements ExpandableListView.OnChildClickListener {

    private Context context;
    /**
     * Replaced by the response's account list. Each account's members become the child rows.
     */
    private List<UserAppAccount> serviceAdminList;
    private ExpandableListView expandableListView;
    private ServiceAdminListAdapter serviceAdminListAdapter;
    private RelativeLayout loading;
    private View view;

    /**
     * Factory method to create a new instance of this fragment.
     */
    public static ServiceAdminFragment newInstance() {
        ServiceAdminFragment fragment = new ServiceAdminFragment();
        return fragment;
    }

    public ServiceAdminFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_service_admin, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.context = getActivity().getApplicationContext();
        this.view = view;
        expandableListView = view.findViewById(R.id.service_Admin_list);
        expandableListView.setOnChildClickListener(this);
        serviceAdminList = new ArrayList<>();
        fetchServiceAdmins();
    }

    public void fetchServiceAdmins() {
        AppBus.getBus().register(this);
        ZohoOneSDK.getInstance().getServiceAdmins(getContext());
        setLoading();
    }

    @Subscribe
    public void onServiceAdminResponseRecieved(AppAccountResponse appAccountResponse) {
        // Unregisters only on success, so after a failure the fragment stays on the bus until
        // onDestroyView.
        if (Util.processDefaultResponse(context, "get", appAccountResponse)) {
            AppBus.getBus().unregister(this);
            serviceAdminList = appAccountResponse.getAppAccounts();
            setRecyclerView();
        } else {
            stopLoading();
        }

    }

    private void setLoading() {
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        ((ViewFlipper) view.findViewById(R.id.flipper_id)).startFlipping();
    }

    private void stopLoading() {
        view.findViewById(R.id.loading).setVisibility(View.GONE);
    }

    public void setRecyclerView() {
        serviceAdminListAdapter = new ServiceAdminListAdapter(context, serviceAdminList);
        // Prepend an empty member to each group's children
        for (int i = 0; i < serviceAdminList.size(); i++) {
            AppMember member = new AppMember();
            serviceAdminList.get(i).getMembers().add(0, member);
        }
        expandableListView.setAdapter(serviceAdminListAdapter);
        stopLoading();
    }

    public void getData() {


    }

    @Override
    public void onDestroyView() {
        try {
            AppBus.getBus().unregister(this);
        } catch (IllegalArgumentException e) {
            // Already unregistered after a successful response.
        }
        super.onDestroyView();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returns true, marking every child click as handled without taking any action.
        return true;
    }

    public void showAlert(String pError) {
        // The message is shown prefixed with two colons.
        Toast.makeText(context, "::" + pError, Toast.LENGTH_SHORT).show();
    }
}
