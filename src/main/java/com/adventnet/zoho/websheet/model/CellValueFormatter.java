/*
 * Turns a cell value into the text shown for it. Undefined, error, boolean and string values are
 * rendered directly, while number and date values are formatted for a locale and for the type of
 * the cell's pattern. That formatted text is cached in a LocaleValueString and rebuilt only when
 * the locale or pattern type changes. forValue hands out one shared default instance for null and
 * undefined values.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.ext.ZSDate;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.logging.Level;

public class CellValueFormatter implements ValueInterface {
  /**
   * Shared by every undefined value; format returns "" for these before the cache is touched, so
   * this instance never builds a cached string.
   */
  private static final CellValueFormatter defaultInstance = new CellValueFormatter(CellValue.undefinedValue);
  private final    CellValue              value;

  /**
   * Formats its value once, in the constructor, and keeps the locale and type so format can check
   * whether the cached text still applies.
   */
  private class LocaleValueString {
    private final Locale      locale;
    private final Cell.Type   type;
    private final String      text;

    private String formatValue(CellValue value) {
      Object  val = value.getRawValue();

      // A number under a date-type pattern is first turned from a serial number into a date, so it
      // takes the date branch below instead of the number branch.
      if((val instanceof Number) && type.isDateType()) {
        val = DateUtil.serialToDate((Number) val);
      }

      Format     dateFormat;

      if(val instanceof Number) {
        // Magnitudes beyond 1E17 switch to scientific notation with up to 14 fraction digits and
        // at least two exponent digits, using the locale's symbols; 2.5E18 prints as 2.5E18.
        if(( ((Number) val).doubleValue() > 1.0E+17 ) || ( ((Number) val).doubleValue() < -1.0E+17 )) {
          String pattern = "0.##############E00";
          DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
          dateFormat = new DecimalFormat(pattern,symbols);
        }
        else {
          NumberFormat formatter = NumberFormat.getNumberInstance(locale);
          dateFormat = formatter;

          Cell.Type effectiveType = type;

          // For a percentage pattern, the value is scaled by 100 through a FLOAT CellValue and
          // both signs get a "%" suffix, so 0.25 shows as 25% and -0.25 as -25%.
          if(effectiveType == Cell.Type.PERCENTAGE) {
            ((DecimalFormat) dateFormat).setPositiveSuffix("%");
            ((DecimalFormat) dateFormat).setNegativeSuffix("%");
            val = (Number) CellValue.getInstance(Cell.Type.FLOAT, ((Number) val).doubleValue() * 100.0).getValue();
          }
          // Digit grouping is off and 0 to 15 fraction digits are allowed, so 1234.5 shows as
          // 1234.5 and 3.0 as 3.
          formatter.setGroupingUsed(false);
          formatter.setMinimumFractionDigits(0);
          formatter.setMaximumFractionDigits(15);
        }
      }
      else {
        Cell.Type effectiveType = type;

        // Under a DATE pattern, the value's own type can widen the display: TIME and DATETIME
        // values, and FLOAT values that DateUtil does not classify as DATE, are shown with date
        // and time.
        if(effectiveType == Cell.Type.DATE) {
          switch (value.getType()) {
            case TIME:
            case DATETIME:
              effectiveType = Cell.Type.DATETIME;
              break;
            case FLOAT:
              if(DateUtil.getCellType((Number) value.getValue()) == Cell.Type.DATE) {
                effectiveType = Cell.Type.DATE;
              }
              else {
                effectiveType = Cell.Type.DATETIME;
              }
              break;
            default:
              break;
          }
        }

        // DATETIME uses medium date-time and TIME uses the duration format. Every other type,
        // UNDEFINED included, falls to the medium date format.
        switch (effectiveType) {
          case DATETIME:
            dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
            break;

          case TIME:
            dateFormat = ComponentFactory.durationFormat(locale, true, ZSDate.TimeType.DURATION);
            break;
          default:
            dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
            break;
        }
      }

      return dateFormat.format(val);
    }

    /**
     * Only number and date values are accepted and the locale must be non-null. A null type is
     * stored as UNDEFINED so that format's type comparison stays well defined.
     */
    private LocaleValueString(final Locale locale, final Cell.Type type, final CellValue value) {
      if (null == locale ) {
        throw new IllegalArgumentException("Cannot create valueStringForLocale instance with NULL locale");
      }
      if( !(value.getType().isNumberType() || value.getType().isDateType()) ) {
        throw new IllegalArgumentException("NO need to cache ValueString for Types other than number and date. Hence not allowing to create an instance.");
      }

      this.locale = locale;
      this.type   = type != null ? type : Cell.Type.UNDEFINED;
      this.text   = formatValue(value);
    }
  }

  /**
   * Left out of Java serialization, so after deserializing it starts empty and is rebuilt on the
   * next format call.
   */
  private transient   LocaleValueString       cachedValueString;

  private CellValueFormatter(CellValue value) {
    this.value = value == null ? CellValue.undefinedValue : value;
  }

  public static CellValueFormatter forValue(CellValue value) {
    if( null != value && CellValue.undefinedValue != value ) {
       return new CellValueFormatter(value);
    }

    return defaultInstance;
  }

  @Override
  public CellValue getValue() {
    return value;
  }

  @Override
  public String format(Locale loc, Cell cell) {
    // The checks run in a fixed order: undefined gives "", errors give their error string,
    // booleans are upper-cased (true becomes TRUE), and strings are returned as they are.
    if( getValue().getType() == Cell.Type.UNDEFINED ) {
        return "";
    }

    if( value.getType() == Cell.Type.ERROR ) {
        return ((Cell.Error) value.getRawValue()).getErrorString();
    }

    if( value.getType() == Cell.Type.BOOLEAN ) {
        return value.getRawValue().toString().toUpperCase();
    }

    if( value.getType() == Cell.Type.STRING ) {
        return value.getRawValue().toString();
    }

    if (value.getType().isDateType() || value.getType().isNumberType()) {
      // A locale and a cell are needed only for number and date values; the earlier branches
      // ignore both.
      if (loc == null  || cell == null) {
        throw new IllegalArgumentException( "LOCALE or CELL cannot be NULL..." );
      }

      Cell.Type       type  =   Cell.Type.UNDEFINED;
      // The pattern's type drives the formatting; when the cell has no pattern, the type stays
      // UNDEFINED.
      Pattern         pattern = ((CellImpl) cell).getPattern(2);

      if( pattern != null ) {
        type = pattern.getType();
      }

      if(null == cachedValueString ) {
        cachedValueString = new LocaleValueString( loc, type, getValue());
      }
      else if( false == cachedValueString.locale.equals( loc ) || cachedValueString.type != type ) {
        cachedValueString = new LocaleValueString( loc, type, getValue());
      }

      return cachedValueString.text;
    }
    else {
      // Any other type is logged at INFO and shown through its raw value's toString, or as "" when
      // the raw value is null.
      CellValue.logger.log(Level.INFO, "SHOULD BE FIXED : Type {0} is not handled in getValueString function....", value.getType());
      if(getValue().getRawValue()==null) return "";// NO I18N
      return getValue().getRawValue().toString();
    }
  }

}
