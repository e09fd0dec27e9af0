/*
 * Declares a single hook for opening a service preview object.
 */
package com.zoho.searchsdk.adapters

import com.zoho.searchsdk.ServicePreviewObject

interface ServicePreviewAdapter {
    fun openPreviewWithCallback(servicePreviewObject: ServicePreviewObject?)
}
