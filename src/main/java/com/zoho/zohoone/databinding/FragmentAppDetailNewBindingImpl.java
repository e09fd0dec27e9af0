/*
 * Connects the app detail fragment layout to the fields of FragmentAppDetailNewBinding. The
 * constructor maps a 27-slot array from the view tree and casts each slot into the superclass
 * fields. The loader view at slot 2 gets its own LottieLoaderBinding when present. The
 * ApplicationFragmentDetailViewModel is only stored, so executeBindings does nothing but reset
 * mDirtyFlags, which invalidateAll and hasPendingBindings share under a lock.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;

public class FragmentAppDetailNewBindingImpl extends FragmentAppDetailNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static{
        sIncludes = null;
        // Slots 3 to 26 come from view IDs; for example, R.id.view_pager maps to 25, and the
        // constructor casts bindings[25] to ViewPager. Slots 0 to 2 are filled without an ID
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.inner_toolbar, 4);
        sViewsWithIds.put(R.id.user_detail_image_layout, 5);
        sViewsWithIds.put(R.id.circular_image, 6);
        sViewsWithIds.put(R.id.app_image, 7);
        sViewsWithIds.put(R.id.hidden_app_container, 8);
        sViewsWithIds.put(R.id.hidden_app_group_1, 9);
        sViewsWithIds.put(R.id.hidden_app_icon, 10);
        sViewsWithIds.put(R.id.hidden_app_text, 11);
        sViewsWithIds.put(R.id.hidden_app_group_2, 12);
        sViewsWithIds.put(R.id.hidden_app_icon_2, 13);
        sViewsWithIds.put(R.id.hidden_app_text_2, 14);
        sViewsWithIds.put(R.id.app_name, 15);
        sViewsWithIds.put(R.id.UserInfoView, 16);
        sViewsWithIds.put(R.id.creator_version, 17);
        sViewsWithIds.put(R.id.app_desc, 18);
        sViewsWithIds.put(R.id.status_layout, 19);
        sViewsWithIds.put(R.id.custom_button_view, 20);
        sViewsWithIds.put(R.id.horizontal_progress, 21);
        sViewsWithIds.put(R.id.content, 22);
        sViewsWithIds.put(R.id.tab_title, 23);
        sViewsWithIds.put(R.id.tab_layout, 24);
        sViewsWithIds.put(R.id.view_pager, 25);
        sViewsWithIds.put(R.id.add, 26);
    }
    /**
     * Every bit starts set, so the binding counts as pending until the first executeBindings pass.
     */
    private long mDirtyFlags = -1;
    // included loader layout, absent when the layout has no include at this slot
    @Nullable
    private final LottieLoaderBinding mboundView1;

    public FragmentAppDetailNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 27 covers slots 0 through 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentAppDetailNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's alphabetical parameter order, not in slot order. So
        // bindings[16] for UserInfoView comes first, and bindings[25] for viewPager comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (com.zoho.zohoone.v4.util.CustomButtonView) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.zoho.zohoone.views.tabs.TabLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[25]
            );
        // loading (slot 1) and parentLayout (slot 0) have their mapping tags cleared before
        // setRootTag records this binding on root.
        this.loading.setTag(null);
        Object loaderView = bindings[2];
        // If slot 2 is null, mboundView1 stays null and LottieLoaderBinding.bind is not called.
        this.mboundView1 = loaderView != null ? LottieLoaderBinding.bind((View) loaderView) : null;
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; hasPendingBindings reports true until
                // executeBindings resets the value to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the only id accepted; any other id returns false, and an object of the
        // wrong type throws ClassCastException.
        if (12 == variableId) {
            setViewmodel((com.zoho.zohoone.v4.application.ApplicationFragmentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zoho.zohoone.v4.application.ApplicationFragmentDetailViewModel Viewmodel) {
        // No dirty bit is set and no rebind is requested, because no view reads the model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
