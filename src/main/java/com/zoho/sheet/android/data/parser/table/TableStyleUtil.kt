/*
 * Works out the style a single table cell should get and applies it to that cell's CellStyle.
 * computeTableStyle builds a TableStyle by layering parts of a TableStyleDefinition according to
 * where the cell sits in the table's range and which table options are on. mergeTableStyle copies
 * each non-empty field of a TableStyle onto a cell style, resolving theme colors through getColor.
 * Each later layer and each later border assignment overrides earlier ones, so the order of the
 * steps decides the result.
 */
package com.zoho.sheet.android.data.parser.table

import com.zoho.sheet.android.data.workbook.WorkbookUtil
import com.zoho.sheet.android.data.workbook.range.type.table.Table
import com.zoho.sheet.android.data.workbook.range.type.table.TableStyle
import com.zoho.sheet.android.data.workbook.range.type.table.TableStyleDefinition
import com.zoho.sheet.android.data.workbook.style.CellStyle
import com.zoho.sheet.android.data.workbook.style.CellStyleImpl
import com.zoho.sheet.android.data.workbook.themes.ThemeValues
import com.zoho.sheet.android.data.workbook.themes.ZSThemeColor

import org.json.JSONException

object TableStyleUtil {

    /**
     * The passed-in cellStyle object is modified in place and returned; when it is null a fresh
     * CellStyleImpl is filled in instead, so the result is never null here.
     */
    fun mergeTableStyle(
        themeValues: ThemeValues?,
        tableStyle: TableStyle,
        cellStyle: CellStyle?
    ): CellStyle?{
        var cloneStyle = cellStyle ?: getDummyCellStyle()

        // A color that resolves to null or a blank string is skipped, leaving the cell's existing
        // color untouched.
        tableStyle.textColor.let {
            val foreColor = getColor(it,themeValues);
            if (foreColor?.isBlank() == true){
                null
            }else{
                foreColor
            }
        }?.let {
            cloneStyle?.foreColor = it
        }
        tableStyle.bgColor.let {
            getColor(it,themeValues)?.let { c ->
                if (c.isBlank()) null else c
            }
        }?.let {
            cloneStyle?.backgroundColor = it
        }

        // An empty string means the table style leaves this property unset, so only non-empty
        // values override the cell's own value.
        tableStyle.fontStyle.let { if (it.isNotEmpty()) it else null }?.let {
            cloneStyle?.italic = it
        }

        tableStyle.fontWeight.let { if (it.isNotEmpty()) it else null }?.let {
            cloneStyle?.bold = it
        }

        tableStyle.fontSize.let { if (it.isNotEmpty()) it else null }?.let {
            cloneStyle?.fontSize = it
        }

        tableStyle.fontName.let { if (it.isNotEmpty()) it else null }?.let {
           cloneStyle?.fontFamily = it
        }

        tableStyle.strikeThrough.let { if (it?.isNotEmpty() == true) it else null }?.let {
            cloneStyle?.strikeThrough = it
        }

        tableStyle.underline.let { if (it?.isNotEmpty() == true) it else null }?.let {
           cloneStyle?.underLine = it
        }



        // The vertical border fills both sides first, and the horizontal border fills only the
        // top; the explicit left, top, right and bottom borders applied afterwards replace them on
        // edge cells.
        tableStyle.verticalBorder?.let {
            cloneStyle?.borderLeft = it.toBorderProperty(themeValues)
            cloneStyle?.borderRight = it.toBorderProperty(themeValues)
        }

        tableStyle.horizontalBorder?.let {
            cloneStyle?.borderTop = it.toBorderProperty(themeValues)
        }

        tableStyle.leftBorder?.let {
            cloneStyle?.borderLeft = it.toBorderProperty(themeValues)
        }

        tableStyle.topBorder?.let {
            cloneStyle?.borderTop = it.toBorderProperty(themeValues)
        }

        tableStyle.rightBorder?.let {
            cloneStyle?.borderRight = it.toBorderProperty(themeValues)
        }

        tableStyle.bottomBorder?.let {
            cloneStyle?.borderBottom = it.toBorderProperty(themeValues)
        }

        return cloneStyle
    }


