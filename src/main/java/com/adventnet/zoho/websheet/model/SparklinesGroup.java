/*
 * Models a group of sparklines that share one SparklineOptions and one pair of min and max bounds.
 * Each SparklineSource pairs a source Expression with the Range2 it is drawn in and two
 * orientations. resolveSourceRange resolves a range expression against the destination's start
 * cell. The group's id, sheetIndex, comes from the sheet's nextId() unless one is given, and
 * equals and hashCode use only that id. resolveSourceRanges splits the sources against a limit,
 * returning the parts inside it and keeping the rest in the group.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.WorkbookActionUtil;

import app.formula.ast.RangeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONObject;

import app.formula.FormulaException;
import app.sheet.CellRange;

/**
 * Represents a sparkline group
 */
public class SparklinesGroup {

    public static final Logger LOGGER = Logger.getLogger(WorkbookActionUtil.class.getName());

    /**
     * Pairs the formula that supplies a sparkline's data with its destination range; toString
     * prints them as sR and dR.
     */
    public static class SparklineSource {
        Expression expression;
        Range2 range;
        SparklineOrientation orientation;
        SparklineOrientation crossOrientation;
        public SparklineSource(Expression expression, Range2 range, SparklineOrientation orientation, SparklineOrientation crossOrientation) {
            this.expression = expression;
            this.range = range;
            this.orientation = orientation;
            this.crossOrientation = crossOrientation;
        }
        /**
         * The clone shares the Expression object but gets a new Range2 with the same sheet and
         * bounds, so the two sources never share a Range2.
         */
        @Override
        public SparklineSource clone() {
            Expression exp = this.expression;
            Range2 currRange = new Range2(this.range.getSheet(), this.range.getStartRow(), this.range.getStartCol(), this.range.getEndRow(),this.range.getEndColumn());
            return new SparklineSource(exp, currRange, this.getOrientation(), this.getCrossOrientation());
        }
        public SparklineOrientation getCrossOrientation() {
            return crossOrientation;
        }
        public Range2 getRange() {
            return range;
        }
        public Expression getExpression() {
            return expression;
        }
        public SparklineOrientation getOrientation() {
            return orientation;
        }
        /**
         * Returns null when the expression's node is not a RangeNode, or when shifting fails with
         * a FormulaException, which is logged. The shift runs across the orientation: HORIZONTAL
         * shifts VERTICAL, and any other orientation, SINGLE_CELL included, shifts HORIZONTAL, by
         * the destination size minus one from its start cell.
         */
        public Range2 resolveSourceRange() {
        	Range2 ref = null;
        	try {
            Expression expr = this.expression;
            if(!(expr.getNode() instanceof RangeNode)) {
                return ref;
            }
            RangeNode rg = (RangeNode) expr.getNode();
            ref = RangeUtil.getShiftedRange(rg, this.range.getStartReference().getCell(), this.orientation == SparklineOrientation.HORIZONTAL ? RangeUtil.Orientation.VERTICAL : RangeUtil.Orientation.HORIZONTAL,this.range.getSize()-1);
        	}catch(FormulaException e) {
        		LOGGER.log(Level.INFO, "Error in creating sparkline source range from expression ::: "+e);
        		ref = null;
        	}
            return ref;
        }
        public void setRange(Range2 range) {
            this.range = range;
        }
        public void setExpression(Expression expression) {
            this.expression = expression;
        }
        /**
         * Hashes by range, while equals stays Object's identity test, so removeSparkline and list
         * lookups match only the same instance.
         */
        @Override
        public int hashCode() {
            return range.hashCode();
        }
        public void setOrientation(SparklineOrientation orientation) {
            this.orientation = orientation;
        }
        @Override
        public String toString() {
            return "sR : "+expression.toString()+" dR : "+this.range.getSheetAddress();
        }
    }

    public enum SparklineOrientation {
        HORIZONTAL,
        VERTICAL,
        SINGLE_CELL
    }
    public enum EmptyCells {
        GAP,
        ZERO,
        SKIP,
        CONNECT
    }

    public enum SparklineType {
        LINE,
        COLUMN,
        WINLOSS
    }

