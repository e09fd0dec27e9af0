/*
 * Records a tab's name and type, both fixed at construction, and constraints that start as null
 * until setConstraints replaces them.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.response.data.Constraints;

import java.util.logging.Logger;

public class TabInfo {
    public static final Logger LOGGER = Logger.getLogger(TabInfo.class.getName());
    private String name;
    /**
     * Stays null until setConstraints is called, so getConstraints can return null.
     */
    private Constraints constraints = null;
    private final TabType type;

    public TabInfo(String name, TabType type) {
        this.name = name;
        this.type = type;
    }

    public Constraints getConstraints() {
        return this.constraints;
    }

    public String getName() {
        return name;
    }

    public void setConstraints(Constraints constraints) {
        this.constraints = constraints;
    }

    public enum TabType {
        NON_CACHED,
        CACHED;
    }
}
