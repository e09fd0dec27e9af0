/*
 * Turns flags of -1, 0 and 1, set on whole columns (fillColumns), whole rows (setRow) and single
 * cells (setCell), into a list of Range2 rectangles. While flags are set, it tracks the span of
 * rows and of columns flagged -1 (A) and 1 (B), and the bounding box of the cells whose value
 * differs from their row or column flag. computeRanges cuts rows and columns into bands with
 * diffIntervals and splits them at that box's edges. It emits ranges for band crossings outside
 * the box, then covers the box cell by cell with addBlockRuns. All flags must be set first, and a
 * second computeRanges call would append to the first call's results.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Worksheet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class RangeComputer {

    /**
     * Highest zero-based row and column indexes; the flag arrays are sized one past them, giving
     * 65536 rows and 256 columns.
     */
    private final int MAX_ROW = 65535;
    private final int MAX_COL = 255;

    /**
     * Per-column flag set by fillColumns: -1 (A), 1 (B) or 0. A cell's effective flag reads the
     * row flag first and falls back to this only when the row flag is 0.
     */
    private int[] colFlags = new int[MAX_COL+1];
    private int[] rowFlags = new int[MAX_ROW+1];
    /**
     * Per-cell overrides, stored by setCell only when the value differs from the row or column
     * flag; addBlockRuns later writes 1 into the cells it has covered. Allocated in full for each
     * instance, 65536 by 256 ints.
     */
    private int[][] cellFlags = new int[MAX_ROW+1][MAX_COL+1];

    /**
     * As segment kinds, 0 marks a band touched by neither A nor B and 1 marks a B band;
     * diffIntervals writes -1 as a literal for A bands.
     */
    private final int KIND_EMPTY = 0;
    private final int KIND_FILLED = 1;

    private final int KIND_NONE = 0;
    private final int KIND_SINGLE= 1;
    private final int KIND_DOUBLE= 2;
    private final int KIND_TRIPLE = 3;

    /**
     * Lowest and highest row set to -1 (A) and to 1 (B). The MAX_ROW+1 start and -1 end sentinels
     * let the first extendBounds call set both ends through min and max, and isDefault tests for
     * them.
     */
    private final int[] rowBoundsA = {MAX_ROW+1,-1};
    private final int[] rowBoundsB = rowBoundsA.clone();

    /**
     * Same as the row bounds, for columns set by fillColumns.
     */
    private final int[] colBoundsA = {MAX_COL+1,-1};
    private final int[] colBoundsB = colBoundsA.clone();

    /**
     * Bounding box of the cell overrides as {firstRow, firstColumn, lastRow, lastColumn}, the same
     * order as the area arrays and Range2's row, column, row, column arguments. It stays at its
     * sentinels while no cell differs from its row or column.
     */
    private final int[] extent = {MAX_ROW+1,MAX_COL+1,-1,-1};

    /**
     * Range2 results in emission order; nothing clears it, so each computeRanges call appends to
     * it.
     */
    private List results = new ArrayList();

    RangeComputer(){

    }

    private boolean isInRange(int start, int end, int pos){
        return pos>=start && pos<=end;
    }

    // Joins the last two ranges when they share their rows and touch column-wise
    private void mergeLastPair(){
        // Only the last two entries are compared, so merging is chained: called after each new
        // range, a run of ranges over the same rows grows one entry at a time. Example:
        // (0,0)-(9,4) followed by (0,5)-(9,7) becomes (0,0)-(9,7).
        if(results.size()>1){
            Range2 last = (Range2)results.get(results.size()-1);
            Range2 previous = (Range2)results.get(results.size()-2);
            boolean colsattached = previous.getEndColumn()+1 == last.getStartColumn();
            boolean rowStartEquals = last.getStartRow() == previous.getStartRow();
            boolean rowEndEquals = last.getEndRow() == previous.getEndRow();
            if(colsattached && rowStartEquals && rowEndEquals){
                Range2 range = new Range2(previous.getSheet(),previous.getStartRow(),previous.getStartColumn(),previous.getEndRow(),last.getEndColumn());
                results.remove(results.size()-1);
                results.remove(results.size()-1);
                results.add(range);
            }
        }
    }

    /**
     * Sets every cell of the block to 1, which isWritable treats as not writable, so addBlockRuns
     * never covers a cell twice.
     */
    private void markRegion(int startRow,int startColumn,int rows,int columns){
        for(int row=startRow; row<startRow+rows; row++){
            for(int column=startColumn; column<startColumn+columns; column++){
                cellFlags[row][column] = 1;
            }
        }
    }

    /**
     * Cuts the first segment holding pos so that pos becomes a boundary. With inclusive false, a
     * piece ending at pos-1 is followed by one starting at pos; with inclusive true, a piece
     * ending at pos is followed by one starting at pos+1. Only one split is made, and both pieces
     * keep the original kind. Example: [0,65535] split at 10 exclusive, then at 20 inclusive,
     * gives [0,9], [10,20], [21,65535].
     */
    private void splitSegments(List segmentList, int pos, boolean inclusive){
        for(int index=0; index<segmentList.size(); index++){
            Segment segment = (Segment)segmentList.get(index);
            boolean startEquals = segment.bounds[0] == pos;
            boolean endEquals = segment.bounds[1] == pos;
            if(segment.bounds[0]<pos && segment.bounds[1]>pos){
                Segment segServant = new Segment();
                segServant.kind = segment.kind;
                if(inclusive){
                    segServant.bounds = new int[]{segment.bounds[0],pos};
                    segment.bounds[0] = pos + 1;
                    segmentList.add(index,segServant);
                }
                else{
                    segServant.bounds = new int[]{pos,segment.bounds[1]};
                    segment.bounds[1] = pos-1;
                    segmentList.add(index+1,segServant);
                }
                return;
            }
            else{
                // A one-position segment already has pos as both edges, so nothing is split.
                if(startEquals && endEquals){
                    break;
                }
                else if(startEquals){
                    Segment segServant = new Segment();
                    segServant.bounds = new int[]{pos,pos};
                    segServant.kind = segment.kind;
                    segment.bounds[0] = segment.bounds[0] +1;
                    segmentList.add(index,segServant);
                    return;
                }
                else if(endEquals){
                    Segment segServant = new Segment();
                    segServant.bounds = new int[]{pos,pos};
                    segServant.kind = segment.kind;
                    segment.bounds[1] = segment.bounds[1] - 1;
                    segmentList.add(index+1,segServant);
                    return;
                }
            }
        }
        return;
    }

    /**
     * Handles a B row band row by row. Consecutive rows flagged -1 become one full-width range,
     * consecutive rows flagged 0 go to addColumnRuns, and rows flagged 1 yield nothing.
     */
    private void addRowRuns(Worksheet sheet,int firstRow,int firstColumn,int lastRow,int lastColumn){
        // An empty area, with its start after its end, adds nothing.
        if(!(lastRow-firstRow+1 >= 1 && lastColumn-firstColumn+1 >= 1)){
            return;
        }
        for(int row = firstRow; row <= lastRow; row++){
            int rows = countLockedRows(row,lastRow);
            if(rows != 0){
                results.add(new Range2(sheet,row,firstColumn,row+rows-1,lastColumn));
                // Jumps to the last row of the run; the loop increment then moves past it.
                row += rows-1;
            }
            else if((rows=countUnmarkedRows(row,lastRow)) != 0){
                addColumnRuns(sheet,row,firstColumn,lastColumn,rows);
                row += rows-1;
            }
        }
    }

    /**
     * Greedy cover of the extent, scanning row by row. Each writable cell not yet covered starts a
     * rectangle as wide as its run of writable cells and as tall as the rows below repeat that
     * full run. Example: a writable 2 by 3 block at (0,0) gives runLength 3 and spanWidth 2, so
     * one range (0,0)-(1,2); markRegion then hides row 1 from the scan.
     */
    private void addBlockRuns(Worksheet sheet){
        for(int row = extent[0]; row <= extent[2]; row++){
            for(int column = extent[1]; column <= extent[3]; column++){
                int columns = runLength(row,column,extent[3]);
                if(columns != 0){
                    int rows = spanWidth(row,extent[2],column,columns);
                    results.add(new Range2(sheet,row,column,row+rows-1,column+columns-1));
                    markRegion(row,column,rows,columns);
                    column += columns-1;
                }
            }
        }
    }

    /**
     * Emits one range per maximal run of columns whose column flag is -1 or 0, each spanning rows
     * startRow to startRow+rows-1. Columns flagged 1 split the runs, and cell and row flags are
     * not consulted.
     */
    private void addColumnRuns(Worksheet sheet,int startRow,int firstColumn,int lastColumn,int rows){
        for(int columnstart = firstColumn; columnstart <= lastColumn; columnstart++){
            int columns = countFreeCols(columnstart,lastColumn);
            if(columns != 0){
                results.add(new Range2(sheet,startRow,columnstart,startRow+rows-1,columnstart+columns-1));
                columnstart += columns-1;
            }
        }
    }

    // Splits [start,end] into segments marked -1 (sideA), 1 (sideB) or 0 (neither)
    private List diffIntervals(int[] sideA,int[] sideB,int start,int end){
        List segmentList = new ArrayList();

        // overlaps tests that the first interval contains the second and that both are non-empty.
        // A side still at its {MAX+1,-1} sentinel, or reaching outside the window, therefore
        // counts as absent.
        boolean aintersect = overlaps(new int[]{start,end},sideA);
        boolean bintersect = overlaps(new int[]{start,end},sideB);

        if(aintersect && bintersect){
            // intersects compares with strict inequalities, so sides that share only one position
            // go to the disjoint branch.
            if(intersects(sideA,sideB)){

                // Where A and B overlap, the shared positions go to B.
                boolean aBeforeB = startsBefore(sideA,sideB);
                boolean bBeforeA = startsBefore(sideB,sideA);
                boolean bPreceedsa = overlaps(sideB,sideA);
                boolean aPreceedsb = overlaps(sideA,sideB);

                int lowest = Math.min(sideA[0],sideB[0]);
                int highest = Math.max(sideA[1],sideB[1]);

                int head = 0, tail = 0;

                // When B contains A, A vanishes and only the B segment remains.
                if(!bPreceedsa){
                    // A contains B: A's parts before and after B stay -1 around the B segment.
                    // Example: A [2,12], B [5,8] gives [2,4] -1, [5,8] 1, [9,12] -1.
                    if(aPreceedsb){
                        Segment s1 = new Segment();
                        s1.kind = -1;
                        s1.bounds = new int[]{sideA[0],sideB[0]-1};
                        segmentList.add(s1);
                        Segment s2 = new Segment();
                        s2.kind = KIND_SINGLE;
                        // This segment holds the sideB array itself, not a copy, so a later
                        // splitSegments edit of this segment writes into that array.
                        s2.bounds = sideB;
                        segmentList.add(s2);
                        Segment s3 = new Segment();
                        s3.kind = -1;
                        s3.bounds = new int[]{sideB[1]+1,sideA[1]};
                        segmentList.add(s3);
                        head = sideA[0] != start?1:0;
                        tail = sideA[1] != end?1:0;
                    }
                    else{
                        // Partial overlap with A first: A keeps only its part before B. Example: A
                        // [2,8], B [5,12], window [0,20] gives [0,1] 0, [2,4] -1, [5,12] 1,
                        // [13,20] 0.
                        if(aBeforeB){
                            Segment s1 = new Segment();
                            s1.kind = -1;
                            s1.bounds = new int[]{sideA[0],sideB[0]-1};
                            Segment s2 = new Segment();
                            s2.kind = KIND_SINGLE;
                            s2.bounds = new int[]{sideB[0],sideB[1]};
                            segmentList.add(s1);
                            segmentList.add(s2);
                            head = sideA[0]!=start?1:0;
                            tail = sideB[1]!=end?1:0;
                        }
                        else if(bBeforeA){
                            Segment s1 = new Segment();
                            s1.kind = KIND_SINGLE;
                            s1.bounds = new int[]{sideB[0],sideB[1]};
                            Segment s2 = new Segment();
                            s2.kind = -1;
                            s2.bounds = new int[]{sideB[1]+1,sideA[1]};
                            segmentList.add(s1);
                            segmentList.add(s2);
                            head = sideB[0]!=start?1:0;
                            tail = sideA[1]!=end?1:0;
                        }
                    }
                }
                else{
                    Segment s1 = new Segment();
                    s1.kind = KIND_SINGLE;
                    s1.bounds = sideB;
                    segmentList.add(s1);
                    head = sideB[0] != start?1:0;
                    tail = sideB[1] != end ? 1:0;
                }
                // head and tail add 0 segments for the parts of the window before and after the
                // combined span of A and B.
                if(head == 1){
                    Segment segment = new Segment();
                    segment.kind = KIND_EMPTY;
                    segment.bounds = new int[]{start,lowest-1};
                    segmentList.add(0,segment);
                }
                if(tail == 1){
                    Segment segment = new Segment();
                    segment.kind = KIND_EMPTY;
                    segment.bounds = new int[]{highest+1,end};
                    segmentList.add(segment);
                }
                return segmentList;
            }
            else{
                // Disjoint sides are both kept whole, in position order, with 0 segments filling
                // the window's head, its tail and the gap between the sides.
                boolean aBeforeB = startsBefore(sideA,sideB);
                Segment s1 = new Segment();
                s1.kind = -1;
                s1.bounds = sideA;
                Segment s2 = new Segment();
                s2.kind = KIND_SINGLE;
                s2.bounds = sideB;
                int first,second,third;
                if(aBeforeB){
                    segmentList.add(s1);
                    segmentList.add(s2);
                    first = sideA[0] != start ? 1 : 0;
                    second = sideB[1] != end ? 1 : 0;
                    third = sideA[1]+1 != sideB[0]?1:0;
                }
                else{
                    segmentList.add(s2);
                    segmentList.add(s1);
                    first = sideB[0] != start ? 1 : 0;
                    second = sideA[1] != end ? 1: 0;
                    third = sideB[1]+1 != sideA[0]?1:0;
                }

                if(first == 1){
                    s1 = new Segment();
                    s1.kind = KIND_EMPTY;
                    if(aBeforeB){
                        s1.bounds = new int[]{start,sideA[0]-1};
                    }
                    else{
                        s1.bounds = new int[]{start,sideB[0]-1};
                    }
                    segmentList.add(0,s1);
                }
                if(second == 1){
                    s1 = new Segment();
                    s1.kind = KIND_EMPTY;
                    if(aBeforeB){
                        s1.bounds = new int[]{sideB[1]+1,end};
                    }
                    else{
                        s1.bounds = new int[]{sideA[1]+1,end};
                    }
                    segmentList.add(s1);
                }
                if(third == 1){
                    s1 = new Segment();
                    s1.kind = KIND_EMPTY;
                    if(aBeforeB){
                        s1.bounds = new int[]{sideA[1]+1,sideB[0]-1};
                    }
                    else{
                        s1.bounds = new int[]{sideB[1]+1,sideA[0]-1};
                    }
                    // Index first+1 places the gap right after the first band, past the head
                    // segment when one was inserted. Example: A [2,3], B [7,9], window [0,20]
                    // gives [0,1] 0, [2,3] -1, [4,6] 0, [7,9] 1, [10,20] 0.
                    segmentList.add(first+1,s1);
                }
                return segmentList;
            }
        }
        else if(aintersect){
            segmentList.addAll(remainderOf(sideA,new int[]{start,end},-1));
            return segmentList;
        }
        else if(bintersect){
            segmentList.addAll(remainderOf(sideB,new int[]{start,end},1));
            return segmentList;
        }
        else{
            // Neither side is set, so the whole window becomes one 0 segment.
            Segment s1 = new Segment();
            s1.bounds = new int[]{start,end};
            s1.kind = 0;
            segmentList.add(s1);
            return segmentList;
        }
    }

    /**
     * Widens the A row bounds for -1 and the B row bounds for 1; 0 touches neither. Bounds never
     * shrink when a row is later given another value.
     */
    private void extendBounds(int pos,int value){
        if(value == -1){
            rowBoundsA[0] = Math.min(rowBoundsA[0],pos);
            rowBoundsA[1] = Math.max(rowBoundsA[1],pos);
        }
        else if(value == 1){
            rowBoundsB[0] = Math.min(rowBoundsB[0],pos);
            rowBoundsB[1] = Math.max(rowBoundsB[1],pos);
        }
    }

    /**
     * Widens the override extent's row span; extendCols does the same for its columns.
     */
    private void extendRows(int pos){
        extent[0] = Math.min(extent[0],pos);
        extent[2] = Math.max(extent[2],pos);
    }

    private void extendColBounds(int pos, int value){
        if(value == -1){
            colBoundsA[0] = Math.min(colBoundsA[0],pos);
            colBoundsA[1] = Math.max(colBoundsA[1],pos);
        }
        else if(value == 1){
            colBoundsB[0] = Math.min(colBoundsB[0],pos);
            colBoundsB[1] = Math.max(colBoundsB[1],pos);
        }
    }

    private void extendCols(int pos){
        extent[1] = Math.min(extent[1],pos);
        extent[3] = Math.max(extent[3],pos);
    }

    /**
     * Splits window into the interval, marked with value, plus 0 segments for any head and tail it
     * leaves. The interval segment shares the intervalA array.
     */
    private List remainderOf(int[] intervalA,int[] window,int value){
        List list = new ArrayList();
        boolean starteq = intervalA[0] == window[0];
        boolean endeq = intervalA[1] == window[1];
        Segment segment1 = new Segment();
        segment1.kind = value;
        segment1.bounds = intervalA;

        if(starteq && endeq){
            list.add(segment1);
        }
        else if(starteq && !endeq){
            list.add(segment1);
            Segment segment = new Segment();
            segment.kind = KIND_EMPTY;
            segment.bounds = new int[]{intervalA[1]+1,window[1]};
            list.add(segment);
        }
        else if(!starteq && endeq){
            Segment s1 = new Segment();
            s1.kind = KIND_EMPTY;
            s1.bounds = new int[]{window[0],intervalA[0]-1};
            list.add(s1);
            list.add(segment1);
        }
        else{
            Segment segment2 = new Segment();
            segment2.kind = KIND_EMPTY;
            segment2.bounds = new int[]{window[0],intervalA[0]-1};
            list.add(segment2);
            list.add(segment1);
            Segment segment3 = new Segment();
            segment3.kind = KIND_EMPTY;
            segment3.bounds = new int[]{intervalA[1]+1,window[1]};
            list.add(segment3);
        }
        return list;
    }

    private int countFreeCols(int start,int end){
        int count = 0;
        for(int column=start; column <= end; column++){
            if(colFlags[column] == -1 || colFlags[column] == 0){
                count++;
            }
            else{
                break;
            }
        }
        return count;
    }

    /**
     * Counts consecutive writable cells in row from start, stopping at the first cell isWritable
     * rejects or at end.
     */
    private int runLength(int row,int start,int end){
        int len=0;
        for(int column=start; column<=end ; column++){
            if(isWritable(row,column)){
                len++;
            }
            else{
                break;
            }
        }
        return len;
    }

    /**
     * Counts consecutive rows from start whose row flag is 0, stopping at end.
     */
    private int countUnmarkedRows(int start,int end){
        int rows = 0;
        for(int row=start; row<=end && rowFlags[row]==0; row++){
            rows++;
        }
        return rows;
    }

    /**
     * Counts consecutive rows from start whose row flag is -1, stopping at end.
     */
    private int countLockedRows(int start,int end){
        int rows = 0;
        for(int row=start; row <= end && rowFlags[row]==-1; row++){
            rows++;
        }
        return rows;
    }

    /**
     * Counts rows from startrow, which is taken as already matching, while each next row up to
     * endrow has all of its columns cells writable from startcolumn.
     */
    private int spanWidth(int startrow,int endrow, int startcolumn,int columns){
        int rows = 1;
        for(int row = startrow+1; row<=endrow; row++){
            if(runLength(row,startcolumn,startcolumn+columns-1)!=columns){
                break;
            }
            rows++;
        }

        return rows;
    }

    /**
     * True when areaA, {firstRow, firstColumn, lastRow, lastColumn}, is non-empty and lies inside
     * areaB. Against the sentinel extent it is false for every area on the grid.
     */
    private boolean isContained(int[] areaA,int[] areaB){
        return areaA[2] <= areaB[2] && areaA[0] >= areaB[0] && areaA[3] <= areaB[3] && areaA[1] >= areaB[1] && areaA[2]>=areaA[0] && areaA[3]>=areaA[1];
    }

    /**
     * True only when intA contains intB and both are non-empty.
     */
    private boolean overlaps(int[] intA,int[] intB){
        return (intA[0]<=intA[1] && intA[1] >= intB[1] && intA[0]<=intB[0] && intB[0]<=intB[1]);
    }

    private boolean intersects(int[] first,int[] second){
        return (first[1]>second[0] && second[1]>first[0]);
    }

    /**
     * Effective value before any cell override: the row flag when it is non-zero, else the column
     * flag.
     */
    private boolean matchesValue(int row,int col,int value){
        if(rowFlags[row]==0){
            return value == colFlags[col];
        }
        else{
            return value == rowFlags[row];
        }
    }

    /**
     * A cell is writable when its effective flag is not 1. The checks run cell override, then row
     * flag, then column flag, and the first non-zero one decides. Example: a cell override of -1
     * in a row flagged 1 is writable.
     */
    private boolean isWritable(int row,int column){
        if(cellFlags[row][column] == -1){
            return true;
        }
        else if(cellFlags[row][column]==1){
            return false;
        }
        else if(rowFlags[row] == -1){
            return true;
        }
        else if(rowFlags[row] == 1){
            return false;
        }
        else{
            return colFlags[column] != 1;
        }
    }

    private boolean startsBefore(int[] first,int[] second){
        return first[0]<second[0];
    }


    /**
     * Stores the flag only when it differs from matchesValue, so the extent grows only for real
     * overrides. The comparison uses the row and column flags set so far. Example: with column 3
     * filled with 1, setCell(5,3,1) stores nothing.
     */
    void setCell(int row,int col,int value){
        if(!matchesValue(row,col,value)){
            extendRows(row);
            extendCols(col);

            cellFlags[row][col] = value;
        }
    }

    /**
     * Sets the flag for columns start to end inclusive; extending the bounds by the two ends alone
     * is enough because the bounds keep only min and max.
     */
    void fillColumns(int start,int end, int value){
        extendColBounds(start,value);
        extendColBounds(end,value);

        for(int index=start; index<=end; index++){
            colFlags[index] = value;
        }
    }

    /**
     * Sets one row's flag; -1 and 1 also widen the matching row bounds.
     */
    void setRow(int row,int value){
        extendBounds(row,value);
        rowFlags[row] = value;
    }

    /**
     * Every row band is crossed with every column band. Splitting the bands at the override
     * extent's first and last row and column makes each crossing lie wholly inside or outside the
     * extent, and crossings inside it are left to addBlockRuns.
     */
    List computeRanges(Worksheet sheet){
        List verticalRanges = diffIntervals(rowBoundsA,rowBoundsB,0,MAX_ROW);

        // Both extent ends lie on the grid only once setCell has stored an override; otherwise no
        // split is made.
        if(isInRange(0,MAX_ROW,extent[0]) && isInRange(0,MAX_ROW,extent[2])){
            splitSegments(verticalRanges,extent[0],false);
            splitSegments(verticalRanges,extent[2],true);
        }

        List horizontalRanges = diffIntervals(colBoundsA,colBoundsB,0,MAX_COL);

        if(isInRange(0,MAX_COL,extent[1]) && isInRange(0,MAX_COL,extent[3])){
            splitSegments(horizontalRanges,extent[1],false);
            splitSegments(horizontalRanges,extent[3],true);
        }

        for(Iterator iter = verticalRanges.iterator(); iter.hasNext();){
            Segment vertical = (Segment)iter.next();
            for(Iterator iter1 = horizontalRanges.iterator(); iter1.hasNext();){
                Segment horizontal = (Segment)iter1.next();
                int[] area = new int[]{vertical.bounds[0],horizontal.bounds[0],vertical.bounds[1],horizontal.bounds[1]};

                if(!isContained(area,extent)){
                    // An A row band is taken whole, whatever the column band.
                    if(vertical.kind == -1){
                        results.add(new Range2(sheet,area[0],area[1],area[2],area[3]));
                    }
                    else if(vertical.kind == KIND_EMPTY){
                        if(horizontal.kind == KIND_EMPTY || horizontal.kind == -1){
                            results.add(new Range2(sheet,area[0],area[1],area[2],area[3]));
                        }
                        else if(horizontal.kind == KIND_FILLED){
                            int rows = area[2] - area[0] + 1;
                            addColumnRuns(sheet, area[0], area[1], area[3], rows);
                        }
                    }
                    else if(vertical.kind == KIND_FILLED){
                        addRowRuns(sheet, area[0], area[1], area[2], area[3]);
                    }
                }
                // Merging after every crossing joins one row band's ranges across adjacent column
                // bands.
                mergeLastPair();
            }
        }
        // Runs last because it overwrites the cell flags it covers with 1.
        addBlockRuns(sheet);
        return results;
    }

    /**
     * True when no row or column was flagged -1 or 1 and no cell override was stored, so every
     * bound and the extent still hold their sentinels.
     */
    boolean isDefault(){
        boolean colStartEq = extent[1] == MAX_COL+1;
        boolean rowStartEq = extent[0] == MAX_ROW+1;
        boolean colEndEq = extent[3] == -1;
        boolean rowEndEq = extent[2] == -1;
        boolean rowADefault = rowBoundsA[0] == MAX_ROW + 1 && rowBoundsA[1] == -1;
        boolean colADefault = colBoundsA[0] == MAX_COL + 1 && colBoundsA[1] == -1;
        boolean rowBDefault = rowBoundsB[0] == MAX_ROW + 1 && rowBoundsB[1] == -1;
        boolean colBDefault = colBoundsB[0] == MAX_COL + 1 && colBoundsB[1] == -1;
        return rowADefault && colADefault && rowBDefault && colBDefault && rowStartEq && colStartEq && rowEndEq && colEndEq;
    }

    /**
     * A band of rows or columns: bounds is {first, last} inclusive, and kind is -1 (A), 0 or 1
     * (B).
     */
    private static class Segment{
        private int[] bounds;
        private int kind;
    }

}
