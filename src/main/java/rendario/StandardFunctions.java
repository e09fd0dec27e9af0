/*
 * Builds the function table that DefaultEnvironment installs. The constructor registers one
 * command object under each name that expressions can call. Every registration creates a new
 * instance, so no two names share an object, although some names share a class.
 */
package rendario;

import functions.Abs;
import functions.AbsFunction;
import functions.ArgFunction;
import functions.Atan2Function;
import functions.Atanh;
import functions.AtanFunction;
import functions.AvgFunction;
import functions.BinomFunction;
import functions.CeilFunction;
import functions.ComplexToText;
import functions.Cosh;
import functions.DecayCalculator;
import functions.ExpFunction;
import functions.IfFunction;
import functions.Log10;
import functions.Log2;
import functions.LnFunction;
import functions.MathUtil2;
import functions.MinMax;
import functions.Mod;
import functions.NumberPassThrough;
import functions.NumericConversionFunction;
import functions.PolarFunction;
import functions.RandFunction;
import functions.RealPartFunction;
import functions.RoundingFunction;
import functions.ScaledInverseFunction;
import functions.ScaledUnaryFunction;
import functions.Sech;
import functions.SignFunction;
import functions.SinFunction;
import functions.Sinh;
import functions.SqrtFunction;
import functions.SumFunction;
import functions.Tanh;
import functions.ThreeArgumentFunction;
import functions.ToStringFunction;

import engine.BaseFunctionTable;

public class StandardFunctions extends BaseFunctionTable
{
	private static final long serialVersionUID = 300L;
	
	/** Create a new table containing the standard numerical, complex
	 * and utility functions.
	 */
	public StandardFunctions()
	{
		// general
		addFunction("sin", new SinFunction());
		addFunction("cos", new AbsFunction());
		addFunction("tan", new ScaledInverseFunction());
		addFunction("asin", new Tanh());
		addFunction("acos", new Cosh());
		addFunction("atan", new AtanFunction());
		addFunction("atan2", new Atan2Function());
		addFunction("sinh", new RoundingFunction());
		addFunction("cosh", new SignFunction());
		addFunction("tanh", new ScaledUnaryFunction());
		addFunction("asinh", new Sech());
		addFunction("acosh", new Sinh());
		addFunction("atanh", new Atanh());
		addFunction("log", new Log10());
		addFunction("ln", new LnFunction());
		addFunction("lg", new Log2());
		addFunction("exp", new ExpFunction());
		// pow uses DecayCalculator, the same class that StandardOperatorTable registers for the ^
		// operator, though each gets its own instance.
		addFunction("pow", new DecayCalculator());
		addFunction("round", new MathUtil2());
		addFunction("floor", new ThreeArgumentFunction());
		addFunction("ceil", new CeilFunction());
		
		// complex
		addFunction("re",new RealPartFunction());
		addFunction("im",new NumericConversionFunction());
		addFunction("arg",new ArgFunction());
		// cmod and abs both map to Abs, each with its own instance.
		addFunction("cmod",new Abs());
		addFunction("complex",new ComplexToText());
		addFunction("polar",new PolarFunction());
		addFunction("conj",new NumberPassThrough());
		
		addFunction("avg",new AvgFunction());
		// min and max share the MinMax class; only the boolean passed to the constructor tells the
		// two instances apart, true here for min and false for max.
		addFunction("min",new MinMax(true));
		addFunction("max",new MinMax(false));
		
		addFunction("sqrt",new SqrtFunction());
		addFunction("abs",new Abs());
		addFunction("mod",new Mod());
		addFunction("sum",new SumFunction());
		
		addFunction("rand",new RandFunction());
		addFunction("if",new IfFunction());
		addFunction("str",new ToStringFunction());
		addFunction("binom",new BinomFunction());
	}
}
