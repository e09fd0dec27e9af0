/*
 * Constant qualified names for the elements and attributes of an OpenOffice.org spreadsheet
 * content document. Each constant is an XmlName built from a namespace URI, its usual prefix and a
 * local name. The element names trace the tree from office:document-content through styles and
 * office:body down to tables, columns, rows, cells, paragraphs, links and named ranges. The
 * attribute names cover style properties, cell values and repeat or span counts.
 */
package com.zoho.sheet.parse.sxc;

import com.zoho.sheet.parse.XmlName;

public interface Names {

	// Namespace definitions
	public final static String FO = "http://www.w3.org/1999/XSL/Format";
	/**
	 * The four openoffice.org/2000 URIs carry the document's own vocabulary, while FO and XLINK
	 * reuse W3C namespaces for formatting and link attributes.
	 */
	public final static String OFFICE = "http://openoffice.org/2000/office";
	public final static String STYLE = "http://openoffice.org/2000/style";
	public final static String TABLE = "http://openoffice.org/2000/table";
	public final static String TEXT = "http://openoffice.org/2000/text";
	public final static String XLINK = "http://www.w3.org/1999/xlink";

	// Prefix definitions
	public final static String pFO = "fo";
	public final static String pOffice = "office";
	public final static String pStyle = "style";
	public final static String pTable = "table";
	public final static String pText = "text";
	public final static String pXlink = "xlink";

	// XML Document Structure Element names + Root Element
	public final static XmlName nOfficeDoc = new XmlName(OFFICE, pOffice,
			"document-content");

	/**
	 * The font-decls container is in the office namespace but each font-decl child is in the style
	 * namespace, so the two keep different URIs.
	 */
	public final static XmlName nFontDecls = new XmlName(OFFICE, pOffice,
			"font-decls");

	public final static XmlName nFontDecl = new XmlName(STYLE, pStyle,
			"font-decl");

	public final static XmlName nAutomaticStyles = new XmlName(OFFICE, pOffice,
			"automatic-styles");

	public final static XmlName nStyle = new XmlName(STYLE, pStyle, "style");

	/**
	 * A style:style element holds its formatting on a style:properties child, where the fo: and
	 * style: property attributes listed below appear.
	 */
	public final static XmlName nStyleProps = new XmlName(STYLE, pStyle,
			"properties");

	public final static XmlName nBody = new XmlName(OFFICE, pOffice, "body");

	public final static XmlName nTable = new XmlName(TABLE, pTable, "table");

	// Header Columns
	public final static XmlName nTableHeaderColumns = new XmlName(TABLE, pTable,
			"table-header-columns");

	// Table Columns
	public final static XmlName nTableColumns = new XmlName(TABLE, pTable,
			"table-columns");

	public final static XmlName nTableColumnGroup = new XmlName(TABLE, pTable,
			"table-column-group");

	public final static XmlName nTableColumn = new XmlName(TABLE, pTable,
			"table-column");

	// Header Rows
	public final static XmlName nTableHeaderRows = new XmlName(TABLE, pTable,
			"table-header-rows");

	// Table Rows
	public final static XmlName nTableRows = new XmlName(TABLE, pTable,
			"table-rows");

	public final static XmlName nTableRowGroup = new XmlName(TABLE, pTable,
			"table-row-group");

	public final static XmlName nTableRow = new XmlName(TABLE, pTable,
			"table-row");

	// Table Cells
	public final static XmlName nCoveredTableCell = new XmlName(TABLE, pTable,
			"covered-table-cell");

	/**
	 * A covered-table-cell is a cell hidden under a neighbour that spans it through
	 * number-columns-spanned or number-rows-spanned; it still takes up a grid position.
	 */
	public final static XmlName nTableCell = new XmlName(TABLE, pTable,
			"table-cell");

	// Annotations
	public final static XmlName nAnnotation = new XmlName(OFFICE, pOffice,
			"annotation");

	// Paragraphs
	public final static XmlName nTextP = new XmlName(TEXT, pText, "p");

	// Hyperlink


	public final static XmlName nTextA = new XmlName(TEXT, pText, "a");

	// Named Range

	public final static XmlName NNAMEDEXPRESSIONS = new XmlName(TABLE, pTable,
			"named-expressions");

	/**
	 * A named-range carries a cell-range-address attribute, while a named-expression carries an
	 * expression attribute; both use ANAME for their name.
	 */
	public final static XmlName NNAMEDRANGE = new XmlName(TABLE, pTable,
			"named-range");

	public final static XmlName NNAMEDEXPR = new XmlName(TABLE, pTable,
			"named-expression");

	// Attribute Names
	// Style
	public final static XmlName aStyleName = new XmlName(STYLE, pStyle, "name");

	public final static XmlName aStyleFamily = new XmlName(STYLE, pStyle,
			"family");

