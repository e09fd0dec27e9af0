/*
 * Abstract holder for one block of a sheet: a chosen list of rows crossed with an inclusive column
 * span. For each cell it keeps string grids of values, formulas, styles, borders, spans, links and
 * validation, plus per-row and per-column sizes and positions. The constructor stores the range,
 * sizes every grid through init, then calls the subclass's processDocument to fill them. Grid
 * indices run from zero within the block rather than using sheet row and column numbers. Callers
 * read the filled results through the public getters.
 */
package com.zoho.sheet.util;

import java.lang.reflect.Array;

import net.sf.json.JSONObject;

public abstract class CellRangeDetails {

	protected String activesheetname;
	/**
	 * Sheet row numbers in the order the grid rows use them. startRow and endRow read the first
	 * and last entries, so an empty array makes both throw.
	 */
	protected int[] rowsAry;
	/**
	 * Inclusive bounds: every grid is endCol - startCol + 1 columns wide.
	 */
	protected int startCol;
	protected int endCol;

	protected Object	documentObject;
	protected int defaultRowHeight;
	protected String defaultFontName;
	protected int defaultColumnWidth;
	protected boolean showFormulas;
	protected boolean showCondFormat;
	protected String  associatedSheetName;
	protected String defaultFontSize;

	/**
	 * init allocates each of these grids as [rows][cols]. Entries stay null until processDocument
	 * or a setter writes them.
	 */
	protected String[][] cellValues = null;
	protected String[][] cellFormulas = null;
	protected String[][] cellStyles = null;
	protected String[][] cellAnnots = null;
	protected String[][] cellDiscussions=null;
	protected String[][] cellBottomBorders = null;
	protected String[][] cellTopBorders = null;
	protected String[][] cellLeftBorders = null;
	protected String[][] cellRightBorders = null;
	protected String[][] colSpan = null;
	protected String[][] cellHyper = null;
	protected String[] colWidth = null;
	protected String[] rowHeight = null;
	protected String[] columnLeft = null;
	protected String[] rowTop = null;
	protected String[][] literalColSpan = null;
	protected String[][] literalRowSpan = null;
	/**
	 * These defaults are empty JSON text, so the getters return parseable output if a subclass
	 * never replaces them.
	 */
	protected String colMergeDetails = "{}";
	protected JSONObject colMergeDetailsJson = new JSONObject();
	protected JSONObject dataInformation = new JSONObject();
	protected String coveredCellInfo = "[]";
	protected String conditionalFormatInfo = null;
	/**
	 * Allocated one row and one column larger than the other grids.
	 */
	public JSONObject [][] cellVariables = null;
	/**
	 * init does not allocate this grid. A subclass must create it before getRowSpan or setRowSpan
	 * is called, or they throw NullPointerException.
	 */
	protected String[][] rowSpan = null;
	protected String rowHeightJSON = null;
	protected String[][] dValidation=null;
	protected String checkboxInfo=null;

	/**
	 * Fields must be assigned before init, because init sizes the grids from rowsAry and the
	 * column bounds. processDocument runs last and before any subclass field initializers, so an
	 * initializer in the subclass can overwrite what processDocument stored.
	 */
	public CellRangeDetails(Object documentObject, String activesheetname,
			int[] rowsAry, int startCol, int endCol, boolean showFormulas, String associatedSheetName)
			throws Exception {
		super( );
		this.activesheetname = activesheetname;
		this.rowsAry = rowsAry;
		this.startCol = startCol;

		this.endCol = endCol;
		this.documentObject = documentObject;
		this.showFormulas= showFormulas;
		this.associatedSheetName = associatedSheetName;
		init();
		processDocument();
	}

	protected abstract void processDocument()  throws Exception;

