/*
 * Defines the operators the parser recognises. The constructor reserves the table, then registers
 * each operator at a fixed index together with its symbol, command object and flag bits. It then
 * groups those indices into precedence rows and finishes with completeOperators. setPrecedence
 * refers to operators only by index, so changing an index means updating the precedence rows as
 * well.
 */
package rendario;

import functions.AddOperator;
import functions.CriteriaComparer;
import functions.CrossProductFunction;
import functions.DecayCalculator;
import functions.DivideOperator;
import functions.DotOperator;
import functions.ElementFunction;
import functions.LogicalAggregate;
import functions.MultiplyOperator;
import functions.NegateFunction;
import functions.SubtractOperator;
import functions.VectorBuilder;

import sheet.functions.Concatenate;
import sheet.functions.PercentFunction;
import sheet.functions.UnionFunction;
import sheet.functions.UnsupportedFunction;

import app.formula.engine.NameResolver;
import app.formula.engine.NodeFactory;
import app.formula.engine.OperatorInfo;

public class StandardOperatorTable extends NodeFactory
{
	private static final long serialVersionUID = 300L;
	
	public StandardOperatorTable()
	{
	    initOperators(24);
	    
		//Logical
		setOperator(10, new OperatorInfo(">", 
            new CriteriaComparer(1), 0x0106));
		// The comparison operators all use CriteriaComparer and differ only in the integer code
		// given to it: 0 here for <, 1 for >, and so on up to 5 for =.
		setOperator(11, new OperatorInfo("<", 
            new CriteriaComparer(0), 0x0106));
		setOperator(12, new OperatorInfo("=", 
            new CriteriaComparer(5), 0x01c6));
		setOperator(13, new OperatorInfo("<=", 
            new CriteriaComparer(2), 0x0146));
		setOperator(14, new OperatorInfo(">=", 
            new CriteriaComparer(3), 0x0146));
		setOperator(15, new OperatorInfo("<>", 
            new CriteriaComparer(4), 0x0086));
		// && and || share LogicalAggregate; 0 selects the && instance and 1 the || instance.
		setOperator(16, new OperatorInfo("&&", new LogicalAggregate(
				0), 0x2036));
		setOperator(17, new OperatorInfo("||", new LogicalAggregate(
				1), 0x0036));

        //Numeric
		setOperator(1,new OperatorInfo("+", new AddOperator(), 0x0036));
		setOperator(2,new OperatorInfo("-",	new SubtractOperator(), 0x3006));
		// The unary forms carry a name that differs from their symbol, which keeps them apart from
		// binary - and + at indices 2 and 1; unary plus reuses AddOperator.
		setOperator(3,new OperatorInfo("UMinus","-",	new NegateFunction(), 0x0a09));
		setOperator(4,new OperatorInfo("UPlus","+",	new AddOperator(), 0x0209));
		setOperator(5,new OperatorInfo("*",	new MultiplyOperator(), 0x0036));
		setOperator(6,new OperatorInfo("/",	new DivideOperator(), 0x1006));
		// UDivide is registered with no command object, only its name, symbol and flags.
		setOperator(8,new OperatorInfo("UDivide", "^-1",	null, 0x4a09));
		// ^ uses DecayCalculator, the same class as the pow function in StandardFunctions.
		setOperator(9,new OperatorInfo("^",	new DecayCalculator(), 0x0006));
		setOperator(20,new OperatorInfo(".",	new DotOperator(), 0x0006));
		setOperator(21,new OperatorInfo("^^",	new CrossProductFunction(), 0x0006));
		setOperator(22,new OperatorInfo("LIST", new VectorBuilder(), 0x400b));
		setOperator(23,new OperatorInfo("[]", new ElementFunction(), 0x400b));

		//Text
		setOperator(25,new OperatorInfo("&", new Concatenate(), 0x0016));

        setOperator(28, new OperatorInfo("%", 
            new PercentFunction(), 0x0409));

		setOperator(26, new OperatorInfo("~", 
            new UnionFunction(), 0x0036));
        setOperator(27, new OperatorInfo("!", 
            new UnsupportedFunction(), 0x0036));


		//are evaluated in the same order they usually are in a normal infix expression
		setPrecedence(new int[][]{		
            {28},
                {9},
                {3,4,18},
                {5,6,20,21},
                {1,2},
                {25},
                {11,13,10,14},
                {12,15},
                {16},
                {17},
                {19}
        });
        // Called as the last step of construction, after every setOperator call and the
        // setPrecedence call.
        completeOperators();
	}

	/**
	 * This table has nothing to set up from the resolver.
	 */
	@Override
	public void f(NameResolver nr)
	{
		//nothing to initiate
	}

}
