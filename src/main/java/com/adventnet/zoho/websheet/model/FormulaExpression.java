/*
 * Wraps a parsed formula tree. The text constructor balances parentheses, then localizes and
 * normalizes the formula, and hands it to parseFormula. That method drops a leading '=', parses,
 * and can rewrite bare row and column references inside ranges and refresh the tree. It then
 * resolves names against the workbook in A1 or R1C1 mode. A parse failure gives a ParseErrorNode
 * instead of an exception. The flag getters share lazily filled state: the first call runs
 * analyzeFormula and later calls reuse its flags.
 */
package com.adventnet.zoho.websheet.model;

import ast.CellReferenceNode;
import ast.StringNode;

import app.formula.ast.ParseErrorNode;
import app.formula.ast.RangeNode;
import app.sheet.CellReferenceUtils;

import com.adventnet.zoho.websheet.model.ext.standard.FormulaPrinter;
import com.adventnet.zoho.websheet.model.util.FormulaUtil;
import com.adventnet.zoho.websheet.model.util.Utility;
import com.singularsys.jep.parser.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import app.formula.FormulaException;
import app.formula.engine.NameResolver;
import ast.ParseException;

public class FormulaExpression implements Expression{

	public static final Logger LOGGER = Logger.getLogger(FormulaExpression.class.getName());
	
    private boolean dynamic;
    private boolean filter;
    private boolean relative;
    private boolean stock;
    private boolean dynamicDependent;
    /**
     * Once true, the five metadata flags above hold analyzeFormula's result. The node is only
     * assigned in the constructors, so the cached flags stay in step with it.
     */
    private boolean analyzed = false;
    /**
     * Only setRecalculate writes this and only isParsed reads it; it plays no part in the metadata
     * analysis.
     */
    private boolean forced = false;
    
    private com.singularsys.jep.parser.Node node;


    /**
     * Create node with definition contained within the uncompiled
     * <code>formula</code>.
     */
    public FormulaExpression( Workbook workbook, String formula, int row, int col, boolean alreadyPrefixed,
            CellReference.ReferenceMode referenceMode ){
    
        // This constructor passes ignoreRefXlations as false, so ambiguous row and column
        // references inside ranges are rewritten and the tree is refreshed before resolution.
        this.node = parseFormula( workbook,
                Utility.normalizeFormula( Utility.localizeFormula( Utility.balanceParentheses( formula ), workbook.getLocale() ), workbook.getLocale() ),
                row, col, alreadyPrefixed, false, referenceMode );
    }

    public FormulaExpression( com.singularsys.jep.parser.Node node ){
        this.node = node;
    }

    /**
     * Sorts the reference nodes under a range. A StringNode label, taken after its first '.' and
     * uppercased, that is letters with an optional '$' (e.g. "Sheet1.$c" gives "$C") goes to
     * columnNodes; digits (e.g. "12") go to rowNodes. A CellReferenceNode goes to rowNodes when
     * parseRow on its text before the last '.' is not -1. Nested RangeNodes are searched
     * recursively; other node types are not entered.
     */
    @SuppressWarnings( "unchecked" )
    private static void collectReferenceNodes( Node node, List rowNodes, List columnNodes ){
        if( node instanceof StringNode ){
            StringNode strNode = ( (StringNode) node );
            String name = strNode.getLabel();
            String plainName = name.substring( name.indexOf( "." ) + 1 ).toUpperCase();
            boolean columnSyntax = plainName.matches( "[$]?[A-Z]+" );
            boolean rowSyntax = plainName.matches( "[$]?[0-9]+" );
            if( columnSyntax ){
                columnNodes.add( node );
            } else if( rowSyntax ){
                rowNodes.add( node );
            }
        } else if( node instanceof ast.CellReferenceNode ){
            String label = ( (ast.CellReferenceNode) node ).getReference().toString();
            int col = CellReferenceUtils.parseRow( label.substring( 0, label.lastIndexOf( "." ) ) );
            if( col != -1 ){
                rowNodes.add( node );
            }
        } else if( node instanceof RangeNode ){
            for( int i = 0; i < node.g(); i++ ){
                collectReferenceNodes( node.b( i ), rowNodes, columnNodes );
            }
        }
    }

