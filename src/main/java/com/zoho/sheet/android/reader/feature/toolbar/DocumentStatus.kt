/*
 * Enumerates document states, from INITIATE and ACTIVE through DRAFT to two trashed variants.
 */
package com.zoho.sheet.android.reader.feature.toolbar

enum class DocumentStatus {
    INITIATE,
    ACTIVE,
    DRAFT,
    TRASHED,
    TRASHED_BY_OWNER
}
