/*
 * Holds two lists from a search, per-cell results and matched cells, both starting empty. The
 * public getters hand out the live lists, while only code in app.find can swap them through the
 * setters.
 */
package app.find;

import com.adventnet.zoho.websheet.model.Cell;

import java.util.ArrayList;
import java.util.List;

public class SearchResult {
    private List<SearchResult2> cells = new ArrayList<>();
    private List<Cell> matches = new ArrayList<>();

    public List<SearchResult2> getCells() {
        return cells;
    }

    public List<Cell> getMatches() {
        return matches;
    }

    /**
     * Stores the given list reference itself, so later changes to it show through getCells.
     */
    void setCells(List<SearchResult2> cells) {
        this.cells = cells;
    }

    void setMatches(List<Cell> matches) {
        this.matches = matches;
    }
}
