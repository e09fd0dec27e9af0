/*
 * Reads an OpenDocument spreadsheet package with an XmlPull parser, styles.xml first and then
 * content.xml, and reports what it finds as model objects through an ODSEventListener. Parsing is
 * recursive descent: parseUntilEnd walks the children of one element and looks up a handler in the
 * HandlerRegistry by prefix and local name, and each handle method reads the attributes of its
 * start tag, may recurse through parseUntilEnd, then fires a listener callback. Objects under
 * construction, such as the current style, cell text buffers, pending links and draw controls, the
 * filter stack and the current pivot table, live in shared fields, so a parent handler sets one up
 * before recursing and its child handlers fill it in. Handlers assume the parser is positioned on
 * their own start tag. Checked exceptions are passed through unchanged but unchecked via
 * rethrowUnchecked.
 */
package com.adventnet.zoho.websheet.model.parser;

import com.adventnet.zoho.websheet.model.AnnotationData;
import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.ConditionalFormatEntry;
import com.adventnet.zoho.websheet.model.DataBar;
import com.adventnet.zoho.websheet.model.DrawControl;
import com.adventnet.zoho.websheet.model.ErrorCode;
import com.adventnet.zoho.websheet.model.ErrorMessage;
import com.adventnet.zoho.websheet.model.Filter;
import com.adventnet.zoho.websheet.model.FilterCondition;
import com.adventnet.zoho.websheet.model.Frame;
import com.adventnet.zoho.websheet.model.FormComponent;
import com.adventnet.zoho.websheet.model.FormList;
import com.adventnet.zoho.websheet.model.FormProperty;
import com.adventnet.zoho.websheet.model.HeaderFooterText;
import com.adventnet.zoho.websheet.model.HelpMessage;
import com.adventnet.zoho.websheet.model.IconSetStyle2;
import com.adventnet.zoho.websheet.model.Link;
import com.adventnet.zoho.websheet.model.Protection;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.ScriptEventListener;
import com.adventnet.zoho.websheet.model.StringPair;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.FlaggedString;
import com.adventnet.zoho.websheet.model.ext.SpecialFormat;
import com.adventnet.zoho.websheet.model.pivot.PivotDisplayInfo;
import com.adventnet.zoho.websheet.model.pivot.PivotField;
import com.adventnet.zoho.websheet.model.pivot.PivotFieldReference;
import com.adventnet.zoho.websheet.model.pivot.PivotFunctionSetting;
import com.adventnet.zoho.websheet.model.pivot.PivotLayoutInfo;
import com.adventnet.zoho.websheet.model.pivot.PivotSortInfo;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;
import com.adventnet.zoho.websheet.model.style.NumberStyle;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.adventnet.zoho.websheet.model.util.Utility;
import com.zoho.sheet.util.AppResources;

import app.range.InvalidRangeException;
import app.sheet.format.CellStyle2;
import app.sheet.format.ColumnStyle;
import app.sheet.format.ContentEntry;
import app.sheet.format.FontStyle;
import app.sheet.format.NumberFormatProperties;
import app.sheet.format.ParagraphStyleProperties;
import app.sheet.format.TableRowStyle;
import app.sheet.format.TableStyle2;
import app.sheet.format.TextStyle2;
import com.adventnet.zoho.websheet.model.xlsxaparser_.PivotOptions.PivotFieldOptions;
import com.adventnet.zoho.websheet.model.xlsxaparser_.PivotOptions.PivotItemOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.util.XmlPullUtil;

/**
 * Holds the pull parser and all intermediate parse state in instance fields, so one instance works
 * through one stream at a time and the handlers cooperate only through those fields.
 */
public abstract class OdsParser implements Names {

  //<editor-fold defaultstate="collapsed" desc="Accessors">
  public boolean isNamespaceAware() {
    return namespaceAware;
  }
  //</editor-fold>

  /**
   * Adapter that implements ODSEventListener but does nothing in any of the
   * methods. This can be used to override only the handlers of interest.
   */
  private class NoOpListener implements ODSEventListener {

    public NoOpListener() {
    }

    @Override
    public void onChart(String chartId, String parentId, String referencedTable, boolean deleteOnDrop, String chartType, HelpMessage inputMessage, ErrorMessage errorMessage) {
    }

    @Override
    public void onColumn(FormList formList) {
    }

    @Override
    public void onCellExtent(Cell cell, int numColumns, int numRows) {
    }

    @Override
    public void onCellSpan(Cell c, int columns, int rows) {
    }

    @Override
    public void onMerge(Cell c, int rows, int columns) {
    }

    @Override
    public void onCell(Cell cell) {
    }

    @Override
    public void onCellEnd(Cell cell) {
    }

    @Override
    public void onDataBar(DataBar.Direction direction, DataBar.Type lowerValueType, String lowerValue, String lowerColor,
        DataBar.Type upperValueType, String upperValue, String upperColor,
        DataBar.Axis axis, String axisColor, boolean showValues, boolean stretch) {
    }

    @Override
    public void onConditionalEntry(ConditionalFormatEntry.Entry_Type entryType, String condition) {
    }

    @Override
    public void onConditionalFormat(ConditionalFormatEntry.Entry_Type entryType, String condition, String use, Integer priority, String baseCell) {
    }

    @Override
    public void onConditionalRule(ConditionalFormatEntry.Entry_Type entryType, String condition, String use) {
    }

    @Override
    public void onDocumentEnd() {
    }

    @Override
    public void onDocumentStart() {
    }

    @Override
    public void onGridOptions(boolean rightToLeft, boolean sheetswitch) {
    }

    @Override
    public void onNamedExpression(AutoFilter autoFilter) {
    }

    @Override
    public void onFilter(ParagraphStyleProperties filter) {
    }

    @Override
    public void onFrame(Frame frame) {
    }

    @Override
    public void onRowInfo(ColumnStyle rowInfo) {
    }

    @Override
    public void onImage(String title, String description, String blob, String alignment, String version) {
    }

    @Override
    public void onNote(String title, String type, String text) {
    }

    @Override
    public void onProperty(String name, String value) {
    }

    @Override
    public void onRowFormat(Row row) {
    }

    @Override
    public void onRowStyle(Row row) {
    }

    @Override
    public void onLink(String cellRef, String formula, String mode) {
    }

    @Override
    public void onLinkedValue(String cellRef, String value, String cellImpl, boolean addto) {
    }

    @Override
    public void onPrintSettings(String even, String odd, boolean first,
        String layout, String left, String center, String right,
        String repeatRows, String repeatColumns, String behavior,
        String order, boolean tableheaders, String CustomSeries, String OuterGroup, boolean InnerGroup) {
    }

    @Override
    public void onSetting(String clause, String cellRef, String column, Object value) {
    }

    @Override
    public void onSheet(ColumnHeader column) {
    }

    @Override
    public void onSheetData(Worksheet worksheet) {
    }

    @Override
    public void onSheetEnd(Worksheet worksheet) {
    }

    @Override
    public void onStyle(NumberStyle style) {
    }

    @Override
    public void onTable(TableStyle2 table) {
    }

    @Override
    public void onColumnInfo(TableRowStyle rowInfo) {
    }

    @Override
    public void onAutoStyle(CellStyle2 style) {
    }

    @Override
    public void onPivotTable(PivotTable table) {
    }

    @Override
    public void onImportError(String ref, String sheet) {
    }

    @Override
    public void onAttribute(String name, String value) {
    }

    @Override
    public void onCellValue(String ref, Cell cell) {
    }

    @Override
    public void onDataSource(FontStyle style) {
    }

    @Override
    public void onObject(TextStyle2 style) {
    }

    @Override
    public void onFormat(String name, String style, String num_style, String base, String target, String val, String lang) {
    }

    @Override
    public void onNamedRange(String name, String refs) {
    }

    @Override
    public void onTextNode(String text) {
    }

    @Override
    public void onBorder(String use, boolean protect, boolean locked, boolean bubble, boolean hidden) {
    }
  }

  public static Logger logger = Logger.getLogger(OdsParser.class.getName());
  /**
   * Maps an element's prefix and local name to the handler that parseUntilEnd and parseStream
   * invoke with this parser as argument.
   */
  private HandlerRegistry elementHandlers = null;
  protected XmlPullParser xmlParser = null;
  private ODSEventListener listener = null;
  /**
   * Once markFinished sets this, every active parseUntilEnd loop stops reading events and skips
   * its closing end-tag check, unwinding the whole descent.
   */
  protected boolean parsingDone = false;
  /**
   * True only while an annotation element is being parsed; it sends paragraph text to
   * textBlockBuffer instead of textBuffer and switches readTextContent from link capture to span
   * style capture.
   */
  private boolean inTextBlock = false;
  /**
   * When set, the document content is skipped whole and only styles of family "table" are
   * processed.
   */
  private boolean tablesOnly = false;
  private boolean namespaceAware = true;
  /**
   * Accumulates annotation paragraphs, each ending with a newline, until parseCell copies them
   * into the cell's annotation and empties it.
   */
  private StringBuffer textBlockBuffer = new StringBuffer();
  /**
   * Collects a cell's paragraph text, and also the text of help and error messages, which their
   * handlers read and clear so it does not reach the next cell.
   */
  private StringBuffer textBuffer = new StringBuffer();
  /**
   * Row, column, cell and table style objects created in handleStyleStart and filled in by
   * handleStyleEnd while their children are read.
   */
  protected TableRowStyle currentRow = null;
  protected ColumnStyle currentColumn = null;
  private CellStyle2 currentCell = null;
  protected TableStyle2 currentTable = null;
  private ParagraphStyleProperties currentParagraph = null;
  private TextStyle2 currentTextStyle = null;
  private NumberStyle currentNumberStyle = null;
  private NumberFormatProperties currentNumberPart = null;
  /**
   * The form list being built; handleFormGroupStart replaces it for each forms element and
   * handleFormStart adds to it.
   */
  private FormList formGroup = new FormList();
  private FormComponent currentForm;
  private FormComponent currentButton;
  /**
   * Chooses the target of form events and properties: true sends them to currentForm, false to
   * currentButton.
   */
  private boolean inForm = false;
  /**
   * Draw controls read outside a frame-controls element; parseCell attaches them to the next cell
   * it finishes and resets this to null.
   */
  private List drawControls = null;
  /**
   * Draw controls read inside a frame-controls element; handleSheetProtection attaches them to the
   * worksheet and resets this to null.
   */
  private List frameControls = null;
  /**
   * Raw show-value attribute carried from a data bar or a conditional entry up to the enclosing
   * icon set or data bar handler that reports it.
   */
  private String visibilityFlag = null;
  /**
   * Normalised icon set name, used as the apply style for conditional entries that carry none of
   * their own.
   */
  private String defaultFormat = null;
  /**
   * Source of sequential priorities for conditional entries without one: handleStyleDefaults
   * starts it at 0, handleDataBar clears it to null.
   */
  private Integer priorityCounter = null;
  private boolean collectingFrameControls = false;
  private PivotTable currentPivotTable = null;
  private PivotField currentPivotField = null;
  private AutoFilter currentAutoFilter = null;
  /**
   * Stack of Filter objects; the top is the filter that new conditions and nested filters attach
   * to.
   */
  private Stack filterStack = new Stack();
  private AnnotationData currentTextBlock = null;
  /**
   * Name and value pairs collected from child elements of a cell, handed to that cell by parseCell
   * and then replaced with a fresh list.
   */
  private Collection namedExpressions = new LinkedList();
  /**
   * Help and error messages parsed inside a content validation, consumed and cleared by
   * handleSheetStart.
   */
  private HelpMessage currentInputMessage = null;
  private ErrorMessage currentErrorMessage = null;
  /**
   * True while styles.xml is parsed; parseNumberStyle uses it to default the volatile and hidden
   * flags of number styles.
   */
  private boolean isStylesPart = false;
  Frame frame;
  /**
   * Prefix of the number style element being parsed, so handleStyleEnd can recognise its map and
   * text-properties children.
   */
  private String currentPrefix = null;
  /**
   * Style family of the style element being parsed, which tells handleStyleEnd which style object
   * a properties child belongs to.
   */
  protected String currentElementName = "";
  // Reference is valid only for a single Cell
  private List links = new ArrayList();
  /**
   * Repeat count of the row currently being parsed, defaulting to 1.
   */
  private int currentRowRepeat = 1;
  String pendingText = null;
  /**
   * Set by handleTextNode when a paragraph is read outside an annotation, so parseCell can tell an
   * empty cell from one whose text is empty.
   */
  boolean hasTextContent = false;

  /**
   * Public entry point using a namespace-aware parser and the shared handler registry instance.
   */
  public OdsParser(ODSEventListener listener, boolean tablesOnly)
      throws XmlPullParserException {
    this(listener, tablesOnly, true, HandlerRegistry.INSTANCE);
  }

  /**
   * The pull parser factory class name is read from application resources, and namespace awareness
   * must be set on the factory before newPullParser creates the parser. A null listener is
   * replaced by a NoOpListener so handlers can call it without null checks.
   */
  OdsParser(ODSEventListener listener, boolean tablesOnly, boolean namespaceAware, HandlerRegistry handlerRegistry)
      throws XmlPullParserException {
    elementHandlers = handlerRegistry;
    // create a XmlPullParserFactory
    XmlPullParserFactory factory = XmlPullParserFactory.newInstance(AppResources.getProperty(XmlPullParserFactory.PROPERTY_NAME), null);
    factory.setNamespaceAware(namespaceAware);
    xmlParser = factory.newPullParser();
    this.listener = listener == null ? new NoOpListener() : listener;
    this.tablesOnly = tablesOnly;
    this.namespaceAware = namespaceAware;
  }

  /**
   * Single exit point through which parseCell hands each finished cell to the listener.
   */
  void emitCell(Cell cell) {
    listener.onCell(cell);
  }

  void emitColumn(ColumnHeader column) {
    listener.onSheet(column);
  }

  void emitRow(Row row) {
    listener.onRowStyle(row);
  }

  /**
   * Copies the common form attributes of the current start tag onto a component, so it must run
   * while the parser still sits on that tag and before any children are read.
   */
  private void applyElementAttributes(FormComponent element, QualifiedName elementName) {
    element.setName(getAttribute(Names.FORM_NAME));
    element.setTitle(getAttribute(Names.FORM_TITLE));
    element.setValue(getAttribute(Names.FORM_VALUE));
    element.setFormat(getAttribute(Names.FORM_FORMAT));
    element.setDescription(getAttribute(Names.FORM_DESCRIPTION));
    element.setUrl(getAttribute(Names.FORM_TITLE));
    element.setTarget(getAttribute(Names.FORM_TARGET));
    element.setSource(getAttribute(Names.FORM_SOURCE));
    element.setUrl(getAttribute(Names.FORM_ACTION));
    element.setState(getAttribute(Names.FORM_STATE));
    element.setEnabled(getAttribute(Names.XLINK_HREF));
    element.setType(getAttribute(Names.FORM_TYPE));
  }

