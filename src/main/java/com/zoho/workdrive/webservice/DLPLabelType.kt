/*
 * Maps automatic and manual label kinds to integer codes 1 and 3.
 */
package com.zoho.workdrive.webservice

enum class DLPLabelType(val type : Int) {
    AUTOMATIC(1),
    MANUAL(3);
}
