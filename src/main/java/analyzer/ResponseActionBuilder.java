/*
 * Turns one spreadsheet action request into response commands spread over three CommandExecutor
 * instances. The request is a JSON object with an integer action code under "a". The constructor
 * first runs parseActionFlags, which sets boolean flags on the shared ResponseContext from the
 * action code and the request keys. It then runs applyResultFlags, which can only raise more flags
 * from a non-empty SheetChanges. Each later add method tests one or more of those flags, walks one
 * extractor and hands its commands to one or two executors, so the constructor's call order fixes
 * the order in which commands reach each executor. Callers read the filled executors through
 * getExecutor, getUndoExecutor and getRedoExecutor.
 */
package analyzer;

import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.response.analyzer.ResponseActionAnalyzer;
import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.commandexecutor.CommandExecutor;
import com.adventnet.zoho.websheet.model.response.data.CellPosition;
import com.adventnet.zoho.websheet.model.util.RangeJsonUtil;
import com.zoho.sheet.util.FilterBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import app.command.CellDataCommandExtractor;
import app.command.CellShiftExtractor;
import app.command.ChartCommandExtractor;
import app.command.ColumnRangeExtractor;
import app.command.ConditionalFormatExtractor;
import app.command.DataValidationExtractor;
import app.command.FilterExtractor;
import app.command.FlagExtractor;
import app.command.FormCommandExtractor;
import app.command.FormatExtractor;
import app.command.FreezePaneCommandExtractor;
import app.command.GenerateListExtractor;
import app.command.GenerateListExtractor2;
import app.command.GridCommandExtractor;
import app.command.GridLinesCommandExtractor;
import app.command.HiddenStateExtractor;
import app.command.HiddenStateExtractor2;
import app.command.ImageCommandExtractor;
import app.command.IndexCommandExtractor;
import app.command.MergeCommandExtractor;
import app.command.ModifyExtractor;
import app.command.OperationExtractor;
import app.command.OperationExtractor2;
import app.command.PivotCommandExtractor;
import app.command.RangeCommandExtractor;
import app.command.RangeCommandExtractor2;
import app.command.RangeLockCommandExtractor;
import app.command.RangeRemoveExtractor;
import app.command.RangeSelectionExtractor;
import app.command.RowColumnCommandExtractor;
import app.command.SheetAddExtractor;
import app.command.SheetCommandExtractor;
import app.command.SheetLockCommandExtractor;
import app.command.SheetNameExtractor;
import app.command.SheetOperationExtractor;
import app.command.SheetSelectionCommandExtractor;
import app.command.SheetStateCommandExtractor;
import app.command.SheetViewExtractor;
import app.command.SheetZoomExtractor;
import app.command.SpreadsheetCommandExtractor;
import app.command.UserInfoExtractor;
import app.command.VersionExtractor;

import app.executor.CommandExecutorImpl;

import command.change.CellResponseCommand;
import command.change.FilteredRowCountCommand;
import command.change.NewlyCreatedStylesCommand;
import command.change.ReplaceAllCountCommand;
import command.change.RevertVersionCommand;

import net.sf.json.JSONObject;

import app.command2.ResponseContext;

import app.sheet.CellRange;
import app.sheet.SheetChanges;

/**
 * All analysis happens inside the constructor, so an instance is complete once built and
 * afterwards only exposes the three executors it filled.
 */
public class ResponseActionBuilder implements ResponseActionAnalyzer {
    private static final Logger LOG = Logger.getLogger(ResponseActionBuilder.class.getName());
    /**
     * Set by updateUndoState: true for action codes 282, 284, 285 and 288, and for 283 only when
     * the request carries a true "fromundo"; any other code, or a request without "a", leaves it
     * at its default false.
     */
    private boolean undoRequested;

