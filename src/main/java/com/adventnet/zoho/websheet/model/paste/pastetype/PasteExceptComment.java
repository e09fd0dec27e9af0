package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

/**
 * Pastes everything except comments; formulas are pasted over values, and the style is pasted with
 * its borders.
 */
public class PasteExceptComment extends Paste {

    public PasteExceptComment(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return !(pasteEntitiesEnum == PasteEntitiesEnum.COMMENT);
    }

}
