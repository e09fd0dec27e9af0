/*
 * Converts a shape's anchor into ShapeBounds by translating between cell indices with in-cell
 * offsets and accumulated positions on a worksheet. Positions come from walking the sheet's
 * column-info list (width times repeat count) and its row list (height times repeat count).
 * locateRow and locateColumn turn a position into an index and remainder, while rowPixelOffset and
 * columnPixelOffset turn an index plus offset back into a position. computeAnchor picks one of
 * these paths from the anchor's parent and type, and buildAnchor pulls the result back when it
 * runs past the summed sheet extent.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.Worksheet;

import java.util.List;

abstract class AnchorCalculator {

    //Static class methods

    static long[] locateRow(Worksheet sheet,long startPosition){
        List list = sheet.getColumnInfos();

        long currentPosition=0, rowNum=0;
        ColumnHeader header = null;
        for(rowNum=0; rowNum<list.size();rowNum++){
            header = (ColumnHeader)list.get((int)rowNum);
            if(null != header){
                long nextPosition = header.getWidth()*header.getRepeatCount() + currentPosition;
                // Because the test is >=, a position exactly at a run's end stays in that run:
                // width 10, repeat 3 and position 30 give count 3 and offset 0.
                if(nextPosition >= startPosition){
                    break;
                }
                // Together with the loop's ++, rowNum moves past the whole run, and the same
                // counter is used as the next list index.
                rowNum += header.getRepeatCount() - 1;
                currentPosition = nextPosition;
            }
        }
        long rowOffset = 0;
        // Without a break, header is the last entry fetched and any distance beyond the summed
        // widths is divided by its width. If that entry is null, the index is returned with a zero
        // offset, and an empty list gives {0, 0}. A zero width throws ArithmeticException.
        if(null != header){
            long count = (startPosition - currentPosition) / header.getWidth();
            rowNum += count;
            rowOffset = startPosition - (currentPosition + count * header.getWidth());
        }
        return new long[]{rowNum, rowOffset};
    }

    /**
     * Walks column infos from the end, counting down from 255 by each repeat count and subtracting
     * each run's total width from position until a run covers it. Example: a last entry of width
     * 10 and repeat 5 with position 23 gives 255 - 23/10 = 253. The result is -1 when the summed
     * widths are shorter than position.
     */
    static long findLastRowIndex(Worksheet sheet, long position){
        List list = sheet.getColumnInfos();
        int currentColIndex = 255;
        ColumnHeader colHeader = null;
        for (int i = list.size()-1; i >= 0; i--)
        {
            colHeader = (ColumnHeader)list.get(i);
            if(colHeader != null)
            {
                long width = colHeader.getWidth() * colHeader.getRepeatCount();
                if(width >= position)
                {
                    return (long)(currentColIndex-(int)(position / colHeader.getWidth()));
                }
                position -= width;
                currentColIndex -= colHeader.getRepeatCount();
            }
        }

        return -1;

    }

    /**
     * If the parent is not the anchor object, the offset and extent are divided by 9525 and
     * located by position. Otherwise the DrawingAnchor type decides: two-cell and one-cell anchors
     * convert the from cell into a position, two-cell takes its size from the to position minus
     * the from position, and one-cell and absolute take it from ext. Height comes from the X
     * component and width from Y.
     */
    static ShapeBounds computeAnchor(ShapeAnchor shapeAnchor)
    {
        long row = 0, col = 0, height=0, width=0;
        long top = 0;
        long bottom = 0;
        long left = 0;
        long right= 0;

        if(shapeAnchor.getParent() != shapeAnchor.getAnchor())
        {
            row = shapeAnchor.getOffset().getY()/9525;
            col = shapeAnchor.getOffset().getX()/9525;

            // The Y offset is searched against row heights and the X offset against column widths,
            // each giving {index, remainder}.
            long[] rowResId=locateColumn(shapeAnchor.getSheet(),shapeAnchor.getOffset().getY()/9525);
            top=rowResId[0];
            bottom=rowResId[1];
            long[] colResId = locateRow(shapeAnchor.getSheet(),shapeAnchor.getOffset().getX()/9525);
            left=colResId[0];
            right=colResId[1];

            height = shapeAnchor.getExtent().getX()/9525;
            width = shapeAnchor.getExtent().getY()/9525;

        }
        else
        {
            if (((DrawingAnchor)shapeAnchor.getAnchor()).getAnchorType()== XLSXMLDefaults.AnchorType.TWOCELLANCHOR ||
                    ((DrawingAnchor)shapeAnchor.getAnchor()).getAnchorType() == XLSXMLDefaults.AnchorType.ONECELLACNCHOR)
            {
                top=((DrawingAnchor)shapeAnchor.getAnchor()).getFrom().getRow();
                bottom=((DrawingAnchor)shapeAnchor.getAnchor()).getFrom().getRowOffset()/9525;
                // Here row and col hold accumulated positions (cell plus offset), while top/left
                // keep the cell indices and bottom/right the scaled in-cell offsets.
                row=columnPixelOffset(shapeAnchor.getSheet(),(int)top,bottom);
                left=((DrawingAnchor)shapeAnchor.getAnchor()).getFrom().getCol();
                right = ((DrawingAnchor)shapeAnchor.getAnchor()).getFrom().getColOffset()/9525;
                col=rowPixelOffset(shapeAnchor.getSheet(),(int)left,right);
                if (((DrawingAnchor)shapeAnchor.getAnchor()).getAnchorType() == XLSXMLDefaults.AnchorType.TWOCELLANCHOR)
                {
                    long endRow = ((DrawingAnchor)shapeAnchor.getAnchor()).getTo().getRow();
                    long rowOffset1 = ((DrawingAnchor)shapeAnchor.getAnchor()).getTo().getRowOffset()/9525;
                    long endCol = ((DrawingAnchor)shapeAnchor.getAnchor()).getTo().getCol();
                    long colOffset1 = ((DrawingAnchor)shapeAnchor.getAnchor()).getTo().getColOffset()/9525;
                    long endRowPosition = columnPixelOffset(shapeAnchor.getSheet(),(int)endRow,rowOffset1);
                    // Size is the end position minus the start position; for example, a
                    // from-column position of 100 and a to-column position of 340 give a height of
                    // 240.
                    height = rowPixelOffset(shapeAnchor.getSheet(),(int)endCol,colOffset1) - col;
                    width = endRowPosition - row;
                }
            }

            // This is a separate check, so one-cell anchors get both the from-cell position above
            // and the ext size. Absolute anchors skip the first block and derive their cells from
            // pos.
            if(((DrawingAnchor)shapeAnchor.getAnchor()).getAnchorType()== XLSXMLDefaults.AnchorType.ONECELLACNCHOR || ((DrawingAnchor)shapeAnchor.getAnchor()).getAnchorType() == XLSXMLDefaults.AnchorType.ABSOLUTEANCHOR)
            {
                height=((DrawingAnchor)shapeAnchor.getAnchor()).getExt().getX()/9525;
                width=((DrawingAnchor)shapeAnchor.getAnchor()).getExt().getY()/9525;

                if(((DrawingAnchor)shapeAnchor.getAnchor()).getAnchorType() == XLSXMLDefaults.AnchorType.ABSOLUTEANCHOR) {
                    row = ((DrawingAnchor) shapeAnchor.getAnchor()).getPos().getY() / 9525;
                    col = ((DrawingAnchor) shapeAnchor.getAnchor()).getPos().getX() / 9525;

                    long[] rowResId=locateColumn(shapeAnchor.getSheet(),row);
                    top=rowResId[0];
                    bottom=rowResId[1];
                    long[] colResId = locateRow(shapeAnchor.getSheet(),col);
                    left=colResId[0];
                    right=colResId[1];
                }
            }
        }

        // Argument order matters: col fills buildAnchor's rowOffset slot and row fills colOffset,
        // matching the width and height totals they are clamped against.
        return buildAnchor(shapeAnchor.getSheet(), top, left, height, width, bottom, right, col, row);
    }

    /**
     * Sums column widths below col, then adds offset. A header may cover several columns, so its
     * repeat count is trimmed to stop exactly at col. Example: for col 5 with a header of width 64
     * and repeat 3 at 0 and one of width 80 and repeat 10 at 3, the sum is 192 + 160 = 352 plus
     * offset.
     */
    static long rowPixelOffset(Worksheet sheet, int col, long offset)
    {
        long pixelOffset = 0;
        int index = 0;
        while (index < col)
        {
            // From index 256 on, the columns from 256 up to col are not looked up; each is charged
            // the workbook default width and the method returns at once.
            if(index >= 256){
                pixelOffset += (long)((col-256)*sheet.getWorkbook().getDefaultColumnWidth()) + offset;
                return pixelOffset;
            }
            ColumnHeader colHeader = sheet.getOrCreateColumnInfo(index);
            if (null != colHeader){
                int repeatCount = colHeader.getRepeatCount();
                if (index + repeatCount >= col){
                    repeatCount = col - index;
                }
                pixelOffset += colHeader.getWidth()*repeatCount;
                index += repeatCount;
            }else{
                // A null header still advances index by one, so the loop reaches col.
                index++;
            }
        }
        pixelOffset += offset;
        return pixelOffset;
    }

    /**
     * The same search as locateRow, but over the sheet's rows using their heights.
     */
    static long[] locateColumn(Worksheet sheet,long startPosition){
        List list = sheet.getRows();
        long currentPosition=0, rowNum=0;
        Row row = null;
        for(rowNum=0; rowNum<list.size();rowNum++){
            row = (Row)list.get((int)rowNum);
            if(null != row){
                long nextPosition = row.getHeight()*row.getRepeatCount() + currentPosition;
                if(nextPosition >= startPosition){
                    break;
                }
                rowNum += row.getRepeatCount() - 1;
                currentPosition = nextPosition;
            }
        }
        long rowOffset = 0;
        if(null != row){
            long count = (startPosition - currentPosition) / row.getHeight();
            rowNum += count;
            rowOffset = startPosition - (currentPosition + count * row.getHeight());
        }
        return new long[]{rowNum, rowOffset};
    }

    /**
     * Mirror of findLastRowIndex over rows, counting down from 65535 by row repeat counts. The
     * result is -1 when the rows' summed height is below startPosition.
     */
    static long findLastColumnIndex(Worksheet sheet,long startPosition){
        List list = sheet.getRows();
        int currentRowIndex = 65535;
        Row row = null;
        for (int i = list.size()-1; i >= 0; i--)
        {
            row = (Row)list.get(i);
            if(row != null)
            {
                long height = row.getHeight() * row.getRepeatCount();
                if(height >= startPosition)
                {
                    return (long)(currentRowIndex-(int)(startPosition / row.getHeight()));
                }
                startPosition -= height;
                currentRowIndex -= row.getRepeatCount();
            }
        }

        return -1;

    }
    /**
     * Sums height times repeat count over the sheet's rows, skipping nulls; buildAnchor compares
     * colOffset plus width with this total.
     */
    private static long totalColumnWidth(Worksheet sheet){
        List list = sheet.getRows();
        Row row = null;
        long totalWidth = 0;
        for(int i=0;i<list.size();i++){
            row = (Row)list.get(i);
            if(null != row){
                int width = row.getHeight();
                totalWidth += width*(row.getRepeatCount());
            }
        }
        return totalWidth;
    }
    /**
     * Sums width times repeat count over the column infos, skipping nulls; buildAnchor compares
     * rowOffset plus height with this total.
     */
    private static long totalRowHeight(Worksheet sheet){
        List list = sheet.getColumnInfos();
        ColumnHeader colHeader = null;
        long totalHeight = 0;
        for(int i=0;i<list.size();i++){
            colHeader = (ColumnHeader)list.get(i);
            if(null != colHeader){
                int width = colHeader.getWidth();
                totalHeight += width*(colHeader.getRepeatCount());
            }
        }
        return totalHeight;
    }
    /**
     * Row counterpart of rowPixelOffset: sums row heights below row through getOrCreateRow, trims
     * the last run's repeat count, then adds offset.
     */
    static long columnPixelOffset(Worksheet sheet, int row, long offset)
    {
        long pixelOffset = 0;
        int index = 0;
        while (index < row)
        {
            // From index 65536 on, the remaining rows are not looked up; a workbook value times
            // (row - 65536) is added with offset and returned.
            if(index >= 65536)
            {
                pixelOffset += (long)((row - 65536) * sheet.getWorkbook().getDefaultStyleIndex()) + offset;
                return pixelOffset;
            }
            Row rowHeader = sheet.getOrCreateRow(index);
            if (rowHeader != null){
                int repeatCount = rowHeader.getRepeatCount();
                if (index + repeatCount >= row){
                    repeatCount = row - index;
                }
                pixelOffset += rowHeader.getHeight() * repeatCount;
                index += repeatCount;
            }else{
                index++;
            }
        }
        pixelOffset += offset;
        return pixelOffset;
    }

    /**
     * When position plus size passes the total, the position is pulled back so the shape ends at
     * that total, and the start index is recomputed from the end. Example: total 1000, rowOffset
     * 900 and height 200 give rowOffset 800. A -1 index from the reverse searches resets both the
     * index and the position to 0.
     */
    private static ShapeBounds buildAnchor(Worksheet sheet, long startRow, long startCol, long height, long width, long startRowOffset, long startColOffset, long rowOffset, long colOffset)
    {

        long totalHeight = totalRowHeight(sheet);
        if (rowOffset+height > totalHeight)
        {
            startCol = findLastRowIndex(sheet, height);
            rowOffset = totalHeight - height;
        }
        long totalWidth = totalColumnWidth(sheet);
        if (colOffset+width > totalWidth)
        {
            startRow = findLastColumnIndex(sheet, width);
            colOffset = totalWidth - width;
        }
        if (startCol < 0)
        {
            rowOffset = 0; startCol = 0;
        }
        if (startRow < 0)
        {
            colOffset = 0; startRow = 0;
        }

        ShapeBounds anchor = new ShapeBounds();
        anchor.setTop(startRow);
        anchor.setLeft(startCol);
        anchor.setHeight(height);
        anchor.setWidth(width);
        // bottom/right receive the in-cell offsets, and XOffset/YOffset the accumulated positions.
        anchor.setBottom(startRowOffset);
        anchor.setRight(startColOffset);
        anchor.setXOffset(rowOffset);
        anchor.setYOffset(colOffset);
        return anchor;
    }
}