  /**
   * Prefix test against the condition text; for example "top-elements(10)" matches, and matching
   * conditions are not reported by the style map and condition handlers.
   */
  private static boolean isRankingRule(String condition) {
    return condition.startsWith("top-elements") || condition.startsWith("bottom-elements")
        || condition.startsWith("top-percent") || condition.startsWith("bottom-percent")
        || condition.startsWith("above-average") || condition.startsWith("below-avarage")
        || condition.startsWith("above-equal-average") || condition.startsWith("below-equal-average")
        || condition.startsWith("duplicate") || condition.startsWith("unique");
  }

  /**
   * Normalises formula text in a fixed order: the ":." inside ranges becomes ":", so "[.A1:.B2]"
   * turns into "[.A1:B2]", the column AMJ after a range colon or dollar sign is renamed IV, so
   * "A1:AMJ10" becomes "A1:IV10", and the result then goes through three Utility steps, ending
   * with localisation for Locale.US.
   */
  private static String convertFormula(String formula) {
    formula = formula.replace(":.", ":");
    formula = formula.replaceAll("(?<=[:[$]?]{1})AMJ", "IV");
    formula = Utility.stripReferenceMarkup(formula);
    formula = Utility.mapLegacyFunctions(formula);
    formula = Utility.localizeFormula(formula, Locale.US);
    return formula;
  }

  /**
   * Maps displayed "Err:" codes to Cell.Error by exact string match; any text not listed, such as
   * "Err:507", gives UNKNOWN_ERROR.
   */
  private static Cell.Error toCellError(String textValue) {
    Cell.Error error; 
    switch(textValue) {
      case "Err:501":
      case "Err:511":
      case "Err:525":
        error = Cell.Error.NAME;
        break;
        
      case "Err:502":
      case "Err:503":
      case "Err:523":
        error = Cell.Error.NUM;
        break;
        
      case "Err:504":
      case "Err:519":
        error = Cell.Error.VALUE;
        break;
        
      case "Err:508":
      case "Err:509":
      case "Err:510":
      case "Err:524":
        error = Cell.Error.REF;
        break;
        
      case "Err:522":
        error = Cell.Error.CIRCULARREF;
        break;
        
      case "Err:532":
        error = Cell.Error.DIV;
        break;
        
      default:
        error = Cell.Error.UNKNOWN_ERROR;
    }
    return error;
  }

  void expectEnd(QualifiedName elementName)
      throws IOException, XmlPullParserException {
    // Fails with XmlPullParserException unless the parser is on the end tag of exactly this
    // element.
    xmlParser.require(XmlPullParser.END_TAG, elementName.namespace, elementName.localName);
  }

  void expectEndTag()
      throws IOException, XmlPullParserException {
    // Like expectEnd but accepts the end tag of any element.
    xmlParser.require(XmlPullParser.END_TAG, null, null);
  }

