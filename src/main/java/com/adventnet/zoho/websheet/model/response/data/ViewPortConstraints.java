/*
 * Adapts a ViewPortCache to the Constraints interface, answering each viewport question by
 * delegating to the cache. getLimits exposes the cache to ViewPortCellResponse, and setLimits
 * swaps it. maxCount only feeds supportsMeta and getMaxCount.
 */
package com.adventnet.zoho.websheet.model.response.data;

import com.adventnet.zoho.websheet.model.Cell;
import app.command2.CellRangeCommand;
import app.command2.SheetJsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPortConstraints implements Constraints {

    private ViewPortCache cache;
    private boolean enabled;
    private int maxCount;

    /**
     * cache may be null; the coverage checks then return false, while the other delegating methods
     * need it set.
     */
    public ViewPortConstraints(ViewPortCache cache, boolean enabled, int maxCount) {
        this.cache = cache;
        this.enabled = enabled;
        this.maxCount = maxCount;
    }

    /**
     * Checks whether the sheet is known to the cache.
     */
    @Override
    public boolean isValidName(String name) {
        return this.cache.hasSheet(name);
    }

    @Override
    public boolean supportsMeta(CellMeta.CellMetaType tag) {
        // Decided by SheetJsonUtil.hasMetaFlag from the tag and maxCount.
        return SheetJsonUtil.hasMetaFlag(tag, maxCount);
    }

    @Override
    public List getCellsIn(CellRangeCommand range) {
        ArrayList overlappingRanges = new ArrayList();
        // Overlaps are collected only when some DOM block touches the range; otherwise the list is
        // empty.
        if (this.containsCell(range)) {
            ViewPortCache cVPort = this.cache;
            return cVPort.collectOverlaps(range.getName(), range.getStartRow(), range.getStartColumn(),
                    range.getEndRow(), range.getEndColumn());
        }
        return overlappingRanges;
    }

    @Override
    public ViewPortStatus getViewPortStatus(Cell cell) {
        ViewPortStatus status = ViewPortStatus.INACTIVE;
        String activeSheet = cell.getRow().getSheet().getSheetKey();
        // Any exception from the lookup leaves the status INACTIVE.
        try {
            ViewPortCache cVPort = this.cache;
            status = cVPort.getCellStatus(activeSheet, cell.getRowIndex(), cell.getColumnIndex());
        } catch (Exception e) {
            // the cell is treated as inactive
        }
        return status;
    }

    @Override
    public ViewPortCache getLimits() {
        return this.cache;
    }

    /**
     * Checks whether the sheet is the active sheet of the cache.
     */
    @Override
    public boolean isAllowed(String name) {
        String activeSheet = this.cache.getSheetName();
        // equals is called on the cache's active sheet, which loadDomBoundaries must have set.
        return activeSheet.equals(name);
    }

    @Override
    public boolean isEnabled() {
        // Always false, so ViewPortCellResponse.buildResponse handles each requested range through
        // the DOM and data blocks rather than activating it cell by cell.
        return false;
    }

    @Override
    public boolean containsCell(CellRangeCommand range) {
        ViewPortCache cVPort = this.cache;
        // True when any DOM block overlaps the range, even partly; false with no cache.
        return cVPort!=null? cVPort.isCellInDom(range.getName(), range.getStartRow(), range.getStartColumn(), range.getEndRow(), range.getEndColumn()):false;
    }

    /**
     * Replaces the viewport cache used by these constraints.
     */
    @Override
    public void setLimits(ViewPortCache limits) {
        this.cache = limits;
    }

    /**
     * Checks whether the range is fully covered by the DOM blocks.
     */
    @Override
    public boolean isRestricted(CellRangeCommand range) {
        ViewPortCache cVPort = this.cache;
        // False with no cache, or when the sheet lacks data or DOM blocks.
        return cVPort!=null? cVPort.isDomCovered(range.getName(), range.getStartRow(), range.getStartColumn(), range.getEndRow(), range.getEndColumn()):false;
    }

    @Override
    public int getMaxCount() {
        return this.maxCount;
    }

    /**
     * Checks whether the range is fully covered by the data blocks.
     */
    @Override
    public boolean isVisibleAt(CellRangeCommand range) {
        ViewPortCache cVPort = this.cache;
        // False with no cache or no data blocks for the sheet.
        return cVPort!=null? cVPort.isDataCovered(range.getName(), range.getStartRow(), range.getStartColumn(), range.getEndRow(), range.getEndColumn()):false;
    }

    @Override
    public CellIterator createRange(String name, int startRow, int startCol, int endRow, int endCol) {
        // Returns the active and cache blocks that computeChanges builds for the range; the cache
        // must be set.
        return this.cache.computeChanges(name,startRow, startCol, endRow, endCol);
    }

    @Override
    public boolean isEditable(Cell cell) {
        ViewPortStatus status = ViewPortStatus.INACTIVE;
        try {
            // Editable only when getCellStatus reports ACTIVE; any exception counts as not
            // editable.
            status = this.cache.getCellStatus(cell.getRow().getSheet().getSheetKey(), cell.getRowIndex(), cell.getColumnIndex());
        }catch(Exception e){}
        return (ViewPortStatus.ACTIVE == status);
    }
}
