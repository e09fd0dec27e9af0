/*
 * Interface that holds two value classes, each set only through its constructor. FormInfo pairs an
 * arbitrary content object with a flag telling whether a form is present. FreezePanesInfo records
 * whether panes are frozen, along with the frozen row, column and type as strings.
 */
package com.zoho.sheet.util;

public interface DocumentRenderHelper {
	static class FormInfo {
		Object content;

		boolean isFormAvailable;

		public FormInfo(Object doc, boolean check) {
			content = doc;
			isFormAvailable = check;
		}

		public Object getContent() {
			return content;
		}

		public boolean isAvailable() {
			return isFormAvailable;
		}
	}

	static class FreezePanesInfo {
		boolean isFreezed;

		String freezeRow;
		String freezeCol;
		String freezeType;

		public FreezePanesInfo(boolean isFreezed, String freezeRow, String freezeCol, String freezeType) {
			super();
			this.isFreezed = isFreezed;
			this.freezeRow = freezeRow;
			this.freezeCol = freezeCol;
			this.freezeType=freezeType;
		}

		public String getFreezeType() {
			return freezeType;
		}

		public String getFreezedCol() {
			return freezeCol;
		}

		public String getFreezedRow() {
			return freezeRow;
		}

		public boolean isFreezed() {
			return isFreezed;
		}

	}

}
