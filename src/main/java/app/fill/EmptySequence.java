/*
 * Fills with nothing: each next call only counts itself and returns null, while size still records
 * how many values were selected.
 */
package app.fill;

import java.util.List;

public class EmptySequence extends FillSequence {

  public EmptySequence() {

  }

  @Override
  public boolean isCompatibleWith(Object obj) {
    return obj instanceof EmptySequence;
  }

  @Override
  public FillSequence createSequence(List values, int startIndex, boolean ascending) {
    return new EmptySequence( values, startIndex );
  }

  @Override
  public Object next() {
    count++;
    return null;
  }

  public EmptySequence(List values, int startIndex) {
    this.size = values.size();
    this.startIndex = startIndex;
  }
}
