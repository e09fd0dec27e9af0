/*
 * Assigns integer codes 1 through 4 to batch-action and audit event statuses.
 */
package com.zoho.workdrive.webservice

enum class EventActionStatus(val code: Int) {
    UPLOAD_BATCH_ACTION_START(1), UPLOAD_BATCH_ACTION_END(2), UPDATE_BATCH_ACTION_START(
        3
    ),
    RESOURCE_OPEN_AUDIT(4)
}
