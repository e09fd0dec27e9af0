package com.adventnet.zoho.websheet.model;

/**
 * A hyperlink in a cell: the URL, the linked text and where that text starts in the cell's
 * content. A CELL link covers the whole cell, a CONTENT link only its text.
 */
public class Link implements Cloneable {

    /** What the link is attached to. */
    public enum BindingType {
        CELL, CONTENT
    }

    private final String url;
    private final String text;
    private final int position;
    private final BindingType bindingType;

    public Link(String url, String text, int position) {
        this(url, text, position, BindingType.CONTENT);
    }

    public Link(String url, String text, int position, BindingType bindingType) {
        this.url = url;
        this.text = text;
        this.position = position;
        this.bindingType = bindingType;
    }

    /** The same link bound to the whole cell. */
    public static Link forWholeCell(Link link) {
        return new Link(link.url, link.text, 0, BindingType.CELL);
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }

    /** The linked text as shown. */
    public String getLabel() {
        return text;
    }

    public int getPosition() {
        return position;
    }

    public BindingType getBindingType() {
        return bindingType;
    }

    public Link clone() {
        try {
            return (Link) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean equals(Object o) {
        if (!(o instanceof Link)) {
            return false;
        }
        Link other = (Link) o;
        return position == other.position && bindingType == other.bindingType
                && (url == null ? other.url == null : url.equals(other.url))
                && (text == null ? other.text == null : text.equals(other.text));
    }

    public int hashCode() {
        return (url == null ? 0 : url.hashCode()) * 31 + position;
    }

    public String toString() {
        return url;
    }
}
