/*
 * Carries everything needed to paint one layer of a shape: fill and stroke paths with their
 * paints, overlay paints, a frame, padding, a path transform pair and a matrix. The type tag says
 * whether the layer is the shape, its shadow, or a reflection of either. The has methods let a
 * caller check whether a list has anything to draw before it iterates, because the getters may
 * return null.
 */
package com.zoho.shapes.view.data;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Pair;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class DrawingLayer {

  /**
   * SOURCE retention means the compiler drops this annotation, so it adds no runtime check; at
   * runtime the layer type is a plain int from 0 to 3.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface DrawingLayerType {
    int SHAPE             = 0;
    int SHADOW            = 1;
    int SHAPE_REFLECTION  = 2;
    int SHADOW_REFLECTION = 3;
  }

  private Pair<Float, Float> pathtransform;
  private Pair<Float, Float> padding;
  private ArrayList<Paint> fillPaints;
  private ArrayList<Path> fillPaths;
  private ArrayList<Path> strokePaths;
  private ArrayList<Paint> strokePaints;
  private ArrayList<Paint> overlayPaints;
  /**
   * Defaults to 0, which equals SHAPE, until setDrawingLayerType runs.
   */
  private @DrawingLayerType int drawingLayerType;
  private RectF    frame;
  /**
   * Layers are not inner shadows unless setInnerShadow(true) is called.
   */
  private boolean  innerShadow = false;
  private Matrix   transformMatrix;

  /**
   * Null and empty lists both count as having nothing, so callers can use one test before reaching
   * into the getter.
   */
  public boolean hasFillPaints() {
    return fillPaints != null && fillPaints.size() > 0;
  }

  public boolean hasFillPaths() {
    return fillPaths != null && fillPaths.size() > 0;
  }

  public boolean hasStrokePaints() {
    return strokePaints != null && strokePaints.size() > 0;
  }

  public boolean hasStrokePaths() {
    return strokePaths != null && strokePaths.size() > 0;
  }

  public boolean hasOverlayPaints() {
    return overlayPaints != null && overlayPaints.size() > 0;
  }

  public @DrawingLayerType int getDrawingLayerType() {
    return drawingLayerType;
  }

  public ArrayList<Paint> getFillPaints() {
    return fillPaints;
  }

  public ArrayList<Path> getFillPaths() {
    return fillPaths;
  }

  public RectF getFrame() {
    return frame;
  }

  public ArrayList<Paint> getOverlayPaints() {
    return overlayPaints;
  }

  public Pair<Float, Float> getPadding() {
    return padding;
  }

  public Pair<Float, Float> getPathTransform() {
    return pathtransform;
  }

  public ArrayList<Paint> getStrokePaints() {
    return strokePaints;
  }

  public ArrayList<Path> getStrokePaths() {
    return strokePaths;
  }

  public Matrix getTransformMatrix() {
    return transformMatrix;
  }

  public boolean isInnerShadow() {
    return innerShadow;
  }

  /**
   * The parameter carries no DrawingLayerType annotation, so any int is accepted here, not only
   * the four declared constants.
   */
  public void setDrawingLayerType(int drawingLayerType) {
    this.drawingLayerType = drawingLayerType;
  }

  public void setFillPaints(ArrayList<Paint> fillPaints) {
    this.fillPaints = fillPaints;
  }

  public void setFillPaths(ArrayList<Path> fillPaths) {
    this.fillPaths = fillPaths;
  }

  public void setFrame(RectF frame) {
    this.frame = frame;
  }

  public void setInnerShadow(boolean innerShadow) {
    this.innerShadow = innerShadow;
  }

  public void setOverlayPaints(ArrayList<Paint> overlayPaints) {
    this.overlayPaints = overlayPaints;
  }

  public void setPadding(Pair<Float, Float> padding) {
    this.padding = padding;
  }

  public void setPathTransform(Pair<Float, Float> pathtransform) {
    this.pathtransform = pathtransform;
  }

  public void setStrokePaints(ArrayList<Paint> strokePaints) {
    this.strokePaints = strokePaints;
  }

  public void setStrokePaths(ArrayList<Path> strokePaths) {
    this.strokePaths = strokePaths;
  }

  public void setTransformMatrix(Matrix transformMatrix) {
    this.transformMatrix = transformMatrix;
  }
}
