package com.adventnet.zoho.websheet.model.xlsxaparser_;

/**
 * A node of a drawing part's tree: an anchor (the root, placed on a sheet) or a shape inside it.
 */
abstract class DrawingNode extends SheetHolder {
}
