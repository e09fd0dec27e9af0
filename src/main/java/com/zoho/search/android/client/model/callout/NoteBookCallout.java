/*
 * Holds one notebook or note card result as a callout: ids, names, description, colour, cover
 * image, timestamps, note count, parent id, type, and lock, favourite and shared flags. Setters
 * store values as given. getLdId is the only accessor that transforms its value: it strips a
 * "notebook_" prefix and stores the stripped form back, so later calls see the changed value.
 */
package com.zoho.search.android.client.model.callout;

public class NoteBookCallout extends AbstractCalloutResult{

    /**
     * Created and modified times are strings, kept in the form they were received.
     */
    private String creatorZuid,ldId,color,moduleId,coverImageID,
            noteBookID,createdTime,modifiedTime;
    public String getNoteBookName() {
        return noteBookName;
    }

    private String noteBookName,noteCardID;
    /**
     * A primitive int, so an unset count reads as 0, not null.
     */
    private int notesCount;
    private String description,name,nameInDescription;
    private String type,parentid;

    public String getNoteCardID() {
        return noteCardID;
    }

    public int getNotesCount() {
        return notesCount;
    }

    public String getParentid() {
        return parentid;
    }

    public String getType() {
        return type;
    }
    /**
     * The =false initialiser applies only to isshared; the other three are primitive booleans and
     * start false anyway.
     */
    private boolean isLocked,isLockedByParent,isFav,isshared=false;

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isLockedByParent() {
        return isLockedByParent;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCoverImageID(String coverImageID) {
        this.coverImageID = coverImageID;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreatorZuid(String creatorZuid) {
        this.creatorZuid = creatorZuid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setShared(boolean shared) {
        isshared = shared;
    }

    public void setLdId(String ldId) {
        this.ldId = ldId;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setLockedByParent(boolean lockedByParent) {
        isLockedByParent = lockedByParent;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameInDescription(String nameInDescription) {
        this.nameInDescription = nameInDescription;
    }

    public void setNoteBookID(String noteBookID) {
        this.noteBookID = noteBookID;
    }

    public void setNoteBookName(String noteBookName) {
        this.noteBookName = noteBookName;
    }

    public void setNoteCardID(String noteCardID) {
        this.noteCardID = noteCardID;
    }

    public void setNotesCount(int notesCount) {
        this.notesCount = notesCount;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public String getCoverImageID() {
        return coverImageID;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getCreatorZuid() {
        return creatorZuid;
    }

    public String getDescription() {
        return description;
    }


    public boolean isShared() {
        return isshared;
    }
    /**
     * When ldId starts with "notebook_", replace removes every occurrence of that text and writes
     * the result back into ldId, so calling the getter changes the object. Example: "notebook_123"
     * returns "123", and later calls also return "123". "notebook_a_notebook_b" becomes "a_b". A
     * null ldId throws NullPointerException.
     */
    public String getLdId() {
        if(ldId.startsWith("notebook_"))
            ldId = ldId.replace("notebook_","");
        return ldId;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getName() {
        return name;
    }

    public String getNameInDescription() {
        return nameInDescription;
    }

    public String getNoteBookID() {
        return noteBookID;
    }

}