    /**
     * Returns null when the definition is not valid or the cell lies outside the table range;
     * otherwise it returns a new TableStyle layered from wholeTable, then banding, then first or
     * last column, then header or total row, then outer borders.
     */
    @Throws(JSONException::class)
    fun computeTableStyle(
        row: Int,
        col: Int,
        data: Table,
        styleDefinition: TableStyleDefinition
    ): TableStyle? {
        var tableRange = data.wRange
        if (!styleDefinition.isValid() ||
                (tableRange?.containsRow(row) == false || tableRange?.containsColumn(col) == false)
        ) {
            return null
        }
        // A row counts as the header or total row only when that row is shown and the cell sits on
        // the range's first or last row.
        var isHeaderRow = data.isHeaderRowShow && (tableRange?.startRow == row)
        var isTotalRow = data.isTotalRowShown && (tableRange?.endRow == row)

        var tableStyle = TableStyle()


        // wholeTable is the base layer that every later merge overrides.
        tableStyle.mergeFormatStyle(styleDefinition.wholeTable!!)

        if (!isHeaderRow && !isTotalRow) {
            if (data.showBandedColumnStyles()) {
                // Banding is relative to the table's first column; for example, with startCol 3,
                // column 5 gives index 2 and takes the first stripe.
                var colIndex = col - (data.wRange!!.startCol)
                if (colIndex % 2 == 0) {
                    tableStyle.merge(styleDefinition.firstColumnStripe)
                } else {
                    tableStyle.merge(styleDefinition.secondColumnStripe)
                }
            }

            if (data.showBandedRowStyles()) {
                // With a header shown, the first data row gets index 0; for example, with startRow
                // 10, row 11 takes the first stripe and row 12 the second.
                var rowIndex = if (data.isHeaderRowShow){row - (data.wRange!!.startRow + 1)}else{row - data.wRange!!.startRow}
                if (rowIndex % 2 == 0) {
                    tableStyle.merge(styleDefinition.firstRowStripe)
                } else {
                    tableStyle.merge(styleDefinition.secondRowStripe)
                }
            }
        }
        // The first and last column styles also apply to header and total row cells, and the row
        // styles merged below override them.
        if(data.showFirstColumnStyle() && (col == tableRange?.startCol)){
            tableStyle.merge(styleDefinition.firstColumn)
        }
        if(data.showLastColumnStyle() && (col == tableRange?.endCol)){
            tableStyle.merge(styleDefinition.lastColumn)
        }

        // The total row is checked first, so a one-row table that is both header and total gets
        // the total row style.
        if(isTotalRow){
            tableStyle.merge(styleDefinition.totalRow)
        }else if(isHeaderRow){
            tableStyle.merge(styleDefinition.headerRow)
        }else{
            // Only body rows take the whole-table horizontal border, so header and total rows keep
            // whatever border their own styles set.
            styleDefinition.wholeTable?.let { if(it.horizontalBorder != null)tableStyle.horizontalBorder = it.horizontalBorder  }
        }


        // Outer borders come from wholeTable and go only on cells at the matching edge of the
        // range; they are copied, so the TableStyle does not share those border objects with the
        // definition.
        styleDefinition.wholeTable?.let {
            if(it.verticalBorder != null)tableStyle.verticalBorder = it.verticalBorder
            if(row == tableRange?.startRow)tableStyle.topBorder = it.topBorder?.copy()
            if(row == tableRange?.endRow)tableStyle.bottomBorder = it.bottomBorder?.copy()
            if(col == tableRange?.startCol)tableStyle.leftBorder = it.leftBorder?.copy()
            if(col == tableRange?.endCol)tableStyle.rightBorder = it.rightBorder?.copy()
        }

        return tableStyle;
    }

    private fun getDummyCellStyle(): CellStyle? {
        return CellStyleImpl()
    }


    /**
     * Returns the explicit color when it is non-empty. When it is empty and a theme name is set,
     * it looks the name up in the theme colors and applies the tint through findVariant, using 0
     * when no tint is given. If the lookup fails, the empty string is returned, and
     * mergeTableStyle treats that as no color.
     */
    private fun getColor(color: ZSThemeColor?, themeColors: ThemeValues?): String?
    {
        var returnColor: String? = color?.color
        if (color != null && returnColor?.isEmpty() == true && color.name != null)
        {
            if (themeColors != null && themeColors.colors?.isNotEmpty() == true )
            {
                if (themeColors.colors.get(color.name!!) != null)
                {
                    themeColors.colors.get(color.name!!)?.let {
                        returnColor = WorkbookUtil.findVariant(it, color.tint?.toFloat() ?: 0f)
                    }
                }
            }
        }


        return returnColor
    }
}
