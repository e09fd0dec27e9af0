/*
 * Picks a workbook parser from a document extension. The extension must match the lowercased ODS
 * or XLSX enum name exactly; any other value, uppercase or null included, leaves the parser null.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.util.ZSStore;

public class WorkbookParserSelector {
    private WorkbookParser  parser;
    private String          extension;

    public WorkbookParserSelector( String docExtension) {
        this.extension= docExtension;

        if(ZSStore.FileExtn.ODS.toString().toLowerCase().equals( extension) ) {
            parser= new OdsWorkbookParser();
        } else if(ZSStore.FileExtn.XLSX.toString().toLowerCase().equals( extension)) {
            parser= new XlsxWorkbookParser();
        }
    }
}
