/*
 * Holds one process-wide preview adapter in a static field and forwards preview objects to it. The
 * latest registerAdapter call replaces any earlier adapter.
 */
package com.zoho.searchsdk;

import com.zoho.searchsdk.adapters.ServicePreviewAdapter;

import org.jetbrains.annotations.Nullable;

public class ServicePreviewClientImpl {

    /**
     * With no adapter registered, the preview object is dropped silently.
     */
    public static void notifyPreviewCallback(@Nullable ServicePreviewObject servicePreviewObject) {
        if (servicePreviewAdapter != null) {
            servicePreviewAdapter.openPreviewWithCallback(servicePreviewObject);
        }
    }
    private static ServicePreviewAdapter servicePreviewAdapter;

    public static void registerAdapter(ServicePreviewAdapter servicePreviewAdapter) {
        ServicePreviewClientImpl.servicePreviewAdapter = servicePreviewAdapter;
    }
}
