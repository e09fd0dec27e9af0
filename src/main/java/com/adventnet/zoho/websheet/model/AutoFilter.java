/*
 * Keeps an auto-filter over a sheet range and decides which of its data rows are shown. Conditions
 * live in a tree of Filters: the root either holds one condition on its own or, through
 * getNestedFilter, a first-level group and optionally a second-level group, each of type AND or
 * OR. applyConditions and removeConditionsForColumn reshape that tree and then call refreshFilter,
 * which gets the passing rows from getFilteredRows; that method flattens the tree through
 * buildConditionMap into PARENT, SUBCHILD and CHILD entries and runs them through filterRows and
 * matchRows. getFilterData builds a column's dropdown (distinct values, colours and which are
 * ticked) from the rows that pass the other columns' conditions. Condition columns are offsets
 * from the range's first column, and range must be set before any filtering.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.Operator.FilterOperator;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.adventnet.zoho.websheet.model.util.Utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.range.InvalidRangeException;
import app.sheet.format.ConditionalStyleResponse;
import app.sheet.format.CellStyle2;
import app.sheet.format.StyleWithFlag;
import app.sheet.format.TextStyle2;

public class AutoFilter implements Cloneable{

    /**
     * Set by setRange, initRange or the Worksheet constructor; clone leaves it null, so a copy
     * needs a range before it can filter.
     */
    private Range2 range = null;
    /**
     * initRange builds range from this text; the Worksheet constructor leaves it null.
     */
    private String sheetName = null;
    private boolean dirty = false;
    /**
     * When true the range's first row is a header: filtering, hiding and the dropdown all start
     * one row lower, while buildRowMask still starts at the header row.
     */
    private boolean hasHeader = true;
    /**
     * Root of the condition tree; null means no filter is set, and getFilteredRows then returns
     * null.
     */
    private Filter filter = null;
    /**
     * Null until buildRowMask gets visible rows; bit k % 7 of byte k / 7 is set when range row k
     * is visible.
     */
    private byte[] rowMask = null;
    
    /**
     * range stays null until setRange or initRange is called.
     */
    public AutoFilter(String sheetName, boolean dirty, boolean hasHeader) {
        this.sheetName = sheetName;
        this.dirty = dirty;
        this.hasHeader = hasHeader;
    }

    public void setDirty(boolean d) {
        this.dirty = d;
    }

    public void setFilter(Filter f) {
        this.filter = f;
    }
    
    public void setRange(Range2 range) {
        this.range = range;
    }

    /**
     * Top and bottom limits depend on every value in a column, so a list holding one of them is
     * run through matchRows in a single call instead of one condition at a time (see
     * getFilteredRows).
     */
    private static boolean hasTopOrBottom(List conditions) {

        Iterator conditionItr = conditions.iterator();
        while (conditionItr.hasNext()) {

            FilterCondition condition = (FilterCondition) conditionItr.next();

            if (isTopOrBottom(condition)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Gives every data row below the header the same visibility state through
     * setVisibilityAndNotify; refreshFilter passes "filter" before showing the matches, and
     * clearing the filter passes null.
     */
    public void setRowsState(String state) {
        if(this.range != null){
            boolean hasHeader = this.hasHeader;
            int startRow = this.range.getStartRow();
            startRow = hasHeader ? startRow + 1 : startRow;
            int endRow = this.range.getEndRow();
            Worksheet sheet = this.range.getSheet();
            for (; startRow <= endRow; startRow++) {
                Row row = sheet.getOrCreateRow(startRow);
                // Collapsed rows keep their state, so neither applying nor clearing the filter
                // changes them.
                if ((row == null) || ("collapse".equals(row.getVisibility()))) {
                    continue;
                }
                row.setVisibilityAndNotify(state);
            }
        }
    }

    /**
     * Adds one cell's text and colours to getFilterData's collections. Texts are de-duplicated
     * ignoring case through lowercasedThings, so "Apple" and "apple" give one entry with the
     * spelling seen first; uniqueValueSet maps the cell's value to that text. At most 5000 texts
     * and 256 colours of each kind are gathered; once one cap is reached new entries for it are
     * dropped while the other collections still grow.
     */
    private void collectCellOptions(CellLocation contextCell, Map uniqueValueSet, List uniqueCellColorList, List uniqueTextColorList, List lowercasedThings, Map style) {
        String text = "";
        String bgColor = null;
        String textColor = null;
        Cell cell = contextCell.getCell();

        CellValue cellValue = CellValue.undefinedValue;
        int MAX_APT_LIMIT = 5000;
        if (lowercasedThings.size() < MAX_APT_LIMIT) {
            if (cell != null) {
                text = Utility.defaultIfNull(cell.getContent(), "").trim();
                if (text.length() > 0) {
                    // The value is read only for non-blank text; empty or missing cells all share
                    // undefinedValue with the text "".
                    cellValue = cell.getValue();
                }
            }
            String key = text.toLowerCase();
            if (!lowercasedThings.contains(key)) {
                lowercasedThings.add(key);
                uniqueValueSet.put(cellValue, text);
            }
        }

        int MAX_COLOR_LIMIT = 256;
        // When both colour lists are full no style is looked up. Colours from style, the
        // conditional-format map, come first, and the cell's own style only fills the ones still
        // null.
        if (uniqueCellColorList.size() < MAX_COLOR_LIMIT || uniqueTextColorList.size() < MAX_COLOR_LIMIT) {
            CellStyle2 cellStyle = null;
            String[] stylePattern = (String[]) style.get(contextCell.getColumn());
            if (stylePattern != null) {
                bgColor = stylePattern[0];
                textColor = stylePattern[1];
            }
            if (bgColor == null || textColor == null) {

                cellStyle = this.range.getSheet().getCellStyle(contextCell.getRow(), contextCell.getColumn());
                if (cellStyle != null) {
                    bgColor = Utility.defaultIfNull(bgColor, cellStyle.getBackgroundColor());
                    TextStyle2 textStyleElem = cellStyle.getTextStyle();
                    textColor = (textStyleElem != null) ? Utility.defaultIfNull(textColor, textStyleElem.getColor()) : textColor;
                }
            }
        }

        if (uniqueCellColorList.size() < MAX_COLOR_LIMIT) {
            // "transparent" and no colour are both stored as "", which is inserted at index 0 so
            // the no-colour entry leads the list.
            bgColor = Utility.defaultIfNull("transparent".equals(bgColor) ? null : bgColor, "");
            if (!uniqueCellColorList.contains(bgColor)) {
                if (bgColor.equals("")) {
                    uniqueCellColorList.add(0, bgColor);
                } else {
                    uniqueCellColorList.add(bgColor);
                }
            }
        }

        if (uniqueTextColorList.size() < MAX_COLOR_LIMIT) {
            textColor = Utility.defaultIfNull(textColor, "");
            // A cell with a non-empty token list and no text colour is listed as #0066CC;
            // matchRows applies the same default, so ticking that colour matches these cells.
            if (cell != null && cell.getTokens() != null && (!cell.getTokens().isEmpty()) && textColor.equals("")) {
                textColor = "#0066CC";
            }
            // Black counts as no colour, so "#000000" and an unset colour share the "" entry, as
            // they do in matchRows.
            if (textColor.equals("#000000")) {
                textColor = "";
            }
            if (!uniqueTextColorList.contains(textColor)) {
                if (textColor.equals("")) {
                    uniqueTextColorList.add(0, textColor);
                } else {
                    uniqueTextColorList.add(textColor);
                }
            }
        }
    }

    /**
     * Keeps the rows whose number or date, in a top/bottom condition's column, ranks within that
     * condition's limit, for every such condition not on excludedColumn. The first condition seeds
     * matchedRows and each later one keeps only rows already in it, so the result is their
     * intersection; the list of the last condition run is returned, or null when none applied.
     * Other operators are skipped here and left to matchRows.
     */
    private List applyTopBottomFilter(List conditions, List rows, int excludedColumn) {

        Worksheet sheet = this.range.getSheet();
        int colModifier = this.range.getStartColumn();

        Set matchedRows = new HashSet();
        boolean isFirst = true;
        List finalFilteredRows = null;
        Iterator conds = conditions.iterator();
        while (conds.hasNext()) {

            FilterCondition condition = (FilterCondition) conds.next();
            int columnToFilter = condition.getColumn() + colModifier;

            // columnToFilter is absolute, so excludedColumn must be an absolute sheet column too.
            if ((!isTopOrBottom(condition)) || (columnToFilter == excludedColumn)) {
                continue;
            }

            List filteredRows = new ArrayList();
            List valuesList = new ArrayList();
            finalFilteredRows = new ArrayList();
            Iterator colArrItr = rows.iterator();
            while (colArrItr.hasNext()) {

                Row curRow = (Row) colArrItr.next();
                Cell cell = (sheet.getCellInfo(curRow.getIndex(), columnToFilter)).getCell();
                if (cell != null) {
                    CellValue cellValue = cell.getValue();
                    Object value = cellValue.getValue();

                    if (value instanceof Number) {
                        valuesList.add(cellValue);
                        filteredRows.add(curRow);
                    } else if (value instanceof Date) {
                        // Dates become serial numbers so they sort and compare with plain numbers.
                        valuesList.add(CellValue.of(Cell.Type.FLOAT, DateUtil.toSerialNumber((Date) value)));
                        filteredRows.add(curRow);
                    }
                }
            }

            int vlLength = valuesList.size();
            if (vlLength == 0) {
                // A column with no numeric or date cell ends the whole method with an empty list,
                // so no row passes and later conditions are not run.
                return filteredRows;
            }

            Collections.sort(valuesList);

            // A value that is not a whole number throws NumberFormatException, which matchRows
            // catches and turns into a null result.
            int limit = new Integer(condition.getValue()).intValue();
            FilterOperator operator = Operator.parseFilterOperator(condition.getOperator());

            if (operator == FilterOperator.TOP_PERCENT || operator == FilterOperator.BOTTOM_PERCENT) {

                int startRow = this.hasHeader ? this.range.getStartRow() + 1 : this.range.getStartRow();
                // For percentages the limit is a share of the range's data rows, not of its
                // numeric cells, using integer division with a floor of 1: 25 data rows at 10%
                // give 250 / 100 = 2, and 5 rows at 10% give 0, raised to 1.
                limit = ((this.range.getEndRow() - startRow + 1) * limit) / 100;
                if (limit == 0) {
                    limit = 1;
                }
            }

            // When the limit reaches the count of numeric values, every row that had one passes
            // and the threshold lookups below are skipped.
            if (vlLength <= limit) {

                boolean isAdded = false;
                Iterator itr = filteredRows.iterator();
                while (itr.hasNext()) {

                    Row row = (Row) itr.next();
                    if (row != null) {
                        isAdded = matchedRows.add(row);
                    }
                    // isAdded true means the row was not yet in matchedRows: on the first
                    // condition that makes it a match, on later ones a row counts only if it was
                    // already present.
                    if ((isAdded == false && isFirst == false) || (isAdded == true && isFirst == true)) {
                        finalFilteredRows.add(row);
                    }
                }
                matchedRows = new HashSet(finalFilteredRows);
                isFirst = false;
                continue;
            }

            // upperValue is the limit-th largest value and lowerValue the limit-th smallest: for
            // sorted values 1, 3, 5, 7, 9 and limit 2 they are 7 and 3, so TOP keeps cells of at
            // least 7 and BOTTOM cells of at most 3. Ties at a threshold all pass, so more than
            // limit rows may be kept.
            double upperValue = ((Double) ((CellValue) valuesList.get(vlLength - limit)).getValue()).doubleValue();
            double lowerValue = ((Double) ((CellValue) valuesList.get(limit - 1)).getValue()).doubleValue();

            Iterator itr = filteredRows.iterator();
            while (itr.hasNext()) {

                Row row = (Row) itr.next();

                if (row != null) {
                    Cell cell = (sheet.getCellInfo(row.getIndex(), columnToFilter)).getCell();
                    if (cell == null) {
                        continue;
                    }

                    Object value = cell.getValue().getValue();
                    if (value instanceof Date) {
                        value = DateUtil.toSerialNumber((Date) value);
                    }

                    boolean isAdded = false;
                    boolean isTopBottomOperator = false;
                    double cellValue = ((Number) value).doubleValue();
                    if (cellValue >= upperValue && (operator == FilterOperator.TOP_VALUES || operator == FilterOperator.TOP_PERCENT)) {
                        isAdded = matchedRows.add(row);
                        isTopBottomOperator = true;
                    } else if (cellValue <= lowerValue && (operator == FilterOperator.BOTTOM_VALUES || operator == FilterOperator.BOTTOM_PERCENT)) {
                        isAdded = matchedRows.add(row);
                        isTopBottomOperator = true;
                    }
                    // isTopBottomOperator stops a row that is already in matchedRows but failed
                    // this condition from being carried over.
                    if ((isAdded == false && isFirst == false && isTopBottomOperator == true) || (isAdded == true && isFirst == true)) {
                        finalFilteredRows.add(row);
                    }
                }
            }
            matchedRows = new HashSet(finalFilteredRows);
            isFirst = false;
        }
        // Null when no top/bottom condition was run.
        return finalFilteredRows;
    }

    /**
     * Removes every condition on filterColIndex, an offset within the range compared with
     * getColumn() as is, from both group levels, then simplifies the tree and refreshes the rows.
     * Returns refreshFilter's rows, or an empty list when nothing was removed or the filter was
     * cleared.
     */
    public List removeConditionsForColumn(int filterColIndex) {

        List finalFilteredRows = new ArrayList();
        if (this.filter == null) {
            return finalFilteredRows;
        }
        Filter parentFilterElem = this.filter.getNestedFilter();
        if (parentFilterElem != null) {

            Filter childFilterElem = parentFilterElem.getNestedFilter();
            // conditionRemoved is shared by both levels, so a removal from the second level alone
            // still leads to the simplification and refresh below.
            boolean conditionRemoved = false;

            if (childFilterElem != null) {

                FilterCondition condition = null;
                List conditions = childFilterElem.getConditions();
                Iterator curItr = conditions.iterator();
                List conditionsToRemove = new ArrayList();
                while (curItr.hasNext()) {
                    condition = (FilterCondition) curItr.next();
                    if (condition.getColumn() == filterColIndex) {
                        conditionsToRemove.add(condition);
                        conditionRemoved = true;
                    }
                }
                if (conditionRemoved) {
                    conditions.removeAll(conditionsToRemove);
                    if (conditions.isEmpty()) {
                        // Only the local reference is dropped; the emptied second-level Filter
                        // stays linked in the tree unless a branch below unlinks it.
                        childFilterElem = null;
                    }
                }
            }

            FilterCondition condition = null;
            List conditions = parentFilterElem.getConditions();
            Iterator curItr = conditions.iterator();
            List conditionsToRemove = new ArrayList();
            while (curItr.hasNext()) {
                condition = (FilterCondition) curItr.next();
                if (condition.getColumn() == filterColIndex) {
                    conditionsToRemove.add(condition);
                    conditionRemoved = true;
                }
            }
            if (conditionRemoved) {

                conditions.removeAll(conditionsToRemove);

                //If 2 conditions including the removed one was there changing filter hierarchy to have one parent and the resultant condition.
                if (conditions.size() == 1 && childFilterElem == null) {

                    // Example: a first-level AND of A and B with no second level, removing B: A
                    // moves onto a fresh NONE root with no group, the shape a lone condition has.
                    FilterCondition parentModifiedCondition = (FilterCondition) this.filter.getNestedFilter().getConditions().get(0);
                    this.filter.setNestedFilter(null);
                    setFilter(null);
                    setFilter(new Filter(Filter.Type.NONE));
                    this.filter.addCondition(parentModifiedCondition);
                } else if (conditions.isEmpty()) {

                    // With both levels empty the filter is dropped and every non-collapsed data
                    // row gets a null state through setRowsState.
                    if (childFilterElem == null || childFilterElem.getConditions().isEmpty()) {

                        this.filter.setNestedFilter(null);
                        setFilter(null);
                        setRowsState(null);
                        return finalFilteredRows;
                    } else {

                        this.filter.setNestedFilter(new Filter(childFilterElem.getType()));
                        // The second level is promoted to first level and its own nested link cut,
                        // keeping the tree two levels deep.
                        this.filter.setNestedFilter(childFilterElem);
                        this.filter.getNestedFilter().setNestedFilter(null);
                    }
                }
                if (conditionRemoved) {
                    return refreshFilter();
                }
            }
        } else {
            // With only a root condition, removing it clears the whole filter.
            if (((FilterCondition) this.filter.getConditions().get(0)).getColumn() == filterColIndex) {
                this.filter.getConditions().remove(0);
                setFilter(null);
                setRowsState(null);
            }
        }
        return finalFilteredRows;
    }
    
    /**
     * Copies this filter for use on another range: range and sheetName are cleared and the
     * condition tree is copied through Filter.clone, while dirty, hasHeader and the rowMask array
     * carry over, the array being the same object in both.
     */
    @Override
    public AutoFilter clone(){
    	
    	AutoFilter cln = null;
    	try {
			cln = (AutoFilter) super.clone();
			cln.range = null;
			cln.sheetName = null;
			if(this.getFilter() != null){
				cln.setFilter(this.getFilter().clone());
			}
		} catch (CloneNotSupportedException e) {
			return cln;
		}
    	
    	return cln;
    }

    public boolean hasHeader() {
        return this.hasHeader;
    }

    /**
     * Returns the data rows that pass the conditions, or null when the condition map is empty.
     * With excludedColumn -1 the whole tree is used; otherwise conditions on that absolute column
     * are left out, and a lone root condition on it leaves PARENT with an empty list, so every
     * data row passes. The second level is run first and the first level then filters its result,
     * so the two levels combine as AND.
     */
    public List getFilteredRows(int excludedColumn) {

        HashMap conditionsMap = null;
        if (excludedColumn == -1) {
            conditionsMap = buildConditionMap();
        } else {
            conditionsMap = buildAllConditionMap(excludedColumn);
        }

        if (conditionsMap.isEmpty()) {
            return null;
        }

        List filteredRows = null;

        if (conditionsMap.containsKey("PARENT")) {
            HashMap conditionDetailsMap = (HashMap) conditionsMap.get("PARENT");
            List conditions = (List) conditionDetailsMap.get("Conditions");
            Filter.Type filterType = (Filter.Type) conditionDetailsMap.get("FilterType");
            filteredRows = filterRows(conditions, null, filterType, excludedColumn);
            return filteredRows;
        }

        if (conditionsMap.containsKey("SUBCHILD")) {

            HashMap conditionDetailsMap = (HashMap) conditionsMap.get("SUBCHILD");
            List conditions = (List) conditionDetailsMap.get("Conditions");
            Filter.Type filterType = (Filter.Type) conditionDetailsMap.get("FilterType");

            // OR groups are split by column: conditions on one column are ORed by filterRows and
            // the groups are intersected, so A = x, A = y and B = z keep rows with x or y in A and
            // z in B.
            if (filterType == Filter.Type.OR) {

                HashMap mapConditionGroups = groupByColumn(conditions);
                Iterator colItr = mapConditionGroups.keySet().iterator();
                int itrCount = 0;

                while (colItr.hasNext()) {

                    Object key = colItr.next();
                    List condGroup = (List) mapConditionGroups.get(key);
                    List rows = filterRows(condGroup, filteredRows, filterType, excludedColumn);
                    if (itrCount == 0) {
                        filteredRows = new ArrayList();
                        filteredRows.addAll(rows);
                    } else {
                        // Later groups run only over the rows still in the intersection, and
                        // retainAll narrows it further.
                        filteredRows.retainAll(rows);
                    }
                    itrCount++;
                }

            } else if (hasTopOrBottom(conditions)) {
                // With a top/bottom condition the group is run in one call so the limits are
                // computed together with the other conditions.
                filteredRows = filterRows(conditions, null, filterType, excludedColumn);
            } else {

                // For AND and NONE each condition narrows the previous result in turn, the first
                // one starting from every data row.
                Iterator condItr = conditions.iterator();
                while (condItr.hasNext()) {
                    List temparr = new ArrayList();
                    temparr.add((FilterCondition) condItr.next());
                    filteredRows = filterRows(temparr, filteredRows, filterType, excludedColumn);
                }
            }

        }

        if (conditionsMap.containsKey("CHILD")) {

            HashMap conditionDetailsMap = (HashMap) conditionsMap.get("CHILD");
            List conditions = (List) conditionDetailsMap.get("Conditions");
            Filter.Type filterType = (Filter.Type) conditionDetailsMap.get("FilterType");

            List childFilteredRows = new ArrayList();
            if (filterType == Filter.Type.OR) {

                HashMap mapConditionGroups = groupByColumn(conditions);
                Iterator colItr = mapConditionGroups.keySet().iterator();
                int itrCount = 0;

                while (colItr.hasNext()) {
                    Object key = colItr.next();
                    List condGroup = (List) mapConditionGroups.get(key);
                    // The first group starts from the second level's result, or from every data
                    // row when there was none; later groups run over the running child list.
                    List rows = filterRows(condGroup, itrCount == 0 ? filteredRows : childFilteredRows, filterType, excludedColumn);
                    if (itrCount == 0) {
                        childFilteredRows.addAll(rows);
                    } else {
                        childFilteredRows.retainAll(rows);
                    }
                    itrCount++;
                }
                List temparr = new ArrayList();
                temparr.addAll(childFilteredRows);
                // A copy is returned, so the child list itself is not handed out.
                return temparr;
            }

            if (hasTopOrBottom(conditions)) {
                return filterRows(conditions, filteredRows, filterType, excludedColumn);
            }

            Iterator condItr = conditions.iterator();
            while (condItr.hasNext()) {

                List temparr = new ArrayList();
                temparr.add((FilterCondition) condItr.next());
                filteredRows = filterRows(temparr, filteredRows, filterType, excludedColumn);
            }
        }

        // Null when the first-level group had no conditions and no second level ran.
        return filteredRows;
    }

    /**
     * Adds conditions from a column's dropdown and refreshes the rows. type "OR" picks OR and any
     * other text AND. With exists true only the first condition is used; otherwise all are.
     * Columns are compared with getColumn() as is, and existing conditions on the incoming column
     * are removed before the new ones join whichever level already has the asked type, the first
     * level being checked first.
     */
    public List applyConditions(List conditions, String type, boolean exists) {

        FilterCondition condition = null;
        Filter.Type filterType = Filter.Type.AND;
        if ("OR".equals(type)) {
            filterType = Filter.Type.OR;
        }
        // The branches below follow the current tree shape: no filter, a root holding one
        // condition, or a root with a first-level group.
        if (exists) {
            if (this.filter == null) {
                this.filter = new Filter(Filter.Type.NONE);
                condition = (FilterCondition) conditions.get(0);
                this.filter.addCondition(condition);
            } else if (this.filter.getNestedFilter() == null) {
                // A condition on the same column is updated in place, keeping its object in the
                // tree.
                FilterCondition conditionToModify = (FilterCondition) this.filter.getConditions().get(0);
                condition = (FilterCondition) conditions.get(0);

                if (conditionToModify.getColumn() == condition.getColumn()) {

                    conditionToModify.setDataType(condition.getDataType());
                    conditionToModify.setValue(condition.getValue());
                    conditionToModify.setOperator(condition.getOperator());
                } else {

                    // A different column turns the lone root condition and the new one into an AND
                    // group, whatever type was asked.
                    this.filter.getConditions().remove(0);
                    Filter parentFilterElem = new Filter(Filter.Type.AND);
                    this.filter.setNestedFilter(parentFilterElem);
                    parentFilterElem.addCondition(conditionToModify);
                    parentFilterElem.addCondition(condition);
                }
            } else {

                Filter parentFilterElem = this.filter.getNestedFilter();
                Filter.Type parentFilterType = parentFilterElem.getType();
                Filter.Type childFilterType = null;
                int newCondCol = ((FilterCondition) conditions.get(0)).getColumn();
                boolean conditionRemoved = false;
                List conditionsToRemove = new ArrayList();

                // Conditions on the incoming column are looked for in the second level first; only
                // when none are there is the first level searched.
                if (parentFilterElem.getNestedFilter() != null) {

                    FilterCondition toDelCondition = null;
                    childFilterType = parentFilterElem.getNestedFilter().getType();
                    Iterator condItr = null;
                    List conditionsEdit = parentFilterElem.getNestedFilter().getConditions();
                    condItr = conditionsEdit.iterator();
                    while (condItr.hasNext()) {
                        toDelCondition = (FilterCondition) condItr.next();
                        if (toDelCondition.getColumn() == newCondCol) {
                            conditionsToRemove.add(toDelCondition);
                            conditionRemoved = true;
                        }
                    }
                }

                if (conditionRemoved == true) {
                    parentFilterElem.getNestedFilter().getConditions().removeAll(conditionsToRemove);
                } else {
                    //Code for removing the existing dupes of the incoming condition
                    FilterCondition toDelCondition = null;
                    Iterator condItr = parentFilterElem.getConditions().iterator();
                    while (condItr.hasNext()) {

                        toDelCondition = (FilterCondition) condItr.next();
                        if (toDelCondition.getColumn() == newCondCol) {
                            conditionsToRemove.add(toDelCondition);
                            conditionRemoved = true;
                        }
                    }
                    if (conditionRemoved == true) {
                        parentFilterElem.getConditions().removeAll(conditionsToRemove);
                    }
                }

                //Handle : Is the incoming condition added to parent or child
                if (parentFilterType == filterType) {
                    condition = (FilterCondition) conditions.get(0);
                    parentFilterElem.addCondition(condition);
                } else if (childFilterType == filterType) {
                    condition = (FilterCondition) conditions.get(0);
                    parentFilterElem.getNestedFilter().addCondition(condition);
                } else {
                    // When neither level has the asked type, a new group of that type becomes the
                    // first level and the old first level, with whatever is nested under it, hangs
                    // beneath it.
                    Filter filterInConditionElem = new Filter(filterType);
                    this.filter.setNestedFilter(filterInConditionElem);
                    condition = (FilterCondition) conditions.get(0);
                    filterInConditionElem.addCondition(condition);
                    filterInConditionElem.setNestedFilter(parentFilterElem);
                }
            }
        } else {

            // Without exists, every incoming condition goes into a new first-level group of the
            // asked type.
            if (this.filter == null) {

                this.filter = new Filter(Filter.Type.NONE);
                Filter filterInConditionElem = new Filter(filterType);
                this.filter.setNestedFilter(filterInConditionElem);
                Iterator condItr = conditions.iterator();
                while (condItr.hasNext()) {
                    filterInConditionElem.addCondition((FilterCondition) condItr.next());
                }
            } else if (this.filter.getNestedFilter() == null) {

                FilterCondition conditionToModify = (FilterCondition) this.filter.getConditions().get(0);
                condition = (FilterCondition) conditions.get(0);
                boolean replace = false;

                // The old root condition on the same column is dropped and the incoming group
                // takes its place.
                if (conditionToModify.getColumn() == condition.getColumn()) {
                    this.filter.getConditions().remove(0);
                    replace = true;
                }
                Filter filterInConditionElem = new Filter(filterType);
                this.filter.setNestedFilter(filterInConditionElem);
                Iterator condItr = conditions.iterator();
                while (condItr.hasNext()) {
                    filterInConditionElem.addCondition((FilterCondition) condItr.next());
                }
                // A root condition on another column is kept: with AND it joins the new group,
                // with OR it goes into a second-level AND group so the two levels still combine as
                // AND. Example: root A = 1 and an incoming OR of B = 2 and B = 3 give first level
                // B = 2 OR B = 3 and second level A = 1.
                if (!replace) {
                    if (filterType == Filter.Type.AND) {
                        filterInConditionElem.addCondition(conditionToModify);
                    } else {
                        Filter newFilterElem = new Filter(Filter.Type.AND);
                        filterInConditionElem.setNestedFilter(newFilterElem);
                        newFilterElem.addCondition(conditionToModify);
                    }
                }
            } else {

                Filter parentFilterElem = this.filter.getNestedFilter();
                Filter.Type parentFilterType = parentFilterElem.getType();
                Filter.Type childFilterType = null;

                int newCondCol = ((FilterCondition) conditions.get(0)).getColumn();
                boolean conditionRemoved = false;
                List conditionsToRemove = new ArrayList();

                if (parentFilterElem.getNestedFilter() != null) {

                    FilterCondition toDelCondition = null;
                    childFilterType = parentFilterElem.getNestedFilter().getType();
                    Iterator condItr = null;
                    List conditionsEdit = parentFilterElem.getNestedFilter().getConditions();
                    condItr = conditionsEdit.iterator();
                    while (condItr.hasNext()) {
                        toDelCondition = (FilterCondition) condItr.next();
                        if (toDelCondition.getColumn() == newCondCol) {
                            conditionsToRemove.add(toDelCondition);
                            conditionRemoved = true;
                        }
                    }
                }

                if (conditionRemoved == true) {
                    parentFilterElem.getNestedFilter().getConditions().removeAll(conditionsToRemove);
                } else {
                    //Code for removing the existing dupes of the incoming condition
                    Iterator condItr = parentFilterElem.getConditions().iterator();
                    while (condItr.hasNext()) {
                        FilterCondition toDelCondition = (FilterCondition) condItr.next();
                        if (toDelCondition.getColumn() == newCondCol) {
                            conditionsToRemove.add(toDelCondition);
                            conditionRemoved = true;
                        }
                    }
                    if (conditionRemoved == true) {
                        parentFilterElem.getConditions().removeAll(conditionsToRemove);
                    }
                }

                //Handle : Is the incoming condition added to parent or child
                if (filterType == parentFilterType) {

                    Iterator condItr = conditions.iterator();
                    while (condItr.hasNext()) {
                        parentFilterElem.addCondition((FilterCondition) condItr.next());
                    }
                } else if (filterType == childFilterType) {

                    Iterator condItr = conditions.iterator();
                    while (condItr.hasNext()) {
                        parentFilterElem.getNestedFilter().addCondition((FilterCondition) condItr.next());
                    }
                } else {

                    Filter filterInConditionElem = new Filter(filterType);
                    this.filter.setNestedFilter(filterInConditionElem);
                    Iterator condItr = conditions.iterator();
                    while (condItr.hasNext()) {
                        filterInConditionElem.addCondition((FilterCondition) condItr.next());
                    }
                    filterInConditionElem.setNestedFilter(parentFilterElem);
                }
            }
        }
        // Every path ends by recomputing visibility; the result is refreshFilter's row list, which
        // may be null.
        return refreshFilter();
    }

    /**
     * Recomputes the passing rows and applies them: every non-collapsed data row is first set to
     * "filter" and then each passing row to "visible". The order matters, as the reverse would
     * hide the matches. When getFilteredRows gives null the rows keep their current state.
     */
    public List refreshFilter() {

        List filteredRows = getFilteredRows(-1);
        if (filteredRows != null) {
            setRowsState("filter");
            Iterator itr = filteredRows.iterator();
            while (itr.hasNext()) {
                Row r = (Row) itr.next();
                if (r != null) {
                    r.setVisibilityAndNotify("visible");
                }
            }
        }
        return filteredRows;
    }

    /**
     * Flattens the tree into maps keyed "PARENT", "CHILD" and "SUBCHILD", each holding
     * "FilterType" (a Filter.Type) and "Conditions". PARENT appears alone, for a root with no
     * group; otherwise CHILD is always present for the first level and SUBCHILD only when a second
     * level exists.
     */
    public HashMap buildConditionMap() {

        HashMap allConditionMap = new HashMap();
        HashMap conditionMap = new HashMap();

        if (this.filter == null) {
            return allConditionMap;
        }

        Filter topLevelFilterElem = this.filter.getNestedFilter();
        if (topLevelFilterElem == null) {

            conditionMap.put("FilterType", Filter.Type.NONE);
            conditionMap.put("Conditions", this.filter.getConditions());
            allConditionMap.put("PARENT", conditionMap);
            return allConditionMap;
        }

        Filter nestedFilterElem = topLevelFilterElem.getNestedFilter();
        if (nestedFilterElem != null) {

            conditionMap.put("FilterType", nestedFilterElem.getType());
            conditionMap.put("Conditions", nestedFilterElem.getConditions());
            allConditionMap.put("SUBCHILD", conditionMap);
        }

        // A fresh map, so CHILD does not overwrite the entry already stored under SUBCHILD.
        conditionMap = new HashMap();
        conditionMap.put("FilterType", topLevelFilterElem.getType());
        conditionMap.put("Conditions", topLevelFilterElem.getConditions());
        allConditionMap.put("CHILD", conditionMap);

        return allConditionMap;
    }

    /**
     * Maps each row index from startRow to endRow in one column to the background and text colours
     * its conditional formats give, as a two-element array. Rows without conditional styles get no
     * entry, and the map is empty when the column has none. Either colour can stay null when no
     * style sets it.
     */
    public Map collectColorMap(Worksheet sheet, int startRow, int col, int endRow) {

        Map map = new HashMap();

        Map conditionalStyles = ConditionalStyleResponse.getCellStyles(sheet, startRow, col, endRow, col, false);
        if (conditionalStyles.isEmpty()) {
            return map;
        }

        while (startRow <= endRow) {

            ConditionalStyleResponse.ConditionalEntryBuilder entryBuilder = (ConditionalStyleResponse.ConditionalEntryBuilder) conditionalStyles.get(new ConditionalStyleResponse.CellPosition(startRow, col));
            List<StyleWithFlag> styles = new ArrayList<StyleWithFlag>();
            CellStyle2 rangeStyle = null;
            if(entryBuilder != null){
                styles = entryBuilder.getRules();
                rangeStyle = entryBuilder.getRange();
            }
            
            if ((rangeStyle != null) || ((styles != null) && (!styles.isEmpty()))) {

                if (rangeStyle != null) {
                    // The range style goes last, so rule styles take precedence over it.
                    styles.add(new StyleWithFlag(rangeStyle, false));
                }

                String[] colorsArr = (String[]) map.get(startRow);
                if (colorsArr == null) {
                    colorsArr = new String[2];
                }

                String bgColor = colorsArr[0];
                String textColor = colorsArr[1];

                if (((bgColor == null) || (textColor == null)) && (styles != null)) {

                    Iterator stylesItr = styles.iterator();
                    while (stylesItr.hasNext()) {

                        StyleWithFlag curStyleObj = (StyleWithFlag) stylesItr.next();
                        rangeStyle = CellStyle2.resolveStyle(curStyleObj.getStyle(), sheet.getWorkbook());

                        // defaultIfNull keeps the first colour found, so earlier styles win; the
                        // loop stops once both colours are set.
                        bgColor = Utility.defaultIfNull(bgColor, rangeStyle.getBackgroundColor());
                        textColor = Utility.defaultIfNull(textColor, rangeStyle.getTextStyle().getColor());

                        if ((bgColor != null) && (textColor != null)) {
                            break;
                        }
                    }

                    colorsArr[0] = bgColor;
                    colorsArr[1] = textColor;
                    map.put(startRow, colorsArr);
                }

            }
            startRow++;
        }
        return map;
    }

    /**
     * Maps each condition's column offset to its conditions in input order; the map is a HashMap,
     * so the order of the groups is not fixed.
     */
    public HashMap groupByColumn(List condList) {

        HashMap conditionColumnGroups = new HashMap();
        Iterator condItr = condList.iterator();

        while (condItr.hasNext()) {

            FilterCondition condition = (FilterCondition) condItr.next();
            Integer column = Integer.valueOf(condition.getColumn());

            if (conditionColumnGroups.containsKey(column)) {

                List filterConditionsForColumn = (List) conditionColumnGroups.get(column);
                filterConditionsForColumn.add(condition);
                conditionColumnGroups.remove(column);
                conditionColumnGroups.put(column, filterConditionsForColumn);
                continue;
            }

            List temparr = new ArrayList();
            temparr.add(condition);
            conditionColumnGroups.put(column, temparr);
        }

        return conditionColumnGroups;
    }

    /**
     * Returns the FilterType, as a String, and the conditions on the absolute column col, for
     * getFilterData. When both levels have conditions on col the first level's entry overwrites
     * the second's, and an empty map means no group has any. A lone root always gives "NONE" with
     * its conditions on col, possibly an empty list.
     */
    public HashMap getConditionsMap(int col) {

        HashMap conditionsMap = new HashMap();

        if (this.filter == null) {
            return conditionsMap;
        }

        Filter childFilterElem = null;
        Filter parentFilterElem = this.filter.getNestedFilter();

        if (parentFilterElem != null) {

            childFilterElem = parentFilterElem.getNestedFilter();

            if (childFilterElem != null) {

                List childConditionList = getConditionsForColumn(childFilterElem, col, false);
                if (!childConditionList.isEmpty()) {

                    conditionsMap.put("FilterType", childFilterElem.getType().toString());
                    conditionsMap.put("Conditions", childConditionList);
                }
            }

            List parentConditionList = getConditionsForColumn(parentFilterElem, col, false);
            if (!parentConditionList.isEmpty()) {

                conditionsMap.put("FilterType", parentFilterElem.getType().toString());
                conditionsMap.put("Conditions", parentConditionList);
            }
        } else {
            conditionsMap.put("FilterType", "NONE");
            conditionsMap.put("Conditions", getConditionsForColumn(this.filter, col, false));
        }

        return conditionsMap;
    }

    public Filter getFilter() {
        return this.filter;
    }

    /**
     * Like buildConditionMap but without the conditions on the absolute column filterColIndex.
     * SUBCHILD and CHILD are left out when nothing remains in them, while PARENT is always present
     * for a lone root; an empty result makes getFilteredRows return null.
     */
    public HashMap buildAllConditionMap(int filterColIndex) {

        HashMap allConditionMap = new HashMap();
        HashMap parentMap = new HashMap();
        HashMap childMap = new HashMap();

        if (this.filter == null) {
            return allConditionMap;
        }

        Filter childFilterElem = this.filter.getNestedFilter();

        if (childFilterElem != null) {

            Filter filterInChildFilterElem = childFilterElem.getNestedFilter();

            if (filterInChildFilterElem != null) {

                List childConditionList = getConditionsForColumn(filterInChildFilterElem, filterColIndex, true);
                if (!childConditionList.isEmpty()) {
                    parentMap.put("FilterType", filterInChildFilterElem.getType());
                    parentMap.put("Conditions", childConditionList);
                    allConditionMap.put("SUBCHILD", parentMap);
                }
            }

            List childConditionList = getConditionsForColumn(childFilterElem, filterColIndex, true);
            if (!childConditionList.isEmpty()) {

                childMap.put("FilterType", childFilterElem.getType());
                childMap.put("Conditions", childConditionList);
                allConditionMap.put("CHILD", childMap);
            }
        } else {

            parentMap.put("FilterType", Filter.Type.NONE);
            parentMap.put("Conditions", getConditionsForColumn(this.filter, filterColIndex, true));
            allConditionMap.put("PARENT", parentMap);
        }

        return allConditionMap;
    }

    /**
     * Picks a filter's conditions on the absolute column col, or with exclude true all the others.
     * Each offset is added to the range's first column: with the range starting at column 2, a
     * condition on offset 1 matches col 3.
     */
    public List getConditionsForColumn(Filter filterElem, int col, boolean exclude) {

        FilterCondition condition = null;
        boolean add = false;
        List conditionList = new ArrayList();
        int colModifier = this.range.getStartColumn();

        List<FilterCondition> conditions = (List<FilterCondition>) filterElem.getConditions();
        Iterator itr = conditions.iterator();

        while (itr.hasNext()) {

            add = false;
            condition = (FilterCondition) itr.next();

            if (condition.getColumn() + colModifier == col) {
                add = true;
            } else {
                add = false;
            }

            if (exclude) {
                if (add == false) {
                    conditionList.add(condition);
                }
            } else if (add) {
                conditionList.add(condition);
            }
        }
        return conditionList;
    }

    /**
     * With cols null the candidates are every data row, each fetched through getOrCreateRow. The
     * LinkedHashSet from matchRows becomes a list in the same order, and a null from it gives
     * null.
     */
    public List filterRows(List conditions, List cols, Filter.Type type, int excludedColumn) {

        Set matchedRows = null;
        if (cols != null) {
            matchedRows = matchRows(cols, conditions, type, excludedColumn);
        } else {

            Worksheet sheet = this.range.getSheet();
            int startRow = this.hasHeader ? this.range.getStartRow() + 1 : this.range.getStartRow();
            int endRow = this.range.getEndRow();

            cols = new ArrayList();
            while (startRow <= endRow) {
                cols.add(sheet.getOrCreateRow(startRow));
                startRow++;
            }
            matchedRows = matchRows(cols, conditions, type, excludedColumn);
        }

        if (matchedRows != null) {

            List finalQualifiedRows = new ArrayList(matchedRows);
            return finalQualifiedRows;
        }
        return null;
    }

    /**
     * Returns the candidate rows that pass the conditions combined by filterType, or null.
     * Top/bottom conditions run first through applyTopBottomFilter and shrink the candidates; the
     * rest are then tested row by row. OR and NONE keep a row that matches any condition, AND one
     * that matches all. If no condition was tested for any row, all candidates are returned; any
     * exception is printed and yields null.
     */
    public Set matchRows(List cols, List conditions, Filter.Type filterType, int excludedColumn) {

        try {

            List finalFilterRows = cols;
            Worksheet sheet = this.range.getSheet();
            Locale workbookLocale = sheet.getWorkbook().getLocale();

            if (hasTopOrBottom(conditions)) {

                boolean hasHeader = this.hasHeader;
                int startRow = this.range.getStartRow();
                startRow = hasHeader ? startRow + 1 : startRow;
                int endRow = this.range.getEndRow();

                if (cols.size() < (endRow - startRow + 1)) {

                    // Top/bottom limits are computed over the whole range, then applied to the given rows
                    List rangeRows = new ArrayList();
                    while (startRow <= endRow) {
                        rangeRows.add(sheet.getOrCreateRow(startRow));
                        startRow++;
                    }
                    // retainAll narrows the caller's list itself, which then also serves as the
                    // candidate list below.
                    cols.retainAll(applyTopBottomFilter(conditions, rangeRows, excludedColumn));
                } else {
                    finalFilterRows = applyTopBottomFilter(conditions, cols, excludedColumn);
                }
            }

            if (finalFilterRows == null) {
                return null;
            }

            int colModifier = this.range.getStartColumn();
            // Values are parsed once per call into an array parallel to conditions.
            Object conditionValArr[] = new Object[conditions.size()];
            int k = 0;
            Iterator itr = conditions.iterator();

            while (itr.hasNext()) {

                FilterCondition c = (FilterCondition) itr.next();
                String value = c.getValue().trim();
                FilterOperator operator = Operator.parseFilterOperator(c.getOperator());

                // Text operators compare the trimmed text as given; others parse it with the
                // workbook's locale, dates as serial numbers like the cell values in
                // applyTopBottomFilter.
                if (Operator.isTextOperator(operator)) {
                    conditionValArr[k++] = value;
                    continue;
                }

                Object objectValue = CellValue.parse2(value, workbookLocale).getValue();
                if (objectValue instanceof Date) {
                    conditionValArr[k++] = DateUtil.toSerialNumber((Date) objectValue);
                } else {
                    conditionValArr[k++] = objectValue;
                }
            }

            Set matchedRows = null;
            Map possibleColCondMap = new HashMap();
            boolean matchAll = true;
            itr = finalFilterRows.iterator();

            while (itr.hasNext()) {

                Row rowguid = (Row) itr.next();
                if (rowguid != null) {

                    Iterator condItr = conditions.iterator();
                    int counter = 0;
                    while (condItr.hasNext()) {

                        FilterCondition condition = (FilterCondition) condItr.next();
                        // counter advances before any skip, so each condition reads its own entry
                        // of conditionValArr.
                        int conditionIndex = counter++;

                        int col = condition.getColumn() + colModifier;
                        // Top/bottom conditions were handled above, and the excluded column is
                        // left out.
                        if ((col == excludedColumn) || (isTopOrBottom(condition))) {
                            continue;
                        }

                        FilterOperator operator = Operator.parseFilterOperator(condition.getOperator());
                        Object conditionValue = conditionValArr[conditionIndex];
                        Object modifiedCellValue = CellValue.undefinedValue;
                        String[] cellColorPatternArr = null;

                        if ((FilterOperator.EQUALS == operator) || (FilterOperator.MATCHES == operator) || (FilterOperator.DOES_NOT_MATCH == operator)) {

                            String bgColor = null;
                            String textColor = null;
                            Map colPatternMap = (Map) possibleColCondMap.get(col);

                            if (colPatternMap == null) {

                                // The colour map for a column is built once per call and cached in
                                // possibleColCondMap; it spans the whole range, header included.
                                colPatternMap = collectColorMap(sheet, this.range.getStartRow(), col, this.range.getEndRow());
                                possibleColCondMap.put(col, colPatternMap);
                            }
                            cellColorPatternArr = (String[]) colPatternMap.get(rowguid.getIndex());
                            if (cellColorPatternArr != null) {
                                bgColor = cellColorPatternArr[0];
                                textColor = cellColorPatternArr[1];
                            }

                            if ((FilterOperator.EQUALS == operator) && (((String) conditionValue).startsWith("bycellcolor("))) {

                                // Both prefixes are 12 characters long, so "bycellcolor(#FF0000)"
                                // leaves "#FF0000" once the closing parenthesis is cut.
                                conditionValue = ((String) conditionValue).substring(12, ((String) conditionValue).length() - 1);

                                if (bgColor == null) {

                                    CellStyle2 curCellStyle = sheet.getCellStyle(rowguid.getIndex(), col);
                                    if (curCellStyle != null) {
                                        bgColor = curCellStyle.getBackgroundColor();
                                    }
                                }
                                // Missing or "transparent" backgrounds compare as "", matching the
                                // entry collectCellOptions lists for them.
                                modifiedCellValue = (bgColor != null) && (!bgColor.equals("transparent")) ? bgColor : "";
                            } else if ((FilterOperator.EQUALS == operator) && (((String) conditionValue).startsWith("byfontcolor("))) {

                                Cell cell = (sheet.getCellInfo(rowguid.getIndex(), col)).getCell();
                                conditionValue = ((String) conditionValue).substring(12, ((String) conditionValue).length() - 1);
                                if (textColor == null) {

                                    CellStyle2 cellStyle = sheet.getCellStyle(rowguid.getIndex(), col);
                                    if (cellStyle != null) {

                                        TextStyle2 textStyleElem = cellStyle.getTextStyle();
                                        if (textStyleElem != null) {
                                            textColor = textStyleElem.getColor();
                                        }
                                    }
                                }
                                // Same defaults as collectCellOptions: #0066CC for a cell with
                                // tokens and no text colour, and black compared as "".
                                if ((cell != null) && (cell.getTokens() != null) && (!cell.getTokens().isEmpty()) && ((textColor == null) || (textColor.equals("")))) {
                                    textColor = "#0066CC";
                                }
                                modifiedCellValue = (textColor != null) && (!"#000000".equals(textColor)) ? textColor : "";
                            } else {
                                Cell cell = (sheet.getCellInfo(rowguid.getIndex(), col)).getCell();
                                // Other equality and match tests compare the trimmed cell text; a
                                // missing cell compares as "".
                                modifiedCellValue = (cell != null) ? Utility.defaultIfNull(cell.getContent(), "").trim() : "";
                            }
                        } else {

                            Cell cell = (sheet.getCellInfo(rowguid.getIndex(), col)).getCell();
                            if (cell != null) {
                                // Other operators compare the typed value; a missing cell stays
                                // undefinedValue.
                                modifiedCellValue = cell.getValue().getValue();
                            }
                        }

                        boolean matchesFilter = Operator.matchesFilter(modifiedCellValue, conditionValue, operator);

                        if (matchedRows == null) {
                            matchedRows = new LinkedHashSet();
                        }

                        if (filterType == Filter.Type.OR) {
                            if (matchesFilter) {
                                matchedRows.add(rowguid);
                            }
                            matchAll = false;
                        } else if (filterType == Filter.Type.AND) {
                            // Under AND an earlier condition of the same row may already have
                            // added it, so a failure removes it again and skips the rest.
                            if (!matchesFilter) {
                                matchedRows.remove(rowguid);
                                matchAll = false;
                                break;
                            }
                            matchedRows.add(rowguid);
                            matchAll = false;
                        } else {
                            if (matchesFilter) {
                                matchedRows.add(rowguid);
                            }
                            matchAll = false;
                        }
                    }

                }

            }

            // True only when every condition was skipped for every row, as when all conditions are
            // top/bottom ones or on the excluded column.
            if (matchAll == true) {
                matchedRows = new LinkedHashSet(finalFilterRows);
            }
            return matchedRows;
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Range2 getRange() {
        return this.range;
    }

    public String getRangeName() {
        return this.range.toFullReferenceString();
    }
    
    private static boolean isTopOrBottom(FilterCondition condition) {
        if (condition != null) {
            FilterOperator operator = Operator.parseFilterOperator(condition.getOperator());
            if ((operator == FilterOperator.TOP_PERCENT) || (operator == FilterOperator.TOP_VALUES) || (operator == FilterOperator.BOTTOM_PERCENT) || (operator == FilterOperator.BOTTOM_VALUES)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns bit index % 7 of a byte; only the seven low bits are used, so the sign bit stays
     * clear. Example: row offset 9 gives 9 % 7 = 2, so 0x04.
     */
    private byte bitForIndex(int index) {
        switch (index % 7) {
            case 0:
                return 0x01;
            case 1:
                return 0x02;
            case 2:
                return 0x04;
            case 3:
                return 0x08;
            case 4:
                return 0x10;
            case 5:
                return 0x20;
            case 6:
                return 0x40;
            default:
                return 0x00;
        }
    }
    
    // Packs the visibility of the range's rows into bytes of 7 rows each
    public void buildRowMask(List visibleRows) {
    	
    	// A null or empty list leaves rowMask null instead of a mask with no bits set.
    	if(visibleRows == null || visibleRows.isEmpty()){
    		this.rowMask = null;
    		return;
    	}
    	
    	// One byte per started group of seven range rows, header included: 15 rows need (14 / 7) +
    	// 1 = 3 bytes.
    	this.rowMask = new byte[((this.getRange().getRowCount() - 1) / 7) + 1];
    	
    	int startROw = this.getRange().getStartRow();
    	int endRow = this.getRange().getEndRow();
    	Worksheet sheet = this.getRange().getSheet();

    	int idx = 0;
    	byte toShow = 0;
    	int currentBytePosition = 0;
    	
    	for(int i = startROw ; i <= endRow ; i++){
    		currentBytePosition++;
    		Row r = sheet.getOrCreateRow(i);
    		if(visibleRows.contains(r)){
    			toShow = (byte) (toShow + bitForIndex(i - startROw));
    		}
    		// A byte is stored after every seventh row and at the last row for a partial group:
    		// with 15 rows bytes 0 and 1 are full and byte 2 holds row 14 alone. When the row
    		// count is a multiple of 7 the last row completes a byte, and the other branch does
    		// not store it again.
    		if(currentBytePosition == 7){
        		this.rowMask[idx] = toShow;
        		currentBytePosition = 0;
        		toShow = 0;
        		idx++;
        	}
    		else if(i == endRow){
        		this.rowMask[idx] = toShow;
        		idx++;
        	}
        	
    	}
    }

    /**
     * Builds the dropdown data for the absolute column colIndex: "columnData" (distinct texts in
     * the TreeMap's key order), "cellColorList", "textColorList", "appliedFilterType" when the
     * column has a filter, and "selectedItemIndexes" unless its conditions are too complex for a
     * tick list. With rollbackFilter, collapsed rows are left out.
     */
    public Map getFilterData(int colIndex, boolean rollbackFilter) {

        Map uniqueArr = new TreeMap();

        ArrayList uniqueCellColorList = new ArrayList();
        ArrayList uniqueTextColorList = new ArrayList();
        ArrayList lowercasedThings = new ArrayList();

        // Rows that pass every other column's conditions; null means all of them pass.
        List visibleRows = getFilteredRows(colIndex);

        Worksheet sheet = this.range.getSheet();
        int startRow = this.hasHeader ? this.range.getStartRow() + 1 : this.range.getStartRow();
        int endRow = this.range.getEndRow();

        int currow = startRow;
        Map style = collectColorMap(sheet, currow, colIndex, endRow);
        while (currow <= endRow) {

            RowPlacement cellRange = sheet.getRowRange(currow);
            Row rowguid = cellRange.getRow();
            
            // A row is skipped when it fails the other columns' conditions and is currently hidden
            // as "filter"; rows hidden only by this column's own conditions still supply values,
            // so they can be ticked again.
            if ((rowguid == null) || (!((visibleRows == null) || (visibleRows.contains(rowguid)) || (!"filter".equals(rowguid.getVisibility())))) || (("collapse".equals(rowguid.getVisibility())) && (rollbackFilter))) {
                // The step is the RowPlacement count, so a placement covering several rows is read
                // once: a count of 3 moves currow on by 3.
                currow = currow + (cellRange.getCount() - 1) + 1;
                continue;
            }

            CellLocation cellLoc = sheet.getCellInfo(currow, colIndex);
            collectCellOptions(cellLoc, uniqueArr, uniqueCellColorList, uniqueTextColorList, lowercasedThings, style);
            currow = currow + (cellRange.getCount() - 1) + 1;
        }

        boolean isComplexSearch = false;
        String filterType = null;
        List selectedItemIndexes = new ArrayList();
        List filterConditionValues = new ArrayList();
        HashMap conditionsMap = getConditionsMap(colIndex);

        if ((conditionsMap != null) && (!conditionsMap.isEmpty())) {

            String conditionType = conditionsMap.get("FilterType").toString();
            List curColumnConditions = (List) conditionsMap.get("Conditions");

            int condCount = curColumnConditions.size();
            // A tick list is possible only for a lone condition or an OR group made solely of
            // EQUALS conditions; anything else is a complex filter, "fc".
            if ((condCount <= 1) || (Filter.Type.OR.toString().equals(conditionType))) {

                for (int i = 0; i < condCount; i++) {
                    FilterCondition curColCondition = (FilterCondition) curColumnConditions.get(i);
                    if (FilterOperator.EQUALS.equals(Operator.parseFilterOperator(curColCondition.getOperator()))) {
                        filterConditionValues.add(curColCondition.getValue());
                    } else {
                        filterConditionValues.clear();
                        isComplexSearch = true;
                        break;
                    }
                }
            } else {
                isComplexSearch = true;
            }
        }

        // The type follows the first condition value: "fbcc" for bycellcolor(...), "fbtc" for
        // byfontcolor(...), otherwise "fbv" for plain values.
        if (isComplexSearch) {
            filterType = "fc";
        } else if (!filterConditionValues.isEmpty()) {

            if (((String) filterConditionValues.get(0)).startsWith("bycellcolor")) {
                filterType = "fbcc";
            } else if (((String) filterConditionValues.get(0)).startsWith("byfontcolor")) {
                filterType = "fbtc";
            } else {
                filterType = "fbv";
            }
        }

        if ((!isComplexSearch) && (filterType != null)) {

            boolean itemSelected = false;
            int nullConditionCount = filterConditionValues.size();

            // selectedItemIndexes holds one entry per listed item in dropdown order: 1 when the
            // item, wrapped as bycellcolor(...) or byfontcolor(...) for colours, is one of the
            // condition values, and 0 otherwise. Values are compared exactly, case included.
            Object itemArr = new ArrayList();
            if (filterType.equals("fbv")) {
                itemArr = uniqueArr.values();
            } else if (filterType.equals("fbcc")) {
                itemArr = uniqueCellColorList;
            } else if (filterType.equals("fbtc")) {
                itemArr = uniqueTextColorList;
            }

            // For colour lists itemSelected starts true; for values it turns true only when some
            // listed item is among the condition values.
            itemSelected = !filterType.equals("fbv");
            Iterator itemItr = ((Collection) itemArr).iterator();
            while (itemItr.hasNext()) {

                String availableItem = (String) itemItr.next();
                if (nullConditionCount > 0) {

                    if (filterType.equals("fbcc")) {
                        availableItem = "bycellcolor(" + availableItem + ")";
                    } else if (filterType.equals("fbtc")) {
                        availableItem = "byfontcolor(" + availableItem + ")";
                    }

                    if (!filterConditionValues.contains(availableItem)) {
                        selectedItemIndexes.add(Integer.valueOf(0));
                        continue;
                    }
                    selectedItemIndexes.add(Integer.valueOf(1));

                } else {
                    selectedItemIndexes.add(Integer.valueOf(1));
                }
                itemSelected = true;
            }

            // Example: a value filter for "pear" when no listed cell says "pear" ticks nothing, so
            // the column is reported as "fc" with no selectedItemIndexes.
            if ((itemSelected == false) && (filterConditionValues.size() <= 2)) {
                filterType = "fc";
                isComplexSearch = true;
            }

        }

        Map filterDataMap = new HashMap();
        // The three collections are handed out as built, not copied.
        filterDataMap.put("columnData", uniqueArr.values());
        filterDataMap.put("cellColorList", uniqueCellColorList);
        filterDataMap.put("textColorList", uniqueTextColorList);

        if (!isComplexSearch) {
            filterDataMap.put("selectedItemIndexes", selectedItemIndexes);
        }

        if (filterType != null) {
            filterDataMap.put("appliedFilterType", filterType);
        }
        return filterDataMap;
    }

    /**
     * sheetName is given to Range2 as an A1 reference with the workbook; when it cannot be used,
     * InvalidRangeException comes out.
     */
    public void initRange(Workbook book) throws InvalidRangeException {
        this.range = new Range2(book, this.sheetName, null, CellReference.ReferenceMode.A1, false);
    }

    /**
     * Builds the range from the two cells and registers this filter on the sheet through
     * setAutoFilter; filter and sheetName stay null.
     */
    public AutoFilter(Worksheet sheet, Cell startCell, Cell endCell, boolean dirty, boolean hasHeader) {
        this.range = new Range2(sheet, startCell, endCell);
        this.dirty = dirty;
        this.hasHeader = hasHeader;
        sheet.setAutoFilter(this);
    }
}
