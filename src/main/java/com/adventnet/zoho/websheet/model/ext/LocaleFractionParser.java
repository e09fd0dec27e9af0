/*
 * Formats numbers as mixed or proper fractions such as 1 3/4, building on Commons Math's
 * ProperFractionFormat with locale-aware digit formats for the whole part, the numerator and the
 * denominator. A spreadsheet-style pattern such as "# ?/??" can be turned into those three
 * formats, with the count of '?' in the denominator bounding its digits. formatPattern rebuilds a
 * pattern text from the current formats. A value that is not a whole number is first approximated
 * as a Fraction, with a bounded denominator when digits are set, and formatFraction then writes
 * the whole part and the remainder.
 */
package com.adventnet.zoho.websheet.model.ext;

import sheet.functions.RepeatFunction;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.sheet.EngineConfig;

import org.apache.commons.math.fraction.Fraction;
import org.apache.commons.math.fraction.FractionConversionException;
import org.apache.commons.math.fraction.ProperFractionFormat;

public class LocaleFractionParser extends ProperFractionFormat {
    
    public static Logger LOGGER = Logger.getLogger(LocaleFractionParser.class.getName());
    /**
     * Number of denominator digits allowed when approximating; 0 means no bound.
     */
    private int denominatorDigits = 0;

    public LocaleFractionParser(Locale locale) {
        // A null locale falls back to the engine default locale.
        super(new DecimalFormat("0", new DecimalFormatSymbols(locale==null?EngineConfig.defaultLocale:locale)));
    }
    
    public LocaleFractionParser(int maxWholePartDigits, int maxNumeratorDigits, int maxDenominatorDigits, Locale locale) {
        this(locale);
        this.denominatorDigits = maxDenominatorDigits;
        // The numerator keeps at least one digit; a whole part with zero minimum digits lets
        // formatFraction omit it for values below one.
        getNumeratorFormat().setMinimumIntegerDigits(maxNumeratorDigits < 1 ? 1 : maxNumeratorDigits);
        getWholeFormat().setMinimumIntegerDigits(maxWholePartDigits);
    }
    
    @Override
    public StringBuffer format(Object obj, StringBuffer sb, FieldPosition pos) {
        if (obj instanceof Fraction) {
            return formatFraction((Fraction) obj, sb, pos);
        }

        if (!(obj instanceof Number)) {
            throw new IllegalArgumentException("argument should be a Number or Fraction object....");
        }

        // The result goes in a new buffer that receives a copy of sb after formatFraction writes
        // into it, so text already in sb appears in the result too.
        StringBuffer retObj = new StringBuffer();
        double dVal = ((Number) obj).doubleValue();

        // dVal % 1 is nonzero only when there is a fractional part; whole numbers skip
        // approximation and become n/1.
        if ((dVal % 1) != 0) {
            try {
                Fraction fraction;

                if (getDenominatorDigits() > 0) {
                    // e.g. 2 digits give a maximum denominator of 100.
                    int maxqValue = Double.valueOf(Math.pow(10, getDenominatorDigits())).intValue();
                    try {
                        fraction = new Fraction(dVal, maxqValue);
                    } catch (FractionConversionException e) {
                        // fall back to a fraction without a denominator limit
                        fraction = new Fraction(dVal);
                    }
                } else {
                    fraction = new Fraction(dVal);
                }

                retObj.append(formatFraction(fraction, sb, pos));
            } catch (FractionConversionException e) {
                // Reached when even the conversion without a bound fails; the result is then
                // "###".
                retObj = new StringBuffer("###");
                LOGGER.log(Level.INFO, "UNABLE TO CONVERT NUMBER TO FRACTION OBJECT : {0}", obj);
            }
        } else {
            // Whole numbers become n/1, which formatFraction prints as just the whole part, e.g. 5
            // prints "5" and 0 prints "0".
            retObj.append(formatFraction(new Fraction((Double.valueOf(dVal)).intValue(), 1), sb, pos));
        }

        return retObj;
    }
    
