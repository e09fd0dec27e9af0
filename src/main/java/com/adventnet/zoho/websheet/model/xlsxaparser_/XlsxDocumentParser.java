/*
 * Turns the parts of an unzipped XLSX package into a Workbook held by a TableContainer. parse()
 * reads every entry in the order the zip reader lists it and routes each entry to a part-specific
 * parser by its part type. It then refreshes the sheets and finally places the images and charts
 * found in the drawing parts. The theme, styles and shared-strings parsers fill fields that later
 * sheet parsers receive, so those parts have to come before the sheets in that list. Most failures
 * become an XLSXException tagged with a feature, added to the caller's error list and logged, and
 * parsing continues. Workbook protection errors and errors from sheet or relationship parts stop
 * the parse.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.ImageWorkbook;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.zschart.ZSChart;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import lombok.SneakyThrows;
import org.xmlpull.v1.XmlPullParserException;

@SuppressWarnings("unchecked")
public class XlsxDocumentParser {

    private static final Logger LOGGER = Logger.getLogger(XlsxDocumentParser.class.getName());
    private final XlsxZipReader zipPackage;
    private final TableContainer workbookBuilder;
    /**
     * Caller's list, handed to each sub-parser. Every error recorded here goes into it, and
     * parse() merges the container's errors into it at the end.
     */
    private final List errors;
    /**
     * Charts and images accumulate across all drawing parts, and the whole list so far is handed
     * to the container on each apply call.
     */
    private final List charts = new ArrayList();
    private final List images = new ArrayList();
    /**
     * Null until the shared strings part is parsed; a sheet transformer gets whatever value this
     * holds when its sheet is reached.
     */
    private List sharedStrings;
    /**
     * Empty until the theme part is parsed; the styles and sheet parsers read it as it stands at
     * that moment.
     */
    private List themeColors = new ArrayList();
    /**
     * Set from the styles parser's quote-prefixed styles; null before the styles part is parsed.
     */
    private Set styleNames;
    /**
     * Starts as the built-in table and is replaced only when the styles part carries a non-empty
     * custom list.
     */
    private List indexedColors = Arrays.asList(XLSXMLDefaults.INDEXED_COLORS);

    public XlsxDocumentParser(XlsxZipReader zipPackage, Workbook workbook, List errors) {
        this.zipPackage = zipPackage;
        this.errors = errors;
        workbookBuilder = new TableContainer(zipPackage, null, workbook);
    }

    /**
     * Looks up the pivot table part's relationships under the pivot cache definition key and uses
     * the first one. The target part's repository is cast to PivotCacheFieldInfo, so the
     * relationship part and the cache definition part have to be parsed before the pivot table. An
     * unresolved target throws XLSXException from getTargetFile.
     */
    private PivotCacheFieldInfo getPivotCacheDefinition(XLSXPart part) {

        final ChartRepository repository = zipPackage.repositoryOf(part);
        final List relationList = repository.getListByKey("xl/pivotCache/pivotCacheDefinition");
        final PackageRelationship get = (PackageRelationship) relationList.get(0);
        final Object repository1 = get.getTargetFile().getRepository();
        return (PivotCacheFieldInfo) repository1;
    }

    /**
     * Shared sequence for most part parsers: skipNode advances the reader first, and then the
     * dispatcher walks the remaining elements.
     */
    private void runParser(XmlReader reader, ElementDispatcher dispatcher) {
        reader.skipNode();
        dispatcher.parseElements(true);
    }

    /**
     * The part parsers below share one pattern. A failure is recorded under the part's feature and
     * logged, at SEVERE for charts, comments, pivot cache and pivot table, and at WARNING for
     * control properties, drawings and tables. The rest of the package is still parsed.
     */
    private void parseChart(XLSXPart part, XmlReader reader) {
        try {
            final ChartSheetParser chartSheetParser = new ChartSheetParser(part, reader, errors);
            ElementDispatcher dispatcher = new ElementDispatcher(reader, chartSheetParser);
            runParser(reader, dispatcher);
        } catch (XLSXException exp) {
            errors.add(exp);
            exp.setFeature(XLSXException.FEATURE.CHART);
            exp.logException(LOGGER, Level.SEVERE);
        }
    }

    private void parseComments(XLSXPart comment, XmlReader reader) {
        try {
            final CommentsParser parser = new CommentsParser(comment, reader, errors);
            ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
            runParser(reader, dispatcher);
        } catch (XLSXException exp) {
            errors.add(exp);
            exp.setFeature(XLSXException.FEATURE.COMMENT);
            exp.logException(LOGGER, Level.SEVERE);
        }
    }

    private void parseCtrlProp(XLSXPart ctrlProp, XmlReader reader) {
        try {
            final CtrlPropParser parser = new CtrlPropParser(ctrlProp, reader, errors);
            ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
            runParser(reader, dispatcher);
        } catch (XLSXException exp) {
            errors.add(exp);
            exp.setFeature(XLSXException.FEATURE.CTRL_PROP);
            exp.logException(LOGGER, Level.WARNING);
        }
    }

    private void parseDrawing(XLSXPart drawing, XmlReader reader) {
        try {
            final DrawingParser parser = new DrawingParser(drawing, reader, errors);
            ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
            runParser(reader, dispatcher);
        } catch (XLSXException exp) {
            errors.add(exp);
            exp.setFeature(XLSXException.FEATURE.DRAWING);
            exp.logException(LOGGER, Level.WARNING);
        }
    }

    private void parsePivotCacheDefinition(XLSXPart part, XmlReader reader) {
        try {
            final PivotCacheDefinitionParser parser = new PivotCacheDefinitionParser(part, reader, errors);
            ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
            runParser(reader, dispatcher);
        } catch (XLSXException exp) {
            errors.add(exp);
            exp.setFeature(XLSXException.FEATURE.PIVOT_CACHE_DEFINITION);
            exp.logException(LOGGER, Level.SEVERE);
        }
    }

    private void parsePivotTable(XLSXPart part, XmlReader reader) {
        try {
            final PivotCacheFieldInfo pivotCacheFieldInfo = getPivotCacheDefinition(part);
            final String[][] fieldItems = pivotCacheFieldInfo.getFieldItems();
            final String[] fieldNames = pivotCacheFieldInfo.getSharedItems();
            final PivotTableParser parser = new PivotTableParser(part, reader, fieldItems, fieldNames, errors);
            ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
            runParser(reader, dispatcher);

        } catch (XLSXException exp) {
            errors.add(exp);
            // Unlike the other part failures here, pivot table failures are marked silent and
            // carry the part's path.
            exp.setSilent(true);
            exp.setFeature(XLSXException.FEATURE.PIVOT_TABLE);
            exp.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.XMLFile, part.getPath()));
            exp.logException(LOGGER, Level.SEVERE);
        }
    }

    private void parseSharedStrings(XmlReader reader) {
        try {
            final SharedStringItemParser parser = new SharedStringItemParser(reader, errors);
            ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
            dispatcher.addIgnoredPrefix("x:");
            dispatcher.addIgnoredPrefix("ssml:");
            // The strings list is taken from the parser before parsing starts, so the field keeps
            // it even if parsing then fails.
            sharedStrings = parser.getStrings();
            reader.skipNode();
            dispatcher.parseElements(true);
        } catch (XLSXException exp) {
            exp = XlsxUtils.toXlsxException(exp);
            errors.add(exp);
            exp.setFeature(XLSXException.FEATURE.SHARED_STRINGS);
            exp.logException(LOGGER, Level.SEVERE);
        }
    }

    private void parseStyles(XmlReader reader) {
        // These empty defaults let the apply step below run even when the parser cannot be built.
        List styleList = new ArrayList();
        Map stylePatternMap = new HashMap();
        Set unlockedStyles = new HashSet();
        try {
            // Reads themeColors and indexedColors as they stand, so the theme part and
            // readIndexedColors have to run first.
            final StylesParser parser = new StylesParser(reader, themeColors, getWorkbook().getLocale(), errors, indexedColors);
            ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
            dispatcher.addIgnoredPrefix("x:");
            dispatcher.addIgnoredPrefix("x14:");
            styleList = parser.getStyles();
            stylePatternMap = parser.getStylePatterns();
            unlockedStyles = parser.getUnlockedStyles();
            styleNames = parser.getQuotePrefixedStyles();

            reader.skipNode();
            dispatcher.parseElements(true);

        } catch (XLSXException exp) {
            errors.add(exp);
            exp.setFeature(XLSXException.FEATURE.STYLES);
            exp.logException(LOGGER, Level.SEVERE);
        }
        // The apply step is guarded separately and catches any Exception, so a parse error and an
        // apply error are each recorded.
        try {
            workbookBuilder.applyStyles(styleList);
            workbookBuilder.applyStylePatterns(stylePatternMap);
            workbookBuilder.applyUnlockedStyles(unlockedStyles);
        } catch (Exception exp) {
            final XLSXException toXlsxException = XlsxUtils.toXlsxException(exp);
            errors.add(toXlsxException);
            toXlsxException.setFeature(XLSXException.FEATURE.STYLES);
            toXlsxException.logException(LOGGER, Level.SEVERE);
        }
    }

    /**
     * Reads the styles part a second time from its raw bytes with a reader of its own, so the
     * reader that parseStyles gets stays at its start. Exceptions go to the caller, which only
     * logs them.
     */
    private void readIndexedColors(XLSXPart part) throws IOException, XmlPullParserException {
        try (InputStream is = new ByteArrayInputStream(part.getContent())) {
            XmlReader xmlr = new XmlReader(is);
            RgbColorParser rgbParser = new RgbColorParser(xmlr, errors);
            ElementDispatcher dispatcher = new ElementDispatcher(xmlr, rgbParser);
            xmlr.skipNode();
            dispatcher.parseElements(true);
            List updatedIndexedColors = rgbParser.getRgbValues();
            // An empty result keeps the built-in indexed colors.
            if (!updatedIndexedColors.isEmpty()) {
                indexedColors = updatedIndexedColors;
            }
        }
    }

    private void parseTable(XLSXPart table, XmlReader xmlr) {
        try {
            TableParser2 tableParser = new TableParser2(table, workbookBuilder, xmlr, errors);
            ElementDispatcher dispatcher = new ElementDispatcher(xmlr, tableParser);
            runParser(xmlr, dispatcher);
        } catch (XLSXException exp) {
            errors.add(exp);
            exp.setFeature(XLSXException.FEATURE.TABLE);
            exp.logException(LOGGER, Level.WARNING);
        }
    }

    private void parseTheme(XmlReader reader) {
        try {
            final ThemeColorParser parser = new ThemeColorParser(reader, errors);
            ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
            themeColors = parser.getColors();
            // Jumps straight to the colour scheme element instead of using skipNode, so only the
            // scheme's colours reach the parser.
            reader.skipToStartTag("a:clrScheme");
            dispatcher.parseElements(true);
        } catch (XLSXException exp) {
            errors.add(exp);
            exp.setFeature(XLSXException.FEATURE.THEMES);
            exp.logException(LOGGER, Level.SEVERE);
        }
    }

    private void parseWorkbook(XLSXPart part, XmlReader reader) throws XLSXException {
        try {
            final WorkbookXMLParser parser = new WorkbookXMLParser(part, workbookBuilder, reader, errors);
            ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
            runParser(reader, dispatcher);
        } catch (XLSXException exp) {
            errors.add(exp);
            exp.setFeature(XLSXException.FEATURE.WORKBOOK);
            exp.logException(LOGGER, Level.SEVERE);
            // Only a protection cause is rethrown, and it stops the whole parse; any other
            // workbook failure is recorded and parsing goes on.
            if (exp.getCauseType() != null && exp.getCauseType() == XLSXException.CAUSETYPE.PROTECTION) {
                throw exp;
            }
        }
    }

    /**
     * Chooses the parser by part type. The start time feeds the timing logs of the styles, shared
     * strings and theme branches.
     */
    private void parseXmlFile(XLSXPart part, XmlReader reader) throws XLSXException {
        final String xmlPartType = part.getPartType();
        long startTime = System.currentTimeMillis();
        switch (xmlPartType) {
            case "xl/workbook" ->
                parseWorkbook(part, reader);
            case "xl/worksheets/sheet", "xl/chartsheets/sheet" -> {
                Worksheet worksheet = workbookBuilder.createSheet(part);
                // Each sheet or chart sheet gets a new sheet in the container and its own
                // transformer, built with the theme colours, shared strings and quote-prefixed
                // styles as they stand now.
                final XlsxSheetTransformer transformer = new XlsxSheetTransformer(zipPackage, workbookBuilder, worksheet, themeColors, sharedStrings, styleNames);
                final WorksheetParser parser = new WorksheetParser(part, transformer, reader, errors, indexedColors);
                ElementDispatcher dispatcher = new ElementDispatcher(reader, parser);
                dispatcher.addIgnoredPrefix("x14:");
                // Errors here are not caught, so they end the parse through parse(); the finally
                // block still moves the transformer's collected errors into the shared list first.
                try {
                    runParser(reader, dispatcher);

                } catch (Exception ex) {
                    throw ex;
                } finally {
                    XlsxDocumentParser.this.errors.addAll(transformer.getErrors());
                }
            }
            case "xl/drawings/drawing" ->
                parseDrawing(part, reader);
            // Relationship parts go through RelationshipHandler together with the zip reader, and
            // their failures are not caught here.
            case "xl/_rels/workbook", "xl/worksheets/_rels/sheet", "xl/chartsheets/_rels/sheet", "xl/drawings/_rels/drawing", "xl/pivotTables/_rels/pivotTable", "xl/pivotCache/_rels/pivotCacheDefinition" -> {
                final RelationshipHandler relationshipParser = new RelationshipHandler(part, zipPackage, reader, errors);
                runParser(reader, new ElementDispatcher(reader, relationshipParser));
            }
            case "xl/charts/chart" ->
                parseChart(part, reader);
            case "xl/pivotCache/pivotCacheDefinition" ->
                parsePivotCacheDefinition(part, reader);
            case "xl/pivotTables/pivotTable" ->
                parsePivotTable(part, reader);
            case "xl/styles" -> {
                try {
                    // Custom indexed colours are read before the styles so that the styles parser
                    // gets them; a failure here is only logged and the defaults stay.
                    readIndexedColors(part);
                } catch (XmlPullParserException | IOException e) {
                    LOGGER.log(Level.OFF, "[XLSX-PARSER] Problem in reading custom indexedColors", e);
                }
                parseStyles(reader);
                LOGGER.log(Level.OFF, "[XLSX-PARSER-TIME-STATS]*******parsing-xlsx********* :{0}, TIME-TAKEN :{1}ms", new Object[]{part.getPath(), System.currentTimeMillis() - startTime});
            }
            case "xl/tables/table" ->
                parseTable(part, reader);
            case "xl/sharedStrings" -> {
                parseSharedStrings(reader);
                LOGGER.log(Level.OFF, "[XLSX-PARSER-TIME-STATS]*******parsing-xlsx********* :{0}, TIME-TAKEN :{1}ms", new Object[]{part.getPath(), System.currentTimeMillis() - startTime});
            }
            case "xl/comments" ->
                parseComments(part, reader);
            case "xl/theme/theme" -> {
                parseTheme(reader);
                LOGGER.log(Level.OFF, "[XLSX-PARSER-TIME-STATS]*******parsing-xlsx********* :{0}, TIME-TAKEN :{1}ms", new Object[]{part.getPath(), System.currentTimeMillis() - startTime});
            }
            case "xl/ctrlProps/ctrlProp" ->
                parseCtrlProp(part, reader);
            // Part types not listed here are skipped.
            default -> {
            }
        }
    }

    @SneakyThrows
    private void parseAllFiles() {
        final List entries = zipPackage.getAllSheetEntries();
        LOGGER.log(Level.OFF, "[XLSX-PARSER] xml-files :{0}", entries.toString());
        // Each entry's bytes get a fresh stream and reader, closed after the part is handled. Any
        // exception that escapes parseXmlFile ends the loop and reaches parse().
        for (XLSXPart part : (List<XLSXPart>) entries) {
            try (InputStream is = new ByteArrayInputStream(part.getContent())) {
                XmlReader xmlr = new XmlReader(is);
                parseXmlFile(part, xmlr);
            }
        }
    }

    /**
     * Every chart in the drawing's chart repository is placed on the sheet of the first anchor in
     * the list, with bounds computed from that same anchor. A failure for one chart is recorded
     * and the rest still go on. The container receives the full accumulated chart list after each
     * chart.
     */
    private void addChart(XLSXPart partdrawing, List list) {
        final ChartList repository = (ChartList) partdrawing.getRepository();
        final List charts = repository.getCharts();
        final ShapeAnchor shapeAnchor = (ShapeAnchor) list.get(0);
        final Worksheet wsheet = shapeAnchor.getSheet();
        Iterator itr = charts.iterator();
        while (itr.hasNext()) {
            ZSChart chart = (ZSChart) itr.next();
            final ShapeBounds at = AnchorCalculator.computeAnchor(shapeAnchor);
            try {
                SheetHolder2 holder = new SheetHolder2();
                holder.setSheet(wsheet);
                holder.setChart(chart, at);
                this.charts.add(holder);
            } catch (Exception ex) {
                final XLSXException exception = XlsxUtils.toXlsxException(ex);
                errors.add(exception);
                exception.setFeature(XLSXException.FEATURE.CHART);
                exception.logException(LOGGER, Level.WARNING);
            }
            this.workbookBuilder.applyCharts(this.charts);
        }
    }

    /**
     * Runs after all parts are parsed, reading each drawing part's repository and resolving its
     * keys through the part's relationships. The part type of each key's target decides the
     * handling: images go to addImages, charts go to addChart, and other types are ignored. A
     * failing key is logged at WARNING and the next key is tried; a failure of the whole part is
     * logged at SEVERE.
     */
    private void processDrawings() {
        final List sheetEntries = zipPackage.getSheetEntries("xl/drawings/drawing");
        // A null list means the package has no drawing parts.
        if (sheetEntries != null) {
            Iterator itr = sheetEntries.iterator();
            while (itr.hasNext()) {
                XLSXPart part = (XLSXPart) itr.next();
                try {
                    DrawingRepository drepo = (DrawingRepository) part.getRepository();
                    final ChartRepository repo = zipPackage.repositoryOf(part);
                    Iterator it = drepo.getDrawingsByKey().keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        try {
                            final PackageRelationship relation = repo.getByName(key);
                            final XLSXPart target = relation.getTargetFile();
                            final List list = (List) drepo.getDrawingsByKey().get(key);
                            if ("xl/media/image".equals(target.getPartType())) {
                                addImages(target, list);
                            } else if ("xl/charts/chart".equals(target.getPartType())) {
                                addChart(target, list);
                            }
                        } catch (Exception exp) {
                            XLSXException ex = XlsxUtils.toXlsxException(exp);
                            errors.add(ex);
                            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.XMLFile, part.getPath()));
                            ex.logException(LOGGER, Level.WARNING);
                        }
                    }
                    // Each entry in getDrawings() is reported as a silent NOTSUPPORTED drawing
                    // error that names its sheet, and none of them is placed.
                    for (Object each : drepo.getDrawings()) {
                        SheetHolder holder = ((SheetHolder) each);
                        XLSXException exception = new XLSXException();
                        errors.add(exception);
                        exception.setSilent(true);
                        exception.setFeature(XLSXException.FEATURE.DRAWING);
                        exception.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, holder.sheet.getName()));
                        exception.setCauseType(XLSXException.CAUSETYPE.NOTSUPPORTED);
                    }

                } catch (Exception exp) {
                    XLSXException ex = XlsxUtils.toXlsxException(exp);
                    errors.add(ex);
                    ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.XMLFile, part.getPath()));
                    ex.logException(LOGGER, Level.SEVERE);
                }
            }
        }
    }

    /**
     * Builds one CellStyleBuilder per anchor and fills it with the anchor's sheet, its computed
     * bounds, the image part, and the file name split into a name and an extension.
     */
    private void addImages(XLSXPart imagePart, List imagelist) {

        Iterator itr = imagelist.iterator();
        while (itr.hasNext()) {
            ShapeAnchor anchor = (ShapeAnchor) itr.next();
            CellStyleBuilder builder = new CellStyleBuilder();
            final String imagePath = imagePart.getPath();
            builder.setFill(anchor.getSheet());
            builder.setFont(AnchorCalculator.computeAnchor(anchor));
            builder.setBorder(imagePart);
            // For a file name such as image1.PNG, splitting on dots gives image1 and PNG, so the
            // name is image1 and the extension is .png.
            final String str[] = XLSXFileUtility.getFileName(imagePath, XLSXFileUtility.FILENAME.WITH_EXT_AND_ID).split("\\.");
            final String name = str[0];
            final String extension = '.' + str[1].toLowerCase();
            builder.setName(name);
            builder.setValue(extension);
            images.add(builder);
        }
        // The container receives every image collected so far, including the images of earlier
        // drawing parts.
        workbookBuilder.applyImages(images);
    }

    /**
     * Refreshes all sheets once every part is parsed; a failure is recorded under CELL_FORMULA and
     * does not stop parse().
     */
    private void updateCellFormulas() {
        try {
            workbookBuilder.getWorkbook().refreshAllSheets();
        } catch (Exception ex) {
            final XLSXException exception = XlsxUtils.toXlsxException(ex);
            errors.add(exception);
            exception.setFeature(XLSXException.FEATURE.CELL_FORMULA);
            exception.logException(LOGGER, Level.SEVERE);
        }
    }

    Workbook getWorkbook() {
        return workbookBuilder.getWorkbook();
    }

    /** The store that the drawings' images go to. */
    public void setImageBook(ImageWorkbook imageBook) {
        workbookBuilder.setImageBook(imageBook);
    }

    /**
     * The steps run in this order: parse all parts, refresh the sheets, load all cells when the
     * container asks for a dependency update, then place the drawings. Any exception is converted,
     * marked silent, added to the list and rethrown. The finally block merges the container's
     * errors into the list either way.
     */
    @SneakyThrows
    public void parse() {
        try {
            final long l = System.currentTimeMillis();
            parseAllFiles();
            updateCellFormulas();
            // getAllCells is called only when needsCellDependencyUpdate is true, and its result is
            // not used.
            if (workbookBuilder.needsCellDependencyUpdate()) {
                getWorkbook().getAllCells();
            }
            LOGGER.log(Level.OFF, "[XLSX-PARSER-TIME-STATS]update-cell-dependencies :{0}ms", new Object[]{System.currentTimeMillis() - l});
            LOGGER.log(Level.OFF, "[XLSX-PARSER-TIME-STATS]addPivotTable-to-workbook :{0}ms", new Object[]{System.currentTimeMillis() - System.currentTimeMillis()});
            processDrawings();
            // At the end, errors from both this list and the container are logged again at
            // WARNING, but only when either list is non-empty.
            if (!(errors.isEmpty() && workbookBuilder.getErrors().isEmpty())) {
                LOGGER.log(Level.OFF, "[XLSX-NON-THREATENING-BUGS][XML-FILES] : {0}", zipPackage.getAllSheetEntries());
                Iterator it = errors.iterator();
                while (it.hasNext()) {

                    XLSXException exp = (XLSXException) it.next();
                    exp.logException(LOGGER, Level.WARNING);
                }
                it = workbookBuilder.getErrors().iterator();
                while (it.hasNext()) {
                    XLSXException exp = (XLSXException) it.next();
                    exp.logException(LOGGER, Level.WARNING);
                }
            }
        } catch (Exception exp) {
            XLSXException exception = XlsxUtils.toXlsxException(exp);
            errors.add(exception);
            exception.setSilent(true);
            throw exception;
        } finally {
            errors.addAll(workbookBuilder.getErrors());
        }
    }
}
