package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.FilterCondition;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.IntegralSet;
import com.adventnet.zoho.websheet.model.ext.SparseIntegralSet;
import com.adventnet.zoho.websheet.model.ext.SpecialFormat;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.zoho.sheet.util.ClientUtils;
import com.zoho.sheet.util.FilterBean;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.OptionalInt;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.CellRange;
import app.sheet.CellReferenceUtils;
import errors.InvalidRangeException;
import pivots.PivotRange;

public abstract class WorkbookActionUtil {
    public static final Logger logger = Logger.getLogger(WorkbookActionUtil.class.getName());

    /**
     * Recomputes each bean's filter range and the "rh" row groups for the rows sr..er stored in
     * its row details. A null map or null bean is skipped. Each key is a sheet's associated name,
     * as stored by applyFilterCondition.
     */
    public static void refreshFilterBeans(Workbook workbook, Map<String, FilterBean> filterBeans) {
        if (filterBeans != null) {
            for (String sheetName : filterBeans.keySet()) {
                FilterBean bean = filterBeans.get(sheetName);
                if (bean != null) {
                    Worksheet worksheet = workbook.getSheetByAssociatedName(sheetName);
                    bean.setFilterRange(ClientUtils.getFilterRangeJSON(worksheet));
                    JSONObject rowsDetails = bean.getRowsDetails();
                    if (rowsDetails != null) {
                        rowsDetails.put("rh", getRowGroups(worksheet, rowsDetails.getInt("sr"), rowsDetails.getInt("er")));
                        bean.setRowsDetails(rowsDetails);
                    }
                }
            }
        }
    }

    /**
     * Fills an empty language or country in b from a. b is returned as is when both are set, and a
     * is returned when b is null. Example: b = "fr" with no country and a = en_US gives
     * FormatUtil.getLocale("fr", "US").
     */
    private static Locale mergeLocale(Locale a, Locale b) {
        if (b == null) {
            return a;
        }
        String lang = b.getLanguage();
        String country = b.getCountry();
        boolean def = false;
        if (lang == null || "".equals(lang)) {
            lang = a.getLanguage();
            def = true;
        }
        if (country == null || "".equals(country)) {
            country = a.getCountry();
            def = true;
        }
        return def ? FormatUtil.getLocale(lang, country) : b;
    }

    public static List<Range2> createRangeEntries(Workbook workbook, List<CellRange> list, String value, int type, boolean wholeRowCol) {
        String text = value;
        List<Range2> listResult = new ArrayList<>();
        Worksheet worksheet = null;
        for (CellRange cellRange : list) {
            // The sheet is looked up again only when the sheet name changes, so ranges grouped by
            // sheet need fewer lookups. Results keep the order of the input list.
            if (worksheet == null || !worksheet.getAssociatedName().equals(cellRange.getAssociatedSheetName())) {
                worksheet = workbook.getSheetByAssociatedName(cellRange.getAssociatedSheetName());
            }
            int sr = cellRange.getStartRow();
            int sc = cellRange.getStartCol();
            int er = cellRange.getEndRow();
            int ec = cellRange.getEndCol();
            listResult.add(setCellValueRange(worksheet, sr, sc, er, ec, text, type, wholeRowCol));
        }
        return listResult;
    }

	public static void applyRangeStyle(Worksheet worksheet, int startRow, int startCol, int endRow, int endCol, String value) {
		String[] keys = getStyleKeys(3);
		// "-1" clears the property
		RangeUtil.setStyleProperty(worksheet, startRow, startCol, endRow, endCol, keys[0], keys[1],
				value == null || value.equals("-1") ? null : value);
	}

	/**
	 * A whole-column range goes through setFontName with columns only, so its row bounds are
	 * ignored.
	 */
	public static void applyRangeFormat2(Worksheet worksheet, int i, int i2, int i3, int i4, String str, boolean completerows) {
		if (completerows)
			setFontName(worksheet, i2, i4, str);
		else
			applyRangeStyle(worksheet, i, i2, i3, i4, str);
	}

	public static void applyFormatJson(WorkbookContainer workbookContainer, JSONObject format) {
	}

