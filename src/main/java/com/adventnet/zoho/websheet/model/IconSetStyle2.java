/*
 * A conditional style that picks one icon from a set of 2 to 5 entries. getStyleValue turns the
 * reference cell's value into a number and walks the entries from last to first, testing them
 * against the style object's intervals. The IconSetObj it picks is what applyTo hands to the
 * response builder, together with the reversed flag. The two static helpers map a base icon set
 * name plus entry count to an "iS-" key or to a normalized base name. Two percentile checks are
 * computed once and cached, and equality and hashing depend only on the entries.
 */
package com.adventnet.zoho.websheet.model;

import functions.CriteriaComparer;

import sheet.functions.FunctionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import app.sheet.format.ConditionalStyleResponse;

import app.formula.FormulaException;

public class IconSetStyle2 implements ConditionalStyle {
	
    public static final Logger LOGGER = Logger.getLogger(IconSetStyle2.class.getName());
    private final String    name;
    private final List<ConditionalFormatEntry>      entries;
    /**
     * A null here means the check has not run yet; each check is computed once and then reused.
     */
    private Boolean         cachedForwardCheck = null , cachedReverseCheck = null;
    private boolean reversed = false;
    private boolean iconOnly = false;

    public IconSetStyle2(final String name, final List<ConditionalFormatEntry> entries, final boolean reversed, final boolean iconOnly) {
        // Also rejects a null list before it is stored.
        if( entries == null || entries.size() < 2 || entries.size() > 5 ) {
            throw new IllegalArgumentException( "A icon set should have 2 to 5 IconSetEntries : " + entries );
        }
        this.name = name;
        this.entries = entries;
        this.reversed = reversed;
        this.iconOnly = iconOnly;
    }

    /**
     * The key is the base name with the count appended as decimal text, so "3TrafficLights1" with
     * 0 becomes "3TrafficLights10" and returns "iS-5TrafficLights2". An unmatched key such as
     * "3Flags" with 3 returns "iS-3Flags3".
     */
    public static String toIconSetName(final String baseName, final int entriesSize){
    	 switch(baseName+entriesSize) {
         case "3TrafficLights10":
         case "4TrafficLights1":
         case "5TrafficLights2":
         case "3TrafficLights0":
        	 return "iS-5TrafficLights2";

         case "3TrafficLights11":
         case "4TrafficLights2":
         case "5TrafficLights3":
         case "3TrafficLights1":
        	 return "iS-5TrafficLights3";

         case "3Signs2":
         case "3TrafficLights12":
         case "3TrafficLights2":
         case "4TrafficLights3":
         case "5TrafficLights4":
        	 return "iS-5TrafficLights4";
             
         case "3ArrowsGray0":
         case "4ArrowsGray0":
         case "5ArrowsGray0":
             return "iS-5ArrowsGray0";
         case "3ArrowsGray1":
         case "5ArrowsGray2":
             return "iS-5ArrowsGray2";
         case "3ArrowsGray2":
         case "4ArrowsGray3":
         case "5ArrowsGray4":
             return "iS-5ArrowsGray4";
         case "4ArrowsGray1":
         case "5ArrowsGray1":
             return "iS-5ArrowsGray1";
         case "4ArrowsGray2":
         case "5ArrowsGray3":
             return "iS-5ArrowsGray3";
         case "5TrafficLights1":
             return "iS-5TrafficLights1";
         case "4TrafficLights0":
         case "5Ratings0":
         case "5TrafficLights0":
         case "5BOXES0":
        	 return "iS-5TrafficLights0";

         case "4Rating0":
         case "5Arrows0":
         case "3Arrows0":
         case "4Arrows0":
        	 return "iS-5Arrows0";
         case "4Rating1":
         case "5Arrows1":
         case "4Arrows1":
        	 return "iS-5Arrows1";
         case "4Rating2":
         case "5Arrows3":
         case "4Arrows2":
        	 return "iS-5Arrows3";
         case "4Rating3":
         case "5Arrows4":
         case "3Arrows2":
         case "4Arrows3":
        	 return "iS-5Arrows4";
         case "5Arrows2":
         case "3Arrows1":
        	 return "iS-5Arrows2";
             
         case "5Quarters1":
         case "5Ratings1":
         case "5BOXES1":
        	 return "iS-5Quarters1";
         case "5Quarters2":
         case "5Ratings2":
         case "5BOXES2":
        	 return "iS-5Quarters2";
         case "5Quarters3":
         case "5Ratings3":
         case "5BOXES3":
        	 return "iS-5Quarters3";
         case "5Quarters4":
         case "5Ratings4":
         case "5BOXES4":
        	 return "iS-5Quarters4";
         case "2Love0":
         case "3HeartRating2":
        	 return "iS-3Heart0";
         
         case "3Symbols10":
         case "3Symbols20":
        	 return "iS-3Symbols0";
        
         case "3Symbols11":
         case "3Symbols21":
        	 return "iS-3Symbols1";

         case "3Symbols12":
         case "3Symbols22":
        	 return "iS-3Symbols2";

         default:
        	 return "iS-"+baseName+entriesSize;
     }
    }
    /**
     * Listed names map to a fixed base. "custom" maps by count: 2 or 3 give "3Arrows", 4 gives
     * "4Arrows" and 5 gives "5Arrows". Any other count, or an unlisted name, returns the base name
     * unchanged, and the count is read only for "custom".
     */
    public static String normalizeIconSetName(final String baseName, final int entriesSize){
    	switch(baseName){
        case "2Likes":
        case "2Love":
        case "3HeartRating":
        case "3Indicators":
        case "3Stars":
        case "3Triangles":
            return "3Arrows";

        case "3TrafficLights":
            return "3TrafficLights1";
        case "3Smileys":
            return "3Smilies";
        case "4Rating":
            return "4Arrows";
        case "5Rating":
        case "5Smileys":
        case "5TrafficLights":
        case "5Weather":
            return "5Arrows";
        case "custom":
        {
            switch (entriesSize) {
                case 3:
                case 2:
                    return "3Arrows";
                case 4:
                    return "4Arrows";
                case 5:
                    return "5Arrows";
            }
            break;
        }
    }
    return baseName;
    }
    @Override
	public boolean isInvalid() {
		// Runs the percentile check on the entries with true, once.
		if( cachedForwardCheck == null ) {
      	  cachedForwardCheck = ConditionalFormatEntry.containsPercentile(entries, true);
        }
        return cachedForwardCheck;
	}

