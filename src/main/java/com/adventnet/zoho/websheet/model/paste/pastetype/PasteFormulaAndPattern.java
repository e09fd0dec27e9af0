package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

/**
 * Pastes formulas and patterns, so apply calls pasteFormula and then pastePattern, with no style.
 */
public class PasteFormulaAndPattern extends Paste {

    public PasteFormulaAndPattern(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return (pasteEntitiesEnum == PasteEntitiesEnum.FORMULA || pasteEntitiesEnum == PasteEntitiesEnum.PATTERN);
    }
}
