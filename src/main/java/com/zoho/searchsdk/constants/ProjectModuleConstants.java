/*
 * Maps each project module to a fixed integer id; use getId(), since the ids do not follow
 * declaration order.
 */
package com.zoho.searchsdk.constants;

public enum ProjectModuleConstants {
    BUGS(6),
    MILESTONES(3),
    TASKS(5),
    TASK_LIST(4),
    FORUMS(7),
    EVENTS(9);
    private int id;

    ProjectModuleConstants(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
