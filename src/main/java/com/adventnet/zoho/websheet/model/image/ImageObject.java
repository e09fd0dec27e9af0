package com.adventnet.zoho.websheet.model.image;

/**
 * One image of a workbook (ImageWorkbook keeps them per sheet and image id); a workbook copy
 * clones each one. It holds the picture's bytes, its file name and extension, the cell its top
 * left corner is in with the offsets into that cell, and its size, in pixels.
 */
public class ImageObject implements Cloneable {

    private final String name;
    private final String extension;
    private final byte[] content;
    private final int row;
    private final int col;
    private final long rowOffset;
    private final long colOffset;
    private final long width;
    private final long height;

    public ImageObject(String name, String extension, byte[] content, int row, int col, long rowOffset, long colOffset, long width, long height) {
        this.name = name;
        this.extension = extension;
        this.content = content;
        this.row = row;
        this.col = col;
        this.rowOffset = rowOffset;
        this.colOffset = colOffset;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public String getExtension() {
        return extension;
    }

    public byte[] getContent() {
        return content;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    public long getRowOffset() {
        return rowOffset;
    }

    public long getColOffset() {
        return colOffset;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
