/*
 * Holds the attributes of one font declaration as strings and can list them as parallel arrays of
 * names and values, which toString joins into one readable line. getAttributeNames and getValues
 * must keep the same order and length, because toString pairs them by index.
 */
package app.sheet.format;

public class FontStyle implements Cloneable {

    String styleName;
    String fontFamily;
    String genericFamily;
    String pitch;
    String adornments;
    private String charset;

    /**
     * Shallow copy through Object.clone; any failure is printed and gives null.
     */
    @Override
    public FontStyle clone() {
        try {
            return (FontStyle) super.clone();
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
        
    }

    /**
     * Names follow the same order as getValues: name, family, generic family, pitch, adornments,
     * charset. A new array is built on each call.
     */
    public String[] getAttributeNames() {
        return new String[] { 
            "style:name", 
            "svg:font-family", 
            "style:font-family-generic",
            "style:font-pitch", "style:font-adornments",
            "style:font-charset" };
    }

    public String getAdornments() {
        return adornments;
    }

    public String getCharset() {
        return charset;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public String getGenericFamily() {
        return genericFamily;
    }

    public String getPitch() {
        return pitch;
    }

    public String getStyleName() {
        return styleName;
    }

    public String[] getValues() {
        return new String[] { getStyleName(), getFontFamily(), getGenericFamily(), getPitch(), getAdornments(), getCharset()};
    }

    public void setAdornments(String string) {
        adornments = string;

    }

    public void setCharset(String string) {
        charset = string;

    }

    public void setFontFamily(String string) {
        fontFamily = string;

    }

    public void setGenericFamily(String string) {
        genericFamily = string;

    }

    public void setPitch(String string) {
        pitch = string;
    }

    public void setStyleName(String string) {
        styleName = string;
    }

    /**
     * Only attributes that are set get printed, each as name, colon and value followed by a comma
     * separator, so an object with nothing set gives an empty string. Example: with only
     * fontFamily set, the result is "svg:font-family : " followed by that family and " , ".
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String[] vals = getValues();
        String[] atts = getAttributeNames();
        for(int i=0;i<vals.length;i++) {
            String val = vals[i];
            if(val != null ) {
                sb.append(atts[i] + " : " + val + " , ");
            }
        }
        return sb.toString();
    }
}
