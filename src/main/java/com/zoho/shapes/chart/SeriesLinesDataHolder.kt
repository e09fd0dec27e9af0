package com.zoho.shapes.chart

/**
 * Position (`left`/`top`) and size (`width`/`height`) of series lines on a chart.
 */
internal data class SeriesLinesDataHolder(val left: Float, val top: Float, val width: Float,
                                          val height: Float)
