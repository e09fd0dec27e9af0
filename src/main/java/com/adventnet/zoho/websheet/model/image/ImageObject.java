package com.adventnet.zoho.websheet.model.image;

/**
 * One image of a workbook (ImageWorkbook keeps them per sheet and image id); a workbook copy
 * clones each one.
 */
public class ImageObject implements Cloneable {

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
