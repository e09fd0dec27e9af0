/*
 * Declares the view references and the view model slot for the fragment_profile_detail layout,
 * along with static factories that inflate or bind it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind and casts the result to this type; the overloads without
 * a component pass DataBindingUtil's default one. The view fields are final and set once by the
 * constructor, while the view model changes only through the abstract setter a subclass supplies.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.devicemanagement.profileDetail.MDMProfileViewModel;
import com.zoho.zohoone.v4.util.CustomButtonView;
import com.zoho.zohoone.views.CircularImageView;
import com.zoho.zohoone.views.tabs.TabLayout;

/**
 * Abstract: a subclass implements setMdmProfileViewModel and the rebinding that reacts to it.
 */
public abstract class FragmentProfileDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so a subclass setter can store it; getMdmProfileViewModel returns it, and it is
     * null until set.
     */
    @Bindable
    protected MDMProfileViewModel mMdmProfileViewModel;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final CustomButtonView customButtonView;
    @NonNull
    public final LinearLayout devicePlatform;
    @NonNull
    public final TextView devicePlatformName;
    @NonNull
    public final ImageView innerToolbar;
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final View shimmer1;
    @NonNull
    public final View shimmer2;
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final RelativeLayout statusLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tabTitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final MotionLayout top;
    @NonNull
    public final CircularImageView userDetailImage;
    @NonNull
    public final RelativeLayout userDetailImageLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount goes to the base class as the number of observer slots the subclass uses.
     * The view arguments must arrive in this parameter order, since the subclass passes them
     * positionally.
     */
    protected FragmentProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout content,
        CustomButtonView customButtonView, LinearLayout devicePlatform, TextView devicePlatformName,
        ImageView innerToolbar, RelativeLayout parentLayout, View shimmer1, View shimmer2,
        ShimmerFrameLayout shimmerViewContainer, RelativeLayout statusLayout, TabLayout tabLayout,
        TextView tabTitle, TextView title, MotionLayout top, CircularImageView userDetailImage,
        RelativeLayout userDetailImageLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.customButtonView = customButtonView;
        this.devicePlatform = devicePlatform;
        this.devicePlatformName = devicePlatformName;
        this.innerToolbar = innerToolbar;
        this.parentLayout = parentLayout;
        this.shimmer1 = shimmer1;
        this.shimmer2 = shimmer2;
        this.shimmerViewContainer = shimmerViewContainer;
        this.statusLayout = statusLayout;
        this.tabLayout = tabLayout;
        this.tabTitle = tabTitle;
        this.title = title;
        this.top = top;
        this.userDetailImage = userDetailImage;
        this.userDetailImageLayout = userDetailImageLayout;
        this.viewPager = viewPager;
    }

    /**
     * The implementation in FragmentProfileDetailBindingImpl stores the model, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setMdmProfileViewModel(@Nullable MDMProfileViewModel mdmProfileViewModel);

    @Nullable
    public MDMProfileViewModel getMdmProfileViewModel() {
        return mMdmProfileViewModel;
    }

    /**
     * Uses the default component; with attachToRoot true, the inflated layout is added to root.
     */
    @NonNull
    public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding for fragment_profile_detail.
        return (FragmentProfileDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and with attachToRoot false, so the view is not attached
        // anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentProfileDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_detail, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from fragment_profile_detail, using the default component.
     */
    public static FragmentProfileDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Resolves the binding for this view and layout id, then casts it.
        return (FragmentProfileDetailBinding)bind(bindingComponent, view, R.layout.fragment_profile_detail);
    }
}
