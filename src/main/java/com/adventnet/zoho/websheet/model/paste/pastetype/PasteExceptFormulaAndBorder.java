package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

/**
 * Formula is excluded while value is not, so apply's value branch calls pasteValue, and the style
 * is pasted through pasteStyleExceptBorder.
 */
public class PasteExceptFormulaAndBorder extends Paste {

    public PasteExceptFormulaAndBorder(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return !(pasteEntitiesEnum == PasteEntitiesEnum.FORMULA || pasteEntitiesEnum == PasteEntitiesEnum.BORDER);
    }

}
