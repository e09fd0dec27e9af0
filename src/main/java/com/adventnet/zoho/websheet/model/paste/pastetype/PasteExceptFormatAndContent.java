package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

/**
 * Leaves out style, borders, pattern, formula and value, so apply only pastes validation,
 * comments, attachments, links, checkboxes and sparklines.
 */
public class PasteExceptFormatAndContent extends Paste {

    public PasteExceptFormatAndContent(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return !(pasteEntitiesEnum == PasteEntitiesEnum.STYLE_EXCEPT_BORDER || pasteEntitiesEnum == PasteEntitiesEnum.BORDER || pasteEntitiesEnum == PasteEntitiesEnum.PATTERN || pasteEntitiesEnum == PasteEntitiesEnum.FORMULA || pasteEntitiesEnum == PasteEntitiesEnum.VALUE);
    }

}
