/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.zoho.sheet.android.reader.feature.ole;

public abstract class OleAbstractBase {
}
