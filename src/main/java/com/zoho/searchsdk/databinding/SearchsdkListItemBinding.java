/*
 * Binds searchsdk_list_item, a LinearLayout root with eight required children: five ZOSTextViews
 * and three LinearLayouts. inflate builds the tree and passes the root to bind. bind looks up each
 * child by ID in a fixed order: contact, contact_layout, delete_action, key, query, search_action,
 * serviceName, time. Only when all eight exist does bind build the binding. Otherwise it throws on
 * the first absent ID, so a returned binding has every field set.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView contact;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout deleteAction;

  @NonNull
  public final ZOSTextView key;

  @NonNull
  public final ZOSTextView query;

  @NonNull
  public final LinearLayout searchAction;

  @NonNull
  public final ZOSTextView serviceName;

  @NonNull
  public final ZOSTextView time;

  private SearchsdkListItemBinding(@NonNull LinearLayout rootView, @NonNull ZOSTextView contact,
      @NonNull LinearLayout contactLayout, @NonNull LinearLayout deleteAction,
      @NonNull ZOSTextView key, @NonNull ZOSTextView query, @NonNull LinearLayout searchAction,
      @NonNull ZOSTextView serviceName, @NonNull ZOSTextView time) {
    this.rootView = rootView;
    this.contact = contact;
    this.contactLayout = contactLayout;
    this.deleteAction = deleteAction;
    this.key = key;
    this.query = query;
    this.searchAction = searchAction;
    this.serviceName = serviceName;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so a caller that passes attachToParent true must pass a
    // non-null parent or get NullPointerException.
    View root = inflater.inflate(R.layout.searchsdk_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkListItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // id is overwritten before each of the eight lookups, so on exit it holds the one that failed.
    // For example, if key and time are both missing, contact through delete_action match, key
    // fails first, and only key is reported.
    missingId: {
      id = R.id.contact;
      ZOSTextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.delete_action;
      LinearLayout deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.key;
      ZOSTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.query;
      ZOSTextView query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.search_action;
      LinearLayout searchAction = ViewBindings.findChildViewById(rootView, id);
      if (searchAction == null) {
        break missingId;
      }

      id = R.id.serviceName;
      ZOSTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.time;
      ZOSTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before the binding
      // is built.
      return new SearchsdkListItemBinding((LinearLayout) rootView, contact, contactLayout,
          deleteAction, key, query, searchAction, serviceName, time);
    }
    // getResourceName turns the numeric ID into its resource name so the message shows a readable
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
