/*
 * Serves as the repository object of a pivot table XML entry: PivotTableParser fetches it from the
 * entry in startDocument, gives it the PivotTable it builds, and sets the location range from the
 * location element's ref attribute. The sheet name is set from outside the parser. The field lists
 * and maps are created empty at construction, and toString prints everything for debugging.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.pivot.PivotTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
class PivotTableInfo implements XLSXRepository {


    private List colFields = new ArrayList();
    private List rowFields = new ArrayList();
    private List dataFields = new ArrayList();
    private Map sortTypeOfIndex = new HashMap();
    private Map subTotalOfIndex = new HashMap();
    // Stays null until PivotTableParser.startDocument assigns the table it is about to fill.
    private PivotTable pivotTable = null;
    private String sheetName;
    // The raw ref attribute from the location element, stored as read without parsing it into cell
    // coordinates.
    private String ref;
    private String name;

    void setPivotTable(PivotTable pt) {
        this.pivotTable = pt;
    }

    void setRef(String ref) {
        this.ref = ref;
    }

    void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(" name :");
        builder.append(this.name);
        builder.append(" sheetName :");
        builder.append(this.sheetName);
        builder.append("; ref :");
        builder.append(this.ref);
        if (this.rowFields != null) {
            builder.append(" rowFields :");
            builder.append(this.rowFields.toString());
        }
        if (this.colFields != null) {
            builder.append(" colFields :");
            builder.append(this.colFields.toString());
        }
        if (this.dataFields != null) {
            builder.append(" dataFields :");
            builder.append(this.dataFields.toString());
        }
        if (this.sortTypeOfIndex != null) {
            builder.append(" sortTypeOfIndex :");
            builder.append(this.sortTypeOfIndex.toString());
        }
        if (this.subTotalOfIndex != null) {
            builder.append(" subTotalOfIndex :");
            builder.append(this.subTotalOfIndex.toString());
        }
        return builder.toString();
    }

}
