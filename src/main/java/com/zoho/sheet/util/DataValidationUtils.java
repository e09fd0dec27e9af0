/*
 * Translates a sheet's data validation rules between the model's ContentValidation objects and
 * JSON objects, using short keys such as cr_ty for the condition type, cr_nu for the condition
 * index, cv_abc for allow-empty, cv_ldt for the list display type, cv_hi for the hint and cv_err
 * for the error message. Reading starts from sheet.getValidations(), a map from each rule to the
 * ranges it covers, and passes through getValues and the private getListValues into JSON. Writing
 * goes the other way: getValueString turns the JSON values into formula text, and then
 * setValidation or validateVals builds a ContentValidation from it. setValidation also stores each
 * JSON object in the static dVMap, which isCellValidated later searches, so that map is shared by
 * every caller. Dropdown list values are read in parts of 1000, and the part number and total part
 * count are returned so a caller can ask for the next part.
 */
package com.zoho.sheet.util;

import ast.ErrorNode;
import ast.StringNode;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.ContentValidation;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ErrorCode;
import com.adventnet.zoho.websheet.model.ErrorMessage;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.FormulaExpression;
import com.adventnet.zoho.websheet.model.HelpMessage;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.RowInfo;
import com.adventnet.zoho.websheet.model.ValidationCondition;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.response.data.RangeInfo;
import com.adventnet.zoho.websheet.model.util.ConditionalFormatOperator.ConditionType;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.adventnet.zoho.websheet.model.util.FormulaUtil;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.ActionResponse;
import com.singularsys.jep.parser.Node;

import app.formula.ast.RangeNode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.CellRange;
import app.sheet.CellReferenceUtils;
import sheet.HexConverter;
import app.sheet.LocaleComparator;
import app.sheet.EngineConfig;

/**
 * Holds only static members; the one piece of mutable state is dVMap.
 */
