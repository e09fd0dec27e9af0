/*
 * Declares an empty abstract class with no members, usable only through subclasses.
 */
package com.zoho.sheet.android.graphite.runnables;

public abstract class BaseRunnable
{
}
