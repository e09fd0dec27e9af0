package com.adventnet.zoho.websheet.model;

import app.sheet.CellRange;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import java.util.ArrayList;
import java.util.List;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Conversions between lists of sheet ranges: reference ranges (CellRange) to the workbook's
 * Range2, and a range list into an action's "rangeList" JSON.
 */
public final class SheetRange {

    private SheetRange() {
    }

    /** Each range of the list as a Range2 of its sheet in the workbook; Range2 entries stay as they are. */
    public static List<Range2> fromCellRanges(Workbook workbook, List ranges) {
        List<Range2> result = new ArrayList<>();
        for (Object range : ranges) {
            if (range instanceof Range2) {
                result.add((Range2) range);
            } else if (range instanceof CellRange) {
                result.add(((CellRange) range).toRangeModel(workbook));
            }
        }
        return result;
    }

    /** Puts the ranges, in order, as the first group of the action's "rangeList" (sr, sc, er, ec each). */
    public static void putRangeList(List ranges, JSONObject params) {
        JSONArray rangeList = null;
        for (Object range : ranges) {
            if (range instanceof Range2) {
                Range2 r = (Range2) range;
                rangeList = RangeJsonUtil.addRange(rangeList, r.getStartRow(), r.getStartCol(), r.getEndRow(), r.getEndColumn(), true);
            } else if (range instanceof CellRange) {
                CellRange r = (CellRange) range;
                rangeList = RangeJsonUtil.addRange(rangeList, r.getFirstRow(), r.getFirstCol(), r.getLastRow(), r.getLastCol(), true);
            }
        }
        params.put("rangeList", rangeList != null ? rangeList : new JSONArray());
    }
}