    /**
     * Flags are settled first, from the request and then from the sheet results, and only then are
     * commands extracted, because every add method tests flags that must already be final. The
     * list argument serves as the row-header list for both parseActionFlags and
     * addDefaultCommands, and styleMap always yields one NewlyCreatedStylesCommand.
     */
    public ResponseActionBuilder(JSONObject jsonObject, FilterBean filterBean, Range2 range, List list, SheetChanges sheetChanges, HashSet hashSet, HashMap styleMap, ResponseContext ctx, List rowHeaders2, JSONObject bFlag, Map mapBased,List columnHeaders,JSONObject cStyleFlag) {
        // Must run before everything else: it sets ctx.processed and most flags the add methods
        // test, and for action 207 it sets only revertVersion.
        parseActionFlags(jsonObject, list, hashSet, ctx);
        // Runs after parseActionFlags so that a non-empty SheetChanges can turn a flag back on
        // that a case cleared; for example, action 10 clears contentChanged, but a non-empty
        // populateRanges() sets it true again here.
        applyResultFlags(sheetChanges, ctx);

        // addPrintCommands, addStyleCommands and addSpecialCommand all feed firstExecutor, so
        // their commands come ahead of anything later calls give to it.
        addPrintCommands(jsonObject, ctx);
        addStyleCommands(jsonObject, ctx);
        addSpecialCommand(jsonObject, ctx);
        updateUndoState(jsonObject);

        this.addResizeCommands(jsonObject, ctx);
        this.addProtectionCommands(jsonObject, ctx);
        this.addTabCommands(jsonObject, sheetChanges, ctx);
        // SheetStateCommandExtractor commands go to both firstExecutor and thirdExecutor ahead of
        // the flag-driven additions that follow.
        this.addAllExecutorCommands(jsonObject, ctx);
        this.addSelectionCommands(jsonObject, ctx, sheetChanges);
        this.addSpanCommands(jsonObject, ctx);
        this.addMapCommand(styleMap, ctx);
        // Runs for every action except 207 and 288, whatever the flags say.
        this.addDefaultCommands(jsonObject, list, hashSet, filterBean, sheetChanges, ctx);
        this.addContentCommands(jsonObject, range, ctx, sheetChanges);
        this.addRecalcCommands(jsonObject, ctx, sheetChanges);
        this.addFilterBeanCommands(jsonObject, filterBean, ctx, sheetChanges);
        this.addHighlightCommands(jsonObject, ctx);
        this.addColumnCommands(jsonObject, ctx);
        this.addFilterCommands(jsonObject, ctx);
        this.addHyperlinkCommands(jsonObject, ctx);
        this.addCommentCommands(jsonObject, ctx);
        this.addAuditCommands(jsonObject, ctx);
        this.addGlobalCommand(ctx);
        this.addBeanCommands(jsonObject, filterBean);
        this.addShapeCommands(jsonObject, ctx);
        this.addNoteCommands(jsonObject, ctx);
        this.addRefreshCommands(jsonObject, ctx);
        this.addMergeCommands(jsonObject, ctx, sheetChanges);
        this.addBatchCommands(jsonObject, ctx);
        this.addFormatCommands(jsonObject, ctx);
        this.addCellCommands(jsonObject, ctx);
        this.addGuardedCommands(jsonObject, ctx);
        this.addValidationCommands(jsonObject, ctx);
        this.addMapBasedCommands(jsonObject, ctx, mapBased);
        this.addReferenceCommands(jsonObject, ctx, sheetChanges);
        this.addRangeCommands(jsonObject, ctx, sheetChanges);
        this.addPivotCommands(jsonObject, ctx);
        this.addSortCommands(jsonObject, ctx);
        this.addMetaCommands(jsonObject, ctx, bFlag);
        this.addChartCommands(jsonObject, ctx);
        this.addNumberDataCommand(jsonObject, ctx);
        this.addFreezeCommand(jsonObject, ctx);
        this.addColumnRangeCommands(jsonObject, ctx,sheetChanges);
        this.addCopyCommands(jsonObject, sheetChanges, ctx);
        this.addTextCommands(jsonObject, ctx);
        this.addListCommands(jsonObject, ctx,columnHeaders,range);
        this.noteBFlag(jsonObject, ctx, cStyleFlag);
        this.noteCStyleFlag(jsonObject, ctx);
        this.addEventCommands(jsonObject, ctx);
        this.addLayoutCommands(jsonObject, ctx);

        onAnalysisComplete(ctx);
        // Called after every other add method, so its OperationExtractor commands follow all
        // others in secondExecutor.
        this.addVisibilityCommands(jsonObject, ctx);
    }

