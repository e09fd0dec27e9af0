/*
 * Gathers a field's item list, a Worksheet reference and a visibility flag that starts false.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.Worksheet;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused", "rawtypes", "unchecked"})
class FieldSettings {

    private final List items = new ArrayList();
    private Worksheet style;
    private boolean visible = false;

    // Appends to the existing list, so calling it twice keeps both batches, duplicates included.
    void addAllItems(List fieldItems) {
        this.items.addAll(fieldItems);
    }

    void setVisible(boolean visible) {
        this.visible = visible;
    }

    void setStyle(Worksheet style) {
        this.style = style;
    }
}
