/*
 * Implements one spreadsheet cell. It holds the value, either plain or paired with a parsed
 * formula expression, along with the style name, number pattern, validation name, links,
 * annotation, merge and array spans, and formula dependency links to other cells. Writes through
 * setValue, setExpression or setContent mark the sheet dirty, grow its used size and drop the
 * cached formatted content. Reads such as getContent format the value again on demand, using the
 * pattern chosen by resolvePattern. Evaluating a formula writes the result into this cell and, for
 * merges and arrays, into neighbouring cells fetched from the sheet. Pixel sizes for autofit are
 * measured with Android Paint objects built from the style chain and cached against the column
 * header's style timestamp.
 */
package com.adventnet.zoho.websheet.model;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.sheet.CellRange;
import app.sheet.CellReferenceUtils;
import app.sheet.EngineConfig;
import app.formula.FormulaException;
import app.sheet.format.CellStyle2;
import app.sheet.format.TextStyle2;

import com.adventnet.zoho.websheet.model.ext.SpecialFormat;
import com.adventnet.zoho.websheet.model.ext.ZSDate;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.ext.standard.ReferenceCollector;
import com.adventnet.zoho.websheet.model.style.NumberStyle;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.adventnet.zoho.websheet.model.util.ActionResponse;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.adventnet.zoho.websheet.model.util.FormulaUtil;
import com.adventnet.zoho.websheet.model.util.SheetUtils;
import com.zoho.sheet.chart.Chart;
import com.zoho.sheet.chart.ChartUtils;

