/*
 * Holds a project's id, name and module list, set through setters; getProjectModules and
 * getModules return the same list.
 */
package com.zoho.search.android.client.model.widgetdata.project;

/**
 * A project of a Projects portal and its modules.
 */
public class ProjectObject {

    private String id;
    private String name;
    /**
     * A raw List, so its element type isn't checked here and callers must cast the elements they
     * take out.
     */
    private java.util.List modules;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.List getModules() {
        return modules;
    }

    public void setModules(java.util.List modules) {
        this.modules = modules;
    }

    public java.util.List getProjectModules() {
        return modules;
    }
}
