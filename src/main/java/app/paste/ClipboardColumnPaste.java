package app.paste;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.ColumnRange;

/**
 * Pastes a column's formatting onto one cell: the column's cell style and pattern, for what the
 * source cell of that column does not set itself.
 */
public class ClipboardColumnPaste extends PasteAction2 {

    private final ColumnRange source;
    private final Cell target;
    private final Cell sourceCell;

    public ClipboardColumnPaste(ColumnRange source, Cell target, Cell sourceCell) {
        this.source = source;
        this.target = target;
        this.sourceCell = sourceCell;
    }

    @Override
    public void pasteStyles() {
        ColumnHeader header = source.getColumnHeader();
        if (header != null && (sourceCell == null || sourceCell.getStyleName() == null)) {
            target.setStyleName(header.getCellStyleName());
        }
    }

    @Override
    public void pastePattern() {
        ColumnHeader header = source.getColumnHeader();
        if (header != null && (sourceCell == null || ((CellImpl) sourceCell).getPattern(1) == null)) {
            target.setPattern(header.getPattern());
        }
    }
}