public class DataValidationUtils {
	/**
	 * These are message keys rather than text; validateVals reports DV_INPUTERROR itself, and
	 * otherwise reports the message carried by an IllegalArgumentException from ContentValidation.
	 */
	public static final String DV_INPUTERROR = "DataVal.InputError";
	public static final String DV_WHOLENUMBERERROR = "DataVal.WholeNumberError";
	public static final String DV_RANGEERROR = "DataVal.RangeError";
	public static final String DV_MAXMINSWAP = "DataVal.MaxMinSwap";
	public static final String DV_TEXTLENGTHNEGATIVE = "DataVal.TextLengthNegative";
	public static final Logger LOGGER = Logger.getLogger(DataValidationUtils.class.getName());
	/**
	 * Each key is the sheet key, a dot, then the A1 start and end addresses joined by a colon, as
	 * built in setValidation; each value is the JSON last given for that rule. Nothing in this
	 * class removes entries.
	 */
	private static HashMap<String,JSONObject> dVMap = new HashMap<String,JSONObject>();

	
	/**
	 * Rebuilds the validation rules of each sheet named as a value of the
	 * given map and applies them again to their ranges.
	 * 
	 * @param workbook
	 *            The Workbook to which the sheets belong
	 * @param sheetNameMap
	 *            Map whose values are the names of the sheets to process
	 */
	public static void copySheetValidations(Workbook workbook, Map<String, String> sheetNameMap) {
		try {
			Worksheet sheet;
			Map validationMap;
			// Only the map's values are used as sheet names. A name with no matching sheet makes
			// sheet null, and the resulting exception is caught below, which ends the whole copy
			// rather than just that entry.
			for (String ss : sheetNameMap.keySet()) {
				sheet = workbook.getSheetByName(sheetNameMap.get(ss));
				validationMap = sheet.getValidations();
				for (Iterator iterator = validationMap.keySet().iterator(); iterator.hasNext();) {
					ContentValidation s = (ContentValidation) iterator.next();
					// The copy is anchored at row 0, column 0 and is built from the value string
					// with every comma turned into a semicolon, so a value like 1,10 becomes 1;10
					// before it is parsed again.
					ContentValidation cf = new ContentValidation(sheet, 0, 0, s.getConditionType(), s.getConditionIndex(),
							(s.toValueString(sheet.getWorkbook())).replace(",", ";"));

					// The constructor receives only the type, index and value text, so
					// allow-empty, display type, hint and error message are copied here one by
					// one.
					cf.setAllowEmpty(s.isAllowEmpty());
					cf.setListDisplayType(s.getListDisplayType());
					cf.setCondition(s.getCondition());
					cf.setInputMessage(s.getInputMessage());

					List<Range2> ranges = ((List) validationMap.get(s));
					// The cells of the rule's ranges are refreshed before the rebuilt rule is
					// applied to those same ranges.
					RangeUtil.refreshCellsInList(ranges);
					RangeUtil.applyValidation(ranges, cf);
				}
			}

		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "copySheetValidations ::", e);
		}
	}
	
	/**
	 * No rule is removed here; this only refreshes the cells in the given ranges.
	 */
	public static void deleteValidation(List<Range2> ranges) {
		RangeUtil.refreshCellsInList(ranges);
	}
	
	/**
	 * Appends to vals the distinct display strings of the block from sr to er and sc to ec, each
	 * rendered with its cell's locale. The row step jumps over the whole run of rows that
	 * getRowRange reports, reading only that run's row; for example, if row 5 starts a run of 3,
	 * one read covers rows 5 to 7 and the next loop row is 8.
	 */
	private static void getCellRangeValues(Worksheet sheet, List<String> vals, int sr, int sc, int er, int ec) {
		RowInfo ri;
		int r, c;
		for (r = sr; r <= er; r = r + (ri.getCount() - 1) + 1) {
			ri = sheet.getRowRange(r);
			int rowIndex = ri.getRow().getIndex();
			CellLocation cl;
			// The column step reads every column. Empty cells contribute "", and a
			// value is kept only once, in first-seen order.
			for (c = sc; c <= ec; c++) {
				cl = sheet.getCellInfo(rowIndex, c);
				Cell cc = cl.getCell();
				
				String val = cc != null? cc.getValue().getValueString(cc.getLocale()) : "";
				if (!vals.contains(val)) {
					vals.add(val);
				}
			}
		}
	}

	/**
	 * Adds the hint when the rule's help message is visible, and list true when the rule is a list
	 * with a display type other than NO, to cf or to a new object. A null cv returns cf unchanged,
	 * which is "{}" when cf was also null.
	 */
	public static String getDataValidationForCell(ContentValidation cv, JSONObject cf){
		if(cf == null){
			cf = new JSONObject();
		}
		if(cv != null){
			HelpMessage am = cv.getCondition();
			if(am!=null && am.isVisible()){
				cf.put("hint", am.getContent());
			}
			
			if(cv.getConditionType() == ConditionType.LIST && cv.getListDisplayType() != ContentValidation.LIST_DISPLAY_TYPE.NO){
				cf.put("list", true);
			}
		}
		
		return cf.toString();
	}

	/**
	 * Describes, as one JSON string, the validation found over the selected ranges, and uses
	 * RangeValidate to say how the selection relates to existing rules. It is OVERWRITE when more
	 * than one rule meets the selection, EXTEND when one rule covers only part of it, and EDIT
	 * when one rule covers all of it. When no rule meets the selection, RangeValidate is not set.
	 */
	public static String getDataValidationForRange(String dateformat,String timeformat,List<Range2> range) {
		JSONObject cf = new JSONObject();
		
		HashSet<ContentValidation> validationSet = new HashSet<>();//Used to avoid duplicate validations
		String rangeName = "";
		int validationCount=0;
		Worksheet sheet;
		List<Range2> ranges;
		Range2 conversion;
		int sr, sc, er, ec;
		for (Range2 r : range) {
			try {
				sheet = r.getSheet();
				sr = r.getStartRow();
				sc = r.getStartColumn();
				er = r.getEndRow();
				ec = r.getEndColumn();
				Map validationMap = sheet.getValidations();
				// Counts the rules that meet this range r; intersectingRanges keeps the range list
				// of the first such rule only.
				int intersectingConversionsCount =0;
				List<Range2> intersectingRanges = null;
				Range2 intersectingRange = null;
				for (Iterator iterator = validationMap.keySet().iterator(); iterator.hasNext();) {
					ContentValidation cv = (ContentValidation) iterator.next();
					if(cv==null)
						continue;
					// A rule already counted for an earlier selected range is skipped, so each
					// rule is counted once across the whole selection.
					if(validationSet.contains(cv))
						continue;
					ranges = (List) validationMap.get(cv);
					intersectingRange = null;
					// Keeps the first of the rule's ranges that lies on the same sheet object and
					// passes the rectangle overlap test: each start is at or before the other's
					// end in both rows and columns.
					for (Range2 r1 : ranges) {
						if (sheet == r1.getSheet() && r1.getStartRow() <= er && r1.getStartColumn() <= ec
								&& r1.getEndRow() >= sr && r1.getEndColumn() >= sc) {
							intersectingRange = r1;
							break;
						}
					}
					if (intersectingRange != null) {
						validationSet.add(cv);
						// Only the first matching rule's range list is kept. The keys written to
						// cf below are overwritten by each later rule, so cf ends up holding the
						// last rule's details.
						intersectingRanges = (intersectingConversionsCount < 1) ? ranges : intersectingRanges;
						intersectingConversionsCount++;
						
						cf.put("cr_nu", cv.getConditionIndex());
						cf.put("cr_ty", cv.getConditionType().toString());
						cf.put("cv_abc", cv.isAllowEmpty());

						// To Check whether the validation has a range for list value.
						if (cv.getConditionType() == ConditionType.LIST) {
							// A list written as quoted literals, such as "a";"b", is expanded into
							// its values, reading part 0 (at most 1000 values) at the overlapping
							// range's top-left cell.
							if (cv.toValueString(sheet.getWorkbook()).startsWith("\"")) {//Check for list as string literal
								JSONObject values = new JSONObject();
								getListValues(sheet, intersectingRange.getStartRow(), intersectingRange.getStartColumn(), cv, values, 0, 0);
								cf.put("val1", values.getJSONArray("list"));
							} else {	
								
								// Otherwise the value is parsed as an A1 formula at origin 0,0.
								// Only a plain range reference is sent, rewritten as a local
								// formula relative to the selection's top-left cell and prefixed
								// with "="; any other form leaves val1 unset.
								Expression listExpr = new FormulaExpression(sheet.getWorkbook(), cv.toValueString(sheet.getWorkbook()), 0, 0, true, CellReference.ReferenceMode.A1);
								if (listExpr.getNode() instanceof RangeNode) {//Check for list as Range
									cf.put("val1", "=" + FormulaUtil.toLocalFormulaStringAt(listExpr.getNode(), sheet.getWorkbook(), sr, sc));
								}
								
							}
						} else {
							// The rule's value is rendered twice: at the overlapping range's
							// top-left cell, which becomes the value, and at the selection's
							// top-left cell, which becomes lval. Formula rules are rendered with
							// canBeOptimised set to false.
							boolean canBeOptimised = ((cv.getConditionType()) != ConditionType.FORMULA);
							getValues(sheet, dateformat, timeformat, cv.getConditionType(), cv.getConditionIndex(),
									cv.toFormulaText(sheet.getWorkbook(), intersectingRange.getStartRow(),
											intersectingRange.getStartColumn(), ",", canBeOptimised),
									cv.toFormulaText(sheet.getWorkbook(), sr, sc, ",", canBeOptimised), cf);
						}
						cf.put("cv_ldt", cv.getListDisplayType().toString());

						JSONObject condn = new JSONObject();
						HelpMessage am1 = cv.getCondition();
						// A missing help message is sent as hidden, with empty text.
						boolean hintdis = am1 != null ? am1.isVisible() : false;
						String hint = am1 != null ? am1.getContent() : "";
						condn.put("is_dis", hintdis);
						condn.put("v", hint);
						cf.put("cv_hi", condn);
						
						JSONObject errorMsg = new JSONObject();
						ErrorMessage em = cv.getInputMessage();
						errorMsg.put("is_dis", em.isVisible());
						errorMsg.put("v", em.getContent());
						errorMsg.put("msgt", em.getMsgType().toString());
						cf.put("cv_err", errorMsg);
					}
				}
				if (intersectingConversionsCount > 1) { // More than one validation rule intersects with the given range
					cf.put("RangeValidate", "OVERWRITE");
				} else if (intersectingConversionsCount == 1) {
					// Sums the cells that the rule's ranges share with the selection. For example,
					// a 2 by 5 selection (10 cells) met by rule ranges sharing 4 and 6 cells gives
					// a count of 10, so the rule covers the whole selection.
					conversion = new Range2(sheet, sr, sc, er, ec);
					int count = 0;
					for (Range2 r1 : intersectingRanges) {
						CellRange selectedCellRef;
						if (r1.getStartRow() <= er && r1.getStartColumn() <= ec && r1.getEndRow() >= sr
								&& r1.getEndColumn() >= sc) {
							selectedCellRef = r1.toReference();
						} else {
							continue;
						}
						CellRange selectedConditionCellRef = RangeUtil.intersectRanges(selectedCellRef, conversion.toReference());
						int coll = (selectedConditionCellRef.getColumnCount()) * (selectedConditionCellRef.getRowCount());
						count = count + coll;
						// After the loop, intersectingRange holds the last rule range that meets
						// the selection.
						intersectingRange = r1;
					}
					// A count below the selection's size means part of the selection has no rule
					// yet.
					if (!(count == ((conversion.getColumnCount()) * (conversion.getRowCount())))) {
						cf.put("RangeValidate", "EXTEND");

					} else {
						cf.put("RangeValidate", "EDIT");
						// When the selection is fully covered but smaller than the last
						// overlapping rule range (for example, 4 cells inside a 20-cell range),
						// all of the rule's ranges are listed. Each entry is the sheet name, a dot
						// and the range address, with entries separated by commas.
						if (count < ((intersectingRange.getColumnCount()) * (intersectingRange.getRowCount()))) {
							for (Range2 r1 : intersectingRanges) {
								rangeName += r1.getSheet().getName() + "." + r1.toAddressString() + ",";
							}
						}
					}
				}		
				// validationCount adds up across all selected ranges. For example, two selected
				// ranges that each meet a different rule end the loop with OVERWRITE and no range
				// list.
				validationCount += intersectingConversionsCount;
				if(validationCount>1 && validationSet.size()>1){// If more than one cell is selected and either of the validations overlap, ruleset is not returned
					rangeName = "";
					cf.put("RangeValidate", "OVERWRITE");
					break;
				}

			} catch (Exception e) {
				// A failure on one selected range is logged, and the loop moves on to the next
				// range while keeping what cf already holds.
				LOGGER.log(Level.WARNING, null, e);

			}
		}
		if(rangeName.length()>0){
			// Drops the trailing comma.
			rangeName = rangeName.substring(0, rangeName.length()-1);
			cf.put("RANGENAME", rangeName);
		}
		return cf.toString();
	}
	
	/**
	 * Appends one JSON object per rule on the sheet to arr and returns the whole array as a
	 * string, so entries added to arr by earlier calls are included. RANGENAME lists every range
	 * of the rule, separated by ", ", and VALUE holds the value text or its split parts.
	 */
	public static String getDataValidationForSheet(Worksheet sheet, JSONArray arr, String dateformat, String timeformat){
		Iterator iterator;
		
		Map validationMap = sheet.getValidations();
		for (iterator = validationMap.keySet().iterator(); iterator.hasNext();) {
			ContentValidation cv = (ContentValidation) iterator.next();
			if(cv == null){
				continue;
			}
			List<Range2> ranges = (List)validationMap.get(cv);
			Iterator ranges_iterator = ranges.iterator();
			String rangeName = "";
			JSONArray values;
			while(ranges_iterator.hasNext()){
				rangeName += ((Range2)ranges_iterator.next()).getSheetAddress()+", ";
			}
			boolean isRange = false;
			// The value text is rendered relative to the first range's top-left cell, so relative
			// references read as seen from that cell.
			Range2 range = ranges.get(0);
			
			JSONObject cf = new JSONObject();
			cf.put("RANGENAME", rangeName.substring(0, rangeName.length()-2));
			cf.put("cr_nu", cv.getConditionIndex());
			cf.put("cr_ty", cv.getConditionType().toString());
			values = new JSONArray();
			
			boolean canBeOptimized = !((cv.getConditionType() == ConditionType.LIST)
						|| (cv.getConditionType() == ConditionType.FORMULA));
			
			String formulaText = cv.toFormulaText(sheet.getWorkbook(), range.getStartRow(), range.getStartColumn(), ";", canBeOptimized);
			// A list that is not a quoted literal, and whose first expression is not a range node,
			// gets a leading "="; a plain range reference is left without one.
			if(cv.getConditionType() == ConditionType.LIST && !(formulaText.startsWith("\""))){
				if(!((cv.getExpressions().get(0) instanceof Expression) && (((Expression) cv.getExpressions().get(0)).getNode() instanceof RangeNode))){// Check whether expr is of type string or range				
					formulaText = "="+formulaText;
				}
			}
			values.put(formulaText);
			// For number, text-length, and date rules where isDateCondition is false, VALUE is
			// replaced by the ConditionFormatUtils.getValues output, built from the text rendered
			// again with optimisation on.
			if(cv.getConditionType() == ConditionType.DECIMAL || cv.getConditionType() == ConditionType.WHOLENUMBER || 
					cv.getConditionType() == ConditionType.TEXT_LENGTH || (cv.getConditionType() == ConditionType.DATE && !(ValidationCondition.isDateCondition(cv.getConditionIndex())))){
				values = ConditionFormatUtils.getValues(cv.getConditionType(), sheet,cv.toFormulaText(sheet.getWorkbook(), range.getStartRow(), range.getStartColumn(), ";", true),dateformat,timeformat);
			}
			
			JSONObject condn = new JSONObject();
			HelpMessage am1 = cv.getCondition();
			boolean hintdis = am1 != null ? am1.isVisible() : false;
			String hint = am1 != null ? am1.getContent() : "";
			condn.put("is_dis", hintdis);
			condn.put("v", hint);
			cf.put("cv_hi", condn);
			
			JSONObject errorMsg = new JSONObject();
			ErrorMessage em = cv.getInputMessage();
			errorMsg.put("is_dis", em.isVisible());
			errorMsg.put("v", em.getContent());
			errorMsg.put("msgt", em.getMsgType().toString());
			cf.put("cv_err", errorMsg);
			
			cf.put("cv_abc", cv.isAllowEmpty());
			cf.put("cv_ldt", cv.getListDisplayType().toString());
			
			if(!(cv.getExpressions().isEmpty())&&(cv.getConditionType()==ConditionType.LIST)){//Used for identification of list range.
				// isRange is true only for a list rule whose first stored expression is an
				// Expression; it stays false for other types and for a list with no expressions.
				isRange = (cv.getExpressions().get(0) instanceof Expression) ? true : false;
			}
			cf.put("isRange",isRange);
			
			cf.put("VALUE", values);
			arr.put(cf);
		}
		return arr.toString();
	}
	
	/**
	 * Collects the rules of every sheet into one array through getDataValidationForSheet; a null
	 * workbook gives "[]".
	 */
	public static String getDataValidationForWorkbook(Workbook wb, String dateFormat, String timeFormat){
		JSONArray arr = new JSONArray();
		if(wb!=null)
		{
			Worksheet[] sheets = wb.getSheets();
			Worksheet sheet;
			for (Worksheet worksheet : sheets) {
				sheet = worksheet;
				getDataValidationForSheet(sheet,arr, dateFormat, timeFormat);
			}
		}
		return arr.toString();
	}
	
	public static String getListValues(Worksheet sheet, Cell cell) {
		// The cell must be a CellImpl. The value text comes from the workbook reached through the
		// cell's own row, and null is returned when the cell has no rule.
		ValidationCondition vc = ((CellImpl) cell).getValidationRule();
		if (vc != null) {
			return vc.toValueString(cell.getRow().getSheet().getWorkbook());
		}
		return null;
	}
	
	/*
	 * Converts a multiline LIST value to a string literal list, and joins val1 and val2
	 * for condition indexes 7 and 8 of DATE, ANY_VALUE, TEXT_LENGTH, DECIMAL and WHOLENUMBER conditions.
	 */
	public static String getValueString(JSONObject cond, Worksheet sheet) {
		String val = cond.getString("val1");
		ConditionType ctype = ConditionType.valueOf(cond.getString("cr_ty"));
		int condIndex = cond.getInt("cr_nu");
		switch (ctype) {
		case LIST: {
			// Only multiline LIST input is rewritten; other list text, such as a reference, is
			// returned unchanged. For example, the lines a and say "hi" become "a";"say ""hi""",
			// with each quote doubled.
			if (val.contains("\n")) {
				String[] values = val.split("\n");
				StringBuilder sb = new StringBuilder();
				// split drops trailing empty strings, so text made only of newlines gives no
				// values and returns an empty literal.
				if (values.length == 0) {
					return "\"\"";
				}
				for (int i = 0; i < values.length; i++) {
					if (values[i].contains("\"")) {
						values[i] = values[i].replaceAll("\"", "\"\"");// replace " to "" so that it can be parsed as StringLiteral.
					}
					sb.append("\"");
					sb.append(values[i]);
					sb.append("\";");
				}
				String formulaString = sb.toString();
				formulaString = formulaString.substring(0, formulaString.length() - 1);
				return formulaString;
			}
			break;
		}
		case DATE:
		case ANY_VALUE:
		case DECIMAL:
		case WHOLENUMBER:
		case TEXT_LENGTH: {
			// Indexes 7 and 8 take two values joined as val1;val2, so 1 and 10 give 1;10. Two
			// empty values give ";", which validateVals rejects.
			if (condIndex == 7 || condIndex == 8) {
				return cond.getString("val1")+";"+cond.getString("val2");
			}
			break;
		}
		default:
			break;
		}

		return val;
	}
	/**
	 * Puts the value into val1, then splits the value by condition type into extra keys; lval is
	 * the same rule rendered at another cell.
	 */
	private static void getValues(Worksheet sheet,String dateformat, String timeformat, ConditionType type, int condIndex, String value, String lval, JSONObject val)
    {
          Locale local = sheet.getWorkbook().getLocale();
          String sval = value;
          val.put("val1", value);
          switch(type)
          {
             case DATE:
                   // Each comma-separated part that parses as a number is treated as a date serial
                   // and formatted with the caller's patterns. An absolute value below 1 is a time
                   // only and goes to val3 or val4. A fractional value is a date and a time, and a
                   // whole number is a date only, going to val1 or val2. For example,
                   // 45000,45000.5 gives val1 and val2 as dates and val4 as a time, and the last
                   // part sets checkDate and checkTime.
                   if(!(ValidationCondition.isDateCondition(condIndex)))
                   {
                         String[] val1 = value.split(",");
                         int loopCount = 0;
                         double serial;
                         while(loopCount < val1.length)
                         {
                                String str = val1[loopCount];                             
                                if(CellValue.parse2(str, sheet.getWorkbook().getLocale()).getType() == Cell.Type.FLOAT)
                                {
                                       serial = Double.parseDouble(str);
                                       Date myDate = DateUtil.serialToDate(serial);                             
                                       DateFormat simpleDateFormat = new SimpleDateFormat(dateformat);
                                       DateFormat simpleDateFormat2 = new SimpleDateFormat(timeformat);                             
                                       boolean isTime = Math.abs(serial)<1;
                                       if(isTime)
                                       {       
                                              val.put("checkTime", true);
                                              val.put("checkDate", false);
                                              val.put("val"+(loopCount+3), simpleDateFormat2.format(myDate));
                                       }
                                       else if(serial % 1 !=0)
                                       {                                                
                                              val.put("checkTime", true);
                                              val.put("checkDate", true);
                                              val.put("val"+(loopCount+1), simpleDateFormat.format(myDate));
                                              val.put("val"+(loopCount+3), simpleDateFormat2.format(myDate));
                                       }
                                       else
                                       {                                               
                                              val.put("checkDate", true);
                                              val.put("checkTime", false);
                                              val.put("val"+(loopCount+1), simpleDateFormat.format(myDate));
                                       }                                    
                                }
                                loopCount++;
                         }                        
                   }
                   break;
             case ANY_VALUE:
             case TEXT_LENGTH:
             case DECIMAL:
             case WHOLENUMBER:
                    // Only indexes 7 and 8 are split. Both the value and lval are cut at commas,
                    // and their first two parts are parsed in the engine locale and rendered in
                    // the workbook locale. A value without a comma throws
                    // ArrayIndexOutOfBoundsException, which getDataValidationForRange catches and
                    // logs.
                    if(!((condIndex == 7) || (condIndex == 8)))                    
                    {
                           break;
                    }
                    
                    String[] numberArr = value.split(",");
                    String[] formulaArr = lval.split(",");
      
                    String value1,value2,lval1,lval2;
                    value1 = CellValue.parse2(numberArr[0], EngineConfig.locale).getValueString(local);
                    value2 = CellValue.parse2(numberArr[1], EngineConfig.locale).getValueString(local);
      
                    lval1 = CellValue.parse2(formulaArr[0], EngineConfig.locale).getValueString(local);
                    lval2 = CellValue.parse2(formulaArr[1], EngineConfig.locale).getValueString(local);
                    val.put("val1", value1);
                    val.put("val2", value2);
                    val.put("lval1", lval1);
                    val.put("lval2", lval2);
                    break;
             case TEXT:
                    // A value that starts with a quote loses its first and last characters, so
                    // "abc" becomes abc; lval is sent as rendered.
                    sval = (sval.startsWith("\"")) ? sval.substring(1, sval.length()-1) : sval;
                    val.put("val1", sval);
                    val.put("lval1", lval);
                    break;
             case FORMULA:
                    val.put("val1", value);
                    val.put("lval1", lval);
                    break;
             default:
                   break;
          }
    }

	public static JSONObject isCellValidated(Worksheet sheet, Cell cell) {		
		try{
			String sheetKey = sheet.getSheetKey();
			CellRange c2 = CellReferenceUtils.getCellBounds(cell);
			// Keys are matched by their sheet key prefix. When several stored ranges overlap
			// the cell, the one returned depends on HashMap iteration order. Returns null when
			// none match or on any exception.
			for(String key:dVMap.keySet()){
				if(key.startsWith(sheetKey + ".")){
					// The text after the first dot is split on the colon into the start and end A1
					// addresses that bound the stored range.
					String range = key.split("\\.")[1];
					String[] rng = range.split(":");
					CellRange c1 = new CellRange(sheet.getSheetKey(), CellReferenceUtils.parseRow(rng[0]), CellReferenceUtils.parseColumn(rng[0]), CellReferenceUtils.parseRow(rng[1]), CellReferenceUtils.parseColumn(rng[1]));
					c1 = RangeUtil.intersectRanges(c1, c2);
					if(c1!=null){
						return dVMap.get(key);
					}
				}
			}			
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The range argument is replaced by a key built from the first range only, and any earlier
	 * JSON stored under that key is replaced. The map is updated before cv_hi and cv_err are read,
	 * so a missing is_dis, v or msgt throws after the JSON has already been stored. The rebuilt
	 * rule is anchored at the first range's top-left cell and applied to all the ranges.
	 */
	public static void setValidation(String range, List<Range2> ranges, JSONObject val){
		Range2 range1 = ranges.get(0);
		Worksheet sheet = range1.getSheet();
		int sc = range1.getStartColumn();
		int sr = range1.getStartRow();
		int er = range1.getEndRow();
		int ec = range1.getEndColumn();
		// toA1Address takes the column before the row.
		range = sheet.getSheetKey()+"." + CellReferenceUtils.toA1Address(sc, sr)+":" +CellReferenceUtils.toA1Address(ec, er);
		dVMap.put(range, val);
		
		JSONObject jsonObject = (JSONObject) val.get("cv_hi");
		HelpMessage hm = new HelpMessage(jsonObject.getBoolean("is_dis"),null,jsonObject.getString("v"));
		jsonObject = (JSONObject) val.get("cv_err");
		ErrorCode.MsgType type = ErrorCode.MsgType.valueOf(jsonObject.getString("msgt"));
		ErrorMessage em = new ErrorMessage(type,jsonObject.getBoolean("is_dis"),null,jsonObject.getString("v"));
		
		int condIndex = val.getInt("cr_nu");
		String formula = getValueString(val,sheet);
		ConditionType type1 = ConditionType.valueOf(val.getString("cr_ty"));
		ContentValidation cv = new ContentValidation(sheet, sr, sc, type1, condIndex, formula);
		cv.setCondition(hm);
		cv.setInputMessage(em);
		cv.setAllowEmpty(val.getBoolean("cv_abc"));
		if(type1 == ConditionType.LIST)
		cv.setListDisplayType(ContentValidation.LIST_DISPLAY_TYPE.valueOf(val.getString("cv_ldt")));
		RangeUtil.applyValidation(ranges, cv);
	}
	
	/**
	 * Returns "{}" in every case.
	 */
	public static String validateSheet(Workbook wb, HexConverter converter, int activeSheetIndex) throws Exception {
		JSONObject response = new JSONObject();		
		return response.toString();
		
	}
	
	
	/*
	Collects the invalid values of the validated ranges that intersect the ranges in the specified range info.
	*/
	public static String validateSheetForInvalid(Workbook wb, String ssid, ArrayList<RangeInfo> rangeInfoList) {
		JSONObject response = new JSONObject();
		if (rangeInfoList != null && wb != null) {
			JSONArray invalidValues = new JSONArray();
			// ssid is used both to find the sheet and as the sheet key of each requested range.
			Worksheet sheet1 = wb.getSheetByRef(ssid);
			Map validationMap = sheet1.getValidations();
			List<Range2> orignalRangeList;
			Iterator iterator = validationMap.keySet().iterator();
			int listSize = rangeInfoList.size();
			ContentValidation cv = null;
			while (iterator.hasNext()) {
				cv = (ContentValidation) iterator.next();
				orignalRangeList = ((List) validationMap.get(cv));
				// Each rule range is compared with every requested range, so overlapping requests
				// can report the same cells more than once. Each non-empty result is added as its
				// own nested array.
				for (Range2 r : orignalRangeList) {
					CellRange c1 = r.toReference();
					CellRange c2 = null;
					for (int  i = 0; i < listSize; i++) {
						RangeInfo li = rangeInfoList.get(i);
						int startRow = li.getStartRow();
						int startCol = li.getStartCol();
						int endRow = li.getEndRow();
						int endCol = li.getEndCol();
						c2 = new CellRange(ssid, startRow, startCol, endRow, endCol);
						CellRange intersect = RangeUtil.intersectRanges(c1, c2);
						if (intersect != null) {
							JSONArray array = ActionResponse.getInvalidRefsIn(wb, intersect);
							if (!(array.isEmpty())) {
								invalidValues.put(array);
							}
						}
					}
				}
			}
			response.put("invalidValues", invalidValues);
		}
		return response.toString();
	}


	/**
	 * Checks only that the client JSON can build a ContentValidation at sr and sc; nothing is
	 * applied. It returns isError false on success. Otherwise it returns isError true with
	 * errorMsg, which is the exception's message for an IllegalArgumentException and DV_INPUTERROR
	 * for any other exception.
	 */
	public static String validateVals(Worksheet sheet, String validationStr, int sr, int sc, int startRow, int startCol){

		boolean inValidated = true;
		JSONObject msg = new JSONObject();
		try {
			JSONObject obj = new JSONObject(validationStr);
			int conditionIndex = obj.getInt("cr_nu");
			String formula = getValueString(obj, sheet);
			if(formula.equals(";")){// To handle if both the conditions are empty for BETWEEN/NOTBETWEEN valType
				throw new IllegalArgumentException(DV_INPUTERROR);
			}
			ConditionType conditionType = ConditionType.valueOf(obj.getString("cr_ty"));
			// The built rule is thrown away; only whether its construction throws matters.
			new ContentValidation(sheet, sr, sc, conditionType, conditionIndex, formula);
			inValidated = false;
		} catch(IllegalArgumentException e){
			msg.put("errorMsg", e.getMessage());
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, "Input validation error occurred!!", e.getMessage());
			msg.put("errorMsg", DV_INPUTERROR);
		}
		msg.put("isError", inValidated);
		return msg.toString();
	
	}
	
	/**
	 * Reads the list values of the given validation into the response, at most
	 * 1000 values for the given part number, along with the part details.
	 */
	private static void getListValues(Worksheet sheet,int row,int column,ContentValidation cv, JSONObject response,int maxLimit, int partNum) {
		if(cv != null){
			String sValueStr = cv.toDisplayString(sheet.getWorkbook());
			
			List<String> valueList = new ArrayList<String>();
			int valueRowCount;
			// For a literal list, the outer quotes are removed and the text is split on the
			// quote-semicolon-quote separator, so "a";"b";"c" gives a, b and c; quotes doubled
			// inside an item stay doubled.
			if (sValueStr.startsWith("\"")) {
				sValueStr = sValueStr.substring(1, sValueStr.length() - 1);
				String[] values = sValueStr.split("\";\"");
				valueRowCount = values.length;
				int i = 0, j = 0;
				// Fewer than 1000 items are all returned. Otherwise part partNum covers items from
				// 1000 times partNum through the next 999, so part 2 of 2500 items gives items
				// 2000 to 2499; a partNum of -1 takes nothing.
				if (valueRowCount < 1000) {
					i = 0;
					j = valueRowCount;
				} else if (partNum != -1) {
					i = 1000 * partNum;
					j = Math.min(i+1000, valueRowCount);
				}
				
				for (; i < j; i++) {
					valueList.add(values[i]);
				}
			
			} else {
				Expression expr;
				// A named range matching the value text is used when one exists; otherwise the
				// text is parsed as an A1 formula. Range nodes and cell-reference string nodes are
				// resolved against row and column. An error node is evaluated at that cell, and
				// its result is kept only if it is a range.
				NamedFormulaRange namedRange = sheet.getWorkbook().findNamedRange(sValueStr);
				boolean isNamedRange = false;
				if (namedRange == null) {
					expr = new FormulaExpression(sheet.getWorkbook(), sValueStr, 0, 0, true, CellReference.ReferenceMode.A1);
				} else {
					expr = namedRange;
					isNamedRange = true;
				}
				Range2 range = null;
				try {
					Node node = expr.getNode();
					if(node instanceof RangeNode){
						range = CellReferenceUtils.resolveRange((RangeNode) node, sheet, row, column);
					}
					else if (node instanceof StringNode) {
						CellReference valFiltering = CellReferenceUtils.resolveCellReference((StringNode) node, sheet, row, column);
						range = new Range2(valFiltering.getCell().getRow().getSheet(),valFiltering,valFiltering);
					}
					else if (node instanceof ErrorNode) {
						ArrayFormulaEvaluator arrEvaluator = new ArrayFormulaEvaluator(false);
						Object result = arrEvaluator.evaluateNode(node, sheet.getOrCreateCell(row, column), false, true);
						if(result instanceof Range2){
							range = (Range2) result;
						}
					}
				} catch (Exception e) {
					LOGGER.log(Level.WARNING,"Exception while getting the list range :",e.getMessage());
				}
				// Only a single-row or single-column range is read; any other shape yields no
				// values and a count of zero.
				if(range != null && (range.getRowCount()==1 || range.getColumnCount()==1)){

					Worksheet targetSheet = range.getSheet();
					int sr = range.getStartRow();
					int er = range.getEndRow();
					int sc = range.getStartColumn();
					int ec = range.getEndColumn();
					// Reading is clipped to the sheet's row and column counts, and a column list
					// counts at most 16000 rows.
					int lastRow = Math.min(targetSheet.getRowCount(), er);
					int lastCol = Math.min(targetSheet.getColumnCount(), ec);
					if (range.getRowCount() > 1) {
						valueRowCount = Math.min(lastRow - sr + 1, 16000);
					} else {
						valueRowCount = lastCol - sc + 1;
					}
					try {
						// The loop also stops once partNum equals this value, which evaluates to
						// 65.
						int tparts = Math.round(65.0F);
						int st1 = sr, st2 = sc, len1 = lastRow, len2 = lastCol;				
						
						// Reads the cells part by part, 1000 cells per part
						while (true) {
							// Each pass reads 1000 rows for a column list, or 1000 columns for a
							// row list, starting at part partNum. For example, a column list
							// starting at row 10 with partNum 1 reads rows 1010 to 2009, capped at
							// er. Blocks with no values are skipped.
							if (range.getRowCount() > 1) {
								st1 = sr + 1000 * partNum;
								len1 = Math.min(st1 + 1000 - 1, er);
							} else {
								st2 = (1000 * partNum) + sc;
								len2 = Math.min(st2 + 1000 - 1, ec);
							}
							boolean data = RangeUtil.hasNoValues(targetSheet, st1, st2, len1, len2, true);
							if (!data) {
								getCellRangeValues(targetSheet, valueList, st1, st2, len1, len2);
							}
							// Reaching the end of the range, or reaching part tparts, sets partNum
							// to -1 to show that nothing is left. Otherwise reading continues
							// until at least 1000 distinct values are gathered, and partNum then
							// points at the next unread part.
							if ((range.getRowCount() > 1 && len1 >= er) || (range.getColumnCount() > 1 && len2 >= ec) || partNum == tparts) {
								partNum = -1;
								break;
							}
							partNum++;
							if(valueList.size()>=1000){
								break;
							}
						}
					} catch (Exception e) {
						LOGGER.log(Level.WARNING,"Exception while reading list range :",e.getMessage());
					}
					// listSrcRange gives the source sheet name and bounds, plus nor holding the
					// named-range text when a named range was used.
					JSONObject srcRange = new JSONObject();
					srcRange.put("sn", targetSheet.getName());
					if(isNamedRange){
						srcRange.put("nor", sValueStr);
					}
					srcRange.put("sr", range.getStartRow());
					srcRange.put("sc", range.getStartColumn());
					srcRange.put("er", range.getEndRow());
					srcRange.put("ec", range.getEndColumn());
					response.put("listSrcRange", srcRange.toString());
				}
				else{
					valueRowCount = 0;
				}
			}
			int noOfParts;
			// The total is the count divided by 1000, rounded up, so 2500 values give 3 parts. A
			// count of 1000 or fewer gives one part and resets partNum to -1.
			if(valueRowCount > 1000){
				int lastPart = ((valueRowCount % 1000) > 0) ? 1 : 0;
				noOfParts = (valueRowCount / 1000) + lastPart;
			}else{
				partNum = -1;
				noOfParts = 1;
			}
			response.put("tparts", noOfParts);
			response.put("partnum", partNum);
			List<String> encodedList = new ArrayList<String>();
			for(String val : valueList){
				try {
					encodedList.add(URLEncoder.encode(val, "UTF-8"));
				} catch (UnsupportedEncodingException e) {					
					LOGGER.log(Level.WARNING,"Error while encoding DV List");
				}
			}
			response.put("list", new JSONArray(encodedList));
			response.put("list", new JSONArray(valueList));
		}
		
	}
	
	/**
	 * Finds the first rule, in the map's iteration order, whose ranges contain row and col. If
	 * that rule is a dropdown list, the response is filled with its bounds and values. A matching
	 * rule that is not a list, or no match at all, leaves the response empty.
	 */
	public static JSONObject getListValues(Worksheet sheet, int row, int col, int maxLimit, int partNum){
		JSONObject response = new JSONObject();
		validations:
		for (ContentValidation cv : (Set<ContentValidation>) sheet.getValidations().keySet()) {
			if (cv == null) {
				continue;
			}
			boolean isList = cv.getConditionType() == ConditionType.LIST && cv.getListDisplayType() != ContentValidation.LIST_DISPLAY_TYPE.NO;//List ContentValidation whose ListDisplayType is not NO
			// An error node in the rule's expression marks the list as a named-range list for the
			// bounds choice below.
			boolean isListNamedRange = cv.getExpression().getNode() instanceof ErrorNode;

			boolean isRange = false;
			// For lists that are not quoted literals, the source range comes from a named range or
			// from evaluating the expression at the cell. isRange is true when any start or end
			// row or column reference of that range is absolute.
			if(!cv.toValueString(sheet.getWorkbook()).startsWith("\"")){// Lists not given as string literal

				Range2 range = null;
				NamedFormulaRange namedRange = sheet.getWorkbook().findNamedRange(cv.toValueString(sheet.getWorkbook()));
				if(namedRange != null){
					range = NamedFormulaRange.createListRange(namedRange, sheet, 0, 0);
				} else {
					try {
						ArrayFormulaEvaluator arrEvaluator = new ArrayFormulaEvaluator(false);
						Object result = arrEvaluator.evaluateNode(cv.getExpression().getNode(), sheet.getOrCreateCell(row, col), false, true);
						if(result instanceof Range2){
							range = (Range2) result;
						}
					} catch (Exception e) {
						LOGGER.log(Level.INFO, "Exception during DataValidation ReadList ::: " , e);
					}

				}
				if(range != null){
					isRange = range.getStartReference().isRowAbsolute() || range.getEndReference().isRowAbsolute()|| range.getStartReference().isColumnAbsolute()||range.getEndReference().isColumnAbsolute();
				}
			}
			List<Range2> listRange = (List<Range2>) sheet.getValidations().get(cv);
			for (Range2 range : listRange) {
				if (range.isInRange(row, col)) {
					// Reference and named-range lists report only the requested cell as their
					// bounds; literal lists report the whole rule range.
					if (isList) {
						if (isRange || isListNamedRange) {//List as named range or as Reference
							response.put("sr", row);
							response.put("sc", col);
							response.put("er", row);
							response.put("ec", col);
						} else {//List as String Literal
							response.put("sr", range.getStartRow());
							response.put("sc", range.getStartColumn());
							response.put("er", range.getEndRow());
							response.put("ec", range.getEndColumn());
						}
						
						getListValues(sheet, row, col, cv, response, maxLimit, partNum);
						
						JSONArray jsonArray = response.getJSONArray("list");
						// Sorting uses the workbook locale and happens after paging, so only the
						// values of the current part are ordered.
						if (cv.getListDisplayType() == ContentValidation.LIST_DISPLAY_TYPE.SORT_ASCENDING) {
							List<String> list = new ArrayList<String>();
							for (int i=0; i<jsonArray.length(); i++) {
								list.add(jsonArray.getString(i));
							}
							Collections.sort(list, new LocaleComparator(sheet.getWorkbook().getLocale()));
							jsonArray = new JSONArray(list);
							response.put("sorted", true);
						}
						
						response.put("list", jsonArray);
					}
					
					// The search ends at the first rule that covers the cell, even when that rule
					// is not a list.
					break validations;
				}
			}
		}
		return response;
	}
}