    public static Node parseFormula( Workbook workbook, String formula, int row, int col, boolean alreadyPrefixed,
            boolean ignoreRefXlations, CellReference.ReferenceMode referenceMode ){
        // Parsing uses the workbook's read-only context; only one leading '=' is removed.
        NameResolver localContext = Workbook.getReadOnlyContext();
        try{
            if( formula.startsWith( "=" ) ){
                formula = formula.substring( 1 );
            }
            Node node = localContext.parse( formula );
            // ignoreRefXlations also arrives in resolveReferences as disallowRefErrors, so
            // skipping the rewrite and refusing reference errors always go together.
            if( !ignoreRefXlations ){
                qualifyAmbiguousReferences( workbook, node );
                FormulaUtil.refreshFormula( node, workbook );
            }
            resolveReferences( node, workbook, row, col, alreadyPrefixed, ignoreRefXlations, referenceMode );
            return node;
        } catch( ParseException zpe ){
            ParseErrorNode pe = new ParseErrorNode( formula );
            pe.setText( formula );
            return pe;
        }
    }

    /**
     * Recursion stops at the first RangeNode on each path, and that range's contents are handled
     * as one group by collectReferenceNodes.
     */
    private static void qualifyAmbiguousReferences( Workbook w, Node node ){
        // Collect the row/column references below each range node and make
        // them explicit
        if( node instanceof RangeNode ){
            List rowNodes = new ArrayList();
            List colNodes = new ArrayList();
            collectReferenceNodes( node, rowNodes, colNodes );
            disambiguateReferences( w, rowNodes, colNodes );
        } else {
            for( int i = 0; i < node.g(); i++ ){
                qualifyAmbiguousReferences( w, node.b( i ) );
            }
        }
    }

    /**
     * Rewrites the collected labels through replaceNode. For example, an empty column list and two
     * row labels still rewrite both rows, while one row label with any number of columns rewrites
     * nothing.
     */
    @SuppressWarnings( "unchecked" )
    private static void disambiguateReferences( Workbook w, List rowNodes, List colNodes ){
        int colNodeSize = colNodes.size();
        int rowNodeSize = rowNodes.size();
        // Nothing is rewritten when either list holds exactly one node
        if( ( colNodeSize == 1 ) || ( rowNodeSize == 1 ) ){
            return;
        }
        // Column references: the first is pinned to the first row, the others
        // to the last row
        if( colNodeSize > 1 ){
            // Example: column labels "B" and "D" become "B$1" and "D$65536". Every label after the
            // first gets $65536.
            for( int i = 0; i < colNodeSize; i++ ){
                StringNode node = ( (StringNode) colNodes.get( i ) );
                String name = node.getLabel();
                String refLabel = null;
                if( i == 0 ){
                    refLabel = name + "$1";
                } else {
                    refLabel = name + "$" + 65536;
                }
                replaceNode( w, node, refLabel );
            }
        }
        // Row references: the first is pinned to the first column, the others
        // to the last column
        if( rowNodeSize > 1 ){
            // A StringNode label "Sheet2.3" keeps its sheet prefix and becomes "Sheet2.$A3" when
            // it comes first. For a CellReferenceNode, the text before its first '.' is used and
            // no sheet prefix is added.
            for( int i = 0; i < rowNodeSize; i++ ){
                Node node = (Node) rowNodes.get( i );
                String prefixedName = null;
                String sheetName = null;
                if( node instanceof StringNode ){
                    prefixedName = ( (StringNode) node ).getLabel();
                    String[] stHolder = prefixedName.split( "\\." );
                    if( stHolder.length > 1 ){
                        sheetName = stHolder[0];
                        prefixedName = stHolder[1];
                    }
                } else {
                    prefixedName = ( (ast.CellReferenceNode) node ).getReference().toString();
                    prefixedName = prefixedName.substring( 0, prefixedName.indexOf( "." ) );
                }
                String name = null;
                String prefix = "";
                if( sheetName != null ){
                    prefix = sheetName + ".";
                }
                String refLabel = null;
                if( i == 0 ){
                    name = "$A";
                } else {
                    name = "$" + CellReferenceUtils.toColumnLetters( 255 );
                }
                refLabel = prefix + name + prefixedName;
                replaceNode( w, node, refLabel );
            }
        }
    }

