/*
 * Locates the member row's views by id and hands them to the abstract parent's fields. It tracks
 * pending work in one dirty-flag word guarded by the instance lock. The layout has no variables or
 * observable fields, so invalidation only sets the flag and requests a rebind. executeBindings
 * just clears the flag, and no view content is ever written here.
 */
package com.zoho.work.drive.kit.share.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.work.drive.kit.core.views.AvatarImageView;
import com.zoho.work.drive.kit.share.R;

public class WdTeamFolderMembersListChildBindingImpl extends WdTeamFolderMembersListChildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to their index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Indexes 1 to 6 match the casts in the private constructor. Index 0 has no id entry; it holds
    // the root, which is cast to ConstraintLayout.
    sViewsWithIds.put(R.id.member_details_layout, 1);
    sViewsWithIds.put(R.id.member_name, 2);
    sViewsWithIds.put(R.id.member_email_id, 3);
    sViewsWithIds.put(R.id.member_role, 4);
    sViewsWithIds.put(R.id.divider_view, 5);
    sViewsWithIds.put(R.id.member_avatar_image, 6);
  }

  public WdTeamFolderMembersListChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six id-mapped children.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WdTeamFolderMembersListChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialDivider) bindings[5]
        , (AvatarImageView) bindings[6]
        , (LinearLayout) bindings[1]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the root's inflation tag; setRootTag then ties this binding to the root view.
    this.parentLayout.setTag(null);
    setRootTag(root);
    // Schedules a first pass, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used; any nonzero value means a rebind is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so running the bindings only resets the flags to zero.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
