package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

/**
 * Pastes only formulas, so apply makes the single call pasteFormula.
 */
public class PasteFormula extends Paste {

    public PasteFormula(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return (pasteEntitiesEnum == PasteEntitiesEnum.FORMULA);
    }

}
