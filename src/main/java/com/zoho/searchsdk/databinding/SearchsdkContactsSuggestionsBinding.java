/*
 * Binds the searchsdk_contacts_suggestions layout. inflate builds it and passes the root to bind,
 * which finds the four required children (cancel, contactsList, title and titleBar) and stores
 * them with the root in final fields. A missing child makes bind throw instead of returning a
 * partly filled binding.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkContactsSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView cancel;

  /**
   * The binding only holds this RecyclerView reference; callers must still set its adapter and
   * layout manager themselves.
   */
  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final RelativeLayout titleBar;

  private SearchsdkContactsSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView cancel, @NonNull RecyclerView contactsList, @NonNull ZOSTextView title,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contactsList = contactsList;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkContactsSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view. When attachToParent is true, the root is added with
   * addView, which needs a non-null parent, and the binding still wraps the layout root.
   */
  @NonNull
  public static SearchsdkContactsSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_contacts_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkContactsSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is set before each one. After a break, id names the
    // first missing view, for example R.id.title when cancel and contacts_list were both found.
    missingId: {
      id = R.id.cancel;
      ZOSTextView cancel = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contacts_list;
      RecyclerView contactsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new SearchsdkContactsSuggestionsBinding((LinearLayout) rootView, cancel, contactsList,
          title, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
