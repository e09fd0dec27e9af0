/*
 * Keeps a workbook's images per sheet name, each sheet's images in an insertion-ordered map keyed
 * by image id. nextImageId is kept above every id that has been added. clone builds a fresh
 * workbook by re-adding a clone of each image, so the clone's counter comes from those adds.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.image.ImageObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Container for the images of the workbook, grouped by sheet name.
 *
 **/
public class ImageWorkbook extends Book
{
    private int     		nextImageId;
    private boolean         enabled         = true;
    /**
     * Recreated on demand in addImage and treated as empty by the readers when null.
     */
    private Map<String, Map<Integer, ImageObject>>         imagesBySheet   = new HashMap<>();


    public void addImage(final String sheet, final ImageObject image, final int imageId) {
        if (this.imagesBySheet == null) {
            this.imagesBySheet = new HashMap<>();
        }
        Map<Integer, ImageObject> workSheetImages = this.imagesBySheet.get(sheet);

        if (workSheetImages == null) {
            this.imagesBySheet.put(sheet, (workSheetImages = new LinkedHashMap<Integer, ImageObject>()));
        }

        workSheetImages.put(imageId, image);
        // The counter first steps by one, then rises to imageId+1 when that is larger. From 3,
        // adding id 7 gives max(4, 8) = 8; then adding id 1 gives max(9, 2) = 9.
        allocateImageId();
        nextImageId = Math.max(nextImageId, imageId + 1);
    }

    /** The sheet's images by id, in the order they were added; empty for a sheet with none. */
    public Map<Integer, ImageObject> getImages(final String sheet) {
        // A sheet with no entry gets a new empty map that is not stored, so writes to it are not
        // kept; a known sheet gets its live map.
        return this.imagesBySheet == null || !this.imagesBySheet.containsKey(sheet) ? new LinkedHashMap<>() : this.imagesBySheet.get(sheet);
    }

////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public ImageWorkbook clone()
    {
        final ImageWorkbook clonedWorkbook = new ImageWorkbook();
        final Map<String, Map<Integer, ImageObject>> imagesBySheet = this.imagesBySheet;
        if (imagesBySheet != null) {
            for ( final Map.Entry<String, Map<Integer, ImageObject>> entry : imagesBySheet.entrySet() )
            {
                final String sheetName = entry.getKey();
                for ( final Map.Entry<Integer, ImageObject> entry1 : entry.getValue().entrySet() )
                {
                    // Each image is cloned, so the new workbook does not share image objects with
                    // this one.
                    final ImageObject image = (ImageObject) entry1.getValue().clone();
                    clonedWorkbook.addImage(sheetName, image, entry1.getKey().intValue());
                }
            }
        }
        return clonedWorkbook;
    }


    public int allocateImageId()
    {
        // Returns the current value and then advances it, so successive calls give 0, 1, 2 from a
        // fresh workbook.
        return nextImageId++;
    }

}
