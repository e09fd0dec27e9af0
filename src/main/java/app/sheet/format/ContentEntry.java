/*
 * Holds one piece of text content together with an integer index.
 */
package app.sheet.format;

public class ContentEntry implements Cloneable {
    private int index;
    private String content;

    /**
     * Shallow copy through Object.clone; on failure it prints the trace and returns null.
     */
    @Override
    public ContentEntry clone() {
        try {
            return (ContentEntry) super.clone();
        } 
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getIndex() {
        return index;
    }

    public void setContent(String string) {
        content = string;
    }

    public void setIndex(int i) {
        index = i;
    }

    public String getContent() {
        return content;
    }
}
