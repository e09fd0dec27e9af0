/*
 * Holds the module's shared compile-time values. These are role names, query criteria strings,
 * file-type spellings, numeric library, file-type, operation, plan and licence codes, notification
 * message keys and thumbnail icon class names. No logic runs here: every member is a const val on
 * an internal object, so each use is inlined at its call site and is reachable only inside this
 * module. Numeric codes in separate groups reuse the same numbers, so a bare integer only means
 * something alongside the group it came from.
 */
package com.zoho.work.drive.kit.core.utils.constants

/**
 * With only const members the object holds no state and needs no initialisation order. Because
 * each value is copied into its callers at compile time, a changed value only reaches them once
 * they are rebuilt.
 */
internal object WdConstants {

    //Group roles
    internal const val WORK_SPACE_ADMIN             = "Admin"
    internal const val WORK_SPACE_EDITOR            = "Editor"
    internal const val WORK_SPACE_ORGANIZER         = "Organizer"
    internal const val WORK_SPACE_COMMENTER         = "Commenter"
    internal const val WORK_SPACE_VIEWER            = "Viewer"

    /**
     * TEAM_ADMIN and GROUP_ADMIN both keep a leading qualifier word, so neither ever equals the
     * bare "Admin" held by WORK_SPACE_ADMIN.
     */
    internal const val TEAM_SUPER_ADMIN             = "Super Admin"
    internal const val TEAM_ADMIN                   = "Team Admin"
    internal const val TEAM_MEMBER                  = "Team Member"

    internal const val GROUP_ADMIN                  = "Group Admin"
    internal const val GROUP_MEMBER                 = "Group Member"

    internal const val JOIN                         = "Join"
    internal const val SHARE                        = "Share"
    internal const val COMMENT                      = "Comment"
    /**
     * The value is plural, "View Submissions", while the name is singular, so compare against the
     * value rather than anything inferred from the name.
     */
    internal const val VIEW_SUBMISSION              = "View Submissions"


    //SearchBy
    internal const val QUERY_CRITERIA_FILE_SHARED_TO_ME = "sharedtome"
    internal const val QUERY_CRITERIA_FILE_SHARED_TYPE = "sharedtype"

    //File type
    internal const val FILE_TYPE_DOCS = "docs"
    internal const val FILE_TYPE_ZOHO_SHEET = "zohosheet"
    internal const val FILE_TYPE_ZOHO_SHOW = "zohoshow"
    internal const val FILE_TYPE_ZOHO_ZWRITER = "zwriter"
    internal const val FILE_TYPE_ZOHO_ZSHEET = "zsheet"
    internal const val FILE_TYPE_ZOHO_WRITER_ZW = "zw"
    internal const val FILE_TYPE_ZOHO_SLIDES = "zslides"
    internal const val FILE_TYPE_ZOHO_WRITER = "writer"
    /**
     * The three CREATE_FILE values repeat existing type strings. "zw" matches
     * FILE_TYPE_ZOHO_WRITER_ZW, "zohosheet" matches FILE_TYPE_ZOHO_SHEET and "zohoshow" matches
     * FILE_TYPE_ZOHO_SHOW, so an equality test cannot tell which constant produced a value.
     */
    internal const val CREATE_FILE_WRITER = "zw"
    internal const val CREATE_FILE_SHEET = "zohosheet"
    internal const val CREATE_FILE_SHOW = "zohoshow"

