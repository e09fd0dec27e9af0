/*
 * Tracks two lists of cell blocks per sheet, DOM blocks and data blocks, each a RangeInfo built
 * from explicit lists of row and column indices. loadDomBoundaries and loadDataBoundaries fill the
 * maps from JSON boundaries, and every DOM block is also entered as a data block widened by the
 * repeated rows and columns at its corner. insertRange and subtractRange store and query the lists
 * by cutting ranges into pieces with diffIndexLists and splitRange. The query methods answer
 * coverage and overlap questions, and computeChanges turns a requested range into a CellIterator
 * of active blocks (DOM overlaps) and cache blocks (data overlaps outside the DOM).
 * loadDomBoundaries must run before hasSheet or getSheetName are relied on, since only it sets the
 * active sheet.
 */
package com.adventnet.zoho.websheet.model.response.data;

import com.adventnet.zoho.websheet.model.RowPlacement;
import com.adventnet.zoho.websheet.model.Worksheet;
import app.command2.CellRangeCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Keeps the data blocks and the DOM blocks of the viewport per sheet.
 */
public class ViewPortCache {

    /**
     * Set only by loadDomBoundaries and null until then, while hasSheet calls equals on it.
     */
    private String activeSheet;
    /**
     * Sheet name to ArrayList of RangeInfo data blocks; never cleared, only added to by
     * loadDataBoundaries and loadDomBoundaries.
     */
    private HashMap dataMap = new HashMap();
    /**
     * Sheet name to ArrayList of RangeInfo DOM blocks; replaced by a fresh map on every
     * loadDomBoundaries call.
     */
    private HashMap domMap = new HashMap();

    /**
     * Clamps rows to 0..65535 and columns to 0..255, then lists every index in each span, so
     * startRow -3 and endRow 2 give rows [0, 1, 2]. A start that is past its end after clamping
     * yields an empty list, which callers test for before using the range.
     */
    private RangeInfo createRange(String sheetName, int startRow, int startCol, int endRow, int endCol) {
        ArrayList rows = new ArrayList();
        ArrayList cols = new ArrayList();
        rows = expandIndices(Math.max(startRow, 0), Math.min(endRow, 65535));
        cols = expandIndices(Math.max(startCol, 0), Math.min(endCol, 255));
        return new RangeInfo(rows, cols);
    }

