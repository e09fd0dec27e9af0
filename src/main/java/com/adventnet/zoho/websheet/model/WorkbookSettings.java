/*
 * Keeps view settings as a list of named ConfigItemMap entries, one per sheet name plus one with a
 * null name that holds global items such as ViewId and ActiveTable. putSetting is the shared write
 * path: it creates the sheet entry and the item when missing, overwrites the value and sets the
 * modified flag. The split, cursor, zoom, grid and view accessors wrap named items whose string
 * values are parsed on read, with defaults when absent.
 */
package com.adventnet.zoho.websheet.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Internal representation of WorkbookSettings of Workbook object. This class holds the required information for Workbook Settings.
 */
public class WorkbookSettings implements Cloneable
{

    private static Logger LOGGER = Logger.getLogger(WorkbookSettings.class.getName());
	private String viewsName=null;
	private String tablesName=null;
	/**
	 * addEntry replaces any entry of the same name.
	 */
	private List entries = new ArrayList();
        /**
         * Set by putSetting and by structural changes; addEntry alone leaves it as is. clone
         * copies it despite transient.
         */
        private transient   boolean modified=false;
        private     String  rootName;

	public WorkbookSettings(String rootName) {
            this.rootName= rootName;
        }

	/**
	 * Linear scan returning the first entry whose name equals the argument; null matches only a
	 * null name.
	 */
	private ConfigItemMap findEntry(String name) {
		Iterator i = entries.iterator();
		while (i.hasNext()) {
			ConfigItemMap entry = (ConfigItemMap)i.next();
			String entry_name = entry.getName();
			if (entry_name == null ? name == null : entry_name.equals(name)) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * This unnamed map is the global entry that getActiveTable and setActiveTable reach through
	 * findEntry(null).
	 */
	public static WorkbookSettings createDefault() {
        WorkbookSettings settings = new WorkbookSettings("ooo:view-settings");
		settings.setViewsName("Views");
		settings.setTablesName("Tables");
		ConfigItemMap globalView = new ConfigItemMap(null); //note: no name
		globalView.addItem(new ConfigItem("ViewId", "string", "View1"));
		settings.addEntry(globalView);
		return settings;
	}

	/**
	 * Returns 0 when the entry or item is missing; a non-numeric stored value makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	private int getHorizontalSplitMode(String sheetName) {
        ConfigItemMap item = findEntry(sheetName);	
        if(item != null) {	
            if(item.getItem("HorizontalSplitMode") != null) {	
                String mode = item.getItem("HorizontalSplitMode").getValue();	
                return Integer.parseInt(mode);	
            }	
        }	
        return 0;	
            
	}

    /**
     * The type is used only when the item is created; an existing item keeps its type, and only
     * its value changes.
     */
    private void putSetting(String sheetName, String entry, String type, String value) {
        ConfigItemMap item = findEntry(sheetName);
        if (item == null) {
            item = new ConfigItemMap(sheetName);
            addEntry(item);
        }
        ConfigItem configItem = item.getItem(entry);
        if (configItem == null) {
            configItem = new ConfigItem(entry, type, value);
            item.addItem(configItem);
        }
        configItem.setValue(value);
        setModified(true);

    }
    
    
    public void resetVerticalSplit( String sheetName )
    {
        putSetting( sheetName, "PositionTop", "int", "0" );
        putSetting( sheetName, "VerticalSplitPosition", "int", "0" );
        putSetting( sheetName, "VerticalSplitMode", "short", "0" );
    }

	public void setTablesName(String tablesName) {
		this.tablesName = tablesName;
	}

	/**
	 * A null item is ignored. An entry of the same name is removed first, so the new one replaces
	 * it at the end of the list; with no such entry, remove gets null and the list is left as is.
	 */
	public void addEntry(ConfigItemMap item) {
        if(item != null) {
            entries.remove(findEntry(item.getName()));
            entries.add(item);
        }
	}


	/**
	 * After Object.clone copies the fields, the entries list is rebuilt from clones of each map,
	 * so the copy's maps are separate objects.
	 */
	@Override
	public WorkbookSettings clone(){
        WorkbookSettings item=null;
		try
        {
            item = (WorkbookSettings)super.clone();
         }
        catch (CloneNotSupportedException e)
        {
            LOGGER.info("WorkbookSettings can't clone");
        }
        item.entries = new ArrayList();
		for(Iterator iterator = entries.iterator(); iterator.hasNext();) {
			ConfigItemMap entry = (ConfigItemMap)iterator.next();
			item.entries.add(entry.clone());
		}
		return item;

	}


	/**
	 * A missing source does nothing; an existing target entry is replaced by the clone.
	 */
	public void copySheet(String from, String to) {
		ConfigItemMap source = findEntry(from);
		if (source != null) {
			ConfigItemMap target = source.clone();
			target.setName(to);
			addEntry(target);
			setModified(true);
		}
	}

	/**
	 * Read from the global entry; null when the entry or item is absent.
	 */
	public String getActiveTable() {
		ConfigItemMap item = findEntry(null);
		return item != null && item.getItem("ActiveTable") != null ? 
                item.getItem("ActiveTable").getValue() : null;
	} 
    
	public Workbook.View getView(String sheetName) {
		ConfigItemMap item = findEntry(sheetName);
		if (item != null && item.getItem("View") != null) {
			// View.valueOf throws IllegalArgumentException for a stored name that is not a
			// constant.
			return Workbook.View.valueOf(item.getItem("View").getValue());
		}
		return null;
	}
	public int getZoomValue(String sheetName) {
		ConfigItemMap item = findEntry(sheetName);
		if (item != null && item.getItem("ZoomValue") != null) {
			return Integer.valueOf(item.getItem("ZoomValue").getValue());
		}
		return 100;
	}
	public boolean isShowGrid(String sheetName) {
		ConfigItemMap item = findEntry(sheetName);
		if (item != null && item.getItem("ShowGrid") != null) {
			// Boolean.valueOf is true only for "true" in any case; a missing item reads as true.
			return Boolean.valueOf(item.getItem("ShowGrid").getValue());
		}
                return true;
	}
	/**
	 * Removes only the first match and marks modified only when one was found.
	 */
	public void removeEntry(String name) {
		for (int i = 0; i < entries.size(); i++) {
			if (name.equals(((ConfigItemMap)entries.get(i)).getName())) {
				entries.remove(i);
				setModified(true);
				break;
			}
		}
	}

	/**
	 * The active table follows the rename even when the sheet had no entry of its own.
	 */
	public void renameSheet(String from, String to) {
		ConfigItemMap item = findEntry(from);
		if (item != null) {
			item.setName(to);
			setModified(true);
		}
		String activeTable = getActiveTable();
		if (activeTable != null && activeTable.equals(from)) {
			setActiveTable(to);
		}
	}


	public void setCursorPosition(String sheetName, int position_y, int position_x) {
		putSetting(sheetName, "CursorPositionY", "int", String.valueOf(position_y));
		putSetting(sheetName, "CursorPositionX", "int", String.valueOf(position_x));
	}

	public void setActiveTable(String activeTable) {
		putSetting(null, "ActiveTable", "string", activeTable);
	}

	public void setViewsName(String viewsName) {
		this.viewsName = viewsName;
	}

    /**
     * 
     * @param sheetName     the sheet name
     * @param leftPosition  left position of visible area
     * @param splitPosition position of the split (from left)
     */
    public void setHorizontalSplit(String sheetName, int leftPosition, int splitPosition) {
        // The position is stored one past the split, with mode 2 for a split and 0 for none:
        // splitPosition 3 stores 4 with mode 2, and -1 stores 0 with mode 0.
        putSetting(sheetName, "PositionLeft", "int", String.valueOf(leftPosition));
        putSetting(sheetName, "HorizontalSplitPosition", "int", String.valueOf(splitPosition+1));
        if(splitPosition < 0){
            putSetting(sheetName, "HorizontalSplitMode", "short", "0");
		}else {
			putSetting(sheetName, "HorizontalSplitMode", "short", "2");
		}
	}

    /**
     * 
     * @param sheetName     the sheet name
     * @param topPosition   top position of the visible area
     * @param splitPosition position of the split (from top)
     */
    public void setVerticalSplit(String sheetName, int topPosition, int splitPosition) {
        // Same encoding on the vertical items: splitPosition 0 stores 1 with mode 2.
        putSetting(sheetName, "PositionTop", "int", String.valueOf(topPosition));
        putSetting(sheetName, "VerticalSplitPosition", "int", String.valueOf(splitPosition+1));
        if(splitPosition < 0){
            putSetting(sheetName, "VerticalSplitMode", "short", "0");
        }else {
            putSetting(sheetName, "VerticalSplitMode", "short", "2");
		}
	}
	
    public void setModified(boolean val) {
        this.modified= val;
    }

    /**
     * The column goes to PositionLeft when the stored horizontal split mode is 0 or absent, and to
     * PositionRight otherwise.
     */
    public void setBottomPosition( String sheetName, int posY, int posX)
    {
        putSetting( sheetName, "PositionBottom", "int", String.valueOf(posY));
        int mode= getHorizontalSplitMode( sheetName);
        if(mode == 0)
            putSetting( sheetName, "PositionLeft", "int", String.valueOf(posX));
        else 
            putSetting( sheetName, "PositionRight", "int", String.valueOf(posX));
    }

    public void setView(String sheetName, Workbook.View view) {
        if(view == null) {
            throw new IllegalArgumentException("sheetName: "+sheetName +
                "view: " + view);
        }
        putSetting(sheetName, "View", "string", view.toString());
	}
	public void setShowGrid(String sheetName, boolean val) {
		putSetting(sheetName, "ShowGrid", "boolean", String.valueOf(val));
	}

    /**
     * Resets horizontal split settings
     * @param sheetName the sheet name
     */
    public void resetHorizontalSplit(String sheetName) {
        putSetting(sheetName, "PositionLeft", "int", "0");
        putSetting(sheetName, "HorizontalSplitPosition", "int", "0");
        putSetting(sheetName, "HorizontalSplitMode", "short", "0");
    }

    public boolean contains(String sheetName) {
        return findEntry(sheetName) != null;
    }

    public void setSelected(String sheetName, boolean selected) {
        putSetting(sheetName, "Selected", "boolean", String.valueOf(selected));
    }

    // Marks the sheet's entry as styled ("StyleApplied").
    public void applyStyleName(String sheetName, boolean applied) {
        putSetting(sheetName, "StyleApplied", "boolean", String.valueOf(applied));
    }

    // A cursor that stood on a removed row moves to the first row after the removed ones.
    public void removeRowEntries(String sheetName, int from, int to) {
        moveRemovedPosition(sheetName, "CursorPositionY", from, to);
    }

    public void removeColumnEntries(String sheetName, int from, int to) {
        moveRemovedPosition(sheetName, "CursorPositionX", from, to);
    }

    /**
     * Adjusts a stored cursor coordinate after the inclusive range from..to is removed. With from
     * 5 and to 7, position 10 becomes 10 - 3 = 7, position 6 becomes 5, and position 3 is
     * untouched. A missing entry or item changes nothing.
     */
    private void moveRemovedPosition(String sheetName, String key, int from, int to) {
        ConfigItemMap item = findEntry(sheetName);
        if (item != null && item.getItem(key) != null) {
            int position = Integer.parseInt(item.getItem(key).getValue());
            if (position > to) {
                putSetting(sheetName, key, "int", String.valueOf(position - (to - from + 1)));
            } else if (position >= from) {
                putSetting(sheetName, key, "int", String.valueOf(from));
            }
        }
    }
}
