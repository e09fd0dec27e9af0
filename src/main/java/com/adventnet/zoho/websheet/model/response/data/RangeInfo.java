package com.adventnet.zoho.websheet.model.response.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A range held as lists of row and column indices. Bounds are read from the first and last
 * elements, so the lists must be non-empty and sorted ascending.
 */
public class RangeInfo {

    ArrayList rowIndexes;
    ArrayList colIndexes;

    RangeInfo (ArrayList rowIndexes, ArrayList colIndexes) {
        this.rowIndexes = rowIndexes;
        this.colIndexes = colIndexes;
    }

    ArrayList getColIndexes () {
        return this.colIndexes;
    }

    public int getEndCol () {
        // Elements must be Integer, or the unboxing cast throws ClassCastException.
        return (int) colIndexes.get(colIndexes.size()-1);

    }

    public int getEndRow()   {
        return (int) rowIndexes.get(rowIndexes.size()-1);

    }

    ArrayList getRowIndexes () {
        return this.rowIndexes;
    }

    public int getStartCol () {
        return (int) colIndexes.get(0);
    }

    public int getStartRow() {
        return (int) rowIndexes.get(0);
    }

    /**
     * This method verifies whether a given range intersects with the current range
     * @param rangeInfo takes in the range to be intersected with.
     * @return TTrue here indicates whether the arguments range passed  intersects with this range
     */
    boolean intersects(RangeInfo rangeInfo) {
        // Bounds are inclusive, so a range ending at row 5 intersects one starting at row 5.
        return getEndRow() >= rangeInfo.getStartRow() && rangeInfo.getEndRow() >= getStartRow() && getEndCol() >= rangeInfo.getStartCol() && rangeInfo.getEndCol() >= getStartCol();
    }

    /**
     * The Merge method merges two range nodes
     * @param rangeInfo takes in the range to be merged with
     * @return it returns the merged rangeinfo
     */
    RangeInfo merge (RangeInfo rangeInfo) {
        // Keeps only indices that appear more than once across both lists, sorted. For example,
        // rows [1,2,3] and [2,3,4] give [2,3]. With no shared index, the result's lists are empty.
        ArrayList<Integer> mergedRowIndexes = new ArrayList<>(rangeInfo.getRowIndexes());
        mergedRowIndexes.addAll(getRowIndexes());
        Set<Integer> rowSet = new HashSet<>();
        Set<Integer> duplicateList = new HashSet<>();
        for(Integer row: mergedRowIndexes) {
            if(!rowSet.add(row))
                duplicateList.add(row);
        }

        ArrayList<Integer> mergedColIndexes = new ArrayList<>(getColIndexes());
        mergedColIndexes.addAll(rangeInfo.getColIndexes());
        Set<Integer> colSet = new HashSet<>();
        Set<Integer> duplicateColList = new HashSet<>();
        for(Integer col: mergedColIndexes)
            if(!colSet.add(col))
                duplicateColList.add(col);

        ArrayList<Integer> rowList = new ArrayList<>(duplicateList);
        ArrayList<Integer> colList = new ArrayList<>(duplicateColList);
        Collections.sort(rowList);
        Collections.sort(colList);
        return new RangeInfo(rowList, colList);
    }

    boolean sameRange (RangeInfo rangeInfo) {
          // Compares bounds only, so gaps inside the index lists are ignored.
          return  getStartRow() == rangeInfo.getStartRow() && rangeInfo.getEndRow() == getEndRow() && getEndCol() == rangeInfo.getEndCol() && rangeInfo.getStartCol() == getStartCol();
    }

    @Override
    public String toString(){
        return "rowInfo :: "+" "+this.rowIndexes.toString() + "Column Info :: "+" " + this.colIndexes.toString();
    }

}
