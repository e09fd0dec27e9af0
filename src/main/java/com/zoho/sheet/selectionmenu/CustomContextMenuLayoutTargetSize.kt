package com.zoho.sheet.selectionmenu

import androidx.compose.runtime.MutableState

import z2.n_2

// Reads the current menu target size.
internal class CustomContextMenuLayoutTargetSize(
    private val menuTargetSizeDelegate: MutableState<n_2?>
) : () -> n_2?
{
    /**
     * Reads the state on every call, so observers see updates.
     */
    override fun invoke(): n_2? = menuTargetSizeDelegate.value
}
