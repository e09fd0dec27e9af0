/*
 * Each factory method returns a new ActionObject built from a string resource id followed by a
 * drawable resource id, which is the reverse of the argument order in ResultActionObject's
 * constructors. Several methods share a drawable: tag and label both use the label icon, and
 * export-as-PDF reuses the share icon.
 */
package com.zoho.searchsdk.actions;

import com.zoho.searchsdk.R;

public class WorkDriveActionUtill {

    public static ActionObject getExportasPdfObject(){
        return new ActionObject(R.string.searchsdk_action_expert_as_pdf, R.drawable.searchsdk_workdrive_share);
    }

    public static ActionObject getLabelObject(){
        return new ActionObject(R.string.searchsdk_action_label, R.drawable.searchsdk_workdrive_label);
    }

    public static ActionObject getTagObject(){
        return new ActionObject(R.string.searchsdk_action_tag, R.drawable.searchsdk_workdrive_label);
    }

    public static ActionObject getFlagObject(){
        return new ActionObject(R.string.searchsdk_action_flag, R.drawable.searchsdk_mail_flag);
    }

    public static ActionObject getMarkFavoriteObject(){
        return new ActionObject(R.string.searchsdk_action_mark_as_favorite, R.drawable.searchsdk_workdrive_unfav);
    }

    public static ActionObject getRemoveFavoriteObject(){
        return  new ActionObject(R.string.searchsdk_action_remove_favorite, R.drawable.searchsdk_workdrive_fav);
    }

    public static ActionObject getDownloadObject(){
        // Uses the download-app string resource as its label.
        return new ActionObject(R.string.searchsdk_quick_actions_download_app, R.drawable.searchsdk_download);
    }

    public static ActionObject getRenameObject(){
        return new ActionObject(R.string.searchsdk_action_rename, R.drawable.searchsdk_workdrive_rename);
    }

    public static ActionObject getShareObject(){
        return new ActionObject(R.string.searchsdk_result_share, R.drawable.searchsdk_workdrive_share);
    }
}
