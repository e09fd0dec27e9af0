/*
 * Binds a layout whose root is a LinearLayout to twenty-two public view fields: twenty-one
 * children found by id and the root itself, exposed as mailAdapter. Both inflate overloads end in
 * bind, which looks up the children in the order the fields are declared, stopping at the first
 * one that is absent and throwing a NullPointerException with its resource name. Only when all
 * twenty-one are present does it call the private constructor, so every field of a returned
 * binding refers to a view. Each lookup casts to the field's declared type, so a child of another
 * class with a matching id fails with a ClassCastException rather than the missing-view message.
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
 * ViewBinding for {@link R.layout#searchsdk_project_adapter}.
 */
public final class SearchsdkProjectAdapterBinding implements ViewBinding {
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

  /**
   * Held as a plain View, so its lookup takes no cast and accepts any view class with that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ZOSTextView foldername;

  /**
   * A plain ImageView rather than ZOSImageView, so the cast in bind accepts any ImageView under
   * this id.
   */
  @NonNull
  public final ImageView image;

  /**
   * Not looked up: bind fills it with the root, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout mailAdapter;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final ZOSTextView number;

  @NonNull
  public final ZOSTextView resultType;

  @NonNull
  public final ZOSImageView secondRowStatusIcon;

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
   * Private and called only by bind after all lookups succeed. The argument order must match the
   * call at the end of bind, because many parameters share a type, such as the eleven ZOSTextView
   * ones, and a swap there would still compile while wiring fields to the wrong views.
   */
  private SearchsdkProjectAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSImageView attachment, @NonNull ZOSImageView compoundDrawable2,
      @NonNull ZOSImageView compoundDrawable3, @NonNull ZOSTextView dateTextImage,
      @NonNull View divider, @NonNull ZOSTextView foldername, @NonNull ImageView image,
      @NonNull LinearLayout mailAdapter, @NonNull LinearLayout mainView, @NonNull ZOSTextView number,
      @NonNull ZOSTextView resultType, @NonNull ZOSImageView secondRowStatusIcon,
      @NonNull ZOSTextView subtitle, @NonNull ZOSTextView subtitle2,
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
    this.image = image;
    this.mailAdapter = mailAdapter;
    this.mainView = mainView;
    this.number = number;
    this.resultType = resultType;
    this.secondRowStatusIcon = secondRowStatusIcon;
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
  public static SearchsdkProjectAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkProjectAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching happens through
    // addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.searchsdk_project_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkProjectAdapterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before every lookup so that a break leaves it holding the id that failed.
    // Example: if attachment is found but compound_drawable_2 is missing, the second check breaks
    // with id equal to R.id.compound_drawable_2, and none of the later nineteen children are
    // searched.
    missingId: {
      id = R.id.attachment;
      ZOSImageView attachment = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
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

      id = R.id.date_text_image;
      ZOSTextView dateTextImage = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTextImage == null) {
        break missingId;
      }

      // divider is the one child with no cast, so it only has to exist under this id.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.foldername;
      ZOSTextView foldername = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (foldername == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is taken by cast, not found by id, so this step cannot break out of the block and
      // leaves id holding R.id.image from the previous lookup.
      LinearLayout mailAdapter = (LinearLayout) rootView;

      id = R.id.main_view;
      LinearLayout mainView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.number;
      ZOSTextView number = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.result_type;
      ZOSTextView resultType = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (resultType == null) {
        break missingId;
      }

      id = R.id.second_row_status_icon;
      ZOSImageView secondRowStatusIcon = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondRowStatusIcon == null) {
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

      id = R.id.subtitle3;
      ZOSTextView subtitle3 = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.subtitle_layout;
      RelativeLayout subtitleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.text_image;
      ZOSTextView textImage = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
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

      // Last check: a layout missing only title_layout still fails here, after all twenty earlier
      // lookups have succeeded.
      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reaching here means all twenty-one lookups returned views; rootView is passed twice, as
      // the root and as mailAdapter.
      return new SearchsdkProjectAdapterBinding((LinearLayout) rootView, attachment,
          compoundDrawable2, compoundDrawable3, dateTextImage, divider, foldername, image, mailAdapter,
          mainView, number, resultType, secondRowStatusIcon, subtitle, subtitle2, subtitle2Extn,
          subtitle3, subtitleLayout, textImage, thirdRowLayout, time, title, titleLayout);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name, so the
    // exception text names the missing child readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
