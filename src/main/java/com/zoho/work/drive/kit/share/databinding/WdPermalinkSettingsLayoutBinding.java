/*
 * Holds typed references to the views of the wd_permalink_settings_layout resource, so that screen
 * code can reach each radio button, switch, label and container without looking views up by id.
 * Callers get an instance only through the static inflate and bind factories at the end. Each
 * factory routes into ViewDataBinding with either an explicit binding component or
 * DataBindingUtil's default component. The abstract class declares the fields and their
 * assignment, while the concrete instance returned by the factories comes from a subclass, as the
 * abstract modifier requires.
 */
package com.zoho.work.drive.kit.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.work.drive.kit.core.ui.resources.databinding.WdSimpleLoaderLayoutBinding;
import com.zoho.work.drive.kit.share.R;

/**
 * Every field is public, final and assigned once in the constructor, so the set of views is fixed
 * for the life of the binding. Swapping a view means inflating or binding again, not reassigning.
 */
public abstract class WdPermalinkSettingsLayoutBinding extends ViewDataBinding {
  /**
   * The fields form parallel groups for each sharing scope: anyone on the internet, organisation
   * members, team members and team folder. Each group has a radio button, header and description
   * texts, and for some a permission text and an expiry switch with a date row.
   */
  @NonNull
  public final RelativeLayout anyOneOnInternet;

  @NonNull
  public final RadioButton anyOneOnInternetBtn;

  @NonNull
  public final LinearLayout anyOneOnInternetContainer;

  @NonNull
  public final MaterialTextView anyOneOnInternetDisableTxt;

  @NonNull
  public final MaterialTextView anyOneOnInternetPermissionBtn;

  @NonNull
  public final RelativeLayout anyOneOnInternetPermissionLayout;

  @NonNull
  public final MaterialTextView anyOneOnInternetTxt;

  @NonNull
  public final MaterialTextView anyoneOnInternetDescTxt;

  @NonNull
  public final MaterialTextView anyoneOnInternetPermissionAccessTxt;

  @NonNull
  public final RadioButton internetMemberBtn;

  @NonNull
  public final RelativeLayout internetShareChildLayout;

  @NonNull
  public final MaterialTextView internetShareHeaderText;

  @NonNull
  public final RelativeLayout internetShareLayout;

  @NonNull
  public final RelativeLayout internetShareOptionsLayout;

  @NonNull
  public final MaterialTextView internetShareText;

  @NonNull
  public final MaterialTextView linkDateTxt;

  /**
   * Expiry switch for the link itself, paired with linkDateTxt above and linkPermissionBtn below,
   * in the same shape as the org and team member groups.
   */
  @NonNull
  public final SwitchCompat linkExpirySwitch;

  @NonNull
  public final MaterialTextView linkPermissionBtn;

  @NonNull
  public final MaterialTextView linkSettings;

  @NonNull
  public final LinearLayout llShareSettingsLabel;

  /**
   * A binding object for an included layout rather than a plain view, so its own views are reached
   * through this field's members, not directly on this class.
   */
  @NonNull
  public final WdSimpleLoaderLayoutBinding loader;

  @NonNull
  public final LinearLayout newLinkLayout;

  @NonNull
  public final RadioButton orgMemberBtn;

  @NonNull
  public final LinearLayout orgMemberDateLayout;

  @NonNull
  public final MaterialTextView orgMemberDateTxt;

  @NonNull
  public final SwitchCompat orgMemberExpirySwitch;

  @NonNull
  public final MaterialTextView orgMemberPermissionBtn;

  @NonNull
  public final MaterialTextView orgPermissionTxt;

  @NonNull
  public final LinearLayout orgShareOptionsLayout;

