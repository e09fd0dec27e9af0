/*
 * Abstract base for file-like search results: it casts the result once, serves the common file
 * fields from it, and leaves the link and the action list to each subclass. Deep linking defaults
 * to on, and the title defaults to the file name. updateFName writes both the name holder and the
 * file name on the shared result object. getImageDrawable maps a file-type word to a drawable
 * resource for icons.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.FileTypeResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.util.DateUtils;

import java.util.List;

public abstract class FileTypeResultViewModel extends ResultViewModel {

    /**
     * Package-private so subclasses can read it; several subclasses also keep their own typed copy
     * of this same object.
     */
    FileTypeResult fileTypeResult;


    public FileTypeResultViewModel(AbstractSearchResult searchResults) {
        super(searchResults);
        fileTypeResult = (FileTypeResult) searchResults;
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }

    @Override
    public String getTitle() {
        // Subclasses that keep this default show the file name; the note view model overrides it
        // with the note name.
        return fileTypeResult.getFileName();
    }


    @Override
    public abstract List getActionList();

    @Override
    public abstract Uri getDeepLinkingURI();

    @Override
    public Fragment getDetailFragment() {
        return null;
    }

    @Override
    public String getEmailID() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    public String getFileType() {
        return fileTypeResult.getFileType();
    }

    public String getFileTypeForIcon() {
        return fileTypeResult.getFileTypeForIcon();
    }

    /**
     * Returns the result's name as a MutableLiveData, which a view can observe.
     */
    public MutableLiveData getfName() {
        return fileTypeResult.getFName();
    }

    public String getpath() {
        return fileTypeResult.getPath();
    }

    public String gettime() {
        return fileTypeResult.getTime();
    }

    public boolean isFolder() {
        return fileTypeResult.isFolder();
    }

    public String getFileID() {
        return fileTypeResult.getFileID();
    }

    public boolean getShared() {
        return fileTypeResult.isShared();
    }

    public String getConnectorId() {
        // The connector id is the result's portal id.
        return fileTypeResult.getPortalID();
    }

    public void updateFName(String fName) {
        // Both fields are set so the observable name and the title read through getFileName stay
        // in step; setting only one would leave them apart.
        fileTypeResult.setFName(fName);
        fileTypeResult.setFileName(fName);
    }

    public String getFileExtension() {
        return fileTypeResult.getFileExtension();
    }

    public String getLastModifiedTime() {
        String formattedTime = "";
        // Unlike the desk getters, there is no null check: a null time throws
        // NullPointerException, an empty one yields "", and any other value must parse as a long.
        if (!fileTypeResult.getTime().isEmpty()) {
            formattedTime = DateUtils.getFormattedDate(Long.parseLong(fileTypeResult.getTime()));
        }
        return formattedTime;
    }

    public String getLibraryId() {
        // Returns the same field as getLibraryID further down.
        return fileTypeResult.getLibraryID();
    }
    public boolean isDownloadable() {
        return fileTypeResult.isDownloadable();
    }

    public Boolean getCanShare(){
        return fileTypeResult.getCanShare();
    }

    public String getCreatorZUID() {
        return fileTypeResult.getCreatorZUID();
    }

    public String getDriveId() {
        return fileTypeResult.getDriveId();
    }

    public String getObjectId() {
        return fileTypeResult.getObjectId();
    }

    public String getTeamID() {
        return fileTypeResult.getTeamID();
    }

    public String getResourceId() {
       return fileTypeResult.getResourceid();
    }
    public String getType() { return fileTypeResult.getType();}
    public String getMimeType() { return fileTypeResult.getMimeType();}
    public String getDocService() { return fileTypeResult.getService();}
    public String getFileOwner() {return fileTypeResult.getOwner();}
    public String getLibraryID(){return fileTypeResult.getLibraryID();}

    // Helper method to get the corresponding icon resource
    public static int getImageDrawable(String fileType) {
        // toLowerCase makes matching case-insensitive, so "PDF" and "pdf" both give the pdf icon;
        // a null fileType throws NullPointerException before any case is tried.
        switch (fileType.toLowerCase()) {
            case "writer":
            case "word":
            case "docs":
            case "zwriter":
                return R.drawable.searchsdk_docs_word;

            case "xl":
            case "spreadsheet":
            case "sheet":
            case "zsheet":
                return R.drawable.searchsdk_docs_excel;

            case "show":
            case "zslides":
                return R.drawable.searchsdk_docs_presentation;

            case "image":
            case "img":
                return R.drawable.searchsdk_docs_image;

            case "video":
                return R.drawable.searchsdk_docs_video;

            case "audio":
            case "music":
                return R.drawable.searchsdk_docs_music;

            // "presentation" maps to the powerpoint drawable, while "show" and "zslides" use the
            // separate presentation drawable.
            case "power":
            case "presentation":
                return R.drawable.searchsdk_docs_powerpoint;

            case "pdf":
                return R.drawable.searchsdk_docs_pdf;

            case "html":
                return R.drawable.searchsdk_docs_code;

            case "zip":
                return R.drawable.searchsdk_docs_zip;

            case "text":
            case "txt":
                return R.drawable.searchsdk_docs_text;

            case "folder":
            case "explorer":
                return R.drawable.searchsdk_docs_folder;

            case "undefinedtype":
                // Gives the same drawable as the default branch.
                return R.drawable.searchsdk_docs_unknown;

            default:
                // Default case for unknown or unmatched types
                return R.drawable.searchsdk_docs_unknown; // Generic default icon
        }
    }


}
