/*
 * Collects sheet holders for drawings, both in one flat list and grouped into lists under a string
 * key.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class DrawingRepository implements XLSXRepository {

    private final List drawingList = new ArrayList();
    private Map drawingsByKey = new HashMap();

    /**
     * Creates a key's list on first use, so every key maps to a non-empty list in insertion order;
     * adding the same holder twice stores it twice.
     */
    void addDrawingByKey(String string, SheetHolder drawingObject){
        List drawings;
        if (this.drawingsByKey.containsKey(string)) {
            drawings = (List) this.drawingsByKey.get(string);
        } else {
            drawings = new ArrayList();
            this.drawingsByKey.put(string, drawings);
        }
        drawings.add(drawingObject);
    }

    void addDrawing(SheetHolder drawingObject) {
        drawingList.add(drawingObject);
    }

    /**
     * Returns the live map, not a copy.
     */
    Map getDrawingsByKey(){
        return this.drawingsByKey;
    }

     List getDrawings() {
        return drawingList;
    }

    @Override
    public String toString() {
        // Prints only the keyed holders, each after a separator line; holders added through
        // addDrawing alone are not included.
        StringBuilder strBuilder = new StringBuilder();
        if (this.drawingsByKey != null) {
            Iterator itr = this.drawingsByKey.values().iterator();
            while (itr.hasNext()) {
                List drawings = (List) itr.next();
                Iterator itrtr = drawings.iterator();
                while (itrtr.hasNext()) {
                    SheetHolder drawingObject = (SheetHolder) itrtr.next();
                    strBuilder.append(";\n drawingObject :");
                    strBuilder.append(drawingObject);
                }
            }
        } else {
            strBuilder.append("null");
        }
        return strBuilder.toString();
    }
}
