/*
 * Holds an operation type and a name, both set once by the constructor (type first) and readable
 * through getters; there are no setters.
 */
package com.adventnet.zoho.websheet.model.response.data;

import com.adventnet.zoho.websheet.model.util.CommandConstants;

public class OperationEntry {
    private CommandConstants.OperationType operationType;
    private String name;

    public OperationEntry(CommandConstants.OperationType operationType, String name) {
        this.operationType = operationType;
        this.name = name;
    }

    public CommandConstants.OperationType getOperationType() {
        return operationType;
    }

    public String getName() {
        return name;
    }
}
