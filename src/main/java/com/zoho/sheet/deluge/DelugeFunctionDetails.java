/*
 * Holds the metadata for one Deluge function in mutable fields: its id, a JSON array of parameter
 * entries, its return type, its script and its description. DelugeUtils reads each parameter
 * entry's "type" and "name" and the return type to convert sheet arguments and results. The three
 * constructors differ only in whether script and description are supplied or start as null.
 */
package com.zoho.sheet.deluge;

import net.sf.json.JSONArray;

public class DelugeFunctionDetails {

    private String functionId;
    private JSONArray paramDetails;
    private String returnType;
    private String script;
    private String description;

    /**
     * The functionName argument is stored as functionId; script and description start null until
     * set.
     */
    public DelugeFunctionDetails(String functionName, JSONArray paramDetails, String returnType) {
        this.functionId = functionName;
        this.paramDetails = paramDetails;
        this.returnType = returnType;
        this.script = null;
        this.description = null;
    }

    public String getDescription() {
        return this.description;
    }

    public String getFunctionId() {
        return this.functionId;
    }

    public JSONArray getParamDetails() {
        return this.paramDetails;
    }

    public String getReturnType() {
        return this.returnType;
    }

    public String getScript() {
        return this.script;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Writes functionId, the same field getFunctionId returns and that DelugeUtils compares
     * case-insensitively against the formula name with its prefix removed.
     */
    public void setFunctionName(String functionName) {
        this.functionId = functionName;
    }

    public void setParamDetails(JSONArray paramDetails) {
        this.paramDetails = paramDetails;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public void setreturnType(String returnType) {
        this.returnType = returnType;
    }

    /**
     * Script is given, but description starts null; use the five-argument constructor or
     * setDescription to supply it.
     */
    public DelugeFunctionDetails(String functionId, JSONArray paramDetails, String returnTpye, String script) {
        this.functionId = functionId;
        this.paramDetails = paramDetails;
        this.returnType = returnTpye;
        this.script = script;
        this.description = null;
    }

    public DelugeFunctionDetails(String functionName, JSONArray paramDetails, String returnType, String script, String description) {
        this.functionId = functionName;
        this.paramDetails = paramDetails;
        this.returnType = returnType;
        this.script = script;
        this.description = description;
    }
}