    /**
     * Returns the row index as the first element and the column index as the
     * second, parsed from <code>cellRef</code>. If the reference contains a
     * sheet prefix, the sheet name before the first '.' is removed first.
     */
    public static int[] parseCellIndex( String cellRef ){
        // With no '.' the whole text goes to parseRow and parseColumn; otherwise both receive the
        // text from the first '.' onward.
        if( cellRef.contains( "." ) ){
            cellRef = cellRef.substring( cellRef.indexOf( "." ) );
        }
        int[] ret = new int[2];
        ret[0] = CellReferenceUtils.parseRow( cellRef );
        ret[1] = CellReferenceUtils.parseColumn( cellRef );
        return ret;
    }

    /**
     * Passes alreadyPrefixed false and ignoreRefXlations true, so ranges are not rewritten, the
     * tree is not refreshed, and resolution runs with reference errors disallowed.
     */
    public static Expression fromFormula( Workbook workbook, String formula, int row, int col,
            CellReference.ReferenceMode referenceMode ){
        return new FormulaExpression( parseFormula( workbook, formula, row, col, false, true, referenceMode ) );
    }

    public static Expression fromFormulaWithReference( Workbook workbook, String formula, String reference,
            CellReference.ReferenceMode referenceMode ){
        // Without a reference, resolution is relative to row 0, column 0. References are always
        // treated as already prefixed.
        int[] rowCol = new int[] { 0,0 };
        if(reference!=null){
           rowCol = parseCellIndex( reference);
        }
        return new FormulaExpression( parseFormula( workbook, formula, rowCol[0], rowCol[1], true, true, referenceMode ) );
    }
    
    /**
     * Reads FormulaUtil's metadata set for the node once and sets all five flags together.
     * isConstant, isError, isVolatile and isValid call it on first use.
     */
    private void analyzeFormula(){
        Set metaData = FormulaUtil.getFormulaMetaData( this.getNode() );
        dynamic = metaData.contains( FormulaUtil.FormulaMetaData.DYNAMIC_FORMULA );
        filter = metaData.contains( FormulaUtil.FormulaMetaData.FILTER_FORMULA );
        relative = metaData.contains( FormulaUtil.FormulaMetaData.RELATIVE_FORMULA );
        stock = metaData.contains( FormulaUtil.FormulaMetaData.STOCK_FORMULA );
        dynamicDependent = metaData.contains( FormulaUtil.FormulaMetaData.DYNAMIC_DEPENDENT_FORMULA );
        analyzed = true;
    }

    /**
     * Parses newVal with the full context. A ParseException happens before the tree is touched, so
     * a label that fails to parse leaves the old node in place. The parent's slot is found by
     * identity (==), not equals.
     */
    @SuppressWarnings( "unchecked" )
    private static void replaceNode( Workbook w, Node node, String newVal ){
        NameResolver rootContext = Workbook.getFullContext();
        try{
            Node newNode = rootContext.getParser().parseNode( newVal );
            for( int i = 0; i < node.g(); i++ ){
                newNode.a( node.b( i ), i );
            }
            Node directParent = node.d();
            for( int i = 0; i < directParent.g(); i++ ){
                Node n2 = directParent.b( i );
                if( n2 == node ){
                    directParent.a( newNode, i );
                }
            }
            newNode.c( directParent );
        } catch( ParseException failure ){
            // ignore
        }
    }


