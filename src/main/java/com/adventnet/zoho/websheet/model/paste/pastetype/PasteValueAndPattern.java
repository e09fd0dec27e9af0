package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

/**
 * Pastes values and patterns, so apply calls pasteValue and then pastePattern.
 */
public class PasteValueAndPattern extends Paste {

    public PasteValueAndPattern(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return (pasteEntitiesEnum == PasteEntitiesEnum.VALUE || pasteEntitiesEnum == PasteEntitiesEnum.PATTERN);
    }
}
