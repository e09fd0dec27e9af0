package com.zoho.searchsdk.util;

import com.zoho.searchsdk.R;

/**
 * Icons chosen from a record's state: an attendee's invitation status and a Projects module.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Status 0 is accepted, 1 declined, 2 maybe, 4 the host (callers tint it); any other value is
     * still pending.
     */
    public static int loadRequestStatus(int invitationStatus) {
        switch (invitationStatus) {
            case 0:
            case 4:
                return R.drawable.searchsdk_calendar_yes;
            case 1:
                return R.drawable.searchsdk_calendar_no;
            case 2:
                return R.drawable.searchsdk_calendar_maybe;
            default:
                return R.drawable.searchsdk_event_status_button_outline;
        }
    }

    /** The icon of a Projects module id, as the result rows draw it; the service icon otherwise. */
    public static int getProjectModuleIcon(Integer moduleID) {
        if (moduleID == null) {
            return R.drawable.searchsdk_projects;
        }
        switch (moduleID) {
            case 3:
                return R.drawable.searchsdk_milestone;
            case 4:
                return R.drawable.searchsdk_tasklist;
            case 5:
                return R.drawable.searchsdk_tasks;
            case 6:
                return R.drawable.searchsdk_bugs;
            case 7:
                return R.drawable.searchsdk_forum;
            case 9:
                return R.drawable.searchsdk_crm_events;
            default:
                return R.drawable.searchsdk_projects;
        }
    }
}
