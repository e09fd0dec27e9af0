/*
 * Another empty abstract class; it has no members and does not extend BaseRunnable.
 */
package com.zoho.sheet.android.graphite.runnables;

public abstract class ScheduledRunnable
{
}
