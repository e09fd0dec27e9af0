/*
 * Decides which parts of the copied cells a paste writes. Each subclass answers isEntityPasted for
 * every entity, and apply turns those answers into calls on the PasteAction2 held in source,
 * always in one fixed order. Formula and value exclude each other, and formula wins when both are
 * asked for. Borders are only ever pasted together with the rest of the style.
 */
package com.adventnet.zoho.websheet.model.paste.pastetype;

import app.paste.PasteAction2;

public abstract class Paste {
    /**
     * Set by each subclass constructor; apply calls it for every entity that is pasted.
     */
    PasteAction2 source;

    public abstract boolean isEntityPasted(PasteEntitiesEnum pasteEntitiesEnum);

    public void apply() {
        // When both are allowed, only pasteFormula runs, because the value branch is an else.
        if (isEntityPasted(PasteEntitiesEnum.FORMULA))
            source.pasteFormula();
        else if (isEntityPasted(PasteEntitiesEnum.VALUE))
            source.pasteValue();

        if (isEntityPasted(PasteEntitiesEnum.VALIDATION))
            source.pasteValidation();

        if (isEntityPasted(PasteEntitiesEnum.COMMENT))
            source.pasteComment();

        if (isEntityPasted(PasteEntitiesEnum.ATTACHMENTS))
            source.pasteAttachments();

        // BORDER is only consulted inside this check, so BORDER without STYLE_EXCEPT_BORDER pastes
        // nothing, and both together call pasteStyle.
        if (isEntityPasted(PasteEntitiesEnum.STYLE_EXCEPT_BORDER))
            if (isEntityPasted(PasteEntitiesEnum.BORDER))
                source.pasteStyle();
            else
                source.pasteStyleExceptBorder();

        if (isEntityPasted(PasteEntitiesEnum.PATTERN))
            source.pastePattern();

        if (isEntityPasted(PasteEntitiesEnum.LINK))
            source.pasteLink();

        if (isEntityPasted(PasteEntitiesEnum.CHECKBOX))
            source.pasteCheckbox();

        if (isEntityPasted(PasteEntitiesEnum.SPARKLINE))
            source.pasteSparkline();
    }

    public enum PasteEntitiesEnum{
        FORMULA,
        VALUE,
        VALIDATION,
        COMMENT,
        ATTACHMENTS,
        STYLE_EXCEPT_BORDER,
        BORDER,
        PATTERN,
        LINK,
        CHECKBOX,
        SPARKLINE
    }
}
