/*
 * An empty abstract class that declares no members and cannot be instantiated.
 */
package com.zoho.sheet.android.utils;

public abstract class UtilityBase {
}
