/*
 * Holds the layout and drawing state of one grid line or header cell. The four end points are
 * fixed by the constructor and have no setters. Every other field is set afterwards through its
 * setter. Until then it keeps the Java default (0, false or null), except the column and row
 * types, which start at 1.
 */
package app.grid2;

import android.graphics.Paint;

/**
 * One laid-out line or header cell: its two x and two y end points, the paint to draw it with,
 * and, for header cells kept in GridLayoutRegistry, the key, header bounds, cell coordinates and
 * header state flags.
 */
public class CellInfo {
    private float startX;
    private float endX;
    private float startY;
    private float endY;
    /**
     * Stays null until setPaint is called, because the constructor takes only the end points.
     */
    private Paint paint;
    private String key;
    private float topWindow;
    private float leftWindow;
    private boolean rfc;
    private boolean canShowSheet;
    private boolean canSplit;
    /**
     * Both types start at 1 rather than 0, so a cell whose type is never set reads as 1.
     */
    private int columnType = 1;
    private int rowType = 1;
    private boolean header;
    /**
     * The fields left, top, width and height form one group, and xcord, ycord, cellWidth and
     * cellHeight form another. No code here derives one group from the other or keeps them in
     * step, so each must be set on its own.
     */
    private float left;
    private float top;
    private float width;
    private float height;
    private float xcord;
    private float ycord;
    private float cellWidth;
    private float cellHeight;

    /**
     * The end points arrive in x, x, y, y order, not as two points. For example, a horizontal line
     * at y = 10 running from x = 0 to x = 100 is built as (0, 100, 10, 10).
     */
    public CellInfo(float startX, float endX, float startY, float endY) {
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    /**
     * With no setters for the end points, a line that moves needs a new CellInfo.
     */
    public float getStartX() { return startX; }
    public float getEndX() { return endX; }
    public float getStartY() { return startY; }
    public float getEndY() { return endY; }

    public Paint getPaint() { return paint; }
    public void setPaint(Paint paint) { this.paint = paint; }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }

    public float getTopWindow() { return topWindow; }
    public void setTopWindow(float topWindow) { this.topWindow = topWindow; }
    public float getLeftWindow() { return leftWindow; }
    public void setLeftWindow(float leftWindow) { this.leftWindow = leftWindow; }

    public boolean isRFC() { return rfc; }
    public void setRFC(boolean rfc) { this.rfc = rfc; }

    public boolean getCanShowSheet() { return canShowSheet; }
    public void setCanShowSheet(boolean canShowSheet) { this.canShowSheet = canShowSheet; }
    public boolean getCanSplit() { return canSplit; }
    public void setCanSplit(boolean canSplit) { this.canSplit = canSplit; }

    public int getColumnType() { return columnType; }
    public void setColumnType(int columnType) { this.columnType = columnType; }
    public int getRowType() { return rowType; }
    public void setRowType(int rowType) { this.rowType = rowType; }

    public boolean isHeader() { return header; }
    public void setHeader(boolean header) { this.header = header; }

    public float getLeft() { return left; }
    public void setLeft(float left) { this.left = left; }
    public float getTop() { return top; }
    public void setTop(float top) { this.top = top; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }

    public float getXcord() { return xcord; }
    public void setXcord(float xcord) { this.xcord = xcord; }
    public float getYcord() { return ycord; }
    public void setYcord(float ycord) { this.ycord = ycord; }
    public float getCellWidth() { return cellWidth; }
    public void setCellWidth(float cellWidth) { this.cellWidth = cellWidth; }
    public float getCellHeight() { return cellHeight; }
    public void setCellHeight(float cellHeight) { this.cellHeight = cellHeight; }
}
