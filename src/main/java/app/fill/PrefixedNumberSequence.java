/*
 * Continues text that ends in a number, such as Item1, Item2. The part before the digits stays
 * fixed, and the trailing number is stepped as a Guava UnsignedInteger. The constructor takes the
 * step from the first two values, the start from the last value (or the first when descending),
 * and the widest zero padding from all values.
 */
package app.fill;

import com.google.common.primitives.UnsignedInteger;

import java.util.List;

public class PrefixedNumberSequence extends FillSequence {

  String prefix;
  int step;
  UnsignedInteger number;
  private int digitWidth = 0;

  public PrefixedNumberSequence(String prefix) {
    this.prefix = prefix;
    this.step = 1;
  }

  /**
   * Returns {prefix, the trailing digit run as an UnsignedInteger or null, pad width}. For example, "Item007"
   * gives prefix "Item", digits "007" and width 3. "abc" and "" give {string, null, 0}.
   */
  static Object[] splitNumericSuffix( String string )   {
    Object[] splitList = new Object[]{ null, null, 0 };
    boolean lastDigit = false;
    // Scanning from the end, the first non-digit after at least one digit closes the suffix. A
    // non-digit at the very end means there is no number.
    for (int i = string.length() - 1; i >= 0; --i)
    {
      char c = string.charAt( i );
      if (c >= '0' && c <= '9')
      {
        lastDigit = true;
      }
      else
      {
        if (lastDigit)
        {
          String numericSuffix = string.substring( i + 1 );
          // Width is recorded only for a suffix with a leading zero, so "Item12" gets width 0 and
          // no padding.
          if (numericSuffix.length()>0 && numericSuffix.charAt(0) == '0') {
            splitList[2] = numericSuffix.length();
          }
          // valueOf throws NumberFormatException for digit runs above the unsigned 32-bit maximum;
          // the same holds below.
          splitList[1] = UnsignedInteger.valueOf( numericSuffix );
        }
        splitList[0] = string.substring( 0, i + 1 );
        return splitList;
      }
    }
    // Reaching the start means the string was all digits (prefix "") or empty (no number).
    if (lastDigit)
    {
      splitList[0] = "";
    }
    else
    {
      splitList[0] = string;
      splitList[1] = null;
      return splitList;
    }
    if (string.length() > 0 && string.charAt(0) == '0') {
      splitList[2] = string.length();
    }
    splitList[1] = UnsignedInteger.valueOf( string );

    return splitList;
  }

  /**
   * A single value counts as a series. Otherwise every consecutive pair must give the same step as
   * the first pair. A NumberFormatException or a value without a numeric part means it is not a series.
   */
  private static boolean isPrefixedSeries(List values) {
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
      if (!(values.get(0) instanceof String && values.get(1) instanceof String)) return false;
      try {
        String stringValue0 = (String) values.get(0);
        String stringValue1 = (String) values.get(1);
        // Subtraction wraps modulo 2^32 and intValue reads the result as signed, so A5 then A3
        // gives -2. Only the numeric parts are compared, not the prefixes.
        int step = ((UnsignedInteger) splitNumericSuffix(stringValue1)[1]).minus((UnsignedInteger) splitNumericSuffix(stringValue0)[1]).intValue();
        for (int i = 1; i < values.size() - 1; i++)
        {
          if (!(values.get(i) instanceof String)) return false;
          if (!(values.get(i + 1) instanceof String)) return false;
          String stringValue2 = (String) values.get(i);
          String stringValue3 = (String) values.get(i + 1);
          int step2 = ((UnsignedInteger) splitNumericSuffix(stringValue3)[1]).minus((UnsignedInteger) splitNumericSuffix(stringValue2)[1]).intValue();
          if (step != step2) return false;
          step = step2;
        }
        return true;
      } catch (NumberFormatException | NullPointerException e) {
        return false;
      }
    }
  }

  @Override
  public boolean isCompatibleWith(Object obj) {
    if (obj instanceof PrefixedNumberSequence)
    {
      PrefixedNumberSequence other = (PrefixedNumberSequence) obj;
      return other.prefix.equals( prefix ) && other.step == step ;
    }
    else
    {
      return false;
    }
  }

  @Override
  public FillSequence createSequence(List values, int startIndex, boolean ascending) {
    if (isPrefixedSeries(values))
    {
      return new PrefixedNumberSequence( values, startIndex, ascending );
    }
    else
    {
      return new CyclicListSequence( values, startIndex, ascending );
    }
  }

  @Override
  public String next() {
    count++;
    // A negative step is added as its unsigned bit pattern, which subtracts. When the number drops
    // below zero, the sign flips and the series turns upward, so A1 descending gives A0, A1, A2.
    number = number.plus(UnsignedInteger.fromIntBits( step ));
    int numDigits = number.intValue();
    if (step < 0 && numDigits < 0)
    {
      step = -step;
      number = UnsignedInteger.fromIntBits( -numDigits );
    }
    // Zeros are prepended up to digitWidth, so width 3 and number 8 give Item008. Longer numbers
    // are not cut.
    int digitDiff = digitWidth - number.toString().length();
    String digitPadding = "";
    for (int i = 0; i < digitDiff; i++) digitPadding += "0";
    return prefix + digitPadding + number;
  }

  public PrefixedNumberSequence(List values, int startIndex, boolean ascending) {
    if (values.isEmpty()) {
        throw new IllegalArgumentException();
    }
    else if (values.size() == 1) {
        this.step = 1;
    }
    else {
        this.step = ((UnsignedInteger) splitNumericSuffix((String) values.get(1))[1]).minus((UnsignedInteger) splitNumericSuffix((String) values.get( 0 ))[1]).intValue();
    }

    this.step = ascending ? step : -step;
    Object[] split = splitNumericSuffix(((String) values.get(ascending ? values.size() - 1 : 0)));
    this.prefix = (String) split[0];
    this.number = (UnsignedInteger) split[1];
    this.size = values.size();
    this.startIndex = startIndex;
    // The widest zero-padded width across all values is kept, so x09, x10 continues as x11 with
    // width 2.
    for (Object value : values) {
      digitWidth = Math.max( digitWidth, (int) splitNumericSuffix( ((String) value) )[2] ) ;
    }
  }
}
