/*
 * Orders strings by parsing each into a CellValue with one locale and comparing the two results
 * through a CellComparator, so the order comes from cell comparison rather than String ordering.
 */
package app.sheet;

import com.adventnet.zoho.websheet.model.CellValue;

import java.util.Comparator;
import java.util.Locale;

/**
 * Helper class for comparing String values of cell by converting into CellValue.
 */
public class LocaleComparator implements Comparator {
    
    private final CellComparator cellComparator = new CellComparator(true, false);

    public LocaleComparator(Locale locale) {
        this.cellComparator.setLocale(locale);
    }

    public int compareStrings(String value1, String value2) {
        CellValue cellValue1 = CellValue.parse2(value1, this.cellComparator.locale);
        CellValue cellValue2 = CellValue.parse2(value2, this.cellComparator.locale);
        return this.cellComparator.compareCells(cellValue1, cellValue2);
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast to String; anything else throws ClassCastException.
        return this.compareStrings((String) o1, (String) o2);
    }
    
}
