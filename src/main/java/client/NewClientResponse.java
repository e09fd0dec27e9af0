/*
 * Holds one action's result for the newer client. The constructor stores its sixteen arguments in
 * matching final fields without checks or copies, so the lists, maps and JSON objects stay shared
 * with the caller and later changes made to them show through here.
 */
package client;

import app.sheet.SheetChanges;
import com.zoho.sheet.util.FilterBean;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Workbook;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import net.sf.json.JSONObject;

/**
 * The parts of an action's result that the newer client reads, as ActionResponse hands them over
 * (the first result range only).
 */
public class NewClientResponse extends AccountUtil {

    private final Workbook workbook;
    private final JSONObject request;
    private final List changedCells;
    private final Range2 range;
    private final SheetChanges macroResult;
    private final FilterBean filterBean;
    private final boolean silent;
    private final boolean clientFlag;
    private final boolean partial;
    private final HashSet pendingCells;
    private final HashMap map;
    private final List secondaryRanges;
    private final JSONObject affectedCharts;
    private final Map conditionalStyles;
    private final List extraList;
    private final JSONObject extraInfo;

    /**
     * Arguments are positional and many share a type (three booleans, three Lists, three
     * JSONObjects), so a swapped pair still compiles; callers must keep this order. Null is
     * accepted for every reference argument.
     */
    public NewClientResponse(Workbook workbook, JSONObject request, List changedCells, Range2 range, SheetChanges macroResult,
            FilterBean filterBean, boolean silent, boolean clientFlag, boolean partial, HashSet pendingCells, HashMap map,
            List secondaryRanges, JSONObject affectedCharts, Map conditionalStyles, List extraList, JSONObject extraInfo) {
        this.workbook = workbook;
        this.request = request;
        this.changedCells = changedCells;
        this.range = range;
        this.macroResult = macroResult;
        this.filterBean = filterBean;
        this.silent = silent;
        this.clientFlag = clientFlag;
        this.partial = partial;
        this.pendingCells = pendingCells;
        this.map = map;
        this.secondaryRanges = secondaryRanges;
        this.affectedCharts = affectedCharts;
        this.conditionalStyles = conditionalStyles;
        this.extraList = extraList;
        this.extraInfo = extraInfo;
    }
}
