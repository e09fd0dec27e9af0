package com.zoho.searchsdk.restrictions;

/**
 * It provides necessary interface for developers to restrict certain access on the SearchSDK results.
 */
public interface SearchSDKRestrictionManager {

    /**
     * It restricts the share option for SearchSDK results if it is false.
     *
     * @return true/false
     */
    boolean isShareEnabled();

    /**
     * It restricts the download option for SearchSDK results if it is false.
     *
     * @return true/false
     */
    boolean isDownloadEnabled();

    /**
     * It restricts the share URL for SearchSDK results if it is false.
     *
     * @return true/false
     */
    boolean isShareURLEnabled();

    /**
     * It restricts the screen capture option for SearchSDK results if it is false.
     *
     * @return true/false
     */
    boolean isScreenCaptureEnabled();

    /**
     * It restricts the print option for SearchSDK results if it is false.
     *
     * @return true/false
     */
    boolean isPrintEnabled();

    /**
     * It restricts the copy option for SearchSDK results if it is false.
     *
     * @return true/false
     */
    boolean isTextCopyEnabled();

    /**
     * It restricts the app locking option for SearchSDK if it is false.
     *
     * @return true/false
     */
    boolean isApplockEnabled();
}
