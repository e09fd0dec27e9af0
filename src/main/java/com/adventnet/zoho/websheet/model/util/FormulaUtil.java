/*
 * Static helpers over parsed formula trees, each walking the tree recursively from the node passed
 * in. StringNode acts as a reference with a key, a name, a row and column, and relative flags;
 * RangeNode groups references; ErrorNode is a function call with a name and function info. The
 * query methods only read the tree, while adjustReferences and the renaming steps change reference
 * nodes in place. The substitution methods call the CopyingVisitor only after finding a matching
 * key or name, then edit the node that rewrite returns. Printing builds a cell at the requested
 * row and column for the engine's printer.
 */
package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.Column;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.standard.CopyingVisitor;
import com.adventnet.zoho.websheet.model.ext.standard.FormulaPrinter;
import com.singularsys.jep.parser.Node;

import app.formula.ast.RangeNode;
import app.sheet.CellReferenceUtils;
import ast.ErrorNode;
import ast.StringNode;
import app.formula.engine.EvalSkipException;
import app.formula.FormulaException;
import app.formula.engine.NameResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

@SuppressWarnings("unchecked")
public abstract class FormulaUtil {
    public static final Logger log = Logger.getLogger(FormulaUtil.class.getName());

    // Fix sheet references after the origin cell was moved along the given
    // column/row delta
    public static void adjustReferences(Node node, Worksheet origin_sheet, int col_delta, int row_delta) throws FormulaException {
        if (node instanceof RangeNode) {
            RangeNode range = (RangeNode) node;
            if (range.isUseIdentity()) {
                for (int i = 0; i < range.jjtGetNumChildren(); i++) {
                    Node child = range.jjtGetChild(i);
                    adjustReferences(child, origin_sheet, col_delta, row_delta);
                }
            }
        }
        else if (node instanceof StringNode) {
            StringNode ref = (StringNode) node;
            // adjust column
            if (ref.isResolved() && ref.isSheetLocal()) {
                Worksheet sheet = ref.resolveSheet(origin_sheet);
                if (sheet == origin_sheet) {
                    // Example: a column-relative reference storing 2 with col_delta 3 gives
                    // old_col 5; if columnFrom returns 7, the stored value becomes 7 - 3 = 4 and
                    // stays an offset, while an absolute reference would store 7.
                    int old_col = resolveColumn(ref, col_delta);
                    int new_col = ref.columnFrom(col_delta);
                    if (old_col != new_col) ref.setColumn(ref.isColumnRelative() ? new_col - col_delta : new_col);

                    // adjust row
                    int old_row = resolveRow(ref, row_delta);
                    int new_row = ref.rowFrom(row_delta);
                    // Rows follow the same rule, using row_delta.
                    if (old_row != new_row) ref.setRow(ref.isRowRelative() ? new_row - row_delta : new_row);
                }
            }
        }
        else {
            for (int i = 0; i < node.jjtGetNumChildren(); i++) {
                Node child = node.jjtGetChild(i);
                adjustReferences(child, origin_sheet, col_delta, row_delta);
            }
        }
    }

    /**
     * Compares every field except the key: the resolved flag, the name (two nulls count as equal),
     * column, row and the three relative flags. Two references that differ only in key count as
     * the same.
     */
    public static boolean isSameReference(StringNode ref1, StringNode ref2) {
        return 
            ref1.isResolved() == ref2.isResolved() && (ref1.getName() == null ? ref2.getName() == null : ref1.getName().equals(ref2.getName())) && ref1.getColumn() == ref2.getColumn() && ref1.getRow() == ref2.getRow() && ref1.isSheetRelative() == ref2.isSheetRelative() && ref1.isColumnRelative() == ref2.isColumnRelative() && ref1.isRowRelative() == ref2.isRowRelative();
    }

    // Return a Collection of Strings of the names used in a formula
    public static Collection collectNames(Node node) {
        // Names are gathered in tree order with duplicates kept. A StringNode ends the descent,
        // and one with a null name adds nothing.
        List names = new ArrayList();
        if (node instanceof StringNode) {
            StringNode ref = (StringNode) node;
            String name = ref.getName();
            if (name != null) names.add(name);
        }
        else {
            for (int i = 0; i < node.jjtGetNumChildren(); i++) {
                names.addAll(collectNames(node.jjtGetChild(i)));
            }
        }

        return names;
    }

