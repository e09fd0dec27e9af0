/*
 * Three device states; setDetailActivity passes one with a device id.
 */
package com.zoho.zohoone.deviceManagement

enum class Filter {
    active,
    staged,
    enrollment_pending
}
