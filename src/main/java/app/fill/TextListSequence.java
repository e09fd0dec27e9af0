/*
 * Continues words taken from known lists, such as day names, matching them without regard to case.
 * The prototype from create holds every list that contains the start value, and isCompatibleWith
 * narrows both sequences to the lists they share. createSequence uses the first remaining list
 * after isTextCycle confirms a constant offset. The built sequence walks that list from the last
 * value (or the first when descending) and reapplies the first value's letter case.
 */
package app.fill;

import com.adventnet.zoho.websheet.model.util.Utility;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class TextListSequence extends FillSequence {

  Collection<List<String>> lists;
  List<String> values;
  int index;
  int step;

  Utility.LetterCaseEnum letterCase;

  public TextListSequence(Collection<List<String>> lists)   {
    this.lists = lists;
    this.step = 1;
  };

  // True if the values advance through the list by one constant offset.
  private static boolean isTextCycle(List values, List<String> list) {
    if (values.isEmpty())
    {
      throw new IllegalArgumentException();
    }
    else if (values.size() == 1)
    {
      return true;
    }
    else
    {
      int listSize = list.size();
      if (!(values.get(0) instanceof String && values.get(1) instanceof String)) return false;
      String valueString0 = (String) values.get(0);
      String valueString1 = (String) values.get(1);
      // Offsets are taken forward modulo the list size. In a seven-entry list starting "sun" and
      // ending "sat", going from sun to sat is step 6.
      int step = ((list.indexOf(valueString1.toLowerCase())  - list.indexOf(valueString0.toLowerCase())) + listSize) % listSize;
      for (int i = 1; i < values.size() - 1; i++)
      {
        if (!(values.get(i) instanceof String)) return false;
        if (!(values.get( i + 1 ) instanceof String)) return false;
        String valueString2 = (String) values.get(i);
        String valueString3 = (String) values.get(i + 1);
        int step2 = ((list.indexOf(valueString3.toLowerCase()) - list.indexOf(valueString2.toLowerCase())) + listSize)% listSize;

        if ( step2 != step) return false;
        step = step2;
      }
      return true;
    }
  }

  @Override
  public boolean isCompatibleWith(Object obj) {
    if (!(obj instanceof TextListSequence)) return false;
    TextListSequence textListSequence = (TextListSequence) obj;
    // Both sequences are changed, each keeping only the lists the two share. false means they
    // share none.
    Collection<List<String>> common = new LinkedList<List<String>>( this.lists);
    common.retainAll( textListSequence.lists);
    if (common.isEmpty()) return false;
    this.lists = new LinkedList<List<String>>( common);
    textListSequence.lists = new LinkedList<List<String>>( common);
    return true;
  }

  @Override
  public FillSequence createSequence(List values, int startIndex, boolean ascending) {
    if (isTextCycle( values, lists.iterator().next()))
    {
      return new TextListSequence( lists.iterator().next(), values, startIndex, ascending );
    }
    else
    {
      return new CyclicListSequence( values, startIndex, ascending );
    }
  }

  @Override
  public String next() {
    count++;
    int listSize = values.size();
    // Adding listSize keeps the index non-negative for descending steps, so index 0 with step -1
    // in a list of 7 gives 6.
    index = (index + step + listSize) % listSize;
    return Utility.changeCase(letterCase, values.get(index));
  }

  /**
   * Here values is the known list and textList holds the selected cell values. Lookups use lower
   * case, so matching entries must be lower case.
   */
  public TextListSequence(List<String> values, List textList, int startIndex, boolean ascending) {
    if (textList.isEmpty())
    {
      throw new IllegalArgumentException();
    }
    else
    {
      this.values = values;
      if (values == null) throw  new IllegalArgumentException();
      if (textList.size() == 1)
      {
        this.step = 1;
      }
      else
      {
        this.step = ((values.indexOf(((String) textList.get(1)).toLowerCase())  - values.indexOf(((String) textList.get( 0 )).toLowerCase())) + values.size())
                % values.size();
      }
      this.step = ascending ? this.step : -this.step;
      this.index = values.indexOf( ((String) textList.get(ascending ? textList.size() - 1 : 0)).toLowerCase() );
      this.size = textList.size();
      this.startIndex = startIndex;
      this.letterCase = Utility.detectLetterCase( ((String) textList.get(0)) );
    }
  }
}
