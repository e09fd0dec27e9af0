package com.zoho.work.drive.kit.share.customiseaccess

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.work.drive.kit.core.ui.resources.R

/**
 * Top-level values are created once, so every caller shares these lambda instances across
 * recompositions.
 */
@Suppress("unused")
/**
 * Single-line "Cancel" label used as text button content.
 */
internal val lambda1: @Composable (RowScope.() -> Unit) = { Text(stringResource(R.string.wd_cancel), maxLines = 1) }

/**
 * Empty composable content.
 */
internal val lambda2: @Composable (() -> Unit) = {}
