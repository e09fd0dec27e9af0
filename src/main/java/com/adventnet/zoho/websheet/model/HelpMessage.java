/*
 * Holds a help message's visibility flag, title and content. It gives shallow cloning and value
 * equality over all three fields, and ErrorMessage builds its equals and hashCode on these.
 */
package com.adventnet.zoho.websheet.model;

import java.util.logging.Logger;

public class HelpMessage implements Cloneable {

    public static final Logger LOGGER = Logger.getLogger(ValidationCondition.class.getName());
    private boolean visible;
    private String title;
    private String content;

    public HelpMessage(boolean visible, String title, String content) {
        this.visible = visible;
        this.title = title;
        this.content = content;
    }

    /**
     * Returns a shallow copy. If cloning fails, the error is logged and null is returned.
     */
    public HelpMessage clone() {
        try {
            return (HelpMessage) super.clone();
        }
        catch (CloneNotSupportedException e) {
            LOGGER.severe("HelpMessage can't clone");
            return null;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public String getContent() {
        return content;
    }
    
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || !(object instanceof HelpMessage)) {
            return false;
        }
        HelpMessage help = (HelpMessage) object;
        // Titles and contents match when both are null or equal strings; the visible flags must
        // also match.
        return (this.title == null ? help.title == null : this.title.equals(help.title))
                &&  (this.content == null ? help.content == null : this.content.equals(help.content))
                && this.visible == help.visible;
    }

    public int hashCode() {
        // Mixes the fields with multiplier 83, counting a null string as 0. Example: not visible
        // with null title and content gives 415*83 = 34445, then 34445*83 = 2858935.
        int hash = (415 + (this.visible ? 1 : 0)) * 83;
        hash = (hash + (this.title != null ? this.title.hashCode() : 0)) * 83;
        hash += (this.content != null ? this.content.hashCode() : 0);

        return hash;
    }
}
