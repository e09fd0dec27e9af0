/*
 * Holds typed references to the nine views of the item_device layout and offers static factories
 * that inflate that layout or bind an existing view tree. Unlike FragmentUserNewBinding and
 * ItemAddLauncherChooseAppBinding, it declares no bindable variable, so it exposes views only. The
 * plain overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 * Those call ViewDataBinding with R.layout.item_device and cast the result to this type.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;
import com.zoho.zohoone.views.CircularImageView;

public abstract class ItemDeviceBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout appView;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final ImageView deviceType;

    @NonNull
    public final FrameLayout groupImageLayout;

    @NonNull
    public final TextView isDraft;

    @NonNull
    public final ImageView more;

    @NonNull
    public final ImageView select;

    @NonNull
    public final CircularImageView userImage;

    @NonNull
    public final TextView userMail;

    protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout appView, TextView deviceName, ImageView deviceType, FrameLayout groupImageLayout, TextView isDraft, ImageView more, ImageView select, CircularImageView userImage, TextView userMail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appView = appView;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.groupImageLayout = groupImageLayout;
        this.isDraft = isDraft;
        this.more = more;
        this.select = select;
        this.userImage = userImage;
        this.userMail = userMail;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives the inflated tree its layout parameters, and becomes its parent only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast relies on the binding created for R.layout.item_device extending this class.
        return (ItemDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_device, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ItemDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_device, null, false, _bindingComponent);
    }

    @Deprecated
    public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds a tree already inflated from item_device; the component goes first in
        // ViewDataBinding.bind.
        return (ItemDeviceBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.item_device);
    }
}