	public static void extendFilterRange(Worksheet worksheet, int i, int i2, int i3, int i4) {
		if (worksheet != null) {
			AutoFilter autofilter = worksheet.getAutoFilter();
			// Runs only while the filter ends below row 65535. The edit must touch the filter
			// range or the row just below it.
			if (autofilter != null && autofilter.getFilterRange().getEndRow() < 65535) {
				Range2 range = autofilter.getFilterRange();
				int startRow = range.getStartRow();
				int startCol = range.getStartCol();
				int endRow = range.getEndRow();
				int endCol = range.getEndCol();
				int nextRow = endRow + 1;
				if (RangeUtil.intersectRanges(new CellRange(worksheet.getAssociatedName(), startRow, startCol, nextRow, endCol),
						new CellRange(worksheet.getAssociatedName(), i, i2, i3, i4)) != null) {
					// grow the filter range over the following rows that hold values
					int row = nextRow;
					while (CellReferenceUtils.validRowIndex(row)
							&& !RangeUtil.hasNoValues(worksheet, row, startCol, row, endCol, true)) {
						row++;
					}
					if (row != nextRow) {
						autofilter.setRange(new Range2(worksheet, startRow, startCol, row - 1, endCol));
					}
				}
			}
		}
	}

	public static Map<String, FilterBean> applyFilterCondition(Worksheet worksheet, int filterType, int column, String value,
			String operator, String value2, String operator2, String dataType, String filterOption) {
		if (worksheet != null) {
			AutoFilter autofilter = worksheet.getAutoFilter();
			if (autofilter != null) {
				Range2 range = autofilter.getFilterRange();
				List rows;
				if (268 == filterType) {
					rows = autofilter.evaluateColumnFilter(column);
				} else {
					// Top and bottom operators apply only to NUMBER data. Any other type returns
					// null and leaves the filter untouched.
					if (!"NUMBER".equalsIgnoreCase(dataType) && ("top values".equalsIgnoreCase(operator)
							|| "bottom values".equalsIgnoreCase(operator) || "top percent".equalsIgnoreCase(operator)
							|| "bottom percent".equalsIgnoreCase(operator))) {
						return null;
					}
					List<FilterCondition> arrayList = new ArrayList<>();
					String findFilterOperator = ClientUtils.findFilterOperator(operator);
					// "eq" without a second value carries a JSON array of values
					boolean multipleValues = value2 == null && operator != null && "eq".equals(operator);
					boolean singleValue;
					if (multipleValues) {
						if (value != null) {
							// Raw newlines become the two characters backslash-n before parsing,
							// so JSON reads them back as newlines inside the values.
							JSONArray values = JSONArray.fromString(value.replaceAll("\\n", "\\\\n"));
							int length = values.length();
							// Exactly one listed value counts as a single-value filter. An empty
							// array does not.
							singleValue = length == 1;
							for (int i5 = 0; i5 < length; i5++) {
								arrayList.add(new FilterCondition(column, dataType, values.getString(i5), findFilterOperator));
							}
						} else {
							singleValue = false;
						}
					} else {
						if (269 == filterType) {
							arrayList.add(new FilterCondition(column, dataType, value, findFilterOperator));
						} else {
							arrayList.add(new FilterCondition(column, dataType, value, findFilterOperator));
							// A second condition is added unless operator2 is the empty string. A
							// null operator2 still adds one.
							if (!"".equals(operator2)) {
								arrayList.add(new FilterCondition(column, dataType, value2, ClientUtils.findFilterOperator(operator2)));
							}
						}
						singleValue = false;
					}
					rows = autofilter.evaluateConditions(arrayList, filterOption, singleValue);
				}
				if (rows == null) {
					logger.log(Level.INFO, "Error in filter condition execution");
				}
				int size = rows.size();
				autofilter.applyFilterResult(rows);
				// tvr is -1 when no filter state remains after applying the result; otherwise it
				// is the count of rows returned.
				int visibleRows = autofilter.getFilterState() == null ? -1 : size;
				int startRow = range.getStartRow();
				int endRow = range.getEndRow();
				JSONObject rowsDetails = new JSONObject();
				// refreshFilterBeans later reads sr and er back from these row details.
				rowsDetails.put("sr", startRow);
				rowsDetails.put("er", endRow);
				FilterBean filterBean = new FilterBean(false, false, true, false, rowsDetails);
				JSONObject outputInfo = new JSONObject();
				outputInfo.put("cfc", column);
				outputInfo.put("tvr", visibleRows);
				outputInfo.put("cf", 268 == filterType);
				filterBean.setOutputInfo(outputInfo);
				range.updateCharts(true);
				Map<String, FilterBean> hashMap = new HashMap<>();
				hashMap.put(worksheet.getAssociatedName(), filterBean);
				return hashMap;
			}
		}
		return null;
	}

