/*
 * Copies the contents of one XLSX worksheet part into a Worksheet model: cells, formulas, row and
 * column styles, validations, hyperlinks, merges, comments and conditional formats. A cell is
 * handled in steps that share state. applyCellStyle picks the current cell, setFormulaInfo may
 * queue a formula for it, and setCellValue or finishCellFormula writes the value and formula and
 * then clears the queued formula. Lock statuses, hidden rows and conditional formats that carry a
 * priority build up in fields along the way. parseSheetParts uses them at the end for the
 * protection checks, the attached parts, the priority-ordered formats and the cell-count limit.
 * Most per-item failures go into the errors list instead of stopping the load.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import app.sheet.CellReferenceUtils;
import app.sheet.EngineConfig;
import app.sheet.format.ColumnStyle;
import app.sheet.format.TableRowStyle;
import app.sheet.format.TableStyle2;
import com.adventnet.zoho.websheet.model.AnnotationData;
import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.ColorScale;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.ConditionalFormatCompat;
import com.adventnet.zoho.websheet.model.ConditionalFormatEntry;
import com.adventnet.zoho.websheet.model.ConditionalStyle;
import com.adventnet.zoho.websheet.model.ConditionalStyleObject;
import com.adventnet.zoho.websheet.model.ContentValidation;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ErrorMessage;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.FormulaExpression;
import com.adventnet.zoho.websheet.model.HelpMessage;
import com.adventnet.zoho.websheet.model.IconSetStyle2;
import com.adventnet.zoho.websheet.model.Link;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.RangeList2;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.WorkbookSettings;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.FlaggedString;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.adventnet.zoho.websheet.model.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class XlsxSheetTransformer {

    /**
     * Used both for the SEVERE and FINE error logs and for the OFF-level timing message written
     * when locked ranges are built.
     */
    private static final Logger LOGGER = Logger.getLogger(XlsxSheetTransformer.class.getName());

    /**
     * Maps a shared-formula index (the si value) to the FormulaExpression built for the cell that
     * defined it, so later cells with the same index reuse that object.
     */
    private final Map sharedFormulas = new HashMap();
    /**
     * Conditional formats that came with a priority, keyed by the parsed integer priority; they
     * are only added to the sheet in flushConditionalStyles.
     */
    private final Map conditionalStyles = new HashMap();
    /**
     * Collects the XLSXExceptions recorded while this sheet is read; many handlers add to it and
     * keep going instead of throwing.
     */
    private final List errors = new ArrayList();

    private final XlsxZipReader archiveReader;
    private final TableContainer workbookContext;
    private final Worksheet sheet;
    private final List sheets;

    /**
     * Zero-based indexes of rows marked hidden="1"; applyFilterRows later sorts them into
     * autofilter-hidden rows or rows that count as filtered.
     */
    private final List filterRows = new ArrayList();

    /**
     * Style names whose shared-string cells get their text wrapped in a FlaggedString set to true.
     */
    private final Set textStyleNames;

    /**
     * Set when a column is marked hidden; together with sheetProtected it can make
     * checkProtectionAndLocks throw.
     */
    private boolean hasHiddenColumns = false;
    private boolean hasFilteredRows = false;

    private final List sharedStrings;

    /**
     * Holds lock statuses per cell, row and column: 1 for a style not in the known style names, -1
     * for one that is.
     */
    private final RangeComputer lockedRanges = new RangeComputer();
    /**
     * Both flags come from setLockFlags; rangeLockEnabled asks for the locked ranges to be built,
     * and sheetProtected is read by the protection check.
     */
    private boolean rangeLockEnabled = false;
    private boolean sheetProtected = false;
    /**
     * Ref and type of the formula waiting to be applied; both are cleared once the formula is
     * written to a cell.
     */
    private String formulaRef;
    private String formulaType;
    /**
     * Row style made or found by applyColumnDefaultStyle; findStyleName returns it for rows that
     * give no height.
     */
    private String defaultStyleName;

    /**
     * The cell being filled, set by applyCellStyle; the formula and value methods act on it, so
     * applyCellStyle must run for a cell before they do.
     */
    private CellImpl currentCell;
    private FormulaExpression currentFormula;

    /**
     * Keeps the references it is given; stringTable is indexed by the numeric value of "s" type
     * cells, and lockStyleSet holds the text-flag style names.
     */
    XlsxSheetTransformer(XlsxZipReader reader, TableContainer context, Worksheet sheet, List sheets, List stringTable, Set lockStyleSet) {
        this.archiveReader = reader;
        this.workbookContext = context;
        this.sheet = sheet;
        this.sheets = sheets;
        this.sharedStrings = stringTable;
        this.textStyleNames = lockStyleSet;
    }

    /**
     * Applies the queued formula to the current cell. For an array formula the ref's span sets the
     * cell position; for example, a ref covering 3 rows and 2 columns gives setPosition(3, 2). A
     * span parse failure is recorded and logged, and the expression is still set.
     */
    private void applyPendingFormula() {
        if (formulaRef != null && "array".equals(formulaType)) {
            try {
                final int rowCount = XlsxUtils.getRowSpan(formulaRef);
                final int colCount = XlsxUtils.getColumnSpan(formulaRef);
                currentCell.setPosition(rowCount, colCount);
            } catch (XLSXException ex) {
                errors.add(ex);
                ex.logException(LOGGER, Level.SEVERE);
            }
        }
        // Runs for every formula type, even when the array span could not be read.
        currentCell.setExpression(currentFormula, false);
    }

    /**
     * Sorts the hidden rows. When the sheet has an autofilter, rows inside its row range get their
     * "filter" visibility turned off, and any row outside it sets hasFilteredRows. With no
     * autofilter, any hidden row at all sets the flag.
     */
    private void applyFilterRows() {
        AutoFilter autofilter = this.sheet.getAutoFilter();
        if (autofilter != null) {
            int start = autofilter.getRange().getStartRow();
            int end = autofilter.getRange().getEndRow();

            // For example, with an autofilter over rows 2 to 9, hidden row 5 is filter-hidden
            // while hidden row 12 sets hasFilteredRows.
            for (int r : (List<Integer>) filterRows) {
                if ((r < start) || (r > end)) {
                    this.hasFilteredRows = true;
                } else {
                    this.sheet.getOrCreateRow(r).setVisibility("filter", false);
                }
            }
        } else {
            if (!filterRows.isEmpty()) {
                this.hasFilteredRows = true;
            }
        }
    }

    /**
     * Must run after applyFilterRows and after all columns are read, because it reads
     * hasFilteredRows and hasHiddenColumns. It throws a silent PROTECTION exception when the
     * workbook is protected and the table style's display is "false", or when the sheet is
     * protected and has hidden columns or filtered rows. Otherwise, when range locking is on, it
     * registers a ContentStatus with the workbook context.
     */
    private void checkProtectionAndLocks() throws XLSXException {
        String display = this.sheet.getTableStyle().getDisplay();
        // True only when display is present and equals "false", ignoring case.
        boolean tabVisible = (display != null) && String.valueOf(false).equalsIgnoreCase(display);
        if ((this.workbookContext.isWorkbookProtected() && tabVisible) || (this.sheetProtected && (this.hasHiddenColumns || this.hasFilteredRows))) {
            XLSXException ex = new XLSXException();

            // A protected sheet takes precedence over workbook protection in the reported feature.
            if (!this.sheetProtected) {
                if (this.workbookContext.isWorkbookProtected()) {
                    ex.setFeature(XLSXException.FEATURE.WORKBOOKROTECTION);
                }
            } else {
                ex.setFeature(XLSXException.FEATURE.SHEETPROTECTION);
            }
            ex.setSilent(true);
            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.getSheetName()));
            ex.setCauseType(XLSXException.CAUSETYPE.PROTECTION);
            throw ex;
        } else if (this.rangeLockEnabled) {
            ContentStatus status = new ContentStatus();
            status.setSheet(this.sheet);
            // When no lock statuses were recorded, only a flag is passed; otherwise the locked
            // ranges are built from the recorded statuses.
            if (this.lockedRanges.isDefault()) {
                status.setDefaultRanges(true);
            } else {
                long startTime = System.currentTimeMillis();
                List ranges = this.lockedRanges.computeRanges(this.sheet);
                long endTime = System.currentTimeMillis();
                LOGGER.log(Level.OFF, "[XLSX-PARSER-XLSXSheetTransformer][Locked-Range-Build-Time] for " + this.sheet.getName() + " :" + (endTime - startTime));
                status.setRanges(ranges);
            }
            this.workbookContext.addContentStatus(status);
        }
    }

    /**
     * Grows the sheet's extent only for cells that hold a value or a comment. The column count
     * becomes the largest column index plus offset seen so far. The row count is simply set to
     * this cell's row index, so the last such cell processed decides it.
     */
    private void updateExtent() {
        if (this.currentCell.getValue().getValue() != null || this.currentCell.getAnnotation() != null) {
            final int colEnd = this.currentCell.getColumnIndex() + this.currentCell.getOffset();
            if (colEnd > this.sheet.getColumnCount()) {
                this.sheet.setColumnCount(colEnd);
            }
            this.sheet.setRowCount(this.currentCell.getRowIndex());
        }
    }

    /**
     * A format with a priority waits in conditionalStyles and is added later in priority order. A
     * later format with the same priority replaces the earlier one in the map. A format without a
     * priority goes on the sheet at once with no theme and the text-color flag off.
     */
    private void addConditionalStyle(List ranges, ConditionalStyle condStyle, String priority, boolean hideText) {
        if (priority != null) {
            // Throws NumberFormatException for a non-numeric priority; callers in
            // addConditionalFormatting catch it.
            int index = Integer.parseInt(priority);
            ConditionalStyleObject conditionalStyleObject = new ConditionalStyleObject();
            conditionalStyleObject.setSpecialRange(new RangeList2(ranges, false));
            conditionalStyleObject.setConditionalStyle(condStyle);
            conditionalStyleObject.setHideText(hideText);
            this.conditionalStyles.put(index, conditionalStyleObject);
        } else {
            sheet.addConditionalStyle(ranges, condStyle, ConditionalStyleObject.CONDITIONALSTYLE_THEME.NO_THEME, false, hideText);
        }
    }

    /**
     * Adds the waiting conditional formats to the sheet from the highest priority number down. For
     * example, priorities 1, 3 and 2 are added as 3, 2, 1.
     */
    private void flushConditionalStyles() {
        if (this.conditionalStyles != null) {
            List prior = new ArrayList(this.conditionalStyles.keySet());
            // higher priority numbers first
            Collections.sort(prior, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    if (o1.equals(o2)) {
                        return 0;
                    } else if (o1 < o2) {
                        return 1;
                    }
                    return -1;
                }
            });
            for (Integer p : (List<Integer>) prior) {
                ConditionalStyleObject conditionalStyleObject = (ConditionalStyleObject) this.conditionalStyles.get(p);
                this.sheet.addConditionalStyle(conditionalStyleObject.getSpecialRange().getRanges(), conditionalStyleObject.getConditionalStyle(), ConditionalStyleObject.CONDITIONALSTYLE_THEME.NO_THEME, conditionalStyleObject.isChangeTextColor(), conditionalStyleObject.isHideText());
            }
        }
    }

    /**
     * For a ColorScale, rebuilds each FORMULA entry with its text parsed into an A1 expression
     * against the workbook and keeps its color. Other entries are kept as they are, and a new
     * ColorScale is returned. Any other style is returned unchanged.
     */
    private ConditionalStyle resolveConditionalFormulas(ConditionalStyle value) {
        if (value instanceof ColorScale) {
            ColorScale palette = (ColorScale) value;
            List list = new ArrayList();
            for (ConditionalFormatEntry en : (List<ConditionalFormatEntry>) palette.getIntervals()) {
                if (en.getType() == ConditionalFormatEntry.Entry_Type.FORMULA) {
                    Expression formula = FormulaExpression.fromFormulaWithReference(sheet.getWorkbook(), (String) en.getValue(), null, CellReference.ReferenceMode.A1);
                    ConditionalFormatEntry.ColorScaleObj oldObj = (ConditionalFormatEntry.ColorScaleObj) en.getObj();
                    en = new ConditionalFormatEntry(en.getType(), formula, oldObj.getColor());
                }
                list.add(en);
            }
            value = new ColorScale(list);
        }
        return value;
    }

    /**
     * Localizes formula text using the workbook's locale, not the JVM default.
     */
    private String toLocalizedText(String formulaText) {
        return Utility.localizeFormula(formulaText, this.sheet.getWorkbook().getLocale());
    }

    /**
     * Works like resolveConditionalFormulas, but for icon sets. FORMULA entries are rebuilt with a
     * parsed expression and keep their icon name, id and criteria. The set's name, reversed flag
     * and icon-only flag carry over into the new IconSetStyle2.
     */
    private ConditionalStyle resolveIconSetFormulas(ConditionalStyle style) {
        if (style instanceof IconSetStyle2) {
            final IconSetStyle2 temp = (IconSetStyle2) style;
            final List list = new ArrayList();
            for (ConditionalFormatEntry en : temp.getIntervals()) {
                if (en.getType() == ConditionalFormatEntry.Entry_Type.FORMULA) {
                    Expression formula = FormulaExpression.fromFormulaWithReference(this.sheet.getWorkbook(), (String) en.getValue(), null, CellReference.ReferenceMode.A1);
                    ConditionalFormatEntry.IconSetObj oldObj = (ConditionalFormatEntry.IconSetObj) en.getObj();
                    en = new ConditionalFormatEntry(en.getType(), formula, oldObj.getName(), oldObj.getId(), oldObj.getIconCriteria().name());
                }
                list.add(en);
            }
            return new IconSetStyle2(temp.getName(), list, temp.isReversed(), temp.isIconOnly());
        }
        return style;
    }

    /**
     * Returns null when the workbook has no styles at all, even if a default row style exists.
     * With no height it returns defaultStyleName, which may itself be null. Otherwise it returns
     * the first row style whose height equals rowHeight plus the point suffix and whose
     * optimal-height flag matches. Null tells the caller to create a new row style.
     */
    private String findStyleName(String rowHeight, boolean optimalRowHeight) {
        final Set keys = this.sheet.getWorkbook().getStyleMap().keySet();
        if (keys.isEmpty()) {
            return null;
        }
        if (rowHeight == null) {
            return this.defaultStyleName;
        }
        for (String styleName : (Set<String>) keys) {
            final TableRowStyle temp = this.sheet.getWorkbook().getRowStyle(styleName);
            if (temp.getRowHeight().equals(rowHeight + XmlTagNames.PT) && optimalRowHeight == temp.isUseOptimalRowHeight()) {
                return temp.getStyleName();
            }
        }
        return null;
    }

    /**
     * Adds (rows + 1) × (columns + 1) over every sheet in the workbook, not just this one. For
     * example, sheets of 9×4 and 0×0 give 10×5 + 1×1 = 51.
     */
    private int countCells() {
        int count = 0;
        Worksheet[] sheets = this.workbookContext.getWorkbook().getSheets();
        for (Worksheet sheet : sheets) {
            count += (sheet.getRowCount() + 1) * (sheet.getColumnCount() + 1);
        }
        return count;
    }

    /**
     * Turns the raw value into a CellValue by its XLSX type code. Booleans accept only "0" and
     * "1". Any other boolean value falls through to the "d" case and, like dates and unknown
     * types, goes to the general parse at the end with the default locale. "e" keeps the text as
     * an error, "n" must parse as a double, and "s" is an index into the shared strings.
     */
    private CellValue parseCellValue(String value, String t) {
        if ((t != null) && (value != null)) {
            switch (t) {
                case "b":
                    if (value.equals("0")) {
                        return CellValue.of(Cell.Type.BOOLEAN, Boolean.FALSE);
                    } else if (value.equals("1")) {
                        return CellValue.of(Cell.Type.BOOLEAN, Boolean.TRUE);
                    }
                case "d":
                    break;
                case "e":
                    return CellValue.of(Cell.Type.ERROR, new Throwable(value));
                case "n":
                    return CellValue.of(Cell.Type.FLOAT, Double.parseDouble(value));
                case "s":
                    // A value that is not an integer throws NumberFormatException; a null entry in
                    // the string table becomes an empty string.
                    String newValue = (String)sharedStrings.get(Integer.valueOf(value));
                    if (newValue == null) {
                        newValue = "";
                    }
                    if ((currentCell.getCellStyle() != null) && (textStyleNames.contains(currentCell.getCellStyle().getStyleName()))) {
                        return CellValue.of(Cell.Type.STRING, new FlaggedString(newValue, true));
                    }
                    return CellValue.of(Cell.Type.STRING, newValue);
                case "str":
                    return CellValue.of(Cell.Type.STRING, value);
                case "inlineStr":
                    return CellValue.of(Cell.Type.STRING, value);
                default:
                    LOGGER.log(Level.WARNING, "[XLSX-PARSER] unavilable valueType", new Object[] { t });
            }
        }
        // A formula cell with no cached value gets an empty string. A plain cell with no value has
        // an error recorded with the sheet name and cell content, but is not thrown, and parsing
        // then goes on with null.
        if ((value == null) && (currentFormula != null)) {
            return CellValue.of(Cell.Type.STRING, "");
        } else if (value == null) {
            XLSXException ex = new XLSXException();
            this.errors.add(ex);
            ex.setFeature(XLSXException.FEATURE.CELL);
            if (this.sheet != null) {
                ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.REF, this.sheet.getName()));
            }
            if (this.currentCell != null) {
                ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.REF, this.currentCell.getRawContent()));
            }
        }
        return CellValue.parse2(value, EngineConfig.defaultLocale);
    }

    /**
     * Reads a row and column from ref and stores them as the sheet's cursor position in the
     * workbook settings.
     */
    void addMergedCells(String ref) {
        final int row = CellReferenceUtils.parseRow(ref);
        final int col = CellReferenceUtils.parseColumn(ref);
        this.sheet.getWorkbook().getSettings().setCursorPosition(this.sheet.getName(), row, col);
    }

    /**
     * Marks the workbook's validations dirty and makes this sheet the active table in the
     * settings.
     */
    void resetSheetData() {
        this.sheet.getWorkbook().setValidationsDirty(true);
        this.sheet.getWorkbook().getSettings().setActiveTable(this.sheet.getName());
    }

    /**
     * Writes the parsed value to the current cell, then any queued formula, then the style's
     * number pattern, then updates the extent. With a 1904 date system and a date, time or
     * datetime pattern, 1462 is added to the serial first. For example, 0 becomes 1462.0. A serial
     * that does not parse is logged and left unchanged.
     */
    void setCellValue(String value, String valueType) {
        Pattern pattern = null;
        String tempStyle = this.currentCell.getStyleName();
        if (tempStyle != null) {
            pattern = this.workbookContext.lookupPattern(tempStyle);
            if ((pattern != null) && (value != null) && ((pattern.getType() == Cell.Type.DATE) || (pattern.getType() == Cell.Type.TIME) || (pattern.getType() == Cell.Type.DATETIME)) && this.workbookContext.is1904DateSystem()) {
                try {
                    value = String.valueOf(Double.parseDouble(value) + 1462.0);
                } catch (NumberFormatException ex) {
                    LOGGER.log(Level.OFF, "[XLSX-Parser-Exception] Cannot convert date to 1900 Date System, From 1904", ex);
                }
            }
        }
        CellValue cellValue = parseCellValue(value, valueType);
        this.currentCell.setValueOnly(cellValue);
        // The queued formula is applied after the value so the cached value stays with it, and
        // then cleared so it cannot carry over to the next cell.
        if (this.currentFormula != null) {
            applyPendingFormula();
            this.formulaType = null;
            this.formulaRef = null;
            this.currentFormula = null;
        }
        if (pattern != null) {
            this.currentCell.setPatternAndRefresh(pattern);
        }
        updateExtent();
    }

    /**
     * Sets sheet-wide defaults. One column style with the given width covers 256 columns starting
     * at column 0, and one row style covers 65536 rows starting at row 0. That row style's name is
     * stored as defaultStyleName for later rows that give no height.
     */
    void applyColumnDefaultStyle(String width, String height, boolean optimalRowHeight) {
        final ColumnStyle colStyle = new ColumnStyle();
        String colStyleName = XmlTagNames.DEFAULT_COLS.concat(String.valueOf(this.sheet.getSheetIndex()));
        colStyle.setStyleName(colStyleName);
        this.sheet.getWorkbook().addColumnStyle(colStyle);
        colStyle.setColumnWidth(XlsxUtils.toPoints(width));
        final ColumnHeader col = this.sheet.getOrCreateColumnInfo(0);
        col.setStyleName(colStyleName);
        col.setRepeatCount(256);
        // The optimal-height flag is inverted both for the lookup and for a new style, so a match
        // and a new style agree.
        String rowStyleName = this.findStyleName(height, !optimalRowHeight);
        if (rowStyleName == null) {
            rowStyleName = XmlTagNames.ROW_STYLE + UUID.randomUUID();
            TableRowStyle rowStyle = new TableRowStyle();
            rowStyle.setStyleName(rowStyleName);
            this.sheet.getWorkbook().addRowStyle(rowStyle);
            // Needs a non-null height here, since only a new style reaches this line.
            rowStyle.setRowHeight(height.concat(XmlTagNames.PT));
            rowStyle.setUseOptimalRowHeight(!optimalRowHeight);
        }
        this.defaultStyleName = rowStyleName;
        final Row row = this.sheet.getOrCreateRow(0);
        row.setStyleName(rowStyleName);
        row.setRepeatCount(65536);
    }

    /**
     * Puts the vertical split at columns − 1 and the horizontal split at rows − 1. For example, 2
     * frozen columns and 1 frozen row give 1 and 0.
     */
    void setSheetDimensions(int columns, int rows) {
        final WorkbookSettings settings = this.sheet.getWorkbook().getSettings();
        settings.setVerticalSplit(this.sheet.getName(), 0, columns - 1);
        settings.setHorizontalSplit(this.sheet.getName(), 0, rows - 1);
    }

    /**
     * Reads a row and column from ref and stores them as the sheet's bottom position in the
     * workbook settings.
     */
    void removeMergedCells(String ref) {
        final int row = CellReferenceUtils.parseRow(ref);
        final int col = CellReferenceUtils.parseColumn(ref);
        this.sheet.getWorkbook().getSettings().setBottomPosition(this.sheet.getName(), row, col);
    }

    void setLockFlags(boolean contents, boolean sheetFlag) {
        this.rangeLockEnabled = contents;
        this.sheetProtected = sheetFlag;
    }

    /**
     * Sets the given value as the table style's tab color, making a new TableStyle2 when the sheet
     * has none, and applies the style to the sheet.
     */
    void setProtectionPassword(String tabColor) {
        TableStyle2 style = this.sheet.getTableStyle();
        if (style == null) {
            style = new TableStyle2();
        }
        style.setTabColor(tabColor);
        this.sheet.applyTableStyle(style);
    }

    /**
     * Stores the flag as this sheet's show-grid setting.
     */
    void setSheetFlag(boolean display) {
        this.sheet.getWorkbook().getSettings().setShowGrid(this.sheet.getName(), display);
    }

    /**
     * Makes the cell at ref's top-left corner the current cell, which later formula and value
     * calls rely on. When a style is given, it stores the style name with the CE prefix and
     * records the cell's lock status.
     */
    void applyCellStyle(String ref, String styleName) {
        final int[] temp = XlsxUtils.parseRangeBounds(ref);
        final int rowIndex = temp[0];
        final int colIndex = temp[1];
        this.currentCell = (CellImpl) this.sheet.getOrCreateCell(rowIndex, colIndex);
        if (styleName != null) {
            styleName = XmlTagNames.CE.concat(styleName);
        }
        // A cell with an offset over 1 that is left of column 255 gets its right neighbour
        // created; any other cell gets setDecimalPlaces(1).
        if ((this.currentCell.getOffset() > 1) && (colIndex < 255)) {
            this.sheet.getOrCreateCell(rowIndex, colIndex + 1);
        } else {
            this.currentCell.setDecimalPlaces(1);
        }
        if (styleName != null) {
            // Only the name is stored here; setCellValue later looks up its pattern.
            this.currentCell.setStyleNameOnly(styleName);
            int lockStatus = 1;
            if (this.workbookContext.getKnownStyleNames().contains(styleName)) {
                lockStatus = -1;
            }
            this.lockedRanges.setCell(rowIndex, colIndex, lockStatus);
        }
    }

    void registerRanges(List ranges) {
        this.workbookContext.registerRanges(ranges);
    }

    /**
     * Applies one column span. Hidden columns set hasHiddenColumns and lose their width. The first
     * index must be between 1 and 256, or a silent COLUMN_LIMIT_EXCEEDED exception is thrown. The
     * last index is capped at 256. For example, from 3 to 5 gives a header at index 2 repeated 3
     * times, and locks on columns 2 to 4.
     */
    void setColumnProperties(String styleName, String width, String fromIndex, String toIndex, String hidden) throws XLSXException {
        if ((hidden != null) && "1".equals(hidden)) {
            this.hasHiddenColumns = true;
            width = null;
        }
        int start = Integer.parseInt(fromIndex);
        if ((start < 1) || (start > 256)) {
            XLSXException ex = new XLSXException();
            ex.setFeature(XLSXException.FEATURE.COLUMN);
            ex.setSilent(true);
            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.getSheetName()));
            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.COLUMN, fromIndex));
            ex.setCauseType(XLSXException.CAUSETYPE.COLUMN_LIMIT_EXCEEDED);
            throw ex;
        }
        int last = Integer.parseInt(toIndex);
        last = last < 256 ? last : 256;
        int repeatCount = last - start + 1;
        // The name is built from the sheet index and the zero-based first column, so it differs
        // for each span that starts at a different column.
        final String colStyleName = XmlTagNames.COL + String.valueOf(this.sheet.getSheetIndex()) + String.valueOf(start - 1);
        final ColumnStyle colStyle = new ColumnStyle();
        colStyle.setStyleName(colStyleName);
        this.sheet.getWorkbook().addColumnStyle(colStyle);
        if (width != null) {
            colStyle.setColumnWidth(XlsxUtils.toPoints(width));
        }
        final ColumnHeader col = this.sheet.getOrCreateColumnInfo(start - 1);
        col.setStyleName(colStyleName);
        col.setRepeatCount(repeatCount);
        if (styleName != null) {
            final String fullName = XmlTagNames.CE + styleName;
            col.setCellStyleName(fullName);
            Pattern pattern = this.workbookContext.lookupPattern(fullName);
            if (pattern != null) {
                col.setPattern(pattern, false);
            }
            int lockStatus = 1;
            if (this.workbookContext.getKnownStyleNames().contains(fullName)) {
                lockStatus = -1;
            }
            // Ends at start + repeatCount − 2, the zero-based index of the last column in the
            // span.
            this.lockedRanges.fillColumns(start - 1, start + repeatCount - 2, lockStatus);
        }
    }

    /**
     * Adds one list validation for each space-separated range. Each range gets its own random id,
     * which is set on every cell in it after rows are capped at 65535 and columns at 255. The
     * validation's base address is the range's top-left cell. A failure in one range is recorded
     * and logged, and the loop goes on to the next range.
     */
    void addDataValidation(boolean allowBlank, String list, String ref, HelpMessage helpMessage, ErrorMessage errorMessage) {
        String[] refs = ref.split(" ");
        for (String r : refs) {
            try {
                String id = XmlTagNames.DATA_VAL + UUID.randomUUID();
                final int[] rng = XlsxUtils.parseRangeBounds(r);
                final int lastRow = Math.min(rng[2], 65535);
                final int lastCol = Math.min(rng[3], 255);
                for (int rowIndex = rng[0]; rowIndex <= lastRow; rowIndex++) {
                    for (int colIndex = rng[1]; colIndex <= lastCol; colIndex++) {
                        final CellImpl cell = (CellImpl) this.sheet.getOrCreateCell(rowIndex, colIndex);
                        cell.setValidationNameOnly(id);
                    }
                }
                String addr = CellReferenceUtils.formatAddressOnSheet(this.sheet, rng[0], rng[1], true, false, false);
                ContentValidation validation = new ContentValidation(sheet.getWorkbook(), toLocalizedText(list), addr);
                validation.setName(id);
                validation.setAllowEmpty(allowBlank);
                validation.setListDisplayType(ContentValidation.LIST_DISPLAY_TYPE.UNSORTED);
                validation.setCondition(helpMessage);
                validation.setInputMessage(errorMessage);
                this.sheet.getWorkbook().addValidation(validation);
            } catch (XLSXException ex) {
                this.errors.add(ex);
                ex.setFeature(XLSXException.FEATURE.DATAVALIDATION);
                ex.setSilent(true);
                ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.sheet.getName()));
                ex.logException(LOGGER, Level.SEVERE);
            } catch (Exception ex) {
                final XLSXException xe = new XLSXException();
                xe.initCause(ex);
                xe.setFeature(XLSXException.FEATURE.DATAVALIDATION);
                xe.setSilent(true);
                xe.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.sheet.getName()));
                xe.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.REF, ref));
                this.errors.add(xe);
                xe.logException(LOGGER, Level.SEVERE);
            }
        }
    }

    /**
     * Builds the link target in one of three ways. With a relationship id, the target comes from
     * this part's relationships, with "#location" added when given. With only a location, it is
     * "#" plus the location localized with the JVM default locale. With neither, an ARGUMENT_NULL
     * exception is thrown. The link goes on ref's top-left cell.
     */
    void addHyperlink(String ref, String location, String display, String id, XLSXPart part) throws XLSXException {
        final int[] rng = XlsxUtils.parseRangeBounds(ref);
        String tempLink = null;
        if (id != null) {
            final ChartRepository repo = this.archiveReader.repositoryAtPath(part.getPath());
            tempLink = repo.getByName(id).getTargetString();
            if (location != null) {
                tempLink = tempLink + "#" + location;
            }
        } else {
            if (location != null) {
                tempLink = "#".concat(Utility.localizeFormula(location, Locale.getDefault()));
            } else {
                final XLSXException ex = new XLSXException();
                ex.setFeature(XLSXException.FEATURE.HYPERLINK);
                ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.XMLFile, part.getPath()));
                ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.REF, ref));
                ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.HYPERLINK_DISPLAY, display));
                ex.setCauseType(XLSXException.CAUSETYPE.ARGUMENT_NULL);
                throw ex;
            }
        }

        final CellImpl cell = (CellImpl) this.sheet.getOrCreateCell(rng[0], rng[1]);
        String content = cell.getContent();
        // Text already in the cell takes priority over the given display text; without either, the
        // string form of the cell's value is used.
        if (content != null) {
            display = content;
        }
        if (display == null) {
            display = String.valueOf(cell.getValue().getValue());
        }
        cell.setLink(new Link(tempLink, display, 0));
    }

    /**
     * Merges from ref's top-left cell. For example, bounds (0, 0, 1, 2) give a row span of 2 and a
     * column span of 3.
     */
    void mergeCellRange(String ref) {
        final int[] rng = XlsxUtils.parseRangeBounds(ref);
        final int rowSpan = rng[2] - rng[0] + 1;
        final int colSpan = rng[3] - rng[1] + 1;
        final CellImpl cell = (CellImpl) this.sheet.getOrCreateCell(rng[0], rng[1]);
        if (cell.getOffset() < 1) {
            cell.setDecimalPlaces(1);
        }
        this.sheet.mergeCell(cell, rowSpan, colSpan);
    }

    /**
     * Applies one row element. The 1-based index must map to rows 0 to 65535, or a silent
     * ROW_LIMIT_EXCEEDED exception is thrown. Hidden rows are queued for applyFilterRows. A
     * matching row style is reused, or a new one with a random name is made. Nothing happens when
     * index is null.
     */
    void setRowProperties(String index, String hidden, String styleName, String height, String cellStyle, int repeatCount, boolean optimalRowHeight) throws XLSXException {
        if (index != null) {
            int rowIndex = Integer.parseInt(index) - 1;
            if ((rowIndex < 0) || (rowIndex >= 65536)) {
                XLSXException ex = new XLSXException();
                ex.setFeature(XLSXException.FEATURE.ROW);
                ex.setSilent(true);
                ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.getSheetName()));
                ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.ROW, index));
                ex.setCauseType(XLSXException.CAUSETYPE.ROW_LIMIT_EXCEEDED);
                throw ex;
            }
            if ("1".equals(hidden)) {
                filterRows.add(rowIndex);
            }
            final Row row = this.sheet.getOrCreateRow(rowIndex);
            String tempStyle = this.findStyleName(height, !optimalRowHeight);
            if (tempStyle == null) {
                tempStyle = XmlTagNames.ROW_STYLE + UUID.randomUUID();
                TableRowStyle rowStyle = new TableRowStyle();
                rowStyle.setStyleName(tempStyle);
                this.sheet.getWorkbook().addRowStyle(rowStyle);
                // A new style made for a row with no height gets no height or optimal-height
                // setting.
                if (height != null) {
                    rowStyle.setRowHeight(height.concat(XmlTagNames.PT));
                    rowStyle.setUseOptimalRowHeight(!optimalRowHeight);
                }
            }
            row.setStyleName(tempStyle);
            row.setRepeatCount(repeatCount);
            // A default cell style also spreads its pattern to the row and records the whole row's
            // lock status.
            if (cellStyle != null) {
                row.setDefaultCellStyleName(cellStyle);
                int colIndex = row.getCells().size();
                // The remaining columns up to 256 are covered by one cell placed after the row's
                // existing cells, given this row's default cell style; no cell is placed when one
                // column or fewer remains.
                int rpt = 256 - colIndex;
                // For example, a row with 10 existing cells gets one cell at column 10 with
                // setDecimalPlaces(246).
                if (rpt > 1) {
                    CellImpl cell = (CellImpl) this.sheet.getOrCreateCell(row.getIndex(), colIndex);
                    cell.setStyleNameOnly(cellStyle);
                    cell.setDecimalPlaces(rpt);
                }
                final Pattern pattern = this.workbookContext.lookupPattern(cellStyle);
                if (pattern != null) {
                    row.applyPattern(pattern);
                }
                int lockStatus = 1;
                if (this.workbookContext.getKnownStyleNames().contains(cellStyle)) {
                    lockStatus = -1;
                }
                this.lockedRanges.setRow(rowIndex, lockStatus);
            }
        }
    }

    /**
     * Turns one conditional formatting block into styles over its space-separated ranges. Ranges
     * that do not parse are recorded and skipped, and the first good range gives the base cell
     * address. Each formula array holds the formula, its name (default "Default") and its
     * priority. Color scale entries hold the scale and priority. Icon set entries add a hide-text
     * flag.
     */
    void addConditionalFormatting(String sqref, List formulas, List colorScale, List iconSets) {
        final List regions = new ArrayList();
        final String[] ranges = sqref.split(" ");
        for (String range : ranges) {
            try {
                final int[] temp = XlsxUtils.parseRangeBounds(range);
                regions.add(new Range2(this.sheet, temp[0], temp[1], temp[2], temp[3]));
            } catch (XLSXException ce) {
                ce.setFeature(XLSXException.FEATURE.CONDITIONAL_FORMATTING);
                ce.setSilent(true);
                ce.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.sheet.getName()));
                ce.logException(LOGGER, Level.SEVERE);
                this.errors.add(ce);
            }
        }
        // Relies on at least one range having parsed.
        Range2 firstCrdtr = (Range2) regions.get(0);
        String firsetCrdtrAdr = CellReferenceUtils.formatAddressOnSheet(this.sheet, firstCrdtr.getStartRow(), firstCrdtr.getStartColumn(), true, false, false);
        for (String[] conditionalFormula : (List<String[]>) formulas) {
            String name = null;
            try {
                name = conditionalFormula[1];
                if (name == null) {
                    name = "Default";
                }
                String formula = conditionalFormula[0];
                // ISUNIQUE and ISDUPLICATE become a COUNTIF over all ranges joined by "~" against
                // the first cell, tested with =1 or >1 in turn.
                if ("ISUNIQUE()".equals(formula)) {
                    final StringJoiner join = new StringJoiner("~");
                    for (Range2 region : (List<Range2>) regions) {
                        join.add(XlsxUtils.toRangeReference(region));
                    }
                    formula = "formula-is(COUNTIF(" + join.toString() + ";" + firsetCrdtrAdr + ")=1)";
                } else if ("ISDUPLICATE()".equals(formula)) {
                    final StringJoiner join = new StringJoiner("~");
                    for (Range2 region : (List<Range2>) regions) {
                        join.add(XlsxUtils.toRangeReference(region));
                    }
                    formula = "formula-is(COUNTIF(" + join.toString() + ";" + firsetCrdtrAdr + ")>1)";
                }
                ConditionalStyle condStyle = new ConditionalFormatCompat(this.sheet.getWorkbook(), formula, firsetCrdtrAdr, name, false);
                addConditionalStyle(regions, condStyle, conditionalFormula[2], false);
            } catch (Exception ex) {
                final XLSXException xe = new XLSXException();
                xe.initCause(ex);
                xe.setFeature(XLSXException.FEATURE.CONDITIONAL_FORMATTING);
                xe.setSilent(true);
                xe.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.REF, firstCrdtr.getQualifiedAddress()));
                xe.logException(LOGGER, Level.SEVERE);
            }
        }
        for (Object[] conditionalFormula : (List<Object[]>) colorScale) {
            ConditionalStyle condStyle = resolveConditionalFormulas((ColorScale) (conditionalFormula[0]));
            try {
                addConditionalStyle(regions, condStyle, (String) conditionalFormula[1], false);
            } catch (Exception ex) {
                final XLSXException xe = new XLSXException();
                xe.initCause(ex);
                xe.setFeature(XLSXException.FEATURE.CONDITIONAL_FORMATTING);
                xe.setSilent(true);
                xe.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.REF, sqref));
                xe.logException(LOGGER, Level.SEVERE);
            }
        }
        for (Object[] conditionalFormula : (List<Object[]>) iconSets) {
            ConditionalStyle condStyle = resolveIconSetFormulas((IconSetStyle2) (conditionalFormula[0]));
            try {
                addConditionalStyle(regions, condStyle, (String) conditionalFormula[1], (Boolean) (conditionalFormula[2]));
            } catch (Exception ex) {
                final XLSXException xe = new XLSXException();
                xe.initCause(ex);
                xe.setFeature(XLSXException.FEATURE.CONDITIONAL_FORMATTING);
                xe.setSilent(true);
                xe.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.REF, sqref));
                xe.logException(LOGGER, Level.SEVERE);
            }
        }
    }

    /**
     * Queues the current cell's formula. A "shared" type with both a ref and an si builds the
     * expression at this cell and stores it under si. Any other si takes the stored object, or
     * null when that si was not seen. Without si, the text is parsed at this cell. With neither, a
     * FINE message is logged and currentFormula is left as it was.
     */
    void setFormulaInfo(String type, String ref, String text, String si) {
        this.formulaType = type;
        this.formulaRef = ref;
        if (si != null) {
            if ((type != null) && type.equals("shared") && (ref != null)) {
                // The text goes through convertFormula before being parsed in A1 mode at this
                // cell's row and column.
                String formulaText = XlsxUtils.convertFormula(text);
                this.currentFormula = new FormulaExpression(this.sheet.getWorkbook(), formulaText, this.currentCell.getRowIndex(), this.currentCell.getColumnIndex(), false, CellReference.ReferenceMode.A1);
                sharedFormulas.put(si, this.currentFormula);
            } else {
                this.currentFormula = (FormulaExpression) sharedFormulas.get(si);
            }
        } else if (text != null) {
            String formulaText = XlsxUtils.convertFormula(text);
            this.currentFormula = new FormulaExpression(this.sheet.getWorkbook(), formulaText, this.currentCell.getRowIndex(), this.currentCell.getColumnIndex(), false, CellReference.ReferenceMode.A1);
        } else {
            final XLSXException ex = new XLSXException();
            ex.setSilent(true);
            ex.setFeature(XLSXException.FEATURE.CELL_FORMULA);
            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.REF, currentCell.getRawContent()));
            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.sheet.getName()));
            ex.setDetail("it should be an array formula");
            ex.logException(LOGGER, Level.FINE);
        }
    }

    /**
     * Hands the style map straight to the shared workbook context.
     */
    void setStyleMap(Map styleMap) {
        this.workbookContext.setStyleMap(styleMap);
    }

    /**
     * Points every drawing holder in the drawing part that relationship id names at this sheet,
     * both those in its list and those grouped by key. Lookup or cast failures of type
     * XLSXException are recorded and logged against the part path.
     */
    void loadDrawings(String id, XLSXPart part) {
        try {
            ChartRepository repo = this.archiveReader.repositoryOf(part);
            PackageRelationship rel = repo.getByName(id);
            DrawingRepository drawingRepository = (DrawingRepository) rel.getTargetFile().getRepository();
            for (SheetHolder holder : (List<SheetHolder>) drawingRepository.getDrawings()) {
                holder.setSheet(this.sheet);
            }
            for (String key : (Set<String>) drawingRepository.getDrawingsByKey().keySet()) {
                for (SheetHolder holder : (List<SheetHolder>) drawingRepository.getDrawingsByKey().get(key)) {
                    holder.setSheet(this.sheet);
                }
            }
        } catch (XLSXException ex) {
            this.errors.add(ex);
            ex.setSilent(true);
            ex.setFeature(XLSXException.FEATURE.DRAWING);
            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.XMLFile, part.getPath()));
            ex.logException(LOGGER, Level.SEVERE);
        }
    }

    /**
     * For a formula cell that has no value element: marks the workbook as calculated, writes and
     * clears the queued formula, applies the style's pattern and updates the extent. It does
     * nothing when no formula is queued.
     */
    public void finishCellFormula() {
        if (this.currentFormula != null) {
            this.workbookContext.setCalculated(true);
            applyPendingFormula();
            this.formulaType = null;
            this.formulaRef = null;
            this.currentFormula = null;
            final String styleName = this.currentCell.getStyleName();
            if (styleName != null) {
                final Pattern pattern = this.workbookContext.lookupPattern(styleName);
                if (pattern != null) {
                    this.currentCell.setPatternAndRefresh(pattern);
                }
            }
            updateExtent();
        }
    }

    void onFinish() {
    }

    /**
     * Finishes the sheet. Hidden rows are sorted first so the protection check can see them. The
     * check may throw before any related part is handled. Pivot tables, comments, tables and form
     * controls are then linked from this part's relationships. After that come the
     * priority-ordered conditional formats and, last, the cell-count limit, which covers the whole
     * workbook.
     */
    void parseSheetParts(XLSXPart part) throws XLSXException {
        applyFilterRows();
        checkProtectionAndLocks();
        ChartRepository drawings = null;
        try {
            drawings = this.archiveReader.repositoryOf(part);
        } catch (XLSXException ex) {
            // ignored: the sheet is read without its related parts
        }
        if (drawings != null) {
            // Each related part is handled on its own: a failure is recorded and logged, and the
            // rest still load.
            List tables = drawings.getListByKey("xl/pivotTables/pivotTable");
            if (tables != null) {
                for (PackageRelationship rel : (List<PackageRelationship>) tables) {
                    try {
                        final PivotTableInfo table = (PivotTableInfo) rel.getTargetFile().getRepository();
                        table.setSheetName(this.sheet.getName());
                    } catch (Exception ex) {
                        XLSXException xe = XlsxUtils.toXlsxException(ex);
                        this.errors.add(xe);
                        xe.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.sheet.getName()));
                        xe.logException(LOGGER, Level.SEVERE);
                    }
                }
            }
            List comments = drawings.getListByKey("xl/comments");
            if (comments != null) {
                for (PackageRelationship rel : (List<PackageRelationship>) comments) {
                    try {
                        CellAnnotations tempComments = (CellAnnotations) rel.getTargetFile().getRepository();
                        for (String ref : (Set<String>) tempComments.getAnnotations().keySet()) {
                            try {
                                // A comment goes on the top-left cell of its ref.
                                int[] rng = XlsxUtils.parseRangeBounds(ref);
                                CellImpl cell = (CellImpl) this.sheet.getOrCreateCell(rng[0], rng[1]);
                                cell.setAnnotation((AnnotationData) tempComments.getAnnotations().get(ref));
                            } catch (Exception ex) {
                                XLSXException xe = XlsxUtils.toXlsxException(ex);
                                this.errors.add(xe);
                                xe.setFeature(XLSXException.FEATURE.COMMENT);
                                xe.setSilent(true);
                                xe.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.sheet.getName()));
                                xe.logException(LOGGER, Level.SEVERE);
                            }
                        }
                    } catch (Exception ex) {
                        XLSXException xe = XlsxUtils.toXlsxException(ex);
                        this.errors.add(xe);
                        xe.setFeature(XLSXException.FEATURE.COMMENT);
                        xe.setSilent(true);
                        xe.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.sheet.getName()));
                        xe.logException(LOGGER, Level.SEVERE);
                    }
                }
            }
            List workTables = drawings.getListByKey("xl/tables/table");
            if (workTables != null) {
                for (PackageRelationship rel : (List<PackageRelationship>) workTables) {
                    try {
                        final TableInfo2 table = (TableInfo2) rel.getTargetFile().getRepository();
                        table.setSheet(this.sheet);
                    } catch (Exception ex) {
                        XLSXException xe = XlsxUtils.toXlsxException(ex);
                        this.errors.add(xe);
                        xe.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.sheet.getName()));
                        xe.logException(LOGGER, Level.SEVERE);
                    }
                }
            }
            List ctrlObjects = drawings.getListByKey("xl/ctrlProps/ctrlProp");
            if (ctrlObjects != null) {
                for (PackageRelationship rel : (List<PackageRelationship>) ctrlObjects) {
                    try {
                        XLSXPart targetPart = rel.getTargetFile();
                        RepositoryNameHolder repository = (RepositoryNameHolder) targetPart.getRepository();
                        // Form controls are not loaded; each one only leaves a NOTSUPPORTED record
                        // naming its type and part.
                        XLSXException ex = new XLSXException();
                        this.errors.add(ex);
                        ex.setFeature(XLSXException.FEATURE.CONTROLS);
                        ex.setSilent(true);
                        ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.TYPE, repository.getName()));
                        ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.XMLFile, targetPart.getPath()));
                        ex.setCauseType(XLSXException.CAUSETYPE.NOTSUPPORTED);
                        ex.logException(LOGGER, Level.FINE);
                    } catch (Exception ex) {
                        XLSXException xe = XlsxUtils.toXlsxException(ex);
                        this.errors.add(xe);
                        xe.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.sheet.getName()));
                        xe.logException(LOGGER, Level.FINE);
                    }
                }
            }
        }
        try {
            flushConditionalStyles();
        } catch (Exception ex) {
            XLSXException xe = XlsxUtils.toXlsxException(ex);
            this.errors.add(xe);
            xe.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.sheet.getName()));
            xe.setFeature(XLSXException.FEATURE.CONDITIONAL_FORMATTING);
            xe.setSilent(true);
            xe.logException(LOGGER, Level.SEVERE);
        }
        // Sets the row and column counts back to their current values through the setters.
        final int rowCount = this.sheet.getRowCount();
        final int colCount = this.sheet.getColumnCount();
        this.sheet.setRowCount(rowCount);
        this.sheet.setColumnCount(colCount);

        // Counts cells across all sheets loaded so far, using countCells' padded sizes.
        if (countCells() > 2_000_000) {
            XLSXException ex = new XLSXException();
            ex.setFeature(XLSXException.FEATURE.WORKBOOK);
            ex.setSilent(true);
            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, this.sheet.getName()));
            ex.setCauseType(XLSXException.CAUSETYPE.CELLS_LIMIT_EXCEEDED);
            throw ex;
        }
    }

    /* Getters */
    List getSheets() {
        return this.sheets;
    }

    Worksheet getSheet() {
        return this.sheet;
    }

    /**
     * Returns null rather than failing when there is no sheet, since the exception builders call
     * it.
     */
    String getSheetName() {
        if (this.sheet == null) {
            return null;
        }
        return this.sheet.getName();
    }

    /**
     * Returns the live list, so anything recorded later also appears to a caller holding it.
     */
    List getErrors() {
        return this.errors;
    }
}