	/**
	 * Example: rowsAry {3, 7, 9} with columns 2..5 gives 3 x 4 cell grids, 4 column slots, 3 row
	 * slots and a 4 x 5 cellVariables grid. An endCol more than one below startCol gives a
	 * negative size and throws NegativeArraySizeException.
	 */
	private void init(){
		int rows = this.rowsAry.length;
		int cols = this.endCol - this.startCol + 1;
		this.cellValues = (String[][]) Array.newInstance(String.class, rows, cols);//rows->cols
		this.cellFormulas= new String[rows][cols];//rows->cols
		this.cellStyles = new String[rows][cols];//rows->cols
		this.cellAnnots = new String[rows][cols];//rows->cols
		this.cellDiscussions = new String[rows][cols];
		this.cellBottomBorders = new String[rows][cols];//rows->cols
		this.cellTopBorders = new String[rows][cols];//rows->cols
		this.cellLeftBorders = new String[rows][cols];//rows->cols
		this.cellRightBorders = new String[rows][cols];//rows->cols
		this.colSpan= new String[rows][cols];
		this.literalColSpan = new String[rows][cols];
		this.literalRowSpan= new String[rows][cols];
		this.cellVariables = new JSONObject[rows+1][cols+1];
		this.cellHyper = new String[rows][cols];
		this.colWidth = new String[cols];
		this.rowHeight = new String[rows];
		this.columnLeft = new String[cols];
		this.rowTop = new String[rows];
		this.dValidation = new String[rows][cols];
	}

	public int startRow() {
		return this.rowsAry[0];
	}


	/**
	 * Returns the last listed row, which is the highest row only when rowsAry is in ascending
	 * order.
	 */
	public int endRow() {
		int[] rowsAry = this.rowsAry;
		return rowsAry[rowsAry.length - 1];
	}


	public int startCol(){
		return this.startCol;
	}


	public int endCol(){
		return this.endCol;
	}


	/**
	 * Casts doc to String[] and parses the entry. A null or non-numeric entry throws
	 * NumberFormatException.
	 */
	protected Long getValue(Object doc, int col) {
		String[] dArr = (String[]) doc;
		return Long.valueOf(dArr[col]);
	}


	/**
	 * A null doc yields an empty string instead of an exception. A non-null doc must be a
	 * String[][].
	 */
	protected String getValue(Object doc, int row, int col) {
		if(doc != null)
		{
			String[][] dArr = (String[][]) doc;
			return dArr[row][col];
		}
		return "";
	}

	/**
	 * These generic setters write into whichever array is passed, such as colWidth or cellStyles,
	 * using block-relative indices.
	 */
	protected void setValue(Object doc, int col, String value) {
		String[] dArr = (String[]) doc;
		dArr[col] = value;
	}

	protected void setValue(Object doc, int row, int col, String value) {
		String[][] dArr = (String[][]) doc;
		dArr[row][col] = value;
	}

	/**
	 * Returns the held array itself, so a caller's changes also change startRow and endRow.
	 */
	public int[] getRowList() {
		return this.rowsAry;
	}


	public String getSheetName() {
		return this.activesheetname;
	}

	public int getDefaultRowHeight() {
		return this.defaultRowHeight;
	}

	public int getDefaultColumnWidth() {
		return this.defaultColumnWidth;
	}

	public String getDefaultFontName() {
		return this.defaultFontName;
	}

	// Cell Value API
	public String getCellValue(int row, int col) {
			return this.cellValues[row][col];
	}
	protected void setCellValue(int row, int col, String value) {
		this.cellValues[row][col] = value;
	}

	// Cell Formula API
	public String getCellFormula(int row, int col) {
			return this.cellFormulas[row][col];
	}
	public void setCellFormula(int row, int col, String value) {
		this.cellFormulas[row][col] = value;
	}

	// Style API
	public String getCellStyle(int row, int col) {
			return this.cellStyles[row][col];
	}
	protected void setCellStyle(int row, int col, String value) {
		this.cellStyles[row][col] = value;
	}

	// Annots API
	protected String setCellAnnot(int row, int col) {
		return cellAnnots[row][col];
	}

	public String getCellAnnot(int row, int col) {
		return this.cellAnnots[row][col] ;
	}

