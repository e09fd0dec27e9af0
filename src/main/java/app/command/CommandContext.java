package app.command;

import com.adventnet.zoho.websheet.model.response.data.CellResponse;
import com.adventnet.zoho.websheet.model.response.data.CommandRequest2;
import com.adventnet.zoho.websheet.model.response.data.ResponseOptions;
import com.adventnet.zoho.websheet.model.response.data.SheetPayload;
import com.zoho.sheet.util.FilterBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.command2.CellRangeCommand;

/**
 * What ConstraintResponseBuilder lets through the constraints, kept for SheetResponseBuilder,
 * which reads it back when it builds the sheet response. Each setter replaces the earlier value.
 * The builder stores each generator step under its own name and the response builder reads it
 * under another: row headers (ranges, getRowOperations), column headers (links,
 * getColumnOperations), hidden rows (hyperlinks, getColumnSpanOperations), hidden columns
 * (cellFormats, getRangeFormatOperations), array formulas (formulas, getCellTypeOperations),
 * conditional format ranges (borders, getCellStyleOperations), validation ranges (validations,
 * getCollapsedRangeOperations), column level formats (comments, getCommentOperations), inserted
 * and deleted cells (notes, getCellShiftOperations), check boxes (shapes, getChartOperations),
 * freeze panes (tables, getDataRangeOperations), grid lines (conditions,
 * getGridVisibilityOperations), charts (images, getShapeOperations), buttons (slicers,
 * getButtonOperations), sheet zoom (deletedItems, getSheetTabRequests), sheet views
 * (clearedRanges, getSheetLocaleRequests), form range (cellRange, getSelectionRange), max used
 * cells (allowedCellRange, getFreezePane), the cell meta of the fetched cells (maxCount,
 * getSheetVersion), applied conditional styles (formatRanges and editableFormatRanges,
 * getConditionRuleRanges and getConditionFormatRanges), faulty sheets (sheetNames).
 */
public class CommandContext {

    private List ranges;
    private List formulas;
    private List links;
    private List images;
    private CommandRequest2 operation;
    private List deletedItems;
    private List slicers;
    private CellRangeCommand cellRange;
    private List cellFormats;
    private CellResponse cellResponse;
    private int maxCount;
    private ResponseOptions sparklineOptions;
    private List borders;
    private CellRangeCommand allowedCellRange;
    private List validations;
    private List conditions;
    private final Map filters = new HashMap();
    private List comments;
    private List notes;
    private List hyperlinks;
    private List merges;
    private List tables;
    private HashMap cellKeys;
    private Map formatRanges;
    private Map editableFormatRanges;
    private List shapes;
    private List textBoxes;
    private List clearedRanges;
    private HashSet sheetNames;
    private SheetPayload renderOptions;
    // no write step of the generators hands in a sheet's named strings, so this stays null
    private Map namedStrings;

    public void setRanges(List ranges) {
        this.ranges = ranges;
    }

    public void setFormulas(List formulas) {
        this.formulas = formulas;
    }

    public void setLinks(List links) {
        this.links = links;
    }

    public void setImages(List images) {
        this.images = images;
    }

    public void setOperation(CommandRequest2 operation) {
        this.operation = operation;
    }

    public void setDeletedItems(List deletedItems) {
        this.deletedItems = deletedItems;
    }

    public void setSlicers(List slicers) {
        this.slicers = slicers;
    }

    public void setCellRange(CellRangeCommand cellRange) {
        this.cellRange = cellRange;
    }

    public void setCellFormats(List cellFormats) {
        this.cellFormats = cellFormats;
    }

    public void setCellResponse(CellResponse cellResponse) {
        this.cellResponse = cellResponse;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setSparklineOptions(ResponseOptions sparklineOptions) {
        this.sparklineOptions = sparklineOptions;
    }

    public void setBorders(List borders) {
        this.borders = borders;
    }

    public void setAllowedCellRange(CellRangeCommand allowedCellRange) {
        this.allowedCellRange = allowedCellRange;
    }

    public void setValidations(List validations) {
        this.validations = validations;
    }

    public void setConditions(List conditions) {
        this.conditions = conditions;
    }

    /** One filter per sheet: a later call for the same sheet replaces the earlier filter. */
    public void setFilter(String sheetName, FilterBean filterBean) {
        this.filters.put(sheetName, filterBean);
    }

    public void setComments(List comments) {
        this.comments = comments;
    }

    public void setNotes(List notes) {
        this.notes = notes;
    }

    public void setHyperlinks(List hyperlinks) {
        this.hyperlinks = hyperlinks;
    }

    public void setMerges(List merges) {
        this.merges = merges;
    }

    public void setTables(List tables) {
        this.tables = tables;
    }

    public void setCellKeys(HashMap cellKeys) {
        this.cellKeys = cellKeys;
    }

    public void setFormatRanges(Map formatRanges) {
        this.formatRanges = formatRanges;
    }

    public void setEditableFormatRanges(Map editableFormatRanges) {
        this.editableFormatRanges = editableFormatRanges;
    }

    public void setShapes(List shapes) {
        this.shapes = shapes;
    }

    public void setTextBoxes(List textBoxes) {
        this.textBoxes = textBoxes;
    }

    public void setClearedRanges(List clearedRanges) {
        this.clearedRanges = clearedRanges;
    }

    public void setSheetNames(HashSet sheetNames) {
        this.sheetNames = sheetNames;
    }

    public void setRenderOptions(SheetPayload renderOptions) {
        this.renderOptions = renderOptions;
    }

    public List getGridVisibilityOperations() {
        return conditions;
    }

    public List getDataRangeOperations() {
        return tables;
    }

    public CellRangeCommand getSelectionRange() {
        return cellRange;
    }

    public CellRangeCommand getFreezePane() {
        return allowedCellRange;
    }

    public List getRangeFormatOperations() {
        return cellFormats;
    }

    public List getColumnSpanOperations() {
        return hyperlinks;
    }

    public List getCommentOperations() {
        return comments;
    }

    public List getColumnOperations() {
        return links;
    }

    public List getChartOperations() {
        return shapes;
    }

    public List getShapeOperations() {
        return images;
    }

    public CellResponse getCellResponse() {
        return cellResponse;
    }

    public int getSheetVersion() {
        return maxCount;
    }

    public Map getAutoFilters() {
        return filters;
    }

    public HashSet getFaultySheets() {
        return sheetNames;
    }

    public List getCellShiftOperations() {
        return notes;
    }

    public Map getConditionRuleRanges() {
        return formatRanges;
    }

    public Map getConditionFormatRanges() {
        return editableFormatRanges;
    }

    public SheetPayload getSheetDetails() {
        return renderOptions;
    }

    public List getButtonOperations() {
        return slicers;
    }

    public ResponseOptions getSparklineData() {
        return sparklineOptions;
    }

    public Map getNamedStrings() {
        return namedStrings;
    }

    public List getSheetTabRequests() {
        return deletedItems;
    }

    public List getSheetLocaleRequests() {
        return clearedRanges;
    }

    public List getMergeOperations() {
        return merges;
    }

    public List getCellStyleOperations() {
        return borders;
    }

    public List getCollapsedRangeOperations() {
        return validations;
    }

    public List getRowOperations() {
        return ranges;
    }

    public List getCellTypeOperations() {
        return formulas;
    }
}
