package com.adventnet.zoho.websheet.model.response.data;

import com.adventnet.zoho.websheet.model.util.CommandConstants;

import java.util.List;

/**
 * An operation on a sheet for the response: its type, the ranges it touched, the sheet it targets,
 * two counts, whether the ranges themselves are to be sent again, and where it came from. The
 * data-cleaning extractor fills it without ranges (sheet, modified and deleted counts, undo flag,
 * the request's operation name); ConstraintResponseBuilder copies it with the ranges the
 * constraints allow.
 */
public class CommandRequest2 {

    private final CommandConstants.OperationType operationType;
    private final List ranges;
    private final String target;
    private final int value;
    private final int details;
    private final boolean rangeUpdate;
    private final String source;

    public CommandRequest2(CommandConstants.OperationType operationType, List ranges, String target, int value, int details, boolean rangeUpdate, String source) {
        this.operationType = operationType;
        this.ranges = ranges;
        this.target = target;
        this.value = value;
        this.details = details;
        this.rangeUpdate = rangeUpdate;
        this.source = source;
    }

    public CommandRequest2(CommandConstants.OperationType operationType, String target, int value, int details, boolean rangeUpdate, String source) {
        this(operationType, null, target, value, details, rangeUpdate, source);
    }

    public CommandConstants.OperationType getOperationType() {
        return operationType;
    }

    public String getTarget() {
        return target;
    }

    public int getValue() {
        return value;
    }

    public int getDetails() {
        return details;
    }

    public boolean isRangeUpdate() {
        return rangeUpdate;
    }

    public String getSource() {
        return source;
    }
}
