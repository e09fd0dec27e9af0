/*
 * The twelve months of the year, with January at ordinal 0.
 */
package com.adventnet.zoho.websheet.model;

public enum CalendarValue$Month {
    Jan, Feb, Mar, Apr, May, Jun, Jul, Aug, Sep, Oct, Nov, Dec
}
