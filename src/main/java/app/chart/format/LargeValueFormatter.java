/*
 * Shortens chart numbers to a short mantissa with a k, m, b or t suffix, through one helper shared
 * by the axis path and the entry path. Values with a negative exponent are written out plainly and
 * cut to five characters. Values too large for any suffix keep the exponent text.
 */
package app.chart.format;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import app.chart.axis.ChartAxis;
import app.chart.viewport.ChartViewPort;

public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter
{

    /**
     * Index n stands for an exponent of 3n, from no suffix up to t at index 4.
     */
    private static String[] suffixes = new String[] { "", "k", "m", "b", "t" };

    private String suffix = "";

    private DecimalFormat format = new DecimalFormat( "###E00" );

    private String formatNumber( double value )
    {
        String r = format.format( value );
        // a negative exponent has no suffix, so the number is written out plainly
        if ( r.contains( "E-" ) )
        {
            String plain = BigDecimal.valueOf( value ).toPlainString();
            // The value is cut at five characters, not rounded.
            return plain.length() > 5 ? plain.substring( 0, 5 ) : plain;
        }
        // the two exponent digits read as one number
        int numberCode = Integer.valueOf( "" + Character.getNumericValue( r.charAt( r.length() - 2 ) )
                + Character.getNumericValue( r.charAt( r.length() - 1 ) ) );
        // beyond the last suffix the exponent form is kept as it is
        if ( numberCode / 3 >= suffixes.length )
        {
            // An exponent of 15 or more gives an index of 5 or more, past the last suffix.
            return r;
        }
        // The ###E00 pattern keeps exponents at multiples of three, so dividing by three picks the
        // suffix: E06 gives index 2, which is m.
        r = r.replaceAll( "E[0-9][0-9]", suffixes[ numberCode / 3 ] );
        // Each pass drops the character before the suffix: 12.345k becomes 12.34k, then 12.3k. For
        // 120.5k the pass gives 120.k, and the regex then forces one more pass, giving 120k.
        while ( r.length() > 5 || r.matches( "[0-9]+\\.[a-z]" ) )
        {
            r = r.substring( 0, r.length() - 2 ) + r.substring( r.length() - 1 );
        }
        return r;
    }

    @Override
    public String a( float value, ChartAxis axis )
    {
        return formatNumber( value ) + suffix;
    }

    @Override
    public String b( float value, Entry entry, int dataSetIndex, ChartViewPort viewPortHandler )
    {
        return formatNumber( value ) + suffix;
    }

}
