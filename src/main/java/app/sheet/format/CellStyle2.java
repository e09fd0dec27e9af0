/*
 * Holds a spreadsheet cell's formatting as string properties plus lazily created nested paragraph
 * and text styles, and resolves the effective style by layering the workbook default, the parent
 * and the style itself through reflective field copying. Border edits made by the apply methods,
 * by copying and by named setting all go through one routine that keeps the shared border and the
 * four side borders consistent. Fields can also be read and written by name, grouped by a
 * style-type string. The resolved style is cached on the source, and equality and hashing extend
 * the base class's with the 34 properties and the nested styles.
 */
package app.sheet.format;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.style.NumberStyle;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CellStyle2 extends BaseStyle implements Cloneable {
    /**
     * Receives the reflection and cloning failures that methods here log and swallow.
     */
    public static final Logger LOGGER = Logger.getLogger(CellStyle2.class.getName());
    /**
     * Shared blank instance built by the normal constructor, so it too has a random temp name,
     * parent Default and family table-cell.
     */
    public static final CellStyle2 EMPTY_CELLSTYLE = new CellStyle2();
    /**
     * Each property is a raw string, with null meaning unset; getPropertyValues and
     * getPropertyNames list all 34 in one matching order, which differs from this declaration
     * order.
     */
    String verticalAlign;
    String textAlignSource;
    String direction;
    String glyphOrientationVertical;
    String shadow;
    String border;
    String borderLeft;
    String borderRight;
    String borderBottom;
    String borderTop;
    String borderLineWidth;
    String borderLineWidthLeft;
    String borderLineWidthRight;
    String borderLineWidthBottom;
    String borderLineWidthTop;
    String backgroundColor;
    String backgroundImage;
    String padding;
    String paddingLeft;

    String paddingBottom;
    String paddingTop;
    String paddingRight;
    String diagonalTlBr;
    String diagonalBlTr;
    String diagonalTlBrWidths;
    String diagonalBlTrWidths;
    String rotationAngle;
    String rotationAlign;
    String cellProtect;
    String printContent;
    String decimalPlaces;
    String repeatContent;
    String shrinkToFit;
    String wrapOption;
    /**
     * Created by the first getParagraphStyle call; hashCode reads the field directly and uses
     * EMPTY_PARAGRAPHSTYLE while it is null.
     */
    private ParagraphStyleProperties paragraphStyle;
    /**
     * Created by the first getTextStyle call; hashCode reads the field directly and uses
     * TextStyle2.DEFAULT while it is null.
     */
    private TextStyle2 textStyle;
    /**
     * Both flags are ordinary instance fields whose boxed values are never null, so copyFrom
     * copies them from every source and a resolved style ends with the source's own flags.
     */
    private boolean modified = false;
    private boolean userDefined = true;
    /**
     * Result of resolveStyle, filled on the first call and returned afterwards; copyFrom skips it
     * by name and clone resets it on the copy.
     */
    private transient volatile CellStyle2 mergedStyle = null;

    /**
     * Each new style gets a unique "temp" plus UUID name, family table-cell and parent Default, so
     * resolveStyle does no separate parent lookup for it.
     */
    public CellStyle2() {
        setStyleName("temp" + UUID.randomUUID());
        setFamily("table-cell");
        setParentStyleName("Default");
    }

    // Builds (and caches) the effective style: the workbook default, then the parent style, then the style itself.
    public static CellStyle2 resolveStyle(CellStyle2 cellStyle2, Workbook workbook) {
        // A null style resolves straight to the workbook's Default style, with nothing cached.
        CellStyle2 defaultStyle = workbook.getCellStyle("Default");
        if (cellStyle2 == null) {
            return defaultStyle;
        }
        // copyFrom overwrites only with non-null values, so the order default, parent, self lets
        // the style's own settings win while the lower layers fill its gaps.
        if (cellStyle2.mergedStyle == null) {
            CellStyle2 merged = new CellStyle2();
            if (defaultStyle != null) {
                merged.copyFrom(defaultStyle);
            }
            String parentStyleName = cellStyle2.getParentStyleName();
            // A Default parent is skipped because the default layer was already applied above.
            if (!"Default".equals(parentStyleName)) {
                CellStyle2 parentStyle = workbook.getCellStyle(parentStyleName);
                if (parentStyle != null) {
                    merged.copyFrom(parentStyle);
                }
            }
            merged.copyFrom(cellStyle2);
            // copyFrom never copies styleName, so without this the merged style would keep the
            // random temp name from its constructor.
            merged.setStyleName(cellStyle2.getStyleName());
            // Stored on the source style; later calls return this same object whatever edits the
            // source has had since.
            cellStyle2.mergedStyle = merged;
            return merged;
        }
        return cellStyle2.mergedStyle;
    }

    // Kinds: 13 left, 14 right, 16 top, 17 bottom, anything else the shared border (25 also clears the sides).
    private void setPropertyByKind(String value, int kind) {
        // A null value skips this block and only nulls the target field, so clearing one side
        // leaves a shared border in place.
        if (value != null) {
            String border = getBorder();
            // A value equal to the current shared border changes nothing, even for one side, since
            // the shared border already covers it.
            if (value.equals(border)) {
                return;
            }
            // Any casing of "default" clears the field instead of storing the word.
            if (value.equalsIgnoreCase("default")) {
                value = null;
            }
            // A new shared border replaces the sides, so they are cleared before it is set.
            if (kind == 25) {
                this.borderLeft = null;
                this.borderRight = null;
                this.borderTop = null;
                this.borderBottom = null;
            } else if (border != null) {
                this.border = null;
                this.borderLeft = border;
                this.borderRight = border;
                this.borderTop = border;
                this.borderBottom = border;
            }
        }
        switch (kind) {
            case 13:
                this.borderLeft = value;
                return;
            case 14:
                this.borderRight = value;
                return;
            default:
                this.border = value;
                return;
            case 16:
                this.borderTop = value;
                return;
            case 17:
                this.borderBottom = value;
                return;
        }
    }

    public String getBorder() {
        return this.border;
    }

    public void setBorderRight(String str) {
        this.borderRight = str;
    }

    public void applyBorderTop(String str) {
        setPropertyByKind(str, 16);
    }

    public String getBorderBottom() {
        return this.borderBottom;
    }

    public void setBorderTop(String str) {
        this.borderTop = str;
    }

    public String getBorderLeft() {
        return this.borderLeft;
    }

    public String getBorderRight() {
        return this.borderRight;
    }

    public void setCellProtect(String str) {
        this.cellProtect = str;
    }

    public void setDecimalPlaces(String str) {
        this.decimalPlaces = str;
    }

    public String getBorderTop() {
        return this.borderTop;
    }

    public void setDiagonalBlTr(String str) {
        this.diagonalBlTr = str;
    }

    public String getCellProtect() {
        return this.cellProtect;
    }

    public void setDiagonalBlTrWidths(String str) {
        this.diagonalBlTrWidths = str;
    }

    public void setDiagonalTlBr(String str) {
        this.diagonalTlBr = str;
    }

    /**
     * Looks the data style up by name in the given workbook on every call; nothing is cached here.
     */
    public NumberStyle getDataStyle(Workbook workbook) {
        return workbook.getNamedStyle(getDataStyleName());
    }

    public void setDiagonalTlBrWidths(String str) {
        this.diagonalTlBrWidths = str;
    }

    public void setDirection(String str) {
        this.direction = str;
    }

    public ParagraphStyleProperties getParagraphStyle() {
        // Created on first access, so this getter never returns null and callers such as equals,
        // toString and clone create the object as a side effect.
        if (this.paragraphStyle == null) {
            this.paragraphStyle = new ParagraphStyleProperties();
        }
        return this.paragraphStyle;
    }

    public void setGlyphOrientationVertical(String str) {
        this.glyphOrientationVertical = str;
    }

    public String getPrintContent() {
        return this.printContent;
    }

    public void setUserDefined(boolean userDefined) {
        this.userDefined = userDefined;
    }

    public boolean isUserDefined() {
        return userDefined;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void setPadding(String str) {
        this.padding = str;
    }

    public void setPaddingBottom(String str) {
        this.paddingBottom = str;
    }

    /**
     * Never returns null; the first call creates an empty text style.
     */
    public TextStyle2 getTextStyle() {
        if (this.textStyle == null) {
            this.textStyle = new TextStyle2();
        }
        // For the style named Default, a missing font size or name is filled with 10pt and Arial,
        // so merely reading the default style can change it.
        if ("Default".equals(getStyleName())) {
            if (this.textStyle.getFontSize() == null) {
                this.textStyle.setFontSize("10pt");
            }
            if (this.textStyle.getFontName() == null) {
                this.textStyle.setFontName("Arial");
            }
        }
        return this.textStyle;
    }

    public void setPaddingLeft(String str) {
        this.paddingLeft = str;
    }

    /**
     * hashCode folds these values in this order and toString pairs each one with getPropertyNames
     * at the same index, e.g. index 5 is border with "fo:border".
     */
    public String[] getPropertyValues() {
        return new String[]{this.verticalAlign, this.textAlignSource, this.direction, this.glyphOrientationVertical, this.shadow, this.border, this.borderTop, this.borderBottom, this.borderLeft, this.borderRight, this.borderLineWidth, this.borderLineWidthTop, this.borderLineWidthBottom, this.borderLineWidthLeft, this.borderLineWidthRight, this.backgroundColor, this.backgroundImage, this.padding, this.paddingLeft, this.paddingRight, this.paddingTop, this.paddingBottom, this.diagonalTlBr, this.diagonalBlTr, this.diagonalTlBrWidths, this.diagonalBlTrWidths, this.rotationAngle, this.rotationAlign, this.cellProtect, this.printContent, this.decimalPlaces, this.repeatContent, this.shrinkToFit, this.wrapOption};
    }

    public void setBorderLineWidthTop(String str) {
        this.borderLineWidthTop = str;
    }

    public void setShadow(String str) {
        this.shadow = str;
    }

    public String getVerticalAlign() {
        return this.verticalAlign;
    }

    public void setParagraphStyle(ParagraphStyleProperties paragraphStyleProperties) {
        this.paragraphStyle = paragraphStyleProperties;
    }

    public void setPrintContent(String str) {
        this.printContent = str;
    }

    public void setRepeatContent(String str) {
        this.repeatContent = str;
    }

    public boolean isModified() {
        return this.modified;
    }

    public void setRotationAlign(String str) {
        this.rotationAlign = str;
    }

    // Copies every non-null field of the given style onto this one; borders go through the border logic.
    public void copyFrom(CellStyle2 cellStyle2) {
        // Fields are paired by index across the two getDeclaredFields arrays, so this object and
        // the source must be of the same class; inherited fields appear in neither array and are
        // not copied.
        Field[] declaredFields = getClass().getDeclaredFields();
        Field[] fields = cellStyle2.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                Object obj = fields[i].get(cellStyle2);
                // Null source values are skipped so they never erase what is already set; the name
                // checks keep the two statics and the resolve cache out of the copy.
                if (!fields[i].getName().equals("styleName") && !fields[i].getName().equals("EMPTY_CELLSTYLE") && !fields[i].getName().equals("LOGGER") && !fields[i].getName().equals("mergedStyle") && obj != null) {
                    String name = fields[i].getName();
                    // c becomes 0 for paragraphStyle, 1 for textStyle and stays -1 otherwise; the
                    // hash test only narrows the choice before equals decides.
                    int c = -1;
                    int hashCode = name.hashCode();
                    if (hashCode != -1883039517) {
                        if (hashCode == -1048634236 && name.equals("textStyle")) {
                            c = 1;
                        }
                    } else if (name.equals("paragraphStyle")) {
                        c = 0;
                    }
                    switch (c) {
                        case 0:
                            // Nested styles are merged into this object's own nested instances,
                            // created if missing, instead of taking over the source's objects.
                            getParagraphStyle().copyPropertiesFrom((ParagraphStyleProperties) obj);
                            break;
                        case 1:
                            getTextStyle().copyFieldsFrom((TextStyle2) obj);
                            break;
                        default:
                            switch (fields[i].getName()) {
                                // Borders go through the apply methods, so a copied shared border
                                // clears this style's sides and a copied side splits an existing
                                // shared border.
                                case "border":
                                    applyBorder((String) obj);
                                    break;
                                case "borderLeft":
                                    applyBorderLeft((String) obj);
                                    break;
                                case "borderRight":
                                    applyBorderRight((String) obj);
                                    break;
                                case "borderTop":
                                    applyBorderTop((String) obj);
                                    break;
                                case "borderBottom":
                                    applyBorderBottom((String) obj);
                                    break;
                                default:
                                    // Any other non-null field, including the two boolean flags,
                                    // is assigned directly.
                                    declaredFields[i].set(this, obj);
                                    break;
                            }
                    }
                }
            } catch (IllegalAccessException e) {
                // A failed field is logged and skipped, and the loop goes on with the next one.
                LOGGER.log(Level.WARNING, (String) null, e);
            }
        }
    }

    public void setBackgroundColor(String str) {
        this.backgroundColor = str;
    }

    public void setBackgroundImage(String str) {
        this.backgroundImage = str;
    }

    public void setRotationAngle(String str) {
        this.rotationAngle = str;
    }

    public void applyBorder(String str) {
        setPropertyByKind(str, 25);
    }

    public void setShrinkToFit(String str) {
        this.shrinkToFit = str;
    }

    /**
     * styleType picks the target: "CellStyle", "ParagraphStyle" or "TextStyle". Any other styleType, or a null
     * one, changes nothing. fieldName names the field that takes value.
     */
    public void setProperty(String styleType, String fieldName, String value) {
        if (styleType != null) {
            try {
                Field field = null;
                BaseStyle declClass = null;
                switch (styleType) {
                    case "CellStyle":
                        // Border names and dataStyleName go through their own methods and leave
                        // field null, so the reflective write below is skipped; any other name
                        // must be a field declared in the object's own class, or a
                        // NoSuchFieldException is logged.
                        if (fieldName != null) {
                            switch (fieldName) {
                                case "dataStyleName":
                                    setDataStyleName(value);
                                    break;
                                case "border":
                                    applyBorder(value);
                                    break;
                                case "borderLeft":
                                    applyBorderLeft(value);
                                    break;
                                case "borderRight":
                                    applyBorderRight(value);
                                    break;
                                case "borderTop":
                                    applyBorderTop(value);
                                    break;
                                case "borderBottom":
                                    applyBorderBottom(value);
                                    break;
                                default:
                                    field = getClass().getDeclaredField(fieldName);
                                    break;
                            }
                            declClass = this;
                        }
                        break;
                    case "ParagraphStyle":
                        // Asking for a nested style creates it if missing, even when fieldName is
                        // null.
                        field = fieldName != null ? getParagraphStyle().getClass().getDeclaredField(fieldName) : null;
                        declClass = getParagraphStyle();
                        break;
                    case "TextStyle":
                        field = fieldName != null ? getTextStyle().getClass().getDeclaredField(fieldName) : null;
                        declClass = getTextStyle();
                        break;
                    default:
                        break;
                }
                if (field != null) {
                    // value is always a String, so a non-String field such as modified makes set
                    // throw IllegalArgumentException, which is logged like every other caught
                    // reflection failure.
                    field.set(declClass, value);
                }
            } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
                LOGGER.log(Level.WARNING, (String) null, e);
            }
        }
    }

    public void applyBorderBottom(String str) {
        setPropertyByKind(str, 17);
    }

    /**
     * The three lists are read in parallel, sized by styleTypes: entry i of each forms one
     * setProperty call, and shorter fieldNames or values lists make get throw
     * IndexOutOfBoundsException.
     */
    public void setProperties(List styleTypes, List fieldNames, List values) {
        int size = styleTypes.size();
        for (int i = 0; i < size; i++) {
            setProperty((String) styleTypes.get(i), (String) fieldNames.get(i), (String) values.get(i));
        }
    }

    @Override
    public int hashCode() {
        // Starts from 679 plus the base hash and folds each property with multiplier 97, null
        // counting as 0; e.g. with a base hash of 0 and a null first property the running value is
        // 679 * 97 = 65863. Overflow wraps as usual for int.
        int hashCode = 679 + super.hashCode();
        for (String str : getPropertyValues()) {
            hashCode = (hashCode * 97) + (str != null ? str.hashCode() : 0);
        }
        // Reads the fields rather than the lazy getters, so hashing creates no nested objects.
        ParagraphStyleProperties paragraphStyleProperties = this.paragraphStyle;
        if (paragraphStyleProperties == null) {
            paragraphStyleProperties = ParagraphStyleProperties.EMPTY_PARAGRAPHSTYLE;
        }
        int hashCode2 = ((hashCode * 97) + paragraphStyleProperties.hashCode()) * 97;
        TextStyle2 textStyle = this.textStyle;
        if (textStyle == null) {
            textStyle = TextStyle2.DEFAULT;
        }
        return hashCode2 + textStyle.hashCode();
    }

    public void setBorderBottom(String str) {
        this.borderBottom = str;
    }

    public void setBorder(String str) {
        this.border = str;
    }

    public void setTextAlignSource(String str) {
        this.textAlignSource = str;
    }

    public void setTextStyle(TextStyle2 textStyle2) {
        this.textStyle = textStyle2;
    }

    public void applyBorderLeft(String str) {
        setPropertyByKind(str, 13);
    }

    public void setVerticalAlign(String str) {
        this.verticalAlign = str;
    }

    public void setBorderLeft(String str) {
        this.borderLeft = str;
    }

    public void setBorderLineWidth(String str) {
        this.borderLineWidth = str;
    }

    public void setWrapOption(String str) {
        this.wrapOption = str;
    }

    public void setBorderLineWidthBottom(String str) {
        this.borderLineWidthBottom = str;
    }

    public void setBorderLineWidthLeft(String str) {
        this.borderLineWidthLeft = str;
    }

    public void setBorderLineWidthRight(String str) {
        this.borderLineWidthRight = str;
    }

    /**
     * The 34 attribute names in the same order as getPropertyValues; the two arrays must stay
     * aligned.
     */
    public String[] getPropertyNames() {
        return new String[]{"style:vertical-align", "style:text-align-source", "style:direction", "style:glyph-orientation-vertical", "style:shadow", "fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left", "fo:border-right", "style:border-line-width", "style:border-line-width-top", "style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right", "fo:background-color", "style:background-image", "fo:padding", "fo:padding-left", "fo:padding-right", "fo:padding-top", "fo:padding-bottom", "style:diagonal-tl-br", "style:diagonal-bl-tr", "style:diagonal-tl-br-widths", "style:diagonal-bl-tr-widths", "style:rotation-angle", "style:rotation-align", "style:cell-protect", "style:print-content", "style:decimal-places", "style:repeat-content", "style:shrink-to-fit", "fo:wrap-option"};
    }

    public void applyBorderRight(String str) {
        setPropertyByKind(str, 14);
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base class's equals must pass first; then the 34 property values must match position
        // by position, nulls included.
        if (obj == null || !(obj instanceof CellStyle2) || !super.equals(obj)) {
            return false;
        }
        CellStyle2 cellStyle2 = (CellStyle2) obj;
        if (!Arrays.equals(getPropertyValues(), cellStyle2.getPropertyValues())) {
            return false;
        }
        // The getters create missing nested styles, so comparing can allocate them on both
        // objects, and for a style named Default it also fills the font defaults.
        if (!(getParagraphStyle() == null && cellStyle2.getParagraphStyle() == null)) {
            ParagraphStyleProperties paragraphStyle = getParagraphStyle();
            if (paragraphStyle == null) {
                paragraphStyle = ParagraphStyleProperties.EMPTY_PARAGRAPHSTYLE;
            }
            ParagraphStyleProperties paragraphStyle2 = cellStyle2.getParagraphStyle();
            if (paragraphStyle2 == null) {
                paragraphStyle2 = ParagraphStyleProperties.EMPTY_PARAGRAPHSTYLE;
            }
            if (!paragraphStyle.equals(paragraphStyle2)) {
                return false;
            }
        }
        return (getTextStyle() == null && cellStyle2.getTextStyle() == null) || (getTextStyle() != null ? getTextStyle() : TextStyle2.DEFAULT).equals(cellStyle2.getTextStyle() != null ? cellStyle2.getTextStyle() : TextStyle2.DEFAULT);
    }

    @Override
    public String toString() {
        // Writes "name : value , " for each non-null base attribute, then each non-null property,
        // then the nested styles; e.g. verticalAlign "middle" adds "style:vertical-align : middle
        // , ".
        StringBuilder sb = new StringBuilder();
        String[] attributeValues = getAttributeValues();
        String[] attributeNames = getAttributeNames();
        for (int i = 0; i < attributeValues.length; i++) {
            String str = attributeValues[i];
            if (str != null) {
                sb.append(attributeNames[i]).append(" : ").append(str).append(" , ");
            }
        }
        String[] propertyValues = getPropertyValues();
        String[] propertyNames = getPropertyNames();
        for (int i2 = 0; i2 < propertyValues.length; i2++) {
            String str2 = propertyValues[i2];
            if (str2 != null) {
                sb.append(propertyNames[i2]).append(" : ").append(str2).append(" , ");
            }
        }
        if (getParagraphStyle() != null) {
            sb.append(getParagraphStyle().toString());
        }
        if (getTextStyle() != null) {
            sb.append(getTextStyle().toString());
        }
        return sb.toString();
    }

    @Override
    public CellStyle2 clone() {
        try {
            // super.clone copies field references, so the nested styles are cloned separately to
            // keep edits on the copy away from the original's nested objects.
            CellStyle2 cellStyle2 = (CellStyle2) super.clone();
            if (getParagraphStyle() != null) {
                cellStyle2.setParagraphStyle(getParagraphStyle().clone());
            }
            if (getTextStyle() != null) {
                cellStyle2.setTextStyle(getTextStyle().clone());
            }
            // The copy must not reuse the original's resolved style; it is resolved afresh on its
            // first resolveStyle call.
            cellStyle2.mergedStyle = null;
            return cellStyle2;

        } catch (CloneNotSupportedException e) {
            LOGGER.log(Level.WARNING, (String) null, e);
            // Callers get null instead of an exception when cloning is refused.
            return null;
        }
    }

    public void setPaddingRight(String str) {
        this.paddingRight = str;
    }

    public void setPaddingTop(String str) {
        this.paddingTop = str;
    }

    public String getWrapOption() {
        return this.wrapOption;
    }

    /**
     * Mirrors setProperty's lookup: dataStyleName comes from its getter, border names are read raw
     * with no splitting, and an unknown styleType, a null fieldName or a missing field gives null,
     * the last one also logged.
     */
    public Object getProperty(String styleType, String fieldName) {
        if (styleType != null) {
            try {
                Field field = null;
                BaseStyle declClass = null;
                switch (styleType) {
                    case "CellStyle":
                        if (fieldName != null) {
                            if (fieldName.equals("dataStyleName")) {
                                return getDataStyleName();
                            }
                            field = getClass().getDeclaredField(fieldName);
                            declClass = this;
                        }
                        break;
                    case "ParagraphStyle":
                        field = fieldName != null ? getParagraphStyle().getClass().getDeclaredField(fieldName) : null;
                        declClass = getParagraphStyle();
                        break;
                    case "TextStyle":
                        field = fieldName != null ? getTextStyle().getClass().getDeclaredField(fieldName) : null;
                        declClass = getTextStyle();
                        break;
                    default:
                        break;
                }
                if (field != null) {
                    return field.get(declClass);
                }
                return null;
            } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
                LOGGER.log(Level.WARNING, (String) null, e);
            }
        }
        return null;
    }
}
