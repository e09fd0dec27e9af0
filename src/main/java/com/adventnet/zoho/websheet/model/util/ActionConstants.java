package com.adventnet.zoho.websheet.model.util;

public class ActionConstants {

    /**
         * Specifies the type of paste for Copied content.
         */
        public enum PasteSpecialEnum{
        
            /**
             * Paste all the data and its formatting.
             */
            ALL,
            /**
             * Paste everything but comments.
             */
            ALL_EXCEPT_COMMENTS,
            /**
             * Paste everything but Borders.
             */
            ALL_EXCEPT_BORDERS,
            /**
             * Paste formulas with their number formats.
             */
            FORMULAS_AND_NUMBERFORMATS,
            /**
             * Paste values with their number formats.
             */
            VALUES_AND_NUMBERFORMATS,
            /**
             * Paste formula.
             */
            FORMULAS,
            /**
             * Paste as value.
             */
            VALUES,
            /**
             * Paste cell formatting.
             */
            FORMATS,
            /**
             * Paste comments.
             */
            COMMENTS,
            /**
             * Paste discussions.
             */
            DISCUSSIONS,
            /**
             * Paste data validations.
             */
            VALIDATION,
            /**
             * Paste formats and validations.
             */
            FORMATS_AND_VALIDATION,
            /**
             * Paste used for Fill.
             */
            FOR_FILL_PASTE,
            /**
             * Transpose.
             */
            TRANSPOSE,

            /**
             * The trailing comma and lone semicolon let new constants be added above this line without
             * editing the previous one. Declaration order fixes each constant's ordinal.
             */
            ;
        }
}
