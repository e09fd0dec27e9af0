/*
 * Lays out the row and column header cells of a grid that may have frozen panes, records each
 * cell's bounds in one of two GridLayoutRegistry caches (pane0 into primaryCache, pane1 into
 * secondaryCache), and then hands both caches to a new PaneHeaderCalculator. updateHeaders is the
 * full pass: it snapshots the viewport ranges, clears both caches and lays out every visible
 * header. drawHeaders is the incremental pass: the apply*Freeze methods compare the current
 * GridMetrics with the cached ranges and lay out only the slices outside them. They also raise
 * flags, and drawHeaders uses those flags afterwards to store the new ranges. Every header cell
 * goes through addHeaderCell or addTrailingHeaderCell, and both skip any cell the registry already
 * holds, so overlapping ranges draw nothing twice.
 */
package com.zoho.grid.android.zgridview.grid.headers

import app.grid.freeze.FreezePaneController
import app.grid2.GridLayoutRegistry
import app.grid5.GridManager
import app.layout2.GridMetrics
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import com.zoho.grid.android.zgridview.view.GridDrawView
import grid.render.GridHeaderPainter

/**
 * Reads column and row geometry, zoom, right-to-left state and header text from
 * gridViewController, and uses canvasCellView only for its width. That width anchors the
 * right-to-left column layouts and is passed to some of the calculators.
 */
class ComputeHeaders(private val canvasCellView: GridDrawView, val gridViewController: GridManager) {
    /**
     * Calculator built by the latest layoutFrozenRegion call; each call replaces it, and
     * releaseHeaders and attachHeaders act only on the one held here.
     */
    private var generalSegment: PaneHeaderCalculator? = null
    /**
     * Calculator built by the latest layoutLeftHeaders call; it is replaced the same way.
     */
    private var leftSegment: PaneHeaderCalculator? = null
    /**
     * Calculator built by the latest layoutTopHeaders call.
     */
    private var topSegment: PaneHeaderCalculator? = null
    /**
     * Handed to every PaneHeaderCalculator at construction, so a listener set later reaches only
     * calculators built after setInvalidateListener; ComputeHeaders never calls it itself.
     */
    private var invalidateListener: InvalidateListener? = null
    /**
     * Receives header cells laid out for pane0; a cell already present here is not drawn again
     * until clearAll empties the registry.
     */
    var primaryCache: GridLayoutRegistry = GridLayoutRegistry()
    /**
     * Receives header cells laid out for pane1, under the same skip rule as primaryCache.
     */
    var secondaryCache: GridLayoutRegistry = GridLayoutRegistry()
    /**
     * Row range (GridMetrics index..count) last laid out; the incremental passes compare the
     * viewport against it to find rows that came into view.
     */
    private var cachedStartRow = 0
    private var cachedEndRow = 0
    /**
     * Column range (GridMetrics columns..width) last laid out.
     */
    private var cachedStartColumn = 0
    private var cachedEndColumn = 0
    /**
     * Range taken from marginStart..marginEnd; layoutFrozenRegion receives it as its row range in
     * applyRowFreeze and applyMixedFreeze.
     */
    private var cachedFrozenStartColumn = 0
    private var cachedFrozenEndColumn = 0
    /**
     * Range taken from padding..paddingTop; layoutFrozenRegion receives it as its column range in
     * applyColumnFreeze and applyMixedFreeze.
     */
    private var cachedFrozenStartRow = 0
    private var cachedFrozenEndRow = 0
    /**
     * Raised by the apply*Freeze methods when they lay out a slice. drawHeaders clears all four
     * before the passes, then copies the new viewport range into the matching cached pair: rows to
     * index/count, columns to columns/width, rowsTail to marginStart/marginEnd and columnsTail to
     * padding/paddingTop.
     */
    private var rowsChanged = false
    private var columnsChanged = false
    private var rowsTailChanged = false
    private var columnsTailChanged = false


    /**
     * Lays out column header cells for columns startIndex..endIndex into the given pane's cache,
     * placing each at its scaled left edge plus offset, then rebuilds leftSegment from both
     * caches. A negative index, or a pane other than pane0 or pane1, lays out nothing, but
     * leftSegment is still rebuilt and refreshed.
     */
    private fun layoutLeftHeaders(startIndex: Int, endIndex: Int, offset: Float, paneId: String) {
        // Pane ids are compared with ===, so only the ZGridConstants values themselves match; an
        // equal string built elsewhere would fail every test.
        if ((paneId === ZGridConstants.pane0 ||
                        paneId === ZGridConstants.pane1) && startIndex >= 0 && endIndex >= 0) {
            if (!gridViewController.isRtl) {
                var startVal: Float
                // Running right edge: each pass turns the previous right edge into the next cell's
                // left edge, so positions accumulate widths instead of calling getColLeft for each
                // column. Example: scaled left 100, offset 40, and widths 80 and 60 give cells
                // 140..220 and 220..280.
                var endVal = GridUtils2.scaleByZoom(gridViewController.getColLeft(startIndex), gridViewController.getCurrentZoom()) + offset
                var count = startIndex
                while (count <= endIndex) {
                    startVal = endVal
                    val value = GridUtils2.scaleByZoom(gridViewController.getColWidth(count), gridViewController.getCurrentZoom())
                    endVal = value + startVal
                    // Skips only cells with a negative scaled width; a zero-width column still
                    // reaches addHeaderCell.
                    if (endVal - startVal >= 0) {
                        if (paneId === ZGridConstants.pane0) {
                            addHeaderCell(startVal, endVal, count, primaryCache)
                        } else if (paneId === ZGridConstants.pane1) {
                            addHeaderCell(startVal, endVal, count, secondaryCache)
                        }
                    }
                    // Stops after the last visible column. Column 0 is never tested here, and
                    // count steps by one rather than jumping to getNextVisibleColumn.
                    if (count > 0 && gridViewController.getNextVisibleColumn(count) == -1) {
                        break
                    }
                    count++
                }
            } else {
                // Right to left: layoutEndHeaders mirrors the same columns from the canvas width
                // and fills the caches, but it does not build a calculator; leftSegment is still
                // rebuilt below.
                layoutEndHeaders(startIndex, endIndex, offset, paneId)
            }
        }
        // Built even when nothing was laid out; it replaces the previous leftSegment, which is not
        // cancelled here.
        leftSegment = PaneHeaderCalculator(gridViewController.gridMetaData,
                gridViewController.sheetGridMeta,
                gridViewController.context, invalidateListener,
                primaryCache,
                secondaryCache,

                canvasCellView.width, paneId, startIndex,
                endIndex, offset)
        leftSegment!!.refreshHeaders()
    }