	/**
	 * fo:font-family names a family directly, whereas style:font-name refers to a font-decl by its
	 * style:name, whose family Struct.Font records.
	 */
	public final static XmlName aFontFamily = new XmlName(FO, pFO,
			"font-family");

	public final static XmlName aFontBGColor = new XmlName(FO, pFO,
			"background-color");

	public final static XmlName aFontColor = new XmlName(FO, pFO, "color");

	public final static XmlName aFontName = new XmlName(STYLE, pStyle,
			"font-name");

	public final static XmlName aFontSize = new XmlName(FO, pFO, "font-size");

	public final static XmlName aFontStyle = new XmlName(FO, pFO, "font-style");

	public final static XmlName aFontWeight = new XmlName(FO, pFO,
			"font-weight");

	public final static XmlName aHAlign = new XmlName(FO, pFO, "text-align");

	public final static XmlName aVAlign = new XmlName(FO, pFO,
			"vertical-align");

	public final static XmlName aTextUnderline = new XmlName(STYLE, pStyle,
			"text-underline");

	public final static XmlName aWrap = new XmlName(FO, pFO, "wrap-option");

	/**
	 * fo:border sets all four sides at once, while each side-specific attribute that follows
	 * describes one edge; Struct.CellStyle has a field for each form.
	 */
	public final static XmlName aBorder = new XmlName(FO, pFO, "border");

	public final static XmlName aBorderTop = new XmlName(FO, pFO, "border-top");

	public final static XmlName aBorderBottom = new XmlName(FO, pFO,
			"border-bottom");

	public final static XmlName aBorderLeft = new XmlName(FO, pFO,
			"border-left");

	public final static XmlName aBorderRight = new XmlName(FO, pFO,
			"border-right");

	public final static XmlName AOPTROWHEIGHT = new XmlName(STYLE, pStyle,
			"use-optimal-row-height");

	public final static XmlName aRowHeight = new XmlName(STYLE, pStyle,
			"row-height");

	public final static XmlName aColumnWidth = new XmlName(STYLE, pStyle,
			"column-width");

	public final static XmlName A_TABLE_DISPLAY = new XmlName(TABLE, pTable,
			"display");

	// Table
	public final static XmlName aTableName = new XmlName(TABLE, pTable, "name");

	public final static XmlName aTableStyleName = new XmlName(TABLE, pTable,
			"style-name");

	// Value type
	public final static XmlName aTableValueType = new XmlName(TABLE, pTable,
			"value-type");

	/**
	 * ParserUtil.parseFormula and trimAddInFunctions rewrite formula text into plain references
	 * and function names.
	 */
	public final static XmlName aTableFormula = new XmlName(TABLE, pTable,
			"formula");

	// Values
	public final static XmlName aTableValue = new XmlName(TABLE, pTable,
			"value");

	/**
	 * value-type selects which attribute holds the cell's content: value for numeric types, and
	 * boolean-value, string-value, date-value or time-value for the others.
	 */
	public final static XmlName aTableBoolVal = new XmlName(TABLE, pTable,
			"boolean-value");

	public final static XmlName aTableStringVal = new XmlName(TABLE, pTable,
			"string-value");

	public final static XmlName aTableDateVal = new XmlName(TABLE, pTable,
			"date-value");

	public final static XmlName aTableTimeVal = new XmlName(TABLE, pTable,
			"time-value");

	/**
	 * Repeat counts stand for runs of identical consecutive columns, rows or cells and match the
	 * rep fields in Struct; span counts give the size of a merged cell.
	 */
	public final static XmlName aNoColsRepeated = new XmlName(TABLE, pTable,
			"number-columns-repeated");

	public final static XmlName aNoColsSpanned = new XmlName(TABLE, pTable,
			"number-columns-spanned");

	public final static XmlName aNoRowsRepeated = new XmlName(TABLE, pTable,
			"number-rows-repeated");

	public final static XmlName aNoRowsSpanned = new XmlName(TABLE, pTable,
			"number-rows-spanned");

	/**
	 * default-cell-style-name on a column or row gives the style for cells that set none
	 * themselves, matching cellStyleName in Struct.Row and Struct.Column.
	 */
	public final static XmlName aDefCellStyleName = new XmlName(TABLE, pTable,
			"default-cell-style-name");

	// XLink
	public final static XmlName aHref = new XmlName(XLINK, pXlink, "href");

	public final static XmlName aTableCurrency = new XmlName(TABLE, pTable,
			"currency");

	/**
	 * ANAME is built from the same namespace, prefix and local name as aTableName, so both denote
	 * table:name.
	 */
	public final static XmlName ANAME = new XmlName(TABLE, pTable, "name");

	public final static XmlName ACELLRANGEADDRESS = new XmlName(TABLE, pTable,
			"cell-range-address");

	public final static XmlName AEXPR = new XmlName(TABLE, pTable, "expression");
}
