/*
 * Models a spreadsheet document as an ordered list of worksheets plus workbook-wide maps of named
 * styles, named ranges, content validations, pivot tables, charts and macro libraries. Structural
 * edits rewrite the formula trees held by cells, conditional formats, validations, sparklines and
 * other named ranges, then raise transient dirty flags; these edits include adding, copying or
 * deleting a sheet and renaming or removing a named range. Formula rewriting uses per-thread
 * NameResolver and visitor instances, and a rewrite counts as a change only when the helper
 * returns a different node object. Sheet keys have the form "N#", and a new key takes the largest
 * existing N plus one. Sheets copied from another workbook are first staged in a temporary
 * Workbook, where their keys, names and named ranges are remapped.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.ext.NullKeySafeMap;
import com.adventnet.zoho.websheet.model.ext.SpecialFormat;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.ext.standard.CopyingVisitor;
import com.adventnet.zoho.websheet.model.ext.standard.FormulaPrinter;
import com.adventnet.zoho.websheet.model.ext.standard.PatternInferenceVisitor;
import com.adventnet.zoho.websheet.model.ext.standard.ReferenceCollector;
import com.adventnet.zoho.websheet.model.ext.standard.StandardFunctions;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;
import com.adventnet.zoho.websheet.model.pivot.PivotUtil;
import com.adventnet.zoho.websheet.model.style.NumberStyle;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.adventnet.zoho.websheet.model.theme.Theme;
import com.adventnet.zoho.websheet.model.theme.ThemeContainer;
import com.adventnet.zoho.websheet.model.util.ActionConstants;
import com.adventnet.zoho.websheet.model.util.ConditionalFormatOperator.ConditionType;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.adventnet.zoho.websheet.model.util.FormulaUtil;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.adventnet.zoho.websheet.model.util.SheetUtils;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;
import com.adventnet.zoho.websheet.model.util.WorkbookSheetUtil;
import com.google.common.base.Objects;
import com.singularsys.jep.parser.Node;
import com.zoho.sheet.chart.Chart;
import com.zoho.sheet.chart.ChartUtils;
import com.zoho.sheet.util.ConditionFormatUtils;
import com.zoho.sheet.util.DataValidationUtils;

import app.sheet.CellReferenceUtils;
import app.sheet.EngineConfig;
import engine.RangeAddress;

import app.sheet.format.CellStyle2;
import app.sheet.format.ColumnStyle;
import app.sheet.format.FontStyle;
import app.sheet.format.ParagraphStyleProperties;
import app.sheet.format.TableRowStyle;
import app.sheet.format.TableStyle2;
import app.sheet.format.TextStyle2;

import app.formula.engine.EvalSkipException;
import app.formula.engine.NameResolver;

import layout.LayoutHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Concrete Book that owns the sheets and the workbook-level resources; fields marked transient,
 * mostly change flags, are skipped by Java serialization.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public class Workbook extends Book implements Serializable, Cloneable {

    public static final Logger LOGGER = Logger.getLogger(Workbook.class.getName());
    // Each ThreadLocal below lazily holds one formula-processing object per thread, created on
    // first request by its static getter, so threads never share these resolver or visitor
    // instances.
    private static final ThreadLocal fullContextHolder = new ThreadLocal();
    private static final ThreadLocal readOnlyContextHolder = new ThreadLocal();
    private static final ThreadLocal contextHolder = new ThreadLocal();
    private static final ThreadLocal copyContextHolder = new ThreadLocal();
    private static final ThreadLocal styleContextHolder = new ThreadLocal();
    private ReEvaluate reEvaluate;
    private transient String tagValue;
    private View view;
    private Boolean rightToLeft;
    // markRecalc sets this to 1; no other value is assigned in this class.
    public int recalcMode;
    // Zero or a negative value means unset; getDefaultColumnWidth then stores and returns 80.
    private int defaultColumnWidth;
    private Locale locale = null;
    private Locale userLocale = null;
    private String creatorId = null;
    private String sourceKey = null;
    private String docName = null;
    private boolean protectedFlag = false;
    private boolean structureLocked = false;
    private boolean temporaryFlag = false;
    private boolean hasStyleChanges = false;
    private String password = "";
    @SuppressWarnings("rawtypes")
    protected Map widgetMap = new HashMap();
    // Position in this list is the sheet order used by index lookups, getSheetNames and
    // moveSheetTo; the constructor replaces the null with an empty list.
    private List sheets = null;
    // Workbook-wide validations keyed by validation name; each sheet keeps its own map from
    // validation object to row list, which clone and deleteSheet re-key so both maps refer to the
    // same objects.
    private Map validationMap = new HashMap();
    // Style maps keyed by style name; clone builds fresh copies of these maps, and every copied
    // value is cloned except those in dataStyles, which stay shared.
    Map fontStyles = new NullKeySafeMap();
    Map rowStyles = new NullKeySafeMap();
    Map columnStyles = new NullKeySafeMap();
    Map tableStyles = new NullKeySafeMap();
    Map cellStyles = new NullKeySafeMap();
    Map dataStyles = new NullKeySafeMap();
    Map paragraphStyles = new NullKeySafeMap();
    Map textStyles = new NullKeySafeMap();
    Map numberStyles = new NullKeySafeMap();
    // Kept in insertion order; findNamedRange matches names ignoring case, while replaceNamedRange
    // and removeNamedRange match them exactly.
    private List namedRanges = new ArrayList();
    private List pivotTables = null;
    private List chartList = null;
    // Created lazily by addChangedName; addPivotTable records each new pivot table name here.
    private transient List changedNames = null;
    private transient List dirtyList = null;
    private Theme theme = ThemeContainer.getDefaultTheme();
    private List macroList = null;
    private final ExpressionPool sheetCache = new ExpressionPool();
    private final LayoutHolder layoutHolder = new LayoutHolder();
    private String timeZoneId = null;
    private transient boolean fontStylesDirty = false;
    private transient boolean formulasDirty = false;
    private transient boolean autoCalc = true;
    private transient boolean sheetsDirty = false;
    private transient boolean pivotsDirty = false;
    private transient boolean chartsDirty = false;
    private transient boolean pivotFlag = false;
    private transient boolean pivotChanged = false;
    private transient boolean dirtyValidations = false;
    private transient long lastChangeStamp = -1;
    private transient boolean structureChanged = false;
    private final SheetPlaceholder placeholder = new SheetPlaceholder();
    private List macroLibraries = new ArrayList();
    private transient boolean headerFlag = true;
    private HashMap copiedCharts = null;
    private WorkbookSettings workbookSettings = null;
    private Object lockInfo = null;
    // Starts true, so a new workbook counts as needing layout; adding or deleting sheets sets it
    // again.
    private transient boolean layoutDirty = true;
    private transient int renderCount = 0;
    private int sheetIndex = 0;
    private String tagKey = "";
    private String extraTag = "";
    // Maps a sheet identifier to a map from chart key to Chart; addChart creates both levels
    // lazily.
    Map chartsBySheet = null;
    private HashMap styleMap = new HashMap();
    private boolean usingCustomStyles = false;
    StyleFlags styleFlags = new StyleFlags();
    // Cached line height of the "Default" cell style; -1 means not yet computed, and
    // addCellStyleEntry resets it when "Default" is replaced.
    private int defaultStyleIndex = -1;

    public Workbook() {
        this.sheets = new ArrayList();
    }

    // Returns this thread's CopyingVisitor, which is built on the first call around this thread's
    // standard context; later calls on the same thread return that instance.
    public static CopyingVisitor getCellFunctionContext() {
        CopyingVisitor ctx = (CopyingVisitor) Workbook.copyContextHolder
                .get();
        if (ctx == null) {
            NameResolver proto = Workbook.getStandardContext();
            ctx = new CopyingVisitor(proto);

            Workbook.copyContextHolder.set(ctx);
        }

        return ctx;
    }

    // Copies into destWorkbook the named ranges that its pending formulas reference, giving each a
    // name that does not collide. A name counts only if srcWorkbook defines it. Each such name is
    // handled once: makeUniqueName picks a new name against parentWBCopy's range names, and the
    // range is added with the source range's formula node. The returned map goes from old name to
    // new name, and copySheetFromJson passes it to remapFormulas as refMap.
    public static Map remapSheetNames(Workbook srcWorkbook,
            Workbook destWorkbook, Workbook parentWBCopy) {
        List srcNames = new ArrayList();

        for (NamedFormulaRange n : (List<NamedFormulaRange>) srcWorkbook.getNamedRanges()) {
            srcNames.add(n.getName());
        }

        List destNames = new ArrayList();

        for (NamedFormulaRange n : (List<NamedFormulaRange>) parentWBCopy.getNamedRanges()) {
            destNames.add(n.getName());
        }

        Map renamedRanges = new HashMap();

        for (Worksheet s : destWorkbook.getSheets()) {
            // Iterates a snapshot of the pending cells, so changes to that collection during the
            // loop cannot disturb the iteration.
            List<Cell> cells = new ArrayList(s.getPendingCells());

            for (Cell c : cells) {
                Node n = c.getExpression().getNode();
                Collection<String> srcRefs = (Collection<String>) FormulaUtil
                        .collectReferencedNames(n, srcNames);

                for (String name : srcRefs) {
                    // Only the first reference to a source name adds a range; later references
                    // find the name already in renamedRanges.
                    if (!renamedRanges.containsKey(name)) {
                        String newName = WorkbookActionUtil.makeUniqueName(
                                destNames, name);
                        NamedFormulaRange dest = new NamedFormulaRange(newName,
                                srcWorkbook.findNamedRange(name).getNode());
                        destWorkbook.addNamedRange(dest);
                        renamedRanges.put(name, newName);
                    }
                }

            }

        }

        return renamedRanges;
    }

    // Returns this thread's PatternInferenceVisitor, created on the first call and then reused.
    public static PatternInferenceVisitor getStyleContext() {
        PatternInferenceVisitor gen = (PatternInferenceVisitor) Workbook.styleContextHolder.get();
        if (gen == null) {
            gen = new PatternInferenceVisitor();
            Workbook.styleContextHolder.set(gen);
        }

        return gen;
    }

    // Runs substituteNameMaps with funcMap and refMap over target's formulas in this order:
    // pending cell formulas, conditional-style formula entries, sheet content validations,
    // sparkline sources, and finally the workbook's named ranges. copySheetFromJson passes its
    // old-to-new sheet key map as funcMap and the result of remapSheetNames as refMap. Each
    // changed item gets a new FormulaExpression. formulasDirty is set at the end whether or not
    // anything changed.
    public static void remapFormulas(Workbook target, Map funcMap, Map refMap) {
        for (Worksheet s : target.getSheets()) {
            Iterator k;

            List<Cell> cells = new ArrayList(s.getPendingCells());

            k = cells.iterator();

            while (k.hasNext()) {
                Cell next = (Cell) k.next();

                Node n = next.getExpression().getNode();
                Node m = FormulaUtil.substituteNameMaps(Workbook.getCellFunctionContext(),
                        Workbook.getStandardContext(), n, funcMap, refMap);

                // substituteNameMaps counts as having changed something only when it returns a
                // different node object; an identical node leaves the cell's expression untouched.
                if (n != m) {
                    next.setExpression(new FormulaExpression(m), true);
                }
            }

            Iterator styleIterator = s.getConditionalStyleObjects().values().iterator();

            while (styleIterator.hasNext()) {
                ConditionalStyleObject o = (ConditionalStyleObject) styleIterator.next();
                ConditionalStyle cs = o.getConditionalStyle();

                // Only conditional styles that report isInvalid() are rewritten here; the rest are
                // skipped.
                if (!cs.isInvalid()) {
                    continue;
                }

                Iterator entryIterator = cs.getIntervals().iterator();

                while (entryIterator.hasNext()) {
                    ConditionalFormatEntry e = (ConditionalFormatEntry) entryIterator
                            .next();

                    if (!e.isFormula()) {
                        continue;
                    }

                    Node n = ((FormulaExpression) e.getValue()).getNode();
                    Node m = FormulaUtil.substituteNameMaps(Workbook.getCellFunctionContext(),
                            Workbook.getStandardContext(), n, funcMap, refMap);

                    if (n != m) {
                        Expression expr = new FormulaExpression(m);
                        // A ValidationCondition keeps its main and first expressions identical, so
                        // both are set; other conditional styles store the formula as text printed
                        // against target.
                        if (cs instanceof ValidationCondition) {
                            ValidationCondition vc = (ValidationCondition) cs;
                            vc.setExpression(expr);
                            vc.setFirstExpression(expr);
                        } else {
                            e.setFormula(target, FormulaUtil.toFormulaString(
                                    expr.getNode(), target));
                        }

                        target.setPivotChanged(true);
                    }
                }
            }

            ContentValidation[] validations = (ContentValidation[]) s.getValidations().keySet()
                    .toArray(new ContentValidation[0]);

            for (ContentValidation cv : validations) {
                // A LIST validation whose value string starts with a double quote holds quoted
                // text, not a formula, so it is left as it is.
                if (cv.getConditionType() == ConditionType.LIST
                        && cv.toValueString(target).startsWith("\"")) {
                    continue;
                }

                Node n = cv.getExpression().getNode();
                Node m = FormulaUtil.substituteNameMaps(Workbook.getCellFunctionContext(),
                        Workbook.getStandardContext(), n, funcMap, refMap);

                if (n == m) {
                    continue;
                }

                // The clone takes the rewritten main expression and a rewritten copy of every
                // expression in its list. It then goes back into the sheet map with the same row
                // list, and into the workbook map under its name, replacing the previous
                // validation there. Removing by the clone finds the old entry only when the clone
                // equals that entry.
                ContentValidation newCV = cv.clone();
                List rowList = (List) s.getValidations().remove(newCV);
                newCV.setExpression(new FormulaExpression(m));
                List expressionsList = new ArrayList();
                Iterator expressionIterator = newCV.getExpressions().iterator();

                while (expressionIterator.hasNext()) {
                    Expression expr = (Expression) expressionIterator.next();

                    Node e = expr.getNode();
                    // The main expression above used the standard context; list entries are
                    // rewritten with the read-only context.
                    Node m1 = FormulaUtil.substituteNameMaps(Workbook
                            .getCellFunctionContext(), Workbook
                                    .getReadOnlyContext(), e, funcMap, refMap);
                    expressionsList.add(new FormulaExpression(m1));
                }

                newCV.setExpressions(expressionsList);
                s.getValidations().put(newCV, rowList);

                target.addValidation(newCV);

                target.setDirtyValidations(true);
            }

            if (s.hasFeatures()) {
                target.setFormulasDirty(true);
            }

            Iterator groupIterator = s.getSparklineGroups().iterator();

            while (groupIterator.hasNext()) {
                SparklinesGroup sg = (SparklinesGroup) groupIterator.next();

                List slo = sg.getSparklines();
                Iterator sourceIterator = slo.iterator();

                while (sourceIterator.hasNext()) {
                    SparklinesGroup.SparklineSource sls = (SparklinesGroup.SparklineSource) sourceIterator.next();
                    Expression e = sls.getExpression();
                    Range2 r = sls.getRange();

                    // Sparkline sources are rewritten without a change check. Each range is
                    // rebuilt with the same bounds on sheet s, so it refers to the sheet that now
                    // holds the sparkline.
                    Node n = e.getNode();
                    Node m = FormulaUtil.substituteNameMaps(Workbook.getCellFunctionContext(),
                            Workbook.getReadOnlyContext(), n, funcMap, refMap);
                    Expression e1 = new FormulaExpression(m);
                    sls.setExpression(e1);

                    Range2 r1 = new Range2(s, r.getStartRow(), r.getStartColumn(), r
                            .getEndRow(), r.getEndColumn());
                    sls.setRange(r1);
                }

            }

        }

        // Iterates a copy, because removeNamedRange and addNamedRange modify namedRanges and would
        // break an iterator over the live list. A range replaced this way moves to the end of the
        // list, since addNamedRange appends.
        Iterator i = (new ArrayList(target.getNamedRanges())).iterator();
        while (i.hasNext()) {
            NamedFormulaRange nfr = (NamedFormulaRange) i.next();

            Node n = nfr.getNode();
            Node m = FormulaUtil.substituteNameMaps(Workbook.getCellFunctionContext(),
                    Workbook.getStandardContext(), n, funcMap, refMap);

            if (n != m) {
                target.removeNamedRange(nfr.getName());
                target.addNamedRange(new NamedFormulaRange(nfr.getName(), m));
            }
        }

        target.setFormulasDirty(true);
    }

    // Standard context: a per-thread NameResolver with ArrayFormulaEvaluator(false),
    // FormulaPrinter(true) and StandardFunctions registered in that order. The full context
    // differs only in using FormulaPrinter(false); the read-only context uses a ReferenceCollector
    // in place of the evaluator.
    public static NameResolver getStandardContext() {
        NameResolver gen = (NameResolver) Workbook.contextHolder.get();

        if (gen == null) {
            gen = new NameResolver();
            gen.register(new ArrayFormulaEvaluator(false));
            gen.register(new FormulaPrinter(true));
            gen.register(StandardFunctions.getInstance());
            Workbook.contextHolder.set(gen);
        }

        return gen;
    }

    public static NameResolver getFullContext() {
        NameResolver gen = (NameResolver) Workbook.fullContextHolder.get();

        // The full context is stored in its ThreadLocal before its parts are registered; the
        // resulting resolver is the same either way.
        if (gen == null) {
            gen = new NameResolver();
            Workbook.fullContextHolder.set(gen);
            gen.register(new ArrayFormulaEvaluator(false));
            gen.register(new FormulaPrinter(false));
            gen.register(StandardFunctions.getInstance());
        }

        return gen;
    }

    // Replaces uses of the given names (deleteSheet passes a sheet key) with the REF error text.
    // Quoted LIST validations return early. Only when the main expression changes is every
    // expression in the list also rewritten and the list replaced.
    private static void adjustValidationFormula(Workbook target, ValidationCondition validation, List names) {
        if (validation.getConditionType() == ConditionType.LIST
                && validation.toDisplayString(target) != null && validation
                        .toDisplayString(target).startsWith("\"")) {
            return;
        }

        Expression e0 = validation.getExpression();
        Expression e1 = Workbook.adjustFormulaForRange(target, e0, names);

        if (e1 != e0) {
            validation.setExpression(e1);

            List expressionsList = new ArrayList();
            Iterator it = validation.getExpressions().iterator();

            while (it.hasNext()) {
                Expression expr = (Expression) it.next();

                e1 = Workbook.adjustFormulaForRange(target, expr, names);
                expressionsList.add(e1);
            }

            validation.setExpressions(expressionsList);
        }

    }

    // Returns the largest integer before '#' among the sheet keys, skipping null keys, or -1 when
    // no key is found. Example: keys "0#", "3#" and "1#" give 3, so nextSheetFileName yields "4#".
    // A key without '#' makes substring(0, -1) throw StringIndexOutOfBoundsException; a prefix
    // that is not a number throws NumberFormatException.
    private static int maxSheetIndex(List sheets) {
        Iterator i = sheets.iterator();
        int val = -1;

        while (i.hasNext()) {
            Worksheet otherSheet = (Worksheet) i.next();
            String s = otherSheet.getSheetKey();

            if (s == null) {
                continue;
            }

            int idx = Integer.parseInt(s.substring(0, s.indexOf("#")));

            if (idx <= val) {
                continue;
            }

            val = idx;
        }

        return val;
    }

    private void resetStyleIndex() {
        this.defaultStyleIndex = -1;
    }

    // Parses the formula of each pending cell in the listed sheets and returns those cells in
    // sheet order. Elements must be Worksheets and pending cells must be CellImpl, otherwise a
    // ClassCastException is thrown.
    public static List collectCells(List src) {
        Iterator i = src.iterator();
        List todo = new ArrayList();

        while (i.hasNext()) {
            Worksheet s = (Worksheet) i.next();

            Iterator k = s.getPendingCells().iterator();

            while (k.hasNext()) {
                CellImpl cell = (CellImpl) k.next();

                cell.parseFormula();
                todo.add(cell);
            }
        }
        return todo;
    }

    // Applies only to FORMULA conditions, and to LIST conditions whose display string is non-null
    // and not quoted; single-expression conditions are skipped. formulas caches adjusted
    // expressions by their source expression; on a miss adjustFormula is used, and its result is
    // not stored back here. For FORMULA the first expression becomes the new main one. For LIST
    // the first list entry is adjusted separately and set only if it changed.
    private static void adjustConditionalFormula(Workbook target, ValidationCondition validation, Collection names, Map formulas) {
        if (validation.getConditionType() != ConditionType.FORMULA
                && (validation.getConditionType() != ConditionType.LIST
                        || validation.toDisplayString(target) == null
                        || validation.toDisplayString(target).startsWith("\""))) {
            return;
        }

        if (validation.isSingleExpression()) {
            return;
        }

        Expression e0 = validation.getExpression();
        Expression e1 = (Expression) formulas.get(e0);

        if (e1 == null) {
            e1 = Workbook.adjustFormula(target, e0, names);
        }

        if (e1 != e0) {
            validation.setExpression(e1);

            /*
             * keep two expressions the same
             */
            if (validation.getConditionType() == ConditionType.FORMULA) {
                validation.setFirstExpression(e1);
            } else {
                e0 = (Expression) validation.getExpressions().get(0);
                e1 = (Expression) formulas.get(e0);

                if (e1 == null) {
                    e1 = Workbook.adjustFormula(target, e0, names);
                }

                if (e1 != e0) {
                    validation.setFirstExpression(e1);
                }
            }
        }

    }

    // Builds a sheet owned by this workbook with the current sheet properties, which use writing
    // mode "rl-tb" when isRightToLeft is true. It creates the header of column 0 and cell (0, 0).
    // The caller assigns the sheet key and inserts the sheet.
    private Worksheet createSheet(String name) {
        Worksheet sheet = new Worksheet();

        sheet.setName(name);
        sheet.setWorkbook(this);

        sheet.setTableStyle(this.getSheetProperties());
        sheet.setTableStyleName("false");

        new ColumnHeader(sheet.getOrCreateColumn(0));
        sheet.getOrCreateCell(0, 0);

        return sheet;
    }

    // Memoizes localized patterns in map, keyed by the source pattern, so a pattern shared by many
    // cells is localized once per map. Default patterns that are not localizable are rebuilt for
    // their type with defaultLocale, plus the SpecialFormat's own locale when it has one; all
    // other patterns go through Pattern.localize. A null result is stored but fails the null
    // check, so it is recomputed on the next call.
    protected static Pattern localizePattern(Pattern p, Map map,
            Locale defaultLocale) {
        Pattern alt = (Pattern) map.get(p);

        if (alt == null) {
            if (Pattern.isDefaultFor(p) && !p.isLocalizable()) {
                Locale locale = defaultLocale;

                if (p.getFormatter() instanceof SpecialFormat && ((SpecialFormat) p
                        .getFormatter()).getLocale() != null) {
                    locale = ((SpecialFormat) p.getFormatter()).getLocale();
                }

                alt = Pattern.forType(p.getType(), defaultLocale, locale);
            } else {
                alt = Pattern.localize(p, defaultLocale);
            }
            map.put(p, alt);
        }

        return alt;
    }

    // Returns expr itself when its node references none of names; otherwise returns a new
    // FormulaExpression around the node from substituteIfReferenced. Callers detect a change by
    // comparing identity with the argument.
    public static Expression adjustFormula(Workbook target, Expression expr, Collection names) {
        if (FormulaUtil.hasReferenceIn(expr.getNode(), names)) {
            Node n = expr.getNode();
            Node m = FormulaUtil.substituteIfReferenced(Workbook.getCellFunctionContext(),
                    n, names);

            expr = new FormulaExpression(m);
        }

        return expr;
    }

    // Runs on a pool thread inside SheetCopyTask. It marks the sheet dirty, localizes column
    // header patterns to the workbook's user locale, applies the same pattern map to every cell it
    // visits, and returns the cells whose raw value is non-null. The pattern map is local to this
    // call, so concurrent tasks do not share it.
    private static List collectSheetCells(Worksheet s) {
        s.setDirty(true);

        List tasks = new ArrayList();

        HashMap locMap = new HashMap();

        List columnInfos = s.getColumnInfos();
        Iterator i = columnInfos.iterator();

        while (i.hasNext()) {
            ColumnHeader info = (ColumnHeader) i.next();

            if (info == null) {
                continue;
            }

            Locale locale = info.getColumn().getSheet()
                    .getWorkbook().getUserLocale();
            Pattern pattern = info.resolvePattern();

            if (pattern != null) {
                Pattern alt = Workbook.localizePattern(pattern, locMap, locale);

                info.setPattern(alt, false);
            }
        }

        // Rows and cells can stand for repeated runs, so adding the count minus one before the
        // loop's own increment steps over the whole run. Example: a row at index 10 with repeat
        // count 4 moves idx to 14; a cell at column 2 with offset 3 moves j to 5. A count of 1
        // moves on by one, as in a plain loop.
        for (int idx = 0; idx <= s.getRowLimit(); ++idx) {
            Row row = s.getRowAt(idx);

            if (row == null) {
                continue;
            }

            for (int j = 0; j <= s.getLastColumn(); ++j) {
                Cell cell = row.getCell(j);

                if (cell == null) {
                    continue;
                }

                CellImpl cellImpl = (CellImpl) cell;
                cellImpl.applyPatternMap(locMap);

                if (cell.getValue().getRawValue() != null) {
                    tasks.add(cell);
                }

                j += cell.getOffset() - 1;
            }

            idx += row.getRepeatCount() - 1;
        }

        return tasks;
    }

    // When the formula uses any of names, each name is mapped to the REF error text and
    // substituted through the full context, and a new expression is returned even if nothing was
    // replaced. With no match, expr itself is returned, which callers treat as "no change".
    // deleteSheet passes the removed sheet's key as the only name.
    public static Expression adjustFormulaForRange(Workbook target, Expression expr, List names) {
        if (FormulaUtil.hasNameIn(expr.getNode(), names)) {
            Map map = new HashMap();
            String errorText = CellReferenceUtils.getErrorText(Cell.Error.REF);

            Iterator i = names.iterator();

            while (i.hasNext()) {
                String name = (String) i.next();

                map.put(name, errorText);
            }

            Node n = expr.getNode();
            Node m = FormulaUtil.substituteNameMaps(Workbook.getCellFunctionContext(),
                    Workbook.getFullContext(), n, map, new HashMap());

            expr = new FormulaExpression(m);

        }

        return expr;
    }

    // Read-only context: a per-thread resolver with a ReferenceCollector, FormulaPrinter(false)
    // and StandardFunctions, used for the name substitutions in renameSheetReferences and for
    // sparkline and validation-list rewrites.
    public static NameResolver getReadOnlyContext() {
        NameResolver gen = (NameResolver) Workbook.readOnlyContextHolder.get();
        if (gen == null) {
            gen = new NameResolver();
            Workbook.readOnlyContextHolder.set(gen);
            gen.register(new ReferenceCollector());
            gen.register(new FormulaPrinter(false));
            gen.register(StandardFunctions.getInstance());
        }

        return gen;
    }

    public Map getChartMap() {
        return chartsBySheet;
    }

    public void setRecalcFlag(boolean flag) {
        this.autoCalc = flag;
    }

    public ColumnStyle getColumnStyle(String name) {
        return (ColumnStyle) getColumnStyles().get(name);
    }

    public Map getRowStyles() {
        return rowStyles;
    }

    public void setPivotFlag(boolean value) {
        this.pivotFlag = value;
    }

    public Map getColumnStyles() {
        return columnStyles;
    }

    public void setTemporaryFlag(boolean t) {
        this.temporaryFlag = t;
    }

    // Gives the sheet a fresh key, replacing any key it already had. Index -1 appends; any other
    // index goes to List.add, which throws IndexOutOfBoundsException outside 0 to size.
    public void addSheetAt(Worksheet sheet, int index) {
        sheet.setSheetKey(this.nextSheetFileName());
        if (index == -1) {
            this.sheets.add(sheet);
        } else {
            this.sheets.add(index, sheet);
        }
        this.setSheetsDirty(true);
        this.setLayoutDirty(true);
    }

    public void setSheetsDirty(boolean dirty) {
        this.sheetsDirty = dirty;
    }

    // Unlike addSheetAt, -1 is not treated as "append" here, so List.add throws for it.
    public void addSheetWithName(String name, int index) {
        Worksheet sheet = createSheet(name);

        sheet.setSheetKey(this.nextSheetFileName());

        this.sheets.add(index, sheet);
        this.setSheetsDirty(true);
        this.setLayoutDirty(true);
    }

    public ContentValidation getValidation(String name) {
        return (ContentValidation) this.validationMap.get(name);
    }

    // Returns null for an index at or past the end; a negative index throws
    // IndexOutOfBoundsException from List.get.
    public Worksheet getSheetAt(int index) {
        if (index < this.sheets.size()) {
            return (Worksheet) this.sheets.get(index);
        }

        return null;
    }

    public void setPivotChanged(boolean t) {
        this.pivotChanged = t;
    }

    public Map getValidations() {
        return Collections.unmodifiableMap(this.validationMap);
    }

    protected void setLayoutDirty(boolean v) {
        this.layoutDirty = v;
    }

    // Matches ignoring case; the first match in sheet order wins, and null means no match.
    public Worksheet getSheetByName(String name) {
        int j = this.sheets.size();

        for (int i = 0; i < j; ++i) {
            Worksheet sheet = (Worksheet) this.sheets.get(i);

            if (sheet.getName().equalsIgnoreCase(name)) {
                return sheet;
            }
        }

        return null;
    }

    public void setLocale(Locale value) {
        this.locale = value;
    }

    // Matches table names ignoring case; returns null when no pivot has been added yet.
    public PivotTable getPivotTable(String table) {
        if (this.pivotTables != null) {
            int j = this.pivotTables.size();

            for (int i = 0; i < j; ++i) {
                PivotTable pt = (PivotTable) this.pivotTables.get(i);

                if (pt.tableName().equalsIgnoreCase(table)) {
                    return pt;
                }
            }
        }

        return null;
    }

    // Compares keys exactly; a sheet with a null key throws NullPointerException here before later
    // sheets are checked.
    public Worksheet getSheetByRef(String ref) {
        Worksheet sheet;
        int j = this.sheets.size();

        for (int i = 0; i < j; ++i) {
            sheet = (Worksheet) this.sheets.get(i);

            if (sheet.getSheetKey().equals(ref)) {
                return sheet;
            }

        }

        return null;
    }

    public void setReEvaluate(ReEvaluate reEvaluate) {
        this.reEvaluate = reEvaluate;
    }

    // Returns true only when the stored value changes. Passing null clears the value, so
    // isRightToLeft derives it from the user locale again.
    public boolean setRightToLeft(Boolean rightToLeft) {
        if ((rightToLeft == null) ? this.rightToLeft != null
                : !rightToLeft.equals(this.rightToLeft)) {
            this.rightToLeft = rightToLeft;

            return true;
        }

        return false;
    }

    // Appends without giving a key or setting dirty flags, unlike addSheetAt.
    public void addSheet(Worksheet sheet) {
        this.sheets.add(sheet);
    }

    // Returns null when no chart was ever added or the sheet has none.
    public Map getChartsFor(String sheetKey) {
        Map apartMapping = this.chartsBySheet;
        if (apartMapping != null) {
            return (Map) apartMapping.get(sheetKey);
        }
        return null;
    }

    public void setWidgetMap(Map map) {
        this.widgetMap = map;
    }

    public int getDefaultColumnWidth() {
        // The default is written back, so a width of 0 or less reads as 80 from then on.
        if (this.defaultColumnWidth <= 0) {
            this.defaultColumnWidth = 80;
        }

        return this.defaultColumnWidth;
    }

    public int getSheetSize() {
        return this.sheets.size();
    }

    // The key must name an existing sheet; otherwise getSheetByRef returns null and this throws
    // NullPointerException.
    public void setSheetHidden(String key, boolean hidden) {
        this.getSheetByRef(key).setVisible(!hidden);
    }

    // Derived from the user locale's language on first use and then stored, so a later locale
    // change has no effect until setRightToLeft(null) clears the value.
    public Boolean isRightToLeft() {
        if (this.rightToLeft == null) {
            this.rightToLeft = WorkbookSheetUtil.isRtlLanguage(this.getUserLocale()
                    .getLanguage()) ? Boolean.TRUE : Boolean.FALSE;
        }

        return this.rightToLeft;
    }

    // Blank names are stored as null, which means the JVM default zone; returns true only when the
    // stored id changes. Example: passing "  " while the id is already null returns false.
    public boolean setTimeZoneId(String name) {
        if (name != null && name.trim().length() == 0) {
            name = null;
        }

        if ((name == null) ? this.timeZoneId != null
                : !name.equals(this.timeZoneId)) {
            this.timeZoneId = name;

            return true;
        }

        return false;
    }

    // Prefers the macro library named "VBAProject", then "Standard"; null when neither exists.
    public MacroLibrary getVbaProject() {
        MacroLibrary vbaProject = this.findVbaModule("VBAProject");
        if (vbaProject != null) {
            return vbaProject;
        }

        return this.findVbaModule("Standard");
    }

    public void markRecalc() {
        this.recalcMode = 1;
    }

    public int getDefaultStyleIndex() {
        // Computed from the "Default" cell style on first use; if lineHeight itself returns -1, it
        // is recomputed on each call.
        if (this.defaultStyleIndex == -1) {
            this.defaultStyleIndex = CellImpl.lineHeight(CellImpl.createPaint(this, this.getCellStyle("Default")));
        }

        return this.defaultStyleIndex;
    }

    // Matches ignoring case; a name that matches no sheet also gives 0, the same result as the
    // first sheet.
    public int indexOfSheet(String name) {
        int j = this.sheets.size();

        for (int i = 0; i < j; ++i) {
            if (((Worksheet) this.sheets.get(i)).getName().equalsIgnoreCase(
                    name)) {
                return i;
            }
        }

        return 0;
    }

    public boolean setView(View view) {
        // Example: with CLASSIC stored, setView(null) finds the values unequal, stores CLASSIC
        // again and returns true.
        if (!Objects.equal(this.view, view)) {
            this.view = (view == null) ? View.CLASSIC : view;

            return true;
        }

        return false;
    }

    // Returns a fresh clone on each call, so callers can change it without touching
    // TableStyle2.DEFAULT.
    public TableStyle2 getSheetProperties() {
        TableStyle2 properties = TableStyle2.DEFAULT.clone();

        if (this.isRightToLeft().toString().equals("true")) {
            properties.setWritingMode("rl-tb");
        }

        return properties;
    }

    // Names follow sheet order; hidden sheets are included only when withHidden is true.
    public String[] getSheetNames(boolean withHidden) {
        List names = new ArrayList();

        Worksheet sheets[] = this.getSheets();

        if (sheets != null) {
            for (Worksheet sheet : sheets) {
                if (withHidden || !sheet.isHidden()) {
                    names.add(sheet.getName());
                }
            }
        }

        return (String[]) names.toArray(new String[0]);
    }

    public void setWorkbookSettings(WorkbookSettings properties) {
        this.workbookSettings = properties;
    }

    // Returns a new array; reordering or replacing its elements does not change the workbook's
    // list.
    public Worksheet[] getSheets() {
        return (Worksheet[]) this.sheets.toArray(new Worksheet[0]);
    }

    // The sheet's attribute map holds one Range2 per bounds key. The first range with given bounds
    // is stored; later calls with the same bounds add their cell to the stored range instead, and
    // that range is returned.
    Range2 mergePivotCell(Range2 pos, Cell cell) {
        Map map = pos.getSheet().getAttributes();

        String key = pos.getBoundsKey();

        Range2 full = (Range2) map.get(key);

        if (full == null) {
            map.put(key, pos);
        } else {
            pos = full;
        }

        pos.addCell(cell);

        return pos;
    }

    // Collects the cells of each stored range on the selected sheet whose rectangle overlaps the
    // selection, bounds inclusive. Example: a selection at rows 2–5, columns 1–3 and a range at
    // rows 4–8, columns 0–1 overlap, because 8≥2, 1≥1, 4≤5 and 0≤3. An overlapping range
    // contributes all of its cells, even those outside the selection.
    public List getPivotCellsInRange(Range2 selectedRange) {
        List cells = new ArrayList();

        int startRow = selectedRange.getStartReference().getCell()
                .getRowIndex();
        int startCol = selectedRange.getStartReference().getCell()
                .getColumnIndex();
        int endRow = selectedRange.getEndReference().getCell()
                .getRowIndex();
        int endCol = selectedRange.getEndReference().getCell()
                .getColumnIndex();

        Iterator iterator = selectedRange.getSheet().getAttributes().values()
                .iterator();

        while (iterator.hasNext()) {
            Range2 pivotRange = (Range2) iterator.next();
            if (selectedRange.getSheet().getName().equals(
                    pivotRange.getSheet().getName())) {
                int pStartRow = pivotRange.getStartReference().getCell()
                        .getRowIndex();
                int pStartCol = pivotRange.getStartReference().getCell()
                        .getColumnIndex();
                int pEndRow = pivotRange.getEndReference().getCell().getRowIndex();
                int pEndCol = pivotRange.getEndReference().getCell()
                        .getColumnIndex();
                if (pEndRow >= startRow && pEndCol >= startCol
                        && pStartRow <= endRow && pStartCol <= endCol) {
                    cells.addAll(pivotRange.getCellSet());
                }
            }
        }

        return cells;
    }

    public TableStyle2 getTableStyle(String name) {
        return (TableStyle2) this.getTableStyles().get(name);
    }

    // Does nothing when no range is stored for those bounds; once the stored range holds no cells,
    // it is dropped from the sheet attributes together with its fragments.
    void removePivotCell(Range2 pos, Cell cell) {
        Map map = pos.getSheet().getAttributes();

        Range2 full = (Range2) map.get(pos.getBoundsKey());

        if (full == null) {
            return;
        }

        full.removeCell(cell);

        if (full.getCellSet().isEmpty()) {
            full.getSheet().getAttributes().remove(full.getBoundsKey());
            FragmentRange.removeFragments(full);
        }
    }

    public void addTableStyle(TableStyle2 tableStyle) {
        this.tableStyles.put(tableStyle.getStyleName(), tableStyle);
    }

    public ExpressionPool getSheetCache() {
        return this.sheetCache;
    }

    public Map getTableStyles() {
        return this.tableStyles;
    }

    public void refreshAllSheets() {
        // structureLocked is not cleared anywhere in this class, so after this call getAllCells
        // stops refreshing sheets itself.
        this.structureLocked = true;

        Worksheet sheets[] = this.getSheets();

        for (Worksheet sheet : sheets) {
            this.refreshSheet(sheet);
        }

        this.setTemporaryFlag(false);

    }

    public FontStyle getFontStyle(String name) {
        return (FontStyle) this.getFontStyles().get(name);
    }

    public LayoutHolder getLayoutHolder() {
        return this.layoutHolder;
    }

    // Calls updateDependents on every pending cell of the sheet; each pending cell must be a
    // CellImpl.
    public void refreshSheet(Worksheet sheet) {
        Iterator i = sheet.getPendingCells().iterator();

        while (i.hasNext()) {
            Cell cell1 = (Cell) i.next();
            ((CellImpl) cell1).updateDependents();
        }
    }

    public void addTextStyle(TextStyle2 style) {
        this.textStyles.put(style.getStyleName(), style);
    }

    // Returns an immutable copy, so later additions are not reflected in it; Guava's copyOf throws
    // NullPointerException on a null key or value.
    public com.google.common.collect.ImmutableMap getFontStyles() {
        return com.google.common.collect.ImmutableMap.copyOf(this.fontStyles);
    }

    public HashMap getStyleMap() {
        return this.styleMap;
    }

    // Only cells returned by getListValidatedCells are refreshed here, not the pending cells used
    // by refreshAllSheets.
    public void refreshAllCells() {
        Worksheet sheets[] = this.getSheets();

        for (int i = 0, j = sheets.length; i < j; ++i) {
            Iterator k = sheets[i].getListValidatedCells().iterator();

            while (k.hasNext()) {
                Cell cell1 = (Cell) k.next();
                ((CellImpl) cell1).updateDependents();
            }
        }
    }

    public TimeZone getTimeZone() {
        if (this.timeZoneId == null) {
            return TimeZone.getDefault();
        } else {
            // TimeZone.getTimeZone returns GMT for an id it does not recognise.
            return TimeZone.getTimeZone(this.timeZoneId);
        }
    }

    public List replaceName(NamedFormulaRange orig, NamedFormulaRange newRange) {
        return this.replaceNamedRange(orig, newRange, true);
    }

    // Collects the pending cells whose formula uses name as a function name, in sheet order.
    public List findCellsWithName(String name) {
        List cells = new LinkedList();

        Worksheet sheets[] = this.getSheets();

        for (Worksheet sheet : sheets) {
            Iterator k = sheet.getPendingCells().iterator();
            while (k.hasNext()) {
                Cell cellImpl = (Cell) k.next();
                if ((FormulaUtil.hasFunctionNameIn(cellImpl.getExpression()
                        .getNode(), Arrays.asList(name)))) {
                    cells.add(cellImpl);
                }
            }

        }

        return cells;
    }

    public View getView() {
        if (this.view == null) {
            this.view = View.CLASSIC;
        }

        return this.view;
    }

    // Removes the first range whose name equals orig's name exactly and inserts newRange at that
    // position. After the loop, i is that position, or size when nothing matched, in which case
    // newRange is appended. Example: in [A, B, C], replacing B gives i = 1, so newRange lands
    // between A and C. A different new name triggers renameSheetReferences. The result is the new
    // range's dependent cells when returnDependentCells is true; otherwise it is the cells the
    // rename rewrote, which is empty when the name did not change.
    public List replaceNamedRange(NamedFormulaRange orig, NamedFormulaRange newRange, boolean returnDependentCells) {
        int i;
        String name = orig.getName();
        int size = this.namedRanges.size();

        for (i = 0; i < size; ++i) {
            if (((NamedFormulaRange) this.namedRanges.get(i)).getName()
                    .equals(name)) {
                this.namedRanges.remove(i);
                break;
            }
        }

        List tasks = new ArrayList();
        String newName = newRange.getName();

        if (!name.equals(newName)) {
            tasks = this.renameSheetReferences(name, newName, false);
        }
        this.setFormulasDirty(true);

        this.namedRanges.add(i, newRange);

        if (returnDependentCells) {
            return newRange.findDependentCells(this);
        }

        return tasks;
    }

    // Starts from super.copy() and replaces the collections with copies bound to the clone. Sheets
    // are copied with the clone as owner; most styles, the theme, macros, settings, pivots and
    // charts are cloned; number styles are rebound through copyWithWorkbook. Named range objects
    // and data style values stay shared, and copiedCharts is a shallow HashMap copy. Any exception
    // is logged and null is returned.
    @Override
    public Workbook clone() {
        LOGGER.log(Level.INFO, "Clone started");

        long startTime = System.currentTimeMillis();

        try {
            Workbook clone = (Workbook) super.copy();

            if (this.cellStyles != null) {
                clone.cellStyles = new NullKeySafeMap();

                for (Iterator i = this.cellStyles.keySet().iterator(); i
                        .hasNext(); ) {
                    String name = (String) i.next();
                    CellStyle2 s = (CellStyle2) this.cellStyles.get(name);

                    clone.cellStyles.put(name, s.clone());
                }
            }

            if (this.sheets != null) {
                clone.sheets = new ArrayList();

                for (int i = 0; i < this.sheets.size(); ++i) {
                    // Sheets must be copied before the validation block below, which re-keys the
                    // copied sheets' validation maps.
                    Worksheet sheet = ((Worksheet) this.sheets.get(i)).copy(clone, Boolean.TRUE);

                    clone.sheets.add(sheet);
                }
            }

            if (this.workbookSettings != null) {
                clone.workbookSettings = this.workbookSettings.clone();
            }

            if (this.validationMap != null) {
                clone.validationMap = new HashMap();

                String name;
                // The loop body reads the name, then the update clause stores the cloned
                // validation under it, so each name in the map gets its own clone.
                for (Iterator i = this.validationMap.keySet().iterator(); i
                        .hasNext(); clone.validationMap.put(name,
                                ((ContentValidation) this.validationMap.get(name)).cloneValidation())) {
                    name = (String) i.next();
                }

                // Each copied sheet's validation map is rebuilt so its keys are the clone's
                // validation objects, matched by name, while the row lists are kept.
                for (Worksheet sheet : clone.getSheets()) {
                    Map map = new HashMap();
                    for (ContentValidation cond : (Set<ContentValidation>) sheet.getValidations().keySet()) {
                        map.put(clone.validationMap.get(cond.getName()), sheet.getValidations().get(cond));
                    }
                    sheet.getValidations().clear();
                    sheet.getValidations().putAll(map);
                }
            }

            if (this.fontStyles != null) {
                clone.fontStyles = new NullKeySafeMap();
                for (Iterator i = this.fontStyles.keySet().iterator(); i.hasNext();) {
                    String name = (String) i.next();
                    FontStyle s = (FontStyle) this.fontStyles.get(name);
                    clone.fontStyles.put(name, s.clone());
                }
            }

            if (this.rowStyles != null) {
                clone.rowStyles = new NullKeySafeMap();

                for (Iterator i = this.rowStyles.keySet().iterator(); i
                        .hasNext(); ) {
                    String name = (String) i.next();

                    TableRowStyle t = (TableRowStyle) this.rowStyles.get(name);

                    clone.rowStyles.put(name, t.clone());
                }
            }

            if (this.columnStyles != null) {
                clone.columnStyles = new NullKeySafeMap();

                for (Iterator i = this.columnStyles.keySet().iterator(); i
                        .hasNext(); ) {
                    String name = (String) i.next();
                    ColumnStyle s = (ColumnStyle) this.columnStyles
                            .get(name);

                    clone.columnStyles.put(name, s.clone());
                }
            }

            if (this.tableStyles != null) {
                clone.tableStyles = new NullKeySafeMap();

                for (Iterator i = this.tableStyles.keySet().iterator(); i
                        .hasNext(); ) {
                    String name = (String) i.next();
                    TableStyle2 p = (TableStyle2) this.tableStyles
                            .get(name);

                    clone.tableStyles.put(name, p.clone());
                }
            }

            if (this.dataStyles != null) {
                clone.dataStyles = new NullKeySafeMap();

                // data style entries are shared with this workbook
                for (Iterator i = this.dataStyles.keySet().iterator(); i
                        .hasNext(); ) {
                    String name = (String) i.next();
                    clone.dataStyles.put(name, this.dataStyles.get(name));
                }
            }

            if (this.paragraphStyles != null) {
                clone.paragraphStyles = new NullKeySafeMap();

                for (Iterator i = this.paragraphStyles.keySet().iterator(); i
                        .hasNext(); ) {
                    String name = (String) i.next();
                    ParagraphStyleProperties paragraph = (ParagraphStyleProperties) this.paragraphStyles.get(name);
                    clone.paragraphStyles.put(name, paragraph.clone());
                }
            }

            if (this.textStyles != null) {
                clone.textStyles = new NullKeySafeMap();

                for (Iterator i = this.textStyles.keySet().iterator(); i
                        .hasNext(); ) {
                    String name = (String) i.next();
                    TextStyle2 p = (TextStyle2) this.textStyles
                            .get(name);

                    clone.textStyles.put(name, p.clone());
                }
            }

            if (this.changedNames != null) {
                clone.changedNames = new ArrayList(this.changedNames);
            }

            Theme copy = this.theme;
            if (copy != null) {
                clone.theme = copy.clone();
            }

            if (this.macroLibraries != null) {
                clone.macroLibraries = new ArrayList();
                for (Object macroList : this.macroLibraries) {
                    clone.macroLibraries.add(((MacroLibrary) macroList).clone());
                }
            }

            if (this.copiedCharts != null) {
                // HashMap.clone copies the map but not its values, so both workbooks hold the same
                // copied-chart entries.
                clone.copiedCharts = (HashMap) this.copiedCharts.clone();
            }

            if (this.pivotTables != null) {
                clone.pivotTables = new ArrayList();
                for (Object pivotTable : this.pivotTables) {
                    clone.pivotTables.add(((PivotTable) pivotTable).cloneFor(clone));
                }
            }

            if (this.namedRanges != null) {
                clone.namedRanges = new ArrayList();

                for (Object namedRange : this.namedRanges) {
                    // A new list holding the same NamedFormulaRange objects as this workbook.
                    clone.namedRanges.add((NamedFormulaRange) namedRange);
                }
            }

            if (this.chartsBySheet != null) {
                clone.chartsBySheet = new HashMap();
                for (Object o : this.chartsBySheet.keySet()) {
                    Map chartMap = new HashMap();
                    for (Object o1 : ((Map) this.chartsBySheet.get(o)).keySet()) {
                        chartMap.put(o1, ((Chart) ((Map) this.chartsBySheet.get(o)).get(o1)).clone(clone));
                    }
                    clone.chartsBySheet.put(o, chartMap);
                }
            }

            if (this.numberStyles != null) {
                clone.numberStyles = new NullKeySafeMap();

                for (Iterator i = this.numberStyles.keySet().iterator(); i
                        .hasNext(); ) {
                    String name = (String) i.next();
                    NumberStyle numberStyle = (NumberStyle) this.numberStyles.get(name);
                    // copyWithWorkbook ties each number style to the clone rather than to this
                    // workbook.
                    clone.numberStyles.put(name, numberStyle.copyWithWorkbook(clone));
                }
            }

            // The clone starts with auto-recalculation off and marked as modified.
            // refreshAllSheets then updates its dependents, sets structureLocked and clears
            // temporaryFlag.
            clone.setRecalcFlag(false);
            clone.setModified(true);

            clone.refreshAllSheets();

            LOGGER.log(Level.INFO, "Total Time Taken to Clone ===>{0}ms",
                    new Object[] {System.currentTimeMillis() - startTime});

            return clone;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Error in cloning document{0}", e);
        }

        return null;
    }

    public WorkbookSettings getWorkbookSettings() {
        if (this.workbookSettings == null) {
            this.workbookSettings = WorkbookSettings.createDefault();
        }

        return this.workbookSettings;
    }

    public List pasteRanges(Workbook wb, List srcRanges, List destRanges, String pasteSpecial, boolean transpose, boolean skipBlanks, int groupAction) {
        // With groupAction 53, only the first source and first destination ranges are used.
        // moveRangeWithCut moves the cells into the destination's sheet, and the result is a
        // one-element list.
        if (groupAction == 53) {
            RangeAddress source = (RangeAddress) srcRanges.get(0);
            RangeAddress destination = (RangeAddress) destRanges.get(0);

            List cutResult = new ArrayList();
            cutResult.add(WorkbookActionUtil.moveRangeWithCut(this.getSheetByRef(destination.getSheetId()),
                    source.getStartRow(), source.getStartColumn(), source.getEndRow(), source.getEndColumn(),
                    destination.getStartRow(), destination.getStartColumn(), source.getSheetId()));
            return cutResult;
        }
        // pasteSpecial must be the exact name of a PasteSpecialEnum constant; otherwise valueOf
        // throws IllegalArgumentException.
        return WorkbookActionUtil.pasteRanges(skipBlanks, wb,
                srcRanges, this,
                destRanges, ActionConstants.PasteSpecialEnum.valueOf(pasteSpecial), false, transpose);
    }

    public Locale getLocale() {
        if (this.locale == null) {
            this.locale = Locale.getDefault();
        }
        return this.locale;
    }

    // originalSheetId is looked up as a sheet name, ignoring case; a name that matches no sheet
    // throws NullPointerException at clone. The copy is added at position, where -1 appends, with
    // a new key; it is then renamed and its dependents refreshed. With copyStyles, protected
    // ranges are rebuilt on the new sheet with the same bounds and Protection keys, and the
    // protection setting is copied.
    public Worksheet copySheet(String originalSheetId, String newSheetName,
            int position, boolean copyStyles) {
        Worksheet oldSheet = this.getSheetByName(originalSheetId);
        Worksheet newSheet = oldSheet.clone();
        this.addSheetAt(newSheet, position);
        newSheet.rename(newSheetName, true);
        new ArrayList().add(newSheetName);
        this.refreshSheet(newSheet);
        if (copyStyles) {
            Map oldProtectedRanges = oldSheet.getProtectedRanges();
            Map newProtectedRanges = newSheet.getProtectedRanges();
            for (Protection protection : (Set<Protection>) oldProtectedRanges.keySet()) {
                List temp = new ArrayList();
                for (Object range1 : (List) oldProtectedRanges.get(protection)) {
                    Range2 tempRestrict = new Range2(newSheet, ((Range2) range1).getStartRow(), ((Range2) range1).getStartColumn(),
                            ((Range2) range1).getEndRow(), ((Range2) range1).getEndColumn());
                    temp.add(tempRestrict);
                }
                newProtectedRanges.put(protection, temp);
            }

            newSheet.setProtection(oldSheet.getProtection());
        }

        // When a macro library exists, the copy gets a module named by its sheet label, holding
        // the source sheet's module source or, if none, a single REM line.
        MacroLibrary moduls = this.getVbaProject();
        if (moduls != null) {
            Worksheet oldsheet = this.getSheetByName(originalSheetId);
            Worksheet currentsheet = this.getSheetByName(newSheetName);
            MacroModule oldModule = moduls.getModule(oldsheet.getSheetLabel());
            MacroModule newModule = new MacroModule(currentsheet.getSheetLabel());
            String source = (oldModule != null) ? oldModule.getSource() : null;
            newModule.setSource((source == null) ? "REM Sheet Module" + System.getProperty("line.separator") : source);
            moduls.addModule(newModule);
            this.setChartsDirty(true);
        }

        try {
            // A failure to copy pivots is logged and the new sheet is still returned.
            PivotUtil.copySheetPivot(this, this, java.util.Collections.singletonMap(originalSheetId, newSheetName));
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception while copying pivot in copySheet :{0}", e.getMessage());
        }

        return newSheet;
    }

    // Copies the sheets whose keys are listed in "stc" from clipboard into this workbook, starting
    // just after the first sheet named in "sheetList". If "sdid" equals the container id, the copy
    // stays within this workbook and each sheet goes through copySheet. Otherwise the sheets are
    // staged in a temporary Workbook, remapped there and then moved in. Styles, pivots, pivot
    // charts and validations follow, plus named ranges for cross-workbook copies. The returned map
    // goes from old sheet name to new sheet name.
    public Map copySheetFromJson(WorkbookContainer container, Workbook clipboard, JSONObject actionJSON) throws Exception {
        JSONArray copiedSheets = actionJSON.getJSONArray("stc");
        List newSheetNames = new ArrayList();
        Worksheet sourceSheet;
        int firstPos = this.getSheetByRef(RangeJsonUtil.getFirstSheetName(actionJSON.getJSONArray("sheetList"))).getSheetIndex() + 1;

        actionJSON.getInt("a");

        boolean sameWorkbook;

        // Without "sdid" a warning is logged and the copy is treated as same-workbook.
        if (actionJSON.has("sdid")) {
            sameWorkbook = actionJSON.getString("sdid").equals(container.getId());
        } else {
            LOGGER.log(Level.WARNING, "TO BE FIXED :: Workbook.copySheet - no sdid in   actionJSON : {0}", actionJSON);
            sameWorkbook = true;
        }

        Map<String, String> newSheetnames = new HashMap<>();

        // The clipboard's dependents are refreshed before any of its sheets is cloned.
        clipboard.refreshAllSheets();

        Map newSheetNamesMap = new HashMap();
        Workbook destination = null;
        try {
            if (!sameWorkbook) {
                destination = new Workbook();
                Map renamedSheetNames = new HashMap();
                List usedSheetNames = new ArrayList(Arrays.asList(this.getSheetNames(true)));
                // Staged keys continue from this workbook's largest key. Example: with "5#" as the
                // largest, two copied sheets get "6#" and "7#". addSheetAt later recomputes keys
                // from this workbook's own list, and because the sheets are added in the same
                // order it produces the same values.
                int lastKey = Workbook.maxSheetIndex(this.sheets);

                int itr = 0;
                for (Object item : copiedSheets.toArray()) {
                    String originalName = (String) item;
                    sourceSheet = null;
                    if (clipboard.getSheetByRef(originalName) != null) {
                        sourceSheet = clipboard.getSheetByRef(originalName).clone();
                    }

                    if (sourceSheet != null) {
                        ++lastKey;

                        String key = lastKey + "#";
                        renamedSheetNames.put(originalName, key);
                        sourceSheet.setSheetKey(key);
                        String oldName = sourceSheet.getName();
                        // New names are made unique against this workbook's names plus the names
                        // already given in this loop, so two copies cannot take the same name.
                        String newName = WorkbookActionUtil.makeUniqueName(usedSheetNames, oldName);
                        newSheetNamesMap.put(oldName, newName);
                        sourceSheet.setName(newName);

                        usedSheetNames.add(newName);
                        sourceSheet.setWorkbook(destination);
                        destination.sheets.add(itr, sourceSheet);
                        ++itr;
                    }
                }

                // Each clipboard sheet key that was not copied maps to the key of the local sheet
                // with the same name, or to the REF error text when there is no such sheet.
                // Formulas that point at such sheets therefore resolve locally or become errors.
                for (Worksheet partnerSheet : clipboard.getSheets()) {
                    String ref = partnerSheet.getSheetKey();

                    if (renamedSheetNames.containsKey(ref)) {
                        continue;
                    }

                    Worksheet localSheet = this.getSheetByName(partnerSheet.getName());

                    if (localSheet != null) {
                        renamedSheetNames.put(ref, localSheet.getSheetKey());
                    } else {
                        renamedSheetNames.put(ref, CellReferenceUtils.getErrorText(Cell.Error.REF));
                    }
                }

                destination.setSheetsDirty(true);
                destination.setLayoutDirty(true);

                destination.refreshAllSheets();

                // Named ranges used by the staged formulas are copied first, so that remapFormulas
                // can rename references to them in the same pass.
                Map localNames = Workbook.remapSheetNames(clipboard, destination, this);
                Workbook.remapFormulas(destination, renamedSheetNames, localNames);
            }
            String key;
            for (Object o1 : copiedSheets.toArray()) {
                key = (String) o1;
                sourceSheet = null;

                if (sameWorkbook) {
                    sourceSheet = this.getSheetByRef(key);
                } else if (clipboard.getSheetByRef(key) != null) {
                    // Finds the staged sheet through the name it was given during staging.
                    sourceSheet = destination.getSheetByName((String) (newSheetNamesMap.get(clipboard.getSheetByRef(key).getName())));
                }

                if (sourceSheet == null) {
                    continue;
                }
                String oldName = sourceSheet.getName();

                // In the same-workbook case this unique name is used; in the other case it is
                // overwritten below with the staged name, which is already unique.
                String newName = WorkbookActionUtil.makeUniqueName(Arrays.asList(this.getSheetNames(true)), oldName);

                if (sameWorkbook) {

                    // "ssn" holds the name of the sheet being copied and is overwritten on each
                    // pass.
                    actionJSON.put("ssn", oldName);
                    this.copySheet(oldName, newName, firstPos, actionJSON.getBoolean("crs"));

                } else {

                    oldName = clipboard.getSheetByRef(key).getName();
                    newName = sourceSheet.getName();

                    WorkbookSettings clipboardSettings = clipboard.getWorkbookSettings();
                    sourceSheet.setWorkbook(this);

                    // The staged sheet moves into this workbook at firstPos with a new key, and
                    // its grid setting is taken from the clipboard's settings.
                    this.addSheetAt(sourceSheet, firstPos);

                    this.getWorkbookSettings().setShowGrid(newName, clipboardSettings.isShowGrid(oldName));
                    WorkbookSheetUtil.copyModuleSheet(clipboard, oldName, this, newName);
                }

                newSheetnames.put(oldName, newName);
                newSheetNames.add(newName);

                // Each copy goes one position after the previous one, so the copies keep their
                // "stc" order.
                ++firstPos;
            }

            for (String internalName : this.getSheetNames(true)) {
            }
        } catch (Exception e) {
            // Errors in this phase are logged and replaced by a generic
            // Exception("Error.Internal.Server") without the cause attached.
            LOGGER.log(Level.WARNING, "Exception while copying sheet :", e);
            throw new Exception("Error.Internal.Server");
        }
        // Dependents are refreshed before styles and pivots are copied onto the new sheets.
        this.setFormulasDirty(true);
        this.refreshAllSheets();
        try {
            this.copyStyles(clipboard, newSheetNames);
            PivotUtil.copySheetPivot(clipboard, this, newSheetnames);
            ChartUtils.copyPivotChartsToDestinationWorkbook(container, clipboard, newSheetnames);
            DataValidationUtils.copySheetValidations(this, newSheetnames);
            List copiedNamedRanges = new ArrayList();
            if (!sameWorkbook) {
                for (NamedFormulaRange n : (List<NamedFormulaRange>) destination.getNamedRanges()) {
                    this.addNamedRange(n);
                    copiedNamedRanges.add(n.getName());
                }
            }
            // "nor" lists the named ranges brought in, which is empty for same-workbook copies,
            // and "psn" lists the new sheet names in copy order.
            actionJSON.put("nor", copiedNamedRanges);
            actionJSON.put("psn", newSheetNames);
            return newSheetnames;
        } catch (Exception e) {
            // Failures after the sheets are in place are logged and the name map is still
            // returned; in that case "nor" and "psn" may not have been written.
            LOGGER.log(Level.WARNING, "Exception while copying styles in sheet :", e);
            return newSheetnames;
        }
    }

    public boolean isStructureLocked() {
        return this.structureLocked;
    }

    // For each named sheet found in this workbook, brings the sheet's table, row, cell and column
    // styles over from clipboard under new names of the form "temp" plus a random UUID, and points
    // rows, cells and column headers at them. styleNames maps clipboard style names to new names
    // across all the listed sheets, so a style used many times is copied once. Copied cell styles
    // lose their display name and user-defined mark, and a parent cell style is copied one level
    // up. Conditional formats are copied last.
    public void copyStyles(Workbook clipboard, List newSheetNames) {
        Map styleNames = new HashMap();
        HashMap patternNames = new HashMap();

        Iterator itr = newSheetNames.iterator();

        while (itr.hasNext()) {
            String sheetName = (String) itr.next();

            Worksheet copySheet = this.getSheetByName(sheetName);
            if (copySheet == null) {
                continue;
            }

            TableStyle2 tableStyle = clipboard.getTableStyle(copySheet.getStyleName());

            if (tableStyle != null) {
                tableStyle = tableStyle.clone();
            }

            // When clipboard has no such table style, the sheet's table style is set to null.
            copySheet.setTableStyle(tableStyle);

            List rows = copySheet.getRows();

            for (Object row1 : rows) {
                Row row = (Row) row1;

                if (row == null) {
                    continue;
                }

                String rowStyleName = row.getStyleName();

                String copyStyleName = (String) styleNames.get(rowStyleName);
                if (copyStyleName == null) {
                    TableRowStyle rowStyle = clipboard.getRowStyle(rowStyleName);

                    if (rowStyle != null) {
                        rowStyle = rowStyle.clone();
                        copyStyleName = "temp" + UUID.randomUUID();

                        rowStyle.setStyleName(copyStyleName);

                        styleNames.put(rowStyleName, copyStyleName);
                        this.addRowStyle(rowStyle);
                    }
                }

                if (copyStyleName != null) {
                    row.setStyleNameSilently(copyStyleName);
                }
                for (Object col1 : row.getCells()) {
                    Cell col = (Cell) col1;

                    if (col == null) {
                        continue;
                    }
                    String cellStyleName = col.getStyleName();
                    CellImpl cellImpl = (CellImpl) col;
                    Pattern pattern = cellImpl.getStylePattern();
                    // A cell with no pattern, or an UNDEFINED one, takes the pattern of its
                    // clipboard cell style's data style, or of the parent's data style when the
                    // style itself names none. If neither yields a number style, the cell's
                    // pattern is written back unchanged.
                    if (pattern == null || pattern.getType() == Cell.Type.UNDEFINED) {
                        CellStyle2 d = clipboard.getCellStyle(cellStyleName);
                        if (d != null) {
                            String format = d.getDataStyleName();
                            if (format == null) {
                                String parentName = d.getParentStyleName();
                                if (parentName != null) {
                                    CellStyle2 dParent = clipboard.getCellStyle(parentName);
                                    if (dParent != null) {
                                        format = dParent.getDataStyleName();
                                        d = dParent;
                                    }
                                }
                            }
                            if (format != null) {
                                NumberStyle numberStyle = d.getDataStyle(clipboard);
                                if (numberStyle != null) {
                                    pattern = numberStyle.getPattern(clipboard);
                                }
                            }
                        }
                        cellImpl.setPatternField(pattern);
                    }

                    String copyCellStyle = (String) styleNames.get(cellStyleName);
                    if (copyCellStyle == null) {
                        CellStyle2 c = clipboard.getCellStyle(cellStyleName);
                        if (c != null) {
                            c = c.clone();
                            c.setDisplayName(null);
                            c.setUserDefined(false);
                            copyCellStyle = "temp" + UUID.randomUUID();
                            c.setStyleName(copyCellStyle);
                            styleNames.put(cellStyleName, copyCellStyle);
                            this.addCellStyleEntry(c);

                            // adding parent styles
                            String parentStyleName = c.getParentStyleName();

                            if (parentStyleName != null) {
                                String copyParent = (String) styleNames.get(parentStyleName);
                                if (copyParent == null) {
                                    CellStyle2 cParent = clipboard.getCellStyle(parentStyleName);

                                    if (cParent != null) {
                                        CellStyle2 cCopyParent = cParent.clone();
                                        cCopyParent.setUserDefined(false);
                                        cCopyParent.setDisplayName(null);
                                        copyParent = "temp" + UUID.randomUUID();
                                        cCopyParent.setStyleName(copyParent);
                                        styleNames.put(parentStyleName, copyParent);
                                        this.addCellStyleEntry(cCopyParent);
                                    }
                                }

                                if (copyParent != null) {
                                    c.setParentStyleName(copyParent);
                                }
                            }
                        }
                    }

                    if (copyCellStyle != null) {
                        cellImpl.setStyleNameInternal(copyCellStyle, false);
                    }

                    // Uses the pattern map that the column pass below fills through
                    // localizePattern.
                    cellImpl.applyPatternMap(patternNames);
                }
            }
            List columnInfos = copySheet.getColumnInfos();
            // When the last column index is below 256, the header at that column gets a repeat
            // count of 256 minus its index, so index plus repeat count equals 256. Example: a
            // header at index 9 gets a repeat count of 247.
            if (copySheet.getLastColumn() < 256) {
                ColumnHeader tail = copySheet.getOrCreateColumnInfo(copySheet.getLastColumn());
                tail.setRepeatCount(256 - tail.getColumn().getIndex());
            }

            for (Object columnInfo : columnInfos) {
                ColumnHeader columnHeader = (ColumnHeader) columnInfo;

                if (columnHeader == null) {
                    continue;
                }

                String extendedStyleName = columnHeader.getStyleName();
                String copyExtendedName = (String) styleNames.get(extendedStyleName);

                if (copyExtendedName == null) {
                    ColumnStyle columnStyle = clipboard.getColumnStyle(extendedStyleName);

                    if (columnStyle != null) {
                        columnStyle = columnStyle.clone();
                        copyExtendedName = "temp" + UUID.randomUUID();
                        columnStyle.setStyleName(copyExtendedName);
                        styleNames.put(extendedStyleName, copyExtendedName);
                        this.addColumnStyle(columnStyle);
                    }

                }

                if (copyExtendedName != null) {
                    columnHeader.applyStyleName(copyExtendedName, false);
                }

                String cellStyleName = columnHeader.getCellStyleName();

                // A column with no cell style name is treated as using "Default".
                if (cellStyleName == null) {
                    cellStyleName = "Default";
                }

                String copyCellStyle = (String) styleNames.get(cellStyleName);

                if (copyCellStyle == null) {
                    CellStyle2 c = clipboard.getCellStyle(cellStyleName);

                    if (c != null) {
                        c = c.clone();
                        c.setUserDefined(false);
                        c.setDisplayName(null);
                        copyCellStyle = "temp" + UUID.randomUUID();
                        c.setStyleName(copyCellStyle);
                        styleNames.put(cellStyleName, copyCellStyle);
                        this.addCellStyleEntry(c);

                        // adding parent styles
                        String parentStyleName = c.getParentStyleName();

                        if (parentStyleName != null) {
                            String copyParent = (String) styleNames.get(parentStyleName);

                            if (copyParent == null) {
                                CellStyle2 cParent = clipboard.getCellStyle(parentStyleName);
                                if (cParent != null) {
                                    CellStyle2 cCopyParent = cParent.clone();
                                    cCopyParent.setUserDefined(false);
                                    cCopyParent.setDisplayName(null);
                                    copyParent = "temp" + UUID.randomUUID();
                                    cCopyParent.setStyleName(copyParent);
                                    styleNames.put(parentStyleName, copyParent);
                                    this.addCellStyleEntry(cCopyParent);
                                }

                            }

                            if (copyParent != null) {
                                c.setParentStyleName(copyParent);
                            }
                        }
                    }
                }

                if (copyCellStyle != null) {
                    columnHeader.setCellStyleName(copyCellStyle);
                }

                Pattern pattern = columnHeader.getPattern();

                // Patterns of defined type are localized to this workbook's user locale and
                // memoized in patternNames.
                if (pattern != null && pattern.getType() != Cell.Type.UNDEFINED) {
                    pattern = Workbook.localizePattern(pattern, patternNames, this.getUserLocale());
                    columnHeader.setPattern(pattern, false);
                }
            }
        }

        ConditionFormatUtils.copySheetConditionalFormats(this, newSheetNames);
    }

    public MacroLibrary findVbaModule(String moduleName) {
        // Matches library names exactly, including case; returns null when none matches.
        Iterator i = this.macroLibraries.iterator();

        while (i.hasNext()) {
            MacroLibrary lib = (MacroLibrary) i.next();

            if (lib.getName().equals(moduleName)) {
                return lib;
            }
        }

        return null;
    }

    public boolean isUsingCustomStyles() {
        return this.usingCustomStyles;
    }

    /** Set when the ODS file counts its sheets' style usage. */
    public void setStyleUsageEnabled(boolean enabled) {
        this.usingCustomStyles = enabled;
    }

    public ColumnStyle getDefaultColumnStyle() {
        // Builds a new style object on each call; the width comes from getDefaultColumnWidth
        // formatted through formatInches with 90.
        ColumnStyle defaultColumnStyle = new ColumnStyle();
        defaultColumnStyle.setStyleName("default_co");
        defaultColumnStyle.setColumnWidth(SheetUtils.formatInches(Integer.toString(this.getDefaultColumnWidth()), 90));

        return defaultColumnStyle;
    }

    public boolean isFormulasDirty() {
        return this.formulasDirty;
    }

    public void addCellStyleEntry(CellStyle2 style) {
        // Replacing "Default" clears the cached line height, so the next getDefaultStyleIndex
        // recomputes it.
        if ("Default".equals(style.getStyleName())) {
            this.resetStyleIndex();
        }
        this.cellStyles.put(style.getStyleName(), style);
    }

    public String getCreatorId() {
        return this.creatorId;
    }

    // Compares sheet keys against both the source and the target range of each pivot; returns
    // false when no pivot has been added.
    public boolean hasPivotOnSheet(String sheet) {
        if (this.pivotTables == null) {
            return false;
        }

        Iterator i = this.pivotTables.iterator();

        while (i.hasNext()) {
            PivotTable table = (PivotTable) i.next();

            if (table.sourceRef().getSheet().getSheetKey().equals(sheet)
                    || table.targetRef().getSheet().getSheetKey().equals(
                            sheet)) {
                return true;
            }
        }

        return false;
    }

    // Matches ignoring case and returns the first match.
    public NamedFormulaRange findNamedRange(String name) {
        int size = this.namedRanges.size();

        for (int i = 0; i < size; ++i) {
            if (((NamedFormulaRange) this.namedRanges.get(i)).getName()
                    .equalsIgnoreCase(name)) {
                return (NamedFormulaRange) this.namedRanges.get(i);
            }
        }

        return null;
    }

    public boolean isTemporaryFlag() {
        return this.temporaryFlag;
    }

    // Both map levels are created on demand; an existing chart with the same key on that sheet is
    // replaced.
    public void addChart(String sheet, String objectKey, Chart chart) {
        if (this.chartsBySheet == null) {
            this.chartsBySheet = new HashMap();
        }
        if (this.chartsBySheet.get(sheet) == null) {
            this.chartsBySheet.put(sheet, new HashMap());
        }
        ((Map) this.chartsBySheet.get(sheet)).put(objectKey, chart);
    }

    public TableRowStyle getDefaultRowStyle() {
        // The row height comes from getDefaultStyleIndex formatted through formatInches with 100.
        TableRowStyle defaultRowStyle = new TableRowStyle();
        defaultRowStyle.setStyleName("default_ro");
        defaultRowStyle.setRowHeight(SheetUtils.formatInches(Integer.toString(this.getDefaultStyleIndex()), 100));

        return defaultRowStyle;
    }

    public List getNamedRanges() {
        return this.namedRanges;
    }

    // The target index applies after removal. Example: for [A, B, C], moveSheetTo(0, 2) removes A
    // to give [B, C], then inserts it at 2 to give [B, C, A].
    public void moveSheetTo(int position, int to) {
        Worksheet sheet = this.getSheetAt(position);

        this.sheets.remove(position);
        this.sheets.add(to, sheet);
        this.setSheetsDirty(true);
    }

    public void addColumnStyle(ColumnStyle columnStyle) {
        this.columnStyles.put(columnStyle.getStyleName(), columnStyle);
    }

    // Each named range is resolved by createListRange against the first sheet at (0, 0); ranges
    // that resolve to null are left out, and later names overwrite earlier ones with the same
    // name.
    public Map getNamedRangeMap() {
        Map aliasRanges = new HashMap();
        List namedRanges = this.getNamedRanges();
        Iterator aliases = namedRanges.iterator();

        while (aliases.hasNext()) {
            NamedFormulaRange namedRange = (NamedFormulaRange) aliases.next();
            Range2 range = NamedFormulaRange.createListRange(
                    namedRange, this.getSheetAt(0), 0, 0);

            if (range == null) {
                continue;
            }

            aliasRanges.put(namedRange.getName(), range);
        }

        return aliasRanges;
    }

    // Concatenates, sheet by sheet, what ReEvaluate.reEvaluate returns for each sheet's changed
    // cells.
    public List getAllFormulas() {
        List allFormulas = new ArrayList();
        Worksheet sheets[] = this.getSheets();

        for (Worksheet sheet : sheets) {
            allFormulas.addAll(ReEvaluate.reEvaluate(null, sheet.getChangedCells(), true));
        }

        return allFormulas;
    }

    public void addValidation(ContentValidation validation) {
        // Replaces any validation with the same name and marks validations dirty.
        this.setDirtyValidations(true);
        this.validationMap.put(validation.getName(), validation);
    }

    public List getAllCells() {
        // Refreshes dependents only while the structure is unlocked. The list holds every sheet's
        // pending cells followed by what reEvaluate returns for them.
        if (!this.isStructureLocked()) {
            this.refreshAllSheets();
        }
        List cellList = new ArrayList();
        Worksheet sheets[] = this.getSheets();

        for (Worksheet sheet : sheets) {
            cellList.addAll(sheet.getPendingCells());
        }
        List fList = ReEvaluate.reEvaluate(null, cellList, true);

        cellList.addAll(fList);

        return cellList;
    }

    public void addFontStyle(FontStyle style) {
        // Unlike the other methods in this class that add styles, this one also sets a dirty flag.
        this.fontStyles.put(style.getStyleName(), style);
        this.fontStylesDirty = true;
    }

    // Returns the largest key number plus one followed by "#", for example "0#" for a workbook
    // without keyed sheets. A malformed key makes it log a warning and return null.
    String nextSheetFileName() {
        try {
            return (Workbook.maxSheetIndex(this.sheets) + 1) + "#";
        } catch (Exception e) {
            Workbook.LOGGER.log(Level.WARNING,
                    "Engine: Error while generating new sheet file name..........", e);
            return null;
        }

    }

    public List getAllCellsAndNames() {
        List list = this.getAllCells();
        // Adds the cells collected by regenerateContent over all sheets, which also re-localizes
        // patterns and marks every sheet dirty.
        list.addAll(this.regenerateContent(Arrays.asList(this.getSheets())));

        return list;
    }

    public void addMacroLibrary(MacroLibrary library) {
        this.macroLibraries.add(library);
    }

    public NumberStyle getNumberStyle(String name) {
        return (NumberStyle) this.numberStyles.get(name);
    }

    // Runs collectSheetCells for each sheet on a thread pool and concatenates the results in sheet
    // order. Each task writes only to its own list, and the lists are merged after the pool is
    // shut down.
    public List regenerateContent(List sheetCopies) {
        List cells = new ArrayList();
        List taskLists = new ArrayList();

        // The pool size is min(count, 10); an empty list gives size 0, and newFixedThreadPool
        // throws IllegalArgumentException for that.
        ExecutorService svc = Executors.newFixedThreadPool(Math.min(sheetCopies.size(), 10));

        Iterator i = sheetCopies.iterator();

        while (i.hasNext()) {
            Worksheet s = (Worksheet) i.next();
            List tasks = new ArrayList();
            taskLists.add(tasks);
            svc.execute(new SheetCopyTask(s, tasks));
        }

        svc.shutdown();
        try {
            // Waits up to 30 seconds without checking whether every task finished. shutdownNow
            // then interrupts tasks still running, and the results are gathered in finally whether
            // or not every task finished.
            svc.awaitTermination(30, TimeUnit.SECONDS);
        } catch (InterruptedException ex) {
            LOGGER.log(Level.INFO, " Regenerate Content is not complete : ", ex);
        } finally {
            svc.shutdownNow();
            // gather the results for each sheet
            i = taskLists.iterator();

            while (i.hasNext()) {
                List list = (List) i.next();

                cells.addAll(list);
            }
        }

        return cells;
    }

    public List getChangedNames() {
        return this.changedNames;
    }

    // Does nothing when the sheet has no charts.
    public void removeChart(String sheet, String chartKey) {
        if (this.chartsBySheet != null && this.chartsBySheet.get(sheet) != null) {
            ((Map) this.chartsBySheet.get(sheet)).remove(chartKey);
        }

    }

    // Removes the first range whose name matches exactly and rewrites what referenced it through
    // adjustFormula: pending cell formulas, other named ranges and conditional formulas.
    // adjFormulas caches each adjusted expression by its source expression across all three.
    // Returns the rewritten cells, or an empty list when no range has that name.
    public List removeNamedRange(String name) {
        List tasks = new ArrayList();
        Map adjFormulas = new HashMap();
        int size = this.namedRanges.size();

        for (int i = 0; i < size; ++i) {
            if (((NamedFormulaRange) this.namedRanges.get(i)).getName()
                    .equals(name)) {
                this.namedRanges.remove(i);

                this.setFormulasDirty(true);

                Worksheet sheets[] = this.getSheets();

                for (int j = 0, k = sheets.length; j < k; ++j) {
                    Iterator it = sheets[j].getPendingCells().iterator();

                    while (it.hasNext()) {
                        Cell cell = (Cell) it.next();
                        Expression expr = cell.getExpression();
                        Expression e2 = (Expression) adjFormulas.get(expr);

                        if (e2 == null) {
                            e2 = Workbook.adjustFormula(this, expr, Arrays
                                    .asList(name));
                            adjFormulas.put(expr, e2);
                        }

                        // A cell is rewritten and reported only when adjustFormula returned a
                        // different object.
                        if (e2 != expr) {
                            cell.setExpression(e2, true);
                            tasks.add(cell);
                        }
                    }
                }

                // Replacements are collected first and applied afterwards, because
                // replaceNamedRange changes namedRanges while an iterator over it would still be
                // open.
                Map altNames = new HashMap();
                Iterator it = this.getNamedRanges().iterator();

                while (it.hasNext()) {
                    NamedFormulaRange o = (NamedFormulaRange) it.next();
                    Expression e2 = (Expression) adjFormulas.get(o);

                    if (e2 == null) {
                        e2 = Workbook.adjustFormula(this, o, Arrays.asList(name));
                        adjFormulas.put(o, e2);
                    }

                    if (o != e2) {
                        altNames.put(o, new NamedFormulaRange(o.getName(), e2
                                .getNode()));
                    }
                }

                it = altNames.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry e = (Map.Entry) it.next();

                    this.replaceNamedRange((NamedFormulaRange) e.getKey(),
                            (NamedFormulaRange) e.getValue(), true);
                }

                sheets = this.getSheets();

                for (int j = 0, k = sheets.length; j < k; ++j) {
                    Worksheet sheet = sheets[j];
                    Iterator styleIterator = sheet.getConditionalStyleObjects().values().iterator();

                    while (styleIterator.hasNext()) {
                        ConditionalStyleObject o = (ConditionalStyleObject) styleIterator
                                .next();
                        ConditionalStyle cs = o.getConditionalStyle();
                        Iterator entryIterator = cs.getIntervals().iterator();
                        while (entryIterator.hasNext()) {
                            ConditionalFormatEntry mp = (ConditionalFormatEntry) entryIterator
                                    .next();

                            if (!mp.isFormula()) {
                                continue;
                            }

                            ValidationCondition vc;
                            if (cs instanceof ValidationCondition) {
                                vc = (ValidationCondition) cs;
                            } else {
                                // Conditional styles that are not ValidationConditions get a rule
                                // object built for the sheet, so that the formula can be adjusted
                                // and printed back into the entry.
                                vc = mp.createRuleObject(sheet);
                            }
                            try {
                                // lets the handler below compile for the checked exception
                                if (false) {
                                    throw (EvalSkipException) null;
                                }
                                Workbook.adjustConditionalFormula(this, vc,
                                        Arrays.asList(name), adjFormulas);
                                mp.setFormula(this, vc.toValueString(this));
                            } catch (EvalSkipException ex) {
                                LOGGER.log(Level.INFO, "################ JepException in formula : ", ex);
                            }
                        }
                    }
                }
                break;
            }
        }
        return tasks;
    }

    // Appends even if a range with the same name already exists, then returns the cells that
    // depend on it.
    public List addNamedRange(NamedFormulaRange range) {
        this.namedRanges.add(range);

        this.setFormulasDirty(true);

        return range.findDependentCells(this);
    }

    public String getTagValue() {
        return this.tagValue;
    }

    public void removePivot(String tableName) {
        // Requires the pivot list to exist, otherwise NullPointerException; only the first table
        // with exactly that name is removed.
        for (int i = 0; i < this.pivotTables.size(); ++i) {
            if (((PivotTable) this.pivotTables.get(i)).tableName()
                    .equals(tableName)) {
                this.pivotTables.remove(i);

                return;
            }
        }
    }

    // Adds the range without marking formulas dirty or looking up dependent cells.
    public void addNamedRangeRaw(NamedFormulaRange range) {
        this.namedRanges.add(range);
    }

    // Matches pivots by sheet name, unlike hasPivotOnSheet, which uses keys. Names are collected
    // first because removePivot changes the list. A table whose ranges throw is logged and kept,
    // and pivotFlag is set only when something was removed.
    public void removeSheetPivots(String sheetname) {
        List allPivots = this.getPivotTables();
        if (allPivots != null) {
            List toBeRemoved = new ArrayList();
            Iterator i = allPivots.iterator();
            while (i.hasNext()) {
                PivotTable pivotTable = (PivotTable) i.next();
                try {
                    Range2 pivotRange = pivotTable.sourceRef();
                    Range2 resultRange = pivotTable.targetRef();
                    if (pivotRange.getSheet().getName().equals(sheetname)
                            || resultRange.getSheet().getName().equals(
                                    sheetname)) {
                        toBeRemoved.add(pivotTable.tableName());
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Error while deleting pivot table during delete sheet operation ", e);
                }
            }

            i = toBeRemoved.iterator();
            while (i.hasNext()) {
                String tableName = (String) i.next();
                this.removePivot(tableName);
            }
            if (!toBeRemoved.isEmpty()) {
                this.setPivotFlag(true);
            }

        }
    }

    public void addNumberStyle(NumberStyle style) {
        this.numberStyles.put(style.getStyleName(), style);
    }

    public String[] getSheetKeys() {
        return this.getSheetKeys(false);
    }

    // Deletes the sheet with that name; a name that matches no sheet throws NullPointerException.
    // The order of steps matters: dependents are read while the sheet is still in place. Then
    // formulas, named ranges, conditional formats, validations and sparklines that use the sheet's
    // key are turned into REF errors, and pivots and sheet references are cleared before the sheet
    // leaves the list. Returns the dependent cells found at the start.
    public List deleteSheet(String sheetName) {
        Worksheet worksheet = this.getSheetByName(sheetName);
        String sheetKey = worksheet.getSheetKey();

        // Pending cells are cleared and reset only when the sheet has merged ranges.
        if (!worksheet.getMergedRanges().isEmpty()) {
            Set<Cell> set = new HashSet<>(worksheet.getPendingCells());
            worksheet.getPendingCells().clear();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                CellImpl cellImpl = (CellImpl) iterator.next();
                cellImpl.resetContent();
            }
        }

        new Range2(new Worksheet(this), 0, 0,
                worksheet.getRowLimit(), worksheet.getLastColumn());

        Range2 worksheetRange = new Range2(worksheet, 0, 0, worksheet.getRowLimit(),
                worksheet.getLastColumn());

        // Dependents of the whole sheet area, captured before any rewriting; this list is also the
        // method's result.
        List list = worksheetRange.getFilteredDependentCells(false);

        Iterator i = list.iterator();
        while (i.hasNext()) {
            Cell cell = (Cell) i.next();
            Expression e1 = cell.getExpression();
            Expression e2 = Workbook.adjustFormulaForRange(this, e1,
                    Arrays.asList(sheetKey));
            // The expression is set even when adjustFormulaForRange returned it unchanged.
            cell.setExpression(e2, true);
        }

        Map altNames = new HashMap();

        Iterator rangeIterator = this.getNamedRanges().iterator();
        while (rangeIterator.hasNext()) {
            NamedFormulaRange nfr = (NamedFormulaRange) rangeIterator.next();
            Expression e1 = nfr;
            Expression e2 = Workbook.adjustFormulaForRange(this, e1,
                    Arrays.asList(sheetKey));
            if (e1 != e2) {
                altNames.put(nfr, new NamedFormulaRange(nfr.getName(), e2
                        .getNode()));
            }
        }

        rangeIterator = altNames.entrySet().iterator();
        while (rangeIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) rangeIterator.next();

            this.replaceNamedRange((NamedFormulaRange) entry.getKey(),
                    (NamedFormulaRange) entry.getValue(), true);
        }

        Worksheet[] allSheets = this.getSheets();

        int k = allSheets.length;

        for (int j = 0; j < k; ++j) {
            Worksheet sheet = allSheets[j];
            Iterator styleIterator = sheet.getConditionalStyleObjects().values()
                    .iterator();
            while (styleIterator.hasNext()) {
                ConditionalStyleObject o = (ConditionalStyleObject) styleIterator.next();
                ConditionalStyle cs = o.getConditionalStyle();
                Iterator entryIterator = cs.getIntervals().iterator();
                while (entryIterator.hasNext()) {
                    ConditionalFormatEntry mp = (ConditionalFormatEntry) entryIterator
                            .next();

                    if (!mp.isFormula()) {
                        continue;
                    }

                    ValidationCondition vc;

                    try {
                        // lets the handler below compile for the checked exception
                        if (false) {
                            throw (EvalSkipException) null;
                        }
                        if (cs instanceof ValidationCondition) {
                            vc = (ValidationCondition) cs;
                        } else {
                            vc = mp.createRuleObject(sheet);
                        }
                        Workbook.adjustValidationFormula(this, vc, Arrays
                                .asList(sheetKey));
                        mp.setFormula(this, vc.toValueString(this));
                    } catch (EvalSkipException ex) {
                        LOGGER.log(Level.INFO, "################ JepException in formula : ", ex);
                    }
                }
            }
        }

        // Each workbook validation is replaced by a clone carrying the same name. The clone's
        // formulas are adjusted and it takes the old validation's place in every sheet map that
        // held it, and addValidation then replaces the workbook entry of that name.
        List vconds = new ArrayList(this.getValidations().values());
        Iterator vitr = vconds.iterator();
        while (vitr.hasNext()) {
            ContentValidation vc = (ContentValidation) vitr.next();
            ContentValidation newVC = vc.clone();
            newVC.setName(vc.getName());
            try {
                // lets the handler below compile for the checked exception
                if (false) {
                    throw (EvalSkipException) null;
                }
                Workbook.adjustValidationFormula(this, newVC, Arrays
                        .asList(worksheet.getSheetKey()));
                for (Worksheet ss : this.getSheets()) {
                    List ranges = (List) ss.getValidations().remove(vc);
                    if (ranges != null) {
                        ss.getValidations().put(newVC, ranges);
                    }
                }
                this.addValidation(newVC);
            } catch (EvalSkipException ex) {
                LOGGER.log(Level.INFO, "################ JepException in formula : ", ex);
            }
        }

        // Pivots are removed by the sheet's name before the sheet leaves the list.
        this.removeSheetPivots(worksheet.getName());

        int j = 0;
        k = this.sheets.size();

        for (int i1 = 0; i1 < k; ++i1) {
            Worksheet sh2 = (Worksheet) this.sheets.get(i1);

            // The sheet's position is found by identity; every other sheet has its sparkline
            // sources adjusted and its references to the deleted key removed.
            if (sh2 == worksheet) {
                j = i1;
            } else {

                Iterator it = sh2.getSparklineGroups().iterator();

                while (it.hasNext()) {
                    SparklinesGroup slg = (SparklinesGroup) it.next();

                    List slo = slg.getSparklines();

                    Iterator it2 = slo.iterator();

                    while (it2.hasNext()) {
                        SparklinesGroup.SparklineSource sls = (SparklinesGroup.SparklineSource) it2.next();
                        Expression e = sls.getExpression();

                        e = Workbook.adjustFormulaForRange(this, e, Arrays
                                .asList(sheetKey));
                        sls.setExpression(e);

                    }
                }
                sh2.removeSheetReferences(worksheet.getSheetKey());
            }
        }

        this.sheets.remove(j);

        MacroLibrary vbaProject = this.getVbaProject();
        if (vbaProject != null) {
            vbaProject.removeModule(worksheet.getSheetLabel());
            this.setChartsDirty(true);
        }
        this.setSheetsDirty(true);
        this.setLayoutDirty(true);
        // The settings entry is removed by name, so the sheet's per-sheet settings do not carry
        // over.
        this.getWorkbookSettings().removeEntry(worksheet.getName());

        return list;
    }

    // Replaces oldName with newName, through the read-only context, in pending cell formulas, in
    // invalid conditional styles, in the workbook validations and in named ranges.
    // replaceNamedRange passes range names here. Returns the cells whose formulas changed.
    protected List renameSheetReferences(String oldName, String newName, boolean b) {
        Iterator i;

        Map nameMap = new HashMap();
        nameMap.put(oldName, newName);

        List tasks = new ArrayList();
        Worksheet sheets[] = this.getSheets();

        for (int j = 0, k = sheets.length; j < k; ++j) {
            Worksheet sheet = sheets[j];

            List<Cell> cells = new ArrayList(sheet.getPendingCells());

            i = cells.iterator();

            while (i.hasNext()) {
                Cell next = (Cell) i.next();

                Node n = next.getExpression().getNode();
                Node m = FormulaUtil.substituteNames(Workbook
                        .getCellFunctionContext(), Workbook.getReadOnlyContext(), n, nameMap);

                if (n != m) {
                    // The expression is set with false, and updateDependents is then called
                    // directly for each changed cell.
                    next.setExpression(new FormulaExpression(m), false);
                    ((CellImpl) next).updateDependents();
                    tasks.add(next);
                }
            }

            Iterator styleIterator = sheet.getConditionalStyleObjects().values().iterator();

            while (styleIterator.hasNext()) {
                ConditionalStyleObject o = (ConditionalStyleObject) styleIterator.next();
                ConditionalStyle cs = o.getConditionalStyle();

                if (!cs.isInvalid()) {
                    continue;
                }

                Iterator entryIterator = cs.getIntervals().iterator();

                while (entryIterator.hasNext()) {
                    ConditionalFormatEntry e = (ConditionalFormatEntry) entryIterator
                            .next();

                    if (!e.isFormula()) {
                        continue;
                    }

                    Node n = ((FormulaExpression) e.getValue()).getNode();
                    Node m = FormulaUtil.substituteNames(Workbook
                            .getCellFunctionContext(), Workbook.getReadOnlyContext(), n, nameMap);

                    if (n != m) {
                        Expression expr = new FormulaExpression(m);
                        if (cs instanceof ValidationCondition) {
                            ValidationCondition vc = (ValidationCondition) cs;

                            vc.setExpression(expr);
                            vc.setFirstExpression(expr);
                        } else {
                            e.setFormula(this, FormulaUtil.toFormulaString(
                                    expr.getNode(), this));
                        }
                    }
                }
            }

            // The workbook's validations are scanned again on each pass of the sheet loop.
            ContentValidation[] validations = (ContentValidation[]) this
                    .getValidations().values().toArray(new ContentValidation[0]);

            for (int v = 0, count = validations.length; v < count; ++v) {
                ValidationCondition cv = validations[v];

                if (cv.getConditionType() == ConditionType.LIST
                        && cv.toValueString(this).startsWith("\"")) {
                    continue;
                }

                Node n = cv.getExpression().getNode();
                Node m = FormulaUtil.substituteNames(Workbook
                        .getCellFunctionContext(), Workbook.getReadOnlyContext(), n, nameMap);

                if (n == m) {
                    continue;
                }

                // Every sheet's entry for cv is removed before its expressions change and is put
                // back afterwards with the same row list, so each map stores cv again after the
                // change.
                List[] rowLists = new List[k];
                for (int s = 0; s < k; ++s) {
                    rowLists[s] = (List) sheets[s].getValidations().remove(cv);
                }
                cv.setExpression(new FormulaExpression(m));
                List expressionsList = new ArrayList();
                for (Expression expr : (List<Expression>) cv.getExpressions()) {
                    Node n1 = expr.getNode();
                    Node m1 = FormulaUtil.substituteNames(Workbook
                            .getCellFunctionContext(), Workbook.getReadOnlyContext(), n1, nameMap);
                    expressionsList.add(new FormulaExpression(m1));
                }
                cv.setExpressions(expressionsList);
                for (int s = 0; s < k; ++s) {
                    if (rowLists[s] != null) {
                        sheets[s].getValidations().put(cv, rowLists[s]);
                    }
                }
                this.setDirtyValidations(true);
            }

        }

        List oldRanges = new ArrayList();
        List newRanges = new ArrayList();

        Iterator rangeIterator = this.getNamedRanges().iterator();

        while (rangeIterator.hasNext()) {
            NamedFormulaRange nfr = (NamedFormulaRange) rangeIterator.next();

            Node n = nfr.getNode();
            Node m = FormulaUtil
                    .substituteNames(Workbook.getCellFunctionContext(),
                            Workbook.getReadOnlyContext(), n, nameMap);
            if (n != m) {
                NamedFormulaRange nfr2 = new NamedFormulaRange(nfr.getName(), m);
                oldRanges.add(nfr);
                newRanges.add(nfr2);
            }
        }

        // Replacements happen after the scan because replaceNamedRange modifies namedRanges; names
        // stay the same, so these calls do not rename again.
        for (int r = 0; r < oldRanges.size(); ++r) {
            this.replaceNamedRange((NamedFormulaRange) oldRanges.get(r),
                    (NamedFormulaRange) newRanges.get(r), false);
        }

        return tasks;
    }

    public void addParagraphStyle(ParagraphStyleProperties style) {
        this.paragraphStyles.put(style.getStyleName(), style);
    }

    public List getPivotTables() {
        return this.pivotTables;
    }

    public void setTagValue(String value) {
        this.tagValue = value;
    }

    // Null names are ignored and duplicates are kept; the list is created on first use.
    public void addChangedName(String name) {
        if (name != null) {
            if (this.changedNames == null) {
                this.changedNames = new ArrayList();
            }
            this.changedNames.add(name);
        }
    }

    public String[] getSheetKeys(boolean withHidden) {
        List names = new ArrayList();

        Worksheet sheets[] = this.getSheets();

        if (sheets != null) {
            for (Worksheet sheet : sheets) {
                if (withHidden || !sheet.isHidden()) {
                    names.add(sheet.getSheetKey());
                }
            }
        }

        return (String[]) names.toArray(new String[0]);
    }

    public ReEvaluate getReEvaluate() {
        return this.reEvaluate;
    }

    public void setDefaultColumnWidth(int value) {
        this.defaultColumnWidth = value;
    }

    public CellStyle2 getCellStyle(String name) {
        return (CellStyle2) this.cellStyles.get(name);
    }

    public void setHeaderFlag(boolean value) {
        this.headerFlag = value;
    }

    // Returns the first cell style, in map iteration order, whose display name equals the
    // argument; null input gives null.
    public CellStyle2 findStyleByDisplay(String displayName) {
        if (displayName != null) {
            for (CellStyle2 d : (Collection<CellStyle2>) getCellStyleEntries().values()) {
                if (displayName.equals(d.getDisplayName())) {
                    return d;
                }
            }
        }

        return null;
    }

    // Normalizes the country first: an empty country becomes "US", "SP" becomes "RS" and "EU"
    // becomes "DE". Returns true only when the stored locale changes.
    public boolean setUserLocale(Locale value) {
        if (value != null) {
            if (value.getCountry() == null || value.getCountry().isEmpty()) {
                value = ComponentFactory.localeOf(value.getLanguage(), "US");
            } else if (value.getCountry().equals("SP")) {
                value = ComponentFactory.localeOf(value.getLanguage(), "RS");
            } else if (value.getCountry().equals("EU")) {
                value = ComponentFactory.localeOf(value.getLanguage(), "DE");
            }
        }

        // For null, getUserLocale first fills in EngineConfig.locale, and the method returns false
        // only if that is the same object. Otherwise the field is set to null, and the next
        // getUserLocale restores the engine default.
        if ((value == null) ? this.getUserLocale() == EngineConfig.locale : value.equals(this.userLocale)) {
            return false;
        }

        this.userLocale = value;

        return true;
    }

    // Creates the list on first use and records the table name through addChangedName.
    public void addPivotTable(PivotTable pivotTable) {
        if (this.pivotTables == null) {
            this.pivotTables = new ArrayList();
        }

        this.pivotTables.add(pivotTable);
        this.addChangedName(pivotTable.tableName());
    }

    public Map getCellStyleEntries() {
        return this.cellStyles;
    }

    public void setDirtyValidations(boolean value) {
        this.dirtyValidations = value;
    }

    public Chart getChart(String sheetName, String chartKey) {
        // Null when the sheet has no chart map; otherwise whatever that map holds for the key.
        if (this.getChartsFor(sheetName) != null) {
            return (Chart) this.getChartsFor(sheetName).get(chartKey);
        } else {
            return null;
        }
    }

    public void setStructureChanged(boolean value) {
        this.structureChanged = value;
    }

    public void addRowStyle(TableRowStyle tableRowStyle) {
        this.rowStyles.put(tableRowStyle.getStyleName(), tableRowStyle);
    }

    public Locale getUserLocale() {
        // Falls back to EngineConfig.locale on first use and stores it.
        if (this.userLocale == null) {
            this.userLocale = EngineConfig.locale;
        }

        return this.userLocale;
    }

    public void setChartsDirty(boolean value) {
        this.chartsDirty = value;
    }

    public TableRowStyle getRowStyle(String name) {
        return (TableRowStyle) this.rowStyles.get(name);
    }

    public void setFormulasDirty(boolean formulasDirty) {
        this.formulasDirty = formulasDirty;
    }

    // One task per sheet for regenerateContent; it writes the collected cells only into its own
    // buffer list.
    private class SheetCopyTask implements Runnable {
        Worksheet sheet;
        List results;

        SheetCopyTask(Worksheet s, List buffer) {
            sheet = s;
            results = buffer;
        }

        @Override
        public void run() {
            List arts = Workbook.collectSheetCells(this.sheet);

            results.addAll(arts);
        }
    }

    public class SheetPlaceholder {
    }

    // Eight public flags, all false at creation; the workbook keeps one instance in styleFlags.
    static public class StyleFlags {
        public boolean boldFlag = false;
        public boolean italicFlag = false;
        public boolean underlineFlag = false;
        public boolean strikeFlag = false;
        public boolean wrapFlag = false;
        public boolean shrinkFlag = false;
        public boolean lockedFlag = false;
        public boolean hiddenFlag = false;
    }

    @SuppressWarnings("PublicInnerClass")
    public enum View {
        /**
         * getView and setView use CLASSIC when no view is set or null is given.
         */
        CLASSIC, COZY, COMFORT;
    }

    // The same lookups and settings under the names other callers use.

    public Worksheet getSheetByKey(String key) { return getSheetByRef(key); }

    // Looks up by sheet key, not by name.
    public Worksheet getSheetByAssociatedName(String name) { return getSheetByRef(name); }

    public Worksheet getSheetByIndex(int index) { return getSheetAt(index); }

    public Worksheet getSheet(int index) { return getSheetAt(index); }

    /** The sheet with that name, else the sheet with that key. */
    public Worksheet getSheet(String name) {
        Worksheet sheet = getSheetByName(name);
        return sheet != null ? sheet : getSheetByRef(name);
    }

    // Returns a sheet, not a count: the one with that name, or else the one with that key.
    public Worksheet getSheetCount(String name) { return getSheet(name); }

    public int getSheetCount() { return getSheetSize(); }

    // Like indexOfSheet, gives 0 when no sheet has the name.
    public int getSheetPosition(String name) { return indexOfSheet(name); }

    // Returns sheet names, with hidden sheets only when withHidden is true.
    public String[] getSheetIds(boolean withHidden) { return getSheetNames(withHidden); }

    public NamedFormulaRange getNamedRange(String name) { return findNamedRange(name); }

    public NamedFormulaRange getNamedExpression(String name) { return findNamedRange(name); }

    /** Named expressions are read with the workbook. */
    public boolean isNamedExpressionsLoaded() { return true; }

    // Does nothing, since named expressions are already held in namedRanges.
    public void loadNamedExpressions() { }

    // Same per-thread resolver as getFullContext.
    public static NameResolver getFormulaEngine() { return getFullContext(); }

    // Same per-thread resolver as getStandardContext.
    public static NameResolver getLocalFormulaEngine() { return getStandardContext(); }

    public CellStyle2 getDefaultCellStyle() { return getCellStyle("Default"); }

    public CellStyle2 getCellStyleByName(String name) { return getCellStyle(name); }

    public CellStyle2 getStyle(String name) { return getCellStyle(name); }

    public Map getAllCellStyles() { return getCellStyleEntries(); }

    public ColumnStyle getColumnStyleByName(String name) { return getColumnStyle(name); }

    // Looks up a column style by name, as getColumnStyle does.
    public ColumnStyle contextHolder(String name) { return getColumnStyle(name); }

    public NumberStyle getNamedStyle(String name) { return getNumberStyle(name); }

    public void addNamedStyleObject(NumberStyle style) { addNumberStyle(style); }

    // Returns a font style from fontStyles.
    public FontStyle getPageStyle(String name) { return getFontStyle(name); }

    public void addTable(TableStyle2 style) { addTableStyle(style); }

    // Adds the style to the row style map.
    public void addColumnCellStyle(TableRowStyle style) { addRowStyle(style); }

    // Adds a macro library, as addMacroLibrary does.
    public void addTheme(MacroLibrary library) { addMacroLibrary(library); }

    public boolean containsPivotTable(String sheet) { return hasPivotOnSheet(sheet); }

    public boolean isPivotChanged() { return pivotChanged; }

    // Each workbook has its own tracker, created with the workbook and never replaced.
    private final ChangeTracker changeTracker = new ChangeTracker();

    public ChangeTracker getChangeTracker() { return changeTracker; }
    // The cells marked changed in the change tracker (filtering marks the rows it shows or hides).
    public List getFilterChangedCells() {
        // getOrCreateCell creates cells at tracked positions that have none yet; keys of sheets no
        // longer present are skipped.
        List cells = new ArrayList();
        for (Object key : changeTracker.getChangedCells()) {
            ChangeTracker.CellKey cellKey = (ChangeTracker.CellKey) key;
            Worksheet sheet = getSheetByKey(cellKey.sheetKey);
            if (sheet != null) {
                cells.add(sheet.getOrCreateCell(cellKey.row, cellKey.column));
            }
        }
        return cells;
    }

    // Makes the named sheet the active one; true when that changed.
    public boolean setSheetName(String sheetName) {
        // getWorkbookSettings creates default settings when none exist; a null sheetName throws
        // NullPointerException.
        if (sheetName.equals(getWorkbookSettings().getActiveTable())) {
            return false;
        }
        getWorkbookSettings().setActiveTable(sheetName);
        return true;
    }


    public void setPivotModified(boolean value) { setPivotChanged(value); }

    public void setValidationsDirty(boolean value) { setDirtyValidations(value); }

    public WorkbookSettings getSettings() { return getWorkbookSettings(); }

    // Both locale aliases return getLocale, which falls back to the JVM default locale.
    public Locale getFunctionLocale() { return getLocale(); }

    public Locale getLocaleInfo() { return getLocale(); }

    /** Sets the locale; true when it changed. */
    public boolean setLocaleInternal(Locale locale) {
        // Guava's Objects.equal treats two nulls as equal; setting null clears the locale, and
        // getLocale then reads the JVM default.
        if (Objects.equal(this.locale, locale)) {
            return false;
        }
        setLocale(locale);
        return true;
    }

    /** Whether this workbook's organisation may use the stock feed; none is granted here. */
    public boolean isStockFeedAllowed() {
        return false;
    }
}