    public enum VerticalAxesValue {
        AUTOMATIC,
        SAME,
        CUSTOM
    }

    /**
     * Display settings of a group. toJson takes the group only to read its min and max bounds.
     */
    public static class SparklineOptions {
        private boolean highPoint;
        private boolean lowPoint;
        private boolean firstPoint;
        private boolean lastPoint;
        private boolean negativePoints;
        private boolean marker;
        private SparklineType type;
        private String sparklineColor;
        private String markerColor;
        private String highPointColor;
        private String lowPointColor;
        private String firstPointColor;
        private String lastPointColor;
        private String negativePointColor;
        private VerticalAxesValue verticalAxisMinimum;
        private VerticalAxesValue verticalAxisMaximum;
        private boolean showAxis;
        private boolean hidden;
        private EmptyCells emptyCells;
        private boolean reverse;

        /**
         * Every point colour argument must be non-null, since equals is called on it. The text
         * "null" selects that colour's default: for example, highPointColor "null" gives
         * "#2eca70". sparklineColor and markerColor are kept as given, and verticalAxisMaximum
         * comes before verticalAxisMinimum in the parameter list.
         */
        public SparklineOptions(SparklineType type, boolean highPoint, String highPointColor, boolean firstPoint,
                                String firstPointColor, boolean lowPoint, String lowPointColor, boolean lastPoint,
                                String lastPointColor, boolean negativePoints, String negativePointColor,
                                boolean marker, String sparklineColor, String markerColor, boolean reverse,
                                VerticalAxesValue verticalAxisMaximum, VerticalAxesValue verticalAxisMinimum,
                                EmptyCells emptyCells, boolean hidden, boolean showAxis) {
            this.type = type;
            this.firstPoint = firstPoint;
            this.highPoint = highPoint;
            this.lowPoint = lowPoint;
            this.lastPoint = lastPoint;
            this.negativePoints = negativePoints;
            this.marker = marker;
            this.sparklineColor = sparklineColor;
            this.markerColor = markerColor;
            this.highPointColor = highPointColor.equals("null")?"#2eca70":highPointColor;
            this.lowPointColor = lowPointColor.equals("null")?"#f79646":lowPointColor;
            this.firstPointColor = firstPointColor.equals("null")?"#95b3d6":firstPointColor;
            this.lastPointColor = lastPointColor.equals("null")?"#95b3d6":lastPointColor;
            this.negativePointColor = negativePointColor.equals("null")?"#FF0000":negativePointColor;
            this.verticalAxisMinimum = verticalAxisMinimum;
            this.verticalAxisMaximum = verticalAxisMaximum;
            this.showAxis = showAxis;
            this.hidden = hidden;
            this.emptyCells = emptyCells;
            this.reverse = reverse;
        }
        /**
         * Defaults are no highlighted points, both axis bounds AUTOMATIC, empty cells as GAP, and
         * the same colours the full constructor falls back to.
         */
        public SparklineOptions(SparklineType type) {
            this.type = type;
            this.firstPoint = this.lastPoint = this.lowPoint = this.highPoint = this.marker = this.negativePoints = false;
            this.sparklineColor = "#558ed5";
            this.markerColor = "#558ed5";
            this.highPointColor = "#2eca70";
            this.lowPointColor = "#f79646";
            this.firstPointColor = "#95b3d6";
            this.lastPointColor = "#95b3d6";
            this.negativePointColor = "#FF0000";
            this.verticalAxisMaximum = this.verticalAxisMinimum = VerticalAxesValue.AUTOMATIC;
            this.showAxis = false;
            this.hidden = false;
            this.emptyCells = EmptyCells.GAP;
            this.reverse = false;
        }
        /**
         * Copies every field through the full constructor, following its parameter order.
         */
        @Override
        public SparklineOptions clone() {
            SparklineOptions newGroup = new SparklineOptions(
                                    this.type, this.highPoint, this.highPointColor, this.firstPoint,
                                    this.firstPointColor, this.lowPoint, this.lowPointColor, this.lastPoint,
                                    this.lastPointColor, this.negativePoints, this.negativePointColor,
                                    this.marker,this.sparklineColor, this.markerColor, this.reverse,
                                    this.verticalAxisMaximum, this.verticalAxisMinimum, this.emptyCells,
                                    this.hidden, this.showAxis);
            return newGroup;
        }
        /**
         * Enum values are written in lower case: VerticalAxesValue.AUTOMATIC becomes "automatic",
         * and EmptyCells.GAP is written as "gap" under the key emptyCell.
         */
        public JSONObject toJson(SparklinesGroup group) {
            JSONObject json = new JSONObject();
            json.put("sparklineType", type.toString().toLowerCase());
            json.put("firstPoint",this.firstPoint);
            json.put("highPoint", this.highPoint);
            json.put("lowPoint", this.lowPoint);
            json.put("lastPoint", this.lastPoint);
            json.put("negativePoints", this.negativePoints);
            json.put("marker", this.marker);
            json.put("sparklineColor", this.sparklineColor);
            json.put("markerColor", this.markerColor);
            json.put("highPointColor", this.highPointColor);
            json.put("lowPointColor", this.lowPointColor);
            json.put("firstPointColor", this.firstPointColor);
            json.put("lastPointColor", this.lastPointColor);
            json.put("negativePointColor", this.negativePointColor);
            json.put("verticalAxisMinimum", this.verticalAxisMinimum.toString().toLowerCase());
            json.put("verticalAxisMaximum", this.verticalAxisMaximum.toString().toLowerCase());
            json.put("maxValue",group.getMaxValue());
            json.put("minValue",group.getMinValue());
            json.put("reverse",this.isReverse());
            json.put("emptyCell",this.emptyCells.toString().toLowerCase());
            json.put("hidden",this.isHidden());
            json.put("showAxis",this.isShowAxis());
            return json;
        }
        public SparklineType getType() {
            return this.type;
        }
        public VerticalAxesValue getVerticalAxisMaximum() {
            return this.verticalAxisMaximum;
        }
        public VerticalAxesValue getVerticalAxisMinimum() {
            return this.verticalAxisMinimum;
        }
        public boolean isReverse() {
            return this.reverse;
        }
        public boolean isHidden() {
            return this.hidden;
        }
        public boolean isShowAxis() {
            return showAxis;
        }
    }

