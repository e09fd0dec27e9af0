/*
 * Paste modes that createPaste maps to strategies; FORMATS and the three fill modes also let
 * execute paste partial edge tiles.
 */
package com.adventnet.zoho.websheet.model.paste;

enum PasteSpecialEnum {

    ALL,
    ALL_EXCEPT_COMMENTS,
    ALL_EXCEPT_BORDERS,
    FORMULAS_AND_NUMBERFORMATS,
    VALUES_AND_NUMBERFORMATS,
    FORMULAS,
    VALUES,
    FORMATS,
    COMMENTS,
    VALIDATION,
    FORMATS_AND_VALIDATION,
    FOR_FILL_PASTE,
    FOR_FILL_FORMATS_PASTE,
    FILL_EXCEPT_FORMATS_PASTE;

}