	public static List<SparklinesGroup> applySparklines(List<CellRange> ranges, JSONObject obj, Workbook workbook) {
		List<SparklinesGroup> mRanges = new ArrayList<>();
		
		SparklinesGroup sparklinegrp = null;
		// The labelled continue means each input range adds at most one group: the first one whose
		// sparkline it intersects. A group hit by several ranges appears several times.
		nextRange: for (CellRange range : ranges) {
			Worksheet sheet = workbook.getSheetByAssociatedName(range.getAssociatedSheetName());
			for (SparklinesGroup sp : (List<SparklinesGroup>) sheet.getSparklineGroups()) {
				for (SparklinesGroup.SparklineSource sParkline : (List<SparklinesGroup.SparklineSource>) sp.getSparklines()) {
					if (RangeUtil.intersectRanges(range, sParkline.getRange().toReference()) != null) {
						mRanges.add(sp);
						sparklinegrp = sp;
						continue nextRange;
					}
				}
			}
		}
		
		SparklinesGroup.VerticalAxesValue verticalAxisMaximum = SparklinesGroup.VerticalAxesValue.valueOf(obj.getString("verticalAxisMaximum").toUpperCase());
		SparklinesGroup.VerticalAxesValue verticalAxisMinimum = SparklinesGroup.VerticalAxesValue.valueOf(obj.getString("verticalAxisMinimum").toUpperCase());
		// Bounds stay 0 unless the matching axis is CUSTOM.
		double max = 0;
		if (verticalAxisMaximum == SparklinesGroup.VerticalAxesValue.CUSTOM) {
			max = Double.parseDouble(obj.getString("maxValue"));
		}
		double min = 0;
		if (verticalAxisMinimum == SparklinesGroup.VerticalAxesValue.CUSTOM) {
			min = Double.parseDouble(obj.getString("minValue"));
		}
		SparklinesGroup.EmptyCells emptyCells = SparklinesGroup.EmptyCells.valueOf(obj.getString("emptyCell").toUpperCase());
		SparklinesGroup.SparklineType sparklineType = SparklinesGroup.SparklineType.valueOf(obj.getString("sparklineType").toUpperCase());
		boolean negativePoint = obj.getBoolean("negativePoints");
		String negativePointColor = obj.getString("negativePointColor");
		// Switching a group to WINLOSS from another type forces negative points on.
		if(sparklinegrp.getOptions().getType()!= SparklinesGroup.SparklineType.WINLOSS && sparklineType== SparklinesGroup.SparklineType.WINLOSS) {
			negativePoint=true;
		}
		SparklinesGroup.SparklineOptions opts = new SparklinesGroup.SparklineOptions(sparklineType, obj.getBoolean("highPoint"),
				obj.getString("highPointColor"), obj.getBoolean("firstPoint"), obj.getString("firstPointColor"),
				obj.getBoolean("lowPoint"), obj.getString("lowPointColor"), obj.getBoolean("lastPoint"),
				obj.getString("lastPointColor"), negativePoint, negativePointColor, obj.getBoolean("marker"),
				obj.getString("sparklineColor"), obj.getString("markerColor"), obj.getBoolean("reverse"),
				verticalAxisMaximum, verticalAxisMinimum, emptyCells, obj.getBoolean("hidden"),
				obj.getBoolean("showAxis"));
		// Options go only to the group matched last. Bounds are set before the SAME axis update so
		// that update sees them.
		sparklinegrp.setOptions(opts);
		sparklinegrp.setValueBounds(min, max);
		if(verticalAxisMaximum == SparklinesGroup.VerticalAxesValue.SAME || verticalAxisMinimum == SparklinesGroup.VerticalAxesValue.SAME) {
			updateSparklineAxes(sparklinegrp);
		}
		return mRanges;
	}

	public static JSONObject buildSheetJson(WorkbookContainer workbookContainer, boolean z, boolean z2, String str) {
		return null;
	}

