/*
 * Holds a formula array as a flat list in row-major order, so the element at row r and column c
 * sits at index r times the column count plus c. Every read goes through getValueAt. Out of bounds
 * it returns an error CellValue with the text for Cell.Error.VALUE, and past the end of a short
 * list it returns null. pushAll, subArray and equals all rely on the same row-major layout.
 */
package com.adventnet.zoho.websheet.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import app.sheet.CellReferenceUtils;

public class ArrayValue implements ZArrayI {

    private List values;
    private int rows;
    private int cols;

    public ArrayValue(List values, int rows, int cols) {
        this.values = values;
        this.rows = rows;
        this.cols = cols;
    }

    /**
     * Pushes row by row, so the last element of the last row ends up on top of the stack.
     */
    public void pushAll(Stack stack) {
        for (int row = 0; row < getRowCount(); row++) {
            for (int column = 0; column < getColumnCount(); column++) {
                stack.push(getValueAt(row, column));
            }
        }
    }

    public List getValues() { return values; }
    /**
     * Copies the inclusive block between the two corners into a new array. In a 3x3 array, corners
     * (1,1) and (2,2) take list indexes 4, 5, 7 and 8 and give a 2x2 result. Elements are read
     * straight from the list, so both corners must lie inside the source.
     */
    public ArrayValue subArray(int rowStart, int colStart, int rowEnd, int colEnd) {
        List list = new ArrayList();
        int rows = rowEnd - rowStart + 1;
        int cols = colEnd - colStart + 1;

        for (int i = 0; i <= rowEnd; i++) {
            if (i < rowStart) {
                continue;
            } else {
                for (int j = 0; j <= colEnd; j++) {
                    if (j < colStart) {
                        continue;
                    } else {
                        list.add(values.get(this.cols * i + j));
                    }
                }
            }
        }
        return new ArrayValue(list,rows,cols);
    }

    @Override
    public int getColumnCount() {
        return cols;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ArrayValue){
            ArrayValue v = (ArrayValue) obj;
            return getRowCount() == v.getRowCount()
                    && getColumnCount() == v.getColumnCount()
                    && getValues().equals(v.getValues());
        }
        return false;
    }

    @Override
    public int getRowCount() {
        return rows;
    }

    @Override
    public int getSize() {
        return getColumnCount() * getRowCount();
    }

    @Override
    public Object getValueAt(int rowIndex, int colIndex) {
        if(!isInBounds(rowIndex,colIndex)) {
            return CellValue.of(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.VALUE)));//No I18n
        }
        // In a 2x3 array, row 1 and column 2 give 1*3+2 = 5, the last slot.
        int index = rowIndex*cols+colIndex;
        if(index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    @Override
    public int hashCode() {
        // A zero row or column count makes the hash zero whatever the values are.
        return (7+this.values.hashCode())*this.rows*this.cols;
    }

    @Override
    public boolean isInBounds(int rowIndex, int colIndex) {
        return (getRowCount() > rowIndex) && (getColumnCount() > colIndex);
    }
    @Override
    public String toString() {
        return "rowSize  : " + rows + "   colSize : " + cols + "   array : " + values;
    }
}
