/*
 * Declares the views of the fragment_device_info layout as public final fields, plus a bindable
 * MDMDeviceInfoViewModel reference whose setter a subclass must provide. The static inflate and
 * bind factories all pass R.layout.fragment_device_info to ViewDataBinding and fall back to
 * DataBindingUtil's default component when none is given. The constructor hands the local field
 * count to the base class and stores each view as passed.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;

import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.devicemanagement.mdmviewmodels.MDMDeviceInfoViewModel;
import com.zoho.zohoone.views.CircularImageView;

/**
 * Callers reach views through these fields instead of looking them up by id; each is assigned once
 * in the constructor.
 */
public abstract class FragmentDeviceInfoBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final CardView basicInfoLayout;

  @NonNull
  public final TextView buildVersion;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView deviceManufacturer;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceVersion;

  @NonNull
  public final ImageView editBasicSummary;

  @NonNull
  public final ImageView editWorkInfo;

  @NonNull
  public final TextView imei;

  @NonNull
  public final CircularImageView ivUserProfile;

  @NonNull
  public final TextView model;

  @NonNull
  public final LinearLayout osInfoEmptyState;

  @NonNull
  public final CardView osInfotmationLayout;

  @NonNull
  public final TextView osName;

  @NonNull
  public final LinearLayout osSummaryLayout;

  @NonNull
  public final TextView osVersion;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView userDeviceName;

  @NonNull
  public final RelativeLayout userInfoLayout;

  /**
   * Null until something assigns it; getMdmDeviceInfoViewModel returns it directly.
   */
  @Bindable
  protected MDMDeviceInfoViewModel mMdmDeviceInfoViewModel;

  /**
   * Parameters follow the alphabetical order of the field names. Twelve are TextViews, so passing
   * two of them in swapped order still compiles and silently wires the wrong view.
   */
  protected FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView basicInfoLayout, TextView buildVersion, ImageView close, TextView deviceManufacturer,
      TextView deviceName, TextView deviceVersion, ImageView editBasicSummary, ImageView editWorkInfo,
      TextView imei, CircularImageView ivUserProfile, TextView model, LinearLayout osInfoEmptyState,
      CardView osInfotmationLayout, TextView osName, LinearLayout osSummaryLayout, TextView osVersion,
      RelativeLayout parentLayout, TextView productName, TextView serialNumber, RelativeLayout toolbar,
      TextView type, TextView userDeviceName, RelativeLayout userInfoLayout) {
    // _localFieldCount tells the base class how many observable slots the concrete subclass will
    // use.
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInfoLayout = basicInfoLayout;
    this.buildVersion = buildVersion;
    this.close = close;
    this.deviceManufacturer = deviceManufacturer;
    this.deviceName = deviceName;
    this.deviceVersion = deviceVersion;
    this.editBasicSummary = editBasicSummary;
    this.editWorkInfo = editWorkInfo;
    this.imei = imei;
    this.ivUserProfile = ivUserProfile;
    this.model = model;
    this.osInfoEmptyState = osInfoEmptyState;
    this.osInfotmationLayout = osInfotmationLayout;
    this.osName = osName;
    this.osSummaryLayout = osSummaryLayout;
    this.osVersion = osVersion;
    this.parentLayout = parentLayout;
    this.productName = productName;
    this.serialNumber = serialNumber;
    this.toolbar = toolbar;
    this.type = type;
    this.userDeviceName = userDeviceName;
    this.userInfoLayout = userInfoLayout;
  }

  public abstract void setMdmDeviceInfoViewModel(@Nullable MDMDeviceInfoViewModel mdmDeviceInfoViewModel);

  @Nullable
  public MDMDeviceInfoViewModel getMdmDeviceInfoViewModel() {
    return mMdmDeviceInfoViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_device_info and returns the binding for it; component may be
    // null.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and gets no parent layout parameters.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_info, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, looking it up with the fragment_device_info layout id.
   */
  public static FragmentDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the base bind returns to this type.
    return (FragmentDeviceInfoBinding)bind(component, view, R.layout.fragment_device_info);
  }
}
