/*
 * Collects the parts of a workbook response and builds it on request: each write method stores its
 * argument, or a flag, in one ResponseDataSource, and generate calls create on a
 * WorkbookResponseCreator built over the same workbook and data source. Most writers only pass
 * their input through; the OLE-object check, the sheet-response copy and the faulty-sheet override
 * do work of their own.
 */
package app.sheet.response;

import app.command2.CommandRequest;
import app.command2.ListOperation;
import app.command2.SheetJsonUtil;
import app.command2.SheetPair;
import app.response.WorkbookResponseCreator;
import app.data.ResponseDataSource;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.response.creator.ResponseCreator;
import com.adventnet.zoho.websheet.model.response.data.CommandRecord;
import com.adventnet.zoho.websheet.model.response.data.DocumentMetaData;
import com.adventnet.zoho.websheet.model.response.data.NameHolder;
import com.adventnet.zoho.websheet.model.response.data.OperationEntry;
import com.adventnet.zoho.websheet.model.response.data.SheetPayload;
import com.adventnet.zoho.websheet.model.response.generators.heritor.DocumentResponseGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.sf.json.JSONObject;

public class WorkbookResponseGenerator implements DocumentResponseGenerator {

    JSONObject json = new JSONObject();
    Workbook workbook;
    ResponseDataSource responder;
    ResponseCreator creator;

    public WorkbookResponseGenerator(Workbook workbook) {
        this.workbook = workbook;
        responder = new ResponseDataSource();
        // The creator is given this same data source instance, so the values the writers store are
        // in the object the creator holds.
        creator = new WorkbookResponseCreator(workbook, responder);
    }

    @Override
    public void writeVersionInfo(NameHolder nameHolder) {
        responder.setVersionInfo(nameHolder);
    }

    @Override
    public void writeDocSettings(SheetPair metaData) {
        responder.setDocSettings(metaData);
    }

    @Override
    public void writeRevertVersion() {
        // Like writeCellStyle, writeUserMetaInfo, writeRowStyles, writeColumnStyles and
        // writeForcedReloadTile, this only ever passes true; none of them can set the flag back to
        // false.
        responder.setRevertVersion(true);
    }

    @Override
    public void writeCellStyle() {
        responder.setCellStyle(true);
    }

    @Override
    public Object generate() {
        return creator.create();
    }

    @Override
    public void writeFormSheets(CommandRecord commandRecord) {
        responder.setFormSheets(commandRecord);
    }

    @Override
    public void writeUserMetaInfo() {
        responder.setUserMetaInfo(true);
    }

    @Override
    public void writeIsContainsOleObj() {
        // The value is computed from the workbook when this is called rather than passed in, so
        // later changes to the workbook are not reflected unless it is called again.
        boolean isContainsOLEObject = SheetJsonUtil.hasEmbeddedObjects(workbook);
        responder.setContainsOleObj(isContainsOLEObject);
    }

    @Override
    public void writeImportInfo(List list) {
        responder.setImportInfo(list);
    }

    @Override
    public void writeRowStyles() {
        responder.setRowStyles(true);
    }

    @Override
    public void writePivotResponse(OperationEntry entry) {
        responder.setPivotResponse(entry);
    }

    @Override
    public void writeNewlyCreatedStyles(HashMap styleMap) {
        responder.setNewlyCreatedStyles(styleMap);
    }

    @Override
    public void writeSheetResponses(List sheetResponses) {

        // Copies into a new list, so the data source does not hold the caller's list; each element
        // is cast to CommandRequest as it is read, so a foreign type throws ClassCastException and
        // a null list throws NullPointerException.
        List responses = new ArrayList();
        for(CommandRequest req : (List<CommandRequest>)sheetResponses) {
            responses.add(req);
        }
        responder.setSheetResponses(responses);
    }

    @Override
    public void writeDocumentMeta(DocumentMetaData docMetaData) {
        responder.setDocumentMeta(docMetaData);
    }

    @Override
    public void writeNamedRange(ListOperation operation) {
        responder.setNamedRange(operation);
    }

    @Override
    public void writeColumnStyles() {
        responder.setColumnStyles(true);
    }

    @Override
    public void writeActionIdentifier(com.adventnet.zoho.websheet.model.response.data.CellEntry cellEntry) {
        responder.setActionIdentifier(cellEntry);
    }

    @Override
    public void writeForcedReloadTile() {
        responder.setForcedReloadTile(true);
    }

    @Override
    public void writeFaultySheets(HashSet faultSheetNames, boolean status) {
        // When status is true the caller's set is ignored and every name from getSheetNames(true)
        // is used instead, e.g. sheets A and B give {A, B}; when false the given set, even null,
        // is passed on unchanged.
        if (status) {
            String [] sheetNames = workbook.getSheetNames(true);
            faultSheetNames = new HashSet<>(Arrays.asList(sheetNames));
        }
        responder.setFaultySheets(faultSheetNames);
    }

    @Override
    public void writeActiveInfo(SheetPayload sheetPayload) {
       responder.setActiveInfo(sheetPayload);
    }
}
