/*
 * Holds typed references to the views of the wd_team_folder_members_layout list screen, including
 * a nested loader binding from the core resources module. Its static factories inflate or bind
 * that layout. The factories delegate to ViewDataBinding, which builds the concrete subclass and
 * sets the final fields through the protected constructor.
 */
package com.zoho.work.drive.kit.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zoho.work.drive.kit.core.ui.resources.databinding.WdSimpleLoaderLayoutBinding;
import com.zoho.work.drive.kit.share.R;

public abstract class WdTeamFolderMembersLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LottieAnimationView emptyView;

  @NonNull
  public final TextView fragmentFileListNoFilesEmptyTxt;

  /**
   * This is a nested binding rather than a view. Its own fields reach the loader's views, and this
   * binding runs its pending work.
   */
  @NonNull
  public final WdSimpleLoaderLayoutBinding loaderAnimationView;

  /**
   * This is the layout's root view, held in slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout mainListLayout;

  @NonNull
  public final RelativeLayout rlNoItems;

  @NonNull
  public final RecyclerView rvTeamFolderMembers;

  @NonNull
  public final MaterialToolbar teamFolderMemberToolbar;

  /**
   * Views are passed by position, so any change to the parameter order must be mirrored in the
   * subclass's super call.
   */
  protected WdTeamFolderMembersLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, LottieAnimationView emptyView,
      TextView fragmentFileListNoFilesEmptyTxt, WdSimpleLoaderLayoutBinding loaderAnimationView,
      ConstraintLayout mainListLayout, RelativeLayout rlNoItems, RecyclerView rvTeamFolderMembers,
      MaterialToolbar teamFolderMemberToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.emptyView = emptyView;
    this.fragmentFileListNoFilesEmptyTxt = fragmentFileListNoFilesEmptyTxt;
    this.loaderAnimationView = loaderAnimationView;
    this.mainListLayout = mainListLayout;
    this.rlNoItems = rlNoItems;
    this.rvTeamFolderMembers = rvTeamFolderMembers;
    this.teamFolderMemberToolbar = teamFolderMemberToolbar;
  }

  @NonNull
  public static WdTeamFolderMembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WdTeamFolderMembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast holds because the library maps this layout resource to this binding type.
    return (WdTeamFolderMembersLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wd_team_folder_members_layout, parent, attachToParent, bindingComponent);
  }

  public static WdTeamFolderMembersLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WdTeamFolderMembersLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view.
    return (WdTeamFolderMembersLayoutBinding)bind(component, view, R.layout.wd_team_folder_members_layout);
  }

  @NonNull
  public static WdTeamFolderMembersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WdTeamFolderMembersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return (WdTeamFolderMembersLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wd_team_folder_members_layout, null, false, component);
  }
}