	// Link API
	public String getCellHyper(int row, int col) {
		return this.cellHyper[row][col] ;
	}
	protected void setCellHyper(int row, int col, String value) {
		this.cellHyper[row][col] = value;
	}

	// BottomBorder API
	public String getCellBottomBorder(int row, int col) {
		return this.cellBottomBorders[row][col];
	}
	protected void setCellBottomBorder(int row, int col, String value) {
		this.cellBottomBorders[row][col] = value;
	}

	// Top Border API
	public String getCellTopBorder(int row, int col) {
		return this.cellTopBorders[row][col];
	}
	protected void setCellTopBorder(int row, int col, String value) {
		this.cellTopBorders[row][col] = value;
	}

	// LeftBorder API
	public String getCellLeftBorder(int row, int col) {
		return this.cellLeftBorders[row][col];
	}
	protected void setCellLeftBorder(int row, int col, String value) {
		this.cellLeftBorders[row][col] = value;
	}

	// Right BorderAPI
	public String getCellRightBorder(int row, int col) {
		return this.cellRightBorders[row][col];
	}
	protected void setCellRightBorder(int row, int col, String value) {
		this.cellRightBorders[row][col] = value;
	}

	// Column Span
	public String getColSpan(int row, int col) {
		return this.colSpan[row][col] ;
	}
	protected void setColSpan(int row, int col, String value) {
		this.colSpan[row][col] = value;
	}

	public String getLiteralColSpan(int row, int col){
			return this.literalColSpan[row][col];
	}
	protected void setLiteralColSpan(int row, int col, String value){
		this.literalColSpan[row][col] = value;
	}

	public String getLiteralRowSpan(int row, int col){
			return this.literalRowSpan[row][col];
	}
	protected void setLiteralRowSpan(int row, int col, String value){
		this.literalRowSpan[row][col] = value;
	}


	// Column Width
	public String getColWidth(int col) {
		return this.colWidth[col];
	}
	protected void setColWidth(int col, String width) {
		this.colWidth[col] = width;
	}

	// Row Height
	public String getRowHeight(int row) {
		return this.rowHeight[row];
	}
	protected void setRowHeight(int row, String height) {
		this.rowHeight[row] = height;
	}

	// Column Left
	public String getColumnLeft(int col) {
		return this.columnLeft[col];
	}
	protected void setColumnLeft(int col, String left) {
		this.columnLeft[col] = left;
	}
	// Row Top
	public String getRowTop(int row) {
		return this.rowTop[row];
	}

	protected void setRowTop(int row, String top) {
		this.rowTop[row] = top;
	}
	// Data Validation
		protected String setDataValidation(int row,int col) {
			return this.dValidation[row][col] ;
		}

		public String getDataValidation(int row,int col) {
				return this.dValidation[row][col] ;
		}
	public String getColMergeDetails() {
		return this.colMergeDetails;
	}

	public JSONObject getColMergeDetailsJson() {
		return this.colMergeDetailsJson;
	}

	public String getConditionalFormatInfo() {
		return this.conditionalFormatInfo;
	}

	public String getRowHeightDetails() {
		return rowHeightJSON;
	}

	// Row Span
	public String getRowSpan(int row,int col) {
		return this.rowSpan[row][col];
	}
	protected void setRowSpan(int row,int col, String value) {
		this.rowSpan[row][col] = value;
	}

	/**
	 * Serializes the JSON object again on every call.
	 */
	public String getDataInformation() {
		return this.dataInformation.toString();
	}

	public JSONObject getDataInformationJson() {
		return this.dataInformation;
	}

    public String getCoveredCellInfo() {
        return this.coveredCellInfo;
    }

	public String getCheckboxInfo() {
			return this.checkboxInfo;
	}
	/**
	 * The only default with a public setter; the other defaults are set by subclasses.
	 */
	public void setDefaultFontSize(String defaultFontSize) {
			this.defaultFontSize=defaultFontSize;
	}
	public String getDefaultFontSize() {
		return defaultFontSize;
	}

}
