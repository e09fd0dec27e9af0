package app.find;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import app.sheet.CellRange;

/**
 * Replaces searchText with the replacement in cells from earlier search results. Value matches go
 * through replaceInCell and formula matches through replaceInText; pivot table cells and
 * action-blocked cells are left unchanged.
 */
public class CellReplacer {
    private String searchText;
    private String replacement;
    /**
     * Regex mode is the default; setUseRegex(false) switches to a case-insensitive literal match.
     */
    private boolean useRegex = true;
    private String sheetName;

    private void checkNotNull(String str) {
        if (str == null) {
            throw new IllegalArgumentException("search text can not be empty");
        }
    }

    private void checkNotEmpty(String str) {
        checkNotNull(str);
        if (str.length() == 0) {
            throw new IllegalArgumentException("search text can not be empty");
        }
    }
    

    /**
     * searchText must be non-null and non-empty and replace non-null, or IllegalArgumentException
     * is thrown; sheetName is not checked here.
     */
    public CellReplacer(String searchText, String replace,   String sheetName) {
        checkNotEmpty(searchText);
        checkNotNull(replace);
        this.searchText = searchText;
        // This runs while useRegex is still true, so the replacement is stored unquoted.
        setReplacement(replace);
        this.sheetName = sheetName;
    }

  
    /**
     * True when RangeUtil reports the one-cell range at the result location as blocked for
     * sheetName; callers then leave the cell alone.
     */
    private boolean isInSearchRange(SearchResult2 result) {
        return RangeUtil.isActionBlocked(
            result.getCellLocation().getSheet(), new CellRange(result.getCellLocation().getSheet().getSheetKey(), result.getCellLocation().getColumn(), result.getCellLocation().getRow(), result.getCellLocation().getColumn(), result.getCellLocation().getRow()), sheetName, -1);
    }

    /**
     * A null pivot table list means no cell lies inside one.
     */
    private boolean isInPivotTable(SearchResult2 result) {
        Workbook workbook = result.getCellLocation().getSheet().getWorkbook();
        List<PivotTable> pivotTables = workbook.getPivotTables();
        if (pivotTables == null) return false;
        for (PivotTable pivotTable : pivotTables) {
            Range2 targetRef = pivotTable.targetRef();
            int startRow = targetRef.getStartRow();
            int startColumn = targetRef.getStartColumn();
            int endRow = targetRef.getEndRow();
            int endColumn = targetRef.getEndColumn();
            int row = result.getCellLocation().getColumn();
            int column = result.getCellLocation().getRow();
            boolean inRow = row <= endRow && row >= startRow;
            boolean inColumn = column <= endColumn && column >= startColumn;
            if (inRow && inColumn) return true;
        }
        return false;
    }

    private boolean replaceInCell(SearchResult2 result) {
        String value = result.getCellLocation().getCell().getValue().getValueString(result.getCellLocation().getCell().getLocale());
        // Only unlocked, unspanned, unblocked cells are rewritten here; anything else returns
        // false and is not counted as a match.
        if (result.getCellLocation().getCell().isLocked() == false && ((CellImpl)result.getCellLocation().getCell()).isSpanned() == false && isInSearchRange(result) == false) {
            Cell cell = result.getCellLocation().getSheet().getOrCreateCell(result.getCellLocation().getColumn(), result.getCellLocation().getRow());
            String newValue = buildReplacement(value);
            WorkbookActionUtil.setCellValue(cell, newValue);
            return true;
        }
        return false;
    }

    private boolean replaceInText(SearchResult2 result) {
        boolean isSpanned = ((CellImpl)result.getCellLocation().getCell()).isSpanned();
        boolean isLocked = result.getCellLocation().getCell().isLocked();
        // Only locked or spanned cells are handled here; all others return false.
        if (isLocked || isSpanned) {
            String value = result.getCellLocation().getCell().getDisplayString();
            if (((CellImpl)result.getCellLocation().getCell()).isSpanned()) {
                // Spanned display strings have their first and last character dropped before
                // replacing, as CellFinder.matchFormula does.
                value = value.substring(1, value.length() - 1);
            }
            if (isSpanned == false || result.getCellLocation().getCell().getContentLength() != 0 || result.getCellLocation().getCell().getContentLength() != 0) {
                if (isInSearchRange(result) == false) {
                    int startOffset = 0;
                    int sheetIndex = 0;
                    Cell cell = result.getCellLocation().getSheet().getOrCreateCell(result.getCellLocation().getColumn(), result.getCellLocation().getRow());
                    // For spanned cells the content length and sheet index are read before the
                    // write and restored with setPosition after it.
                    if (isSpanned) {
                        startOffset = cell.getContentLength();
                        sheetIndex = cell.getSheetIndex();
                    }
                    String newValue = buildReplacement(value);
                    WorkbookActionUtil.setCellValue(cell, newValue);
                    if (isSpanned) {
                        cell.setPosition(startOffset, sheetIndex);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Non-breaking spaces become plain spaces first, so text matched by CellFinder also matches
     * here.
     */
    private String buildReplacement(String value) {
        // convert non-breaking spaces to normal spaces
        value = CellFinder.normalizeSpaces(value);
        if (useRegex) {
            // the search text is used as a regex
            return value.replaceAll(searchText, Matcher.quoteReplacement(replacement));
        } else {
            // case insensitive literal match: everything between \Q and \E
            // is taken literally
            String expr = "(?i)\\Q" + searchText + "\\E";
            // Example: with searchText a.b, "A.B" is replaced but "axb" is not.
            return value.replaceAll(expr, Matcher.quoteReplacement(replacement));
        }
    }

    private void setReplacement(String replacement) {
        if (!useRegex) {
            replacement = Matcher.quoteReplacement(replacement);
        }
        this.replacement = replacement;
    }

    public SearchResult replaceAll(List<SearchResult2> searchResults) {
        SearchResult searchResult = new SearchResult();
        searchResult.setCells(searchResults);
        // Nothing is written when searchText equals the replacement; the result then carries the
        // cells and an empty matches list.
        if (searchText.equals(replacement)) {
            return searchResult;
        }
        List<Cell> matches = new ArrayList<Cell>();
        searchResult.setMatches(matches);
        // Results without a location or inside a pivot table are skipped. A formula match is tried
        // only through replaceInText, even when the value also matched.
        for (SearchResult2 result : searchResults) {
            if (result.getCellLocation() == null) continue;
            if (isInPivotTable(result)) continue;
            if (result.isFormulaMatched()) {
                if (replaceInText(result)) {
                    // matches receives the cell fetched after the write, one entry per replaced
                    // result.
                    Cell cell = result.getCellLocation().getSheet().getOrCreateCell(result.getCellLocation().getColumn(), result.getCellLocation().getRow());
                    matches.add(cell);
                }
                continue;
            }
            if (!result.isValueMatched()) continue;
            if (replaceInCell(result)) {
                Cell cell = result.getCellLocation().getSheet().getOrCreateCell(result.getCellLocation().getColumn(), result.getCellLocation().getRow());
                matches.add(cell);
            }
        }
        return searchResult;
    }

    public void setUseRegex(boolean useRegex) {
        this.useRegex = useRegex;
    }
}
