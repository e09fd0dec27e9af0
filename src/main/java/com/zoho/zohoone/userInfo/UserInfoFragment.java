/*
 * Shows one user's details (profile, contact, work, regional and custom fields) and opens an edit
 * screen for each section. onCreate builds the view model. onCreateView picks one of three layouts
 * from the "callingClass" argument. onViewCreated then runs init, which creates the presenter,
 * attaches this fragment as its view, decodes the "user_detail" argument and calls updateUserInfo
 * to apply visibility and permission rules. The view getters look up ids in the current root view
 * on every call, so they only work while the view exists. Edit results come back through
 * onActivityResult with EDIT_REQ_CODE. Bus events are received only between onStart and onStop.
 */
package com.zoho.zohoone.userInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.UserDetail;
import com.zoho.welvevel.admin.models.response.UserSummaryResponse;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.useradd.NewAddUserActivity;
import com.zoho.zohoone.utils.AccessPermissions;
import com.zoho.zohoone.utils.AppticsHelper;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.v4.admins.AdminDetailFragment;
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment;
import com.zoho.zohoone.views.CircularImageView;

import net.AppBus;

import app.admin.AdminRepository;

import java.util.Locale;

import app.util3.PreferenceStore;

import org.jetbrains.annotations.NotNull;

/**
 * Class that shows the user info screen like the name of the user the designation, phone number,
 * email of the user and annother details.
 */
public class UserInfoFragment extends Fragment implements View.OnClickListener, IUserInfoView {

    /**
     * Request code used by every edit launch in onClick; onActivityResult only acts on results
     * that carry this code together with RESULT_OK.
     */
    private static final int EDIT_REQ_CODE = 122;


    /**
     * Current user on screen, or null until init finds a "user_detail" argument. It is replaced by
     * an edit result in onActivityResult or by updateUserInfo(UserDetail).
     */
    private UserDetail userDetail;

    private IUserInfoViewPresenter iUserInfoViewPresenter;

    /**
     * Layout mode chosen in onCreateView: 0 for the default user layout, 1 for the admin layout
     * and 2 for the user-detail layout. Mode 1 also hides every edit control in updateUserInfo.
     */
    private int callingClass = 0;

    /**
     * Created in onCreate, so it already exists when init and updateUserInfo write the user into
     * it.
     */
    UserInfoViewModel userInfoViewModel;

