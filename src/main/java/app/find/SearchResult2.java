/*
 * A small mutable holder: the location comes from a constructor or setCellLocation, and each match
 * flag stays false until its own setter is called.
 */
package app.find;

import com.adventnet.zoho.websheet.model.CellLocation;

/**
 * One cell found by a search: where it is, and whether its value, its formula or its note matched.
 */
public class SearchResult2 {

    private CellLocation cellLocation;
    /**
     * The three flags are independent, so a single cell can report a match on its value, its
     * formula and its note at once.
     */
    private boolean valueMatched;
    private boolean formulaMatched;
    private boolean annotationMatched;

    /**
     * Leaves the location null until setCellLocation is called.
     */
    public SearchResult2() {
    }

    public SearchResult2(CellLocation cellLocation) {
        this.cellLocation = cellLocation;
    }

    public CellLocation getCellLocation() {
        return cellLocation;
    }

    /**
     * Returns the same field as getCellLocation, so both always agree.
     */
    public CellLocation getLocation() {
        return cellLocation;
    }

    public void setCellLocation(CellLocation cellLocation) {
        this.cellLocation = cellLocation;
    }

    public boolean isValueMatched() {
        return valueMatched;
    }

    public void setValueMatched(boolean valueMatched) {
        this.valueMatched = valueMatched;
    }

    public boolean isFormulaMatched() {
        return formulaMatched;
    }

    public void setFormulaMatched(boolean formulaMatched) {
        this.formulaMatched = formulaMatched;
    }

    public boolean isAnnotationMatched() {
        return annotationMatched;
    }

    public void setAnnotationMatched(boolean annotationMatched) {
        this.annotationMatched = annotationMatched;
    }
}
