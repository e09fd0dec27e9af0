/*
 * Holds one text edit: two integer positions (printed by toString as start and end index), a
 * string value, a collaboration operation type and the id of the shape it targets. The first
 * constructor takes the shape id directly. The second takes a merged shape object and an autofit
 * type, and derives the id from that object through ShapeObjectUtil. Every field except
 * autoFitType and mergedShapeObject can be changed later through a setter.
 */
package com.zoho.shapes.editor;

import com.zoho.collaboration.CollaborationProtos;
import com.zoho.shapes.AutoFitProtos;
import com.zoho.shapes.ShapeObjectProtos;
import com.zoho.shapes.util.ShapeObjectUtil;

public class TextAction {
  private int si;
  private int ei;
  private String value;
  private CollaborationProtos.DocumentContentOperation.Component.OperationType opType;
  private String shapeID;
  private ShapeObjectProtos.ShapeObject mergedShapeObject;
  private AutoFitProtos.AutoFit.AutoFitType autoFitType; 
  /**
   * Stays null until setChildShapeID is called, because neither constructor assigns it.
   */
  private String childShapeID = null;

  /**
   * Actions built this way keep mergedShapeObject and autoFitType null, so their getters return
   * null.
   */
  public TextAction(int si, int ei, String value, CollaborationProtos.DocumentContentOperation.Component.OperationType opType, String shapeID) {
    this.si = si;
    this.ei = ei;
    this.value = value;
    this.opType = opType;
    this.shapeID = shapeID;
  }

  public TextAction(int si, int ei, String value, CollaborationProtos.DocumentContentOperation.Component.OperationType opType, AutoFitProtos.AutoFit.AutoFitType autoFitType, ShapeObjectProtos.ShapeObject mergedShapeObject) {
    this.si = si;
    this.ei = ei;
    this.value = value;
    this.opType = opType;
    this.autoFitType = autoFitType;
    this.mergedShapeObject = mergedShapeObject;
    // The id is read from the merged object, so it matches that object when the action is built; a
    // later setShapeID can change it without touching the object.
    shapeID = ShapeObjectUtil.getShapeId(mergedShapeObject);
  }

  @Override
  public String toString() {
    // opType is dereferenced here, so a null operation type makes toString throw
    // NullPointerException; the other fields are concatenated and print "null" when unset.
    return "Start index : " + si +
            "\nEnd index : " + ei +
            "\nValue : " + value +
            "\nType : " + opType.toString() +
            "\nShape ID : " + shapeID;
  }

  public AutoFitProtos.AutoFit.AutoFitType getAutoFitType() {
    return autoFitType;
  }

  public String getChildShapeID() {
    return childShapeID;
  }

  public int getEi() {
    return ei;
  }

  public ShapeObjectProtos.ShapeObject getMergedShapeObject() {
    return mergedShapeObject;
  }

  public CollaborationProtos.DocumentContentOperation.Component.OperationType getOpType() {
    return opType;
  }

  public String getShapeID() {
    return shapeID;
  }

  public int getSi() {
    return si;
  }

  public String getValue() {
    return value;
  }

  public void setChildShapeID(String childShapeID) {
    this.childShapeID = childShapeID;
  }

  public void setEi(int ei) {
    this.ei = ei;
  }

  public void setOpType(CollaborationProtos.DocumentContentOperation.Component.OperationType opType) {
    this.opType = opType;
  }

  public void setShapeID(String shapeID) {
    this.shapeID = shapeID;
  }

  public void setSi(int si) {
    this.si = si;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
