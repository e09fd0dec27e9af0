/*
 * The seven days of the week, starting with Sunday at ordinal 0.
 */
package com.adventnet.zoho.websheet.model;

public enum CalendarValue$Day {
    Sun, Mon, Tue, Wed, Thu, Fri, Sat
}
