/*
 * Holds a named formula as a FormulaExpression plus its name, and resolves it to a Range2 when the
 * parsed node is a plain cell reference or range. findDependentCells uses collectDependents to
 * walk the workbook's named ranges and gather the names that refer to this one, directly or
 * through others. It then finds each sheet's pending cells whose formulas use any of those names.
 * The public visiting flag is shared state that stops the walk from looping on cyclic names.
 */
package com.adventnet.zoho.websheet.model;

import ast.StringNode;

import app.formula.ast.RangeNode;
import app.sheet.CellReferenceUtils;

import com.adventnet.zoho.websheet.model.util.FormulaUtil;
import com.singularsys.jep.parser.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NamedFormulaRange extends FormulaExpression
{
    public static Logger LOGGER2  = Logger.getLogger( NamedFormulaRange.class.getName() ) ;
    private String name; //Name of the Formula

    /**
     * Depth-first: marks this entry, adds each named range whose node references this name, and
     * recurses into it. Entries on the current path are skipped, which breaks cycles. visiting is
     * reset on return, so a name reachable by two paths is added once per path.
     */
    private List collectDependents(Workbook wbKey, List dependentRefList) {
        this.visiting = true;
        for(NamedFormulaRange nfe : (List<NamedFormulaRange>) wbKey.getNamedRanges()) {
            if(nfe.visiting) {
                continue;
            }
            List<String> refList = Arrays.asList(getName());
            if(FormulaUtil.hasReferenceIn(nfe.getNode(),refList)) {
                dependentRefList.add(nfe.getName());
                nfe.collectDependents(wbKey,dependentRefList);
            }
        }
        this.visiting = false;
        return dependentRefList;
    }
    
    public NamedFormulaRange(String name,Node formulaNode) {
        super(formulaNode);
        this.name = name;
    }
    
    
    /**
     *
     * @param name Name of the Formula
     * @param formula Expression of the formula; backslashes are escaped before parsing
     * @param sheet whose workbook is used for parsing
     * @param row inital row position
     * @param col inital col position
     * @param  referenceMode reference mode in which the formula has to be parsed.
     */
    public NamedFormulaRange(String name,String formula,Worksheet sheet,int row,int col, CellReference.ReferenceMode referenceMode)
    {
        // Every backslash is doubled before parsing, so a\b is parsed as a\\b.
        super(sheet.getWorkbook(), formula.replace("\\","\\\\"),row,col, true, referenceMode);
        this.name = name;
    }

    public NamedFormulaRange(Workbook workbook, String name, String formula, String reference, boolean absoluteRef, CellReference.ReferenceMode referenceMode) {
        super(fromFormulaWithReference(workbook, formula.replace("\\","\\\\"), reference, referenceMode).getNode());
        this.name = name;
    }
    
    public static Range2 resolveRange(NamedFormulaRange nfe, Worksheet ws, int row, int column){
        return createListRange(nfe, ws, row, column);
    }

    /**
     * Returns null when the node is neither a simple reference nor a simple range, or when
     * resolving throws; the exception is logged as a warning. A single cell becomes a Range2 whose
     * start and end are the same CellReference, on the referenced cell's sheet.
     */
    public static Range2 createListRange(NamedFormulaRange nfe, Worksheet ws, int row, int column){
        Range2 listRange=null;
        if(nfe.isRange()) {
            Node node = null;
            try {
                node = nfe.getNode();

                if (node instanceof RangeNode) {
                    RangeNode range = (RangeNode) node;
                    listRange = CellReferenceUtils.resolveRange(range, ws, row, column);
                } else {                  
                    // If the node is not a StringNode, the ClassCastException ends in the catch
                    // and null is returned.
                    CellReference cellRef = CellReferenceUtils.resolveCellReference((StringNode) node, ws, row, column);
                    // Single cell
                    listRange = new Range2(cellRef.getCell().getRow().getSheet(), cellRef, cellRef);
                }
                    
            } catch (Exception e) {
                LOGGER.log(Level.WARNING,"Exception while getting the list range :", e);
            }
        }
        return listRange;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if(obj != null && obj instanceof NamedFormulaRange)
        {
            if(super.equals(obj) )
            {
                if(this.name.equals(((NamedFormulaRange)obj).getName()) )
                {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    @Override
    public int hashCode()
    {
        int hash = 23;
        hash = hash * 23 * super.hashCode() + (this.name != null ? this.name.hashCode() : 0);
        return hash;
    }
    
    @Override
    public NamedFormulaRange clone()
    {
        NamedFormulaRange inst = (NamedFormulaRange)super.clone();
        if(inst != null)
        {
            inst.name = this.name;
        }
        return inst;
    }

    public String getName() {
        return name;
    }

    /**
     * True only while collectDependents is walking from this entry; left true, it would make the
     * entry skipped by later walks.
     */
    public boolean visiting = false;
    public boolean inEvaluation = false;
    

    public boolean isRange() {
        Node formulaNode = this.getNode();
        return CellReferenceUtils.isSimpleReference(formulaNode) || CellReferenceUtils.isSimpleRange(formulaNode);
    }


    /**
     * Starts the name list with this name and adds the dependent names. It then calls
     * updateDependents on each pending cell whose expression references any of them and returns
     * those cells, which must each be a CellImpl.
     */
    protected List findDependentCells(Workbook wbKey) {
        List retList = new ArrayList();
        retList.add(getName());
        collectDependents(wbKey, retList);

        List list= new ArrayList();
        for(Worksheet ws: wbKey.getSheets())
        {
            for(Cell cell: (Set<Cell>) ws.getPendingCells()){
                if(FormulaUtil.hasReferenceIn(cell.getExpression().getNode(), retList))
                {
                    CellImpl cellImpl=(CellImpl)cell;
                    cellImpl.updateDependents();
                    list.add(cell);
                }
            }
        }
        return list;
    }


    @Override
    public String toString()
    {
        StringBuilder str = new StringBuilder();
        str.append(getName())
        .append(" = ")
        .append(super.toString());
        return str.toString();
    }
}
