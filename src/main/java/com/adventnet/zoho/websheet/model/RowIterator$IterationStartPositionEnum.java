/*
 * Two start positions for row iteration: TOP and BOTTOM.
 */
package com.adventnet.zoho.websheet.model;

public enum RowIterator$IterationStartPositionEnum {
  TOP, BOTTOM
}
