/*
 * Receives the image viewer's outcome: success, or an error message.
 */
package com.zoho.searchsdk.imageviewer.util;

public interface ImageViewerCallBack {
    void onSuccess();
    String onError(String errorString);
}
