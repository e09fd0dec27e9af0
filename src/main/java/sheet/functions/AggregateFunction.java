/*
 * Variable-arity statistical function whose compute step hands the values it receives to the
 * static harmonicMean helper of its base class.
 */
package sheet.functions;

import java.util.Locale;
import java.util.Vector;

public class AggregateFunction extends AbstractStatisticalFunction
{

    public AggregateFunction()
    {
        super();
        this.arity = -1;
    }

    @Override
    public double compute(Vector values, Locale locale)
    {
        return AbstractStatisticalFunction.harmonicMean(values);
    }
}
