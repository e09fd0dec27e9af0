/*
 * Binds the editor's image placeholder layout, a RelativeLayout root that holds an icon and a
 * caption. bind looks up each child by id and throws if one is absent. Both inflate methods
 * inflate the layout without attaching it, then pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.editor.toolbar.LayoutResources;
import app.editor.toolbar.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImagePlaceholderBinding implements ViewBinding {

    /**
     * The same view as rootView; the layout root is exposed under both names.
     */
    public final RelativeLayout rootLayout;

    public final AppCompatImageView placeholderIcon;

    public final MaterialTextView placeholderText;
    private final RelativeLayout rootView;

    private ImagePlaceholderBinding(RelativeLayout rootView, RelativeLayout rootLayout, AppCompatImageView placeholderIcon, MaterialTextView placeholderText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.placeholderIcon = placeholderIcon;
        this.placeholderText = placeholderText;
    }

    public static ImagePlaceholderBinding bind(View view) {
        // The root must itself be a RelativeLayout, or this cast throws before any lookup.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // id tracks the lookup in progress so the exception can name the view that was missing.
        int id = ViewIds.placeholderIcn;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            int textId = ViewIds.placeholderTxt;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, textId);
            if (materialTextView != null) {
                return new ImagePlaceholderBinding(relativeLayout, relativeLayout, appCompatImageView, materialTextView);
            }
            // Reached only when the icon exists but the caption does not, so the message names the
            // caption.
            id = textId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ImagePlaceholderBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static ImagePlaceholderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent build layout params;
        // attaching is then done by hand, which needs a non-null parent.
        View view = layoutInflater.inflate(LayoutResources.layout_editor_image_placeholder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
