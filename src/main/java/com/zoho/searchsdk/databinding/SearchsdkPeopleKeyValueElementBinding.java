/*
 * Binds a layout with a LinearLayout root to three children: key and value text views and a
 * lineSeperator view. inflate builds the tree and passes it to bind, which searches for the
 * children in that order and builds the binding only when all three exist. On the first missing
 * child it stops and throws a NullPointerException naming that id, so every field of a returned
 * binding refers to a view.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@link R.layout#searchsdk_people_key_value_element}.
 */
public final class SearchsdkPeopleKeyValueElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final View lineSeperator;

  @NonNull
  public final TextView value;

  /**
   * Private constructor reached only from bind, after all three lookups returned non-null views.
   */
  private SearchsdkPeopleKeyValueElementBinding(@NonNull LinearLayout rootView, @NonNull TextView key,
      @NonNull View lineSeperator, @NonNull TextView value) {
    this.rootView = rootView;
    this.key = key;
    this.lineSeperator = lineSeperator;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkPeopleKeyValueElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkPeopleKeyValueElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params without attaching
    // it; attaching is done below through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_people_key_value_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkPeopleKeyValueElementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is overwritten before each lookup, so when a check breaks out, id names exactly the child
    // that was not found, which the code after the block turns into the message.
    missingId: {
      id = R.id.key;
      TextView key = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.line_seperator;
      // lineSeperator is kept as a plain View, so no cast is applied and any view class with that
      // id is accepted.
      View lineSeperator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeperator == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new SearchsdkPeopleKeyValueElementBinding((LinearLayout) rootView, key, lineSeperator,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