import sheet.functions.FunctionUtil;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CellImpl  implements Cell {
    
    /**
     * Owning row; its index gives the cell's row position, and it leads to the sheet and workbook,
     * so almost every method needs it set.
     */
    private Row row;
    private Column column;
    /**
     * Formula text. A non-null value marks the cell as a formula in isLocked even before it is
     * parsed into a FormulaValue, and getFormula caches rebuilt text here.
     */
    private String formula;
    /**
     * Read by getOffset and set by setDecimalPlaces, which keeps it at 1 or more; markDirty
     * creates the next cell of the row when it is above 1.
     */
    private int level=1;
    private List links;
    /**
     * Pattern inferred from the formula by resolveDefaultPattern. UNDEFINED_PATTERN means nothing
     * was inferred, while null asks for a new inference on the next resolve.
     */
    private Pattern derivedPattern = Pattern.UNDEFINED_PATTERN;
    private List attachments = new ArrayList();
    /**
     * Cached formatted content. EMPTY means nothing is cached, so getStatus formats the value
     * again on the next read.
     */
    private ContentStatus contentStatus = ContentStatus.EMPTY;
    /**
     * Validation result cache: null means not yet checked, and it is reset whenever the value or
     * the validation name changes.
     */
    private Boolean contentValid = null;
    private String styleName;
    /**
     * Per-cell evaluation state from getReEvaluator; getValue reads it to report circular
     * references.
     */
    private transient ReEvaluate.ReEvaluateState reEvaluator;
    /**
     * Name of the validation rule, returned by getStringValue and looked up in the workbook by
     * getValidation.
     */
    private String validationName;
    /**
     * Merge size owned by this cell, 0 when it owns no merge; getContentLength returns the rows
     * and getSheetIndex the columns.
     */
    private int spanRows=0, spanColumns=0;
    /**
     * Size of the area an array formula result fills, counted from this cell; 0 by 0 means no
     * array.
     */
    private int arrayRows=0, arrayColumns=0;
    /**
     * Cell whose merge covers this one; getDisplayString then shows the owner's text.
     */
    protected transient Cell mergeOwner = null;
    private boolean copied = false;
    /**
     * Either a plain formatter wrapping a CellValue or a FormulaValue pairing the parsed
     * expression with its last result.
     */
    private ValueInterface value = CellValueFormatter.forValue(CellValue.undefinedValue);
    /**
     * Guard set while resolveDefaultPattern infers a pattern, so a nested call does not infer
     * again.
     */
    boolean evaluatingPattern = false;
    boolean cloning = false;
    /**
     * Cached references read by this cell's formula, collected lazily by getDependencies.
     */
    private Set dependencies;
    /**
     * Cells whose formulas reference this cell, filled by their updateDependents.
     */
    private Set dependents;
    private List drawControls = null;
    private boolean autoFit = true;
    private long lastModified = -1;
    private ConditionalStyleSet conditionalStyles;
    private AnnotationData annotation;
    /**
     * Currency code for currency values. resolvePattern switches to a pattern in the engine
     * default locale when this code differs from the currency of the pattern's locale, and
     * getCurrencyCode fills it lazily.
     */
    private String currencyCode;
    /** Name/value attribute pairs (StringPair) the ODS file gives the cell. */
    private Collection namedExpressions;
    /**
     * Pixel height and width caches from computeHeight and computeWidth, cleared on style or
     * content changes.
     */
    private CachedValue heightCache, widthCache;
    public static final Logger LOGGER = Logger.getLogger(CellImpl.class.getName());
    private static final ThreadLocal scratch = new ThreadLocal();
    /**
     * Pattern set on the cell. Null falls back to the style and then the column; UNDEFINED_PATTERN
     * asks for one inferred from the formula or the value type.
     */
    private Pattern pattern;
    private static Context context=EngineConfig.context;
    private static float dpi;

    static {
        // dpi is fixed at 96, so toPixels converts points at 96 / 72 pixels per point.
        float density = context.getResources().getDisplayMetrics().density;
        dpi = 96;
    }
    
    public CellImpl() {
    }

    public CellImpl(Row row, Column column) {
        this.row = row;
        this.column = column;
    }

    /**
     * Compares the type returned by getValue, so a circular formula reports ERROR here.
     */
    public boolean hasType(Type type) {
        return getValue().getType()==type;
    }

    @Override
    public String getRawContent() {
        // Returns the A1-style address built from the column and row indexes, not the cell's
        // content; toString uses it as the label.
        return CellReferenceUtils.toA1Address(column.getIndex(), row.getIndex());
    }

    public String getRawContent2() {
        // this is unformatted content
    	if(contentStatus==ContentStatus.EMPTY) {
    		CellValue val = getValue();
    		if(val!=null&&val.getType()==Type.ERROR) {
				return ((Throwable)val.getValue()).getMessage();
    		}
    	}
        return contentStatus.getValue();
    }

    private boolean isNoneStyle(String styleProperty){
        // Null and "none" in any case both count as no border; StyleKey relies on this so such
        // keys compare and hash alike.
        return styleProperty==null || "none".equalsIgnoreCase(styleProperty);
    }

    /**
     * Creates a paint for the font of the given style, with sizes in pixels.
     * @param workbook
     * @param style
     * @return
     */
    public static Paint createPaint(Workbook workbook, CellStyle2 style){
        // If building the paint fails, the warning is logged and the workbook's Default style is
        // tried instead. A failure on Default itself is rethrown, so the fallback cannot recurse
        // endlessly.
        try {
            return createPaintFromMap(collectStyleProperties(workbook, style));
        } catch(Exception ex){
            LOGGER.log(Level.WARNING, "Engine: Exception in getFont() for CellStyle: "+style, ex);
            if (("Default").equals(style.getStyleName())) {
                throw ex;
            }
            return createPaint(workbook, workbook.getCellStyle("Default"));
        }
    }

    /**
     * Same as createPaint(Workbook workbook, CellStyle2 style)
     * @param propertyMap
     * @return
     */
    public static Paint createPaintFromMap(Map propertyMap){
        // Only italic and bold are mapped; any other font style, or none, keeps NORMAL.
        int type = Typeface.NORMAL;
        if(propertyMap.get("fontStyle") != null){
            switch((String)(propertyMap.get("fontStyle"))){
                case "italic": type = Typeface.ITALIC; break;
                case "bold": type = Typeface.BOLD; break;
            }
        }
        String fontName = (String) (propertyMap.get("fontName"));

        String fontSizePt = (String)(propertyMap.get("fontSize"));
        String temp;
        // Relative em sizes cannot be resolved here, so they are measured as 10pt.
        if(fontSizePt.contains("em")){
            temp = "10pt";
        } else{
            temp = fontSizePt;
        }

        // Example: "12pt" becomes 12, and toPixels gives round(12 * 96 / 72) = 16 pixels. The text
        // must be a plain number once "pt" is removed, or parseFloat throws and createPaint falls
        // back to Default.
        int fontSizePx = toPixels(Float.parseFloat(temp.replace("pt", "")));
        Paint paint = new Paint();
        paint.setTypeface(Typeface.create(fontName, type));
        paint.setTextSize(fontSizePx);
        return paint;
    }

    private static Map collectStyleProperties(Workbook workbook, CellStyle2 style){
        Map map = new HashMap();

        // A null style stands for the workbook's Default style.
        if(style == null) {
            style = workbook.getCellStyle("Default");
        }

        List chain = ActionResponse.getStyleChain(style, workbook); //These are the parents of the current style.

        // The style itself is appended and the list reversed, so it is read first. Each property
        // keeps the first non-null value met while walking outward through the chain.
        chain.add(style);

        for (CellStyle2 cellStyle : (List<CellStyle2>) com.google.common.collect.Lists.reverse(chain)) {
            TextStyle2 textStyle = cellStyle.getTextStyle();
            if(map.get("fontName") == null) {
                map.put("fontName", textStyle.getFontName());
            }
            if(map.get("fontStyle") == null){
                map.put("fontStyle", textStyle.getFontStyle());
            }
            if(map.get("fontSize") == null){
                map.put("fontSize", textStyle.getFontSize());
            }

            // Stops once name, style and size are all known; a property found nowhere stays absent
            // from the map.
            if(map.get("fontName") != null && map.get("fontStyle") != null && map.get("fontSize") != null){
                break;
            }
        }

        return map;
    }

    /**
     * Walks the same chain as collectStyleProperties, own style first, and uses the first wrap
     * option that is set. Only the exact value "wrap" enables wrapping, so a nearer style with
     * another value overrides a parent's wrap.
     */
    public static boolean isWrapEnabled(Workbook workbook, CellStyle2 style) {
        if (style == null) {
            style = workbook.getCellStyle("Default");
        }
        List chain = ActionResponse.getStyleChain(style, workbook);
        chain.add(style);
        String wrapOption = null;
        for (CellStyle2 cellStyle : (List<CellStyle2>) com.google.common.collect.Lists.reverse(chain)) {
            wrapOption = cellStyle.getWrapOption();
            if (wrapOption != null) {
                break;
            }
        }
        return wrapOption != null && "wrap".equals(wrapOption);
    }

    @Override
    public void setValue(CellValue value) {
        // A formula cell is reset first, dropping its expression, text, dependencies, merge and
        // array. The new value then replaces the formula instead of becoming its cached result.
        lastModified = System.currentTimeMillis();
        if (isLocked()) {
            resetContent();
        }
        setValueInternal(value, true);
    }

    /**
     * Stores a new value and keeps dependent state in step: change tracking, dirty flags and sheet
     * size, cell-bound links, conditional style bounds, the pattern and the formatted content.
     * Callers that mark dirtiness themselves pass markDirty false.
     */
    private void setValueInternal(CellValue newValue, boolean markDirty) {
        CellValue cellValue;
        if (newValue == null) {
            // A null value is stored as the undefined value.
            cellValue = CellValue.undefinedValue;
        } else {
            cellValue = newValue;
        }
        this.contentValid = null;
        Worksheet sheet = getRow().getSheet();
        sheet.getWorkbook().getChangeTracker().markChanged(sheet, getRowIndex(), getColumnIndex());
        if (markDirty) {
            markDirty();
            // Only a real value grows the sheet's row and column counts; clearing to undefined
            // does not.
            if (cellValue != null && !CellValue.undefinedValue.equals(cellValue)) {
                adjustSheetSize();
            }
        }
        // a single cell-bound link is rebuilt from the new content
        Link cellLink = null;
        if (this.links != null) {
            // A lone link bound to the whole cell is kept aside so it can be rebuilt over the new
            // text at the end. All links are then cleared.
            if (this.links.size() == 1 && ((Link) this.links.get(0)).getBindingType() == Link.BindingType.CELL) {
                cellLink = (Link) this.links.get(0);
            }
            this.refresh();
        }
        // String values of non-formula cells are scanned by SheetUtils.attachLink; when it finds
        // links, the saved cell link is not rebuilt.
        boolean linksDetected = cellValue.getType() == Type.STRING && !isLocked()
                ? SheetUtils.attachLink(String.valueOf(cellValue.getValue()), null, this) : false;
        // The old value is read before the replacement, for the numeric comparison below.
        CellValue oldValue = getValue();
        // A formula cell keeps its expression, and only its cached result changes.
        if (this.value instanceof FormulaValue) {
            this.value = new FormulaValue(((FormulaValue) this.value).getExpression(), cellValue);
        } else {
            this.value = CellValueFormatter.forValue(cellValue);
        }
        ConditionalStyleSet styles = getConditionalStyles();
        if (styles != null) {
            // Values that cannot be read as numbers give null, so a change from text to other text
            // compares equal and leaves conditional styles alone.
            Double oldNumber = null;
            try {
                oldNumber = FunctionUtil.toNumber(oldValue.getValue()).doubleValue();
            } catch (FormulaException ex) {
            }
            Double newNumber = null;
            try {
                newNumber = FunctionUtil.toNumber(getValue().getValue()).doubleValue();
            } catch (FormulaException ex) {
            }
            if (!Objects.equals(oldNumber, newNumber)) {
                Set styleObjects = styles.getConditionalStyles();
                if (styleObjects != null) {
                    Iterator iterator = styleObjects.iterator();
                    while (iterator.hasNext()) {
                        ConditionalStyleObject styleObject = (ConditionalStyleObject) iterator.next();
                        // Invalid style objects are dropped from the set while iterating.
                        if (styleObject.isInvalid()) {
                            iterator.remove();
                            continue;
                        }
                        RangeList2 rangeList = styleObject.getSpecialRange();
                        // Dynamic styles are only marked for recalculation; their range bounds are
                        // not touched.
                        if (styleObject.getConditionalStyle().isDynamic()) {
                            styleObject.setCalculated(false);
                            continue;
                        }
                        // A style that was already uncalculated stays so regardless of what the
                        // ranges below find.
                        boolean refreshRequired = !styleObject.isCalculated();
                        for (Range2 range : rangeList.getRanges()) {
                            // Only ranges with both cached bounds can be patched in place; any
                            // other range forces a full recalculation.
                            if (range.getMinValue() != null && range.getMaxValue() != null) {
                                // keep the cached min/max of the range in step with the changed number
                                if (range.containsCell(this)) {
                                    Double min = range.getMinValue();
                                    Double max = range.getMaxValue();
                                    // Worked case with bounds 2..9. If the old number was 2, the
                                    // minimum is dropped because the next smallest is unknown, and
                                    // likewise 9 drops the maximum. Otherwise a new 1 lowers min
                                    // to 1, a new 12 raises max to 12, and a new 5 leaves both
                                    // with no refresh.
                                    if (Objects.equals(min, oldNumber)) {
                                        min = null;
                                        refreshRequired = true;
                                    } else if (!Objects.equals(max, oldNumber)) {
                                        if (newNumber != null) {
                                            if (min > newNumber) {
                                                refreshRequired = true;
                                                min = newNumber;
                                            } else if (max < newNumber) {
                                                refreshRequired = true;
                                                max = newNumber;
                                            }
                                        }
                                    } else {
                                        max = null;
                                        refreshRequired = true;
                                    }
                                    // Writes back the patched bounds; a dropped bound is null
                                    // until the style recalculates.
                                    range.setMinMax(min, max);
                                }
                                continue;
                            }
                            refreshRequired = true;
                        }
                        // Marked calculated only if no range needed a full refresh.
                        styleObject.setCalculated(!refreshRequired);
                    }
                    // When every object was removed as invalid, the empty set is detached from the
                    // cell.
                    if (styleObjects.isEmpty()) {
                        setConditionalStyles(null);
                    }
                }
            }
        }
        // The pattern is checked against the new type first, and the formatted content is reset
        // afterwards, so the next read formats with the adjusted pattern.
        adjustPatternForType();
        this.resetStatus(ContentStatus.EMPTY);
        // The saved cell link is rebuilt over the new content only when no link was found in the
        // text and the content is not blank; getContent here formats the value.
        if (!linksDetected && cellLink != null && getContent() != null && getContent().trim().length() > 0) {
            this.setLink(new Link(cellLink.getUrl(), getContent(), 0, cellLink.getBindingType()));
        }
    }
    
    @Override
    public String getDisplayString() {
        // Cells covered by a merge show their owner's text; otherwise the value's formatter
        // formats it in the workbook locale.
        if(this.mergeOwner!=null) {
            return this.mergeOwner.getDisplayString();
        }
        return this.value.format(getLocale(), this);
    }
    
    @Override
    public void clearContents() {
        // Only replaces the attachment list with a new empty one; value, style and links are
        // untouched.
        this.attachments = new ArrayList();
    }

    @Override
    public void setLocked(boolean markDirty) {
        if (markDirty) {
            markDirty();
        }
        setPatternValue(Pattern.UNDEFINED_PATTERN, false);
        setStyleNameInternal("Default", false);
    }

    public void removeLink() {
        // Drops every link, not only the cell-bound one.
        this.markDirty();
        this.links = null;
    }

    public List getTokens() {
        // Returns the live link list, which may be null.
        return this.links;
    }

    public String getText() {
        return this.contentStatus.getDisplayText();
    }

    public void setDrawControl(DrawControl drawControl) {
        // Replaces any existing controls with this single one.
        this.drawControls = null;
        addDrawControl(drawControl);
    }

    public void setAutoFit(boolean autofit) {
        this.autoFit = autofit;
    }

    /**
     * Cell count of the merge: no merge (0 by 0) gives 1, and a 2 by 3 merge gives 6.
     */
    public int getSize() {
        return Math.max(1, this.spanRows) * Math.max(1, this.spanColumns);
    }

    public String getFormatCode() {
        // Mode 2 includes the column header's pattern as the last fallback.
        Pattern pattern = getPattern(2);
        return pattern == null ? null : pattern.getFormatCode();
    }

    public Pattern getPattern(int mode) {
        // Modes above 1 add the column header fallback; the chosen pattern is not resolved against
        // the value.
        return resolvePattern(mode, false);
    }

    public void setValidationNameOnly(String validation) {
        this.setValidationName(validation,false);
    }

    public void setCurrencyCode(String currencyCode){
        this.currencyCode = currencyCode;
    }

    /**
     * Used by Clear Content to restore the style;
     * it will be non-data
     * @param pattern
     *          the pattern to set
     */
    @Override
    public void setPattern(Pattern pattern) {
       // Goes through applyPattern with both flags true. It marks the cell dirty, and for a null
       // pattern on a styled cell it may substitute the column's or a float pattern.
       setPatternValue(pattern, true);
    }

    @Override
    public int getContentLength() {
        // Returns the number of merged rows; isSpanned and evaluate use it as the merge height.
        return this.spanRows;
    }

    @Override
    public int getSheetIndex() {
        // Returns the number of merged columns; isSpanned and evaluate use it as the merge width.
        return this.spanColumns;
    }

    @Override
    public void setDependents(Collection cells) {
    	// Null is rejected. The given cells are appended to the attachment list, not to the
    	// formula dependents, and duplicates are kept.
    	if(cells==null) {
    		throw new IllegalArgumentException("ATTACHMENTS CANNOT BE NULL");
    	}
        this.attachments.addAll(cells);
    }
    
    private void resetStatus(ContentStatus status) {
        // Every change to content or formatting passes through here, so the cached text and both
        // pixel caches are recomputed on the next read. A null status becomes EMPTY.
        this.contentStatus = status==null?ContentStatus.EMPTY:status;
        this.setHeightCache(null);
        this.setWidthCache(null);
    }

    public void applyPattern(Pattern pattern, boolean recordXUndo, boolean refresh) {
        if(refresh){
            markDirty();
        }
        // When clearing the pattern of a styled cell, a data style on the cell style is removed by
        // switching to a temporary clone without it. A style whose parent is not Default also
        // takes the column's pattern, or a float pattern in the workbook locale when the column
        // has none.
        if (recordXUndo && pattern == null && getStyleName() != null) { // reset, computed style
            CellStyle2 style = getStyleNoClone();
            if (style != null) {
                if (style.getDataStyleName() != null) {
                    CellStyle2 styleCopy = style.clone();
                    styleCopy.setDataStyleName(null);
                    applyTemporaryStyle(styleCopy, false);
                }
                if (!"Default".equals(style.getParentStyleName())) {
                    pattern = getRow().getSheet().getOrCreateColumnInfo(getColumnIndex()).resolvePattern();
                    if(pattern == null || pattern.getType() == Type.UNDEFINED){
                        pattern = Pattern.forType(Type.FLOAT, getLocale(), getLocale());
                    }
                }
            }
        }
        this.pattern = pattern;
        // The value is converted to fit the new pattern before the formatted text is reset. The
        // stored currency code is then dropped so getCurrencyCode derives it again, and charts
        // reading this cell are flagged.
        applyPatternToValue();
        this.resetStatus(ContentStatus.EMPTY);
        this.setCurrencyCode(null);
        refreshCharts(this);
    }

    /**
     * @param pattern
     *            the pattern to set
     */
    public void setPatternValue(Pattern pattern, boolean updateXUndo) {
        // updateXUndo is passed as the refresh flag, while recordXUndo is always true, so the
        // style reset branch of applyPattern can run either way.
        applyPattern(pattern, true, updateXUndo);
    }

    public Pattern getStylePattern() {
        return pattern;
    }

     /**
     * Just sets the pattern field directly
     */
    public void setPatternField(Pattern pattern) {
        // Leaves the value and the formatted text as they are; compare setPatternAndRefresh.
        this.pattern = pattern;
    }

    /**
     * Just sets the pattern field directly and then refreshes (applies the 
     * <b>formatter</b> within the pattern to the value stored).
     * @param pattern
     */
    public void setPatternAndRefresh(Pattern pattern) {
        // Converts the value to fit the pattern but keeps the cached formatted text.
        this.pattern = pattern;
        applyPatternToValue();
    }
    
    public Set getDependencies() {
        // Collected lazily from the parsed expression and cached until unlinkDependencies clears
        // it. This needs a formula cell, because getExpression returns null otherwise.
        if (dependencies == null) {
        	ReferenceCollector collector = (ReferenceCollector) Workbook.getReadOnlyContext().getReferenceCollector();
        	dependencies = collector.collectReferences(getExpression().getNode(), this);
        }
        return dependencies;
    }

    public ConditionalStyleSet getConditionalStyles() {
        return conditionalStyles;
    }

    public boolean isSpanned() {
        // A cell counts as spanned when it sits inside another cell's merge or owns a merge of at
        // least one row and one column.
        return mergeOwner!=null || (this.getSheetIndex()>0 && this.getContentLength()>0);
    }

    public ReEvaluate.ReEvaluateState getReEvaluator()
    {
    	// The cached state is rebuilt when the workbook's ReEvaluate object has changed, so state
    	// from an earlier evaluation pass is not reused.
    	if (reEvaluator==null || reEvaluator.getEvaluator() != this.getRow().getSheet().getWorkbook().getReEvaluate())
		{
    		reEvaluator=new ReEvaluate.ReEvaluateState(this); 
		}
		return reEvaluator;
    }
    
    private void setHeightCache(CachedValue val) {
        this.heightCache = val;
    }

    private void setWidthCache(CachedValue val) {
        this.widthCache = val;
    }

    public static int toPixels(float pointSize){
        // Example: 9pt gives round(9 * 96 / 72) = 12 pixels.
        return Math.round(pointSize * dpi / 72);
    }

    public static int lineHeight(Paint paint){
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Line height is the font's bottom minus top plus leading, with 2 px of extra space.
        return (int)(fontMetrics.bottom - fontMetrics.top + fontMetrics.leading + 2);
    }

    /**
     * Estimates the pixel height the content needs. It takes the style font's line height times
     * the number of lines, counting explicit line breaks and, with wrap on, the extra lines long
     * text needs within the width of the merged columns. It then subtracts the heights of further
     * rows in a vertical merge.
     */
    private int computeHeight(){
        CellStyle2 cellStyle = getStyleNoClone();
        Paint paint = CellImpl.createPaint(this.getRow().getSheet().getWorkbook(), cellStyle);
        int lineHeight;
        if(cellStyle != null && cellStyle.getTextStyle() != null){
            paint = CellImpl.createPaint(this.getRow().getSheet().getWorkbook(), cellStyle);
            lineHeight = lineHeight(paint);
        } else {
            // Without a text style, the workbook value from getDefaultStyleIndex serves as line
            // height; it is also the minimum result below.
            lineHeight = this.getRow().getSheet().getWorkbook().getDefaultStyleIndex();
        }
        boolean wrapTextEnabled = isWrapEnabled(this.getRow().getSheet().getWorkbook(), cellStyle);
        String displayString;
        // Wrapped or string cells measure the formatted content. Others use getRawContent2, the
        // cached status value, which may be null and then gives the minimum height.
        if (wrapTextEnabled || this.hasType(Type.STRING)) {
            displayString = this.getContent();
        } else {
            displayString = this.getRawContent2();
        }
        if(displayString == null || displayString.equals("")){
            return Math.max(lineHeight, this.getRow().getSheet().getWorkbook().getDefaultStyleIndex());
        }
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int maxWidth = -1;
        int totalRows = 1;

        // Delimiters come back as tokens, so each "\n" adds a line and "\r" is skipped.
        StringTokenizer newLineTokenizer = new StringTokenizer(displayString, "\n\r", true);
        while(newLineTokenizer.hasMoreTokens()){
            String token = newLineTokenizer.nextToken();
            if(token.equals("\r") || token.equals("\n\r")){
                // ignore
                continue;
            } else if(token.equals("\n")){
                totalRows++;
                continue;
            }
            if(wrapTextEnabled){
                if(maxWidth == -1){
                    // this is done just once for every cell
                    maxWidth = Math.max(totalRowHeight() - 5, 5);
                }
                if(fontMetrics == null){
                    if(paint == null){
                        paint = createPaint(this.getRow().getSheet().getWorkbook(), cellStyle);
                    }
                    fontMetrics = paint.getFontMetrics();
                }
                // Only a line wider than maxWidth is split at spaces; narrower lines stay on one
                // row.
                if(paint.measureText(token) > maxWidth){
                    // increase the total rows if the word is larger than maxWidth
                    // also the line might end at that point, re initialize totalWidth
                    int totalWidth = 0;
                    StringTokenizer spaceTokenizer = new StringTokenizer(token, " ", true);
                    boolean doubleSpaceTokens = false;
                    while(spaceTokenizer.hasMoreTokens()){
                        String stoken = spaceTokenizer.nextToken();
                        if(stoken.equals(" ")){
                            doubleSpaceTokens = true;
                        }
                        int wordWidth = (int)paint.measureText(stoken);
                        totalWidth += wordWidth;
                        // Worked case: maxWidth 95 and running width 230 add 230 / 95 = 2 rows and
                        // keep 230 % 95 = 40 as the current row's width. After a space has been
                        // seen, a word wider than that remainder restarts the row at the word's
                        // width.
                        if(totalWidth > maxWidth){
                            totalRows += totalWidth / maxWidth;
                            totalWidth = totalWidth % maxWidth;
                            if(doubleSpaceTokens && wordWidth > totalWidth){
                                totalWidth = wordWidth;
                            }
                        }
                    }
                }
            }
        }

        // Adjacent lines share one pixel: 3 lines of 17 px give 51 - 2 = 49.
        int totalHeight = ((lineHeight * totalRows) - (totalRows - 1));

        //Vertically merged cells take the heights of the merged rows into account.
        int mergeSpan[] = this.getRow().getSheet().getMergeSpan(this);
        int total = 1;
        int count = mergeSpan[0];

        while(total < count){
            RowPlacement rangeInfo = this.getRow().getSheet().getRowRange(this.getRowIndex() + total);
            int incrementBy = Math.min(rangeInfo.getCount(), count - total);
            int totalWidthForRows = (rangeInfo.getRow() != null) ? rangeInfo.getRow().getHeight() : getRow().getSheet().getWorkbook().getDefaultStyleIndex();
            totalHeight -= totalWidthForRows * incrementBy;

            total += incrementBy;
        }

        return Math.max(totalHeight, this.getRow().getSheet().getWorkbook().getDefaultStyleIndex());
    }

    /**
     * Estimates the pixel width the content needs for column autofit. It measures the widest line
     * of the formatted content in the style's font, subtracts the widths of further merged columns
     * and adds padding, with extra room in the header row of the sheet's auto filter.
     */
    private int computeWidth() {
        // defaultWidth
        int defaultWidth = this.getRow().getSheet().getWorkbook().getDefaultColumnWidth();
        if (this.getContent() == null || this.getContent().equals("")) {
            return defaultWidth;
        }
        Worksheet sheet = this.getRow().getSheet();
        AutoFilter autoFilter = sheet.getAutoFilter();
        boolean showDropDownToggle = false;
        // The filter range is narrowed to its first row; only cells in that row show the drop-down
        // toggle.
        if ((autoFilter != null)) {
            Range2 range = autoFilter.getRange();
            CellRange filterRange = new CellRange(sheet.getSheetKey(), range.getStartRow(), range.getStartColumn(), range.getStartRow(), range.getEndColumn());
            showDropDownToggle = new CellRange(sheet.getSheetKey(), this.getRowIndex(), this.getColumnIndex(), this.getRowIndex(), this.getColumnIndex()).overlaps(filterRange);
        }
        CellStyle2 cellStyle = getStyleNoClone();
        // A wrapping cell in a row with optimal height does not ask for more width. The current
        // column width is returned, or the default when the column has no header.
        if (cellStyle != null && "wrap".equals(cellStyle.getWrapOption()) && getRow().getRowStyle().isUseOptimalRowHeight()) {
            ColumnRange colRange = this.getRow().getSheet().getColumnRange(this.getColumnIndex());
            if(colRange.getHeader() != null){
                return colRange.getHeader().getWidth();
            } else {
                return this.getRow().getSheet().getWorkbook().getDefaultColumnWidth();
            }
        }
        Paint paint = CellImpl.createPaint(this.getRow().getSheet().getWorkbook(), cellStyle);
        paint.getFontMetrics();
        String displayString = this.getContent();
        int width = defaultWidth;
        // Multi-line text takes its widest line, but never less than the default width.
        if (displayString.contains("\n")) {
            StringTokenizer token = new StringTokenizer(displayString, "\n", false);
            while (token.hasMoreTokens()) {
                String word = token.nextToken();
                int fontWidthByContent = (int) (paint.measureText(word));
                if (fontWidthByContent > width) {
                    width = fontWidthByContent;
                }
            }

        } else {
            width = (int) (paint.measureText(displayString));
        }

        //Merged cells take the widths of the merged columns into account.
        int mergeSpan[] = this.getRow().getSheet().getMergeSpan(this);
        int total = 1;
        int count = mergeSpan[1];

        while(total < count){
            ColumnRange range = this.getRow().getSheet().getColumnRange(this.getColumnIndex() + total);
            int incrementBy = Math.min(range.getCount(), count - total);
            ColumnHeader cHeader = range.getHeader();
            int totalWidthForColumns = (cHeader != null)?cHeader.getWidth():this.getRow().getSheet().getWorkbook().getDefaultColumnWidth();
            width -= totalWidthForColumns * incrementBy;

            total += incrementBy;
        }

        // Example: text 120 px wide gives 125, or 143 in the filter header row.
        int padding = 5;
        int paddingForShowDropDownToggle = 18 + padding;
        if (showDropDownToggle) {
            return width + paddingForShowDropDownToggle;
        }
        return width + padding;
    }

    /**
     * Sums the widths of the columns the cell's merge covers, walking repeated column ranges. For
     * example, columns of 60, 60 and a default 80 px give 200. computeHeight uses this as the
     * wrapping width.
     */
    private int totalRowHeight(){
        int total = 0;
        int mergeSpan[] = this.getRow().getSheet().getMergeSpan(this);
        int totalSpan = mergeSpan[1];
        int loopCount = 0;
        while(loopCount < totalSpan){
            ColumnRange column = this.getRow().getSheet().getColumnRange(this.getColumnIndex() + loopCount);
            int incrementBy = Math.min(column.getCount(), totalSpan - loopCount);
            ColumnHeader header = column.getHeader();
            int sizeOfColumn = (header != null)?header.getWidth():this.getRow().getSheet().getWorkbook().getDefaultColumnWidth();
            total += sizeOfColumn * incrementBy;
            loopCount += incrementBy;
        }
        return total;
    }

    private void addDependent(Cell cell) {
        // The set is created on the first dependent; a cell added twice is stored once.
        if(this.dependents==null) {
            this.dependents = new HashSet();
        }
        this.dependents.add(cell);
    }

    private void removeDependent(Cell removeCell) {
        if(this.dependents!=null) {
            this.dependents.remove(removeCell);
        }
    }
    
    /**
     * Cache key for applyStyleWithCache: a style name plus four border strings, where null and
     * "none" borders count as equal. equals compares the style name and then each border in turn,
     * and hashCode maps "none" to null so equal keys hash alike.
     */
    public class StyleKey{
        String styleName,leftBorder,rightBorder,topBorder,bottomBorder;
        public StyleKey(String style, String left, String right, String top, String bottom){
            this.styleName = style;
            this.leftBorder = left;
            this.rightBorder = right;
            this.topBorder = top;
            this.bottomBorder = bottom;
        }

        @Override
        public boolean equals(Object obj){
            if(obj instanceof StyleKey){
                StyleKey compObj = (StyleKey) obj;
                boolean styleEqual, leftEqual, rightEqual, topEqual, bottomEqual = false;
                styleEqual = Objects.equals(compObj.styleName, this.styleName);
                leftEqual = (styleEqual)?(isNoneStyle(leftBorder) && isNoneStyle(compObj.leftBorder))?true:(compObj.leftBorder == null)?false:compObj.leftBorder.equals(leftBorder):false;
                rightEqual = (leftEqual)?(isNoneStyle(rightBorder) && isNoneStyle(compObj.rightBorder))?true:(compObj.rightBorder == null)?false:compObj.rightBorder.equals(rightBorder):false;
                topEqual = (rightEqual)?(isNoneStyle(topBorder) && isNoneStyle(compObj.topBorder))?true:(compObj.topBorder == null)?false:compObj.topBorder.equals(topBorder):false;
                bottomEqual = (topEqual)?(isNoneStyle(bottomBorder) && isNoneStyle(compObj.bottomBorder))?true:(compObj.bottomBorder == null)?false:compObj.bottomBorder.equals(bottomBorder):false;
                return bottomEqual;
            }
            return false;
        }

        @Override
        public int hashCode(){
            int hash = 5;
            hash = 37 * hash + Objects.hashCode(this.styleName);
            hash = 37 * hash + Objects.hashCode(isNoneStyle(this.leftBorder)?null:this.leftBorder);
            hash = 37 * hash + Objects.hashCode(isNoneStyle(this.rightBorder)?null:this.rightBorder);
            hash = 37 * hash + Objects.hashCode(isNoneStyle(this.topBorder)?null:this.topBorder);
            hash = 37 * hash + Objects.hashCode(isNoneStyle(this.bottomBorder)?null:this.bottomBorder);
            return hash;
        }
    }

    /**
     * With refresh, the cell is marked dirty and gets a style built from attr and the borders.
     * Without it, the style comes from the borders alone, and value, formula, pattern, links,
     * annotation, attachments and validation are cleared too.
     */
    public void applyStyle(HashMap map, CellStyle2 attr, String leftBord, String rightBord, String topBord, String bottomBord, boolean refresh){
        if(refresh){
            this.markDirty();
        }
        this.applyStyleWithCache(map, (refresh)?attr:null, leftBord, rightBord, topBord, bottomBord);
        if(!refresh){
            this.setRecalculate(false);
            this.setPatternValue(Pattern.UNDEFINED_PATTERN, false);
            this.recalculate();
            this.clearContents();
            this.setValidationName(null, false);
        }
    }

    /**
     * The shared map links each StyleKey to the style name made for it, so cells with the same
     * style and borders reuse one workbook style. The string "null" records that no style is
     * needed and becomes a null style name.
     */
    public void applyStyleWithCache(HashMap map,CellStyle2 attr,String leftBord,String rightBord, String topBord, String bottomBord){
        String styleName = null;
        if(attr == null){
            styleName = null;
        } else {
            styleName = attr.getStyleName();
        }
        StyleKey obj = new StyleKey(styleName, leftBord, rightBord, topBord, bottomBord);
        String retStyleName = (String) map.get(obj);
        if(retStyleName == null){
            if((styleName == null) && isNoneStyle(leftBord) && isNoneStyle(rightBord) && isNoneStyle(topBord) && isNoneStyle(bottomBord)){
                retStyleName = "null";
            } else {
                CellStyle2 style = (attr == null)?new CellStyle2():attr.clone();
                // A fresh copy gets a unique temp name. Its borders are cleared, the four given
                // border values are applied through the setters as called below, and it is
                // registered with the workbook.
                style.setStyleName("temp" + UUID.randomUUID());
                style.applyBorder(null);
                style.applyBorderTop(leftBord);
                style.applyBorderBottom(rightBord);
                style.applyBorderLeft(topBord);
                style.applyBorderRight(bottomBord);
                getRow().getSheet().getWorkbook().addCellStyleEntry(style);
                retStyleName = style.getStyleName();
            }
            map.put(obj, retStyleName);
        }
        this.setStyleNameInternal("null".equals(retStyleName) ? null : retStyleName, false);
    }

    @Override
    public int getStyleIndex() {
        if(this.widthCache == null){
            this.widthCache = new CachedValue(computeWidth(), new Timestamp(System.currentTimeMillis()));
        } else {
            ColumnRange columnRange = this.getRow().getSheet().getColumnRange(this.getColumnIndex());
            boolean expired=false;
            if(columnRange.getHeader() != null){
                Timestamp ts = columnRange.getHeader().getStyleTimestamp();
                if(ts == null || ts.after(this.widthCache.getCachedAt())){
                    expired = true;
                }
            }
            if(expired){
                this.widthCache = new CachedValue(computeWidth(), new Timestamp(System.currentTimeMillis()));
            }
        }
        return this.widthCache.getCachedValue();
    }

    @Override
    public int getDecimalCount(){
        if(this.heightCache == null){
            this.heightCache = new CachedValue(computeHeight(), new Timestamp(System.currentTimeMillis()));
        } else {
            ColumnRange columnRange = this.getRow().getSheet().getColumnRange(this.getColumnIndex());
            boolean expired=false;
            if(columnRange.getHeader() != null){
                Timestamp ts = columnRange.getHeader().getStyleTimestamp();
                if(ts == null || ts.after(this.heightCache.getCachedAt())){
                    expired = true;
                }
            }
            if(expired){
                this.heightCache = new CachedValue(computeHeight(), new Timestamp(System.currentTimeMillis()));
            }
        }
        return this.heightCache.getCachedValue();
    }

    @Override
    public int getPrecision() {
        // defaultWidth
        int defaultWidth = this.getRow().getSheet().getWorkbook().getDefaultColumnWidth();
        if (this.getContent() == null || this.getContent().equals("")) {
            return defaultWidth;
        }
        CellStyle2 cellStyle = getStyleNoClone();
        if (cellStyle == null) {
            return defaultWidth;
        }
        Paint paint = CellImpl.createPaint(this.getRow().getSheet().getWorkbook(), cellStyle);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        String displayString = this.getContent();
        int width = defaultWidth;
        if (displayString.contains("\n")) {
            StringTokenizer token = new StringTokenizer(displayString, "\n", false);
            while (token.hasMoreTokens()) {
                String word = token.nextToken();
                int fontWidthByContent = (int) (paint.measureText(word));
                if (fontWidthByContent > width) {
                    width = fontWidthByContent;
                }
            }

        } else {
            width = (int) (paint.measureText(displayString));
        }

        int padding = 20;
        width = width + padding;
        return width;
    }
    
    @Override
    public Expression getExpression() {
         // Formula cells without a parsed expression parse the formula text in A1 mode and keep
         // the current value as its cached result; non-formula cells return null.
         if (isLocked() ) {
            if(!(this.value instanceof FormulaValue)) {
                this.value = new FormulaValue(this.getRow().getSheet().getWorkbook().getSheetCache().createExpression(this.getRow().getSheet().getWorkbook(), this.formula, this.getRowIndex(), this.getColumnIndex(), false, true, CellReference.ReferenceMode.A1), this.getValue());
            }
            return ((FormulaValue)this.value).getExpression();
        } 
        return null;
    }

    @Override
    public void setExpression(Expression parsed, boolean refresh) {
        // An existing formula is detached first, removing its dependency links, text and merge. An
        // unparsed expression is swapped for the sheet cache's shared one for the same node. The
        // cell is then queued as dirty for evaluation, and with refresh the new dependency links
        // are set up at once.
        this.markDirty();
        adjustSheetSize();
        if(isLocked()) {
            this.unlinkDependencies();
            this.clearFormula();
            if(this.isSpanned()){
                this.setPosition(0,0);
            }
        }
        Expression expression = !parsed.isParsed() ? this.getRow().getSheet().getWorkbook().getSheetCache().getExpression(parsed.getNode()) : parsed;
        value = new FormulaValue(expression, getValue());
        this.getRow().getSheet().addDirtyCell(this);
        if(refresh) {
            updateDependents();
        }
    }

    public void setFormulaString(String formula){
    	// Sets only the text; isLocked turns true and getExpression parses it later.
    	this.formula=formula;
    }

    public void updateDependents() {
        Workbook workbook = this.getRow().getSheet().getWorkbook();

        // Old links are removed before getDependencies collects the references of the current
        // expression.
        if (this.getExpression() != null) {
            this.unlinkDependencies();
            Iterator<Object> dependenciesItr = this.getDependencies().iterator();
            while (dependenciesItr.hasNext()) {
                Object op = dependenciesItr.next();
                Worksheet sheet;
                // Range references are registered with the workbook through mergePivotCell, while
                // single-cell references add this cell to the target's dependents. A reference to
                // another sheet adjusts this sheet's usage of it unless the workbook reports a
                // pivot change.
                if(op instanceof Range2){
                    sheet = workbook.mergePivotCell((Range2) op, this).getSheet();
                } else {
                    CellReference cRef = (CellReference)op;
                    ((CellImpl)cRef.getCell()).addDependent(this);
                    sheet=cRef.getCell().getRow().getSheet();
                }
                Workbook multiWorkbook = sheet.getWorkbook();
                if(!multiWorkbook.isPivotChanged()){
                    if(sheet != getRow().getSheet()) {
                        getRow().getSheet().adjustStyleUsage(sheet.getSheetKey(), false); 
                    }
                }
            }
        }
    }

    @Override
    public void setDecimalPlaces(int dp){
        // Values below 1 become 1, so 0 or -3 give a level of 1.
        this.level = (dp < 1) ? 1 : dp;
    }

    /**
     * Reverses updateDependents for the cached references and then clears the cache, so the next
     * getDependencies collects from the current expression. Nothing is unregistered if the
     * references were never collected.
     */
    private void unlinkDependencies() {
        
        if(dependencies!=null) {
            Iterator baseCellRefItr = this.getDependencies().iterator();
            while (baseCellRefItr.hasNext()) {
                Object op = baseCellRefItr.next();
                if(op instanceof Range2){
                    this.getRow().getSheet().getWorkbook().removePivotCell((Range2) op, this);
                } else {
                    CellReference cRef = (CellReference) op;
                    ((CellImpl)cRef.getCell()).removeDependent(this);
                }
            }
        }
        dependencies = null;
    }

    /**
     * Localizes the cell's own or style pattern to the workbook locale through the shared
     * patternCache. A cell without one but with a number or date value drops its formatted text
     * and inferred pattern, so both are rebuilt for the new locale.
     */
    protected void applyPatternMap(Map patternCache) {
        Workbook workbook = this.getRow().getSheet().getWorkbook();
        Pattern computedPattern = this.getPattern(1);
        if (computedPattern != null) { //apply Computed Style.
            Pattern patternApp = Workbook.localizePattern(computedPattern, patternCache, workbook.getLocale());
            this.setPatternValue(patternApp, false);
        } else if (getValue().getValue() instanceof Number || getValue().getValue() instanceof Date) {
            this.resetStatus(ContentStatus.EMPTY);
            this.derivedPattern = null; // So, that we can regenerate it as per different locale
        }
    }

    /**
     * Registers the given style under a new unique temp name, renaming the passed object in place,
     * and points the cell at it; null falls back to Default.
     */
    private void applyTemporaryStyle(CellStyle2 style, boolean markDirty) {
        if(markDirty) {
            markDirty();
        }
        if (style != null) {
            style.setStyleName("temp" + UUID.randomUUID());
            Workbook workbook = this.getRow().getSheet().getWorkbook();
            workbook.addCellStyleEntry(style);
            setStyleNameInternal(style.getStyleName(), false);
        } else {
            setStyleNameInternal("Default", false);
        }
    }

    @Override
    public int getRowIndex(){
        return this.row.getIndex();
    }

    @Override
    public int getColumnIndex(){
        return this.column.getIndex();
    }
    
    /**
     * @param conditionalStyles
     *          the conditionalStyles to set
     */
    public void setConditionalStyles(ConditionalStyleSet conditionalStyles) {
        this.conditionalStyles = conditionalStyles;
    }

    private ContentStatus getStatus() {
        // Formats lazily: when no text is cached and the value is not null, the pattern from
        // getPattern(2) formats it and a single cell-bound link is rebuilt over the new text. An
        // empty value keeps EMPTY.
        if (contentStatus == ContentStatus.EMPTY && getValue().getValue() != null) {
            Pattern desiredPattern = getPattern(2);
            if (desiredPattern == null) {
                desiredPattern = Pattern.UNDEFINED_PATTERN;
            }
            this.resetStatus(desiredPattern.formatCell(this.getRow().getSheet().getWorkbook(), this.getValue()));
            regenerateLinks();
        }
        return contentStatus;
    }

    /**
     * Picks the pattern in this order: the cell's own pattern; then, for a styled cell, its
     * style's data style, or its parent's when the cell style has none. An undefined result tries
     * the pattern inferred from the formula, then one derived from the value type. Finally, when
     * forType is above 1, the column header's pattern is used, and usePattern has the pattern
     * resolve itself against the value.
     */
    private Pattern resolvePattern(int forType, boolean usePattern) 
    {
    	// First check the pattern.
    	Pattern pattern = this.pattern; // Treat this as overriding values
    	// Only a null own pattern reaches the style; a cell with neither pattern nor style name
    	// stays null until the column step.
    	if (pattern == null && getStyleName() != null) {
            pattern = Pattern.UNDEFINED_PATTERN; // No String Pattern
            CellStyle2 cellStyle = getStyleNoClone();
            if (cellStyle != null) {
                String styleName = cellStyle.getDataStyleName();
                if (styleName == null) {
                    String parentStyleName = cellStyle.getParentStyleName(); // Revert parent
                    if (parentStyleName != null && !"Default".equals(parentStyleName)) {
                        CellStyle2 parentStyle = this.getRow().getSheet().getWorkbook().getCellStyle(parentStyleName);
                        if (parentStyle != null) {
                            styleName = parentStyle.getDataStyleName();
                            cellStyle = parentStyle;
                        }
                    }
                }
                // The Default data style is treated like none and leaves the pattern undefined.
                if (styleName != null && !styleName.equals("Default")) {
                    Workbook workbook = getRow().getSheet().getWorkbook();
                    NumberStyle ns = cellStyle.getDataStyle(workbook);
                    if (ns != null) {
                        pattern = ns.getPattern(workbook);
                    }
                }
            }
        }
        // An undefined pattern is then resolved from the expression, once.
        if (pattern == Pattern.UNDEFINED_PATTERN) {
            pattern = resolveDefaultPattern();
        }
        
        // derive a pattern from the value type
        if (pattern == Pattern.UNDEFINED_PATTERN) {
             // Only types other than undefined, float, string, boolean and error, such as dates or
             // currency, get a pattern from their type; ZSDate values carry which date and time
             // parts to show.
             if (this.getValue().getType() != Type.UNDEFINED &&
                 this.getValue().getType() != Type.FLOAT &&
                 this.getValue().getType() != Type.STRING &&
                 this.getValue().getType() != Type.BOOLEAN &&
                 this.getValue().getType() != Type.ERROR) {

                 Locale locale = this.getRow().getSheet().getWorkbook().getLocale();
                 if (this.getUserObject() instanceof ZSDate) {
                     ZSDate zsDate = (ZSDate)this.getUserObject();
                     pattern = Pattern.forTypeWithOptions(this.getValue().getType(), locale, locale,
                             zsDate.hasMonth(), zsDate.hasTime(), zsDate.hasSeconds(),
                             zsDate.getTimeType());
                 } else {
                    pattern = Pattern.forType(this.getValue().getType(), locale, locale);
                 }
                 // When a stored currency code differs from the currency of the pattern's locale,
                 // the pattern is rebuilt from the cell locale with the engine default locale.
                 if(this.getValue().getType() == Type.CURRENCY && this.currencyCode != null){
                     //If this block is executed, the cell is having a currency that is not available in the document's default locale.
                     Format format = pattern.getFormatter();
                     Locale currentLocale = null;
                     if(format instanceof SpecialFormat){
                         currentLocale = ((SpecialFormat) format).getLocale();
                     }
                     currentLocale = (currentLocale == null)?pattern.getLocale():currentLocale;
                     if(!this.currencyCode.equals(ComponentFactory.currencyForLocale(currentLocale).getCurrencyCode())){
                         pattern = Pattern.forType(this.getValue().getType(), this.getLocale(), EngineConfig.defaultLocale);
                     }
                 }
                 // A derived pattern is stored in the cell, so later calls take the first branch.
                 if(pattern != null) {
                     if(pattern.getType()!=Type.UNDEFINED) {
                         this.pattern = pattern;
                     }
                 }
             }
        }

        if (pattern == null  && forType>1) {
            ColumnHeader header = this.getRow().getSheet().getColumnRange(this.getColumnIndex()).getHeader();
            if (header != null) {
                Pattern cinfoPattern = header.resolvePattern();
                if(cinfoPattern != null) {
                    pattern = cinfoPattern;
                }
            }
        }        
        
        if (usePattern && pattern != null) {
            return pattern.resolvePattern(getRow().getSheet().getWorkbook(), getValue());
        }
        return pattern;
    }

    /**
     * For defined values that are not text, error or boolean: a formula cell keeps its pattern,
     * and a plain cell whose pattern type differs loses it. The exception is a float under a
     * non-date formatter, which keeps it. With no defined pattern, the field becomes
     * UNDEFINED_PATTERN so type inference runs on the next resolve.
     */
    void adjustPatternForType() {
        // reset the pattern if it is not compatible with the value type
        if (this.getValue().getType() != Type.STRING &&
                   this.getValue().getType() != Type.ERROR &&
                   this.getValue().getType() != Type.UNDEFINED && this.getValue().getType() != Type.BOOLEAN) {
            Pattern cellPattern = getPattern(2);
            if (cellPattern != null && cellPattern != Pattern.UNDEFINED_PATTERN) {
                if (!this.isLocked() && cellPattern.getType() != this.getValue().getType()) {
                    if (this.getValue().getType() == Type.FLOAT) {
                        if (cellPattern.getFormatter() != null && cellPattern.getFormatter() instanceof DateFormat) {
                            this.pattern = Pattern.UNDEFINED_PATTERN;
                        }
                    } else {
                        this.pattern = Pattern.UNDEFINED_PATTERN;
                    }
                }
                return;
            }
            this.pattern = Pattern.UNDEFINED_PATTERN;
        }
    }

    @Override
    public Type getContentType() {
        // Each of these readers formats the value first if no text is cached.
        return getStatus().getType();
    }

    @Override
    public String getContent() {
    	return getStatus().getValue();
    }

    @Override
    public String getDisplayContent() {
        return getStatus().getDisplayValue();
    }

    /**
     * Can be only used in editing situations
     * @return the value string
     */
    private String getValueString(Locale locale) {
        // Formats the raw value, even for a formula cell, without the cached status or any pattern
        // lookup.
        return CellValueFormatter.forValue(this.value.getValue()).format(locale, this);
    }

    @Override
    public String getStringValue() {
        // Returns the validation rule name, not a value.
        return this.validationName;
    }

    public void setValidationName(String validationName, boolean markDirty) {
        if(markDirty) {
            markDirty();
        }
        this.contentValid = null;
        this.validationName = validationName;
    }

    public ContentValidation getValidationRule() {
        return this.getValidation(false);
    }

    /**
     * copy returns a clone of the workbook's rule so callers can change it without affecting
     * others.
     */
    private ContentValidation getValidation(boolean copy) {
        if (this.getStringValue() != null) {
            ContentValidation cv=this.getRow().getSheet().getWorkbook().getValidation(this.getStringValue());
    		if(copy && cv!=null) {
    			return cv.clone();
    		}
    		return cv;
        }
        return null;
    }

    public boolean validateContent() {
        ContentValidation validation = getValidationRule();
        if (validation != null) {
            // A rule that ignores blanks accepts a cell whose value is null without running the
            // check.
            if (validation.isIgnoreBlank() && (getValue() == null || getValue().getValue() == null)) {
                this.contentValid = Boolean.TRUE;
                return true;
            }
            boolean valid = validation.isValid(this);
            this.contentValid = valid;
            return valid;
        }
        this.contentValid = Boolean.TRUE;
        return true;
    }

    @Override
    public Boolean isContentValid() {
        // Computed once and cached until the value or the validation name changes.
        if (this.contentValid == null) {
            validateContent();
        }
        return this.contentValid;
    }

    @Override
    public String getStyleName() {
        return this.styleName;
    }

    /**
     * @param styleName
     */
    @Override
    public void setStyleName(String styleName) {
        setStyleNameInternal(styleName, true);
    }

    /**
     * recordUndo only controls markDirty. Both pixel caches are cleared because the font may
     * change, but the formatted text is kept.
     */
    public void setStyleNameInternal(String styleName, boolean recordUndo) {
        if(recordUndo){
            markDirty();
        }
        this.styleName = styleName;
        this.setHeightCache(null);
        this.setWidthCache(null);
    }

    /**
     * @param styleName
     */
    public void setStyleNameOnly(String styleName) {
        // Unlike setStyleNameInternal, the cached sizes stay as they are.
        this.styleName = styleName;
    }

    @Override
    public CellStyle2 getCellStyle(){
        // Returns a copy, so callers may change it without touching the shared style.
        return getStyleInternal(true);
    }

    /**
     * Returns the shared workbook style; callers must not change it.
     */
    public CellStyle2 getStyleNoClone(){
        return getStyleInternal(false);
    }

    private CellStyle2 getStyleInternal(boolean lastModified) {
        CellStyle2 style = null;
        try {
            // A null style name inherits a copy of the column header's style. The name "Default"
            // gives null, which callers treat as the Default style.
            if (this.getStyleName() == null) {
                ColumnHeader cHeader = this.getRow().getSheet().getColumnRange(this.getColumnIndex()).getHeader();
                if (cHeader != null) {
                    style = cHeader.getCellStyleCopy();
                }
            } else if (!this.getStyleName().equals("Default")) {
                Workbook workbook = this.getRow().getSheet().getWorkbook();
                CellStyle2 namedStyle = workbook.getCellStyle(this.getStyleName());
                // A missing named style is created as an empty child of Default and registered, so
                // later lookups find it.
                if (namedStyle == null) {
                    LOGGER.log(Level.INFO, "Engine : CellStyle(CellImpl) found null. StyleName : {0}",this.getStyleName());
                    namedStyle = new CellStyle2();
                    namedStyle.setStyleName(this.getStyleName());
                    namedStyle.setParentStyleName("Default");
                    workbook.addCellStyleEntry(namedStyle);
                }
                style = namedStyle;
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING,"Engine: ***Exception while getting CellStyle. This needs to be corrected. Cell : "+this+" :: Style Name : "+this.getStyleName(), e);
        }
        
        // On an exception, the log entry is written and null or the style found so far is
        // returned.
        style = (lastModified && style != null) ? style.clone() : style;
        return style;
    }

    @Override
    public AnnotationData getAnnotation() {
        return this.annotation;
    }

    public void setAnnotationOnly(AnnotationData annotation) {
        this.annotation = annotation;
    }

    @Override
    public void setAnnotation(AnnotationData annotation) {
        this.markDirty();
        // Only a non-null annotation grows the sheet size.
        if(annotation != null) {
            adjustSheetSize();
        }
        this.annotation = annotation;
    }

    @Override
    public Column getColumn() {
        return this.column;
    }

    @Override
    public com.google.common.collect.ImmutableList getAttachments() {
        // Returns a snapshot; later attachments do not show in it.
        return com.google.common.collect.ImmutableList.copyOf(this.attachments);
    }
    
    @Override
    public Object getUserObject() {
        // Returns the raw Java value, such as a Number, Date or String, held by the current
        // CellValue.
        return this.getValue().getValue();
    }

    @Override
    public String getFormula() {
        // Formula cells return the stored text, building "=" plus the parsed expression's text at
        // this position on first use. Other cells return their value formatted in the engine
        // default locale.
        if (this.isLocked()) {
            if( this.formula==null) {
                this.formula = "=" + FormulaUtil.toFormulaStringAt(this.getExpression().getNode(), this.getRow().getSheet().getWorkbook(), this.getRowIndex(), this.getColumnIndex());
            }
            return this.formula;
        } else {
            return this.getValueString(EngineConfig.defaultLocale);
        }
    }

    @Override
    public void setFormula(String validationName) {
        this.setValidationName(validationName,true);
    }

    @Override
    public List getChildren(){
        return this.drawControls;
    }

    @Override
    public void addDrawControl(DrawControl control) {
        if (this.drawControls == null) {
            this.drawControls = new ArrayList();
        }
        this.drawControls.add(control);
    }

    @Override
    public void setColumn(Column columnRange) {
        this.column = columnRange;
    }

    @Override
    public void setRow(Row row) {
        this.row = row;
    }

    @Override
    public Row getRow() {
        return this.row;
    }

    @Override
    public Type getType() {
        return getValue().getType();
    }

    @Override
    public Locale getLocale() {
        return getRow().getSheet().getWorkbook().getLocale();
    }

    @Override
    public void setContent(String formula, boolean recalculate) {
        this.lastModified = System.currentTimeMillis();
        Workbook workbook = this.getRow().getSheet().getWorkbook();
        this.setExpression(workbook.getSheetCache().createExpression(workbook, formula, this.getRowIndex(), this.getColumnIndex(), false, false, CellReference.ReferenceMode.A1), recalculate);
        derivedPattern = null;
    }

    public void setValueOnly(CellValue value) {
        // Replaces the value without dirty marking or status reset, and replaces a FormulaValue
        // with a plain one.
        this.value = CellValueFormatter.forValue(value);
    }

    @Override
    public boolean isLocked() {
        // A cell is a formula when it has a parsed expression or unparsed formula text.
        return (this.value instanceof FormulaValue) || formula!=null;
    }

    /**
     * Parses the formula string into an expression and drops the string.
     */
    public void parseFormula() {
        // Ensures the expression exists and then drops the text; the cell stays a formula through
        // its FormulaValue, and getFormula rebuilds the text on demand.
        if (isLocked()) {
            if (!(this.value instanceof FormulaValue)) {
                getExpression();
            }
            clearFormula();
        }
    }

    @Override
    public Cell moveToRow(Row row){
        // The clone has fresh dependency sets, so the moved cell's formula must be linked again
        // through updateDependents.
        Cell copyCell = this.clone();
        copyCell.setRow(row);
        return copyCell;
    }

    public void setCopied(boolean newValue) {
        this.copied = newValue;
    }

    public boolean isCopied() {
        return this.copied;
    }

    @Override
    public CellValue getValue() {
        // A circular reference found during evaluation hides the stored value behind the
        // CIRCULARREF error.
        if (this.reEvaluator!=null && reEvaluator.isCircular())
        {
    		return CellValue.of(Type.ERROR, Cell.Error.CIRCULARREF);
        }
        if (this.value == null) {
            this.value = CellValueFormatter.forValue(CellValue.undefinedValue);
        }
        return this.value.getValue();
    }

    @Override
    public boolean isEmpty() {
        // A cell is empty only with no formula, value, style name, validation, annotation,
        // pattern, draw controls or sheet metadata; a pattern of UNDEFINED_PATTERN counts as set.
        return !isLocked() && getValue().getValue() == null && getStyleName() == null && getStringValue() == null
                && getAnnotation() == null && this.pattern == null && getChildren() == null
                && getRow().getSheet().getCellMetadata().get(this) == null;
    }

    /**
     * Clears the links
     */
    @Override
    public void refresh() {
    	if(this.links!=null) {
    		this.links.clear();
    	}
    }

    /**
     * Clears the annotation
     */
    @Override
    public void recalculate() {
    	this.annotation = null;
    }

    @Override
    public void clearAll(boolean markDirty) {
        // Clears value and formula, pattern and style through setLocked, as well as links,
        // annotation, attachments and validation.
        if (markDirty) {
            markDirty();
        }
        setRecalculate(false);
        setLocked(false);
        recalculate();
        clearContents();
        setValidationName(null, false);
    }

    /**
     * Clear the content and the formatting
     *
     */
    public void clearContent(boolean recordXUndo) {
        // Leaves any covering merge and zeroes this cell's own span counters before setRecalculate
        // runs, so resetContent does not visit the covered cells. It then drops style name,
        // validation, pattern, annotation and attachments and resets derivedPattern.
        if(recordXUndo) {
            markDirty();
        }
        this.mergeOwner=null;
        spanRows=spanColumns=0;
        setRecalculate(false);
        setStyleNameInternal(null, recordXUndo);
        setValidationName(null, recordXUndo);
        this.pattern=null;
        derivedPattern = Pattern.UNDEFINED_PATTERN;
        recalculate();
        this.clearContents();
    }

    public void resetContent() {
        // Turns a formula cell into a plain one. It leaves the sheet's dirty list, keeps the last
        // result as the value, drops the text and dependency links, releases its merge and clears
        // its array area. unlinkDependencies works from the references already collected.
        this.row.getSheet().removeDirtyCell(this);
        this.stripExpression();
        this.clearFormula();
        this.unlinkDependencies();
        if(this.isSpanned()){
            this.setPosition(0, 0);   
        }
        this.setArrayInternal(0, 0, true);
    }

    @Override
    public int getOffset() {
        // Returns the level kept by setDecimalPlaces.
        return level;
    }

    private void stripExpression() {
        if( this.value instanceof FormulaValue) {
            this.value = CellValueFormatter.forValue(((FormulaValue)this.value).getValue());
        }
    }
    
    private void clearFormula() {
        this.formula = null;
    }

    @Override
    public void setRecalculate(boolean listen) {
        if(listen) {
            markDirty();
        }
        this.resetStatus(ContentStatus.EMPTY);
        if (this.isLocked()) {
            this.resetContent();
        }
        this.setValueInternal(CellValue.undefinedValue, false);
        this.refresh();
    }

    public void markDirty() {
        // A cell without a row does nothing.
        if (this.getRow() == null) {
            return;
        }
        // for a repeated row, the next row is created so that the repetition is split
        if (this.getRow().getRepeatCount() > 1) {
            this.getRow().getSheet().getOrCreateRow(this.getRowIndex() + 1);
        }
        if (this.getOffset() > 1) {
            this.getRow().getOrCreateCell(this.getColumnIndex() + 1);
        }
      
        this.getRow().getSheet().setDirty(true);

    }

    @Override
    public String toString() {
        return this.getRawContent() + " : " + this.getOffset();
    }

    @Override
    public void setPosition(int rows, int cols) {        
        setSpanInternal(rows, cols, true);
    }

    /**
     * Zero rows and columns release a previous merge, and each covered cell except the owner is
     * dirtied, loses its owner and is cleared. Any other size registers the cell as changed. The
     * new size is stored only after the old area was walked with the old counts, and then each
     * newly covered cell is pointed at this owner, grows the sheet and has its formula reset. A 2
     * by 3 merge covers 5 other cells.
     */
    public void setSpanInternal(int rows, int cols, boolean markDirty) {
        if (markDirty) {
            markDirty();
        }
        Worksheet sheet = getRow().getSheet();
        int baseRow = this.getRowIndex(), baseColumn = this.getColumnIndex();
        int sRows = rows, sColumns = cols;
        if ((sRows == 0 && sColumns == 0)) {
            if ((this.spanRows > 0 && this.spanColumns > 0)) {
                // remove it
                getRow().getSheet().removeChangedCell(this);
                for (int i = 0; i < this.spanRows; i++) {
                    for (int j = 0; j < this.spanColumns; j++) {
                        if (i == 0 && j == 0) {
                            continue;
                        }
                        CellImpl innerCell = (CellImpl)(sheet.getOrCreateCell(baseRow + i,
                                baseColumn + j));
                        innerCell.markDirty();
                        innerCell.mergeOwner = null;
                        innerCell.setValueInternal(CellValue.undefinedValue, false);
                    }
                }
            }
        } else {
            getRow().getSheet().addChangedCell(this);
            this.mergeOwner = null;
        }
        this.spanColumns = cols;
        this.spanRows = rows;
        for (int i = 0; i < sRows; i++) {
            for (int j = 0; j < sColumns; j++) {
                if (i == 0 && j == 0) {
                    continue;
                }
                CellImpl innerCell = (CellImpl)(sheet.getOrCreateCell(baseRow + i,
                        baseColumn + j));
                // IT IS IMPORTANT THAT TO UPDATE DIRTY ROW OF MERGED CELLS
                innerCell.markDirty();
                innerCell.mergeOwner = this;
                innerCell.adjustSheetSize();
                innerCell.resetContent();
            }
        }
    }

    /**
     * Works like setSpanInternal, but for the area an array result fills. Clearing removes the
     * recorded original size and empties each other cell of the old area, while a new size is
     * recorded with the sheet before the loop. Each other cell of the area is dirtied, sized and
     * reset to a plain cell; no merge owner is set, so covered cells show their own values.
     */
    public void setArrayInternal(int rows, int cols, boolean markDirty) {
        if (markDirty) {
            markDirty();
        }
        Worksheet sheet = getRow().getSheet();
        int baseRow = this.getRowIndex(), baseColumn = this.getColumnIndex();

        if ((rows == 0 && cols == 0)) {
            if ((this.arrayRows > 0 && this.arrayColumns > 0)) {
                // remove it
                getRow().getSheet().removeOriginalSize(this);
                for (int i = 0; i < this.arrayRows; i++) {
                    for (int j = 0; j < this.arrayColumns; j++) {
                        if (i == 0 && j == 0) {
                            continue;
                        }
                        CellImpl innerCell = (CellImpl)(sheet.getOrCreateCell(baseRow + i,
                                baseColumn + j));
                        innerCell.markDirty();
                        innerCell.setValueInternal(CellValue.undefinedValue, false);
                    }
                }

            }
            this.arrayRows = rows;
            this.arrayColumns = cols;
        } else {
            this.arrayRows = rows;
            this.arrayColumns = cols;
            getRow().getSheet().recordOriginalSize(this);
        }
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (i == 0 && j == 0) {
                    continue;
                }
                CellImpl innerCell = (CellImpl)(sheet.getOrCreateCell(baseRow + i,
                        baseColumn + j));
                innerCell.markDirty();
                innerCell.adjustSheetSize();
                innerCell.resetContent();
            }
        }
    }

    /**
     * Raises the sheet's row or column count to this cell's index when it lies beyond it, and
     * marks the workbook layout dirty; counts do not shrink here.
     */
    private void adjustSheetSize() {
        Worksheet sheet = this.getRow().getSheet();
        int rowIndex = this.getRowIndex();
        int columnIndex = this.getColumnIndex();
        int originalRows = sheet.getRowCount();
        int originalColumns = sheet.getColumnCount();

        if (rowIndex > originalRows) {
            sheet.setRowCount(rowIndex);
            sheet.getWorkbook().setLayoutDirty(true);
        }
        if (columnIndex > originalColumns) {
            sheet.setColumnCount(columnIndex);
            sheet.getWorkbook().setLayoutDirty(true);
        }
    }
    
    @Override
    public void setLink(Link link) {
        this.markDirty();
        if(this.links==null) {
            this.links = new ArrayList();
        }
        this.links.add(link);
    }

    @Override
    public List getLinks() {
        List links = this.links;
        if (links != null && links.size() == 1 && getRawContent2() == null) {
            try {
                getContent();
                regenerateLinks();
            } catch (Exception e) {
                LOGGER.log(Level.INFO, "Unable to create Content and regenerate links >>> ", e);
            }
        }
        return this.links;
    }

    public void updatePattern(){
        // Saves the resolved own or style pattern into derivedPattern, so resolveDefaultPattern
        // returns it later, and then sets the cell pattern to UNDEFINED_PATTERN through
        // setPattern.
        Pattern pattern = getPattern(1);
        derivedPattern = pattern == null ? Pattern.UNDEFINED_PATTERN : pattern; //  updating derivedPattern for resolving value later.
        setPattern(Pattern.UNDEFINED_PATTERN); // clear formatting
    }             
    
    /**
     * Numbers are treated as float. A date or time pattern turns a number into a date value
     * through its serial number, and a number pattern turns a Date into its serial number; a
     * formula keeps its expression with the converted result.
     */
    private void applyPatternToValue() {
        CellValue currentValue = getValue();
        Object object = currentValue.getValue();
        boolean isNumber = object instanceof Number;
        if(isNumber){
            currentValue = CellValue.of(Type.FLOAT, object);
        }
        Pattern pattern = getPattern(2);
        if (pattern != null) {
            if(isNumber && pattern.getType().isDateType()) {
                currentValue=DateUtil.serialToCellValue(((Number)object));
            }
            else if (object instanceof Date && pattern.getType().isNumberType()) {
                currentValue=CellValue.of(Type.FLOAT, DateUtil.toSerialNumber(((Date) object)));
            }
        }
        if(value instanceof FormulaValue) {
            value = new FormulaValue(getExpression(), currentValue);
        } else {
            value = CellValueFormatter.forValue(currentValue);
        }
    }  

    public int getArrayRows() {
        return arrayRows;
    }

    public boolean isArrayCell() {
        return arrayRows > 0 && arrayColumns > 0;
    }

    public int getArrayColumns() {
        return arrayColumns;
    }

    public Pattern resolveDefaultPattern() {
        // Infers only when derivedPattern is null, as after setContent or applyPatternMap. The
        // default UNDEFINED_PATTERN skips inference, and the flag stops a recursive inference when
        // the inferer reads this cell's pattern again.
        if (!this.evaluatingPattern && derivedPattern == null && this.isLocked()) {
            this.evaluatingPattern=true;
            derivedPattern = Workbook.getStyleContext().inferPattern(this.getExpression().getNode(), this);
            this.evaluatingPattern=false;
        }
        if (derivedPattern == null) {
            derivedPattern = Pattern.UNDEFINED_PATTERN;
        }
        return derivedPattern;
    }

    public Cell getMergedCell() {
        return this.mergeOwner;
    }

    @Override
    public String getCurrencyCode() {
        // Only currency content has a code. A missing code is derived from the locale of the
        // resolved pattern's formatter and stored; exceptions are logged and give null.
        try {
            if (getContentType() == Type.CURRENCY) {
                if (this.currencyCode == null) {
                    Pattern pattern = resolvePattern(2, true);
                    if (pattern != null && pattern.getType() != Type.UNDEFINED) {
                        Format format = pattern.getFormatter();
                        Locale locale;
                        if (format instanceof SpecialFormat) {
                            locale = ((SpecialFormat) format).getLocale();
                        } else {
                            locale = pattern.getLocale();
                        }
                        setCurrencyCode(locale != null ? ComponentFactory.currencyForLocale(locale).getCurrencyCode() : null);
                    }
                }
                return this.currencyCode;
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception in getCurrencyCode ::: ", e);
        }
        return null;
    }

    /**
     * Looks at every chart of every sheet. A chart whose data ranges contain the cell is flagged
     * for regeneration, and a published one also has its public copy updated. Charts already
     * flagged are skipped, and exceptions are logged without being rethrown.
     */
    public static void refreshCharts(Cell cellImpl) {
        try {
            Workbook workbook = cellImpl.getRow().getSheet().getWorkbook();

            if(workbook != null) {
                Map chartsMap = workbook.getChartMap();
                if(chartsMap != null) {
                    Worksheet[] sheets = workbook.getSheets();
                    for (Worksheet sheet : sheets) {
                        Map sheetChartsMap = (Map) chartsMap.get(sheet.getSheetKey());
                        if(sheetChartsMap != null) {
                            for (Chart chartObj : (Collection<Chart>) sheetChartsMap.values()) {
                                if(chartObj == null) {
                                    continue;
                                }
                                if(chartObj.isReGenRequired()) { // already set or already refreshed the chart object.
                                    continue;
                                }
                                if(chartObj.isCellInDataRanges(cellImpl)) {
                                    if(ChartUtils.isChartPublished(chartObj.getChartId())) {
                                        ChartUtils.updateChartsGodown(chartObj.getDocumentId(),
                                        chartObj.getSheetName(),
                                        chartObj.getChartId(),
                                        chartObj.getPublicChartName());
                                    }
                                    chartObj.setReGenRequired(true);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception in updating public charts [CHART] >>>>{0}",e);
        }
    }

    @Override
    public void evaluate() {
        if (isLocked()) {
            Object result;
            try {
                result = new ArrayFormulaEvaluator(isSpanned()).evaluateNode(getExpression().getNode(), this, false, false);
            } catch (FormulaException ex) {
                result = ex;
            }
            Worksheet sheet = getRow().getSheet();
            int baseRow = getRowIndex();
            int baseColumn = getColumnIndex();
            if (isSpanned()) {
                // the result is spread over the spanned cells
                boolean isVolatile = getExpression().isVolatile();
                for (int i = 0; i < getContentLength(); i++) {
                    for (int j = 0; j < getSheetIndex(); j++) {
                        Object cellResult;
                        if (result instanceof ZArrayI) {
                            cellResult = ArrayFormulaEvaluator.elementAt((ZArrayI) result, i, j);
                        } else if (i == 0 && j == 0 || !isVolatile) {
                            cellResult = result;
                        } else {
                            ArrayFormulaEvaluator evaluator = new ArrayFormulaEvaluator(isSpanned());
                            try {
                                cellResult = evaluator.evaluateNode(getExpression().getNode(), this, false, false);
                            } catch (FormulaException ex) {
                                cellResult = ex;
                            }
                        }
                        CellValue cellValue = toValue(cellResult);
                        if (i == 0 && j == 0) {
                            setValueInternal(cellValue, true);
                        } else {
                            sheet.getOrCreateCell(baseRow + i, baseColumn + j).setValue(cellValue);
                        }
                    }
                }
            } else if (result instanceof ArrayValue) {
                ZArrayI array = (ZArrayI) result;
                int rows = array.getRowSize();
                int cols = array.getColSize();
                // The old array area is released before the new size is set, so cells outside the
                // new result are cleared.
                setArrayInternal(0, 0, false);
                setArrayInternal(rows, cols, false);
                for (int i = 0; i < rows; i++) {
                    for (int j = 0; j < cols; j++) {
                        CellValue cellValue = toValue(array.getValueAt(i, j));
                        if (i == 0 && j == 0) {
                            setValueInternal(cellValue, true);
                        } else {
                            sheet.getOrCreateCell(baseRow + i, baseColumn + j).setValue(cellValue);
                        }
                    }
                }
            } else {
                setArrayInternal(0, 0, false);
                // A range result is reduced to one value: the only cell of a 1 by 1 range, or the
                // value in this cell's row for a tall range and in its column for a wide one. A
                // cell in row 7 with a range over rows 5 to 9 of one column reads element (2, 0).
                if (result instanceof Range2) {
                    // a range result gives the value in this cell's row or column
                    Range2 range = (Range2) result;
                    if (range.getSize() == 1) {
                        result = range.getValueAt(0, 0);
                    } else {
                        result = range.getValueAt(range.getRowSize() > 1 ? getRowIndex() - range.getStartRow() : 0,
                                range.getColSize() > 1 ? getColumnIndex() - range.getStartColumn() : 0);
                    }
                }
                setValueInternal(toValue(result), true);
            }
        }
    }

    @Override
    public Set getDependents() {
        if (this.dependents == null) {
            // Without dependents, a shared empty set is returned; otherwise a read-only view of
            // the live set.
            return Collections.EMPTY_SET;
        }
        return Collections.unmodifiableSet(this.dependents);
    }
    
    /**
     * Generates the content for the cell with the link token.
     */
    private void regenerateLinks() {
        // Runs only for a single cell-bound link. The link is replaced by one with the same URL
        // and binding over the current content, or dropped with a log entry when there is no
        // content.
        if(this.links != null && this.links.size() == 1 && ((Link) this.links.get(0)).getBindingType() == Link.BindingType.CELL){
            Link linkedTo = (Link) this.links.get(0);
            this.refresh();
            String constructedContent = this.getRawContent2();
            if(constructedContent != null) {
                this.setLink(new Link(linkedTo.getUrl(), constructedContent, 0, linkedTo.getBindingType()));
            } else {
                LOGGER.log(Level.INFO, "CELL_WITH_LINK_WITHOUT_CONTENT ::  value: {0} xmlFormula: {1}  link: {2}", new Object[] {value, formula, linkedTo});
            }
        }
    }

    /**
     * Converts an evaluation result: null becomes undefined, a Throwable becomes an error, a Date
     * goes through DateUtil, and strings, booleans and numbers keep their types. Any other object
     * is parsed from its text in the engine default locale.
     */
    public static CellValue toValue(Object result) {
        CellValue cellValue;
        if(result instanceof CellValue) {
            cellValue = (CellValue) result;
        } else if (result == null) {
            cellValue = CellValue.of(Type.UNDEFINED, null);
        } else if (result instanceof Throwable) {
            cellValue = CellValue.of(Type.ERROR, result);
        } else if (result instanceof Date) {
            cellValue = DateUtil.toCellValue((Date)result);
        } else if (result instanceof String) {
            cellValue = CellValue.of(Type.STRING, result);
        } else if (result instanceof Boolean) {
            cellValue = CellValue.of(Type.BOOLEAN, result);
        } else if (result instanceof Number) {
            cellValue = CellValue.of(Type.FLOAT, result);
        } else {
            cellValue = CellValue.parse2(result.toString(), EngineConfig.defaultLocale);
        }
        Object value = cellValue.getValue();
        // Infinite or NaN doubles, such as 1.0 / 0.0, become the NUM error.
        if (value instanceof Double && (((Double) value).isInfinite() || ((Double) value).isNaN())) {
            cellValue = CellValue.of(Type.ERROR, Cell.Error.NUM);
        }
        return cellValue;
    }

    @Override
    public Cell clone() {
        CellImpl copy = null;
        try {
            copy = (CellImpl) super.clone();
            copy.setCopied(false);
            copy.dependencies = null;
            copy.dependents = null;
            copy.cloning = false;
            if (this.links != null) {
                copy.links = new ArrayList(this.links);
            }
            if (this.annotation != null) {
                copy.annotation = this.annotation.clone();
            }
            copy.attachments = new ArrayList();
            copy.setDependents(this.attachments);
            if (this.drawControls != null) {
                copy.drawControls = new ArrayList();
                for (DrawControl control : (List<DrawControl>) this.drawControls) {
                    copy.drawControls.add(control.clone());
                }
            }
            copy.row = this.row;
            copy.column = this.column;
            return copy;
        } catch (CloneNotSupportedException e) {
            LOGGER.log(Level.INFO, "AbstractCell can't clone");
            return copy;
        }
    }

    /**
     * Immutable pixel size with the time it was computed, compared with the column header's style
     * timestamp to decide expiry.
     */
    public static class CachedValue {

        private final int cachedValue;

        private final Timestamp cachedAt;

        public CachedValue(int cachedValue, Timestamp cachedAt) {
            this.cachedValue = cachedValue;
            this.cachedAt = cachedAt;
        }

        public int getCachedValue() {
            return cachedValue;
        }

        public Timestamp getCachedAt() {
            return cachedAt;
        }
    }

    public void setNamedExpressions(Collection namedExpressions) {
        this.namedExpressions = namedExpressions;
    }
}
