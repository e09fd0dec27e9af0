/*
 * Reads an xlsx archive fully into memory from a stream, storing each entry's bytes as an XLSXPart
 * indexed by path and grouping parts whose type was registered in advance. The constructor must
 * register types before reading, because only keys already present collect parts. After reading,
 * it fails with a FILE_CORRUPTED XLSXException when no worksheet part was found. Lookups find
 * parts by exact path and reach a part's repository through its relationships part.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.xlsxaparser_.XLSXException.CAUSETYPE;
import lombok.SneakyThrows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class XlsxZipReader {

    /**
     * Part types that must occur at least once for the archive to be accepted.
     */
    private static final String[] SHEET_PATHS = { "xl/worksheets/sheet" };

    /**
     * Every archive entry by its path; a later entry with the same path replaces the earlier one.
     */
    private final Map entriesByName = new HashMap();
    /**
     * Keeps the order set by registerKnownParts, so getAllSheetEntries lists parts grouped in that
     * order; a null value means the type is registered but no part of it was seen.
     */
    private final Map sheetEntriesByPath = new LinkedHashMap();

    public XlsxZipReader(InputStream fis) throws IOException {

        registerKnownParts();
        readArchive(fis);
        verifySheetsFound();
    }

    @SneakyThrows
    private void verifySheetsFound() {
        for (String path : SHEET_PATHS) {
            if (this.sheetEntriesByPath.get(path) == null) {
                String msg = path.concat(" not found").concat("\n xml-files :").concat(this.getAllSheetEntries().toString());
                XLSXException ex = new XLSXException(msg);
                ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.NAME, path));
                ex.setCauseType(CAUSETYPE.FILE_CORRUPTED);
                throw ex;
            }
        }
    }

    private void readArchive(InputStream fis) throws IOException {
        // Closing the ZipInputStream also closes the caller's stream.
        try (ZipInputStream zis = new ZipInputStream(fis) ) {
            ZipEntry zipEntry;
            while ((zipEntry = zis.getNextEntry()) != null) {
                XLSXPart part = new XLSXPart(zipEntry.getName());
                // Reading stops at the end of the current entry, because ZipInputStream.read
                // returns -1 there; getNextEntry then moves to the next one.
                part.setContent(readAllBytes(zis));
                this.entriesByName.put(part.getPath(), part);
                // Parts of unregistered types are still stored by path but not grouped; a type's
                // list is created with its first part.
                if(sheetEntriesByPath.containsKey(part.getPartType())) {
                    List sheetEntries = (List) sheetEntriesByPath.get(part.getPartType());
                    if(sheetEntries == null) {
                        sheetEntries = new ArrayList();
                        sheetEntriesByPath.put(part.getPartType(), sheetEntries);
                    }
                    sheetEntries.add(part);
                }
            }
        }
    }

    /**
     * Copies the stream in 8 KB chunks until read returns -1; the stream itself is left open.
     */
    private byte[] readAllBytes(InputStream inputStream) throws  IOException{
        final int bufLen = 8 * 1024;
        byte[] buf = new byte[bufLen];
        int readLen;
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream() ) {
            while ((readLen = inputStream.read(buf, 0, bufLen)) > -1) {
                outputStream.write(buf, 0, readLen);
            }
            return outputStream.toByteArray();
        }
    }

    // part types whose archive entries are collected by type
    private void registerKnownParts() {

        // Keys must match XLSXPart.getPartType exactly; registering a type here is what makes
        // getSheetEntries return its parts.
        sheetEntriesByPath.put("[Content_Types]", null);
        sheetEntriesByPath.put("xl/_rels/workbook", null);
        sheetEntriesByPath.put("xl/workbook", null);
        sheetEntriesByPath.put("xl/theme/theme", null);
        sheetEntriesByPath.put("xl/sharedStrings", null);
        sheetEntriesByPath.put("xl/styles", null);
        sheetEntriesByPath.put("xl/pivotCache/pivotCacheDefinition", null);
        sheetEntriesByPath.put("xl/pivotTables/_rels/pivotTable", null);
        sheetEntriesByPath.put("xl/pivotTables/pivotTable", null);
        sheetEntriesByPath.put("xl/ctrlProps/ctrlProp", null);
        sheetEntriesByPath.put("xl/worksheets/_rels/sheet", null);
        sheetEntriesByPath.put("xl/chartsheets/_rels/sheet", null);
        sheetEntriesByPath.put("xl/comments", null);
        sheetEntriesByPath.put("xl/drawings/_rels/drawing", null);
        sheetEntriesByPath.put("xl/drawings/drawing", null);
        sheetEntriesByPath.put("xl/charts/chart", null);
        sheetEntriesByPath.put("xl/worksheets/sheet",null);
        sheetEntriesByPath.put("xl/chartsheets/sheet", null);
        sheetEntriesByPath.put("xl/tables/table", null);
        sheetEntriesByPath.put("docProps/app", null);
    }

    /**
     * Throws a FILE_CORRUPTED XLSXException naming the path instead of returning null, so callers
     * get a non-null part or an exception.
     */
    @SneakyThrows
    XLSXPart getEntry(String target) {
        XLSXPart entry = (XLSXPart) this.entriesByName.get(target);
        if (entry == null) {
            XLSXException ex = new XLSXException();
            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.NAME, target));
            ex.setCauseType(CAUSETYPE.FILE_CORRUPTED);
            throw ex;
        }
        return entry;
    }

    /**
     * Returns null both for an unregistered type and for a registered type with no parts.
     */
    List getSheetEntries(String part) {
        return (List) this.sheetEntriesByPath.get(part);
    }

    /**
     * The repository of the part's relationships part is cast to ChartRepository, so it must be
     * one; a missing relationships part throws through getEntry.
     */
    ChartRepository repositoryOf(XLSXPart entry) {
        String relsPath = XLSXFileUtility.relsPathFor(entry.getPath());
        return (ChartRepository) this.repositoryByName(relsPath);
    }
    ChartRepository repositoryAtPath(String entryPath){
        String relsPath = XLSXFileUtility.relsPathFor(entryPath);
        return (ChartRepository) this.repositoryByName(relsPath);
    }

    XLSXRepository repositoryByName(String target){
        return (this.getEntry(target)).getRepository();
    }

    /**
     * Flattens the grouped parts into a new list, skipping types that have no parts.
     */
    List getAllSheetEntries() {
        List allEntries = new ArrayList();
        Iterator itr = this.sheetEntriesByPath.values().iterator();
        while(itr.hasNext()){
            List<XLSXPart> entries = (List)itr.next();
            if(entries != null){
                allEntries.addAll(entries);
            }
        }
        return allEntries;
    }

}
