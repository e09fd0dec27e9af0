/*
 * Binds the views of the activity_member_add layout to typed fields. The inflate overloads create
 * the layout and call bind, which resolves sixteen required children by ID and throws if any is
 * absent. Two names are easy to confuse: the private rootView_ field is the layout root returned
 * by getRoot, while the public rootView field is a child with the ID root_view. The public
 * parentLayout field holds the same object as the layout root, not a separate child. The root must
 * be a RelativeLayout, because bind casts it without checking.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;

/**
 * A view binding class for the layout file R.layout.activity_member_add.
 */
public final class ActivityMemberAddBinding implements ViewBinding {
  /**
   * The inflated root itself. getRoot returns it, and it is the same object as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView addMember;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EmptyView emptyList;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView nextNav;

  /**
   * Not looked up by ID: bind assigns the cast root here, so there is no separate null check and
   * it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * The child view with ID root_view, distinct from the layout root held in rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RelativeLayout selectAll;

  @NonNull
  public final RecyclerView selectedUsers;

  @NonNull
  public final View shuttle;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvAddMember;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final RecyclerView userList;

  private ActivityMemberAddBinding(@NonNull RelativeLayout rootView_, @NonNull TextView addMember,
      @NonNull ImageView close, @NonNull EmptyView emptyList,
      @NonNull ProgressBar horizontalProgress, @NonNull RelativeLayout loading,
      @NonNull TextView nextNav, @NonNull RelativeLayout parentLayout,
      @NonNull RelativeLayout rootView, @NonNull SearchView searchView,
      @NonNull RelativeLayout selectAll, @NonNull RecyclerView selectedUsers, @NonNull View shuttle,
      @NonNull RelativeLayout toolbar, @NonNull View topLine, @NonNull TextView tvAddMember,
      @NonNull TextView tvSelectAll, @NonNull RecyclerView userList) {
    this.rootView_ = rootView_;
    this.addMember = addMember;
    this.close = close;
    this.emptyList = emptyList;
    this.horizontalProgress = horizontalProgress;
    this.loading = loading;
    this.nextNav = nextNav;
    this.parentLayout = parentLayout;
    this.rootView = rootView;
    this.searchView = searchView;
    this.selectAll = selectAll;
    this.selectedUsers = selectedUsers;
    this.shuttle = shuttle;
    this.toolbar = toolbar;
    this.topLine = topLine;
    this.tvAddMember = tvAddMember;
    this.tvSelectAll = tvSelectAll;
    this.userList = userList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Callers passing
    // attachToParent as true must supply a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberAddBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the error path. id is assigned before each
    // lookup, so after a break it names the first missing view, in the order checked below.
    missingId: {
      id = R.id.add_member;
      TextView addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_list;
      EmptyView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.horizontal_progress;
      ProgressBar horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.next_nav;
      TextView nextNav = ViewBindings.findChildViewById(rootView, id);
      if (nextNav == null) {
        break missingId;
      }

      // parentLayout comes from the root itself, so it needs no lookup and no id assignment. If
      // the six lookups above succeed but the root is not a RelativeLayout, this cast throws
      // ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.root_view;
      // This local rootView_ is the root_view child, while the method parameter rootView is the
      // layout root. The constructor call below maps each one to its matching field.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.select_all;
      RelativeLayout selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selected_users;
      RecyclerView selectedUsers = ViewBindings.findChildViewById(rootView, id);
      if (selectedUsers == null) {
        break missingId;
      }

      id = R.id.shuttle;
      View shuttle = ViewBindings.findChildViewById(rootView, id);
      if (shuttle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_add_member;
      TextView tvAddMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMember == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.user_list;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The argument order sends the cast root to the rootView_ field and the root_view child to
      // the public rootView field. Reordering these would swap the two without any compile error,
      // since both are RelativeLayout.
      return new ActivityMemberAddBinding((RelativeLayout) rootView, addMember, close, emptyList,
          horizontalProgress, loading, nextNav, parentLayout, rootView_, searchView, selectAll,
          selectedUsers, shuttle, toolbar, topLine, tvAddMember, tvSelectAll, userList);
    }
    // Converts the failing ID to its package:id/name resource name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