	@Override
	public void applyTo(ConditionalStyleResponse.ConditionalEntryBuilder builder, Object valForStyle) {
		// valForStyle is cast to IconSetObj, the type getStyleValue returns.
		builder.setIconSet((ConditionalFormatEntry.IconSetObj) valForStyle,reversed);
		
	}
	
	@Override
	public List<ConditionalFormatEntry> getIntervals() {
		// A read-only view; changes to the backing list still show through it.
		return Collections.unmodifiableList(entries);
	}

	@Override
	public boolean apply(Worksheet sheet, CellLocation cellLocation, ConditionalStyleObject cs, long styleVersion,
			int updateType, Map appliedIndicesMap, boolean includePendingWrap) {
		// Delegates fully to ConditionalFormatEntry, passing every argument through.
		return ConditionalFormatEntry.applyStyle(sheet, cellLocation, cs, styleVersion, updateType, appliedIndicesMap, includePendingWrap);
	}
	
	@Override
	public boolean isChangeTextColor() {
		// The same percentile check as isInvalid, run with false instead of true and cached
		// separately.
		if( cachedReverseCheck == null ) {
      	  cachedReverseCheck = ConditionalFormatEntry.containsPercentile(entries, false);
        }
        return cachedReverseCheck;
	}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IconSetStyle2 that = (IconSetStyle2) o;

        // name, reversed and iconOnly are not compared, which keeps equals consistent with
        // hashCode.
        return entries != null ? entries.equals(that.entries) : that.entries == null;
    }
    
    @Override
	public Object getStyleValue(Cell refCell, ConditionalStyleObject cs) {
		// These intervals of the style object supply the thresholds, while this style's entries
		// supply the criteria and icons.
		List styleArea = cs.getIntervals();
		int entriesSize = getIntervals().size();
		int k = 0, styleEntrySize =  entriesSize;
		if (iconOnly) {
			// With iconOnly, k = size-1, so the chosen index becomes abs(i-k) and the entry order
			// is mirrored.
			k = styleEntrySize - 1;
		}
		Object valueRef = refCell.getValue().getValue();
		double referenceValue;

		CriteriaComparer comparer;
		
		try {
			// A value that cannot be turned into a number yields null, meaning no icon.
			referenceValue = FunctionUtil.toNumber(valueRef).doubleValue();
		} catch (FormulaException e) {
			return null;
		}
		// With 3 entries and k=0: a match at i=2 (entry 2's criteria against styleArea[1]) returns
		// entry 2, and a match at i=1 returns entry 1. If neither matches, entry 0 is used. With
		// k=2 the same matches return entries 0 and 1, and the fallback is entry 2. i=0 is never
		// tested.
		for(int i = styleEntrySize-1;i>0;i--) {
			 comparer = new CriteriaComparer(((ConditionalFormatEntry.IconSetObj) getIntervals().get(Math.abs(i)).getObj()).getCriteriaId());
	          if (comparer.matches(referenceValue, styleArea.get(Math.abs(i-1)))) {
	            return ((ConditionalFormatEntry.IconSetObj) getIntervals().get(Math.abs(i-k)).getObj());
	          }
		}
		// the loop ends with the index at 0
		return ((ConditionalFormatEntry.IconSetObj) getIntervals().get(Math.abs(k)).getObj());
	}

	@Override
	public ConditionalStyle copyForWorkbook(Workbook wb) {
		// Each entry is cloned, so the copy does not share entry objects with this style.
		final List<ConditionalFormatEntry> entries = new ArrayList<>();
        for (final ConditionalFormatEntry entry : getIntervals()) {
            entries.add(entry.clone());
        }
        return new IconSetStyle2(name, entries, isReversed(), isIconOnly());
	}
	
	@Override
	public boolean matchesStyle(ConditionalStyleResponse.ConditionalEntryBuilder builder) {
		// Matches whenever the builder already carries an icon set.
		return builder.hasIconSet();
	}

	@Override
	public int hashCode() {
        int     code = 5;
        code = 97 * code + ( entries != null ? entries.hashCode() : 0 );
        return code;
    }
	
	public String getName() {
		return name;
	}

	public boolean isReversed() {
		return reversed;
	}

	public boolean isIconOnly() {
		return iconOnly;
	}
}
