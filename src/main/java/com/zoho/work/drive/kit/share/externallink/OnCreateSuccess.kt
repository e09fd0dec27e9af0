package com.zoho.work.drive.kit.share.externallink

import com.zoho.teamdrive.sdk.model.Link

// 9992 is the request code of the link creation call
internal fun onCreateSuccess(fragment: ShareExternalLinkFragment, response: Link) {
    // Uses the same code 9992 as onCreateFailure, and createExternalLink calls this on the main
    // thread.
    fragment.onSuccessAPIObject(response, true, 9992)
}
