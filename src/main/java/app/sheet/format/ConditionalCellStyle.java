/*
 * Conditional-format rule that attaches a cell style or a number style to cells where a formula
 * expression yields a nonzero number, boolean or date. The constructors resolve or register the
 * style in the workbook. apply walks a cell range and evaluates the expression through
 * getStyleValue. It records each matching CellStyle2, wrapped in StyleWithFlag, on a per-cell
 * ConditionalEntryBuilder in a map keyed by CellPosition. The caller owns that map, so several
 * rules can add to the same cell's builder, and copyForWorkbook rebinds cell styles by name for
 * another workbook.
 */
package app.sheet.format;

import app.sheet.format.ConditionalStyleResponse.CellPosition;
import app.sheet.format.ConditionalStyleResponse.ConditionalEntryBuilder;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Column;
import com.adventnet.zoho.websheet.model.ConditionalFormatEntry;
import com.adventnet.zoho.websheet.model.ConditionalStyle;
import com.adventnet.zoho.websheet.model.ConditionalStyleObject;
import com.adventnet.zoho.websheet.model.Row;
import app.sheet.format.StyleWithFlag;
import com.adventnet.zoho.websheet.model.ValidationCondition;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.style.NumberStyle;
import com.adventnet.zoho.websheet.model.util.ConditionalFormatOperator;
import com.singularsys.jep.parser.Node;

import app.formula.FormulaException;
import sheet.functions.FunctionUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

public class ConditionalCellStyle extends ValidationCondition implements ConditionalStyle {    
    /**
     * Holds either a CellStyle2 or a NumberStyle; isNumberStyle, equals and toString tell them
     * apart by runtime type, not by a separate flag.
     */
    private Object style;
    
    /**
     * Number styles and cell styles are looked up in separate tables, with the workbook style map as the
     * fallback. A missing number style is an error. A missing cell style is replaced by a new
     * empty CellStyle2 registered in the workbook, so style is not null when this returns.
     */
    protected ConditionalCellStyle(Workbook wb, String ctxPath, String cellAddress, String styleName,boolean isNumberStyle) {
        super(wb, ctxPath, cellAddress);
        Object styObj = isNumberStyle?wb.getNamedStyle(styleName):wb.getCellStyle(styleName);
        if(styObj==null){
            styObj=wb.getStyleMap().get(styleName);
        }
        this.style = styObj;
        if(this.style==null){
            if(isNumberStyle){
                throw new IllegalArgumentException("Cannot find NumberStyle for : "+ ctxPath+" : "+styleName);
            } 
            LOGGER.log(Level.INFO, "Unable to create MapStyle for {0} : {1}", new Object[]{ctxPath, styleName});
            style = new CellStyle2();
            wb.addCellStyleEntry((CellStyle2)style);
        }
            
    }
    @Override
    public ConditionalCellStyle clone(){
        return (ConditionalCellStyle)super.clone();
    }

    public Object getStyle() {
        return this.style;
    }
    public boolean isNumberStyle(){
        return this.style instanceof NumberStyle;
    }
    @Override
    public boolean isInvalid() {
        return containsSpecialNode();
    }
    @Override
    public void applyTo(ConditionalEntryBuilder ceb, Object obj) {
        // apply passes only non-null StyleWithFlag values here; any other object type raises
        // ClassCastException.
        ceb.addRule((StyleWithFlag) obj);
    }

