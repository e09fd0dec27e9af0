/*
 * Wraps one attachment row. Instances come from the inflate overloads, which inflate
 * R.layout.za_attachment_item, or from bind on a row view that already exists. The shorter
 * overloads forward to the deprecated component forms, passing
 * DataBindingUtil.getDefaultComponent(). The attachment comes in through the abstract
 * setAttachment, is kept in mAttachment and is read back with getAttachment. The view references
 * never change after construction.
 */
package com.zoho.apptics.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.apptics.feedback.R;
import com.zoho.apptics.feedback.data.IZAFeedbackAttachment;

/**
 * Binding for one za_attachment_item row, holding its icons, titles and the
 * IZAFeedbackAttachment it shows.
 */
public abstract class ZaAttachmentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final RelativeLayout attachmentListItemLayout;

  @NonNull
  public final TextView attachmentMainTitle;

  @NonNull
  public final TextView attachmentSubTitle;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Null until setAttachment is called, because the constructor leaves it unset.
   */
  @Bindable
  protected IZAFeedbackAttachment mAttachment;

  /**
   * The base class takes the component, the root and the local field count. Each view argument is
   * then stored in the field of the same name, so the order of arguments must match this parameter
   * list.
   */
  protected ZaAttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView attachmentIcon, RelativeLayout attachmentListItemLayout,
      TextView attachmentMainTitle, TextView attachmentSubTitle, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentIcon = attachmentIcon;
    this.attachmentListItemLayout = attachmentListItemLayout;
    this.attachmentMainTitle = attachmentMainTitle;
    this.attachmentSubTitle = attachmentSubTitle;
    this.closeIcon = closeIcon;
  }

  /**
   * Has no body here; a concrete subclass decides how the attachment is stored and shown, and null
   * is accepted.
   */
  public abstract void setAttachment(@Nullable IZAFeedbackAttachment attachment);

  @Nullable
  public IZAFeedbackAttachment getAttachment() {
    return mAttachment;
  }

  @NonNull
  public static ZaAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root makes LayoutInflater ignore attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZaAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZaAttachmentItemBinding>inflateInternal(inflater, R.layout.za_attachment_item, root, attachToRoot, component);
  }

  @NonNull
  public static ZaAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZaAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row's root has no parent until the
    // caller adds it.
    return ViewDataBinding.<ZaAttachmentItemBinding>inflateInternal(inflater, R.layout.za_attachment_item, null, false, component);
  }

  public static ZaAttachmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZaAttachmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding type the base bind creates, and the cast narrows its
    // ViewDataBinding result.
    return (ZaAttachmentItemBinding)bind(component, view, R.layout.za_attachment_item);
  }
}
