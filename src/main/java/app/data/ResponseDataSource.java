package app.data;

import app.command2.CommandRequest;
import app.command2.ListOperation;
import app.command2.SheetPair;

import com.adventnet.zoho.websheet.model.response.data.CellEntry;
import com.adventnet.zoho.websheet.model.response.data.CommandRecord;
import com.adventnet.zoho.websheet.model.response.data.DocumentMetaData;
import com.adventnet.zoho.websheet.model.response.data.NameHolder;
import com.adventnet.zoho.websheet.model.response.data.OperationEntry;
import com.adventnet.zoho.websheet.model.response.data.SheetPayload;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * What the document response generator is told, kept for WorkbookResponseCreator. The generator
 * stores each step under its own name (set...) and the creator reads it back under the name of the
 * response part it writes: version info (getNameHolder, key 118), action identifier (getCellEntry,
 * 3), active info (getSheetPayload, 41), cell styles (hasNamedStyles, 348), row and column styles
 * (hasRowDefaults 58, hasColumnDefaults 59), document meta (getDocumentMetaData, 76), faulty sheets
 * (getSelections, 84), forced tile reload (isEnabled, 269), revert version (hasLayoutFlag, 114),
 * embedded objects (hasAdditionalFlag, 115), form sheets (getCommandRecord, 106), named ranges
 * (getListOperation, 16), newly created styles (getStyleSets, 40), pivot (getPivotOperation, 29),
 * sheet responses (getSheetCommands, 21). No write step hands in synced styles, so getStyleMap
 * stays null; doc settings, user meta and import info are kept but the creator writes none of them.
 */
public class ResponseDataSource {

    private NameHolder versionInfo;
    private SheetPair docSettings;
    private boolean revertVersion;
    private boolean cellStyle;
    private CommandRecord formSheets;
    private boolean userMetaInfo;
    private boolean containsOleObj;
    private List importInfo;
    private boolean rowStyles;
    private OperationEntry pivotResponse;
    private HashMap newlyCreatedStyles;
    private List<CommandRequest> sheetResponses;
    private DocumentMetaData documentMeta;
    private ListOperation namedRange;
    private boolean columnStyles;
    private CellEntry actionIdentifier;
    private boolean forcedReloadTile;
    private HashSet faultySheets;
    private SheetPayload activeInfo;
    private Map<String, Map<String, List<String>>> styleMap;

    public void setVersionInfo(NameHolder versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setDocSettings(SheetPair docSettings) {
        this.docSettings = docSettings;
    }

    public void setRevertVersion(boolean revertVersion) {
        this.revertVersion = revertVersion;
    }

    public void setCellStyle(boolean cellStyle) {
        this.cellStyle = cellStyle;
    }

    public void setFormSheets(CommandRecord formSheets) {
        this.formSheets = formSheets;
    }

    public void setUserMetaInfo(boolean userMetaInfo) {
        this.userMetaInfo = userMetaInfo;
    }

    public void setContainsOleObj(boolean containsOleObj) {
        this.containsOleObj = containsOleObj;
    }

    public void setImportInfo(List importInfo) {
        this.importInfo = importInfo;
    }

    public void setRowStyles(boolean rowStyles) {
        this.rowStyles = rowStyles;
    }

    public void setPivotResponse(OperationEntry pivotResponse) {
        this.pivotResponse = pivotResponse;
    }

    public void setNewlyCreatedStyles(HashMap newlyCreatedStyles) {
        this.newlyCreatedStyles = newlyCreatedStyles;
    }

    public void setSheetResponses(List sheetResponses) {
        this.sheetResponses = sheetResponses;
    }

    public void setDocumentMeta(DocumentMetaData documentMeta) {
        this.documentMeta = documentMeta;
    }

    public void setNamedRange(ListOperation namedRange) {
        this.namedRange = namedRange;
    }

    public void setColumnStyles(boolean columnStyles) {
        this.columnStyles = columnStyles;
    }

    public void setActionIdentifier(CellEntry actionIdentifier) {
        this.actionIdentifier = actionIdentifier;
    }

    public void setForcedReloadTile(boolean forcedReloadTile) {
        this.forcedReloadTile = forcedReloadTile;
    }

    public void setFaultySheets(HashSet faultySheets) {
        this.faultySheets = faultySheets;
    }

    public void setActiveInfo(SheetPayload activeInfo) {
        this.activeInfo = activeInfo;
    }

    public NameHolder getNameHolder() {
        return versionInfo;
    }

    public CellEntry getCellEntry() {
        return actionIdentifier;
    }

    public SheetPayload getSheetPayload() {
        return activeInfo;
    }

    public boolean hasNamedStyles() {
        return cellStyle;
    }

    public boolean hasRowDefaults() {
        return rowStyles;
    }

    public boolean hasColumnDefaults() {
        return columnStyles;
    }

    public DocumentMetaData getDocumentMetaData() {
        return documentMeta;
    }

    public HashSet getSelections() {
        return faultySheets;
    }

    public boolean isEnabled() {
        return forcedReloadTile;
    }

    public boolean hasLayoutFlag() {
        return revertVersion;
    }

    public boolean hasAdditionalFlag() {
        return containsOleObj;
    }

    public CommandRecord getCommandRecord() {
        return formSheets;
    }

    public ListOperation getListOperation() {
        return namedRange;
    }

    public Map getStyleSets() {
        return newlyCreatedStyles;
    }

    public OperationEntry getPivotOperation() {
        return pivotResponse;
    }

    public List<CommandRequest> getSheetCommands() {
        return sheetResponses;
    }

    public Map<String, Map<String, List<String>>> getStyleMap() {
        return styleMap;
    }

    /**
     * Clears what the creator has written before it calls this (forced tile reload, version info,
     * revert version, action identifier, row and column styles, document meta), so a later response
     * from the same generator does not repeat them.
     */
    public void reset() {
        forcedReloadTile = false;
        versionInfo = null;
        revertVersion = false;
        actionIdentifier = null;
        rowStyles = false;
        columnStyles = false;
        documentMeta = null;
    }
}
