/*
 * Implements Constraints with no restrictions: every name, range and cell edit is allowed, every
 * cell gets the ACTIVE viewport status, and the containment, restriction and visibility checks all
 * answer false. The only configurable input is the limit passed to the constructor, which
 * getMaxCount returns and supportsMeta hands to SheetJsonUtil.hasMetaFlag.
 */
package com.adventnet.zoho.websheet.model.response.data;

import com.adventnet.zoho.websheet.model.Cell;

import app.command2.CellRangeCommand;
import app.command2.SheetJsonUtil;

import java.util.ArrayList;
import java.util.List;

public class AllowAllConstraints implements Constraints {
    /**
     * Serves both as the meta flag value for supportsMeta and as the count reported by
     * getMaxCount.
     */
    private int limit;
    ViewPortCache constraintSet;

    public AllowAllConstraints(int limit) {
        this.limit = limit;
        constraintSet = new ViewPortCache();
    }

    @Override
    public boolean isValidName(String name) {
        return true;
    }

    @Override
    public boolean supportsMeta(CellMeta.CellMetaType metaType) {
        return SheetJsonUtil.hasMetaFlag(metaType, limit);
    }

    @Override
    public List getCellsIn(CellRangeCommand range) {
        // Returns a one-element list holding the range itself rather than splitting it into cells.
        List list = new ArrayList();
        list.add(range);
        return list;
    }

    @Override
    public ViewPortStatus getViewPortStatus(Cell cell) {
        return ViewPortStatus.ACTIVE;
    }

    @Override
    public ViewPortCache getLimits() {
        // Returns the ViewPortCache created in the constructor; setLimits does not replace it.
        return constraintSet;
    }

    @Override
    public boolean isAllowed(String cellRange) {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean containsCell(CellRangeCommand range) {
        return false;
    }

    @Override
    public void setLimits(ViewPortCache limits) {

    }

    @Override
    public boolean isRestricted(CellRangeCommand range) {
        return false;
    }

    @Override
    public int getMaxCount() {
        return limit;
    }

    @Override
    public boolean isVisibleAt(CellRangeCommand range) {
        return false;
    }

    @Override
    public CellIterator createRange(String sheetName, int startRow, int startColumn, int endRow, int endColumn) {
        return null;
    }

    @Override
    public boolean isEditable(Cell cell) {
        return true;
    }
}
