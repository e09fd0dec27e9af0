/*
 * Locates the team folder members layout's views by slot and passes them to the abstract parent.
 * It keeps a dirty-flag word that holds only invalidation state. The layout has no expressions, so
 * rebinding just forwards invalidation, lifecycle owner and execution to the included loader
 * binding. A change reported by that loader sets a flag so the library schedules a rebind. Here
 * the include sits directly on the root rather than inside a nested view.
 */
package com.zoho.work.drive.kit.share.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.work.drive.kit.core.ui.resources.R;
import com.zoho.work.drive.kit.share.BR;

public class WdTeamFolderMembersLayoutBindingImpl extends WdTeamFolderMembersLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots, numbered 0 to 7: the root at 0, the loader include's binding at 1, and six
        // views found by id at 2 to 7.
        sIncludes = new IncludedLayouts(8);
        // The include belongs to the root view at slot 0, so bindings[1] receives the loader
        // binding inflated from wd_simple_loader_layout.
        sIncludes.setIncludes(0, 
            new String[] {"wd_simple_loader_layout"},
            new int[] {1},
            new int[] {R.layout.wd_simple_loader_layout});
        sViewsWithIds = new SparseIntArray();
        // These ids are qualified with the share module's R because the imported R is the
        // resources module's, which supplies the loader layout id above.
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.appbar, 2);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.team_folder_member_toolbar, 3);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.rv_team_folder_members, 4);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.rl_no_items, 5);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.empty_view, 6);
        sViewsWithIds.put(com.zoho.work.drive.kit.share.R.id.fragment_file_list_no_files_empty_txt, 7);
    }
    // bit 0: included loader binding changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public WdTeamFolderMembersLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight-slot array in one walk of the view tree, by tag for the root
        // and by id for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WdTeamFolderMembersLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the loader binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.zoho.work.drive.kit.core.ui.resources.databinding.WdSimpleLoaderLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        this.mDirtyFlags = -1L;
        // Registering the loader as a child routes its changes to onFieldChange and lets this
        // binding execute its pending work.
        setContainedBinding(this.loaderAnimationView);
        // The root's mapping tag is cleared before setRootTag stores this binding on it.
        this.mainListLayout.setTag(null);
        setRootTag(root);
        // Narrows the -1 flags to the invalidate-all bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh reach the loader's views.
        loaderAnimationView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work still pending in the child counts as pending here, even when this binding's own
            // flags are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderAnimationView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; each call is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the loader binding's observation on the same lifecycle as this one.
        loaderAnimationView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoaderAnimationView((com.zoho.work.drive.kit.core.ui.resources.databinding.WdSimpleLoaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoaderAnimationView(com.zoho.work.drive.kit.core.ui.resources.databinding.WdSimpleLoaderLayoutBinding LoaderAnimationView, int fieldId) {
        // Only BR._all sets bit 0. Returning true has the library schedule a rebind, and other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change reported meanwhile sets its bit
            // afresh instead of being wiped.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, running the loader binding's pending work is the whole
        // execution.
        executeBindingsOn(loaderAnimationView);
    }
}