    /**
     * Both bounds stay 0.0 when the group is built without them.
     */
    private double minValue,maxValue;
    private List sparklines;
    private final int sheetIndex; //it is exactly one sheetindex per sparkline group
    private SparklineOptions options;

    /**
     * The list must hold at least one SparklineSource, because the id comes from nextId() on the
     * sheet of the first source's range. The list is kept by reference.
     */
    public SparklinesGroup(List sparklines, SparklineOptions options) {
        this.sparklines = sparklines;
        this.sheetIndex = ((SparklineSource)this.sparklines.get(0)).range.getSheet().nextId();
        this.options = options;
    }

    /**
     * Besides what the first constructor does, this sets the bounds; they are unboxed, so min and
     * max must be non-null.
     */
    public SparklinesGroup(List sparklines, SparklineOptions options, Double min, Double max) {
        this.sparklines = sparklines;
        this.sheetIndex = ((SparklineSource)sparklines.get(0)).range.getSheet().nextId();
        this.options = options;
        this.minValue = min.doubleValue();
        this.maxValue = max.doubleValue();
    }

    /**
     * Keeps the given id, as clone does, so the new group equals any group with that id.
     */
    public SparklinesGroup(List sparklines, SparklineOptions options, Double min, Double max, int sheetIndex) {
        this.sparklines = sparklines;
        this.sheetIndex = sheetIndex;
        this.options = options;
        this.minValue = min;
        this.maxValue = max;
    }

    /**
     * Appends to the list the group holds, which is the same list object passed to a constructor
     * or to setSparklines.
     */
    public void addSparkline(SparklineSource sparkline) {
        this.sparklines.add(sparkline);
    }

    public void removeSparkline(SparklineSource sparkline) {
        this.sparklines.remove(sparkline);
    }

    /** The sparklines whose cell lies in range. */
    public List<SparklineSource> getSparklinesInRange(CellRange range) {
        List<SparklineSource> found = new ArrayList<>();
        for (Object o : this.sparklines) {
            SparklineSource source = (SparklineSource) o;
            if (RangeUtil.intersectRanges(source.getRange().toCellRange(), range) != null) {
                found.add(source);
            }
        }
        return found;
    }

