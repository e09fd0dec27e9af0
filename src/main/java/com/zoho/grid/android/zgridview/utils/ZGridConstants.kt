/*
 * Shared constants for the grid: zoom and scale factors, pane names, tile and header sizes, freeze
 * states and alignment keywords, plus source-retained marker annotations. Values sit in a named
 * companion object, so Kotlin callers reach them as ZGridConstants.name.
 */
package com.zoho.grid.android.zgridview.utils

import kotlin.annotation.AnnotationRetention

interface ZGridConstants {

    companion object ConstantValues {
        val defaultZoom = 1f

        val pane0 = "pane0"
        val pane1 = "pane1"
        val pane2 = "pane2"
        val pane3 = "pane3"

        val zoomStep = 1.2f
        val unitScale = 1f
        /**
         * modeSingle, modeRange and modeFill equal rowAndColumnFreeze, rowFreeze and columnFreeze;
         * GridUtils2's extent methods compare colState against the mode names.
         */
        val modeFill = 3
        val maxZoom = 3f
        val modeRange = 2
        val modeSingle = 1
        val maxColumns = 256
        val minZoom = 0.5f
        val smallScale = 0.75f
        val doubleZoom = 2f
        val baseZoom = 1f
        val tileSize = 256f
        /** Column header height in dp at zoom 1 (the reader lays headers out at 26 dp). */
        val defaultHeaderSize = 26f

        /** Freeze states (colState): both axes, rows only, columns only. */
        val rowAndColumnFreeze = 1
        val rowFreeze = 2
        val columnFreeze = 3

        val bottomRight = "bottomright"
        val bottomLeft = "bottomleft"
        val bottomCenter = "bottomcenter"
        val centerLeft = "centerleft"
        val center = "center"
        val centerRight = "centerright"
        val topRight = "topright"
        val topLeft = "topleft"
        val topCenter = "topcenter"
    }

    /**
     * These annotations have no members and are kept only in source.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SelectionType

    @Retention(AnnotationRetention.SOURCE)
    annotation class DataStatus

    @Retention(AnnotationRetention.SOURCE)
    annotation class SelectionBoxType

    @Retention(AnnotationRetention.SOURCE)
    annotation class MousePointerMode

    @Retention(AnnotationRetention.SOURCE)
    annotation class HoverMode
}
