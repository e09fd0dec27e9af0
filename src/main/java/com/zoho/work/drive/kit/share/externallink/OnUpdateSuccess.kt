package com.zoho.work.drive.kit.share.externallink

import com.zoho.teamdrive.sdk.model.Link

// 9993 is the request code of the link update call
internal fun onUpdateSuccess(fragment: ShareExternalLinkFragment, response: Link) {
    // Uses the same code 9993 as onUpdateFailure, and updateExternalLink calls this on the main
    // thread.
    fragment.onSuccessAPIObject(response, true, 9993)
}
