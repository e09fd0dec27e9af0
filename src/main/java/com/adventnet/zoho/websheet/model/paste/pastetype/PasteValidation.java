package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

/**
 * Pastes only validation, so apply makes the single call pasteValidation.
 */
public class PasteValidation extends Paste {

    public PasteValidation(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return (pasteEntitiesEnum == PasteEntitiesEnum.VALIDATION);
    }

}
