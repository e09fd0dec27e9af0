/*
 * Continues a numeric series. It fits a trend to the selected numbers, then at each next call adds
 * the step (LINEAR) or multiplies by it (GROWTH), starting from the last fitted value, or the
 * first when descending. The no-argument constructor is only a prototype for create.
 */
package app.fill;

import com.adventnet.zoho.websheet.model.ArrayValue;
import com.adventnet.zoho.websheet.model.ext.standard.StandardFunctions;
import com.adventnet.zoho.websheet.model.paste.FillPaste;

import sheet.functions.TrendGrowthFunction;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

public class NumberSequence extends FillSequence {

  FillPaste.NumberIncrementType incrementType;
  double increment;
  double current;

  public NumberSequence() {
    this.incrementType = FillPaste.NumberIncrementType.LINEAR;
    this.increment = 1;
  }

  @Override
  public boolean isCompatibleWith(Object obj) {
    if (obj instanceof NumberSequence)
    {
      NumberSequence other = (NumberSequence) obj;
      return other.incrementType == incrementType && other.increment == increment ;
    }
    return false;
  }

  @Override
  public FillSequence createSequence(List numbers, int index, boolean ascending) {
    NumberSequence sequence = new NumberSequence( numbers, index, ascending );
    return  sequence;
  }

  @Override
  public Number next() {
    count++;
    switch (incrementType)
    {
      case LINEAR:
        current = current + increment;
        break;
      case GROWTH:
        current = current * increment;
        break;
    }
    return current;
  }

  public NumberSequence(List numbers, int index, boolean ascending) {
    this.size = numbers.size();
    this.startIndex = index;

    this.incrementType = FillPaste.NumberIncrementType.LINEAR;
    if (numbers.isEmpty())
    {
      throw new IllegalArgumentException();
    }
    else if (numbers.size() == 1)
    {
      // A single number counts up by one, so 5 gives 6, 7.
      this.increment = 1;
      this.current = (( Number) numbers.get( 0 )).doubleValue();
    }
    else
    {
      // The numbers go through a trend calculation as an n-by-1 array, and the step is the gap
      // between the first two fitted values. An exact series such as 2, 4, 6 gives step 2 and
      // continues 8, 10.
      try {
        ArrayValue AV = new ArrayValue( numbers, numbers.size(), 1 );
        ArrayValue LV = TrendGrowthFunction.trendWithoutKnownX( AV, Locale.getDefault() );
        List values = LV.getValues();
        this.increment = (( Number) values.get( 1 )).doubleValue() - (( Number) values.get( 0 )).doubleValue();
        this.current = (( Number) values.get( ascending ? values.size() - 1 : 0 )).doubleValue();
      } catch (app.formula.FormulaException e) {
        StandardFunctions.logger.log(Level.INFO, " Exception while calling TREND function.");
        this.increment = (( Number) numbers.get( 1 )).doubleValue() - (( Number) numbers.get( 0 )).doubleValue();
        this.current = (( Number) numbers.get( ascending ? numbers.size() - 1 : 0 )).doubleValue();
      }
    }
    // Descending negates the step, so 2, 4, 6 filled backwards continues 0, -2 from the first
    // value.
    this.increment = ascending ? increment : - increment;
  }
}
