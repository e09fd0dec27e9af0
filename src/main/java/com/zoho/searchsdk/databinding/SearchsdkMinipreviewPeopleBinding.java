/*
 * Gives typed, non-null references to the root LinearLayout and the eighteen child views of the
 * searchsdk_minipreview_people layout. Both inflate overloads create the view tree and pass it to
 * bind, which looks each child up by resource id in a fixed order. The first child that cannot be
 * found stops the lookups and produces a NullPointerException naming its id. Callers therefore
 * receive either a fully populated object or an exception, never a half-filled one. After that
 * they read the public final fields directly, and nothing here changes them.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and every field below has passed a
 * null check before it is stored.
 */
public final class SearchsdkMinipreviewPeopleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the found view to ZOSImageView, so the layout element with this id must be that
   * class or a subclass. Otherwise bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ZOSImageView compoundDrawable3;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout empIdLayout;

  @NonNull
  public final TextView empIdkey;

  @NonNull
  public final TextView empIdvalue;

  @NonNull
  public final TextView extensionKey;

  @NonNull
  public final LinearLayout extensionLayout;

  @NonNull
  public final TextView extensionValue;

  /**
   * Typed as plain ImageView, so any ImageView subclass in the layout satisfies the cast in bind.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final View lineSeparator1;

  @NonNull
  public final View lineSeperator2;

  @NonNull
  public final TextView locationKey;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationValue;

  @NonNull
  public final ZOSTextView subtitle;

  @NonNull
  public final ZOSTextView subtitle2;

  @NonNull
  public final RelativeLayout thirdRowLayout;

  @NonNull
  public final ZOSTextView title;

  /**
   * Only stores references. The argument order must match the call at the end of bind, because
   * several parameters share a type and a swap would compile but bind the wrong views.
   */
  private SearchsdkMinipreviewPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSImageView compoundDrawable3, @NonNull View divider,
      @NonNull LinearLayout empIdLayout, @NonNull TextView empIdkey, @NonNull TextView empIdvalue,
      @NonNull TextView extensionKey, @NonNull LinearLayout extensionLayout,
      @NonNull TextView extensionValue, @NonNull ImageView image, @NonNull View lineSeparator1,
      @NonNull View lineSeperator2, @NonNull TextView locationKey,
      @NonNull LinearLayout locationLayout, @NonNull TextView locationValue,
      @NonNull ZOSTextView subtitle, @NonNull ZOSTextView subtitle2,
      @NonNull RelativeLayout thirdRowLayout, @NonNull ZOSTextView title) {
    this.rootView = rootView;
    this.compoundDrawable3 = compoundDrawable3;
    this.divider = divider;
    this.empIdLayout = empIdLayout;
    this.empIdkey = empIdkey;
    this.empIdvalue = empIdvalue;
    this.extensionKey = extensionKey;
    this.extensionLayout = extensionLayout;
    this.extensionValue = extensionValue;
    this.image = image;
    this.lineSeparator1 = lineSeparator1;
    this.lineSeperator2 = lineSeperator2;
    this.locationKey = locationKey;
    this.locationLayout = locationLayout;
    this.locationValue = locationValue;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.thirdRowLayout = thirdRowLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static SearchsdkMinipreviewPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkMinipreviewPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the inflater build layout params from parent while
    // leaving attachment to the step below.
    View root = inflater.inflate(R.layout.searchsdk_minipreview_people, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws. The root is added
    // before bind, so it stays in parent even when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the views beneath rootView, not rootView itself, so a matching id
   * on the root would not count. This works on a tree inflated elsewhere as long as it holds every
   * id below.
   */
  @NonNull
  public static SearchsdkMinipreviewPeopleBinding bind(@NonNull View rootView) {
    // "id" always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw; the return at its end is reached
    // only when all eighteen lookups succeed.
    missingId: {
      id = R.id.compound_drawable_3;
      ZOSImageView compoundDrawable3 = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (compoundDrawable3 == null) {
        break missingId;
      }

      // Example: with compound_drawable_3 present and divider absent, id is left at R.id.divider
      // when the break runs. The remaining sixteen lookups are skipped, and the message names
      // divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emp_id_layout;
      LinearLayout empIdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (empIdLayout == null) {
        break missingId;
      }

      id = R.id.empIdkey;
      TextView empIdkey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (empIdkey == null) {
        break missingId;
      }

      id = R.id.empIdvalue;
      TextView empIdvalue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (empIdvalue == null) {
        break missingId;
      }

      id = R.id.extension_key;
      TextView extensionKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extensionKey == null) {
        break missingId;
      }

      id = R.id.extension_layout;
      LinearLayout extensionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extensionLayout == null) {
        break missingId;
      }

      id = R.id.extension_value;
      TextView extensionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extensionValue == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_separator1;
      View lineSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator1 == null) {
        break missingId;
      }

      id = R.id.line_seperator2;
      View lineSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeperator2 == null) {
        break missingId;
      }

      id = R.id.location_key;
      TextView locationKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationKey == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_value;
      TextView locationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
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

      id = R.id.third_row_layout;
      RelativeLayout thirdRowLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only after every child lookup has passed.
      return new SearchsdkMinipreviewPeopleBinding((LinearLayout) rootView, compoundDrawable3,
          divider, empIdLayout, empIdkey, empIdvalue, extensionKey, extensionLayout, extensionValue,
          image, lineSeparator1, lineSeperator2, locationKey, locationLayout, locationValue,
          subtitle, subtitle2, thirdRowLayout, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // When several views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
