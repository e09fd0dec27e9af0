/*
 * Lists the relative date ranges an XLSX timePeriod rule can name.
 */
package com.adventnet.zoho.websheet.model.writer.xlsx;

enum EXCEL_TIME_PERIOD {
    last7Days,
    lastMonth,
    lastWeek,
    nextMonth,
    nextWeek,
    thisMonth,
    thisWeek,
    today,
    tomorrow,
    yesterday;
}
