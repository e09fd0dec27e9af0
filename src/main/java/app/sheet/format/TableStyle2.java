/*
 * Models a table-level style; the constructor fixes the family to "table". Twenty table
 * attributes, each set through its own setter, are exposed as parallel value and name arrays.
 * toString and equals walk these together with the inherited base arrays, while hashCode comes
 * from BaseStyle and covers only the base attributes. A shared DEFAULT instance is built once when
 * the class loads.
 */
package app.sheet.format;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TableStyle2 extends BaseStyle implements Cloneable {

	String width;

	String relWidth;

	String align;

	String margin;

	String marginLeft;

	String marginRight;

	String marginTop;

	String marginBottom;

	String pageNumber;

	String breakBefore;

	String breakAfter;

	String backgroundColor;

	String backgroundImage;

	String shadow;

	String keepWithNext;

	String mayBreakBetweenRows;

	String borderModel;

	String writingMode;

	String display;

	private String tabColor;

	public TableStyle2() {
		super();
		setFamily("table");
	}

	public static Logger log = Logger.getLogger(TableStyle2.class.getName());

	/**
	 * One instance shared by every caller. The static block below runs right after construction
	 * and sets its name, display, writing mode and master page, while the family comes from the
	 * constructor. Its setters stay public, so any change made to DEFAULT is seen everywhere it is
	 * used.
	 */
	public static final TableStyle2 DEFAULT = new TableStyle2();
	static {
		DEFAULT.setStyleName("default_ta");
		DEFAULT.setDisplay("true");
		DEFAULT.setWritingMode("lr-tb");
		DEFAULT.setMasterPageName("Default");
	}

	/**
	 * The order must match getTableAttributeNames index for index. writingMode is read straight
	 * from the field, so a null stays null here even though getWritingMode reports "lr-tb".
	 */
	public String[] getTableAttributeValues() {
		String[] attrValues = new String[] { width, relWidth, align, margin,
				marginLeft, marginRight, marginTop, marginBottom, pageNumber,
				breakBefore, breakAfter, backgroundColor, backgroundImage,
				shadow, keepWithNext, mayBreakBetweenRows, borderModel,
				writingMode, display, tabColor };
		return attrValues;
	}

	public String[] getTableAttributeNames() {
		String[] attrNames = new String[] { "style:width", "style:rel-width",
				"table:align", "fo:margin", "fo:margin-left",
				"fo:margin-right", "fo:margin-top", "fo:margin-bottom",
				"style:page-number", "fo:break-before", "fo:break-after",
				"fo:background-color", "style:background-image",
				"style:shadow", "fo:keep-with-next",
				"style:may-break-between-rows", "table:border-model",
				"style:writing-mode", "table:display", "tableooo:tab-color" };
		return attrNames;
	}

	public void setWidth(String parameter) {
		this.width = parameter;
	}

	public void setRelWidth(String parameter) {
		this.relWidth = parameter;
	}

	public void setAlign(String parameter) {
		this.align = parameter;
	}

	public void setMargin(String parameter) {
		this.margin = parameter;
	}

	public void setMarginLeft(String parameter) {
		this.marginLeft = parameter;
	}

	public void setMarginRight(String parameter) {
		this.marginRight = parameter;
	}

	public void setMarginTop(String parameter) {
		this.marginTop = parameter;
	}

	public void setMarginBottom(String parameter) {
		this.marginBottom = parameter;
	}

	public void setPageNumber(String parameter) {
		this.pageNumber = parameter;
	}

	public void setBreakBefore(String parameter) {
		this.breakBefore = parameter;
	}

	public void setBreakAfter(String parameter) {
		this.breakAfter = parameter;
	}

	public void setBackgroundColor(String parameter) {
		this.backgroundColor = parameter;
	}

	public void setBackgroundImage(String parameter) {
		this.backgroundImage = parameter;
	}

	public void setShadow(String parameter) {
		this.shadow = parameter;
	}

	public void setKeepWithNext(String parameter) {
		this.keepWithNext = parameter;
	}

	public void setMayBreakBetweenRows(String parameter) {
		this.mayBreakBetweenRows = parameter;
	}

	public void setBorderModel(String parameter) {
		this.borderModel = parameter;
	}

	public void setWritingMode(String parameter) {
		this.writingMode = parameter;
	}

	public void setDisplay(String parameter) {
		this.display = parameter;
	}

	public void setTabColor(String color) {
		this.tabColor = color;
	}

	public String getTabColor() {
		return tabColor;
	}

	public String getDisplay() {
		return display;
	}

	public String getWritingMode() {
		// The "lr-tb" fallback applies only to this getter; toString and equals still see the raw
		// null.
		return writingMode == null ? "lr-tb" : writingMode;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();

		String[] values = this.getAttributeValues();
		String[] names = this.getAttributeNames();
		// Uses the same "name : value , " format as the row style: base attributes first, nulls
		// skipped.
		for (int i = 0; i < values.length; i++) {
			String value = values[i];
			if (value != null) {
				sb.append(names[i] + " : " + value + " , ");
			}
		}

		String[] tValues = this.getTableAttributeValues();
		String[] tNames = this.getTableAttributeNames();

		for (int i = 0; i < tValues.length; i++) {
			String value = tValues[i];
			if (value != null) {
				sb.append(tNames[i] + " : " + value + " , ");
			}
		}

		return sb.toString();
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof TableStyle2)) {
			return false;
		}
		TableStyle2 vo = (TableStyle2) obj;
		// The base check ignores the style name. So DEFAULT equals a new TableStyle2 named "ta1"
		// once display "true", writing mode "lr-tb" and master page "Default" are set on it, with
		// every other attribute left null.
		return (super.equals(vo) && Arrays.equals(this
				.getTableAttributeValues(), vo.getTableAttributeValues()));
	}

	public TableStyle2 clone() {

		TableStyle2 object = null;
		try {
			// Logs the warning and leaves the result null if cloning is refused.
			object = (TableStyle2) super.clone();
		} catch (CloneNotSupportedException e) {
			log.log(Level.WARNING, null, e);
		}
		return object;
	}

}
