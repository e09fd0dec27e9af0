/*
 * Holds typed references to the views of the calendar callout layout so callers reach its buttons,
 * text fields and containers without repeated id lookups. Callers obtain an instance through
 * inflate, which inflates the layout, optionally attaches it to a parent, then hands the root to
 * bind. bind looks up each child by id and stops with a NullPointerException at the first one
 * absent; only when all are present does it call the private constructor. The root must be a
 * LinearLayout, because bind casts it directly and also stores it a second time as
 * coordinatorLayout. Every field is final, so an instance never changes after construction.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code that only knows the interface still reach the
 * inflated tree through getRoot.
 */
public final class SearchsdkCalendarCalloutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it refers to the same object as coordinatorLayout,
   * since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final LinearLayout attendeeParentLayout;

  @NonNull
  public final LinearLayout attendeesLayout;

  @NonNull
  public final ZOSTextView by;

  /**
   * Not found by id: bind assigns the root view itself here, so this always equals getRoot() and
   * is never a child of it.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final ZOSTextView countDown;

  @NonNull
  public final RelativeLayout dateSecondRow;

  @NonNull
  public final Button decline;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ZOSTextView duration;

  @NonNull
  public final ZOSTextView endDate;

  @NonNull
  public final ZOSTextView eventStartDate;

  @NonNull
  public final ZOSTextView eventStatus;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ZOSTextView fromKey;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView hostImage;

  @NonNull
  public final ZOSTextView hostName;

  @NonNull
  public final ZOSTextView inService;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final Button maybe;

  @NonNull
  public final LinearLayout messageLayout;

  /**
   * Typed as a text view, not an image view; the cast in bind succeeds only if the layout supplies
   * a ZOSTextView under this id.
   */
  @NonNull
  public final ZOSTextView moreAttendeeImage;

  /**
   * A plain ProgressBar, while progressBarLayout is a separate LinearLayout found under its own
   * id; the two are independent references.
   */
  @NonNull
  public final ProgressBar progressBarAccept;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSImageView recurrenceIcon;

  @NonNull
  public final LinearLayout recurrenceLayout;

  @NonNull
  public final ZOSTextView recurrenceText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final ZOSTextView serviceName;

  @NonNull
  public final RelativeLayout staticLayout;

  @NonNull
  public final LinearLayout staticLayoutWithImage;

  /**
   * Is the only ConstraintLayout field, so bind's cast for status_buttons_layout needs that exact
   * widget class (or a subclass) in the XML.
   */
  @NonNull
  public final ConstraintLayout statusButtonsLayout;

  @NonNull
  public final LinearLayout statusParentLayout;

  @NonNull
  public final ZOSTextView statusTitle;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final ZOSTextView titleKey;

  @NonNull
  public final ZOSTextView toEventDate;

  @NonNull
  public final ZOSTextView toKey;

  /**
   * Typed as the SDK's own ZOSToolbar, so the layout must declare that class for this id, not a
   * platform toolbar.
   */
  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkCalendarCalloutBinding(@NonNull LinearLayout rootView, @NonNull Button accept,
      @NonNull LinearLayout attendeeParentLayout, @NonNull LinearLayout attendeesLayout,
      @NonNull ZOSTextView by, @NonNull LinearLayout coordinatorLayout,
      @NonNull ZOSTextView countDown, @NonNull RelativeLayout dateSecondRow,
      @NonNull Button decline, @NonNull LinearLayout detailLayout, @NonNull ZOSTextView duration,
      @NonNull ZOSTextView endDate, @NonNull ZOSTextView eventStartDate,
      @NonNull ZOSTextView eventStatus, @NonNull LinearLayout frameLayout,
      @NonNull ZOSTextView fromKey, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView hostImage, @NonNull ZOSTextView hostName, @NonNull ZOSTextView inService,
      @NonNull ImageView loadingImage, @NonNull Button maybe,
      @NonNull LinearLayout messageLayout, @NonNull ZOSTextView moreAttendeeImage,
      @NonNull ProgressBar progressBarAccept, @NonNull LinearLayout progressBarLayout,
      @NonNull ZOSImageView recurrenceIcon, @NonNull LinearLayout recurrenceLayout,
      @NonNull ZOSTextView recurrenceText, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout secondRow, @NonNull ZOSTextView serviceName,
      @NonNull RelativeLayout staticLayout, @NonNull LinearLayout staticLayoutWithImage,
      @NonNull ConstraintLayout statusButtonsLayout, @NonNull LinearLayout statusParentLayout,
      @NonNull ZOSTextView statusTitle, @NonNull ZOSTextView title, @NonNull ZOSTextView titleKey,
      @NonNull ZOSTextView toEventDate, @NonNull ZOSTextView toKey, @NonNull ZOSToolbar toolbar) {
    // Each field takes the parameter of the same name; the order of assignments has no effect
    // since none reads another field.
    this.rootView = rootView;
    this.accept = accept;
    this.attendeeParentLayout = attendeeParentLayout;
    this.attendeesLayout = attendeesLayout;
    this.by = by;
    this.coordinatorLayout = coordinatorLayout;
    this.countDown = countDown;
    this.dateSecondRow = dateSecondRow;
    this.decline = decline;
    this.detailLayout = detailLayout;
    this.duration = duration;
    this.endDate = endDate;
    this.eventStartDate = eventStartDate;
    this.eventStatus = eventStatus;
    this.frameLayout = frameLayout;
    this.fromKey = fromKey;
    this.horizontalScrollView = horizontalScrollView;
    this.hostImage = hostImage;
    this.hostName = hostName;
    this.inService = inService;
    this.loadingImage = loadingImage;
    this.maybe = maybe;
    this.messageLayout = messageLayout;
    this.moreAttendeeImage = moreAttendeeImage;
    this.progressBarAccept = progressBarAccept;
    this.progressBarLayout = progressBarLayout;
    this.recurrenceIcon = recurrenceIcon;
    this.recurrenceLayout = recurrenceLayout;
    this.recurrenceText = recurrenceText;
    this.scrollView = scrollView;
    this.secondRow = secondRow;
    this.serviceName = serviceName;
    this.staticLayout = staticLayout;
    this.staticLayoutWithImage = staticLayoutWithImage;
    this.statusButtonsLayout = statusButtonsLayout;
    this.statusParentLayout = statusParentLayout;
    this.statusTitle = statusTitle;
    this.title = title;
    this.titleKey = titleKey;
    this.toEventDate = toEventDate;
    this.toKey = toKey;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, which is the inflated layout root and not any parent it was
    // attached to.
    return rootView;
  }

  @NonNull
  public static SearchsdkCalendarCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout params and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCalendarCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root itself;
    // with true, LayoutInflater would return the parent instead, and bind could not cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.searchsdk_calendar_callout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is then called on it
    // directly; with false the parent is used only for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws for a missing view the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static SearchsdkCalendarCalloutBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return with id still holding the id
    // that failed; falling out of the block always leads to the throw below.
    missingId: {
      // Lookups run in the order of the field names, so a layout lacking several ids reports only
      // the first of them in this sequence, here starting with accept.
      id = R.id.accept;
      // findChildViewById searches the descendants of rootView; a view found under this id but of
      // another class fails the cast with ClassCastException, not the missing-view error.
      Button accept = (Button) ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.attendee_parent_layout;
      LinearLayout attendeeParentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attendeeParentLayout == null) {
        break missingId;
      }

      id = R.id.attendees_layout;
      LinearLayout attendeesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attendeesLayout == null) {
        break missingId;
      }

      id = R.id.by;
      ZOSTextView by = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (by == null) {
        break missingId;
      }

      // No lookup or null check here: a root that is not a LinearLayout throws ClassCastException
      // at this line, before the remaining children are checked.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.count_down;
      ZOSTextView countDown = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.date_second_row;
      RelativeLayout dateSecondRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateSecondRow == null) {
        break missingId;
      }

      id = R.id.decline;
      Button decline = (Button) ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.duration;
      ZOSTextView duration = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.end_date;
      ZOSTextView endDate = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.event_start_date;
      ZOSTextView eventStartDate = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (eventStartDate == null) {
        break missingId;
      }

      id = R.id.event_status;
      ZOSTextView eventStatus = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      // Cast to LinearLayout regardless of the name; any other widget under frame_layout would
      // fail the cast rather than be reported missing.
      LinearLayout frameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.from_key;
      ZOSTextView fromKey = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (fromKey == null) {
        break missingId;
      }

      // This id is camelCase in R.id, unlike most others, so its field name matches it directly.
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.host_image;
      ImageView hostImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hostImage == null) {
        break missingId;
      }

      id = R.id.hostName;
      ZOSTextView hostName = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.in_service;
      ZOSTextView inService = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (inService == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.maybe;
      Button maybe = (Button) ViewBindings.findChildViewById(rootView, id);
      if (maybe == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.more_attendee_image;
      ZOSTextView moreAttendeeImage = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreAttendeeImage == null) {
        break missingId;
      }

      id = R.id.progress_bar_accept;
      ProgressBar progressBarAccept = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarAccept == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.recurrence_icon;
      // One of the few views cast to an SDK widget type other than ZOSTextView; the layout must
      // use ZOSImageView or a subclass for recurrence_icon.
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

      // Only a null result breaks out; a view that exists but is hidden or empty still counts as
      // found.
      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_row;
      RelativeLayout secondRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.service_name;
      ZOSTextView serviceName = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.static_layout;
      RelativeLayout staticLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticLayout == null) {
        break missingId;
      }

      id = R.id.static_layout_with_image;
      LinearLayout staticLayoutWithImage =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticLayoutWithImage == null) {
        break missingId;
      }

      id = R.id.status_buttons_layout;
      ConstraintLayout statusButtonsLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusButtonsLayout == null) {
        break missingId;
      }

      id = R.id.status_parent_layout;
      LinearLayout statusParentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusParentLayout == null) {
        break missingId;
      }

      id = R.id.status_title;
      ZOSTextView statusTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_key;
      ZOSTextView titleKey = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleKey == null) {
        break missingId;
      }

      id = R.id.to_event_date;
      ZOSTextView toEventDate = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (toEventDate == null) {
        break missingId;
      }

      id = R.id.to_key;
      ZOSTextView toKey = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (toKey == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last of the 40 id lookups; if it succeeds, nothing remains that can break out of the
      // block.
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 40 lookups returned non-null; the root is cast again here and used
      // both as rootView and, through coordinatorLayout, as the second argument after accept's
      // group.
      return new SearchsdkCalendarCalloutBinding((LinearLayout) rootView, accept,
          attendeeParentLayout, attendeesLayout, by, coordinatorLayout, countDown, dateSecondRow,
          decline, detailLayout, duration, endDate, eventStartDate, eventStatus, frameLayout,
          fromKey, horizontalScrollView, hostImage, hostName, inService, loadingImage, maybe,
          messageLayout, moreAttendeeImage, progressBarAccept, progressBarLayout, recurrenceIcon,
          recurrenceLayout, recurrenceText, scrollView, secondRow, serviceName, staticLayout,
          staticLayoutWithImage, statusButtonsLayout, statusParentLayout, statusTitle, title,
          titleKey, toEventDate, toKey, toolbar);
    }
    // id holds the value assigned just before the failing check; for example, if accept is found
    // but attendee_parent_layout is not, id is R.id.attendee_parent_layout and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so callers cannot tell a missing view from other
    // null errors by exception type, only by this message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
