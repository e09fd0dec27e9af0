/*
 * Turns a JSON response into commands held by three executors, chosen by boolean flags on a
 * ResponseContext. The constructor runs a fixed list of load steps. Each step checks one context
 * flag and, when it is set, either adds one newly built command or iterates an extractor built
 * over the response and adds every command it yields. Each step writes to one executor, except the
 * data step, which may write the same command to two. Commands are added in the order the
 * constructor calls the steps, not the order the methods are declared, and the getters expose
 * primary as redo, secondary as the main executor and tertiary as undo.
 */
package analyzer;

import com.adventnet.zoho.websheet.model.response.analyzer.ResponseAnalyzer;
import com.adventnet.zoho.websheet.model.response.command.Command;
import com.adventnet.zoho.websheet.model.response.commandexecutor.CommandExecutor;

import java.util.Iterator;
import java.util.logging.Logger;

import app.command2.ResponseContext;

import command.change.CellStyleCommand;
import command.change.ChartClipObjCommand;
import command.change.ColumnStylesCommand;
import command.change.IsContainsOleObjCommand;
import command.change.RowStylesCommand;
import command.change.ServerClipObjCommand;
import command.change.UserMetaInfoCommand;

import app.command.ChartCommandExtractor;
import app.command.ConditionalFormatExtractor;
import app.command.FilterExtractor;
import app.command.FormCommandExtractor;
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
import app.command.OperationExtractor2;
import app.command.PivotCommandExtractor;
import app.command.PlaceholderDataExtractor;
import app.command.RangeCommandExtractor2;
import app.command.RangeLockCommandExtractor;
import app.command.RangeRemoveExtractor;
import app.command.RowColumnCommandExtractor;
import app.command.SheetAddExtractor;
import app.command.SheetCommandExtractor;
import app.command.SheetLockCommandExtractor;
import app.command.SheetNameExtractor;
import app.command.SheetOperationExtractor;
import app.command.SheetRangesExtractor;
import app.command.SheetSelectionCommandExtractor;
import app.command.SheetStateCommandExtractor;
import app.command.SheetViewExtractor;
import app.command.SheetZoomExtractor;
import app.command.UserInfoExtractor;
import app.command.VersionExtractor;

import net.sf.json.JSONObject;

import app.executor.CommandExecutorImpl;

/**
 * All writing happens in the constructor; after it returns, the three executors are only reached
 * through the getters.
 */
public class CommandResponseAnalyzer implements ResponseAnalyzer {
    private static final Logger LOG = Logger.getLogger(CommandResponseAnalyzer.class.getName());
    /**
     * Returned by getRedoExecutor; fourteen load steps can write here, six of them gated by
     * docMetaNeeded.
     */
    private CommandExecutor primaryExecutor;
    /**
     * Returned by getExecutor; 23 load steps can write here, against 14 for primary and 4 for
     * tertiary, with the data step counted toward both primary and secondary.
     */
    private CommandExecutor secondaryExecutor;
    /**
     * Returned by getUndoExecutor; written only by the two sheetProtectable extract steps and by
     * the single commands gated by U and X.
     */
    private CommandExecutor tertiaryExecutor;

    /**
     * A step whose flag is false adds nothing, so with every flag false no command is added to any
     * executor. Reordering these calls changes the order of commands inside an executor, but not
     * which executor receives a command.
     */
    public CommandResponseAnalyzer(final JSONObject response, final ResponseContext context) {
        // Three distinct instances, so each getter hands out a different executor.
        this.primaryExecutor = new CommandExecutorImpl();
        this.secondaryExecutor = new CommandExecutorImpl();
        this.tertiaryExecutor = new CommandExecutorImpl();

        // Runs first, so when rangeDataNeeded is set its commands lead the secondary executor.
        loadWindowCommands(response, context);
        // When docMetaNeeded is set, the cell style command is the first primary command, ahead of the row and
        // column style commands added a few steps later.
        loadSheetInitCommand(response, context);
        loadSpareC(response, context);
        loadDrawingCommands(response, context);
        loadAlignCommands(response, context);
        loadFontCommands(response, context);
        loadStyleCommand(response, context);
        // Adds the ColumnStylesCommand to primary; SheetStateCommandExtractor runs later, in the
        // validation step.
        loadSheetStateCommand(response, context);
        loadFreezeCommands(response, context);
        loadMergeCommands(response, context);
        loadSheetCommands(response, context);
        loadChartCommands(response, context);
        loadSortCommands(response, context);
        loadNumberFormatCommands(response, context);
        loadPrintCommand(response, context);
        loadCellCommands(response, context);
        loadDataCommands(response, context);
        loadSelectionCommands(response, context);
        loadGridCommands(response, context);
        loadValidationCommands(response, context);
        loadImageCommands(response, context);
        loadNameCommands(response, context);
        loadFilterViewCommands(response, context);
        loadSlicerCommands(response, context);
        loadColumnCommands(response, context);
        loadPivotTableCommands(response, context);
        loadFormatCommands(response, context);
        // Takes no response, like the protect and chart init steps below; it only adds a command
        // built with no arguments.
        loadViewCommand(context);
        loadRowCommands(response, context);
        loadPivotCommands(response, context);
        loadBorderCommands(response, context);
        loadFilterCommands(response, context);
        loadProtectCommand(context);
        loadChartInitCommand(context);
        loadTextCommands(response, context);
        loadHyperlinkCommands(response, context);
        loadTableCommands(response, context);
        loadOperationCommands(response, context);
        loadSpareA(response, context);
        loadSpareB(response, context);
        loadSearchCommands(response, context);
        loadCommentCommands(response, context);
        loadLinkCommands(response, context);
    }

