/*
 * Holds a team's id, name, folder list and default flag, set through setters after default
 * construction. teamId is written with setTeamId and read through getTeamID, teamFolders is
 * written with setTeamFolders and read through getFolderList, and getTeamName returns the same
 * name as getName.
 */
package com.zoho.search.android.client.model.widgetdata.workdrive;

/**
 * A WorkDrive team and its team folders.
 */
public class WorkDriveTeam {

    private String teamId;
    private String name;
    /**
     * Stored by reference and null until setTeamFolders runs.
     */
    private java.util.List<WorkDriveFolder> teamFolders;
    private boolean isDefault;


    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setTeamFolders(java.util.List<WorkDriveFolder> teamFolders) {
        this.teamFolders = teamFolders;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public java.util.List<WorkDriveFolder> getFolderList() {
        return teamFolders;
    }

    public String getTeamID() {
        return teamId;
    }

    public String getTeamName() {
        return name;
    }
}