    /**
     * Lays out row header cells for rows startIndex..endIndex, stacking each row below the
     * previous one from the scaled top of startIndex plus offset, then rebuilds topSegment. There
     * is no right-to-left branch here because addTrailingHeaderCell places the mirrored x itself.
     */
    private fun layoutTopHeaders(startIndex: Int, endIndex: Int, offset: Float, paneId: String) {
        if ((paneId === ZGridConstants.pane0 ||
                        paneId === ZGridConstants.pane1) && startIndex >= 0 && endIndex >= 0) {
            var startVal: Float
            var endVal = GridUtils2.scaleByZoom(gridViewController.getRowTop(startIndex), gridViewController.getCurrentZoom()) + offset
            var count = startIndex
            while (count <= endIndex) {
                startVal = endVal
                val value = GridUtils2.scaleByZoom(gridViewController.getRowHeight(count), gridViewController.getCurrentZoom())
                // No size check here: every visited row is passed on, whatever its height.
                endVal = value + startVal

                if (paneId === ZGridConstants.pane0) {
                    addTrailingHeaderCell(startVal, endVal, count, primaryCache)
                } else if (paneId === ZGridConstants.pane1) {
                    addTrailingHeaderCell(startVal, endVal, count, secondaryCache)
                }
                // Jumps straight to the next visible row, and only visited rows add their height
                // to endVal, so skipped rows take no space. The loop ends on -1 or once the jump
                // passes endIndex.
                val nextRow = gridViewController.getNextVisibleRow(count)
                if (nextRow == -1) {
                    break
                }
                count = nextRow
            }
        }
        // Uses a different PaneHeaderCalculator constructor from leftSegment: it takes no canvas
        // width, and paneId comes last.
        topSegment = PaneHeaderCalculator(gridViewController.gridMetaData,
                gridViewController.sheetGridMeta,
                gridViewController.context, invalidateListener,
                primaryCache,
                secondaryCache,

                startIndex,
                endIndex, offset, paneId)
        topSegment!!.refreshHeaders()
    }

    /**
     * Right-to-left counterpart of the column loop in layoutLeftHeaders. The first right edge is
     * the canvas width minus offset minus the scaled left of startIndex, and each scaled width is
     * subtracted to get the next edge. Example: width 1000, offset 40, scaled left 100, and widths
     * 80 and 60 give cells 780..860 and 720..780.
     */
    private fun layoutEndHeaders(startIndex: Int, endIndex: Int, offset: Float, paneId: String) {
        var endVal = canvasCellView.width  - offset - GridUtils2.scaleByZoom(gridViewController.getColLeft(startIndex), gridViewController.getCurrentZoom())
        var count = startIndex
        while (count <= endIndex) {
            val startVal = endVal

            endVal -= GridUtils2.scaleByZoom(gridViewController.getColWidth(count), gridViewController.getCurrentZoom())
            // startVal is the right edge here, so the arguments are swapped to keep the smaller x
            // first.
            if (startVal - endVal >= 0) {
                if (paneId === ZGridConstants.pane0) {
                    addHeaderCell(endVal, startVal, count, primaryCache)
                } else if (paneId === ZGridConstants.pane1) {
                    addHeaderCell(endVal, startVal, count, secondaryCache)
                }
            }

            if (count > 0 && gridViewController.getNextVisibleColumn(count) == -1) {
                break
            }
            count++
        }
    }


