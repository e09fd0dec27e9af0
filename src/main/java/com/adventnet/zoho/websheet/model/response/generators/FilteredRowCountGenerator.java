/*
 * Does not extend ResponseGenerator, so it has no generate(); it only takes an int.
 */
package com.adventnet.zoho.websheet.model.response.generators;

public interface  FilteredRowCountGenerator{
    void writeFilteredRowCount(int filteredRowCount);
}
