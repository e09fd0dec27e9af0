/*
 * Maps a file extension to a numeric resource-type code and holds that code table, along with
 * library, group and entity numbers and a few string keys. fromExtension is the only logic, and
 * LIBRARY_NOTIFY_LIST is the only value built at runtime. Every other member is a const val, so
 * the compiler inlines each value where it is used, and callers see a changed number only after
 * they are rebuilt. Codes mostly sit in numeric bands: 20xx for documents, 21xx for workbooks,
 * 22xx for presentations and 2501–2509 for media.
 */
package com.zoho.work.drive.kit.core.utils.constants

internal object ResourceTypes {

    /**
     * Matches the whole extension exactly, with case and without a leading dot. "xlsx" gives
     * WORKBOOK_NON_NATIVE (2102), while "XLSX", ".xlsx" and "" all fall through to UNKNOWN (2504).
     * Of the presentation extensions, only zslides is recognised.
     */
    fun fromExtension(extension: String): Int {
        return when (extension) {
            "zsheet" -> WORKBOOK_NATIVE
            "docx" -> DOCUMENT_NON_NATIVE
            "csv", "ods", "sxc", "tsv", "xls", "xlsm", "xlsx" -> WORKBOOK_NON_NATIVE
            "zslides" -> PRESENTATION_NATIVE
            "zdoc" -> DOCUMENT_NATIVE
            else -> UNKNOWN
        }
    }

    /**
     * The list reads constants declared further down. Because they are const val, their values are
     * inlined, so it holds 1, 2, 3, 14 and 20 and is not affected by the order in which the object
     * initialises.
     */
    val LIBRARY_NOTIFY_LIST = listOf(
        DOC_LIBRARY,
        TEMPLATE_LIBRARY,
        WORKSPACE_LIBRARY,
        WS_TEAM_LIBRARY,
        MYSPACE_LIBRARY
    )
    const val ResourceType = "resource_type"

    /**
     * These are plain bounds that nothing in this object checks a code against. DOCUMENT_PAD
     * (9501) and WRITER_CALENDAR_WORKBOOK (9510) lie above the end value.
     */
    const val FILE_LISTING_RANGE_START = 2000
    const val FILE_LISTING_RANGE_END = 9000
    const val CONTACT_PHOTO ="ContactPhoto"
    const val COMPANY_LOGO ="CompanyLogo"
    const val ENTITY_ATTACHMENTS ="EntityAttachments"
    const val DRAFTS ="Drafts"
    const val TEMPLATE_ATTACHMENTS ="TemplateAttachments"
    const val EMAIL_TEMPLATES ="EmailTemplates"
    const val VOICE_NOTES ="VoiceNotes"
    const val LEAD_PHOTO ="LeadPhoto"
    const val INVENTORY_TEMPLATES ="InventoryTemplates"
    const val MAIL_MERGE_TEMPLATES ="MailMergeTemplates"
    const val SOCIAL ="Social"
    const val GAMIFICATION ="Gamification"
    const val CAREERS_WEBSITE_IMAGES ="CareersWebsiteImages"
    const val LIBRARY_IMAGE = 50001
    const val TEMP_ZIP = 50002
    const val MAIL_STORAGE = 50003
    const val MAIL_STORAGE_TEMP = 50004

    // Group IDs
    const val FILES_GROUP = -1000
    /**
     * Each chained ID is one less than the one before it: -1001 here, then -1002, -1003 and -1004
     * for FILES_GROUP_AND_WORKSPACES. Inserting or reordering a link shifts every later value.
     */
    const val FILES_GROUP_AND_FOLDERS = FILES_GROUP - 1
    const val FILES_GROUP_AND_FOLDERS_AND_WORKSPACES = FILES_GROUP_AND_FOLDERS - 1
    const val FILES_GROUP_AND_FOLDERS_AND_TEAMLIBRARIES = FILES_GROUP_AND_FOLDERS_AND_WORKSPACES - 1
    const val WORKSPACES = -100
    const val FILES_GROUP_AND_WORKSPACES = FILES_GROUP_AND_FOLDERS_AND_TEAMLIBRARIES - 1

    // Entity IDs
    const val FOLDER = 1001
    const val GROUP_MEMBERS = -1008
    const val COMMENT = -1007
    const val VERSION = -1006
    const val USER = -1005
    const val PUSH_NOTIFICATION = -1009
    const val GROUPS = 701
    const val TEAM = 102
    const val ALL_LIBRARY = -5

    /**
     * Media kinds run consecutively from 2501 to 2509. UNKNOWN (2504) is also the fallback result
     * of fromExtension.
     */
    const val IMAGE = 2501
    const val VIDEO = 2502
    const val AUDIO = 2503
    const val UNKNOWN = 2504
    const val PDF = 2505
    const val ZIP = 2506
    const val XBD = 2507
    const val XDW = 2508
    const val XCT = 2509

