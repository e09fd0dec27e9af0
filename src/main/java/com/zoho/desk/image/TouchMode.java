/*
 * Lists five touch states: none, drag, zoom, fling and animated zoom.
 */
package com.zoho.desk.image;

public enum TouchMode {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
