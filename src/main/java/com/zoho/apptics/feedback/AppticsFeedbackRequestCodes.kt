/*
 * Distinct request codes that tell image-import, annotation and account-chooser results apart.
 */
package com.zoho.apptics.feedback

internal object AppticsFeedbackRequestCodes {
    const val REQUEST_IMAGE_IMPORT = 500
    const val REPORT_BUG_ANNOTATION = 501
    const val REQUEST_ACCOUNT_CHOOSER = 502
}
