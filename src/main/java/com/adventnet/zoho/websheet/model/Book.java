/*
 * An abstract book that tracks a modified flag and can make a shallow copy of itself.
 */
package com.adventnet.zoho.websheet.model;

public abstract class Book {

    public enum BookType {

        WORKBOOK, IMAGEBOOK
    }
    boolean modified = false;

    /**
     * super.clone succeeds only when the concrete subclass implements Cloneable; otherwise the
     * exception is swallowed and the caller gets null.
     */
    public Book copy() {
        Book l_book = null;
        try
        {
            l_book = (Book) super.clone();
            l_book.modified = this.modified;
        }
        catch (CloneNotSupportedException ex)
        {
            // not cloneable: null is returned
        }
        return l_book;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Synchronized so that notifyAll can run; it wakes every thread waiting on this book's monitor
     * after the flag changes.
     */
    public synchronized void setModified(boolean modified) {
        this.modified = modified;
        this.notifyAll();
    }
}
