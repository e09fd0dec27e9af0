// Replacement for the chart library (not on Maven Central): the chart's legend (on or off).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
