/*
 * Supplies generic RealMatrix behaviour on top of a few abstract primitives: subclasses provide
 * storage through getEntry, setEntry, the two dimensions, createMatrix, operate(double[]) and the
 * two walk methods, and the methods here are written in terms of those. Index checks go through
 * MatrixChecks before any entry is touched, so a bad range in getSubMatrix, copySubMatrix or
 * setSubMatrix fails before anything is written. New results come from createMatrix, so the
 * subclass chooses their concrete type.
 */
package math.linear;

import errors.DimensionMismatchException;
import errors.EmptyDataException;
import errors.NotStrictlyPositiveException;

import java.util.Locale;

import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.linear.RealMatrix;
import org.apache.commons.math3.linear.RealMatrixPreservingVisitor;
import org.apache.commons.math3.util.MathUtils;

public abstract class RealMatrixBase extends MatrixBase implements RealMatrix {
    /**
     * One formatter shared by all instances for toString, set up once in the static block.
     */
    private static final RealFormat formatter;

    protected RealMatrixBase() {
    }

    /**
     * Only validates the sizes: both must be at least 1, so (0, 3) throws
     * NotStrictlyPositiveException for the 0. Storage is left to the subclass.
     */
    protected RealMatrixBase(int rowDimension, int columnDimension) {
        if (rowDimension < 1) {
            throw new NotStrictlyPositiveException(rowDimension);
        } else if (columnDimension < 1) {
            throw new NotStrictlyPositiveException(columnDimension);
        }
    }

    /**
     * The factory that getSubMatrix, transpose and multiply use to create their results.
     */
    public abstract RealMatrix createMatrix(int rows, int columns);

    @Override
    public abstract double getEntry(int row, int column);

    @Override
    public abstract void setEntry(int row, int column, double value);

    @Override
    public abstract int getColumnDimension();

    @Override
    public abstract int getRowDimension();

    @Override
    public RealVector getColumnVector(int column) {
        // The column is copied through getColumn, which also validates the index.
        return new ArrayRealVector(this.getColumn(column), false);
    }

    @Override
    public RealMatrix getSubMatrix(int startRow, int endRow, int startColumn, int endColumn) {
        // End indices are inclusive: rows 1..2 and columns 0..2 give a 2x3 result, and entry (i,
        // j) lands at (i - startRow, j - startColumn).
        MatrixChecks.checkSubMatrixIndex(this, startRow, endRow, startColumn, endColumn);
        RealMatrix subMatrix = this.createMatrix(endRow - startRow + 1, endColumn - startColumn + 1);

        for(int i = startRow; i <= endRow; ++i) {
            for(int j = startColumn; j <= endColumn; ++j) {
                subMatrix.setEntry(i - startRow, j - startColumn, this.getEntry(i, j));
            }
        }

        return subMatrix;
    }

    @Override
    public void copySubMatrix(int startRow, int endRow, int startColumn, int endColumn, final double[][] destination) {
        MatrixChecks.checkSubMatrixIndex(this, startRow, endRow, startColumn, endColumn);
        // The bounds are inclusive here too, so startRow 2 and endRow 4 mean 3 rows.
        int rowsCount = endRow + 1 - startRow;
        int columnsCount = endColumn + 1 - startColumn;
        // destination may be larger than the block but not smaller; row 0 is checked here and the
        // loop checks the rows from 1 on, because a jagged array can have a short later row.
        if (destination.length >= rowsCount && destination[0].length >= columnsCount) {
            for(int i = 1; i < rowsCount; ++i) {
                if (destination[i].length < columnsCount) {
                    throw new MatrixSizeException(destination.length, destination[i].length, rowsCount, columnsCount);
                }
            }

            // The walker passes the block's start to start(), and visit subtracts it so the block
            // is written from destination[0][0]; with startRow 2 and startColumn 1, entry (3, 4)
            // goes to destination[1][3].
            this.walkSubMatrixEntries(new MatrixVisitor() {
                // position of the walked block, used to shift entries to the destination origin
                private int rowOffset;
                private int columnOffset;

                @Override
                public void start(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn) {
                    this.rowOffset = startRow;
                    this.columnOffset = startColumn;
                }

                @Override
                public void visit(int row, int column, double value) {
                    destination[row - this.rowOffset][column - this.columnOffset] = value;
                }
            }, startRow, endRow, startColumn, endColumn);
        } else {
            throw new MatrixSizeException(destination.length, destination[0].length, rowsCount, columnsCount);
        }
    }

