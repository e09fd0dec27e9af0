/*
 * The four quarters of a year, with Q1 at ordinal 0.
 */
package com.adventnet.zoho.websheet.model;

public enum CalendarValue$QuarterType {
    Q1, Q2, Q3, Q4
}
