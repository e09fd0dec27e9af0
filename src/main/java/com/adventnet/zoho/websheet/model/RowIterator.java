/*
 * Holds only the two ends a row walk can start from.
 */
package com.adventnet.zoho.websheet.model;

public class RowIterator {

    public enum IterationStartPositionEnum {
      TOP, BOTTOM
    }
}
