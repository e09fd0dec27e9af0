/*
 * Keeps parsed charts in the order they were added; getCharts returns the very list that addChart
 * appends to, not a copy.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.zschart.ZSChart;

import java.util.ArrayList;
import java.util.List;

class ChartList implements XLSXRepository{
    
    List charts;
    
    {
       charts = new ArrayList();
    }
    
    public List getCharts(){
        return this.charts;
    }
    
    void addChart(ZSChart chart){
        charts.add(chart);
    }
}