    @Override
    public SparklinesGroup clone() {
        List sparklinesClone = new ArrayList();
        SparklineOptions currSparklineGroupOptions = this.options.clone();
        int length = this.sparklines.size();
        for(int i=0;i<length;i++) {
            SparklineSource sparklineToClone = (SparklineSource) this.sparklines.get(i);
            SparklineSource sparkline = sparklineToClone.clone();
            sparklinesClone.add(sparkline);
        }
        SparklinesGroup clonedGroup = new SparklinesGroup(sparklinesClone, currSparklineGroupOptions, this.minValue, this.maxValue, this.sheetIndex);
        return clonedGroup;
    }

    public SparklineOptions getOptions() {
        return this.options;
    }

    public int getSheetIndex() {
        return this.sheetIndex;
    }

    public List<SparklineSource> getSparklines() {
        return sparklines;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SparklinesGroup other = (SparklinesGroup) obj;
        if(this.sheetIndex == other.sheetIndex) {
            return true;
        }
        else {
            return false;
        }
    }

    public Double getMaxValue() {
        return this.maxValue;
    }

    public Double getMinValue() {
        return this.minValue;
    }

    public void setOptions(SparklineOptions options) {
        this.options = options;
    }
    @Override
    public int hashCode() {
        return 71 * 5 + this.sheetIndex;
    }

    public void setSparklines(List sparklines) {
        this.sparklines = sparklines;
    }

    /**
     * Both values are unboxed, so neither may be null.
     */
    public void setValueBounds(Double min, Double max) {
        this.minValue = min.doubleValue();
        this.maxValue = max.doubleValue();
    }

    /**
     * this method returns the source ranges which are exactly within the specified range limit
     * all the sparkline source whose source range is outside the limit would be excluded from the group
     */
    public List resolveSourceRanges(CellRange limit) {
        // An empty group returns a new empty list and leaves its own list as it is.
        if(this.sparklines.isEmpty()) {
            return new ArrayList();
        }
        List result = new ArrayList();
        List newSparklines = new ArrayList(); //newSparklines contains the sparklineSource which are out of limit bounds
        int length = sparklines.size();
        // The workbook of the first source turns every intersection into a Range2.
        Workbook wb = ((SparklineSource)this.sparklines.get(0)).range.getSheet().getWorkbook();
        for(int i=0;i<length;i++) {
            SparklineSource sparklineSource = (SparklineSource) this.sparklines.get(i);
            Expression exp = sparklineSource.getExpression();
            Range2 currRange = sparklineSource.getRange();
            SparklineOrientation orientation = sparklineSource.getOrientation();
            SparklineOrientation crossOrientation = sparklineSource.getCrossOrientation();
            // A source overlapping limit yields a new source for the overlap in the result, and
            // the group keeps new sources for the pieces Worksheet.excludeRange returns. A source
            // that does not overlap is kept as a new source with the same range.
            CellRange intersect = RangeUtil.intersectRanges(currRange.toReference(), limit);
            if(intersect != null) {
                SparklineSource newSparklineSource = new SparklineSource(exp, intersect.toRangeModel(wb),orientation,crossOrientation);
                result.add(newSparklineSource);
                List temp = new ArrayList();
                temp.add(currRange);
                List excluded = Worksheet.excludeRange(temp,limit);
                int lengthholder = excluded.size();
                for(int j=0;j<lengthholder;j++) {
                    Range2 excludedRange = (Range2) excluded.get(j);
                    newSparklines.add(new SparklineSource(exp, excludedRange, orientation, crossOrientation));
                }
            }
            else {
                newSparklines.add(new SparklineSource(exp, currRange, orientation, crossOrientation));
            }
        }
        // The group's list is replaced rather than changed in place, so a list obtained earlier
        // from getSparklines no longer reflects the group.
        this.sparklines = newSparklines;
        return result;
    }

    @Override
    public String toString() {
        return "Sparklines : "+this.sparklines.toString();
    }
}