    // Return a Collection of Strings of the references used in a formula
    public static Collection collectReferencedNames(Node node, Collection reference_names) {
        // Keys that appear in reference_names are collected in tree order, so a key used twice
        // appears twice.
        List names = new ArrayList();
        if (node instanceof StringNode) {
            String key = ((StringNode ) node).getKey();
            if (reference_names.contains(key)) names.add(key);
        }
        else {
            for (int i = 0; i < node.jjtGetNumChildren(); i++) {
                names.addAll(collectReferencedNames(node.jjtGetChild(i), reference_names));
            }
        }
        return names;
    }

    /**
     * Prints in the engine's non-localized syntax with positions relative to row 0, column 0 and
     * opcode off.
     */
    public static String toFormulaString(Node node, Workbook workbook) {
        return formatFormulaAtOrigin(node, workbook,
                false);
    }

    public static String toFormulaStringAt(Node node, Workbook workbook,
            int row, int column) {
        return formatFormulaAt(node, workbook, row, column, false);
    }
    
  public static String formatFormulaAt( Node node, Workbook workbook, int row, int column,
        boolean opcode ) {
    // The engine's printer must be a FormulaPrinter or the cast throws ClassCastException. The
    // CellImpl only supplies the row and column that references are printed against.
    FormulaPrinter fp = (FormulaPrinter) Workbook.getFormulaEngine().getPrinter();
    return fp.formatAbsolute( node, new CellImpl( new Row( new Worksheet( workbook ), row ), new Column( new Worksheet( workbook ), column ) ),
        opcode );
  }

  public static String formatFormulaAtOrigin( Node node, Workbook workbook,
      boolean opcode ) {
    return formatFormulaAt( node, workbook, 0, 0, opcode );
  }

  public static String toLocalFormulaStringAt(Node node, Workbook workbook,
            int row, int column) {
        return toLocalFormulaString(node, workbook, row, column, false);
    }
  public static String toLocalFormulaString( Node node, Workbook workbook, int row, int column,
      boolean opcode ) {
    // Builds the same position-only cell as formatFormulaAt, but prints with the local engine's
    // printer in the workbook's locale.
    CellImpl cell = new CellImpl( new Row( new Worksheet( workbook ), row ), new Column( new Worksheet( workbook ), column ) );
    FormulaPrinter printer = (FormulaPrinter) Workbook.getLocalFormulaEngine().getPrinter();
    return printer.formatLocalized( node, cell, workbook.getLocale(), opcode);
  }
  
    // Substitute each AST where any of the given reference_names is used for
    // another
    public static Node substituteIfReferenced(CopyingVisitor copy_visitor, Node node, Collection reference_names) {
        // When no key matches, the same node is returned and rewrite is never called. If rewrite
        // throws EvalSkipException, node still holds the input, and that is returned.
        if (!hasReferenceIn(node, reference_names)) return node;
        try {
            if (false)
                throw ((EvalSkipException ) null);
            node = copy_visitor.rewrite(node);
            // Matching keys are unmarked on the tree returned by rewrite.
            unmarkMatchingNames(node, reference_names);
        }
        catch (EvalSkipException e) {
            ;
        }
        return node;
    }

    // Substitute each AST where any of the given names is used for another
    public static Node substituteNames(CopyingVisitor copy_visitor, NameResolver name_resolver, Node node, Map new_names) {
        // The caller's map is passed as the reference map, so it renames keys; the name map is
        // empty, so no names change.
        return substituteNameMaps(copy_visitor, name_resolver, node, new HashMap(), new_names);
    }

