/*
 * Turns an XLSX autoFilter element into an AutoFilter on the worksheet, taking one tag at a time
 * through startElement. The opening autoFilter tag parses the range and creates the model, so it
 * must come before any filterColumn tag, which uses that model. Each filterColumn sets the column
 * that every later condition carries. Filter values go to an OR group, and color, top10 and custom
 * conditions go to the AND root, except that custom ones go to the OR group when their
 * customFilters tag is not marked and. The closing autoFilter tag links the groups and installs
 * them.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Filter;
import com.adventnet.zoho.websheet.model.FilterCondition;
import com.adventnet.zoho.websheet.model.Worksheet;

import java.util.List;
import java.util.logging.Level;

class AutoFilterXMLParser extends BaseParser implements XMLParser {

    /**
     * Null until the opening autoFilter tag is parsed; parseFilterColumn and applyAutoFilter both
     * dereference it.
     */
    private AutoFilter autoFilterModel;
    private final Worksheet sheet;
    /**
     * Column of the current filterColumn tag, 0 when colId is absent; it stays set until the next
     * filterColumn tag.
     */
    private int columnId;
    private final Filter rootFilter = new Filter(Filter.Type.AND);
    private Filter orFilter = null;
    /**
     * Creates the OR group on first use, so orFilter stays null when no condition needs it and
     * applyAutoFilter then nests nothing.
     */
    private Filter getOrFilter(){
        if(orFilter == null){
            orFilter = new Filter(Filter.Type.OR);
        }
        return orFilter;
    }
    /**
     * True outside customFilters; inside one it follows that tag's and attribute, and it is reset
     * to true at the closing tag.
     */
    private boolean andMode = true;

    AutoFilterXMLParser(XmlReader xr, Worksheet sheet, List errorResp) {
        super(xr,errorResp);
        this.sheet = sheet;
    }
    /**
     * Builds the chain NONE filter, then rootFilter, then orFilter when one exists, and hands it
     * to the model at the closing autoFilter tag.
     */
    private void applyAutoFilter() {
        final Filter filter = new Filter(Filter.Type.NONE);
        filter.setNestedFilter(this.rootFilter);
        if (this.orFilter != null) {
            this.rootFilter.setNestedFilter(this.orFilter);
        }
        this.autoFilterModel.setFilter(filter);
    }
    
    /**
     * Reads the ref range as four bounds; the first two locate the start cell and the last two the
     * end cell, and both cells are created if missing.
     */
    private void parseRef() {
        final String attribute = this.reader.getAttribute("ref");

        try{
            final int[] range = XlsxUtils.parseRangeBounds(attribute);
            final Cell startCell = this.sheet.getOrCreateCell(range[0], range[1]);
            final Cell endCell = this.sheet.getOrCreateCell(range[2], range[3]);
            this.autoFilterModel = new AutoFilter(this.sheet, startCell, endCell, true, true);        
        }catch(final Exception ex){
            // the range parsing reports failures as an undeclared XLSXException
            if (!(ex instanceof XLSXException)) {
                // Any other exception passes up unchanged and unlogged, and sneakyThrow lets a
                // checked one through without wrapping.
                throw sneakyThrow(ex);
            }
            // A range failure is tagged as a silent FILTER problem with the sheet name, logged
            // with up to five stack frames and rethrown, so autoFilterModel stays null.
            final XLSXException e = (XLSXException) ex;
            e.setFeature(XLSXException.FEATURE.FILTER);
            e.setSilent(true);
            e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.SHEET_NAME, sheet.getName()));
            e.logException(logger, Level.SEVERE);
            throw sneakyThrow(e);
        }
    }
    
    /**
     * Encodes a color filter as an = condition of type NUMBER whose value names the differential
     * style. A cellColor of "0" selects font color and any other value selects cell color, so a
     * dxfId whose style is named S gives "bycellcolor(S)". The condition always joins the AND
     * root, whatever andMode says.
     */
    private void parseCellColor() {
        String cellattr = this.reader.getAttribute("cellColor");
        String dxfId = this.reader.getAttribute("dxfId");
        String key = XmlTagNames.CE_DXF + dxfId;
        String styleName = this.sheet.getWorkbook().getStyle(key).getStyleName();
        String color = "bycellcolor";
        if ("0".equals(cellattr)) {
            color = "byfontcolor";
        }
        color = color + "(" + styleName + ")";
        final FilterCondition condition = new FilterCondition(this.columnId, "NUMBER", color, "=");
        this.rootFilter.addCondition(condition);
    }

    /**
     * A missing operator defaults to equal before mapping. If mapping fails, the error is stored
     * in errors and logged as a warning, and the condition is still added with the operator text
     * as read.
     */
    private void parseCustomFilter() {
        String attrOpr = this.reader.getAttribute("operator");
        final String attrVal = this.reader.getAttribute("val");
        if (attrOpr == null) {
            attrOpr = "equal";
        }
        try{
            attrOpr = XlsxAttributeMapper.toCellIsOperator(attrOpr);
        }catch(final Exception ex){
            // an unknown operator is reported as an undeclared XLSXException
            if (!(ex instanceof XLSXException)) {
                throw sneakyThrow(ex);
            }
            final XLSXException e = (XLSXException) ex;
            this.errors.add(e);
            e.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.VALUE, attrVal));
            e.logException(this.logger, Level.WARNING);
        }
        // The enclosing customFilters decides placement: with and="1" the condition joins the AND
        // root, otherwise the OR group.
        final FilterCondition condition = new FilterCondition(this.columnId, null, attrVal, attrOpr);
        if (this.andMode) {
            this.rootFilter.addCondition(condition);
        } else {
            getOrFilter().addCondition(condition);
        }
    }

    private void enableAndMode() {
        this.andMode = true;
    }

    /**
     * Only the exact text "1" gives AND mode; an absent or any other value gives OR mode.
     */
    private void parseAndAttribute() {
        final String andVal = this.reader.getAttribute("and");
        this.andMode = ((andVal != null) ? andVal.equals("1") : false);
    }

    /**
     * A non-numeric colId makes Integer.valueOf throw NumberFormatException. The flag passed to
     * setDirty is true when showButton is absent or "true", and false otherwise.
     */
    private void parseFilterColumn() {
        final String attrColId = this.reader.getAttribute("colId");
        if (attrColId != null) {
            this.columnId=Integer.valueOf(attrColId);
        } else {
            this.columnId=0;
        }
        String str = this.reader.getAttribute("hiddenButton");
        str = this.reader.getAttribute("showButton");
        final boolean showButton = (str != null) ? str.equals("true") : true;
        this.autoFilterModel.setDirty(showButton);
    }

    /**
     * Each listed value becomes an = condition in the OR group, so the values are combined with
     * OR.
     */
    private void parseFilterValue() {
        final String attr = this.reader.getAttribute("val");
        final FilterCondition condition = new FilterCondition(this.columnId, null, attr, "=");
        getOrFilter().addCondition(condition);
    }

    /**
     * Builds the operator from two flags: top="0" gives bottom and anything else gives top, while
     * percent="1" gives percent and anything else gives values. For example, top="0" with
     * percent="1" makes "bottom percent", with val as the value, and the condition always joins
     * the AND root.
     */
    private void parseTop10() {
        final String top10Val = this.reader.getAttribute("top");
        final String attr = this.reader.getAttribute("val");
        final String percentVal = this.reader.getAttribute("percent");
        final StringBuilder buffer = new StringBuilder();
        if ("0".equals(top10Val)) {
            buffer.append("bottom");
        } else {
            buffer.append("top");
        }
        buffer.append(" ");
        if ("1".equals(percentVal)) {
            buffer.append("percent");
        } else {
            buffer.append("values");
        }
        final FilterCondition condition = new FilterCondition(this.columnId, null, attr, buffer.toString());
        this.rootFilter.addCondition(condition);

    }

    /**
     * Dispatches on the event type read from the reader and on the tag name, and ignores any tag
     * not listed here.
     */
    @Override
    public void startElement(final String ele) {
        final int eventType = this.reader.getEventType();

        switch(eventType){
            case 2:{ // start tag
                switch(ele){
                    case "autoFilter":
                        this.parseRef();
                        return;
                    case "filterColumn":
                        this.parseFilterColumn();
                        return;
                    case "filter":
                        this.parseFilterValue();
                        return;
                    case "customFilters":
                        this.parseAndAttribute();
                        return;
                    case "customFilter":
                        this.parseCustomFilter();
                        return;
                    case "colorFilter":
                        this.parseCellColor();
                        return;
                    case "top10":
                        this.parseTop10();
                        return;
                }
                return;
            }
            case 3:{ // end tag
                switch(ele){
                    case "customFilters":
                        this.enableAndMode();
                        return;
                    case "autoFilter":
                        this.applyAutoFilter();
                        return;
                }
                return;
            }
        }
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startDocument() {
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves as it is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e) so the compiler sees the branch
        // end.
        throw (T) thrown;
    }
}