    /**
     * Serializes the current userDetail as the "user_detail" extra and sets RESULT_OK on the host
     * activity. Any exception, such as a host that is not a UserInfoActivity, is ignored, and then
     * no result is set.
     */
    public void finish() {

        try {
            Intent intent = new Intent();
            intent.putExtra("user_detail", new Gson().toJson(userDetail));
            ((UserInfoActivity) getActivity()).setResult(Activity.RESULT_OK, intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    @NotNull
    public TextView genderTextView() {
        // Like the other view getters, this does a fresh findViewById on getView(). Before the
        // view is created or after it is destroyed, getView() is null and the call throws a
        // NullPointerException. An id that is absent from the chosen layout returns null.
        return getView().findViewById(R.id.tv_gender);
    }


    @Override
    public int getCallingClass() {
        return callingClass;
    }

    @Override
    public LinearLayout getCompanyInfoContentLayout() {
        return getView().findViewById(R.id.work_information_content_layout);
    }

    @Override
    public LinearLayout getCompanyInfoEmptyState() {
        return getView().findViewById(R.id.work_info_empty_state);
    }

    @Override
    public LinearLayout getCustomFieldContentLayout() {
        return getView().findViewById(R.id.custom_fields_layout);
    }

    @Override
    public LinearLayout getCustomFieldEmptyState() {
        return getView().findViewById(R.id.custom_field_empty_state);
    }

    @NonNull
    public CardView getCustomFieldLayout() {
        // This getter has no @Override; the fragment itself uses it to show or hide the custom
        // fields card.
        return getView().findViewById(R.id.layout_custom_field);
    }

    @Override
    @NonNull
    public LinearLayout getCustomFieldList() {
        return getView().findViewById(R.id.custom_fields_list);
    }


    @Override
    @NotNull
    public TextView getDOBTextView() {
        return getView().findViewById(R.id.tv_dob);
    }

    @Override
    @NotNull
    public TextView getDOJTextView() {
        return getView().findViewById(R.id.tv_doj);
    }

    @Override
    @NotNull
    public TextView getDepartmentTextView() {
        return getView().findViewById(R.id.tv_department);
    }

    @Override
    @NotNull
    public TextView getDesginationTextView() {
        return getView().findViewById(R.id.tv_designation);
    }

    public ImageView getEditBasicInfo() {
        return getView().findViewById(R.id.edit_basic_info);
    }

    @Override
    public ImageView getEditCustomField() {
        return getView().findViewById(R.id.edit_custom_field);
    }

    @Override
    public ImageView getEditWorkInfo() {
        return getView().findViewById(R.id.edit_work_info);
    }

    @Override
    @NotNull
    public TextView getEmployeeIdTextView() {
        return getView().findViewById(R.id.tv_employee_id);
    }

    @Override
    @NotNull
    public CircularImageView getInfoImageView() {
        return getView().findViewById(R.id.iv_user_profile);
    }

    @NonNull
    @Override
    public TextView getInfoNameTextView() {
        return getView().findViewById(R.id.info_user_name);
    }

    @Override
    public TextView getLanguageTextView() {
        return getView().findViewById(R.id.tv_language);
    }

    @Override
    @NotNull
    public TextView getLastLoginTextView() {
        return getView().findViewById(R.id.info_last_login);
    }

    @NotNull
    public TextView getLocationTextView() {
        // Looks up the same tv_work_location view that getWorkLocationTextView returns.
        return getView().findViewById(R.id.tv_work_location);
    }

    @Override
    @NotNull
    public TextView getMobileLabelTextView() {
        return getView().findViewById(R.id.label_mobile);
    }

    @Override
    @NotNull
    public LinearLayout getMobileLayout() {
        return getView().findViewById(R.id.mobile_layout);
    }

    @Override
    @NotNull
    public TextView getMobileTextView() {
        return getView().findViewById(R.id.tv_mobile);
    }

    @Override
    @NotNull
    public LinearLayout getPhoneLayout() {
        return getView().findViewById(R.id.phone_layout);
    }

    @Override
    @NotNull
    public TextView getPhoneTextView() {
        return getView().findViewById(R.id.tv_phone);
    }

    @Override
    @NotNull
    public TextView getReportingToTextView() {
        return getView().findViewById(R.id.tv_reporting_to);
    }

    @Override
    @NotNull
    public TextView getSeatingLocation() {
        return getView().findViewById(R.id.tv_seating_location);
    }

    @Override
    public TextView getTimeZoneTextView() {
        return getView().findViewById(R.id.tv_timezone);
    }

    @Override
    @NotNull
    public TextView getUserAddressTextView() {
        return getView().findViewById(R.id.tv_address);
    }

    @Override
    public UserDetail getUserDetail() {
        return userDetail;
    }

    @Override
    public LifecycleOwner getUserInfoLifeCycleOwner() {
        // Hands out the view's lifecycle rather than the fragment's, so anything observed with it
        // stops when the view is destroyed.
        return getViewLifecycleOwner();
    }

    @Override
    public UserInfoViewModel getUserInfoViewModel() {
        return userInfoViewModel;
    }

    @Override
    @NotNull
    public TextView getUserMailTextView() {
        return getView().findViewById(R.id.tv_user_email);
    }

    @NotNull
    @Override
    public TextView getWorkLocationTextView() {
        return getView().findViewById(R.id.tv_work_location);
    }

    /**
     * Must run after the view exists, because it looks up remove_admin and ends with
     * updateUserInfo, which depends on the view getters.
     */
    public void init() {
        // A new presenter is built and attached on each view creation, so it never outlives a
        // previous view's references.
        iUserInfoViewPresenter = new UserInfoViewPresenter();
        iUserInfoViewPresenter.attachView(this);

        TextView removeAdmin = getView().findViewById(R.id.remove_admin);
        if (getArguments() != null && getArguments().containsKey("user_detail")) {
            String userDetailString = getArguments().getString("user_detail");
            // The view model gets the same instance, so both hold the same user until an edit
            // result replaces the field.
            userDetail = new Gson().fromJson(userDetailString, UserDetail.class);
            userInfoViewModel.setUserDetail(userDetail);
            // The summary request is made only when user state is supported.
            // onUserSummaryResponseRecieved handles UserSummaryResponse events from AppBus.
            if (AccessPermissions.isUserStateSupported2(getContext()))
                AdminRepository.getInstance().fetchUserSummary(getContext(), userDetail.getUserId());
        }

        if (getArguments() != null && getArguments().containsKey("callingClass")) {
            // Because && binds tighter than ||, the button is hidden when the user is the org
            // owner or when canDeleteAdmins is false. For example, an owner is always hidden, and
            // a non-owner is hidden unless deletion is allowed. INVISIBLE keeps the button's space
            // in the layout.
            if (userDetail != null && AdminRepository.getInstance().getPersonalizeOrg2(getContext()).getOwnerUserId().equals(userDetail.getUserId()) || !AccessPermissions.canDeleteAdmins(getContext(), userDetail)) {
                removeAdmin.setVisibility(View.INVISIBLE);
            } else {
                removeAdmin.setVisibility(View.VISIBLE);
            }
            // The listener is registered only when a "callingClass" argument is present.
            removeAdmin.setOnClickListener(this);
        }

        updateUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == EDIT_REQ_CODE) {
            // Replaces the local userDetail with the edited copy returned by NewAddUserActivity
            // under the "user_detail" extra.
            String userDetailString = data.getStringExtra("user_detail");
            userDetail = new Gson().fromJson(userDetailString, UserDetail.class);
            // Cycles the presenter with detach, pause and resume, the same order updateUserInfo
            // uses but without onDestroy.
            iUserInfoViewPresenter.detachView();
            iUserInfoViewPresenter.onPause();
            iUserInfoViewPresenter.onResume();
            // A missing preference counts as false and hides the card. refreshView is called only
            // when the card is shown.
            if (!PreferenceStore.getBoolean(getContext(), "is_custom_fields_present", Boolean.FALSE)) {
                getCustomFieldLayout().setVisibility(View.GONE);
            } else {
                getCustomFieldLayout().setVisibility(View.VISIBLE);
                iUserInfoViewPresenter.refreshView();
            }
            // In a tablet layout the parent UserDetailFragment receives the edited user, so its
            // own display can update too.
            if (ZohoOneUtils.isTabletLayout(getContext()) && getParentFragment() instanceof UserDetailFragment && userDetail != null)
                ((UserDetailFragment) getParentFragment()).updateUserInfo(userDetail);

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        String editType;
        // Each case serializes userDetail and opens NewAddUserActivity with one edit_type:
        // basic_info, company_info, regional_info or custom_fields. An edit icon and its
        // empty-state card share the same type.
        switch (id) {
            case R.id.edit_basic_info:
                // The TypeToken here resolves to UserDetail, so the JSON is the same as
                // serializing with UserDetail.class.
                String userString = new Gson().toJson(userDetail, new TypeToken<UserDetail>() {
                }.getType());
                editType = "basic_info";
                AppticsHelper.logEventWithValue("CLICKED_EDIT", "USER_INFO");
                startActivityForResult(new Intent(getContext(), NewAddUserActivity.class).putExtra("user_detail", userString).putExtra("edit_type", editType), EDIT_REQ_CODE);
                // The screen slides up while this one stays in place, matching the launch in every
                // case.
                ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                break;
            case R.id.edit_work_info:
            case R.id.work_info_empty_state:
                String userString2 = new Gson().toJson(userDetail, new TypeToken<UserDetail>() {
                }.getType());
                editType = "company_info";
                AppticsHelper.logEventWithValue("CLICKED_EDIT", "USER_INFO");
                startActivityForResult(new Intent(getContext(), NewAddUserActivity.class).putExtra("user_detail", userString2).putExtra("edit_type", editType), EDIT_REQ_CODE);
                ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                break;
            case R.id.edit_regional_info:
            case R.id.regional_information_empty_state:
                String userString3 = new Gson().toJson(userDetail, new TypeToken<UserDetail>() {
                }.getType());
                editType = "regional_info";
                AppticsHelper.logEventWithValue("CLICKED_EDIT", "USER_INFO");
                startActivityForResult(new Intent(getContext(), NewAddUserActivity.class).putExtra("user_detail", userString3).putExtra("edit_type", editType), EDIT_REQ_CODE);
                ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                break;
            case R.id.edit_custom_field:
            case R.id.custom_field_empty_state:
                String userString4 = new Gson().toJson(userDetail, new TypeToken<UserDetail>() {
                }.getType());
                editType = "custom_fields";
                AppticsHelper.logEventWithValue("CLICKED_EDIT", "USER_INFO");
                startActivityForResult(new Intent(getContext(), NewAddUserActivity.class).putExtra("user_detail", userString4).putExtra("edit_type", editType), EDIT_REQ_CODE);
                ZohoOneUtils.overrideTransition(getActivity(), R.anim.slide_in_up, R.anim.stay, 0);
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model survives configuration changes and is
        // ready before onViewCreated.
        userInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The argument is compared to simple class names ignoring case. For example,
        // "AdminDetailFragment" sets mode 1 and the admin layout. A missing argument or any other
        // value falls through to the default layout with mode 0.
        if (getArguments() != null && getArguments().containsKey("callingClass")) {
            if (AdminDetailFragment.class.getSimpleName().equalsIgnoreCase(getArguments().getString("callingClass"))) {
                callingClass = 1;
                return inflater.inflate(R.layout.activity_admin_info, container, false);
            } else if (UserDetailFragment.class.getSimpleName().equalsIgnoreCase(getArguments().getString("callingClass"))) {
                callingClass = 2;
                return inflater.inflate(R.layout.user_detail_info, container, false);
            }
        }
        return inflater.inflate(R.layout.activity_user_info, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the bus subscription paired
        // with the visible lifecycle. Otto requires each unregister to follow a register.
        AppBus.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppBus.getBus().unregister(this);
    }

    @Subscribe
    public void onUserSummaryResponseRecieved(UserSummaryResponse userSummaryResponse) {
        // The response is forwarded only when processDefaultResponse accepts it and the last login
        // time is non-null and non-empty.
        if (Util.processDefaultResponse(getContext(), "get", userSummaryResponse)) {
            if (userSummaryResponse.getUserSummary() != null && userSummaryResponse.getUserSummary().getLastLoginTime() != null) {
                if (!userSummaryResponse.getUserSummary().getLastLoginTime().isEmpty())
                    iUserInfoViewPresenter.fetchUserInfo(userSummaryResponse.getUserSummary().getLastLoginTime());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling init here rather than in onCreate ensures getView() is already set for every
        // lookup init triggers.
        init();
    }

    /**
     * Fills the regional section. For each of language, country and time zone, an empty or null
     * value makes the hint INVISIBLE and leaves the value text untouched; otherwise the value is
     * set and the hint shown.
     */
    public void setUserInfo() {
        TextView userLanguage = getView().findViewById(R.id.language_value);
        TextView languageHintText = getView().findViewById(R.id.language_hint);

        TextView userCountry = getView().findViewById(R.id.country_value);
        TextView userCountryHint = getView().findViewById(R.id.country_hint);

        TextView timeZoneText = getView().findViewById(R.id.timezone_value);
        TextView timeZoneHintText = getView().findViewById(R.id.time_zone_hint);


        if (Util.nullToEmpty(userDetail.getLanguageCode()).equals(""))
            languageHintText.setVisibility(View.INVISIBLE);
        else {
            // The language code becomes a display name in the device locale; for example, "de"
            // shows as "German" on an English device.
            Locale backup = new Locale(userDetail.getLanguageCode());
            if (backup.getDisplayLanguage() != null)
                userLanguage.setText(backup.getDisplayLanguage());
            else
                userLanguage.setText(userDetail.getLanguageCode());
            languageHintText.setVisibility(View.VISIBLE);
        }


        // The null address check comes first, so getCountry is only called on an existing address.
        if ((userDetail.getUserAddress() == null) || Util.nullToEmpty(userDetail.getUserAddress().getCountry()).equals(""))
            userCountryHint.setVisibility(View.INVISIBLE);

        else {
            userCountry.setText(userDetail.getUserAddress().getCountry());
            userCountryHint.setVisibility(View.VISIBLE);
        }


        if (Util.nullToEmpty(userDetail.getTimeZone()).equals(""))
            timeZoneHintText.setVisibility(View.INVISIBLE);
        else {
            timeZoneText.setText(userDetail.getTimeZone());
            timeZoneHintText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the new user in both the field and the view model, then redraws with the same rules
     * as init.
     */
    public void updateUserInfo(UserDetail userDetail) {
        this.userDetail = userDetail;
        getUserInfoViewModel().setUserDetail(userDetail);
        updateUserInfo();
    }


    public void updateUserInfo() {
        // Runs the presenter through detach, pause, resume and destroy in this order, then decides
        // custom field visibility. refreshView follows only when the card is shown.
        iUserInfoViewPresenter.detachView();
        iUserInfoViewPresenter.onPause();
        iUserInfoViewPresenter.onResume();
        iUserInfoViewPresenter.onDestroy();
        if (!PreferenceStore.getBoolean(getContext(), "is_custom_fields_present", Boolean.FALSE)) {
            getCustomFieldLayout().setVisibility(View.GONE);
        } else {
            getCustomFieldLayout().setVisibility(View.VISIBLE);
            iUserInfoViewPresenter.refreshView();
        }

        // Edit controls are enabled only when the user's details may be edited and the admin
        // layout (mode 1) is not in use.
        if (AccessPermissions.canEditUserDetailsOf(getContext(), userDetail) && callingClass != 1) {
            getEditCustomField().setVisibility(View.VISIBLE);
            getEditBasicInfo().setVisibility(View.VISIBLE);
            getView().findViewById(R.id.edit_basic_info).setOnClickListener(this);
            getView().findViewById(R.id.edit_custom_field).setOnClickListener(this);
            getView().findViewById(R.id.edit_regional_info).setOnClickListener(this);
            getView().findViewById(R.id.work_info_empty_state).setOnClickListener(this);
            getView().findViewById(R.id.custom_field_empty_state).setOnClickListener(this);
            getView().findViewById(R.id.regional_information_empty_state).setOnClickListener(this);

            // Only the work info edit icon depends on canUpdateUser. The work info empty state
            // already received its listener above and opens the company_info editor either way.
            if (AccessPermissions.canUpdateUser(getContext(), userDetail)) {
                getView().findViewById(R.id.edit_work_info).setOnClickListener(this);
            } else
                getEditWorkInfo().setVisibility(View.GONE);

        } else {
            ((ImageView) getView().findViewById(R.id.iv_work_info_empty_state)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_add_user_info_without_edit));
            // In read-only mode, the empty-state image switches to its no-edit version and all
            // four edit icons are hidden. No click listeners are set, so these views do nothing on
            // tap.
            getEditWorkInfo().setVisibility(View.GONE);
            getEditCustomField().setVisibility(View.GONE);
            getEditBasicInfo().setVisibility(View.GONE);
            getView().findViewById(R.id.edit_regional_info).setVisibility(View.GONE);
        }

        // The work information section depends only on read permission, separately from any edit
        // permission above.
        if (AccessPermissions.canReadUsers(getContext()))
            getView().findViewById(R.id.work_information_layout).setVisibility(View.VISIBLE);
        else
            getView().findViewById(R.id.work_information_layout).setVisibility(View.GONE);

    }

}
