package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.ImageWorkbook;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.image.ImageObject;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.adventnet.zoho.websheet.model.zschart.ZSChart;
import com.zoho.sheet.chart.Chart;
import com.zoho.sheet.chart.ChartUtils;

import app.sheet.CellReferenceUtils;
import app.sheet.format.CellStyle2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONObject;

/**
 * The workbook being built from an XLSX package and what the parts tell about it as a whole: the
 * sheets in workbook order with their visibility, defined names, protection, the 1904 date
 * system, the cell styles and their number patterns, unlocked styles, tables, charts and images.
 * XlsxDocumentParser, WorkbookXMLParser, TableParser2 and XlsxSheetTransformer share one.
 */
public class TableContainer {

    private static final Logger LOGGER = Logger.getLogger(TableContainer.class.getName());

    private final XlsxZipReader zipPackage;
    private final Workbook workbook;
    private final List errors = new ArrayList();
    private final Map<String, Boolean> sheetHidden = new LinkedHashMap<>();
    private final Map<String, String> definedNames = new LinkedHashMap<>();
    private final Map<String, XLSXPart> tables = new HashMap<>();
    private final Map stylePatterns = new HashMap();
    private Set knownStyleNames = new HashSet();
    private final List charts = new ArrayList();
    private final List images = new ArrayList();
    private ImageWorkbook imageBook;
    private final List<ContentStatus> lockLayouts = new ArrayList<>();
    private boolean workbookProtected;
    private boolean date1904;
    private boolean calculated;

    /** parent is the package this one is nested in; an XLSX file has none. */
    public TableContainer(XlsxZipReader zipPackage, Object parent, Workbook workbook) {
        this.zipPackage = zipPackage;
        this.workbook = workbook;
        // The style every cell and row falls back to (the styles part names its styles otherwise),
        // there before the drawings' anchors are measured from the rows' heights.
        if (workbook.getCellStyle("Default") == null) {
            CellStyle2 defaultStyle = new CellStyle2();
            defaultStyle.setStyleName("Default");
            workbook.addCellStyleEntry(defaultStyle);
        }
    }

    public Workbook getWorkbook() {
        return workbook;
    }

    public List getErrors() {
        return errors;
    }

    void setProtected(boolean isProtected) {
        this.workbookProtected = isProtected;
    }

    boolean isWorkbookProtected() {
        return workbookProtected;
    }

    void setDate1904(boolean date1904) {
        this.date1904 = date1904;
    }

    boolean is1904DateSystem() {
        return date1904;
    }

    /** Called for each sheet of the workbook part, in workbook order. */
    void setSheetHidden(String sheetName, boolean hidden) {
        sheetHidden.put(sheetName, hidden);
    }

    /** value is the name's formula in XLSX syntax; names are added once every sheet exists. */
    void addDefinedName(String name, String value) {
        definedNames.put(name, value);
    }

    void addTable(String name, XLSXPart part) {
        tables.put(name, part);
    }

    /**
     * Adds the sheet that part holds, under the name the workbook part gives its relationship,
     * hidden if the workbook part says so. Once the last listed sheet exists, the defined names
     * are added.
     */
    Worksheet createSheet(XLSXPart part) throws XLSXException {
        ChartRepository workbookRels = zipPackage.repositoryAtPath("xl/workbook.xml");
        PackageRelationship rel = workbookRels.getByReference(part);
        WorkbookRepository names = (WorkbookRepository) zipPackage.getEntry("xl/workbook.xml").getRepository();
        String name = rel == null ? null : names.getNameOfRId(rel.getId());
        if (name == null) {
            name = "Sheet" + (workbook.getSheetCount() + 1);
        }
        workbook.addSheetWithName(name, workbook.getSheetCount());
        Worksheet sheet = workbook.getSheetByName(name);
        if (Boolean.TRUE.equals(sheetHidden.get(name))) {
            sheet.getTableStyle().setDisplay("false");
        }
        if (workbook.getSheetCount() >= sheetHidden.size()) {
            addDefinedNames();
        }
        return sheet;
    }

