package com.adventnet.zoho.websheet.model;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The cells of a workbook whose content changed since the tracker was last cleared, by sheet,
 * row and column.
 */
public class ChangeTracker {

    private final Set changed = new LinkedHashSet();

    public void markChanged(Worksheet sheet, int row, int column) {
        changed.add(new CellKey(sheet.getSheetKey(), row, column));
    }

    public boolean isChanged(Worksheet sheet, int row, int column) {
        return changed.contains(new CellKey(sheet.getSheetKey(), row, column));
    }

    public Set getChangedCells() {
        return changed;
    }

    public void clear() {
        changed.clear();
    }

    /** A changed cell: its sheet key, row and column. */
    public static final class CellKey {
        public final String sheetKey;
        public final int row;
        public final int column;

        CellKey(String sheetKey, int row, int column) {
            this.sheetKey = sheetKey;
            this.row = row;
            this.column = column;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CellKey)) {
                return false;
            }
            CellKey k = (CellKey) o;
            return row == k.row && column == k.column && java.util.Objects.equals(sheetKey, k.sheetKey);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(sheetKey, row, column);
        }
    }
}
