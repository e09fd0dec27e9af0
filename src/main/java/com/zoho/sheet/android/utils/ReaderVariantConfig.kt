/*
 * Holds fixed host names; the contacts and sheet hosts are built from ReaderContainer.BASE_DOMAIN
 * when this object is initialized.
 */
package com.zoho.sheet.android.utils

import com.zoho.sheet.android.integration.ReaderContainer

object ReaderVariantConfig {

    const val IS_LOCAL_ZOHO = false
    val CONTACTS_URL = "contacts.${ReaderContainer.BASE_DOMAIN}"
    val SHEET_URL = "sheet.${ReaderContainer.BASE_DOMAIN}"
    const val EXTERNAL_SHARE_URL = "external-share.example"
}
