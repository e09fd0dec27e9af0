/*
 * Pairs a cell style with a boolean so the two act as one value, equal only when the classes match
 * exactly, the styles are equal under CellStyle2.equals or both null, and the flags match.
 */
package app.sheet.format;

import java.util.Objects;

public class StyleWithFlag {
    CellStyle2 style;
    boolean flag;


    public StyleWithFlag(CellStyle2 style, boolean flag) {
        this.style = style;
        this.flag = flag;
    }

    public CellStyle2 getStyle() {
        return this.style;
    }

    public boolean getFlag() {
        return this.flag;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        StyleWithFlag styleWithFlag = (StyleWithFlag) obj;
        return Objects.equals(this.style, styleWithFlag.style) && this.flag == styleWithFlag.flag;
    }

    @Override
    public int hashCode() {
        // A null style hashes as 0; e.g. a null style with flag true gives (0 + 183) * 61 + 1 =
        // 11164.
        return (((Objects.hashCode(this.style) + 183) * 61) + (this.flag ? 1 : 0));
    }
}