    //Library constants
    internal const val DOC_LIBRARY = 1
    internal const val TEMPLATE_LIBRARY = 2
    internal const val CRM_LIBRARY = 4
    internal const val WORKSPACE_LIBRARY = 3
    internal const val ZOHOPAD_LIBRARY = 10
    internal const val RESELLER_WS_LIBRARY = 15
    internal const val WS_TEAM_LIBRARY = 14
    internal const val CMS_LIBRARY = 16
    internal const val SALES_BOX_LIBRARY = 17
    internal const val TEMP_FILES_LIBRARY = 18
    internal const val MYSPACE_LIBRARY = 20
    internal const val IMAGE_LIBRARY = 21
    /**
     * This is 10, the same value as ZOHOPAD_LIBRARY. A comparison against either one therefore
     * matches both, and a when listing both as separate branches only ever reaches the first.
     */
    internal const val COVER_LIBRARY = 10
    internal const val WS_TEMPLATE_LIBRARY = 12
    internal const val ATTACHMENT_LIBRARY = 6
    internal const val WS_ATTACHMENT_LIBRARY = 7
    internal const val WS_ATTACHMENT_MAIL_MERGE_LIBRARY = 8
    internal const val WS_DATA_BACKUP_LIBRARY = 11
    /**
     * ENTERPRISE (501), TEAM (102), ARCHIVE_LIBRARY (101) and GROUPS (701) sit far above the 1–21
     * run, so a test such as id <= 21 leaves them out.
     */
    internal const val ENTERPRISE = 501
    internal const val TEAM = 102
    /**
     * -5 is the only negative value in this group, so it cannot clash with any other library id
     * declared here.
     */
    internal const val ALL_LIBRARY = -5
    internal const val ARCHIVE_LIBRARY = 101
    internal const val MARKETING_AUTO_LIBRARY = 19
    internal const val NOTEBOOK_LIBRARY = 9
    internal const val GROUPS = 701

    //FileType
    internal const val FOLDER = 1001
    /**
     * WRITER_FILE and DOCUMENT_NATIVE are both 2001, so either name matches the same files and a
     * when cannot branch on them separately.
     */
    internal const val WRITER_FILE = 2001
    internal const val DOCUMENT_NATIVE = 2001
    internal const val DOCUMENT_NON_NATIVE = 2002
    /**
     * 2022 breaks the 2001–2006 run, so a document check written as 2001..2006 would exclude
     * WRITER_FILLABLE_FILE.
     */
    internal const val WRITER_FILLABLE_FILE = 2022
    internal const val DOCUMENT_TEMPLATE = 2004
    internal const val DOCUMENT_CMS = 2005
    internal const val DOCUMENT_MARKETING_AUTO = 2006

    /**
     * SHEET_FILE and WORKBOOK_NATIVE share 2101, in the same way as the writer pair above.
     */
    internal const val SHEET_FILE = 2101
    internal const val WORKBOOK_NATIVE = 2101
    internal const val WORKBOOK_NON_NATIVE = 2102
    /**
     * MAIL_MERGE_CSV (2103) sits inside the 2100s sheet block, so a range test over 2101..2104
     * counts it among the sheet codes.
     */
    internal const val MAIL_MERGE_CSV = 2103
    internal const val WORKBOOK_TEMPLATE = 2104

    /**
     * SHOW_FILE and PRESENTATION_NATIVE share 2201. The block has no 2203, since the template code
     * jumps to 2204 as it does for documents and workbooks.
     */
    internal const val SHOW_FILE = 2201
    internal const val PRESENTATION_NATIVE = 2201
    internal const val PRESENTATION_NON_NATIVE = 2202
    internal const val PRESENTATION_TEMPLATE = 2204

    /**
     * 9501 lies outside the 2000s blocks and above FILE_LISTING_RANGE_END (9000), as does
     * WRITER_CALENDAR_WORKBOOK (9510).
     */
    internal const val DOCUMENT_PAD = 9501

    internal const val IMAGE = 2501
    internal const val VIDEO = 2502
    internal const val AUDIO = 2503
    internal const val UNKNOWN = 2504
    internal const val PDF = 2505
    internal const val ZIP = 2506
    //DWG
    internal const val XBD = 2507
    internal const val XDW = 2508
    internal const val XCT = 2509

    //WriterImpartEdit
    internal const val WRITER_CALENDAR_WORKBOOK = 9510

