/*
 * Gives typed access to the image annotation screen. The inflate overloads inflate
 * R.layout.activity_apptics_image_annotation, and the bind overloads wrap a root view that already
 * exists. The shorter forms of both forward to the deprecated component-taking forms, passing
 * DataBindingUtil.getDefaultComponent(). The tool and canvas references are fixed once in the
 * constructor. The draw style lives in the bindable mDrawStyle field, which is written through the
 * abstract setDrawStyle and read through getDrawStyle.
 */
package com.zoho.apptics.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zoho.apptics.feedback.R;
import com.zoho.apptics.feedback.annotation.IZAImageAnnotation;

/**
 * Holds final references to the annotation tool buttons, the IZAImageAnnotation canvas
 * (scribblingView) and the toolbar from activity_apptics_image_annotation.
 */
public abstract class ActivityAppticsImageAnnotationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView blur;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView rectangle;

  @NonNull
  public final ImageView scribble;

  /**
   * Declared as IZAImageAnnotation rather than a plain View, so callers can call that type's
   * methods on the canvas without a cast.
   */
  @NonNull
  public final IZAImageAnnotation scribblingView;

  @NonNull
  public final ImageView smartMask;

  @NonNull
  public final Toolbar toolbarForZAImageAnnotation;

  /**
   * A raw ObservableField with no type argument, so the compiler does not check the type of the
   * value it holds. It is null until setDrawStyle runs.
   */
  @Bindable
  protected ObservableField mDrawStyle;

  /**
   * Apart from the first three arguments, which go to ViewDataBinding, each argument lands in the
   * field of the same name. The views must therefore be passed in this exact order.
   */
  protected ActivityAppticsImageAnnotationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, ImageView blur, RelativeLayout bottomBar,
      ImageView clear, LinearLayout linearLayout, ImageView rectangle, ImageView scribble,
      IZAImageAnnotation scribblingView, ImageView smartMask,
      Toolbar toolbarForZAImageAnnotation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.blur = blur;
    this.bottomBar = bottomBar;
    this.clear = clear;
    this.linearLayout = linearLayout;
    this.rectangle = rectangle;
    this.scribble = scribble;
    this.scribblingView = scribblingView;
    this.smartMask = smartMask;
    this.toolbarForZAImageAnnotation = toolbarForZAImageAnnotation;
  }

  /**
   * Abstract, so a concrete subclass defines how the field is stored and applied to the views;
   * null is accepted.
   */
  public abstract void setDrawStyle(@Nullable ObservableField drawStyle);

  @Nullable
  public ObservableField getDrawStyle() {
    return mDrawStyle;
  }

  @NonNull
  public static ActivityAppticsImageAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, LayoutInflater ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppticsImageAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppticsImageAnnotationBinding>inflateInternal(inflater, R.layout.activity_apptics_image_annotation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppticsImageAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppticsImageAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false for attachToRoot leaves the inflated view detached, so the
    // caller adds getRoot() to the window or a parent.
    return ViewDataBinding.<ActivityAppticsImageAnnotationBinding>inflateInternal(inflater, R.layout.activity_apptics_image_annotation, null, false, component);
  }

  public static ActivityAppticsImageAnnotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppticsImageAnnotationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it. The layout id tells the base
    // method which binding type to create for the view.
    return (ActivityAppticsImageAnnotationBinding)bind(component, view, R.layout.activity_apptics_image_annotation);
  }
}
