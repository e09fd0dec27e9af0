/*
 * Streams one worksheet or chartsheet part into an XlsxSheetTransformer. startElement routes each
 * start or end tag by name to a handler, which reads attributes or text from the shared reader and
 * calls the transformer. Most failures become XLSXException entries that are logged, usually added
 * to errors, and sometimes followed by skipping the element. Per-cell state lives in fields: the c
 * start sets cellType and possibly limitError, the v, is and f handlers use them, and the c end
 * clears them. Nested blocks such as autofilters, validations, conditional formats and tab colors
 * go to child parsers that an ElementDispatcher runs on the same reader.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.ErrorMessage;
import com.adventnet.zoho.websheet.model.HelpMessage;
import com.adventnet.zoho.websheet.model.xlsxaparser_.XLSXException.CAUSETYPE;
import com.adventnet.zoho.websheet.model.xlsxaparser_.XLSXException.FEATURE;
import com.adventnet.zoho.websheet.model.xlsxaparser_.XLSXException.Identity;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;

class WorksheetParser extends AbstractEntryParser implements XMLParser {
    private final XlsxSheetTransformer sheet;

    /**
     * This is set when setRowProperties fails. Once it is true, readRow ignores every later row
     * element of this part, though cells inside those rows are still read.
     */
    private boolean rowSkipped = false;
    private boolean sheetDataActive = false;
    private String styleIndex;
    /**
     * Holds the activePane attribute of the last pane element, or null if none was read;
     * readSelection filters selections against it.
     */
    private String activePane;
    /**
     * Holds a limit failure from applyCellStyle for the open cell. readValue and readFormula
     * rethrow it, and endCell clears it.
     */
    private XLSXException limitError = null;
    /**
     * Holds the t attribute of the open c element, or null when it is absent; it is handed to
     * setCellValue along with the value text.
     */
    private String cellType;
    /**
     * Passed through unchanged to ConditionalFormatParser and to ColorParser.resolveColor.
     */
    private final List extensionList;

    WorksheetParser(XLSXPart entry, XlsxSheetTransformer sheet, XmlReader reader, List errors, List extensionList) {
        super(entry, reader, errors);
        this.sheet = sheet;
        this.extensionList = extensionList;
    }

    /**
     * Runs at each c end tag. It finishes the cell's formula, then clears the per-cell fields so
     * that a limit error or type cannot leak into the next cell.
     */
    private void endCell() {
        sheet.finishCellFormula();
        limitError = null;
        cellType = null;
    }

    /**
     * Styles the cell at address r with style s. Failures are only logged at FINE and are never
     * added to errors. A row, column or cell limit cause is kept in limitError, so reading this
     * cell's value or formula throws it. Any other failure lets the cell be read as usual.
     */
    private void readCell() {
        String address = reader.getAttribute("r");
        cellType = reader.getAttribute("t");
        String style = reader.getAttribute("s");
        try {
            sheet.applyCellStyle(address, style);
        } catch (Exception t) {
            XLSXException ex = XlsxUtils.toXlsxException(t);
            ex.setFeature(FEATURE.CELL);
            ex.setSilent(true);
            ex.addIdentity(new Identity(Identity.TYPE.SHEET_NAME, sheet.getSheetName()));
            ex.logException(logger, Level.FINE);
            // getCauseType can return null, and a switch on a null enum throws
            // NullPointerException, hence this guard.
            if (ex.getCauseType() != null) {
                switch (ex.getCauseType()) {
                    case ROW_LIMIT_EXCEEDED:
                    case COLUMN_LIMIT_EXCEEDED:
                    case CELLS_LIMIT_EXCEEDED:
                        limitError = ex;
                        return;
                    default:
                }
            }
        }
    }

    @Override
    public void startElement(String tag) {
        // 2: start of an element, 3: end of an element
        switch (reader.getEventType()) {
            case 2:
                switch (tag) {
                    case "tabColor":
                        readTabColor();
                        break;
                    case "worksheet":
                        startWorksheet();
                        break;
                    case "chartsheet":
                        readChartsheetDefaults();
                        break;
                    case "row":
                        readRow();
                        break;
                    case "c":
                        readCell();
                        break;
                    case "pane":
                        readPane();
                        break;
                    case "sheetView":
                        readSheetView();
                        break;
                    case "sheetFormatPr":
                        readSheetFormatPr();
                        break;
                    case "v":
                    case "is":
                        readValue();
                        break;
                    case "f":
                        readFormula();
                        break;
                    case "col":
                        readCol();
                        break;
                    case "drawing":
                        readDrawing();
                        break;
                    case "hyperlink":
                        readHyperlink();
                        break;
                    case "mergeCell":
                        readMergeCell();
                        break;
                    case "conditionalFormatting":
                        readConditionalFormatting();
                        break;
                    case "dataValidation":
                        readDataValidation();
                        break;
                    case "sheetProtection":
                        readSheetProtection();
                        break;
                    case "selection":
                        readSelection();
                        break;
                    case "autoFilter":
                        autoFilter();
                        break;
                    case "oleObjects":
                        readOleObjects();
                        break;
                }
                break;
            case 3:
                switch (tag) {
                    case "chartsheet":
                    case "worksheet":
                        endWorksheet();
                        break;
                    case "row":
                        endRow();
                        break;
                    case "c":
                        endCell();
                        break;
                }
                break;
        }
    }

    /**
     * Runs at each row end tag, so onFinish is called once per row element.
     */
    private void endRow() {
        sheet.onFinish();
        sheetDataActive = false;
    }

    private void readRow() {
        if (!rowSkipped) {
            styleIndex = reader.getAttribute("s");
            if (styleIndex != null) {
                // For example, s="3" becomes "ce3"; a row without s passes null.
                styleIndex = XmlTagNames.CE + styleIndex;
            }
            String rowIndex = reader.getAttribute("r");
            String hidden = reader.getAttribute("hidden");
            String outlineLevel = reader.getAttribute("outlineLevel");
            String rowheight = reader.getAttribute("ht");
            String rheightattr = reader.getAttribute("customHeight");
            // Only the exact string "1" counts as a custom height; any other value, or no value,
            // gives false.
            boolean rowHeightAttr = "1".equals(rheightattr) ? true : false;
            try {
                sheet.setRowProperties(rowIndex, hidden, outlineLevel, rowheight, styleIndex, 1, rowHeightAttr);
            } catch (Exception ex) {
                // A failed row is logged at FINE, added to errors, and switches on rowSkipped.
                XLSXException toEx = XlsxUtils.toXlsxException(ex);
                errors.add(toEx);
                toEx.logException(logger, Level.FINE);
                rowSkipped = true;
            }
        }
    }

    private void readValue() {
        // A cell past a row, column or cell limit reaches this point with limitError set. The
        // error is thrown out of startElement instead of storing the value.
        if (limitError != null) {
            throw sneakyThrow(limitError);
        }
        String value = reader.readText();
        // A value failure is logged at FINE only and is not added to errors, so parsing continues.
        try {
            sheet.setCellValue(value, cellType);
        } catch (Exception ex) {
            XLSXException toEx = XlsxUtils.toXlsxException(ex);
            toEx.setFeature(FEATURE.CELL);
            toEx.setSilent(true);
            toEx.addIdentity(new Identity(Identity.TYPE.SHEET_NAME, sheet.getSheetName()));
            toEx.logException(logger, Level.FINE);
        }
    }

    private void readFormula() {
        if (limitError != null) {
            throw sneakyThrow(limitError);
        }
        String formulaType = reader.getAttribute("t");
        String refRange = reader.getAttribute("ref");
        String sharedindex = reader.getAttribute("si");

        String formulaOne = null;
        // Text is read for ordinary formulas and for a shared formula that carries ref. A shared
        // formula with only si, such as t="shared" si="0", gets formulaOne null and its text is
        // not read.
        if (formulaType == null || !formulaType.equals("shared") || (formulaType.equals("shared") && refRange != null)) {
            formulaOne = reader.readText();
        }
        try {
            sheet.setFormulaInfo(formulaType, refRange, formulaOne, sharedindex);
        } catch (Exception ex) {
            // A failed formula is recorded as SEVERE with its ref and text, and the rest of the f
            // element is skipped.
            XLSXException toEx = XlsxUtils.toXlsxException(ex);
            errors.add(toEx);
            toEx.setFeature(FEATURE.CELL_FORMULA);
            toEx.setSilent(true);
            toEx.addIdentity(new Identity(Identity.TYPE.SHEET_NAME, sheet.getSheetName()));
            toEx.addIdentity(new Identity(Identity.TYPE.REF, refRange));
            toEx.addIdentity(new Identity(Identity.TYPE.FORMULA_ONE, formulaOne));
            toEx.logException(logger, Level.SEVERE);
            reader.skipCurrentElement();
        }
    }

    private void readCol() {
        String xfindex = reader.getAttribute("style");
        String width = reader.getAttribute("width");
        String min = reader.getAttribute("min");
        String max = reader.getAttribute("max");
        String hidden = reader.getAttribute("hidden");
        try {
            sheet.setColumnProperties(xfindex, width, min, max, hidden);
        } catch (Exception ex) {
            // A column failure is recorded at FINE, and the col element is skipped.
            final XLSXException toEx = XlsxUtils.toXlsxException(ex);
            errors.add(toEx);
            toEx.logException(logger, Level.FINE);
            reader.skipCurrentElement();
        }
    }

    /**
     * Passes the r:id relationship id and the part entry to loadDrawings. A failure gets a new
     * silent DRAWING exception wrapping the cause, which is logged as SEVERE but not added to
     * errors.
     */
    private void readDrawing() {
        String rid = reader.getAttribute("r:id");
        try {
            sheet.loadDrawings(rid, entry);
        } catch (Exception ex) {
            XLSXException toEx = new XLSXException();
            toEx.initCause(ex);
            toEx.setSilent(true);
            toEx.setFeature(FEATURE.DRAWING);
            toEx.addIdentity(new Identity(Identity.TYPE.XMLFile, entry.getPath()));
            toEx.logException(logger, Level.SEVERE);
        }
    }

    /**
     * Runs at the chartsheet start tag and reads no attributes. It applies fixed values: width
     * "10.8" (the same fallback readSheetFormatPr uses), row height "12", and custom height false.
     */
    private void readChartsheetDefaults() {
        String defaultColWidth = "10.8";
        String defaultRowHeight = "12";
        boolean rowHeightAttr = false;
        sheet.applyColumnDefaultStyle(defaultColWidth, defaultRowHeight, rowHeightAttr);
    }

    private void startWorksheet() {
    }

    private void endWorksheet() {
    }

    /**
     * Feeds the autoFilter subtree to AutoFilterXMLParser through a nested dispatcher on the same
     * reader. Unlike TableParser2, it does not first check whether the sheet already has an
     * autofilter.
     */
    private void autoFilter() {
        try {
            AutoFilterXMLParser autoFilter = new AutoFilterXMLParser(reader, sheet.getSheet(), errors);
            ElementDispatcher dispatcher = new ElementDispatcher(reader, autoFilter);
            dispatcher.parseElements(true);
        } catch (XLSXException ex) {
            errors.add(ex);
            ex.setSilent(true);
            ex.logException(logger, Level.SEVERE);
        }
    }

    private void readMergeCell() {
        String ref = reader.getAttribute("ref");
        try {
            sheet.mergeCellRange(ref);
        } catch (Exception ex) {
            XLSXException toEx = XlsxUtils.toXlsxException(ex);
            errors.add(toEx);
            toEx.setFeature(FEATURE.MERGE_CELLS);
            toEx.setSilent(true);
            toEx.addIdentity(new Identity(Identity.TYPE.SHEET_NAME, sheet.getSheetName()));
            toEx.logException(logger, Level.SEVERE);
            reader.skipCurrentElement();
        }
    }

    /**
     * A nested dispatcher feeds the dataValidation subtree to DataValidationParser and leaves out
     * x14: prefixed elements. The rule is added only when a condition was parsed; a rule with no
     * condition is dropped without an error. Failures from parsing and from addDataValidation both
     * end in the outer catch, which records them as SEVERE.
     */
    private void readDataValidation() {
        try {
            DataValidationParser dataValParser = new DataValidationParser(reader, errors);
            ElementDispatcher dispatch = new ElementDispatcher(reader, dataValParser);

            dispatch.addIgnoredPrefix("x14:"); //NO I18N
            dispatch.parseElements(true);
            HelpMessage prompt = dataValParser.getPrompt();
            ErrorMessage error = dataValParser.getError();
            boolean allowBlank = dataValParser.isAllowBlank();

            String sqref = dataValParser.getSqref();
            String condition = dataValParser.getCondition();
            if (condition != null) {
                try {
                    sheet.addDataValidation(allowBlank, condition, sqref, prompt, error);
                } catch (Exception ex) {
                    XLSXException toEx = XlsxUtils.toXlsxException(ex);
                    toEx.setFeature(FEATURE.DATAVALIDATION);
                    toEx.addIdentity(new Identity(Identity.TYPE.REF, sqref));
                    toEx.addIdentity(new Identity(Identity.TYPE.VALUE, condition));
                    // The error is rethrown with the range and condition attached, so the outer
                    // catch records it the same way as a parse failure.
                    throw toEx;
                }
            }
        } catch (XLSXException toEx) {
            toEx.setFeature(FEATURE.DATAVALIDATION);
            errors.add(toEx);
            toEx.setSilent(true);
            toEx.logException(logger, Level.SEVERE);
        }
    }

    private void readConditionalFormatting() {
        try {
            ConditionalFormatParser cparser = new ConditionalFormatParser(reader, sheet.getSheets(), sheet.getSheet().getWorkbook().getLocale(), errors, extensionList);
            ElementDispatcher dispatch = new ElementDispatcher(reader, cparser);

            dispatch.addIgnoredPrefix("x14:");
            dispatch.parseElements(true);
            String sqref = cparser.getSqref();
            List dxfStyles = cparser.getDxfStyles();
            List conditionalEntries = cparser.getConditionalEntries();
            List iconSetEntries = cparser.getIconSetEntries();
            List formulaEntries = cparser.getFormulaEntries();
            Map patterns = cparser.getPatterns();
            // The three transformer calls share one try, so a failure in one of them skips the
            // calls after it.
            try {
                sheet.registerRanges(dxfStyles);

                sheet.addConditionalFormatting(sqref, formulaEntries, conditionalEntries, iconSetEntries);
                sheet.setStyleMap(patterns);
            } catch (Exception ex) {
                XLSXException toEx = XlsxUtils.toXlsxException(ex);
                toEx.setFeature(FEATURE.CONDITIONAL_FORMATTING);
                toEx.addIdentity(new Identity(Identity.TYPE.REF, sqref));
                throw toEx;
            }
        } catch (Exception ex) {
            XLSXException toEx = XlsxUtils.toXlsxException(ex);
            errors.add(toEx);
            toEx.setFeature(FEATURE.CONDITIONAL_FORMATTING);
            toEx.setSilent(true);
            toEx.addIdentity(new Identity(Identity.TYPE.XMLFile, entry.getPath()));
            toEx.logException(logger, Level.WARNING);
        }
    }

    /**
     * Passes ref, location, display and r:id as read. On failure, only the location is attached as
     * an identity, and the element is skipped.
     */
    private void readHyperlink() {
        String ref = reader.getAttribute("ref");
        String location = reader.getAttribute("location");
        String display = reader.getAttribute("display");
        String rId = reader.getAttribute("r:id");
        try {
            sheet.addHyperlink(ref, location, display, rId, entry);
        } catch (Exception ex) {
            final XLSXException toEx = XlsxUtils.toXlsxException(ex);
            errors.add(toEx);
            toEx.setSilent(true);
            toEx.addIdentity(new Identity(Identity.TYPE.HYPERLINK_LOCATION, location));
            toEx.logException(logger, Level.SEVERE);
            reader.skipCurrentElement();
        }
    }

    private void readSheetProtection() {
        String objects = reader.getAttribute("objects");
        // This local variable shadows the sheet field, which is why the transformer is reached
        // through this.sheet below.
        String sheet = reader.getAttribute("sheet");
        String scenarios = reader.getAttribute("scenarios");
        String password = reader.getAttribute("password");
        String hashPassword = reader.getAttribute("hashValue");
        boolean isProtectionExists = false;
        if (password != null || hashPassword != null) {
            isProtectionExists = true;
        }
        // The lock flags are set only when objects, sheet and scenarios are all "1"; sheet="1" on
        // its own does nothing. The second flag is true when password or hashValue is present,
        // whatever its value.
        if ("1".equals(objects) && "1".equals(sheet) && "1".equals(scenarios)) {
            this.sheet.setLockFlags(true, isProtectionExists);
        }
    }

    private void readSelection() {
        String pane = reader.getAttribute("pane");
        reader.getAttribute("sqref");
        String activeCell = reader.getAttribute("activeCell");
        if (activeCell != null) {
            // A selection is applied when no active pane is known, when it names no pane, or when
            // its pane matches the active one. For example, activePane "bottomRight" with pane
            // "topLeft" is skipped.
            if (activePane == null || pane == null || pane.equals(activePane)) {
                try {
                    sheet.addMergedCells(activeCell);
                } catch (Exception ex) {
                    XLSXException toEx = XlsxUtils.toXlsxException(ex);
                    errors.add(toEx);
                    toEx.logException(logger, Level.WARNING);

                }
            }
        }
    }

    /**
     * Each oleObjects element adds one silent NOTSUPPORTED entry naming the sheet; nothing from
     * the element is passed to the transformer.
     */
    private void readOleObjects() {
        XLSXException toEx = new XLSXException();
        errors.add(toEx);
        toEx.setSilent(true);
        toEx.setFeature(XLSXException.FEATURE.OLEOBJECTS);
        toEx.addIdentity(new Identity(Identity.TYPE.SHEET_NAME, sheet.getSheetName()));
        toEx.setCauseType(CAUSETYPE.NOTSUPPORTED);
        toEx.logException(logger, Level.FINE);
    }

    private void readPane() {
        reader.getAttribute("state");
        reader.getAttribute("ySplit");
        reader.getAttribute("xSplit");
        String topleft = reader.getAttribute("topLeftCell");
        // This is stored even when topLeftCell is absent, so later selections are filtered by it.
        this.activePane = reader.getAttribute("activePane");

        if (topleft != null) {
            try {
                // The first two values from parseRangeBounds go to setSheetDimensions. A failure
                // is recorded as a FREEZE_PANE error, and the pane element is skipped.
                int xy[] = XlsxUtils.parseRangeBounds(topleft);
                sheet.setSheetDimensions(xy[0], xy[1]);
            } catch (Exception ex) {
                XLSXException toEx = XlsxUtils.toXlsxException(ex);
                errors.add(toEx);
                toEx.setFeature(FEATURE.FREEZE_PANE);
                toEx.setSilent(true);
                toEx.addIdentity(new Identity(Identity.TYPE.SHEET_NAME, sheet.getSheetName()));
                toEx.logException(logger, Level.SEVERE);
                reader.skipCurrentElement();
            }
        }
    }

    /**
     * Each attribute acts only on an exact string: showGridLines "0" and tabSelected "1", while
     * topLeftCell acts on any value. The three calls share one try, so an earlier failure skips
     * the later calls; the failure is recorded as a WARNING.
     */
    private void readSheetView() {
        String showGridLines = reader.getAttribute("showGridLines");
        String topleftcell = reader.getAttribute("topLeftCell");
        String tabSelected = reader.getAttribute("tabSelected");

        try {
            if (showGridLines != null && showGridLines.equals("0")) {
                sheet.setSheetFlag(false);
            }
            if (topleftcell != null) {
                sheet.removeMergedCells(topleftcell);
            }
            if (tabSelected != null && tabSelected.equals("1")) {
                sheet.resetSheetData();
            }
        } catch (Exception ex) {
            XLSXException toEx = XlsxUtils.toXlsxException(ex);
            errors.add(toEx);
            toEx.logException(logger, Level.WARNING);
        }
    }

    /**
     * defaultColWidth falls back to "10.8", but defaultRowHeight is passed as null when absent,
     * and customHeight counts as true only for "1".
     */
    private void readSheetFormatPr() {
        String defaultRowHeight = reader.getAttribute("defaultRowHeight");
        String defaultColWidth = reader.getAttribute("defaultColWidth");
        if (defaultColWidth == null) {
            defaultColWidth = "10.8";
        }
        String rHeight = reader.getAttribute("customHeight");
        boolean rHeightAttr = "1".equals(rHeight) ? true : false;
        sheet.applyColumnDefaultStyle(defaultColWidth, defaultRowHeight, rHeightAttr);
    }

    @Override
    public void endDocument() {
        // Runs once the part has been streamed and hands the part entry to parseSheetParts.
        sheet.parseSheetParts(entry);
    }

    @Override
    public void startDocument() {
    }

    /**
     * ColorParser reads the color elements, skipping x: and x14: prefixed ones. The spec is
     * resolved against the sheets and extensionList, and the resulting string is passed to
     * setProtectionPassword. Failures while parsing or resolving are added to errors and logged as
     * SEVERE.
     */
    private void readTabColor() {
        ColorParser cparser = new ColorParser(reader, errors);
        ElementDispatcher parser = new ElementDispatcher(reader, cparser);
        parser.addIgnoredPrefix("x:");
        parser.addIgnoredPrefix("x14:");
        try {
            parser.parseElements(true);
            String color = ColorParser.resolveColor(cparser.getColorSpec(), sheet.getSheets(), extensionList);
            sheet.setProtectionPassword(color);
        } catch (XLSXException e) {
            errors.add(e);
            e.logException(logger, Level.SEVERE);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown even
        // though startElement declares no checked exceptions. The RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
