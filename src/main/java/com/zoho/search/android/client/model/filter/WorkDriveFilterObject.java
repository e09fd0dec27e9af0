/*
 * Holds the "workdrive" filter state, which is a portal, an edition, a filter type, a team, a
 * folder and a file type, and turns it into a JSON filter array. setTeamObject and setFolderObject
 * store the chosen object and also copy its name into teamID or folderID. Those strings, not the
 * objects, are what toJSONArray sends. isEmpty2 reads the objects and the edition to decide
 * whether every choice is at its default.
 */
package com.zoho.search.android.client.model.filter;

import org.json.JSONArray;
import org.json.JSONException;

import app.search.util.FilterJson;

public class WorkDriveFilterObject extends AbstractFilter {
    private String edition;
    private ChildFilterObject fileTypeObject;
    private String filterType;
    private ChildFilterObject folderObject;
    private String teamID;
    private ParentFilterObject teamObject;
    /**
     * Holds the name of the last folder passed to setFolderObject, or null. Only setFolderObject
     * updates it.
     */
    private String folderID = null;

    public WorkDriveFilterObject() {
        super("workdrive");
    }

    @Override
    public WorkDriveFilterObject clone() throws CloneNotSupportedException {
        WorkDriveFilterObject clone = (WorkDriveFilterObject) super.clone();
        clone.portalObject = (ParentFilterObject) FilterJson.unwrapFilter(this.portalObject);
        clone.teamObject = (ParentFilterObject) FilterJson.unwrapFilter(this.teamObject);
        clone.folderObject = (ChildFilterObject) FilterJson.unwrapFilter(this.folderObject);
        return clone;
    }

    public String getEdition() {
        return this.edition;
    }

    public ChildFilterObject getFileTypeObject() {
        return this.fileTypeObject;
    }

    public ChildFilterObject getFolderObject() {
        return (ChildFilterObject) FilterJson.unwrapFilter(this.folderObject);
    }

    public String getTeamID() {
        return this.teamID;
    }

    public ParentFilterObject getTeamObject() {
        return (ParentFilterObject) FilterJson.unwrapFilter(this.teamObject);
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public void setFileTypeObject(ChildFilterObject fileTypeObject) {
        this.fileTypeObject = fileTypeObject;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setFolderObject(ChildFilterObject folderObject) {
        // folderID takes the name of the argument itself. A null folder sets it back to null,
        // which drops the WD_folderId entry.
        this.folderObject = (ChildFilterObject) FilterJson.unwrapFilter(folderObject);
        if (folderObject != null) {
            this.folderID = folderObject.getName();
        } else {
            this.folderID = null;
        }
    }

    public void setTeamObject(ParentFilterObject teamObject) {
        // Unlike the folder, the team object is stored as given without FilterJson.unwrapFilter.
        // teamID follows its name, and a null team clears it.
        this.teamObject = teamObject;
        if (teamObject != null) {
            this.teamID = teamObject.getName();
        } else {
            this.teamID = null;
        }
    }

    @Override // com.zoho.search.android.client.model.filter.AbstractFilter
    public JSONArray toJSONArray() throws JSONException {
        // Entries are appended in a fixed order: account, filter type, team, folder, file type,
        // then the date filter. Each one is skipped when its field is null or holds its "all"
        // value.
        JSONArray jsonArray = new JSONArray();
        if (this.portalObject != null) {
            long sp = this.portalObject.getId();
            if (sp != -1 && sp != 0) {
                jsonArray.put(FilterJson.longFilter("accounts_list", sp));
            }
        }
        String filterType = this.filterType;
        if (filterType != null) {
            jsonArray.put(FilterJson.stringFilter("filter_type", filterType));
        }
        String teamID = this.teamID;
        // A team name of "0" means no team restriction, so no WD_teamId entry is added.
        if (teamID != null && !teamID.equals("0")) {
            jsonArray.put(FilterJson.stringFilter("WD_teamId", this.teamID));
        }
        String folderID = this.folderID;
        // The folder names "allfolders" and "0" both mean no folder restriction.
        if (folderID != null && !folderID.equals("allfolders") && !this.folderID.equals("0")) {
            jsonArray.put(FilterJson.stringFilter("WD_folderId", this.folderID));
        }
        ChildFilterObject fileTypeObject = this.fileTypeObject;
        // The file type name "alltypes" adds nothing. Any other name is sent as a single searchin
        // string.
        if (fileTypeObject != null && !fileTypeObject.getName().equals("alltypes")) {
            jsonArray.put(FilterJson.stringFilter("searchin", this.fileTypeObject.getName()));
        }
        addDateFilter(jsonArray);
        return jsonArray;
    }

    @Override // com.zoho.search.android.client.model.filter.AbstractFilter
    public boolean isEmpty2() {
        // The result is true only when the team, folder and file type choices are all at their
        // defaults and isAllDays() holds. A null edition skips the team and folder checks.
        boolean defaultScope;
        String edition = this.edition;
        if (edition != null) {
            // Example for edition "TEAM": a team whose isDefault is true and a folder named "0"
            // keep the default scope, while a folder with any other name makes the result false.
            if (edition.equals("TEAM")) {
                ParentFilterObject teamObject = this.teamObject;
                defaultScope = teamObject != null ? teamObject.isDefault() : true;
                if (defaultScope) {
                    ChildFilterObject folderObject = this.folderObject;
                    if (folderObject != null) {
                        defaultScope = folderObject.getName().equals("0");
                    }
                }
            } else {
                // For any edition other than "TEAM", the team must be named "0" or be null, and
                // the folder is not checked.
                ParentFilterObject teamObject = this.teamObject;
                defaultScope = teamObject != null ? teamObject.getName().equals("0") : true;
            }
        } else {
            defaultScope = true;
        }
        if (defaultScope) {
            ChildFilterObject fileTypeObject = this.fileTypeObject;
            // A null file type counts as the default. Otherwise only the name "alltypes` keeps it.
            if (fileTypeObject != null) {
                defaultScope = fileTypeObject.getName().equals("alltypes");
            }
        }
        return defaultScope && isAllDays();
    }
}
