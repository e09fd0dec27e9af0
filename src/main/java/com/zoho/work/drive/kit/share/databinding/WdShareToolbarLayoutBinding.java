/*
 * Holds typed references to the three views of the wd_share_toolbar_layout title area. Its static
 * factories inflate that layout or bind a view already inflated from it. Every factory delegates
 * to ViewDataBinding, which creates the concrete subclass and sets these final fields once through
 * the protected constructor. The main share binding embeds an instance of this type as its
 * includeToolbarContent.
 */
package com.zoho.work.drive.kit.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zoho.work.drive.kit.share.R;

public abstract class WdShareToolbarLayoutBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView toolbarFileNames;

  @NonNull
  public final LinearLayout toolbarMainTitleLayout;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Views arrive by position, so the parameter order must stay in step with the subclass's super
   * call.
   */
  protected WdShareToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView toolbarFileNames, LinearLayout toolbarMainTitleLayout,
      MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarFileNames = toolbarFileNames;
    this.toolbarMainTitleLayout = toolbarMainTitleLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static WdShareToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component. With attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WdShareToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast holds because the library maps this layout resource to this binding type.
    return (WdShareToolbarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wd_share_toolbar_layout, parent, attachToParent, bindingComponent);
  }

  public static WdShareToolbarLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from the toolbar layout without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WdShareToolbarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view.
    return (WdShareToolbarLayoutBinding)bind(component, view, R.layout.wd_share_toolbar_layout);
  }

  @NonNull
  public static WdShareToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WdShareToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the root's layout parameters are not resolved, which
    // leaves placement to the caller.
    return (WdShareToolbarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wd_share_toolbar_layout, null, false, component);
  }
}
