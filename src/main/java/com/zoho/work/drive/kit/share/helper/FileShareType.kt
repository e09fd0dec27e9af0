/*
 * Lists five share scopes, from email-only recipients to anyone holding the link.
 */
package com.zoho.work.drive.kit.share.helper

enum class FileShareType {
    EMAIL_ONLY_RECIPIENTS,
    ANYONE_IN_TEAM,
    ANYONE_IN_ORG,
    ACCESS_PERMISSION,
    ANYONE_WITH_LINK

}
