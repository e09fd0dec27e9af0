/*
 * Holds one result action as plain data: an int action id, a drawable resource id and a string
 * resource id, plus an optional resource string, string map and untyped object payload. The four
 * constructors set the id alone, or the id with the two resource ids and at most one of the string
 * or the map. All other fields are filled only through setters. Nothing is copied or validated, so
 * the caller and this object share whatever map or object is passed in.
 */
package com.zoho.searchsdk.actions;

import java.util.Map;

public class ResultActionObject {

    private int actionID;
    private int actionImageDrawableId;
    private int actionDisplayTextID;
    private String neededResource;
    /**
     * Set only by the map constructor or by the setter, so it is null otherwise and readers must
     * check before a lookup.
     */
    private Map<String, String> extraResourceMap;
    /**
     * Untyped payload whose real type depends on the action id; for example, ADD_TO_CONTACTS
     * stores a ContactActionObject here.
     */
    private Object actionObject;

    public int getActionDisplayTextID() {
        return actionDisplayTextID;
    }

    public int getActionID() {
        return actionID;
    }

    public int getActionImageDrawableId() {
        return actionImageDrawableId;
    }

    public Object getActionObject() {
        return actionObject;
    }

    public Map<String, String> getExtraResourceMap() {
        return extraResourceMap;
    }

    public String getNeededResource() {
        return neededResource;
    }

    public void setActionDisplayTextID(int actionDisplayTextID) {
        this.actionDisplayTextID = actionDisplayTextID;
    }

    public void setActionID(int actionID) {
        this.actionID = actionID;
    }

    public void setActionImageDrawableId(int actionImageDrawableId) {
        this.actionImageDrawableId = actionImageDrawableId;
    }

    public void setActionObject(Object actionObject) {
        this.actionObject = actionObject;
    }

    public void setExtraResourceMap(Map<String, String> extraResourceMap) {
        this.extraResourceMap = extraResourceMap;
    }

    public void setNeededResource(String neededResource) {
        this.neededResource = neededResource;
    }

    public ResultActionObject(int actionID, int actionImageDrawableId, int actionDisplayTextID) {
        this.actionID = actionID;
        this.actionImageDrawableId = actionImageDrawableId;
        this.actionDisplayTextID = actionDisplayTextID;
    }


    /**
     * Only the id is set, so both resource ids keep the int default 0, and the string, the map and
     * the payload stay null.
     */
    public ResultActionObject(int actionID) {
        this.actionID = actionID;
    }

    public ResultActionObject(int actionID, int actionImageDrawableId, int actionDisplayTextID, String neededResource) {
        this.actionID = actionID;
        this.actionImageDrawableId = actionImageDrawableId;
        this.actionDisplayTextID = actionDisplayTextID;
        this.neededResource = neededResource;
    }

    public ResultActionObject(int actionID, int actionImageDrawableId, int actionDisplayTextID, Map<String, String> extraResourceMap) {
        this.actionID = actionID;
        this.actionImageDrawableId = actionImageDrawableId;
        this.actionDisplayTextID = actionDisplayTextID;
        this.extraResourceMap = extraResourceMap;
    }


}
