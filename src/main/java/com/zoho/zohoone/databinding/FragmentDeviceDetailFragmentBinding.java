/*
 * Holds typed references to each view of the device-detail fragment layout, set once in the
 * constructor, along with factory methods. inflate builds the tree from
 * fragment_device_detail_fragment and returns its binding, and bind wraps a tree already inflated
 * from that layout. The device-details view model is read through the getter here but written only
 * by a subclass's setter.
 */
package com.zoho.zohoone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentDeviceDetailFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton add;
    @NonNull
    public final android.widget.TextView buildVersion;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final com.zoho.zohoone.v4.util.CustomButtonView customButtonView;
    @NonNull
    public final android.widget.TextView deviceName;
    @NonNull
    public final android.widget.LinearLayout devicePlatform;
    @NonNull
    public final android.widget.TextView devicePlatformName;
    @NonNull
    public final android.widget.ImageView innerToolbar;
    @NonNull
    public final android.widget.RelativeLayout parentLayout;
    @NonNull
    public final android.widget.TextView serialNumber;
    @NonNull
    public final android.widget.LinearLayout serialNumberLayout;
    @NonNull
    public final android.widget.LinearLayout serialNumberSection;
    /**
     * shimmer1 and shimmer2 are typed as plain View, so only View methods can be called on them
     * without a cast.
     */
    @NonNull
    public final android.view.View shimmer1;
    @NonNull
    public final android.view.View shimmer2;
    /**
     * The container type comes from the Facebook Shimmer library.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final android.widget.RelativeLayout statusLayout;
    @NonNull
    public final com.zoho.zohoone.views.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tabTitle;
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout top;
    @NonNull
    public final com.zoho.zohoone.views.CircularImageView userDetailImage;
    @NonNull
    public final android.widget.RelativeLayout userDetailImageLayout;
    @NonNull
    public final android.widget.TextView userEmail;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Stays null until setDeviceDetailsViewmodel runs on the concrete subclass;
     * getDeviceDetailsViewmodel returns it unchanged.
     */
    @Bindable
    protected com.zoho.zohoone.v4.devicemanagement.profileDetail.DeviceDetailsViewModel mDeviceDetailsViewmodel;

    /**
     * The views arrive in alphabetical order of field name, and callers must keep exactly this
     * order. Several share a type (buildVersion, deviceName and devicePlatformName are all
     * TextViews), so a swap would still compile but would bind the wrong view.
     */
    protected FragmentDeviceDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton add
        , android.widget.TextView buildVersion
        , android.widget.LinearLayout content
        , com.zoho.zohoone.v4.util.CustomButtonView customButtonView
        , android.widget.TextView deviceName
        , android.widget.LinearLayout devicePlatform
        , android.widget.TextView devicePlatformName
        , android.widget.ImageView innerToolbar
        , android.widget.RelativeLayout parentLayout
        , android.widget.TextView serialNumber
        , android.widget.LinearLayout serialNumberLayout
        , android.widget.LinearLayout serialNumberSection
        , android.view.View shimmer1
        , android.view.View shimmer2
        , com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer
        , android.widget.RelativeLayout statusLayout
        , com.zoho.zohoone.views.tabs.TabLayout tabLayout
        , android.widget.TextView tabTitle
        , androidx.constraintlayout.motion.widget.MotionLayout top
        , com.zoho.zohoone.views.CircularImageView userDetailImage
        , android.widget.RelativeLayout userDetailImageLayout
        , android.widget.TextView userEmail
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.buildVersion = buildVersion;
        this.content = content;
        this.customButtonView = customButtonView;
        this.deviceName = deviceName;
        this.devicePlatform = devicePlatform;
        this.devicePlatformName = devicePlatformName;
        this.innerToolbar = innerToolbar;
        this.parentLayout = parentLayout;
        this.serialNumber = serialNumber;
        this.serialNumberLayout = serialNumberLayout;
        this.serialNumberSection = serialNumberSection;
        this.shimmer1 = shimmer1;
        this.shimmer2 = shimmer2;
        this.shimmerViewContainer = shimmerViewContainer;
        this.statusLayout = statusLayout;
        this.tabLayout = tabLayout;
        this.tabTitle = tabTitle;
        this.top = top;
        this.userDetailImage = userDetailImage;
        this.userDetailImageLayout = userDetailImageLayout;
        this.userEmail = userEmail;
        this.viewPager = viewPager;
    }

    /**
     * Abstract, so the subclass decides whether setting the view model also marks any binding
     * dirty.
     */
    public abstract void setDeviceDetailsViewmodel(@Nullable com.zoho.zohoone.v4.devicemanagement.profileDetail.DeviceDetailsViewModel deviceDetailsViewModel);
    @Nullable
    public com.zoho.zohoone.v4.devicemanagement.profileDetail.DeviceDetailsViewModel getDeviceDetailsViewmodel() {
        return mDeviceDetailsViewmodel;
    }

    @NonNull
    public static FragmentDeviceDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDeviceDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root leaves the inflated views without parent layout parameters; with
        // attachToRoot true, the tree is also added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zoho.zohoone.R.layout.fragment_device_detail_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceDetailFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Works like passing a null parent with attachToRoot false.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zoho.zohoone.R.layout.fragment_device_detail_fragment, null, false, component);
    }

    public static FragmentDeviceDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeviceDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view tree to come from fragment_device_detail_fragment.
        return (FragmentDeviceDetailFragmentBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.zoho.zohoone.R.layout.fragment_device_detail_fragment);
    }
}
