package com.zoho.searchsdk.activities.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSBottomSheetDialogFragment;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that asks for a name and an optional description for a bookmark card of the result
 * shown in a preview, then hands both to the preview fragment that opened it (its parent).
 */
public class BookmarkSaveDialog extends ZOSBottomSheetDialogFragment {

    /** The preview that saves the bookmark. */
    public interface SaveBookmarkListener {
        void onBookmarkSaved(String cardName, String description);
    }

    /** The card config of a bookmark: the result's service entity, as name/value pairs. */
    public static final class Bookmark {

        private Bookmark() {
        }

        /** Null when the result has no entity id to point the card at. */
        @Nullable
        public static JSONArray getPreviewCardConfig(ResultViewModel resultViewModel) {
            if (resultViewModel == null || resultViewModel.getEntityID() == null) {
                return null;
            }
            try {
                JSONArray config = new JSONArray();
                config.put(new JSONObject().put("name", "entity_id").put("value", resultViewModel.getEntityID()));
                if (resultViewModel.getPortalID() != null) {
                    config.put(new JSONObject().put("name", "portal_id").put("value", resultViewModel.getPortalID()));
                }
                return config;
            } catch (JSONException e) {
                return null;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.searchsdk_cards_save_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ZOSTextView title = view.findViewById(R.id.title);
        title.setText(R.string.searchsdk_bookmark_cards_title);
        EditText name = view.findViewById(R.id.name);
        EditText description = view.findViewById(R.id.description);
        TextInputLayout textInputLayout = view.findViewById(R.id.textInputlayout);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.save_button).setOnClickListener(v -> {
            if (name.getText().toString().trim().isEmpty()) {
                textInputLayout.setError(getString(R.string.searchsdk_saved_search_error_empty_name));
                return;
            }
            Fragment parent = getParentFragment();
            if (parent instanceof SaveBookmarkListener) {
                ((SaveBookmarkListener) parent).onBookmarkSaved(name.getText().toString(), description.getText().toString());
            }
            dismiss();
        });
    }
}