    /**
     * Handles pane1 when padding..paddingTop is used as the column range, paired with the main
     * rows index..count. With needToSwap it lays out the whole region once. Otherwise it lays out
     * only the slice of the row range, and then of the column range, that lies outside the cached
     * one. The row bounds are shared with applyTopHeaderFreeze, which runs first in drawHeaders.
     */
    private fun applyColumnFreeze(viewportBoundaries: GridMetrics, needToSwap: Boolean) {
        //visibleRowEndHasChanged
        if (needToSwap){
            // Initial load covers the whole region in one call, and returning before any flag is
            // set leaves the cached ranges as they were.
            layoutFrozenRegion(viewportBoundaries.index,viewportBoundaries.count, viewportBoundaries.padding, viewportBoundaries.paddingTop,
                    0f, 0f, gridViewController.viewportContentWidth, gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            return
        }

        // Only one side is handled per call. Example: cached rows 10..40 and viewport 15..45 lay
        // out rows 40..45, and row 40 is skipped by the registry check. A jump to 100..130 first
        // lifts cachedEndRow to 100, so rows 100..130 are laid out rather than 40..130.
        if (viewportBoundaries.count > cachedEndRow) {
            if (cachedEndRow < viewportBoundaries.index) {
                cachedEndRow = viewportBoundaries.index
            }
            layoutFrozenRegion(cachedEndRow , viewportBoundaries.count, viewportBoundaries.padding, viewportBoundaries.paddingTop,
                    0f, 0f, gridViewController.viewportContentWidth, gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            rowsChanged = true
        } else if (viewportBoundaries.index < cachedStartRow) {
            if (cachedStartRow > viewportBoundaries.count) {
                cachedStartRow = viewportBoundaries.count
            }
            layoutFrozenRegion(viewportBoundaries.index, cachedStartRow, viewportBoundaries.padding, viewportBoundaries.paddingTop,
                    0f, 0f, gridViewController.viewportContentWidth, gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            rowsChanged = true
        }

        //visibleColEndHasChanged
        if (viewportBoundaries.paddingTop > cachedFrozenEndRow) {
            if (cachedFrozenEndRow < viewportBoundaries.padding) {
                cachedFrozenEndRow = viewportBoundaries.padding
            }

            layoutFrozenRegion(viewportBoundaries.index, viewportBoundaries.count, cachedFrozenEndRow, viewportBoundaries.paddingTop,
                    0f, 0f, gridViewController.viewportContentWidth, gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            columnsTailChanged = true
        } else if (viewportBoundaries.padding < cachedFrozenStartRow) {
            if (cachedFrozenStartRow > viewportBoundaries.paddingTop) {
                cachedFrozenStartRow = viewportBoundaries.paddingTop
            }

            layoutFrozenRegion(viewportBoundaries.index, viewportBoundaries.count, viewportBoundaries.padding, cachedFrozenStartRow,
                    0f, 0f, gridViewController.viewportContentWidth, gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            columnsTailChanged = true
        }
    }

    /**
     * Draws one column header cell between x startVal and endVal, spanning y from 0 to the column
     * header height, and then records it through storeCellBounds. Nothing is drawn when the
     * registry already reports column count with this header text.
     */
    private fun addHeaderCell(startVal: Float, endVal: Float, count: Int, gridLayoutRegistry: GridLayoutRegistry) {
        val headerText = gridViewController.getColHeaderText(count)
        if (gridLayoutRegistry.hasColumnHeader(count, headerText)) {
            return
        }
        headerRenderer.drawCell(startVal, endVal, 0f, gridViewController.viewportState.columnHeaderHeight, gridLayoutRegistry, count, 2)
        storeCellBounds(endVal, endVal, 0f, gridViewController.viewportState.columnHeaderHeight, gridLayoutRegistry, count)
    }

    /**
     * Fetches the column header text again and records the given bounds under it with
     * setColumnLayout.
     */
    private fun storeCellBounds(startVal1: Float, endVal1: Float, offset1: Float, offset2: Float,
                                gridLayoutRegistry: GridLayoutRegistry,
                                count: Int) {
        val headerText = gridViewController.getColHeaderText(count)
        gridLayoutRegistry.setColumnLayout(startVal1, endVal1, offset1, offset2, headerText)
    }


    /**
     * Lays out the row header cells for startRow..endRow and the column header cells for
     * startCol..endCol of one pane. Each row goes at its scaled top minus scrollY plus offsetY,
     * and each column at its scaled left minus scrollX plus offsetX. Cells are added only when
     * headers are shown and the pane is pane0 or pane1; for pane2, pane3 or hidden headers only
     * the calculator step at the end runs. A negative bound skips only its own axis.
     */
    private fun layoutFrozenRegion(startRow: Int, endRow: Int, startCol: Int, endCol: Int,
                                   scrollY: Float,
                                   scrollX: Float, offsetY: Float, offsetX: Float, paneId: String) {
        if (!gridViewController.viewportState.isHeaderHidden) {
            if (paneId === ZGridConstants.pane0 ||
                            paneId === ZGridConstants.pane1) {
                if (startRow >= 0 && endRow >= 0) {
                    var startVal: Float
                    // Every caller in this class passes 0 for scrollY and scrollX, so position
                    // comes from the offsets alone. Example: a scaled row top of 300 with offsetY
                    // 80 puts the row at y 380.
                    var endVal = GridUtils2.scaleByZoom(gridViewController.getRowTop(startRow), gridViewController.getCurrentZoom()) - scrollY + offsetY
                    var count = startRow
                    while (count <= endRow) {
                        startVal = endVal
                        val value = GridUtils2.scaleByZoom(gridViewController.getRowHeight(count), gridViewController.getCurrentZoom())
                        endVal = value + startVal

                        if (paneId === ZGridConstants.pane0) {
                            addTrailingHeaderCell(startVal, endVal, count, primaryCache)
                        } else if (paneId === ZGridConstants.pane1) {
                            addTrailingHeaderCell(startVal, endVal, count, secondaryCache)
                        }
                        // Rows jump to the next visible one, as in layoutTopHeaders.
                        val nextRow = gridViewController.getNextVisibleRow(count)
                        if (nextRow == -1) {
                            break
                        }
                        count = nextRow
                    }
                }
                if (startCol >= 0 && endCol >= 0) {

                    if (!gridViewController.isRtl) {
                        var startVal: Float
                        var endVal = GridUtils2.scaleByZoom(gridViewController.getColLeft(startCol), gridViewController.getCurrentZoom()) - scrollX + offsetX
                        var count = startCol
                        while (count <= endCol) {
                            startVal = endVal
                            val value = GridUtils2.scaleByZoom(gridViewController.getColWidth(count), gridViewController.getCurrentZoom())
                            endVal = value + startVal
                            if (endVal - startVal >= 0) {
                                if (paneId === ZGridConstants.pane0) {
                                    addHeaderCell(startVal, endVal, count, primaryCache)
                                } else if (paneId === ZGridConstants.pane1) {
                                    addHeaderCell(startVal, endVal, count, secondaryCache)
                                }
                            }
                            // This test has no count > 0 guard, unlike layoutLeftHeaders, so the
                            // loop can also stop at column 0.
                            val nextColumn = gridViewController.getNextVisibleColumn(count)
                            if (nextColumn == -1) {
                                break
                            }
                            count++
                        }
                    } else {
                        // The right-to-left path uses offsetX but not scrollX.
                        layoutEndHeaderCells(startCol, endCol, paneId, offsetX)
                    }
                }
            }
        }
        // Third constructor form, carrying every range and offset; it is built on every call, even
        // when no cell was added.
        generalSegment = PaneHeaderCalculator(gridViewController.gridMetaData,
                gridViewController.sheetGridMeta,
                gridViewController.context, invalidateListener,
                primaryCache,
                secondaryCache,

                canvasCellView.width, gridViewController.viewportState.isHeaderHidden, gridViewController.getCurrentZoom(), startRow, endRow, startCol,
                endCol, scrollY, scrollX, offsetY, offsetX, paneId)

        generalSegment!!.refreshHeaders()
    }


    /**
     * Receiver for the isBgThread flag. ComputeHeaders only stores it and passes it to each
     * PaneHeaderCalculator it builds.
     */
    interface InvalidateListener {
        fun onInvalidate(isBgThread: Boolean)
    }

    /**
     * Lays out pane0, which drawHeaders handles on every pass, with index..count as rows and
     * columns..width as columns. y is offset by the column header height plus the frozen row
     * height, and x by the row header width plus the frozen column width. The rows follow the same
     * end-then-start checks as applyColumnFreeze.
     */
    private fun applyTopHeaderFreeze(viewportBoundaries: GridMetrics, needToSwap: Boolean) {
        //visibleRowEndHasChanged
        if (needToSwap){
            layoutFrozenRegion(viewportBoundaries.index,viewportBoundaries.count, viewportBoundaries.columns, viewportBoundaries.width,
                    0f, 0f, gridViewController.viewportState.columnHeaderHeight +
                    gridViewController.freezeRowHeight, gridViewController.viewportState.rowHeaderWidth +
                    gridViewController.freezeColWidth,
                    ZGridConstants.pane0)
            return
        }
        if (viewportBoundaries.count > cachedEndRow) {
            if (cachedEndRow < viewportBoundaries.index) {
                cachedEndRow = viewportBoundaries.index
            }
            layoutFrozenRegion(cachedEndRow, viewportBoundaries.count, viewportBoundaries.columns, viewportBoundaries.width,
                    0f, 0f, gridViewController.viewportState.columnHeaderHeight +
                    gridViewController.freezeRowHeight, gridViewController.viewportState.rowHeaderWidth +
                    gridViewController.freezeColWidth,
                    ZGridConstants.pane0)
            rowsChanged = true
        } else if (viewportBoundaries.index < cachedStartRow) {
            if (cachedStartRow > viewportBoundaries.count) {
                cachedStartRow = viewportBoundaries.count
            }
            layoutFrozenRegion(viewportBoundaries.index, cachedStartRow, viewportBoundaries.columns, viewportBoundaries.width,
                    0f, 0f, gridViewController.viewportState.columnHeaderHeight +
                    gridViewController.freezeRowHeight,
                    gridViewController.viewportState.rowHeaderWidth +
                            gridViewController.freezeColWidth,
                    ZGridConstants.pane0)
            rowsChanged = true
        }

        //visibleColEndHasChanged
        if (viewportBoundaries.width > cachedEndColumn) {
            if (cachedEndColumn < viewportBoundaries.columns) {
                cachedEndColumn = viewportBoundaries.columns
            }

            layoutFrozenRegion(viewportBoundaries.index, viewportBoundaries.count, cachedEndColumn, viewportBoundaries.width,
                    0f, 0f,
                    gridViewController.viewportState.columnHeaderHeight +
                    gridViewController.freezeRowHeight,
                    gridViewController.viewportState.rowHeaderWidth +
                            gridViewController.freezeColWidth,
                    ZGridConstants.pane0)
            columnsChanged = true
        } else if (viewportBoundaries.columns < cachedStartColumn) {
            if (cachedStartColumn > viewportBoundaries.width) {
                cachedStartColumn = viewportBoundaries.width
            }

            layoutFrozenRegion(viewportBoundaries.index, viewportBoundaries.count, viewportBoundaries.columns, cachedStartColumn,
                    0f, 0f,
                    gridViewController.viewportState.columnHeaderHeight +
                    gridViewController.freezeRowHeight,
                    gridViewController.viewportState.rowHeaderWidth +
                            gridViewController.freezeColWidth,
                    ZGridConstants.pane0)
            columnsChanged = true
        }
    }

    /**
     * Handles rows and columns frozen together. pane1 covers rows marginStart..marginEnd with
     * columns padding..paddingTop, pane2 the same rows with columns..width, and pane3 rows
     * index..count with padding..paddingTop. Each range check lays out the missing slice for one
     * pane, and the marginStart and padding ranges are each checked twice, once per pane that uses
     * them. Only the pane1 calls add cells in layoutFrozenRegion.
     */
    private fun applyMixedFreeze(viewportBoundaries: GridMetrics, needToSwap: Boolean, freezeCellsInfo: FreezePaneController) {
        if (needToSwap){
            // Initial load lays out all three regions in full; pane2 shifts x by freezeColWidth
            // and pane3 shifts y by freezeRowHeight.
            layoutFrozenRegion(viewportBoundaries.marginStart,viewportBoundaries.marginEnd, viewportBoundaries.padding, viewportBoundaries.paddingTop,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)

            layoutFrozenRegion(viewportBoundaries.marginStart,viewportBoundaries.marginEnd, viewportBoundaries.columns, viewportBoundaries.width,
                    0f, 0f, gridViewController.viewportContentWidth, gridViewController.getViewportScrollY() +
                    freezeCellsInfo.freezeColWidth,
                    ZGridConstants.pane2)

            layoutFrozenRegion(viewportBoundaries.index,viewportBoundaries.count, viewportBoundaries.padding, viewportBoundaries.paddingTop,
                    0f, 0f, gridViewController.viewportContentWidth + freezeCellsInfo.freezeRowHeight,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane3)

            return
        }

        //visibleRowEndHasChanged
        if (viewportBoundaries.count > cachedEndRow) {
            if (cachedEndRow < viewportBoundaries.index) {
                cachedEndRow = viewportBoundaries.index
            }
            layoutFrozenRegion(cachedEndRow, viewportBoundaries.count, viewportBoundaries.padding, viewportBoundaries.paddingTop,
                    0f, 0f, gridViewController.viewportContentWidth +
                    freezeCellsInfo.freezeRowHeight,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane3)
            rowsChanged = true
        } else if (viewportBoundaries.index < cachedStartRow) {
            if (cachedStartRow > viewportBoundaries.count) {
                cachedStartRow = viewportBoundaries.count
            }
            layoutFrozenRegion(viewportBoundaries.index, cachedStartRow, viewportBoundaries.padding, viewportBoundaries.paddingTop,
                    0f, 0f, gridViewController.viewportContentWidth +
                    freezeCellsInfo.freezeRowHeight,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane3)
            rowsChanged = true
        }

        //visibleColEndHasChanged
        if (viewportBoundaries.paddingTop > cachedFrozenEndRow) {
            if (cachedFrozenEndRow < viewportBoundaries.padding) {
                cachedFrozenEndRow = viewportBoundaries.padding
            }

            layoutFrozenRegion(viewportBoundaries.index, viewportBoundaries.count, cachedFrozenEndRow, viewportBoundaries.paddingTop,
                    0f, 0f, gridViewController.viewportContentWidth + freezeCellsInfo.freezeRowHeight,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane3)
            columnsTailChanged = true
        } else if (viewportBoundaries.padding < cachedFrozenStartRow) {
            if (cachedFrozenStartRow > viewportBoundaries.paddingTop) {
                cachedFrozenStartRow = viewportBoundaries.paddingTop
            }

            layoutFrozenRegion(viewportBoundaries.index, viewportBoundaries.count, viewportBoundaries.padding, cachedFrozenStartRow,
                    0f, 0f, gridViewController.viewportContentWidth +
                    freezeCellsInfo.freezeRowHeight,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane3)
            columnsTailChanged = true
        }

        // marginStart..marginEnd range for pane2, against the columns..width range.
        if (viewportBoundaries.marginEnd > cachedFrozenEndColumn) {
            if (cachedFrozenEndColumn < viewportBoundaries.marginStart) {
                cachedFrozenEndColumn = viewportBoundaries.marginStart
            }
            layoutFrozenRegion(cachedFrozenEndColumn, viewportBoundaries.marginEnd, viewportBoundaries.columns, viewportBoundaries.width,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY() + freezeCellsInfo.freezeColWidth,
                    ZGridConstants.pane2)
            rowsTailChanged = true
        } else if (viewportBoundaries.marginStart < cachedFrozenStartColumn) {
            if (cachedFrozenStartColumn > viewportBoundaries.marginEnd) {
                cachedFrozenStartColumn = viewportBoundaries.marginEnd
            }
            layoutFrozenRegion(viewportBoundaries.marginStart, cachedFrozenStartColumn, viewportBoundaries.columns, viewportBoundaries.width,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY() + freezeCellsInfo.freezeColWidth,
                    ZGridConstants.pane2)
            rowsTailChanged = true
        }

        // Main column range for pane2, with the marginStart..marginEnd rows.
        if (viewportBoundaries.width > cachedEndColumn) {
            if (cachedEndColumn < viewportBoundaries.columns) {
                cachedEndColumn = viewportBoundaries.columns
            }
            layoutFrozenRegion(viewportBoundaries.marginStart, viewportBoundaries.marginEnd, cachedEndColumn, viewportBoundaries.width,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY() + freezeCellsInfo.freezeColWidth,
                    ZGridConstants.pane2)
            columnsChanged = true
        } else if (viewportBoundaries.columns < cachedStartColumn) {
            if (cachedStartColumn > viewportBoundaries.width) {
                cachedStartColumn = viewportBoundaries.width
            }
            layoutFrozenRegion(viewportBoundaries.marginStart, viewportBoundaries.marginEnd, viewportBoundaries.columns, cachedStartColumn,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY() + freezeCellsInfo.freezeColWidth,
                    ZGridConstants.pane2)
            columnsChanged = true
        }

        // Runs after the pane2 check may have lifted cachedFrozenEndColumn to marginStart, so when
        // it runs pane1 is laid out from the same start row.
        if (viewportBoundaries.marginEnd > cachedFrozenEndColumn) {
            if (cachedFrozenEndColumn < viewportBoundaries.marginStart) {
                cachedFrozenEndColumn = viewportBoundaries.marginStart
            }
            layoutFrozenRegion(cachedFrozenEndColumn, viewportBoundaries.marginEnd, viewportBoundaries.padding, viewportBoundaries.paddingTop,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            rowsTailChanged = true
        } else if (viewportBoundaries.marginStart < cachedFrozenStartColumn) {
            if (cachedFrozenStartColumn > viewportBoundaries.marginEnd) {
                cachedFrozenStartColumn = viewportBoundaries.marginEnd
            }
            layoutFrozenRegion(viewportBoundaries.marginStart, cachedFrozenStartColumn, viewportBoundaries.padding, viewportBoundaries.paddingTop,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            rowsTailChanged = true
        }

        // Second padding check, this time for pane1, reading cachedFrozenEndRow as the pane3 check
        // above left it.
        if (viewportBoundaries.paddingTop > cachedFrozenEndRow) {
            if (cachedFrozenEndRow < viewportBoundaries.padding) {
                cachedFrozenEndRow = viewportBoundaries.padding
            }
            layoutFrozenRegion(viewportBoundaries.marginStart, viewportBoundaries.marginEnd, cachedFrozenEndRow, viewportBoundaries.paddingTop,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            columnsTailChanged = true
        } else if (viewportBoundaries.padding < cachedFrozenStartRow) {
            if (cachedFrozenStartRow > viewportBoundaries.paddingTop) {
                cachedFrozenStartRow = viewportBoundaries.paddingTop
            }
            layoutFrozenRegion(viewportBoundaries.marginStart, viewportBoundaries.marginEnd, viewportBoundaries.padding, cachedFrozenStartRow,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            columnsTailChanged = true
        }
    }

    /**
     * Handles pane1 when marginStart..marginEnd is used as the frozen row range, paired with the
     * main columns..width. The same end-then-start checks run for each range, against
     * cachedFrozenStartColumn/cachedFrozenEndColumn and cachedStartColumn/cachedEndColumn.
     */
    private fun applyRowFreeze(viewportBoundaries: GridMetrics, needToSwap: Boolean) {
        if (needToSwap){
            layoutFrozenRegion(viewportBoundaries.marginStart,viewportBoundaries.marginEnd, viewportBoundaries.columns, viewportBoundaries.width,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            return
        }
        if (viewportBoundaries.marginEnd > cachedFrozenEndColumn) {
            if (cachedFrozenEndColumn < viewportBoundaries.marginStart) {
                cachedFrozenEndColumn = viewportBoundaries.marginStart
            }
            layoutFrozenRegion(cachedFrozenEndColumn, viewportBoundaries.marginEnd, viewportBoundaries.columns, viewportBoundaries.width,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            rowsTailChanged = true
        } else if (viewportBoundaries.marginStart < cachedFrozenStartColumn) {
            if (cachedFrozenStartColumn > viewportBoundaries.marginEnd) {
                cachedFrozenStartColumn = viewportBoundaries.marginEnd
            }
            layoutFrozenRegion(viewportBoundaries.marginStart, cachedFrozenStartColumn, viewportBoundaries.columns, viewportBoundaries.width,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            rowsTailChanged = true
        }

        // cachedEndColumn may already have been lifted by applyTopHeaderFreeze in this pass,
        // because drawHeaders stores the new range only after all handlers finish.
        if (viewportBoundaries.width > cachedEndColumn) {
            if (cachedEndColumn < viewportBoundaries.columns) {
                cachedEndColumn = viewportBoundaries.columns
            }

            layoutFrozenRegion(viewportBoundaries.marginStart, viewportBoundaries.marginEnd, cachedEndColumn, viewportBoundaries.width,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            columnsChanged = true
        } else if (viewportBoundaries.columns < cachedStartColumn) {
            if (cachedStartColumn > viewportBoundaries.width) {
                cachedStartColumn = viewportBoundaries.width
            }

            layoutFrozenRegion(viewportBoundaries.marginStart, viewportBoundaries.marginEnd, viewportBoundaries.columns, cachedStartColumn,
                    0f, 0f, gridViewController.viewportContentWidth,
                    gridViewController.getViewportScrollY(),
                    ZGridConstants.pane1)
            columnsChanged = true
        }
    }

    /**
     * Draws one row header cell spanning y startVal..endVal; nothing is drawn when the registry
     * already reports row count with this text. In right-to-left mode the cell sits against the
     * right edge: with a view width of 1080 and a row header width of 50 it spans x 1030..1080,
     * and otherwise x 0..50.
     */
    private fun addTrailingHeaderCell(startVal: Float, endVal: Float, count: Int, gridLayoutRegistry: GridLayoutRegistry) {
        val headerText = gridViewController.getRowHeaderText(count)
        if (gridLayoutRegistry.hasRowHeader(count, headerText)) {
            return
        }
        if (gridViewController.isRtl) {
            headerRenderer.drawCell(gridViewController.getGridViewWidth() - gridViewController.viewportState.rowHeaderWidth, gridViewController.getGridViewWidth().toFloat(), startVal, endVal, gridLayoutRegistry, count, 1)

            storeTrailingCellBounds(gridViewController.getGridViewWidth() - gridViewController.viewportState.rowHeaderWidth, gridViewController.getGridViewWidth().toFloat(), endVal, endVal, gridLayoutRegistry, count)
        } else {
            headerRenderer.drawCell(0f, gridViewController.viewportState.rowHeaderWidth, startVal, endVal, gridLayoutRegistry, count, 1)

            storeTrailingCellBounds(0f, gridViewController.viewportState.rowHeaderWidth, endVal, endVal, gridLayoutRegistry, count)
        }
    }

    /**
     * Row counterpart of storeCellBounds, recorded with setRowLayout.
     */
    private fun storeTrailingCellBounds(startVal1: Float, endVal1: Float, offset1: Float, offset2: Float,
                                        gridLayoutRegistry: GridLayoutRegistry,
                                        count: Int) {
        val headerText = gridViewController.getRowHeaderText(count)
        gridLayoutRegistry.setRowLayout(startVal1, endVal1, offset1, offset2, headerText)

    }

    /**
     * The same right-to-left walk as layoutEndHeaders, used by layoutFrozenRegion. Edges start at
     * the canvas width minus offsetX minus the scaled left of column startVal and move left by
     * each scaled width. Here startVal and endVal are column indexes, not positions.
     */
    private fun layoutEndHeaderCells(startVal: Int, endVal: Int, paneId: String, offsetX: Float) {
        var startVal1 = 0f
        var endVal1 = canvasCellView.width  - offsetX - GridUtils2.scaleByZoom(gridViewController.getColLeft(startVal), gridViewController.getCurrentZoom())
        var count = startVal
        while (count <= endVal) {
            startVal1 = endVal1
            endVal1 -= GridUtils2.scaleByZoom(gridViewController.getColWidth(count), gridViewController.getCurrentZoom())
            if (startVal1 - endVal1 >= 0) {
                if (paneId === ZGridConstants.pane0) {
                    addHeaderCell(endVal1, startVal1, count, primaryCache)
                } else if (paneId === ZGridConstants.pane1) {
                    addHeaderCell(endVal1, startVal1, count, secondaryCache)
                }
            }
            if (count > 0 && gridViewController.getNextVisibleColumn(count) == -1) {
                break
            }
            count++
        }
    }

    /**
     * Cancels the three most recently built calculators. A layout call made after this builds a
     * new calculator that is not cancelled.
     */
    fun releaseHeaders() {
        generalSegment?.cancel()
        topSegment?.cancel()
        leftSegment?.cancel()
    }

    /**
     * Restarts whatever calculators the three fields hold at this moment.
     */
    fun attachHeaders() {
        generalSegment?.restart()
        topSegment?.restart()
        leftSegment?.restart()
    }

    /**
     * Empties both registries without touching the cached ranges, so a later drawHeaders still
     * fills only slices outside those ranges.
     */
    fun clearCaches() {
        primaryCache?.clearAll()
        secondaryCache?.clearAll()
    }

    /**
     * Copies the current viewport ranges into all eight cached fields and empties both registries,
     * so the next layout draws every cell again; updateHeaders calls it before its full pass.
     */
    fun snapshotBoundsAndClear() {
        cachedStartRow = gridViewController.sheetController.viewportBoundaries.index
        cachedEndRow = gridViewController.sheetController.viewportBoundaries.count
        cachedStartColumn = gridViewController.sheetController.viewportBoundaries.columns
        cachedEndColumn = gridViewController.sheetController.viewportBoundaries.width
        cachedFrozenStartColumn = gridViewController.sheetController.viewportBoundaries.marginStart
        cachedFrozenEndColumn = gridViewController.sheetController.viewportBoundaries.marginEnd
        cachedFrozenStartRow = gridViewController.sheetController.viewportBoundaries.padding
        cachedFrozenEndRow = gridViewController.sheetController.viewportBoundaries.paddingTop

        primaryCache.clearAll()
        secondaryCache.clearAll()
    }

    /**
     * Records the ranges without clearing the registries, so cells already held are skipped when
     * laid out again.
     */
    fun snapshotBounds() {
        cachedStartRow = gridViewController.sheetController.viewportBoundaries.index
        cachedEndRow = gridViewController.sheetController.viewportBoundaries.count
        cachedStartColumn = gridViewController.sheetController.viewportBoundaries.columns
        cachedEndColumn = gridViewController.sheetController.viewportBoundaries.width
        cachedFrozenStartColumn = gridViewController.sheetController.viewportBoundaries.marginStart
        cachedFrozenEndColumn = gridViewController.sheetController.viewportBoundaries.marginEnd
        cachedFrozenStartRow = gridViewController.sheetController.viewportBoundaries.padding
        cachedFrozenEndRow = gridViewController.sheetController.viewportBoundaries.paddingTop

    }

    /**
     * Calculators built before this call keep the listener they were given.
     */
    fun setInvalidateListener(listener: InvalidateListener) {
        invalidateListener = listener
    }

    /**
     * Full pass, done only when a freeze controller exists; with none it changes no cache, range
     * or calculator. It resets the ranges and caches, then lays out pane0 row headers for
     * index..count and column headers for columns..width.
     */
    fun updateHeaders(){
        val freezeCellsInfo = gridViewController.sheetController.freezePaneController
        val viewportBoundaries = gridViewController.sheetController.viewportBoundaries

        if (freezeCellsInfo != null) {
            snapshotBoundsAndClear()
            // The row offset is freezeRowHeight plus viewportContentWidth, and the column offset
            // is freezeColWidth plus getViewportScrollY(): the same sums applyMixedFreeze uses for
            // pane3 and pane2.
            layoutTopHeaders(viewportBoundaries.index, viewportBoundaries.count, freezeCellsInfo.freezeRowHeight + gridViewController.viewportContentWidth,
                    ZGridConstants.pane0)
            layoutLeftHeaders(viewportBoundaries.columns, viewportBoundaries.width, freezeCellsInfo.freezeColWidth + gridViewController.getViewportScrollY(), ZGridConstants.pane0)

            // modeRange and modeSingle add the pane1 row headers, and modeFill and modeSingle add
            // the pane1 column headers, so modeSingle gets both.
            if (freezeCellsInfo.colState == ZGridConstants.modeRange || freezeCellsInfo.colState == ZGridConstants.modeSingle) {
                layoutTopHeaders(viewportBoundaries.marginStart, viewportBoundaries.marginEnd,
                        gridViewController.viewportContentWidth, ZGridConstants.pane1)
            }

            if (freezeCellsInfo.colState == ZGridConstants.modeFill || freezeCellsInfo.colState == ZGridConstants.modeSingle) {
                layoutLeftHeaders(viewportBoundaries.padding, viewportBoundaries.paddingTop,
                        gridViewController.getViewportScrollY(),
                        ZGridConstants.pane1)
            }
        }
    }


    /**
     * Kotlin's lazy with no mode argument is synchronized, so the painter is built only once, on
     * the first header cell drawn.
     */
    private val headerRendererLazy: Lazy<GridHeaderPainter> = lazy {
        GridHeaderPainter(gridViewController)
    }

    val headerRenderer: GridHeaderPainter
        get() = headerRendererLazy.value

    /**
     * Incremental pass: it resets the four flags, lays out pane0, runs the handler chosen by
     * colState and then stores the current range for each dimension whose flag was raised. During
     * initial load every handler lays out its whole region and raises no flag, so the cached
     * ranges keep their last snapshot. A colState matching none of the three modes lays out pane0
     * only.
     */
    internal fun drawHeaders(viewportBoundaries: GridMetrics, freezeCellsInfo: FreezePaneController) {
        // isInitialLoad is passed as needToSwap to every handler.
        val initializer = gridViewController.gridView.gridDataController.threadInitializer
        rowsChanged = false
        columnsChanged = false
        rowsTailChanged = false
        columnsTailChanged = false
        applyTopHeaderFreeze(viewportBoundaries, initializer.isInitialLoad)

        if (freezeCellsInfo.colState == ZGridConstants.modeRange) {
            applyRowFreeze(viewportBoundaries, initializer.isInitialLoad)
        } else if (freezeCellsInfo.colState == ZGridConstants.modeFill) {
            applyColumnFreeze(viewportBoundaries, initializer.isInitialLoad)
        } else if (freezeCellsInfo.colState == ZGridConstants.modeSingle) {
            applyMixedFreeze(viewportBoundaries, initializer.isInitialLoad, freezeCellsInfo)
        }

        // Overwrites any bound the handlers clamped; a range whose flag stayed down keeps its old
        // cached values.
        if (rowsChanged) {
            cachedStartRow = viewportBoundaries.index
            cachedEndRow = viewportBoundaries.count
        }

        if (columnsChanged) {
            cachedStartColumn = viewportBoundaries.columns
            cachedEndColumn = viewportBoundaries.width
        }

        if (rowsTailChanged) {
            cachedFrozenStartColumn = viewportBoundaries.marginStart
            cachedFrozenEndColumn = viewportBoundaries.marginEnd
        }

        if (columnsTailChanged) {
            cachedFrozenStartRow = viewportBoundaries.padding
            cachedFrozenEndRow = viewportBoundaries.paddingTop
        }
    }


}
