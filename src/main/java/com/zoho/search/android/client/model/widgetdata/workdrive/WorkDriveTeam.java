package com.zoho.search.android.client.model.widgetdata.workdrive;

/**
 * A WorkDrive team and its team folders.
 */
public class WorkDriveTeam {

    private String teamId;
    private String name;
    private java.util.List<WorkDriveFolder> teamFolders;
    private boolean isDefault;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.List<WorkDriveFolder> getTeamFolders() {
        return teamFolders;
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
}
