/*
 * Shared Compose corner shapes: 12 dp on every corner of dialogs, and 16 dp on only the top two
 * corners of bottom sheets.
 */
package com.zoho.sheet.android.zscomponents.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

val ZSDialogShape: RoundedCornerShape = RoundedCornerShape(12.dp)

val ZSDefaultBottomSheetShape: RoundedCornerShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
