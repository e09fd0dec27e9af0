/*
 * Holds a raw list of Range2 and a version number set by callers. normalize and register merge
 * ranges through RangeUtil, and removeRange cuts a cell range out of the list whenever any held
 * range intersects it.
 */
package com.adventnet.zoho.websheet.model;

import app.sheet.CellRange;

import com.adventnet.zoho.websheet.model.util.RangeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RangeList2 {

  private List          ranges      = new ArrayList();
  private long          version     = 0L;

  public RangeList2(List ranges, boolean normalize) {
    // The list is stored as passed in and merged only when normalize is true.
    this.ranges = ranges;
    if( normalize )
      normalize();
  }

  ////////////////////////////////////////////////////////////////////////////////
  public List<Range2> getRanges() {
    return ranges;
  }

  public long getVersion() {
    return version;
  }

  ////////////////////////////////////////////////////////////////////////////////
  public void         register( final Range2 range2 ) {
    RangeUtil.addMergedCellRange( range2, ranges );
  }

  public final void  normalize() {
    ranges = RangeUtil.mergeCellRanges( ranges );
  }

  public boolean     removeRange( final CellRange range, final boolean isRAR ) {
    boolean             removed = false;
    final Iterator      list = ranges.iterator();
    while( list.hasNext() ) {
        final Range2 mRef = (Range2) list.next();
        final CellRange ref = mRef.toReference();
        // Scanning stops at the first held range that overlaps; one overlap is enough to run the
        // exclusion.
        if( null != RangeUtil.intersectRanges( ref, range ) ) {
            removed = true;
            break;
        }
    }

    if( removed ) {
       // The exclusion result replaces the whole list.
       ranges = Worksheet.excludeRange( ranges, range );
    }

    return removed;
  }

  public void setVersion( final long version ) {
    this.version = version;
  }

}
