/*
 * Performs a fill paste: the source range is extended into a neighbouring fill region in one of
 * four directions, either as a generated series or as a copy. The constructor trims the fill
 * region to the part beyond the source. execute cuts the source into one-column slices (vertical
 * fill) or one-row slices (horizontal fill), builds a CyclicValueList of FillSequences for each
 * slice into seriesPerRange, then runs PasteAction.execute, which calls pasteCell for target
 * cells. pasteCell picks its slice's list through seriesIndex and pulls the next value. The
 * remaining overrides map target positions back onto the source, counting from the far end when
 * the target lies before the source.
 */
package com.adventnet.zoho.websheet.model.paste;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellRange;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.RangeIterator;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.FlaggedString;
import com.adventnet.zoho.websheet.model.paste.pastetype.Paste;
import com.adventnet.zoho.websheet.model.util.RangeUtil;

import app.fill.EmptySequence;
import app.fill.FillSequence;
import app.paste.ClipboardCellPaste;
import app.paste.SparklinePasteAction;
import app.sheet.VisibleRangeIndex;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FillPaste
extends PasteAction {

    /**
     * Six lowercased name lists built by initNameLists for the locale: full months, short months,
     * full weekdays, short weekdays, and full and short Monday to Friday names; passed to
     * FillSequence to recognise name series.
     */
    private List localeNameLists = new ArrayList();

    public enum NumberIncrementType {
        LINEAR,GROWTH;
    }

    public enum DateIncrementType {
        DAY,MONTH,YEAR,WEEKDAY;
    }

    public enum SeriesType {
        DATE,NUMBER,NUMBER_SUFFIX,PREDEFINED_SERIES,COPY;
    }
    public static final Map FILL_TYPE_BY_NAME = new HashMap();
    static {
        FILL_TYPE_BY_NAME.put("default", FillSeriesType.FILL_DEFAULT);
        FILL_TYPE_BY_NAME.put("copy", FillSeriesType.FILL_COPY);
        FILL_TYPE_BY_NAME.put("series", FillSeriesType.FILL_SERIES);
        FILL_TYPE_BY_NAME.put("values", FillSeriesType.FILL_VALUES);
        FILL_TYPE_BY_NAME.put("formats", FillSeriesType.FILL_FORMATS);
        FILL_TYPE_BY_NAME.put("fill_except_formats", FillSeriesType.FILL_EXCEPT_FORMATS);
        FILL_TYPE_BY_NAME.put("days", FillSeriesType.FILL_DAYS);
        FILL_TYPE_BY_NAME.put("months", FillSeriesType.FILL_MONTHS);
        FILL_TYPE_BY_NAME.put("weekdays", FillSeriesType.FILL_WEEKDAYS);
        FILL_TYPE_BY_NAME.put("years", FillSeriesType.FILL_YEARS);
        FILL_TYPE_BY_NAME.put("growthtrend", FillSeriesType.GROWTH_TREND);
        FILL_TYPE_BY_NAME.put("lineartrend", FillSeriesType.LINEAR_TREND);
    }
    
    public enum FillSeriesType {
        FILL_DEFAULT("default"),
        FILL_COPY("copy"),
        FILL_SERIES("series"),
        FILL_VALUES("values"),
        FILL_EXCEPT_FORMATS("fill_except_formats"),
        FILL_FORMATS("formats"),
        FILL_DAYS("days"),
        FILL_MONTHS("months"),
        FILL_WEEKDAYS("weekdays"),
        FILL_YEARS("years"),
        GROWTH_TREND("growthtrend"),
        LINEAR_TREND("lineartrend");
    	
    	
    	private String value;
    	
    	FillSeriesType(String val){
    		value = val;
    	}
    	
    	public String getValue(){
    		return value;
    	}
    	
    	/**
    	 * Matches the value string or the constant name, ignoring case; anything unmatched gives
    	 * FILL_DEFAULT, and val must not be null.
    	 */
    	public static FillSeriesType fromString(String val){
    		for(FillSeriesType t : values()){
    			if(t.getValue().equals(val) || val.equalsIgnoreCase(t.getValue()) || t.toString().equalsIgnoreCase(val)){
    				return t;
    			}
    		}
    		return FillSeriesType.FILL_DEFAULT;
    	}
    }
    
    public enum Direction {
        TO_BOTTOM, TO_TOP, TO_RIGHT, TO_LEFT;
    }

    Direction direction;
    boolean singleSeries;
    Locale locale;
    /**
     * One CyclicValueList per source slice, in the order nextFillRanges yields them, looked up by
     * seriesIndex.
     */
    List seriesPerRange = new ArrayList();

    public FillPaste(Locale locale, Range2 range, Range2 fillRegion, Direction direction, boolean singleSeries, FillSeriesType fillSeriesType) {
        int sr = fillRegion.getStartRow();
        int er = fillRegion.getEndRow();
        int sc = fillRegion.getStartColumn();
        int ec = fillRegion.getEndColumn();
        // Trims the region to the part beyond the source, e.g. TO_BOTTOM with source rows 1-3 and
        // region rows 1-10 gives target rows 4-10; the min and max keep start not past end.
        switch(direction) {
            case TO_TOP:
                er = Math.max(sr, range.getStartRow() - 1);
                break;
            case TO_BOTTOM:
                sr = Math.min(er, range.getEndRow() + 1);
                break;
            case TO_LEFT:
                ec = Math.max(sc, range.getStartColumn() - 1);
                break;
            case TO_RIGHT:
                sc = Math.min(ec, range.getEndColumn() + 1);
                break;
        }
        currentSource = range;
        currentTarget = new Range2(fillRegion.getSheet(), sr, sc, er, ec);
        sources = Arrays.asList( new Range2[]{currentSource});
        targets = Arrays.asList(  new Range2[]{currentTarget});
        this.direction = direction;
        this.singleSeries = singleSeries;
        this.pasteSpecialType = pasteTypeFor(fillSeriesType);
        this.locale = locale;
        initNameLists(locale);
        sourceIndex = VisibleRangeIndex.forSheet(currentSource.getSheet());
        targetIndex = VisibleRangeIndex.forSheet(currentTarget.getSheet());
    }

   private static String[] lowerCaseAll(String[] args) {
       String[] rc = new String[args.length];
       for(int i =0;i<args.length;i++){
           rc[i] = args[i].toLowerCase();
       }
       return rc;
   }

    private int seriesIndex(Range2 range, CellRange currCell) {
        // Horizontal fills index slices by visible rows from the source start, minus one, so rows
        // hidden in sourceIndex take no slot; vertical fills use the column offset.
        if (direction != Direction.TO_TOP && direction != Direction.TO_BOTTOM) {
            return RangeUtil.countVisibleRowsWith(range.getSheet(), range.getStartRow(), currCell.getRow(), sourceIndex) - 1;
        }
        return currCell.getColumn() - range.getStartColumn();
    }

    /**
     * FILL_COPY maps to ALL, which pasteCell treats like a formats paste and leaves values to the
     * paste itself.
     */
    static PasteSpecialEnum pasteTypeFor(FillSeriesType f) {
        switch (f) {
            case FILL_EXCEPT_FORMATS:  return PasteSpecialEnum.FILL_EXCEPT_FORMATS_PASTE;
            case FILL_FORMATS:  return PasteSpecialEnum.FOR_FILL_FORMATS_PASTE;
            case FILL_COPY:  return PasteSpecialEnum.ALL;
            default: return PasteSpecialEnum.FOR_FILL_PASTE;
        }
    }

    // Returns the next single row or column of the source and its matching target slice, or null when done.
    private Range2[] nextFillRanges(Range2 prevRange) {
        int sr,er,ec,sc;
        int rsr,rer,rec,rsc;
        sr = currentSource.getStartRow();
        sc = currentSource.getStartColumn();
        er = currentSource.getEndRow();
        ec = currentSource.getEndColumn();
        rsr = currentTarget.getStartRow();
        rsc = currentTarget.getStartColumn();
        rer = currentTarget.getEndRow();
        rec = currentTarget.getEndColumn();
        // Vertical fills take the next column and pin the target slice to that same column;
        // horizontal fills step rows through getRowEnd and sourceIndex and pin the target slice to
        // that row.
        if (direction == Direction.TO_BOTTOM || direction == Direction.TO_TOP) {
            sc = (prevRange == null) ? currentSource.getStartColumn() : prevRange.getStartColumn() + 1;
            ec = sc;
            rsc = ec;
            rec = rsc;
        }
        else {
            sr = (prevRange == null) ? currentSource.getStartRow() : RangeUtil.getRowEnd(currentSource.getSheet(), prevRange.getStartRow(), 2, sourceIndex);
            er = sr;
            rsr = er;
            rer = rsr;
        }
        // Iteration ends once the slice has moved past the source's last row or column.
        if ( sr > currentSource.getEndRow() || sc > currentSource.getEndColumn()) {
            return null;
        }
        return new Range2[]{
                new Range2(currentSource.getSheet(), sr, sc, er, ec),
                new Range2(currentTarget.getSheet(), rsr, rsc, rer, rec)
        };

    }

    private static CyclicValueList buildSeriesPaste(Range2 sourceRange, Range2 targetRange, boolean forward, boolean singleSeries, List nameLists) {
        CyclicValueList valueSequences = new CyclicValueList();
        List currSeries = null;
        FillSequence prevSequence = null;
        FillSequence sequence;
        Object obj;
        // In single-series mode the whole slice becomes one sequence built by
        // FillSequence.fromRange.
        if(singleSeries) {
            FillSequence seq = FillSequence.fromRange(sourceRange, targetRange, forward);
            valueSequences.add(seq);
            return valueSequences;
        }
        else {
            currSeries = new ArrayList();
        }

        RangeIterator rangeIterator = new RangeIterator(sourceRange, RangeIterator.IterationStartPositionEnum.TOP_LEFT, true, false, false, false, true);

        while (rangeIterator.hasNext()) {
            CellRange methodCell = rangeIterator.next();
            // An unlocked cell that is null or has a null value is skipped; a locked cell gets an
            // EmptySequence and still adds its value to the group.
            if (methodCell.getCell() == null) {
                obj = null;
            }
            else {
                obj = methodCell.getCell().getValue().getValue();
            }
            if (methodCell.getCell() != null && methodCell.getCell().isLocked()) {
                sequence = new EmptySequence();
            }
            else {
                if (obj == null) continue;
                sequence = FillSequence.create(obj, nameLists);
            }
            // An incompatible sequence closes the current group, whose output length is (target
            // size / source size + 1) times the group size, e.g. source 2, target 6 and a group of
            // 2 give (3 + 1) * 2 = 8 values.
            if (prevSequence != null && (!prevSequence.isCompatibleWith(sequence))) {
                valueSequences.add(prevSequence.createSequence(currSeries, (targetRange.getSize() / sourceRange.getSize() + 1) * currSeries.size(), forward));
                currSeries = new ArrayList();
            }
            currSeries.add(obj);
            prevSequence = sequence;
        }
        if (prevSequence != null) {
            valueSequences.add(prevSequence.createSequence(currSeries, (targetRange.getSize() / sourceRange.getSize() + 1) * currSeries.size(), forward));
        }
        // For TO_TOP and TO_LEFT the groups are reversed so the list is read from the end nearest
        // the target.
        if (!forward) {
            Collections.reverse(valueSequences);
        }
        return valueSequences;
    }

    @Override
    public void execute() {
        Range2 prevRange = null;
        Range2[] targetArray;
        while((targetArray = nextFillRanges(prevRange)) != null) {
            prevRange = targetArray[0];
            // Forward is true only for TO_BOTTOM and TO_RIGHT.
            seriesPerRange.add(buildSeriesPaste(prevRange, targetArray[1], (direction == Direction.TO_BOTTOM || direction == Direction.TO_RIGHT), singleSeries, getNameLists()));
        }
        super.execute();
    }

    @Override
    protected void pasteCell(CellLocation r, Cell targetCell) {
        Paste paste = createPaste(this.pasteSpecialType,new ClipboardCellPaste(r, targetCell));
        // For formats-only and ALL pastes no series value is set; paste.apply alone writes the
        // cell.
        if ( !(this.pasteSpecialType == PasteSpecialEnum.FOR_FILL_FORMATS_PASTE || this.pasteSpecialType == PasteSpecialEnum.ALL) ) {
            Cell sourceCell = r.getCell();
            int index = seriesIndex(currentSource, r);
            CyclicValueList valueSequences = (CyclicValueList) seriesPerRange.get(index);
            // An empty unlocked source takes no value from the list, matching buildSeriesPaste,
            // which skipped such cells, so the sequences stay in step.
            if (sourceCell == null || ((sourceCell.getValue().getValue() == null) && (!sourceCell.isLocked()))) {
                targetCell.setValue(CellValue.of(Cell.Type.UNDEFINED, null));
            }
            else {
                Object obj = valueSequences.nextValue();
                // A locked source still consumes a value, matching its EmptySequence entry, but
                // its expression is copied instead.
                if (sourceCell.isLocked()) {
                    targetCell.setExpression(sourceCell.getExpression(), true);
                }
                else {
                    // Carries the source's empty-text flag over to the new string.
                    if (sourceCell.getValue().isEmptyText()) {
                        obj = new FlaggedString((String)obj, true);
                    }
                    targetCell.setValue(CellValue.of(sourceCell.getValue().getType(), obj));
                }
            }
        }
        paste.apply();
        // Cells with a string value are collected so pasteRangeContent can apply validations to
        // them.
        if (targetCell.getStringValue() != null) {
            this.collectedRanges.add(targetCell);
        }
        recordFillSizes(r, targetCell);
    }

    @Override
    protected void copyStyles(List sourceList, List targetList) {
        SparklinePasteAction styleSet = new SparklinePasteAction (sourceList, targetList,false,true,sourceIndex,targetIndex);
        Paste paste = PasteAction.createPaste(this.pasteSpecialType,styleSet);
        paste.apply();
    }
    
	public List getDestinationRanges() {
		return targets;
	}

	public List getNameLists() {
		return localeNameLists;
	}

	/**
	 * Fills the lists only once; being final, it cannot be overridden even though the constructor
	 * calls it.
	 */
	final void initNameLists(Locale locale) {
		if (!localeNameLists.isEmpty()) return;
		DateFormatSymbols symbols = new DateFormatSymbols(locale);
		String[] months = new String[12];
		System.arraycopy(symbols.getMonths(), 0, months, 0, 12);
		localeNameLists.add(Arrays.asList(lowerCaseAll(months)));
		months = new String[12];
		System.arraycopy(symbols.getShortMonths(), 0, months, 0, 12);
		localeNameLists.add(Arrays.asList(lowerCaseAll(months)));
		String[] weekdays = new String[7];
		// DateFormatSymbols weekday arrays are indexed by Calendar constants, so copying from
		// index 1 starts at Sunday.
		System.arraycopy(symbols.getWeekdays(), 1, weekdays, 0, 7);
		localeNameLists.add(Arrays.asList(lowerCaseAll(weekdays)));
		weekdays = new String[7];
		System.arraycopy(symbols.getShortWeekdays(), 1, weekdays, 0, 7);
		localeNameLists.add(Arrays.asList(lowerCaseAll(weekdays)));
		weekdays = new String[5];
		// Index 2 is Monday, so five entries give Monday to Friday.
		System.arraycopy(symbols.getWeekdays(), 2, weekdays, 0, 5);
		localeNameLists.add(Arrays.asList(lowerCaseAll(weekdays)));
		weekdays = new String[5];
		System.arraycopy(symbols.getShortWeekdays(), 2, weekdays, 0, 5);
		localeNameLists.add(Arrays.asList(lowerCaseAll(weekdays)));
	}

    // Hands out values from its sequences in turn, moving on once a sequence completes a cycle.
    private static class CyclicValueList extends ArrayList {
        int index = 0;
        public Object nextValue() {
            FillSequence sequence = (FillSequence) this.get(index);
            Object value = sequence.next();
            // Moves to the next sequence after each full cycle, e.g. with size 3 after the 3rd,
            // 6th and so on value, wrapping to the first after the last.
            if (sequence.getCount() % sequence.getSize() == 0) {
                index = (index + 1) % size();
            }
            return value;
        }
    }

    @Override
    protected void pasteRangeContent(Range2 targetRange, Worksheet targetSheet, int sr, int sc) {
        int er = RangeUtil.getRowEnd(targetSheet, sr, getWidthOf(targetRange), targetIndex);
        int ec = getHeightOf(targetRange) + sc - 1;
        Range2 pastedRange = new Range2(targetSheet,sr,sc,er,ec);
       Paste paste = createPaste(pasteSpecialType, new SparklinePasteAction(Arrays.asList(new Range2[]{targetRange}),
               Arrays.asList(new Range2[]{pastedRange}), false, true));
        // Validation ranges are refreshed only when validations are part of the paste, then
        // applied to the cells collected in pasteCell.
        if(paste.isEntityPasted(Paste.PasteEntitiesEnum.VALIDATION)) {
            targetSheet.refreshValidationRange(pastedRange);
            if(!this.collectedRanges.isEmpty()) {
                targetSheet.applyValidations(this.collectedRanges);
            }
        }
        // Applies the sizes recorded by recordFillSizes during pasteCell.
        applyCellSizes();
    }
    
    @Override
    protected int computeRowIndex(int max,int cur) {
        // When the target lies left of the source, columns count back from the target end, e.g.
        // target end 6, cur 5, max 2 gives 0; otherwise target start 10, cur 13, max 2 gives 1.
        if(currentTarget.getStartColumn()<currentSource.getStartColumn()) {
            return (currentTarget.getEndColumn()-cur)/max;
        }
        return (cur-currentTarget.getStartColumn())/max;
    }
    
    
    @Override
    protected int columnIndexOf(int max,int cur) {
        // Same rule on rows: above the source, rows count back from the target's end row.
        if(currentTarget.getStartRow()<currentSource.getStartRow()) {
            return (currentTarget.getEndRow()-cur)/max;
        }
        return (cur-currentTarget.getStartRow())/max;
    }
    
    @Override
    protected int endRowFor(boolean min,boolean isPlain,int max,int cur) {
        if(isPlain) {
            if(currentTarget.getStartColumn()<currentSource.getStartColumn()) {
                return  currentSource.getEndColumn();
            }
            return currentSource.getStartColumn()+cur-1;
        }
        return currentSource.getEndColumn();
    }
    
    @Override
    protected int endColumnFor(boolean min,boolean isPlain,int max,int cur) {
        if(min) {
            if(currentTarget.getStartRow()<currentSource.getStartRow()) {
               return  currentSource.getEndRow();
            }
            return RangeUtil.getRowEnd(currentSource.getSheet(), currentSource.getStartRow(), max, sourceIndex);
        }
        return currentSource.getEndRow();
    }

    @Override
    protected int startRowFor(boolean min,boolean isPlain,int max, int cur) {
        if(isPlain) {
            if(currentTarget.getStartColumn()<currentSource.getStartColumn()) {
               // Counts back from the source's right edge, e.g. start 3, width 4 and cur 2 give 5.
               return currentSource.getStartColumn()+currentSource.getWidth()-cur;
            }
            return currentSource.getStartColumn();

        }
        return currentSource.getStartColumn();
    }
    
    @Override
    protected int startColumnFor(boolean min,boolean isPlain,int max,int cur) {
        if(min) {
            if(currentTarget.getStartRow()<currentSource.getStartRow()) {
               // Above the source, the start row is found through getRowEnd from the source start,
               // stepping height - max + 1 through sourceIndex.
               return  RangeUtil.getRowEnd(currentSource.getSheet(), currentSource.getStartRow(), currentSource.getHeight()-max+1, sourceIndex);
            }
            return currentSource.getStartRow();
        }
        return currentSource.getStartRow();
    }

    @Override
    protected RangeIterator.IterationStartPositionEnum startPosition(Range2 range, int row, int col) {
        // Iteration starts at the bottom right when the position is at or before both starts of
        // the range.
        if (row <= range.getStartRow() && col <= range.getStartColumn()) {
            return RangeIterator.IterationStartPositionEnum.BOTTOM_RIGHT;
        }
        return RangeIterator.IterationStartPositionEnum.TOP_LEFT;
    }
    
    @Override
    protected int rowOffset(int max,int cur) {
        if(currentTarget.getStartColumn()<currentSource.getStartColumn()) {
            // Counts back from the target end without going below its start, e.g. end 10, max 3,
            // cur 2 give max(start, 10 - 7) = 3; forward, start 11 with max 3 and cur 2 gives 17.
            return Math.max(currentTarget.getStartColumn(),currentTarget.getEndColumn()-((max+1)*cur-1));
        }
        return currentTarget.getStartColumn()+max*cur;
    }
    
    @Override 
    protected int offsetColumn(int max,int cur) {
        if(currentTarget.getStartRow()<currentSource.getStartRow()) {
            return Math.max(currentTarget.getStartRow(),currentTarget.getEndRow()-((max+1)*cur-1));
        }
        return currentTarget.getStartRow()+max*cur;
    }
    
    @Override
    protected int startRowOf(int max,int cur) {
        // If max reaches the source start column that column is used; otherwise the result counts
        // back from the end column by cur - max.
        if(max>=currentSource.getStartColumn()) {
            return currentSource.getStartColumn();
        }
        return currentSource.getEndColumn()-(cur-max);
    }
    
    @Override
    protected int startColumnOf(int max,int cur) {
        if(max>=currentSource.getStartRow()) {
            return currentSource.getStartRow();
        }
        return currentSource.getEndRow()-(cur-max);
    }
    
}
