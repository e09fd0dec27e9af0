/*
 * Carries one command's name, value, index, enabled flag and operation type, all set by the
 * constructor and exposed through getters.
 */
package com.adventnet.zoho.websheet.model.response.data;

import com.adventnet.zoho.websheet.model.util.CommandConstants;

import java.util.Map;

public class CommandRecord {

    int index;
    String value;
    String name;
    /**
     * The constructor does not set this map, so getAttributes returns null unless it is assigned
     * directly within the package.
     */
    Map attributes;
    CommandConstants.OperationType operationType;
    boolean enabled;

    public CommandRecord(String name, String value, int index, boolean enabled, CommandConstants.OperationType operationType) {
        this.name = name;
        this.value = value;
        this.index = index;
        this.enabled = enabled;
        this.operationType = operationType;
    }

    public int getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public CommandConstants.OperationType getOperationType() {
        return operationType;
    }

    public Map getAttributes() {
        return attributes;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
