/*
 * Wraps the group_member_list_fragment layout, whose root is a RelativeLayout, and exposes its add
 * button, empty view, loading container, info card, title and RecyclerView as typed fields.
 * inflate builds the view tree and hands it to bind. bind finds each required child by ID and
 * throws a NullPointerException naming the first one missing. Callers that already hold the
 * inflated view can call bind directly.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.zohoone.EmptyView1;
import com.zoho.zohoone.R;

public final class GroupMemberListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addUser;

  @NonNull
  public final EmptyView1 empty;

  @NonNull
  public final ImageView ivDepartmentHead;

  @NonNull
  public final RelativeLayout loading;

  /**
   * The same object as the root, obtained by a cast in bind rather than a lookup.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Filled from R.id.smart_group_des; pelnoLorInfoCard below is likewise filled from
   * R.id.smart_group_info_card.
   */
  @NonNull
  public final TextView pelnoLorDes;

  @NonNull
  public final CardView pelnoLorInfoCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView userList;

  private GroupMemberListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addUser, @NonNull EmptyView1 empty,
      @NonNull ImageView ivDepartmentHead, @NonNull RelativeLayout loading,
      @NonNull RelativeLayout rlContainer, @NonNull TextView pelnoLorDes,
      @NonNull CardView pelnoLorInfoCard, @NonNull TextView title, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.empty = empty;
    this.ivDepartmentHead = ivDepartmentHead;
    this.loading = loading;
    this.rlContainer = rlContainer;
    this.pelnoLorDes = pelnoLorDes;
    this.pelnoLorInfoCard = pelnoLorInfoCard;
    this.title = title;
    this.userList = userList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by hand below, so bind always gets the layout's own root;
    // inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.group_member_list_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; a null parent is valid only when the view stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberListBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_user;
      FloatingActionButton addUser = ViewBindings.findChildViewById(rootView, id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView1 empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_department_head;
      ImageView ivDepartmentHead = ViewBindings.findChildViewById(rootView, id);
      if (ivDepartmentHead == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot be missing. A root that is not a RelativeLayout
      // throws ClassCastException here, after the first four lookups have passed.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.smart_group_des;
      TextView pelnoLorDes = ViewBindings.findChildViewById(rootView, id);
      if (pelnoLorDes == null) {
        break missingId;
      }

      id = R.id.smart_group_info_card;
      CardView pelnoLorInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (pelnoLorInfoCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_list;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      return new GroupMemberListBinding((RelativeLayout) rootView, addUser, empty, ivDepartmentHead,
          loading, rlContainer, pelnoLorDes, pelnoLorInfoCard, title, userList);
    }
    // Reached only through a break, with id set to the required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