    //FileOperationsType
    internal const val FILE_RESTORE = 1
    internal const val FILE_DRAFTED = 4
    internal const val FILE_TRASH = 51
    internal const val FILE_DELETE = 61


    //Plan

    internal const val PLAN_TYPE_SUSPEND = 0
    internal const val PLAN_TYPE_BASIC_EDITION = 1
    internal const val PLAN_TYPE_EARLY_ACCESS_EDITION = 2
    internal const val PLAN_TYPE_TEAM_EDITION = 3
    internal const val PLAN_TYPE_BUSINESS_EDITION = 4
    internal const val PLAN_TYPE_ENTERPRISE_EDITION = 5
    internal const val PLAN_TYPE_STARTER_EDITION = 6
    internal const val PLAN_TYPE_BASIC_FREE_EDITION = 9
    internal const val PLAN_TYPE_ESSENTIALS_PLAN = 20
    internal const val PLAN_TYPE_FAMILY = 21

    /**
     * Licence status codes are contiguous from 0 to 2. Both suspend constants, here and in the
     * plan group, are 0, but they belong to different groups.
     */
    internal const val LICENCE_STATUS_TYPE_SUSPEND = 0
    internal const val LICENCE_STATUS_TYPE_EXTEND = 1
    internal const val LICENCE_STATUS_TYPE_ACTIVE = 2


    /**
     * The group type takes only two values here, 1 and 2.
     */
    internal const val GROUP_TYPE_WD = 1
    internal const val GROUP_TYPE_ORG = 2

    /**
     * In a worked example against these bounds, FOLDER (1001) falls below the start, DOCUMENT_PAD
     * (9501) falls above the end, and every code from 2001 to 2509 falls between them.
     */
    internal const val FILE_LISTING_RANGE_START = 2000
    internal const val FILE_LISTING_RANGE_END = 9000

