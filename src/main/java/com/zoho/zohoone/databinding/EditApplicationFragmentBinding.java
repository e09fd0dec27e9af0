/*
 * Declares the binding for the edit_application_fragment layout: final fields for its thirteen
 * views, plus a bindable EditAppViewModel slot that the subclass fills through
 * setEditAppViewModel. The subclass passes already cast views into the constructor and is the only
 * writer of mEditAppViewModel; getEditAppViewModel just returns it. Instances come from inflate,
 * which builds a new tree from R.layout.edit_application_fragment, or from bind, which wraps a
 * tree already inflated from that layout. The short overloads take DataBindingUtil's default
 * component and forward to the deprecated overloads that accept it explicitly.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.apps.EditAppViewModel;
import com.zoho.zohoone.views.MandatoryTextView;

public abstract class EditApplicationFragmentBinding extends ViewDataBinding {
  /**
   * The subclass sets its visibility from the view model on each rebind, so a visibility set
   * elsewhere can be overwritten.
   */
  @NonNull
  public final MandatoryTextView appDescription;

  @NonNull
  public final MandatoryTextView appName;

  @NonNull
  public final ShapeableImageView circularImage;

  @NonNull
  public final FrameLayout groupImageLayout;

  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final ImageView ivAppImage;

  @NonNull
  public final ImageView ivClose;

  /**
   * The subclass sets its visibility from canShowEditIcon on each rebind.
   */
  @NonNull
  public final ImageButton ivEdit;

  @NonNull
  public final RelativeLayout lineView;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final MaterialButton update;

  /**
   * Written by the subclass setter; it stays null until a model is set.
   */
  @Bindable
  protected EditAppViewModel mEditAppViewModel;

  /**
   * _localFieldCount must match the number of LiveData slots the subclass registers.
   */
  protected EditApplicationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MandatoryTextView appDescription, MandatoryTextView appName,
      ShapeableImageView circularImage, FrameLayout groupImageLayout, RelativeLayout image,
      ImageView ivAppImage, ImageView ivClose, ImageButton ivEdit, RelativeLayout lineView,
      LinearLayout name, LinearLayout parentLayout, TextView toolbarTitle, MaterialButton update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDescription = appDescription;
    this.appName = appName;
    this.circularImage = circularImage;
    this.groupImageLayout = groupImageLayout;
    this.image = image;
    this.ivAppImage = ivAppImage;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.lineView = lineView;
    this.name = name;
    this.parentLayout = parentLayout;
    this.toolbarTitle = toolbarTitle;
    this.update = update;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setEditAppViewModel(@Nullable EditAppViewModel editAppViewModel);

  /**
   * Returns the last model set, or null.
   */
  @Nullable
  public EditAppViewModel getEditAppViewModel() {
    return mEditAppViewModel;
  }

  @NonNull
  public static EditApplicationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditApplicationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditApplicationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the new tree to that parent.
    return ViewDataBinding.<EditApplicationFragmentBinding>inflateInternal(inflater, R.layout.edit_application_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EditApplicationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditApplicationFragmentBinding>inflateInternal(inflater, R.layout.edit_application_fragment, null, false, component);
  }

  public static EditApplicationFragmentBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from edit_application_fragment instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditApplicationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (EditApplicationFragmentBinding)bind(component, view, R.layout.edit_application_fragment);
  }
}
