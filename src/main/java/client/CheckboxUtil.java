package client;

import com.adventnet.zoho.websheet.model.Worksheet;

/**
 * Checkbox cells of a sheet, for the cell response ("checkbox" style). The sheet model here keeps
 * no checkbox ranges (an imported checkbox group is kept as a plain range), so no cell is one.
 */
public final class CheckboxUtil {

    private CheckboxUtil() {
    }

    public static boolean isCheckboxCell(Worksheet sheet, int row, int col) {
        return false;
    }
}
