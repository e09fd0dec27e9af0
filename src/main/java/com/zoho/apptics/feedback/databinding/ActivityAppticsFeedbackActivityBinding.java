/*
 * Exposes the views of the activity_apptics_feedback_activity layout as final fields and carries
 * the AppticsFeedbackViewModel for that screen. Callers get an instance from an inflate overload,
 * which inflates R.layout.activity_apptics_feedback_activity, or from bind on a root view that
 * already exists. The overloads without a component argument forward to the component-taking ones,
 * passing DataBindingUtil.getDefaultComponent(). The constructor fixes every view reference once.
 * The view model is attached later through the abstract setViewModel and read back through
 * getViewModel.
 */
package com.zoho.apptics.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.apptics.feedback.R;
import com.zoho.apptics.feedback.ui.AppticsFeedbackViewModel;

public abstract class ActivityAppticsFeedbackActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView attachmentHeader;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides all of its referenced views
   * together; diagnosticInfoLayout and systemLogsLayout work the same way.
   */
  @NonNull
  public final Group attachmentLayout;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final View diagnosticInfoDivider;

  @NonNull
  public final Group diagnosticInfoLayout;

  @NonNull
  public final SwitchCompat diagnosticInfoSwitch;

  @NonNull
  public final TextView diagnosticInfoText;

  @NonNull
  public final TextView diagnosticViewButton;

  @NonNull
  public final AppCompatEditText feedbackMessage;

  @NonNull
  public final View logsDivider;

  /**
   * Typed as an AppCompatSpinner, so it is filled through an adapter and read through its
   * selection, not used as a container.
   */
  @NonNull
  public final AppCompatSpinner mailLayout;

  @NonNull
  public final View mailLayoutDivider;

  /**
   * A ConstraintLayout Guideline only anchors other views' constraints and draws nothing on
   * screen.
   */
  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final View systemLogsDivider;

  @NonNull
  public final Group systemLogsLayout;

  @NonNull
  public final SwitchCompat systemLogsSwitch;

  @NonNull
  public final TextView systemLogsText;

  @NonNull
  public final TextView systemLogsViewButton;

  @NonNull
  public final Toolbar toolbarForFeedbackPage;

  @Bindable
  protected AppticsFeedbackViewModel mViewModel;

  /**
   * The first three arguments go to ViewDataBinding. Every other argument is stored in the field
   * of the same name, so the caller must pass the views from the inflated layout in exactly this
   * parameter order.
   */
  protected ActivityAppticsFeedbackActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attachmentHeader, Group attachmentLayout,
      RecyclerView attachmentsList, View diagnosticInfoDivider, Group diagnosticInfoLayout,
      SwitchCompat diagnosticInfoSwitch, TextView diagnosticInfoText,
      TextView diagnosticViewButton, AppCompatEditText feedbackMessage, View logsDivider,
      AppCompatSpinner mailLayout, View mailLayoutDivider, Guideline middleGuideline,
      View systemLogsDivider, Group systemLogsLayout, SwitchCompat systemLogsSwitch,
      TextView systemLogsText, TextView systemLogsViewButton, Toolbar toolbarForFeedbackPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentHeader = attachmentHeader;
    this.attachmentLayout = attachmentLayout;
    this.attachmentsList = attachmentsList;
    this.diagnosticInfoDivider = diagnosticInfoDivider;
    this.diagnosticInfoLayout = diagnosticInfoLayout;
    this.diagnosticInfoSwitch = diagnosticInfoSwitch;
    this.diagnosticInfoText = diagnosticInfoText;
    this.diagnosticViewButton = diagnosticViewButton;
    this.feedbackMessage = feedbackMessage;
    this.logsDivider = logsDivider;
    this.mailLayout = mailLayout;
    this.mailLayoutDivider = mailLayoutDivider;
    this.middleGuideline = middleGuideline;
    this.systemLogsDivider = systemLogsDivider;
    this.systemLogsLayout = systemLogsLayout;
    this.systemLogsSwitch = systemLogsSwitch;
    this.systemLogsText = systemLogsText;
    this.systemLogsViewButton = systemLogsViewButton;
    this.toolbarForFeedbackPage = toolbarForFeedbackPage;
  }

  /**
   * Has no body here, so each concrete subclass decides how a new model is stored in mViewModel
   * and reaches the views; null is an accepted argument.
   */
  public abstract void setViewModel(@Nullable AppticsFeedbackViewModel viewModel);

  @Nullable
  public AppticsFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When root is null, LayoutInflater ignores attachToRoot and the returned root view has no
   * parent.
   */
  @NonNull
  public static ActivityAppticsFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppticsFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding typed by the
    // explicit type argument, so no cast is needed here.
    return ViewDataBinding.<ActivityAppticsFeedbackActivityBinding>inflateInternal(inflater, R.layout.activity_apptics_feedback_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppticsFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppticsFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the caller must attach getRoot() to a
    // parent itself.
    return ViewDataBinding.<ActivityAppticsFeedbackActivityBinding>inflateInternal(inflater, R.layout.activity_apptics_feedback_activity, null, false, component);
  }

  public static ActivityAppticsFeedbackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppticsFeedbackActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding; the layout id
    // selects which binding type it builds.
    return (ActivityAppticsFeedbackActivityBinding)bind(component, view, R.layout.activity_apptics_feedback_activity);
  }
}
