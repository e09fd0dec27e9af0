package com.adventnet.zoho.websheet.model.zschart;

/**
 * One series of a chart part: the plot kind it was read under and the formulas of its values and
 * its name.
 */
public class ChartSeries {

    private ZSChart.CLASS chartType;
    private String valuesFormula;
    private String nameFormula;

    public void setChartType(ZSChart.CLASS chartType) {
        this.chartType = chartType;
    }

    public ZSChart.CLASS getChartType() {
        return chartType;
    }

    public void setValuesFormula(String valuesFormula) {
        this.valuesFormula = valuesFormula;
    }

    public String getValuesFormula() {
        return valuesFormula;
    }

    public void setNameFormula(String nameFormula) {
        this.nameFormula = nameFormula;
    }

    public String getNameFormula() {
        return nameFormula;
    }
}
