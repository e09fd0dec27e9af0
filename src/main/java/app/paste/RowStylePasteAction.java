/*
 * Pastes a row style: pasteStyles copies the style name of the source's row onto the destination
 * row, or sets it to null when the source has no row.
 */
package app.paste;

import com.adventnet.zoho.websheet.model.RowInfo;
import com.adventnet.zoho.websheet.model.Row;

public class RowStylePasteAction extends PasteAction2{
	RowInfo sourceRow;
	Row destRow;
	/**
	 * A null destination is rejected here.
	 */
	public RowStylePasteAction(RowInfo source, Row dest) {
		if(dest == null){
			throw new IllegalArgumentException("destRow cannot be null");
		}
		this.sourceRow = source;
		this.destRow = dest;
	}
	
	@Override
	public void pasteStyles() {
		destRow.setStyleName(sourceRow.getRow() != null ? sourceRow.getRow().getStyleName() : null);
	}
}
