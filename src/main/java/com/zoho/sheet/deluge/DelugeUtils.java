/*
 * Connects spreadsheet formulas to Deluge functions. evaluateDREFunction strips the formula prefix
 * and resolves the function name. It then builds a JSON parameter object from the sheet arguments
 * with inputParsing, runs executeFunction, and turns the JSON reply back into a cell value or
 * array with outputParsing. Function metadata lives in two static concurrent maps shared by every
 * instance and thread, one keyed by the workbook style map's "Owner_Zuid" entry and one by its
 * "rid" entry. Argument and result conversion reads the Owner_Zuid map, so
 * setUserDelugeFunctionList must have filled it for that owner beforehand. Each parameter's
 * declared type decides how its argument is converted.
 */
package com.zoho.sheet.deluge;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.RangeIterator;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ArrayValue;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.ZArrayI;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.style.Pattern;

import app.sheet.CellReferenceUtils;
import app.sheet.PropertyStore;

import app.range.InvalidRangeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class DelugeUtils {

	public static final Logger LOGGER = Logger.getLogger(DelugeUtils.class.getName());
	/**
	 * Formula-side function names carry this prefix; addPrefixForFormulaEvaluation prepends it and
	 * removePrefixForFormulaEvaluation cuts it off by length, so "sum" becomes "DFID_sum" and
	 * back.
	 */
	public static final String DELUGE_FUN_ID_PREFIX = "DFID_";
	private static String redisKey = "Sheet:deluge:";
	private static String serviceName = "ZohoSheet";
	private static String functionTableName = "DelugeFunctions";
	private static String authTokenTableName = "AuthToken";
	private static String secretLabel = "zohosheet_pwd_secret";
	private static String serverName = "https://" + PropertyStore.getLocalProperty("DELUGE_SERVER");
	private static String category_Function = "Function";
	/**
	 * Outer key is the workbook's "rid" style-map value; each inner HashMap maps a function name
	 * to its DelugeFunctionDetails.
	 */
	private static ConcurrentMap<String, HashMap> documentFunctionDetails = new ConcurrentHashMap<>();
	/**
	 * Outer key is the owner's "Owner_Zuid"; the inner map's keys are the names that inputParsing,
	 * outputParsing and executeFunction look up.
	 */
	private static ConcurrentMap<String, HashMap> userFunctionDetails = new ConcurrentHashMap<>();

	public static String addPrefixForFormulaEvaluation(String name) {
		return DelugeUtils.DELUGE_FUN_ID_PREFIX + name;
	}

	/**
	 * Returns a fresh empty JSON object; the catch path logs and returns null.
	 */
	public static JSONObject createFunction(JSONObject input, Workbook workbook, boolean forzohoUser) {
		try {
			return new JSONObject();
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "[DELUGE] PROBLEM IN CREATING FUNCTION", e);
		}
		return null;
	}

	/**
	 * Reads output.output.value, a JSON array, and picks the layout from the type of its first
	 * element: nested arrays give a 2D grid, objects give a table with a header row, anything else
	 * a single column. Any failure is logged and rethrown unchecked, so outputParsing's caller
	 * sees it.
	 */
	public static ArrayValue detectandParseListOutput(JSONObject output, Cell cell) {
		try {
			JSONObject returnVal = output.getJSONObject("output");
			String type = returnVal.getString("type");
			List<Object> data = new ArrayList<Object>();
			Boolean isHeaderAvailable = false;
			JSONArray val = returnVal.getJSONArray("value");
			if (val.get(0) instanceof JSONArray) {
				// Handling 2D
				int maxArrayLength = 0;
				for (int r = 0; r < val.length(); r++) {
					JSONArray rowValue = val.getJSONArray(r);
					if (rowValue.length() > maxArrayLength) {
						maxArrayLength = rowValue.length();
					}
				}
				for (int r = 0; r < val.length(); r++) {
					JSONArray rowValue = val.getJSONArray(r);
					int rowlen = rowValue.length();
					for (int k = 0; k < maxArrayLength; k++) {
						if (k >= rowlen) {
							// Short rows are padded with 0, e.g. [[1,2,3],[4]] becomes a 2 x 3
							// array holding 1,2,3,4,0,0.
							data.add(0);
						} else {
							data.add(rowValue.get(k));
						}
					}
				}
				return new ArrayValue(data, val.length(), maxArrayLength);
			} else if (val.get(0) instanceof JSONObject) {
				int sizOfRowsieFrColumnsSize = 0;
				int keysSize = 0;
				for (int r = 0; r < val.length(); r++) {
					JSONObject rowobjVal = val.getJSONObject(r);
					HashMap<String, Object> temp = (HashMap<String, Object>) DelugeUtils.detectandParseMapOutput(rowobjVal, cell, true);
					if (temp == null) {
						return null;
					}
					// Overwritten on every row, so the last row's flag decides the final row
					// count.
					isHeaderAvailable = (Boolean) temp.get("isHeaderAvailable");
					List<Object> converData = (List) temp.get("Result");
					// Without a header, the first row's keys are added once as a header row, and
					// the first keysSize entries of each row's Result are dropped before its
					// values are appended.
					if (converData != null && !isHeaderAvailable) {
						if (r == 0) {
							List<String> keys = DelugeUtils.getKeys(rowobjVal);
							if (keys == null) {
								return null;
							}
							data.addAll(keys);
							keysSize = keys.size();
						}
						converData = converData.subList(keysSize, converData.size());
					}
					data.addAll(converData);
					// The column count comes from the last row's converted size.
					sizOfRowsieFrColumnsSize = converData.size();
				}
				if (isHeaderAvailable) {
					return new ArrayValue(data, val.length(), sizOfRowsieFrColumnsSize);
				}
				// One extra row accounts for the key header added above.
				return new ArrayValue(data, val.length() + 1, sizOfRowsieFrColumnsSize);
			} else {
				// Handling 1D
				for (int k = 0; k < val.length(); k++) {
					// A flat array becomes one column, e.g. [a,b,c] gives 3 rows by 1 column.
					data.add(val.get(k));
				}
				return new ArrayValue(data, val.length(), 1);
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, " [DELUGE] PROBLEM IN DELUGE FUNCTION REsult Is Empty", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Any failure while building arguments or converting the result returns an error cell value
	 * with the #VALUE! error text instead of throwing.
	 */
	public static Object evaluateDREFunction(Cell hostCell, String fnName, List<Object> fnArgs) {
		Workbook workbook = hostCell.getRow().getSheet().getWorkbook();
		String functionId = DelugeUtils.removePrefixForFormulaEvaluation(fnName);
		// The resolved name is the key that inputParsing and outputParsing use in the owner's
		// function map.
		String delugeFunctionName = DelugeUtils.getDelugeFunctionName(workbook, functionId);
		JSONObject paramFields = null;
		try {
			paramFields = DelugeUtils.inputParsing(workbook, delugeFunctionName, fnArgs);
		} catch (Exception e1) {
			LOGGER.log(Level.SEVERE, " [DELUGE] Construction of Deluge arguments from Sheet function arguments ({0}), failed for {1}", new Object[] { fnArgs, fnName });
			LOGGER.log(Level.SEVERE, " [DELUGE] Construction of Deluge arguments from Sheet function arguments, failed", e1);
			return CellValue.of(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.VALUE)));
		}
		String ZUID = (String) workbook.getStyleMap().get("Owner_Zuid");
		String rid = (String) workbook.getStyleMap().get("rid");
		HashMap<String, DelugeFunctionDetails> hashMapDelugeFunctionMap = DelugeUtils.userFunctionDetails.get(ZUID);
		HashMap<String, DelugeFunctionDetails> hashMapDocDelugeFunctionMap = DelugeUtils.documentFunctionDetails.get(rid);
		DelugeFunctionDetails dfd = hashMapDelugeFunctionMap.get(delugeFunctionName);
		// Calls the three-argument overload with the id that has its prefix removed, not with the
		// resolved name.
		JSONObject updateOutput = DelugeUtils.executeFunction(workbook, functionId, paramFields);
		Object output = null;
		try {
			output = DelugeUtils.outputParsing(hostCell, delugeFunctionName, updateOutput);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, " [DELUGE] Construction of Sheet function arguments from Deluge arguments ({0}), failed for {1}", new Object[] { updateOutput, fnName });
			LOGGER.log(Level.SEVERE, " [DELUGE] Construction of Sheet function arguments from Deluge arguments, failed", e);
			return CellValue.of(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.VALUE)));
		}
		return output;
	}

	public static JSONObject executeFunction(Workbook workbook, String functionid, JSONObject paramFields) {
		return null;
	}

	/**
	 * Scans the rectangle from its top-left cell and records, for every cell whose text is in
	 * listData, the row it sits on; a later match of the same text overwrites the earlier row.
	 */
	public static HashMap findAList(Worksheet sheet, List listData, int startRowIndex, int startColIndex, int endRowIndex, int endColIndex) {
		HashMap<String, Integer> mapObject = new HashMap();
		RangeIterator rangeIterator = new RangeIterator(sheet, startRowIndex, startColIndex, endRowIndex, endColIndex, RangeIterator.IterationStartPositionEnum.TOP_LEFT, false, false, false, false, false);
		while (rangeIterator.hasNext()) {
			CellLocation cellLoc = rangeIterator.next();
			if (cellLoc.getCell().getValue().getValue() != null) {
				String kays = cellLoc.getCell().getValue().getValue().toString();
				if (listData.contains(kays)) {
					mapObject.put(kays, cellLoc.getRow());
				}
			}
		}
		// Only a complete match is returned: for listData ["a","b"] with "a" on row 3 and "b" on
		// row 5 the result is {a=3, b=5}, but if "b" is absent the result is null. Duplicate
		// entries in listData can never match in size, so they also give null.
		if (mapObject.size() == listData.size()) {
			return mapObject;
		}
		return null;
	}

	public static JSONArray getAllFunctionDetailsForResponse(Workbook workbook) {
		return new JSONArray();
	}

	/**
	 * Reverse lookup: the prefix is removed, then the owner's map is scanned for details whose id
	 * equals the name ignoring case, and that entry's key is returned. The result is null when
	 * nothing matches, the map is absent or empty, or a lookup throws.
	 */
	public static String getDelugeFunctionNameForFormulaEvaluation(Workbook workbook, String fnName) {
		try {
			LOGGER.info("Function Details in workbbok in ::::" + fnName);
			fnName = DelugeUtils.removePrefixForFormulaEvaluation(fnName);
			String ZUID = (String) workbook.getStyleMap().get("Owner_Zuid");
			String rid = (String) workbook.getStyleMap().get("rid");
			HashMap<String, DelugeFunctionDetails> hashMapDelugeFunctionMap = DelugeUtils.userFunctionDetails.get(ZUID);
			if (hashMapDelugeFunctionMap != null && !hashMapDelugeFunctionMap.isEmpty()) {
				Iterator delugeFunctionNameIt = hashMapDelugeFunctionMap.keySet().iterator();
				while (delugeFunctionNameIt.hasNext()) {
					String delugeFunctionName = delugeFunctionNameIt.next().toString();
					DelugeFunctionDetails dd = hashMapDelugeFunctionMap.get(delugeFunctionName);
					if (dd.getFunctionId().equalsIgnoreCase(fnName)) {
						return delugeFunctionName;
					}
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Problem in getting Deluge function Name ", e);
		}
		return null;
	}

	/**
	 * Looks the functionId argument up as a key of the owner's map and packs the result under
	 * positional keys: "0" key, "1" id, "2" description, "3" parameters, "4" return type, "5"
	 * script. A missing map or entry throws inside the try, so the result is null.
	 */
	public static JSONObject getFunctionDetailsForResponse(Workbook workbook, String functionId) {
		try {
			HashMap<String, DelugeFunctionDetails> hashMapDelugeFunctionMap = null;
			HashMap<String, DelugeFunctionDetails> resultDelugeFunctionMap = null;
			String ZUID = (String) workbook.getStyleMap().get("Owner_Zuid");
			String rid = (String) workbook.getStyleMap().get("rid");
			hashMapDelugeFunctionMap = DelugeUtils.userFunctionDetails.get(ZUID);
			resultDelugeFunctionMap = (HashMap<String, DelugeFunctionDetails>) DelugeUtils.documentFunctionDetails.get(rid);
			DelugeFunctionDetails dfd = hashMapDelugeFunctionMap.get(functionId);
			JSONObject functionDetails = new JSONObject();
			functionDetails.put("0", functionId);
			functionDetails.put("1", dfd.getFunctionId());
			functionDetails.put("2", dfd.getDescription());
			functionDetails.put("3", dfd.getParamDetails());
			functionDetails.put("4", dfd.getReturnType());
			functionDetails.put("5", dfd.getScript());
			return functionDetails;
		} catch (Exception exception) {
			LOGGER.log(Level.WARNING, " [DELUGE] PROBLEM IN GET ALL DELUGE FUNCTION", exception);
		}
		return null;
	}

	/**
	 * Key order follows the JSON object's own key iteration; inputs with no keys give an empty
	 * list.
	 */
	public static List getKeys(JSONObject jobject) {
		List<String> keys = new ArrayList<>();
		Iterator<?> s = jobject.keys();
		while (s.hasNext()) {
			keys.add(s.next().toString());
		}
		return keys;
	}

	/**
	 * Converts a sheet argument (an array or a single cell value) into a list of Deluge values.
	 *
	 * @param book The workbook used to format non-numeric values.
	 * @param input The input object, which could be a ZArrayI or a cell value.
	 * @return A list containing the extracted values; empty for any other input.
	 */
	private static List inputListParsing(Workbook book, Object input) {
		List values = new ArrayList<>();
		if (input instanceof ZArrayI) {
			ZArrayI data = (ZArrayI) input;
			int rowCount = data.getRowCount();
			int colCount = data.getColumnCount();
			// If it is 1D Collection
			if (rowCount == 1) {
				// It is a Horizontal List
				for (int col = 0; col < colCount; col++) {
					values.add(CellImpl.toValue(data.getValueAt(0, col)).getValue());
				}
			} else if (colCount == 1) {
				// It is a Vertical List
				for (int row = 0; row < rowCount; row++) {
					values.add(CellImpl.toValue(data.getValueAt(row, 0)).getValue());
				}
			} else {
				// It is a Collection Which looks like
				/**key1 	| key2 	| key3
				 *  val1  	| val2 	| val3
				 *  val4  	| val5 	| val6
				 *  val7  	| val8 	| val9
				 */
				List keyCells = new ArrayList();
				// The first row supplies the keys; if two header cells hold the same value, the
				// later column's value wins in each row map.
				for (int col = 0; col < colCount; col++) {
					keyCells.add(CellImpl.toValue(data.getValueAt(0, col)).getValue());
				}
				// Convert to Collection
				for (int row = 1; row < rowCount; row++) {
					Map valMap = new HashMap();
					for (int col = 0; col < colCount; col++) {
						CellValue value = CellImpl.toValue(data.getValueAt(row, col));
						valMap.put(keyCells.get(col), value.getValue());
					}
					values.add(valMap);
				}
			}
		} else if (input instanceof CellValue) {
			CellValue value = CellImpl.toValue(input);
			// Numeric types pass through unchanged; every other type is formatted to its display
			// text with the workbook's locale.
			if (DelugeUtils.isNumber(value.getType())) {
				values.add(value.getValue());
			} else {
				values.add(Pattern.forType(value.getType(), book.getLocale(), book.getLocale()).formatCell(book, value).getDisplayValue());
			}
		}
		return values;
	}

	/**
	 * Parses input data from a workbook based on a provided Deluge function name.
	 *
	 * @param workbook The workbook containing the data.
	 * @param delugeFunctionName The name of the Deluge function whose parameters need parsing.
	 * @param userInput The list of user-provided inputs.
	 * @return A JSON object containing the parsed and formatted input data.
	 * @throws Exception If there is an issue with parsing.
	 */
	private static JSONObject inputParsing(Workbook workbook, String delugeFunctionName, List<Object> userInput) {
		try {
			String ZUID = (String) workbook.getStyleMap().get("Owner_Zuid");
			// Parameter metadata is read from the owner's map; a missing map throws, is logged and
			// rethrown.
			HashMap<String, DelugeFunctionDetails> hashMapDelugeFunctionMap = DelugeUtils.userFunctionDetails.get(ZUID);
			DelugeFunctionDetails dfd = hashMapDelugeFunctionMap.get(delugeFunctionName);
			if (dfd != null) {
				JSONArray paramsDetails = dfd.getParamDetails();
				JSONObject paramFields = new JSONObject();
				// Null parameter details give a null parameter object rather than an empty one.
				if (paramsDetails == null) {
					return null;
				}

				// Parameters are paired with arguments by position, so there must be at least as
				// many arguments as declared parameters, or userInput.get(k) throws.
				for (int k = 0; k < paramsDetails.length(); k++) {
					JSONObject paramDetails = paramsDetails.getJSONObject(k);
					String type = (String) paramDetails.get("type");
					String name = (String) paramDetails.get("name");
					Object userArg = userInput.get(k);
					switch (type) {
						case "int":
						case "float":
						case "string":
						case "bool":
						case "date":
						case "datetime":
							// A scalar given as an array uses only its top-left value.
							if (userArg instanceof ZArrayI) {
								CellValue value = CellImpl.toValue(((ZArrayI) userArg).getValueAt(0, 0));
								if (DelugeUtils.isNumber(value.getType())) {
									paramFields.put(name, value.getValue());
								} else {
									paramFields.put(name, Pattern.forType(value.getType(), workbook.getLocale(), workbook.getLocale()).formatCell(workbook, value).getDisplayValue());
								}
							} else if (userArg instanceof CellValue) {
								CellValue value = CellImpl.toValue(userArg);
								if (DelugeUtils.isNumber(value.getType())) {
									paramFields.put(name, value.getValue());
								} else {
									paramFields.put(name, Pattern.forType(value.getType(), workbook.getLocale(), workbook.getLocale()).formatCell(workbook, value).getDisplayValue());
								}
							} else {
								// Other argument objects, such as the raw text executeFunction
								// passes when a reference is invalid, are sent as their string
								// form.
								paramFields.put(name, userArg.toString());
							}
							break;
						case "map":
							Map mapData = new HashMap();
							if (userArg instanceof ZArrayI) {
								ZArrayI data = (ZArrayI) userArg;
								int rowCount = data.getRowCount();
								// Key row followed by a single value row
								if (rowCount == 2) {
									for (int col = 0; col < data.getColumnCount(); col++) {
										CellValue key = CellImpl.toValue(data.getValueAt(0, col));
										CellValue val = CellImpl.toValue(data.getValueAt(1, col));
										mapData.put(key.getValue(), val.getValue());
									}
									paramFields.put(name, mapData);
								} else if (rowCount > 2) {
									//Key Val Collection
									for (int column = 0; column < data.getColumnCount(); column++) {
										Object key = data.getValueAt(0, column);
										List valList = new ArrayList();
										for (int row = 1; row < data.getRowCount(); row++) {
											valList.add(data.getValueAt(row, column));
										}
										mapData.put(key, valList);
									}
									paramFields.put(name, mapData);
								} else {
									//Single Value is Map
									paramFields.put(name, userArg);
								}
							}
							break;
						case "list":
							List values = new ArrayList();
							List convertedData = DelugeUtils.inputListParsing(workbook, userArg);
							// When nothing can be converted, the list holds every argument of the
							// call, not just this one.
							if (convertedData != null && !convertedData.isEmpty()) {
								values = convertedData;
							} else {
								values.addAll(userInput);
							}
							paramFields.put(name, values);
							break;
						// Unrecognised types leave the parameter out of the result.
						default:
							break;
					}
				}
				return paramFields;
			}
		} catch (Exception exception) {
			LOGGER.log(Level.WARNING, " [DELUGE] PROBLEM IN DELUGE FUNCTION", exception);
			// Rethrown so that evaluateDREFunction can turn the failure into an error value.
			throw exception;
		}
		return null;
	}

	/**
	 * Only these five cell types count as numbers; every other type, dates included, is formatted
	 * as display text by the callers.
	 */
	private static boolean isNumber(Cell.Type type) {
		return (type == Cell.Type.FLOAT || type == Cell.Type.CURRENCY || type == Cell.Type.PERCENTAGE || type == Cell.Type.SCIENTIFIC || type == Cell.Type.FRACTION);
	}

	/**
	 * Returns one flag per declared parameter, in order: false for scalar types, true for map,
	 * list and collection, and null for any other type. The result is null when the function or
	 * its parameter details cannot be found.
	 */
	public static List<Boolean> multipleValuePropertiesOfArguments(String fnName, Workbook workbook) {
		try {
			fnName = DelugeUtils.getDelugeFunctionName(workbook, DelugeUtils.removePrefixForFormulaEvaluation(fnName));
			List<Boolean> data = new ArrayList<>();
			String ZUID = (String) workbook.getStyleMap().get("Owner_Zuid");
			HashMap<String, DelugeFunctionDetails> hashMapDelugeFunctionMap = DelugeUtils.userFunctionDetails.get(ZUID);
			if (hashMapDelugeFunctionMap != null && !hashMapDelugeFunctionMap.isEmpty()) {
				DelugeFunctionDetails dfd = hashMapDelugeFunctionMap.get(fnName);
				if (dfd != null) {
					JSONArray paramsDetails = dfd.getParamDetails();
					if (paramsDetails != null) {
						for (int k = 0; k < paramsDetails.length(); k++) {
							JSONObject paramDetails = paramsDetails.getJSONObject(k);
							String type = (String) paramDetails.get("type");
							switch (type) {
								case "int":
								case "float":
								case "string":
								case "bool":
								case "date":
								case "datetime":
									data.add(false);
									break;
								case "map":
								case "list":
								case "collection":
									data.add(true);
									break;
								default:
									data.add(null);
							}
						}
						return data;
					}
				}
			}
		} catch (Exception exception) {
			LOGGER.log(Level.WARNING, "[DELUGE]problem in get details:::", exception);
		}
		return null;
	}

	/**
	 * Parses the output of a Deluge function and converts it into the appropriate data type for a spreadsheet cell.
	 *
	 * @param hostCell The cell where the result will be placed.
	 * @param delugeFunctionName The name of the Deluge function being executed.
	 * @param output A JSON object containing the output from the Deluge function.
	 * @return The result, parsed and formatted as the appropriate return type.
	 * @throws Exception If the output was not properly formed.
	 */
	private static Object outputParsing(Cell hostCell, String delugeFunctionName, JSONObject output) {
		try {
			Workbook workbook = hostCell.getRow().getSheet().getWorkbook();
			String ZUID = (String) workbook.getStyleMap().get("Owner_Zuid");
			String rid = (String) workbook.getStyleMap().get("rid");
			HashMap<String, DelugeFunctionDetails> hashMapDelugeFunctionMap = DelugeUtils.userFunctionDetails.get(ZUID);
			HashMap<String, DelugeFunctionDetails> hashMapDocDelugeFunctionMap = DelugeUtils.documentFunctionDetails.get(rid);
			DelugeFunctionDetails dfd = hashMapDelugeFunctionMap.get(delugeFunctionName);
			String functionreturnType = dfd.getReturnType();
			CellValue returnValue = null;
			// Chosen by the declared return type. "int" is the only case that falls through to the
			// final return; an unknown type returns null and "void" returns an empty string.
			switch (functionreturnType) {
				case "int":
					Integer returnValueInt = output.getJSONObject("output").getInt("value");
					returnValue = CellValue.of(Cell.Type.FLOAT, returnValueInt);
					break;
				case "float":
					Object returnValueDouble = output.getJSONObject("output").get("value");
					if (returnValueDouble instanceof String) {
						// Numbers that arrive as text are parsed to a double before the cell value
						// is built.
						returnValueDouble = Double.parseDouble(((String) returnValueDouble));
					}
					return CellValue.of(Cell.Type.FLOAT, returnValueDouble);
				case "string":
					String returnValueString = output.getJSONObject("output").getString("value");
					return CellValue.of(Cell.Type.STRING, returnValueString);
				case "bool":
					Boolean returnValueBool = output.getJSONObject("output").getBoolean("value");
					return CellValue.of(Cell.Type.BOOLEAN, returnValueBool);
				case "date":
				case "datetime":
					// The literal "00:00:00" is removed before the value is parsed with the host
					// cell's locale.
					return CellValue.parse2(output.getJSONObject("output").get("value").toString().replace("00:00:00", ""), hostCell.getLocale());
				case "list":
					return DelugeUtils.detectandParseListOutput(output, hostCell);
				case "map":
					JSONObject objMap = output.getJSONObject("output").getJSONObject("value");
					// Map results go to detectandParseMapOutput in non-list mode.
					return DelugeUtils.detectandParseMapOutput(objMap, hostCell, false);
				case "void":
					return "";
			}
			return returnValue;
		} catch (Exception exception) {
			LOGGER.log(Level.WARNING, " [DELUGE] PROBLEM IN DELUGE FUNCTION", exception);
			throw exception;
		}
	}

	public static String removePrefixForFormulaEvaluation(String fnName) {
		// Cuts off the prefix length without checking its presence, e.g. "DFID_sum" gives "sum";
		// names shorter than the prefix throw StringIndexOutOfBoundsException.
		return fnName.substring(DelugeUtils.DELUGE_FUN_ID_PREFIX.length());
	}

	/**
	 * Instance accessors read and write the static maps, so every instance shares the same data.
	 */
	public HashMap getDocumentDelugeFunctionList(String rid) {
		return DelugeUtils.documentFunctionDetails.get(rid);
	}

	public HashMap getUsertDelugeFunctionList(String zuid) {
		return DelugeUtils.userFunctionDetails.get(zuid);
	}

	public void setDocumentDelugeFunctionList(String rid, HashMap hashMapDocDelugeFunctionMap) {
		DelugeUtils.documentFunctionDetails.put(rid, hashMapDocDelugeFunctionMap);
	}

	/**
	 * Replaces the owner's whole function map; the evaluation paths read this map.
	 */
	public void setUserDelugeFunctionList(String zuid, HashMap allUserFunctionMap) {
		DelugeUtils.userFunctionDetails.put(zuid, allUserFunctionMap);
	}

	/**
	 * Reads "functionid" and an optional "arguments" object keyed by parameter name. Each argument
	 * text is tried as an A1 reference: scalar types take the start cell's value and collection
	 * types take the whole range. Text that is not a valid reference is passed as raw text.
	 * Without arguments an empty parameter object is sent.
	 */
	public static JSONObject executeFunction(JSONObject input, Workbook workbook) {
		try {
			String ZUID = (String) workbook.getStyleMap().get("Owner_Zuid");
			String functionName = input.getString("functionid");
			new JSONObject();
			List<Object> userArgs = new ArrayList<>();
			String delugeFunctionName = DelugeUtils.getDelugeFunctionName(workbook, functionName);
			JSONObject paramFields = new JSONObject();
			if (input.has("arguments") && input.get("arguments") != null) {
				JSONObject delugeArg = input.getJSONObject("arguments");
				HashMap<String, DelugeFunctionDetails> hashMapDelugeFunctionMap = DelugeUtils.userFunctionDetails.get(ZUID);
				DelugeFunctionDetails dfd = hashMapDelugeFunctionMap.get(delugeFunctionName);
				JSONArray paramsDetails = dfd.getParamDetails();
				for (int k = 0; k < paramsDetails.length(); k++) {
					JSONObject paramDetails = paramsDetails.getJSONObject(k);
					String type = (String) paramDetails.get("type");
					String name = (String) paramDetails.get("name");
					// A declared parameter missing from the arguments throws here; the call is
					// logged and returns null.
					String userFields = delugeArg.getString(name);
					switch (type) {
						case "int":
						case "float":
						case "string":
						case "bool":
						case "date":
						case "datetime":
							// A single value: take the referenced cell's value, else the raw text
							try {
								Range2 r = new Range2(workbook, userFields, null, CellReference.ReferenceMode.A1, false);
								Cell srcCell = r.getStartReference().getCell();
								CellValue value = srcCell.getValue();
								userArgs.add(value);
							} catch (InvalidRangeException e) {
								userArgs.add(userFields.toString());
							}
							break;
						case "map":
						case "list":
						case "collection":
							// A collection: pass the whole range, else the raw text
							try {
								Range2 r = new Range2(workbook, userFields, null, CellReference.ReferenceMode.A1, false);
								userArgs.add(r);
							} catch (InvalidRangeException e) {
								userArgs.add(userFields.toString());
							}
							break;
					}
				}
				// The references are converted in the same way as formula arguments, through
				// inputParsing.
				paramFields = inputParsing(workbook, delugeFunctionName, userArgs);
			}
			return executeFunction(workbook, functionName, paramFields);
		} catch (Exception exception) {
			LOGGER.log(Level.WARNING, " [DELUGE] PROBLEM IN EXECUTING DELUGE FUNCTION", exception);
		}
		return null;
	}

	public static JSONObject createAndExecuteFunction(JSONObject input, Workbook workbook) {
		return null;
	}

	public static String decryptAuthToken(Workbook workbook, String cipherText, boolean runtimeZUID) {
		return null;
	}

	public static void deleteAuthToken(String ZUId) {
	}

	public static JSONObject deleteFunction(JSONObject input, Workbook workbook, boolean fromFunEditor) {
		return null;
	}

	private static String deletePackAndSend(String relativeUrl, Map<String, String> map) throws Exception {
		return null;
	}

	/**
	 * Called in list mode by detectandParseListOutput, which expects a map with
	 * "isHeaderAvailable" and "Result" or null, and in non-list mode by outputParsing for map
	 * return types.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Object detectandParseMapOutput(JSONObject output, Cell cell, boolean islistMap) {
		return null;
	}

	public static String encryptAuthToken(String newAuthToken) {
		return null;
	}

	public static JSONObject getAllFunctionDetails(JSONObject input, Workbook workbook, boolean fromFuncationEditor) {
		return null;
	}

	public static JSONArray getAllFunctionName(JSONObject input, Workbook workbook) {
		return null;
	}

	public static String getAuthToken(Workbook book, boolean fromFuncationEditor) {
		return null;
	}

	public static String getDelugeFunctionId(Workbook workbook, String functionName) {
		return null;
	}

	public static String getDelugeFunctionIdForFormulaEvaluation(Workbook workbook, String delugeFunctionName) {
		return null;
	}

	/**
	 * Its result is used as the key into the owner's function map by evaluateDREFunction,
	 * multipleValuePropertiesOfArguments and executeFunction.
	 */
	public static String getDelugeFunctionName(Workbook workbook, String functionId) {
		return null;
	}

	public static JSONObject getFunctionDetails(JSONObject input, Workbook workbook, boolean fromFuncationEditor) {
		return null;
	}

	private static List getFunctionListfromDB(String linkID, String zuid) {
		return null;
	}

	public static JSONArray getFunctionsListForResponse(Workbook workbook) {
		return null;
	}

	public static String getPackAndSend(String relativeUrl, Map map) throws Exception {
		return null;
	}

	public static void gridActionTrigger(JSONObject input, HashMap rid_zuid) {
	}

	public static JSONArray parseSetToArray(Set<String> userSet) {
		return null;
	}

	private static String postPackAndSend(String relativeUrl, Map<String, String> map) throws Exception {
		return null;
	}

	public static String recreateAuthToken(Workbook workbook) {
		return null;
	}

	private static void sendResponseToAll(WorkbookContainer workbookContainer, JSONObject result) {
	}

	private static void setRowinDB(String userid, String zuid, String script, String functionId) {
	}

	public static JSONObject updateAndExecuteFunction(JSONObject input, Workbook workbook) {
		return null;
	}

	public static JSONObject updateFunction(JSONObject input, Workbook workbook, boolean fromFuncationEditor) {
		return null;
	}

}
