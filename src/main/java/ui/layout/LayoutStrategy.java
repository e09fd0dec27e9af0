/*
 * Abstract layout contract: subclasses report whether scrolling is possible and lay out items for
 * a viewport size.
 */
package ui.layout;

import android.graphics.Rect;

import params.LayoutParams;

import java.util.List;

public abstract class LayoutStrategy {
 public abstract boolean canScroll();

 public abstract List layoutItems(float viewportSize, LayoutParams layoutParams, Rect contentSize);
}
