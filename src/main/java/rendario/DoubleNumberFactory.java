/*
 * Turns text into Double values for the expression engine through A; f needs no setup, and the
 * fixed constants are shared Double instances.
 */
package rendario;

import com.singularsys.jep.NumberFactory;

import app.formula.engine.NameResolver;

public class DoubleNumberFactory implements NumberFactory
{
	private static final long serialVersionUID = 300L;
	
	public static final Double ZERO = Double.valueOf(0);
	public static final Double ONE = Double.valueOf(1);
	public static final Double TWO = Double.valueOf(2);
	public static final Double MINUS_ONE = Double.valueOf(-1);


	/* (non-Javadoc)
	 * @see com.singularsys.jep.NumberFactory#A(java.lang.String)
	 */
	@Override
	public Object A(String s)
	{
		// Double.valueOf accepts forms such as "2.5" or "1e3" (giving 1000.0) and throws
		// NumberFormatException on other text.
		return Double.valueOf(s);
	}

	/* (non-Javadoc)
	 * @see com.singularsys.jep.NumberFactory#f(engine.NameResolver)
	 */
	@Override
	public void f(NameResolver nr)
	{
		//nothing to initiate
	}

}
