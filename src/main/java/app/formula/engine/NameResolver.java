package app.formula.engine;

import ast.ExpressionParser;
import ast.ParseException;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.NumberFactory;
import com.singularsys.jep.PrintVisitor;
import com.singularsys.jep.parser.Node;
import rendario.DoubleNumberFactory;
import rendario.StandardOperatorTable;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * A formula environment: the function, operator and constant tables, the number factory, the
 * evaluator and the printer, and the parser that builds node trees from formula text. Components
 * are swapped in with register.
 */
public class NameResolver {

    protected FunctionRegistry functionTable = new FunctionRegistry();
    protected NodeFactory operatorTable = new StandardOperatorTable();
    protected SymbolTable symbolTable = new SymbolTable();
    protected SymbolResolver symbolResolver = new SymbolResolver();
    protected NumberFactory numberFactory = new DoubleNumberFactory();
    protected Evaluator evaluator;
    protected PrintVisitor printVisitor = new PrintVisitor();
    private final ExpressionParser parser = new ExpressionParser(new StringReader(""));
    private List errors = new ArrayList();

    public NameResolver() {
        symbolTable.setSymbolResolver(symbolResolver);
        symbolTable.addConstant("true", Boolean.TRUE);
        symbolTable.addConstant("false", Boolean.FALSE);
    }

    /**
     * Sets a component by its type: an evaluator, a printer, a function table, an operator table,
     * a constant table, a name factory or a number factory. Each is initialised with f(this).
     */
    public void register(Object component) {
        if (component instanceof Evaluator) {
            evaluator = (Evaluator) component;
            evaluator.f(this);
        }
        if (component instanceof PrintVisitor) {
            printVisitor = (PrintVisitor) component;
        }
        if (component instanceof FunctionRegistry) {
            functionTable = (FunctionRegistry) component;
            functionTable.f(this);
        }
        if (component instanceof NodeFactory) {
            operatorTable = (NodeFactory) component;
            operatorTable.f(this);
        }
        if (component instanceof SymbolTable) {
            symbolTable = (SymbolTable) component;
            symbolTable.f(this);
        }
        if (component instanceof SymbolResolver) {
            symbolResolver = (SymbolResolver) component;
            symbolResolver.f(this);
        }
        if (component instanceof NumberFactory) {
            numberFactory = (NumberFactory) component;
            numberFactory.f(this);
        }
    }

    /**
     * Parses formula text into a node tree. Problems that the parser records without stopping
     * (an unparsable number, a wrong argument count) are thrown once the parse is done.
     */
    public synchronized Node parse(String formula) throws ParseException {
        ArrayList found = new ArrayList();
        Node node = parser.parse(new StringReader(formula), this, found);
        errors = found;
        if (!found.isEmpty()) {
            throw new ParseException(String.valueOf(found.get(0)));
        }
        return node;
    }

    public Node parseExpression(String formula) throws ParseException {
        return parse(formula);
    }

    public Node parseNode(String formula) throws ParseException {
        return parse(formula);
    }

    /** The parser: this environment parses through parse and parseNode. */
    public NameResolver getParser() {
        return this;
    }

    /** Messages recorded by the last parse. */
    public List getErrors() {
        return errors;
    }

    /** The evaluator. */
    public Evaluator a() {
        return evaluator;
    }

    public Evaluator getReferenceCollector() {
        return evaluator;
    }

    public Evaluator getEvaluator() {
        return evaluator;
    }

    public PrintVisitor getPrinter() {
        return printVisitor;
    }

    public FunctionRegistry getFunctionTable() {
        return functionTable;
    }

    public FunctionRegistry getFunctions() {
        return functionTable;
    }

    public NodeFactory getNodeFactory() {
        return operatorTable;
    }

    public OperatorRegistry getOperators() {
        return new OperatorRegistry(operatorTable);
    }

    public NodeFactory getVariables() {
        return operatorTable;
    }

    public SymbolTable getSymbolTable() {
        return symbolTable;
    }

    public SymbolTable getConstants() {
        return symbolTable;
    }

    public SymbolResolver getVariableFactory() {
        return symbolResolver;
    }

    public NumberFactory getNumberFactory() {
        return numberFactory;
    }
}