    /**
     * Every key here starts with the same prefix, followed by an action and an object. Singular
     * and plural forms are separate keys (copy_file_watch vs copy_files_watch), so the caller has
     * to choose between them.
     */
    internal const val NOTIFICATION_KEY_UPLOAD_FILE = "pc_label_notifymsg_upload_file"
    internal const val NOTIFICATION_KEY_UPLOAD_FILE_COLLECT =
        "pc_label_notifymsg_upload_file_collection"
    internal const val NOTIFICATION_KEY_UPLOAD_FILE_WATCH = "pc_label_notifymsg_upload_file_watch"
    internal const val NOTIFICATION_KEY_UPLOAD_FILES_COLLECT =
        "pc_label_notifymsg_upload_files_collection"
    internal const val NOTIFICATION_KEY_UPLOAD_FILES_WATCH =
        "pc_label_notifymsg_upload_files_watch"
    internal const val NOTIFICATION_KEY_UPLOAD_FOLDER_WATCH =
        "pc_label_notifymsg_upload_folder_watch"
    internal const val NOTIFICATION_KEY_INVITE_TEAM = "pc_label_notifymsg_invite_team"
    internal const val NOTIFICATION_KEY_MOVE_FILE_ADDED_WATCH =
        "pc_label_notifymsg_move_file_added_watch"
    internal const val NOTIFICATION_KEY_MOVE_FILES_ADDED_WATCH =
        "pc_label_notifymsg_move_files_added_watch"
    /**
     * In the value, "filesandfolders" has no underscores even though the name spells AND_FOLDERS,
     * so a key built by joining name parts with underscores would not match it.
     */
    internal const val NOTIFICATION_KEY_MOVE_FILES_AND_FOLDERS_ADDED_WATCH =
        "pc_label_notifymsg_move_filesandfolders_added_watch"
    internal const val NOTIFICATION_KEY_MOVE_FOLDER_ADDED_WATCH =
        "pc_label_notifymsg_move_folder_added_watch"
    internal const val NOTIFICATION_KEY_MOVE_FOLDERS_ADDED_WATCH =
        "pc_label_notifymsg_move_folders_added_watch"
    internal const val NOTIFICATION_KEY_COPY_FILE_WATCH = "pc_label_notifymsg_copy_file_watch"
    internal const val NOTIFICATION_KEY_COPY_FILES_WATCH = "pc_label_notifymsg_copy_files_watch"
    internal const val NOTIFICATION_KEY_COPY_FILES_AND_FOLDERS_WATCH =
        "pc_label_notifymsg_copy_filesandfolders_watch"
    internal const val NOTIFICATION_KEY_COPY_FOLDER_WATCH = "pc_label_notifymsg_copy_folder_watch"
    internal const val NOTIFICATION_KEY_COPY_FOLDERS_WATCH = "pc_label_notifymsg_copy_folders_watch"
    internal const val NOTIFICATION_KEY_MOVE_FILE_REMOVED_WATCH =
        "pc_label_notifymsg_move_file_removed_watch"
    internal const val NOTIFICATION_KEY_MOVE_FILES_REMOVED_WATCH =
        "pc_label_notifymsg_move_files_removed_watch"
    internal const val NOTIFICATION_KEY_MOVE_FILES_AND_FOLDERS_REMOVED_WATCH =
        "pc_label_notifymsg_move_filesandfolders_removed_watch"
    internal const val NOTIFICATION_KEY_MOVE_FOLDER_REMOVED_WATCH =
        "pc_label_notifymsg_move_folder_removed_watch"
    internal const val NOTIFICATION_KEY_MOVE_FOLDERS_REMOVED_WATCH =
        "pc_label_notifymsg_move_folders_removed_watch"
    internal const val NOTIFICATION_KEY_RESTORE_FILE_WATCH =
        "pc_label_notifymsg_restore_file_watch"
    internal const val NOTIFICATION_KEY_RESTORE_FILES_WATCH =
        "pc_label_notifymsg_restore_files_watch"
    internal const val NOTIFICATION_KEY_RESTORE_FILES_AND_FOLDERS_WATCH =
        "pc_label_notifymsg_restore_filesandfolders_watch"
    internal const val NOTIFICATION_KEY_RESTORE_FOLDER_WATCH =
        "pc_label_notifymsg_restore_folder_watch"
    internal const val NOTIFICATION_KEY_RESTORE_FOLDERS_WATCH =
        "pc_label_notifymsg_restore_folders_watch"
    internal const val NOTIFICATION_KEY_TRASH_FILE_WATCH = "pc_label_notifymsg_trash_file_watch"
    internal const val NOTIFICATION_KEY_TRASH_FILES_WATCH = "pc_label_notifymsg_trash_files_watch"
    internal const val NOTIFICATION_KEY_TRASH_FILES_AND_FOLDERS_WATCH =
        "pc_label_notifymsg_trash_filesandfolders_watch"
    internal const val NOTIFICATION_KEY_TRASH_FOLDER_WATCH = "pc_label_notifymsg_trash_folder_watch"
    internal const val NOTIFICATION_KEY_TRASH_FOLDERS_WATCH =
        "pc_label_notifymsg_trash_folders_watch"
    internal const val NOTIFICATION_KEY_REQUEST_ACCESS_FOLDER =
        "pc_label_notifymsg_request_access_folder"
    internal const val NOTIFICATION_KEY_REQUEST_ACCESS_FILE =
        "pc_label_notifymsg_request_access_file"
    internal const val NOTIFICATION_KEY_MARK_AS_COMPLETE_FILE_WATCH =
        "pc_label_notifymsg_mark_as_complete_file_watch"
    internal const val NOTIFICATION_KEY_MARK_AS_COMPLETE_FILES_WATCH =
        "pc_label_notifymsg_mark_as_complete_files_watch"
    internal const val NOTIFICATION_KEY_CREATE_FOLDER_WATCH =
        "pc_label_notifymsg_create_folder_watch"
    internal const val NOTIFICATION_KEY_CREATE_FILE_WATCH = "pc_label_notifymsg_create_file_watch"
    internal const val NOTIFICATION_KEY_CREATE_COMMENT_FILE =
        "pc_label_notifymsg_create_comment_file"
    internal const val NOTIFICATION_KEY_CREATE_COMMENT_FILE_WATCH =
        "pc_label_notifymsg_create_comment_file_watch"
    internal const val NOTIFICATION_KEY_UPDATE_COMMENT_FILE =
        "pc_label_notifymsg_update_comment_file"
    internal const val NOTIFICATION_KEY_UPDATE_FILE_WATCH = "pc_label_notifymsg_update_file_watch"
    internal const val NOTIFICATION_KEY_RESOLVE_COMMENT_FILE =
        "pc_label_notifymsg_resolve_comment_file"
    internal const val NOTIFICATION_KEY_REOPEN_COMMENT_FILE =
        "pc_label_notifymsg_reopen_comment_file"
    internal const val NOTIFICATION_KEY_RENAME_FILE_WATCH = "pc_label_notifymsg_rename_file_watch"
    internal const val NOTIFICATION_KEY_CREATE_FILE_EXPORT_AS_CSV =
        "pc_label_notifymsg_create_file_export_as_csv"
    /**
     * The admin variants differ only by "admin" versus "to_admin", so each direction needs its own
     * key.
     */
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_ADMIN_FOLDER =
        "pc_label_notifymsg_restore_deleted_admin_folder"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_ADMIN_FILE =
        "pc_label_notifymsg_restore_deleted_admin_file"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_TO_ADMIN_FOLDER =
        "pc_label_notifymsg_restore_deleted_to_admin_folder"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_TO_ADMIN_FILE =
        "pc_label_notifymsg_restore_deleted_to_admin_file"
    internal const val NOTIFICATION_KEY_CHANGE_RESOURCE_OWNERSHIP =
        "pc_label_notifymsg_change_resource_ownership"
    internal const val NOTIFICATION_KEY_CHANGE_RESOURCE_OWNERSHIP_FOLDER =
        "pc_label_notifymsg_change_resource_ownership_folder"
    internal const val NOTIFICATION_KEY_CHANGE_RESOURCE_OWNERSHIP_FOLDERS =
        "pc_label_notifymsg_change_resource_ownership_folders"
    internal const val NOTIFICATION_KEY_CHANGE_RESOURCE_OWNERSHIP_FILE =
        "pc_label_notifymsg_change_resource_ownership_file"
    internal const val NOTIFICATION_KEY_CHANGE_RESOURCE_OWNERSHIP_FILES =
        "pc_label_notifymsg_change_resource_ownership_files"
    internal const val NOTIFICATION_KEY_CHANGE_RESOURCE_OWNERSHIP_FILES_AND_FOLDERS =
        "pc_label_notifymsg_change_resource_ownership_filesandfolders"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_FILE =
        "pc_label_notifymsg_restore_deleted_file"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_FOLDER =
        "pc_label_notifymsg_restore_deleted_folder"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_BATCH =
        "pc_label_notifymsg_restore_deleted_batch"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_BATCH_ADMIN =
        "pc_label_notifymsg_restore_deleted_batch_admin"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_BATCH_TO_ADMIN =
        "pc_label_notifymsg_restore_deleted_batch_to_admin"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_FILE_WATCH =
        "pc_label_notifymsg_restore_deleted_file_watch"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_FOLDERS_WATCH =
        "pc_label_notifymsg_restore_deleted_folders_watch"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_FILES_WATCH =
        "pc_label_notifymsg_restore_deleted_files_watch"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_FILES_AND_FOLDERS_WATCH =
        "pc_label_notifymsg_restore_deleted_filesandfolders_watch"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_FOLDER_WATCH =
        "pc_label_notifymsg_restore_deleted_folder_watch"
    /**
     * The value includes "share", which the name leaves out ("create_share_folder_to_group"). The
     * same holds for the file variant that follows.
     */
    internal const val NOTIFICATION_KEY_CREATE_FOLDER_TO_GROUP =
        "pc_label_notifymsg_create_share_folder_to_group"
    internal const val NOTIFICATION_KEY_CREATE_FILE_TO_GROUP =
        "pc_label_notifymsg_create_share_file_to_group"
    internal const val NOTIFICATION_KEY_CREATE_SHARE_FOLDER =
        "pc_label_notifymsg_create_share_folder"
    internal const val NOTIFICATION_KEY_CREATE_SHARE_FILE = "pc_label_notifymsg_create_share_file"
    internal const val NOTIFICATION_KEY_CREATE_SHARE_WORKSPACE_TO_GROUP =
        "pc_label_notifymsg_create_share_workspace_to_group"
    internal const val NOTIFICATION_KEY_UPDATE_SHARE_WORKSPACE =
        "pc_label_notifymsg_update_share_workspace"
    internal const val NOTIFICATION_KEY_CREATE_WORKSPACE = "pc_label_notifymsg_create_workspace"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_TEAM_FOLDER =
        "pc_label_notifymsg_restore_deleted_team_folder"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_TEAM_FILE =
        "pc_label_notifymsg_restore_deleted_team_file"
    internal const val NOTIFICATION_KEY_CREATE_SHARE_WORKSPACE =
        "pc_label_notifymsg_create_share_workspace"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_TO_TEAM_FOLDER =
        "pc_label_notifymsg_restore_deleted_to_team_folder"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_TO_TEAM_FILE =
        "pc_label_notifymsg_restore_deleted_to_team_file"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_IN_TEAM_FOLDER =
        "pc_label_notifymsg_restore_deleted_in_team_folder"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_IN_TEAM_FILE =
        "pc_label_notifymsg_restore_deleted_in_team_file"

