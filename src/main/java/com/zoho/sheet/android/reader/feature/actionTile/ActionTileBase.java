/*
 * An empty abstract base type that declares no fields or methods.
 */
package com.zoho.sheet.android.reader.feature.actionTile;

public abstract class ActionTileBase {
}
