/*
 * Walks cell positions over two lists of RangeInfo blocks, taking positions from the active blocks
 * before the cache blocks and tagging them ACTIVE or CACHE. Within a block it pairs each entry of
 * getRowIndexes with each entry of getColIndexes, the column list advancing fastest, then moves to
 * the next block. Blocks are added through the package-private add methods before iterating.
 * Callers should check hasNext, since nextActive and nextCache throw CellIteratorException once
 * their block lists are used up.
 */
package com.adventnet.zoho.websheet.model.response.data;

import java.util.ArrayList;

public class CellIterator {
    ArrayList activeBlocks;
    ArrayList cacheBlocks;
    int activeBlockIndex;
    int activeRowIndex;
    int activeColIndex;
    int cacheColIndex;
    int cacheBlockIndex;
    int cacheRowIndex;
    String sheetName;

    CellIterator(String sheetName) {
        activeBlocks = new ArrayList();
        cacheBlocks = new ArrayList();
        this.sheetName = sheetName;
        this.cacheBlockIndex = 0;
        this.activeColIndex = 0;
        this.activeRowIndex = 0;
        this.cacheColIndex = 0;
        this.cacheRowIndex = 0;
        this.activeBlockIndex = 0;
    }

    /**
     * Looks only at the current active block, where activeColIndex indexes the row list and
     * activeRowIndex the column list; a block with an empty row or column list makes this false.
     */
    private boolean hasActiveNext() {
        return activeBlockIndex < activeBlocks.size() && ((RangeInfo) activeBlocks.get(activeBlockIndex)).getRowIndexes().size() > activeColIndex && ((RangeInfo) activeBlocks.get(activeBlockIndex)).getColIndexes().size() > activeRowIndex;
    }

    private boolean hasCacheNext() {
        return cacheBlockIndex < cacheBlocks.size() && ((RangeInfo) cacheBlocks.get(cacheBlockIndex)).getRowIndexes().size() > cacheColIndex && ((RangeInfo) cacheBlocks.get(cacheBlockIndex)).getColIndexes().size() > cacheRowIndex;
    }

    void addActiveBlock(RangeInfo range) {
        // Inserts at the front, so the most recently added active block is walked first; cache
        // blocks keep insertion order.
        activeBlocks.add(0, range);
    }

    void addCacheBlock(RangeInfo range) {
        cacheBlocks.add(range);
    }

    public boolean hasNext() {
        return hasActiveNext() || hasCacheNext();
    }

    /**
     * Uses nextCache whenever hasActiveNext is false, so active positions always come before cache
     * ones.
     */
    public ViewPortPosition next() throws CellIteratorException {
        ViewPortPosition position;
        if (hasActiveNext()) {
            position = nextActive();
        } else {
            position = nextCache();
        }
        return position;
    }

    public ViewPortPosition nextActive() throws CellIteratorException {
        if (activeBlockIndex >= activeBlocks.size()) {
            throw new CellIteratorException("NoSuchElementFound");
        }
        // For a block with rows [2, 3] and columns [5, 6], successive calls give (2,5), (2,6),
        // (3,5), (3,6), after which both indexes reset to 0 and activeBlockIndex moves on.
        ViewPortPosition position = new ViewPortPosition(((Integer) ((RangeInfo) activeBlocks.get(activeBlockIndex)).getRowIndexes().get(activeColIndex)).intValue(), ((Integer) ((RangeInfo) activeBlocks.get(activeBlockIndex)).getColIndexes().get(this.activeRowIndex++)).intValue(), ViewPortStatus.ACTIVE);
        if (this.activeRowIndex >= ((RangeInfo) activeBlocks.get(activeBlockIndex)).getColIndexes().size()) {
            this.activeRowIndex = 0;
            this.activeColIndex++;
        }
        if (this.activeColIndex >= ((RangeInfo) activeBlocks.get(activeBlockIndex)).getRowIndexes().size()) {
            this.activeColIndex = 0;
            this.activeBlockIndex++;
        }
        return position;
    }

    public ViewPortPosition nextCache() throws CellIteratorException {
        if (cacheBlockIndex >= cacheBlocks.size()) {
            throw new CellIteratorException("NoSuchElementFound");
        }
        ViewPortPosition position = new ViewPortPosition(((Integer) ((RangeInfo) cacheBlocks.get(cacheBlockIndex)).getRowIndexes().get(cacheColIndex)).intValue(), ((Integer) ((RangeInfo) cacheBlocks.get(cacheBlockIndex)).getColIndexes().get(this.cacheRowIndex++)).intValue(), ViewPortStatus.CACHE);
        if (this.cacheRowIndex >= ((RangeInfo) cacheBlocks.get(cacheBlockIndex)).getColIndexes().size()) {
            this.cacheRowIndex = 0;
            this.cacheColIndex++;
        }
        if (this.cacheColIndex >= ((RangeInfo) cacheBlocks.get(cacheBlockIndex)).getRowIndexes().size()) {
            this.cacheColIndex = 0;
            this.cacheBlockIndex++;
        }
        return position;
    }
}
