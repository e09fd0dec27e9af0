/*
 * Immutable value pairing a visibility flag with an integer type code.
 */
package com.zoho.sheet.android.reader.feature.actionTile

data class ActionTileInfo(val visible: Boolean, val type: Int)
