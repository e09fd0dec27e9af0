/*
 * Pastes every entity, so apply pastes formulas rather than values and pastes the full style
 * including borders.
 */
package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

public class PasteAll extends Paste {

    public PasteAll(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return true;
    }
}
