/*
 * Collects parsed cells as URL-encoded strings into a JSON array with one inner array per row.
 * newRow and end both close the current row, so a full parse yields every row.
 */
package com.zoho.sheet.util.textimport;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.logging.Logger;

import net.sf.json.JSONArray;

public class PasteTextListener implements RangeListener {
	public static final Logger LOGGER = Logger.getLogger(ContentParser.class.getName());
	private JSONArray values;
	private JSONArray columns;

	public PasteTextListener() {
		values = new JSONArray();
		columns = new JSONArray();
	}

	/**
	 * Form-encodes the text as UTF-8, so spaces become plus signs; if encoding fails, the text is
	 * returned unchanged.
	 */
	public static String getEncodedString(String data){ //No I18N
		try {
			data = URLEncoder.encode(data, "UTF-8"); //No I18N
		} catch (UnsupportedEncodingException e) {
		}
		return data;
	}

	@Override
	public void end() {
		values.put(columns);
		columns = new JSONArray();
	}

	public JSONArray getParsedDataAsJSON() {
		return this.values;
	}

	@Override
	public void newCell(String data) {
        String encodedData = getEncodedString(data);
        columns.put(encodedData);
	}

	@Override
	public void newRow() {
		values.put(columns);
		columns = new JSONArray();
	}
}