    //Document types
    const val DOCUMENT_NATIVE = 2001
    const val DOCUMENT_NON_NATIVE = 2002
    const val DOCUMENT_IWORK = 2003
    const val DOCUMENT_TEMPLATE = 2004
    const val DOCUMENT_CMS = 2005
    const val DOCUMENT_MARKETING_AUTO = 2006
    const val DOCUMENT_PAD = 9501
    const val DOCUMENT_WRITER_FILLABLE = 2022
    const val DOCUMENT_WRITER_FILLABLE_MERGE = 2032
    const val DOCUMENT_WRITER_SIGN = 2030
    const val WRITER_CALENDAR_WORKBOOK = 9510

    //Workbook types
    const val WORKBOOK_NATIVE = 2101
    const val WORKBOOK_NON_NATIVE = 2102
    const val WORKBOOK_TEMPLATE = 2104
    const val WORKBOOK_IWORK = 2105
    const val TABLES_WORKBOOK = 2111

    //Presentation types
    const val PRESENTATION_NATIVE = 2201
    const val PRESENTATION_NON_NATIVE = 2202
    const val PRESENTATION_IWORK = 2200
    const val PRESENTATION_TEMPLATE = 2204

    //WorkSpace
    const val WS_ATTACHMENT_LIBRARY = 7
    const val WS_ATTACHMENT_MAIL_MERGE_LIBRARY = 8
    const val WS_DATA_BACKUP_LIBRARY = 11
    const val WS_TEMPLATE_LIBRARY = 12
    const val WS_TEAM_LIBRARY = 14


    /**
     * COVER_LIBRARY and ZOHOPAD_LIBRARY both equal 10, so a code of 10 alone does not say which
     * one is meant.
     */
    const val COVER_LIBRARY = 10
    const val NOTEBOOK_LIBRARY = 9
    const val ZOHOPAD_LIBRARY = 10

    const val RESELLER_WS_LIBRARY = 15
    const val SALES_BOX_LIBRARY = 17

    // Macro
    const val MACRO_LIBRARY = 23

    // Slides
    const val SLIDE = 2205
    const val SLIDE_LIBRARY = 24

    // Document Formats
    const val SHEET_DEFAULT_FORMAT = "xlsx"
    const val WRITER_DEFAULT_FORMAT = "docx"
    const val SHOW_DEFAULT_FORMAT = "pptx"

    //DocumentProviders
    const val GDRIVE_DOCUMENT = 10001
    const val GDRIVE_WORKBOOK = 11001
    const val GDRIVE_PRESENTATION = 12001

    //Remote Authentication
    const val REMOTEAUTH_WORKBOOK = 300001

    // Writer
    const val WRITER_FLOW = 2011
    const val WRITER_FLOW_TEMPLATE = 2012

    const val ZOHOPAD_DOCUMENT = 9001
    const val NOTEBOOK_DOCUMENT = 9003
    const val NOTEBOOK_SUB_RESOURCE_GROUP = -60001
    const val NOTECARD_IMAGE_EMBED=60001
    const val NOTECARD_AUDIO_EMBED=60002
    const val NOTECARD_VIDEO_EMBED=60003
    const val NOTECARD_TXT_EMBED=60004
    const val NOTECARD_PDF_EMBED=60005
    const val NOTECARD_NONNATIVE_WRITER_EMBED=60006
    const val NOTECARD_NONNATIVE_SHEET_EMBED=60007
    const val NOTECARD_NONNATIVE_SHOW_EMBED=60008
    const val BOOKMARK = 2520
    const val CMS_LIBRARY= 16
    const val IMAGE_LIBRARY=21
    const val SHOW_THEME = 400001
    const val THEME_LIBRARY = 22
    const val MARKETING_AUTO_LIBRARY = 19
    const val TEMP_FILES_LIBRARY = 18
    /**
     * This value sits at 2103, inside the workbook band between WORKBOOK_NON_NATIVE (2102) and
     * WORKBOOK_TEMPLATE (2104).
     */
    const val MAIL_MERGE_CSV = 2103
    const val COVER_IMAGE = 9002
    const val SHOW_CHART_WORKBOOK = 21001
    const val FORM_NATIVE = 13001
    const val MYSPACE_LIBRARY = 20
    const val ARCHIVE_LIBRARY=101
    const val ATTACHMENT_LIBRARY = 6
    const val ENTERPRISE = 501
    const val ZSHOW_THEME = 5001
    const val DOC_LIBRARY=1
    const val TEMPLATE_LIBRARY=2
    const val CRM_LIBRARY=4
    const val WORKSPACE_LIBRARY =3


}
