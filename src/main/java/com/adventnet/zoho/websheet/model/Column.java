/*
 * Pairs a worksheet with a column index, and toString prints only the index. clone is shallow, so
 * the copy shares the same Worksheet object; if super.clone fails it logs and returns null.
 */
package com.adventnet.zoho.websheet.model;

import java.util.logging.Logger;

public class Column implements Cloneable{

    private Worksheet sheet;

    private int index;

    public static Logger LOGGER=Logger.getLogger(Column.class.getName());

    public Column(Worksheet sheet,int index){
        this.index=index;
        this.sheet=sheet;
    }

    @Override
    public Column clone()
    {
        try {
            return (Column)super.clone();
        }catch(CloneNotSupportedException ex)
        {
            LOGGER.severe("Column can't clone");
        }
        return null;
    }
    public Worksheet getSheet() {
        return sheet;
    }

    public  void setIndex(int index) {
        this.index = index;
    }

    /**
     * Package-private, so only classes in this package can move a column to another sheet.
     */
    void setSheet(Worksheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public String toString() {
        return String.valueOf(index);
    }

    public  int getIndex() {
        return index;
    }
}
