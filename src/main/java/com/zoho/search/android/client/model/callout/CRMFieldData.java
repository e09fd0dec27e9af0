/*
 * Label and value for one displayed CRM field, both set once by the constructor and read-only
 * afterwards.
 */
package com.zoho.search.android.client.model.callout;

public class CRMFieldData {
    private String displayLabel;
    private String displayValue;

    public CRMFieldData(String label ,String value){
        displayLabel =label;
        displayValue=value;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