    public static Node substituteNameMaps(CopyingVisitor copy_visitor, NameResolver name_resolver, Node node, Map new_names, Map new_reference_names) {
        // Rewrites only when some key is in new_reference_names or some name is in new_names. Both
        // maps are then applied to the rewritten node, and an EvalSkipException returns the input
        // as it was.
        if (!hasReferenceIn(node, new_reference_names.keySet()) && !hasNameIn(node, new_names.keySet())) return node;
        try {
            if (false)
                throw ((EvalSkipException ) null);
            node = copy_visitor.rewrite(node);
            renameReferences(name_resolver, node, new_names, new_reference_names);
        }
        catch (EvalSkipException e) {
            ;
        }
        return node;
    }

    /**
     * An unresolved reference throws FormulaException with the NAME error text. A relative row is
     * an offset, so a stored 2 with row_delta 5 resolves to 7, while an absolute row 2 stays 2.
     */
    public static int resolveRow(StringNode ref, int row_delta) throws FormulaException {
        if (!ref.isResolved()) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        int row = ref.getRow();
        if (ref.isRowRelative()) return row_delta + row;
        else return row;
    }

    /**
     * Column counterpart of resolveRow, with the same rules.
     */
    public static int resolveColumn(StringNode ref, int col_delta) throws FormulaException {
        if (!ref.isResolved()) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        int col = ref.getColumn();
        if (ref.isColumnRelative()) return col_delta + col;
        else return col;
    }

    /**
     * Clears the mark on each reference whose non-null key is in reference_names; children of a
     * StringNode are not visited.
     */
    private static void unmarkMatchingNames(Node node, Collection reference_names) {
        if (node instanceof StringNode) {
            StringNode ref = (StringNode) node;
            String key = ref.getKey();
            if ((key != null) && reference_names.contains(key)) {
                ref.setMarked(false);
            }
        }
        else {
            for (int i = 0; i < node.jjtGetNumChildren(); i++) {
                Node child = node.jjtGetChild(i);
                unmarkMatchingNames(child, reference_names);
            }
        }
    }

    /**
     * Unlike the name and key searches, descent continues below a StringNode that is not
     * row-relative. A relative row anywhere in the subtree therefore counts.
     */
    public static boolean hasRelativeRow(Node node) {
        if (node instanceof StringNode && ((StringNode) node).isRowRelative()) return true;

        for (int i = 0; i < node.jjtGetNumChildren(); i++) {
            if (hasRelativeRow(node.jjtGetChild(i))) return true;
        }

        return false;
    }

    /**
     * Column counterpart of hasRelativeRow.
     */
    public static boolean hasRelativeColumn(Node node) {
        if (node instanceof StringNode && ((StringNode) node).isColumnRelative()) return true;

        for (int i = 0; i < node.jjtGetNumChildren(); i++) {
            if (hasRelativeColumn(node.jjtGetChild(i))) return true;
        }

        return false;
    }

    /** Returns true if the formula contains any reference */
    public static boolean hasReference(Node node) {
        // Any StringNode counts, whether resolved or not and whatever its flags.
        if (node instanceof StringNode) return true;

        for (int i = 0; i < node.jjtGetNumChildren(); i++) {
            if (hasReference(node.jjtGetChild(i))) return true;
        }

        return false;
    }

    /** Returns true if the given formula contains one of the given names */
    public static boolean hasNameIn(Node node, Collection names) {
        // A StringNode decides the answer alone: its children are not searched, and a null name
        // gives false.
        if (node instanceof StringNode) {
            StringNode ref = (StringNode) node;
            String name = ref.getName();
            return ((name != null) && names.contains(name)) ? true : false;
        }
        else {
            for (int i = 0; i < node.jjtGetNumChildren(); i++) {
                if (hasNameIn(node.jjtGetChild(i), names)) return true;
            }
        }

        return false;
    }

    /** Returns true if the given formula contains one of the given function names */
    public static boolean hasFunctionNameIn(Node node, Collection names) {
        // Checks the name of every ErrorNode in the subtree, depth first, and stops at the first
        // match.
        if ((node instanceof ErrorNode) && names.contains(((ErrorNode) node).getName())) return true;

        for (int i = 0; i < node.jjtGetNumChildren(); i++) {
            if (hasFunctionNameIn(node.jjtGetChild(i), names)) return true;
        }

        return false;
    }

