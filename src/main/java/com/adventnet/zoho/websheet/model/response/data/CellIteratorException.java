/*
 * Checked exception CellIterator throws when no block remains to read.
 */
package com.adventnet.zoho.websheet.model.response.data;

class CellIteratorException extends Exception {
    CellIteratorException(String message) {
        super(message);
    }
}
