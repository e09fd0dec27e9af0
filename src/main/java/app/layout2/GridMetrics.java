/*
 * Holds a set of grid layout numbers (counts, sizes, margins, paddings, scales, density and
 * opacity) as plain mutable fields, with one setter and one getter per field. Callers fill it
 * through the setters and read it back through the getters. Nothing is computed, checked or
 * derived, so every value read is exactly the last one written.
 */
package app.layout2;

/**
 * There is no explicit constructor, so a new instance starts with every int at 0 and every float
 * at 0.0f.
 */
public final class GridMetrics {

   private int index;
   private int count;
   private int columns;
   private int width;
   /**
    * The scale fields also default to 0.0f, not 1.0f, so a reader that multiplies by them gets
    * zero unless a setter ran first.
    */
   private float scaleX;
   private float scaleY;
   /**
    * Density and opacity start at 0.0f too, and their setters accept any float, including values
    * outside 0 to 1.
    */
   private float density;
   private float opacity;
   private int offset;
   private int height;
   private int rows;
   private int depth;
   private int marginStart;
   private int marginEnd;
   private int padding;
   private int paddingTop;
   private int radius;
   private int spanCount;
   private int start;
   private int end;

   /**
    * Each setter stores its argument unchanged, with no range check, so negative values or a start
    * greater than end are kept as given.
    */
   public final void setStart(int i) {
      this.start = i;
   }

   public final void setMarginStart(int i) {
      this.marginStart = i;
   }

   public final void setRadius(int i) {
      this.radius = i;
   }

   public final void setPaddingTop(int i) {
      this.paddingTop = i;
   }

   public final void setMarginEnd(int i) {
      this.marginEnd = i;
   }

   public final void setPadding(int i) {
      this.padding = i;
   }

   public final void setOpacity(float f) {
      this.opacity = f;
   }

   public final void setScaleX(float f) {
      this.scaleX = f;
   }

   public final void setColumns(int i) {
      this.columns = i;
   }

   public final void setRows(int i) {
      this.rows = i;
   }

   public final void setIndex(int i) {
      this.index = i;
   }

   public final void setOffset(int i) {
      this.offset = i;
   }

   public final void setDensity(float f) {
      this.density = f;
   }

   public final void setScaleY(float f) {
      this.scaleY = f;
   }

   /**
    * Each getter returns the field as last set, or the zero default if its setter was never
    * called.
    */
   public final int getWidth() {
      return this.width;
   }

   public final int getDepth() {
      return this.depth;
   }

   public final int getCount() {
      return this.count;
   }

   public final int getHeight() {
      return this.height;
   }

   public final int getEnd() {
      return this.end;
   }

   public final int getSpanCount() {
      return this.spanCount;
   }

   public final int getStart() {
      return this.start;
   }

   public final int getMarginStart() {
      return this.marginStart;
   }

   public final int getRadius() {
      return this.radius;
   }

   public final int getPaddingTop() {
      return this.paddingTop;
   }

   public final int getMarginEnd() {
      return this.marginEnd;
   }

   public final int getPadding() {
      return this.padding;
   }

   public final float getOpacity() {
      return this.opacity;
   }

   public final float getScaleX() {
      return this.scaleX;
   }

   public final int getColumns() {
      return this.columns;
   }

   public final int getRows() {
      return this.rows;
   }

   public final int getIndex() {
      return this.index;
   }

   public final int getOffset() {
      return this.offset;
   }

   public final float getDensity() {
      return this.density;
   }

   public final float getScaleY() {
      return this.scaleY;
   }

   /**
    * These setters follow the same rule and touch only their own field, so setting rows and
    * columns does not update count or spanCount.
    */
   public final void setWidth(int i) {
      this.width = i;
   }

   public final void setDepth(int i) {
      this.depth = i;
   }

   public final void setCount(int i) {
      this.count = i;
   }

   public final void setHeight(int i) {
      this.height = i;
   }

   public final void setEnd(int i) {
      this.end = i;
   }

   public final void setSpanCount(int i) {
      this.spanCount = i;
   }
}