    @Override
    public List getIntervals() {
        // The whole rule is exposed as one FORMULA entry holding its expression, with no
        // thresholds or intervals.
        return Arrays.asList(new ConditionalFormatEntry(ConditionalFormatEntry.Entry_Type.FORMULA,getExpression()));
    }
    @Override
    public boolean apply(Worksheet ws, CellLocation cellLoc, ConditionalStyleObject cso, long timeStamp, int pass, Map map,boolean allCellStyles) {
        // The mode is read from the rule held by cso, not from this object, so
        // cso.getConditionalStyle() must be a ConditionalCellStyle. With a FORMULA condition every
        // cell in the span is evaluated on its own; otherwise only the top-left cell is evaluated
        // and its result is copied over the span further down.
        boolean useRowCol = ((ConditionalCellStyle)cso.getConditionalStyle()).getConditionType() == ConditionalFormatOperator.ConditionType.FORMULA;
        // Example: a span of 3 columns by 2 rows starting at column 2, row 5 gives 6 evaluations
        // in FORMULA mode; any other mode evaluates only row 5, column 2 and spreads its result to
        // the 5 other cells.
        int colMax = !useRowCol?1:cellLoc.getColumnSpan();
        int rowMax = !useRowCol?1:cellLoc.getRowSpan();

        for(int i=cellLoc.getColumn();i<(cellLoc.getColumn()+colMax);i++){
            for(int j=cellLoc.getRow();j<(cellLoc.getRow()+rowMax);j++){
                CellPosition cp = new CellPosition(j, i);
                CellImpl ci = new CellImpl(new Row(ws,j), new Column(ws, i));
                ConditionalEntryBuilder ceb = (ConditionalEntryBuilder) map.get(cp);
                Object styUsed = getStyleValue(ci, cso);
                if(styUsed!=null){
                    // Only CellStyle2 results are kept, wrapped with a false flag; a NumberStyle
                    // result becomes null here, so number-style rules never add a rule to a
                    // builder.
                    styUsed = styUsed instanceof CellStyle2 ? new StyleWithFlag((CellStyle2)styUsed, false) : null;
                }
                if(!allCellStyles && styUsed==null){//conditional style is not defined for this cell
                    continue; //do not create builders when no conditional style applies
                }
                if(ceb==null){
                    ceb = new ConditionalEntryBuilder();
                    // With allCellStyles the new builder is seeded with the sheet's existing cell
                    // style at that position before any rule is added.
                    if(allCellStyles){
                        ceb.setRange(ws.getCellStyle(j, i));
                    }
                    map.put(cp, ceb); 
                    // The name comes from the cell text only when the builder is first created and
                    // a cell exists at that position.
                    Cell cell = ws.getCellInfo(j, i).getCell();
                    if (cell != null) {
                        ceb.setName(cell.getText());
                    }
                }
                if(styUsed!=null){
                    applyTo(ceb, styUsed);
                }
                //non-formula styles are spread over the whole range from the first cell
                if(!useRowCol){
                    // Spread cells that get a new builder take the first cell's name instead of
                    // their own text.
                    String name = ceb.getName();
                    for(int k=i;k<(i+cellLoc.getColumnSpan());k++){
                        for(int l=j;l<(j+cellLoc.getRowSpan());l++){
                            if(k==i && l==j){
                                continue;
                            }
                            CellPosition cp1 = new CellPosition(l, k);
                            ConditionalEntryBuilder ceb1 = (ConditionalEntryBuilder) map.get(cp1);
                            if(ceb1==null){
                                ceb1 = new ConditionalEntryBuilder();
                                if(allCellStyles){
                                    ceb1.setRange(ws.getCellStyle(l, k));
                                }
                                map.put(cp1, ceb1);
                                if(name!=null){
                                    ceb1.setName(name);
                                }
                            }
                            if(styUsed!=null){
                                applyTo(ceb1, styUsed);
                            }

                        }
                    }
                }

            }
        }
        // Always false; results reach the caller only through the builders in map.
        return false;
    }

    @Override
    public boolean isChangeTextColor() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        if(o == null ||!(o instanceof ConditionalCellStyle)){
            return false;
        }
        ConditionalCellStyle cs1 = (ConditionalCellStyle)o;
        // Style kind is compared first, so a number-style rule never equals a cell-style rule,
        // whatever the inherited fields hold.
        if(this.isNumberStyle() != cs1.isNumberStyle())
            return false;
        if(!super.equals((ValidationCondition)cs1)){
            return false;
        }
        