  /**
   * CoordinatorLayout whose child includes the app bar held in permalinkSettingsLayout, which in
   * turn holds the shareTabToolbar.
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final AppBarLayout permalinkSettingsLayout;

  @NonNull
  public final MaterialTextView shareLink;

  @NonNull
  public final MaterialTextView shareLinkTxt;

  @NonNull
  public final MaterialTextView shareMemberOrgDescTxt;

  @NonNull
  public final MaterialTextView shareMemberOrgHeaderTxt;

  @NonNull
  public final RelativeLayout shareMemberOrgLayout;

  @NonNull
  public final MaterialTextView shareMemberTeamDescTxt;

  @NonNull
  public final MaterialTextView shareMemberTeamHeaderTxt;

  @NonNull
  public final RelativeLayout shareMemberTeamLayout;

  @NonNull
  public final RelativeLayout shareOrgLayout;

  @NonNull
  public final MaterialToolbar shareTabToolbar;

  @NonNull
  public final RelativeLayout shareTeamFolderLayout;

  @NonNull
  public final RelativeLayout shareTeamLayout;

  @NonNull
  public final MaterialTextView shareTfTeamHeaderTxt;

  @NonNull
  public final MaterialTextView sharetfTeamDescTxt;

  @NonNull
  public final RadioButton teamFolderBtn;

  @NonNull
  public final RadioButton teamMemberBtn;

  @NonNull
  public final LinearLayout teamMemberDateLayout;

  @NonNull
  public final MaterialTextView teamMemberDateTxt;

  @NonNull
  public final SwitchCompat teamMemberExpirySwitch;

  @NonNull
  public final MaterialTextView teamMemberPermissionBtn;

  @NonNull
  public final MaterialTextView teamPermissionTxt;

  @NonNull
  public final LinearLayout teamShareOptionsLayout;

  /**
   * Both dividers keep the names view and view4 from their ids; nothing in this class says where
   * each one sits.
   */
  @NonNull
  public final MaterialDivider view;

  @NonNull
  public final MaterialDivider view4;

