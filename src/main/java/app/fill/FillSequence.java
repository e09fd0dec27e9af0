/*
 * Base type for fill series. create looks at the start value and returns a prototype of a matching
 * kind, whose createSequence builds the working sequence from all selected values. The shared
 * fields hold the start index, the number of source values (size), and how many values next has
 * produced (count), which each subclass's next increments.
 */
package app.fill;

import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.RangeIterator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public abstract class FillSequence {

    int startIndex;
    int size;
    int count = 0;

    public abstract boolean isCompatibleWith(Object obj);

    public abstract FillSequence createSequence(List numbers, int index, boolean ascending);

    public static FillSequence fromRange ( Range2 range, Range2 dest, boolean ascending )  {
        RangeIterator iter = new RangeIterator(range, RangeIterator.IterationStartPositionEnum.TOP_LEFT, true, false, false, false, true );
        List<Object> values = new ArrayList<>();
        while ( iter.hasNext() ) {
            CellLocation loc = iter.next();
            // Empty cells and null values are skipped, so the repeated list holds only filled
            // values.
            Object obj = loc.getCell() == null ? null : loc.getCell().getValue().getValue();
            if (obj == null) continue;
            values.add(obj);
        }
        return new CyclicListSequence( values, dest.getSize(), ascending );
    }

    public static FillSequence create(Object start, List cycics)  {
        if (start instanceof Date)
        {
            return new DateSequence();
        }
        else if (start instanceof Number)
        {
            return new NumberSequence();
        }
        else if (start instanceof String)
        {
            String startString = start.toString();
            List<List<String>> cycics1 = cycics;

            Collection<List<String>> textList = new LinkedList<List<String>>();
            // Every supplied list that contains the lower-cased start value is kept, for example
            // all lists holding "mon" for "Mon". isCompatibleWith can narrow them later.
            for (List<String> choices : cycics1)
            {
                if (choices.contains(startString.toLowerCase()))
                {
                    textList.add( choices );
                }
            }
            if (!textList.isEmpty()) return new TextListSequence(textList);
            Object[] split = null;
            // A trailing digit run above the unsigned 32-bit maximum throws here. Such text, and
            // text with no trailing digits (null number part), falls back to a repeating list.
            try {
                split = PrefixedNumberSequence.splitNumericSuffix(startString);
            } catch (NumberFormatException e) {
                // not a number;
            }
            if (split != null && split[0] != null && split[1] != null) {
                return new PrefixedNumberSequence((String) split[0]);
            }
        }
        return new CyclicListSequence();
    }

    public int getCount() {
        return count;
    }

    public int getSize() {
        return size;
    }

    public abstract Object next();
}
