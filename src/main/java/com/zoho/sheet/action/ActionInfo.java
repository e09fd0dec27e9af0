/*
 * Describes one spreadsheet action: its numeric constant, the kind of JSON object it targets,
 * flags for what it changes and whether undo is recorded, plus the range-selection rules in
 * ActionSelectionProperties. addInJSONObj writes these under short keys into a caller's object,
 * and toJSON builds a fresh object with the JSON type added. getRangeSelectionType reads back the
 * same 1 to 6 codes that the nested class writes under "ast".
 */
package com.zoho.sheet.action;

import net.sf.json.JSONObject;

/**
 * This class contains the Action details, can be Editor Actions (undo redo able) or client actions.
 */
public class ActionInfo{

   public int actionConstant;
   public int jsonObjType;
   public boolean isValueChange;
   public boolean isStyleChange;
   public boolean isClientAction;
   public boolean isRepeatAction;
   public boolean isCalcRowHeight;
   public boolean isNamedRangeChange;
   public boolean recordUndo;
   public ActionSelectionProperties actionSelectionProperties;

   /**
    * These are the values for jsonObjType; toJSON writes the chosen one under the key "jot".
    */
   public static final int
   DOC_JSON              = 1,
   SHEET_JSON            = 2,
   ROWS_JSON             = 3,
   COLUMNS_JSON          = 4,
   ROW_JSON              = 5,
   COL_JSON              = 6,
   CELL_JSON             = 7,
   RANGE_JSON            = 8,
   DOUBLE_RANGE_JSON     = 9,
   USER_JSON             = 11,
   CONDITIONAL_STYLE_JSON = 12;

   /**
    * Declaration order matches the codes 1 to 6 used by getRangeSelectionType and by the "ast"
    * key.
    */
   public enum RangeSelectionType {
      SUPPORT_MULTIPLE_SELECTION_MULTIPLE_SHEET,
      SUPPORT_ACROSS_SHEET,
      SUPPORT_MULTIPLE_SELECTION,
      SUPPORT_RECTANGULAR_SELECTION,
      SUPPORT_SINGLE_SELECTION,
      NONE;
   }

   public ActionInfo(int actionConstant, int jsonObjType, boolean recordUndo, boolean isValueChange, boolean isStyleChange, boolean isCalcRowHeight, boolean isNamedRangeChange, boolean isClientAction, boolean isRepeatAction, ActionSelectionProperties actionSelectionProperties) {
      this.actionConstant = actionConstant;
      this.jsonObjType = jsonObjType;
      this.recordUndo = recordUndo;
      this.isValueChange = isValueChange;
      this.isStyleChange = isStyleChange;
      this.isCalcRowHeight = isCalcRowHeight;
      this.isNamedRangeChange = isNamedRangeChange;
      this.isClientAction = isClientAction;
      this.isRepeatAction = isRepeatAction;
      this.actionSelectionProperties = actionSelectionProperties;
   }

   /**
    * This is the inverse of the code written under "ast": 1 gives
    * SUPPORT_MULTIPLE_SELECTION_MULTIPLE_SHEET, 6 gives NONE, and any other value, 0 included,
    * returns null.
    */
   public static RangeSelectionType getRangeSelectionType(int constant){
      switch(constant){
         case 1:
             return RangeSelectionType.SUPPORT_MULTIPLE_SELECTION_MULTIPLE_SHEET;
         case 2:
             return RangeSelectionType.SUPPORT_ACROSS_SHEET;
         case 3:
             return RangeSelectionType.SUPPORT_MULTIPLE_SELECTION;
         case 4:
             return RangeSelectionType.SUPPORT_RECTANGULAR_SELECTION;
         case 5:
             return RangeSelectionType.SUPPORT_SINGLE_SELECTION;
         case 6:
             return RangeSelectionType.NONE;
         default:
             return null;
      }
   }

   /**
    * Writes every field except jsonObjType, then lets the selection properties add their keys to
    * the same object. actionSelectionProperties must be non-null or this throws
    * NullPointerException. Values already under the same keys are replaced.
    */
   public void addInJSONObj(JSONObject json) {
      json.put("a", actionConstant);
      json.put("is_vc", isValueChange);
      json.put("is_sc", isStyleChange);
      json.put("is_calc_rh", isCalcRowHeight);
      json.put("is_nrc", isNamedRangeChange);
      json.put("is_ca", isClientAction);
      json.put("is_ra", isRepeatAction);
      json.put("ru", recordUndo);
      actionSelectionProperties.addInJSONObj(json);
   }

   /**
    * Unlike addInJSONObj, this also records jsonObjType under "jot".
    */
   public JSONObject toJSON() {
      JSONObject json = new JSONObject();
      addInJSONObj(json);
      json.put("jot", jsonObjType);
      return json;
   }

   /**
    * Immutable selection rules for an action, serialized into the same object as the ActionInfo
    * fields.
    */
   public static class ActionSelectionProperties {

      public final RangeSelectionType rangeSelectionType;
      public final boolean isAllowedOverLapping;
      public final boolean allowDiffTypeOfRanges;

      public ActionSelectionProperties(RangeSelectionType rangeSelectionType, boolean isAllowedOverLapping, boolean allowDiffTypeOfRanges){
         this.rangeSelectionType = rangeSelectionType;
         this.isAllowedOverLapping = isAllowedOverLapping;
         this.allowDiffTypeOfRanges = allowDiffTypeOfRanges;
      }

      private void addInJSONObj(JSONObject json) {
         int astValue = 0;
         // Every current enum constant has a case, so the initial 0 is written only if a constant
         // is added without one. A null rangeSelectionType makes the switch throw
         // NullPointerException.
         switch (rangeSelectionType) {
            case SUPPORT_MULTIPLE_SELECTION_MULTIPLE_SHEET:
               astValue = 1;
               break;
            case SUPPORT_ACROSS_SHEET:
               astValue = 2;
               break;
            case SUPPORT_MULTIPLE_SELECTION:
               astValue = 3;
               break;
            case SUPPORT_RECTANGULAR_SELECTION:
               astValue = 4;
               break;
            case SUPPORT_SINGLE_SELECTION:
               astValue = 5;
               break;
            case NONE:
               astValue = 6;
               break;
         }
         json.put("ast", astValue);
         json.put("is_ao", isAllowedOverLapping);
         json.put("is_adtr", allowDiffTypeOfRanges);
      }
   }

}