    @Override
    public boolean equals(Object object) {
        // Any RealMatrix, whatever its subclass, compares equal when the dimensions and every
        // entry match.
        if (object == this) {
            return true;
        } else if (!(object instanceof RealMatrix)) {
            return false;
        } else {
            RealMatrix m = (RealMatrix)object;
            int nRows = this.getRowDimension();
            int nCols = this.getColumnDimension();
            if (m.getColumnDimension() == nCols && m.getRowDimension() == nRows) {
                for(int row = 0; row < nRows; ++row) {
                    for(int col = 0; col < nCols; ++col) {
                        // Entries are compared with !=, so a NaN entry never matches, and such a
                        // matrix equals only itself.
                        if (this.getEntry(row, col) != m.getEntry(row, col)) {
                            return false;
                        }
                    }
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mixes in the dimensions first, then each entry's hash weighted by its position: (0, 0)
        // gets weight 1*11 + 1*17 = 28 and (1, 0) gets 2*11 + 1*17 = 39, so moving a value to
        // another cell usually changes the hash. Integer overflow simply wraps.
        int ret = 7;
        int nRows = this.getRowDimension();
        int nCols = this.getColumnDimension();
        ret = 31 * ret + nRows;
        ret = 31 * ret + nCols;

        for(int row = 0; row < nRows; ++row) {
            for(int col = 0; col < nCols; ++col) {
                ret = 31 * ret + ((row + 1) * 11 + (col + 1) * 17) * MathUtils.hash(this.getEntry(row, col));
            }
        }

        return ret;
    }

    @Override
    public RealMatrix transpose() {
        int nRows = this.getRowDimension();
        int nCols = this.getColumnDimension();
        // The result's dimensions are swapped, and each visited (row, column) is written to
        // (column, row).
        final RealMatrix out = this.createMatrix(nCols, nRows);
        this.walkEntries(new MatrixVisitor() {
            @Override
            public void visit(int row, int column, double value) {
                out.setEntry(column, row, value);
            }
        });
        return out;
    }

    @Override
    public boolean isSquare() {
        return this.getColumnDimension() == this.getRowDimension();
    }

    @Override
    public RealMatrix multiply(RealMatrix m) {
        // This matrix's column count must equal m's row count; an n x k times k x p product is n x
        // p, and each entry is a k-term dot product.
        MatrixChecks.checkMultiplicationCompatible(this, m);
        int nRows = this.getRowDimension();
        int nCols = m.getColumnDimension();
        int nSum = this.getColumnDimension();
        RealMatrix out = this.createMatrix(nRows, nCols);

        for(int row = 0; row < nRows; ++row) {
            for(int col = 0; col < nCols; ++col) {
                double sum = 0.0D;

                for(int i = 0; i < nSum; ++i) {
                    sum += this.getEntry(row, i) * m.getEntry(i, col);
                }

                out.setEntry(row, col, sum);
            }
        }

        return out;
    }

    @Override
    public RealVector operate(RealVector v) {
        try {
            // Fast path for ArrayRealVector: its backing array goes to the subclass's
            // operate(double[]). Any other RealVector makes the cast fail and falls through to the
            // generic loop.
            return new ArrayRealVector(this.operate(((ArrayRealVector)v).getDataRef()), false);
        } catch (ClassCastException e) {
            int nRows = this.getRowDimension();
            int nCols = this.getColumnDimension();
            // The generic path checks the vector's length against the column count itself.
            if (v.getDimension() != nCols) {
                throw new DimensionMismatchException(v.getDimension(), nCols);
            } else {
                double[] out = new double[nRows];

                for(int row = 0; row < nRows; ++row) {
                    double sum = 0.0D;

                    for(int i = 0; i < nCols; ++i) {
                        sum += this.getEntry(row, i) * v.getEntry(i);
                    }

                    out[row] = sum;
                }

                return new ArrayRealVector(out, false);
            }
        }
    }

    public abstract double[] operate(double[] vector);

    public double[] getColumn(int column) {
        // The column index is checked first; the result holds one value per row.
        MatrixChecks.checkColumnIndex(this, column);
        int nRows = this.getRowDimension();
        double[] out = new double[nRows];

        for(int i = 0; i < nRows; ++i) {
            out[i] = this.getEntry(i, column);
        }

        return out;
    }

    public void setSubMatrix(double[][] subMatrix, int row, int column) {
        MathUtils.checkNotNull(subMatrix);
        int nRows = subMatrix.length;
        // subMatrix must be non-empty and rectangular; every row's length is compared with row 0's
        // before anything is written.
        if (nRows == 0) {
            throw new EmptyDataException(LocalizedFormats.AT_LEAST_ONE_ROW);
        } else {
            int nCols = subMatrix[0].length;
            if (nCols == 0) {
                throw new EmptyDataException(LocalizedFormats.AT_LEAST_ONE_COLUMN);
            } else {
                for(int r = 1; r < nRows; ++r) {
                    if (subMatrix[r].length != nCols) {
                        throw new DimensionMismatchException(nCols, subMatrix[r].length);
                    }
                }

                // Both corners of the target block are index-checked, so a 2x3 block at (1, 0)
                // needs rows 1 and 2 and columns 0 and 2 to exist.
                MatrixChecks.checkRowIndex(this, row);
                MatrixChecks.checkColumnIndex(this, column);
                MatrixChecks.checkRowIndex(this, nRows + row - 1);
                MatrixChecks.checkColumnIndex(this, nCols + column - 1);

                for(int i = 0; i < nRows; ++i) {
                    for(int j = 0; j < nCols; ++j) {
                        this.setEntry(row + i, column + j, subMatrix[i][j]);
                    }
                }

            }
        }
    }

    public double walkEntries(RealMatrixPreservingVisitor visitor) {
        // Both walk methods forward to subclass primitives and return whatever those return.
        return this.walkAllEntries(visitor);
    }

    public abstract double walkAllEntries(RealMatrixPreservingVisitor visitor);

    public double walkSubMatrixEntries(RealMatrixPreservingVisitor visitor, int startRow, int endRow, int startColumn, int endColumn) {
        return this.walkRange(visitor, startRow, endRow, startColumn, endColumn);
    }

    public abstract double walkRange(RealMatrixPreservingVisitor visitor, int startRow, int endRow, int startColumn, int endColumn);

    @Override
    public String toString() {
        String name = this.getClass().getName();
        return name.substring(name.lastIndexOf(46) + 1) + formatter.format(this);
    }

    static {
        // US locale with at least one fraction digit, so a whole-number entry such as 2 prints as
        // 2.0 whatever the device locale.
        formatter = RealFormat.forLocale(Locale.US);
        formatter.getFormat().setMinimumFractionDigits(1);
    }
}
