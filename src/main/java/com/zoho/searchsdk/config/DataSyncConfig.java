package com.zoho.searchsdk.config;

import java.util.concurrent.TimeUnit;

/**
 * Holds one duration and one TimeUnit for contact sync and another pair for widget data sync. The
 * pairs can only be set together, through the two public setters.
 */
public class DataSyncConfig {

    private int contactDuration;
    private TimeUnit contactSyncUnit;
    private int widgetDataDuration;
    private TimeUnit widgetDataSyncUnit;

    /**
     * Set the contact syncing period
     *
     * @param value - sync period(value)
     */
    private void setContactDuration(int value) {
        contactDuration = value;
    }

    /**
     * Set the contact syncing period
     *
     * @param timeUnit - sync period(type)
     */
    private void setContactSyncUnit(TimeUnit timeUnit) {
        contactSyncUnit = timeUnit;
    }

    /**
     * Set the widget syncing period
     *
     * @param value - sync period(value)
     */
    private void setWidgetDataDuration(int value) {
        widgetDataDuration = value;
    }

    /**
     * Set the widget data syncing period
     *
     * @param timeUnit - sync period(type)
     */
    private void setWidgetDataSyncUnit(TimeUnit timeUnit) {
        widgetDataSyncUnit = timeUnit;
    }

    /**
     * This throws NullPointerException if setContactSyncConfig was never called, because the unit
     * is still null. For example, 2 with TimeUnit.HOURS gives 7,200,000 ms. Values too large for a
     * long saturate at Long.MAX_VALUE.
     */
    public long getContactSyncDelay() {
        return contactSyncUnit.toMillis(contactDuration);
    }

    /**
     * This throws NullPointerException until setWidgetDataSyncConfig is called. Negative durations
     * are not rejected and come back as negative milliseconds.
     */
    public long getWidgetSyncDelay() {
        return widgetDataSyncUnit.toMillis(widgetDataDuration);
    }

    /**
     * @param duration - the contact sync value to be set
     * @param unit     - its TimeUnit
     */
    public void setContactSyncConfig(int duration, TimeUnit unit) {
        setContactDuration(duration);
        setContactSyncUnit(unit);
    }

    /**
     * @param duration - the widget data sync value to be set
     * @param unit     - its TimeUnit
     */
    public void setWidgetDataSyncConfig(int duration, TimeUnit unit) {
        setWidgetDataDuration(duration);
        setWidgetDataSyncUnit(unit);
    }
}
