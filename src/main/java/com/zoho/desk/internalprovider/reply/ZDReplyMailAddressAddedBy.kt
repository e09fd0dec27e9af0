/*
 * Names who added a reply mail address. DEFAULT is ZDMailObj's fallback.
 */
package com.zoho.desk.internalprovider.reply

enum class ZDReplyMailAddressAddedBy {
    DEFAULT,USER,FROM
}
