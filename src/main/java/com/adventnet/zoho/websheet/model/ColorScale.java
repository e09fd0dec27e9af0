/*
 * Turns a numeric cell value into a background color by linear interpolation between the colors of
 * two or three color stops, and adds black or white text chosen by perceived luminance when the
 * style's isChangeTextColor returns true. getStyleValue reads the stop thresholds from the style
 * object, sorts them, and calls interpolateColor on the upper segment first; in a three-stop scale
 * a null from that call sends it to the lower segment. Colors travel from a color string to an
 * Android Color int, then to a decimal "r,g,b" string, and back to a "#"-prefixed hex string. Two
 * lazily filled Boolean fields cache ConditionalFormatEntry.containsPercentile results for the
 * flag getters.
 */
package com.adventnet.zoho.websheet.model;

import android.graphics.Color;

import app.sheet.format.CellStyle2;
import app.sheet.format.ConditionalStyleResponse.ConditionalEntryBuilder;
import app.sheet.format.StyleWithFlag;
import app.sheet.format.TextStyle2;

import sheet.functions.DecToHexFunction;
import sheet.functions.FunctionUtil;
import sheet.functions.HexToDec;

import app.formula.FormulaException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class ColorScale implements ConditionalStyle
{
    public static final Logger LOGGER = Logger.getLogger(ColorScale.class.getName());

    /**
     * Caches containsPercentile(entries, true) for isInvalid; null means not yet computed, and
     * once set it is never recomputed.
     */
    private Boolean startAnchored = null;
    /**
     * Same lazy cache for isChangeTextColor, holding containsPercentile(entries, false).
     */
    private Boolean endAnchored = null;
    /**
     * Stops from start to end; getStyleValue reads index 0, index 1 and the last one, and casts
     * each to ConditionalFormatEntry.
     */
    private List entries;

    /**
     * Null or fewer than two entries throws IllegalArgumentException; the list is stored as given,
     * not copied, so later changes made by the caller show through.
     */
    public ColorScale(List colorScaleEntries)
    {
        if(colorScaleEntries == null || colorScaleEntries.size() < 2)
        {
            throw new IllegalArgumentException("A color scale should have atleast 2 ColorScaleEntries : "+colorScaleEntries);
        }
        this.entries = colorScaleEntries;
    }


    /**
     * The masks drop the alpha byte of the ARGB int and print the rest as decimal "r,g,b"; for
     * example 0xFF3366 gives "255,51,102".
     */
    private static String toRgbString(int color){
        int blue = color & 0xFF;
        int green = (color >> 8) & 0xFF;
        int red = (color >> 16) & 0xFF;

        StringBuilder rgb = new StringBuilder();
        rgb.append(red);
        rgb.append(",");
        rgb.append(green);
        rgb.append(",");
        rgb.append(blue);

        return rgb.toString();
    }

    /**
     * Reads the first field of an "r,g,b" string, and a string with no comma yields 0; parseGreen
     * and parseBlue do the same for the second and third fields.
     */
    private static int parseRed(String color)
    {
        if(color.contains(","))
        {
            String[] split = color.split(",");
            int red = Integer.parseInt(split[0]);
            return red;
        }
        return 0;
    }

    private static int parseGreen(String color)
    {
        if(color.contains(","))
        {
            String[] split = color.split(",");
            int green = Integer.parseInt(split[1]);
            return green;
        }
        return 0;
    }

    private static int parseBlue(String color)
    {
        if(color.contains(","))
        {
            String[] split = color.split(",");
            int blue = Integer.parseInt(split[2]);
            return blue;
        }
        return 0;
    }

    /**
     * Pads a one-digit hex result with a leading 0, so 10 gives two characters; for channel values
     * 0 to 255, toHexColor then always joins six digits.
     */
    private static String toHexByte(int decimalVal){
        String str = DecToHexFunction.toHex(decimalVal,null);

        if(str.length() < 2)
        {
            str = "0" + str;
        }
        return str;

    }

    private static String toHexColor(int nRed, int nGreen, int nBlue)
    {
        StringBuilder rgbHex = new StringBuilder();
        rgbHex.append(toHexByte(nRed));
        rgbHex.append(toHexByte(nGreen));
        rgbHex.append(toHexByte(nBlue));
        return rgbHex.toString();
    }

    /**
     * At or above end this returns endColor. At or below start it returns startColor, or null when
     * allow3Stops is set. Between the two it blends each channel linearly and truncates toward
     * zero. Equal colors short-circuit to null with allow3Stops and to startColor without it; a
     * null from this method sends getStyleValue to the lower segment.
     */
    private static String interpolateColor(String startColor, String endColor, Double value, boolean allow3Stops, double start, double end)
    {
        if(startColor.equals(endColor)) //if both colors are equal
        {
            if (allow3Stops)
            {
                return null; //3 color scale
            }
            else
            {
                return startColor; //2 color scale
            }
        }
        else
        {
            if (value >= end)
            {
                return endColor;
            }
            else if (value <= start)
            {
                if (allow3Stops) //if it is the 3 stop scenario, null should be returned. This is needed to ensure that the next interpolation happens correctly
                {
                    return null;
                }
                else
                {
                    return startColor;
                }
            }
            else
            {
                // With start 0, end 10, value 5, from "#000000" to "#FFFFFF": ratio is 0.5 and
                // each channel is 0 + 255 * 0.5 = 127.5, truncated to 127.
                double ratio = (value - start) / (end - start);
                int iStartColor = Color.parseColor(startColor);
                int iEndColor = Color.parseColor(endColor);

                String  strStartColor = toRgbString(iStartColor);
                String  strEndColor = toRgbString(iEndColor);

                Double redVal = parseRed(strStartColor) + (parseRed(strEndColor) - parseRed(strStartColor)) * ratio;
                int nRed = redVal.intValue();

                Double greenVal = parseGreen(strStartColor) + (parseGreen(strEndColor) - parseGreen(strStartColor)) * ratio;
                int nGreen = greenVal.intValue();

                Double blueVal = parseBlue(strStartColor) + (parseBlue(strEndColor) - parseBlue(strStartColor)) * ratio;
                int nBlue = blueVal.intValue();

                return "#" + toHexColor(nRed,nGreen,nBlue);
            }
        }
    }

    private String contrastColor(String color) {

        // Drops the "#" and splits the rest into two-character pieces with a \G lookbehind, so
        // "#1A2B3C" gives "1A", "2B", "3C".
        String[] subStrColor = color.substring(1).split("(?<=\\G.{2})");

        // Counting the perceptive luminance - human eye favors green color...
        double luminance = ( 0.299 * HexToDec.parseHex(subStrColor[0]) + 0.587 * HexToDec.parseHex(subStrColor[1]) + 0.114 * HexToDec.parseHex(subStrColor[2]));

        // The weights sum to 1, so grey at 127 per channel scores 127 and gets white text, while
        // 128 gets black.
        if (luminance < 127.5)
        {
            return "#FFFFFF";
        }
        else
        {
            return "#000000";
        }
    }

    /**
     * Returns the cached ConditionalFormatEntry.containsPercentile(entries, true) result and
     * computes it only on the first call.
     */
    @Override
    public boolean isInvalid() {
        if(startAnchored == null)
        {
            startAnchored = ConditionalFormatEntry.containsPercentile(entries, true);
        }
        return startAnchored;
    }

    /**
     * value must be a StyleWithFlag, or the cast throws ClassCastException.
     */
    @Override
    public void applyTo(ConditionalEntryBuilder builder, Object value) {
        builder.insertRule((StyleWithFlag) value);
    }

    @Override
    public List getIntervals() {
        return Collections.unmodifiableList(entries);
    }

    /**
     * All the work is done by ConditionalFormatEntry.applyStyle, and this scale's entries are not
     * passed to it.
     */
    @Override
    public boolean apply( Worksheet sheetImpl, CellLocation range, ConditionalStyleObject condStyle, long holderPresetIndex, int parentOffs, Map condParams, boolean isRange2D )
    {
        return ConditionalFormatEntry.applyStyle(sheetImpl, range, condStyle, holderPresetIndex, parentOffs, condParams, isRange2D);
    }

    @Override
    public boolean isChangeTextColor() {
        if(endAnchored== null)
        {
            endAnchored = ConditionalFormatEntry.containsPercentile(entries, false);
        }
        return endAnchored;
    }

    /**
     * Equality and hashCode depend only on the entries list; the cached flags are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final ColorScale other = (ColorScale) obj;
        if (!(this.entries == null ? other.entries == null : this.entries.equals(other.entries)))
        {
            return false;
        }
        return true;
    }

    /**
     * Returns a CellStyle2 with the interpolated background, or null when no color results or when
     * FormulaException is thrown, for example by the number conversion. Thresholds come from style
     * and colors from this scale's entries, matched by position: the i-th sorted threshold pairs
     * with the i-th entry's color.
     */
    @Override
    public Object getStyleValue(Cell cell, ConditionalStyleObject style)
    {
        try
        {
            Double cellVal = FunctionUtil.toNumber(cell.getValue().getRawValue()).doubleValue();
            List<Double> sortedList = style.getIntervals();
            // Sorts the style's list in place, so anyone else holding that list also sees the new
            // order.
            Collections.sort( sortedList ) ;

            boolean isThreeColorScale = getIntervals().size() == 3 ;
            Object colorScaleEntry1 = ((ConditionalFormatEntry) getIntervals().get(0)).getObj() ;
            Object colorScaleEntry2 = ((ConditionalFormatEntry) getIntervals().get(1)).getObj() ;
            Object colorScaleEntryEnd = ((ConditionalFormatEntry) getIntervals().get(getIntervals().size() - 1)).getObj();
            // In a three-stop scale the first pass runs from the middle color to the last color;
            // in a two-stop scale it runs from the first color to the last.
            String colorScaleEntry1Color = isThreeColorScale ? ((ConditionalFormatEntry.ColorScaleObj) colorScaleEntry2).getColor() : ((ConditionalFormatEntry.ColorScaleObj) colorScaleEntry1).getColor();
            String colorScaleEntry2Color = ((ConditionalFormatEntry.ColorScaleObj) colorScaleEntryEnd).getColor();
            // The first-pass thresholds are sortedList[1] to the last in a three-stop scale, and
            // sortedList[0] to the last otherwise.
            String returnColor = interpolateColor(colorScaleEntry1Color, colorScaleEntry2Color, cellVal, isThreeColorScale, isThreeColorScale ? sortedList.get(1) : sortedList.get(0), sortedList.get(sortedList.size() - 1));

            // Null only comes from a three-stop first pass, when the value is at or below the
            // middle threshold or the middle and end colors match. The lower segment from
            // sortedList[0] to sortedList[1] is then tried without the three-stop flag, so this
            // second call returns a color or a blend rather than null.
            if (returnColor == null)
            {
                String colorScaleEntryStartColor = ((ConditionalFormatEntry.ColorScaleObj) colorScaleEntry1).getColor();
                String colorScaleEntryEndColor = colorScaleEntry1Color;
                double start = sortedList.get(0), end = sortedList.get(1);
                // With equal thresholds the pair becomes the middle color to the start color. With
                // both thresholds at 5 and those colors different, a value of 5 or more gets the
                // start color and a value below 5 gets the middle color.
                if(start != end)
                {
                    colorScaleEntry1Color = colorScaleEntryStartColor;
                    colorScaleEntry2Color = colorScaleEntryEndColor;
                }
                else
                {
                    colorScaleEntry2Color = colorScaleEntryStartColor;
                }
                returnColor = interpolateColor(colorScaleEntry1Color, colorScaleEntry2Color, cellVal, false, start, end);
            }

            // contrastColor expects a "#" followed by six hex digits, and text color is added only
            // when the style asks for it.
            if(returnColor != null)
            {
                CellStyle2 cs = new CellStyle2();
                cs.setBackgroundColor(returnColor);
                if(style.isChangeTextColor()){
                    TextStyle2 timStyle = new TextStyle2();
                    timStyle.setColor(contrastColor(returnColor));
                    cs.setTextStyle(timStyle);
                }
                return cs;
            }
        }
        catch (FormulaException exe)
        {
        }

        return null;
    }

    /**
     * Clones each entry into a fresh list so the copy shares no entry objects with this scale; the
     * constructor checks the two-entry minimum again.
     */
    @Override
    public ConditionalStyle copyForWorkbook( Workbook dest )
    {
        List freshEntries = new ArrayList();
        Iterator itr = getIntervals().iterator();
        while(itr.hasNext())
        {
            ConditionalFormatEntry qe = ((ConditionalFormatEntry) itr.next()).clone();
            freshEntries.add(qe);
        }
        return new ColorScale(freshEntries);
    }

    /**
     * Matches any builder that already holds a rule value, whatever that value is.
     */
    @Override
    public boolean matchesStyle( ConditionalEntryBuilder existing )
    {
        return existing.hasRuleValue();
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 97 * hash + (this.entries != null ? this.entries.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "ColorScale{" + "colorScaleEntries=" + entries + '}';
    }
}
