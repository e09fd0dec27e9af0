/*
 * Accumulates the outcome of a sheet action as plain collections and JSON values, which other code
 * fills and reads through getters. Most getters hand back the live object, so callers change this
 * state directly; getNames instead returns a fresh copy of the name set. A few methods reshape
 * data on the way out: buildJsonItems copies items into a new JSONArray, populateRanges adds sheet
 * and range lists to each stored range, mergeDefaults adds default entries by name, and
 * collectChanges folds collected and pending cells into one set.
 */
package app.sheet;

import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

import net.sf.json.JSON;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class SheetChanges {

    public static final Logger log = Logger.getLogger(SheetChanges.class.getName());

    ArrayList ranges = new ArrayList();
    ArrayList values = new ArrayList();
    ArrayList errors = new ArrayList();
    ArrayList jsonItems = new ArrayList();
    HashSet names = new HashSet();
    HashSet keys = new HashSet();
    HashSet ids = new HashSet();
    boolean dirty = false;
    /**
     * Tri-state: null until something sets it, so callers must check for null before unboxing the
     * result of getPendingFlag.
     */
    Boolean pendingFlag = null;
    ArrayList pending = new ArrayList();
    ArrayList tags = new ArrayList();
    ArrayList cells = new ArrayList();
    ArrayList defaults = new ArrayList();
    JSONObject meta = new JSONObject();
    JSONArray rows = new JSONArray();
    JSONArray links = new JSONArray();
    JSONArray styles = new JSONArray();
    /**
     * Null by default, like backendRanges and results below, so getSummary may return null.
     */
    JSONObject summary = null;
    JSONObject options = new JSONObject();

    public boolean isDirty() {
        return dirty;
    }

    public ArrayList getValues() {
        return values;
    }

    public ArrayList getCells() {
        return cells;
    }

    public JSONArray getRows() {
        return rows;
    }

    public List getNames() {
        return new ArrayList(names);
    }

    public JSONObject getSummary() {
        return summary;
    }

    public JSONArray getStyles() {
        return styles;
    }

    public JSONArray getLinks() {
        return links;
    }

    public JSONObject getOptions() {
        return options;
    }

    /**
     * Every stored item must be a JSON instance, or the cast throws ClassCastException.
     */
    public JSONArray buildJsonItems() {
        JSONArray jItems = new JSONArray();
        int size = jsonItems.size();
        for (int i = 0; i < size; i++) {
            jItems.put((JSON) jsonItems.get(i));
        }
        return jItems;
    }

    // Appends the default entries to the given array; without one, they are collected into a new local array.
    public void mergeDefaults(JSONArray allDob) {
        int colSize;
        int defSize;
        if (allDob == null) {
            allDob = new JSONArray();
            defSize = defaults.size();
            for (int dc = 0; dc < defSize; dc++) {
                allDob.put((JSON) defaults.get(dc));
            }
            return;
        }
        defSize = defaults.size();
        for (int dc = 0; dc < defSize; dc++) {
            // Each default is checked against every entry already present, including defaults
            // appended in earlier passes, so defaults that share an "n" name are added only once.
            // Example: entries [A] and defaults [A, B, B] append a single B. Every entry and
            // default must carry an "n" string.
            if (!(allDob.length() == 0)) {
                colSize = allDob.length();
                boolean found = false;
                for (int ic = 0; ic < colSize; ic++) {
                    if (allDob.getJSONObject(ic).getString("n").equals(((JSONObject) defaults.get(dc)).getString("n"))) {
                        found = true;
                    }
                }
                if (!found) {
                    allDob.put((JSON) defaults.get(dc));
                }
            } else {
                allDob.put((JSON) defaults.get(dc));
            }
        }
    }

    public ArrayList getDefaults() {
        return this.defaults;
    }

    public ArrayList populateRanges() {
        int r = 0;
        int size = ranges.size();
        for (; r < size; r++) {
            // Changes each stored range in place, using its asn, sr, sc, er and ec keys, and
            // returns the same list; a repeat call recomputes and overwrites sheetList and
            // rangeList.
            JSONObject range = (JSONObject) ranges.get(r);
            range.put("sheetList", RangeJsonUtil.addSheetName(null, range.getString("asn"), true));
            range.put("rangeList", RangeJsonUtil.addRange(null, range.getInt("sr"), range.getInt("sc"),
                    range.getInt("er"), range.getInt("ec"), true));
        }
        return this.ranges;
    }

    public HashSet getIds() {
        return ids;
    }

    public ArrayList getErrors() {
        return this.errors;
    }

    public JSONObject getMeta() {
        return this.meta;
    }

    public ArrayList getPending() {
        return this.pending;
    }

    public ArrayList getTags() {
        return this.tags;
    }

    public boolean isEmpty() {
        // Only these eleven members count. Names, rows, links, styles, options, summary and the
        // macro-run fields below are ignored, so isEmpty can be true while they still hold data.
        return ranges.isEmpty() && values.isEmpty() && errors.isEmpty() && jsonItems.isEmpty() && keys.isEmpty()
                && tags.isEmpty() && ids.isEmpty() && pending.isEmpty() && cells.isEmpty() && defaults.isEmpty()
				&& meta.isEmpty();
    }

    public Boolean getPendingFlag() {
        return pendingFlag;
    }

    public void setMeta(JSONObject meta) {
        this.meta = meta;
    }

    // Results of a macro run, read by ActionResponse when it builds the response.
    ArrayList extraObjects = new ArrayList();
    JSONObject macroResponse = new JSONObject();
    JSONArray chartList = new JSONArray();
    HashSet changedCells = new HashSet();
    ArrayList actionList = new ArrayList();
    ArrayList columnChanges = new ArrayList();
    ArrayList newSheets = new ArrayList();
    JSONObject chartResponse = new JSONObject();
    JSONArray backendRanges = null;
    JSONArray results = null;
    JSONArray uiActions = new JSONArray();
    String message = null;
    JSONObject rangeJson = new JSONObject();

    public List getExtraObjects() {
        return extraObjects;
    }

    public JSONObject getMacroResponse() {
        return macroResponse;
    }

    public JSONArray getChartList() {
        return chartList;
    }

    // The collected cells and the pending ones become the changed cells.
    public void collectChanges() {
        // The cell list is left intact and only pending is cleared; repeating the call re-adds the
        // same cells, which the set absorbs, and cells present in both lists appear once.
        changedCells.addAll(cells);
        changedCells.addAll(pending);
        pending.clear();
    }

    public HashSet getChangedCells() {
        return changedCells;
    }

    public ArrayList getActionList() {
        return actionList;
    }

    public ArrayList getColumnChanges() {
        return columnChanges;
    }

    public ArrayList getNewSheets() {
        return newSheets;
    }

    public JSONObject getChartResponse() {
        return chartResponse;
    }

    public JSONArray getBackendRanges() {
        return backendRanges;
    }

    public void setResults(JSONArray results) {
        this.results = results;
    }

    public JSONArray getUiActions() {
        return uiActions;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getRangeJson() {
        return rangeJson;
    }

}
