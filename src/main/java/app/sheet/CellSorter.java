/*
 * Sorts a block of worksheet cells in place, record by record, on one or more keys, each with its
 * own direction and case sensitivity. groupCells builds a grid whose first index is a record (a
 * sheet row for vertical sorts, a column otherwise) and whose second index is a field. sortGroups
 * sorts the whole grid on the first key, then recurses into each run of equal key values with the
 * next key. sortSlice does the moving: it orders the key cells, copies every field of each record
 * to its new place with Range2.copyCellTo, and appends the permutation to the caller's result
 * list. Each level of sortGroups is bracketed by PasteAction2.begin and end.
 */
package app.sheet;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Worksheet;

import app.paste.PasteAction2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class CellSorter
{
    /**
     * orders, sortKeysIndex and caseSensitives are read by key depth, and orders decides how many
     * keys are applied, so the other two lists need at least as many entries. If every range falls
     * outside the sheet limits, the grid is null and the result list comes back with nothing
     * sorted. A null result is replaced by a new list, which is returned.
     */
    public static ArrayList groupCells(Worksheet worksheet, List<CellRange> sortRanges, List<Boolean> orders, List<Integer> sortKeysIndex, List<Boolean>caseSensitives, boolean isVertical, int freezeIndex, boolean dateSort, ArrayList result)
    {
        if(sortRanges.isEmpty())
            throw new IllegalArgumentException("Range cannot be empty ");
        // A horizontal sort treats each sheet column as a record, so the grid is built transposed.
        boolean isHeader=!isVertical;
        Cell tempcells[][] = buildCellGrid(worksheet, sortRanges, isHeader, freezeIndex) ;
        if( result==null) {
            result = new ArrayList();
        }
        if(tempcells!=null){
            sortGroups(worksheet, tempcells, 0, orders, sortKeysIndex, caseSensitives, isVertical, dateSort, result);
        }
        return result;
    }

    /**
     * Example on sorted keys A, A, B, C, C: rows 0 and 1 form a run and are re-sorted on the next
     * key, B stands alone and is left as it is, and rows 3 and 4 form the trailing run handled
     * after the loop; runs are cut by CellValue.equals, not by the comparator.
     */
    private static void sortGroups(Worksheet worksheet, Cell[][] cells, int depth, List<Boolean> orders, List<Integer> sortKeysIndex, List<Boolean>caseSensitives, boolean isVertical, boolean dateSort, List result)
    {
        PasteAction2.begin(worksheet.getWorkbook());
        int keyIndex = sortKeysIndex.get(depth);
        Boolean order = orders.get(depth);
        // After this call the grid positions hold the key values in sorted order, and the run
        // detection below depends on that.
        sortSlice(cells, order, keyIndex, caseSensitives.get(depth), isVertical, dateSort, result, worksheet.getWorkbook().getLocale());
        // On the last key there is nothing further to split, but end must still pair with the
        // begin above.
        if (orders.size() == depth + 1) {
            PasteAction2.end();
            return;
        }
        CellValue prev = cells[0][keyIndex].getValue();
        List<Cell[]> localCells = new ArrayList<Cell[]>();
        // localCells collects the earlier row of each equal pair; when the value changes, the row
        // before the change closes the run, so a run of n equal values yields n rows.
        for (int i = 1; i < cells.length; i++) {
            CellValue current = cells[i][keyIndex].getValue();
            if (current.equals(prev)) {
                localCells.add(cells[i - 1]);
            } else if (localCells.size() > 0) {
                localCells.add(cells[i - 1]);
                Cell[][] temp2 = new Cell[localCells.size()][];
                for (int k = 0; k < localCells.size(); k++) {
                    temp2[k] = localCells.get(k);
                }
                sortGroups(worksheet, temp2, depth + 1, orders, sortKeysIndex, caseSensitives, isVertical, dateSort, result);
                localCells.clear();
            }
            prev = current;
        }
        // A run that reaches the last record is never closed inside the loop, so it is flushed
        // here.
        if (localCells.size() > 0) {
            localCells.add(cells[cells.length - 1]);
            Cell[][] temp2 = new Cell[localCells.size()][];
            for (int k = 0; k < localCells.size(); k++) {
                temp2[k] = localCells.get(k);
            }
            sortGroups(worksheet, temp2, depth + 1, orders, sortKeysIndex, caseSensitives, isVertical, dateSort, result);
        }
        PasteAction2.end();
    }

    /**
     * order true means ascending. Non-null key values are sorted with the chosen comparator, and
     * null values follow in their original order for either direction. indexes[p] records which
     * original record now sits at position p. The key field is placed first, every other field is
     * then copied through the same permutation, and indexes is appended to result.
     */
    private static void sortSlice(Cell[][] cells, boolean order, int index2, boolean caseSensitive, boolean isVertical, boolean dateSort, List result, Locale locale)
    {
        int rowCount=cells.length;
        if(rowCount==0)
            return;
        int[] indexes = null;
        SortEntry[] sortEntries=null;
        int colCount=cells[0].length;
        if(colCount==0)
            return;
        Worksheet worksheet = cells[0][0].getRow().getSheet();
        // min and max are the first and last field positions along a record, so each copy spans
        // the whole record: columns for vertical sorts, rows otherwise.
        int min=0,max=0;
        if(isVertical){
            min=cells[0][0].getColumnIndex();
            max=cells[0][cells[0].length-1].getColumnIndex();
        }
        else{
            min=cells[0][0].getRowIndex();
            max=cells[0][cells[0].length-1].getRowIndex();
        }
        SortEntry[] nullEntries = new SortEntry[rowCount];
        sortEntries = new SortEntry[rowCount];
        int c = 0;
        int nullCount = 0;
        for( int i=0; i<rowCount; i++ )
        {
            // Each key cell is cloned before anything is copied, so later writes into the grid do
            // not change the values being sorted.
            if( cells[i][index2].getValue().getValue() != null )
            {
                sortEntries[c] = new SortEntry();
                sortEntries[c].cell = (Cell) cells[i][index2].clone();
                sortEntries[c].originalIndex = i;
                c++;
            }
            else
            {
                nullEntries[nullCount] = new SortEntry();
                nullEntries[nullCount].cell = (Cell) cells[i][index2].clone();
                nullEntries[nullCount].originalIndex = i;
                nullCount++;
            }
        }
        // When there are nulls, both arrays are trimmed to their counts; otherwise nullEntries
        // keeps its full length, but nullCount is 0 and it is never read.
        if(c<rowCount){
            SortEntry[] temp=new SortEntry[c];
            System.arraycopy(sortEntries,0, temp , 0, c);
            sortEntries=temp;
            temp=new SortEntry[nullCount];
            System.arraycopy(nullEntries,0, temp , 0, nullCount);
            nullEntries=temp;
        }
        {
            Comparator comp = comparatorFor(dateSort, caseSensitive, locale);
            // Arrays.sort on objects is stable, so in the ascending case records with
            // comparator-equal keys keep their original order.
            Arrays.sort(sortEntries,comp);
        }
        indexes = new int[rowCount];
        if( order )
        {
            for( int i=0; i<c; i++ )
            {
                Cell src = sortEntries[i].cell;
                Cell dst = cells[i][index2];
                Range2 srcRange = null;
                Range2 destRange = null;
                if(isVertical){
                    srcRange = new Range2(worksheet, src.getRowIndex(),min, src.getRowIndex(),max);
                    destRange= new Range2(worksheet, dst.getRowIndex(),min, dst.getRowIndex(),max);
                }
                else {
                    srcRange = new Range2(worksheet, min, src.getColumnIndex(), max, src.getColumnIndex());
                    destRange = new Range2(worksheet, min, dst.getColumnIndex(), max, dst.getColumnIndex());
                }
                Range2.copyCellTo(srcRange, destRange, sortEntries[i].cell, cells[i][index2]);
                indexes[i] = sortEntries[i].originalIndex;
            }
        }
        else
        {
            // Descending: take runs of equal values from the end, keeping their order within the run
            int i = 0;
            // Example with sorted values 1, 2, 2, 3: position 0 gets the 3, positions 1 and 2 get
            // the two 2s in their ascending order, and position 3 gets the 1; runs are found by
            // countEqualRun with equals on the raw values.
            while( i<c )
            {
                int end = c - 1 - i;
                int start = end - (countEqualRun(sortEntries, end) - 1);
                for( int k=start; k<=end; k++ )
                {
                    Cell src = sortEntries[k].cell;
                    Cell dst = cells[i][index2];
                    Range2 srcRange = null;
                    Range2 destRange = null;
                    if(isVertical){
                        srcRange = new Range2(worksheet, src.getRowIndex(),min, src.getRowIndex(),max);
                        destRange= new Range2(worksheet, dst.getRowIndex(),min, dst.getRowIndex(),max);
                    }
                    else {
                        srcRange = new Range2(worksheet, min, src.getColumnIndex(), max, src.getColumnIndex());
                        destRange = new Range2(worksheet, min, dst.getColumnIndex(), max, dst.getColumnIndex());
                    }
                    Range2.copyCellTo(srcRange,destRange,sortEntries[k].cell, cells[i][index2]);
                    indexes[i] = sortEntries[k].originalIndex;
                    i++;
                }
            }
        }
        int index = 0;
        // c now equals the number of non-null keys, so the null entries fill the tail positions c
        // to rowCount-1.
        while( c < rowCount )
        {
            Cell src = nullEntries[index].cell;
            Cell dst = cells[c][index2];
            Range2 srcRange = null;
            Range2 destRange = null;
            if(isVertical){
                srcRange = new Range2(worksheet, src.getRowIndex(),min, src.getRowIndex(),max);
                destRange= new Range2(worksheet, dst.getRowIndex(),min, dst.getRowIndex(),max);
            }
            else {
                srcRange = new Range2(worksheet, min, src.getColumnIndex(), max, src.getColumnIndex());
                destRange = new Range2(worksheet, min, dst.getColumnIndex(), max, dst.getColumnIndex());
            }
            Range2.copyCellTo(srcRange,destRange,nullEntries[index].cell, cells[c][index2]);
            indexes[c] = nullEntries[index].originalIndex;
            c++;
            index++;
        }
        // Every non-key field is cloned in full before any copy, because position j may read from
        // a position that an earlier copy in this loop has already overwritten.
        for( int i=0; i<colCount; i++ )
        {
            if( i == index2 )
                continue;
            sortEntries = new SortEntry[rowCount];
            for( int j=0; j<rowCount; j++ )
            {
                sortEntries[j] = new SortEntry();
                sortEntries[j].cell = (Cell) cells[j][i].clone();
            }
            for( int j=0; j<rowCount; j++ )
            {
                Cell src = sortEntries[indexes[j]].cell;
                Cell dst = cells[j][i];
                Range2 srcRange = null;
                Range2 destRange = null;
                if(isVertical){
                    srcRange = new Range2(worksheet, src.getRowIndex(),min, src.getRowIndex(),max);
                    destRange= new Range2(worksheet, dst.getRowIndex(),min, dst.getRowIndex(),max);
                }
                else {
                    srcRange = new Range2(worksheet, min, src.getColumnIndex(), max, src.getColumnIndex());
                    destRange = new Range2(worksheet, min, dst.getColumnIndex(), max, dst.getColumnIndex());
                }
                Range2.copyCellTo(srcRange,destRange,sortEntries[indexes[j]].cell, cells[j][i]);
            }
        }
        // Each call appends rowCount indices relative to its own slice, so nested sortGroups
        // levels add further blocks after the outer permutation.
        if( result != null )
        {
            for( int i=0; i<indexes.length; i++ )
            {
                result.add( indexes[i] );
            }
        }

    }

    /**
     * Counts how many entries ending at selectedIndex share its raw value, scanning backwards
     * until the first different one: values a, b, b, b with selectedIndex 3 give 3. The value is
     * non-null because only non-null entries are passed in.
     */
    private static int countEqualRun(SortEntry[] entries, int selectedIndex)
    {
        int count=1;
        Object value=entries[selectedIndex].cell.getValue().getValue();
        selectedIndex--;
        while( selectedIndex>=0)
        {
            if( value.equals( entries[selectedIndex].cell.getValue().getValue() ))
            {
                count++;
                selectedIndex--;
            }
            else
                break;
        }
        return count;
    }

    /**
     * Returns a grid indexed [records][fields] for vertical sorts and [fields][records] when
     * isHoriz, or null when no range survives clipping. The record count sums the clipped col span
     * of each kept range, while the field count comes from the first range's getRowCount alone.
     */
    private static Cell[][] buildCellGrid(Worksheet worksheet, List sortRanges, boolean isHoriz, int freezeIndex) {
        Cell tempcells[][];
        // The col fields are clipped to the sheet's row limit and the row fields to its last
        // column, following the crosswise layout.
        int maxRow = worksheet.getRowLimit() - 1;
        int maxCol = worksheet.getLastColumn() - 1;
        int maxIndex = ((CellRange) sortRanges.get(0)).getRowCount();
        List<CellRange> validRanges = new ArrayList<CellRange>();
        CellRange range;
        int columnCount = 0;
        for (Iterator itr = sortRanges.iterator(); itr.hasNext();) {
            range = (CellRange) itr.next();
            int firstCol = range.getFirstCol();
            int firstRow = range.getFirstRow();
            int lastCol = range.getLastCol();
            int lastRow = range.getLastRow();
            // For vertical sorts, the first freezeIndex records are skipped across ranges.
            // Example: with freezeIndex 3 and a first range with cols 10 to 11, firstCol becomes
            // 13 and freezeIndex drops to 1; that range is then dropped as empty, and the next
            // range starts one record later.
            if (freezeIndex>0 && !isHoriz) {
                firstCol += freezeIndex;
                //freezeindex got decreased for the next range, when the first range returns before freezeindex is exhausted
                freezeIndex -= Math.min(range.getColumnCount(), freezeIndex);
            }
            int maxClippedCol = Math.min(maxRow, lastCol);
            int maxClippedRow = Math.min(maxCol, lastRow);
            if (firstCol > maxClippedCol || firstRow > maxClippedRow) {
                continue;
            }
            // Adds the clipped record count, lastCol - firstCol + 1.
            columnCount += (maxClippedCol - (firstCol - 1));
            validRanges.add(new CellRange(worksheet.getSheetKey(), firstCol, firstRow, maxClippedCol, maxClippedRow));
        }
        if (validRanges.isEmpty()) {
            return null;
        }
        if (isHoriz) {
            tempcells = new Cell[maxIndex][columnCount];
        } else {
            tempcells = new Cell[columnCount][maxIndex];
        }
        int nextPos = 0;
        for (Iterator itr = validRanges.iterator(); itr.hasNext();) {
            range = (CellRange) itr.next();

            int firstCol = range.getFirstCol();
            int firstRow = range.getFirstRow();
            int lastCol = range.getLastCol();
            int lastRow = range.getLastRow();

            int revisedLastCol = lastCol > maxRow ? maxRow : lastCol;
            int revisedLastRow = lastRow > maxCol ? maxCol : lastRow;

            int nextPos1 = nextPos;
            // i walks records and j walks fields; nextPos1 continues from the previous range so
            // ranges are stacked in record order, while nextPos2 restarts at 0 for each record.
            for (int i = firstCol; i <= revisedLastCol; i++) {
                int nextPos2 = 0;
                for (int j = firstRow; j <= revisedLastRow; j++) {
                    if (isHoriz) {
                        tempcells[nextPos2][nextPos1] = worksheet.getOrCreateCell(i, j);
                    } else {
                        tempcells[nextPos1][nextPos2] = worksheet.getOrCreateCell(i, j);
                    }
                    nextPos2++;
                }
                nextPos1++;
            }
            // The ranges here are already clipped, so getColumnCount equals the number of records
            // just written.
            nextPos += range.getColumnCount();
        }
        return tempcells;
    }

    /**
     * All four branches build new EntryComparator(dateSort, caseSensitive, locale); the nesting
     * only spells out the combinations.
     */
    private static Comparator comparatorFor(boolean dateSort, boolean caseSensitive, Locale locale)
    {
        if( dateSort )
        {
            if( caseSensitive )
            {
                EntryComparator comp =new EntryComparator(true,true,locale);
                return comp;
            }
            else
            {
                EntryComparator comp =new EntryComparator(true,false,locale);
                return comp;
            }
        }
        else
        {
            if( caseSensitive )
            {
                EntryComparator comp =new EntryComparator(false,true,locale);
                return comp;
            }
            else
            {
                EntryComparator comp =new EntryComparator(false,false,locale);
                return comp;
            }
        }
    }

    /**
     * Lets Arrays.sort order SortEntry objects by handing their cells' CellValue objects to
     * CellComparator.compareCells.
     */
    private static class EntryComparator implements Comparator
    {
        CellComparator collator;

        public EntryComparator(boolean comparisonStrategy, boolean caseSensitive, Locale locale)
        {
            collator = new CellComparator(comparisonStrategy, caseSensitive, locale);
        }

        public int compareEntries(SortEntry obj1, SortEntry obj2)
        {
            return collator.compareCells(obj1.cell.getValue(), obj2.cell.getValue());
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareEntries((SortEntry) o1, (SortEntry) o2);
        }
    }

    /**
     * originalIndex is the record's position in the slice before sorting, and cell is a clone of
     * one of that record's cells.
     */
    private static class SortEntry
    {
        int originalIndex = 0;
        Cell cell = null;
    }


}
