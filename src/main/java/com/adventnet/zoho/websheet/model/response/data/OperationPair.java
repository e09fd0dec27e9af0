/*
 * Holds a name and an operation type in package-visible fields; the constructor takes the type
 * first and no getters exist.
 */
package com.adventnet.zoho.websheet.model.response.data;

import com.adventnet.zoho.websheet.model.util.CommandConstants;

public class OperationPair {
    String name;
    CommandConstants.OperationType operationType;

    public OperationPair(CommandConstants.OperationType operationType, String name) {
        this.name = name;
        this.operationType = operationType;
    }
}
