package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

/**
 * Pastes only comments, so apply makes the single call pasteComment.
 */
public class PasteComment extends Paste {

    public PasteComment(PasteAction2 pasteAction2) {
        this.source = pasteAction2;
    }

    @Override
    public boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum) {
        return pasteEntitiesEnum == PasteEntitiesEnum.COMMENT;
    }

}
