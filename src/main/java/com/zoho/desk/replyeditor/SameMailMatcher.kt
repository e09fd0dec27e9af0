/*
 * Matches mail objects whose mailId equals the wrapped mail's mailId.
 */
package com.zoho.desk.replyeditor

internal class SameMailMatcher(private val mail: ZDMailObj) : (ZDMailObj) -> Boolean {
    override fun invoke(it: ZDMailObj): Boolean = it.mailId == mail.mailId
}
