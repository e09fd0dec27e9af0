/*
 * Wraps one action JSON and derives destination cell ranges and an action response from it.
 * execute must run exactly once before getDestRanges or getResponseObject. It reads "aparams",
 * migrates legacy range keys against the container's workbook, normalizes the ranges and marks the
 * instance complete. A second execute throws IllegalStateException, as do both getters when called
 * before it. Two static helpers work on lists of action JSONs: one removes the trailing run of
 * entries sharing the last entry's "xversion", the other checks for a given action code.
 */
package com.zoho.sheet.action;

import android.annotation.TargetApi;
import android.os.Build;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.util.ActionResponse;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.zoho.sheet.util.FilterBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import sheet.CellRange;
import app.sheet.SheetChanges;

public class RecastAction {
    private final JSONObject actionJson;
    private boolean isComplete;

    private JSONObject feedActionJson;
    private List<CellRange> destRanges;

    public RecastAction(JSONObject actionJson) {
        this.actionJson = actionJson;
    }

    /**
     * Returns, in original order, the trailing entries whose "xversion" equals the last entry's,
     * and clears the whole input list, earlier entries included. With versions [1, 2, 2] the last
     * two are returned and the list is left empty. An empty or one-element list is copied and
     * cleared.
     */
    private static List<JSONObject> dequeueLastVersionActionsAloneFromList(List<JSONObject> actionJSONS, double latestCid) {
        /*
         * Pick last pulled contributor versions actions alone.
         */

        if (actionJSONS.isEmpty() || actionJSONS.size() == 1) {
            var lastList = new LinkedList<>(actionJSONS);
            actionJSONS.clear();

            return lastList;
        }

        // An entry without "xversion" counts as latestCid, so entries lacking the key group with
        // those carrying that value.
        double lastVersion = actionJSONS.get(actionJSONS.size() - 1).optDouble("xversion", latestCid);
        for (int i = actionJSONS.size() - 2; i >= 0; i--) {
            double currentVersion = actionJSONS.get(i).optDouble("xversion", latestCid);
            if (currentVersion != lastVersion) {
                var lastActionList = new LinkedList<>(actionJSONS.subList(i + 1, actionJSONS.size()));
                actionJSONS.clear();

                return lastActionList;
            }
        }

        var lastList = new LinkedList<>(actionJSONS);
        actionJSONS.clear();

        return lastList;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static boolean hasMouldAction(List<JSONObject> actionJSONS) {
        // True as soon as any entry has "a" equal to 1130; the stream stops at the first match.
        return actionJSONS.stream().anyMatch((o) -> o.getInt("a") == 1130);
    }

    public void execute(WorkbookContainer container) throws Exception {
        if (this.isComplete) {
            throw new IllegalStateException();
        }

        // The call only requires "aaid" to exist and be numeric: getInt throws otherwise, stopping
        // execute before the range migration.
        this.actionJson.getInt("aaid");
        JSONObject actionParams = this.actionJson.getJSONObject("aparams");

        // Migration runs before normalization, so the ranges are read after legacy keys have been
        // migrated.
        RangeJsonUtil.migrateLegacyRangeKeys(actionParams, container.getWorkbook(null));

        // Dest ranges
        this.destRanges = RangeJsonUtil.getNormalizedCellRanges(actionParams, false);

        this.isComplete = true;
    }

    public List<CellRange> getDestRanges() {
        if (!this.isComplete) {
            throw new IllegalStateException();
        }

        return destRanges;
    }

    //POST DOCHANGE METHODS
    public ActionResponse getResponseObject(Workbook activeWb, List<Cell> modifiedCells, List<Range2> modifiedRanges,
                                            SheetChanges modifiedMapRef, FilterBean filterBean, boolean isValueChanged,
                                            boolean isRowChange, boolean isLazyLoadNeeded, boolean isAPIChange,
                                            boolean isAdmin, boolean needsSortRev, HashSet<Cell> hasPictureData,
                                            HashMap<String, Set<String>> startAimelineId, JSONArray changeTrackDatas,
                                            List<Range2> autoFilterRanges, List<SparklinesGroup> sparklineGroups,
                                            JSONObject customData) {
        if (!this.isComplete) {
            throw new IllegalStateException();
        }

        // Clone the feed action JSON.
        JSONObject actionJson = new JSONObject(this.feedActionJson);

        // The copy receives "aid" from the wrapped action; getInt throws if that key is missing.
        actionJson.set("aid", this.actionJson.getInt("aid"));

        return new ActionResponse(activeWb, actionJson, modifiedCells, modifiedRanges, modifiedMapRef, filterBean,
                isValueChanged, isRowChange, isLazyLoadNeeded, isAPIChange, isAdmin, needsSortRev, hasPictureData,
                startAimelineId, changeTrackDatas, autoFilterRanges, sparklineGroups, customData);
    }
}
