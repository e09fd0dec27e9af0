/*
 * Holds direct references to the views of the user_detail_info layout, so callers can reach each
 * view without repeated lookups. inflate turns the layout resource into a view tree and hands its
 * root to bind. bind looks up each child by id, throws at the first required child that is absent,
 * and otherwise passes every view to the private constructor. The resulting object never changes:
 * every field is final and set once, and getRoot returns the LinearLayout at the top of the tree.
 * Fields marked Nullable belong to views the layout may omit, so callers must test them for null.
 * Every other field is non-null once bind returns.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zoho.zohoone.R;
import com.zoho.zohoone.views.CircularImageView;

/**
 * Implements ViewBinding so that generic code can fetch the root through getRoot. Instances come
 * only from the static bind and inflate methods, because the constructor is private.
 */
public final class UserDetailInfoBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required: bind throws if no descendant of the root has the id basic_info_layout. The same
   * holds for every field in this class marked NonNull.
   */
  @NonNull
  public final CardView basicInfoLayout;

  @NonNull
  public final LinearLayout customFieldEmptyState;

  @NonNull
  public final LinearLayout customFieldsLayout;

  @NonNull
  public final LinearLayout customFieldsList;

  @NonNull
  public final ImageView editBasicInfo;

  @NonNull
  public final ImageView editCustomField;

  /**
   * May be null. bind fetches it without a check, so the layout may leave this view out, and
   * callers must test it before use.
   */
  @Nullable
  public final ImageView editRegionalInfo;

  @NonNull
  public final ImageView editWorkInfo;

  @NonNull
  public final TextView infoLastLogin;

  @NonNull
  public final TextView infoUserName;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivDepartment;

  @NonNull
  public final ImageView ivDesignation;

  @NonNull
  public final ImageView ivDob;

  @NonNull
  public final ImageView ivDoj;

  @NonNull
  public final ImageView ivEmployeeId;

  @NonNull
  public final ImageView ivGender;

  /**
   * Optional, like tvLanguage. The two are looked up separately, so either one can be present
   * while the other is null.
   */
  @Nullable
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivReportingTo;

  @NonNull
  public final ImageView ivSeatingLocation;

  /**
   * Optional, paired with tvTimezone. Each is fetched on its own, so code that uses both must
   * null-check both.
   */
  @Nullable
  public final ImageView ivTimezone;

  /**
   * Typed as CircularImageView, so the view with id iv_user_profile must be that class or a
   * subclass. A view of any other class makes the typed assignment in bind fail with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircularImageView ivUserProfile;

  @NonNull
  public final ImageView ivWorkInfoEmptyState;

  @NonNull
  public final ImageView ivWorkLocation;

  @NonNull
  public final TextView labelMobile;

  @NonNull
  public final CardView layoutCustomField;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * The three regional-information containers are all optional. bind fetches them without checks,
   * so any subset of them may be null, regardless of whether the others were found.
   */
  @Nullable
  public final LinearLayout regionalInformationContentLayout;

  @Nullable
  public final LinearLayout regionalInformationEmptyState;

  @Nullable
  public final CardView regionalInformationLayout;

  @NonNull
  public final TextView removeAdmin;

  /**
   * Required, and typed as TabLayout. As with every typed field here, the view declared in the
   * layout must match this class, or bind fails with a cast error.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvDoj;

  @NonNull
  public final TextView tvEmployeeId;

  @NonNull
  public final TextView tvGender;

  /**
   * Optional text partner of ivLanguage. It is null whenever the layout has no tv_language view.
   */
  @Nullable
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReportingTo;

  @NonNull
  public final TextView tvSeatingLocation;

  /**
   * Optional text partner of ivTimezone. It is null whenever the layout has no tv_timezone view.
   */
  @Nullable
  public final TextView tvTimezone;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvWorkLocation;

  @NonNull
  public final LinearLayout userDetail;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final LinearLayout userStatusLayout;

  /**
   * Declared as a plain View, so a view of any class with id view_background satisfies bind.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final LinearLayout workInfoEmptyState;

  @NonNull
  public final LinearLayout workInformationContentLayout;

  @NonNull
  public final CardView workInformationLayout;

  /**
   * Only bind calls this, and only after confirming that each NonNull argument was found. Nullable
   * arguments pass through exactly as the lookups returned them. Parameters follow the field
   * order, so adding a view means adding it to the field list, here, and at the matching position
   * in bind's call.
   */
  private UserDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull CardView basicInfoLayout,
      @NonNull LinearLayout customFieldEmptyState, @NonNull LinearLayout customFieldsLayout,
      @NonNull LinearLayout customFieldsList, @NonNull ImageView editBasicInfo,
      @NonNull ImageView editCustomField, @Nullable ImageView editRegionalInfo,
      @NonNull ImageView editWorkInfo, @NonNull TextView infoLastLogin,
      @NonNull TextView infoUserName, @NonNull ImageView ivAddress, @NonNull ImageView ivDepartment,
      @NonNull ImageView ivDesignation, @NonNull ImageView ivDob, @NonNull ImageView ivDoj,
      @NonNull ImageView ivEmployeeId, @NonNull ImageView ivGender, @Nullable ImageView ivLanguage,
      @NonNull ImageView ivMail, @NonNull ImageView ivPhone, @NonNull ImageView ivReportingTo,
      @NonNull ImageView ivSeatingLocation, @Nullable ImageView ivTimezone,
      @NonNull CircularImageView ivUserProfile, @NonNull ImageView ivWorkInfoEmptyState,
      @NonNull ImageView ivWorkLocation, @NonNull TextView labelMobile,
      @NonNull CardView layoutCustomField, @NonNull LinearLayout mobileLayout,
      @NonNull LinearLayout phoneLayout, @Nullable LinearLayout regionalInformationContentLayout,
      @Nullable LinearLayout regionalInformationEmptyState,
      @Nullable CardView regionalInformationLayout, @NonNull TextView removeAdmin,
      @NonNull TabLayout tabs, @NonNull TextView tvAddress, @NonNull TextView tvDepartment,
      @NonNull TextView tvDesignation, @NonNull TextView tvDob, @NonNull TextView tvDoj,
      @NonNull TextView tvEmployeeId, @NonNull TextView tvGender, @Nullable TextView tvLanguage,
      @NonNull TextView tvMobile, @NonNull TextView tvPhone, @NonNull TextView tvReportingTo,
      @NonNull TextView tvSeatingLocation, @Nullable TextView tvTimezone,
      @NonNull TextView tvUserEmail, @NonNull TextView tvWorkLocation,
      @NonNull LinearLayout userDetail, @NonNull RelativeLayout userInfoLayout,
      @NonNull LinearLayout userStatusLayout, @NonNull View viewBackground,
      @NonNull LinearLayout workInfoEmptyState,
      @NonNull LinearLayout workInformationContentLayout,
      @NonNull CardView workInformationLayout) {
    // These are plain assignments with no checks. The non-null guarantee for the required fields
    // comes entirely from the lookups in bind.
    this.rootView = rootView;
    this.basicInfoLayout = basicInfoLayout;
    this.customFieldEmptyState = customFieldEmptyState;
    this.customFieldsLayout = customFieldsLayout;
    this.customFieldsList = customFieldsList;
    this.editBasicInfo = editBasicInfo;
    this.editCustomField = editCustomField;
    this.editRegionalInfo = editRegionalInfo;
    this.editWorkInfo = editWorkInfo;
    this.infoLastLogin = infoLastLogin;
    this.infoUserName = infoUserName;
    this.ivAddress = ivAddress;
    this.ivDepartment = ivDepartment;
    this.ivDesignation = ivDesignation;
    this.ivDob = ivDob;
    this.ivDoj = ivDoj;
    this.ivEmployeeId = ivEmployeeId;
    this.ivGender = ivGender;
    this.ivLanguage = ivLanguage;
    this.ivMail = ivMail;
    this.ivPhone = ivPhone;
    this.ivReportingTo = ivReportingTo;
    this.ivSeatingLocation = ivSeatingLocation;
    this.ivTimezone = ivTimezone;
    this.ivUserProfile = ivUserProfile;
    this.ivWorkInfoEmptyState = ivWorkInfoEmptyState;
    this.ivWorkLocation = ivWorkLocation;
    this.labelMobile = labelMobile;
    this.layoutCustomField = layoutCustomField;
    this.mobileLayout = mobileLayout;
    this.phoneLayout = phoneLayout;
    this.regionalInformationContentLayout = regionalInformationContentLayout;
    this.regionalInformationEmptyState = regionalInformationEmptyState;
    this.regionalInformationLayout = regionalInformationLayout;
    this.removeAdmin = removeAdmin;
    this.tabs = tabs;
    this.tvAddress = tvAddress;
    this.tvDepartment = tvDepartment;
    this.tvDesignation = tvDesignation;
    this.tvDob = tvDob;
    this.tvDoj = tvDoj;
    this.tvEmployeeId = tvEmployeeId;
    this.tvGender = tvGender;
    this.tvLanguage = tvLanguage;
    this.tvMobile = tvMobile;
    this.tvPhone = tvPhone;
    this.tvReportingTo = tvReportingTo;
    this.tvSeatingLocation = tvSeatingLocation;
    this.tvTimezone = tvTimezone;
    this.tvUserEmail = tvUserEmail;
    this.tvWorkLocation = tvWorkLocation;
    this.userDetail = userDetail;
    this.userInfoLayout = userInfoLayout;
    this.userStatusLayout = userStatusLayout;
    this.viewBackground = viewBackground;
    this.workInfoEmptyState = workInfoEmptyState;
    this.workInformationContentLayout = workInformationContentLayout;
    this.workInformationLayout = workInformationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. With true, LayoutInflater returns the
    // parent rather than the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.user_detail_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search beneath root. They find the same children whether or not root has just
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static UserDetailInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // optional views may be null and are not checked.
    int id;
    // The labelled block replaces deeply nested ifs. Each required lookup stores its id in id just
    // before searching, so a break leaves id holding the id that failed, ready for the error path
    // after the block.
    missingId: {
      id = R.id.basic_info_layout;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. The result is cast to the local's declared type at this assignment.
      CardView basicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLayout == null) {
        break missingId;
      }

      id = R.id.custom_field_empty_state;
      LinearLayout customFieldEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (customFieldEmptyState == null) {
        break missingId;
      }

      id = R.id.custom_fields_layout;
      LinearLayout customFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsLayout == null) {
        break missingId;
      }

      id = R.id.custom_fields_list;
      LinearLayout customFieldsList = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsList == null) {
        break missingId;
      }

      id = R.id.edit_basic_info;
      ImageView editBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (editBasicInfo == null) {
        break missingId;
      }

      id = R.id.edit_custom_field;
      ImageView editCustomField = ViewBindings.findChildViewById(rootView, id);
      if (editCustomField == null) {
        break missingId;
      }

      // Passes the id directly and leaves id untouched, because a null result here is allowed and
      // must never reach the error path. No stale value can leak either, since the next required
      // lookup overwrites id before it can break.
      ImageView editRegionalInfo = ViewBindings.findChildViewById(rootView, R.id.edit_regional_info);

      id = R.id.edit_work_info;
      ImageView editWorkInfo = ViewBindings.findChildViewById(rootView, id);
      if (editWorkInfo == null) {
        break missingId;
      }

      id = R.id.info_last_login;
      TextView infoLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (infoLastLogin == null) {
        break missingId;
      }

      id = R.id.info_user_name;
      TextView infoUserName = ViewBindings.findChildViewById(rootView, id);
      if (infoUserName == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_department;
      ImageView ivDepartment = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartment == null) {
        break missingId;
      }

      id = R.id.iv_designation;
      ImageView ivDesignation = ViewBindings.findChildViewById(rootView, id);
      if (ivDesignation == null) {
        break missingId;
      }

      id = R.id.iv_dob;
      ImageView ivDob = ViewBindings.findChildViewById(rootView, id);
      if (ivDob == null) {
        break missingId;
      }

      id = R.id.iv_doj;
      ImageView ivDoj = ViewBindings.findChildViewById(rootView, id);
      if (ivDoj == null) {
        break missingId;
      }

      id = R.id.iv_employee_id;
      ImageView ivEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployeeId == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      // Optional lookup. A missing iv_language view simply leaves ivLanguage null.
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, R.id.iv_language);

      id = R.id.iv_mail;
      ImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_reporting_to;
      ImageView ivReportingTo = ViewBindings.findChildViewById(rootView, id);
      if (ivReportingTo == null) {
        break missingId;
      }

      id = R.id.iv_seating_location;
      ImageView ivSeatingLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatingLocation == null) {
        break missingId;
      }

      // Optional lookup, like ivLanguage. A missing iv_timezone view leaves ivTimezone null.
      ImageView ivTimezone = ViewBindings.findChildViewById(rootView, R.id.iv_timezone);

      id = R.id.iv_user_profile;
      CircularImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.iv_work_info_empty_state;
      ImageView ivWorkInfoEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkInfoEmptyState == null) {
        break missingId;
      }

      id = R.id.iv_work_location;
      ImageView ivWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkLocation == null) {
        break missingId;
      }

      // Checks run in this fixed order, and the first failure skips the rest. For example, if both
      // label_mobile and tabs are absent, only label_mobile is reported, because its break comes
      // first.
      id = R.id.label_mobile;
      TextView labelMobile = ViewBindings.findChildViewById(rootView, id);
      if (labelMobile == null) {
        break missingId;
      }

      id = R.id.layout_custom_field;
      CardView layoutCustomField = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomField == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The next three lookups are optional and unchecked. Each one only records whatever is
      // found, so missing regional views never cause an exception.
      LinearLayout regionalInformationContentLayout = ViewBindings.findChildViewById(rootView,
          R.id.regional_information_content_layout);

      LinearLayout regionalInformationEmptyState = ViewBindings.findChildViewById(rootView,
          R.id.regional_information_empty_state);

      CardView regionalInformationLayout = ViewBindings.findChildViewById(rootView,
          R.id.regional_information_layout);

      id = R.id.remove_admin;
      TextView removeAdmin = ViewBindings.findChildViewById(rootView, id);
      if (removeAdmin == null) {
        break missingId;
      }

      id = R.id.tabs;
      // A view with this id but of a class other than TabLayout fails at this assignment with a
      // ClassCastException before the null check is reached.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_designation;
      TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_doj;
      TextView tvDoj = ViewBindings.findChildViewById(rootView, id);
      if (tvDoj == null) {
        break missingId;
      }

      id = R.id.tv_employee_id;
      TextView tvEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeId == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      // Optional lookup. tvLanguage stays null when the layout has no tv_language view.
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, R.id.tv_language);

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reporting_to;
      TextView tvReportingTo = ViewBindings.findChildViewById(rootView, id);
      if (tvReportingTo == null) {
        break missingId;
      }

      id = R.id.tv_seating_location;
      TextView tvSeatingLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatingLocation == null) {
        break missingId;
      }

      // Optional lookup. tvTimezone stays null when the layout has no tv_timezone view.
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, R.id.tv_timezone);

      id = R.id.tv_user_email;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_work_location;
      TextView tvWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLocation == null) {
        break missingId;
      }

      id = R.id.user_detail;
      LinearLayout userDetail = ViewBindings.findChildViewById(rootView, id);
      if (userDetail == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      RelativeLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_status_layout;
      LinearLayout userStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (userStatusLayout == null) {
        break missingId;
      }

      id = R.id.view_background;
      // Because the local is typed as View, this check tests only that the view is present, not
      // its class.
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.work_info_empty_state;
      LinearLayout workInfoEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (workInfoEmptyState == null) {
        break missingId;
      }

      id = R.id.work_information_content_layout;
      LinearLayout workInformationContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (workInformationContentLayout == null) {
        break missingId;
      }

      id = R.id.work_information_layout;
      CardView workInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (workInformationLayout == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast assumes rootView is a
      // LinearLayout, and any other root type throws ClassCastException here even though all
      // children were found.
      return new UserDetailInfoBinding((LinearLayout) rootView, basicInfoLayout,
          customFieldEmptyState, customFieldsLayout, customFieldsList, editBasicInfo,
          editCustomField, editRegionalInfo, editWorkInfo, infoLastLogin, infoUserName, ivAddress,
          ivDepartment, ivDesignation, ivDob, ivDoj, ivEmployeeId, ivGender, ivLanguage, ivMail,
          ivPhone, ivReportingTo, ivSeatingLocation, ivTimezone, ivUserProfile, ivWorkInfoEmptyState,
          ivWorkLocation, labelMobile, layoutCustomField, mobileLayout, phoneLayout,
          regionalInformationContentLayout, regionalInformationEmptyState, regionalInformationLayout,
          removeAdmin, tabs, tvAddress, tvDepartment, tvDesignation, tvDob, tvDoj, tvEmployeeId,
          tvGender, tvLanguage, tvMobile, tvPhone, tvReportingTo, tvSeatingLocation, tvTimezone,
          tvUserEmail, tvWorkLocation, userDetail, userInfoLayout, userStatusLayout, viewBackground,
          workInfoEmptyState, workInformationContentLayout, workInformationLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // so the message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking the tabs view produces a message ending in id/tabs. Callers
    // see a missing required view as a NullPointerException, while a view of the wrong type
    // surfaces as a ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