    /**
     * batch is raised only by actions 633, 638, 640, 641, 642 and 704 in parseActionFlags;
     * SheetAddExtractor commands then go to secondExecutor.
     */
    private void addBatchCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.batch) {
            for (Command command : new SheetAddExtractor(jsonObject)) {
                secondExecutor.addCommand(command);
            }
        }
    }

    /**
     * format is raised by actions 100, 633, 642, 704, 920 and 921; FormCommandExtractor commands
     * go to firstExecutor, the redo-side executor.
     */
    private void addFormatCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.format) {
            for (Command command : new FormCommandExtractor(jsonObject)) {
                firstExecutor.addCommand(command);
            }
        }
    }

    /**
     * column is raised only by actions 162 and 196; the commands come from
     * FreezePaneCommandExtractor and go to secondExecutor.
     */
    private void addColumnCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.column) {
            for (Command command : new FreezePaneCommandExtractor(jsonObject)) {
                secondExecutor.addCommand(command);
            }
        }
    }

    /**
     * hiddenState comes from actions 324 and 325 or from a non-empty SheetChanges.getStyles();
     * HiddenStateExtractor also reads sheetChanges.
     */
    private void addRangeCommands(JSONObject jsonObject, ResponseContext ctx, SheetChanges sheetChanges) {
        if (ctx.hiddenState) {
            for (Command command : new HiddenStateExtractor(jsonObject, sheetChanges)) {
                secondExecutor.addCommand(command);
            }
        }
    }

    /**
     * hiddenState2 comes from actions 109 and 110 or from a non-empty SheetChanges.getLinks().
     */
    private void addReferenceCommands(JSONObject jsonObject, ResponseContext ctx, SheetChanges sheetChanges) {
        if (ctx.hiddenState2) {
            for (Command command : new HiddenStateExtractor2(jsonObject, sheetChanges)) {
                secondExecutor.addCommand(command);
            }
        }
    }

    /**
     * filter is raised by actions 245 and 246; unlike most extractors here,
     * GridLinesCommandExtractor also receives the context itself.
     */
    private void addFilterCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.filter) {
            for (Command gridLinesCommand : new GridLinesCommandExtractor(jsonObject, ctx)) {
                secondExecutor.addCommand(gridLinesCommand);
            }
        }
    }

    /**
     * sort is raised by actions 200 to 204, 214, 217, 218 and 249; the commands come from
     * ImageCommandExtractor.
     */
    private void addSortCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.sort) {
            for (Command imageCommand : new ImageCommandExtractor(jsonObject)) {
                secondExecutor.addCommand(imageCommand);
            }
        }
    }

    /**
     * chart is raised by actions 776 to 779; SpreadsheetCommandExtractor commands go to
     * firstExecutor rather than the main executor.
     */
    private void addChartCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.chart) {
            for (Command spreadsheetCommand : new SpreadsheetCommandExtractor(jsonObject)) {
                firstExecutor.addCommand(spreadsheetCommand);
            }
        }
    }

    /**
     * validation is raised only by actions 673 to 676; the commands come from CellShiftExtractor.
     */
    private void addValidationCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.validation) {
            for (Command shiftCommand : new CellShiftExtractor(jsonObject)) {
                secondExecutor.addCommand(shiftCommand);
            }
        }
    }

    /**
     * Reads the action code again on its own; a null request or one without "a" leaves
     * undoRequested unchanged.
     */
    private void updateUndoState(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.has("a")) {
            int action = jsonObject.getInt("a");
            switch (action) {
                case 283:
                    this.undoRequested = jsonObject.has("fromundo") && jsonObject.getBoolean("fromundo");
                    return;
                case 288:
                case 282:
                case 285:
                case 284:
                    this.undoRequested = true;
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * pivot is on for every action that passes the 207 return in parseActionFlags, except 100, 920
     * and 921, which clear it; SheetNameExtractor supplies the commands.
     */
    private void addPivotCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.pivot) {
            for (Command sheetNameCommand : new SheetNameExtractor(jsonObject)) {
                secondExecutor.addCommand(sheetNameCommand);
            }
        }
    }

    /**
     * hyperlink is raised by the 37 group (and the 52, 53, 61, 54, 32 chain that falls into it),
     * the 122 and 42 groups with their fall-through chains, actions 673 to 676, and 767.
     */
    private void addHyperlinkCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.hyperlink) {
            for (Command mergeCommand : new MergeCommandExtractor(jsonObject)) {
                secondExecutor.addCommand(mergeCommand);
            }
        }
    }

    /**
     * merge starts from "is_nrc", is raised by 137 to 139 and cleared by 52 and 53, and can be
     * raised again by a non-empty getDefaults() in applyResultFlags; commands go to firstExecutor.
     */
    private void addMergeCommands(JSONObject jsonObject, ResponseContext ctx, SheetChanges sheetChanges) {
        if (ctx.merge) {
            for (Command gridCommand : new GridCommandExtractor(jsonObject, sheetChanges)) {
                firstExecutor.addCommand(gridCommand);
            }
        }
    }

    /**
     * Added unconditionally, even for action 207, so firstExecutor always holds one
     * NewlyCreatedStylesCommand built from the style map.
     */
    private void addMapCommand(HashMap styleMap, ResponseContext ctx) {
        firstExecutor.addCommand(new NewlyCreatedStylesCommand(styleMap));
    }

    /**
     * cell is raised by the 99 group, 43 and 45, the 682 group, 673 to 676, and 762 and 768;
     * PivotCommandExtractor commands go to firstExecutor.
     */
    private void addCellCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.cell) {
            for (Command pivotCommand : new PivotCommandExtractor(jsonObject)) {
                firstExecutor.addCommand(pivotCommand);
            }
        }
    }

    /**
     * shape is raised by 282 and 283, by 288 when "isSheet" is not true, and by 673 to 676; these
     * commands go to thirdExecutor.
     */
    private void addShapeCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.shape) {
            for (Command rangeLockCommand : new RangeLockCommandExtractor(jsonObject)) {
                thirdExecutor.addCommand(rangeLockCommand);
            }
        }
    }

    /**
     * note is raised by 284 and 285, by 288 when "isSheet" is true, and by 762 and 768; these
     * commands also go to thirdExecutor.
     */
    private void addNoteCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.note) {
            for (Command sheetLockCommand : new SheetLockCommandExtractor(jsonObject)) {
                thirdExecutor.addCommand(sheetLockCommand);
            }
        }
    }

    /**
     * columnRange comes from 181, 182, 767, the 122 and 42 groups with their fall-through chains,
     * and, in the 54 chain, only from the presence of "mode".
     */
    private void addColumnRangeCommands(JSONObject jsonObject, ResponseContext ctx, SheetChanges sheetChanges) {
        if (ctx.columnRange) {
            for (Command columnRangeCommand : new ColumnRangeExtractor(jsonObject, sheetChanges)) {
                thirdExecutor.addCommand(columnRangeCommand);
            }
        }
    }

    /**
     * Needs both the numberData flag (actions 0, 51, 255, 256, 783) and a "nom" key; "ma" must
     * also be present, because getInt throws on a missing key, while "nore" is optional and only
     * sets the index.
     */
    private void addNumberDataCommand(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.numberData && jsonObject.has("nom")) {
            CellPosition cellPosition = new CellPosition(jsonObject.getInt("nom"), jsonObject.getInt("ma"));
            if (jsonObject.has("nore")) {
                cellPosition.setIndex(jsonObject.getInt("nore"));
            }
            ReplaceAllCountCommand replaceAllCountCommand = new ReplaceAllCountCommand(cellPosition);
            thirdExecutor.addCommand(replaceAllCountCommand);
        }
    }

    /**
     * Works in four stages: defaults from the "is_*" keys, the action switch, a check of the
     * normalized cell ranges, and final adjustments to contentChanged and mapBased. A missing "a"
     * leaves action at -1, which matches no case. The row-header list and hash set are only a
     * fallback source for contentChanged.
     */
    private void parseActionFlags(JSONObject jsonObject, List rowHeaders2, HashSet hashSet, ResponseContext ctx) {
        int action = -1;
        ctx.processed = true;
        if (jsonObject != null && jsonObject.has("a")) {
            action = jsonObject.getInt("a");
        }

        // Action 207 returns before any other flag is touched, so only processed and revertVersion
        // are set, and analysisDone keeps whatever value it had.
        if (action == 207) {
            ctx.revertVersion = true;
            return;
        }

        // contentChanged falls back to sheetChanged just below; with "is_vc" absent or false and
        // "is_sc" true, it becomes true.
        ctx.contentChanged = jsonObject.has("is_vc") ? jsonObject.getBoolean("is_vc") : false;
        ctx.sheetChanged = jsonObject.has("is_sc") ? jsonObject.getBoolean("is_sc") : false;
        // Default for every action that passes the 207 return; the switch clears it for 100, 920
        // and 921.
        ctx.pivot = true;
        // This fallback sees only the request keys; the switch later sets sheetChanged for the 51
        // group without touching contentChanged, so action 51 with neither key keeps
        // contentChanged false at this point.
        if (!ctx.contentChanged) {
            ctx.contentChanged = ctx.sheetChanged;
        }
        ctx.merge = jsonObject.has("is_nrc") ? jsonObject.getBoolean("is_nrc") : false;
        ctx.filterBean = jsonObject.has("is_calc_rh") ? jsonObject.getBoolean("is_calc_rh") : false;
        ctx.rangeAffected = jsonObject.has("is_ra") ? jsonObject.getBoolean("is_ra") : false;
        ctx.cellAffected = jsonObject.has("is_ca") ? jsonObject.getBoolean("is_ca") : false;
        // Follows the presence of "cstylejson", not its value; actions 238, 240 to 243, 752, 780
        // and 781 force it true.
        ctx.cstyle = jsonObject.has("cstylejson");

        if (jsonObject.has("isCSE") && jsonObject.getBoolean("isCSE")) {
            ctx.comment = true;
        }

        // Several cases have no break and fall through, so their flags add up; for action 52 the
        // chain sets copy, recalc, merge false, list, columnRange from "mode", resize, refresh,
        // comment and hyperlink before the break at the end of the 37 group.
        switch (action) {
            // 0 and 256 set numberData and copy, then fall into the 51 group, which also sets
            // sheetChanged, filterBean, audit and numberData.
            case 0:
            case 256: {
                ctx.numberData = true;
                ctx.copy = true;
            }
            case 51:
            case 255:
            case 783: {
                ctx.sheetChanged = true;
                ctx.filterBean = true;
                ctx.audit = true;
                ctx.numberData = true;
                break;
            }
            // Cleared here, but applyResultFlags or the later steps of this method can still set
            // it again.
            case 10: {
                ctx.contentChanged = false;
                break;
            }
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
            case 36:
            case 56:
            case 57:
            case 167:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
            case 173:
            case 608:
            case 905:
            case 4010: {
                ctx.contentChanged = true;
                break;
            }
            case 109:
            case 110: {
                // The matching extractor runs in addReferenceCommands.
                ctx.hiddenState2 = true;
                break;
            }
            case 52: {
                ctx.copy = true;
            }
            case 53: {
                ctx.recalc = true;
                ctx.merge = false;
            }
            case 61: {
                ctx.list = true;
            }
            case 54: {
                ctx.columnRange = jsonObject.has("mode");
                ctx.resize = true;
                ctx.copy = true;
            }
            case 32: {
                ctx.refresh = true;
                ctx.comment = true;
            }
            case 37:
            case 148:
            case 149:
            case 150:
            case 151:
            case 152: {
                ctx.refresh = true;
                ctx.hyperlink = true;
                ctx.copy = true;
                break;
            }
            // getBoolean throws when "ins" is missing, while the optBoolean used by the 99 group
            // yields false in that case.
            case 10011:{
            	ctx.contentChanged = true;
            	ctx.visibility = true;
            	ctx.selection = jsonObject.getBoolean("ins");
            	break; 
            }
            case 10005: {
                ctx.visibility = true;
                break;
            }
            case 99:
            case 680:
            case 681:
            case 686:
            case 1602: {
                ctx.selection = jsonObject.optBoolean("ins");
                ctx.cell = true;
                ctx.recalc = true;
                break;
            }
            case 282:
            case 283: {
                ctx.shape = true;
                break;
            }
            case 284:
            case 285: {
                ctx.note = true;
                break;
            }
            case 288: {
            	// Chooses between the two thirdExecutor flags: note when "isSheet" is true, shape
            	// otherwise, including when the key is absent.
            	if(jsonObject.has("isSheet") && jsonObject.getBoolean("isSheet")) {
            		ctx.note = true;
            	}
            	else {
            		ctx.shape = true;
            	}
                break;
            }
            // Clears contentChanged like 10, but also raises recalc and filterBean.
            case 41: {
                ctx.recalc = true;
                ctx.filterBean = true;
                ctx.contentChanged = false;
                break;
            }
            // 45 clears contentChanged and falls through 43, which sets cell, into the 122 and 124
            // group; 43 on its own keeps contentChanged as the "is_*" keys left it.
            case 45: {
                ctx.contentChanged = false;
            }
            case 43: {
                ctx.cell = true;
            }
            case 122:
            case 124: {
                ctx.refresh = true;
                ctx.hyperlink = true;
                ctx.recalc = true;
                ctx.highlight = true;
                ctx.resize = true;
                ctx.list = true;
                ctx.columnRange = true;
                break;
            }
            // 44 clears contentChanged and then shares the 42 group's flags, which include
            // filterBean where the 122 group has recalc and highlight instead.
            case 44: {
                ctx.contentChanged = false;
            }
            case 42:
            case 121:
            case 123: {
                ctx.refresh = true;
                ctx.hyperlink = true;
                ctx.filterBean = true;
                ctx.resize = true;
                ctx.list = true;
                ctx.columnRange = true;
                break;
            }
            // Clears contentChanged; for 73, 74, 75, 650 and 652 it is cleared again after an undo
            // or redo replay, even if the row-header fallback raised it.
            case 73:
            case 74:
            case 75:
            case 650:
            case 652:
            case 653:
            case 654:
            case 1122:
            case 6001:
            case 6002:
            case 6004: {
                ctx.contentChanged = false;
                break;
            }
            case 245:
            case 246: {
                // Only place that raises filter, which drives GridLinesCommandExtractor.
                ctx.filter = true;
                ctx.contentChanged = false;
                break;
            }
            case 230:
            case 231:
            case 232:
            case 233:
            case 234:
            case 235:
            case 236: {
                ctx.text = true;
                break;
            }
            case 239:
            case 753: {
                break;
            }
            case 238:
            case 240:
            case 241:
            case 242:
            case 243:
            case 752:
            case 780:
            case 781: {
                // Forces cstyle whether or not the request has "cstylejson".
                ctx.cstyle = true;
                ctx.mapBased = true;
                break;
            }
            case 633:
            case 704: {
                ctx.selection = true;
                ctx.format = true;
                ctx.batch = true;
                break;
            }
            case 638: 
            case 640:{
                ctx.recalc = true;
                ctx.batch = true;
                break;
            }
            case 641: {
            	ctx.filterBean = true;
                ctx.batch = true;
                break;
            }
            case 642: {
                ctx.format = true;
                ctx.batch = true;
                break;
            }
            case 324: {
                ctx.hiddenState = true;
                break;
            }
            case 325: {
                ctx.hiddenState = true;
                break;
            }
            case 137:
            case 138:
            case 139: {
                ctx.merge = true;
                break;
            }
            case 181:
            case 182: {
                ctx.columnRange = true;
                ctx.copy = true;
                break;
            }
            case 177: {
                ctx.copy = true;
                break;
            }
            case 104: {
                ctx.copy = true;
                ctx.selection = true;
                break;
            }
            // Also clears mapBased, but the last step of this method ORs contentChanged back into
            // it.
            case 102:
            case 103:
            case 277: {
                ctx.contentChanged = false;
                ctx.mapBased = false;
                ctx.selection = true;
                break;
            }
            case 101: {
                ctx.selection = true;
                break;
            }
            // Sets format, clears pivot, contentChanged and mapBased, and raises selection, so
            // this action feeds FormCommandExtractor and SheetOperationExtractor but skips
            // SheetNameExtractor.
            case 100: {
                ctx.format = true;
                ctx.pivot = false;
                ctx.contentChanged = false;
                ctx.mapBased = false;
                ctx.selection = true;
                break;
            }
            case 200:
            case 201:
            case 202:
            case 203:
            case 204:
            case 214:
            case 217:
            case 218:
            case 249: {
                ctx.sort = true;
                break;
            }
            case 261:
            case 262: {
                // Overrides a true "is_calc_rh"; a non-empty getErrors() in applyResultFlags can
                // still raise filterBean afterwards.
                ctx.filterBean = false;
                break;
            }
            case 162:
            case 196: {
                ctx.column = true;
                break;
            }
            case 275: {
                // contentChanged is true here unless "crsn" is present and false; span is raised
                // either way.
                ctx.contentChanged = true;
                ctx.span = true;
                if (jsonObject.has("crsn") && !jsonObject.getBoolean("crsn")) {
                    ctx.contentChanged = false;
                }
                break;
            }
            case 291: {
                ctx.event = true;
                break;
            }
            case 682:
            case 683:
            case 684:
            case 687:
            case 691:
            case 694:
            case 1695:
            case 1696: {
                ctx.cell = true;
                break;
            }
            case 163:
            case 4000:
            case 4001:
            case 4002:
            case 4003:
            case 4004:
            case 4005:
            case 4006:
            case 4008: {
                // Raises list and visibility, which feed OperationExtractor2 and
                // OperationExtractor.
                ctx.list = true;
                ctx.visibility = true;
                break;
            }
            case 321:
            case 322:
            case 323: {
                ctx.refresh = true;
                break;
            }
            case 663:
            case 667: {
                ctx.resize = true;
                ctx.mapBased = true;
                ctx.contentChanged = true;
                break;
            }
            case 673:
            case 674:
            case 675:
            case 676: {
                // Raises the widest set of flags of any single case, touching all three executors
                // through shape, cell, comment and the rest.
                ctx.validation = true;
                ctx.contentChanged = true;
                ctx.refresh = true;
                ctx.hyperlink = true;
                ctx.shape = true;
                ctx.comment = true;
                ctx.resize = true;
                ctx.list = true;
                ctx.cell = true;
                break;
            }
            case 762:
            case 768: {
                ctx.selection = true;
                ctx.note = true;
                ctx.cell = true;
                break;
            }
            case 767: {
                ctx.hyperlink = true;
                ctx.columnRange = true;
                ctx.copy = true;
                ctx.filterBean = true;
                break;
            }
            case 775: {
                ctx.selection = true;
                break;
            }
            case 692: {
                ctx.contentChanged = true;
                break;
            }
            case 776: {
                ctx.chart = true;
                break;
            }
            case 777:
            case 778:
            case 779: {
                ctx.contentChanged = true;
                ctx.chart = true;
                break;
            }
            case 609: {
                ctx.contentChanged = true;
                break;
            }
            case 920:
            case 921: {
                // Clears pivot and raises format, the same pair that action 100 sets, but leaves
                // contentChanged and selection alone.
                ctx.pivot = false;
                ctx.format = true;
                break;
            }
            case 1000:
            case 1001:
            case 1003:
            case 1004:
            case 1005:
            case 1006:
            case 1007:
            case 1008:
            case 1009:
            case 1010:
            case 1012:
            case 1013:
            case 1016: {
                ctx.bFlag = true;
                break;
            }
            case 1281: {
                // Only action that raises layout, which drives SheetZoomExtractor.
                ctx.layout = true;
                break;
            }
            default: {
                break;
            }
        }

        // A null list skips this block; otherwise only the first normalized range spanning columns
        // 0 through 65535 is examined, because the break at the end of the if leaves the loop.
        List normalizedCellRanges = RangeJsonUtil.getNormalizedCellRanges(jsonObject, false);
        if (normalizedCellRanges != null) {
            for (Object obj : normalizedCellRanges) {
                CellRange cellRange = (CellRange) obj;
                if (cellRange.getFirstCol() == 0 && cellRange.getLastCol() == 65535) {
                    // For such a range, actions 36, 38, 77, 905 and 1 to 9 raise highlight and
                    // contentChanged, while 148 raises recalc instead.
                    if (action == 36 || action == 38 || action == 77) {
                        ctx.highlight = true;
                        ctx.contentChanged = true;
                    } else if (action == 148) {
                        ctx.recalc = true;
                    } else if (action == 905) {
                        ctx.highlight = true;
                        ctx.contentChanged = true;
                    } else {
                        switch (action) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9: {
                                ctx.highlight = true;
                                ctx.contentChanged = true;
                                break;
                            }
                        }
                    }
                    // Runs apart from the branch above: 52 and 53 raise highlight when "t" equals
                    // 1.
                    if (action == 52 || action == 53) {
                        if (jsonObject.has("t") && jsonObject.getInt("t") == 1) {
                            ctx.highlight = true;
                        }
                    }
                    break;
                }
            }
        }

        // These steps run in order and later ones win; for example, action 73 replayed from undo
        // with a non-empty hashSet is cleared by the switch, raised by the fallback and cleared
        // again by the undo or redo check.
        if (jsonObject.has("fromundo") && jsonObject.getBoolean("fromundo") && (
                action == 42 || action == 43)) {
            ctx.contentChanged = true;
        }
        // 683 and 693 always end up with contentChanged true at this point, whatever the "is_*"
        // keys or the switch decided.
        boolean allowSingleCellChanges = action == 683 || action == 693;
        if (allowSingleCellChanges) {
            ctx.contentChanged = true;
        }

        // A non-empty row-header list or hash set marks content as changed only when no earlier
        // step already did.
        if (!ctx.contentChanged) {
            ctx.contentChanged = (rowHeaders2 != null && !rowHeaders2.isEmpty()) || (hashSet != null && !hashSet.isEmpty());
        }

        // Either "fromundo" or "fromredo" counts as a replay here, while the 42 and 43 check above
        // looks only at "fromundo".
        boolean isFromundoRedo = (jsonObject.has("fromundo") && jsonObject.getBoolean("fromundo")) || (jsonObject.has("fromredo") && jsonObject.getBoolean("fromredo"));
        if (isFromundoRedo) {
            if (action == 75 || action == 74 || action == 650 || action == 652 || action == 73) {
                ctx.contentChanged = false;
            }
            if (action == 680) {
                ctx.contentChanged = true;
            }
        }
        // mapBased can only gain from contentChanged here, so the clearing of mapBased by 100,
        // 102, 103 and 277 holds only while contentChanged stays false.
        ctx.mapBased = ctx.mapBased || ctx.contentChanged;
        // Reached for every action except 207.
        ctx.analysisDone = true;
    }


    /**
     * Maps each non-empty SheetChanges collection onto one flag and only ever sets flags true, so
     * it cannot undo anything parseActionFlags raised; a null SheetChanges changes nothing.
     * mapBased was already derived, so a contentChanged raised here does not reach it.
     */
    private void applyResultFlags(SheetChanges sheetChanges, ResponseContext ctx) {
        if (sheetChanges != null) {
            // Any of populated ranges, names or values marks content as changed.
            if (!sheetChanges.populateRanges().isEmpty() || !sheetChanges.getNames().isEmpty() || !sheetChanges.getValues().isEmpty()) {
                ctx.contentChanged = true;
            }
            if (!sheetChanges.getPending().isEmpty()) {
                ctx.selection = true;
            }
            if (!sheetChanges.getCells().isEmpty()) {
                ctx.recalc = true;
            }
            if (!sheetChanges.getErrors().isEmpty()) {
                ctx.filterBean = true;
            }
            if (!sheetChanges.getDefaults().isEmpty()) {
                ctx.merge = true;
            }
            if (!sheetChanges.getLinks().isEmpty()) {
                ctx.hiddenState2 = true;
            }
            if (!sheetChanges.getStyles().isEmpty()) {
                ctx.hiddenState = true;
            }
        }
    }

    /**
     * revertVersion is raised only by action 207, whose parseActionFlags run skips every other
     * flag.
     */
    private void addSpecialCommand(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.revertVersion) {
            RevertVersionCommand revertVersionCommand = new RevertVersionCommand();
            firstExecutor.addCommand(revertVersionCommand);
        }

    }

    /**
     * filterBean comes from "is_calc_rh", several cases and non-empty getErrors();
     * RangeCommandExtractor2 receives the filter bean and sheetChanges.
     */
    private void addFilterBeanCommands(JSONObject jsonObject, FilterBean filterBean, ResponseContext ctx, SheetChanges sheetChanges) {
        if (ctx.filterBean) {
            for (Command rangeCommand : new RangeCommandExtractor2(jsonObject, filterBean, sheetChanges)) {
                secondExecutor.addCommand(rangeCommand);
            }
        }
    }

    private void addSelectionCommands(JSONObject jsonObject, ResponseContext ctx, SheetChanges sheetChanges) {
        // && binds tighter than ||, so this runs when selection is set or when SheetChanges is
        // non-null and non-empty; the commands go to firstExecutor.
        if (ctx.selection || (sheetChanges != null) && !sheetChanges.isEmpty()) {
            for (Command sheetOperationCommand : new SheetOperationExtractor(jsonObject, sheetChanges)) {
                firstExecutor.addCommand(sheetOperationCommand);
            }
        }

    }

    /**
     * event is raised only by action 291; the commands come from SheetViewExtractor.
     */
    private void addEventCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.event) {
            for (Command sheetViewCommand : new SheetViewExtractor(jsonObject)) {
                secondExecutor.addCommand(sheetViewCommand);
            }
        }
    }

    private void addLayoutCommands(JSONObject jsonObject, ResponseContext ctx) {
        if (ctx.layout) {
            for (Command sheetZoomCommand : new SheetZoomExtractor(jsonObject)) {
                secondExecutor.addCommand(sheetZoomCommand);
            }
        }

    }

    /**
     * Runs when list is raised or content changed, so any request whose contentChanged ends true
     * gets OperationExtractor2 commands, built with the column headers and range.
     */
    private void addListCommands(JSONObject jsonObject, ResponseContext ctx,List columnHeaders,Range2 range) {
        if (ctx.list || ctx.contentChanged) {
            for (Command operationCommand : new OperationExtractor2(jsonObject,columnHeaders,range)) {
                secondExecutor.addCommand(operationCommand);
            }
        }
    }

    /**
     * copy is raised by 0, 256, 104, 177, 181, 182, 767 and the 52 to 37 fall-through chain;
     * FormatExtractor commands go to thirdExecutor.
     */
    private void addCopyCommands(JSONObject jsonObject, SheetChanges sheetChanges, ResponseContext ctx) {
        if (ctx.copy) {
            for (Command formatCommand : new FormatExtractor(jsonObject, sheetChanges)) {
                thirdExecutor.addCommand(formatCommand);
            }
        }

    }

    private void addStyleCommands(JSONObject jsonObject, ResponseContext ctx) {
        // This class never sets style, so this depends only on the value the caller placed in the
        // context.
        if (ctx.style) {
            for (Command versionCommand : new VersionExtractor(jsonObject)) {
                firstExecutor.addCommand(versionCommand);
            }
        }
    }

    private void addContentCommands(JSONObject jsonObject, Range2 range, ResponseContext ctx, SheetChanges sheetChanges) {
        // Runs on contentChanged or on any non-empty SheetChanges, so a non-empty sheet result
        // adds RangeCommandExtractor commands even when the flag was cleared.
        if (ctx.contentChanged || ((sheetChanges != null) && !sheetChanges.isEmpty())) {
            for (Command rangeCommand : new RangeCommandExtractor(jsonObject, range, sheetChanges)) {
                secondExecutor.addCommand(rangeCommand);
            }
        }

    }

    private void onAnalysisComplete(ResponseContext ctx) {
    }

    /**
     * Reads the action code separately from parseActionFlags; a missing "a" gives -1, which still
     * adds the CellDataCommandExtractor commands.
     */
    private void addDefaultCommands(JSONObject jsonObject, List rowHeaders, HashSet hashSet, FilterBean filterBean, SheetChanges sheetChanges, ResponseContext ctx) {
        int action = -1;
        if (jsonObject != null && jsonObject.has("a")) {
            action = jsonObject.getInt("a");
        }

        if (207 == action || 288 == action) {
            // no-op
        } else {
            for (Command cellDataCommand : new CellDataCommandExtractor(jsonObject, rowHeaders, hashSet, filterBean, sheetChanges)) {
                secondExecutor.addCommand(cellDataCommand);
            }
        }
    }

    /**
     * Each command instance is given to both firstExecutor and thirdExecutor, not copied, and the
     * loop runs for every request.
     */
    private void addAllExecutorCommands(JSONObject jsonObject, ResponseContext ctx) {
        Iterator itr = new SheetStateCommandExtractor(jsonObject).iterator();
        while (itr.hasNext()) {
            Command cmd = (Command) itr.next();
            firstExecutor.addCommand(cmd);
            thirdExecutor.addCommand(cmd);
        }
    }

    private void addGuardedCommands(JSONObject jsonObject, ResponseContext ctx) {
        // This class never sets guarded; when the caller has, each selection command goes to both
        // firstExecutor and secondExecutor.
        if (ctx.guarded) {
            Iterator itr = new SheetSelectionCommandExtractor(jsonObject)
                                           .iterator();
            while (itr.hasNext()) {
                Command cmd = (Command) itr.next();
                firstExecutor.addCommand(cmd);
                secondExecutor.addCommand(cmd);
            }
        }
    }

    private void addMapBasedCommands(JSONObject jsonObject, ResponseContext ctx, Map mapBased) {
        // mapBased is raised by several cases and by contentChanged at the end of
        // parseActionFlags; the map from the constructor goes to ConditionalFormatExtractor.
        if (ctx.mapBased) {
            for (Command cmd : new ConditionalFormatExtractor(jsonObject, mapBased)) {
                secondExecutor.addCommand(cmd);
            }
        }
    }

    private void addCommentCommands(JSONObject jsonObject, ResponseContext ctx) {
        // comment comes from a true "isCSE", the 32 step of the 52 chain, and actions 673 to 676.
        if (ctx.comment) {
            for (Command cmd : new GenerateListExtractor(jsonObject)) {
                secondExecutor.addCommand(cmd);
            }
        }
    }

    private void addTextCommands(JSONObject jsonObject, ResponseContext ctx) {
        // text is raised only by actions 230 to 236.
        if (ctx.text) {
            for (Command cmd : new SheetCommandExtractor(jsonObject)) {
                secondExecutor.addCommand(cmd);
            }
        }
    }

    private void addGlobalCommand(ResponseContext ctx) {
        // Adds one CellResponseCommand per response whenever the final contentChanged is true.
        if (ctx.contentChanged) {
            Command cmd = new CellResponseCommand();
            secondExecutor.addCommand(cmd);

        }
    }

    private void addMetaCommands(JSONObject jsonObject, ResponseContext ctx, JSONObject cStyleFlag2) {
        // parseActionFlags sets processed before anything else, so ChartCommandExtractor runs for
        // every request, 207 included; the parameter receives the constructor's bFlag object.
        if (ctx.processed) {
            for (Command cmd : new ChartCommandExtractor(jsonObject, cStyleFlag2)) {
                secondExecutor.addCommand(cmd);
            }
        }
    }

    private void addRefreshCommands(JSONObject jsonObject, ResponseContext ctx) {
        // refresh comes from the 32 and 37 groups, the 122 and 42 groups, 321 to 323, and 673 to
        // 676.
        if (ctx.refresh) {
            for (Command cmd : new RowColumnCommandExtractor(jsonObject)) {
                secondExecutor.addCommand(cmd);
            }
        }
    }

    private void addRecalcCommands(JSONObject jsonObject, ResponseContext ctx, SheetChanges sheetChanges) {
        // Runs when recalc is raised or SheetChanges is non-empty; a non-empty getCells() raises
        // recalc anyway in applyResultFlags.
        if (ctx.recalc || ((sheetChanges != null) && !sheetChanges.isEmpty())) {
            for (Command cmd : new IndexCommandExtractor(jsonObject, sheetChanges)) {
                secondExecutor.addCommand(cmd);
            }
        }
    }

    private void addHighlightCommands(JSONObject jsonObject, ResponseContext ctx) {
        // highlight is raised by the 122 group (and 43, 45) and by the full column-span range
        // check in parseActionFlags.
        if (ctx.highlight) {
            for (Command cmd : new ModifyExtractor(jsonObject)) {
                secondExecutor.addCommand(cmd);
            }
        }
    }

    private void addProtectionCommands(JSONObject jsonObject, ResponseContext ctx) {
        // cstyle follows "cstylejson" or the forced cases 238, 240 to 243, 752, 780 and 781.
        if (ctx.cstyle) {
            for (Command cmd : new GenerateListExtractor2(jsonObject)) {
                secondExecutor.addCommand(cmd);
            }
        }
    }

    private void addVisibilityCommands(JSONObject jsonObject, ResponseContext ctx) {
        boolean flag = false;
        // Reads "is_vc" straight from the request rather than ctx.contentChanged, so cases that
        // clear contentChanged do not suppress it; action 73 with "is_vc" true still adds
        // OperationExtractor commands.
        if (jsonObject.has("is_vc")) {
            flag = jsonObject.getBoolean("is_vc") || ctx.visibility ;
        }
        else {
            flag = ctx.visibility;
        }

        if (flag) {
            for (Command cmd : new OperationExtractor(jsonObject)) {
                secondExecutor.addCommand(cmd);
            }
        }
    }

    private void addAuditCommands(JSONObject jsonObject, ResponseContext ctx) {
        // audit is raised only through the 51 group, which 0 and 256 fall into;
        // DataValidationExtractor commands go to thirdExecutor.
        if (ctx.audit) {
            for (Command cmd : new DataValidationExtractor(jsonObject)) {
                thirdExecutor.addCommand(cmd);
            }
        }
    }

    private void addResizeCommands(JSONObject jsonObject, ResponseContext ctx) {
        // resize comes from the 54 step of the 52 chain, the 122 and 42 groups, 663, 667 and 673
        // to 676.
        if (ctx.resize) {
            for (Command cmd : new RangeRemoveExtractor(jsonObject)) {
                secondExecutor.addCommand(cmd);
            }
        }
    }

    private void noteCStyleFlag(JSONObject jsonObject, ResponseContext ctx) {
        boolean flag = ctx.cStyleFlag;
    }

    private void noteBFlag(JSONObject jsonObject, ResponseContext ctx, JSONObject bFlag) {
        boolean flag = ctx.bFlag;
    }

    private void addSpanCommands(JSONObject jsonObject, ResponseContext ctx) {
        // span is raised only by action 275; UserInfoExtractor commands go to firstExecutor.
        if (ctx.span) {
            for (Command cmd : new UserInfoExtractor(jsonObject)) {
                firstExecutor.addCommand(cmd);
            }
        }
    }

    private void addTabCommands(JSONObject jsonObject, SheetChanges sheetChanges, ResponseContext ctx) {
        // Runs for every request; RangeSelectionExtractor decides from the request and
        // sheetChanges whether it yields anything.
        Iterator itr = new RangeSelectionExtractor(jsonObject, sheetChanges).iterator();
        while (itr.hasNext()) {
            Command cmd = (Command) itr.next();
            secondExecutor.addCommand(cmd);
        }

    }

    private void addBeanCommands(JSONObject jsonObject, FilterBean filterBean) {
        // Also unconditional; FilterExtractor receives the filter bean together with the request.
        Iterator itr = new FilterExtractor(jsonObject, filterBean).iterator();
        while (itr.hasNext()) {
            Command cmd = (Command) itr.next();
            secondExecutor.addCommand(cmd);
        }
    }

    private void addFreezeCommand(JSONObject jsonObject, ResponseContext ctx) {
        // A FilteredRowCountCommand from "frc" is added only when neither "fromundo" nor
        // "fromredo" is true.
        if (jsonObject.has("frc") && ((!jsonObject.has("fromundo") || !jsonObject.getBoolean("fromundo")) && (!jsonObject.has("fromredo") || !jsonObject.getBoolean("fromredo")))) {
            Command command = new FilteredRowCountCommand(jsonObject.getInt("frc"));
            thirdExecutor.addCommand(command);
        }
    }

    private void addPrintCommands(JSONObject jsonObject, ResponseContext ctx) {
        // This class never sets print, so these commands depend on the caller's context.
        if (ctx.print) {
            for (Command cmd : new FlagExtractor(jsonObject)) {
                firstExecutor.addCommand(cmd);
            }
        }
    }

    /**
     * secondExecutor receives most commands and is returned by getExecutor; thirdExecutor backs
     * getUndoExecutor and firstExecutor backs getRedoExecutor.
     */
    private CommandExecutor firstExecutor, secondExecutor, thirdExecutor;

    {
        // Instance initializers run before the constructor body, whatever their place in the
        // class, so all three executors exist before the constructor adds its first command.
        firstExecutor = new CommandExecutorImpl();
        secondExecutor = new CommandExecutorImpl();
        thirdExecutor = new CommandExecutorImpl();
    }


    @Override
    public CommandExecutor getExecutor() {
        // Main executor, holding the bulk of the flag-driven commands.
        return secondExecutor;
    }

    @Override
    public CommandExecutor getUndoExecutor() {
        // Holds the shape, note, column-range, copy, audit, count and sheet-state commands.
        return thirdExecutor;
    }

    @Override
    public CommandExecutor getRedoExecutor() {
        // Holds the styles, revert, format, merge, cell, chart, span, selection and sheet-state
        // commands.
        return firstExecutor;
    }


}
