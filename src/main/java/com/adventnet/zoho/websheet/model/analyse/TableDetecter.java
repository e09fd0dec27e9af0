/*
 * Nests one enum: the range has headers, lacks them, or AUTO.
 */
package com.adventnet.zoho.websheet.model.analyse;

public class TableDetecter {

    public enum ColumnDetectionType {
            TABLE_RANGE_HAS_HEADERS,TABLE_RANGE_DOESNT_HAVE_HEADERS,AUTO
        }
}
