/*
 * Callbacks a listener implements to receive view events and zoom-state changes, handle reDrawBBox
 * requests, and report its layout size.
 */
package com.zoho.shapes.editor.perceiver;

import com.zoho.shapes.editor.ViewEventType;

import org.jetbrains.annotations.NotNull;

public interface ZoomViewListener {
    void onEventTriggered(@NotNull ViewEventType type);
    void onZoomStateChange(Boolean o);
    void reDrawBBox();
    int getLayoutWidth();
    int getLayoutHeight();
}
