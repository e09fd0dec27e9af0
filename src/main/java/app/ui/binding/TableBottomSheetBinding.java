/*
 * Binds the table bottom sheet layout: a ConstraintLayout root with cancel, insert, caption and
 * dimension texts plus a grid RecyclerView. bind finds the five children in a fixed order and
 * stops at the first missing one. inflate builds the view without attaching it, adds it to the
 * parent if asked, and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.editor.toolbar.LayoutResources;
import app.editor.toolbar.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TableBottomSheetBinding implements ViewBinding {

    public final MaterialTextView cancelCaption;

    public final MaterialTextView insertCaption;

    public final MaterialTextView tableCaption;

    public final MaterialTextView tableDimensions;

    public final RecyclerView tableGrid;
    /**
     * The inflated root itself; unlike the children, it is not looked up by id.
     */
    private final ConstraintLayout rootView;

    private TableBottomSheetBinding(ConstraintLayout rootView, MaterialTextView cancelCaption, MaterialTextView insertCaption, MaterialTextView tableCaption, MaterialTextView tableDimensions, RecyclerView tableGrid) {
        this.rootView = rootView;
        this.cancelCaption = cancelCaption;
        this.insertCaption = insertCaption;
        this.tableCaption = tableCaption;
        this.tableDimensions = tableDimensions;
        this.tableGrid = tableGrid;
    }

    public static TableBottomSheetBinding bind(View view) {
        // The lookups run cancel, insert, caption, dimensions, then grid, and id is reassigned
        // before each one. When a lookup returns null, id still holds that view's id, so the
        // exception below names it.
        int id = ViewIds.cancelCaption;
        MaterialTextView cancelView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (cancelView != null) {
            id = ViewIds.insertCaption;
            MaterialTextView insertView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (insertView != null) {
                id = ViewIds.tableCaption;
                MaterialTextView captionView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (captionView != null) {
                    id = ViewIds.tableDimensions;
                    MaterialTextView dimensionsView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (dimensionsView != null) {
                        id = ViewIds.tableGrid;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            // The root is cast to ConstraintLayout only once all five children
                            // have been found.
                            return new TableBottomSheetBinding((ConstraintLayout) view, cancelView, insertView, captionView, dimensionsView, recyclerView);
                        }
                    }
                }
            }
        }
        // Throws NullPointerException rather than an inflate error; getResourceName turns the
        // failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TableBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The attach argument is always false, so the inflater builds layout params from the
        // parent without adding the view. addView below adds it only when asked, and then needs a
        // non-null parent.
        View view = layoutInflater.inflate(LayoutResources.layout_table_bottomsheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received.
        return this.rootView;
    }
}
