package app.paste;

import com.adventnet.zoho.websheet.model.Workbook;

import app.sheet.format.CellStyle2;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One paste of a source onto a target (a cell, a row, a column or a block of sparklines). The
 * Paste types call the entity methods that the paste-special choice includes; each subclass does
 * the ones that apply to what it pastes, and the others do nothing.
 *
 * A paste run over a workbook is framed by begin and finish (or end): styles built for it with
 * buildStyleName are shared by every cell of the run instead of being made once a cell.
 */
public abstract class PasteAction2 {

    private static final ThreadLocal<Map<String, String>> STYLES = new ThreadLocal<>();

    /** Starts a paste run into workbook. */
    public static void begin(Workbook workbook) {
        STYLES.set(new HashMap<>());
    }

    /** Ends the paste run. */
    public static void end() {
        STYLES.remove();
    }

    /** Ends the paste run once the paste is done. */
    public static void finish() {
        end();
    }

    /**
     * The name of a style like styleName with the given borders, registered in workbook. Within a
     * paste run the same style and borders give the same name.
     */
    public static String buildStyleName(Workbook workbook, String styleName, String border, String left, String right,
            String top, String bottom) {
        String key = styleName + '|' + border + '|' + left + '|' + right + '|' + top + '|' + bottom;
        Map<String, String> built = STYLES.get();
        if (built != null && built.containsKey(key)) {
            return built.get(key);
        }
        CellStyle2 style = workbook.getCellStyle(styleName).clone();
        style.setBorder(border);
        style.setBorderLeft(left);
        style.setBorderRight(right);
        style.setBorderTop(top);
        style.setBorderBottom(bottom);
        style.setStyleName("ce" + UUID.randomUUID());
        workbook.addCellStyleEntry(style);
        if (built != null) {
            built.put(key, style.getStyleName());
        }
        return style.getStyleName();
    }

    public void pasteFormula() {
    }

    public void pasteValue() {
    }

    public void pasteValidation() {
    }

    public void pasteComment() {
    }

    public void pasteAttachments() {
    }

    /** The style with its borders. */
    public void pasteStyle() {
        pasteStyles();
    }

    /** The style; a subclass that pastes borders separately leaves them out here. */
    public void pasteStyleExceptBorder() {
        pasteStyles();
    }

    public void pastePattern() {
    }

    public void pasteLink() {
    }

    public void pasteCheckbox() {
    }

    public void pasteSparkline() {
    }

    /** The source's styles onto the target. */
    public void pasteStyles() {
    }

    /** The source's sheet ranges onto the target. */
    public void pasteRanges() {
    }

    public void mergeSparklineGroups() {
    }

    /** Runs the paste this action stands for on its own. */
    public void execute() {
    }
}
