/*
 * Collects twenty-seven views of a layout rooted in a LinearLayout into one holder of final
 * fields. Twenty-six of them are children found by id; the twenty-seventh, mailAdapter, is the
 * root itself. inflate builds the tree and hands its root to bind. bind runs the lookups in the
 * order of the fields and either constructs the holder or throws a NullPointerException naming the
 * first id it did not find. Many children are typed as ZOSTextView or ZOSImageView. Because the
 * lookup result is cast to the declared type, a layout that declares another class under one of
 * those ids throws ClassCastException at that lookup.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The constructor is private, so bind is the only way to get an instance, and bind never passes a
 * null view.
 */
public final class SearchsdkCommonAdapterBinding implements ViewBinding {
  /**
   * After bind, rootView and mailAdapter refer to the same LinearLayout, so getRoot() and
   * mailAdapter return one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSImageView attachment;

  @NonNull
  public final ZOSImageView compoundDrawable2;

  @NonNull
  public final ZOSImageView compoundDrawable3;

  @NonNull
  public final ZOSTextView dateTextImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ZOSTextView foldername;

  @NonNull
  public final ZOSImageView iconFlag;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final RelativeLayout labelLayout;

  @NonNull
  public final LinearLayout labelTextLayout;

  @NonNull
  public final ZOSTextView labelTime;

  /**
   * This field is not found by id. bind fills it from the root view, so it can never be missing
   * and plays no part in the missing-id report.
   */
  @NonNull
  public final LinearLayout mailAdapter;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final ZOSTextView moreLabel;

  @NonNull
  public final ZOSImageView recurrence;

  @NonNull
  public final ZOSTextView resultType;

  @NonNull
  public final ZOSTextView subtitle;

  @NonNull
  public final ZOSTextView subtitle2;

  @NonNull
  public final ZOSTextView subtitle2Extn;

  @NonNull
  public final ZOSTextView subtitle3;

  @NonNull
  public final RelativeLayout subtitleLayout;

  @NonNull
  public final ZOSTextView textImage;

  @NonNull
  public final RelativeLayout thirdRowLayout;

  @NonNull
  public final ZOSTextView time;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The parameters come in the same order as the call in bind. The constructor copies references
   * and checks nothing, so it relies on bind having already rejected nulls.
   */
  private SearchsdkCommonAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSImageView attachment, @NonNull ZOSImageView compoundDrawable2,
      @NonNull ZOSImageView compoundDrawable3, @NonNull ZOSTextView dateTextImage,
      @NonNull View divider, @NonNull ZOSTextView foldername, @NonNull ZOSImageView iconFlag,
      @NonNull ImageView image, @NonNull ImageView labelImage, @NonNull RelativeLayout labelLayout,
      @NonNull LinearLayout labelTextLayout, @NonNull ZOSTextView labelTime,
      @NonNull LinearLayout mailAdapter, @NonNull LinearLayout mainView,
      @NonNull ZOSTextView moreLabel, @NonNull ZOSImageView recurrence,
      @NonNull ZOSTextView resultType, @NonNull ZOSTextView subtitle, @NonNull ZOSTextView subtitle2,
      @NonNull ZOSTextView subtitle2Extn, @NonNull ZOSTextView subtitle3,
      @NonNull RelativeLayout subtitleLayout, @NonNull ZOSTextView textImage,
      @NonNull RelativeLayout thirdRowLayout, @NonNull ZOSTextView time,
      @NonNull ZOSTextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.compoundDrawable2 = compoundDrawable2;
    this.compoundDrawable3 = compoundDrawable3;
    this.dateTextImage = dateTextImage;
    this.divider = divider;
    this.foldername = foldername;
    this.iconFlag = iconFlag;
    this.image = image;
    this.labelImage = labelImage;
    this.labelLayout = labelLayout;
    this.labelTextLayout = labelTextLayout;
    this.labelTime = labelTime;
    this.mailAdapter = mailAdapter;
    this.mainView = mainView;
    this.moreLabel = moreLabel;
    this.recurrence = recurrence;
    this.resultType = resultType;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.subtitle2Extn = subtitle2Extn;
    this.subtitle3 = subtitle3;
    this.subtitleLayout = subtitleLayout;
    this.textImage = textImage;
    this.thirdRowLayout = thirdRowLayout;
    this.time = time;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCommonAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCommonAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done manually below. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.searchsdk_common_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCommonAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup first stores its id, so when a break leaves the block, id holds the id of the
    // missing view. findChildViewById searches below the root and does not match the root itself.
    missingId: {
      id = R.id.attachment;
      ZOSImageView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.compound_drawable_2;
      ZOSImageView compoundDrawable2 = ViewBindings.findChildViewById(rootView, id);
      if (compoundDrawable2 == null) {
        break missingId;
      }

      id = R.id.compound_drawable_3;
      ZOSImageView compoundDrawable3 = ViewBindings.findChildViewById(rootView, id);
      if (compoundDrawable3 == null) {
        break missingId;
      }

      id = R.id.date_text_image;
      ZOSTextView dateTextImage = ViewBindings.findChildViewById(rootView, id);
      if (dateTextImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.foldername;
      ZOSTextView foldername = ViewBindings.findChildViewById(rootView, id);
      if (foldername == null) {
        break missingId;
      }

      id = R.id.icon_flag;
      ZOSImageView iconFlag = ViewBindings.findChildViewById(rootView, id);
      if (iconFlag == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label_image;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.label_layout;
      RelativeLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_text_layout;
      LinearLayout labelTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelTextLayout == null) {
        break missingId;
      }

      id = R.id.label_time;
      ZOSTextView labelTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and no change to id. This cast throws
      // ClassCastException if the root is not a LinearLayout, before main_view is ever checked.
      LinearLayout mailAdapter = (LinearLayout) rootView;

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.more_label;
      ZOSTextView moreLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreLabel == null) {
        break missingId;
      }

      id = R.id.recurrence;
      ZOSImageView recurrence = ViewBindings.findChildViewById(rootView, id);
      if (recurrence == null) {
        break missingId;
      }

      id = R.id.result_type;
      ZOSTextView resultType = ViewBindings.findChildViewById(rootView, id);
      if (resultType == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZOSTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      ZOSTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle2_extn;
      ZOSTextView subtitle2Extn = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2Extn == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      ZOSTextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.subtitle_layout;
      RelativeLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.text_image;
      ZOSTextView textImage = ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
        break missingId;
      }

      id = R.id.third_row_layout;
      RelativeLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = R.id.time;
      ZOSTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // This point is reached only after all twenty-six child lookups return non-null. The root is
      // passed twice, as rootView and as mailAdapter.
      return new SearchsdkCommonAdapterBinding((LinearLayout) rootView, attachment,
          compoundDrawable2, compoundDrawable3, dateTextImage, divider, foldername, iconFlag, image,
          labelImage, labelLayout, labelTextLayout, labelTime, mailAdapter, mainView, moreLabel,
          recurrence, resultType, subtitle, subtitle2, subtitle2Extn, subtitle3, subtitleLayout,
          textImage, thirdRowLayout, time, title, titleLayout);
    }
    // For example, with every view up to subtitle present but subtitle2 absent, the lookups from
    // subtitle2_extn onward are skipped and the message ends with <package>:id/subtitle2. Only one
    // id is reported even when several views are missing, so fixing a layout can reveal the next
    // missing one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
