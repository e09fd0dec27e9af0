package rendario;

import ast.NodeBuilder;

import com.singularsys.jep.PrintVisitor;

import engine.BaseEnvironment;
import engine.ConstantTable;
import engine.SymbolResolver;

/** 
 * A default evaluation environment that automatically populates the common 
 * and standard tables and builders.
 */
public class DefaultEnvironment extends BaseEnvironment {

	public DefaultEnvironment() {
		numberFactory=new DoubleNumberFactory();
		symbolResolver = new SymbolResolver();
		constantTable = new ConstantTable();
		functionTable = new StandardFunctions();
		// The constants table is given the same SymbolResolver instance stored in symbolResolver,
		// so both share it.
		symbolTable = new StandardConstants(symbolResolver);
		operatorTable = new StandardOperatorTable();
		nodeBuilder = new NodeBuilder();
		evaluator = new EvaluationVisitor();
		printVisitor = new PrintVisitor();
	}
}
