/*
 * Shows the current organization's details and opens an editor for them. On view creation it
 * attaches a presenter, then either displays the details AdminRepository has cached for the stored
 * org ID, or shows a loading dialog and asks the presenter to fetch them. Fetched details arrive
 * as a bus event while the fragment is resumed; they replace the held OrgsDetail, are saved to the
 * repository and are displayed. The edit button, hidden without permission, sends the held details
 * as JSON to the editor, and the details are fetched again when the editor returns RESULT_OK.
 */
package com.zoho.zohoone.organizationinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.OrgDetailResponse;
import com.zoho.welvevel.admin.models.OrgsDetail;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.editorginfo.EditOrgInfoActivity;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

import net.AppBus;

import app.admin.AdminRepository;

import app.util3.PreferenceStore;


public class OrganizationInfoFragment extends Fragment implements IOrganizationInfoView, View.OnClickListener {
    /**
     * Request code that links the editor launch to its result in onActivityResult.
     */
    private static final int REQ_CODE = 1;

    /**
     * Every call returns a new fragment object.
     */
    public static OrganizationInfoFragment newInstance() {
        return new OrganizationInfoFragment();
    }

    private IOrganizationInfoViewPresenter iOrganizationInfoViewPresenter;
    /**
     * Details the presenter displays through getOrgDetail; null until the cache or a fetch fills
     * it, and passed to the editor as JSON.
     */
    private OrgsDetail orgsDetail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_organisation_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    public void init() {
        // getView is non-null here because init runs from onViewCreated.
        getView().findViewById(R.id.edit_org_ifo).setOnClickListener(this);
        iOrganizationInfoViewPresenter = new OrganizationInfoViewPresenter();
        iOrganizationInfoViewPresenter.attachView(this);
        String currentOrgId = PreferenceStore.getString(getContext(), "org_id");
        // Use the cached organization details when present, otherwise fetch them
        if (AdminRepository.getInstance().getOrgDetail2(getContext(), currentOrgId) != null) {
            orgsDetail = AdminRepository.getInstance().getOrgDetail2(getContext(), currentOrgId);
            iOrganizationInfoViewPresenter.showOrgDetails();
        } else {
            LoadingDialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance(false);
            loadingDialogFragment.show(getMyFragmentManager(), "");
            iOrganizationInfoViewPresenter.loadOrgDetails();
        }
        // Runs after the details branch, so the edit button's visibility depends only on
        // permission, not on whether the details came from the cache.
        checkPermission();
        ZohoOneUtils.noOp(getActivity());
        // Tablets get a tinted background instead of the toolbar setup; phones set the toolbar
        // title.
        if (ZohoOneUtils.isTabletLayout(getContext())) {
            getView().findViewById(R.id.parent_layout).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.filter_bg));
        } else {
            ZohoOneUtils.setupToolbar(getActivity(), getString(R.string.common_zo_settings_organizationInfo), false);
        }
    }

    public void checkPermission() {
        // The edit button is hidden, not disabled, when the user may not change org info, so
        // onClick cannot fire for it.
        if (!AccessPermissions.canChangeOrgInfo(getContext())) {
            getView().findViewById(R.id.edit_org_ifo).setVisibility(View.GONE);
        }
    }


    @Override
    public TextView getOrgNameTextView() {
        // This getter and those below look the view up on every call and throw
        // NullPointerException once the fragment's view is gone.
        return getView().findViewById(R.id.org_name);
    }

    @Override
    public TextView getOrgURLTextView() {
        return getView().findViewById(R.id.org_url);

    }

    @Override
    public TextView getWebsiteTextView() {
        return getView().findViewById(R.id.website);
    }

    @Override
    public RelativeLayout getWebsiteLayout() {
        return getView().findViewById(R.id.website_layout);
    }

    @Override
    public TextView getCityTextView() {
        return getView().findViewById(R.id.city);
    }

    @Override
    public RelativeLayout getCityLayout() {
        return getView().findViewById(R.id.city_layout);
    }

    @Override
    public TextView getLanguageTextView() {
        return getView().findViewById(R.id.language);
    }

    @Override
    public RelativeLayout getLanguageLayout() {
        return getView().findViewById(R.id.language_layout);
    }

    @Override
    public TextView getTimeZoneTextView() {
        return getView().findViewById(R.id.timeZone);
    }

    @Override
    public RelativeLayout getTimeZoneLayout() {
        return getView().findViewById(R.id.timeZone_layout);
    }

    @Override
    public ImageView getOrgImageView() {
        return getView().findViewById(R.id.iv_org_image);
    }

    @Override
    public TextView getMobileTextView() {
        return getView().findViewById(R.id.mobile);
    }

    @Override
    public RelativeLayout getMobileLayout() {
        return getView().findViewById(R.id.mobile_layout);
    }

    @Override
    public OrgsDetail getOrgDetail() {
        return orgsDetail;
    }

    public FragmentManager getMyFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_org_ifo) {
            Gson gson = new Gson();
            // Serializes the held details with Gson; if orgsDetail is still null, the extra is the
            // JSON text null.
            startActivityForResult(new Intent(getContext(), EditOrgInfoActivity.class).putExtra("org_info", gson.toJson(orgsDetail)), REQ_CODE);
            ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Otto does not queue events, so a response posted while the fragment is paused is not
        // delivered to this fragment.
        AppBus.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppBus.getBus().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit triggers a fetch; a cancelled edit leaves the shown details as
        // they were.
        if (requestCode == REQ_CODE && resultCode == Activity.RESULT_OK) {
            iOrganizationInfoViewPresenter.loadOrgDetails();
        }
    }

    /**
     * Order matters: the details are stored on the fragment before showOrgDetails, so the
     * presenter reads the new ones through getOrgDetail. Saving them to the repository lets the
     * next init use the cached copy instead of fetching. A response that processDefaultResponse
     * rejects only dismisses the dialog.
     */
    @Subscribe
    public void onOrgDetailResponseRecieved(OrgDetailResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        if (Util.processDefaultResponse(getContext(), "get", response)) {
            OrgsDetail orgsDetail = response.getOrgsDetail();
            setOrgDetail(orgsDetail);
            AdminRepository.getInstance().saveOrgDetail(getContext(), orgsDetail);
            iOrganizationInfoViewPresenter.showOrgDetails();
        }
    }

    public void setOrgDetail(OrgsDetail orgDetail) {
        this.orgsDetail = orgDetail;
    }

    /**
     * String events are treated as errors: the dialog is dismissed and the message recorded, and
     * any details already held stay on screen.
     */
    @Subscribe
    public void onErrorResponseReceived(String message) {
        LoadingDialogFragment.newInstance(false).dismiss();
        AppticsHelper.recordException(new Throwable(message));
    }
}
