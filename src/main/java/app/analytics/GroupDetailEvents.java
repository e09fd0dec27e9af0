/*
 * Holds the one event name for rate us on group detail.
 */
package app.analytics;

public abstract class GroupDetailEvents
{
    public static String rateUs = "group_detail-rate_us";
}