	public static void applyFormatToRanges(Workbook workbook, List<CellRange> ranges, String columnBorder) {
		for (CellRange range : ranges) {
			int sr = range.getStartRow();
			int sc = range.getStartCol();
			int er = range.getEndRow();
			int ec = range.getEndCol();
			boolean completerowcol = false;
			// Rows 0 through 65535 count as a whole column.
			if(sr==0 && er==65535) {
				completerowcol=true;
			}
			applyRangeFormat2(workbook.getSheetByAssociatedName(range.getAssociatedSheetName()), sr, sc, er, ec, columnBorder, completerowcol);
		}
	}

	public static void relocatePivotTable(Workbook workbook, Worksheet worksheet, PivotTable table, Range2 range, int row, int col) {
		// The new target keeps the span of range. Relayout comes before render, and the workbook
		// is marked pivot-modified in between.
		table.setTargetRange(new PivotRange(worksheet, row, col, row + range.getRowSpan(), col + range.getColSpan()));
		table.relayout();
		workbook.setPivotModified(true);
		table.render();
	}

	public static Range2 getTargetRange(WorkbookContainer workbookContainer, Workbook workbook, JSONObject object) {
		return null;
	}

	public static List<Range2> applyFormsAction(Workbook workbook, Worksheet worksheet, int startRow, int startCol,
			int endRow, int endCol, List<List<Integer>> ruleApplicableRanges, boolean replace, String replaceKey,
			String action, String sourceRepAddress, JSONObject forms, boolean changeFormPage)
			throws InvalidRangeException {
		// Each inner list holds row offsets from startRow.
		IntegralSet rowSet = new SparseIntegralSet();
		// Tracks the smallest selected entry. It stays endRow if nothing is picked.
		int minRowVal = endRow;
		for (List<Integer> rowlist : ruleApplicableRanges) {
			for (int j = 0; j < rowlist.size(); j++) {
				switch (replaceKey) {
				// "unique" picks single-entry lists and, with replace, the first entry of longer
				// lists. "duplicate" picks entries of lists longer than one, all of them with
				// replace and all but the first without. Example: [[2],[5,7,9]] without replace
				// gives startRow+2 for unique and startRow+7, startRow+9 for duplicate. Any other
				// key picks nothing.
				case "unique":
					if (rowlist.size() == 1) {
						rowSet.addRange(startRow + rowlist.get(j), 1);
						if (minRowVal > rowlist.get(j)) {
							minRowVal = rowlist.get(j);
						}
					} else if (replace == true && j == 0) {
						rowSet.addRange(startRow + rowlist.get(j), 1);
						if (minRowVal > rowlist.get(j)) {
							minRowVal = rowlist.get(j);
						}
					}
					continue;

				case "duplicate":
					if (rowlist.size() > 1 && (replace == true || j != 0)) {
						rowSet.addRange(startRow + rowlist.get(j), 1);
						if (minRowVal > rowlist.get(j)) {
							minRowVal = rowlist.get(j);
						}
					}
					continue;

				default:
					break;
				}
			}
		}

		// Each run in rowSet becomes one range across startCol..endCol.
		List<CellRange> rowValuesRange = rowSet.getRanges().stream()
				.map(record -> new CellRange(worksheet.getAssociatedName(), record.getStart(), startCol, record.getEnd(), endCol))
				.collect(Collectors.toList());

		List<Range2> rangeLst = new ArrayList<>();
		switch (action) {
		case "deleteRow":
			// Returns early, with the span from minRowVal to endRow.
			collectRangesFromList(workbook, rowValuesRange, true, OptionalInt.of(endRow));
			rangeLst.add(new Range2(worksheet, minRowVal, startCol, endRow, endCol));
			return rangeLst;
		case "move":
			// The row above startRow is prepended so it is pasted along with the rows. It is
			// removed again before the rows are collected for deletion, so it is never deleted.
			if (changeFormPage) {
				CellRange rg = new CellRange(worksheet.getAssociatedName(), startRow - 1, startCol, startRow - 1, endCol);
				rowValuesRange.add(0, rg);
			}
			// With "ins" set, the paste goes to A1 of a new sheet with a unique "Sheet" name, and
			// that name is written back to forms as "nsn". A failure is only logged.
			boolean newtab = forms.getBoolean("ins");

			List<CellRange> copyRanges = new ArrayList<>();
			CellRange pasteTarget = null;
			String address = CellReferenceUtils.formatAddressOnSheet(worksheet, 0, 0, true, false, false);
			if (newtab) {
				String nsName;
				try {
					nsName = generateUniqueSheetName(workbook, "Sheet");
					forms.put("nsn", nsName);
					setSheetIndex(workbook, nsName, "", true);
					Worksheet ns = workbook.getSheet(nsName);
					address = CellReferenceUtils.formatAddressOnSheet(ns, 0, 0, true, false, false);

					Range2 copyRange = new Range2(workbook, ns.getName() + ".A1", address, CellReference.ReferenceMode.A1, false);
					pasteTarget = copyRange.toReference();
				} catch (Exception e) {
					logger.log(Level.INFO, "[FORMS]Exception occured in live form submit{0}", e);
				}

			} else {
				Range2 copyRange = new Range2(workbook, sourceRepAddress, address, CellReference.ReferenceMode.A1, false);
				pasteTarget = copyRange.toReference();
			}
			copyRanges.add(pasteTarget);

			Range2 row = new Range2(worksheet, minRowVal, startCol, endRow, endCol);
			// The reported target spans rowSet.size() rows below its start and the same column
			// width as the source.
			Range2 copynew = new Range2(worksheet, pasteTarget.getStartRow(), pasteTarget.getStartCol(),
					pasteTarget.getStartRow() + rowSet.size(), pasteTarget.getStartCol() + (endCol - startCol));
			// A failed paste is only logged. The source rows are still collected afterwards.
			try {
				pasteRanges(true, workbook, rowValuesRange, workbook, copyRanges, ActionConstants.PasteSpecialEnum.VALUES, false,
						false);
			} catch (Exception e) {
				logger.log(Level.INFO, "[FORMS]Exception occured in live form submit{0}", e);
			}

			if (changeFormPage) {
				rowValuesRange.remove(0);
			}
			collectRangesFromList(workbook, rowValuesRange, true, OptionalInt.of(endRow));
			rangeLst.add(copynew);
			rangeLst.add(row);
			break;

		case "copy":
			if (changeFormPage) {
				CellRange rg = new CellRange(worksheet.getAssociatedName(), startRow - 1, startCol, startRow - 1, endCol);
				rowValuesRange.add(0, rg);
			}
			boolean newtabOfCopy = forms.getBoolean("ins");
			List<CellRange> copyRangesCopy = new ArrayList<>();
			CellRange pasteTargetCopy = null;

			String addressnew = CellReferenceUtils.formatAddressOnSheet(worksheet, 0, 0, true, false, false);
			if (newtabOfCopy) {
				String nsName;
				try {
					nsName = generateUniqueSheetName(workbook, "Sheet");
					forms.put("nsn", nsName);
					setSheetIndex(workbook, nsName, "", true);
					Worksheet ns = workbook.getSheet(nsName);
					addressnew = CellReferenceUtils.formatAddressOnSheet(ns, 0, 0, true, false, false);

					Range2 copyRangeNew = new Range2(workbook, ns.getName() + ".A1", addressnew, CellReference.ReferenceMode.A1,
							false);
					pasteTargetCopy = copyRangeNew.toReference();
				} catch (Exception e) {
					logger.log(Level.INFO, "[FORMS]Exception occured in live form submit{0}", e);
				}

			} else {
				Range2 copyRangeNew = new Range2(workbook, sourceRepAddress, addressnew, CellReference.ReferenceMode.A1, false);
				pasteTargetCopy = copyRangeNew.toReference();
			}
			copyRangesCopy.add(pasteTargetCopy);

			Range2 rowCopy = new Range2(worksheet, minRowVal, startCol, endRow, endCol);
			Range2 copynew2 = new Range2(worksheet, pasteTargetCopy.getStartRow(), pasteTargetCopy.getStartCol(),
					pasteTargetCopy.getStartRow() + rowSet.size(),
					pasteTargetCopy.getStartCol() + (endCol - startCol));
			try {
				pasteRanges(true, workbook, rowValuesRange, workbook, copyRangesCopy, ActionConstants.PasteSpecialEnum.VALUES, false,
						false);
			} catch (Exception e) {
				logger.log(Level.INFO, "[FORMS]Exception occured in live form submit{0}", e);
			}
			rangeLst.add(copynew2);
			rangeLst.add(rowCopy);
			break;
		case "highlight":
			// sourceRepAddress holds comma-separated flags here. The first four must exist and are
			// "true" or not for border, style, format code and cell styles. An optional fifth is
			// the background and an optional sixth the fore colour.
			String[] applicableActions = sourceRepAddress.split(",");
			if ("true".equals(applicableActions[0])) {
				applyBorderToAllRanges(workbook, rowValuesRange, 1);
			}
			if ("true".equals(applicableActions[1])) {
				applyStyleToRanges(workbook, rowValuesRange, 1);
			}
			if ("true".equals(applicableActions[2])) {
				applyRangesFormatCode(workbook, rowValuesRange, 1);
			}
			if ("true".equals(applicableActions[3])) {
				applyCellStylesToRanges(workbook, rowValuesRange, 1);
			}
			if (applicableActions.length > 4) {
				String bg = applicableActions[4];
				if (bg != null) {
					applyRangeFormatsByName(workbook, rowValuesRange, bg);
				}
			}
			if (applicableActions.length > 5) {
				String foreColor = applicableActions[5];
				if (foreColor != null) {
					applyRangesFormat(workbook, rowValuesRange, foreColor);
				}
			}
			break;
		}
		return rangeLst;
	}

