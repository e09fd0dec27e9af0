/*
 * Data holder for one notebook search hit, tagged with the type "notebook" and filled field by
 * field through setters after construction. Most getters return the stored value unchanged.
 * getLdId is the exception: it trims a "notebook_" prefix and saves the trimmed form back into the
 * field. Boolean flags start false and String fields start null until set.
 */
package com.zoho.search.android.client.model.search.results;

public class NoteBookResult extends AbstractSearchResult {
    private String name;
    private String nameInDescription;
    private String description;
    private String type;
    private String createdTime;
    private String modifiedTime;
    private String creatorZuid;
    private String moduleId;
    private String noteBookID;

    /**
     * Raw ID as given to setLdId. getLdId may rewrite it in place, so after the first read it no
     * longer holds the prefixed form.
     */
    private String ldId;

    /**
     * This the Cover Img ID
     */
    private String coverImageID;

    /**
     * The color of this NoteBook
     */
    private String color;

    /**
     * Flag denoting whether this NoteBook is favorite or not
     */
    private boolean isFav;

    /**
     * Flag denoting whether this Notebook is locked or not
     */
    private boolean isLocked;

    /**
     * Flag denoting whether this Notebook is locked by parent NoteBook or not
     */
    private boolean isLockedByParent;

    /**
     * Flag denoting whether this Notebook is shared or not
     */
    private boolean isshared=false;

    /**
     * Parent ID of this notebook
     */
    private String parentid;

    private String noteCardID;

    private String noteBookName;

    private int notesCount;

    /**
     * Forwards the fixed type "notebook" with the service, position and notebook ID to
     * AbstractSearchResult. The noteBookID field here is separate and stays null until
     * setNoteBookID is called.
     */
    public NoteBookResult(String service, int position, String notebookId) {
        super("notebook", service, position, notebookId);
    }

    public String getNoteBookName() {
        return noteBookName;
    }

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
     * Reports only this notebook's own lock flag; a lock inherited from the parent is read
     * separately through isLockedByParent.
     */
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

    /**
     * Sets the flag read by isShared; if this is never called, the flag keeps its default of
     * false.
     */
    public void setIsshared(boolean isshared) {
        this.isshared = isshared;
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
     * Returns the ID without the "notebook_" prefix, so "notebook_42" becomes "42". String.replace
     * removes every occurrence, not only the leading one, so "notebook_a_notebook_b" becomes
     * "a_b". The result is written back into ldId, so later calls skip the replace. setLdId must
     * have been called first, because startsWith is invoked on the field directly.
     */
    public String getLdId() {
        if(ldId.startsWith("notebook_")) {
            ldId = ldId.replace("notebook_", "");
        }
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
