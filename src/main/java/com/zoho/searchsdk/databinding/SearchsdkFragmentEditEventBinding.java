/*
 * Binds the edit-event form layout and exposes twenty-three of its views as typed final fields,
 * from text and date fields to buttons and container layouts. The inflate overloads inflate the
 * layout without attaching it and pass the root to bind. bind looks up twenty-two children by id
 * in a fixed order and uses the root itself as editActionParentLayout. Only when every lookup
 * succeeds does bind call the private constructor; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSSwitch;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentEditEventBinding implements ViewBinding {
  /**
   * Same object as editActionParentLayout: both are the view handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSTextView addAttendee;

  @NonNull
  public final ZOSSwitch allDayEnableSwitch;

  @NonNull
  public final ZOSTextView attendeesHeading;

  @NonNull
  public final RelativeLayout attendeesParentLayout;

  @NonNull
  public final LinearLayout attendeesView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final LinearLayout durationParent;

  @NonNull
  public final RelativeLayout editActionParentLayout;

  @NonNull
  public final LinearLayout endsOnParent;

  @NonNull
  public final ZOSTextView eventDuration;

  @NonNull
  public final ZOSTextView eventEndDate;

  @NonNull
  public final ZOSTextView eventEndTime;

  @NonNull
  public final ZOSTextView eventStartDate;

  @NonNull
  public final ZOSTextView eventStartTime;

  @NonNull
  public final EditText eventTitle;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout hostView;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ZOSTextView startsOn;

  @NonNull
  public final LinearLayout startsOnParentLayout;

  /**
   * Declared as plain View, so whatever view type sits under toolbar_line is accepted without a
   * cast.
   */
  @NonNull
  public final View toolbarLine;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Receives every view already checked non-null by bind. Argument order must match the parameter
   * list exactly, because several neighbours share a type (the five consecutive ZOSTextView
   * duration, date and time fields), and a swapped pair would compile without complaint.
   */
  private SearchsdkFragmentEditEventBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSTextView addAttendee, @NonNull ZOSSwitch allDayEnableSwitch,
      @NonNull ZOSTextView attendeesHeading, @NonNull RelativeLayout attendeesParentLayout,
      @NonNull LinearLayout attendeesView, @NonNull MaterialButton cancel,
      @NonNull LinearLayout durationParent, @NonNull RelativeLayout editActionParentLayout,
      @NonNull LinearLayout endsOnParent, @NonNull ZOSTextView eventDuration,
      @NonNull ZOSTextView eventEndDate, @NonNull ZOSTextView eventEndTime,
      @NonNull ZOSTextView eventStartDate, @NonNull ZOSTextView eventStartTime,
      @NonNull EditText eventTitle, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout hostView, @NonNull MaterialButton save, @NonNull ScrollView scrollView,
      @NonNull ZOSTextView startsOn, @NonNull LinearLayout startsOnParentLayout,
      @NonNull View toolbarLine, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.addAttendee = addAttendee;
    this.allDayEnableSwitch = allDayEnableSwitch;
    this.attendeesHeading = attendeesHeading;
    this.attendeesParentLayout = attendeesParentLayout;
    this.attendeesView = attendeesView;
    this.cancel = cancel;
    this.durationParent = durationParent;
    this.editActionParentLayout = editActionParentLayout;
    this.endsOnParent = endsOnParent;
    this.eventDuration = eventDuration;
    this.eventEndDate = eventEndDate;
    this.eventEndTime = eventEndTime;
    this.eventStartDate = eventStartDate;
    this.eventStartTime = eventStartTime;
    this.eventTitle = eventTitle;
    this.footerLayout = footerLayout;
    this.hostView = hostView;
    this.save = save;
    this.scrollView = scrollView;
    this.startsOn = startsOn;
    this.startsOnParentLayout = startsOnParentLayout;
    this.toolbarLine = toolbarLine;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the root held since construction, which is also editActionParentLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static SearchsdkFragmentEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root; with true, the inflater would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.searchsdk_fragment_edit_event, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id, looks it up among the views under rootView, and breaks out on null.
   * The labelled block therefore ends at the first missing id; a layout lacking both cancel and
   * save reports cancel, which is checked first.
   */
  @NonNull
  public static SearchsdkFragmentEditEventBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the block for the error message.
    int id;
    missingId: {
      id = R.id.add_attendee;
      ZOSTextView addAttendee = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (addAttendee == null) {
        break missingId;
      }

      id = R.id.all_day_enable_switch;
      // The lookup result is cast to the field's declared type; a view of another type under this
      // id throws ClassCastException instead of the missing-view error.
      ZOSSwitch allDayEnableSwitch = (ZOSSwitch) ViewBindings.findChildViewById(rootView, id);
      if (allDayEnableSwitch == null) {
        break missingId;
      }

      id = R.id.attendees_heading;
      ZOSTextView attendeesHeading = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (attendeesHeading == null) {
        break missingId;
      }

      id = R.id.attendees_parent_layout;
      RelativeLayout attendeesParentLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (attendeesParentLayout == null) {
        break missingId;
      }

      id = R.id.attendees_view;
      LinearLayout attendeesView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attendeesView == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.duration_parent;
      LinearLayout durationParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (durationParent == null) {
        break missingId;
      }

      // The root view itself is the edit action parent layout
      RelativeLayout editActionParentLayout = (RelativeLayout) rootView;

      // By now the root has been cast to RelativeLayout for editActionParentLayout, so a root of
      // another type fails before the remaining lookups run.
      id = R.id.ends_on_parent;
      LinearLayout endsOnParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endsOnParent == null) {
        break missingId;
      }

      id = R.id.event_duration;
      ZOSTextView eventDuration = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (eventDuration == null) {
        break missingId;
      }

      id = R.id.event_end_date;
      ZOSTextView eventEndDate = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (eventEndDate == null) {
        break missingId;
      }

      id = R.id.event_end_time;
      ZOSTextView eventEndTime = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (eventEndTime == null) {
        break missingId;
      }

      id = R.id.event_start_date;
      ZOSTextView eventStartDate = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (eventStartDate == null) {
        break missingId;
      }

      id = R.id.event_start_time;
      ZOSTextView eventStartTime = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (eventStartTime == null) {
        break missingId;
      }

      id = R.id.event_title;
      EditText eventTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.host_view;
      LinearLayout hostView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hostView == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.starts_on;
      ZOSTextView startsOn = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (startsOn == null) {
        break missingId;
      }

      id = R.id.starts_on_parent_layout;
      LinearLayout startsOnParentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (startsOnParentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_line;
      // No cast is applied, since the field is a plain View.
      View toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned views; rootView is passed both as the
      // root and as editActionParentLayout.
      return new SearchsdkFragmentEditEventBinding((RelativeLayout) rootView, addAttendee,
          allDayEnableSwitch, attendeesHeading, attendeesParentLayout, attendeesView, cancel,
          durationParent, editActionParentLayout, endsOnParent, eventDuration, eventEndDate,
          eventEndTime, eventStartDate, eventStartTime, eventTitle, footerLayout, hostView, save,
          scrollView, startsOn, startsOnParentLayout, toolbarLine, toolbarTitle);
    }
    // For a missing toolbar_title this yields "<package>:id/toolbar_title", the name appended to
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