    private void addDefinedNames() {
        for (Map.Entry<String, String> e : definedNames.entrySet()) {
            try {
                String formula = XlsxUtils.convertFormula(e.getValue());
                workbook.addNamedRange(new NamedFormulaRange(workbook, e.getKey(), formula, null, true, CellReference.ReferenceMode.A1));
            } catch (Exception ex) {
                XLSXException xe = XlsxUtils.toXlsxException(ex);
                xe.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.NAME, e.getKey()));
                errors.add(xe);
                LOGGER.log(Level.WARNING, "[XLSX-PARSER] defined name {0} skipped", e.getKey());
            }
        }
        definedNames.clear();
    }

    /** The styles part's cell styles, registered with the workbook. */
    void applyStyles(List styles) {
        for (Object style : styles) {
            workbook.addCellStyleEntry((CellStyle2) style);
        }
    }

    /** Style name to number pattern, from the styles part. */
    void applyStylePatterns(Map patterns) {
        stylePatterns.putAll(patterns);
    }

    /** The conditional formats' own patterns, by style name. */
    void setStyleMap(Map patterns) {
        stylePatterns.putAll(patterns);
    }

    Pattern lookupPattern(String styleName) {
        return (Pattern) stylePatterns.get(styleName);
    }

    /** Names of the styles whose cells are not locked. */
    void applyUnlockedStyles(Set styleNames) {
        knownStyleNames = styleNames;
    }

    Set getKnownStyleNames() {
        return knownStyleNames;
    }

    /** The conditional formats' cell styles, registered with the workbook. */
    void registerRanges(List dxfStyles) {
        applyStyles(dxfStyles);
    }

    /** Set when a formula cell came without a cached value, so the workbook must recalculate. */
    void setCalculated(boolean calculated) {
        this.calculated = calculated;
    }

    boolean needsCellDependencyUpdate() {
        return calculated;
    }

    /** A protected sheet's lock layout, kept with the sheets it was read for. */
    void addContentStatus(ContentStatus status) {
        lockLayouts.add(status);
    }

    List<ContentStatus> getLockLayouts() {
        return lockLayouts;
    }

    /**
     * Each new chart becomes the engine's chart on the sheet it is drawn on, under the id chart<n>
     * (each call has the list so far, so the ones already made are skipped): over its data range,
     * with the label row, label column and series direction the engine finds in those cells. A plot
     * kind the engine has no chart for, or a chart without a range, is left out.
     */
    void applyCharts(List chartHolders) {
        int made = charts.size();
        charts.clear();
        charts.addAll(chartHolders);
        for (int i = made; i < charts.size(); i++) {
            SheetHolder2 holder = (SheetHolder2) charts.get(i);
            ZSChart chart = holder.getChart();
            String type = chart.getClassType() == null ? null : switch (chart.getClassType()) {
                case BAR -> "COL";
                case LINE -> "XYLINE";
                case AREA -> "XYAREA";
                case CIRCLE -> "PIE";
                case RING -> "DOUGHNUT";
                case RADAR, FILLED_RADAR -> "SPIDERWEB";
                case SCATTER -> "SCATTER";
                case BUBBLE -> "BUBBLE";
                default -> null;
            };
            if (type == null || chart.getFormula() == null) {
                continue;
            }
            try {
                Worksheet sheet = holder.getSheet();
                Worksheet dataSheet = chart.getSheetName() == null ? sheet : workbook.getSheetByName(chart.getSheetName());
                String dataRange = CellReferenceUtils.quoteSheetName(dataSheet.getName()) + "." + chart.getFormula().replace("$", "");
                int[] block = XlsxUtils.parseRangeBounds(chart.getFormula());
                JSONObject labels = ChartUtils.applyDefaultIntelligence(dataSheet, block[0], block[1], block[2], block[3], false, false, "COLS", null, dataRange);
                ShapeBounds at = holder.getBounds();
                Chart engineChart = ChartUtils.createChart(sheet, "chart" + (i + 1), type, dataRange, labels.getString("seriesIn"), labels.getBoolean("frl"),
                        labels.getBoolean("fcl"), null, String.valueOf(at.getHeight()), String.valueOf(at.getWidth()), String.valueOf(at.getTop()),
                        String.valueOf(at.getLeft()), String.valueOf(at.getBottom()), String.valueOf(at.getRight()), "-1", "-1", false, null);
                if (engineChart != null) {
                    engineChart.constructChartOptions(sheet, new JSONObject());
                }
            } catch (Exception ex) {
                XLSXException xe = XlsxUtils.toXlsxException(ex);
                xe.setFeature(XLSXException.FEATURE.CHART);
                errors.add(xe);
                LOGGER.log(Level.WARNING, "[XLSX-PARSER] chart {0} skipped", chart.getFormula());
            }
        }
    }

    void setImageBook(ImageWorkbook imageBook) {
        this.imageBook = imageBook;
    }

    /**
     * Each new image goes to the image store under its sheet, its position in the list being its id
     * (each call has the list so far, so the ones already stored are skipped). AnchorCalculator
     * gives the width across as height and the height down as width.
     */
    void applyImages(List imageBuilders) {
        int stored = images.size();
        images.clear();
        images.addAll(imageBuilders);
        for (int i = stored; imageBook != null && i < images.size(); i++) {
            CellStyleBuilder image = (CellStyleBuilder) images.get(i);
            ShapeBounds at = image.getFont();
            imageBook.addImage(image.getFill().getName(), new ImageObject(image.getName(), image.getValue(), image.getBorder().getContent(),
                    (int) at.getTop(), (int) at.getLeft(), at.getBottom(), at.getRight(), at.getHeight(), at.getWidth()), i);
        }
    }
}
