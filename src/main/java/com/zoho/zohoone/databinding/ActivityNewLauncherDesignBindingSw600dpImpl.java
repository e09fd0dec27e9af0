/*
 * Binds a LauncherAppsViewModel to this layout's views through a bit mask of pending changes, with
 * each bit tied to one input. A new model sets 0x8, invalidateAll sets 0x10, and changes in the
 * observed view-pager, empty-view and tab-layout LiveData set 0x1, 0x2 and 0x4; each of these
 * requests a rebind. In executeBindings the mask is taken and zeroed under the lock, only the
 * inputs covered by the set bits are re-read, and the matching views receive new visibility or
 * text. Unlike its base declaration suggests, this class fills tablayoutLayout from a found view
 * instead of passing null.
 */
package com.zoho.zohoone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;

public class ActivityNewLauncherDesignBindingSw600dpImpl extends ActivityNewLauncherDesignBinding  {

    /**
     * Null since the layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the id-located views slots 8 to 15. Slots 0 to 7 hold the views whose tags the
     * constructor later resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, app_bar_layout goes to slot 8, which the private constructor hands on as
        // appBarLayout.
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.search_admin_layout, 9);
        sViewsWithIds.put(R.id.iv_search, 10);
        sViewsWithIds.put(R.id.iv_user_image, 11);
        // tablayout_layout takes slot 12, which becomes the Nullable tablayoutLayout field; it
        // stays null only if the hierarchy has no view with that id.
        sViewsWithIds.put(R.id.tablayout_layout, 12);
        sViewsWithIds.put(R.id.swipe_to_refresh, 13);
        sViewsWithIds.put(R.id.loading, 14);
        sViewsWithIds.put(R.id.iv_user_profile, 15);
    }

    public ActivityNewLauncherDesignBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The one hierarchy walk fills a 16-slot array (indices 0 to 15); the private constructor
        // then reads from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityNewLauncherDesignBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the base constructor's parameter types in its declared order. The 3
        // reserves observed-object slots 0, 1 and 2 for the three LiveData registrations.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[8]
            , (com.zoho.zohoone.EmptyView) bindings[6]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (com.zoho.zohoone.views.CircularImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (com.zoho.zohoone.views.LoaderView) bindings[14]
            , (android.view.View) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.zoho.zohoone.views.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // The views found through tags have those tags cleared to null once lookup is finished.
        this.emptyState.setTag(null);
        this.ivCreateTabFab.setTag(null);
        this.ivNotificationPanel.setTag(null);
        this.parentLayout.setTag(null);
        this.tabs.setTag(null);
        this.tvUserMail.setTag(null);
        this.tvUserName.setTag(null);
        this.viewPager.setTag(null);
        // Records this binding on the root view so binding the same root again can return it.
        setRootTag(root);
        // Schedules an initial pass even without a model. Unboxing null gives 0 (View.VISIBLE) for
        // the three LiveData visibilities, the admin flag defaults to false so the notification
        // icon gets GONE, and the texts are set from null.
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
        // Marks 0x8, which every update mask contains, so the next pass re-derives all values.
        // Listeners hear of the change through notifyPropertyChanged(6), and requestRebind queues
        // the pass.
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
        // Bit 0x1 is set and true returned only for fieldId 0; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLauncherViewModelEmptyViewVisibility(androidx.lifecycle.LiveData LauncherViewModelEmptyViewVisibility, int fieldId) {
        // As above, with bit 0x2 for the empty-view LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLauncherViewModelTabLayoutVisibility(androidx.lifecycle.LiveData LauncherViewModelTabLayoutVisibility, int fieldId) {
        // As above, with bit 0x4 for the tab-layout LiveData.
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
        int launcherViewModelCanShowAdminPanelInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> launcherViewModelTabLayoutVisibility = null;
        java.lang.String launcherViewModelCurrentUserEmail = null;
        com.zoho.accounts.zohoaccounts.UserData launcherViewModelCurrentUser = null;

        // 0x1f is the union of all five input bits. A zero result here also means zero for every
        // write mask below, so nothing is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so the pager value is re-read on invalidateAll, a new
            // model, or its own LiveData change.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (launcherViewModel != null) {
                        // read launcherViewModel.viewPagerVisibility
                        launcherViewModelViewPagerVisibility = launcherViewModel.getViewPagerVisibility();
                    }
                    // Each qualifying pass points observer slot 0 at the LiveData the model
                    // currently returns, or unregisters it when that is null.
                    updateLiveDataRegistration(0, launcherViewModelViewPagerVisibility);


                    // If either the LiveData or its value is null, safeUnbox yields 0, which
                    // equals View.VISIBLE.
                    if (launcherViewModelViewPagerVisibility != null) {
                        // read launcherViewModel.viewPagerVisibility.getValue()
                        launcherViewModelViewPagerVisibilityGetValue = launcherViewModelViewPagerVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(launcherViewModel.viewPagerVisibility.getValue())
                    launcherViewModelViewPagerVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(launcherViewModelViewPagerVisibilityGetValue);
            }
            // 0x1a adds the empty-view bit 0x2 to 0x10 | 0x8.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (launcherViewModel != null) {
                        // read launcherViewModel.emptyViewVisibility
                        launcherViewModelEmptyViewVisibility = launcherViewModel.getEmptyViewVisibility();
                    }
                    // Observer slot 1 follows the model's current empty-view LiveData.
                    updateLiveDataRegistration(1, launcherViewModelEmptyViewVisibility);


                    if (launcherViewModelEmptyViewVisibility != null) {
                        // read launcherViewModel.emptyViewVisibility.getValue()
                        launcherViewModelEmptyViewVisibilityGetValue = launcherViewModelEmptyViewVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(launcherViewModel.emptyViewVisibility.getValue())
                    launcherViewModelEmptyViewVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(launcherViewModelEmptyViewVisibilityGetValue);
            }
            // These values are read through ordinary getters rather than LiveData, so they change
            // on screen only when the model is replaced or invalidateAll runs.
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



                    // Without a current user, email and display name stay null, and both text
                    // views are set from null.
                    if (launcherViewModelCurrentUser != null) {
                        // read launcherViewModel.currentUser.email
                        launcherViewModelCurrentUserEmail = launcherViewModelCurrentUser.getEmail();
                        // read launcherViewModel.currentUser.displayName
                        launcherViewModelCurrentUserDisplayName = launcherViewModelCurrentUser.getDisplayName();
                    }
                    // the panel's visibility is mapped from the flag to VISIBLE or GONE
                    launcherViewModelCanShowAdminPanelInt = ((launcherViewModelCanShowAdminPanel) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c adds the tab-layout bit 0x4 to 0x10 | 0x8.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (launcherViewModel != null) {
                        // read launcherViewModel.tabLayoutVisibility
                        launcherViewModelTabLayoutVisibility = launcherViewModel.getTabLayoutVisibility();
                    }
                    // Observer slot 2 follows the model's current tab-layout LiveData.
                    updateLiveDataRegistration(2, launcherViewModelTabLayoutVisibility);


                    if (launcherViewModelTabLayoutVisibility != null) {
                        // read launcherViewModel.tabLayoutVisibility.getValue()
                        launcherViewModelTabLayoutVisibilityGetValue = launcherViewModelTabLayoutVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(launcherViewModel.tabLayoutVisibility.getValue())
                    launcherViewModelTabLayoutVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(launcherViewModelTabLayoutVisibilityGetValue);
            }
        }
        // Writes reuse the read masks, so a view changes only when one of its inputs may have. An
        // empty-view LiveData change sets only 0x2, and among the four write masks only 0x1a
        // shares that bit.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.emptyState.setVisibility(launcherViewModelEmptyViewVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivCreateTabFab, launcherViewModelFabLabel);
            // The icon is GONE unless canShowAdminPanel is true, which includes the case of a null
            // model.
            this.ivNotificationPanel.setVisibility(launcherViewModelCanShowAdminPanelInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserMail, launcherViewModelCurrentUserEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, launcherViewModelCurrentUserDisplayName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tabs.setVisibility(launcherViewModelTabLayoutVisibilityGetValueInt);
        }
        // Runs for a view-pager LiveData change, a new model, or invalidateAll.
        if ((dirtyFlags & 0x19L) != 0) {

            this.viewPager.setVisibility(launcherViewModelViewPagerVisibilityGetValueInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
