package rendario;

import app.formula.engine.SymbolResolver;
import app.formula.engine.SymbolTable;

public class StandardConstants extends SymbolTable
{

	private static final long serialVersionUID = 300L;

	/** Create a new StandardConstants table, containing pi, e, i, true and 
	 * false. pi and e are Double values, i is a Complex object, whereas
	 * true and false are Boolean objects.
	 */
	public StandardConstants(SymbolResolver nr)
	{
		super();
		// The resolver is set before any constant is added.
		setSymbolResolver(nr);
		addConstant("pi",Math.PI);
		addConstant("e",Math.E);
		// i is the only constant holding a Complex value.
		addConstant("i",new Complex(0,1));
		addConstant("true",Boolean.TRUE);
		addConstant("false",Boolean.FALSE);
	}
}
