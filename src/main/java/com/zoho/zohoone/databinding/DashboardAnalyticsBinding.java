/*
 * Holds typed references to the views of a dashboard analytics screen whose root is a
 * CoordinatorLayout: a date filter with a calendar, a date list, specific-date and custom-range
 * rows and apply and clear controls, plus login and signed-in-user counts with a line chart. The
 * static bind method is the only code that creates an instance. It looks up each child by resource
 * ID, passes them all to the private constructor, and throws a NullPointerException naming the
 * first required view it cannot find. The view tree must already be inflated before bind is
 * called.
 */
package com.zoho.zohoone.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.kizitonwose.calendar.view.CalendarView;
import com.zoho.zohoone.R;

/**
 * Every field is final and set once by the constructor, so a binding reflects the view tree as it
 * was when bind ran; views added or replaced later are not seen through it.
 */
public final class DashboardAnalyticsBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout applyLayout;

  /**
   * Filled from R.id.calenderPage, so search the layout for that ID rather than for the field's
   * spelling.
   */
  @NonNull
  public final LinearLayout calendarPageLayout;

  @NonNull
  public final ConstraintLayout clearLayout;

  @NonNull
  public final TextView customDateText;

  @NonNull
  public final ConstraintLayout customRangeLayout;

  @NonNull
  public final TextView customRangeValueText;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final TextView daySelectorText;

  @NonNull
  public final AppBarLayout exFourAppBarLayout;

  @NonNull
  public final CalendarView exFourCalendar;

  @NonNull
  public final TextView failedLoginCountText;

  /**
   * Filled from R.id.falied_login_text; use that ID, not the field name, when editing the layout.
   */
  @NonNull
  public final TextView failedLoginText;

  /**
   * This is the same object as the root that getRoot returns. bind fills it by casting rootView,
   * not by searching for a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout filterBottomSheetInternal;

  @NonNull
  public final LinearLayout filterHomeScreen;

  /**
   * May be null: bind looks up filter_parent without a null check, so a layout without it still
   * binds, and callers must check this field before using it.
   */
  @Nullable
  public final CoordinatorLayout filterParent;

  @NonNull
  public final LinearLayout filterSelector;

  /**
   * Nullable for the same reason as filterParent: home_filter_screen is looked up but never
   * required.
   */
  @Nullable
  public final LinearLayout homeFilterScreen;

  @NonNull
  public final AppCompatImageView ivDbLoggedIn;

  @NonNull
  public final LinearLayout signedInUsersChartViewPort;

  @NonNull
  public final LineChart signedInUsersLineChart;

  @NonNull
  public final AppCompatTextView signedinUsersTitle;

  @NonNull
  public final TextView specificDateText;

  @NonNull
  public final ConstraintLayout specificDateLayout;

  @NonNull
  public final TextView specificDateValue;

  @NonNull
  public final TextView successLoginCountText;

  @NonNull
  public final TextView successLoginText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView uniqueUsersCountText;

  @NonNull
  public final TextView uniqueUsersText;

  /**
   * Only bind calls this. Arguments must follow the field order. Many parameters share a type,
   * such as the TextViews, so swapping two of them would still compile but would wire the wrong
   * views.
   */
  private DashboardAnalyticsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout applyLayout, @NonNull LinearLayout calendarPageLayout,
      @NonNull ConstraintLayout clearLayout, @NonNull TextView customDateText,
      @NonNull ConstraintLayout customRangeLayout, @NonNull TextView customRangeValueText,
      @NonNull RecyclerView dateList, @NonNull TextView daySelectorText,
      @NonNull AppBarLayout exFourAppBarLayout, @NonNull CalendarView exFourCalendar,
      @NonNull TextView failedLoginCountText, @NonNull TextView failedLoginText,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout filterBottomSheetInternal, @NonNull LinearLayout filterHomeScreen,
      @Nullable CoordinatorLayout filterParent, @NonNull LinearLayout filterSelector,
      @Nullable LinearLayout homeFilterScreen, @NonNull AppCompatImageView ivDbLoggedIn,
      @NonNull LinearLayout signedInUsersChartViewPort,
      @NonNull LineChart signedInUsersLineChart, @NonNull AppCompatTextView signedinUsersTitle,
      @NonNull TextView specificDateText, @NonNull ConstraintLayout specificDateLayout,
      @NonNull TextView specificDateValue, @NonNull TextView successLoginCountText,
      @NonNull TextView successLoginText, @NonNull TextView textView,
      @NonNull TextView uniqueUsersCountText, @NonNull TextView uniqueUsersText) {
    this.rootView = rootView;
    this.applyLayout = applyLayout;
    this.calendarPageLayout = calendarPageLayout;
    this.clearLayout = clearLayout;
    this.customDateText = customDateText;
    this.customRangeLayout = customRangeLayout;
    this.customRangeValueText = customRangeValueText;
    this.dateList = dateList;
    this.daySelectorText = daySelectorText;
    this.exFourAppBarLayout = exFourAppBarLayout;
    this.exFourCalendar = exFourCalendar;
    this.failedLoginCountText = failedLoginCountText;
    this.failedLoginText = failedLoginText;
    this.coordinatorLayout = coordinatorLayout;
    this.filterBottomSheetInternal = filterBottomSheetInternal;
    this.filterHomeScreen = filterHomeScreen;
    this.filterParent = filterParent;
    this.filterSelector = filterSelector;
    this.homeFilterScreen = homeFilterScreen;
    this.ivDbLoggedIn = ivDbLoggedIn;
    this.signedInUsersChartViewPort = signedInUsersChartViewPort;
    this.signedInUsersLineChart = signedInUsersLineChart;
    this.signedinUsersTitle = signedinUsersTitle;
    this.specificDateText = specificDateText;
    this.specificDateLayout = specificDateLayout;
    this.specificDateValue = specificDateValue;
    this.successLoginCountText = successLoginCountText;
    this.successLoginText = successLoginText;
    this.textView = textView;
    this.uniqueUsersCountText = uniqueUsersCountText;
    this.uniqueUsersText = uniqueUsersText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view that was passed to bind, already cast to CoordinatorLayout.
    return rootView;
  }

  /**
   * Takes an already inflated view, since this class has no inflate method. It either returns a
   * binding with every required field set or throws; it never returns null.
   */
  @NonNull
  public static DashboardAnalyticsBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: any break jumps to the error path below with id still holding the ID that
    // failed. Reaching the return skips that path entirely.
    missingId: {
      id = R.id.apply;
      ConstraintLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.calenderPage;
      LinearLayout calendarPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarPageLayout == null) {
        break missingId;
      }

      id = R.id.clear;
      ConstraintLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.customDate;
      TextView customDateText = ViewBindings.findChildViewById(rootView, id);
      if (customDateText == null) {
        break missingId;
      }

      id = R.id.customRangeLayout;
      ConstraintLayout customRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (customRangeLayout == null) {
        break missingId;
      }

      id = R.id.customRangeValue;
      TextView customRangeValueText = ViewBindings.findChildViewById(rootView, id);
      if (customRangeValueText == null) {
        break missingId;
      }

      id = R.id.date_list;
      RecyclerView dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.day_selector;
      TextView daySelectorText = ViewBindings.findChildViewById(rootView, id);
      if (daySelectorText == null) {
        break missingId;
      }

      id = R.id.exFourAppBarLayout;
      AppBarLayout exFourAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (exFourAppBarLayout == null) {
        break missingId;
      }

      id = R.id.exFourCalendar;
      CalendarView exFourCalendar = ViewBindings.findChildViewById(rootView, id);
      if (exFourCalendar == null) {
        break missingId;
      }

      id = R.id.failed_login_count;
      TextView failedLoginCountText = ViewBindings.findChildViewById(rootView, id);
      if (failedLoginCountText == null) {
        break missingId;
      }

      id = R.id.falied_login_text;
      TextView failedLoginText = ViewBindings.findChildViewById(rootView, id);
      if (failedLoginText == null) {
        break missingId;
      }

      // Taken by casting the root, so this view cannot be missing. If rootView is not a
      // CoordinatorLayout, this throws ClassCastException, but only after the twelve required
      // lookups above have all passed; a missing view among those is reported first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.filter_bottom_sheet_internal;
      LinearLayout filterBottomSheetInternal = ViewBindings.findChildViewById(rootView, id);
      if (filterBottomSheetInternal == null) {
        break missingId;
      }

      id = R.id.filterHomeScreen;
      LinearLayout filterHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (filterHomeScreen == null) {
        break missingId;
      }

      // No null check follows and id is left unchanged, so a layout without filter_parent still
      // binds and the field stays null.
      CoordinatorLayout filterParent = ViewBindings.findChildViewById(rootView, R.id.filter_parent);

      id = R.id.filter_selector;
      LinearLayout filterSelector = ViewBindings.findChildViewById(rootView, id);
      if (filterSelector == null) {
        break missingId;
      }

      // Optional in the same way as filterParent; a null result is stored as is.
      LinearLayout homeFilterScreen = ViewBindings.findChildViewById(rootView,
          R.id.home_filter_screen);

      id = R.id.iv_db_logged_in;
      AppCompatImageView ivDbLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (ivDbLoggedIn == null) {
        break missingId;
      }

      id = R.id.signed_in_users_chart_view_port;
      LinearLayout signedInUsersChartViewPort = ViewBindings.findChildViewById(rootView, id);
      if (signedInUsersChartViewPort == null) {
        break missingId;
      }

      id = R.id.signed_in_users_line_chart;
      LineChart signedInUsersLineChart = ViewBindings.findChildViewById(rootView, id);
      if (signedInUsersLineChart == null) {
        break missingId;
      }

      id = R.id.signedin_users_title;
      AppCompatTextView signedinUsersTitle = ViewBindings.findChildViewById(rootView, id);
      if (signedinUsersTitle == null) {
        break missingId;
      }

      id = R.id.specific_date;
      TextView specificDateText = ViewBindings.findChildViewById(rootView, id);
      if (specificDateText == null) {
        break missingId;
      }

      id = R.id.specificDateLayout;
      ConstraintLayout specificDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (specificDateLayout == null) {
        break missingId;
      }

      id = R.id.specificDateValue;
      TextView specificDateValue = ViewBindings.findChildViewById(rootView, id);
      if (specificDateValue == null) {
        break missingId;
      }

      id = R.id.success_login_count;
      TextView successLoginCountText = ViewBindings.findChildViewById(rootView, id);
      if (successLoginCountText == null) {
        break missingId;
      }

      id = R.id.success_login_text;
      TextView successLoginText = ViewBindings.findChildViewById(rootView, id);
      if (successLoginText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.unique_users_count;
      TextView uniqueUsersCountText = ViewBindings.findChildViewById(rootView, id);
      if (uniqueUsersCountText == null) {
        break missingId;
      }

      id = R.id.unique_users_text;
      TextView uniqueUsersText = ViewBindings.findChildViewById(rootView, id);
      if (uniqueUsersText == null) {
        break missingId;
      }

      // The root is cast again here. The earlier cast for coordinatorLayout has already succeeded,
      // so this one cannot fail, and getRoot and coordinatorLayout return one object.
      return new DashboardAnalyticsBinding((CoordinatorLayout) rootView, applyLayout,
          calendarPageLayout, clearLayout, customDateText, customRangeLayout, customRangeValueText,
          dateList, daySelectorText, exFourAppBarLayout, exFourCalendar, failedLoginCountText,
          failedLoginText, coordinatorLayout, filterBottomSheetInternal, filterHomeScreen,
          filterParent, filterSelector, homeFilterScreen, ivDbLoggedIn, signedInUsersChartViewPort,
          signedInUsersLineChart, signedinUsersTitle, specificDateText, specificDateLayout,
          specificDateValue, successLoginCountText, successLoginText, textView,
          uniqueUsersCountText, uniqueUsersText);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so a
    // missing R.id.clear is reported as "Missing required view with ID: <package>:id/clear".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull promise, so a layout mismatch surfaces at bind time
    // rather than on the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
