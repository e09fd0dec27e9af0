/*
 * Holds direct references to the 24 required child views of the mini calendar preview layout,
 * whose root is a LinearLayout. inflate creates the view tree and hands its root to bind. bind
 * looks the children up by id in a fixed order and stops at the first one that is absent; if none
 * is absent, it passes all of them with the root to the private constructor. Callers then read the
 * public final fields, which are assigned once and stay non-null for the life of the binding, and
 * use getRoot to place the tree.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkMiniPreviewCalendarBinding implements ViewBinding {
  /**
   * The layout root passed to bind; kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned exactly once from bind's lookups, so its runtime type
   * always matches the cast used there.
   */
  @NonNull
  public final LinearLayout attendeeParentLayout;

  @NonNull
  public final LinearLayout attendeesLayout;

  @NonNull
  public final ZOSImageView compoundDrawable;

  @NonNull
  public final ZOSImageView compoundDrawable2;

  @NonNull
  public final ZOSImageView compoundDrawable3;

  /**
   * Declared as plain View, so bind applies no cast and this lookup fails only if the id is
   * absent.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ZOSTextView eventStatus;

  @NonNull
  public final LinearLayout eventStatusLayout;

  @NonNull
  public final ZOSTextView foldername;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * bind casts the view found under more_attendee_image to ZOSTextView, so the layout must declare
   * that type under this id.
   */
  @NonNull
  public final ZOSTextView moreAttendeeImage;

  @NonNull
  public final ZOSImageView recurrenceIcon;

  @NonNull
  public final LinearLayout recurrenceLayout;

  @NonNull
  public final ZOSTextView recurrenceText;

  @NonNull
  public final ZOSTextView resultType;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ZOSTextView subtitle;

  @NonNull
  public final ZOSTextView subtitle2;

  @NonNull
  public final ZOSTextView subtitle2Extn;

  @NonNull
  public final RelativeLayout subtitleLayout;

  @NonNull
  public final RelativeLayout thirdRowLayout;

  @NonNull
  public final ZOSTextView time;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order must stay in step with the new call at the end of bind.
   */
  private SearchsdkMiniPreviewCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attendeeParentLayout, @NonNull LinearLayout attendeesLayout,
      @NonNull ZOSImageView compoundDrawable, @NonNull ZOSImageView compoundDrawable2,
      @NonNull ZOSImageView compoundDrawable3, @NonNull View divider,
      @NonNull ZOSTextView eventStatus, @NonNull LinearLayout eventStatusLayout,
      @NonNull ZOSTextView foldername, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ZOSTextView moreAttendeeImage, @NonNull ZOSImageView recurrenceIcon,
      @NonNull LinearLayout recurrenceLayout, @NonNull ZOSTextView recurrenceText,
      @NonNull ZOSTextView resultType, @NonNull ImageView statusIcon,
      @NonNull ZOSTextView subtitle, @NonNull ZOSTextView subtitle2,
      @NonNull ZOSTextView subtitle2Extn, @NonNull RelativeLayout subtitleLayout,
      @NonNull RelativeLayout thirdRowLayout, @NonNull ZOSTextView time,
      @NonNull ZOSTextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.attendeeParentLayout = attendeeParentLayout;
    this.attendeesLayout = attendeesLayout;
    this.compoundDrawable = compoundDrawable;
    this.compoundDrawable2 = compoundDrawable2;
    this.compoundDrawable3 = compoundDrawable3;
    this.divider = divider;
    this.eventStatus = eventStatus;
    this.eventStatusLayout = eventStatusLayout;
    this.foldername = foldername;
    this.horizontalScrollView = horizontalScrollView;
    this.moreAttendeeImage = moreAttendeeImage;
    this.recurrenceIcon = recurrenceIcon;
    this.recurrenceLayout = recurrenceLayout;
    this.recurrenceText = recurrenceText;
    this.resultType = resultType;
    this.statusIcon = statusIcon;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.subtitle2Extn = subtitle2Extn;
    this.subtitleLayout = subtitleLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.time = time;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkMiniPreviewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkMiniPreviewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which bind
    // requires, while a non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.searchsdk_mini_preview_calendar, parent, false);
    // Attaching by hand after inflation gives the same tree as attachToRoot true; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so when a child is missing, the root is already added to
    // parent by the time bind throws.
    return bind(root);
  }

  @NonNull
  public static SearchsdkMiniPreviewCalendarBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup first stores its id, so whichever check breaks out leaves id pointing at the
    // absent view. For example, if eventStatus is found but eventStatusLayout is not, the break at
    // that check leaves id equal to R.id.eventStatusLayout, and the later lookups never run.
    missingId: {
      id = R.id.attendee_parent_layout;
      // A view found under this id but of another class throws ClassCastException here rather than
      // the missing-view error.
      LinearLayout attendeeParentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attendeeParentLayout == null) {
        break missingId;
      }

      id = R.id.attendees_layout;
      LinearLayout attendeesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attendeesLayout == null) {
        break missingId;
      }

      id = R.id.compound_drawable;
      ZOSImageView compoundDrawable = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (compoundDrawable == null) {
        break missingId;
      }

      id = R.id.compound_drawable_2;
      ZOSImageView compoundDrawable2 = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (compoundDrawable2 == null) {
        break missingId;
      }

      id = R.id.compound_drawable_3;
      ZOSImageView compoundDrawable3 = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (compoundDrawable3 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eventStatus;
      ZOSTextView eventStatus = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }

      id = R.id.eventStatusLayout;
      LinearLayout eventStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (eventStatusLayout == null) {
        break missingId;
      }

      id = R.id.foldername;
      ZOSTextView foldername = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (foldername == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.more_attendee_image;
      ZOSTextView moreAttendeeImage = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreAttendeeImage == null) {
        break missingId;
      }

      id = R.id.recurrence_icon;
      ZOSImageView recurrenceIcon = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (recurrenceIcon == null) {
        break missingId;
      }

      id = R.id.recurrence_layout;
      LinearLayout recurrenceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recurrenceLayout == null) {
        break missingId;
      }

      id = R.id.recurrence_text;
      ZOSTextView recurrenceText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (recurrenceText == null) {
        break missingId;
      }

      id = R.id.result_type;
      ZOSTextView resultType = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (resultType == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZOSTextView subtitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      ZOSTextView subtitle2 = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle2_extn;
      ZOSTextView subtitle2Extn = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle2Extn == null) {
        break missingId;
      }

      id = R.id.subtitle_layout;
      RelativeLayout subtitleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.third_row_layout;
      RelativeLayout thirdRowLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = R.id.time;
      ZOSTextView time = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null; the root cast requires the layout root
      // to be a LinearLayout, or a ClassCastException is thrown.
      return new SearchsdkMiniPreviewCalendarBinding((LinearLayout) rootView,
          attendeeParentLayout, attendeesLayout, compoundDrawable, compoundDrawable2,
          compoundDrawable3, divider, eventStatus, eventStatusLayout, foldername,
          horizontalScrollView, moreAttendeeImage, recurrenceIcon, recurrenceLayout,
          recurrenceText, resultType, statusIcon, subtitle, subtitle2, subtitle2Extn,
          subtitleLayout, thirdRowLayout, time, title, titleLayout);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message,
    // such as a name ending in id/title_layout when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Whichever id is absent, bind reports it with the same NullPointerException type, and only
    // the named id in the message differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
