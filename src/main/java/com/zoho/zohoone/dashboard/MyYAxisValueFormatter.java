package com.zoho.zohoone.dashboard;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class MyYAxisValueFormatter implements IAxisValueFormatter {

    public MyYAxisValueFormatter() {
    }

    /**
     * The int cast truncates toward zero with no grouping: 2.9 gives "2" and -2.9 gives "-2".
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // "value" represents the position of the label on the axis (x or y)
        return (int) value + "";
    }
}
