/*
 * Orders cell values for sorting or lookup. compare casts both arguments to CellValue and passes
 * them to compareCells. That method may swap number- or date-like strings for their parsed values,
 * lowercase two strings when case is ignored, and turn dates into serial numbers so they compare
 * numerically. CellValue.compareValue then decides the order.
 */
package app.sheet;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.util.DateUtil;

import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class CellComparator implements Comparator {

    boolean parseStrings, caseSensitive;
    /**
     * Copied from EngineConfig.locale when the comparator is built, so a later
     * EngineConfig.setLocale does not reach existing comparators; only the three-argument
     * constructor or setLocale changes it.
     */
    Locale locale = EngineConfig.locale;

    public CellComparator(boolean caseSensitive, boolean parseStrings, Locale locale) {
        this(caseSensitive, parseStrings);
        this.locale = locale;
    }

    public CellComparator(boolean caseSensitive, boolean parseStrings) {
        this.caseSensitive = caseSensitive;
        this.parseStrings = parseStrings;
    }

    public int compareCells(CellValue o, CellValue o1) {
        if (parseStrings) {
            if (o.getType() == Cell.Type.STRING) {
                CellValue o2 = (CellValue.parse2((String) o.getValue(), locale));
                // A parse that yields neither a Number nor a Date keeps the original string, so
                // text like "abc" still compares as text.
                if (o2.getValue() instanceof Number || o2.getValue() instanceof Date) {
                    o = o2;
                }
            }
            if (o1.getType() == Cell.Type.STRING) {
                CellValue o2 = (CellValue.parse2((String) o1.getValue(), locale));
                if (o2.getValue() instanceof Number || o2.getValue() instanceof Date) {
                    o1 = o2;
                }
            }

        }
        if (!caseSensitive) {
            // Lowercasing applies only when both sides are still strings, and it uses the default
            // locale's rules rather than this comparator's locale; "Apple" and "apple" then
            // compare equal.
            if ((o.getType() == Cell.Type.STRING) && ((o1.getType() == Cell.Type.STRING))) {
                o = CellValue.of(Cell.Type.STRING, ((String) o.getValue()).toLowerCase());
                o1 = CellValue.of(Cell.Type.STRING, ((String) o1.getValue()).toLowerCase());
            }
        }
        CellValue cv1 = o.getValue() instanceof Date ? CellValue.of(Cell.Type.FLOAT, DateUtil.toSerialNumber((Date) o.getValue())) : o;
        CellValue cv2 = o1.getValue() instanceof Date ? CellValue.of(Cell.Type.FLOAT, DateUtil.toSerialNumber((Date) o1.getValue())) : o1;
        return cv1.compareValue(cv2);
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareCells((CellValue) o1, (CellValue) o2);
    }
}
