package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

/**
 * Apply calls pasteValidation, then pasteStyle because both style entities are allowed, then
 * pastePattern, in that order.
 */
public class PasteStyleAndValidation extends Paste {

    public PasteStyleAndValidation(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return (pasteEntitiesEnum == PasteEntitiesEnum.STYLE_EXCEPT_BORDER || pasteEntitiesEnum == PasteEntitiesEnum.BORDER || pasteEntitiesEnum == PasteEntitiesEnum.PATTERN || pasteEntitiesEnum == PasteEntitiesEnum.VALIDATION);
    }

}
