/*
 * Enum of three native types, each holding a fixed string that getValues returns unchanged.
 */
package com.zoho.searchsdk.constants;

public enum WorkdriveNativeType
{
    WRITER("documents_native"),
    SHEET("spreadsheets_native"),
    SHOW("presentations_native");

    private String values;

    WorkdriveNativeType(String values)
    {
        this.values = values;
    }

    public String getValues()
    {
        return values;
    }
}
