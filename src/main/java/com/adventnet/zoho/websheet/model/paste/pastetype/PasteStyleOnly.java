package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

/**
 * Allowing both style entities makes apply call pasteStyle with borders and then pastePattern.
 */
public class PasteStyleOnly extends Paste {

    public PasteStyleOnly(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return (pasteEntitiesEnum == PasteEntitiesEnum.STYLE_EXCEPT_BORDER || pasteEntitiesEnum == PasteEntitiesEnum.BORDER || pasteEntitiesEnum == PasteEntitiesEnum.PATTERN);
    }

}
