/*
 * Holds the Intent extra keys for opening a file preview, plus one user-facing message; the key
 * texts, including the casing of "entityID", must match wherever the extras are read.
 */
package com.zoho.searchsdk.constants;

public class PreviewConstants {
    public static final String URL = "previewurl";
    public static final String STREAM = "stream";
    public static final String EXTENSION = "extension";
    public static final String SHOWDOWNLOAD = "showdownload";
    public static final String DOWNLOADURL = "downloadurl";
    public static final String NAME = "name";
    public static final String ENTITYID = "entityID";
    public static final String MESSAGE = "message";
    public static final String FILE = "file";
    public static final String SERVICE_NAME = "service";
    /**
     * Display text rather than an extra key, unlike the other constants here.
     */
    public static final String NO_PREVIEW_AVAILABLE = "No Preview Available";

}
