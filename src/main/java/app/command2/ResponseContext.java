package app.command2;

/**
 * The flags that decide which parts of a response are built. The fetch action sets the named
 * document, sheet and user flags from the request's meta bit masks, CommandResponseAnalyzer reads
 * them to pick its extractors, and ResponseActionBuilder sets and reads the action flags.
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

    // CommandResponseAnalyzer
    public boolean t, L, E, Q, H, c, B, S, a, b, e, m, f, I, i, U, x, G, K, F, q, r, D, A, C, R, d,
            a0, X, y, z, g, M, P, Z, T, N, e0, v, h0, l, w;

    // action flags (ResponseActionBuilder)
    public boolean mapBased, batch, format, column, hiddenState, hiddenState2, filter, sort, chart,
            validation, pivot, hyperlink, merge, cell, shape, note, columnRange, numberData,
            processed, revertVersion, contentChanged, sheetChanged, filterBean, rangeAffected,
            cellAffected, cstyle, comment, copy, audit, recalc, list, resize, refresh, visibility,
            selection, highlight, text, span, event, bFlag, layout, analysisDone, style, guarded,
            cStyleFlag, print;
}
