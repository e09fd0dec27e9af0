/*
 * Holds references to the seven views of layout wd_team_folder_members_list_child and supplies
 * static factories that create the holder for that layout. Each bind or inflate overload without a
 * component forwards to its deprecated twin, passing DataBindingUtil.getDefaultComponent(). The
 * twin then calls the ViewDataBinding base (bind or inflateInternal) with this layout's id and
 * casts the result. Callers read the public final fields directly, because the class declares no
 * binding variables to set.
 */
package com.zoho.work.drive.kit.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.work.drive.kit.core.views.AvatarImageView;
import com.zoho.work.drive.kit.share.R;

public abstract class WdTeamFolderMembersListChildBinding extends ViewDataBinding {

  @NonNull
  public final MaterialDivider dividerView;

  @NonNull
  public final AvatarImageView memberAvatarImage;

  @NonNull
  public final LinearLayout memberDetailsLayout;

  @NonNull
  public final MaterialTextView memberEmailId;

  @NonNull
  public final MaterialTextView memberName;

  @NonNull
  public final MaterialTextView memberRole;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Only subclasses call this, with every view already resolved. _bindingComponent, _root and
   * _localFieldCount go straight to the ViewDataBinding base before the view fields are assigned.
   */
  protected WdTeamFolderMembersListChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialDivider dividerView, AvatarImageView memberAvatarImage, LinearLayout memberDetailsLayout,
      MaterialTextView memberEmailId, MaterialTextView memberName, MaterialTextView memberRole,
      ConstraintLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.memberAvatarImage = memberAvatarImage;
    this.memberDetailsLayout = memberDetailsLayout;
    this.memberEmailId = memberEmailId;
    this.memberName = memberName;
    this.memberRole = memberRole;
    this.parentLayout = parentLayout;
  }

  /**
   * Binds an existing view against this layout's id, using the default binding component.
   */
  public static WdTeamFolderMembersListChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the inflated view is not
   * added to it.
   */
  @NonNull
  public static WdTeamFolderMembersListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WdTeamFolderMembersListChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base binds the view against the fixed layout id, and the result is cast to this type.
    return (WdTeamFolderMembersListChildBinding)bind(component, view, R.layout.wd_team_folder_members_list_child);
  }

  @Deprecated
  @NonNull
  public static WdTeamFolderMembersListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WdTeamFolderMembersListChildBinding)inflateInternal(inflater, R.layout.wd_team_folder_members_list_child, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root gets no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static WdTeamFolderMembersListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WdTeamFolderMembersListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WdTeamFolderMembersListChildBinding)inflateInternal(inflater, R.layout.wd_team_folder_members_list_child, null, false, component);
  }
}