    /** Returns true if the given formula contains one of the given references */
    public static boolean hasReferenceIn(Node node, Collection reference_names) {
        // Tests the key against reference_names, and a StringNode ends the search on its branch.
        if (node instanceof StringNode) {
            StringNode ref = (StringNode) node;
            return reference_names.contains(ref.getKey());
        }
        else {
            for (int i = 0; i < node.jjtGetNumChildren(); i++) {
                if (hasReferenceIn(node.jjtGetChild(i), reference_names)) return true;
            }
        }

        return false;
    }

    /**
     * Flags gathered by getFormulaMetaData; their declared order is also the iteration order of
     * the EnumSet it returns.
     */
    public static enum FormulaMetaData {
        DYNAMIC_FORMULA, FILTER_FORMULA,  RELATIVE_FORMULA, STOCK_FORMULA,DYNAMIC_DEPENDENT_FORMULA;
    }

    /**
     * A StringNode with any relative flag, or a RangeNode that is unnamed or holds relative rows
     * or columns, returns RELATIVE_FORMULA alone. A StringNode or RangeNode that fails those tests
     * yields an empty set, and its children are not read. Any other node adds its ErrorNode flags,
     * then the union of its children's sets. Example: a dynamic ErrorNode with a relative
     * StringNode child yields DYNAMIC_FORMULA and RELATIVE_FORMULA.
     */
    public static Set getFormulaMetaData(Node node) {
        Set formulaMetaDataSet = EnumSet.noneOf(FormulaMetaData.class);
        if (node instanceof StringNode) {
            StringNode ref = (StringNode) node;
            if (ref.isSheetRelative() || ref.isColumnRelative() || ref.isRowRelative()) {
                formulaMetaDataSet.add(FormulaMetaData.RELATIVE_FORMULA);
                return formulaMetaDataSet;
            }
        }
        else if(node instanceof RangeNode){
                RangeNode rangeNode = (RangeNode) node;
                if(rangeNode.isUnnamed() || hasRelativeColumn(rangeNode) || hasRelativeRow(rangeNode)){
                         formulaMetaDataSet.add(FormulaMetaData.RELATIVE_FORMULA);
                         return formulaMetaDataSet;
                }
        }else {
            if (node instanceof ErrorNode) {
                ErrorNode errNode = (ErrorNode)node;
                if((errNode).getFunctionInfo().isDynamic()){
                    formulaMetaDataSet.add(FormulaMetaData.DYNAMIC_FORMULA);
                }
                if(((errNode).getFunctionInfo()).isStock()){
                    formulaMetaDataSet.add(FormulaMetaData.STOCK_FORMULA);
                }
                if(((errNode).getFunctionInfo()).isFilter()) {
                    formulaMetaDataSet.add(FormulaMetaData.FILTER_FORMULA);
                }
                if( ((ErrorNode) node).getFunctionInfo().isDynamicDependent()) {
                    formulaMetaDataSet.add(FormulaMetaData.DYNAMIC_DEPENDENT_FORMULA);
                }
            }
            for (int i = 0; i < node.jjtGetNumChildren(); i++) {
                formulaMetaDataSet.addAll(getFormulaMetaData(node.jjtGetChild(i)));
            }
        }
        return formulaMetaDataSet;
    }

    public static void refreshFormula(Node node, Workbook workbook) {
        
    }

    // Rename references and names in AST
    private static void renameReferences(NameResolver name_resolver, Node node, Map new_names, Map new_reference_names) {
        if (node instanceof StringNode) {
            StringNode ref = (StringNode) node;
            // The key and the name are renamed independently; the new key is the new reference
            // name (a sheet's key is its name unless it has one of its own).
            String new_reference_name = (String) new_reference_names.get(ref.getKey());
            if (new_reference_name != null){
                ref.setKey(new_reference_name);
	    }
            // The name is looked up apart from the key, so one reference can receive both changes;
            // children of a StringNode are not visited.
            String new_name = (String) new_names.get(ref.getName());
            if (new_name != null) {
                ref.setName(new_name);
            }
        }
        else {
            for (int i = 0; i < node.jjtGetNumChildren(); i++) {
                Node child = node.jjtGetChild(i);
                renameReferences(name_resolver, child, new_names, new_reference_names);
            }
        }
    }
}