	public static void ignoreMessage(String str) {
	}

	public static JSONObject getConditionalFormatJson(int index, Worksheet worksheet, JSONObject object, WorkbookContainer workbookContainer) {
		return null;
	}

	/**
	 * Returns null when key is null or the formatter is neither DecimalFormat nor SpecialFormat. A
	 * null pattern starts from a FLOAT pattern in subLocale.
	 */
	private static Pattern adjustPatternDecimals(Pattern pattern, Locale appLocale, Locale subLocale, int precision, boolean flag, String key) {
		Locale locale = subLocale;
		Map<Integer, String> newRepeatMap = null;
		if (key != null) {
			if (pattern == null || pattern.getFormatter() == null) {
				pattern = Pattern.forType(Cell.Type.FLOAT, subLocale, subLocale);
			} else {
				Format format = pattern.getFormatter();
				if (!(format instanceof DecimalFormat) && !(format instanceof SpecialFormat)) {
					return null;
				}
				locale = mergeLocale(subLocale, pattern.getLocale());
			}
			// The formatter is cloned so the incoming pattern stays unchanged.
			Format clonedFormat = (Format) pattern.getFormatter().clone();
			DecimalFormat dFormat = clonedFormat instanceof SpecialFormat ? ((SpecialFormat) clonedFormat).getDecimalFormat() : (DecimalFormat) clonedFormat;
			int numDec;
			if ("comma".equals(key)) {
				// flag set turns grouping off. Otherwise grouping is turned on, with size 3 if
				// none was set.
				if (flag) {
					dFormat.setGroupingUsed(false);
				} else {
					dFormat.setGroupingUsed(true);
					if (dFormat.getGroupingSize() == 0) {
						dFormat.setGroupingSize(3);
					}
				}
			} else {
				// decimalDec and decimalInc move precision by one, and any other key uses
				// precision as given. The result is floored at 0. Example: precision 2 with
				// decimalDec gives exactly 1 fraction digit.
				if (key.equals("decimalDec")) {
					numDec = precision - 1;
				} else if (key.equals("decimalInc")) {
					numDec = precision + 1;
				} else {
					numDec = precision;
				}
				if (numDec < 0) {
					numDec = 0;
				}
				dFormat.setMinimumFractionDigits(numDec);
				dFormat.setMaximumFractionDigits(numDec);
				if (clonedFormat instanceof SpecialFormat && key.equals("decimalDec")) {
					SpecialFormat specialFormat = (SpecialFormat) clonedFormat;
					boolean digitPositionsChanged = true;
					String suffix = specialFormat.getSuffix();
					List<Integer> digitPositionList = specialFormat.getDigitPositions() == null || specialFormat.getDigitPositions().isEmpty() ? null : specialFormat.getDigitPositions();
					if (digitPositionList != null) {
						List<Integer> digitPositions = specialFormat.getDigitPositions();
						List<Integer> newDigitPositions = new ArrayList<Integer>();
						for (Integer pos : digitPositions) {
							if (pos < 0) {
								// Negative positions are fractional places, counting -1, -2 and so
								// on. Position pos is kept while -pos <= numDec. Example: with
								// numDec 1, -1 stays and -2 is dropped.
								if (-pos - 1 <= numDec - 1) {
									newDigitPositions.add(pos);
									digitPositionsChanged = false;
								}
							} else {
								newDigitPositions.add(pos);
							}
						}
						digitPositionList = newDigitPositions;
					}
					if (specialFormat.getRepeatMap() != null && !specialFormat.getRepeatMap().isEmpty()) {
						Map<Integer, String> repeatMap = specialFormat.getRepeatMap();
						newRepeatMap = new HashMap<Integer, String>();
						String extracted = "";
						for (Integer pos : repeatMap.keySet()) {
							// Repeat text beyond the kept fraction digits moves to the front of
							// the suffix.
							if (-pos - 1 > numDec - 1) {
								extracted = repeatMap.get(pos) + extracted;
							} else {
								newRepeatMap.put(pos, repeatMap.get(pos));
							}
						}
						if (!extracted.isEmpty()) {
							suffix = extracted + (suffix == null ? "" : suffix);
							digitPositionsChanged = false;
						}
					}
					// A new SpecialFormat is built only if some fractional position was kept or
					// repeat text moved to the suffix. newRepeatMap stays null when there was no
					// repeat map.
					if (!digitPositionsChanged) {
						clonedFormat = new SpecialFormat(newRepeatMap, specialFormat.getPrefix(), suffix,
								specialFormat.getDecimalFormat(), digitPositionList, specialFormat.getDivisor(),
								specialFormat.getLocale());
					}
				}
			}
			Pattern newPattern = new Pattern(pattern.getType(), locale, clonedFormat, pattern.getFormatText(),
					pattern.isLocalizable(), pattern.isCustom(), pattern.isLenient());
			if (pattern.hasConditions()) {
				// Conditional patterns are adjusted the same way. Those returning null are left
				// out of the new pattern.
				for (Expression expression : (Set<Expression>) pattern.getConditionals().keySet()) {
					Pattern conditionalFormat = adjustPatternDecimals((Pattern) pattern.getConditionals().get(expression), locale,
							subLocale, precision, flag, key);
					if (conditionalFormat != null) {
						newPattern.addCondition(expression, conditionalFormat);
					}
				}
			}
			return newPattern;
		}
		return null;
	}
	
