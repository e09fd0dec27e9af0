/*
 * Keeps the launcher views in step with a LauncherAppsViewModel by recording in a bit mask what
 * changed, then applying only the view updates affected. Setting the model marks bit 0x8, a change
 * in one of three observed LiveData visibilities marks 0x1, 0x2 or 0x4, and invalidateAll marks
 * 0x10; each of these requests a rebind. executeBindings later takes the mask and clears it under
 * the object lock, re-reads the matching model values, re-registers the LiveData observers, and
 * writes visibility and text into the views. mDirtyFlags is the state shared by the setters, the
 * change callbacks and that pass.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;

public class ActivityNewLauncherDesignBindingImpl extends ActivityNewLauncherDesignBinding  {

    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 8 to 14. The views in slots 0 to 7 are the ones whose tags the
     * constructor clears after lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, app_bar_layout lands in slot 8, and the private constructor passes
        // bindings[8] on as appBarLayout.
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.iv_user_image, 9);
        sViewsWithIds.put(R.id.search_admin_layout, 10);
        sViewsWithIds.put(R.id.iv_search, 11);
        sViewsWithIds.put(R.id.swipe_to_refresh, 12);
        sViewsWithIds.put(R.id.loading, 13);
        sViewsWithIds.put(R.id.iv_user_profile, 14);
    }

    public ActivityNewLauncherDesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and fills a 15-slot array (indices 0 to 14), which
        // is then handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityNewLauncherDesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects. The 3 sizes the table of
        // observed objects for local ids 0, 1 and 2 used by the LiveData registrations.
        // tablayoutLayout gets null because no slot is mapped to it here.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[8]
            , (com.zoho.zohoone.EmptyView) bindings[6]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.zoho.zohoone.views.CircularImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (com.zoho.zohoone.views.LoaderView) bindings[13]
            , (android.view.View) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , null
            , (com.zoho.zohoone.views.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // These tag-located views have their tags reset to null now that the lookup is done.
        this.emptyState.setTag(null);
        this.ivCreateTabFab.setTag(null);
        this.ivNotificationPanel.setTag(null);
        this.parentLayout.setTag(null);
        this.tabs.setTag(null);
        this.tvUserMail.setTag(null);
        this.tvUserName.setTag(null);
        this.viewPager.setTag(null);
        // Links this binding to the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // Forces a first binding pass even before a model is set. With a null model, every
        // visibility becomes 0 (View.VISIBLE) except the notification icon, which becomes GONE,
        // and the texts are set from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (6 == variableId) {
            setLauncherViewModel((com.zoho.zohoone.launcher.viewmodel.LauncherAppsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLauncherViewModel(@Nullable com.zoho.zohoone.launcher.viewmodel.LauncherAppsViewModel LauncherViewModel) {
        // Bit 0x8 is in every update mask, so the next pass re-reads every model-derived value.
        // notifyPropertyChanged(6) informs property listeners, and requestRebind schedules the
        // pass.
        this.mLauncherViewModel = LauncherViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLauncherViewModelViewPagerVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeLauncherViewModelEmptyViewVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeLauncherViewModelTabLayoutVisibility((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLauncherViewModelViewPagerVisibility(androidx.lifecycle.LiveData LauncherViewModelViewPagerVisibility, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLauncherViewModelEmptyViewVisibility(androidx.lifecycle.LiveData LauncherViewModelEmptyViewVisibility, int fieldId) {
        // Same rule for the empty-view LiveData, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLauncherViewModelTabLayoutVisibility(androidx.lifecycle.LiveData LauncherViewModelTabLayoutVisibility, int fieldId) {
        // Same rule for the tab-layout LiveData, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int launcherViewModelViewPagerVisibilityGetValueInt = 0;
        int launcherViewModelEmptyViewVisibilityGetValueInt = 0;
        java.lang.String launcherViewModelCurrentUserDisplayName = null;
        java.lang.String launcherViewModelFabLabel = null;
        int launcherViewModelTabLayoutVisibilityGetValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> launcherViewModelEmptyViewVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> launcherViewModelViewPagerVisibility = null;
        com.zoho.zohoone.launcher.viewmodel.LauncherAppsViewModel launcherViewModel = mLauncherViewModel;
        java.lang.Integer launcherViewModelEmptyViewVisibilityGetValue = null;
        java.lang.Integer launcherViewModelViewPagerVisibilityGetValue = null;
        java.lang.Integer launcherViewModelTabLayoutVisibilityGetValue = null;
        boolean launcherViewModelCanShowAdminPanel = false;
        int launcherViewModelCanShowAdminPanelViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> launcherViewModelTabLayoutVisibility = null;
        java.lang.String launcherViewModelCurrentUserEmail = null;
        com.zoho.accounts.zohoaccounts.UserData launcherViewModelCurrentUser = null;

        // 0x1f covers all five input bits. If none is set, no model value is read and every view
        // write below is skipped too, since each write mask is a subset of 0x1f.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: invalidateAll, a new model, or a change in the view-pager
            // LiveData.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (launcherViewModel != null) {
                        // read launcherViewModel.viewPagerVisibility
                        launcherViewModelViewPagerVisibility = launcherViewModel.getViewPagerVisibility();
                    }
                    // Re-registering on each such pass moves the observer to whatever LiveData the
                    // model now returns, or drops it when that is null.
                    updateLiveDataRegistration(0, launcherViewModelViewPagerVisibility);


                    // A null LiveData or null value leaves the Integer null; safeUnbox turns that
                    // into 0, which is View.VISIBLE.
                    if (launcherViewModelViewPagerVisibility != null) {
                        // read launcherViewModel.viewPagerVisibility.getValue()
                        launcherViewModelViewPagerVisibilityGetValue = launcherViewModelViewPagerVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(launcherViewModel.viewPagerVisibility.getValue())
                    launcherViewModelViewPagerVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(launcherViewModelViewPagerVisibilityGetValue);
            }
            // 0x1a is 0x10 | 0x8 | 0x2, the empty-view bit.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (launcherViewModel != null) {
                        // read launcherViewModel.emptyViewVisibility
                        launcherViewModelEmptyViewVisibility = launcherViewModel.getEmptyViewVisibility();
                    }
                    updateLiveDataRegistration(1, launcherViewModelEmptyViewVisibility);


                    if (launcherViewModelEmptyViewVisibility != null) {
                        // read launcherViewModel.emptyViewVisibility.getValue()
                        launcherViewModelEmptyViewVisibilityGetValue = launcherViewModelEmptyViewVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(launcherViewModel.emptyViewVisibility.getValue())
                    launcherViewModelEmptyViewVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(launcherViewModelEmptyViewVisibilityGetValue);
            }
            // Current user, admin flag and FAB label come from plain getters, not observed data.
            // Only a new model or invalidateAll refreshes them; a change inside the model alone
            // does not reach these views.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (launcherViewModel != null) {
                        // read launcherViewModel.currentUser
                        launcherViewModelCurrentUser = launcherViewModel.getCurrentUser();
                        // read launcherViewModel.canShowAdminPanel
                        launcherViewModelCanShowAdminPanel = launcherViewModel.getCanShowAdminPanel();
                        // read launcherViewModel.fabLabel
                        launcherViewModelFabLabel = launcherViewModel.getFabLabel();
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(launcherViewModelCanShowAdminPanel) {
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                }



                    // A null current user leaves both email and display name null, so both text
                    // views are set from null.
                    if (launcherViewModelCurrentUser != null) {
                        // read launcherViewModel.currentUser.email
                        launcherViewModelCurrentUserEmail = launcherViewModelCurrentUser.getEmail();
                        // read launcherViewModel.currentUser.displayName
                        launcherViewModelCurrentUserDisplayName = launcherViewModelCurrentUser.getDisplayName();
                    }
                    // read launcherViewModel.canShowAdminPanel ? View.VISIBLE : View.GONE
                    launcherViewModelCanShowAdminPanelViewVISIBLEViewGONE = ((launcherViewModelCanShowAdminPanel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is 0x10 | 0x8 | 0x4, the tab-layout bit.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (launcherViewModel != null) {
                        // read launcherViewModel.tabLayoutVisibility
                        launcherViewModelTabLayoutVisibility = launcherViewModel.getTabLayoutVisibility();
                    }
                    updateLiveDataRegistration(2, launcherViewModelTabLayoutVisibility);


                    if (launcherViewModelTabLayoutVisibility != null) {
                        // read launcherViewModel.tabLayoutVisibility.getValue()
                        launcherViewModelTabLayoutVisibilityGetValue = launcherViewModelTabLayoutVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(launcherViewModel.tabLayoutVisibility.getValue())
                    launcherViewModelTabLayoutVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(launcherViewModelTabLayoutVisibilityGetValue);
            }
        }
        // Each view write uses the same mask as the read that produced its value. For example, a
        // tab-layout LiveData change sets only 0x4, and since 0x4 & 0x1a, 0x4 & 0x18 and 0x4 &
        // 0x19 are all zero, only tabs is updated.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.emptyState.setVisibility(launcherViewModelEmptyViewVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes do not reset the button label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivCreateTabFab, launcherViewModelFabLabel);
            // Shown only when canShowAdminPanel is true; a null model leaves the flag false and
            // gives GONE.
            this.ivNotificationPanel.setVisibility(launcherViewModelCanShowAdminPanelViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserMail, launcherViewModelCurrentUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, launcherViewModelCurrentUserDisplayName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tabs.setVisibility(launcherViewModelTabLayoutVisibilityGetValueInt);
        }
        // Updated on a view-pager LiveData change or on a new model or invalidateAll.
        if ((dirtyFlags & 0x19L) != 0) {

            this.viewPager.setVisibility(launcherViewModelViewPagerVisibilityGetValueInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
