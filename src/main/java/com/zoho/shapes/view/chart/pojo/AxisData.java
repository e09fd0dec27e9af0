/*
 * Mutable per-axis settings for drawing a chart. It holds the scale values (min, major, minor,
 * max, crossAt), category labels with their text bodies, title bodies, and label placement,
 * alignment and skip intervals. It also holds a reverse flag and two measured widths. setLabels
 * and setMax share the max field, and getLabelOffset returns a scaled value instead of the stored
 * one.
 */
package com.zoho.shapes.view.chart.pojo;

import Show.Fields;

import com.zoho.chart.ChartAxisProtos;
import com.zoho.shapes.HorizontalAlignTypeProtos;
import com.zoho.shapes.TextBodyProtos;

import java.util.ArrayList;
import java.util.List;

public class AxisData {
  /**
   * The min, major and minor steps default to 1 and the crossing point to 0.
   */
  private float           major       = 1, min = 1, minor = 1, crossAt = 0;
  /**
   * Starts as an empty list, so getLabels returns a non-null list until setLabels replaces it.
   */
  private List<String>    labels      = new ArrayList<String>();

  /**
   * Both text-body lists and crossType stay null until their setters run, unlike labels.
   */
  private List<TextBodyProtos.TextBody>  labelTextBodies;
  private List<TextBodyProtos.TextBody>  axisTitleBody;
  private ChartAxisProtos.ChartAxis.AxisDetails.Cross.CrossType       crossType;

  /**
   * Label defaults: next to the axis, a raw offset of 100 (read back as 12.5) and centred
   * alignment.
   */
  private Fields.ChartField.LabelPos        labelPos         = Fields.ChartField.LabelPos.NEXTTO;
  private float           labelOffset      = 100f;
  private HorizontalAlignTypeProtos.HorizontalAlignType labelAlign   = HorizontalAlignTypeProtos.HorizontalAlignType.CENTER;
  /**
   * Both skip intervals default to 1.
   */
  private int             skipTick         = 1;
  private int             skipLabel        = 1;
  private boolean         isReverse        = false;

  private boolean         lableInCross     = true;
  private JPoint          maximumTitleWidth;
  private ChartAxisProtos.ChartAxis.AxisDetails     axisDetails;
  /**
   * No initializer, so max is 0 until setMax or setLabels assigns it.
   */
  private float           max;

  private JPoint     maxTextWidth;

  /**
   * Keeps a reference to the caller's list and sets max to its size, so five labels give a max of
   * 5.0. With null the field is assigned before size() throws NullPointerException, so max keeps
   * its old value.
   */
  public void setLabels(List<String> labels) {
    this.labels = labels;
    this.setMax(labels.size());
  }

  public ChartAxisProtos.ChartAxis.AxisDetails getAxisDetails() {
    return axisDetails;
  }

  public List<TextBodyProtos.TextBody> getAxisTitleBody() {
    return axisTitleBody;
  }

  public float getCrossAt() {
    return crossAt;
  }

  public ChartAxisProtos.ChartAxis.AxisDetails.Cross.CrossType getCrossType() {
    return crossType;
  }

  public HorizontalAlignTypeProtos.HorizontalAlignType getLabelAlign() {
    return labelAlign;
  }

  public float getLabelOffset() {
    // Divides the stored offset by 8 on every read, so the default 100 returns 12.5. A
    // setLabelOffset(40) then reads back as 5, not 40.
    return labelOffset / 8;
  }

  public Fields.ChartField.LabelPos getLabelPos() {
    return labelPos;
  }

  public List<TextBodyProtos.TextBody> getLabelTextBodies() {
    return labelTextBodies;
  }

  public List<String> getLabels() {
    return labels;
  }

  public float getMajor() {
    return major;
  }

  public float getMax() {
    return max;
  }

  public JPoint getMaxTextWidth() {
    return maxTextWidth;
  }

  public JPoint getMaximumTitleWidth() {
    return maximumTitleWidth;
  }

  public float getMin() {
    return min;
  }

  public float getMinor() {
    return minor;
  }

  public int getSkipLabel() {
    return skipLabel;
  }

  public int getSkipTick() {
    return skipTick;
  }

  public boolean isLableInCross() {
    return lableInCross;
  }

  public boolean isReverse() {
    return isReverse;
  }

  public void setAxisDetails(ChartAxisProtos.ChartAxis.AxisDetails axisDetails) {
    this.axisDetails = axisDetails;
  }

  public void setAxisTitleBody(List<TextBodyProtos.TextBody> axisTitleBody) {
    this.axisTitleBody = axisTitleBody;
  }

  public void setCrossAt(float crossAt) {
    this.crossAt = crossAt;
  }

  public void setCrossType(ChartAxisProtos.ChartAxis.AxisDetails.Cross.CrossType crossType) {
    this.crossType = crossType;
  }

  public void setLabelAlign(HorizontalAlignTypeProtos.HorizontalAlignType labelAlign) {
    this.labelAlign = labelAlign;
  }

  public void setLabelOffset(float labelOffset) {
    // Stores the raw value; the division by 8 happens only in getLabelOffset.
    this.labelOffset = labelOffset;
  }

  public void setLabelPos(Fields.ChartField.LabelPos labelPos) {
    this.labelPos = labelPos;
  }

  public void setLabelTextBodies(List<TextBodyProtos.TextBody> labelTextBodies) {
    this.labelTextBodies = labelTextBodies;
  }

  public void setLableInCross(boolean lableInCross) {
    this.lableInCross = lableInCross;
  }

  public void setMajor(float major) {
    this.major = major;
  }

  /**
   * setLabels also writes this field, so whichever of the two runs last decides the max.
   */
  public void setMax(float max) {
    this.max = max;
  }

  public void setMaxTextWidth(JPoint maxTextWidth) {
    this.maxTextWidth = maxTextWidth;
  }

  public void setMaximumTitleWidth(JPoint maximumTitleWidth) {
    this.maximumTitleWidth = maximumTitleWidth;
  }

  public void setMin(float min) {
    this.min = min;
  }

  public void setMinor(float minor) {
    this.minor = minor;
  }

  /**
   * Writes the isReverse field that isReverse() returns.
   */
  public void setReverse(boolean isReverse) {
    this.isReverse = isReverse;
  }

  public void setSkipLabel(int skipLabel) {
    this.skipLabel = skipLabel;
  }

  public void setSkipTick(int skipTick) {
    this.skipTick = skipTick;
  }
}
