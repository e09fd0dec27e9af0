package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

/**
 * FORMULA is false, so apply reaches its value branch and calls only pasteValue.
 */
public class PasteValue extends Paste {

    public PasteValue(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return (pasteEntitiesEnum == PasteEntitiesEnum.VALUE);
    }

}