    /**
     * Gated by sheetFormattable, like the grid step; GenerateListExtractor2's commands go to
     * secondary, separately from GenerateListExtractor in the drawing step.
     */
    private void loadFontCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetFormattable) {
            final Iterator<Command> iterator = new GenerateListExtractor2(response).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by L; every FormCommandExtractor command goes to primary, after those from the
     * validation step.
     */
    private void loadSlicerCommands(final JSONObject response, final ResponseContext context) {
        if (context.L) {
            final Iterator<Command> iterator = new FormCommandExtractor(response).iterator();
            while (iterator.hasNext())
                this.primaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by docMetaNeeded; placeholder commands join primary between the sort step's sheet
     * operations and the user meta info command.
     */
    private void loadNumberFormatCommands(final JSONObject response, final ResponseContext context) {
        if (context.docMetaNeeded) {
            final Iterator<Command> iterator = new PlaceholderDataExtractor(response).iterator();
            while (iterator.hasNext())
                this.primaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * The only extractor handed the whole context rather than a flag or null; its commands join
     * secondary when sheetMetaNeeded is set.
     */
    private void loadPivotCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetMetaNeeded) {
            final Iterator<Command> iterator = new GridLinesCommandExtractor(response, context).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetFormattable; ModifyExtractor's commands follow FilterExtractor's in secondary
     * because the selection step runs just before.
     */
    private void loadGridCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetFormattable) {
            final Iterator<Command> iterator = new ModifyExtractor(response).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * The sixth and last docMetaNeeded step, and the last step to write to primary, so
     * UserInfoExtractor's commands follow the OLE object check command there.
     */
    private void loadSearchCommands(final JSONObject response, final ResponseContext context) {
        if (context.docMetaNeeded) {
            final Iterator<Command> iterator = new UserInfoExtractor(response).iterator();
            while (iterator.hasNext())
                this.primaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Shares sheetHideable with the chart step, which runs right after, so HiddenStateExtractor2's
     * commands land behind these in secondary.
     */
    private void loadSheetCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetHideable) {
            final Iterator<Command> iterator = new HiddenStateExtractor(response, null).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    private void loadSpareC(JSONObject response, ResponseContext context) {
    }

    /**
     * Gated by sheetImageable; ImageCommandExtractor's commands go to secondary right after the
     * border step's row and column commands.
     */
    private void loadFilterCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetImageable) {
            final Iterator<Command> iterator = new ImageCommandExtractor(response).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetFilterable; FilterExtractor's commands go to secondary after any selection
     * commands the data step placed there.
     */
    private void loadSelectionCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetFilterable) {
            final Iterator<Command> iterator = new FilterExtractor(response).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetLinkable; GridCommandExtractor gets null as its second argument, and its
     * commands go to primary, not secondary.
     */
    private void loadRowCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetLinkable) {
            final Iterator<Command> iterator = new GridCommandExtractor(response, null).iterator();
            while (iterator.hasNext())
                this.primaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetMergeable; MergeCommandExtractor's commands go to secondary.
     */
    private void loadCellCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetMergeable) {
            final Iterator<Command> iterator = new MergeCommandExtractor(response).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Builds one CellStyleCommand with no arguments and without reading the response.
     */
    private void loadSheetInitCommand(final JSONObject response, final ResponseContext context) {
        if (context.docMetaNeeded) {
            final CellStyleCommand cellStyleCommand = new CellStyleCommand();
            this.primaryExecutor.addCommand(cellStyleCommand);
        }
    }

    /**
     * Gated by sheetChartable; ChartCommandExtractor receives null as its second argument and
     * feeds secondary.
     */
    private void loadTextCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetChartable) {
            final Iterator<Command> iterator = new ChartCommandExtractor(response, null).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by I; SheetStateCommandExtractor's commands go to primary.
     */
    private void loadValidationCommands(final JSONObject response, final ResponseContext context) {
        if (context.I) {
            final Iterator<Command> iterator = new SheetStateCommandExtractor(response).iterator();
            while (iterator.hasNext())
                this.primaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetProtectable; no earlier step writes to tertiary, so sheet lock commands are
     * its first entries.
     */
    private void loadImageCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetProtectable) {
            final Iterator<Command> iterator = new SheetLockCommandExtractor(response).iterator();
            while (iterator.hasNext())
                this.tertiaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by U; adds a single ServerClipObjCommand to tertiary without reading any response
     * data, so the method takes only the context.
     */
    private void loadProtectCommand(final ResponseContext context) {
        if (context.U) {
            final ServerClipObjCommand serverClipObjCommand = new ServerClipObjCommand();
            this.tertiaryExecutor.addCommand(serverClipObjCommand);
        }
    }

    /**
     * Adds one RowStylesCommand built with no arguments when docMetaNeeded is set; it lands in
     * primary right before the column styles command.
     */
    private void loadStyleCommand(final JSONObject response, final ResponseContext context) {
        if (context.docMetaNeeded) {
            final RowStylesCommand rowStylesCommand = new RowStylesCommand();
            this.primaryExecutor.addCommand(rowStylesCommand);
        }
    }

    /**
     * Every extracted command goes to primary. When sheetSelectable is set, the same object goes to
     * secondary as well, so the two executors hold one instance rather than copies.
     */
    private void loadDataCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetSelectable) {
            final Iterator<Command> iterator = new SheetSelectionCommandExtractor(response).iterator();
            while (iterator.hasNext()) {
                final Command command = iterator.next();
                this.primaryExecutor.addCommand(command);
                if (context.sheetSelectable)
                    this.secondaryExecutor.addCommand(command);
            }
        }
    }

    @Override
    public CommandExecutor getExecutor() {
        // Secondary executor: it is fed by most extract steps, and by the data step when sheetSelectable is set.
        return this.secondaryExecutor;
    }

    @Override
    public CommandExecutor getUndoExecutor() {
        return this.tertiaryExecutor;
    }

    /**
     * Redo is backed by primary, and the main executor by secondary; these are different objects,
     * though both may hold the same selection command instances.
     */
    @Override
    public CommandExecutor getRedoExecutor() {
        return this.primaryExecutor;
    }

    /**
     * Gated by canEditUser rather than docMetaNeeded; adds one UserMetaInfoCommand to primary.
     */
    private void loadPrintCommand(final JSONObject response, final ResponseContext context) {
        if (context.canEditUser) {
            final UserMetaInfoCommand userMetaInfoCommand = new UserMetaInfoCommand();
            this.primaryExecutor.addCommand(userMetaInfoCommand);
        }
    }

    /**
     * Gated by canPivot; PivotCommandExtractor feeds primary, while ConditionalFormatExtractor in
     * the pivot table step feeds secondary.
     */
    private void loadColumnCommands(final JSONObject response, final ResponseContext context) {
        if (context.canPivot) {
            final Iterator<Command> iterator = new PivotCommandExtractor(response).iterator();
            while (iterator.hasNext())
                this.primaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetProtectable, like the image step; range lock commands follow its sheet lock
     * commands in tertiary.
     */
    private void loadNameCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetProtectable) {
            final Iterator<Command> iterator = new RangeLockCommandExtractor(response).iterator();
            while (iterator.hasNext())
                this.tertiaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * The one sheetMetaNeeded step that writes to primary; the other seven feed secondary.
     */
    private void loadSortCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetMetaNeeded) {
            final Iterator<Command> iterator = new SheetOperationExtractor(response, null).iterator();
            while (iterator.hasNext())
                this.primaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetInsertable; RangeCommandExtractor2 gets two null arguments, and its commands
     * follow those of the freeze step, which shares the flag.
     */
    private void loadMergeCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetInsertable) {
            final Iterator<Command> iterator = new RangeCommandExtractor2(response, null, null).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * The second of the two sheetHideable steps.
     */
    private void loadChartCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetHideable) {
            final Iterator<Command> iterator = new HiddenStateExtractor2(response, null).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetEditable; RowColumnCommandExtractor's commands go to secondary.
     */
    private void loadBorderCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetEditable) {
            final Iterator<Command> iterator = new RowColumnCommandExtractor(response).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * The first sheetMetaNeeded step; in secondary, only the window step's commands can precede
     * these.
     */
    private void loadDrawingCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetMetaNeeded) {
            final Iterator<Command> iterator = new GenerateListExtractor(response).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetMetaNeeded; OperationExtractor2 receives two null arguments and feeds
     * secondary.
     */
    private void loadOperationCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetMetaNeeded) {
            final Iterator<Command> iterator = new OperationExtractor2(response, null, null).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by X; adds one ChartClipObjCommand to tertiary, after the U step's server clip
     * command, making it the last possible tertiary entry.
     */
    private void loadChartInitCommand(final ResponseContext context) {
        if (context.X) {
            final ChartClipObjCommand chartClipObjCommand = new ChartClipObjCommand();
            this.tertiaryExecutor.addCommand(chartClipObjCommand);
        }
    }

    /**
     * Adds one ColumnStylesCommand to primary when docMetaNeeded is set, right after the row
     * styles command.
     */
    private void loadSheetStateCommand(final JSONObject response, final ResponseContext context) {
        if (context.docMetaNeeded) {
            final ColumnStylesCommand columnStylesCommand = new ColumnStylesCommand();
            this.primaryExecutor.addCommand(columnStylesCommand);
        }
    }

    /**
     * Gated by sheetInsertable; IndexCommandExtractor, given null as its second argument, feeds
     * secondary ahead of the merge step's range commands.
     */
    private void loadFreezeCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetInsertable) {
            final Iterator<Command> iterator = new IndexCommandExtractor(response, null).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetMetaNeeded; SheetAddExtractor's commands go to secondary.
     */
    private void loadFilterViewCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetMetaNeeded) {
            final Iterator<Command> iterator = new SheetAddExtractor(response).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by condStyleNameNeeded, a flag no other step reads; ConditionalFormatExtractor gets
     * null as its second argument.
     */
    private void loadPivotTableCommands(final JSONObject response, final ResponseContext context) {
        if (context.condStyleNameNeeded) {
            final Iterator<Command> iterator = new ConditionalFormatExtractor(response, null).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Adds one IsContainsOleObjCommand to primary when docMetaNeeded is set; nothing is read from
     * a response.
     */
    private void loadViewCommand(final ResponseContext context) {
        if (context.docMetaNeeded) {
            final IsContainsOleObjCommand isContainsOleObjCommand = new IsContainsOleObjCommand();
            this.primaryExecutor.addCommand(isContainsOleObjCommand);
        }
    }

    /**
     * Gated by Z; VersionExtractor's commands go to primary.
     */
    private void loadTableCommands(final JSONObject response, final ResponseContext context) {
        if (context.Z) {
            final Iterator<Command> iterator = new VersionExtractor(response).iterator();
            while (iterator.hasNext())
                this.primaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetTextable; SheetCommandExtractor's commands go to secondary.
     */
    private void loadHyperlinkCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetTextable) {
            final Iterator<Command> iterator = new SheetCommandExtractor(response).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetMetaNeeded; SheetNameExtractor feeds secondary.
     */
    private void loadFormatCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetMetaNeeded) {
            final Iterator<Command> iterator = new SheetNameExtractor(response).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetMetaNeeded; SheetZoomExtractor feeds secondary just before the sheet view
     * commands.
     */
    private void loadCommentCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetMetaNeeded) {
            final Iterator<Command> iterator = new SheetZoomExtractor(response).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * Gated by sheetValidatable; RangeRemoveExtractor's commands go to secondary.
     */
    private void loadAlignCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetValidatable) {
            final Iterator<Command> iterator = new RangeRemoveExtractor(response).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    /**
     * The last step the constructor runs; with sheetMetaNeeded set, SheetViewExtractor's commands
     * end the secondary executor.
     */
    private void loadLinkCommands(final JSONObject response, final ResponseContext context) {
        if (context.sheetMetaNeeded) {
            final Iterator<Command> iterator = new SheetViewExtractor(response).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    private void loadWindowCommands(final JSONObject response, final ResponseContext context) {
        if (context.rangeDataNeeded) {
            // The only extractor given a context flag: the fetch's ranges are the viewport's {sheetId, boundry} objects.
            final Iterator<Command> iterator = new SheetRangesExtractor(response, context.rangeDataNeeded).iterator();
            while (iterator.hasNext())
                this.secondaryExecutor.addCommand(iterator.next());

        }
    }

    private void loadSpareB(final JSONObject response, final ResponseContext context) {
    }

    private void loadSpareA(final JSONObject response, final ResponseContext context) {
    }
}