	/**
	 * Returns one more than the highest number ending a changed name that starts with "DataPilot".
	 * Example: DataPilot3 and DataPilot7 give DataPilot8, and no match gives DataPilot1. Suffixes
	 * that fail to parse are skipped.
	 */
	public static String nextPivotTableName(Workbook workbook) {
		List<String> changedNames = workbook.getChangedNames();
		int max = 0;
		if (changedNames != null) {
			for (String name : changedNames) {
				if (name.startsWith("DataPilot")) {
					try {
						String numberPart = name.substring(
								CellReferenceUtils.findNumberStart(name));
						int value = Integer.parseInt(numberPart);
						if (value > max) {
							max = value;
						}
					} catch (NumberFormatException e) {
						// ingore if exception
					}
				}
			}
		}
		max++;

		return "DataPilot" + max;
	}

	/**
	 * colNos are 1-based and are paired with values by index, so values must be at least as long
	 * as colNos. A missing sheet throws the message key.
	 */
	public static List<Cell> getCellsForValues(Workbook workbook, int rowNo, String sheetName, List<Integer> colNos,
			List<String> values) throws Exception {
		List<Cell> cellIterator = new ArrayList<>();
		Worksheet sheet = workbook.getSheetByAssociatedName(sheetName);
		if(sheet==null) {
			throw new Exception("Error.Sheet.Modified.Or.Deleted");
		}
		Cell cell;
		for (int ctr = 0; ctr < colNos.size(); ctr++) {
			cell = sheet.getCell(rowNo, colNos.get(ctr) - 1);
			setCellValue(cell, values.get(ctr));
			cellIterator.add(cell);
		}
		return cellIterator;
	}
}