        Object thisObj = this.getStyle();
        Object thatObj = cs1.getStyle();
        if(thisObj == thatObj){
            return true;
        }
        // A null cell style counts as CellStyle2.EMPTY_CELLSTYLE, the same mapping hashCode uses,
        // so equal rules hash alike.
        if(!this.isNumberStyle()){
           thisObj = (thisObj==null) ? CellStyle2.EMPTY_CELLSTYLE : thisObj;
           thatObj = (thatObj==null) ? CellStyle2.EMPTY_CELLSTYLE : thatObj;
           return ((CellStyle2)thisObj).equals(thatObj);
        }else{
            if(thisObj == null || !thisObj.equals(thatObj)){
                return false;
            }
        }
        return true;
    }

    @Override
    public Object getStyleValue(Cell cell, ConditionalStyleObject cso) {
        try {
            Node node = getExpression().getNode();
            // The expression node is evaluated at the given cell by the workbook's standard
            // evaluator, which must be an ArrayFormulaEvaluator.
            Object obj = ((ArrayFormulaEvaluator)Workbook.getStandardContext().getEvaluator()).evaluateNode(node, cell, false, false);
            if (obj instanceof CellValue) {
                obj = ((CellValue) obj).getValue();
            }
            // Only boolean, date and numeric results can match, after conversion with
            // FunctionUtil.toNumber; a result of 0 yields null, a result of 5 yields the style.
            if (obj instanceof Boolean || obj instanceof Date || obj instanceof Number) {
                if (FunctionUtil.toNumber(obj).doubleValue() != 0) {
                    return getStyle();
                }
            }
        } catch (FormulaException ex) {
        }
        // Reached for text or other result types, for zero, and after a FormulaException, which is
        // swallowed so the cell counts as not matching.
        return null;
    }



    @Override
    public ConditionalStyle copyForWorkbook(Workbook other) {
        // A CellStyle2 is looked up again by its style name in the other workbook, so the copy
        // points at that workbook's style object; a NumberStyle reference is kept as is.
        ConditionalCellStyle ccs = (ConditionalCellStyle)this.copy();
        if(this.style instanceof CellStyle2){//copy the cell style from the other workbook
            ccs.style = other.getCellStyle(((CellStyle2)this.style).getStyleName());
        }
        return ccs;
    }

    @Override
    public boolean matchesStyle(ConditionalEntryBuilder ceb) {
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the inherited hash with the style's hash, mapping a null style to
        // EMPTY_CELLSTYLE as equals does.
        int hash = 111 + super.hashCode();
        Object obj = this.style;
        obj = (obj==null)? CellStyle2.EMPTY_CELLSTYLE : obj;
        hash = 37 * hash + obj.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Object obj = this.style;
        // Output is the style name, " = ", then the inherited text; the style must be a non-null
        // CellStyle2 or NumberStyle for the cast to succeed.
        return sb.append(obj instanceof CellStyle2?((CellStyle2)obj).getStyleName():((NumberStyle)obj).getStyleName()).append(" = ").append(super.toString()).toString();
    }
    
    /**
     * Takes a style object rather than a name and registers it in the worksheet's workbook before
     * storing it: a CellStyle2 as a cell style entry, a NumberStyle as a named style; null or any
     * other type throws IllegalArgumentException.
     */
    public ConditionalCellStyle(ConditionalFormatOperator.ConditionType ctype, int priority, String styleId, Object style, Worksheet ws, int startColumn, int startRow) {
        super(ws, startColumn, startRow,ctype,priority,styleId);
        if(style instanceof CellStyle2){
            ws.getWorkbook().addCellStyleEntry((CellStyle2)style);           
        } else if(style instanceof NumberStyle){
            ws.getWorkbook().addNamedStyleObject((NumberStyle)style);
        }else{
            throw new IllegalArgumentException("Apply Cell should be either CellStyle or Numberstyle and not null...");
        }
        this.style = style;
    }
}
