package com.adventnet.zoho.websheet.model.response.data;

import com.adventnet.zoho.websheet.model.util.CommandConstants;

/**
 * One chart change of a user action, as ChartCommandExtractor lists it for the chart step of the
 * response: the chart's sheet and id, the action code, the operation to report and, for chart edits,
 * the sub-action, its value and whether it concerns the Y axis. The name checked against the
 * response constraints is the sheet name. Nothing hands in the chart's size or cell position, so
 * those read 0.
 */
public class ChartData2 {

    private final String sheetName;
    private final String id;
    private final int action;
    private final CommandConstants.OperationType operationType;
    private final int subAction;
    private final String value;
    private final boolean yAxis;
    private int height;
    private int width;
    private int rowIndex;
    private int columnIndex;

    public ChartData2(String sheetName, String id, int action, CommandConstants.OperationType operationType) {
        this(sheetName, id, action, operationType, -1, null, false);
    }

    public ChartData2(String sheetName, String id, int action, CommandConstants.OperationType operationType,
                      int subAction, String value, boolean yAxis) {
        this.sheetName = sheetName;
        this.id = id;
        this.action = action;
        this.operationType = operationType;
        this.subAction = subAction;
        this.value = value;
        this.yAxis = yAxis;
    }

    public String getSheetName() {
        return sheetName;
    }

    public String getName() {
        return sheetName;
    }

    public String getId() {
        return id;
    }

    public CommandConstants.OperationType getOperationType() {
        return operationType;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }
}
