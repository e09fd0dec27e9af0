/*
 * Extends HtmlSheet with the RangeAddress it covers and exposes the inherited per-cell grids,
 * sizes and JSON data as whole arrays and objects rather than cell by cell. The map constructor
 * fills nearly every inherited field from the GridStore stored under "SHEETVARIABLES", so that
 * object is the single source of the range's content. The getters return the stored references
 * themselves, so callers share and can change the same arrays and JSON objects.
 */
package com.zoho.sheet.parse.html;

import com.adventnet.zoho.websheet.model.util.Utility;
import com.zoho.sheet.parse.RangeAddress;

import java.util.HashMap;

import net.sf.json.JSONObject;

import app.sheet.GridStore;

public class HtmlRange extends HtmlSheet {

  public final RangeAddress address;
  private String sheetDiscussions[][];
  public String conditionalFormatInfo = null;
  String rowHeightJSON = null;
  public int[] visibleRowsAry = null;

  public String[][] getBottomBorder() {
    return arrBorderBottom;
  }

  /**
   * Serialises the merge data held in mergeAry, which setMergeAry in HtmlSheet can replace.
   */
  public String getColMergeDetails() {
    return mergeAry.toString();
  }
  public JSONObject getColMergeDetailsAry() {
    return mergeAry;
  }

  public String[][] getColSpan() {
    return arrColSpan;
  }

  public String[] getColWidth() {
    return colWidths;
  }

  public String[][] getComment() {
    return sheetannots;
  }

  public String getConditionalFormatInfo() {
    return conditionalFormatInfo;
  }

  public String getDataInformation() {
    return data_info.toString();
  }
   public JSONObject getDataInformationJson() {
    return data_info;
  }

  public String[][] getDisId() {
    return sheetDiscussions;
  }

  public String[][] getFormulaTexts() {
    return sheetformulas;
  }

  public String[][] getHyperLink() {
    return links;
  }

  public String[][] getLeftBorder() {
    return arrBorderLeft;
  }

  public String[][] getLiteralColSpan() {
    return arrLiteralColSpan;
  }

  public String[][] getLiteralRowSpan() {
    return arrLiteralRowSpan;
  }

  public String[][] getRightBorder() {
    return arrBorderRight;
  }

  public String[] getRowHeight() {
    return rowHeights;
  }

  /**
   * Returns the JSON array text "[]" while no row-height JSON is held.
   */
  public String getRowHeightDetails() {
    return Utility.defaultIfNull(rowHeightJSON, "[]");
  }

  public String[][] getRowSpan() {
    return arrRowSpan;
  }

  public String[][] getStyle() {
    return sheetstyles;
  }

  public String[][] getTexts() {
    return sheetvalues;
  }

  public String[][] getTopBorder() {
    return arrBorderTop;
  }

  public String getWritingMode() {
    return writingMode;
  }

  public boolean hasConditionalFormat() {
    return hasConditionalFormat;
  }

  public boolean hasCoverdCellMergesAcross() {
    return hasCoveredCell;
  }

  /**
   * Sets only the address and counts, overriding HtmlSheet's 100 by 18 defaults with values that
   * are -1 for an open axis; the grid arrays stay null.
   */
  HtmlRange(RangeAddress rAddr) {
    address = rAddr;
    noOfCols = rAddr.noOfCols;
    noOfRows = rAddr.noOfRows;
  }

  public void setRowsAry(int[] visibleRowsAry) {
    this.visibleRowsAry = visibleRowsAry;
  }
  public HtmlRange (RangeAddress rAddr,HashMap map) {
    address = rAddr;
    noOfCols = address.noOfCols;
    noOfRows = address.noOfRows;
    // GridStore fields go to HtmlSheet fields by role, not by name: for example, createdTime cast
    // to int becomes the default column width, and gridFormat becomes the bottom borders.
    GridStore store = (GridStore) map.get("SHEETVARIABLES");
        this.cellstyle = store.tag;

        this.sheetName = store.label;
        this.defaultColumnWidth = (int) store.createdTime;
        // Any value other than -1 here makes getDefaultRowHeight return it directly instead of
        // measuring the default font.
        this.defaultRowHeightCached = (int) store.updatedTime;

        this.cellStyleMap = new HashMap<>();
        // The "Default" entry is the one that getDefaultFontName, getDefaultFontSize and
        // getDefaultRowHeight look up.
        this.cellStyleMap.put("Default", store.style);
        this.sheetvalues = store.gridBase;
        this.sheetstyles = store.gridStyles;
        this.sheetformulas = store.gridFormulas;
        this.sheetannots = store.gridNotes;
        this.data_info = store.jsonMeta;
        this.mergeAry = store.jsonSettings;
        this.rowHeights = store.rowLabels;
        this.colWidths = store.colLabels;
        // This replaces any rows set earlier through setRowsAry.
        this.visibleRowsAry = store.indexMap;
        this.checkboxInfo = store.lastError;
        this.arrColSpan = store.gridAlign;
        this.arrRowSpan = store.gridWrap;
        this.links = store.gridValues;
        this.arrBorderBottom = store.gridFormat;
        this.arrBorderLeft = store.gridBorderLeft;
        this.arrBorderRight = store.gridBorderRight;
        this.arrBorderTop = store.gridBorderTop;
        // The height comes from endOffset and the width from startOffset.
        this.totalHeight = store.endOffset;
        this.totalWidth = store.startOffset;
        this.arrLiteralColSpan = store.gridColSpan;
        this.arrLiteralRowSpan = store.gridRowSpan;
        this.conditionalFormatInfo = store.conditionalFormatInfo;
        this.writingMode = store.text;
  }
}