    /**
     * A StringNode is resolved in place per refMode and succeeds unless hasError reports one; a
     * FormulaException from it counts as resolvable. A CellReferenceNode always counts as
     * resolvable. For any other node the result is that of its last child after the fallback
     * below, and a node with no children returns false.
     */
    private static boolean resolveReferences( Node node, Workbook w, int row, int col, boolean alreadyPrefixed,
            boolean disallowRefErrors, CellReference.ReferenceMode refMode ){
        boolean resolveable = true;
        if( node instanceof StringNode ){
            try{
                boolean hasErrNode = false;
                StringNode stNode = (StringNode) node;
                switch( refMode ){
                case R1C1:
                    stNode.resolveR1C1( w, alreadyPrefixed );
                    break;
                case A1:
                    stNode.resolveA1( w, row, col, alreadyPrefixed, disallowRefErrors );
                    break;
                }
                hasErrNode = stNode.hasError();
                return !hasErrNode;
            } catch( FormulaException ze ){
                return resolveable;
            }
        } else if( node instanceof ast.CellReferenceNode ){
            return resolveable;
        } else {
            // Names that fail to resolve are looked up again against the workbook's first sheet.
            Worksheet sheet = w.getSheet( 0 );
            resolveable = false;
            Worksheet sc = null;
            for( int k = 0; k < node.g(); k++ ){
                Node child = node.b( k );
                resolveable = resolveReferences( child, w, row, col, alreadyPrefixed, disallowRefErrors, refMode );
                if( !resolveable ){
                    Worksheet n = null;
                    if( child instanceof StringNode ){
                        StringNode stringNode = (StringNode) child;
                        if( !stringNode.isUnnamed() ){
                            try{
                                n = stringNode.resolve( sheet );
                            } catch( FormulaException ze ){
                                resolveable = true;
                                n = null;
                            }
                        }
                    } else if( child instanceof RangeNode ){
                        if( !( (RangeNode) child ).isUnnamed() ){
                            try{
                                n = ( (RangeNode) child ).resolve( sheet );
                            } catch( FormulaException ze ){
                                resolveable = true;
                                n = null;
                            }
                        }
                    }
                    if( n != null ){
                        // sc keeps the first sheet found among unresolved children. A later child
                        // on a different sheet (compared with !=) marks the result resolvable.
                        if( sc == null ){
                            sc = n;
                        } else if( sc != n ){
                            resolveable = true;
                        }
                    }
                }
                if( resolveable ){
                    if( node instanceof RangeNode ){
                        ( (RangeNode) node ).setUseIdentity( !resolveable );
                    }
                }
            }
        }
        return resolveable;
    }

    /**
     * Reports the RELATIVE_FORMULA metadata flag.
     */
    @Override
    public boolean isConstant(){
        if( !analyzed ){
            analyzeFormula();
        }
        return relative;
    }

    /**
     * Reports the DYNAMIC_FORMULA metadata flag.
     */
    @Override
    public boolean isError(){
        if( !analyzed ){
            analyzeFormula();
        }
        return dynamic;
    }

    /**
     * Reports the DYNAMIC_DEPENDENT_FORMULA metadata flag.
     */
    @Override
    public boolean isVolatile(){
        if( !analyzed ){
            analyzeFormula();
        }
        return dynamicDependent;
    }

    @Override
    public void setRecalculate( boolean value ){
        this.forced = value;
    }
    
    @Override
    public Expression clone(){
        Expression newNode = null;
        try{
            newNode = (Expression) super.clone();
        }
        catch( CloneNotSupportedException e ){
            LOGGER.severe( "Column can't clone" );
        }
        return newNode;
    }

    /**
     * Two expressions are equal when both nodes are null or the node's own equals accepts the
     * other's node.
     */
    @Override
    public boolean equals( Object o ){
        boolean eql = false;
        if( this == o ){
            eql = true;
        } else if( o instanceof FormulaExpression ){
            FormulaExpression other = (FormulaExpression) o;
            Node oNode = node;
            Node oNodeB = other.node;
            if( oNode == null ){
                eql = oNodeB == null;
            } else {
                eql = oNode.equals( oNodeB );
            }
        }
        return eql;
    }

    @Override
    public final Node getNode(){
        return node;
    }

    @Override
    public int hashCode(){
        return 13 * 7 + node.hashCode();
    }

    @Override
    public boolean isParsed(){
        return forced;
    }

    @Override
    public String toString(){
        return "EXPRESSION --> " + new FormulaPrinter( false ).w( node );
    }

    /**
     * Reports the FILTER_FORMULA metadata flag.
     */
    @Override
    public boolean isValid(){
        if( !analyzed ){
            analyzeFormula();
        }
        return filter;
    }

}