    /**
     * These three team batch keys differ only by "team", "to_team" or "in_team", following the
     * same split as the single-file and single-folder team keys above.
     */
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_BATCH_TEAM =
        "pc_label_notifymsg_restore_deleted_batch_team"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_BATCH_TO_TEAM =
        "pc_label_notifymsg_restore_deleted_batch_to_team"
    internal const val NOTIFICATION_KEY_RESTORE_DELETED_BATCH_IN_TEAM =
        "pc_label_notifymsg_restore_deleted_batch_in_team"
    /**
     * Unlike the comment keys, this reply key has no update, resolve or watch variant in this
     * object.
     */
    internal const val NOTIFICATION_KEY_CREATE_REPLY_FILE =
        "pc_label_notifymsg_create_reply_file"

    //Thumbnail Icon
    const val THUMBNAIL_ICON_CLASS_WRITER         = "writer"
    const val THUMBNAIL_ICON_CLASS_SPREADSHEET    = "spreadsheet"
    /**
     * "sheet" and "spreadsheet" are distinct class names, so a lookup keyed by either string will
     * not find the other.
     */
    const val THUMBNAIL_ICON_CLASS_SHEET          = "sheet"
    const val THUMBNAIL_ICON_CLASS_SHOW           = "show"
    /**
     * The image class is the short form "img", not "image", so matching on the full word fails.
     */
    const val THUMBNAIL_ICON_CLASS_IMAGE          = "img"
    const val THUMBNAIL_ICON_CLASS_VIDEO          = "video"
    const val THUMBNAIL_ICON_CLASS_SCRIPT         = "script"
    const val THUMBNAIL_ICON_CLASS_PDF            = "pdf"
    const val THUMBNAIL_ICON_CLASS_ZIP            = "zip"
    const val THUMBNAIL_ICON_CLASS_UNKNOWN_FILE   = "unknownfile"
    /**
     * "folder" is the only class here that is not a file kind; it pairs with the FOLDER code 1001
     * rather than any 2000s code.
     */
    const val THUMBNAIL_ICON_CLASS_FOLDER         = "folder"




}
