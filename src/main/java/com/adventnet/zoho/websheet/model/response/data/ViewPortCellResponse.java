/*
 * Builds a client response for a workbook from viewport state, pushing ranges, cell positions and
 * changed cells to a SheetResponseBuilder listener. getValue, getDisplayValue and getFormula
 * return that listener's result, error and state. The range-list constructor dedupes the requested
 * ranges and runs buildResponse, which uses the Constraints and their ViewPortCache to send each
 * range whole, send the parts around the DOM blocks and step through the cells inside them, or
 * activate it cell by cell. The boundary constructor decodes per-row bitmasks of missed cells and
 * activates those cells, and the rectangle constructor activates every cell run in one range; each
 * constructor does all its work before returning.
 */
package com.adventnet.zoho.websheet.model.response.data;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import app.command2.CellRangeCommand;
import app.command2.SheetJsonUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * This is a viewport response which sends only the active and cached cell ranges
 *
 */
public class ViewPortCellResponse implements CellResponse {
    private static final Logger LOGGER = Logger.getLogger(ViewPortCellResponse.class.getName());
    
    private Workbook workbook;
    Constraints constraints;
    /**
     * Receives every update; each constructor creates it before any work runs.
     */
    ResponseListener listener;
    

    /**
     * Dedupes the ranges and builds the response for them, for the modified cells
     * and for the modified groups of cells.
     * 
     * @param constraints used to determine whether a range lies in the cached blocks
     */ 
    public ViewPortCellResponse(Workbook workbook, List ranges, List cells, HashSet modifiedRanges, Constraints constraints, HashSet rangesFromRanges, Boolean isSparsity){
        this.workbook= workbook;
        this.constraints = constraints;
        listener= new SheetResponseBuilder(workbook,constraints);
        // isSparsity is unboxed in the next call, so it must not be null.
        ranges = dedupe(ranges);
        buildResponse(ranges, cells,modifiedRanges,constraints,rangesFromRanges, isSparsity );
    }
    
    /**
     * Removes duplicates by CellRangeCommand equality; the HashSet does not keep the original
     * order, so ranges are processed in no fixed order.
     */
    private List dedupe(List lstRanges)
    {
        HashSet set = new HashSet(lstRanges);
        return new ArrayList(set);
    }
    
