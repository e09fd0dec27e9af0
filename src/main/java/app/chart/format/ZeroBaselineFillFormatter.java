/*
 * Returns the y value that a line data set's fill is drawn to. The choice rests on the data set's
 * G() and I() results, the line data's o() and q() results, and the chart's y range.
 */
package app.chart.format;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class ZeroBaselineFillFormatter implements IFillFormatter
{
    @Override
    public float a( ILineDataSet dataSet, LineDataProvider dataProvider )
    {
        // hack to set fill-baseline based on LineDataSet content
        float fillMin = 0f;
        float chartMaxY = dataProvider.getYChartMax();
        float chartMinY = dataProvider.getYChartMin();

        LineData data = dataProvider.getLineData();

        // A data set whose G() is above zero and whose I() is below zero fills to 0.
        if ( dataSet.G() > 0 && dataSet.I() < 0 )
            fillMin = 0f;
        else
        {
            // A positive o() pulls the top bound to 0, and a negative q() pulls the bottom bound
            // to 0.
            if ( data.o() > 0 )
                chartMaxY = 0f;
            if ( data.q() < 0 )
                chartMinY = 0f;

            // With a chart range of -5 to 20, o() of 20, q() of 3 and I() of 3, the top becomes 0,
            // the bottom stays -5, and the fill goes to -5.
            fillMin = dataSet.I() >= 0 ? chartMinY : chartMaxY;
        }
        return fillMin;
    }
}