  /**
   * Takes one argument per field, in the same order as the field list, and stores each without
   * checks. The constructor is protected, so instances come only from subclasses reached through
   * the factory methods. Reordering parameters here without matching the caller would put views of
   * the same type into the wrong fields without any compile error.
   */
  protected WdPermalinkSettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout anyOneOnInternet, RadioButton anyOneOnInternetBtn,
      LinearLayout anyOneOnInternetContainer, MaterialTextView anyOneOnInternetDisableTxt,
      MaterialTextView anyOneOnInternetPermissionBtn,
      RelativeLayout anyOneOnInternetPermissionLayout, MaterialTextView anyOneOnInternetTxt,
      MaterialTextView anyoneOnInternetDescTxt, MaterialTextView anyoneOnInternetPermissionAccessTxt,
      RadioButton internetMemberBtn, RelativeLayout internetShareChildLayout,
      MaterialTextView internetShareHeaderText, RelativeLayout internetShareLayout,
      RelativeLayout internetShareOptionsLayout, MaterialTextView internetShareText,
      MaterialTextView linkDateTxt, SwitchCompat linkExpirySwitch,
      MaterialTextView linkPermissionBtn, MaterialTextView linkSettings,
      LinearLayout llShareSettingsLabel, WdSimpleLoaderLayoutBinding loader, LinearLayout newLinkLayout,
      RadioButton orgMemberBtn, LinearLayout orgMemberDateLayout, MaterialTextView orgMemberDateTxt,
      SwitchCompat orgMemberExpirySwitch, MaterialTextView orgMemberPermissionBtn,
      MaterialTextView orgPermissionTxt, LinearLayout orgShareOptionsLayout,
      CoordinatorLayout parentLayout, AppBarLayout permalinkSettingsLayout, MaterialTextView shareLink,
      MaterialTextView shareLinkTxt, MaterialTextView shareMemberOrgDescTxt,
      MaterialTextView shareMemberOrgHeaderTxt, RelativeLayout shareMemberOrgLayout,
      MaterialTextView shareMemberTeamDescTxt, MaterialTextView shareMemberTeamHeaderTxt,
      RelativeLayout shareMemberTeamLayout, RelativeLayout shareOrgLayout,
      MaterialToolbar shareTabToolbar, RelativeLayout shareTeamFolderLayout,
      RelativeLayout shareTeamLayout, MaterialTextView shareTfTeamHeaderTxt,
      MaterialTextView sharetfTeamDescTxt, RadioButton teamFolderBtn, RadioButton teamMemberBtn,
      LinearLayout teamMemberDateLayout, MaterialTextView teamMemberDateTxt,
      SwitchCompat teamMemberExpirySwitch, MaterialTextView teamMemberPermissionBtn,
      MaterialTextView teamPermissionTxt, LinearLayout teamShareOptionsLayout,
      MaterialDivider view, MaterialDivider view4) {
    // The super call must come first. It records the binding component, the root view and the
    // count of tracked local fields that ViewDataBinding uses for its own bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.anyOneOnInternet = anyOneOnInternet;
    this.anyOneOnInternetBtn = anyOneOnInternetBtn;
    this.anyOneOnInternetContainer = anyOneOnInternetContainer;
    this.anyOneOnInternetDisableTxt = anyOneOnInternetDisableTxt;
    this.anyOneOnInternetPermissionBtn = anyOneOnInternetPermissionBtn;
    this.anyOneOnInternetPermissionLayout = anyOneOnInternetPermissionLayout;
    this.anyOneOnInternetTxt = anyOneOnInternetTxt;
    this.anyoneOnInternetDescTxt = anyoneOnInternetDescTxt;
    this.anyoneOnInternetPermissionAccessTxt = anyoneOnInternetPermissionAccessTxt;
    this.internetMemberBtn = internetMemberBtn;
    this.internetShareChildLayout = internetShareChildLayout;
    this.internetShareHeaderText = internetShareHeaderText;
    this.internetShareLayout = internetShareLayout;
    this.internetShareOptionsLayout = internetShareOptionsLayout;
    this.internetShareText = internetShareText;
    this.linkDateTxt = linkDateTxt;
    this.linkExpirySwitch = linkExpirySwitch;
    this.linkPermissionBtn = linkPermissionBtn;
    this.linkSettings = linkSettings;
    this.llShareSettingsLabel = llShareSettingsLabel;
    this.loader = loader;
    this.newLinkLayout = newLinkLayout;
    this.orgMemberBtn = orgMemberBtn;
    this.orgMemberDateLayout = orgMemberDateLayout;
    this.orgMemberDateTxt = orgMemberDateTxt;
    this.orgMemberExpirySwitch = orgMemberExpirySwitch;
    this.orgMemberPermissionBtn = orgMemberPermissionBtn;
    this.orgPermissionTxt = orgPermissionTxt;
    this.orgShareOptionsLayout = orgShareOptionsLayout;
    this.parentLayout = parentLayout;
    this.permalinkSettingsLayout = permalinkSettingsLayout;
    this.shareLink = shareLink;
    this.shareLinkTxt = shareLinkTxt;
    this.shareMemberOrgDescTxt = shareMemberOrgDescTxt;
    this.shareMemberOrgHeaderTxt = shareMemberOrgHeaderTxt;
    this.shareMemberOrgLayout = shareMemberOrgLayout;
    this.shareMemberTeamDescTxt = shareMemberTeamDescTxt;
    this.shareMemberTeamHeaderTxt = shareMemberTeamHeaderTxt;
    this.shareMemberTeamLayout = shareMemberTeamLayout;
    this.shareOrgLayout = shareOrgLayout;
    this.shareTabToolbar = shareTabToolbar;
    this.shareTeamFolderLayout = shareTeamFolderLayout;
    this.shareTeamLayout = shareTeamLayout;
    this.shareTfTeamHeaderTxt = shareTfTeamHeaderTxt;
    this.sharetfTeamDescTxt = sharetfTeamDescTxt;
    this.teamFolderBtn = teamFolderBtn;
    this.teamMemberBtn = teamMemberBtn;
    this.teamMemberDateLayout = teamMemberDateLayout;
    this.teamMemberDateTxt = teamMemberDateTxt;
    this.teamMemberExpirySwitch = teamMemberExpirySwitch;
    this.teamMemberPermissionBtn = teamMemberPermissionBtn;
    this.teamPermissionTxt = teamPermissionTxt;
    this.teamShareOptionsLayout = teamShareOptionsLayout;
    this.view = view;
    this.view4 = view4;
  }

  /**
   * Inflates the layout detached from any parent, by delegating to the component overload with
   * DataBindingUtil's default component. The caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static WdPermalinkSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an optional parent. Under LayoutInflater's usual rules a non-null root with
   * attachToRoot false only supplies layout params, while attachToRoot true also adds the new view
   * to root.
   */
  @NonNull
  public static WdPermalinkSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component instead of the default one. Both
   * non-deprecated inflate overloads end up here or in the two-argument form below.
   */
  @NonNull
  @Deprecated
  public static WdPermalinkSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id directly, so the result always corresponds to
    // wd_permalink_settings_layout whatever root is given.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wd_permalink_settings_layout, root, attachToRoot, component);
  }

  /**
   * Component-taking form used by the one-argument inflate.
   */
  @NonNull
  @Deprecated
  public static WdPermalinkSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated tree has no parent and no layout
    // params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wd_permalink_settings_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of inflating a new one, again with the default
   * component. The view passed in is expected to be the root of this layout.
   */
  public static WdPermalinkSettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of bind. It is the only path through which bind reaches
   * ViewDataBinding.
   */
  @Deprecated
  public static WdPermalinkSettingsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is told the expected layout id, and its result is cast to this type.
    // The cast holds because the id matches the layout this class describes.
    return (WdPermalinkSettingsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.wd_permalink_settings_layout);
  }
}