    private void buildResponse(List ranges, List cells, HashSet modifiedRanges,Constraints constraints, HashSet rangesFromRanges, boolean isSparsity ) {
        
        // This is the cache's active sheet, used only by the sparsity pass; each requested range
        // below looks up its own sheet.
        String name = constraints.getLimits().getSheetName();
        Worksheet sheet = workbook.getSheetByRef(name);  
        // The sparsity pass expects the active sheet to have both DOM and data blocks, since both
        // getters return null otherwise.
        if( isSparsity )
        {
            ArrayList lstRng = constraints.getLimits().getDomRanges(name);
            CellIterator cellItr = new CellIterator(name);
            // add the DOM blocks as active blocks
            for (final Object viewRng : lstRng) {

                cellItr.addActiveBlock((RangeInfo) viewRng);
            }
            ArrayList<RangeInfo> rs = constraints.getLimits().getDataRanges(name);

            List<RangeInfo> ranges2 = null;
            // For each data block, the parts outside all DOM blocks are sent as plain ranges.
            for ( RangeInfo dRange: rs ) {
                ranges2 = constraints.getLimits().subtractRange(lstRng,dRange);
                for(RangeInfo rng : ranges2) {
                    CellRangeCommand diff = new CellRangeCommand (name, rng.getStartRow(), rng.getStartCol(), rng.getEndRow(), rng.getEndCol());
                    this.listener.onRangeSelected(diff);
                }
            }
            
            sheet = workbook.getSheetByRef(name);
            while( cellItr.hasNext() ) {

                // A failure on one position is printed and the loop moves on to the next.
                try{
                    ViewPortPosition pos = cellItr.next();
                    listener.onUpdate(sheet, pos);
                }

                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Send the requested ranges
        if (ranges != null && !ranges.isEmpty()) {
           
            Iterator it = ranges.iterator();
            while (it.hasNext()) {
                CellRangeCommand range = (CellRangeCommand) it.next();
                String sheetName = range.getName();
                // Ranges on sheets listed in rangesFromRanges or unknown to the cache are skipped.
                if( rangesFromRanges.contains(sheetName) || !constraints.isValidName(sheetName) ) continue;
                else if(!constraints.isEnabled()){
                    boolean cached;
                    // A range wholly inside the DOM blocks, or not wholly inside the data blocks,
                    // is treated as cached; otherwise it is cached only if some DOM block touches
                    // it.
                    if (!constraints.isRestricted(range) && constraints.isVisibleAt(range)) {   
                        cached = constraints.containsCell(range);
                        // Send the whole range if no part of it lies in the DOM blocks
                        if( !cached ) {
                            listener.onRangeSelected(range);
                        }
                    }
                    else cached = true;
                    
                    // Send the parts around the DOM blocks, then the cells inside them
                    if( cached ) {
                        // For each DOM overlap, the strips of the range above, below, left and
                        // right of it are sent; the side strips span the full height of the range,
                        // so corners go out twice. Example: range rows and columns 0..9 with
                        // overlap rows 3..5 and columns 2..4 sends rows 0..2, rows 6..9, columns
                        // 0..1 and columns 5..9.
                        List<CellRangeCommand> rs = constraints.getCellsIn(range);
                        for( CellRangeCommand r : rs) {
                            if( range.getStartRow() < r.getStartRow() ) {
                                listener.onRangeSelected(new CellRangeCommand ( r.getName(), range.getStartRow(), range.getStartColumn(), r.getStartRow()-1, range.getEndColumn()));
                            } 
                            if( range.getEndRow() > r.getEndRow() ) {
                                listener.onRangeSelected(new CellRangeCommand ( r.getName(), r.getEndRow()+1, range.getStartColumn(), range.getEndRow(), range.getEndColumn()));
                            }
                            if( range.getStartColumn() < r.getStartColumn() ) {
                                listener.onRangeSelected(new CellRangeCommand ( r.getName(), range.getStartRow(), range.getStartColumn(), range.getEndRow(), r.getStartColumn()-1));
                            }    
                            if( range.getEndColumn() > r.getEndColumn() ) {
                                listener.onRangeSelected(new CellRangeCommand ( r.getName(), range.getStartRow(), r.getEndColumn()+1, range.getEndRow(), range.getEndColumn()));
                            }
                        }
                        // When there is any overlap, the cells of the range itself are then sent
                        // with the active or cache status that computeChanges assigns.
                        if( rs.size() > 0) {
                            sheet = workbook.getSheetByRef(sheetName);
                            CellIterator cellItr = constraints.createRange(sheetName,range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn());
                            while( cellItr.hasNext() ) {

                                try{
                                    ViewPortPosition pos = cellItr.next();
                                    listener.onUpdate(sheet, pos);
                                }

                                catch(Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                else  {
                    // With enabled constraints the blocks are bypassed and every cell run of the
                    // range is activated.
                    sheet = workbook.getSheetByRef(sheetName);
                    this.activateRange(sheet,range.getStartRow(),range.getStartColumn(),range.getEndRow(),range.getEndColumn());
                }
            }
        }
        // Send modified cells
        if (cells != null && !cells.isEmpty()) {
            // Changed cells are sent one by one unless their sheet key is in rangesFromRanges;
            // modifiedRanges below holds Cell objects and is handled the same way.
            Iterator it = cells.iterator();
            while (it.hasNext()) {
                Cell cell = (Cell) it.next();
                String sheetKey = cell.getRow().getSheet().getSheetKey();
                if( rangesFromRanges.contains(sheetKey) ) {
                    continue;
                }
                listener.onCellChanged(cell);
            }
        }
        // Send modified group of cells
        if (modifiedRanges != null && !modifiedRanges.isEmpty()) {
            Iterator it = modifiedRanges.iterator();
            while (it.hasNext()) {
                Cell cell = (Cell) it.next();
                String sheetKey = cell.getRow().getSheet().getSheetKey();
                if( rangesFromRanges.contains(sheetKey) ) {
                    continue;
                }
                listener.onCellChanged(cell);
            }
        }
    }
    
    private void loadRange(String activeSheet,int startRow,int startCol,int endRow,int endCol){
        // Resolves the sheet by reference before activating the rectangle.
        Worksheet sheet = workbook.getSheetByRef(activeSheet);
        activateRange(sheet,startRow,startCol,endRow,endCol);
    }
    
    /**
     * Sends an ACTIVE position for the first cell of each run, stepping columns by the cell's
     * offset and rows by the row group's count. Steps are cut so that columns stop at 256 and rows
     * at 65536, which ends the loops; the loops advance only while these steps are positive.
     * Example: row 10 with count 3 moves to row 13, and column 250 with offset 10 moves to 256,
     * ending that row.
     */
    private void activateRange(Worksheet sheet, int startRow, int startCol, int endRow, int endCol){
        while (startRow <= endRow) {
            int colRef = startCol;
            while( colRef <= endCol) {
                ViewPortPosition viewZone = new ViewPortPosition(startRow,colRef,ViewPortStatus.ACTIVE);
                this.listener.onUpdate(sheet, viewZone);
                int offset = sheet.getOrCreateCell(startRow, colRef).getOffset();
                if (offset + colRef > 256) offset = 256 - colRef;
                colRef += offset;
            }
            int count = sheet.getRowRange(startRow).getCount();
            if (count + startRow > 65536) {
                count = 65536 - startRow;
            }
            startRow += count;
        }
    }

    /**
     * Only boundaries carrying a "missed" entry, a string holding a JSON array, are applied; the
     * others are ignored. The sheet is found with getSheet rather than getSheetByRef.
     */
    private void processBoundaries(String activeSheet,JSONArray boundaries){
        Worksheet sheet = workbook.getSheet(activeSheet);
        for( int i =0;i<boundaries.length();i++){
            JSONObject boundary = boundaries.getJSONObject(i);
            JSONArray rangeArr = boundary.getJSONArray("boundry");
            JSONArray cachedBlocks = null;
            if (boundary.has("missed")) {
                cachedBlocks = new JSONArray(boundary.getString("missed"));
            }
            if (cachedBlocks != null) {
                this.applyMissedCells(sheet, rangeArr, cachedBlocks);
            }
        }
    }
    
    /**
     * Decodes missed cells for the rectangle [startRow, startCol, endRow, endCol]: cachedBlocks
     * holds one array per row from startRow, and each int in it covers 8 columns, starting at
     * startCol rounded down to a multiple of 8. Each column inside the rectangle whose bit
     * SheetJsonUtil.isBitUnset reports is sent as ACTIVE. Example: startCol 13 and endCol 20 start
     * at column 8, skip the bits for 8..12, check 13..15 in the first int and 16..20 in the
     * second. Rows stop at endRow or when cachedBlocks runs out.
     */
    private void applyMissedCells(Worksheet sheet, JSONArray rangeArr, JSONArray cachedBlocks) {
        int numIdx = 0;
        int startRow = rangeArr.getInt(0);
        int startCol = rangeArr.getInt(1);
        int endRow = rangeArr.getInt(2);
        int endCol = rangeArr.getInt(3);
        // startCol / 8 is already integer division, so floor changes nothing; 13 gives 8.
        int nextColToCheck = (int) (Math.floor(startCol / 8) * 8);
        int index = 0;
        int nextRowToCheck = startRow;
        while (index < cachedBlocks.length() && nextRowToCheck <= endRow) {
            JSONArray rows = cachedBlocks.getJSONArray(index);
            int bIdx = 0;
            int colIdx = nextColToCheck;
            while (bIdx < rows.length()) {
                int blockInfo = rows.getInt(bIdx);
                // each block holds one bit per column for 8 columns
                while (numIdx < 8 && colIdx <= endCol) {
                    if (colIdx >= startCol && SheetJsonUtil.isBitUnset(blockInfo, 8, numIdx)) {
                        ViewPortStatus state = ViewPortStatus.ACTIVE;
                        ViewPortPosition viewRange = new ViewPortPosition(nextRowToCheck, colIdx, state);
                        this.listener.onUpdate(sheet, viewRange);
                        // On the first row or the first column, the cell that
                        // SheetJsonUtil.findOwningCell returns for the position is also sent as
                        // ACTIVE when there is one.
                        if (nextRowToCheck == startRow | colIdx == startCol) {
                            Cell rCell = SheetJsonUtil.findOwningCell(sheet, nextRowToCheck, colIdx);
                            if (rCell != null) {
                                ViewPortPosition mergePos = new ViewPortPosition(rCell.getRowIndex(), rCell.getColumnIndex(), state);
                                this.listener.onUpdate(sheet, mergePos);
                            }
                        }
                    }
                    colIdx++;
                    numIdx++;
                }
                bIdx++;
                // numIdx restarts for each block, so bit 0 of every int maps to the column after
                // the previous block's last.
                numIdx = 0;
            }
            nextRowToCheck++;
            index++;
            numIdx = 0;
        }
    }
    
    /**
     * Applies the missed-cell bitmasks in boundaries, then stops.
     */
    public ViewPortCellResponse(Workbook workbook,String activeSheet,JSONArray boundaries,Constraints constraints) {
        this.workbook= workbook;
        this.constraints = constraints;
        listener= new SheetResponseBuilder(workbook,constraints);
        processBoundaries(activeSheet, boundaries);
    }
    
    /**
     * Activates every cell run in the rectangle on activeSheet without consulting the cache
     * blocks.
     */
    public ViewPortCellResponse (Workbook workbook,String activeSheet,int startRow,int startCol,int endRow,int endCol,Constraints constraints){
        this.workbook= workbook;
        this.constraints = constraints;
        listener= new SheetResponseBuilder(workbook,constraints);
        loadRange(activeSheet,startRow,startCol,endRow,endCol);
    }
    
    @Override
    public Object getValue() {
        return listener.getResult();
    }
    
    @Override
    public Object getDisplayValue() {
        // Carries the listener's error, not display text.
        return listener.getError();
    }
    
    @Override
    public Object getFormula() {
        // Carries the listener's state, not a formula.
        return listener.getState();
    }
    
}
