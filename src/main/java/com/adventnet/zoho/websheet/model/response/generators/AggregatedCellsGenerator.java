/*
 * Extends the generate() contract with one write method that receives a sheet's aggregation,
 * selection, filter and change data together.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import com.zoho.sheet.util.FilterBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.sheet.SheetChanges;

public interface AggregatedCellsGenerator extends ResponseGenerator {
    /**
     * Every collection parameter is a raw type, so element types are not checked at compile time.
     */
    void writeAggregatedCells(String sheetName, List aggregations, HashSet selectionRange, ArrayList cellEntryRanges, FilterBean filter, SheetChanges changes, boolean summarizationApplied);
}
