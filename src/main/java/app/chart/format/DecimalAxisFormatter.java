/*
 * Formats chart axis values with thousands grouping and a fixed number of decimal places that is
 * set once, when the formatter is built.
 */
package app.chart.format;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

import app.chart.axis.ChartAxis;

/**
 * DecimalAxisFormatter is a value formatter designed to format axis values.
 */
public class DecimalAxisFormatter implements IAxisValueFormatter
{
    protected int decimalDigits;
    protected DecimalFormat format;

    public DecimalAxisFormatter(int decimalDigits)
    {
        this.decimalDigits = decimalDigits;

        // The pattern gains a point and then one zero per digit, so 2 gives ###,###,###,##0.00 and
        // 1234.5 prints as 1,234.50; zero or a negative count adds nothing and prints whole
        // numbers.
        StringBuffer buf = new StringBuffer();
        for ( int i = 0 ; i < decimalDigits ; ++i )
        {
            if ( i == 0 )
                buf.append( "." );
            buf.append( "0" );
        }
        format = new DecimalFormat( "###,###,###,##0" + buf.toString() );
    }

    @Override
    public String a( float value, ChartAxis axis )
    {
        // The axis argument is not consulted; only the value shapes the text.
        return format.format( value );
    }

    public int getDecimalDigits()
    {
        return decimalDigits;
    }
}
