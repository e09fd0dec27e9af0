/*
 * Names the three recipient slots a mail address can fill: TO, CC and BCC.
 */
package com.zoho.desk.replyeditor

public enum class ZDMailRecipientType {
    TO,
    CC,
    BCC
}
