/*
 * A fragment that inflates the member-list layout for one app account and passes success callbacks
 * on to fragmentInteractionListener when one is set. The account is handed in through newInstance
 * and kept in a field rather than in the fragment's arguments. Its click and long-click handlers
 * do nothing. setEmptyView picks between a moderator message and a member message based on
 * isModerator when groupModerator has no entries.
 */
package com.zoho.zohoone.apps.appdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.GroupMember;
import com.zoho.zohoone.R;
import com.zoho.zohoone.groupdetail.member_moderator.MemberAdapter;
import com.zoho.zohoone.listener.CommonListener;
import com.zoho.zohoone.listener.ListClickListener;

import java.util.ArrayList;
import java.util.List;

public class AppAdminFragment extends Fragment implements View.OnClickListener, ListClickListener, CommonListener {

    Context context;
    private String zgId;
    private AppAccount appAccount;
    private TextView emptyView;
    private List<GroupMember> groupModerator = new ArrayList<>();
    private MemberAdapter memberAdapter;
    private CommonListener fragmentInteractionListener;
    private boolean isModerator = false;

    /**
     * The account is assigned straight to the field; no Bundle is involved.
     */
    public static AppAdminFragment newInstance(AppAccount appAccount) {
        AppAdminFragment appAdminFragment = new AppAdminFragment();
        appAdminFragment.appAccount = appAccount;
        return appAdminFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is captured here, so it stays null until onCreate has run.
        this.context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_member_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClicked(View view, int position) {
    }

    @Override
    public boolean onLongClicked(View view, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onSuccess(boolean isRefreshing, String message) {
        if (fragmentInteractionListener != null) {
            fragmentInteractionListener.onSuccess(isRefreshing, message);
        }
    }

    /**
     * Example: isModerator true and an empty groupModerator list show "No moderators found". Any
     * entry in the list hides emptyView instead.
     */
    private void setEmptyView(){
        if(groupModerator.size() == 0){
            if(isModerator) {
                emptyView.setText("No moderators found");
            } else {
                emptyView.setText("No members found");
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
}
