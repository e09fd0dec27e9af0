/*
 * Builds the search-server URI for a mail attachment callout. Only the attachment name is
 * URL-encoded; the account id, message id and index are appended as given.
 */
package app.search.util;

import android.net.Uri;

import java.net.URLEncoder;

public abstract class AttachmentUri {
    public static Uri buildAttachmentUri(long accountId, String messageId, String attachmentName, String attachmentIndex) {
        return Uri.parse(ServerUrls.getSearchServerUrl() + "/api/v1/callout/attachments?searchType=mails&accId=" + accountId + "&accType=1&msgId=" + messageId + "&atIndex=" + attachmentIndex + "&atName=" + URLEncoder.encode(attachmentName));
    }
}
