package com.zoho.searchsdk.zia.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zoho.searchsdk.R

/**
 * Draws the new-conversation icon, tinted with the dark text colour from the given palette.
 */
internal class ZiaTopBar31(
    private val colors: ZiaColors,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The painter is looked up again on every composition.
        val painter = painterResource(R.drawable.searchsdk_zia_new_conversation)
        // Icon sized 22dp, tinted with the dark text colour
        Icon(painter, "New conversation", Modifier.size(22.dp), colors.textDark)
    }
}
