/*
 * Mutable holder pairing a shape id with a connector index, defaulting to -1.
 */
package com.zoho.shapes.editor.bboxView.bboxConnectorView

internal class ConnectedConnectorInfo(var shapeId: String = "", var connectorIndex: Int = -1)
