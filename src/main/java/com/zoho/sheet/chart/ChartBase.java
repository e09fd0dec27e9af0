/*
 * Declares an empty abstract type with no fields, methods or constructor of its own.
 */
package com.zoho.sheet.chart;

public abstract class ChartBase {
}
