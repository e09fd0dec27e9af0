/*
 * Repeats a fixed list of values in order and wraps to the first after the last, so [a, b, c]
 * fills a, b, c, a, b. The no-argument constructor only builds a prototype for createSequence.
 */
package app.fill;

import java.util.Collections;
import java.util.List;

public class CyclicListSequence extends FillSequence {

  int index = 0;

  List values;

  CyclicListSequence(){};

  @Override
  public boolean isCompatibleWith(Object obj) {
    return obj instanceof CyclicListSequence;
  }

  @Override
  public FillSequence createSequence(List values, int startIndex, boolean ascending) {
    return new CyclicListSequence( values, startIndex, ascending);
  }

  @Override
  public Object next() {
    count++;
    return values.get(index++ % values.size());
  }

  public CyclicListSequence(List values, int startIndex, boolean ascending) {
    // Descending reverses the given list in place, so the caller's list changes too.
    if (!ascending) Collections.reverse(values);
    this.values = values;
    this.size = values.size();
    this.startIndex = startIndex;
  }
}
