/*
 * Formats chart entry values with thousands grouping and a decimal count that can be changed
 * later, because the constructor goes through the same setter that rebuilds the pattern.
 */
package app.chart.format;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.text.DecimalFormat;

import app.chart.viewport.ChartViewPort;

public class DecimalValueFormatter implements IValueFormatter
{
    protected int decimalDigits;
    protected DecimalFormat format;

    public DecimalValueFormatter( int decimalDigits )
    {
        setDecimalDigits( decimalDigits );
    }

    /**
     * Builds a new pattern on each call: 3 gives ###,###,###,##0.000, so 5 prints as 5.000, while
     * 0 or less prints whole numbers.
     */
    public void setDecimalDigits( int decimalDigits )
    {
        this.decimalDigits = decimalDigits;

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
    public String b( float value, Entry entry, int dataSetIndex, ChartViewPort viewPortHandler )
    {
        // Entry, data set index and viewport are ignored.
        return format.format( value );
    }

}
