/*
 * Maps bar x positions to axis labels after truncating to int: 1 gives "USERS", 4 gives "ADMINS";
 * zero or below prints the number.
 */
package com.zoho.zohoone.dashboard;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class DayAxisValueFormatter implements IAxisValueFormatter {

    private String [] orgStats={"USERS","GROUPS","APPS","ADMINS","SERVICE ADMINS"};

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int position=(int)value;
        if(position>0){
           return orgStats[position-1];
        }
        return position+"";
    }


}
