/*
 * Holds per-project edit permissions as a pair of flags for each of bugs, events, milestones,
 * tasks and task lists: a CanEdit flag and a CanEditAll flag. Values are stored and returned
 * unchanged, and nothing here links the two flags of a pair.
 */
package com.zoho.search.android.client.model.callout;

public class ProjectPermission {
    /**
     * Boxed Booleans, so each flag is null until set. An unset flag used in an if or assigned to a
     * boolean throws NullPointerException, while Boolean.TRUE.equals(flag) treats null as false.
     */
    Boolean bugCanEdit,bugCanEditAll,eventCanEdit,eventCanEditAll,mileStoneCanEditAll,milestoneCanEdit,
            taskCanEdit,taskCanEditAll,tasklistCanEdit,tasklistCanEditAll;

    public ProjectPermission() {
    }

    public Boolean getBugCanEditAll() {
        return bugCanEditAll;
    }

    /**
     * The two milestone fields differ in case, mileStoneCanEditAll and milestoneCanEdit, and their
     * accessors keep the same spelling.
     */
    public Boolean getMileStoneCanEditAll() {
        return mileStoneCanEditAll;
    }

    public Boolean getMilestoneCanEdit() {
        return milestoneCanEdit;
    }

    public Boolean getTaskCanEditAll() {
        return taskCanEditAll;
    }

    public Boolean getTasklistCanEditAll() {
        return tasklistCanEditAll;
    }

    public void setBugCanEdit(Boolean bugCanEdit) {
        this.bugCanEdit = bugCanEdit;
    }

    public void setBugCanEditAll(Boolean bugCanEditAll) {
        this.bugCanEditAll = bugCanEditAll;
    }

    public void setEventCanEdit(Boolean eventCanEdit) {
        this.eventCanEdit = eventCanEdit;
    }

    public void setEventCanEditAll(Boolean eventCanEditAll) {
        this.eventCanEditAll = eventCanEditAll;
    }

    public void setMileStoneCanEditAll(Boolean mileStoneCanEditAll) {
        this.mileStoneCanEditAll = mileStoneCanEditAll;
    }

    public void setMilestoneCanEdit(Boolean milestoneCanEdit) {
        this.milestoneCanEdit = milestoneCanEdit;
    }

    public void setTaskCanEdit(Boolean taskCanEdit) {
        this.taskCanEdit = taskCanEdit;
    }

    public void setTaskCanEditAll(Boolean taskCanEditAll) {
        this.taskCanEditAll = taskCanEditAll;
    }

    public void setTasklistCanEdit(Boolean tasklistCanEdit) {
        this.tasklistCanEdit = tasklistCanEdit;
    }

    public void setTasklistCanEditAll(Boolean tasklistCanEditAll) {
        this.tasklistCanEditAll = tasklistCanEditAll;
    }

    public Boolean getBugCanEdit() {
        return bugCanEdit;
    }

    public Boolean getEventCanEdit() {
        return eventCanEdit;
    }

    public Boolean getEventCanEditAll() {
        return eventCanEditAll;
    }

    public Boolean getTaskCanEdit() {
        return taskCanEdit;
    }

    public Boolean getTasklistCanEdit() {
        return tasklistCanEdit;
    }
}
