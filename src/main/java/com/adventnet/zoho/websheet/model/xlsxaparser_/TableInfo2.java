/*
 * Mutable holder for a table's name, ref and worksheet, kept as a part's repository; TableParser2
 * reads the sheet from it and stores name and ref into it.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.Worksheet;

class TableInfo2 implements XLSXRepository {

    private String name;
    private String ref;
    private Worksheet sheet;

    String getName() {
        return name;
    }

     String getRef() {
        return ref;
    }

    Worksheet getSheet() {
        return sheet;
    }

    void setName(String name) {
        this.name = name;
    }

    void setRef(String ref) {
        this.ref = ref;
    }

    void setSheet(Worksheet sheet) {
        this.sheet = sheet;
    }

}
