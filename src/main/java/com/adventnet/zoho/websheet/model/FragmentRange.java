/*
 * Splits each range's rectangle into fragments of at most 256 rows, one per row block, and indexes
 * them in the sheet's pending cache. That cache is keyed first by block index and then by the
 * fragment itself. Ranges with the same bounds in a block share one FragmentRange, which lists
 * them in its cells set and is registered as their listener. getFragments looks in the sheet's
 * frozen cache before indexing. removeFragments detaches a range and drops fragments left empty.
 * Equality and hashing use only the four bounds, which is what lets a newly built fragment find an
 * existing one.
 */
package com.adventnet.zoho.websheet.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Used to partition rectangles into segments that are bounded by a certain number of rows. This is used for the caching of rectangles.
 *
 */
public class FragmentRange {

  /**
   * Inclusive bounds; the row and column counts add 1 to the difference.
   */
  int startRow , startCol, endRow , endCol;

  private ReEvaluate.RangeEvaluator evaluator;

  private final Set cells = new HashSet();

  public FragmentRange( final int startRow, final int startCol, final int endRow, final int endCol ) {
    this.startRow = startRow;
    this.startCol = startCol;
    this.endRow = endRow;
    this.endCol = endCol;
  }

  /**
   * Besides recording the range, registers this fragment as a listener on it.
   */
  private void addCell( Range2 cellAttributes ) {
    this.cells.add(cellAttributes);
    cellAttributes.registerListener(this);
  }

  private static void indexFragments( Map rowRangeCache , Range2 cellAttributes ) {
    int  startRow = cellAttributes.getStartRow();
    int  startColumn = cellAttributes.getStartColumn();
    int  endRow = cellAttributes.getEndRow();
    int  endColumn = cellAttributes.getEndColumn();

    //Partition into segments of 256 rows
    while( startRow <= endRow ) {
      int blockIndex = blockIndex(startRow);
      int finishRow;

      if( blockIndex(endRow) == blockIndex ) {
        finishRow = endRow;
      } else {
        // The last row of the current block; for block 1 this is 2*256-1 = 511.
        finishRow = ((( blockIndex + 1 ) * 256) - 1);
      }

      FragmentRange fragmentRange = new FragmentRange(startRow,startColumn,finishRow,endColumn);
      startRow = finishRow + 1;

      Map fragRanges = (Map) rowRangeCache.get(blockIndex);

      if(fragRanges == null) {
        fragRanges = new HashMap();
        rowRangeCache.put(blockIndex, fragRanges);
      }

      // Lookup by equal bounds, so a fragment already made for another range with the same
      // rectangle is reused instead of the new one.
      FragmentRange fragment = (FragmentRange) fragRanges.get(fragmentRange);

      if (fragment == null) {
        fragment = fragmentRange;
        fragRanges.put(fragment , fragment );
      }

      fragment.addCell(cellAttributes);
    }
  }

  /**
   * Integer division, so rows 0–255 map to block 0 and row 256 starts block 1.
   */
  public static int blockIndex(int rowIndex) {
    return rowIndex / 256;
  }

  public static List getFragments(final Range2 attributes) {
    Map fragmentCache = attributes.getSheet().getFrozenCache();
    Map rowRangeCache = attributes.getSheet().getPendingCache();
    List fragments = (List) fragmentCache.get(attributes);

    // A cached non-empty list is returned as is; an empty or missing entry leads to indexing the
    // range.
    if(fragments != null && !fragments.isEmpty()) {
      return fragments;
    }

    indexFragments(rowRangeCache,attributes);
    fragments = (List) fragmentCache.get(attributes);
    return fragments;
  }

  /**
   * Indexes every attribute range of the worksheet and returns the block map that indexing fills.
   */
  public static Map buildFragmentIndex(final Worksheet worksheet) {
    Map cellAttributeMap = worksheet.getAttributes();
    Iterator i = cellAttributeMap.values().iterator();

    while ( i.hasNext() ) {
      Range2 attr = (Range2) i.next();
      getFragments(attr);
    }

    return worksheet.getPendingCache();
  }

  public static void removeFragments(final Range2 attribs) {
    Collection            fragments = (Collection) attribs.getSheet().getFrozenCache().remove(attribs);

    if(fragments != null) {
      Iterator i = fragments.iterator();

      while (i.hasNext()) {
        FragmentRange fragment = (FragmentRange) i.next();
        fragment.removeCell(attribs);
        // A fragment with no ranges left is removed from its block's map, found by the block of
        // its start row.
        if (fragment.cells.isEmpty()) {
          int blockIndex = blockIndex(fragment.getStartRow());
          Map rowBlock =  (Map) attribs.getSheet().getPendingCache().get(blockIndex);
          rowBlock.remove(fragment);
        }
      }
    }
  }

  private void removeCell(Range2 cellAttributes) {
    this.cells.remove(cellAttributes);
  }

  public int getColumnCount() {
    return (1 + (getEndCol() - getStartCol() ));
  }

  public int getEndCol() {
    return endCol;
  }

  public int getEndRow() {
    return endRow;
  }

  @Override
  public boolean equals(Object o) {
    if(o == null) {
      return  false;
    }

    if(getClass() != o.getClass()) {
      return false;
    }

    FragmentRange other = (FragmentRange) o;

    return ( startRow == other.startRow && startCol == other.startCol && endRow == other.endRow && endCol == other.endCol );
  }

  @Override
  public int hashCode() {
    int hash = 7;

    hash = hash * 37 + startRow;
    hash = hash * 37 + startCol;
    hash = hash * 37 + endRow;
    hash = hash * 37 + endCol;

    return hash;
  }

  /**
   * The evaluator is kept only while it belongs to this exact ReEvaluate instance, compared by
   * identity; otherwise a new one is made.
   */
  public ReEvaluate.RangeEvaluator getEvaluate(ReEvaluate re) {
    if( evaluator == null || evaluator.getReEvaluate() == null || evaluator.getReEvaluate()!= re )
      evaluator = new ReEvaluate.RangeEvaluator(re);

    return evaluator;
  }

  public int getRowCount() {
    return (1 + (getEndRow() - getStartRow() ));
  }

  /**
   * For rows 0–255 and columns 2–4 this gives 256 * 3 = 768.
   */
  public int getCellCount() {
    return (getRowCount() * getColumnCount() );
  }

  public int getStartCol() {
    return startCol;
  }

  public int getStartRow() {
    return startRow;
  }

  public Collection getCells() {
    return this.cells;
  }

  /**
   * Bounds are inclusive on all four sides.
   */
  public boolean contains(final Cell cell) {
    return cell.getRowIndex() >= getStartRow() && cell.getRowIndex() <= getEndRow()
                  && cell.getColumnIndex() >= getStartCol() && cell.getColumnIndex() <= getEndCol();
  }

  @Override
  public String toString() {
    return "FragmentRange{" + "startRow=" + startRow + ", startCol=" + startCol + ", endRow=" + endRow + ", endCol=" + endCol + '}';
  }
}
