package app.command2;

/**
 * The flags that decide which parts of a response are built. The fetch action sets the named
 * document, sheet and user flags from the request's meta bit masks (docMetaNeeded and
 * sheetMetaNeeded always), and CommandResponseAnalyzer reads them to pick its extractors: the
 * document flags gate the workbook-wide parts, the sheet flags the parts of the sheet named by
 * "asn" (those that read its "sr".."ec" bounds are gated by a sheet bit, which is only set when the
 * fetch puts the bounds). ResponseActionBuilder sets and reads the action flags.
 */
public class ResponseContext {

    // document, sheet and user meta (FetchDataAction)
    public boolean sheetDataNeeded, rangeDataNeeded, condStyleNameNeeded, docMetaNeeded,
            sheetMetaNeeded, canShare, canComment, canDownload, canPrint, canFormat, canInsert,
            canDelete, canSort, canFilter, canPivot, canProtect, canView, canExport, sheetEditable,
            sheetRenamable, sheetDeletable, sheetMovable, sheetProtectable, sheetHideable,
            sheetCopyable, sheetSortable, sheetFilterable, sheetFormattable, sheetInsertable,
            sheetMergeable, sheetSelectable, sheetChartable, sheetPivotable, sheetImageable,
            sheetLinkable, sheetNotable, sheetCommentable, sheetValidatable, sheetTextable,
            sheetSearchable, sheetSpareable, canEditUser;

    // read by CommandResponseAnalyzer only (form sheets, version info, server and chart clip
    // objects, the action identifier): no meta bit of the fetch names them
    public boolean L, Z, U, X, I;

    // action flags (ResponseActionBuilder)
    public boolean mapBased, batch, format, column, hiddenState, hiddenState2, filter, sort, chart,
            validation, pivot, hyperlink, merge, cell, shape, note, columnRange, numberData,
            processed, revertVersion, contentChanged, sheetChanged, filterBean, rangeAffected,
            cellAffected, cstyle, comment, copy, audit, recalc, list, resize, refresh, visibility,
            selection, highlight, text, span, event, bFlag, layout, analysisDone, style, guarded,
            cStyleFlag, print;
}
