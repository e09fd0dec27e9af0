/*
 * Holds the six attributes shared by the style subclasses here: name, display name, family, master
 * page, parent style and data style. It exposes them as two parallel arrays, values from
 * getAttributeValues and XML attribute names from getAttributeNames, so subclasses can print them
 * by index in toString and compare them in equals. Equality and hashing both walk the value array
 * from index 1, so two styles that differ only in name are equal and hash alike.
 */
package app.sheet.format;

import com.adventnet.zoho.websheet.model.TimestampedObject;

/*
 * Base class for all type of style that can be specified to style Elements of Spreadsheet - for Cells , Rows , columns and Tables 
 */

public abstract class BaseStyle extends TimestampedObject {

	/**
	 * Index 0 of the attribute arrays, and the only attribute left out of equals and hashCode.
	 */
	private String styleName;

	private String family;

	private String displayName;

	private String masterPageName;

	private String parentStyleName;

	private String dataStyleName;

	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public void setFamily(String family) {
		this.family = family;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setMasterPageName(String masterPageName) {
		this.masterPageName = masterPageName;
	}

	public void setParentStyleName(String parentStyleName) {
		this.parentStyleName = parentStyleName;
	}

	public void setDataStyleName(String dataStyleName) {
		this.dataStyleName = dataStyleName;
	}

	/**
	 * Rebuilt from the getters on every call. Position i must match position i of
	 * getAttributeNames, because the subclasses' toString pairs the two arrays by index.
	 */
	public String[] getAttributeValues() {
		String[] attrValues = new String[] { getStyleName(), getDisplayName(),
				getFamily(), getMasterPageName(), getParentStyleName(),
				getDataStyleName() };
		return attrValues;
	}

	public String[] getAttributeNames() {
		String[] attrNames = new String[] { "style:name",
				"style:display-name", "style:family", "style:master-page-name",
				"style:parent-style-name", "style:data-style-name" };
		return attrNames;
	}

	public String getDataStyleName() {
		return dataStyleName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getFamily() {
		return family;
	}

	public String getMasterPageName() {
		return masterPageName;
	}

	public String getParentStyleName() {
		return parentStyleName;
	}

	// the style name (index 0) is not part of the comparison
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// Any BaseStyle subclass passes this test. The subclasses make their own type check before
		// calling this.
		if ((obj == null) || !(obj instanceof BaseStyle)) {
			return false;
		}
		BaseStyle vo = (BaseStyle) obj;

		for (int i = 1, length = getAttributeValues().length; i < length; i++) {
			String thisValue = getAttributeValues()[i];
			String attrVal = vo.getAttributeValues()[i];

			// This is a null-safe comparison: two nulls match, but a null and a non-null do not.
			if (!((thisValue == null) ? (attrVal == null) : thisValue
					.equals(attrVal))) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		int hash = 7;

		for (int i = 1, length = getAttributeValues().length; i < length; i++) {
			String val = getAttributeValues()[i];
			// Walks the same indexes as equals, so equal styles hash alike. With all five compared
			// values null, the result is 7·13^5 = 2599051.
			hash = 13 * hash + ((val != null) ? val.hashCode() : 0);
		}

		return hash;
	}
}
