package clipboard;

import app.paste.PasteAction2;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.ColumnRange;

/**
 * Pastes a source column's formatting onto a target column header: its column style, its cell
 * style and its pattern. A source column without a header has none to give.
 */
public class ColumnStylePasteAction extends PasteAction2 {

    private final ColumnRange source;
    private final ColumnHeader target;

    public ColumnStylePasteAction(ColumnRange source, ColumnHeader target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void pasteStyles() {
        ColumnHeader header = source.getColumnHeader();
        if (header != null) {
            target.setStyleName(header.getStyleName());
            target.setCellStyleName(header.getCellStyleName());
        }
    }

    @Override
    public void pastePattern() {
        ColumnHeader header = source.getColumnHeader();
        if (header != null) {
            target.setPattern(header.getPattern(), true);
        }
    }
}
