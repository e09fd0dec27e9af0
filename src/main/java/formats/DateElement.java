package formats;

/**
 * One part of a date or time format (an ODF number:* element): its name (day, month, year,
 * hours, text, ...), its style (short or long), whether a month is written as text, and the
 * literal text of a text part.
 */
public class DateElement {

    private final String name;
    private String style;
    private String textual;
    private String text;

    public DateElement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTextual() {
        return textual;
    }

    public void setTextual(String textual) {
        this.textual = textual;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "text".equals(name) ? text : name + (style != null ? "(" + style + ")" : "");
    }
}
