package sheet.functions;

import java.util.logging.Logger;

/**
 * Implements the ODD function.
 * 
 */
public class OddFunction extends IsEvenFunction
{
    public static Logger logger2 = Logger.getLogger(OddFunction.class.getName());

    /**
     * Create a new OddFunction, specifying the number of arguments.
     */
    public OddFunction()
    {
        super();
        this.arity = 1;
    }

    public static boolean isOdd(double d)
    {
        // Works on the absolute value and counts fractions, so 3.5 and -3 are odd while 2.5 is
        // not.
        return ((Math.abs(d)) % 2 >= 1);
    }

    /**
     * The inherited evenness hook answers with isOdd instead.
     */
    @Override
    boolean isEvenValue(double d)
    {
        return isOdd(d);
    }
}
