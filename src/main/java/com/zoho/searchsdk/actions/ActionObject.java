/*
 * Pairs a string resource ID for an action's label with a drawable resource ID for its icon; there
 * are no setters.
 */
package com.zoho.searchsdk.actions;

public class ActionObject {

    public ActionObject(int actionName, int drawableID) {
        this.actionName = actionName;
        this.drawableID = drawableID;
    }

    int actionName;
    int drawableID;

    public int getDrawableID() {
        return drawableID;
    }

    public int getActionName() {

        return actionName;
    }
}
