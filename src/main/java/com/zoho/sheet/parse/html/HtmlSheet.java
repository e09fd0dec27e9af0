/*
 * Holds a rendered sheet as string grids indexed [row][column], together with per-row and
 * per-column sizes, style maps and JSON merge and data information. The fields are package-private
 * and are filled by same-package code such as HtmlRange. Several per-cell getters replace null
 * entries with defaults: an empty string for text, style and formula, "0" for chart data, the
 * default size for widths and heights, and the one-based number for row labels. The default row
 * height is worked out lazily from the "Default" style's font through CellImpl and then kept. No
 * getter checks bounds or whether an array was set, so bad indices or unset grids throw at the
 * point of access.
 */
package com.zoho.sheet.parse.html;

import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.style.NumberStyle;
import com.adventnet.zoho.websheet.model.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sf.json.JSONObject;

import org.json.JSONArray;

public class HtmlSheet {

  private static final String EMPTY_STR = "";

  String[][] chartdata,
          datatype,
          sheetannots,
          sheetformulas,
          arrBorderBottom,
          arrBorderLeft,
          arrBorderRight,
          arrBorderTop,
          arrColSpan,
          arrLiteralColSpan,
          arrLiteralRowSpan,
          arrRowSpan,
          sheetstyles,
          sheetvalues,
          links;

  int defaultColumnWidth;
  /**
   * -1 marks a row height that has not yet been computed.
   */
  protected int defaultRowHeightCached = -1;
  String[] rowHeights;

  String[] colWidths;
  String[] rowHeaderLabels;
  long totalHeight;
  long totalWidth;
  Map<String, HtmlStyle> cellStyleMap;
  Map<String, NumberStyle> numberStyleMap;
  String sheetName, cellstyle = "cD", checkboxInfo;
  /**
   * 100 rows by 18 columns apply until a subclass sets the real counts.
   */
  int usedRow, usedCol, noOfRows = 100, noOfCols = 18;
  boolean hasDrawControl = false, hasCoveredCell = false, showFormulas = true,hasConditionalFormat=false;

  List changedRows = new ArrayList();
  String[] sheetNames = null;
  String writingMode;

  JSONArray rowDetails = null, rowHeightAry = new JSONArray(), rowTopAry = new JSONArray(),
          colDetails = new JSONArray(), colWidAry = new JSONArray(), colLeftAry = new JSONArray();

  JSONObject colMergeDetails = new JSONObject(), rowMergeJSON = null, mergeAry = new JSONObject(), data_info = new JSONObject();
  Locale loc;

  public String getBottomBorder(int nR, int nC) {
    return arrBorderBottom[nR][nC];
  }

  public Map<String, HtmlStyle> getCellStyleMap() {
    return this.cellStyleMap;
  }

  public String getChartData(int nR, int nC) {
    return Utility.defaultIfNull(chartdata[nR][nC], "0");
  }

  public String getCheckBoxInfo() {
    return this.checkboxInfo;
  }

  public String getColSpan(int nR, int nC) {
    return arrColSpan[nR][nC];
  }

  public String getColWidth(int nC) {
    // A null width falls back to the default column width, so with a default of 80 the result is
    // "80".
    return Utility.defaultIfNull(colWidths[nC], String.valueOf(getDefaultColumnWidth()));
  }

  public String getComment(int nR, int nC) {
    return sheetannots[nR][nC];
  }

  public String getDataType(int nR, int nC) {
    return datatype[nR][nC];
  }

  public int getDefaultColumnWidth() {
    return defaultColumnWidth;
  }

  public String getDefaultFontName() {
    // Requires a "Default" entry in cellStyleMap; without one, this and the other font getters
    // throw NullPointerException.
    HtmlStyle defaultStyle = cellStyleMap.get("Default");
    return defaultStyle.fontName;
  }

  public String getDefaultFontSize() {
    HtmlStyle defaultStyle = cellStyleMap.get("Default");
    return defaultStyle.fontSize;
  }

  public int getDefaultRowHeight() {
    // The height is measured once, from the default font name, style and size, and then reused;
    // the measurement runs again only if the stored value is still -1.
    if (defaultRowHeightCached == -1) {
      Map fontStyleMap = new HashMap();
      HtmlStyle defaultStyle = cellStyleMap.get("Default");
      fontStyleMap.put("fontName", defaultStyle.fontName);
      fontStyleMap.put("fontStyle", defaultStyle.fontStyle);
      fontStyleMap.put("fontSize", defaultStyle.fontSize);
      defaultRowHeightCached = CellImpl.lineHeight(CellImpl.createPaintFromMap(fontStyleMap));

    }
    return defaultRowHeightCached;
  }

  public String getFormulaText(int nR, int nC) {
    return Utility.defaultIfNull(sheetformulas[nR][nC], EMPTY_STR);
  }

  public String getHyperLink(int nR, int nC) {
    return links[nR][nC];
  }

  public String getLeftBorder(int nR, int nC) {
    return arrBorderLeft[nR][nC];
  }

  public String getLiteralColSpan(int nR, int nC) {
    return arrLiteralColSpan[nR][nC];
  }

  public String getLiteralRowSpan(int nR, int nC) {
    return arrLiteralRowSpan[nR][nC];
  }

  public JSONObject getMergeAry() {
    return this.mergeAry;
  }

  public Map<String, NumberStyle> getNumberStyleMap() {
    return this.numberStyleMap;
  }

  public String getRightBorder(int nR, int nC) {
    return arrBorderRight[nR][nC];
  }

  public String getRowHeaderLabel(int nR) {
    // A null label falls back to the one-based row number, so row 0 reads "1".
    return Utility.defaultIfNull(rowHeaderLabels[nR], "" + (nR + 1));
  }

  public String getRowHeight(int nR) {
    // A null height falls back to getDefaultRowHeight, which can trigger the one-time font
    // measurement.
    return Utility.defaultIfNull(rowHeights[nR], String.valueOf(getDefaultRowHeight()));
  }

  public String getRowSpan(int nR, int nC) {
    return arrRowSpan[nR][nC];
  }

  public String getStyle(int nR, int nC) {
    return Utility.defaultIfNull(sheetstyles[nR][nC], EMPTY_STR);
  }

  public String getText(int nR, int nC) {
    return Utility.defaultIfNull(sheetvalues[nR][nC], EMPTY_STR);
  }

  public String getTopBorder(int nR, int nC) {
    return arrBorderTop[nR][nC];
  }

  public void setCheckBoxInfo(String checkboxInfo) {
    this.checkboxInfo = checkboxInfo;
  }

  public void setDefaultColumnWidth(int defaultColumnWidth) {
    this.defaultColumnWidth = defaultColumnWidth;
  }

  /**
   * This replaces the object that HtmlRange's merge getters return.
   */
  public void setMergeAry(JSONObject mergeAry) {
    this.mergeAry = mergeAry;
  }

}
