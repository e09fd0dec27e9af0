/*
 * Declares the callbacks a parser calls while reading an ODF spreadsheet, so that one
 * implementation can build a workbook from the stream of elements. Each callback gets either the
 * model or style object already built for one element or its raw attribute strings. Nothing is
 * returned, so the implementation keeps whatever state the build needs. Every method except
 * onTabColor is abstract and must be implemented.
 */
package com.adventnet.zoho.websheet.model.parser;

import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.ConditionalFormatEntry;
import com.adventnet.zoho.websheet.model.DataBar;
import com.adventnet.zoho.websheet.model.ErrorMessage;
import com.adventnet.zoho.websheet.model.FormList;
import com.adventnet.zoho.websheet.model.Frame;
import com.adventnet.zoho.websheet.model.HelpMessage;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;
import com.adventnet.zoho.websheet.model.style.NumberStyle;

import app.sheet.format.CellStyle2;
import app.sheet.format.ColumnStyle;
import app.sheet.format.FontStyle;
import app.sheet.format.ParagraphStyleProperties;
import app.sheet.format.TableRowStyle;
import app.sheet.format.TableStyle2;
import app.sheet.format.TextStyle2;

/**
 * What OdsParser reports while it reads an ODF spreadsheet, one call per element it has read
 * (ODSWorkbookTransformer builds the workbook from these calls).
 */
public interface ODSEventListener {
    /**
     * parentId and referencedTable arrive as plain strings, so the implementation resolves them to
     * a sheet or table itself.
     */
    void onChart(String chartId, String parentId, String referencedTable, boolean deleteOnDrop, String chartType, HelpMessage inputMessage, ErrorMessage errorMessage);
    void onColumn(FormList formList);
    void onCellExtent(Cell cell, int numColumns, int numRows);
    void onCellSpan(Cell c, int columns, int rows);
    /**
     * The order here is rows then columns, the reverse of onCellExtent and onCellSpan; passing the
     * two counts swapped merges the transposed block.
     */
    void onMerge(Cell c, int rows, int columns);
    void onCell(Cell cell);
    void onCellEnd(Cell cell);
    /**
     * Each end of the bar has its own type, value string and colour, and the values stay strings,
     * so the implementation parses them according to their type.
     */
    void onDataBar(DataBar.Direction direction, DataBar.Type lowerValueType, String lowerValue, String lowerColor, DataBar.Type upperValueType, String upperValue, String upperColor, DataBar.Axis axis, String axisColor, boolean showValues, boolean stretch);
    void onConditionalEntry(ConditionalFormatEntry.Entry_Type entryType, String condition);
    /**
     * priority is a boxed Integer, so an implementation must allow for null.
     */
    void onConditionalFormat(ConditionalFormatEntry.Entry_Type entryType, String condition, String use, Integer priority, String baseCell);
    void onConditionalRule(ConditionalFormatEntry.Entry_Type entryType, String condition, String use);
    void onDocumentEnd();
    void onDocumentStart();
    void onGridOptions(boolean rightToLeft, boolean sheetswitch);
    void onNamedExpression(AutoFilter autoFilter);
    void onFilter(ParagraphStyleProperties filter);
    void onFrame(Frame frame);
    void onRowInfo(ColumnStyle rowInfo);
    void onImage(String title, String description, String blob, String alignment, String version);
    void onNote(String title, String type, String text);
    void onProperty(String name, String value);
    void onRowFormat(Row row);
    void onRowStyle(Row row);
    void onLink(String cellRef, String formula, String mode);
    void onLinkedValue(String cellRef, String value, String cellImpl, boolean addto);
    /**
     * The fifteen settings arrive as separate arguments, most of them strings, and any new one
     * changes the signature for every implementation.
     */
    void onPrintSettings(String even, String odd, boolean first, String layout, String left, String center, String right, String repeatRows, String repeatColumns, String behavior, String order, boolean tableheaders, String CustomSeries, String OuterGroup, boolean InnerGroup);
    /**
     * value is typed Object, so the implementation must check its runtime type before using it.
     */
    void onSetting(String clause, String cellRef, String column, Object value);
    void onSheet(ColumnHeader column);
    void onSheetData(Worksheet worksheet);
    void onSheetEnd(Worksheet worksheet);
    void onStyle(NumberStyle style);
    void onTable(TableStyle2 table);
    void onColumnInfo(TableRowStyle rowInfo);
    void onAutoStyle(CellStyle2 style);
    void onPivotTable(PivotTable table);
    void onImportError(String ref, String sheet);
    void onAttribute(String name, String value);
    void onCellValue(String ref, Cell cell);
    void onDataSource(FontStyle style);
    void onObject(TextStyle2 style);
    void onFormat(String name, String style, String num_style, String base, String target, String val, String lang);
    void onNamedRange(String name, String refs);
    void onTextNode(String text);
    void onBorder(String use, boolean protect, boolean locked, boolean bubble, boolean hidden);
    /** The sheet's tab colour is also read from its table element; by default this is not used. */
    default void onTabColor(String tabColor) {
    }
}