    /**
     * Renders each sheet key with its blocks as " key :{...}" inside outer braces; the key is cast
     * to String, so the map's keys must be sheet names.
     */
    private String formatDataMap(HashMap map) {
        String formatted = "{";
        Iterator it = map.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            ArrayList indices = (ArrayList) entry.getValue();
            formatted += " " + (String)entry.getKey() + " :" + this.formatRanges(indices);
        }
        return formatted +="}";
    }
    
    /**
     * Same rendering as formatDataMap, applied to the DOM map by toString.
     */
    private String formatDomMap(HashMap map) {
        String formatted = "{";
        Iterator it = map.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            ArrayList indices = (ArrayList) entry.getValue();
            formatted += " " + (String)entry.getKey() + " :" + this.formatRanges(indices);
        }
        return formatted +="}";
    }
    
    /**
     * Returns the values of extra that are absent from base, as up to two lists: those met while
     * base still has values, then the tail of extra beyond base's last value. Both inputs must be
     * ascending. Example: base [2,3,4] and extra [0..6] give [[0,1],[5,6]]. Each list is added
     * only when non-empty, so an extra lying wholly inside base gives [].
     */
    private ArrayList diffIndexLists(ArrayList base, ArrayList extra){
        ArrayList resultList = new ArrayList();
        ArrayList list = new ArrayList();
        int curSize = base.size();
        int extSize = extra.size();
        int idx = 0;
        int extIdx = 0;
        while (idx < curSize && extIdx < extSize) {
            // A lower base value only advances base, so the same extra value is compared again on
            // the next pass.
            if ((Integer) base.get(idx) < (Integer) extra.get(extIdx)) {
                idx ++;
                continue;
            }
            else if ((Integer) base.get(idx) > (Integer) extra.get(extIdx)) {
                // The extra value falls below or in a gap of base, so base does not cover it.
                list.add(extra.get(extIdx));
            }
            else idx++;
            extIdx ++;
        }
        if (!list.isEmpty()) {
            resultList.add(list);
        }
        ArrayList lst = new ArrayList();
        // Once base is exhausted, every remaining extra value lies beyond it.
        if (extIdx < extra.size()) {
            while (extIdx < extra.size()) {
                lst.add(extra.get(extIdx++));
            }
            resultList.add(lst);
        }
        return resultList;
    }
    
    /**
     * Adds range to existingList as pieces that avoid the blocks already there, holding pending
     * pieces in setToIns. A block strictly inside a pending piece is removed and the piece is
     * added, a block that contains the piece drops it, and a partial overlap replaces the piece
     * with its remainder from splitRange. Leftover pieces are appended only when needsAdd ends
     * false; both callers pass false.
     */
    private void insertRange(ArrayList existingList,RangeInfo range,boolean needsAdd){
        
        ArrayList setToIns = new ArrayList();
        setToIns.add(range);
        // The first block for a sheet has nothing to split against.
        if (existingList.isEmpty()) {
            existingList.add(range);
            return;
        }
        
        int size = existingList.size();
        
        for (int outerIdx=0;outerIdx<setToIns.size();outerIdx++) {
            
            int innerIdx=0;
            while (innerIdx < size && !setToIns.isEmpty()) {
                RangeInfo exRange = (RangeInfo) existingList.get(innerIdx);
                RangeInfo curRange = (RangeInfo) setToIns.get(outerIdx);
                
                int exStartRow = exRange.getStartRow();
                int exStartCol = exRange.getStartCol();
                int exEndRow = exRange.getEndRow();
                int exEndCol = exRange.getEndCol();
                
                int outStartRow = curRange.getStartRow();
                int outStartCol = curRange.getStartCol();
                int outEndRow = curRange.getEndRow();
                int outEndCol = curRange.getEndCol();
                
                // The existing block lies strictly inside the new piece on all four sides, so it
                // gives way to the larger piece.
                if (exStartRow > outStartRow && exStartCol > outStartCol && exEndCol < outEndCol && exEndRow < outEndRow) {
                    
                    existingList.remove(innerIdx);
                    // Stepping innerIdx back makes the increment below revisit the index that now
                    // holds the next block; at the last block the piece is appended instead.
                    if (!existingList.isEmpty() && innerIdx != --size) {
                        innerIdx--;
                    } else {
                        existingList.add(curRange);
                        setToIns.remove(outerIdx);
                        needsAdd = existingList.isEmpty() || setToIns.isEmpty();
                        outerIdx = 0;
                    }
                }else if (exStartRow <= outStartRow && exStartCol <= outStartCol && exEndCol >= outEndCol && exEndRow >= outEndRow) {
                    setToIns.remove(outerIdx);
                    outerIdx = -1;
                    needsAdd = setToIns.isEmpty();
                    break;
                }else if (exRange.intersects(curRange)||curRange.intersects(exRange)) {
                    ArrayList colIdx = this.diffIndexLists(exRange.getColIndexes(), curRange.getColIndexes());
                    ArrayList rangeList = this.splitRange(exRange.getRowIndexes(), curRange.getRowIndexes(), curRange.getColIndexes(), colIdx);
                    setToIns.remove(outerIdx);
                    if (!rangeList.isEmpty()) {
                        setToIns.addAll(outerIdx, rangeList);
                        needsAdd=false;
                        outerIdx = 0;
                    }
                }
                // Size is read again because the first branch may have removed and appended
                // blocks.
                size = existingList.size();
                innerIdx++;
            }
        }
        if (!needsAdd) {
            existingList.addAll(setToIns);
        }
        checkSize(existingList);
    }
    
    /**
     * Cuts a new range (rows remRowList, columns colRows) into the parts outside an existing range
     * with rows existingRowList; colDif is diffIndexLists of the existing and new columns. Rows
     * before or in gaps of the existing rows keep all columns, shared rows keep only each colDif
     * group, and rows after the last existing row keep all columns. Example: existing rows and
     * columns 2..4, new 0..6, colDif [[0,1],[5,6]] give rows 0..1 x cols 0..6, rows 2..4 x cols
     * 0..1, rows 2..4 x cols 5..6, and rows 5..6 x cols 0..6. An empty result means the new range
     * is covered.
     */
    private ArrayList splitRange (ArrayList existingRowList, ArrayList remRowList, ArrayList colRows, ArrayList colDif){
        ArrayList diffRowset = new ArrayList();
        ArrayList sameRowset = new ArrayList();
        ArrayList resultRangeList = new ArrayList();
        int remSize = existingRowList.size();
        int exSize = remRowList.size();
        int exStartRow = 0;
        int exIdx = 0;
        int remRowIdx = 0;
        while (exIdx < remSize && remRowIdx < exSize) {

            if ((Integer) existingRowList.get(exIdx) < (Integer) remRowList.get(remRowIdx)) {
                exIdx ++;
                continue;
            } else if ((Integer) existingRowList.get(exIdx) > (Integer) remRowList.get(remRowIdx)) {
                diffRowset.add(remRowList.get(remRowIdx));
            }else {
                sameRowset.add(remRowList.get(remRowIdx));
                exIdx ++;    
            }
            remRowIdx ++;
        }
        if (!diffRowset.isEmpty()) {
                resultRangeList.add(new RangeInfo(diffRowset, colRows));
        }
        // Shared rows produce a piece only for each uncovered column group; with no shared rows or
        // an empty group nothing is added.
        while (exStartRow < colDif.size()) {
            if (((ArrayList) colDif.get(exStartRow)).isEmpty() || sameRowset.isEmpty()) {
                exStartRow ++;
                continue;
            }
            resultRangeList.add(new RangeInfo(sameRowset, (ArrayList) colDif.get(exStartRow)));
            exStartRow ++;
        }
        
        ArrayList excessRows = new ArrayList();
        // Rows left after the existing rows run out lie below the existing range, so they take
        // every column.
        if (remRowIdx < remRowList.size()) {
            while (remRowIdx < remRowList.size()) {
                excessRows.add(remRowList.get(remRowIdx++));
            }
            resultRangeList.add(new RangeInfo(excessRows, colRows));
        }
        return resultRangeList;
    }
    
    /**
     * Returns an inclusive list of each integer from start to end, so 3 and 5 give [3, 4, 5]; the
     * list is empty when start exceeds end.
     */
    private ArrayList expandIndices(int start, int end){
        ArrayList lst = new ArrayList();
        int start1 = start;
        while (start1<=end) {
            lst.add(start1++);    
        }
        return lst;
    }
    /**
     * Feeds cellIterator with the parts of curRange that meet the blocks in domRangeList. With
     * needsActive the whole curRange is the only candidate and results become active blocks.
     * Otherwise the candidates are the pieces of curRange left after removing the sheet's DOM
     * blocks, and results become cache blocks. A null list adds nothing.
     */
    private void collectIntersections(String sheetname,CellIterator cellIterator, ArrayList domRangeList, RangeInfo curRange, boolean needsActive) {
        
        if (domRangeList != null) {
            int domSize = domRangeList.size();
            ArrayList curRangeList = new ArrayList();
            if (needsActive) {
                curRangeList.add(curRange);
            } else {
                curRangeList.addAll(subtractRange((ArrayList) domMap.get(sheetname), curRange));
            }
            for (int idx = 0; idx < domSize; idx++) {
                for (int curIdx = 0; curIdx < curRangeList.size(); curIdx ++) {
                    // The overlap test uses curRange itself, not the candidate piece; the
                    // candidate is then combined with the block by merge and kept only if both of
                    // its index lists are non-empty.
                    if (!curRange.getRowIndexes().isEmpty() && !curRange.getColIndexes().isEmpty() && curRange.intersects((RangeInfo) domRangeList.get(idx))) {
                        RangeInfo activeRange = ((RangeInfo) curRangeList.get(curIdx)).merge((RangeInfo) domRangeList.get(idx));
                        if (!activeRange.getRowIndexes().isEmpty() && !activeRange.getColIndexes().isEmpty()) {
                            if (needsActive) {
                                cellIterator.addActiveBlock(activeRange);
                            }else {
                                cellIterator.addCacheBlock(activeRange);
                            }    
                        }
                    }
                }
                
            }
        }
    }
    
    private void checkSize(ArrayList rangeList) {
        rangeList.size();
    }
    
    /**
     * Records range as a data block for the sheet, extended at its end by the count of the row
     * group at its end row and by the column repeat of its end cell, clamped to 65535 and 255.
     * Example: end row 40 with count 5 and end column 10 with repeat 2 give end row 45 and end
     * column 12. Both repeats are read from the sheet argument, whatever sheetname says. An empty
     * range still stores the sheet's list, so hasSheet becomes true for it.
     */
    private void addDataRange(Worksheet sheet, String sheetname, RangeInfo range){
        ArrayList dataRangeList = new ArrayList();
        // The stored list is reused only when it has blocks; otherwise the put below stores the
        // new list.
        if (this.dataMap.containsKey(sheetname) && !((ArrayList) this.dataMap.get(sheetname)).isEmpty()) {
            dataRangeList = (ArrayList) this.dataMap.get(sheetname);
        }
        if (!range.getRowIndexes().isEmpty() && !range.getColIndexes().isEmpty()) {

            RowPlacement rPlace = sheet.getRowRange(range.getEndRow());
            int width = sheet.getCellInfo(range.getEndRow(), range.getEndCol()).getColsRepeated();
            int rCount = rPlace.getCount();
            int endRow = range.getEndRow()+rCount>=65536?65535:rCount+range.getEndRow();
            int endCol = range.getEndCol()+width>=256?255:width+range.getEndCol();
            RangeInfo dataRange = this.createRange(sheetname, range.getStartRow(), range.getStartCol(), endRow, endCol);
            this.insertRange(dataRangeList, dataRange,false);
            this.dataMap.put(sheetname, dataRangeList);
        } else {
            this.dataMap.put(sheetname, dataRangeList);
        }
    }
    
    /**
     * Records range unchanged as a DOM block and, through addDataRange, as a widened data block,
     * so each DOM block also enters the data blocks.
     */
    private void addDomRange(Worksheet sheet,String sheetname,RangeInfo range){
        ArrayList domRangeList = new ArrayList();
        if (this.domMap.containsKey(sheetname) && !((ArrayList) this.domMap.get(sheetname)).isEmpty()) {
            domRangeList = (ArrayList) this.domMap.get(sheetname);
        }
        this.addDataRange(sheet,sheetname,range);
        if (!range.getRowIndexes().isEmpty() && !range.getColIndexes().isEmpty()) {
            this.insertRange(domRangeList, range,false);
            this.domMap.put(sheetname, domRangeList);
        }
        else this.domMap.put(sheetname, domRangeList);
    }

    /**
     * Renders blocks as "{[ ROW:[...] COL:[...]]...}", or "{}" for a null or empty list.
     */
    private String formatRanges(ArrayList dataList) {
        String str = "{";
        if (dataList != null && dataList.size() != 0) {
            for (int i = 0; i < dataList.size(); i++) {
                str += "[ ROW:" + ((RangeInfo) dataList.get(i)).getRowIndexes() + " COL:" + ((RangeInfo) dataList.get(i)).getColIndexes() + "]";
            }

        }
        return str += "}";
    }

    /**
     * Returns null, not an empty list, when the sheet has no DOM blocks, so callers must check
     * before iterating.
     */
    public ArrayList getDomRanges(String sheetName) {
        if (this.domMap.isEmpty() || !domMap.containsKey(sheetName) || ((ArrayList) this.domMap.get(sheetName)).isEmpty()) {
            return null;
        } else {
            return (ArrayList) this.domMap.get(sheetName);
        }
    }

    public String getSheetName() {
        return this.activeSheet;
    }

    /**
     * Builds a CellIterator for the clamped range: first the overlaps with the sheet's DOM blocks
     * as active blocks, then the overlaps of the DOM-free remainder with the data blocks as cache
     * blocks. It returns an empty iterator when the sheet has no data blocks or the range is empty
     * after clamping.
     */
    public CellIterator computeChanges(String activeSheet, int startRow, int startCol, int endRow, int endCol) {
        if (this.dataMap.containsKey(activeSheet) && !((ArrayList) this.dataMap.get(activeSheet)).isEmpty()) {
            ArrayList dataList = (ArrayList) this.dataMap.get(activeSheet);
            ArrayList domRangeList = (ArrayList) this.domMap.get(activeSheet);
            RangeInfo curRange = this.createRange(activeSheet, startRow, startCol, endRow, endCol);
            CellIterator cellIterator = new CellIterator(activeSheet);
            if (!curRange.getRowIndexes().isEmpty() && !curRange.getColIndexes().isEmpty()) {
                this.collectIntersections(activeSheet, cellIterator, domRangeList, curRange, true);
                this.collectIntersections(activeSheet, cellIterator, dataList, curRange,false);
            }
            return cellIterator;
        } else {
            return new CellIterator(activeSheet);
        }
    }

    /**
     * Returns the status of the first position that computeChanges yields for the single cell, or
     * INACTIVE when it yields none or the sheet has no data blocks.
     */
    public ViewPortStatus getCellStatus(String currentSheet, int forRow, int forCol) throws CellIteratorException {
        if (this.dataMap.containsKey(currentSheet) && !((ArrayList) this.dataMap.get(currentSheet)).isEmpty()) {
            CellIterator it = this.computeChanges(currentSheet, forRow, forCol, forRow, forCol);
            ViewPortStatus status = ViewPortStatus.INACTIVE;
            if (it.hasNext()) {
                ViewPortPosition newPos = it.next();
                return newPos.getStatus();
            } else {
                return status;
            }
        } else {
            return ViewPortStatus.INACTIVE;
        }
    }

    /**
     * Like getDomRanges, returns null rather than an empty list when the sheet has no data blocks.
     */
    public ArrayList getDataRanges(String sheetName) {
        if (this.dataMap.isEmpty()|| !dataMap.containsKey(sheetName) || ((ArrayList) this.dataMap.get(sheetName)).isEmpty()) {
            return null;
        } else {
            return (ArrayList) this.dataMap.get(sheetName);
        }
    }

    /**
     * Turns each DOM block that meets the clamped range into a CellRangeCommand spanning the
     * bounds of merge of the block with the range, in list order and without combining blocks. The
     * list is empty when the sheet has no DOM list.
     */
    public List collectOverlaps(String name, int startRow, int startCol, int endRow, int endCol) {
        List finalOverlappingRanges = new ArrayList();
        ArrayList curRangeList = (ArrayList) this.domMap.get(name);
        if (curRangeList == null) {
            return finalOverlappingRanges;
        }
        RangeInfo curRange = this.createRange(name, startRow, startCol, endRow, endCol);
        for (RangeInfo domRange : (ArrayList<RangeInfo>) curRangeList) {
            if (domRange.intersects(curRange)) {
                RangeInfo newRange = domRange.merge(curRange);
                if (newRange != null) {
                    finalOverlappingRanges.add(new CellRangeCommand(name, newRange.getStartRow(), newRange.getStartCol(), newRange.getEndRow(), newRange.getEndCol()));
                }
            }
        }
        return finalOverlappingRanges;
    }

    /**
     * Checks whether the range is fully covered by the data blocks of the sheet.
     */
    public boolean isDataCovered(String name, int startRow, int startCol, int endRow, int endCol) {
        // A sheet with no data blocks never counts as covered.
        if (!this.dataMap.containsKey(name) || ((ArrayList) this.dataMap.get(name)).isEmpty()) {
            return false;
        } else {
            ArrayList remRangeList = new ArrayList();
            // The range is covered exactly when nothing of it survives subtraction of every data
            // block.
            remRangeList = this.subtractRange((ArrayList) this.dataMap.get(name), this.createRange(name, startRow, startCol, endRow, endCol));
            if (remRangeList.isEmpty()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns true only when the sheet has both data and DOM blocks and no part of the range is
     * left after removing the DOM blocks.
     */
    public boolean isDomCovered(String name, int startRow, int startCol, int endRow, int endCol) {
        if (this.dataMap.containsKey(name) && !((ArrayList) this.dataMap.get(name)).isEmpty()) {
            if (this.domMap.containsKey(name) && !((ArrayList) this.domMap.get(name)).isEmpty()) {
                ArrayList remRangeList = new ArrayList();
                remRangeList = this.subtractRange((ArrayList) this.domMap.get(name), this.createRange(name, startRow, startCol, endRow, endCol));
                if (remRangeList.isEmpty()) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Returns the pieces of range lying outside every block of blockList, working on a pending
     * list that starts as [range]. Each piece that meets a block is replaced by its splitRange
     * remainder, which is then compared against later blocks; a piece with no remainder is covered
     * and dropped. A null blockList gives [range], and an empty result means full coverage.
     * Example: a block with rows and columns 2..4 against rows and columns 0..6 leaves the four
     * pieces shown for splitRange.
     */
    public ArrayList subtractRange(ArrayList blockList,RangeInfo range){
        
        ArrayList setToSubtract = new ArrayList();
        setToSubtract.add(range);
        
        if (blockList != null) {
            
            int size = blockList.size();
            for (int outerIdx=0 ;outerIdx<setToSubtract.size();outerIdx++) {
                               
                int innerIdx=0;
                while (innerIdx<size && !setToSubtract.isEmpty()) {
                    RangeInfo exRange = (RangeInfo) blockList.get(innerIdx);
                    RangeInfo newRange = (RangeInfo) setToSubtract.get(outerIdx);
                    
                    // A block that neither intersects nor equals the piece leaves it unchanged.
                    if (!exRange.intersects(newRange) && !newRange.sameRange(exRange)) {
                        innerIdx ++;
                        continue;
                    }
                    ArrayList colIdx = this.diffIndexLists(exRange.getColIndexes(), newRange.getColIndexes());
                    ArrayList rangeList = this.splitRange(exRange.getRowIndexes(), newRange.getRowIndexes(), newRange.getColIndexes(), colIdx);
                    setToSubtract.remove(outerIdx);
                    if (rangeList.isEmpty()) {
                        // The piece is fully covered; stepping outerIdx back lets the for-loop
                        // increment land on the piece that moved into its slot.
                        outerIdx--;
                        break;                        
                    }
                    setToSubtract.addAll(outerIdx, rangeList);
                    size = blockList.size();
                    innerIdx ++;
                }
            }
        }
        
        return setToSubtract;
    }

    /**
     * Returns true as soon as one DOM block overlaps the range, even partly; false when the sheet
     * lacks data blocks or DOM blocks.
     */
    public boolean isCellInDom(String name, int startRow, int startCol, int endRow, int endCol) {
        boolean cached = false;
        if (this.dataMap.containsKey(name) && !((ArrayList) this.dataMap.get(name)).isEmpty()) {
            if (this.domMap.containsKey(name) && !((ArrayList) this.domMap.get(name)).isEmpty()) {
                ArrayList rangeList = (ArrayList) this.domMap.get(name);
                RangeInfo newRange = this.createRange(name, startRow, startCol, endRow, endCol);
                Iterator itr = rangeList.iterator();
                while (itr.hasNext()) {
                    cached = ((RangeInfo) itr.next()).intersects(newRange);
                    if (cached) {
                        break;
                    }
                }
            }
        }
        return cached;
    }
    
    public boolean hasSheet (String sheetName) {
        
        // A sheet counts when it is the active sheet or has an entry in the data map, even an
        // empty one.
        return (this.activeSheet.equals(sheetName) || this.dataMap.containsKey(sheetName));
        
    }

    @Override
    public String toString() {
        
        return "DOM : " + this.formatDomMap(this.domMap) + " Data : "+ this.formatDataMap(this.dataMap);
    }
    
    /**
     * Adds each entry's "boundry" array [startRow, startCol, endRow, endCol] as a data block for
     * its "sheetId", keeping blocks already stored. optInt reads a missing entry as 0, and empty
     * arrays are skipped.
     */
    public void loadDataBoundaries(Worksheet sheet,String activeSheet,JSONArray boundaries) {
        for (int i = 0;i<boundaries.length();i++){
            String sheetName = boundaries.getJSONObject(i).getString("sheetId");
            JSONArray rangeArr = boundaries.getJSONObject(i).getJSONArray("boundry");
            if (!rangeArr.isEmpty()) {
                this.addDataRange(sheet ,sheetName, this.createRange(sheetName, rangeArr.optInt(0), rangeArr.optInt(1), rangeArr.optInt(2), rangeArr.optInt(3)));
            }
        }
    }

    /**
     * Discards all DOM blocks and sets the active sheet, then adds each non-empty boundary as a
     * DOM block; data blocks are kept and grow through addDomRange.
     */
    public void loadDomBoundaries(Worksheet sheet ,String activeSheet,JSONArray boundaries) {
        this.domMap = new HashMap();
        this.activeSheet = activeSheet;
        JSONObject sheetNameObj = new JSONObject();
        for (int i = 0; i < boundaries.length(); i++) {
            String sheetName = boundaries.getJSONObject(i).getString("sheetId");
            JSONArray rangeArr = boundaries.getJSONObject(i).getJSONArray("boundry");
            if (!rangeArr.isEmpty()) {
                this.addDomRange(sheet,sheetName, this.createRange(sheetName, rangeArr.optInt(0), rangeArr.optInt(1), rangeArr.optInt(2), rangeArr.optInt(3)));
            }
        }
    }
}
