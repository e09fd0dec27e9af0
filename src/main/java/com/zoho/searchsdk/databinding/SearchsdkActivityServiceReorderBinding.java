/*
 * Binds the service reorder screen layout, giving typed, non-null access to its toolbar, a help
 * card with its text and got_it label, a message view and a RecyclerView. inflate turns the layout
 * resource into views and hands the root to bind, which looks up all six children in order and
 * throws on the first one missing. The private constructor then stores them, and the root must be
 * a LinearLayout because bind casts it to one.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActivityServiceReorderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by both getRoot and getRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView gotIt;

  @NonNull
  public final CardView helpCard;

  @NonNull
  public final ZOSTextView helpText;

  @NonNull
  public final ZOSTextView messageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private SearchsdkActivityServiceReorderBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView gotIt, @NonNull CardView helpCard, @NonNull ZOSTextView helpText,
      @NonNull ZOSTextView messageView, @NonNull RecyclerView recyclerView,
      @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.helpCard = helpCard;
    this.helpText = helpText;
    this.messageView = messageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SearchsdkActivityServiceReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is the layout root, then adds it to
   * parent only when asked; passing true for attachToParent needs a non-null parent.
   */
  @NonNull
  public static SearchsdkActivityServiceReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_activity_service_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActivityServiceReorderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // A failed lookup breaks out here with id left at the failing entry; since the six lookups run
    // in field order, got_it is the one reported when both it and help_card are missing.
    missingId: {
      id = R.id.got_it;
      ZOSTextView gotIt = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.help_card;
      CardView helpCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (helpCard == null) {
        break missingId;
      }

      id = R.id.help_text;
      ZOSTextView helpText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.message_view;
      ZOSTextView messageView = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The view with id recyclerView must be a RecyclerView, or the cast throws
      // ClassCastException rather than the missing-view error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups, so a root of another
      // type fails at this point.
      return new SearchsdkActivityServiceReorderBinding((LinearLayout) rootView, gotIt, helpCard,
          helpText, messageView, recyclerView, toolbar);
    }
    // The failing id becomes a readable resource name for the NullPointerException message, so the
    // error names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
