package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

/**
 * Leaves cell content alone and pastes validation, comments, attachments, the full style with
 * borders, pattern, links, checkboxes and sparklines.
 */
public class PasteExceptFormulaAndValue extends Paste {

    public PasteExceptFormulaAndValue(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return !(pasteEntitiesEnum == PasteEntitiesEnum.FORMULA || pasteEntitiesEnum == PasteEntitiesEnum.VALUE);
    }

}
