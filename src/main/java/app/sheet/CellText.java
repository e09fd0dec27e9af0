package app.sheet;

import app.sheet.format.CellStyle2;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.Worksheet;
import java.text.DecimalFormat;
import java.util.logging.Logger;
import net.sf.json.JSONObject;

public abstract class CellText {

    public static final Logger logger = Logger.getLogger(CellText.class.getName());
    public static final DecimalFormat inchFormat = new DecimalFormat("#.####in");

    public static String formatInches(String value, int max) {
        double numeric = parseValue(value, max);
        return inchFormat.format(numeric);
    }

    /**
     * A CSS length in inches: px (96 an inch), pt, pc, in, cm and mm; a bare number is pixels.
     * Text that is not a number throws NumberFormatException.
     */
    public static float toInches(String length) {
        String v = length.trim().toLowerCase();
        String[] units = {"px", "pt", "pc", "in", "cm", "mm"};
        double[] perInch = {96, 72, 6, 1, 2.54, 25.4};
        for (int i = 0; i < units.length; i++) {
            if (v.endsWith(units[i])) {
                return (float) (Double.parseDouble(v.substring(0, v.length() - 2)) / perInch[i]);
            }
        }
        return (float) (Double.parseDouble(v) / 96);
    }

    /**
     * The colour of a border given as "width style colour" (e.g. "0.74pt solid #000000"); null for
     * no border, "none", or a border without a colour.
     */
    public static String toColorCode(String border) {
        if (border == null || border.trim().isEmpty() || "none".equalsIgnoreCase(border.trim())) {
            return null;
        }
        String[] parts = border.trim().split("\\s+");
        String last = parts[parts.length - 1];
        return last.startsWith("#") ? last : null;
    }

    /** Text with the HTML special characters written as entities. */
    public static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Drops the last two characters whenever "px" appears, then divides by max. For example,
     * "96px" with max 96 gives 1.0, which is formatted as "1in".
     */
    private static double parseValue(String value, int max) {
        if (value.contains("px")) {
            value = value.substring(0, value.length() - 2);//No I18N
        }
        double num = Double.valueOf(value);
        // NaN and both infinities fail this test and raise IllegalArgumentException.
        if (num > Double.NEGATIVE_INFINITY && num < Double.POSITIVE_INFINITY) {
            return num / max;
        }
        throw new IllegalArgumentException("While converting to inches, Value Out of Bound for : " + value);//No I18N
    }

    /** Rows of a viewport are sent in whole blocks of this many rows. */
    private static final int VIEWPORT_ROW_BLOCK = 10;

    /** Whether a viewport of this many rows ends on a whole block. */
    public static boolean isSizeAllowed(int rowCount) {
        return rowCount % VIEWPORT_ROW_BLOCK == 0;
    }

    /** The smallest whole number of blocks that holds this many rows. */
    public static int getMaxSize(int rowCount) {
        return ((rowCount + VIEWPORT_ROW_BLOCK - 1) / VIEWPORT_ROW_BLOCK) * VIEWPORT_ROW_BLOCK;
    }

    /** The style of the cell at row, col, or null when it has none. */
    private static CellStyle2 styleAt(Worksheet sheet, int row, int col) {
        Cell cell = sheet.getCellInfo(row, col).getCell();
        return cell != null && cell.getStyleName() != null ? ((CellImpl) cell).getStyleNoClone() : null;
    }

    /** The colour of one side of a style's border: that side's own border, else the all-sides one. */
    private static String sideColor(CellStyle2 style, String side) {
        if (style == null) {
            return null;
        }
        String border;
        switch (side) {
            case "left": border = style.getBorderLeft(); break;
            case "right": border = style.getBorderRight(); break;
            case "top": border = style.getBorderTop(); break;
            default: border = style.getBorderBottom(); break;
        }
        return toColorCode(border != null ? border : style.getBorder());
    }

    /** Puts value under key in the cell map of row, col of borderMap, creating the maps. */
    private static void putBorder(JSONObject borderMap, int row, int col, String key, String value) {
        String r = String.valueOf(row);
        String c = String.valueOf(col);
        JSONObject rowMap = borderMap.has(r) ? borderMap.getJSONObject(r) : new JSONObject();
        JSONObject cellMap = rowMap.has(c) ? rowMap.getJSONObject(c) : new JSONObject();
        cellMap.put(key, value);
        rowMap.put(c, cellMap);
        borderMap.put(r, rowMap);
    }

    /**
     * Before the area is walked: the right border ("10") of column col on rows startRow to endRow
     * starts as the left border of the cell beside it; a cell's own right border replaces it.
     */
    public static void addLeadingBorders(Worksheet sheet, JSONObject borderMap, int col, int startRow, int endRow) {
        for (int row = startRow; row <= endRow; row++) {
            String color = sideColor(styleAt(sheet, row, col + 1), "left");
            if (color != null) {
                putBorder(borderMap, row, col, "10", color);
            }
        }
    }

    /**
     * After the area is walked: a cell of row row (columns 0 to col) with no bottom border ("8")
     * takes the top border of the cell below it.
     */
    public static void addTrailingBorders(Worksheet sheet, JSONObject borderMap, int row, int col) {
        for (int c = 0; c <= col; c++) {
            JSONObject rowMap = borderMap.has(String.valueOf(row)) ? borderMap.getJSONObject(String.valueOf(row)) : null;
            if (rowMap != null && rowMap.has(String.valueOf(c)) && rowMap.getJSONObject(String.valueOf(c)).has("8")) {
                continue;
            }
            String color = sideColor(styleAt(sheet, row + 1, c), "top");
            if (color != null) {
                putBorder(borderMap, row, c, "8", color);
            }
        }
    }

    /**
     * The right and bottom borders of one cell (CELLRIGHTBORDER, CELLBOTTOMBORDER) from its style,
     * or from the default style when it has none; a side without a border is left out.
     */
    public static JSONObject buildCellStyle(CellStyle2 style, JSONObject borderMap, int rowSpan, int colSpan, int row,
            int col, boolean forPrint, CellStyle2 defaultStyle, JSONObject previous, JSONObject condition, boolean isHeader) {
        CellStyle2 s = style != null ? style : defaultStyle;
        JSONObject result = new JSONObject();
        String right = sideColor(s, "right");
        if (right != null) {
            result.put("CELLRIGHTBORDER", right);
        }
        String bottom = sideColor(s, "bottom");
        if (bottom != null) {
            result.put("CELLBOTTOMBORDER", bottom);
        }
        return result;
    }
}
