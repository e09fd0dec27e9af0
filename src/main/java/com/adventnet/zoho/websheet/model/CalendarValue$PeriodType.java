/*
 * Period granularities, with NONE at ordinal 0 and SECOND the finest single unit.
 */
package com.adventnet.zoho.websheet.model;

public enum CalendarValue$PeriodType {
    NONE, YEAR, QUARTER, MONTH, WEEK, DAY, DAY_OF_WEEK, HOUR, MINUTE, SECOND, QUARTERBYYEAR, MONTHBYYEAR
}
