/*
 * Unchecked exception that carries structured context for a problem met while reading an XLSX
 * package: the feature affected, a list of typed identity values, a cause type with optional
 * detail, and an XML position. Code that catches it adds context through the package-private
 * setters and then either collects it or logs it with logException. logException renders the
 * context through buildMessage and appends shortened stack traces of this exception and its
 * causes.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class XLSXException extends RuntimeException {

    /**
     * Cause categories; toString gives the label that buildMessage prints after a comma.
     */
    public enum CAUSETYPE{
        ROW_LIMIT_EXCEEDED("Row-Limit-Exceeded"),
        COLUMN_LIMIT_EXCEEDED("Column-Limit-Exceeded"),
        CELLS_LIMIT_EXCEEDED("Cells-limit-Exceeded"),
        PROTECTION("Protection Found In Sheet"),
        UNKNOWN("Unknown"),
        REPOSITORY_NULL("Repository not intialized"),
        ARGUMENT_NULL("Argument null"),
        INVALID_RANGE("Invalid Range"),
        EXTERNAL_SOURCE("Source External"),
        NO_PIVOT_FIELD("All Pivot Fields are Empty"),
        FILE_CORRUPTED("File Corrupted/Misssing File"),
        NOTSUPPORTED("Not-Supported"),
        XMLPULLPARSER_EXCEPTION("XML-PULLPARSER-EXCEPTION");
        private final String type;
        private CAUSETYPE(String t){
            type = t;
        }
        @Override
        public String toString(){
            return type;
        }
    }

    /**
     * Affected feature; its label follows "Lost Property:" directly in the message.
     */
    enum FEATURE{
        CTRL_PROP("Ctrl-Prop"),
        DATAVALIDATION("DataValidation"),
        CONDITIONAL_FORMATTING("Conditional-Formatting"),
        FREEZE_PANE("Freeze-Pane"),
        MERGE_CELLS("Merge-Cells"),
        DRAWING("Drawing"),
        WORKBOOK("Workbook"),
        PIVOT_CACHE_DEFINITION("Pivot-Cache-Definition"),
        PIVOT_TABLE("Pivot-Table"),
        CELL("Cell"),
        CHART("Chart"),
        IMAGE("Image"),
        FILTER("Filter"),
        DATA_BAR("Data-Bar"),
        ICON_SET("Icon-Set"),
        COMMENT("Comment"),
        PATTERN("Pattern"),
        TABLE("TABLE"),
        STYLES("Styles"),
        SHARED_STRINGS("SharedStrings"),
        THEMES("Themes"),
        COLUMN("Column"),
        HYPERLINK("HyperLink"),
        ROW("Rows"),
        CHART_LABEL_POSITION("Lable-Position"),
        CHART_AXIS_POSITION("Chart-Axis-Position"),
        CONTROLS("Controls"),
        HEADERFOTTER("Header-Footer"),
        OLEOBJECTS("Ole-Objects"),
        SHEETPROTECTION("Sheet-Protection"),
        WORKBOOKROTECTION("Workbook-Protection"),
        CELL_FORMULA("Cell-Formula"),
        NAMED_EXPRESSION("Named-Expression"),
        SHEET("Sheet")
        ;

    private final String feature;
    private FEATURE(String f){
        feature = f;
    }
    @Override
    public String toString(){
        return feature;
    }
}

    /**
     * Pairs a TYPE with a value. toString gives "Label:value", so SHEET_NAME with "Data" gives
     * "Sheet-Name:Data", and it gives an empty string when the type or value is null, which
     * buildMessage then skips.
     */
    static class Identity{
        enum TYPE {
            NAME("Name"),
            STYLE_NAME("Style-Name"),
            VALUE("Value"),
            TYPE("Type"),
            FORMULA_ONE("Formula-One"),
            FORMULA_TWO("Formula-Two"),
            REF("Reference"),
            HYPERLINK_DISPLAY("HyperLink-Display"),
            HYPERLINK_LOCATION("HyperLink-Location"),
            CHART_LABEL_POSITION("Chart-Label-Position"),
            CHART_AXIS_POSITION("Chart-Axis-Position"),
            AXIS_LABEL_POSITION("Axis-Label-Position"),
            CHART_CLASS("Chart-Class"),
            CHART_LEGEND_POSITOIN("Chart-Legend-Position"),
            CHART_SOLIDTYPE("Chart-Solid-Type"),
            TRENDLINE_TYPE("TrendLine-Type"),
            AXIS_DIMENSION("Axis-Dimension"),
            ERROR_CATEGORY("Error-Category"),
            MARKER_STYLE("Marker-Style"),
            CHART_DISPLAY_BLANK_TYPE("Chart-Display-Blank-Type"),
            CONDITIONAL_CELLIS_OPERATOR("Conditional-CellIs-Operator"),
            CONDITIONAL_TIMEPERIOD_OPERATOR("Conditional-TimePeriod-Operator"),
            DATAVALIDATION_TYPE("DataValidation-Type"),
            PIVOTFIELD_FUNCTION("Pivot-Field-Function"),
            VERTICAL_ALIGNMENT("Vertical-Alignment"),
            HORIZONTAL_ALIGNMENT("Horizontal-Alignment"),
            PIOVT_FIELD_ORIENTATION("Pivot-Field-Orientation"),
            COLORSCALE_ENTRY_TYPE("ColorScale-Entry-Type"),
            BORDER_STYLE("Border-Style"),
            UNDERLINE_TYPE("UnderLine-Type"),
            TEXT_POSITION("Text-Position"),
            SOURCE_REF("Source-Reference"),
            TARGET_REF("Target-Reference"),
            SHEET_NAME("Sheet-Name"),
            TITEL("Title"),
            PATTERN("Pattern"),
            XMLFile("Xml-File"),
            REPO_FILE("Repository-File"),
            ANCHOR_TYPE("Anchor-Type"),
            CFRULE_TYPE("Conditional-Formatting-Rule-Type"),
            LOCALE_CODE("Locale-Code"),
            CURRETN_PATH("Current-Directory"),
            TARGET_PATH("Target-Path"),
            COLUMN("Column"),
            ROW("Row"),
            UNKNOWN("Unknown"),
            ;
            private final String type;
            private TYPE(){
                type = null;
            }
            @Override
            public String toString(){
                return type;
            }
            private TYPE(String t){
                type = t;
            }
        }
        private TYPE type;
        private String value;
        Identity(TYPE t,String val){
            type = t;
            value = val;
        }
        TYPE getType(){
            return type;
        }
        String getValue(){
            return value;
        }
        @Override
        public String toString(){
            StringBuilder builder = new StringBuilder();
            if(getType() == null || getValue()==null){
                return "";
            }
            builder.append(getType()).append(":");
            if(getValue()==null){
                builder.append("NULL");
            }else{
                builder.append(getValue());
            }
            return builder.toString();
        }
    }

    /**
     * Renders the canonical class name, then " : message" when there is one, then at most limit
     * stack frames, one tab-indented line each; with limit 3 and ten frames only the top three
     * appear.
     */
    private String describeException(Exception o, int limit) {
        StringBuilder builder = new StringBuilder();
        builder.append(o.getClass().getCanonicalName());
        if (o.getMessage() != null) {
            builder.append(" : ").append(o.getMessage());
        }
        builder.append("\n");
        StackTraceElement[] eles = o.getStackTrace();
        for (int i = 0; i < limit && i < eles.length; i++) {
            StackTraceElement ele = eles[i];
            builder.append("\t").append(ele.toString()).append("\n");
        }
        return builder.toString();
    }

    /**
     * Optional XML location text, printed on its own line after the rest of the message.
     */
    private String positionDescription = null;
    /**
     * Identity entries, printed in the order they were added.
     */
    private final List identities = new ArrayList();
    private FEATURE feature;
    private CAUSETYPE causeType;
    private String detail;
    private boolean silent = false;

    XLSXException(){

    }
    XLSXException(String message){
        super(message);
    }
    void addIdentity(Identity id){
        identities.add(id);
    }
    public CAUSETYPE getCauseType(){
        return causeType;
    }
    void setDetail(String det){
        detail = det;
    }
    void setCauseType(CAUSETYPE cause){
        // The first non-null cause sticks and later calls are ignored, so
        // setCauseType(INVALID_RANGE) followed by setCauseType(UNKNOWN) leaves INVALID_RANGE; a
        // null argument leaves the field open for a later call.
        if(causeType == null){
            causeType= cause;
        }
    }
    void setFeature(FEATURE f){
        feature = f;
    }
    void setSilent(boolean b){
        silent =  b;
    }
    void setPositionDescription(String desc){
        positionDescription = desc;
    }
    /**
     * Assembles the summary from the feature label, the identities in parentheses, the cause type,
     * and the detail in parentheses only when a cause type is set. For example, FILTER with a
     * SHEET_NAME identity "S1" and cause UNKNOWN with detail "x" gives "Lost
     * Property:Filter(Sheet-Name:S1), Unknown(x)". If every identity renders empty, "()" still
     * appears.
     */
    String buildMessage(){
        StringBuilder builder = new StringBuilder("Lost Property:");
        if(this.feature != null){
            builder.append(this.feature);
        }
        int len = identities.size();
        if(len != 0){
            builder.append("(");
            // Records the length right after "(" so a comma goes only between printed identities,
            // never before the first one or around skipped empty ones.
            int open = builder.length();
            Identity identifier = null;
            String ident;
            for(int i=0;i<len;i++){
                identifier = (Identity)identities.get(i);
                ident = identifier.toString();
                if(ident.length()!=0){
                    if(builder.length() != open){
                        builder.append(", ");
                    }
                    builder.append(ident);
                }
            }
            builder.append(")");
        }
        CAUSETYPE causeType = getCauseType();
        if(causeType != null){
            builder.append(", ").append(causeType);
            if(detail != null){
                builder.append("(").append(detail).append(")");
            }
        }
        if(positionDescription!=null){
            builder.append("\n[XML-POSITION-DESCRIPTION]:");
            builder.append(positionDescription);
        }
        return builder.toString();
    }
    /**
     * At FINE or INFO nothing is logged. SEVERE keeps five frames per exception and every other
     * level keeps three. The summary and the traces fill the {0} and {1} placeholders of the log
     * record.
     */
    void logException(Logger logger,Level level){
        int limit = 3;
        if(Level.FINE == level || Level.INFO == level){
            limit = 1;
        }else if(Level.SEVERE == level){
            limit = 5;
        }
        if(Level.FINE != level && Level.INFO != level){
            StringBuilder exceptions = new StringBuilder();
            exceptions.append(describeException(this, limit));
            Throwable temp = getCause();
            // Walks the whole cause chain, putting "Caused By: " before each entry.
            while(temp != null){
                exceptions.append("Caused By: ").append(describeException((Exception)temp,limit)).append("\n");
                temp = temp.getCause();
            }
            logger.log(level, "[XLSX-EXCEPTION]{0} \n\t{1}",new Object[]{buildMessage(),exceptions.toString()});
        }
    }
}
