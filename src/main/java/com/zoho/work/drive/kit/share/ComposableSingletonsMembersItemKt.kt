/*
 * Holds one composable lambda that renders MembersItem with null, ShareMeta.dummyData and a no-op
 * callback.
 */
package com.zoho.work.drive.kit.share

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMembersItemKt {

    val lambda1: @Composable () -> Unit = {
        MembersItem(null, ShareMeta.dummyData, { })
    }
}