    /**
     * For 7/4, w is 1 and is written with a space, and the numerator becomes 7 % 4 = 3, giving "1
     * 3/4". For -7/4, w is -1 and the numerator -3 is made positive, so the sign shows only on the
     * whole part. For 3/4 with a whole format of zero minimum digits, the whole part is skipped
     * and "3/4" is written.
     */
    public StringBuffer formatFraction(Fraction fraction, StringBuffer sb, FieldPosition pos) {
        pos.setBeginIndex(0);
        pos.setEndIndex(0);

        int nume = fraction.getNumerator();
        int denom = fraction.getDenominator();

        // format the whole number
        int w = nume / denom;

        if ((w != 0) || (getWholeFormat().getMinimumIntegerDigits() > 0) || (nume == 0)) {
            getWholeFormat().format(w, sb, pos);
            sb.append(' ');

            if (w != 0) {
                nume = nume % denom;
            }

            nume = Math.abs(nume);
        }

        // The else branch implies the whole-part block ran, because that block is skipped only
        // when the numerator is nonzero, so a trailing space is always there to remove.
        if (nume != 0) {
            getNumeratorFormat().format(nume, sb, pos);
            sb.append("/");
            getDenominatorFormat().format(denom, sb, pos);
            return sb;
        } else {
            // drop the trailing space after the whole number
            sb.deleteCharAt(sb.length() - 1);
            return sb;
        }
    }

    public int getDenominatorDigits() {
        return denominatorDigits;
    }
    
    /**
     * Uses the denominator format's rendering of 0 as the digit character, so localised zeros
     * appear; e.g. minimum digits of 1 for each part with two denominator digits give "0 0/0??".
     */
    public String formatPattern() {
        String ZERO = getDenominatorFormat().format(0);
        int minInt = getWholeFormat().getMinimumIntegerDigits();
        String wholePart = null;

        if (minInt > 0) {
            wholePart = RepeatFunction.repeatText(ZERO, minInt);
        }

        String numer = RepeatFunction.repeatText(ZERO, getNumeratorFormat().getMinimumIntegerDigits());
        String denom = RepeatFunction.repeatText(ZERO, getDenominatorFormat().getMinimumIntegerDigits()) + RepeatFunction.repeatText("?", getDenominatorDigits());

        StringBuilder buf = new StringBuilder();

        if (wholePart != null) {
            buf.append(wholePart).append(' ');
        }
        buf.append(numer).append("/").append(denom);

        return buf.toString();
    }
    
    public LocaleFractionParser(String fracPattern, Locale locale) {
        this(locale);
        // Reassigned because this(locale) handled null only for the format it built.
        locale = locale==null?EngineConfig.defaultLocale:locale;
        String pattern = fracPattern.trim();
        // 47 is the character code of '/', so this equals indexOf("/"); a pattern with no '/'
        // makes the substring call for numerBlob throw StringIndexOutOfBoundsException.
        int slashIndex = pattern.indexOf(47);
        String denomPattern = pattern.substring(pattern.indexOf("/") + 1);
        String numerPattern = "0";
        String wholePattern = "#";
        int dInQuesMark = denomPattern.indexOf("?");

        if (dInQuesMark != -1) {
            // Every character from the first '?' on counts, e.g. "00??" gives 2 digits and leaves
            // "00" as the pattern; "??" leaves nothing, so "0" is used.
            this.denominatorDigits = denomPattern.length() - dInQuesMark;
            denomPattern = denomPattern.substring(0, dInQuesMark);

            if (denomPattern.length() == 0) {
                denomPattern = "0";
            }
        }

        String numerBlob = pattern.substring(0, slashIndex).trim();

        int spcIndex = numerBlob.indexOf(' ');
        if (spcIndex != -1) {
            // Text before the first space is the whole part, e.g. "# ??/??" gives "#" for the
            // whole part and "??" for the numerator, which becomes "0" once the '?' are stripped.
            wholePattern = numerBlob.substring(0, spcIndex).replace("?", "");

            if (wholePattern.length() == 0) {
                wholePattern = "0";
            }

            numerBlob = numerBlob.substring(spcIndex).trim();
        }

        String qnumerPattern = numerBlob.replace("?", "");
        if (qnumerPattern.length() != 0) {
            numerPattern = qnumerPattern;
        } else {
            numerPattern = "0";
        }

        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        DecimalFormat wholeFormat = new DecimalFormat(wholePattern, symbols);
        DecimalFormat numeratorFormat = new DecimalFormat(numerPattern, symbols);
        DecimalFormat denominatorFormat = new DecimalFormat(denomPattern, symbols);

        // These replace the formats set up by this(locale).
        setWholeFormat(wholeFormat);
        setNumeratorFormat(numeratorFormat);
        setDenominatorFormat(denominatorFormat);
    }

}
