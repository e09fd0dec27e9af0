/*
 * Wraps a notebook search result for display, covering both notebooks and note cards, which share
 * one result type and are told apart by module id and type. It builds the deep link and cover
 * image URL from server values, turns numeric time strings into formatted dates, and picks titles
 * and second-row text by falling back through name, lock state and description. A lock on the note
 * or its parent replaces description-derived text with a locked-note label or the creator name.
 * The only action offered is opening in the parent app.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.NoteBookResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.URLGenerators;

import java.util.ArrayList;
import java.util.List;

public class NoteBookResultViewModel extends ResultViewModel {

    private NoteBookResult noteBookResult;


    public NoteBookResultViewModel(AbstractSearchResult sr) {
        super(sr);
        noteBookResult = (NoteBookResult) sr;
    }

    public String geNoteBookName() {
        return noteBookResult.getNoteBookName();
    }

    @Override
    public Uri getDeepLinkingURI() {
        // Module id 1 links to URI/notebooks/<ldId>/notecards and module id 2 to
        // URI/all-notes/<ldId>; any other id yields the bare URI. The module id must be non-null.
        StringBuilder builder = new StringBuilder();
        builder.append(IntentBuilderParams.NoteBook.URI);
        if ((noteBookResult.getModuleId().equals("1"))){
            builder.append("/notebooks/");
            builder.append(noteBookResult.getLdId());
            builder.append("/notecards");
        }else if (noteBookResult.getModuleId().equals("2")){
            builder.append("/all-notes/");
            builder.append(noteBookResult.getLdId());
        }
        return Uri.parse(builder.toString());
    }

    @Override
    public Fragment getDetailFragment() {
        return null;
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }

    @Override
    public String getEmailID() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();
        if (ZohoOneSearchSDK.canOpenParentApp()) {
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        }
        return actionList;
    }

    public String getCoverImageURL() {
        // With cover id c1 the URL is the notebook server URL followed by /api/v1/covers/c1; an
        // invalid id gives null.
        if (DataUtil.isValid(noteBookResult.getCoverImageID())) {
            String coverUrl = URLGenerators.getNoteBookServerURL() + "/api/v1/covers/";
            coverUrl += noteBookResult.getCoverImageID();
            return coverUrl;
        }
        return null;
    }

    public String getCreatedTime() {
        // The created time is a numeric string parsed with Long.parseLong, so a non-numeric value
        // throws NumberFormatException.
        String time = DateUtils.getFormattedDate(Long.parseLong(noteBookResult.getCreatedTime()));
        return time;
    }

    public String getCreatorName() {
        // Only the current user's own display name is ever shown; an empty creator zuid, a null
        // current-user zuid or a different creator all give an empty string.
        String creatorZuid = noteBookResult.getCreatorZuid();
        if (creatorZuid.isEmpty() || ZohoOneSearchSDK.getCurrentUserZuid() == null || !ZohoOneSearchSDK.getCurrentUserZuid().equals(creatorZuid))
            return "";
        else
            return ZohoOneSearchSDK.getCurrentUser().getDisplayName();
    }

    public String getDescription() {
        return noteBookResult.getDescription();
    }

    public boolean getIsShared() {
        return noteBookResult.isShared();
    }

    public String getModifiedTime() {
        String time = DateUtils.getFormattedDate(Long.parseLong(noteBookResult.getModifiedTime()));
        return time;
    }

    public String getNoteBookID() {
        return noteBookResult.getNoteBookID();
    }

    public String getNotebookModuleId() {
        return noteBookResult.getModuleId();
    }

    @Override
    public String getTitle() {
        // Falls back in order: the stored name, a locked-note label when the note or its parent is
        // locked, the name taken from the description, then an untitled label. A locked note with
        // a name still shows that name.
        String title;
        if (DataUtil.isValid(noteBookResult.getName())) {
            title = noteBookResult.getName();
        } else if (noteBookResult.isLocked() || noteBookResult.isLockedByParent()) {
            title = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_results_notebook_locked_note);
        } else if (DataUtil.isValid(noteBookResult.getNameInDescription())) {
            title = noteBookResult.getNameInDescription();
        } else {
            title = ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_result_untitled_title_text);
        }
        return title;
    }

    public int getType() {
        // Returns a string resource id for the note card type, or 0 when the type is invalid or
        // not one of the listed values; note/mixed and note/text share the text label.
        int string = 0;
        if (DataUtil.isValid(noteBookResult.getType()))
            switch (noteBookResult.getType()) {
                case "note/checklist": {
                    string = R.string.searchsdk_filter_notebook_notecard_type_checklist;
                    break;
                }
                case "note/contact": {
                    string = R.string.searchsdk_filter_notebook_notecard_type_contact;
                    break;
                }
                case "note/bookmark": {
                    string = R.string.searchsdk_filter_notebook_notecard_type_bookmark;
                    break;
                }
                case "note/sketch": {
                    string = R.string.searchsdk_filter_notebook_notecard_type_sketch;
                    break;
                }
                case "note/audio": {
                    string = R.string.searchsdk_filter_notebook_notecard_type_audio;
                    break;
                }
                case "note/image": {
                    string = R.string.searchsdk_filter_notebook_notecard_type_image;
                    break;
                }
                case "note/file": {
                    string = R.string.searchsdk_filter_notebook_notecard_type_file;
                    break;
                }
                case "note/mixed":
                case "note/text": {
                    string = R.string.searchsdk_filter_notebook_notecard_type_text;
                    break;
                }
            }
        return string;
    }

    public String getNotebookTitleFromDescription() {
        // Unlike getTitle, this checks only for an empty string and ignores the lock state.
        if (noteBookResult.getNameInDescription().isEmpty()){
            return ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_result_untitled_title_text);
        } else {
            return noteBookResult.getNameInDescription();
        }
    }

    public String getNotebookType() {
       return noteBookResult.getType();
    }

    public String getNotesColor() {
        // Invalid colours are returned as null rather than passed on.
        if (DataUtil.isValid(noteBookResult.getColor())) {
            return noteBookResult.getColor();
        }
        return null;
    }

    public int getNotesCount() {
        return noteBookResult.getNotesCount();
    }

    public String getNotesID() {
        return noteBookResult.getNoteCardID();
    }

    public String getSecondRowTextForNotes() {
        // A locked note never shows its description. Both the locked case and an empty description
        // fall back to the creator name, which may itself be empty.
        if (isLocked()) {
            return getCreatorName();
        } else {
            if (!noteBookResult.getDescription().isEmpty())
                return noteBookResult.getDescription();
        }
        return getCreatorName();
    }

    public String getparentId() {
        return noteBookResult.getParentid();
    }

    public boolean isLocked() {
        // True when either the note itself or its parent is locked.
        return noteBookResult.isLocked() || noteBookResult.isLockedByParent();
    }
}
