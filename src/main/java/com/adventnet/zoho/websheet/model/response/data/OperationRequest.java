/*
 * Describes a requested operation by name and type, with an optional index and timestamp chosen by
 * which of the three constructors is called.
 */
package com.adventnet.zoho.websheet.model.response.data;

import com.adventnet.zoho.websheet.model.util.CommandConstants;

public class OperationRequest {
    String name;
    CommandConstants.OperationType operationType;
    /**
     * Left at 0 by the two-argument constructor, as timestamp is by every constructor except the
     * four-argument one.
     */
    int index;
    long timestamp;

    public OperationRequest(String name, CommandConstants.OperationType operationType) {
        this.name = name;
        this.operationType = operationType;
    }

    public String getName() {
        return name;
    }

    public OperationRequest(String name, CommandConstants.OperationType operationType, int index) {
        this.name = name;
        this.operationType = operationType;
        this.index = index;
    }

    public OperationRequest(String name, CommandConstants.OperationType operationType, int index, long timestamp) {
        this.name = name;
        this.operationType = operationType;
        this.index = index;
        this.timestamp = timestamp;
    }
}
