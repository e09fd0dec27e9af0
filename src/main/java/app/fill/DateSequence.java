/*
 * Continues a series of dates by a step taken from the first two selected values: days, months or
 * years. A prototype from the no-argument constructor is asked for createSequence, which uses
 * isDateSeries to check that every adjacent pair shares the first pair's step type and amount. If
 * they do not, it falls back to a repeating list. The built sequence keeps the last date, or the
 * first when descending, in current, and each next call moves it by one step.
 */
package app.fill;

import com.adventnet.zoho.websheet.model.paste.FillPaste;
import com.adventnet.zoho.websheet.model.util.DateUtil;

import sheet.functions.MonthsFunction;
import sheet.functions.YearsFunction;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateSequence extends FillSequence {

  FillPaste.DateIncrementType incrementType;
  double increment;
  Date current;

  public DateSequence() {
    incrementType = FillPaste.DateIncrementType.DAY; increment = 1; }

  /**
   * For DAY this subtracts serial day numbers, so differing times of day give a fractional gap.
   * Any other type, such as WEEKDAY, yields 0.
   */
  private static double incrementBetween( FillPaste.DateIncrementType type, Date d1, Date d2) {
    switch (type)
    {
      case DAY:
        Number n1 = DateUtil.toSerialNumber( d1 );
        Number n2 = DateUtil.toSerialNumber( d2 );
        return  n2.doubleValue() - n1.doubleValue();
      case MONTH:
        return MonthsFunction.months( d1, d2, 1 );
      case YEAR:
        return YearsFunction.yearsBetween( d1, d2, 1 );
      default:
        return 0d;
    }
  }

  /**
   * Differing times of day force DAY. MONTH or YEAR is chosen only when both dates share a day of
   * month or both fall on their month's last day. For example, Jan 31 and Feb 29 of 2020 give
   * MONTH, Mar 5 2020 and Mar 5 2021 give YEAR, and Mar 5 and Mar 9 give DAY.
   */
  private static FillPaste.DateIncrementType detectIncrementType(Date d1, Date d2) {
      Calendar c1 = Calendar.getInstance();
      c1.setTime( d1 );
      Calendar c2 = Calendar.getInstance();
      c2.setTime( d2 );

      if (c1.get( Calendar.SECOND ) != c2.get( Calendar.SECOND ) || c1.get(Calendar.MINUTE) != c2.get( Calendar.MINUTE ) || c1.get( Calendar.HOUR_OF_DAY ) != c2.get( Calendar.HOUR_OF_DAY ) )
      {
          return FillPaste.DateIncrementType.DAY;
      }
      else if (c1.get(Calendar.DATE) == c2.get( Calendar.DATE ) || (c1.get( Calendar.DATE ) == c1.getActualMaximum( Calendar.DATE ) && c2.get(Calendar.DATE) == c2.getActualMaximum( Calendar.DATE ))) { // same day of month, or both ends of month
          // Month is tested before year, so Jan 5 2020 and Feb 5 2021 count as a MONTH step.
          if (c1.get( Calendar.MONTH ) != c2.get(Calendar.MONTH)) {
              return FillPaste.DateIncrementType.MONTH;
          } else if (c1.get( Calendar.YEAR ) != c2.get( Calendar.YEAR)) {
              return FillPaste.DateIncrementType.YEAR;
          } else {
              return FillPaste.DateIncrementType.DAY;
          }
      } else {
          return FillPaste.DateIncrementType.DAY;
      }
  }

  /**
   * An empty list is rejected, and a single value only has to be a Date. Longer lists need every
   * adjacent pair to match the first pair's type and exact increment, so Jan 1, Jan 3, Jan 5 pass
   * but Jan 1, Jan 3, Jan 6 do not.
   */
  public static boolean isDateSeries(List values) {
    if (values.isEmpty()) {
        throw new IllegalArgumentException();
    }
    else if (values.size() == 1)
    {
        return values.get(0) instanceof Date;
    }
    else
    {
      if (!(values.get(0) instanceof Date && values.get(1) instanceof Date)) return false;
      Date date0 = (Date) values.get(0);
      Date date1 = (Date) values.get(1);
      FillPaste.DateIncrementType incrementType = detectIncrementType(date0, date1);
      double increment = incrementBetween(incrementType, date0, date1);
      for (int i = 1; i < values.size() - 1; i++)
      {
        if (!(values.get(i) instanceof Date)) return false;
        if (!(values.get(i + 1) instanceof Date)) return false;
        Date date2 = (Date) values.get(i);
        Date date3 = (Date) values.get(i + 1);
        FillPaste.DateIncrementType incrementType2 = detectIncrementType(date2, date3);
        double increment2 = incrementBetween(incrementType2, date2, date3);
        if (incrementType != incrementType2 || increment != increment2) return false;
        incrementType = incrementType2;
        increment = increment2;
      }
      return true;
    }
  }

  @Override
  public boolean isCompatibleWith(Object obj) {
    if (obj instanceof DateSequence)
    {
        DateSequence other = (DateSequence) obj;
        return other.incrementType == incrementType && other.increment == increment;
    }
    return false;
  }

  @Override
  public FillSequence createSequence (List values, int startIndex, boolean ascending) {
    if (isDateSeries(values))
    {
        return new DateSequence( values, startIndex, ascending );
    }
    else
    {
        return new CyclicListSequence( values, startIndex, ascending );
    }
  }

  @Override
  public Date next() {
    count++;
    Calendar cal = Calendar.getInstance();
    cal.setTime( current );
    switch (incrementType)
    {
      case DAY:
        // DAY adds the increment, which may be fractional, to the serial number rather than adding
        // whole calendar days.
        Number days = DateUtil.toSerialNumber( current );
        cal.setTime( DateUtil.serialToDate(  (Double) days + increment ) );
        break;
      case WEEKDAY:
        cal.add( Calendar.DATE,(int) increment );
        // A WEEKDAY move that lands on Saturday (7) is pushed two days, and one that lands on
        // Sunday (1) is pushed one day, so both end on the next Monday.
        if (cal.get( Calendar.DAY_OF_WEEK ) == 7)
        {
            cal.add( Calendar.DATE, 2 );
        }
        else if (cal.get(Calendar.DAY_OF_WEEK) == 1)
        {
            cal.add( Calendar.DATE, 1 );
        }
        break;
      case YEAR:
        // This tests for the last day of the month, and such a date is kept at month end after
        // adding years, so Feb 28 2023 plus one year becomes Feb 29 2024.
        boolean endOfYear = (cal.get(Calendar.DATE) == cal.getActualMaximum( Calendar.DATE));
        cal.add( Calendar.YEAR, (int) increment );
        if (endOfYear) cal.set( Calendar.DATE, cal.getActualMaximum( Calendar.DATE ) );
        break;
      case MONTH:
        // A month-end start stays at month end, so Apr 30 plus one month becomes May 31 rather
        // than May 30.
        boolean endOfMonth = (cal.get( Calendar.DATE ) == cal.getActualMaximum( Calendar.DATE ));
        cal.add( Calendar.MONTH, (int) increment );
        if (endOfMonth) cal.set( Calendar.DATE, cal.getActualMaximum( Calendar.DATE ) );
        break;
    }
    current = cal.getTime();
    return current;
  }

  /**
   * Values are cast to Date, so the list must hold only dates, which createSequence checks first.
   * A single date steps by one day.
   */
  public DateSequence(List values, int startIndex, boolean ascending) {
    if (values.isEmpty())
    {
      throw new IllegalArgumentException();
    }
    else
    {
      if (values.size() == 1)
      {
        this.incrementType = FillPaste.DateIncrementType.DAY;
        this.increment = 1;
      }
      else
      {
        this.incrementType = detectIncrementType( ((Date)values.get( 0 )), ((Date)values.get( 1 )) );
        this.increment = incrementBetween( incrementType, ((Date)values.get( 0 )), ((Date)values.get( 1 )) );
      }

      // Descending negates the step and starts from the first value. Jan 1, 3, 5 filled backwards
      // gives Dec 30, Dec 28, while ascending continues from the last value with Jan 7, Jan 9.
      this.increment = ascending ? increment : - increment;

      this.current = ((Date) values.get(ascending ? values.size() - 1 : 0));
      this.size = values.size();
      this.startIndex = startIndex;
    }
  }
}
