/*
 * Groups configuration entries under a name, keeps them in insertion order and finds them by key
 * with a linear scan. clone returns a copy whose list and entries are separate objects. Setting a
 * value through the copy therefore leaves the source map unchanged.
 */
package com.adventnet.zoho.websheet.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class ConfigItemMap implements Cloneable {
    
    private String name;

    private List items = new ArrayList();
    private static Logger LOGGER = Logger.getLogger(ConfigItemMap.class.getName());

    public ConfigItemMap(String name) { // No I18N
        this.setName(name);
    }
    
    public void addItem(ConfigItem item) {
        items.add(item);
    }  
    
    @Override
    public ConfigItemMap clone() {
    	ConfigItemMap cimap = null;
		try {
			cimap = (ConfigItemMap) super.clone();
		} catch (CloneNotSupportedException ex) {
			LOGGER.info("ConfigItemMap can't clone"); // No I18N
		}
		// super.clone shares the original list, so it is replaced by a new list of cloned items to
		// keep the two maps apart.
		cimap.items = new ArrayList();
		for(ConfigItem ci:(List<ConfigItem>)this.items){
			cimap.items.add(ci.clone());
		}
    	return cimap;
    }

    /**
     * Returns the first entry added with an equal key, so a later duplicate is never reached.
     * Returns null when nothing matches.
     */
    public ConfigItem getItem(String key) {
        Iterator it = items.iterator();
        while(it.hasNext()){
            ConfigItem item = (ConfigItem) it.next();
            if(item.getKey().equals(key)){
                return item;
            }
        }
        return null;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
