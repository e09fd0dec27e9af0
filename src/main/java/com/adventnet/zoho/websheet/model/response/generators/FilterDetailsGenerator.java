/*
 * Adds writeFilterDetails, taking a filterProps string and a FilterBean, to generate().
 */
package com.adventnet.zoho.websheet.model.response.generators;

import com.zoho.sheet.util.FilterBean;

public interface FilterDetailsGenerator extends ResponseGenerator {
    void writeFilterDetails(String filterProps, FilterBean filterBean);
}
