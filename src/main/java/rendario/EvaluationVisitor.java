/*
 * Evaluates a parsed expression tree by visiting its nodes and keeping intermediate values on one
 * shared stack. N starts a visit at the root and pops the value the visit leaves on top. Leaf
 * visits push values. Function and error nodes go through evaluateFunction, which either hands the
 * node to a callback command or evaluates each child first and then lets the command work on the
 * stack. The stack is instance state, so concurrent calls on one instance would share it.
 */
package rendario;

import ast.CellReferenceNode;
import ast.ErrorNode;
import ast.FunctionNode;
import ast.StringNode;

import app.formula.ast.ArrayNode;
import app.formula.ast.BlankValue;
import app.formula.ast.ParseErrorNode;
import app.formula.ast.RangeNode;

import com.singularsys.jep.Evaluator;
import com.singularsys.jep.ParserVisitor;
import com.singularsys.jep.PostfixMathCommandI;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;

import app.formula.engine.EvalSkipException;
import app.formula.FormulaException;
import app.formula.engine.NameResolver;

import lombok.SneakyThrows;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Locale;
import java.util.Stack;

public class EvaluationVisitor implements Evaluator, ParserVisitor 
{
	private static final long serialVersionUID = 300L;
	
	/**
	 * Transient, so it is not serialized; readObject replaces it after deserialization.
	 */
	private transient Stack stack = new Stack();
	/**
	 * When true, g rejects a variable with no value instead of pushing null.
	 */
	private boolean failOnUnset = true;
	
	/** On deserializing create a new empty stack. 
	 * @param oos
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
    private void readObject(ObjectInputStream oos) 
       	throws IOException, ClassNotFoundException
    {
    	oos.defaultReadObject();
    	// defaultReadObject leaves the transient stack null, so a fresh empty one is created
    	// before any evaluation can use it.
    	stack = new Stack();
    }
    
	/* (non-Javadoc)
	 * @see com.singularsys.jep.Evaluator#N(com.singularsys.jep.parser.Node, java.lang.Object)
	 */
	@Override
	@SneakyThrows
	public Object N(Node node, Object data) 
	{
		try {
			// The visit pushes the node's value onto the stack; the object it returns is ignored.
			node.e(this, data);
		} catch (FormulaException e){
			// A FormulaException passes through unchanged and an EvalSkipException is wrapped, so
			// callers see a FormulaException in both cases.
			throw e;
		} catch (EvalSkipException e) {
			throw new FormulaException(e);
		}
		// After a complete visit, the root's value is on top of the stack.
		return stack.pop();
	}

	/* (non-Javadoc)
	 * @see com.singularsys.jep.ParserVisitor#a(ast.FunctionNode, java.lang.Object)
	 */
	@Override
	public Object a(FunctionNode node, Object data) {
		evaluateFunction(node); 
		return null;
	}

	/* (non-Javadoc)
	 * @see com.singularsys.jep.ParserVisitor#b(app.formula.ast.ArrayNode, java.lang.Object)
	 */
	@Override
	public Object b(ArrayNode node, Object data) 
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.singularsys.jep.ParserVisitor#c(app.formula.ast.RangeNode, java.lang.Object)
	 */
	@Override
	public Object c(RangeNode node, Object data) {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.singularsys.jep.ParserVisitor#d(ast.CellReferenceNode, java.lang.Object)
	 */
	@Override
	public Object d(CellReferenceNode node, Object data) {
		// The node supplies its own value, which is pushed as is, even when it is null.
		Object val = node.j();
		stack.push(val);
		return null;
	}

	/* (non-Javadoc)
	 * @see com.singularsys.jep.ParserVisitor#e(app.formula.ast.BlankValue, java.lang.Object)
	 */
	@Override
	public Object e(BlankValue node, Object data) {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.singularsys.jep.ParserVisitor#f(engine.NameResolver)
	 */
	@Override
	public void f(NameResolver nr) { }

	/* (non-Javadoc)
	 * @see com.singularsys.jep.ParserVisitor#g(ast.StringNode, java.lang.Object)
	 */
	@Override
	@SneakyThrows
	public Object g(StringNode node, Object data) {
		// With failOnUnset true, a null value aborts evaluation, and node.l() appears in the
		// message.
		Object val = node.o().b();
		if (failOnUnset && val==null) {
			String msg = "Could not evaluate "+node.l()+": no value set for the variable.";
			throw new FormulaException(msg);
		}
		stack.push(val);
		return data;
	}

	/* (non-Javadoc)
	 * @see com.singularsys.jep.ParserVisitor#h(ast.ErrorNode, java.lang.Object)
	 */
	@Override
	public Object h(ErrorNode node, Object data) {
		evaluateFunction(node);    
		return null;
	}

	/* (non-Javadoc)
	 * @see com.singularsys.jep.ParserVisitor#i(app.formula.ast.ParseErrorNode, java.lang.Object)
	 */
	@Override
	public Object i(ParseErrorNode node, Object data) {
		return null;
	}

	@SneakyThrows
	protected void evaluateFunction(ErrorNode node)
	{ 

		PostfixMathCommandI pfmc = node.k();

		if (pfmc ==null) {
			throw new FormulaException("No function class associated with "+node.j());
		}

		// if the function is a CallbackEvaluationI then delegate to
		// the callback
		if (pfmc instanceof CallbackEvaluationI){
			CallbackEvaluationI cpfmc = (CallbackEvaluationI) pfmc;
			// Callback commands get the unevaluated node and this visitor, so they choose which
			// children to evaluate; whatever they return is pushed as the node's value.
			Object ret = cpfmc.c(node, null, this);
			stack.push(ret);
			return;
		}

		// otherwise evaluate the children
		int nc = node.g();
		// Each child visit pushes its value, so after the loop the last child's value is on top;
		// for f(a,b), b sits above a.
		for (int i=0; i<nc; ++i)
		{ 
			try {
				node.b(i).e(this,null);
			} catch (EvalSkipException e) {
				throw new FormulaException(e);
			}
		}
		int expectedChildren = pfmc.P();
		// A P() of -1 accepts any child count. Otherwise a mismatch, such as 3 children for a
		// command expecting 2, fails after the children have already been evaluated.
		if ((expectedChildren!=-1)&&(nc!=expectedChildren))
			throw new FormulaException("Incorrect number of children "
					+node.g()+". Should have been "+expectedChildren);
		// O receives the actual child count, then C runs on the shared stack that now holds the
		// child values.
		pfmc.O(node.g());
		pfmc.C(stack, Locale.getDefault());
		return;
	}
}
