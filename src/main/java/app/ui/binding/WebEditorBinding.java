/*
 * Binds the web editor layout: a RelativeLayout root holding a close button for the style options,
 * the WebEditor, a style options list and a toolbar list. bind checks the four children in that
 * order and throws naming the first missing id. inflate builds the view without attaching it, adds
 * it to the parent if asked, and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.notebook.editorsdk.WebEditor;

import app.editor.toolbar.LayoutResources;
import app.editor.toolbar.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class WebEditorBinding implements ViewBinding {

    public final ImageView closeStyleOptionsButton;

    public final WebEditor editor;

    /**
     * The same view as rootView; the root also serves as the container.
     */
    public final RelativeLayout container;

    public final RecyclerView styleOptionsList;

    public final RecyclerView toolbar;
    private final RelativeLayout rootView;

    private WebEditorBinding(RelativeLayout rootView, ImageView closeStyleOptionsButton, WebEditor editor, RelativeLayout container, RecyclerView styleOptionsList, RecyclerView toolbar) {
        this.rootView = rootView;
        this.closeStyleOptionsButton = closeStyleOptionsButton;
        this.editor = editor;
        this.container = container;
        this.styleOptionsList = styleOptionsList;
        this.toolbar = toolbar;
    }

    public static WebEditorBinding bind(View view) {
        int id = ViewIds.closeStyleOptionsBtn;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.editor;
            WebEditor webEditor = (WebEditor) ViewBindings.findChildViewById(view, id);
            if (webEditor != null) {
                // The cast runs only after the button and editor are found; a root that is not a
                // RelativeLayout throws here instead of the missing-view error.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                // The list keeps its id in its own variable, so the branches below copy the
                // failing id back into id before throwing.
                int listId = ViewIds.styleOptionsList;
                RecyclerView optionsView = (RecyclerView) ViewBindings.findChildViewById(view, listId);
                if (optionsView != null) {
                    id = ViewIds.toolbar;
                    RecyclerView toolbarView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (toolbarView != null) {
                        return new WebEditorBinding(relativeLayout, imageView, webEditor, relativeLayout, optionsView, toolbarView);
                    }
                    // The toolbar is missing: listId takes the toolbar id so the assignment below
                    // passes it on to id.
                    listId = id;
                }
                // Holds either the list id, if the list was missing, or the toolbar id set above.
                // For example, a found list with no toolbar ends with id equal to ViewIds.toolbar.
                id = listId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static WebEditorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against the parent without attaching; addView below needs a non-null parent
        // when attachToParent is true.
        View view = layoutInflater.inflate(LayoutResources.view_web_editor, viewGroup, false);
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
