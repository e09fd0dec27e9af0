/*
 * Mutable holder objects that the sxc parser fills and passes to an SxcEventListener. Every holder
 * is an inner class of the single Struct instance in factory, which the get methods and
 * Cell.addLink use to create them. Sheet owns one Column and one Row, and Row owns one Cell and
 * one VirtualCell, so these objects nest rather than form lists. The package-private reset methods
 * clear each holder for reuse, and each parent resets its children.
 */
package com.zoho.sheet.parse.sxc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Struct {

	/**
	 * Created once in the static initializer; with the private constructor, this is the only
	 * Struct, and every inner object is tied to it.
	 */
	public final static Struct factory;

	static {
		factory = new Struct();
	}

	private Struct() {
	}

	public Struct.Font getFont() {
		return this.new Font();
	}

	public Struct.NamedRange getNamedRange() {
		return this.new NamedRange();
	}

	public Struct.Sheet getSheet() {
		return this.new Sheet();
	}

	public Struct.Style getStyle() {
		return this.new Style();
	}

	public class Link {

		public final String url;
		public final String label;

		@Override
		public String toString() {
			return "URL : " + url + " ; " + "Label : " + label;
		}

		/**
		 * Private, so a Link can be made only through Cell.addLink.
		 */
		private Link(String url, String label) {
			this.url = url;
			this.label = label;
		}
	}

	public class Cell {

		public String styleName;
		public String valueType;
		public int rep;
		public int rowSpan;
		public int colSpan;
		public String formula;
		public String value;
		public String text;
		public String comment;
		private List links = null;
		public String numberFormat;

		/**
		 * Creates the list on first use, so cells without links carry no list.
		 */
		public void addLink(String url, String label) {
			if (links == null) {
				links = new ArrayList();
			}
			links.add(Struct.this.new Link(url, label));
		}

		/**
		 * Without links this returns Collections.EMPTY_LIST, which is immutable, so callers must
		 * not add to the result.
		 */
		public List getLinks() {
			return (links == null) ? Collections.EMPTY_LIST : links;
		}

		void reset() {
			styleName = null;
			valueType = null;
			rep = 0;
			rowSpan = 0;
			colSpan = 0;
			formula = null;
			value = null;
			text = null;
			comment = null;
			links = null;
			numberFormat = null;
		}
	}

	public class NamedRange {

		public String name;
		public String cellRangeAddr;

		void reset() {
			name = null;
			cellRangeAddr = null;
		}
	}

	public class VirtualCell {

		public int rep;

		void reset() {
			rep = 0;
		}
	}

	public class Row {

		public int rep;
		public Cell cell = new Cell();
		public String styleName;
		public String cellStyleName;
		public VirtualCell vCell = new VirtualCell();

		void reset() {
			styleName = null;
			cellStyleName = null;
			rep = 0;
			cell.reset();
			vCell.reset();
		}
	}

	public class Column {

		public int rep;
		public String styleName;
		public String cellStyleName;

		void reset() {
			styleName = null;
			cellStyleName = null;
			rep = 0;
		}
	}

	public class Sheet {

		public int index;
		public String sheetName;
		/**
		 * Sheet.reset leaves changedRows untouched, so its entries persist across resets.
		 */
		public List changedRows = new ArrayList();
		public Column column = new Column();
		public Row row = new Row();

		void reset() {
			sheetName = null;
			index = 0;
			column.reset();
			row.reset();
		}
	}

	public class CellStyle {

		public String bgColor;
		public String fontColor;
		public String fontName;
		public String fontSize;
		public String fontStyle;
		public String fontWeight;
		public String textUnderline;
		public String hAlign;
		public String vAlign;
		public String wrap;
		public String border;
		public String borderLeft;
		public String borderRight;
		public String borderTop;
		public String borderBottom;
		boolean isSet;

		/**
		 * Clears only isSet; the property strings keep their previous values, as the ColumnStyle,
		 * RowStyle and TableStyle resets also do.
		 */
		void reset() {
			isSet = false;
		}
	}

	public class Style {

		public String name;
		public String family;
		public ColumnStyle colStyle = new ColumnStyle();
		public RowStyle rowStyle = new RowStyle();
		public CellStyle cellStyle = new CellStyle();
		public TableStyle tableStyle = new TableStyle();

		void reset() {
			name = null;
			family = null;
			tableStyle.reset();
			colStyle.reset();
			rowStyle.reset();
			cellStyle.reset();
		}
	}

	public class ColumnStyle {

		public String width;
		boolean isSet;

		void reset() {
			isSet = false;
		}
	}

	public class RowStyle {

		public String height;
		boolean isSet;

		void reset() {
			isSet = false;
		}
	}

	public class TableStyle {

		public String display;
		boolean isSet;

		void reset() {
			isSet = false;
		}
	}

	public class Font {

		public String styleName;
		public String fontFamily;

		void reset() {
			styleName = null;
			fontFamily = null;
		}
	}
}