  /**
   * Wraps require so it can be called from handlers that declare no checked exceptions; a failure
   * still surfaces as the original XmlPullParserException.
   */
  void expectStart(QualifiedName elementName) {
    try {
      xmlParser.require(XmlPullParser.START_TAG, elementName.namespace, elementName.localName);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Reads the attribute from the current start tag only; absent attributes give null, which many
   * callers replace with a default.
   */
  String getAttribute(QualifiedName attribute) {
    return xmlParser.getAttributeValue(attribute.namespace, attribute.localName);
  }

  /**
   * Parses text shaped like "{s1=3, s2=5}" into a map of name to Integer by dropping the outer
   * characters and splitting on commas and equals signs. Null or blank input gives null, "{}"
   * gives an empty map, and a non-numeric value throws NumberFormatException.
   */
  protected static Map parseIntMap(String input) {
    if (input == null || input.trim().isEmpty()) {
      return null;
    }
    Map map = new HashMap();
    String map_string = input.trim().substring(1, input.length() - 1);
    if (!map_string.isEmpty()) {
      String pairs[] = map_string.split(",");
      for (String pair : pairs) {
        String item[] = pair.trim().split("=");
        map.put(item[0], Integer.parseInt(item[1]));
      }
    }
    return map;
  }

  /**
   * Parses text shaped like "[a, b]" into a set of trimmed strings by dropping the outer
   * characters and splitting on commas; null or blank input gives null.
   */
  protected static Set parseStringSet(String input) {
    if (input == null || input.trim().isEmpty()) {
      return null;
    }
    Set set = new HashSet();
    String list_string = input.trim().substring(1, input.length() - 1);
    String pairs[] = list_string.split(",");
    for (String element : pairs) {
      set.add(element.trim());
    }
    return set;
  }

  /**
   * Pushes an AND filter nested into the filter on top of the stack, lets child conditions attach
   * to it, then pops it; a parent filter must already be on the stack.
   */
  void handleAndFilter() {
    pushFilter(Filter.Type.AND);
    parseUntilEnd(Names.FILTER_AND);
    filterStack.pop();
  }

  void handleAnnotation()
      throws IOException, XmlPullParserException {
    // The value is the element's text read with nextText, which also leaves the parser on the
    // element's end tag.
    expectStart(Names.USER_FIELD);
    String name = getAttribute(Names.USER_FIELD_NAME);
    String value = xmlParser.nextText();
    listener.onAttribute(name, value);
  }

  void handleAnnotations() {
    QualifiedName elementName = Names.USER_FIELDS;
    expectStart(elementName);
    parseUntilEnd(elementName);
  }

  /**
   * Missing attributes default to no header row and visible filter buttons. currentAutoFilter must
   * be set before the children are read because handleNoneFilter attaches the top-level filter to
   * it, and it is cleared after the listener has received it.
   */
  void handleAutoFilter() {
    expectStart(Names.DATABASE_RANGE);
    String range = getAttribute(Names.TARGET_RANGE_ADDRESS);
    String containsHeaders = getAttribute(Names.CONTAINS_HEADER);
    if (containsHeaders == null) {
      containsHeaders = "false";
    }
    String display = Utility.defaultIfNull(getAttribute(Names.DISPLAY_FILTER_BUTTONS), "true");
    currentAutoFilter = new AutoFilter(range, Boolean.parseBoolean(containsHeaders), Boolean.parseBoolean(display));
    parseUntilEnd(Names.DATABASE_RANGE);
    listener.onNamedExpression(currentAutoFilter);
    currentAutoFilter = null;
  }

  /**
   * Creates the button as a child of the current form; clearing inForm sends the button's events
   * and properties to currentButton while its children are read.
   */
  void handleButtonStart(QualifiedName elementname) {
    currentButton = new FormComponent();
    currentButton.setKind("button");
    applyElementAttributes(currentButton, elementname);
    currentForm.addChild(currentButton);
    inForm = false;
    parseUntilEnd(Names.FORM_BUTTON);
  }

  /**
   * If the listener rejects the range with InvalidRangeException, the rest of the element is
   * skipped with skipSubTree instead of being parsed, and the range is logged.
   */
  void handleCellRange() {
    try {
      expectStart(Names.CELL_RANGE_SOURCE);
      String cellrange = getAttribute(Names.IMPORT_RANGE_ADDRESS);
      String sourceref = getAttribute(Names.SOURCE_REFERENCE);
      try {
        listener.onImportError(cellrange, sourceref);
        parseUntilEnd(Names.CELL_RANGE_SOURCE);
      } catch (InvalidRangeException ex) {
        logger.log(Level.INFO, "Unable to create range {0}", cellrange);
        XmlPullUtil.skipSubTree(xmlParser);
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  void handleSkipped(QualifiedName element) {
    parseUntilEnd(element);
  }

  /**
   * Reads only attributes and does not walk children; boolean attributes that are absent become
   * false because parseBoolean(null) returns false.
   */
  void handleChartData() {
    expectStart(Names.PRINT_SETTINGS);
    String even = getAttribute(Names.PRINT_EVEN);
    boolean first = Boolean.parseBoolean(getAttribute(Names.PRINT_FIRST));
    String odd = getAttribute(Names.PRINT_ODD);
    String left = getAttribute(Names.PRINT_LEFT);
    String layout = getAttribute(Names.PRINT_LAYOUT);
    String center = getAttribute(Names.PRINT_CENTER);
    String right = getAttribute(Names.PRINT_RIGHT);
    String repeatRows = getAttribute(Names.PRINT_REPEAT_ROWS);
    String repeatColumns = getAttribute(Names.PRINT_REPEAT_COLUMNS);
    String behavior = getAttribute(Names.PRINT_BEHAVIOR);
    String order = getAttribute(Names.PRINT_ORDER);
    boolean tableHeaders = Boolean.parseBoolean(getAttribute(Names.PRINT_TABLE_HEADERS));
    String customSeries = getAttribute(Names.PRINT_CUSTOM_SERIES);
    String outerGroup = getAttribute(Names.PRINT_OUTER_GROUP);
    boolean innerGroup = Boolean.parseBoolean(getAttribute(Names.PRINT_INNER_GROUP));
    listener.onPrintSettings(even, odd, first, layout, left, center, right, repeatRows, repeatColumns,
        behavior, order, tableHeaders, customSeries, outerGroup, innerGroup);
  }

  /**
   * Covered and ordinary cells share parseCell, which is given the element name so it can find the
   * matching end tag.
   */
  void handleCoveredCell() {
    QualifiedName elementName = Names.COVERED_TABLE_CELL;
    expectStart(elementName);
    parseCell(elementName);
  }

  void handleCell() {
    QualifiedName elementName = Names.TABLE_CELL;
    expectStart(elementName);
    parseCell(elementName);
  }

  void handleCircularBlock() {
  }

  /**
   * The column element must be empty: nextTag followed by expectEnd throws if it has child
   * elements. The repeat count defaults to 1 and visibility to "visible".
   */
  void handleColumn()
      throws IOException, XmlPullParserException {
    expectStart(Names.TABLE_COLUMN);
    String id = getAttribute(Names.TABLE_STYLE_NAME);
    int columnsrepeated = Utility.parseIntOrDefault(getAttribute(Names.COLUMNS_REPEATED), 1);
    String style = getAttribute(Names.DEFAULT_CELL_STYLE_NAME);
    String visibility = Utility.defaultIfNull(getAttribute(Names.VISIBILITY), "visible");
    ColumnHeader columnHeader = new ColumnHeader();
    columnHeader.setRepeatCount(columnsrepeated);
    columnHeader.setStyleName(id);
    columnHeader.setCellStyleNameChecked(style);
    columnHeader.setVisibility(visibility, false);
    xmlParser.nextTag();
    expectEnd(Names.TABLE_COLUMN);
    emitColumn(columnHeader);
  }

  /**
   * Priority comes from the entry's own attribute, otherwise from priorityCounter,
   * post-incremented so entries in one icon set get 0, 1, 2 in document order, otherwise null. The
   * type attribute has hyphens turned into underscores and is upper-cased to match the enum. With
   * both a style and a priority the entry is reported as a full format, otherwise as a bare entry.
   */
  void handleConditionalFormat() {
    expectStart(Names.CONDITIONAL_ENTRY);
    String baseCell;
    String cellrangeAddress;

    // Only the first entry with a show-value attribute sets the flag, and handleStyleDefaults
    // clears it before each icon set.
    if (visibilityFlag == null) {
      visibilityFlag = getAttribute(Names.SHOW_VALUE);
    }
    cellrangeAddress = getAttribute(Names.ENTRY_VALUE);
    ConditionalFormatEntry.Entry_Type type = ConditionalFormatEntry.Entry_Type.valueOf(getAttribute(Names.ENTRY_TYPE).replace('-', '_').toUpperCase());
    String condition = type == ConditionalFormatEntry.Entry_Type.FORMULA ? convertFormula(cellrangeAddress) : cellrangeAddress;
    String applyStyleName = getAttribute(Names.ENTRY_STYLE);
    if (applyStyleName == null) {
      applyStyleName = defaultFormat;
    }
    String value = getAttribute(Names.ENTRY_PRIORITY);
    Integer priority = value != null ? Integer.valueOf(Integer.parseInt(value)) : priorityCounter != null ? priorityCounter++ : null;
    if (applyStyleName != null && priority != null) {
      baseCell = getAttribute(Names.ENTRY_BASE_CELL);
      listener.onConditionalFormat(type, condition, applyStyleName, priority, baseCell);
    } else {
      listener.onConditionalEntry(type, condition);
    }
  }

  /**
   * Unlike handleConditionalFormat, the type is only upper-cased, so it must already use the
   * enum's spelling apart from case; formula conditions are normalised with convertFormula.
   */
  void handleConditionalFormatEntry() {
    expectStart(Names.CONDITIONAL_RULE);
    String applystylename = getAttribute(Names.RULE_APPLY_STYLE);
    String cellrangeaddress = getAttribute(Names.ENTRY_VALUE);
    ConditionalFormatEntry.Entry_Type type = ConditionalFormatEntry.Entry_Type.valueOf(getAttribute(Names.ENTRY_TYPE).toUpperCase());
    String value = type == ConditionalFormatEntry.Entry_Type.FORMULA ? convertFormula(cellrangeaddress) : cellrangeaddress;
    listener.onConditionalRule(type, value, applystylename);
  }

  /**
   * Normalises the condition first and reports it only when it is not a ranking rule such as
   * "duplicate".
   */
  void handleConditionMap() {
    expectStart(Names.CONDITION_MAP);
    String condition = convertFormula(getAttribute(Names.MAP_CONDITION));
    if (!isRankingRule(condition)) {
      listener.onNote(getAttribute(Names.MAP_APPLY_STYLE), condition, getAttribute(Names.MAP_BASE_CELL));
    }
  }

  /**
   * With tablesOnly the entire document content element is skipped, so only styles are reported.
   */
  void handleContent() {
    try {
      if (tablesOnly) {
        XmlPullUtil.skipSubTree(xmlParser);
      } else {
        parseUntilEnd(Names.DOCUMENT_CONTENT);
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  void handleContentValidations() {
    QualifiedName elementName = Names.CONTENT_VALIDATIONS;
    expectStart(elementName);
    parseUntilEnd(elementName);
  }

  /**
   * Missing direction, fill type, lower type and axis default to CONTEXT, GRADIENT, NONE and
   * AUTOMATIC. priorityCounter is cleared so entries inside the bar get no sequential priority,
   * and visibilityFlag is taken from the bar itself before its entries are read.
   */
  void handleDataBar() {
    expectStart(Names.DATA_BAR);
    boolean spread = Boolean.valueOf(getAttribute(Names.GRADIENT));
    visibilityFlag = getAttribute(Names.SHOW_VALUE);

    String direction = getAttribute(Names.DATA_BAR_DIRECTION);
    DataBar.Direction seriesDirection = direction != null ? DataBar.Direction.valueOf(direction.toUpperCase()) : DataBar.Direction.CONTEXT;

    String type = getAttribute(Names.DATA_BAR_FILL_TYPE);
    DataBar.Type seriesType = type != null ? DataBar.Type.valueOf(type.toUpperCase()) : DataBar.Type.GRADIENT;

    String lowerBarColor = getAttribute(Names.DATA_BAR_LOWER_COLOR);
    String lowerValue = getAttribute(Names.DATA_BAR_LOWER_VALUE);

    String lowerValueType = getAttribute(Names.DATA_BAR_LOWER_TYPE);
    DataBar.Type lowerType = lowerValueType != null ? DataBar.Type.valueOf(lowerValueType.toUpperCase()) : DataBar.Type.NONE;

    String upperBarColor = getAttribute(Names.DATA_BAR_UPPER_COLOR);
    String upperValue = getAttribute(Names.DATA_BAR_UPPER_VALUE);

    String axisLocation = getAttribute(Names.DATA_BAR_AXIS_POSITION);
    DataBar.Axis axis = axisLocation != null ? DataBar.Axis.valueOf(axisLocation.toUpperCase()) : DataBar.Axis.AUTOMATIC;

    String axisBarColor = getAttribute(Names.DATA_BAR_AXIS_COLOR);
    priorityCounter = null;
    parseUntilEnd(Names.DATA_BAR);
    // The last argument is the negated show-value flag, so show-value "false" passes true and an
    // absent attribute passes true as well.
    listener.onDataBar(seriesDirection, seriesType, lowerBarColor, lowerValue, lowerType,
        upperBarColor, upperValue, axis, axisBarColor, spread, !Boolean.valueOf(visibilityFlag));
  }

  void handleDateFormat() {
    QualifiedName elementName = Names.DATE_STYLE;
    expectStart(elementName);
    parseNumberStyle(elementName);
  }

  /**
   * Fires onDocumentEnd when the element starts, before any of its children are handled.
   */
  void handleDbRange() {
    expectStart(Names.DOCUMENT_END_MARKER);
    listener.onDocumentEnd();
    parseUntilEnd(Names.DOCUMENT_END_MARKER);
  }

  /**
   * Passes the fixed text "80" to the listener, whatever the element's attributes say, and then
   * walks its children.
   */
  void handleDefaultSize() {
    QualifiedName elementName = Names.DEFAULT_SIZE;
    expectStart(elementName);
    listener.onTextNode(Integer.toString(80));
    parseUntilEnd(elementName);

  }

  /**
   * Reads attributes of the current start tag without walking children. The list chosen depends on
   * collectingFrameControls, and each list is created lazily on its first control.
   */
  void handleDrawControl() {

    DrawControl drawControl = new DrawControl();
    drawControl.setName(getAttribute(Names.DRAW_CONTROL));
    drawControl.setStyle(getAttribute(Names.END_CELL_ADDRESS));
    drawControl.setText(getAttribute(Names.END_X));
    drawControl.setCaption(getAttribute(Names.END_Y));
    drawControl.setTooltip(getAttribute(Names.Z_INDEX));
    drawControl.setHeight(getAttribute(Names.SVG_HEIGHT));
    drawControl.setWidth(getAttribute(Names.SVG_WIDTH));
    drawControl.setXPosition(getAttribute(Names.SVG_X));
    drawControl.setYPosition(getAttribute(Names.SVG_Y));
    drawControl.setAnchor(getAttribute(Names.ANCHOR_TYPE));
    if (collectingFrameControls) {
      if (frameControls == null) {
        frameControls = new ArrayList();
      }
      frameControls.add(drawControl);
    } else {
      if (drawControls == null) {
        drawControls = new ArrayList();
      }
      drawControls.add(drawControl);
    }
  }

  /**
   * The flag is raised only while this element's children are parsed, so controls inside it go to
   * frameControls.
   */
  void handleFrameControls(QualifiedName elementName) {
    collectingFrameControls = true;
    parseUntilEnd(elementName);
    collectingFrameControls = false;
  }

  /**
   * The message text is gathered in textBuffer by nested paragraphs and cleared here so it does
   * not appear as the text of the next cell. A missing type defaults to "information", upper-cased
   * for the enum.
   */
  void handleErrorMessage() {
    QualifiedName messageName = Names.ERROR_MESSAGE;
    expectStart(messageName);
    String msgType = Utility.defaultIfNull(getAttribute(Names.MESSAGE_TYPE), "information");
    String title = getAttribute(Names.MESSAGE_TITLE);
    boolean display = Boolean.parseBoolean(getAttribute(Names.DISPLAY));
    parseUntilEnd(messageName);
    currentErrorMessage = new ErrorMessage(ErrorCode.MsgType.valueOf(msgType.toUpperCase()), display, title, textBuffer.toString());
    textBuffer.setLength(0);
  }

  /**
   * Same text-buffer handling as handleErrorMessage, without a message type.
   */
  void handleHelpMessage() {
    QualifiedName messageName = Names.HELP_MESSAGE;
    expectStart(messageName);
    String title = getAttribute(Names.MESSAGE_TITLE);
    boolean display = Boolean.parseBoolean(getAttribute(Names.DISPLAY));
    parseUntilEnd(messageName);
    currentInputMessage = new HelpMessage(display, title, textBuffer.toString());
    textBuffer.setLength(0);
  }

  /**
   * Takes only the first text event after the start tag as the annotation date; an empty element
   * leaves the date unset. currentTextBlock must have been created by handleTextBlockStart.
   */
  void handleTextParagraph()
      throws IOException, XmlPullParserException {
    QualifiedName elementName = Names.DC_DATE;
    expectStart(elementName);
    if (xmlParser.next() == XmlPullParser.TEXT) {
      String paragraphText = xmlParser.getText();
      currentTextBlock.setDate(paragraphText);
    }
  }

  /**
   * Reads a paragraph's text by counting nested start and end tags until depth returns to 0,
   * appending tabs, spaces and text in order. Only the first text event after a link start is
   * stored as that link's text.
   */
  private StringBuffer readTextContent()
      throws IOException, XmlPullParserException {
    expectStart(Names.TEXT_P);
    int depth = 1;
    StringBuffer sb = new StringBuffer();
    String refUrl = null;
    while (depth > 0) {
      int type = xmlParser.next();
      switch (type) {
        case XmlPullParser.START_TAG:
          String name = xmlParser.getName();
          String tagNamespace = xmlParser.getPrefix();
          if (!namespaceAware) {
            tagNamespace = name.substring(0, name.indexOf(":"));
            name = name.substring(name.indexOf(":") + 1, name.length());
          }
          if (name.equals("tab")) {
            sb.append("\t");
          }
          // A do-while always appends at least one space: c="3" gives three, a missing count gives
          // one, and counts above 32 are reduced to one.
          if (name.equals("s")) {
            String spaceCount = getAttribute(Names.TEXT_SPACE_COUNT);
            int spaces = Integer.parseInt(Utility.defaultIfNull(spaceCount, "0"));
            if (spaces > 32) {
              spaces = 1;
            }
            do {
              sb.append(" ");
            } while (--spaces > 0);
          }
          if (!inTextBlock && Names.TEXT_A.prefix.equals(tagNamespace) && Names.TEXT_A.localName.equals(name)) {
            refUrl = getAttribute(Names.XLINK_HREF);
          }
          if (name.equals("span") && inTextBlock) {
            currentTextBlock.setParentId(getAttribute(Names.SPAN_STYLE_NAME));
          }
          depth++;
          break;
        case XmlPullParser.END_TAG:
          depth--;
          break;
        case XmlPullParser.TEXT:
          if (refUrl != null) {
            // The offset counts text already in textBuffer plus this paragraph so far. For
            // example, after a first paragraph "ab", handleTextNode has added "\n", so a link
            // opening the second paragraph starts at offset 3.
            Link link = new Link(refUrl, xmlParser.getText(), textBuffer.length() + sb.length());
            links.add(link);
            refUrl = null;
          }
          sb.append(xmlParser.getText());
          break;
      }
    }
    return sb;
  }

  /**
   * This API Parses the Filter Condition of the current column
   *
   */
  void handleFilterCondition() {
    // Reads attributes only and adds the condition to the filter on top of the stack, which a
    // surrounding filter handler must have pushed; the field number defaults to 0.
    int operator = Utility.parseIntOrDefault(getAttribute(Names.FIELD_NUMBER), 0);
    String operatorText = getAttribute(Names.FILTER_OPERATOR);
    String value = getAttribute(Names.FILTER_VALUE);
    String dataType = getAttribute(Names.FILTER_DATA_TYPE);
    FilterCondition condition = new FilterCondition(operator, dataType, value, operatorText);
    ((Filter) filterStack.peek()).addCondition(condition);
  }

  void handleFilterValue(QualifiedName filterValueName) {
    parseUntilEnd(filterValueName);
  }

  /**
   * The event is added to the form or the button depending on inForm, so it belongs to whichever
   * was opened last.
   */
  void handleFormEvent(QualifiedName elementName) {
    String ref;
    String event;
    String lang;
    event = getAttribute(Names.EVENT_NAME);
    ref = getAttribute(Names.EVENT_MACRO);
    lang = getAttribute(Names.XLINK_HREF);
    ScriptEventListener eventlistener = new ScriptEventListener(event, ref, lang);
    if (inForm) {
      currentForm.addEvent(eventlistener);
    } else {
      currentButton.addEvent(eventlistener);
    }
  }

  /**
   * Each forms element starts a new list, and the listener receives it only after all its forms
   * have been parsed.
   */
  void handleFormGroupStart(QualifiedName elementName) {
    formGroup = new FormList();
    formGroup.setIgnoreResult(getAttribute(Names.AUTOMATIC_FOCUS));
    formGroup.setEscapeProcessing(getAttribute(Names.APPLY_DESIGN_MODE));
    parseUntilEnd(Names.OFFICE_FORMS);
    listener.onColumn(formGroup);
  }

  void handleFormProperty(QualifiedName elementName) {
    FormProperty formProperty;
    String name;
    String dataType;
    String value;
    name = getAttribute(Names.FORM_PROPERTY_NAME);
    dataType = getAttribute(Names.VALUE_TYPE);
    // The attribute holding the value depends on the value type: for example "date" reads the date
    // value attribute, and any type not listed, such as "float", reads the plain value attribute.
    value = dataType.equals("date") ? getAttribute(Names.DATE_VALUE)
        : dataType.equals("time") ? getAttribute(Names.TIME_VALUE)
        : dataType.equals("boolean") ? getAttribute(Names.BOOLEAN_VALUE)
        : dataType.equals("string") ? getAttribute(Names.STRING_VALUE) : getAttribute(Names.VALUE);
    formProperty = new FormProperty(name, dataType, value);
    if (inForm) {
      currentForm.addProperty(formProperty);
    } else {
      currentButton.addProperty(formProperty);
    }
  }

  /**
   * The second flag comes from hide-value when show-value is absent, otherwise it is the negated
   * show-value, so show-value "false" yields true.
   */
  void handleIterationSettings() {
    expectStart(Names.COLOR_SCALE);
    boolean iterationsCheck = Boolean.valueOf(getAttribute(Names.GRADIENT));
    String colscaleCheck = getAttribute(Names.SHOW_VALUE);
    boolean colscaleMax = false;
    colscaleMax = colscaleCheck == null ? Boolean.valueOf(getAttribute(Names.HIDE_VALUE)) : !Boolean.valueOf(colscaleCheck);
    parseUntilEnd(Names.COLOR_SCALE);
    listener.onGridOptions(iterationsCheck, colscaleMax);
  }

  /**
   * Dispatches on the range name's prefix to a different listener callback. Every branch passes
   * the range address through convertFormula, and names matching no prefix are reported as linked
   * values with the flag set to true.
   */
  void handleInbuiltObject() {
    expectStart(Names.NAMED_RANGE);
    String inbuilt = getAttribute(Names.NAME);
    String value = getAttribute(Names.CELL_RANGE_ADDRESS);
    String refs = getAttribute(Names.BASE_CELL_ADDRESS);
    if (inbuilt.startsWith("zs_inbuilt_cp")) {
      String title = getAttribute(Names.PROTECTED_OBJECTS);
      String desc = getAttribute(Names.PROTECTED_SCENARIOS);
      String blob = getAttribute(Names.PROTECTED_FORMAT_CELLS);
      String posstr = getAttribute(Names.SHEET_PERMISSIONS);
      String version = getAttribute(Names.UNRESTRICTED);
      listener.onFormat(convertFormula(value), refs, title, desc, blob, posstr, version);
    } else if (inbuilt.startsWith("zs_inbuilt_formrange")) {
      listener.onProperty(convertFormula(value), refs);
    } else if (inbuilt.startsWith("zs_inbuilt_comment")) {
      listener.onLink(inbuilt, convertFormula(value), refs);
    } else if (inbuilt.startsWith("zs_inbuilt_cbx")) {
      listener.onNamedRange(convertFormula(value), refs);
    } else {
      listener.onLinkedValue(inbuilt, convertFormula(value), refs, true);
    }
  }

  /**
   * Named expressions are reported through the same callback as plain named ranges, but with the
   * flag set to false.
   */
  void handleLink() {
    expectStart(Names.NAMED_EXPRESSION);
    String nodeName = getAttribute(Names.NAME);
    String val = getAttribute(Names.EXPRESSION);
    String refs = getAttribute(Names.BASE_CELL_ADDRESS);
    listener.onLinkedValue(nodeName, convertFormula(val), refs, false);
  }

  void handleMarker() {
    expectStart(Names.MARKER);
  }

  /**
   * A NONE filter is the top level: pushFilter attaches it to currentAutoFilter, so it must appear
   * inside the auto filter element.
   */
  void handleNoneFilter() {
    pushFilter(Filter.Type.NONE);
    parseUntilEnd(Names.FILTER);
    filterStack.pop();
  }

  /**
   * Reads attributes only; image children are not walked here.
   */
  void handleNoteBody() {
    expectStart(Names.IMAGE);
    String title = getAttribute(Names.IMAGE_TITLE);
    String description = getAttribute(Names.IMAGE_DESCRIPTION);
    String blob = getAttribute(Names.IMAGE_BLOB);
    String alignment = getAttribute(Names.IMAGE_ALIGNMENT);
    String version = getAttribute(Names.IMAGE_VERSION);
    listener.onImage(title, description, blob, alignment, version);
  }

  /**
   * Builds one token of the number style being parsed. Missing decimal places keep the token's own
   * default, the display factor defaults to 1, and the style to "short". Number elements walk
   * their children, such as embedded text, while other tokens take their first text event as
   * content, which fill characters also keep as content.
   */
  void handleNumberFormat()
      throws IOException, XmlPullParserException {
    String tag = xmlParser.getName();
    if (!namespaceAware) {
      tag = tag.substring(tag.indexOf(":") + 1);
    }
    currentNumberPart = new NumberFormatProperties(tag);
    int decplaces = Utility.parseIntOrDefault(getAttribute(Names.DECIMAL_PLACES), currentNumberPart.getDecimalPlaces());
    currentNumberPart.setDecimalPlaces(decplaces);
    currentNumberPart.setMinIntegerDigits(Utility.parseIntOrDefault(getAttribute(Names.MIN_INTEGER_DIGITS), -1));
    Double multiplier = new Double(Utility.defaultIfNull(getAttribute(Names.DISPLAY_FACTOR), "1"));
    currentNumberPart.setDisplayFactor(multiplier);
    currentNumberPart.setMinDecimalPlaces(Utility.parseIntOrDefault(getAttribute(Names.MIN_DECIMAL_PLACES), -1));
    currentNumberPart.setMinExponentDigits(Utility.parseIntOrDefault(getAttribute(Names.MIN_EXPONENT_DIGITS), 0));
    currentNumberPart.setGrouping(Boolean.parseBoolean(getAttribute(Names.GROUPING)));
    currentNumberPart.setMinNumeratorDigits(Utility.parseIntOrDefault(getAttribute(Names.MIN_NUMERATOR_DIGITS), 0));
    currentNumberPart.setMinDenominatorDigits(Utility.parseIntOrDefault(getAttribute(Names.MIN_DENOMINATOR_DIGITS), 0));
    currentNumberPart.setDenominatorValue(Utility.parseIntOrDefault(getAttribute(Names.DENOMINATOR_VALUE), 0));
    currentNumberPart.setDecimalReplacement(getAttribute(Names.DECIMAL_REPLACEMENT));
    currentNumberPart.setCalendar(getAttribute(Names.CALENDAR));
    currentNumberPart.setStyle(Utility.defaultIfNull(getAttribute(Names.NUMBER_FORMAT_STYLE), "short"));
    currentNumberPart.setTextual(getAttribute(Names.TEXTUAL));
    currentNumberPart.setLanguage(getAttribute(Names.NUMBER_LANGUAGE));
    currentNumberPart.setCountry(getAttribute(Names.NUMBER_REGION));
    if ("number".equals(tag)) {
      QualifiedName elementName = Names.NUMBER_NUMBER;
      parseUntilEnd(elementName);
    } else {
      int type = xmlParser.next();
      if (type == XmlPullParser.TEXT) {
        String text = xmlParser.getText();
        currentNumberPart.setText(text);
        if (tag.equals("fill-character")) {
          currentNumberPart.setContent(text);
        }
      }
    }
    // The token is added to currentNumberStyle, which exists only while parseNumberStyle is
    // walking a style.
    currentNumberStyle.addToken(currentNumberPart);
  }

  /**
   * Attaches a positioned text fragment to the token being built; the position defaults to 0 and
   * an empty element leaves the content unset.
   */
  void handleEmbeddedText()
      throws IOException, XmlPullParserException {
    ContentEntry embeddedText = new ContentEntry();
    embeddedText.setIndex(Utility.parseIntOrDefault(getAttribute(Names.EMBEDDED_TEXT_POSITION), 0));
    if (xmlParser.next() == XmlPullParser.TEXT) {
      embeddedText.setContent(xmlParser.getText());
    }
    currentNumberPart.addModifier(embeddedText);
  }

  /**
   * Semicolon-separated positions become a list of Integers with empty pieces skipped, so "1;3;"
   * gives [1, 3]; a non-numeric piece throws NumberFormatException.
   */
  void handleEmbeddedTextPositions() {
    String positions = getAttribute(Names.EMBEDDED_TEXT_POSITIONS);
    if (positions != null && !positions.isEmpty()) {
      List list = new ArrayList();
      for (String position : positions.split(";")) {
        if (!position.isEmpty()) {
          list.add(Integer.valueOf(Integer.parseInt(position)));
        }
      }
      currentNumberPart.setElements(list);
    }
  }

  /**
   * A missing position or "-1" means no repeat character, and the token is then left unchanged.
   */
  void handleRepeatCharacter() {
    String position = getAttribute(Names.REPEAT_POSITION);
    String character = getAttribute(Names.REPEAT_CHARACTER);
    if (position != null && !position.equals("-1")) {
      currentNumberPart.setRepeatCount(Integer.parseInt(position));
      currentNumberPart.setContent(character);
      currentNumberPart.setRepeatLocation(SpecialFormat.RepeatLocation.DECIMALFORMAT);
    }
  }

  /**
   * The pair is held in namedExpressions until parseCell hands it to the cell being read.
   */
  void handleScientificFormat() {
    String exponent = getAttribute(Names.CELL_ATTRIBUTE_NAME);
    String content = getAttribute(Names.CELL_ATTRIBUTE_VALUE);
    StringPair expressionPair = new StringPair(exponent, content);
    namedExpressions.add(expressionPair);
  }

  void handleOrFilter() {
    pushFilter(Filter.Type.OR);
    parseUntilEnd(Names.FILTER_OR);
    filterStack.pop();
  }

  /**
   * The display count attribute is required, since Integer.parseInt on a missing value throws
   * NumberFormatException; the position is set only when the index attribute is present.
   */
  void handlePivotDisplay() {
    expectStart(Names.PIVOT_DISPLAY_INFO);
    PivotDisplayInfo display = new PivotDisplayInfo();
    display.setEnabled(Boolean.valueOf(getAttribute(Names.DISPLAY_ENABLED)));
    display.setMemberMode(getAttribute(Names.DISPLAY_MODE));
    display.setDisplayLimit(Integer.parseInt(getAttribute(Names.DISPLAY_COUNT)));
    display.setDataField(getAttribute(Names.DISPLAY_DATA_FIELD));

    if (getAttribute(Names.FIELD_INDEX) != null) {
      display.setPosition(Integer.parseInt(getAttribute(Names.FIELD_INDEX)));
    }
    currentPivotField.layoutInfo().setDisplayInfo(display);
  }

  /**
   * The field is added to the table only after its children have filled in references and layout,
   * so currentPivotTable must already exist.
   */
  void handlePivotField() {
    currentPivotField = new PivotField();
    currentPivotField.setFieldName(getAttribute(Names.SOURCE_FIELD_NAME));
    currentPivotField.setOrientationName(getAttribute(Names.ORIENTATION));
    if (getAttribute(Names.USED_HIERARCHY) != null) {
      currentPivotField.setHierarchy(Integer.parseInt(getAttribute(Names.USED_HIERARCHY)));
    }
    currentPivotField.setFunction(getAttribute(Names.FUNCTION));
    currentPivotField.setSelectedPage(getAttribute(Names.SELECTED_PAGE));
    parseUntilEnd(Names.PIVOT_FIELD);
    currentPivotTable.addField(currentPivotField);
  }

  void handlePivotFieldRef() {
    expectStart(Names.PIVOT_FIELD_REFERENCE);
    PivotFieldReference pivotFieldRef = new PivotFieldReference();
    pivotFieldRef.setReferenceType(getAttribute(Names.REF_FIELD_NAME));
    pivotFieldRef.setMemberType(getAttribute(Names.REF_MEMBER_TYPE));
    pivotFieldRef.setValue(getAttribute(Names.REF_MEMBER_NAME));
    currentPivotField.setReference(pivotFieldRef);
  }

  /**
   * The options object stored here holds the field's items, sorting, display and layout that
   * sibling handlers add through layoutInfo().
   */
  void handlePivotFilter() {
    expectStart(Names.PIVOT_FIELD_OPTIONS);
    PivotFieldOptions fieldOptions = new PivotFieldOptions();
    fieldOptions.setShowEmpty(Boolean.valueOf(getAttribute(Names.SHOW_EMPTY)));
    currentPivotField.setLayoutInfo(fieldOptions);
  }

  void handlePivotGroup() {
    expectStart(Names.PIVOT_FUNCTION_SETTING);
    PivotFunctionSetting pivotFunctionSetting = new PivotFunctionSetting();
    pivotFunctionSetting.setFunctionName(getAttribute(Names.FUNCTION));
    currentPivotField.layoutInfo().addFunctionSetting(pivotFunctionSetting);
  }

  void handlePivotItemOptions() {
    expectStart(Names.PIVOT_ITEM_OPTIONS);
    PivotItemOptions pivotItemOptions = new PivotItemOptions();
    pivotItemOptions.setName(getAttribute(Names.NAME));
    pivotItemOptions.setDisplay(Boolean.valueOf(getAttribute(Names.DISPLAY)));
    pivotItemOptions.setShowDetails(Boolean.valueOf(getAttribute(Names.SHOW_DETAILS)));
    currentPivotField.layoutInfo().addItem(pivotItemOptions);
  }

  void handlePivotLayout() {
    expectStart(Names.PIVOT_LAYOUT_INFO);
    PivotLayoutInfo pivotLayoutInfo = new PivotLayoutInfo();
    pivotLayoutInfo.setAddEmptyLines(Boolean.valueOf(getAttribute(Names.ADD_EMPTY_LINES)));
    pivotLayoutInfo.setLayoutMode(getAttribute(Names.LAYOUT_MODE));
    currentPivotField.layoutInfo().setLayoutInfo(pivotLayoutInfo);
  }

  void handlePivotSetting() {
    expectStart(Names.PIVOT_SETTING);
    currentPivotTable.setSourceRange(getAttribute(Names.CELL_RANGE_ADDRESS));
  }

  void handlePivotSort() {
    expectStart(Names.PIVOT_SORT_INFO);
    PivotSortInfo pivotSortInfo = new PivotSortInfo();
    pivotSortInfo.setOrder(getAttribute(Names.SORT_ORDER));
    pivotSortInfo.setSortField(getAttribute(Names.SORT_DATA_FIELD));
    String type = getAttribute(Names.DISPLAY_MODE);
    if (type != null) {
      pivotSortInfo.setSortMode(type);
      if (getAttribute(Names.FIELD_INDEX) != null) {
        pivotSortInfo.setIndex(Integer.parseInt(getAttribute(Names.FIELD_INDEX)));
      }
      if (getAttribute(Names.FUNCTION) != null) {
        pivotSortInfo.setSortKey(getAttribute(Names.FUNCTION));
      }
    }
    currentPivotField.layoutInfo().setSortInfo(pivotSortInfo);
  }

  /**
   * The layout counts as defined only when a layout type is present and the layout flag is absent;
   * the type defaults to "3tc1". Data sheet references are split on single spaces, and the table
   * reaches the listener after all its fields are parsed.
   */
  void handlePivotTable() {
    currentPivotTable = new PivotTable(true);
    currentPivotTable.setTableName(getAttribute(Names.NAME));
    currentPivotTable.setDataSource(getAttribute(Names.PIVOT_SOURCE));
    currentPivotTable.setOutputRange(getAttribute(Names.TARGET_RANGE_ADDRESS));
    currentPivotTable.setButtons(getAttribute(Names.PIVOT_BUTTONS));
    currentPivotTable.setShowHeaders(Boolean.valueOf(getAttribute(Names.PIVOT_SHOW_FILTER_BUTTON)));
    currentPivotTable.setDrillDown(Boolean.valueOf(getAttribute(Names.PIVOT_DRILL_DOWN)));
    if ((getAttribute(Names.PIVOT_LAYOUT_TYPE) != null) && (getAttribute(Names.PIVOT_LAYOUT_FLAG) == null)) {
      currentPivotTable.setLayoutDefined(true);
    }
    String source = "3tc1";
    if (getAttribute(Names.PIVOT_LAYOUT_TYPE) != null) {
      source = getAttribute(Names.PIVOT_LAYOUT_TYPE);
    }
    currentPivotTable.setLayoutType(source);
    if (getAttribute(Names.PIVOT_LAYOUT_FLAG) != null) {
      currentPivotTable.setLayoutFlag(Boolean.valueOf(getAttribute(Names.PIVOT_LAYOUT_FLAG)));
    }
    String dataSheetRef = getAttribute(Names.PIVOT_DATA_SHEETS);
    if (dataSheetRef != null) {
      for (String str : dataSheetRef.split(" ")) {
        currentPivotTable.addDataRange(str);
      }
    }
    parseUntilEnd(Names.PIVOT_TABLE);
    listener.onPivotTable(currentPivotTable);
  }

  /**
   * The row is reported twice: onRowFormat before its cells are parsed, and onRowStyle through
   * emitRow afterwards. The repeat count is also kept in currentRowRepeat for other handlers.
   */
  void handleRowElement() {
    QualifiedName elementName = Names.TABLE_ROW;
    expectStart(elementName);
    Row row = new Row();
    row.setStyleName(getAttribute(Names.TABLE_STYLE_NAME));
    row.setDefaultCellStyleName(getAttribute(Names.DEFAULT_CELL_STYLE_NAME));
    row.setRepeatCount(currentRowRepeat = Utility.parseIntOrDefault(getAttribute(Names.ROWS_REPEATED), 1));
    row.setVisibility(Utility.defaultIfNull(getAttribute(Names.VISIBILITY), "visible"), false);
    listener.onRowFormat(row);
    parseUntilEnd(elementName);
    emitRow(row);
  }

  /**
   * The condition text is not normalised with convertFormula here, unlike handleConditionMap, and
   * ranking rules are not reported.
   */
  void handleRangeName() {
    expectStart(Names.CONDITION);
    String name = getAttribute(Names.CONDITION_VALUE);
    if (!isRankingRule(name)) {
      String baseCell = getAttribute(Names.CONDITION_APPLY_STYLE);
      listener.onNote(baseCell, name, null);
    }
  }

  /**
   * Fires onDocumentStart and reads nothing else.
   */
  void handleSheetEnd() {
    expectStart(Names.DOCUMENT_START_MARKER);
    listener.onDocumentStart();
  }

  /**
   * The frame is stored in a field so the image handler nested in it can complete and emit it;
   * this method itself does not call the listener.
   */
  void handleShapeEnd() {
    QualifiedName elementName = Names.DRAW_FRAME;
    expectStart(elementName);
    String id = getAttribute(Names.DRAW_NAME);
    String styleName = getAttribute(Names.DRAW_STYLE_NAME);
    String anchor = getAttribute(Names.ANCHOR_TYPE);
    String zIndex = getAttribute(Names.Z_INDEX);
    String height = getAttribute(Names.SVG_HEIGHT);
    String width = getAttribute(Names.SVG_WIDTH);
    String xPosition = getAttribute(Names.SVG_X);
    String yPosition = getAttribute(Names.SVG_Y);
    String endCellAddress = getAttribute(Names.END_CELL_ADDRESS);
    String endX = getAttribute(Names.END_X);
    String endY = getAttribute(Names.END_Y);
    String layer = getAttribute(Names.DRAW_LAYER);
    String title = getAttribute(Names.SVG_TITLE);
    String description = getAttribute(Names.SVG_DESC);
    getAttribute(Names.DRAW_TRANSFORM);
    frame = new Frame();
    frame.setName(id);
    frame.setStyleName(styleName);
    frame.setAnchorType(anchor);
    frame.setZIndex(zIndex);
    frame.setHeight(height);
    frame.setWidth(width);
    frame.setXPosition(xPosition);
    frame.setYPosition(yPosition);
    frame.setEndCellAddress(endCellAddress);
    frame.setEndX(endX);
    frame.setEndY(endY);
    frame.setLayer(layer);
    frame.setTitle(title);
    frame.setDescription(description);
    parseUntilEnd(elementName);
  }

  void handleSectionStart() {
    QualifiedName elementName = Names.NAMED_EXPRESSIONS;
    expectStart(elementName);
    parseUntilEnd(elementName);
  }

  /**
   * A validation is reported only when it has a condition, after its help and error messages have
   * been read by the nested handlers. Both messages are cleared in every case so they cannot
   * attach to the next validation.
   */
  void handleSheetStart() {
    expectStart(Names.CONTENT_VALIDATION);
    String sheetName = getAttribute(Names.NAME);
    String rel = getAttribute(Names.VALIDATION_CONDITION);
    if (rel != null) {
      rel = convertFormula(rel);
      boolean template = Boolean.parseBoolean(getAttribute(Names.ALLOW_EMPTY_CELL));
      String baseCellAddr = getAttribute(Names.DISPLAY_LIST);
      String command = getAttribute(Names.BASE_CELL_ADDRESS);
      parseUntilEnd(Names.CONTENT_VALIDATION);
      listener.onChart(rel, command, sheetName, template, baseCellAddr, currentInputMessage, currentErrorMessage);
    }
    currentInputMessage = null;
    currentErrorMessage = null;
  }

  /**
   * visibilityFlag is cleared before the children so only this set's entries can set it, and
   * priorityCounter starts at 0 so entries without a priority are numbered 0, 1, 2. The set is
   * reported as hidden only when show-value was given and is false.
   */
  void handleStyleDefaults() {
    visibilityFlag = null;
    QualifiedName elementName = Names.ICON_SET;
    expectStart(elementName);
    String id = getAttribute(Names.ICON_SET_NAME);
    defaultFormat = id;
    defaultFormat = IconSetStyle2.normalizeIconSetName(defaultFormat != null ? defaultFormat : getAttribute(Names.ICON_SET_TYPE), 0);
    priorityCounter = 0;
    boolean spread = Boolean.valueOf(getAttribute(Names.ICON_SET_REVERSE));
    boolean locked = Boolean.valueOf(getAttribute(Names.ICON_SET_SHOW_ICON_ONLY));
    parseUntilEnd(elementName);
    boolean hidden = visibilityFlag != null ? !Boolean.valueOf(visibilityFlag) : false;
    listener.onBorder(defaultFormat, spread, locked, false, hidden);
  }

  void handleStyles() {
    parseUntilEnd(Names.OFFICE_STYLES);
  }

  void handleTabColor() {
    QualifiedName elementName = Names.TAB_COLOR_ELEMENT;
    expectStart(elementName);
    String tabColor = getAttribute(Names.TAB_COLOR);
    listener.onTabColor(tabColor);
    parseUntilEnd(elementName);
  }

  /**
   * inTextBlock stays true while the annotation's children are read, so paragraphs go to
   * textBlockBuffer. currentTextBlock remains set after the element ends so parseCell can attach
   * it to the enclosing cell.
   */
  void handleTextBlockStart() {
    QualifiedName elementName = Names.OFFICE_ANNOTATION;
    expectStart(elementName);
    inTextBlock = true;
    String style, posx, posy, width, height, propangle, transform, shearangle, travelstar, travelstep, rotationangle, id;
    id = getAttribute(Names.XML_ID);
    posx = getAttribute(Names.SVG_X);
    propangle = getAttribute(Names.CAPTION_POINT_X);
    posy = getAttribute(Names.CAPTION_POINT_Y);
    transform = getAttribute(Names.OFFICE_DISPLAY);
    style = getAttribute(Names.END_CELL_ADDRESS);
    travelstar = getAttribute(Names.END_X);
    travelstep = getAttribute(Names.END_Y);
    height = getAttribute(Names.SVG_HEIGHT);
    rotationangle = getAttribute(Names.DRAW_ID);
    width = getAttribute(Names.DRAW_TEXT_STYLE_NAME);
    shearangle = getAttribute(Names.DRAW_CAPTION_ID);
    currentTextBlock = new AnnotationData();
    currentTextBlock.setId(id);
    currentTextBlock.setXPosition(posx);
    currentTextBlock.setCaptionPointX(propangle);
    currentTextBlock.setCaptionPointY(posy);
    currentTextBlock.setDisplay(transform);
    currentTextBlock.setEndCellAddress(style);
    currentTextBlock.setEndX(travelstar);
    currentTextBlock.setEndY(travelstep);
    currentTextBlock.setHeight(height);
    currentTextBlock.setDrawId(rotationangle);
    currentTextBlock.setTextStyleName(width);
    currentTextBlock.setCaptionId(shearangle);
    currentTextBlock.setTransform(getAttribute(Names.DRAW_TRANSFORM));
    currentTextBlock.setWidth(getAttribute(Names.SVG_WIDTH));
    currentTextBlock.setYPosition(getAttribute(Names.SVG_Y));
    currentTextBlock.setZIndex(getAttribute(Names.Z_INDEX));
    parseUntilEnd(elementName);
    inTextBlock = false;
  }

  /**
   * Builds the worksheet from the table's attributes and reports it before its contents. If the
   * listener throws IllegalStateException the whole table is skipped without onSheetEnd. Only a
   * fragment has its contents parsed here; otherwise they are skipped with skipSubTree.
   */
  void handleSheetProtection(boolean isFragment) {
    try {
      expectStart(Names.TABLE);
      Worksheet worksheet = new Worksheet();
      worksheet.setName(getAttribute(Names.NAME));
      worksheet.setStyleName(getAttribute(Names.TABLE_STYLE_NAME));
      worksheet.setPrintRanges(getAttribute(Names.PRINT_RANGES));
      Set objects = parseStringSet(getAttribute(Names.PROTECTED_OBJECTS));
      Set scenarios = parseStringSet(getAttribute(Names.PROTECTED_SCENARIOS));
      Set formatcells = parseStringSet(getAttribute(Names.PROTECTED_FORMAT_CELLS));
      Set sheetPermissions = parseStringSet(getAttribute(Names.SHEET_PERMISSIONS));
      QualifiedName names = Names.UNRESTRICTED;
      String value = getAttribute(names);
      // Null keeps the unrestricted state unspecified rather than false, and protection is stored
      // on the sheet only when the resulting access map is restricted.
      Boolean unrestricted = value == null ? null : Boolean.valueOf(Boolean.parseBoolean(getAttribute(names)));
      EnumMap permissions = Protection.createAccessMap(objects, scenarios, formatcells, sheetPermissions, unrestricted);
      Protection protection = new Protection(permissions);
      if (!protection.isUnrestricted()) {
        worksheet.setProtection(protection);
      }
      worksheet.setTableStyleName(getAttribute(Names.TABLE_TEMPLATE_NAME));
      worksheet.setCodeName(getAttribute(Names.CODE_NAME));
      worksheet.setLocked(Boolean.parseBoolean(getAttribute(Names.LOCKED)));
      worksheet.setTabColor(getAttribute(Names.TAB_COLOR));
      try {
        listener.onSheetData(worksheet);
      } catch (IllegalStateException e) {
        XmlPullUtil.skipSubTree(xmlParser);
        return;

      }
      if (worksheet.getWorkbook() != null) {
        // A missing style-usage attribute turns style usage off for the workbook; otherwise each
        // style name and count is stored on the sheet.
        Map lockedStyle = parseIntMap(getAttribute(Names.STYLE_USAGE));
        if (lockedStyle == null) {
          worksheet.getWorkbook().setStyleUsageEnabled(false);
        } else {
          for (Object item : lockedStyle.keySet()) {
            worksheet.putStyleUsage((String) item, (Integer) lockedStyle.get(item));
          }
          worksheet.getWorkbook().setStyleUsageEnabled(true);
        }
      }
      if (isFragment) {
        parseUntilEnd(Names.TABLE);
      } else {
        XmlPullUtil.skipSubTree(xmlParser);
      }
      if (frameControls != null) {
        for (Object control : frameControls) {
          worksheet.addDrawControl((DrawControl) control);
        }
        frameControls = null;
      }
      listener.onSheetEnd(worksheet);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Reports the element's value attribute as a text node, then walks its children.
   */
  void handleStringValue() {
    QualifiedName elementname;
    elementname = Names.VALUE_ELEMENT;
    expectStart(elementname);
    listener.onTextNode(getAttribute(Names.VALUE));
    parseUntilEnd(elementname);
  }

  /**
   * Applies one properties child of a style element to the style object that handleStyleStart
   * created for the current family. For example, under family "table-cell", a "text-properties"
   * child becomes a new TextStyle2 set on currentCell. Under a number style, identified by
   * currentPrefix, map and text-properties children apply to currentNumberStyle.
   */
  void handleStyleEnd() {
    try {
      String elementName = xmlParser.getName();
      if (!namespaceAware) {
        elementName = elementName.substring(elementName.indexOf(":") + 1, elementName.length());
      }
      if ("table-column".equals(currentElementName)) {
        currentColumn.setColumnWidth(getAttribute(Names.COLUMN_WIDTH));
        currentColumn.setBreakBefore(getAttribute(Names.BREAK_BEFORE));
        currentColumn.setBreakAfter(getAttribute(Names.BREAK_AFTER));
        currentColumn.setRelColumnWidth(getAttribute(Names.REL_COLUMN_WIDTH));
        currentColumn.setUseOptimalColumnWidth(getAttribute(Names.USE_OPTIMAL_COLUMN_WIDTH));
      } else if ("table-row".equals(currentElementName)) {
        currentRow.setRowHeight(getAttribute(Names.ROW_HEIGHT));
        currentRow.setMinRowHeight(getAttribute(Names.MIN_ROW_HEIGHT));
        currentRow.setBackgroundColor(getAttribute(Names.BACKGROUND_COLOR));
        currentRow.setBreakBefore(getAttribute(Names.BREAK_BEFORE));
        currentRow.setBreakAfter(getAttribute(Names.BREAK_AFTER));
        currentRow.setKeepTogether(getAttribute(Names.KEEP_TOGETHER));
        String useOptimalRow = getAttribute(Names.USE_OPTIMAL_ROW_HEIGHT);
        currentRow.setUseOptimalRowHeight(useOptimalRow != null ? Boolean.valueOf(useOptimalRow) : true);
      } else if ("table-cell".equals(currentElementName)) {
        if (null != elementName) {
          switch (elementName) {
            case "table-cell-properties":
              applyCellStyleProps();
              break;
            case "paragraph-properties":
              currentParagraph = new ParagraphStyleProperties();
              applyParagraphStyleProps();
              currentCell.setParagraphStyle(currentParagraph);
              currentParagraph = null;
              break;
            case "text-properties":
              currentTextStyle = new TextStyle2();
              applyTextStyleProps();
              currentCell.setTextStyle(currentTextStyle);
              currentTextStyle = null;
              break;
            case "map": {
              String conditionalFormula = convertFormula(getAttribute(Names.STYLE_MAP_CONDITION));
              if (!isRankingRule(conditionalFormula)) {
                String baseAddress = getAttribute(Names.STYLE_MAP_BASE_CELL);
                String styleNameApply = getAttribute(Names.STYLE_MAP_APPLY_STYLE);
                listener.onSetting(conditionalFormula, styleNameApply, baseAddress, currentCell);
              }

              break;
            }
          }
        }
      } else if ("table".equals(currentElementName)) {
        applyTableStyleProps();
      } else if ("graphic".equals(currentElementName)) {
      } else if ("paragraph".equals(currentElementName)) {
        if ("paragraph-properties".equals(elementName)) {
          applyParagraphStyleProps();
        }
        if ("text-properties".equals(elementName)) {
          currentTextStyle = new TextStyle2();
          applyTextStyleProps();
          currentParagraph.setTextStyle(currentTextStyle);
          currentTextStyle = null;
        }
      } else if ("text".equals(currentElementName)) {
        applyTextStyleProps();
      } else if ("number".equals(currentPrefix) && elementName != null) {
        switch (elementName) {
          case "map": {
            String conditionalFormula = convertFormula(getAttribute(Names.STYLE_MAP_CONDITION));
            if (!isRankingRule(conditionalFormula)) {
              String baseAddress = getAttribute(Names.STYLE_MAP_BASE_CELL);
              String styleNameApply = getAttribute(Names.STYLE_MAP_APPLY_STYLE);
              listener.onSetting(conditionalFormula, styleNameApply, baseAddress, currentNumberStyle);
            }

            break;
          }
          case "text-properties":
            currentTextStyle = new TextStyle2();
            applyTextStyleProps();
            currentNumberStyle.setExtension(currentTextStyle);
            currentTextStyle = null;
            break;
        }
      }
      // Every branch ends by skipping the child's subtree, so the parser finishes on its end tag
      // whether or not anything was applied.
      XmlPullUtil.skipSubTree(xmlParser);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Handles both style and default-style elements. The style family is stored in
   * currentElementName so handleStyleEnd can route properties children, and is cleared when the
   * style is done. With tablesOnly, styles of any family other than "table" are skipped whole.
   */
  void handleStyleStart() {
    QualifiedName elementname = Names.STYLE;
    try {
      String qname = xmlParser.getName();
      if (!namespaceAware) {
        qname = qname.substring(qname.indexOf(":") + 1, qname.length());
      }
      if ("default-style".equals(qname)) {
        elementname = Names.DEFAULT_STYLE;
      }
      expectStart(elementname);
      String elementtype = currentElementName = getAttribute(Names.STYLE_FAMILY);
      if ((tablesOnly) && (!"table".equals(elementtype))) {
        XmlPullUtil.skipSubTree(xmlParser);
      } else {
        String stylename = getAttribute(Names.STYLE_NAME);
        if (currentElementName != null) {
          switch (currentElementName) {
            case "table-row":
              currentRow = new TableRowStyle();
              currentRow.setStyleName(stylename);
              parseUntilEnd(elementname);
              listener.onColumnInfo(currentRow);
              break;
            case "table-cell":
              if (elementname.equals(Names.STYLE) || elementname.equals(Names.DEFAULT_STYLE)) {
                currentCell = new CellStyle2();
                if (elementname.equals(Names.DEFAULT_STYLE)) {
                  stylename = "Default";
                } else {
                  String dataStyleName = getAttribute(Names.DATA_STYLE_NAME);
                  // A data style name ending in "P0" loses those two characters, so "N5P0" becomes
                  // "N5".
                  if (null != dataStyleName && dataStyleName.endsWith("P0")) {
                    dataStyleName = dataStyleName.substring(0, dataStyleName.length() - 2);
                  }
                  currentCell.setDataStyleName(dataStyleName);
                  if (stylename.equals("Default")) {
                    currentCell.setModified(true);
                  }
                }
                currentCell.setStyleName(stylename);
                currentCell.setDisplayName(getAttribute(Names.DISPLAY_NAME));
                currentCell.setParentStyleName(getAttribute(Names.PARENT_STYLE_NAME));
                // A default style is stored under the name "Default". It is skipped only when it
                // is an empty element and named "Default"; otherwise it is parsed and reported.
                if (!xmlParser.isEmptyElementTag() || !stylename.equals("Default")) {
                  parseUntilEnd(elementname);
                  listener.onAutoStyle(currentCell);
                }
                currentCell = null;
              } else {
                XmlPullUtil.skipSubTree(xmlParser);
              }
              break;
            case "table-column":
              currentColumn = new ColumnStyle();
              currentColumn.setStyleName(stylename);
              parseUntilEnd(elementname);
              listener.onRowInfo(currentColumn);
              break;
            case "table":
              currentTable = new TableStyle2();
              currentTable.setStyleName(stylename);
              currentTable.setMasterPageName(getAttribute(Names.MASTER_PAGE_NAME));
              parseUntilEnd(elementname);
              listener.onTable(currentTable);
              break;
            case "graphic":
              XmlPullUtil.skipSubTree(xmlParser);
              break;
            case "paragraph":
              currentParagraph = new ParagraphStyleProperties();
              currentParagraph.setStyleName(getAttribute(Names.STYLE_NAME));
              currentParagraph.setFamily(getAttribute(Names.STYLE_FAMILY));
              parseUntilEnd(elementname);
              listener.onFilter(currentParagraph);
              break;
            case "text":
              currentTextStyle = new TextStyle2();
              currentTextStyle.setStyleName(getAttribute(Names.STYLE_NAME));
              currentTextStyle.setFamily(getAttribute(Names.STYLE_FAMILY));
              parseUntilEnd(elementname);
              listener.onObject(currentTextStyle);
              currentTextStyle = null;
              break;
            default:
              XmlPullUtil.skipSubTree(xmlParser);
              break;
          }
        }
      }
      currentElementName = null;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  void handleTextFormat() {
    QualifiedName elementName = Names.TEXT_STYLE;
    expectStart(elementName);
    parseNumberStyle(elementName);
  }

  void handleNumberStyle() {
    QualifiedName elementName = Names.NUMBER_STYLE;
    expectStart(elementName);
    parseNumberStyle(elementName);
  }

  void handleCurrencyStyle() {
    QualifiedName elementName = Names.CURRENCY_STYLE;
    expectStart(elementName);
    parseNumberStyle(elementName);
  }

  void handlePercentageStyle() {
    QualifiedName elementName = Names.PERCENTAGE_STYLE;
    expectStart(elementName);
    parseNumberStyle(elementName);
  }

  void handleBooleanStyle() {
    QualifiedName elementName = Names.BOOLEAN_STYLE;
    expectStart(elementName);
    parseNumberStyle(elementName);
  }

  /**
   * Outside an annotation, paragraphs are joined with a newline between them, so "a" and "b" give
   * "a\nb". Inside one, every paragraph is followed by a newline and the paragraph style name is
   * recorded on the annotation.
   */
  void handleTextNode()
      throws IOException, XmlPullParserException {
    expectStart(Names.TEXT_P);
    if (inTextBlock) {
      String name = getAttribute(Names.PARAGRAPH_STYLE_NAME);
      currentTextBlock.setParagraphStyleName(name);
      textBlockBuffer.append(readTextContent());
      textBlockBuffer.append("\n");
    } else {
      hasTextContent = true;
      if (textBuffer.length() > 0) {
        textBuffer.append("\n");
      }
      textBuffer.append(readTextContent());
    }
  }

  void handleTimeFormat() {
    QualifiedName elementName = Names.TIME_STYLE;
    expectStart(elementName);
    parseNumberStyle(elementName);
  }

  /**
   * Rethrows any Throwable without wrapping: the cast to T is unchecked, so a checked exception
   * passes through a method that does not declare it. The RuntimeException return type lets
   * callers write throw, which tells the compiler the call never completes normally.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable x) throws T {
    throw (T) x;
  }

  /**
   * Font face names wrapped in single quotes lose them, so "'My Font'" becomes "My Font"; the
   * element's children are skipped before the style is reported.
   */
  void handleFrame() {
    try {
      expectStart(Names.FONT_FACE);
      FontStyle dataSource = new FontStyle();
      String frameName = getAttribute(Names.STYLE_NAME);
      if (frameName != null && frameName.startsWith("'") && frameName.endsWith("'")) {
        frameName = frameName.substring(1, frameName.length() - 1);
      }
      String frameTableName = getAttribute(Names.FONT_FACE_FAMILY);
      if (frameTableName != null && frameTableName.startsWith("'") && frameTableName.endsWith("'")) {
        frameTableName = frameTableName.substring(1, frameTableName.length() - 1);
      }
      dataSource.setStyleName(frameName);
      dataSource.setFontFamily(frameTableName);
      dataSource.setGenericFamily(getAttribute(Names.FONT_FAMILY_GENERIC));
      dataSource.setAdornments(getAttribute(Names.FONT_ADORNMENTS));
      dataSource.setPitch(getAttribute(Names.FONT_PITCH));
      dataSource.setCharset(getAttribute(Names.FONT_FACE_CHARSET));
      XmlPullUtil.skipSubTree(xmlParser);
      listener.onDataSource(dataSource);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * The form is registered with the current form list before its children are read, and inForm
   * sends their events and properties to it.
   */
  void handleFormStart(QualifiedName elementname) {
    currentForm = new FormComponent();
    currentForm.setKind("form");
    formGroup.addForm(currentForm);
    applyElementAttributes(currentForm, elementname);
    inForm = true;
    parseUntilEnd(Names.FORM_FORM);
  }

  /**
   * Maps the image's link attributes onto a HeaderFooterText and stores it on the frame set up by
   * handleShapeEnd, then reports that frame, so this element must be nested in a draw frame.
   */
  void handleFrameStart() {
    QualifiedName elementName = Names.DRAW_IMAGE;
    expectStart(elementName);
    String textstyleName = getAttribute(Names.XLINK_TYPE);
    String style = getAttribute(Names.XLINK_HREF);
    String align = getAttribute(Names.XLINK_SHOW);
    String orient = getAttribute(Names.XLINK_ACTUATE);
    HeaderFooterText text = new HeaderFooterText();
    text.setLeftText(textstyleName);
    text.setCenterText(style);
    text.setRightText(align);
    text.setExtraText(orient);
    frame.setImage(text);
    listener.onFrame(frame);
  }

  /**
   * Setting this stops every nested parseUntilEnd loop at its next check.
   */
  public void markFinished() {
    parsingDone = true;
  }

  /**
   * Consumes events up to the end tag of the given element and passes each child start tag to its
   * registered handler. Handlers that read only attributes leave their own end tag in the stream,
   * where it does not match and is ignored. In non-namespace-aware mode the match compares
   * "prefix:local" with the raw name; otherwise the local name and prefix are compared separately.
   */
  void parseUntilEnd(QualifiedName elementName) {
    try {
      expectStart(elementName);
      while (!parsingDone) {
        int type = xmlParser.next();
        if (type != XmlPullParser.END_TAG) {
          if (type == XmlPullParser.START_TAG) {
            elementHandlers.findHandler(xmlParser.getPrefix(), xmlParser.getName()).handle(this);
          }
          continue;
        }
        if ((!namespaceAware && (elementName.prefix + ":" + elementName.localName).equals(xmlParser.getName()))
            || (elementName.localName.equals(xmlParser.getName()) && elementName.prefix.equals(xmlParser.getPrefix()))) {
          break;
        }
      }
      // After markFinished the parser is not on the expected end tag, so the check is skipped.
      if (!parsingDone) {
        expectEndTag();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Reads one cell's attributes, collects its text, annotation, links and controls through the
   * child handlers, decides its type and value, and emits it. Shared buffers are reset on the way
   * so nothing carries over to the next cell.
   */
  public void parseCell(QualifiedName elementName) {
    String styleName = getAttribute(Names.TABLE_STYLE_NAME);
    // A missing value type becomes "empty", which falls to the default branch and leaves the value
    // null.
    String valueType = Utility.defaultIfNull(getAttribute(Names.VALUE_TYPE), "empty");
    String calcValueType = getAttribute(Names.CALC_VALUE_TYPE);
    String validationName = getAttribute(Names.CONTENT_VALIDATION_NAME);
    int columnsSpanned = Utility.parseIntOrDefault(getAttribute(Names.COLUMNS_SPANNED), 1);
    int rowsSpanned = Utility.parseIntOrDefault(getAttribute(Names.ROWS_SPANNED), 1);
    int columnsRepeated = Utility.parseIntOrDefault(getAttribute(Names.COLUMNS_REPEATED), 1);
    int matrixColumns = Utility.parseIntOrDefault(getAttribute(Names.MATRIX_COLUMNS_SPANNED), 0);
    int matrixRows = Utility.parseIntOrDefault(getAttribute(Names.MATRIX_ROWS_SPANNED), 0);
    int mergeColumns = Utility.parseIntOrDefault(getAttribute(Names.MERGE_COLUMNS), 0);
    int mergeRows = Utility.parseIntOrDefault(getAttribute(Names.MERGE_ROWS), 0);
    // Both flags are true only when the attribute is exactly 1.
    boolean flagged = Utility.parseIntOrDefault(getAttribute(Names.STRING_FLAG), 0) == 1;
    boolean notifyEnd = Utility.parseIntOrDefault(getAttribute(Names.CELL_END_FLAG), 0) == 1;
    CellImpl cell = new CellImpl();
    listener.onCellExtent(cell, matrixColumns, matrixRows);
    listener.onMerge(cell, mergeColumns, mergeRows);
    if (notifyEnd) {
      listener.onCellEnd(cell);
    }
    cell.setStyleNameOnly(styleName);
    cell.setValidationNameOnly(validationName);
    listener.onCellSpan(cell, columnsSpanned, rowsSpanned);
    cell.setDecimalPlaces(columnsRepeated);
    Cell.Type type = Cell.Type.UNDEFINED;
    Object value = null;
    try {
      switch (valueType) {
        case "float":
          type = Cell.Type.FLOAT;
          value = Double.parseDouble(getAttribute(Names.VALUE));
          break;
        case "percentage":
          type = Cell.Type.PERCENTAGE;
          value = Double.parseDouble(getAttribute(Names.VALUE));
          break;
        case "currency":
          type = Cell.Type.CURRENCY;
          value = Double.parseDouble(getAttribute(Names.VALUE));
          cell.setCurrencyCode(getAttribute(Names.CURRENCY));
          break;
        case "time":
          type = Cell.Type.TIME;
          value = parseDuration(getAttribute(Names.TIME_VALUE));
          break;
        // Date values are tried from the most to the least detailed pattern: a value with
        // fractional seconds matches the first, one with whole seconds the second, and a date
        // without a time the third, which yields DATE instead of DATETIME.
        case "date": {
          String dateValue = getAttribute(Names.DATE_VALUE);
          try {
            value = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S").parse(dateValue);
            type = Cell.Type.DATETIME;
          } catch (ParseException e) {
            try {
              value = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateValue);
              type = Cell.Type.DATETIME;
            } catch (ParseException e1) {
              value = new SimpleDateFormat("yyyy-MM-dd").parse(dateValue);
              type = Cell.Type.DATE;
            }
          }
          break;
        }
        case "boolean":
          type = Cell.Type.BOOLEAN;
          value = Boolean.parseBoolean(getAttribute(Names.BOOLEAN_VALUE));
          break;
        case "string": {
          type = Cell.Type.STRING;
          String stringValue = getAttribute(Names.STRING_VALUE);
          value = stringValue != null ? new FlaggedString(stringValue, flagged) : null;
          break;
        }
        default:
          value = null;
          break;
      }
    } catch (ParseException e) {
      logger.log(Level.WARNING, null, e);
    }
    String formula = getAttribute(Names.FORMULA);
    if (formula != null) {
      String converted = convertFormula(formula);
      // After conversion the formula keeps everything from the first "=", so "of:=SUM(A1:A2)" is
      // stored as "=SUM(A1:A2)".
      cell.setFormulaString(converted.substring(converted.indexOf("=")));
    }
    String cellRef = getAttribute(Names.CELL_REFERENCE);
    if (cellRef != null) {
      listener.onCellValue(cellRef, cell);
    }
    // Cleared before the children so only paragraphs of this cell can set it.
    hasTextContent = false;
    parseUntilEnd(elementName);
    String text;
    if (hasTextContent) {
      // A cell with text but no value type becomes STRING when isLocked is true, and a STRING cell
      // without a string-value attribute takes the collected text as its value.
      if (type == Cell.Type.UNDEFINED && cell.isLocked()) {
        type = Cell.Type.STRING;
      }
      text = textBuffer.toString();
      if (type.equals(Cell.Type.STRING) && value == null) {
        String content = textBuffer.toString();
        if (content != null) {
          value = new FlaggedString(content, flagged);
        }
      }
      textBuffer.setLength(0);
    } else {
      text = null;
    }
    hasTextContent = false;
    // Annotation text collected from the children is copied onto the annotation object, which is
    // attached to this cell, and the buffer is emptied.
    if (textBlockBuffer.length() > 0) {
      cell.setAnnotationOnly(currentTextBlock);
      currentTextBlock.setContent(textBlockBuffer.toString());
      textBlockBuffer.setLength(0);
    }
    if (namedExpressions.size() > 0) {
      cell.setNamedExpressions(namedExpressions);
      namedExpressions = new LinkedList();
    }
    int size = links.size();
    if (size > 0) {
      // When the only link covers exactly the cell's whole text, it is replaced by a whole-cell
      // link.
      if (links.size() == 1) {
        Link link = (Link) links.get(0);
        if (text != null && text.equals(link.getText())) {
          links.set(0, Link.forWholeCell(link));
        }
      }
      for (int i = 0; i < size; i++) {
        cell.setLink((Link) links.get(i));
      }
    }
    // Any type whose value could not be determined is reset to UNDEFINED.
    if (value == null) {
      type = Cell.Type.UNDEFINED;
    }
    CellValue cellValue;
    // For a locked cell with displayed text that is not a plain string, or whose calculated type
    // is ERROR, the text decides the value. "Err:532" maps to the DIV error, text starting with
    // "#" becomes an error carrying that text, and anything else keeps the parsed value.
    if (cell.isLocked() && (!type.equals(Cell.Type.STRING) || "ERROR".equalsIgnoreCase(calcValueType)) && text != null) {
      if (text.startsWith("Err:")) {
        cellValue = CellValue.create(Cell.Type.ERROR, toCellError(text));
      } else {
        cellValue = text.startsWith("#") ? CellValue.create(Cell.Type.ERROR, new Throwable(text)) : CellValue.create(type, value);
      }
    } else {
      cellValue = CellValue.create(type, value);
    }
    cell.setValueOnly(cellValue);
    // Controls read since the previous cell belong to this one; the list is dropped after
    // attaching.
    if (drawControls != null) {
      for (Object control : drawControls) {
        cell.addDrawControl((DrawControl) control);
      }
      drawControls = null;
    }
    emitCell(cell);
    // A fresh list is needed because the emitted cell may still refer to the link objects.
    links = new ArrayList();
  }

  /**
   * Tries four patterns in turn, for example "PT01H30M00S", the same with a leading "-", and both
   * forms with fractional seconds such as "PT01H30M00.5S". If all fail, the last ParseException
   * reaches parseCell.
   */
  private Date parseDuration(String duration)
      throws ParseException {
    DateFormat format = new SimpleDateFormat("'PT'HH'H'mm'M'ss'S'");
    Date date;
    try {
      date = format.parse(duration);
    } catch (ParseException e) {
      DateFormat negativeFormat = new SimpleDateFormat("-'PT'HH'H'mm'M'ss'S'");
      try {
        date = negativeFormat.parse(duration);
      } catch (ParseException e1) {
        DateFormat fractionFormat = new SimpleDateFormat("'PT'HH'H'mm'M'ss.S'S'");
        try {
          date = fractionFormat.parse(duration);
        } catch (ParseException e2) {
          date = new SimpleDateFormat("-'PT'HH'H'mm'M'ss.S'S'").parse(duration);
        }
      }
    }
    // 25569 days lie between 1899-12-30 and 1970-01-01
    return DateUtil.serialToDate(DateUtil.toSerialNumber(date).doubleValue() - 25569.0);
  }

  /**
   * A NONE filter becomes the auto filter's top-level filter; any other type is nested into the
   * filter on top of the stack. The new filter is always pushed, and the caller must pop it after
   * its children are read.
   */
  void pushFilter(Filter.Type filterType) {
    Filter filter = new Filter(filterType);
    if (Filter.Type.NONE == filterType) {
      currentAutoFilter.setFilter(filter);
    } else {
      ((Filter) filterStack.peek()).setNestedFilter(filter);
    }
    filterStack.push(filter);
  }

  /**
   * The stream is buffered in memory because a zip stream can be read only once, while both
   * styles.xml and content.xml must be located in it. With no stream the file name is used
   * instead.
   */
  public void parseContent(String filename, InputStream stream)
      throws Exception {
    if (stream == null) {
      parseFile(filename);
    } else {
      ByteArrayOutputStream outstream = new ByteArrayOutputStream();
      byte[] chunk = new byte[32468];
      int count;
      while ((count = stream.read(chunk)) > -1) {
        outstream.write(chunk, 0, count);
      }
      outstream.flush();
      parseStream(new ByteArrayInputStream(outstream.toByteArray()), "styles.xml");
      parseStream(new ByteArrayInputStream(outstream.toByteArray()), "content.xml");
    }
  }

  /**
   * Styles are parsed before content, so styles are reported before the cells that refer to them.
   * A missing file is only logged and nothing is parsed.
   */
  public void parseFile(String fileName)
      throws Exception {
    File file = new File(fileName);
    if (file.exists() && file.isFile()) {
      parseFileEntry(fileName, "styles.xml");
      parseFileEntry(fileName, "content.xml");
    } else {
      logger.log(Level.INFO, "The specified file not found : {0}", fileName);
    }
  }

  /**
   * Opens the file afresh for each entry, and parseStream closes it when done.
   */
  private void parseFileEntry(String filename, String entry)
      throws Exception {
    isStylesPart = entry.equals("styles.xml") ? true : false;
    File file = new File(filename);
    InputStream input = new FileInputStream(file);
    parseStream(input, entry);
  }

  /**
   * Moves to the root element and hands it to its registered handler, which drives the rest of the
   * parse. Any failure is logged and rethrown as an Exception with the message
   * "Document.Parse.Error", and both streams are closed in every case.
   */
  public void parseStream(InputStream input, String entry)
      throws Exception {
    isStylesPart = entry.equals("styles.xml") ? true : false;
    InputStream is = openZipEntry(input, entry);
    try {
      xmlParser.setInput(is, "UTF-8");
      xmlParser.next();
      elementHandlers.findHandler(xmlParser.getPrefix(), xmlParser.getName()).handle(this);
    } catch (Exception e) {
      logger.log(Level.WARNING, "Engine: Exception while parsing File from parse() method.", e);
      throw new Exception("Document.Parse.Error", e);
    } finally {
      try {
        if (null != is) {
          is.close();
        }
        if (null != input) {
          input.close();
        }
      } catch (IOException e) {
        logger.log(Level.WARNING, null, e);
      }
    }
  }

  /**
   * Scans entries in order and returns the zip stream positioned on the named one, so reads end at
   * that entry's end. It returns null when no entry matches, and a null name means "content.xml".
   */
  private InputStream openZipEntry(InputStream input, String entryName)
      throws IOException {
    if (entryName == null) {
      entryName = "content.xml";
    }
    ZipInputStream zipInputStream = new ZipInputStream(input);
    ZipEntry zipEntry;
    while (true) {
      zipEntry = zipInputStream.getNextEntry();
      if (zipEntry == null) {
        return null;
      }
      if (entryName.equals(zipEntry.getName())) {
        break;
      }
    }
    return zipInputStream;
  }

  /**
   * Builds a NumberStyle from a data style element and its token children. Styles without a name
   * are skipped whole. The cell type comes from the element name, and only a currency style with
   * the currency flag attribute is marked as accounting.
   */
  public void parseNumberStyle(QualifiedName wrapperName) {
    try {
      if (getAttribute(Names.STYLE_NAME) == null) {
        XmlPullUtil.skipSubTree(xmlParser);
        return;
      } else {
        String stylename, regionstyle;
        boolean value;
        stylename = getAttribute(Names.NUMBER_LANGUAGE);
        regionstyle = getAttribute(Names.NUMBER_REGION);
        currentPrefix = xmlParser.getPrefix();
        String nompart = xmlParser.getName();
        if (!namespaceAware) {
          int pos = nompart.indexOf(":");
          currentPrefix = nompart.substring(0, pos);
          nompart = nompart.substring(pos + 1);
        }
        Cell.Type type = Cell.Type.UNDEFINED;
        switch (nompart) {
          case "currency-style":
            type = Cell.Type.CURRENCY;
            value = getAttribute(Names.NUMBER_CURRENCY_FLAG) != null;
            break;
          case "percentage-style":
            value = false;
            type = Cell.Type.PERCENTAGE;
            break;
          case "boolean-style":
            value = false;
            type = Cell.Type.BOOLEAN;
            break;
          case "text-style":
            value = false;
            type = Cell.Type.STRING;
            break;
          case "number-style":
            value = false;
            type = Cell.Type.FLOAT;
            break;
          case "date-style":
            value = false;
            type = Cell.Type.DATE;
            break;
          case "time-style":
            value = false;
            type = Cell.Type.TIME;
            break;
          default:
            value = false;
            break;
        }
        String name = getAttribute(Names.DISPLAY_NAME);
        String xcel = getAttribute(Names.STYLE_NAME);
        String hidden = getAttribute(Names.VOLATILE);
        // The volatile flag defaults to true in styles.xml and false in content.xml; in styles.xml
        // a missing volatile attribute also makes the hidden value "true", otherwise the hidden
        // attribute is used.
        boolean locked = Boolean.parseBoolean(Utility.defaultIfNull(hidden, isStylesPart ? "true" : "false"));
        hidden = isStylesPart && (hidden == null) ? "true" : getAttribute(Names.HIDDEN_STYLE);
        boolean system = Boolean.parseBoolean(Utility.defaultIfNull((getAttribute(Names.SYSTEM_STYLE)), "true"));
        String country = getAttribute(Names.NUMBER_COUNTRY);
        String script = getAttribute(Names.NUMBER_SCRIPT);
        currentNumberStyle = new NumberStyle();
        parseUntilEnd(wrapperName);

        List<NumberFormatProperties> partList = currentNumberStyle.getTokens();
        // The type is refined from the tokens: a first token "fraction" or "scientific-number"
        // overrides it, and a date style containing hours, minutes, seconds or am-pm, such as
        // year, month, day, hours, becomes DATETIME.
        if (!partList.isEmpty() && partList.get(0).getName().equals("fraction")) {
          type = Cell.Type.FRACTION;
        }
        if (!partList.isEmpty() && partList.get(0).getName().equals("scientific-number")) {
          type = Cell.Type.SCIENTIFIC;
        }
        if (type.equals(Cell.Type.DATE) && !partList.isEmpty()) {
          for (NumberFormatProperties part : partList) {
            String partType = part.getName();
            if (partType.equals("hours") || partType.equals("minutes") || partType.equals("seconds") || partType.equals("am-pm")) {
              type = Cell.Type.DATETIME;
              break;
            }
          }
        }
        currentNumberStyle.setType(type);
        currentNumberStyle.setAccounting(value);
        currentNumberStyle.setLanguage(stylename);
        currentNumberStyle.setAutomaticOrder(regionstyle);
        currentNumberStyle.setDisplayName(name);
        currentNumberStyle.setStyleName(xcel);
        currentNumberStyle.setStyleVolatile(locked);
        currentNumberStyle.setTruncateOnOverflow(system);
        currentNumberStyle.setCountry(country);
        currentNumberStyle.setFormatSource(script);
        currentNumberStyle.setTitle(hidden);
        listener.onStyle(currentNumberStyle);
        currentNumberStyle = null;
        currentPrefix = null;
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Copies text properties of the current start tag onto currentTextStyle, which the caller must
   * have created; absent attributes become null.
   */
  private void applyTextStyleProps() {
    currentTextStyle.setBackgroundColor(getAttribute(Names.TEXT_BACKGROUND_COLOR));
    currentTextStyle.setColor(getAttribute(Names.COLOR));
    currentTextStyle.setTextCondition(getAttribute(Names.TEXT_CONDITION));
    currentTextStyle.setCountry(getAttribute(Names.COUNTRY));
    currentTextStyle.setCountryAsian(getAttribute(Names.COUNTRY_ASIAN));
    currentTextStyle.setCountryComplex(getAttribute(Names.COUNTRY_COMPLEX));
    currentTextStyle.setTextDisplay(getAttribute(Names.DISPLAY));
    currentTextStyle.setFontCharset(getAttribute(Names.FONT_CHARSET));
    currentTextStyle.setFontCharsetAsian(getAttribute(Names.FONT_CHARSET_ASIAN));
    currentTextStyle.setFontCharsetComplex(getAttribute(Names.FONT_CHARSET_COMPLEX));
    currentTextStyle.setFontFamily(getAttribute(Names.FONT_FAMILY));
    currentTextStyle.setFontFamilyAsian(getAttribute(Names.FONT_FAMILY_ASIAN));
    currentTextStyle.setFontFamilyComplex(getAttribute(Names.FONT_FAMILY_COMPLEX));
    currentTextStyle.setFontFamilyGeneric(getAttribute(Names.FONT_FAMILY_GENERIC));
    currentTextStyle.setFontFamilyGenericAsian(getAttribute(Names.FONT_FAMILY_GENERIC_ASIAN));
    currentTextStyle.setFontFamilyGenericComplex(getAttribute(Names.FONT_FAMILY_GENERIC_COMPLEX));
    currentTextStyle.setFontName(getAttribute(Names.FONT_NAME));
    currentTextStyle.setFontNameAsian(getAttribute(Names.FONT_NAME_ASIAN));
    currentTextStyle.setFontNameComplex(getAttribute(Names.FONT_NAME_COMPLEX));
    currentTextStyle.setFontPitchName(getAttribute(Names.FONT_PITCH_NAME));
    currentTextStyle.setFontPitchNameAsian(getAttribute(Names.FONT_PITCH_NAME_ASIAN));
    currentTextStyle.setFontPitchNameComplex(getAttribute(Names.FONT_PITCH_NAME_COMPLEX));
    currentTextStyle.setFontRelief(getAttribute(Names.FONT_RELIEF));
    currentTextStyle.setFontSize(getAttribute(Names.FONT_SIZE));
    currentTextStyle.setFontSizeAsian(getAttribute(Names.FONT_SIZE_ASIAN));
    currentTextStyle.setFontSizeComplex(getAttribute(Names.FONT_SIZE_COMPLEX));
    currentTextStyle.setFontSizeRel(getAttribute(Names.FONT_SIZE_REL));
    currentTextStyle.setFontSizeRelAsian(getAttribute(Names.FONT_SIZE_REL_ASIAN));
    currentTextStyle.setFontSizeRelComplex(getAttribute(Names.FONT_SIZE_REL_COMPLEX));
    currentTextStyle.setFontStyle(getAttribute(Names.FONT_STYLE));
    currentTextStyle.setFontStyleAsian(getAttribute(Names.FONT_STYLE_ASIAN));
    currentTextStyle.setFontStyleComplex(getAttribute(Names.FONT_STYLE_COMPLEX));
    currentTextStyle.setFontVariant(getAttribute(Names.FONT_VARIANT));
    currentTextStyle.setFontWeight(getAttribute(Names.FONT_WEIGHT));
    currentTextStyle.setFontWeightAsian(getAttribute(Names.FONT_WEIGHT_ASIAN));
    currentTextStyle.setFontWeightComplex(getAttribute(Names.FONT_WEIGHT_COMPLEX));
    currentTextStyle.setHyphenate(getAttribute(Names.HYPHENATE));
    currentTextStyle.setHyphenationPushCharCount(getAttribute(Names.HYPHENATION_PUSH_CHAR_COUNT));
    currentTextStyle.setHyphenationRemainCharCount(getAttribute(Names.HYPHENATION_REMAIN_CHAR_COUNT));
    currentTextStyle.setLanguage(getAttribute(Names.LANGUAGE));
    currentTextStyle.setLanguageAsian(getAttribute(Names.LANGUAGE_ASIAN));
    currentTextStyle.setLanguageComplex(getAttribute(Names.LANGUAGE_COMPLEX));
    currentTextStyle.setLetterKerning(getAttribute(Names.LETTER_KERNING));
    currentTextStyle.setLetterSpacing(getAttribute(Names.LETTER_SPACING));
    currentTextStyle.setScriptType(getAttribute(Names.SCRIPT_TYPE));
    currentTextStyle.setTextBlinking(getAttribute(Names.TEXT_BLINKING));
    currentTextStyle.setTextCombine(getAttribute(Names.TEXT_COMBINE));
    currentTextStyle.setTextCombineEndChar(getAttribute(Names.TEXT_COMBINE_END_CHAR));
    currentTextStyle.setTextCombineStartChar(getAttribute(Names.TEXT_COMBINE_START_CHAR));
    currentTextStyle.setTextEmphasize(getAttribute(Names.TEXT_EMPHASIZE));
    currentTextStyle.setTextLineThroughColor(getAttribute(Names.TEXT_LINE_THROUGH_COLOR));
    currentTextStyle.setTextLineThroughMode(getAttribute(Names.TEXT_LINE_THROUGH_MODE));
    currentTextStyle.setTextLineThroughStyle(getAttribute(Names.TEXT_LINE_THROUGH_STYLE));
    currentTextStyle.setTextLineThroughText(getAttribute(Names.TEXT_LINE_THROUGH_TEXT));
    currentTextStyle.setTextLineThroughTextStyle(getAttribute(Names.TEXT_LINE_THROUGH_TEXT_STYLE));
    currentTextStyle.setTextLineThroughType(getAttribute(Names.TEXT_LINE_THROUGH_TYPE));
    currentTextStyle.setTextLineThroughWidth(getAttribute(Names.TEXT_LINE_THROUGH_WIDTH));
    currentTextStyle.setTextOutline(getAttribute(Names.TEXT_OUTLINE));
    currentTextStyle.setTextPosition(getAttribute(Names.TEXT_POSITION));
    currentTextStyle.setTextRotationAngle(getAttribute(Names.TEXT_ROTATION_ANGLE));
    currentTextStyle.setTextRotationScale(getAttribute(Names.TEXT_ROTATION_SCALE));
    currentTextStyle.setTextScale(getAttribute(Names.TEXT_SCALE));
    currentTextStyle.setTextShadow(getAttribute(Names.TEXT_SHADOW));
    currentTextStyle.setTextTransform(getAttribute(Names.TEXT_TRANSFORM));
    currentTextStyle.setTextUnderlineColor(getAttribute(Names.TEXT_UNDERLINE_COLOR));
    currentTextStyle.setTextUnderlineMode(getAttribute(Names.TEXT_UNDERLINE_MODE));
    currentTextStyle.setTextUnderlineStyle(getAttribute(Names.TEXT_UNDERLINE_STYLE));
    currentTextStyle.setTextUnderlineType(getAttribute(Names.TEXT_UNDERLINE_TYPE));
    currentTextStyle.setTextUnderlineWidth(getAttribute(Names.TEXT_UNDERLINE_WIDTH));
  }

  /**
   * Copies paragraph properties of the current start tag onto currentParagraph, which the caller
   * must have created; absent attributes become null.
   */
  private void applyParagraphStyleProps() {
    currentParagraph.setAutoTextIndent(getAttribute(Names.AUTO_TEXT_INDENT));
    currentParagraph.setBackgroundColor(getAttribute(Names.TEXT_BACKGROUND_COLOR));
    currentParagraph.setBackgroundTransparency(getAttribute(Names.BACKGROUND_TRANSPARENCY));
    currentParagraph.setBorder(getAttribute(Names.BORDER));
    currentParagraph.setBorderBottom(getAttribute(Names.BORDER_BOTTOM));
    currentParagraph.setBorderLeft(getAttribute(Names.BORDER_LEFT));
    currentParagraph.setBorderRight(getAttribute(Names.BORDER_RIGHT));
    currentParagraph.setBorderTop(getAttribute(Names.BORDER_TOP));
    currentParagraph.setBorderLineWidth(getAttribute(Names.BORDER_LINE_WIDTH));
    currentParagraph.setBorderLineWidthBottom(getAttribute(Names.BORDER_LINE_WIDTH_BOTTOM));
    currentParagraph.setBorderLineWidthLeft(getAttribute(Names.BORDER_LINE_WIDTH_LEFT));
    currentParagraph.setBorderLineWidthRight(getAttribute(Names.BORDER_LINE_WIDTH_RIGHT));
    currentParagraph.setBorderLineWidthTop(getAttribute(Names.BORDER_LINE_WIDTH_TOP));
    currentParagraph.setBreakAfter(getAttribute(Names.BREAK_AFTER));
    currentParagraph.setBreakBefore(getAttribute(Names.BREAK_BEFORE));
    currentParagraph.setFontIndependentLineSpacing(getAttribute(Names.FONT_INDEPENDENT_LINE_SPACING));
    currentParagraph.setHyphenationKeep(getAttribute(Names.HYPHENATION_KEEP));
    currentParagraph.setHyphenationLadderCount(getAttribute(Names.HYPHENATION_LADDER_COUNT));
    currentParagraph.setJustifySingleWord(getAttribute(Names.JUSTIFY_SINGLE_WORD));
    currentParagraph.setKeepTogether(getAttribute(Names.KEEP_TOGETHER));
    currentParagraph.setKeepWithNext(getAttribute(Names.KEEP_WITH_NEXT));
    currentParagraph.setLineBreak(getAttribute(Names.LINE_BREAK));
    currentParagraph.setLineHeight(getAttribute(Names.LINE_HEIGHT));
    currentParagraph.setLineHeightAtLeast(getAttribute(Names.LINE_HEIGHT_AT_LEAST));
    currentParagraph.setTextLineNumber(getAttribute(Names.LINE_NUMBER));
    currentParagraph.setLineSpacing(getAttribute(Names.LINE_SPACING));
    currentParagraph.setMargin(getAttribute(Names.MARGIN));
    currentParagraph.setMarginBottom(getAttribute(Names.MARGIN_BOTTOM));
    currentParagraph.setMarginLeft(getAttribute(Names.MARGIN_LEFT));
    currentParagraph.setMarginRight(getAttribute(Names.MARGIN_RIGHT));
    currentParagraph.setMarginTop(getAttribute(Names.MARGIN_TOP));
    currentParagraph.setTextNumberLines(getAttribute(Names.NUMBER_LINES));
    currentParagraph.setOrphans(getAttribute(Names.ORPHANS));
    currentParagraph.setPadding(getAttribute(Names.PADDING));
    currentParagraph.setPaddingBottom(getAttribute(Names.PADDING_BOTTOM));
    currentParagraph.setPaddingLeft(getAttribute(Names.PADDING_LEFT));
    currentParagraph.setPaddingRight(getAttribute(Names.PADDING_RIGHT));
    currentParagraph.setPaddingTop(getAttribute(Names.PADDING_TOP));
    currentParagraph.setPageNumber(getAttribute(Names.PAGE_NUMBER));
    currentParagraph.setPunctuationWrap(getAttribute(Names.PUNCTUATION_WRAP));
    currentParagraph.setRegisterTrue(getAttribute(Names.REGISTER_TRUE));
    currentParagraph.setShadow(getAttribute(Names.SHADOW));
    currentParagraph.setSnapToLayoutGrid(getAttribute(Names.SNAP_TO_LAYOUT_GRID));
    currentParagraph.setTextAlign(getAttribute(Names.TEXT_ALIGN));
    currentParagraph.setTextAlignLast(getAttribute(Names.TEXT_ALIGN_LAST));
    currentParagraph.setTextAutospace(getAttribute(Names.TEXT_AUTOSPACE));
    currentParagraph.setTextIndent(getAttribute(Names.TEXT_INDENT));
    currentParagraph.setVerticalAlign(getAttribute(Names.PARAGRAPH_VERTICAL_ALIGN));
    currentParagraph.setWidows(getAttribute(Names.WIDOWS));
    currentParagraph.setWritingMode(getAttribute(Names.WRITING_MODE));
    currentParagraph.setWritingModeAutomatic(getAttribute(Names.WRITING_MODE_AUTOMATIC));
  }

  /**
   * Copies table properties onto currentTable, which handleStyleStart creates for styles of family
   * "table".
   */
  private void applyTableStyleProps() {
    currentTable.setAlign(getAttribute(Names.TABLE_ALIGN));
    currentTable.setWidth(getAttribute(Names.TABLE_WIDTH));
    currentTable.setRelWidth(getAttribute(Names.TABLE_REL_WIDTH));
    currentTable.setBorderModel(getAttribute(Names.BORDER_MODEL));
    currentTable.setBackgroundColor(getAttribute(Names.BACKGROUND_COLOR));
    currentTable.setBackgroundImage(getAttribute(Names.BACKGROUND_IMAGE));
    currentTable.setBreakAfter(getAttribute(Names.BREAK_AFTER));
    currentTable.setBreakBefore(getAttribute(Names.BREAK_BEFORE));
    currentTable.setDisplay(getAttribute(Names.DISPLAY));
    currentTable.setKeepWithNext(getAttribute(Names.KEEP_WITH_NEXT));
    currentTable.setMargin(getAttribute(Names.MARGIN));
    currentTable.setMarginBottom(getAttribute(Names.MARGIN_BOTTOM));
    currentTable.setMarginLeft(getAttribute(Names.MARGIN_LEFT));
    currentTable.setMarginRight(getAttribute(Names.MARGIN_RIGHT));
    currentTable.setMarginTop(getAttribute(Names.MARGIN_TOP));
    currentTable.setMayBreakBetweenRows(getAttribute(Names.MAY_BREAK_BETWEEN_ROWS));
    currentTable.setPageNumber(getAttribute(Names.PAGE_NUMBER));
    currentTable.setShadow(getAttribute(Names.SHADOW));
    currentTable.setWritingMode(getAttribute(Names.WRITING_MODE));
    currentTable.setTabColor(getAttribute(Names.STYLE_TAB_COLOR));
  }

  /**
   * Copies cell properties onto currentCell, which exists only while a table-cell style is being
   * parsed.
   */
  private void applyCellStyleProps() {
    currentCell.setBackgroundColor(getAttribute(Names.BACKGROUND_COLOR));
    currentCell.setBackgroundImage(getAttribute(Names.BACKGROUND_IMAGE));
    currentCell.setTextAlignSource(getAttribute(Names.TEXT_ALIGN_SOURCE));
    currentCell.setVerticalAlign(getAttribute(Names.VERTICAL_ALIGN));
    currentCell.setGlyphOrientationVertical(getAttribute(Names.GLYPH_ORIENTATION_VERTICAL));
    currentCell.setDirection(getAttribute(Names.DIRECTION));
    currentCell.setBorder(getAttribute(Names.BORDER));
    currentCell.setBorderBottom(getAttribute(Names.BORDER_BOTTOM));
    currentCell.setBorderLeft(getAttribute(Names.BORDER_LEFT));
    currentCell.setBorderRight(getAttribute(Names.BORDER_RIGHT));
    currentCell.setBorderTop(getAttribute(Names.BORDER_TOP));
    currentCell.setBorderLineWidth(getAttribute(Names.BORDER_LINE_WIDTH));
    currentCell.setBorderLineWidthBottom(getAttribute(Names.BORDER_LINE_WIDTH_BOTTOM));
    currentCell.setBorderLineWidthLeft(getAttribute(Names.BORDER_LINE_WIDTH_LEFT));
    currentCell.setBorderLineWidthRight(getAttribute(Names.BORDER_LINE_WIDTH_RIGHT));
    currentCell.setBorderLineWidthTop(getAttribute(Names.BORDER_LINE_WIDTH_TOP));
    currentCell.setDiagonalBlTr(getAttribute(Names.DIAGONAL_BL_TR));
    currentCell.setDiagonalBlTrWidths(getAttribute(Names.DIAGONAL_BL_TR_WIDTHS));
    currentCell.setDiagonalTlBr(getAttribute(Names.DIAGONAL_TL_BR));
    currentCell.setDiagonalTlBrWidths(getAttribute(Names.DIAGONAL_TL_BR_WIDTHS));
    currentCell.setPadding(getAttribute(Names.PADDING));
    currentCell.setPaddingBottom(getAttribute(Names.PADDING_BOTTOM));
    currentCell.setPaddingLeft(getAttribute(Names.PADDING_LEFT));
    currentCell.setPaddingRight(getAttribute(Names.PADDING_RIGHT));
    currentCell.setPaddingTop(getAttribute(Names.PADDING_TOP));
    currentCell.setCellProtect(getAttribute(Names.CELL_PROTECT));
    currentCell.setDecimalPlaces(getAttribute(Names.DECIMAL_PLACES));
    currentCell.setPrintContent(getAttribute(Names.PRINT_CONTENT));
    currentCell.setRepeatContent(getAttribute(Names.REPEAT_CONTENT));
    currentCell.setRotationAlign(getAttribute(Names.ROTATION_ALIGN));
    currentCell.setRotationAngle(getAttribute(Names.ROTATION_ANGLE));
    currentCell.setShadow(getAttribute(Names.SHADOW));
    currentCell.setShrinkToFit(getAttribute(Names.SHRINK_TO_FIT));
    currentCell.setWrapOption(getAttribute(Names.WRAP_OPTION));
  }
}
