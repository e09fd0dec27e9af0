package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

/**
 * Pastes everything except borders, so apply calls pasteStyleExceptBorder instead of pasteStyle,
 * and formulas are pasted rather than values.
 */
public class PasteExceptBorder extends Paste {

    public PasteExceptBorder(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return !(pasteEntitiesEnum == PasteEntitiesEnum.BORDER);
    }

}
