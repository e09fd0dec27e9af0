/*
 * Declares the binding for the change_logo_fragment layout, with one final field per view that
 * carries an id and a slot for a CustomAppChangeLogoViewModel. Callers get an instance in one of
 * two ways: inflate builds a new view tree from the layout, and bind wraps a tree already inflated
 * from it. Every overload ends in ViewDataBinding with R.layout.change_logo_fragment. The concrete
 * subclass casts the views and passes them to the constructor, and it implements
 * setCustomAppViewModel; getCustomAppViewModel reads the protected field that this setter writes.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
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
import com.zoho.zohoone.apps.appsviewmodel.CustomAppChangeLogoViewModel;
import com.zoho.zohoone.views.colorpicker.ColorPickerview;

public abstract class ChangeLogoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView chooseIcon;

  @NonNull
  public final ShapeableImageView circularImage;

  @NonNull
  public final ColorPickerview colorPicker;

  @NonNull
  public final RelativeLayout colorPickerLayout;

  @NonNull
  public final RelativeLayout gridLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final FrameLayout groupImageLayout;

  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final ImageView ivAppImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout lineView;

  @NonNull
  public final RelativeLayout name;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final MaterialButton update;

  /**
   * Protected so the subclass setter can assign it; it stays null until setCustomAppViewModel is
   * called with a model.
   */
  @Bindable
  protected CustomAppChangeLogoViewModel mCustomAppViewModel;

  /**
   * The views arrive already cast, in the order of this parameter list. _localFieldCount tells the
   * base class how many observed fields the subclass registers.
   */
  protected ChangeLogoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, TextView chooseIcon, ShapeableImageView circularImage,
      ColorPickerview colorPicker, RelativeLayout colorPickerLayout, RelativeLayout gridLayout,
      GridView gridView, FrameLayout groupImageLayout, RelativeLayout image, ImageView ivAppImage,
      ImageView ivClose, RelativeLayout lineView, RelativeLayout name, LinearLayout parentLayout,
      TextView toolbarTitle, MaterialButton update) {
    // super must be the first statement, so the root and the local field count reach
    // ViewDataBinding before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.chooseIcon = chooseIcon;
    this.circularImage = circularImage;
    this.colorPicker = colorPicker;
    this.colorPickerLayout = colorPickerLayout;
    this.gridLayout = gridLayout;
    this.gridView = gridView;
    this.groupImageLayout = groupImageLayout;
    this.image = image;
    this.ivAppImage = ivAppImage;
    this.ivClose = ivClose;
    this.lineView = lineView;
    this.name = name;
    this.parentLayout = parentLayout;
    this.toolbarTitle = toolbarTitle;
    this.update = update;
  }

  public abstract void setCustomAppViewModel(@Nullable CustomAppChangeLogoViewModel customAppViewModel);

  /**
   * Returns whatever the last setter call stored, which may be null.
   */
  @Nullable
  public CustomAppChangeLogoViewModel getCustomAppViewModel() {
    return mCustomAppViewModel;
  }

  @NonNull
  public static ChangeLogoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangeLogoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangeLogoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a non-null root adds the new tree to that parent.
    return ViewDataBinding.<ChangeLogoFragmentBinding>inflateInternal(inflater, R.layout.change_logo_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChangeLogoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ChangeLogoFragmentBinding>inflateInternal(inflater, R.layout.change_logo_fragment, null, false, component);
  }

  public static ChangeLogoFragmentBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from change_logo_fragment instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeLogoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the layout id selects
    // which binding is created.
    return (ChangeLogoFragmentBinding)bind(component, view, R.layout.change_logo_fragment);
  }
}
