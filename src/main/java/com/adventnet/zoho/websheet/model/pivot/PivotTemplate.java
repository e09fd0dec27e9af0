/*
 * Element lists 32 parts of a pivot table that a template can style, from the whole table down to
 * stripes, headers, subtotals, grand totals and the data range.
 */
package com.adventnet.zoho.websheet.model.pivot;

public class PivotTemplate {

    public enum Element {
          WHOLE_TABLE,
          REPORTFILTERLABELS,
          REPORT_FILTER_VALUES,
          FIRST_COLUMN_STRIPE,
          SECOND_COLUMN_STRIPE,
          FIRST_ROW_STRIPE,
          SECOND_ROW_STRIPE,
          FIRST_COLUMN,
          HEADER_ROW,
          FIRST_HEADER_CELL,
          /**
           * Subtotal columns, rows, subheadings and subtotal cells each come in levels 1 to 3.
           * ordinal() follows declaration order, so inserting a constant shifts every later
           * ordinal.
           */
          SUBTOTAL_COLUMN_1,
          SUBTOTAL_COLUMN_2,
          SUBTOTAL_COLUMN_3,
          BLANK_ROW,
          SUBTOTAL_ROW_1,
          SUBTOTAL_ROW_2,
          SUBTOTAL_ROW_3,
          COLUMN_SUBHEADING_1,
          COLUMN_SUBHEADING_2,
          COLUMN_SUBHEADING_3,
          ROW_SUBHEADING_1,
          ROW_SUBHEADING_2,
          ROW_SUBHEADING_3,
          GRAND_TOTAL_COLUMN,
          GRAND_TOTAL_ROW,
          SUBTOTALCELL_ROW_1,
          SUBTOTALCELL_ROW_2,
          SUBTOTALCELL_ROW_3,
          SUBTOTALCELL_COLUMN_1,
          SUBTOTALCELL_COLUMN_2,
          SUBTOTALCELL_COLUMN_3,
          DATA_RANGE;
        }
}
