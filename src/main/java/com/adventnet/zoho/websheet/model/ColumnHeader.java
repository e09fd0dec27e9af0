/*
 * Holds the column-level formatting of a sheet column and resolves its names against the owning
 * workbook's style tables. The formatting is the column style name, the default cell style name,
 * the visibility, a pattern, and how many adjacent columns share the header. Style and width
 * lookups reach the workbook through the Column back-reference, so that reference must be set
 * before they are called. Setters with an isManual flag call markModified before they change a
 * field. Setters that register a style rename it to a fresh temp name first.
 */
package com.adventnet.zoho.websheet.model;

import app.sheet.format.CellStyle2;
import app.sheet.format.ColumnStyle;
import com.adventnet.zoho.websheet.model.style.NumberStyle;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.adventnet.zoho.websheet.model.util.SheetUtils;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ColumnHeader implements Cloneable
{

    public static final Logger LOGGER= Logger.getLogger(ColumnHeader.class.getName());
    String  styleName;
    /**
     * "Default" means the column has no cell style of its own, and resolveCellStyle returns null
     * for it.
     */
    String  cellStyleName="Default";
    String visibility;
    int repeatCount=1;
    private Pattern pattern;
    /**
     * Null until the first applyStyleName call, which stamps it.
     */
    private Timestamp styleTimestamp;
    /**
     * Null after the no-arg constructor until setColumn is called; markModified then does nothing.
     */
    private Column  column;

    public ColumnHeader()
    {
    }

    public ColumnHeader(Column col)
    {
        this();
        column = col;
    }

    /**
     * Looks up the cell style named by cellStyleName in the workbook. A name with no entry gets a
     * new empty CellStyle2 of that name, parented to "Default" and registered so later lookups
     * find it. With copy set, the caller gets a clone and can change it without touching the
     * workbook's entry.
     */
    private CellStyle2  resolveCellStyle( boolean copy)
    {
        String cellStyleName=getCellStyleName();
        if(!cellStyleName.equals("Default"))
        {
            Workbook book = getColumn().getSheet().getWorkbook();
            CellStyle2 style = book.getCellStyle(cellStyleName);
            if(style == null) {
               LOGGER.log(Level.INFO, "Engine : CellStyle(CH) found null. StyleName : {0}", cellStyleName);
               style = new CellStyle2();
               style.setStyleName( cellStyleName );
               style.setParentStyleName("Default");
                book.addCellStyleEntry( style);
            }
            if(copy) {
                style = style.clone();
            }
            return style;
        }
        return null;
    }

	/**
	 * Scans the column one repeated-row block at a time and keeps two values from non-empty cells:
	 * the largest candidate at or above the workbook default, and the largest not above it. With
	 * previous set, a candidate is the larger of the default and the cell's precision; otherwise
	 * it is the cell's style index. Example with default 64: candidates 40 and 50 leave
	 * optimalWidth at 64 and fallbackWidth at 50, so 50 is returned; a candidate of 100 returns
	 * 100.
	 */
	public static int optimalColumnWidth( Worksheet sheet, int col, boolean previous)
	{
		int optimalWidth=sheet.getWorkbook().getDefaultColumnWidth();
		// Columns beyond the sheet's column count get the default without scanning.
		if(col>sheet.getColumnCount())
			return optimalWidth;
        
		int fallbackWidth=0,currentRows;
		int rowCount=sheet.getRowCount();
		for(int row=0;row<=rowCount;row+=currentRows)
		{
			CellLocation cellLocation=sheet.getCellInfo( row, col);
			currentRows=cellLocation.getRowsRepeated();
			Cell cell=cellLocation.getCell();
			if(cell!=null)
			{
				if(cell.getContent()!=null && !"".equals( cell.getContent()))
                {   
					int max;
					if(previous)
						max=Math.max( sheet.getWorkbook().getDefaultColumnWidth(), cell.getPrecision());
					else
                        max=cell.getStyleIndex();
                    
					if(max >= optimalWidth)
						optimalWidth=max;
					if(max <=sheet.getWorkbook().getDefaultColumnWidth() &&  max > fallbackWidth)
						fallbackWidth=max;
				}
			}
		}
		// A candidate equal to the default sets both values, and the default is returned either
		// way.
		if(optimalWidth==sheet.getWorkbook().getDefaultColumnWidth() && fallbackWidth >0)
			return fallbackWidth;
		else 
			return optimalWidth;
	}
    
    /**
     * Key for equals: the column style name, the cell style name and the visibility, with
     * "visible" folded to null so that it equals an unset visibility. Repeat count, pattern and
     * column are left out, so different runs with the same styles compare equal.
     */
    private String[] styleKey() {
        return new String[]{
            getStyleName(),
            getCellStyleName(),
            (getVisibility()==null || getVisibility().equals("visible"))?null:getVisibility()	
        };
    }
    /**
     * If the header spans more than one column, first calls getOrCreateColumnInfo for the next
     * index, then flags the sheet dirty. The setters call it before they assign any field.
     */
    private void markModified()
    {
        if(column != null)
        {
            if(getRepeatCount() > 1)
            {
                column.getSheet().getOrCreateColumnInfo(column.getIndex()+1);
            }
            column.getSheet().setDirty( true);
        }
    }
    public void setRepeatCount( int repeatCount)
    {
        // Zero or negative counts are stored as 1.
        this.repeatCount= (repeatCount < 1)?1:repeatCount;
    }
    /**
     * Object.clone copies field by field, so the copy shares the same Column, Pattern and
     * Timestamp objects. Because the class implements Cloneable, the catch is not reached.
     */
    @Override
    public ColumnHeader clone()
    {
        try
        {
            ColumnHeader  ch= (ColumnHeader)super.clone();
            return ch;
        }
        catch(CloneNotSupportedException e)
        {
            LOGGER.log(Level.SEVERE, "ColumnHeader can't clone ", e);
        }
        return null;
    }
		
				
    /**
     * Same order as getDisplayParts, which toString relies on to pair each value with its name.
     */
    public String[] getAttributeNames()
    {
        return new String[]{
            "table:style-name",
            "table:number-columns-repeated",
            "table:default-cell-style-name",
            "table:visibility"
        };
    }

    /**
     * Passes copy=false, so the result is the workbook's own registered entry and not a clone.
     */
    public CellStyle2 getCellStyleCopy()
    {
       return resolveCellStyle( false);
    }

    /**
     * @return      the column style assigned to the column
     */
    public ColumnStyle getColumnStyle()
    {
        String   sname = getStyleName();
        Workbook book = getColumn().getSheet().getWorkbook();
        // A missing entry is replaced by the workbook's default column style, renamed to the
        // requested name and registered.
        ColumnStyle style = book.contextHolder(sname);
        if(style == null) {
            LOGGER.log(Level.INFO, "Engine : ColumnStyle found null. StyleName : {0}", sname);
            style = book.getDefaultColumnStyle();
            style.setStyleName(sname);
            book.addColumnStyle(style);
        }
        return style;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this== obj)
            return true;
        else if(obj != null && obj instanceof ColumnHeader)
        {
            ColumnHeader  head=(ColumnHeader)obj;
            return Arrays.equals( styleKey(), head.styleKey());
        }
        return false;
    }

    /**
     * @return column width in pixels
     */
    public int getWidth()
    {
        // A collapsed column measures 0 pixels whatever width its style holds.
        if( "collapse".equals(getVisibility()))
        {
            return 0;
        }
        ColumnStyle colStyle = getColumnStyle();
        if(colStyle != null && colStyle.getColumnWidth() != null) {
            String width = colStyle.getColumnWidth();
            return SheetUtils.toPixels(width, 90);
        }
        // Used when the style carries no width.
        return getColumn().getSheet().getWorkbook().getDefaultColumnWidth();
    }

    public String getCellStyleName()
    {
        return cellStyleName;
    }

    /**
     * @return a copy of the default cell style of the column
     */
    public CellStyle2 getCellStyle()
    {
        // Edits to the clone stay local until it is passed to setCellStyle.
        return resolveCellStyle( true);
    }
    
    public Column getColumn()
    {
        return column;
    }

    public String getStyleName()
    {
        // An unset name reads as "default_co" in styleKey, getDisplayParts and getColumnStyle as
        // well.
        return (styleName==null) ?"default_co":styleName;
    }

    /**
     * Resolves the pattern from the data style of the column's default cell style
     * when no pattern is stored in the column.
     * @return the pattern, or null if none is found
     */

    public Pattern resolvePattern()
    {
        // A stored pattern wins. Only without one is the data style of the cell style consulted,
        // and a "Default" cell style yields null.
        Pattern pattern=this.pattern;
        if(pattern==null)
        {
            CellStyle2 style=getCellStyleCopy();
            if(style!=null && style.getDataStyleName()!=null)
            {
                NumberStyle  dataStyle=style.getDataStyle( getColumn().getSheet().getWorkbook());
                if(dataStyle!=null)
                    pattern=dataStyle.getPattern( getColumn().getSheet().getWorkbook());
            }
        }
        return pattern;
    }

    void setColumn(Column column) {
        this.column= column;
    }

    /**
     * Retrieves the pattern stored in the column.
     */
    public Pattern getPattern() {
        return pattern;
    }

    public Timestamp getStyleTimestamp() {
        return styleTimestamp;
    }

    public String[] getDisplayParts()
    {
        return new String[]{
            getStyleName(),
            (getRepeatCount()> 1)?String.valueOf(getRepeatCount()):null,
            getCellStyleName(),
            (getVisibility()==null || getVisibility().equals("visible") ) ? null : getVisibility()
        };
    }

    public String getVisibility()
    {
        return visibility;
    }

    /**
     * Registers the given object itself: it is renamed to "temp" plus a random UUID and added to
     * the workbook. Each call therefore creates a new entry, and the caller's object carries the
     * new name. A null style resets the name to "Default" and registers nothing.
     */
    public void setCellStyle(CellStyle2 style,boolean isManual)
    {
        if(isManual) {
            markModified();
        }
       
        if(style==null) {
            cellStyleName="Default";
            return;
        }
        
        style.setStyleName("temp"+UUID.randomUUID() );
        Workbook book=getColumn().getSheet().getWorkbook();
        book.addCellStyleEntry( style);
        cellStyleName=style.getStyleName();
    }

    public int getRepeatCount()
    {
        return repeatCount;
    }

    public void setColumnStyle(ColumnStyle style, boolean isManual)
    {
        if(isManual) {
            markModified();
        }
        // applyStyleName gets false because markModified has already run above when isManual is
        // set, so the sheet is marked at most once.
        String stylename= "temp"+UUID.randomUUID();
        style.setStyleName(stylename);
        Workbook book=getColumn().getSheet().getWorkbook();
        book.addColumnStyle( style);
        applyStyleName( style.getStyleName(), false);
    }
    
    /**
     * Marks the sheet on every call; a null name maps to "Default".
     */
    public void setCellStyleNameChecked(String stylename) {
       
       markModified();
       cellStyleName=(stylename==null)?"Default":stylename;
       
    }
    
    /**
     * Stores the name as given, null included, without marking the sheet; setCellStyleNameRaw does
     * the same.
     */
    public void setCellStyleName(String stylename){
        cellStyleName=stylename;
    }
    public void setCellStyleNameRaw(String stylename){
        
       cellStyleName= stylename;
                    
    }
    
    /**
     * Counts as a manual change: marks the sheet and stamps styleTimestamp.
     */
    public void setStyleName( String stylename)
    {
        applyStyleName(stylename, true);
        
    }


    /**
     * Clearing the pattern also strips the data style from the cell style. The style is cloned,
     * its data style name is removed, and the clone is registered under a new temp name. The inner
     * setCellStyle call passes false since marking is already done. A non-null pattern is only
     * stored.
     */
    public void setPattern( Pattern pattern, boolean isManual)
    {
        if(isManual)
            markModified();
        this.pattern=pattern;

        if(pattern==null)
        {
            CellStyle2 style= getCellStyleCopy();
            if(style != null && style.getDataStyleName() != null)
            {
                CellStyle2  newStyle= style.clone();
                newStyle.setDataStyleName( null);
                setCellStyle( newStyle, false );
            }
        }
    }

	@Override
	public String toString() {
		StringBuilder builder=new StringBuilder();
		String[] style_names=getDisplayParts();
		String[] attributeNames=getAttributeNames();

		// Null parts are skipped. Style co1, repeat 3, cell style Default and unset visibility
		// give "table:style-name : co1 , table:number-columns-repeated : 3 ,
		// table:default-cell-style-name : Default , ".
		for(int i=0;i<style_names.length;i++){
			String style_value= style_names[i];

			if(style_value!=null){
				builder.append(attributeNames[i]);
				builder.append(" : ");
				builder.append(style_value);
				builder.append(" , ");
			}
		}

		return builder.toString();
	}

    public void applyStyleName(String displayName, boolean isManual)
    {
        if(isManual)
        {
            markModified();
        }
        styleName=displayName;
        // Stamped on every call, even when the name is unchanged.
        styleTimestamp = new Timestamp(System.currentTimeMillis());

    }

    public void setVisibility(String visibility, boolean isManual)
    {
        if(isManual)
            markModified();
        // Only "collapse" affects getWidth, and only null or "visible" drop out of styleKey.
        this.visibility=visibility;
    }
}
